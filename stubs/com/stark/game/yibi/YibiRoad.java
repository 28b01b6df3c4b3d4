/** Stand-in for the unpublished game library com.stark.game.yibi: one one-stroke puzzle. */
package com.stark.game.yibi;

/**
 * A grid of rows x cols cells, numbered row * cols + col, some of them blocked, and the cell the
 * stroke starts from. Every open cell must be covered once.
 */
public class YibiRoad {

    private final int rows;
    private final int cols;
    private final boolean[] blocked;
    private final int start;

    public YibiRoad(int rows, int cols, boolean[] blocked, int start) {
        this.rows = rows;
        this.cols = cols;
        this.blocked = blocked;
        this.start = start;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public int getStart() {
        return start;
    }

    public boolean isBlocked(int cell) {
        return blocked[cell];
    }

    public int getOpenCount() {
        int count = 0;
        for (boolean b : blocked) {
            if (!b) {
                count++;
            }
        }
        return count;
    }
}
