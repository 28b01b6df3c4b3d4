package com.stark.finddiff.lib;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the unpublished library com.stark.finddiff.lib: the levels and the current one. */
public class DiffLevelManager {

    private static DiffLevelManager sInstance;

    private final List<DiffImage> levels = new ArrayList<>();
    private int curIndex;

    public static synchronized DiffLevelManager getInstance() {
        if (sInstance == null) {
            sInstance = new DiffLevelManager();
        }
        return sInstance;
    }

    private DiffLevelManager() {
        levels.add(new DiffImage(0xFF90CAF9, new int[][]{
                {20, 20, 70, 70}, {200, 30, 260, 90}, {120, 120, 180, 170}}));
        levels.add(new DiffImage(0xFFF8BBD0, new int[][]{
                {10, 100, 60, 150}, {90, 20, 140, 70}, {180, 110, 230, 160}, {240, 20, 290, 70}}));
        levels.add(new DiffImage(0xFFFFF59D, new int[][]{
                {10, 10, 55, 55}, {70, 120, 115, 165}, {130, 70, 175, 115},
                {190, 130, 235, 175}, {245, 20, 290, 65}}));
    }

    public DiffImage getCurLevelDiffImage() {
        return curIndex < levels.size() ? levels.get(curIndex) : null;
    }

    /** Moves on to the next level; null once past the last one. */
    public DiffImage getNextLevelDiffImage() {
        if (curIndex < levels.size()) {
            curIndex++;
        }
        return getCurLevelDiffImage();
    }

    public void resetLevel() {
        curIndex = 0;
    }
}
