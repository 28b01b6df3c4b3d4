/*
 * Robolectric tests for the 4 by 4 board in Game3Activity. Boards are set directly through
 * resumeGame using row-major cell lists, moved with horizontal swipes, and read back as numbers.
 * The first test covers the undo button, the score and best score, saving or discarding on back,
 * replay, the win dialog with its completion count, and the fail dialog on a stuck board. The
 * second checks that a tile merges at most once per move.
 */
package flc.ast;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.stark.game2048.lib.view.CellEntity;
import com.stark.game2048.lib.view.GameView;

import flc.ast.activity.Game3Activity;
import hfbs.jjssl.jsbg.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Game3Test {

    private static List<CellEntity> board(int... nums) {
        // Fills the first cells from nums and leaves the rest at 0. Values past the sixteenth are
        // ignored.
        CellEntity[] c = new CellEntity[16];
        for (int i = 0; i < 16; i++) c[i] = new CellEntity(i < nums.length ? nums[i] : 0);
        return Arrays.asList(c);
    }

    private static int[] nums(GameView g) {
        int[] a = new int[16];
        // Reads the current numbers in the same row-major order used by board.
        for (int i = 0; i < 16; i++) a[i] = g.getCurrentProcess().get(i).getNum();
        return a;
    }

    private static int tiles(GameView g) {
        int n = 0;
        for (int v : nums(g)) n += v > 0 ? 1 : 0;
        return n;
    }

    private static void swipe(View v, int dx) {
        // Press, move halfway, then release dx pixels away over 100 ms. A negative dx swipes left.
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 300, 300, 0));
        v.dispatchTouchEvent(obtain(0, 50, ACTION_MOVE, 300 + dx / 2, 300, 0));
        v.dispatchTouchEvent(obtain(0, 100, ACTION_UP, 300 + dx, 300, 0));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String score(Game3Activity a) {
        return text(a.findViewById(R.id.tvGame3NowScore));
    }

    private static Game3Activity open() {
        return Robolectric.buildActivity(Game3Activity.class).setup().get();
    }

    @Test
    public void playsTheGame() {
        Game3Activity a = open();
        GameView g = a.findViewById(R.id.gameView);
        View revoke = a.findViewById(R.id.tvGame3Revoke);
        assertEquals(2, tiles(g));
        assertEquals("0", score(a));
        assertFalse(revoke.isEnabled());
        int[] start = nums(g);
        swipe(g, -300);
        // If the left swipe moved nothing, the right swipe must, so the undo button ends up
        // enabled either way.
        if (!revoke.isEnabled()) swipe(g, 300);
        assertTrue(revoke.isEnabled());
        revoke.performClick();
        // Undo restores the starting cells and the zero score.
        assertArrayEquals(start, nums(g));
        assertEquals("0", score(a));
        g.resumeGame(board(2, 2), 0);
        // Two 2s in the first row merge into a 4, which adds 4 to both score and best score.
        swipe(g, -300);
        assertEquals("4", score(a));
        assertEquals("4", text(a.findViewById(R.id.tvGame3MaxScore)));
        int[] saved = nums(g);
        a.findViewById(R.id.ivGame3Back).performClick();
        // Leaving through the dialog's right button keeps the board, and the reopened activity
        // shows the same cells and score.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogBackRight).performClick();
        a = open();
        g = a.findViewById(R.id.gameView);
        revoke = a.findViewById(R.id.tvGame3Revoke);
        assertArrayEquals(saved, nums(g));
        assertEquals("4", score(a));
        a.findViewById(R.id.tvGame3Replay).performClick();
        assertEquals(2, tiles(g));
        assertEquals("0", score(a));
        // Merging two 4096 tiles raises the completion count to 1 and shows the pass text.
        g.resumeGame(board(4096, 4096), 0);
        swipe(g, -300);
        assertEquals("1", text(a.findViewById(R.id.tvGame3CompNum)));
        Dialog pass = ShadowDialog.getLatestDialog();
        View msg = pass.findViewById(R.id.tvDialogPassText);
        assertEquals(a.getString(R.string.game_pass_suc_text), text(msg));
        pass.findViewById(R.id.ivDialogPassRight).performClick();
        // After the left shift, the only free cell is at the end of the first row. The test
        // expects the fail text on the same dialog, with undo disabled.
        g.resumeGame(board(0, 8, 16, 32, 64, 128, 256, 512, 8, 16, 32, 64, 128, 256, 512, 1024), 0);
        swipe(g, -300);
        assertTrue(pass.isShowing());
        assertEquals(a.getString(R.string.game_pass_def_text), text(msg));
        assertFalse(revoke.isEnabled());
        a.findViewById(R.id.ivGame3Back).performClick();
        // Leaving through the left button drops the board, so reopening starts fresh with two
        // tiles.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogBackLeft).performClick();
        a = open();
        assertEquals(2, tiles((GameView) a.findViewById(R.id.gameView)));
    }

    @Test
    public void mergesOncePerMove() {
        GameView g = open().findViewById(R.id.gameView);
        // Row one 2,2,2,2 must become 4,4 and not 8. Row two 2,2,4,8 must become 4,4,8, because
        // the new 4 does not merge again.
        g.resumeGame(board(2, 2, 2, 2, 2, 2, 4, 8), 0);
        swipe(g, -300);
        int[] n = nums(g);
        assertArrayEquals(new int[]{4, 4, 4, 4, 8}, new int[]{n[0], n[1], n[4], n[5], n[6]});
        // The three merges give 4 + 4 + 4 = 12 points.
        assertEquals(12, g.getCurScore());
        // Five tiles remain after merging, plus one added by the move, for 6.
        assertEquals(6, tiles(g));
    }
}
