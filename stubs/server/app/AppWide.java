// Part of the stand-in for the app's own backend (see AppBackend): the app-wide methods (those of
// the background jobs too). What the operator
// of the service publishes (the start-up config, the offline tile servers, banners, notices,
// releases) is data given to this backend by the start or a test; it knows none of it by itself.
// Driving directions are a plain stand-in for Baidu's route planning: straight legs through
// the points given, in their order.
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class AppWide {
    private final AppBackend backend;
    /** The start-up config (enable_ads, start_up_img, whitelist, ad_platforms...); the VIP levels' ad switches are added from billing. */
    public final JsonObject appConfig = new JsonObject();
    /** The tile servers of the offline map (the Gotele URL list). */
    public final List<String> goteleUrls = new ArrayList<>();
    /** Groups that keep custom marks for a user's teams list them here, for groupteam.custom_mark/getMarkList. */
    public final List<Function<Account, List<?>>> customMarks = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    /** The banners of the instrument page. */
    private final List<Map<String, Object>> apparatusBanners = new ArrayList<>();
    /** The page that sells instruments, which the instrument page opens when it has no banner. */
    public String apparatusPayUrl;
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> releases = new ArrayList<>();
    /** What users sent: reservations {user, count, time} and feedback {user, fields..., files}. */
    private final List<Map<String, Object>> reservations = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** The usage statistics the app uploads, one record a device (uuid) and day: a day sent again replaces the first. */
    private final Map<String, JsonObject> usage = new LinkedHashMap<>();
    private final Map<Integer, Long> online = new HashMap<>();

    AppWide(AppBackend backend) {
        this.backend = backend;
        backend.route("index/getAppConfig", request -> AppBackend.ok(config()));
        backend.route("map_picture_source/getByIp", this::gotele);
        backend.route("groupteam.custom_mark/getMarkList", this::customMarks);
        backend.route("activity.data/getCurrntTimeActivity", request -> AppBackend.ok(banners.isEmpty() ? null : banners.get(banners.size() - 1)));
        backend.route("device.reservation/apply", this::reserve);
        backend.route("device.reservation/getBanner", request -> AppBackend.ok(AppBackend.map("banner", apparatusBanners, "h5url", apparatusPayUrl)));
        backend.route("index/userBehaviorRecord", this::usage);
        backend.route("api_bai_du/driving", this::driving);
        backend.route("upload.upload/uploadFile", this::uploadLog);
        backend.route("upload.upload/appLogCommit", this::feedback);
        backend.route("index/getNoticeList", this::notices);
        backend.route("appconfig.apk/getVersion", this::newestRelease);
        backend.route("groupteam.user/saveOnline", request -> {
            online.put(backend.signedIn(request).user_id, System.currentTimeMillis());
            return AppBackend.ok(null);
        });
        backend.route("map_picture_source/mapToken", this::mapToken);
    }

    private JsonObject config() {
        JsonObject config = appConfig.deepCopy();
        JsonArray vips = new JsonArray();
        for (Map.Entry<Integer, double[]> level : backend.allowances.entrySet()) {
            JsonObject vip = new JsonObject();
            vip.addProperty("id", level.getKey());
            vip.addProperty("vip_name", "VIP" + level.getKey());
            vip.addProperty("enable_ads", 0);
            vips.add(vip);
        }
        config.add("vips", vips);
        return config;
    }

    /** The tile servers of the offline map: status 1 with the list, 0 while none is given. */
    private Object gotele(Request request) throws Refused {
        backend.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", goteleUrls.isEmpty() ? 0 : 1);
        data.put("url", new ArrayList<>(goteleUrls));
        return AppBackend.ok(data);
    }

    /** The custom marks of every team of the user, from the groups that keep them. */
    private Object customMarks(Request request) throws Refused {
        Account me = backend.signedIn(request);
        List<Object> marks = new ArrayList<>();
        for (Function<Account, List<?>> group : customMarks) {
            marks.addAll(group.apply(me));
        }
        return AppBackend.ok(marks);
    }

    /** A reservation of surveying instruments: how many, for the signed-in user. */
    private Object reserve(Request request) throws Refused {
        Account me = backend.signedIn(request);
        long count = request.number("num", 0);
        if (count < 1) {
            throw new Refused(400, "请填写预约数量");
        }
        Map<String, Object> reservation = new LinkedHashMap<>();
        reservation.put("user_id", me.user_id);
        reservation.put("phone", me.phonenumber);
        reservation.put("num", count);
        reservation.put("create_at", AppBackend.now());
        reservations.add(reservation);
        return AppBackend.answer(200, "预约成功，客服将联系" + me.phonenumber, null);
    }

    /** A file sent with feedback (a photo or the zipped logs): answered with its id. */
    private Object uploadLog(Request request) throws Exception {
        Account me = backend.signedIn(request);
        if (!request.files.containsKey("file")) {
            throw new Refused(400, "没有收到文件");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", backend.keepFile(me, "feedback", request.files.get("file")).id);
        return AppBackend.ok(data);
    }

    /** Feedback: the text, the device, and the ids of the photos and log archive uploaded before. */
    private Object feedback(Request request) throws Refused {
        Account me = backend.signedIn(request);
        if (request.text("remark", "").trim().isEmpty()) {
            throw new Refused(400, "请填写反馈内容");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_id", me.user_id);
        for (String field : new String[]{"remark", "os_name", "os_version", "software_version", "devices"}) {
            item.put(field, request.text(field));
        }
        item.put("imgs", backend.paths(me, request.text("imgs")));
        item.put("zip", backend.paths(me, request.text("zip")));
        item.put("create_at", AppBackend.now());
        feedback.add(item);
        return AppBackend.answer(200, "感谢您的反馈", null);
    }

    /** The notices, newest first, a page of num at a time. */
    private Object notices(Request request) {
        List<Map<String, Object>> newestFirst = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            newestFirst.add(notices.get(i));
        }
        long num = request.number("num", newestFirst.size());
        long from = Math.max(0, (request.number("page", 1) - 1) * num);
        return AppBackend.ok(newestFirst.subList((int) Math.min(from, newestFirst.size()), (int) Math.min(from + num, newestFirst.size())));
    }

    /** The newest release above the asking app's version, or none. */
    private Object newestRelease(Request request) {
        Map<String, Object> newest = null;
        for (Map<String, Object> release : releases) {
            if ((Integer) release.get("version") > request.number("version", 0)
                    && (newest == null || (Integer) release.get("version") > (Integer) newest.get("version"))) {
                newest = release;
            }
        }
        return AppBackend.ok(newest);
    }

    /** Keeps a day's usage statistics of a device, for the signed-in user when the call carries a token. */
    private Object usage(Request request) throws Refused {
        Account me = request.text("token", "").isEmpty() ? null : backend.signedIn(request);
        JsonObject record = request.json.deepCopy();
        record.remove("token");
        record.addProperty("user_id", me != null ? me.user_id : 0);
        usage.put(request.text("uuid") + " " + request.text("date"), record);
        return AppBackend.ok(null);
    }

    /**
     * The driving route through origin, waypoints ("|" between them) and destination, each
     * "lat,lng", in that order, in the form of Baidu's answer (status 0, result.routes): one
     * straight step a leg, its path "lng,lat;lng,lat".
     */
    private Object driving(Request request) {
        List<String> given = new ArrayList<>(List.of(request.text("origin", "")));
        if (!request.text("waypoints", "").isEmpty()) {
            given.addAll(List.of(request.text("waypoints").split("\\|")));
        }
        given.add(request.text("destination", ""));
        List<String> lngLats = new ArrayList<>();
        try {
            for (String stop : given) {
                String[] latLng = stop.split(",");
                lngLats.add(Double.parseDouble(latLng[1]) + "," + Double.parseDouble(latLng[0]));
            }
        } catch (RuntimeException badPoint) {
            return AppBackend.map("status", 2, "message", "参数无效");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        for (int leg = 1; leg < lngLats.size(); leg++) {
            steps.add(AppBackend.map("leg_index", leg - 1, "path", lngLats.get(leg - 1) + ";" + lngLats.get(leg)));
        }
        return AppBackend.map("status", 0, "message", "ok", "result", AppBackend.map("routes", List.of(AppBackend.map("steps", steps))));
    }

    /** A token for the map tiles, signed by the app, valid for two hours. */
    private Object mapToken(Request request) throws Refused {
        backend.checkSign(request, false, "nonceStr", "timestamp", "token", "user_id");
        backend.signedIn(request);
        String token = Long.toHexString(backend.random.nextLong()) + Long.toHexString(backend.random.nextLong());
        long expires = System.currentTimeMillis() / 1000 + 2 * 3600;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mapToken", token);
        data.put("expireTime", expires);
        return AppBackend.ok(data);
    }

    /** Publishes a banner on the home page (type 0 a web link); the latest one shows. */
    public void banner(String name, String imageUrl, String webUrl, int type, long closeSeconds) {
        synchronized (backend) {
            banners.add(AppBackend.map("id", banners.size() + 1, "name", name, "img_url", imageUrl, "web_url", webUrl,
                    "type", type, "close_second", closeSeconds));
        }
    }

    /** Publishes a banner of the instrument page: isRoute 1 opens routeUrl, 2 the WeChat mini program routeUrl (the user id added). */
    public void apparatusBanner(String name, String imageUrl, int isRoute, String routeUrl) {
        synchronized (backend) {
            apparatusBanners.add(AppBackend.map("name", name, "url", imageUrl, "is_route", isRoute, "is_route_url", routeUrl));
        }
    }

    /** Publishes a system notice (its page at url). */
    public void notice(String title, String url) {
        synchronized (backend) {
            notices.add(AppBackend.map("notice_id", notices.size() + 1, "notice_title", title, "url", url, "create_time", AppBackend.now()));
        }
    }

    /** Publishes a release of the app (update type 0 may be put off, others are forced). */
    public void release(int version, String versionName, String content, String url, int updateType) {
        synchronized (backend) {
            releases.add(AppBackend.map("version", version, "version_name", versionName, "content", content, "url", url,
                    "update_type", updateType));
        }
    }

    /** What users sent or did, for a test to look at: "reservations" or "feedback". */
    public List<Map<String, Object>> received(String what) {
        synchronized (backend) {
            return new ArrayList<>("feedback".equals(what) ? feedback : reservations);
        }
    }

    /** The usage statistics a device (its uuid) sent for a day (yyyy-MM-dd), or null. */
    public JsonObject usage(String uuid, String date) {
        synchronized (backend) {
            return usage.get(uuid + " " + date);
        }
    }

    /** When the user's last heartbeat came (milliseconds), or null. */
    public Long onlineAt(Account user) {
        synchronized (backend) {
            return online.get(user.user_id);
        }
    }
}
