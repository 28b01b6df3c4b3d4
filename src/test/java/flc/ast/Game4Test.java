/*
 * Robolectric tests for Game4Activity and ShuDuView on a 9 by 9 grid. The play test loads an
 * almost solved grid, selects cells by tapping, enters values through a 12-item pad, and reads the
 * toasts, the pass dialog, the level and score labels, the saved best score and the five-minute
 * clock. The second test feeds checkResult a solved grid, a grid with a blank, and grids that
 * break rows, columns or boxes one at a time.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.game.shudu.ShuDuView;
import com.stark.game.shudu.ShuDuView.PlayRet;

import flc.ast.activity.Game4Activity;
import hfbs.jjssl.jsbg.R;

import java.time.Duration;
import java.util.function.IntBinaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Game4Test {

    /**
     * Gives row r an offset of 3 per row within a band of three and 1 per band. Row 0 reads 1 to
     * 9, row 1 starts at 4 and row 3 starts at 2 after the mod-9-plus-1 in grid, so every row,
     * column and box holds each digit once.
     */
    private static final IntBinaryOperator SOLVED = (r, c) -> r % 3 * 3 + r / 3 + c;

    private Game4Activity a;
    private RecyclerView pad;
    private ShuDuView view;

    private static int[][] grid(IntBinaryOperator f) {
        int[][] m = new int[9][9];
        // Index i walks the cells row by row, and each value is mapped into 1..9.
        for (int i = 0; i < 81; i++) {
            m[i / 9][i % 9] = f.applyAsInt(i / 9, i % 9) % 9 + 1;
        }
        return m;
    }

    private void open() {
        a = Robolectric.buildActivity(Game4Activity.class).setup().get();
        pad = a.findViewById(R.id.rvGame4List);
        view = a.findViewById(R.id.shuDuView);
    }

    /**
     * Clicks the pad item at adapter position i, then runs posted work so toasts and dialogs
     * appear.
     */
    private void pad(int i) {
        pad.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int r, int c) {
        ShuDuView v = view;
        // Assumes a square board of side min(width, height), centred in the view. A cell centre
        // sits at (2c + 1)/18 of the side, so with side 900, column 0 lands 50 px in.
        float side = Math.min(v.getWidth(), v.getHeight());
        float x = (v.getWidth() - side) / 2 + side * (c * 2 + 1) / 18;
        float y = (v.getHeight() - side) / 2 + side * (r * 2 + 1) / 18;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void toast(int id) {
        TextView t = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(a.getString(id), t.getText().toString());
    }

    private void check(int id, String text) {
        assertEquals(text, ((TextView) a.findViewById(id)).getText().toString());
    }

    private void dialogRight() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ivDialogPassRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsLevelsAgainstTheClock() {
        open();
        check(R.id.tvGame4Time, "05:00");
        String l = a.getString(R.string.level_left_text), r = a.getString(R.string.level_right_text);
        check(R.id.tvGame4Level, l + 1 + r);
        assertEquals(12, pad.getAdapter().getItemCount());
        int[][] s = grid(SOLVED);
        // Blanks the top-left cell, whose answer under SOLVED is 0 % 9 + 1 = 1.
        s[0][0] = 0;
        view.setNumber(s);
        tap(0, 1);
        pad(0); // a given cell is not selected, so this "1" goes nowhere
        // Position 10 checks the board. With one blank left, it reports the grid as incomplete.
        pad(10);
        toast(R.string.game_uncomplete_tip);
        tap(0, 0);
        // Position 1 puts a 2 in the blank, so the check reports a wrong answer.
        pad(1);
        pad(10);
        toast(R.string.game_you_answer_err);
        // Position 11 on an unsolved board answers with the finish-this-level-first tip.
        pad(11);
        toast(R.string.game_complete_cur_pass_first);
        // Entering 1 solves the grid, and confirming the dialog moves to level 2 with 1000 points.
        pad(0);
        pad(10);
        dialogRight();
        check(R.id.tvGame4Level, l + 2 + r);
        check(R.id.tvGame4NowScore, "1000");

        open();
        // The reopened activity shows the best score kept from the run before.
        check(R.id.tvGame4MaxScore, "1000");
        // Idling 300 seconds runs the 05:00 clock down to zero. Confirming the dialog then
        // restarts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        check(R.id.tvGame4Time, "00:00");
        dialogRight();
        check(R.id.tvGame4Time, "05:00");
    }

    @Test
    public void checkResultJudgesRowsColumnsBoxes() {
        ShuDuView v = new ShuDuView(RuntimeEnvironment.getApplication(), null);
        int[][] s = grid(SOLVED);
        v.setNumber(s);
        assertEquals(PlayRet.SUCCESS, v.checkResult());
        s[4][4] = 0;
        v.setNumber(s);
        assertEquals(PlayRet.UNCOMPLETE, v.checkResult());
        // Clash only in columns, only in rows, only in boxes.
        IntBinaryOperator[] bad = {(r, c) -> r % 3 * 3 + c, (r, c) -> c % 3 * 3 + r, (r, c) -> r + c};
        for (IntBinaryOperator f : bad) {
            v.setNumber(grid(f));
            assertEquals(PlayRet.ERR, v.checkResult());
        }
    }
}
