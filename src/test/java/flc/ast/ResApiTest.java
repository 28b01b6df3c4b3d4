package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resserver.ResServer;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/** Issue 3: paging of StkResApi against the resource server stand-in, and a failed request. */
@RunWith(RobolectricTestRunner.class)
public class ResApiTest {
    private ResServer server;

    @Before
    public void setUp() throws Exception {
        server = ResServer.start(0);
        System.setProperty("stk.res.host", "127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("stk.res.host");
    }

    /** Asks one page of 8 and waits (bounded) for the answer on the main looper: {success, msg, data}. */
    private Object[] ask(int page) throws InterruptedException {
        Object[] answer = new Object[3];
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/scLCxzGSMXF",
                StkApi.createParamMap(page, 8), (success, msg, data) -> {
                    answer[1] = msg;
                    answer[2] = data;
                    answer[0] = success;
                });
        for (int i = 0; i < 400 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", answer[0]);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private List<String> urls(int page) throws InterruptedException {
        Object[] answer = ask(page);
        assertEquals((String) answer[1], true, answer[0]);
        List<String> urls = new ArrayList<>();
        for (StkResBean bean : (List<StkResBean>) answer[2]) {
            assertFalse(bean.getName().isEmpty());
            assertTrue(bean.getThumbUrl().startsWith("http://127.0.0.1:" + server.port() + "/img/"));
            assertTrue(bean.getCreateAt().contains("T"));
            urls.add(bean.getUrl());
        }
        return urls;
    }

    @Test
    public void pagesOfEight() throws Exception {
        List<String> all = urls(1);
        assertEquals(8, all.size());
        assertEquals(all, urls(0));
        all.addAll(urls(2));
        assertEquals(12, new HashSet<>(all).size());
        assertTrue(urls(3).isEmpty());
    }

    @Test
    public void stoppedServerAnswersFailure() throws Exception {
        server.stop();
        server = null;
        Object[] answer = ask(1);
        assertEquals(false, answer[0]);
        assertNotNull(answer[1]);
        assertNull(answer[2]);
    }
}
