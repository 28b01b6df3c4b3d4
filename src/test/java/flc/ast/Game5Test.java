/*
 * Robolectric tests for Game5Activity and CrazyBombView on a 5 by 5 box board. The round test taps
 * boxes until the cover view appears, then checks the dialog and the clock. It also checks that
 * pausing blocks taps, that resuming keeps the time, that the settings wheel stores a count and
 * restarts the round, and that the clock runs out. A second test leaves right after a bomb and
 * expects no dialog. A third drives the board alone through a listener to count bombs and
 * game-overs.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.stark.game.view.CrazyBombView;

import flc.ast.activity.Game5Activity;
import hfbs.jjssl.jsbg.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class Game5Test {
    private Game5Activity ac;
    /**
     * Counters that the listener in the bomb-count test increments.
     */
    private int booms, overs;

    private static void idle(long ms) {
        // Advances the main looper by ms, running any work that falls due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        // Idling at zero runs work posted by the tap before the next check.
        idle(0);
    }

    /** Taps box i of the 5 x 5 board as a finger. */
    private void tapBox(int i) {
        // The event goes to the root view at window coordinates, so it reaches the board through
        // normal hit testing. For box 7 (column 2, row 1), x = p[0] + 2.5 * width / 5.
        View b = ac.findViewById(R.id.cbvView);
        int[] p = new int[2];
        b.getLocationInWindow(p);
        tap(b.getRootView(), p[0] + (i % 5 + .5f) * b.getWidth() / 5, p[1] + (i / 5 + .5f) * b.getHeight() / 5);
    }

    private void check(boolean covered, String time) {
        // The board counts as covered when the tvGame5View overlay is visible.
        assertEquals(covered, ac.findViewById(R.id.tvGame5View).getVisibility() == View.VISIBLE);
        assertEquals(time, ((TextView) ac.findViewById(R.id.tvGame5Time)).getText().toString());
    }

    private static void click(View v) {
        v.performClick();
        idle(0);
    }

    @Test
    public void playsRounds() {
        ac = Robolectric.buildActivity(Game5Activity.class).setup().get();
        // Two seconds in, the clock reads 00:58 and the board is not covered.
        idle(2000);
        check(false, "00:58");
        int i = 0;
        View cover = ac.findViewById(R.id.tvGame5View);
        while (cover.getVisibility() != View.VISIBLE) { // safe boxes play on
            tapBox(i++);
        }
        // The dialog shows only after a further 800 ms. Meanwhile the clock holds at 00:58 under
        // the cover.
        idle(800);
        Dialog pass = ShadowDialog.getLatestDialog();
        assertTrue(pass.isShowing());
        check(true, "00:58");
        click(pass.findViewById(R.id.ivDialogPassRight));
        check(false, "01:00");

        // Stop covers the board, so none of the 25 taps count and no dialog opens within 3
        // seconds.
        click(ac.findViewById(R.id.tvGame5Stop));
        for (i = 0; i < 25; i++) {
            tapBox(i);
        }
        idle(3000);
        assertFalse(pass.isShowing());
        check(true, "01:00");
        click(ac.findViewById(R.id.tvGame5Stop));
        idle(1000);
        check(false, "00:59"); // a resume loses no second

        // Opening settings covers the board and holds the clock at 00:59.
        click(ac.findViewById(R.id.ivGame5Settings));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        check(true, "00:59");
        WheelView wheel = settings.findViewById(R.id.wheelView);
        assertEquals(0, wheel.getCurrentItem());
        // Drags the wheel upward in 2-pixel steps until item 4 is selected.
        float y = 70;
        touch(wheel, MotionEvent.ACTION_DOWN, 50, y);
        while (wheel.getCurrentItem() < 4) {
            touch(wheel, MotionEvent.ACTION_MOVE, 50, y -= 2);
        }
        touch(wheel, MotionEvent.ACTION_UP, 50, y);
        click(settings.findViewById(R.id.tvDialogSettingsRight));
        // The chosen item 4 is saved as 5 under GAME5_COUNT, and confirming restarts the clock at
        // 01:00.
        assertEquals(5, SPUtil.getInt(ac, "GAME5_COUNT", 1));
        check(false, "01:00");

        click(ac.findViewById(R.id.ivGame5Settings));
        // Reopening shows the saved item, and cancel leaves the running round untouched.
        assertEquals(4, wheel.getCurrentItem());
        click(settings.findViewById(R.id.tvDialogSettingsCancel));
        check(false, "01:00");
        // A full minute empties the clock and brings back the dialog, with the board covered.
        idle(60000);
        assertTrue(pass.isShowing());
        check(true, "00:00");
    }

    @Test
    public void bombThenBackShowsNoDialog() {
        var c = Robolectric.buildActivity(Game5Activity.class).setup();
        ac = c.get();
        for (int i = 0; ac.findViewById(R.id.tvGame5View).getVisibility() != View.VISIBLE; i++) tapBox(i);
        ac.findViewById(R.id.ivGame5Back).performClick();
        // The activity is destroyed before the 800 ms delay that produced the dialog in
        // playsRounds, and no dialog may show afterwards.
        c.pause().stop().destroy();
        idle(800);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gridHoldsExactlyTheBombCount() {
        CrazyBombView board = new CrazyBombView(RuntimeEnvironment.getApplication(), null);
        // A 500 by 500 layout gives 100-pixel boxes, so box centres fall at multiples of 100 plus
        // 50.
        board.layout(0, 0, 500, 500);
        board.setListener(new CrazyBombView.Listener() {
            public void onClickBox(boolean isBoom) {
                booms += isBoom ? 1 : 0;
            }

            public void onGameOver() {
                overs++;
            }
        });
        board.setBombCount(7);
        for (int round = 1; round <= 2; round++) {
            // Index i / 5 % 5 wraps after 25 taps, so each box is tapped twice. Exactly 7 bombs
            // and one game-over per round means repeat taps on a box are not counted again.
            for (int i = 0; i < 50; i++) { // every box twice
                tap(board, i % 5 * 100 + 50, i / 5 % 5 * 100 + 50);
            }
            assertEquals(7 * round, booms);
            assertEquals(round, overs);
            // restart sets up a new round, which must again hold exactly 7 bombs.
            board.restart();
        }
    }
}
