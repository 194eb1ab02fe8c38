/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the app's api/*.php and upload.html requests from stubs/data/stub-server.json, computing
 * each answer from the request, and serves plain placeholder PNGs for every image url.
 */
package com.zk.dan.zazhimi.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StubServer {

    /** The data every answer is computed from; a test may change it. */
    public final JSONObject data;
    /** Each api request as its path and sorted form, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** How long each answer waits, as on a slow network; a test may change it. */
    public volatile long delayMillis;
    private final HttpServer server;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // Answers on threads of their own, so that a slow one does not hold up the others.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on a free port. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.endsWith(".png")) {
            body = placeholder(path);
            type = "image/png";
        } else if (path.endsWith(".apk")) {
            body = new byte[1024];
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/page/")) {
            body = ("<html><body><img src=\"" + url() + "img" + path.substring(5) + ".png\"></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            requests.add(path + " " + new TreeMap<>(form));
            JSONObject answer;
            try {
                answer = answer(path, form);
            } catch (NumberFormatException e) {
                answer = error("参数错误");
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> form) throws IOException {
        switch (path) {
            case "/api/index.php": {
                int page = Integer.parseInt(form.get("p"));
                int size = Integer.parseInt(form.get("s"));
                if (page == 0) {
                    return ok("focus", page(magazines(m -> m.getBooleanValue("focus")), 1, size,
                            "magId", "magName", "magDate", "magPic", "thumbPic"));
                }
                return ok("new", page(magazines(m -> true), page, size, "magId", "magName", "magDate", "magCover"));
            }
            case "/api/cate.php": {
                JSONArray categories = new JSONArray();
                for (Object each : data.getJSONArray("categories")) {
                    JSONObject category = (JSONObject) ((JSONObject) each).clone();
                    category.put("cateCover", url() + "cover/c" + category.getString("cateId") + ".png");
                    categories.add(category);
                }
                return ok("data", categories);
            }
            case "/api/lists.php": {
                String cateId = form.get("c");
                String brand = form.get("m");
                if (select(data.getJSONArray("categories"), c -> c.getString("cateId").equals(cateId)).isEmpty()) {
                    return error("分类不存在");
                }
                JSONArray brands = select(data.getJSONArray("brands"), b -> b.getString("cateId").equals(cateId), "magId", "magName");
                JSONObject answer = ok("magazine", page(magazines(m -> m.getString("cateId").equals(cateId)
                                && (brand == null || m.getString("brand").equals(brand))),
                        Integer.parseInt(form.get("p")), Integer.parseInt(form.get("s")), "magId", "magName", "magCover"));
                answer.put("brand", brands);
                return answer;
            }
            case "/api/recommend.php": {
                String letter = form.get("l");
                return ok("magazine", page(magazines(m -> m.getString("letter").equalsIgnoreCase(letter)),
                        Integer.parseInt(form.get("p")), Integer.parseInt(form.get("s")), "magId", "magName"));
            }
            case "/api/search.php": {
                // The app sends the keyword already percent-encoded as GB2312, inside the form.
                String keyword = URLDecoder.decode(form.getOrDefault("k", ""), "GB2312").trim();
                JSONArray found = select(magazines(m -> true), m -> !keyword.isEmpty() && m.getString("magName").contains(keyword),
                        "magId", "magName", "magDate", "pubdate");
                return found.isEmpty() ? error("没有找到相关杂志") : ok("magazine", found);
            }
            case "/api/show.php": {
                JSONArray match = magazines(m -> m.getString("magId").equals(form.get("a")));
                if (match.isEmpty()) {
                    return error("杂志不存在");
                }
                JSONObject magazine = match.getJSONObject(0);
                JSONArray pages = new JSONArray();
                for (int i = 1; i <= magazine.getIntValue("pages"); i++) {
                    JSONObject page = new JSONObject();
                    String id = magazine.getString("magId") + "/" + i;
                    page.put("magName", magazine.getString("magName"));
                    page.put("magPic", url() + "img/" + id + ".png");
                    page.put("pageThumbUrl", url() + "thumb/" + id + ".png");
                    page.put("pageUrl", url() + "page/" + id);
                    pages.add(page);
                }
                return ok("content", pages);
            }
            case "/upload.html": {
                JSONObject update = (JSONObject) data.getJSONObject("update").clone();
                update.put("url", url() + update.getString("url"));
                return ok("data", update);
            }
            default:
                return null;
        }
    }

    /** The magazines, newest first, with their image urls. */
    private JSONArray magazines(Predicate<JSONObject> filter) {
        JSONArray result = new JSONArray();
        for (Object each : data.getJSONArray("magazines")) {
            JSONObject magazine = (JSONObject) ((JSONObject) each).clone();
            if (filter.test(magazine)) {
                String cover = url() + "cover/" + magazine.getString("magId") + ".png";
                magazine.put("magCover", cover);
                magazine.put("magPic", cover);
                magazine.put("thumbPic", cover);
                magazine.put("pubdate", magazine.getString("magDate"));
                result.add(magazine);
            }
        }
        return result;
    }

    /** Page {@code page} (1-based) of {@code size} items, each with the given keys only. */
    private static JSONArray page(JSONArray all, int page, int size, String... keys) {
        List<Object> part = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            part.add(all.get(i));
        }
        return select(new JSONArray(part), m -> true, keys);
    }

    private static JSONArray select(JSONArray items, Predicate<JSONObject> filter, String... keys) {
        JSONArray result = new JSONArray();
        for (Object each : items) {
            JSONObject item = (JSONObject) each;
            if (filter.test(item)) {
                JSONObject picked = new JSONObject(true);
                for (String key : keys) {
                    picked.put(key, item.get(key));
                }
                result.add(picked);
            }
        }
        return result;
    }

    private static JSONObject ok(String key, Object value) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "200");
        answer.put(key, value);
        return answer;
    }

    private static JSONObject error(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "2");
        answer.put("error", message);
        return answer;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** A solid rectangle whose colour comes from the image's path. */
    private static byte[] placeholder(String path) throws IOException {
        boolean thumb = path.startsWith("/thumb/");
        BufferedImage image = new BufferedImage(thumb ? 60 : 300, thumb ? 80 : 400, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
