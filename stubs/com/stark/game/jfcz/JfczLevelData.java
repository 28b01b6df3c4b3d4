/** Stand-in for the unpublished game library com.stark.game.jfcz: one level of the disc game. */
package com.stark.game.jfcz;

public class JfczLevelData {
    /** Arrows already in the disc. */
    public int initCount;
    /** Arrows to shoot. */
    public int restCount;
    /** Turning speed of the disc in degrees per second. */
    public float rotateSpeed;
    /** Flying speed of an arrow in dp per second. */
    public float biuSpeed;
}
