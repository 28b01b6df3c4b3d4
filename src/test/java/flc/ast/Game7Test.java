/*
 * Robolectric tests for the level picker SelLevelActivity, the quiz Game7Activity and
 * RandomUtil.randomGetItems. Option views are found by resource names built from a prefix and a
 * letter. tap moves the clock forward before each click and drains the looper after it. The field
 * act holds the current activity that every helper reads. The first test walks through picker
 * paging, a locked level, a wrong answer, the navigation toasts, a right answer and the tip, then
 * returns to the picker to check the unlock count. The second checks that leaving after a right
 * answer still saves the level.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.guesstv.lib.module.GtDataProvider;

import flc.ast.activity.*;
import hfbs.jjssl.jsbg.R;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class Game7Test {
    Activity act;

    int opt(String kind, int i) {
        // Index 0 to 3 picks the letter, so ("tv", 2) asks for the id named tvGame7OptionC;
        // getIdentifier gives 0 when no such id exists.
        return act.getResources().getIdentifier(kind + "Game7Option" + "ABCD".charAt(i), "id", act.getPackageName());
    }

    static void later(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    void tap(View v) {
        // Moves the clock 600 ms first, so that tasks the previous step posted with delays up to
        // that length run before the click.
        later(600);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    void tap(int id) {
        tap(act.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String text(int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    RecyclerView list() {
        return act.findViewById(R.id.rvSelLevelList);
    }

    String cell(int pos) {
        // Only rows that are laid out have a view holder; for any other position this gives null.
        return text(list().findViewHolderForAdapterPosition(pos).itemView, R.id.tvSelLevelItemText);
    }

    void toast(int res) {
        // Reads the message TextView inside the latest toast's view, so it needs a toast built
        // with the standard layout.
        assertEquals(act.getString(res), text(ShadowToast.getLatestToast().getView(), android.R.id.message));
    }

    void mark(int o, int res, int shown) {
        // Checks both the visibility of option o's mark image and the resource its drawable was
        // created from.
        ImageView v = act.findViewById(opt("iv", o));
        assertEquals(shown, v.getVisibility());
        assertEquals(res, shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    // Taps the right option (tapId 0) or tip: right mark, then the dialog with the answer.
    Dialog answer(String name, int tapId) {
        int right = 0;
        while (!text(opt("tv", right)).substring(2).equals(name)) right++;
        tap(tapId == 0 ? opt("rl", right) : tapId);
        // The right mark shows on the answer both when it was tapped and when the tip revealed it.
        mark(right, R.drawable.cdm_zq, View.VISIBLE);
        // The pass dialog is looked for only after a further 500 ms.
        later(500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(text(d.getWindow().getDecorView(), R.id.tvDialogPassText).endsWith("." + name + "》"));
        return d;
    }

    @Test
    public void picksLevelAndPlaysQuiz() {
        List<String> names = new ArrayList<>();
        // Only names of four characters count; the unlock total shown by the picker must equal
        // this count.
        for (var b : GtDataProvider.getTvData()) if (b.name.length() == 4) names.add(b.name);
        var picker = Robolectric.buildActivity(SelLevelActivity.class).setup();
        act = picker.get();
        assertEquals("页码 1/2", text(R.id.tvSelLevelPage));
        assertEquals("已解锁 1/" + names.size(), text(R.id.tvSelLevelNum));
        // The first of two pages holds 30 cells.
        assertEquals(30, list().getAdapter().getItemCount());
        assertEquals("1", cell(0));
        tap(list().findViewHolderForAdapterPosition(1).itemView);
        // Level 2 is still locked, so tapping it starts nothing.
        assertNull(shadowOf(act).getNextStartedActivity());
        // Two taps on next still end on page 2, so next stays put on the last page; the two taps
        // on last below do the same on the first.
        for (int i = 0; i < 2; i++) tap(R.id.ivSelLevelNext);
        assertEquals("页码 2/2", text(R.id.tvSelLevelPage));
        for (int i = 0; i < 2; i++) tap(R.id.ivSelLevelLast);
        assertEquals("页码 1/2", text(R.id.tvSelLevelPage));
        tap(list().findViewHolderForAdapterPosition(0).itemView);
        act = Robolectric.buildActivity(Game7Activity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals("第1关", text(R.id.tvGame7Level));
        assertNotNull(((ImageView) act.findViewById(R.id.ivGame7Img)).getDrawable());
        // Option 0 is wrong unless it holds the answer, in which case option 1 is.
        int wrong = text(opt("tv", 0)).endsWith(names.get(0)) ? 1 : 0;
        tap(opt("rl", wrong));
        mark(wrong, R.drawable.cdm_cw, View.VISIBLE);
        later(500);
        // The wrong mark hides again after 500 ms.
        mark(wrong, R.drawable.cdm_cw, View.GONE);
        // Next is refused until this level is passed, and last is refused on the first level; each
        // shows its toast.
        tap(R.id.ivGame7Next);
        toast(R.string.please_pass_now_level);
        tap(R.id.ivGame7Last);
        toast(R.string.it_is_already_the_first_level);
        tap(answer(names.get(0), 0).findViewById(R.id.ivDialogPassRight));
        assertEquals("第2关", text(R.id.tvGame7Level));
        // Level 2 is passed through the tip, and cancel on its dialog finishes the quiz activity.
        tap(answer(names.get(1), R.id.ivGame7Tip).findViewById(R.id.ivDialogPassCancel));
        assertTrue(act.isFinishing());
        // Pausing and resuming the picker refreshes it: levels 1 and 2 passed make 3 unlocked, and
        // position 3 shows no number.
        act = picker.pause().resume().get();
        later(100);
        assertEquals("已解锁 3/" + names.size(), text(R.id.tvSelLevelNum));
        assertEquals("3", cell(2));
        assertEquals("", cell(3));
    }

    @Test
    public void rightAnswerThenBackUnlocksWithoutDialog() {
        // level is static and carries over from other tests, so it is reset to the first level
        // here.
        Game7Activity.level = 0;
        var c = Robolectric.buildActivity(Game7Activity.class).setup();
        act = c.get();
        tap(R.id.ivGame7Tip);
        // Back is pressed before the dialog's 500 ms delay; after destroy, no dialog may show, yet
        // level 2 must still be saved.
        act.findViewById(R.id.ivGame7Back).performClick();
        c.pause().stop().destroy();
        later(500);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, SPUtil.getInt(act, "Level_Game7", 1));
    }

    @Test
    public void randomItemsHoldAnswerWithoutRepeats() {
        // Five distinct values with duplicates; each of the seven answers is tried about 43 times,
        // and every pick must give four distinct items that include the answer.
        List<String> list = Arrays.asList("a", "b", "b", "c", "d", "a", "e");
        for (int i = 0; i < 300; i++) {
            String answer = list.get(i % 7);
            var got = RandomUtil.randomGetItems(list, answer, 4);
            assertEquals(4, got.size());
            assertEquals(4, new HashSet<>(got).size());
            assertTrue(got.contains(answer));
        }
    }
}
