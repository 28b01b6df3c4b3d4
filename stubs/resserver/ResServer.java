/**
 * Stand-in for the unpublished resource server behind res.example and res.service.example: serves
 * GET /api/tag/getChildTagList/<hashid> and /api/tag/getTagResourceList/<hashid>?page=N&pageSize=M
 * as {"code":0,"msg":"ok","data":[...]} from res-data.json (page 0 and 1 are the first page), a
 * solid colour PNG for /img/<rrggbb>.png and a tiny page for /page/<id>.html, on 127.0.0.1.
 */
package resserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ResServer {
    private final HttpServer server;
    private final JsonObject data;

    private ResServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static ResServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(ResServer.class.getResourceAsStream("res-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ResServer resServer = new ResServer(http, data);
        http.createContext("/", resServer::handle);
        http.start();
        return resServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8123).port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type;
        if (path.startsWith("/api/tag/")) {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JsonObject tag = find(data.getAsJsonArray("tags"), name);
            JsonArray list = null;
            if (tag != null && path.startsWith("/api/tag/getChildTagList/")) {
                list = childTags(tag);
            } else if (tag != null && path.startsWith("/api/tag/getTagResourceList/")) {
                list = resources(tag);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", list == null ? 1 : 0);
            reply.addProperty("msg", list == null ? "没有这个标签" : "ok");
            reply.add("data", list == null ? new JsonArray() : page(list,
                    Integer.parseInt(query.getOrDefault("page", "1")), Integer.parseInt(query.getOrDefault("pageSize", "20"))));
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.startsWith("/img/") && name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(name.substring(0, name.length() - 4), 16);
            for (int i = 0; i < 48 * 48; i++) {
                img.setRGB(i % 48, i / 48, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            body = out.toByteArray();
            type = "image/png";
        } else if (path.startsWith("/page/")) {
            name = name.replace(".html", "");
            body = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>资讯 " + name + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject find(JsonArray tags, String id) {
        for (JsonElement e : tags) {
            JsonObject tag = e.getAsJsonObject();
            JsonObject hit = tag.get("id").getAsString().equals(id) ? tag : tag.has("kids") ? find(tag.getAsJsonArray("kids"), id) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static JsonArray page(JsonArray list, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < list.size() && out.size() < pageSize; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private String base() {
        return "http://127.0.0.1:" + port();
    }

    private JsonArray childTags(JsonObject tag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tag.has("kids") ? tag.getAsJsonArray("kids") : new JsonArray()) {
            JsonObject kid = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("hashid", kid.get("id").getAsString());
            bean.addProperty("name", kid.get("name").getAsString());
            bean.addProperty("url", base() + "/img/" + kid.get("pic").getAsString() + ".png");
            out.add(bean);
        }
        return out;
    }

    /** A leaf's resources: n of them, named from its name and the words, each a day and 37 minutes before the last, from base. */
    private JsonArray resources(JsonObject tag) {
        JsonArray out = new JsonArray();
        JsonArray words = data.getAsJsonArray("words");
        int n = tag.has("kids") ? 0 : (tag.has("n") ? tag : data).get("n").getAsInt();
        Instant newest = Instant.parse(data.get("base").getAsString());
        for (int i = 0; i < n; i++) {
            String id = tag.get("id").getAsString() + "_" + (i + 1);
            JsonObject bean = new JsonObject();
            bean.addProperty("name", tag.get("name").getAsString() + "第" + (i + 1) + "期：" + words.get(i % words.size()).getAsString());
            bean.addProperty("thumbUrl", base() + "/img/" + String.format("%06x", id.hashCode() * 0x9E3779B1 >>> 8) + ".png");
            bean.addProperty("createAt", newest.minus(Duration.ofMinutes(i * (24 * 60 + 37))).toString());
            bean.addProperty("url", base() + "/page/" + id + ".html");
            out.add(bean);
        }
        return out;
    }
}
