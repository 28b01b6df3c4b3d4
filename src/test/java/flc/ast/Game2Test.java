/*
 * Robolectric test that plays Game2Activity through all 30 grid roads of provider group 1, then
 * checks the timeout dialog. Each road is solved by a depth-first search over row-major cell
 * indices. The path is replayed as touch events on the view: first all but its last cell, which
 * must not finish, then with an added step out and back, which must still finish. Labels for
 * level, score and best score are checked before every road. After the last road come the
 * no-next-level toast, a reopened activity with the best score kept, and the 60-second clock.
 */
package flc.ast;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.TextView;
import com.stark.game.yibi.*;
import flc.ast.activity.Game2Activity;
import hfbs.jjssl.jsbg.R;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Game2Test {
    private Activity a;

    private static boolean next(int a, int b, int w) {
        // Cells are numbered row by row, so a step is a difference of w (up or down) or of 1
        // within the same row. With w = 4, cells 3 and 4 differ by 1 but lie in rows 0 and 1, so
        // they are not neighbours.
        return Math.abs(a - b) == w || Math.abs(a - b) == 1 && a / w == b / w;
    }

    private static boolean solve(YibiRoad r, List<Integer> p) {
        // Succeeds once the path covers every open cell. On success p holds the full path, and on
        // failure each added cell is removed again.
        if (p.size() == r.getOpenCount()) return true;
        for (int n = 0; n < r.getRows() * r.getCols(); n++)
            if (next(p.get(p.size() - 1), n, r.getCols()) && !r.isBlocked(n) && !p.contains(n)) {
                p.add(n);
                if (solve(r, p)) return true;
                p.remove(p.size() - 1);
            }
        return false;
    }

    private void draw(YibiRoad r, List<Integer> q) {
        View v = a.findViewById(R.id.yibiView);
        int w = r.getCols(), h = r.getRows(), n = q.size();
        // Square cells of side s are fitted and centred in the view. Each event goes to the centre
        // of its cell.
        float s = Math.min(v.getWidth() / (float) w, v.getHeight() / (float) h);
        float x = (v.getWidth() - s * w) / 2, y = (v.getHeight() - s * h) / 2;
        // Sends n + 1 events for n cells: down on the first cell, moves through the rest, and up
        // repeated on the last. Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and
        // ACTION_MOVE, and q must not be empty.
        for (int i = 0; i <= n; i++) {
            int c = q.get(Math.min(i, n - 1));
            int act = i == 0 ? 0 : i == n ? 1 : 2; // down, up, move
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, x + (c % w + .5f) * s, y + (c / w + .5f) * s, 0));
        }
    }

    private static String t(View v) {
        return ((TextView) v).getText() + "";
    }

    private String t(int id) {
        return t(a.findViewById(id));
    }

    private void shows(int level, int best) {
        assertEquals(a.getString(R.string.level_left_text) + level + a.getString(R.string.level_right_text), t(R.id.tvGame2Level));
        // The current score is 1000 per road already cleared. For level 3 it reads 2000.
        assertEquals((level - 1) * 1000 + "", t(R.id.tvGame2NowScore));
        assertEquals(best + "", t(R.id.tvGame2MaxScore));
    }

    @Test
    public void solvesAll30RoadsThenTimesOut() {
        a = Robolectric.buildActivity(Game2Activity.class).setup().get();
        Dialog d = null;
        for (int i = 0, n = 0; i < 30; i++) {
            shows(i + 1, i * 1000);
            YibiRoad r = YibiRoadProvider.getRoadValuesList().get(1).get(i);
            // Each road has more open cells than the one before it.
            assertTrue(r.getOpenCount() > n);
            n = r.getOpenCount();
            List<Integer> p = new ArrayList<>(Arrays.asList(r.getStart()));
            assertTrue(solve(r, p));
            // Stops one cell short of the whole path, so no pass dialog may appear yet.
            draw(r, p.subList(0, n - 1));
            assertFalse(d != null && d.isShowing());
            // a detour undone
            List<Integer> s = new ArrayList<>(p);
            // Finds the first pair of path cells k and j, at least two steps apart, that are grid
            // neighbours. It then inserts a jump to j and a step back to k right after k. Both
            // loops stop as soon as s has grown, so at most one detour is added.
            for (int k = 0; k < n && s.size() == n; k++)
                for (int j = k + 2; j < n && s.size() == n; j++)
                    if (next(p.get(k), p.get(j), r.getCols())) s.addAll(k + 1, Arrays.asList(p.get(j), p.get(k)));
            // At least the first road must contain such a pair.
            assertTrue(i > 0 || s.size() > n);
            draw(r, s);
            d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(R.id.ivDialogPassRight).performClick();
        }
        // After road 30 the pass dialog stays open and a toast reports that there is no next
        // level.
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.no_next_level), t(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)));
        a.finish();

        a = Robolectric.buildActivity(Game2Activity.class).setup().get();
        // A fresh activity starts again at level 1 but keeps the best score of 29 roads times
        // 1000.
        shows(1, 29000);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.game_pass_def_text), t(d.findViewById(R.id.tvDialogPassText)));
        d.findViewById(R.id.ivDialogPassRight).performClick();
        shows(1, 29000);
        assertEquals("01:00", t(R.id.tvGame2Time));
        // After the fail dialog is confirmed, the clock restarts from 01:00, and the dialog
        // returns at exactly 60 seconds and not at 59.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(d.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(d.isShowing());
    }
}
