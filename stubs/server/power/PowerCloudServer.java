// Stand-in for the industry modules' power-cloud servers: the ProPowerServer and ProBaseServer
// methods of com.lib.highvoltage, com.lib.railway, com.lib.gas and com.lib.communication (each
// module's net/ folder), on the shared HTTP part server.HttpStub. Written from the modules' calls:
// it keeps in memory, per signed-in user, what the modules save (power devices and lines, low
// voltage customers, telecom and gas devices and lines, files and images), answers them by time,
// by line and by search, deletes them in batches, and keeps the edit log of the power-system
// edition. The calls carry the token of the app's account, which the app's backend issued (see
// acceptTokensOf); the plain stand-in of the modules' own sign-in issues tokens too.
package server.power;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.HttpStub;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class PowerCloudServer {
    private static final String APP = "service_api/app/";
    private static final String COMM = APP + "communication/";
    /** Power device types (the point types of com.lib.highvoltage): path, body key, list key. */
    private static final Object[][] POWER = {
            {1, "changer", "changer", "changerList"},
            {3, "pole", "pole", "poleList"},
            {4, "distributor", "distributor", "distributorList"},
            {5, "ring/distributor", "ringDistributor", "ringDistributorList"},
            {6, "switcher", "switcher", "switcherList"},
            {7, "break/point", "breakPoint", "breakPointList"},
            {8, "box", "box", "boxList"},
            {9, "wall/bracket", "wallBracket", "wallBracketList"},
            {10, "high/customer", "highCustomer", "highCustomerList"},
            {11, "high/customer/station", "highCustomerStation", "highCustomerStationList"},
    };
    /** Telecom device types 1 to 12 (the point types of com.lib.communication), by path. */
    private static final String[] COMM_DEVICES = {"engine_room", "light_delivery_box", "fiber_distribution_box", "pole",
            "optical_cable_splice_box", "base_station", "cover", "warn_sign", "stake", "other", "customer", "break_point"};

    private final HttpStub http = new HttpStub("power-cloud");
    private final CloudStore store = new CloudStore();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> accounts = new ConcurrentHashMap<>();
    /** The app's backend: the account id a token was issued to, or null. */
    private volatile Function<String, ? extends Number> appTokens = token -> null;
    /** Files by md5: the path they are served on. */
    private final Map<String, String> files = new ConcurrentHashMap<>();

    public PowerCloudServer() {
        http.route("service_api/user/login", this::login);
        http.route("service_api/platform/user/login", this::login);
        for (Object[] kind : POWER) {
            int type = (Integer) kind[0];
            String path = (String) kind[1];
            String key = (String) kind[2];
            String list = (String) kind[3];
            http.route(APP + "save/" + path, signed((r, user) -> body(r, key) == null ? answer(400, "缺少" + key)
                    : ok(key, store.save(user, "power/" + type, body(r, key), type))));
            http.route(APP + "get/time/" + path, signed((r, user) -> since(user, "power/" + type, r, list)));
            http.route(APP + "get/" + path, signed((r, user) -> ok(list, store.since(user, "power/" + type, 0, 0))));
        }
        http.route(APP + "save/line", signed(this::savePowerLine));
        http.route(APP + "get/line", signed((r, user) -> ok("lineList", store.since(user, "power/line", 0, 0))));
        http.route(APP + "get/time/line", signed((r, user) -> since(user, "power/line", r, "lineList")));
        http.route(APP + "get/time/line/count", signed((r, user) -> count(user, "power/line", r)));
        http.route(APP + "save/low/user", signed(this::saveLowUser));
        http.route(APP + "get/customer", signed((r, user) -> ok("customerList", store.since(user, "power/customer", 0, 0))));
        http.route(APP + "get/time/customer", signed((r, user) -> since(user, "power/customer", r, "customerList")));
        http.route(APP + "get/time/customer/count", signed((r, user) -> count(user, "power/customer", r)));
        http.route(APP + "save/customize/image", signed((r, user) ->
                attach(user, "power/" + r.number("type", 0), r, "imageList", "data")));
        http.route(APP + "power/batch/del/by/type/and/id/list", signed((r, user) -> delete(user, "power/", r, false)));
        http.route(APP + "power/batch/del/by/type/and/line/id/list", signed((r, user) -> delete(user, "power/", r, true)));
        http.route(APP + "search", signed(this::search));
        http.route(APP + "get/log", signed((r, user) -> ok("data", store.log(user))));
        http.route(APP + "get/log/detail", signed(this::logDetail));
        http.route(APP + "del/log/data", signed(this::deleteLog));
        http.route(APP + "upload/file", signed((r, user) -> upload(r, "uri")));
        http.route(APP + "upload/app/file/log", signed((r, user) -> upload(r, "uri")));
        http.route(APP + "check/file", signed((r, user) -> check(r, r.text("md5"), "uri")));
        // railway asks with the md5 in the path: service_api/app/check/file/{md5}
        http.route(APP + "check/file/*", signed((r, user) -> check(r, r.path.substring(r.path.lastIndexOf('/') + 1), "uri")));

        for (int i = 0; i < COMM_DEVICES.length; i++) {
            String kind = "comm/" + (i + 1);
            http.route(COMM + COMM_DEVICES[i] + "/save", signed((r, user) -> body(r, "data") == null ? answer(400, "缺少设备")
                    : ok("data", store.save(user, kind, body(r, "data"), 0))));
            http.route(COMM + COMM_DEVICES[i] + "/by/time/or/lineid/list", signed((r, user) ->
                    ok("data", store.since(user, kind, r.number("timestamp", 0), r.number("line_id", 0)))));
        }
        http.route(COMM + "save/line", signed(this::saveCommLine));
        http.route(COMM + "line/by/time/or/lineid/list", signed((r, user) ->
                ok("data", store.since(user, "comm/line", r.number("timestamp", 0), r.number("line_id", 0)))));
        http.route(COMM + "save/desc", signed((r, user) -> attach(user, "comm/" + r.number("type", 0), r, "desc", "descList")));
        http.route(COMM + "save/image/to/device", signed((r, user) -> attach(user, "comm/" + r.number("type", 0), r, "images", "imageList")));
        http.route(COMM + "batch/del/by/type/and/id/list", signed((r, user) -> delete(user, "comm/", r, false)));
        http.route(COMM + "batch/del/by/type/and/line/id/list", signed((r, user) -> delete(user, "comm/", r, true)));
        http.route(COMM + "upload/file", signed((r, user) -> upload(r, "url")));
        http.route(COMM + "check/file", signed((r, user) -> check(r, r.text("md5"), "url")));
    }

    /** Starts on a free loopback port; returns the base URL the modules' hosts are pointed at. */
    public String start() throws IOException {
        return http.start();
    }

    /** Takes the tokens the app's backend issued too, each as its account's: lookup gives the account id of a token, or null. */
    public void acceptTokensOf(Function<String, ? extends Number> lookup) {
        appTokens = lookup;
    }

    /** Forgets every account, token, record and file. */
    public void clear() {
        tokens.clear();
        accounts.clear();
        files.clear();
        store.clear();
    }

    private interface SignedHandler {
        Object handle(HttpStub.Request request, long user) throws Exception;
    }

    /** Runs the handler for the user whose token the call carries (Authorization header or body), else refuses it. */
    private HttpStub.Handler signed(SignedHandler handler) {
        return request -> {
            String header = request.header("Authorization");
            Long user = header == null ? null : user(header.replaceFirst("^Bearer ", ""));
            if (user == null) {
                user = user(request.text("token", ""));
            }
            if (user == null) {
                http.log("refused, not signed in: " + request.path);
                return answer(401, "登录已失效，请重新登录");
            }
            return handler.handle(request, user);
        };
    }

    /** The user of a token this server or the app's backend issued; null for any other. */
    private Long user(String token) {
        Number user = tokens.containsKey(token) ? tokens.get(token) : appTokens.apply(token);
        return user == null ? null : user.longValue();
    }

    private Object login(HttpStub.Request request) {
        String account = request.text("username", request.text("phone", request.text("account", "")));
        if (account.isEmpty() || request.text("password", "").isEmpty()) {
            return answer(400, "请输入账号和密码");
        }
        long user = accounts.computeIfAbsent(account, name -> (long) accounts.size() + 1);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject answer = answer(200, "登录成功");
        answer.addProperty("token", token);
        answer.addProperty("user_id", user);
        return answer;
    }

    /**
     * A line as a save sends it, its wire's length and type read under the names the module's save sends and kept under
     * the names its list calls read.
     */
    private static JsonObject line(HttpStub.Request r, String sentLengthName, String sentTypeName,
                                   String wireLengthName, String wireTypeName) {
        JsonObject line = new JsonObject();
        line.addProperty("id", 0);
        line.addProperty("type", (int) r.number("type", 0));
        line.addProperty("name", r.text("name"));
        line.addProperty("number", r.text("number"));
        line.addProperty("desc", r.text("desc"));
        line.addProperty(wireLengthName, (int) r.number(sentLengthName, 0));
        line.addProperty(wireTypeName, r.text(sentTypeName));
        line.addProperty("timestamp", 0);
        return line;
    }

    private Object savePowerLine(HttpStub.Request r, long user) {
        JsonObject line = line(r, "wireLength", "wireType", "wire_length", "wire_type");
        line.addProperty("line_number", r.text("lineNumber"));
        line.addProperty("voltage", (int) r.number("voltage", 0));
        JsonObject saved = store.saveByNumber(user, "power/line", line, "number");
        JsonObject answer = new JsonObject();
        for (String[] names : new String[][]{{"id", "id"}, {"number", "number"}, {"lineNumber", "line_number"}, {"name", "name"},
                {"wireType", "wire_type"}, {"type", "type"}, {"wireLength", "wire_length"}, {"voltage", "voltage"},
                {"desc", "desc"}, {"timestamp", "timestamp"}}) {
            answer.add(names[0], saved.get(names[1]));
        }
        return ok("line", answer);
    }

    private Object saveLowUser(HttpStub.Request r, long user) {
        JsonObject customer = new JsonObject();
        customer.addProperty("id", 0);
        customer.addProperty("name", r.text("name"));
        customer.addProperty("customer_number", r.text("customerNumber"));
        customer.addProperty("meter_number", r.text("meterNumber"));
        customer.addProperty("address", r.text("address"));
        customer.addProperty("mobile", r.text("mobile"));
        customer.addProperty("timestamp", 0);
        store.saveByNumber(user, "power/customer", customer, "customer_number");
        return answer(200, "保存成功");
    }

    private Object saveCommLine(HttpStub.Request r, long user) {
        // The telecom module sends and reads its line's width and colour as wire_length and wire_color.
        return ok("data", store.saveByNumber(user, "comm/line",
                line(r, "wire_length", "wire_color", "wire_length", "wire_color"), "number"));
    }

    /** A list call's answer: what changed after the request's timestamp (on its line, if it names one), and what went. */
    private JsonObject since(long user, String kind, HttpStub.Request r, String listKey) {
        long timestamp = r.number("timestamp", 0);
        JsonObject answer = ok(listKey, store.since(user, kind, timestamp, r.number("line_id", 0)));
        answer.add("deleteIds", store.deletedSince(user, kind, timestamp));
        return answer;
    }

    private JsonObject count(long user, String kind, HttpStub.Request r) {
        JsonObject answer = answer(200, "成功");
        answer.addProperty("total", store.since(user, kind, r.number("timestamp", 0), r.number("line_id", 0)).size());
        return answer;
    }

    /** Sets a device's pictures or remarks (field) from the request's list (listKey). */
    private Object attach(long user, String kind, HttpStub.Request r, String field, String listKey) {
        JsonElement list = r.json.get(listKey);
        if (!store.set(user, kind, r.number("id", 0), field, list == null ? new JsonArray() : list)) {
            return answer(404, "设备不存在");
        }
        return answer(200, "保存成功");
    }

    /** Deletes the devices of delList by type and id, or the lines of delList with everything on them. */
    private Object delete(long user, String prefix, HttpStub.Request r, boolean lines) {
        int removed = 0;
        JsonElement list = r.json.get("delList");
        for (JsonElement item : list == null ? new JsonArray() : list.getAsJsonArray()) {
            long id = item.getAsJsonObject().get("id").getAsLong();
            removed += lines ? store.deleteLine(user, prefix, id)
                    : store.delete(user, prefix + item.getAsJsonObject().get("type").getAsInt(), id);
        }
        return removed == 0 ? answer(404, "没有找到要删除的数据") : answer(200, "删除成功");
    }

    /** Finds devices whose name or number holds the text; 21 and 22 find boxes by meter and customer number. */
    private Object search(HttpStub.Request r, long user) {
        String text = r.text("search", "");
        int type = (int) r.number("type", 0);
        JsonObject answer = answer(200, "成功");
        answer.add("changerList", type == 0 || type == 1 ? store.search(user, "power/1", text) : new JsonArray());
        answer.add("poleList", type == 0 || type == 3 ? store.search(user, "power/3", text) : new JsonArray());
        answer.add("boxList", type == 0 || type == 8 ? store.search(user, "power/8", text)
                : type == 21 || type == 22 ? store.searchBoxItems(user, text, type == 22) : new JsonArray());
        answer.add("highCustomerList", type == 0 || type == 10 ? store.search(user, "power/10", text) : new JsonArray());
        answer.add("highCustomerStationList", type == 0 || type == 10 ? store.search(user, "power/11", text) : new JsonArray());
        answer.add("companyList", new JsonArray());
        return answer;
    }

    private Object logDetail(HttpStub.Request r, long user) {
        JsonObject record = store.logRecord(user, r.number("id", 0));
        return record == null ? answer(404, "任务不存在") : ok("data", record);
    }

    private Object deleteLog(HttpStub.Request r, long user) {
        int removed = 0;
        JsonElement list = r.json.get("data");
        for (JsonElement item : list == null ? new JsonArray() : list.getAsJsonArray()) {
            removed += store.deleteLog(user, item.getAsJsonObject().get("log_id").getAsLong());
        }
        return removed == 0 ? answer(404, "任务不存在") : answer(200, "删除成功");
    }

    /** Keeps the uploaded file under its md5 and answers the URL it is served on (uriKey: uri or url, as the module reads). */
    private Object upload(HttpStub.Request r, String uriKey) throws Exception {
        HttpStub.Upload upload = r.files.get("file");
        byte[] data = upload != null ? upload.data : r.parts.get("file");
        String name = upload != null ? upload.name : r.text("filename", "");
        if (data == null) {
            return answer(400, "没有文件");
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        String path = "files/" + md5 + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        http.serve(path, data);
        files.put(md5, path);
        JsonObject answer = answer(200, "上传成功");
        answer.addProperty(uriKey, "http://" + r.host + "/" + path);
        return answer;
    }

    /** Answers the URL of the file with this md5, or "" when the server has none. */
    private Object check(HttpStub.Request r, String md5, String uriKey) {
        JsonObject answer = answer(200, "成功");
        String path = md5 == null ? null : files.get(md5.toLowerCase());
        answer.addProperty(uriKey, path == null ? "" : "http://" + r.host + "/" + path);
        return answer;
    }

    // ---------------------------------------------------------------------------------------

    /** The record a save sends under key; null when there is none. */
    private static JsonObject body(HttpStub.Request r, String key) {
        JsonElement body = r.json.get(key);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = answer(200, "成功");
        answer.add(key, value);
        return answer;
    }
}
