/*
 * Starts a ResServer, opens HomeActivity, and waits until the info list has rows. It then dumps
 * the info page, switches to the games tab, and dumps that page too. Each dump idles the looper,
 * prints the visible texts and the names of clickable images, then draws the decor view into a
 * bitmap. Native graphics mode makes that bitmap hold real pixels.
 */
package flc.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.activity.HomeActivity;

import hfbs.jjssl.jsbg.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import resserver.ResServer;

/**
 * The start command (README): runs the launcher under Robolectric with the resource server up,
 * prints what each page shows and writes a screenshot of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ResServer server = ResServer.start(0);
        // The property is set before the activity is built and stays set after this method ends.
        System.setProperty("stk.res.host", "127.0.0.1:" + server.port());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        InfoTest.await(() -> InfoTest.list(home, R.id.rvInfoList).getItemCount() > 0);
        show(home, "info");
        home.findViewById(R.id.tvHomeGame).performClick();
        show(home, "games");
        server.stop();
    }

    private void show(Activity activity, String page) throws Exception {
        // Runs pending tasks so that the page's layout is current before it is read and drawn.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + page + " page ==");
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; the target directory must exist, or the
        // FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + page + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-" + page + ".png");
    }

    private void print(View view) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        // A TextView with text prints its text; otherwise a clickable ImageView prints its id name
        // in brackets.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println("[" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
