/** Stand-in for the unpublished game library com.stark.game.yibi: the built-in puzzles. */
package com.stark.game.yibi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Level groups of roads, made once from a fixed seed. Each road is the cells of a walk that
 * never steps on a cell twice; the cells it leaves out are blocked, so the walk itself is a
 * stroke that covers the road. Within a group the roads grow level by level.
 */
public class YibiRoadProvider {

    private static final int LEVELS = 30;

    private static List<List<YibiRoad>> sRoads;

    public static synchronized List<List<YibiRoad>> getRoadValuesList() {
        if (sRoads == null) {
            Random random = new Random(20240605L);
            sRoads = new ArrayList<>();
            for (int group = 0; group < 2; group++) {
                List<YibiRoad> roads = new ArrayList<>();
                for (int level = 0; level < LEVELS; level++) {
                    // Group 0: 4..33 cells, group 1: 6..35 cells.
                    int length = (group == 0 ? 4 : 6) + level;
                    roads.add(makeRoad(length, random));
                }
                sRoads.add(Collections.unmodifiableList(roads));
            }
            sRoads = Collections.unmodifiableList(sRoads);
        }
        return sRoads;
    }

    /** A road of exactly length open cells on the smallest grid with at least two cells spare. */
    private static YibiRoad makeRoad(int length, Random random) {
        int rows = 3;
        int cols = 3;
        while (rows * cols < length + 2) {
            if (cols == rows) {
                cols++;
            } else {
                rows++;
            }
        }
        List<Integer> walk;
        do {
            walk = walk(rows, cols, random);
        } while (walk.size() < length);

        boolean[] blocked = new boolean[rows * cols];
        for (int i = 0; i < blocked.length; i++) {
            blocked[i] = true;
        }
        for (int i = 0; i < length; i++) {
            blocked[walk.get(i)] = false;
        }
        return new YibiRoad(rows, cols, blocked, walk.get(0));
    }

    /**
     * A self-avoiding walk from a random cell. Each step goes to the free neighbour with the
     * fewest free neighbours of its own (ties broken at random), which tends to fill the grid.
     */
    private static List<Integer> walk(int rows, int cols, Random random) {
        boolean[] used = new boolean[rows * cols];
        List<Integer> walk = new ArrayList<>();
        int cell = random.nextInt(rows * cols);
        while (true) {
            walk.add(cell);
            used[cell] = true;
            List<Integer> best = new ArrayList<>();
            int bestDegree = Integer.MAX_VALUE;
            for (int next : neighbours(cell, rows, cols)) {
                if (used[next]) {
                    continue;
                }
                int degree = 0;
                for (int n : neighbours(next, rows, cols)) {
                    if (!used[n]) {
                        degree++;
                    }
                }
                if (degree < bestDegree) {
                    bestDegree = degree;
                    best.clear();
                }
                if (degree == bestDegree) {
                    best.add(next);
                }
            }
            if (best.isEmpty()) {
                return walk;
            }
            cell = best.get(random.nextInt(best.size()));
        }
    }

    static List<Integer> neighbours(int cell, int rows, int cols) {
        List<Integer> list = new ArrayList<>();
        int r = cell / cols;
        int c = cell % cols;
        if (r > 0) list.add(cell - cols);
        if (r < rows - 1) list.add(cell + cols);
        if (c > 0) list.add(cell - 1);
        if (c < cols - 1) list.add(cell + 1);
        return list;
    }
}
