/*
 * Robolectric tests for Game1Activity and the DiffLevelManager singleton. The play test taps
 * points in the upper or lower of two stacked pictures, then reads the adapter's Boolean slots,
 * the clock text, the tip highlight in a rendered bitmap, and the pass and fail dialogs. It also
 * plays three levels in a row to see the level wrap back to the first. The helpers need `a` and
 * `v` set by the test first, and the manager is reset at the start of each test because its state
 * is shared.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.finddiff.lib.*;
import flc.ast.activity.Game1Activity;
import flc.ast.adapter.Game1Adapter;
import hfbs.jjssl.jsbg.R;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Game1Test {
    /**
     * A process-wide singleton, so each test calls resetLevel before reading the current level.
     */
    DiffLevelManager lm = DiffLevelManager.getInstance();
    Activity a;
    View v;

    // Each picture is fit and centred in its half of the view.
    float[] at(float px, float py, boolean lower) {
        // Fits a 300 by 200 picture into each half of the view and centres it. For example, a 600
        // by 800 view gives s = min(2, 2) = 2 and h = 400, so picture point (150, 50) in the lower
        // half maps to x = 0 + 300 = 300 and y = 400 + 0 + 100 = 500.
        float s = Math.min(v.getWidth() / 300f, v.getHeight() / 400f), h = v.getHeight() / 2f;
        return new float[]{(v.getWidth() - 300 * s) / 2 + px * s, (lower ? h : 0) + (h - 200 * s) / 2 + py * s};
    }

    void tap(float[] p) {
        // Sends a press and a release at one point with zero timestamps. The test counts this pair
        // as one tap on the view.
        for (int act : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, p[0], p[1], 0));
    }

    void tap(DiffRect r, boolean lower) {
        // Aims at the centre of the difference rectangle, in picture coordinates, before scaling.
        tap(at((r.left + r.right) / 2f, (r.top + r.bottom) / 2f, lower));
    }

    // Slots of the current level (the first `filled` marked) and the clock if given.
    void check(int filled, String time) {
        // Runs posted main-thread work so adapter and clock updates land before they are read.
        ShadowLooper.idleMainLooper();
        int n = lm.getCurLevelDiffImage().diffPoints.size();
        List<Boolean> data = ((Game1Adapter) ((RecyclerView) a.findViewById(R.id.rvGame1List)).getAdapter()).getData();
        assertEquals(n, data.size());
        // Slot i must be true exactly when i < filled. For example, filled = 1 over 3 slots
        // expects true, false, false.
        for (int i = 0; i < n; i++) assertEquals(i < filled, data.get(i));
        if (time != null) assertEquals(time, ((TextView) a.findViewById(R.id.tvGame1Time)).getText().toString());
    }

    void dialogRight(int text) {
        // Checks the newest dialog's text against the given string resource, then presses its
        // right button to move on.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(text), ((TextView) d.findViewById(R.id.tvDialogPassText)).getText().toString());
        d.findViewById(R.id.ivDialogPassRight).performClick();
    }

    @Test
    public void playsThroughActivity() {
        lm.resetLevel();
        a = Robolectric.buildActivity(Game1Activity.class).setup().get();
        v = a.findViewById(R.id.diffContainer);
        DiffImage first = lm.getCurLevelDiffImage();
        List<DiffRect> d = first.diffPoints;
        check(0, "01:00");
        tap(at(150, 50, true));       // a same spot
        check(0, "01:00");
        // The tip must draw opaque green (ARGB 0xFF00FF00) at the left edge of the first
        // difference, halfway down, in the upper picture.
        a.findViewById(R.id.ivGame1Tip).performClick();
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        float[] p = at(d.get(0).left, (d.get(0).top + d.get(0).bottom) / 2f, false);
        assertEquals(0xFF00FF00, bm.getPixel((int) p[0], (int) p[1]));
        tap(d.get(0), false);
        // The second tap hits the same difference in the other picture, and the single filled slot
        // checked below shows it counts only once.
        tap(d.get(0), true);          // already found
        // Advancing 3 seconds moves the clock from 01:00 to 00:57.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        check(1, "00:57");
        a.findViewById(R.id.tvGame1Replay).performClick();
        check(0, "01:00");

        // Plays three levels. Odd-numbered differences are tapped in the lower picture to show
        // either picture finds them, and the clock is checked only before the first tap, 2 seconds
        // in.
        for (int level = 0; level < 3; level++) {
            d = lm.getCurLevelDiffImage().diffPoints;
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            for (int i = 0; i < d.size(); i++) {
                check(i, i == 0 ? "00:58" : null); // the slot animation moves the clock
                tap(d.get(i), i % 2 == 1);
            }
            dialogRight(R.string.game_pass_suc_text);
            check(0, "01:00");
        }
        // After the third level passes, the manager is back on the first picture.
        assertSame(first, lm.getCurLevelDiffImage());

        // Sixty idle seconds run the clock out and show the fail text. Confirming it keeps the
        // first level and resets the clock.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        dialogRight(R.string.game_pass_def_text);
        assertSame(first, lm.getCurLevelDiffImage());
        check(0, "01:00");
    }

    @Test
    public void levelManagerNextAndWrap() {
        lm.resetLevel();
        DiffImage first = lm.getCurLevelDiffImage();
        // Two calls to next return a level and the third returns null, so the manager holds three
        // levels.
        assertNotNull(lm.getNextLevelDiffImage());
        assertNotNull(lm.getNextLevelDiffImage());
        assertNull(lm.getNextLevelDiffImage());
        lm.resetLevel();
        assertSame(first, lm.getCurLevelDiffImage());
    }
}
