/*
 * Stand-in for the company's backend (https://app.portal.example/app.php?s=/Module/action), which
 * can't be had here. A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1,
 * that answers the app's routes from data.json (at the root of the test class path) and keeps what
 * the app sends in memory. The app reaches it through the system property api.url = getBaseUrl().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request to /app.php has its query and then its POST body read into one flat map, where a
 * later value for the same key replaces an earlier one. The route is taken from the s parameter
 * with any leading slash removed. The reply is always sent with HTTP 200 and wrapped as status,
 * info and data, so an error shows only in that status field. Adds are kept in the public lists
 * and maps, where a caller can read them back.
 */
public class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final String[] DIAMOND_KEYS =
            {"uid", "camera", "photograph", "fleet", "host", "makeup", "weddingdress", "menswear"};

    /** feedback/add: uid, content. */
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** Appointment/add: shop_id, name, phone. */
    public final List<Map<String, String>> appointments = Collections.synchronizedList(new ArrayList<>());
    /** Upload/add, one entry per file: id, img (the file name), size (in bytes). */
    public final List<Map<String, String>> uploads = Collections.synchronizedList(new ArrayList<>());
    /** DiamondData/add, the last fields stored per uid. */
    public final Map<String, Map<String, String>> diamondData = new ConcurrentHashMap<>();

    private final JSONObject data;
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app.php", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/app.php";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        // {file name, size} of each file part named "img"
        List<String[]> files = new ArrayList<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, params, files);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        String route = params.getOrDefault("s", "");
        if (route.startsWith("/")) {
            route = route.substring(1);
        }
        byte[] bytes = JSON.toJSONString(reply(route, params, files)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject reply(String route, Map<String, String> params, List<String[]> files) {
        String uid = params.get("uid");
        switch (route) {
            case "index/newsIndex":
                return ok(newsIndex(page(params)));
            case "index/index":
                return ok(pageOf("newsList", newsOfType(params.get("type")), page(params)));
            case "index/caseList":
                return ok(pageOf("list", data.getJSONArray("cases"), page(params)));
            case "index/shopList":
                return ok(pageOf("list", data.getJSONArray("shops"), page(params)));
            case "User/login":
                for (Object item : data.getJSONArray("users")) {
                    JSONObject user = (JSONObject) item;
                    if (user.getString("phone").equals(params.get("phone"))
                            && user.getString("password").equals(params.get("password"))) {
                        return ok(pick(user, "id", "name"));
                    }
                }
                return error(400, "手机号或密码错误");
            case "User/getInfo":
                for (Object item : data.getJSONArray("users")) {
                    JSONObject user = (JSONObject) item;
                    if (user.getString("id").equals(uid)) {
                        Map<String, String> info = pick(user, "id", "is_design", "is_plan", "hotel", "desk", "date");
                        info.put("id", user.getString("project_id"));
                        return ok(info);
                    }
                }
                return error(400, "用户不存在");
            case "Progress/getList":
                JSONArray steps = uid == null ? null : data.getJSONObject("progress").getJSONArray(uid);
                return ok(steps == null ? new JSONArray() : steps);
            case "Staff/getList":
                return ok(data.getJSONArray("staff"));
            case "DiamondData/get":
                Map<String, String> stored = uid == null ? null : diamondData.get(uid);
                return ok(stored == null ? "" : stored);
            case "DiamondData/add":
                Map<String, String> fields = pick(params, DIAMOND_KEYS);
                diamondData.put(fields.get("uid"), fields);
                return ok("");
            case "feedback/add":
                if (isBlank(params.get("content"))) {
                    return error(400, "反馈内容不能为空");
                }
                feedbacks.add(pick(params, "uid", "content"));
                return ok("");
            case "Appointment/add":
                if (isBlank(params.get("name"))) {
                    return error(400, "请输入姓名");
                }
                appointments.add(pick(params, "shop_id", "name", "phone"));
                return ok("");
            case "Upload/add":
                if (files.isEmpty()) {
                    return error(400, "请选择图片");
                }
                for (String[] file : files) {
                    Map<String, String> upload = pick(params, "id");
                    upload.put("img", file[0]);
                    upload.put("size", file[1]);
                    uploads.add(upload);
                }
                return ok("");
            default:
                return error(404, "接口不存在: " + route);
        }
    }

    /** Type-1 news of the page; page 1 also has the banners and the two rows holding the nested lists. */
    private JSONObject newsIndex(int page) {
        JSONObject result = new JSONObject(true);
        JSONObject newsPage = pageOf("newsList", newsOfType("1"), page);
        if (page == 1) {
            result.put("bannerList", data.getJSONArray("banners"));
            newsPage.getJSONArray("newsList").add(0, headerRow("企业文化", "4"));
            newsPage.getJSONArray("newsList").add(1, headerRow("案例展示", "6"));
        }
        result.put("newsList", newsPage.get("newsList"));
        result.put("qiyewenhua", pageOf("list", newsOfType("3"), 1).get("list"));
        result.put("anlizhanshi", pageOf("list", newsOfType("5"), 1).get("list"));
        result.put("is_final", newsPage.get("is_final"));
        return result;
    }

    private static JSONObject headerRow(String title, String type) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "title", "sub_title", "description", "cover", "url"}) {
            row.put(key, "");
        }
        row.put("title", title);
        row.put("ob_type", 0);
        row.put("type", type);
        return row;
    }

    private JSONArray newsOfType(String type) {
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("news")) {
            if (((JSONObject) item).getString("type").equals(type)) {
                list.add(item);
            }
        }
        return list;
    }

    /** The given page (from 1) of ten under key, with is_final 1 on the last page or past it. */
    private static JSONObject pageOf(String key, JSONArray all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        JSONObject result = new JSONObject(true);
        result.put(key, new JSONArray(new ArrayList<>(all.subList(from, to))));
        result.put("is_final", to >= all.size() ? 1 : 0);
        return result;
    }

    private static int page(Map<String, String> params) {
        String page = params.get("page");
        return isBlank(page) ? 1 : Integer.parseInt(page);
    }

    private static JSONObject ok(Object data) {
        return envelope(200, "", data);
    }

    private static JSONObject error(int status, String info) {
        return envelope(status, info, "");
    }

    private static JSONObject envelope(int status, String info, Object data) {
        JSONObject result = new JSONObject(true);
        result.put("status", status);
        result.put("info", info);
        result.put("data", data);
        return result;
    }

    /** The given keys of source as strings, absent ones as "". */
    private static Map<String, String> pick(Map<String, ?> source, String... keys) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String key : keys) {
            Object value = source.get(key);
            result.put(key, value == null ? "" : value.toString());
        }
        return result;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Fields go to params; files named "img" to files as {file name, size}. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, List<String[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so lengths below are byte counts
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                // the preamble and the closing "--"
                continue;
            }
            String headers = part.substring(0, headerEnd);
            // the part ends with the CRLF that comes before the next boundary
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                params.put(name, utf8(content));
            } else if ("img".equals(name)) {
                files.add(new String[]{utf8(fileName), String.valueOf(content.length())});
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
