/** Stand-in for the unpublished game library com.stark.game.jfcz: one arrow of the disc game. */
package anim;

/** An arrow, either flying towards the disc or stuck in it. */
public class ArrowItem {
    /** The flight animator while the arrow flies; null once it is stuck in the disc. */
    public AnimatorHolder animatorHolder;
    /** Angle in degrees on the disc (before the disc's turn) where the arrow is stuck. */
    public float angle;
    /** Screen y of the arrow's ball while it flies. */
    public float y;
}
