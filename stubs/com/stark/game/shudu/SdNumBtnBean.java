package com.stark.game.shudu;

/** Stand-in for the unpublished game library com.stark.game.shudu: one button of the sudoku pad. */
public class SdNumBtnBean {

    public enum Type {
        NUM, CLEAR, COMPLETE, NEXT
    }

    public Type type;
    /** For NUM the digit as text, else the label shown. */
    public String name;

    SdNumBtnBean(Type type, String name) {
        this.type = type;
        this.name = name;
    }
}
