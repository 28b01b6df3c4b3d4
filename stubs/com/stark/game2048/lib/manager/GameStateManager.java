/** Stand-in for the unpublished 2048 library com.stark.game2048.lib: the undo / continue stack. */
package com.stark.game2048.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stark.game2048.lib.bean.GameStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of game states kept as JSON in SharedPreferences, so a new manager sees what an
 * earlier one pushed.
 */
public class GameStateManager {

    private static final String KEY = "game_states";
    private final Gson mGson = new Gson();
    private final SharedPreferences mSp;
    private List<GameStateInfo> mStack;

    public GameStateManager() {
        mSp = Utils.getApp().getSharedPreferences("game2048", Context.MODE_PRIVATE);
        mStack = mGson.fromJson(mSp.getString(KEY, "[]"),
                new TypeToken<List<GameStateInfo>>() {}.getType());
        if (mStack == null) {
            mStack = new ArrayList<>();
        }
    }

    public void pushGameStateInfo(GameStateInfo info) {
        mStack.add(info);
        save();
    }

    public GameStateInfo popGameStateInfo() {
        if (mStack.isEmpty()) {
            return null;
        }
        GameStateInfo info = mStack.remove(mStack.size() - 1);
        save();
        return info;
    }

    public boolean canRevoke() {
        return !mStack.isEmpty();
    }

    public void clear() {
        mStack.clear();
        save();
    }

    private void save() {
        mSp.edit().putString(KEY, mGson.toJson(mStack)).apply();
    }
}
