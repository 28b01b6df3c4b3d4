/** Stand-in for the unpublished game library com.stark.game.jfcz: the levels of the disc game. */
package com.stark.game.jfcz;

/**
 * LEVEL_COUNT levels, each with more arrows and a faster disc than the one before. At most half
 * of the places round the disc are used, so every level can be won.
 */
public class JfczLevelDataProvider {
    private static final int LEVEL_COUNT = 10;
    private int maxPointCount;

    public JfczLevelDataProvider(int maxItemCount) {
        maxPointCount = maxItemCount;
    }

    public void setMaxPointCount(int maxPointCount) {
        this.maxPointCount = maxPointCount;
    }

    /** The data of level (0 based), or null past the last level. */
    public JfczLevelData getLevelData(int level) {
        if (level < 0 || level >= LEVEL_COUNT) {
            return null;
        }
        JfczLevelData data = new JfczLevelData();
        data.initCount = 2 + level;
        data.restCount = 3 + level;
        int room = maxPointCount / 2;
        if (data.initCount + data.restCount > room) {
            data.initCount = room / 2;
            data.restCount = Math.max(1, room - data.initCount);
        }
        data.rotateSpeed = 60 + 15 * level;
        data.biuSpeed = 1500 + 150 * level;
        return data;
    }
}
