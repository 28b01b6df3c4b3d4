/*
 * Robolectric checks of HomeActivity. The tab views swap which of InfoFragment and GameFragment is
 * visible, and the collection view starts MyCollActivity. Each game tile starts the activity
 * paired with it. Every layout file in the resource folder inflates against the home activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;
import flc.ast.activity.Game3Activity;
import flc.ast.activity.Game4Activity;
import flc.ast.activity.Game5Activity;
import flc.ast.activity.Game6Activity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.SelLevelActivity;
import flc.ast.fragment.GameFragment;
import flc.ast.fragment.InfoFragment;

import hfbs.jjssl.jsbg.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Fragment page(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of the wanted type in the support fragment manager, and fails
        // with the type as its message if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type);
    }

    @Test
    public void launcherShowsBothPagesAndSwitches() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The info page is the one shown first.
        assertTrue(page(home, InfoFragment.class).isVisible());
        assertFalse(page(home, GameFragment.class).isVisible());
        home.findViewById(R.id.tvHomeGame).performClick();
        assertTrue(page(home, GameFragment.class).isVisible());
        assertFalse(page(home, InfoFragment.class).isVisible());
        home.findViewById(R.id.tvHomeInfo).performClick();
        assertTrue(page(home, InfoFragment.class).isVisible());
        home.findViewById(R.id.tvHomeColl).performClick();
        assertEquals(MyCollActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachGameTileOpensItsGame() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeGame).performClick();
        int[] tiles = {R.id.ivGame1, R.id.ivGame2, R.id.ivGame3, R.id.ivGame4, R.id.ivGame5, R.id.ivGame6, R.id.ivGame7};
        // The pairs follow array position, not name: ivGame1 opens Game5Activity, ivGame3 opens
        // the level picker, and ivGame6 opens Game1Activity.
        Class<?>[] games = {Game5Activity.class, Game6Activity.class, SelLevelActivity.class, Game3Activity.class,
                Game2Activity.class, Game1Activity.class, Game4Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            page(home, GameFragment.class).requireView().findViewById(tiles[i]).performClick();
            String started = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
            assertEquals(games[i].getName(), started);
            // Builds and destroys each started activity, so any error during its setup fails the
            // test.
            Robolectric.buildActivity(games[i].asSubclass(Activity.class)).setup().destroy();
        }
    }

    @Test
    public void everyLayoutInflates() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The path is relative to the working directory; each file name without ".xml" is looked
        // up as a layout id, and any layout that fails to inflate throws.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            LayoutInflater.from(home).inflate(home.getResources().getIdentifier(name, "layout", home.getPackageName()), null);
        }
    }
}
