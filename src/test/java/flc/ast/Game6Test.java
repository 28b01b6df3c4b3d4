/*
 * Robolectric tests for Game6Activity and its JfczView, with the main looper advanced by hand so
 * that all timing is deterministic. The first test plays through the activity: taps fire arrows,
 * the stop view pauses and resumes, level 1 passes and level 2 fails, and a reopened activity
 * still shows the max score. The second test builds a bare view, sets up a round through its
 * fields and setters, and reads the result from the OnGameFinished listener. The helpers share the
 * fields a and v, so open() or round() must run before tap or text.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.TextView;
import com.stark.game.jfcz.JfczView;
import com.stark.game.jfcz.callback.OnGameFinished;
import flc.ast.activity.Game6Activity;
import hfbs.jjssl.jsbg.R;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Game6Test {
    private Activity a;
    private JfczView v;

    /**
     * Advances the main looper clock by ms and runs every task that falls due in that span.
     */
    private void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends a lone ACTION_DOWN at (10,10) with no matching up, so a shot fires on the down event
     * alone; with thenMs 0 the looper is left alone, so the caller can step frames itself.
     */
    private void tap(long thenMs) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (thenMs > 0) idle(thenMs);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the newest dialog shows the given string, then clicks its right image; the 10 ms
     * idle lets the next round start before the following assertions.
     */
    private void dialogRight(int text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(text), ((TextView) d.findViewById(R.id.tvDialogPassText)).getText().toString());
        d.findViewById(R.id.ivDialogPassRight).performClick();
        idle(10);
    }

    private void open() {
        // Each call builds a fresh activity, so later helpers act on the newest one; the 10 ms
        // idle runs the posted start-up work that sets a radius and starts play.
        a = Robolectric.buildActivity(Game6Activity.class).setup().get();
        v = a.findViewById(R.id.jfczView);
        idle(10);
    }

    @Test
    public void playsThroughActivity() {
        open();
        assertTrue(v.radius > 0 && v.playing);
        assertEquals(2, v.stuckItems.size());
        assertEquals("01:00", text(R.id.tvGame6Time));
        assertEquals("0", text(R.id.tvGame6Score));

        // level 1: 2 arrows in, 3 to shoot, 60 degrees a second; pause one in flight
        tap(0);
        float y = v.flyingItems.get(0).y;
        while (v.flyingItems.get(0).y == y) Shadows.shadowOf(a.getMainLooper()).runOneTask();
        View stop = a.findViewById(R.id.tvGame6Stop);
        stop.performClick();
        y = v.flyingItems.get(0).y;
        // Five seconds while paused: neither the clock nor the arrow may move.
        idle(5000);
        assertEquals("01:00", text(R.id.tvGame6Time));
        assertEquals(y, v.flyingItems.get(0).y, 0);
        stop.performClick();
        assertTrue(v.flyingItems.get(0).y <= y); // goes on, not from the start
        idle(970);
        assertEquals("01:00", text(R.id.tvGame6Time)); // a resume loses no second
        assertTrue(v.flyingItems.isEmpty());
        assertEquals(3, v.stuckItems.size());
        assertEquals(90, v.stuckItems.get(2).angle, 15); // the disc stood still while paused
        tap(1000);
        tap(1000);
        dialogRight(R.string.game_pass_suc_text);
        // Passing level 1 scores 1000, and the max score shown follows it.
        assertEquals("1000", text(R.id.tvGame6Score));
        assertEquals("1000", text(R.id.tvGame6MaxScore));
        assertEquals("01:00", text(R.id.tvGame6Time));
        assertEquals(3, v.stuckItems.size());

        // level 2 turns 75 degrees a second: a shot after a full turn hits the previous one
        tap(4800);
        tap(1000);
        // Clicking right on the fail dialog restarts level 2 with its three preset arrows, and the
        // score stays at 1000.
        dialogRight(R.string.game_pass_def_text);
        assertEquals(3, v.stuckItems.size());
        assertTrue(v.playing && v.flyingItems.isEmpty());
        assertEquals("1000", text(R.id.tvGame6Score));

        // A new activity shows 1000 again, so the max score outlives the first activity.
        open();
        assertEquals("1000", text(R.id.tvGame6MaxScore));
    }

    // Arrows landing either side of the 0/360 degree seam clash when close, and not when apart.
    @Test
    public void clashAcrossSeamFailsCleanRoundSucceeds() {
        assertEquals("fail", round(50));
        assertEquals("success", round(150));
    }

    private String round(long gapMs) {
        // A view with no activity around it; layout gives it a 300×400 size before the level is
        // set up.
        v = new JfczView(RuntimeEnvironment.getApplication(), null);
        v.layout(0, 0, 300, 400);
        List<String> out = new ArrayList<>();
        v.setOnGameFinishedListener(new OnGameFinished() {
            public void onSuccess() { out.add("success"); }
            public void onFail() { out.add("fail"); }
        });
        // No preset arrows and two to shoot, so the second landing decides the round.
        v.initCount = 0;
        v.restCount = 2;
        v.rotateDirection = 1;
        v.setupLevel();
        v.setRotateSpeed(90);
        v.setBiuSpeed(1e7f); // lands at once
        v.startGame(false);
        idle(970);      // lands at about 3 degrees
        tap(gapMs);     // then, 4.5 or 13.5 degrees on, at about 358 or 350
        tap(100);
        // Only the first callback counts; if none fired, get(0) throws and the test fails.
        return out.get(0);
    }
}
