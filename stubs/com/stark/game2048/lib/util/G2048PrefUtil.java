/** Stand-in for the unpublished 2048 library com.stark.game2048.lib: best score and wins kept on the device. */
package com.stark.game2048.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class G2048PrefUtil {

    private static final String KEY_MAX_SCORE = "history_max_score";
    private static final String KEY_COMPLETE = "complete_game_number";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("game2048", Context.MODE_PRIVATE);
    }

    public static int getHistoryMaxScore() {
        return sp().getInt(KEY_MAX_SCORE, 0);
    }

    public static void saveHistoryMaxScore(int score) {
        sp().edit().putInt(KEY_MAX_SCORE, score).apply();
    }

    public static int getCompleteGameNumber() {
        return sp().getInt(KEY_COMPLETE, 0);
    }

    public static void saveCompleteGameNumber(int number) {
        sp().edit().putInt(KEY_COMPLETE, number).apply();
    }
}
