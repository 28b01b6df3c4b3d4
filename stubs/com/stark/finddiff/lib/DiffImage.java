package com.stark.finddiff.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unpublished library com.stark.finddiff.lib: one level, two placeholder
 * pictures drawn in code that differ only inside the diff rects.
 */
public class DiffImage {

    static final int WIDTH = 300;
    static final int HEIGHT = 200;

    public final List<DiffRect> diffPoints = new ArrayList<>();
    final Bitmap img1;
    final Bitmap img2;

    /** rects holds left, top, right, bottom for each difference. */
    DiffImage(int bgColor, int[][] rects) {
        for (int[] r : rects) {
            diffPoints.add(new DiffRect(r[0], r[1], r[2], r[3]));
        }
        img1 = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        img2 = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        drawCommon(new Canvas(img1), bgColor);
        Canvas c2 = new Canvas(img2);
        drawCommon(c2, bgColor);
        // The second picture gets a dark block inside each diff rect.
        Paint p = new Paint();
        p.setColor(0xFF202020);
        for (DiffRect r : diffPoints) {
            c2.drawRect(r.left + 4, r.top + 4, r.right - 4, r.bottom - 4, p);
        }
    }

    private void drawCommon(Canvas c, int bgColor) {
        c.drawColor(bgColor);
        Paint p = new Paint();
        p.setColor(0xFF4CAF50);
        c.drawRect(0, HEIGHT * 3 / 4, WIDTH, HEIGHT, p);
        p.setColor(0xFFFFC107);
        c.drawCircle(WIDTH / 2f, HEIGHT / 4f, 20, p);
    }
}
