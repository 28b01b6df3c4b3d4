/**
 * Stand-in for the unpublished stark.common.api.StkResApi: a GET of the url with the params as
 * query on a background thread; the reply {"code":0,"msg":"ok","data":[...]} is parsed with gson
 * and handed to the callback on the main thread. The system property "stk.res.host" (host:port),
 * when set, sends the hosts res.example and res.service.example there.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi extends StkApi {

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, Object> params, ApiResultCallback<List<StkTagResBean>> callback) {
        request(url, params, new TypeToken<List<StkTagResBean>>() {
        }.getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, ApiResultCallback<List<StkResBean>> callback) {
        request(url, params, new TypeToken<List<StkResBean>>() {
        }.getType(), callback);
    }

    private static <T> void request(String url, Map<String, Object> params, Type type, ApiResultCallback<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            String msg;
            T data = null;
            try {
                JsonObject reply = get(url, params);
                msg = reply.get("msg").getAsString();
                if (reply.get("code").getAsInt() == 0) {
                    data = new Gson().fromJson(reply.get("data"), type);
                    success = true;
                }
            } catch (Exception e) {
                msg = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            boolean ok = success;
            String text = msg;
            T result = data;
            handler.post(() -> callback.onResult(ok, text, result));
        }).start();
    }

    private static JsonObject get(String url, Map<String, Object> params) throws Exception {
        String host = System.getProperty("stk.res.host");
        if (host != null && !host.isEmpty()) {
            url = url.replaceFirst("^http://(res\\.example|res\\.service\\.example)(?=/|$)", "http://" + host);
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            }
        } finally {
            conn.disconnect();
        }
    }
}
