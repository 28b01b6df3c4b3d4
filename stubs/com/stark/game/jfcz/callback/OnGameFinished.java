/** Stand-in for the unpublished game library com.stark.game.jfcz: the end of a round. */
package com.stark.game.jfcz.callback;

public interface OnGameFinished {
    /** Every arrow landed without a clash. */
    void onSuccess();

    /** An arrow landed on another one. */
    void onFail();
}
