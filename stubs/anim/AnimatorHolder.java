/** Stand-in for the unpublished game library com.stark.game.jfcz: holds an arrow's flight animator. */
package anim;

import android.animation.Animator;

/** The running animator of a flying arrow and the play time saved when it is paused. */
public class AnimatorHolder {
    public Animator animator;
    public long playTime;

    public AnimatorHolder(Animator animator) {
        this.animator = animator;
    }
}
