/** Stand-in for the unpublished 2048 library com.stark.game2048.lib: one cell of the board. */
package com.stark.game2048.lib.view;

/**
 * A board cell; the board is a list of 16 cells in row order, 0 meaning empty.
 */
public class CellEntity {

    private int num;

    public CellEntity(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
