package com.stark.game.shudu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the unpublished game library com.stark.game.shudu: makes puzzles (a freshly filled
 * valid 9x9 solution with some cells blanked to 0) and the number pad.
 */
public class ShuDuDataProvider {

    private static final Random RANDOM = new Random();

    public static int[][] generateNumbers(ShuDuLevel level) {
        int[][] grid = new int[9][9];
        fill(grid, 0);
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            cells.add(i);
        }
        Collections.shuffle(cells, RANDOM);
        for (int i = 0; i < level.blanks; i++) {
            grid[cells.get(i) / 9][cells.get(i) % 9] = 0;
        }
        return grid;
    }

    public static List<SdNumBtnBean> getNumBtnBeans() {
        List<SdNumBtnBean> list = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            list.add(new SdNumBtnBean(SdNumBtnBean.Type.NUM, String.valueOf(i)));
        }
        list.add(new SdNumBtnBean(SdNumBtnBean.Type.CLEAR, "清除"));
        list.add(new SdNumBtnBean(SdNumBtnBean.Type.COMPLETE, "完成"));
        list.add(new SdNumBtnBean(SdNumBtnBean.Type.NEXT, "下一关"));
        return list;
    }

    /** Fills cells from index pos on by backtracking, trying digits in random order. */
    private static boolean fill(int[][] grid, int pos) {
        if (pos == 81) {
            return true;
        }
        int r = pos / 9;
        int c = pos % 9;
        List<Integer> digits = new ArrayList<>();
        for (int n = 1; n <= 9; n++) {
            digits.add(n);
        }
        Collections.shuffle(digits, RANDOM);
        for (int n : digits) {
            if (fits(grid, r, c, n)) {
                grid[r][c] = n;
                if (fill(grid, pos + 1)) {
                    return true;
                }
                grid[r][c] = 0;
            }
        }
        return false;
    }

    private static boolean fits(int[][] grid, int r, int c, int n) {
        for (int i = 0; i < 9; i++) {
            if (grid[r][i] == n || grid[i][c] == n
                    || grid[r / 3 * 3 + i / 3][c / 3 * 3 + i % 3] == n) {
                return false;
            }
        }
        return true;
    }
}
