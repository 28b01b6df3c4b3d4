/** Stand-in for the unpublished 2048 library com.stark.game2048.lib: a saved board and score. */
package com.stark.game2048.lib.bean;

import com.stark.game2048.lib.view.CellEntity;

import java.util.List;

public class GameStateInfo {

    private int score;
    private List<CellEntity> cellList;

    public GameStateInfo(int score, List<CellEntity> cellList) {
        this.score = score;
        this.cellList = cellList;
    }

    public int getScore() {
        return score;
    }

    public List<CellEntity> getCellList() {
        return cellList;
    }
}
