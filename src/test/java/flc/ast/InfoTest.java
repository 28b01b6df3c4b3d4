/*
 * Tests run against a ResServer started before each test and stopped after it; its host and port
 * go into the system property stk.res.host and are cleared afterwards. Answers from the network
 * arrive off the main thread, so await alternates real sleeps with idling the main looper until a
 * condition holds. Tests move from screen to screen by reading the next started intent and
 * building that activity from it. Favourites are saved under the key MY_COLL, so they carry over
 * into later activity instances.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.InfoKindActivity;
import flc.ast.activity.InfoMoreActivity;
import flc.ast.activity.MyCollActivity;

import hfbs.jjssl.jsbg.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import resserver.ResServer;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/** The resource API's paging, the info page, its lists, the kind screen, favourites and the web page against the resource server. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * Started in setUp and stopped in tearDown; the server-down test starts a new one, so tearDown
     * always has a server to stop.
     */
    private ResServer server;

    @Before
    public void setUp() throws Exception {
        // The port actually bound is read back through port().
        server = ResServer.start(0);
        System.setProperty("stk.res.host", "127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stk.res.host");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds: 25 ms of real sleep gives other threads time, and 50 ms of looper
        // time runs what they posted. That is about 5 s of wall clock and 10 s of looper clock
        // before "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static BaseQuickAdapter<?, ?> list(Activity a, int id) {
        // The cast to BaseQuickAdapter gives access to getItem as well as getItemCount.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Clicks a view in row position of the list, after the dialog the click may show has gone. */
    static void tapRow(Activity a, int listId, int position, int viewId) {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null
        // otherwise.
        View row = ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the started class, then builds the activity from that same intent so that its
        // extras reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String coll(Activity a) {
        // The saved favourites, or an empty string when none were ever saved.
        return SPUtil.getString(a, "MY_COLL", "");
    }

    @Test
    public void infoPageMoreListsAndFavourites() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home page has loaded once the info list holds 5 rows and the fourth kind tile has a
        // name.
        await(() -> list(home, R.id.rvInfoList).getItemCount() == 5 && ((TextView) home.findViewById(R.id.tvInfoKind4Name)).length() > 0);
        home.findViewById(R.id.tvInfoMore).performClick();
        InfoMoreActivity more = next(home, InfoMoreActivity.class);
        assertEquals(home.getString(R.string.info_title4), ((TextView) more.findViewById(R.id.tvInfoMoreTitle)).getText().toString());
        // The more screen opens with one page of 8; a load more adds a second page, making 16.
        await(() -> list(more, R.id.rvInfoMoreList).getItemCount() == 8);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        await(() -> list(more, R.id.rvInfoMoreList).getItemCount() == 16);
        // Waits for loading to settle back to None, then refreshes, which puts back only the first
        // page of 8.
        await(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        await(() -> list(more, R.id.rvInfoMoreList).getItemCount() == 8);
        // Rows 0 and 1 become favourites, and row 2's look area opens the web page.
        tapRow(more, R.id.rvInfoMoreList, 0, R.id.ivInfoItemColl);
        tapRow(more, R.id.rvInfoMoreList, 1, R.id.ivInfoItemColl);
        tapRow(more, R.id.rvInfoMoreList, 2, R.id.llInfoItemLook);
        next(more, BaseWebviewActivity.class);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> list(again, R.id.rvInfoList).getItemCount() == 5);
        // A new home page marks info row 1 as selected from the saved favourites, and row 2 not.
        assertTrue(((StkResBean) list(again, R.id.rvInfoList).getItem(1)).isSelected());
        assertFalse(((StkResBean) list(again, R.id.rvInfoList).getItem(2)).isSelected());

        again.findViewById(R.id.tvHomeColl).performClick();
        MyCollActivity coll = next(again, MyCollActivity.class);
        assertEquals(2, list(coll, R.id.rvMyCollList).getItemCount());
        // Clicking the favourite icon on a row of the list removes it, taking the list from 2 to
        // 1.
        tapRow(coll, R.id.rvMyCollList, 0, R.id.ivCollItemColl);
        assertEquals(1, list(coll, R.id.rvMyCollList).getItemCount());
        tapRow(coll, R.id.rvMyCollList, 0, R.id.llCollItemLook);
        next(coll, BaseWebviewActivity.class);
        coll.findViewById(R.id.ivMyCollDelete).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // After delete, the saved value is an empty JSON array, the no-data image shows and the
        // list is gone.
        assertEquals("[]", coll(coll));
        assertEquals(View.VISIBLE, coll.findViewById(R.id.ivMyCollNoData).getVisibility());
        assertEquals(View.GONE, coll.findViewById(R.id.rvMyCollList).getVisibility());
    }

    @Test
    public void kindScreenAndTiles() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> ((TextView) home.findViewById(R.id.tvInfoKind1Name)).length() > 0);
        home.findViewById(R.id.llInfoKind1).performClick();
        InfoMoreActivity tile = next(home, InfoMoreActivity.class);
        // A kind tile opens the more screen titled with that tile's name.
        assertEquals(((TextView) home.findViewById(R.id.tvInfoKind1Name)).getText().toString(),
                ((TextView) tile.findViewById(R.id.tvInfoMoreTitle)).getText().toString());
        home.findViewById(R.id.llInfoKind5).performClick();
        InfoKindActivity kind = next(home, InfoKindActivity.class);
        await(() -> list(kind, R.id.rvInfoKindDetails).getItemCount() > 0);
        Object firstChild = list(kind, R.id.rvInfoKindDetails).getItem(0);
        // Waits until title row 1 is laid out before clicking it.
        await(() -> ((RecyclerView) kind.findViewById(R.id.rvInfoKindTitle)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) kind.findViewById(R.id.rvInfoKindTitle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Compared by identity: choosing another title must swap the objects in the details list.
        await(() -> list(kind, R.id.rvInfoKindDetails).getItem(0) != firstChild);
        await(() -> ((RecyclerView) kind.findViewById(R.id.rvInfoKindDetails)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) kind.findViewById(R.id.rvInfoKindDetails)).findViewHolderForAdapterPosition(0).itemView.performClick();
        InfoMoreActivity child = next(kind, InfoMoreActivity.class);
        await(() -> list(child, R.id.rvInfoMoreList).getItemCount() == 8);
    }

    @Test
    public void homeMoreStartedFromOutside() throws Exception {
        // The activity is built with no intent, so its title and address are set through these
        // static fields first.
        HomeMoreActivity.title = "热门";
        HomeMoreActivity.url = "http://res.example/api/tag/getTagResourceList/lechot3kwGJ";
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        await(() -> list(more, R.id.rvHomeMoreList).getItemCount() == 8);
        ((SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> list(more, R.id.rvHomeMoreList).getItemCount() == 16);
        ((RecyclerView) more.findViewById(R.id.rvHomeMoreList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        next(more, BaseWebviewActivity.class);
    }

    @Test
    public void webPageShowsTitleAndUrl() {
        Activity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The web page's first child shows the title, and its second is a WebView that loaded the
        // address.
        BaseWebviewActivity.open(host, "http://127.0.0.1/page/1.html", "标题");
        BaseWebviewActivity page = next(host, BaseWebviewActivity.class);
        android.view.ViewGroup layout = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("标题", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("http://127.0.0.1/page/1.html", shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());
    }

    /** Asks one page of 8 of a tag's resources: {success, msg, data}. */
    private Object[] ask(int page) throws InterruptedException {
        Object[] answer = new Object[3];
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/scLCxzGSMXF",
                StkApi.createParamMap(page, 8), (success, msg, data) -> {
                    answer[1] = msg;
                    answer[2] = data;
                    // success is set last because await watches slot 0, so msg and data are in
                    // place once it turns non-null.
                    answer[0] = success;
                });
        await(() -> answer[0] != null);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private List<String> urls(int page) throws InterruptedException {
        List<String> urls = new ArrayList<>();
        for (StkResBean bean : (List<StkResBean>) ask(page)[2]) {
            urls.add(bean.getUrl());
        }
        return urls;
    }

    @Test
    public void apiPagesOfEight() throws Exception {
        List<String> all = urls(1);
        assertEquals(8, all.size());
        // Page 0 returns the same items as page 1.
        assertEquals(all, urls(0));
        all.addAll(urls(2));
        // Pages 1 and 2 together hold 12 distinct urls, and page 3 is empty.
        assertEquals(12, new HashSet<>(all).size());
        assertTrue(urls(3).isEmpty());
    }

    @Test
    public void serverDownLeavesScreensEmpty() throws Exception {
        // With no server, the callback reports false with a message and null data.
        server.stop();
        Object[] answer = ask(1);
        assertEquals(false, answer[0]);
        assertTrue(answer[1] != null && answer[2] == null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // After half a second, the home list is still empty, and a kind tile starts nothing.
        assertEquals(0, list(home, R.id.rvInfoList).getItemCount());
        home.findViewById(R.id.llInfoKind1).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // A new server is started, so tearDown has one to stop.
        server = ResServer.start(0);
    }
}
