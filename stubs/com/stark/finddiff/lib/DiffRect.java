package com.stark.finddiff.lib;

/** Stand-in for the unpublished library com.stark.finddiff.lib: one difference, a box in picture coordinates. */
public class DiffRect {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    DiffRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    boolean contains(int x, int y) {
        return x >= left && x < right && y >= top && y < bottom;
    }
}
