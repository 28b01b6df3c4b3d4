package com.stark.game.shudu;

/** Stand-in for the unpublished game library com.stark.game.shudu: how hard a new puzzle is. */
public enum ShuDuLevel {
    EASY(30);

    /** How many cells of the solution are blanked out. */
    final int blanks;

    ShuDuLevel(int blanks) {
        this.blanks = blanks;
    }
}
