/** Stand-in for the unpublished game library com.stark.game.jfcz: told when the view knows its size. */
package com.stark.game.jfcz.callback;

public interface JfczInitListener {
    /** maxItemCount: how many arrows fit round the disc. */
    void onInit(int maxItemCount);
}
