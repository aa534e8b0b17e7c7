// A stand-in for the app's backend server (not the real backend): it computes each
// answer from the request and the seed data (/seed.json), for tests and local runs.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class BackendServer {
    /** The seed as loaded; tests may change it and the answers follow. */
    public final JSONObject data;
    private final HttpServer server;
    private final Map<String, Map<String, String>> queries = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int displays;
    private int adTurn;
    private static final Object NOT_FOUND = new Object();

    private BackendServer(JSONObject data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    public static BackendServer start(int port) throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found on the class path");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        BackendServer s = new BackendServer(seed, HttpServer.create(new InetSocketAddress("localhost", port), 0));
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Map<String, String> lastQuery(String path) {
        return queries.get(path);
    }

    public synchronized int adDisplays() {
        return displays;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        queries.put(path, q);
        JSONObject body = new JSONObject(true);
        body.put("code", 200);
        body.put("msg", "success");
        int status = 200;
        try {
            Object answer = answer(path, q, body);
            if (answer == NOT_FOUND) {
                status = 404;
                body.put("code", 404);
                body.put("msg", "not found: /" + path);
                answer = null;
            }
            body.put("data", answer);
        } catch (RuntimeException e) {
            status = 500;
            body.put("code", 500);
            body.put("msg", String.valueOf(e));
            body.put("data", null);
        }
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> q, JSONObject body) {
        switch (path) {
            case "shop/page/hotGoods":
                return page(list("goods"), q, list("goods").size());
            case "collect/goodsPage": {
                JSONArray found = new JSONArray();
                for (Object id : list("collect")) {
                    JSONObject g = goodsById(id);
                    if (g != null) found.add(g);
                }
                return page(found, q, list("collect").size());
            }
            case "user/withdraw/goldList":
                return month(list("gold"), q.get("createTime"));
            case "user/withdraw/cashList":
                return month(list("cash"), q.get("createTime"));
            case "sys/user/myFriendEnd": {
                JSONArray out = new JSONArray();
                for (Object f : list("friends")) out.add(pick((JSONObject) f,
                        "headImage", "userName", "telPhone", "allCashStr", "alreadyCashStr", "state"));
                return out;
            }
            case "sys/user/myIncomeNew": {
                if (data.getIntValue("signedInUserId") == 0) return null; // signed out: no income
                BigDecimal all = BigDecimal.ZERO;
                BigDecimal income = BigDecimal.ZERO;
                for (Object o : list("friends")) {
                    JSONObject f = (JSONObject) o;
                    BigDecimal a = money(f.getString("allCashStr"));
                    all = all.add(a);
                    income = income.add(a.subtract(money(f.getString("alreadyCashStr"))));
                }
                JSONObject out = new JSONObject(true);
                out.put("allIncome", all.setScale(2).toPlainString());
                out.put("income", income.setScale(2).toPlainString());
                out.put("inviteeNum", list("friends").size());
                return out;
            }
            case "sys/user/historyNumber":
                return list("history").size();
            case "order/orderinfo/state": {
                String[] names = {"unpaid", "unshipped", "unreceived", "unrated", "refund"};
                JSONObject out = new JSONObject(true);
                for (String n : names) out.put(n, 0);
                for (Object o : list("orders")) {
                    int state = ((JSONObject) o).getIntValue("state");
                    if (state >= 1 && state <= 5) out.put(names[state - 1], out.getIntValue(names[state - 1]) + 1);
                }
                return out;
            }
            case "sys/agreement/infoThree": {
                JSONObject out = new JSONObject(true);
                out.put("servicePhone", data.getString("servicePhone"));
                return out;
            }
            case "sys/user/info": {
                String id = q.get("userId");
                if (id == null || id.isEmpty()) id = data.getString("signedInUserId");
                for (Object u : list("users")) {
                    if (Objects.equals(id, ((JSONObject) u).getString("id"))) return pick((JSONObject) u,
                            "id", "telPhone", "userName", "signature", "headImage");
                }
                return null;
            }
            case "sys/version/getNoAll": {
                JSONObject best = null;
                for (Object o : list("versions")) {
                    JSONObject v = (JSONObject) o;
                    if (Objects.equals(q.get("type"), v.getString("type"))
                            && (best == null || code(v) > code(best))) best = v;
                }
                return best;
            }
            case "user/advert/password":
                body.put("msg", "您的观看口令：" + String.format("%06d", random.nextInt(1_000_000)));
                return null;
            case "sys/browse/advertOrder": {
                JSONArray platforms = list("adPlatforms");
                return platforms.isEmpty() ? null : platforms.get(adTurn++ % platforms.size());
            }
            case "user/advert/addCount":
                return ++displays;
            default:
                return NOT_FOUND;
        }
    }

    private JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private JSONObject goodsById(Object id) {
        for (Object g : list("goods")) {
            if (Objects.equals(String.valueOf(id), ((JSONObject) g).getString("id"))) return (JSONObject) g;
        }
        return null;
    }

    /** Items (page-1)*size up to page*size of the goods, with the given total. */
    private static JSONObject page(JSONArray goods, Map<String, String> q, int total) {
        int page = Math.max(1, intParam(q.get("page"), 1));
        int size = Math.max(1, intParam(q.get("size"), 10));
        JSONArray out = new JSONArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(goods.size(), from + size); i++) {
            out.add(pick(goods.getJSONObject((int) i), "id", "name", "image", "afterPrice"));
        }
        JSONObject result = new JSONObject(true);
        result.put("list", out);
        result.put("totalRecords", total);
        return result;
    }

    /** The rows whose createTime falls in the month "yyyyMM"; empty for a bad month. */
    private static JSONArray month(JSONArray rows, String yyyyMM) {
        JSONArray out = new JSONArray();
        if (yyyyMM == null || !yyyyMM.matches("\\d{4}(0[1-9]|1[0-2])")) return out;
        String prefix = yyyyMM.substring(0, 4) + "-" + yyyyMM.substring(4) + "-";
        for (Object o : rows) {
            JSONObject row = dated((JSONObject) o);
            if (row.getString("createTime").startsWith(prefix)) out.add(pick(row, "content", "createTime", "money"));
        }
        return out;
    }

    /** Gives a seed row {monthsAgo, day} its createTime, relative to today, if it has none. */
    private static JSONObject dated(JSONObject row) {
        if (row.getString("createTime") == null) {
            YearMonth ym = YearMonth.now().minusMonths(row.getIntValue("monthsAgo"));
            LocalDate day = ym.atDay(Math.min(Math.max(1, row.getIntValue("day")), ym.lengthOfMonth()));
            row.put("createTime", day + " 10:30:00");
        }
        return row;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) out.put(k, from.get(k));
        return out;
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static long code(JSONObject version) {
        try {
            return Long.parseLong(version.getString("versionCode").trim());
        } catch (RuntimeException e) {
            return Long.MIN_VALUE;
        }
    }

    private static int intParam(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
