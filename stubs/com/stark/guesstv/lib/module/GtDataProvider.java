package com.stark.guesstv.lib.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.stark.guesstv.lib.module.bean.TvActorBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unpublished quiz library com.stark.guesstv.lib: the quiz entries, read from
 * tv_data.txt ("name imgName" a line), and each entry's placeholder picture img/imgName.png.
 */
public class GtDataProvider {

    public static List<TvActorBean> getTvData() {
        List<TvActorBean> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GtDataProvider.class.getResourceAsStream("tv_data.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(" ");
                if (parts.length != 2) continue;
                TvActorBean bean = new TvActorBean();
                bean.name = parts[0];
                bean.imgName = parts[1];
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Bitmap getGuessImgBitmap(String imgName) {
        try (InputStream in = GtDataProvider.class.getResourceAsStream("img/" + imgName + ".png")) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
