// Part of the stand-in for the app's own backend (see AppBackend): the personal cloud (and its
// folder icons). Each signed-in user has folders, sites, lines and areas (with
// their points) and the photos uploaded with them; they are saved, listed, searched, moved,
// copied, edited and deleted by their uuids, as the app sends them, each change stamped with its
// time (update_time) and each deletion kept with its time, for the cloud map's changes since a
// time. Saving needs room in the cloud allowance of the user's VIP level.
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class Cloud {
    /** The fields of a request that are the caller's and not the item's. */
    private static final String[] NOT_STORED = {"user_id", "token", "versionName", "is_move", "device_code"};

    /** What one user keeps in the cloud, each item by its uuid, in the order it came. */
    static class Store {
        final Map<String, JsonObject> folders = new LinkedHashMap<>();
        final Map<String, JsonObject> points = new LinkedHashMap<>();
        final Map<String, JsonObject> lines = new LinkedHashMap<>();
        final Map<String, JsonObject> areas = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> linePoints = new HashMap<>();
        final Map<String, List<JsonObject>> areaPoints = new HashMap<>();
        /** The uuids of the items deleted, with the time of deletion. */
        final Map<String, String> deleted = new LinkedHashMap<>();

        /** The map that holds items of a kind: folder, point, line or area. */
        Map<String, JsonObject> of(String kind) {
            switch (kind) {
                case "folder":
                    return folders;
                case "point":
                    return points;
                case "line":
                    return lines;
                default:
                    return areas;
            }
        }
    }

    private final AppBackend backend;
    private final Map<Integer, Store> stores = new HashMap<>();
    /** The users' own marker icons; an icon's id is the marker style that points take to show it. */
    private final List<Map<String, Object>> icons = new ArrayList<>();
    private long lastId;

    Cloud(AppBackend backend) {
        this.backend = backend;
        backend.stores.add(this::count);
        backend.route("index/getFolder", request -> AppBackend.ok(page(folders(request), request, "num")));
        backend.route("index/addFolder", request -> saveFolder(request, true));
        backend.route("index/saveFolder", request -> saveFolder(request, false));
        backend.route("index/changeFolder", request -> saveFolder(request, false));
        backend.route("cloudstorage.plot.folder/changeFolder", request -> change(request, "folder", "parentId"));
        backend.route("index/delFolder", request -> delete(request, "folder"));
        backend.route("index/savePoint", request -> save(request, "point"));
        backend.route("cloudstorage.plot.point/changePoint", request -> change(request, "point", "folder_id"));
        backend.route("index/delPoint", request -> delete(request, "point"));
        backend.route("index/saveLine", request -> save(request, "line"));
        backend.route("index/saveLinePoints", request -> savePoints(request, "line_id", store(request).lines, store(request).linePoints));
        backend.route("index/getLinePoint", this::linePoints);
        backend.route("cloudstorage.plot.line/changeLine", request -> change(request, "line", "folder_id"));
        backend.route("index/delLine", request -> delete(request, "line"));
        backend.route("index/saveArea", request -> save(request, "area"));
        backend.route("index/saveAreaPoints", request -> savePoints(request, "area_id", store(request).areas, store(request).areaPoints));
        backend.route("index/getAreaPoint", request -> AppBackend.ok(store(request).areaPoints.getOrDefault(request.text("area_id"), new ArrayList<>())));
        backend.route("cloudstorage.plot.area/changeArea", request -> change(request, "area", "folder_id"));
        backend.route("index/delArea", request -> delete(request, "area"));
        backend.route("index/ossFileUpload", request -> {
            roomFor(backend.signedIn(request), 0, 1, request.files.containsKey("file") ? request.files.get("file").data.length : 0);
            return backend.upload("cloud", false).answer(request);
        });
        backend.route("index/getFileIdByUrl", backend::fileIdByUrl);
        backend.route("marker_icons.index/upload", backend.upload("icons", true));
        backend.route("marker_icons.index/saveData", this::saveIcon);
        backend.route("marker_icons.index/getUserIcons", request -> AppBackend.ok(iconsOf(backend.signedIn(request))));
        backend.route("cloudstorage.data/getDataList", request -> {
            String folder = request.text("folder_id", "0");
            return listed(request, (kind, item) -> folder.equals(parentOf(kind, item)));
        });
        backend.route("cloudstorage.data/getDataListByFind", request -> {
            String text = request.text("find", "");
            return listed(request, (kind, item) -> item.has("name") && item.get("name").getAsString().contains(text));
        });
        backend.route("cloudstorage.data/getDataListByTime", this::changedSince);
        backend.route("cloudstorage.data/getPointImageDataList", this::photos);
        backend.route("cloudstorage.plot.folder/encryption", this::encrypt);
        backend.route("cloudstorage.plot.folder/checkEncryption", request -> {
            checkPassword(folderById(request), request.text("password"));
            return AppBackend.answer(200, "密码正确", null);
        });
        backend.route("gpstool.file/updateFolderByIdToMarkerStyle", this::markerStyle);
    }

    private Store store(Request request) throws Refused {
        return stores.computeIfAbsent(backend.signedIn(request).user_id, id -> new Store());
    }

    /** {items, photos, megabytes} the user keeps in the cloud. */
    private double[] count(Account user) {
        Store store = stores.get(user.user_id);
        if (store == null) {
            return new double[3];
        }
        Set<String> photos = new LinkedHashSet<>();
        List<JsonObject> items = new ArrayList<>(store.points.values());
        for (List<JsonObject> points : store.linePoints.values()) {
            items.addAll(points);
        }
        for (JsonObject item : items) {
            for (JsonElement path : item.getAsJsonArray("imgs")) {
                photos.add(path.getAsString());
            }
        }
        long bytes = 0;
        for (String photo : photos) {
            AppBackend.StoredFile file = backend.file(photo);
            bytes += file != null ? file.size : 0;
        }
        return new double[]{store.points.size() + store.lines.size() + store.areas.size(), photos.size(), bytes / 1048576.0};
    }

    /** Refused unless the user's allowance has room for the points, files and bytes to be added. */
    private void roomFor(Account user, int points, int files, long bytes) throws Refused {
        double[] left = backend.left(user);
        if (left[0] < points || left[1] < files || left[2] < bytes / 1048576.0) {
            throw new Refused(400, "云存储空间不足，请开通或升级会员");
        }
    }

    /** The request's fields as an item of the cloud, with photo ids turned into their paths. */
    private JsonObject item(Request request, Account owner) {
        JsonObject item = request.json.deepCopy();
        for (String field : NOT_STORED) {
            item.remove(field);
        }
        item.addProperty("user_id", owner.user_id);
        item.add("imgs", photos(owner, item.get("imgs")));
        return item;
    }

    private JsonArray photos(Account owner, JsonElement ids) {
        JsonArray paths = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            return ids.getAsJsonArray();
        }
        for (String path : backend.paths(owner, ids == null || ids.isJsonNull() ? "" : ids.getAsString())) {
            paths.add(path);
        }
        return paths;
    }

    private Object saveFolder(Request request, boolean isNew) throws Refused {
        Account me = backend.signedIn(request);
        Store store = store(request);
        String uuid = request.text("uuid", "");
        JsonObject old = store.folders.get(uuid);
        if (uuid.isEmpty() || isNew && old != null) {
            throw new Refused(400, uuid.isEmpty() ? "缺少文件夹标识" : "文件夹已存在");
        }
        JsonObject folder = item(request, me);
        folder.remove("imgs");
        folder.addProperty("id", old != null ? old.get("id").getAsLong() : ++lastId);
        folder.addProperty("is_encryption", old != null ? old.get("is_encryption").getAsInt() : 0);
        stamp(folder);
        if (old != null && old.has("password")) {
            folder.add("password", old.get("password"));
        }
        store.folders.put(uuid, folder);
        return AppBackend.ok(null);
    }

    /** Saves a site, line or area by its uuid: a new one needs room in the allowance. */
    private Object save(Request request, String kind) throws Refused {
        Account me = backend.signedIn(request);
        Map<String, JsonObject> items = store(request).of(kind);
        String uuid = request.text("uuid", "");
        if (uuid.isEmpty()) {
            throw new Refused(400, "缺少数据标识");
        }
        JsonObject old = items.get(uuid);
        if (old == null) {
            roomFor(me, 1, 0, 0);
        }
        JsonObject item = item(request, me);
        item.addProperty("id", old != null ? old.get("id").getAsLong() : ++lastId);
        item.addProperty("visible", request.number("visible", 1));
        items.put(uuid, stamp(item));
        store(request).deleted.remove(uuid);
        return AppBackend.ok(null);
    }

    /** Replaces the points of a saved line or area with those of the request's data. */
    private Object savePoints(Request request, String ownerField, Map<String, JsonObject> owners, Map<String, List<JsonObject>> points) throws Refused {
        Account me = backend.signedIn(request);
        String uuid = request.text(ownerField);
        if (!owners.containsKey(uuid)) {
            throw new Refused(400, "数据不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        JsonElement data = request.json.get("data");
        for (JsonElement point : data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
            JsonObject copy = point.getAsJsonObject().deepCopy();
            copy.add("imgs", photos(me, copy.get("imgs")));
            list.add(copy);
        }
        points.put(uuid, list);
        stamp(owners.get(uuid));
        return AppBackend.ok(null);
    }

    /** A line's track points in data, its marked points (types 1 and 2) in no_line_data. */
    private Object linePoints(Request request) throws Refused {
        List<JsonObject> track = new ArrayList<>();
        List<JsonObject> marked = new ArrayList<>();
        for (JsonObject point : store(request).linePoints.getOrDefault(request.text("line_id"), new ArrayList<>())) {
            int type = point.has("type") ? point.get("type").getAsInt() : 0;
            (type == 1 || type == 2 ? marked : track).add(point);
        }
        Map<String, Object> answer = AppBackend.ok(track);
        answer.put("no_line_data", marked);
        return answer;
    }

    /**
     * Moves an item to the folder in the request (is_move 0) and takes its other fields, or
     * copies it there with a new uuid (is_move 1), a folder with everything in it.
     */
    private Object change(Request request, String kind, String folderField) throws Refused {
        Account me = backend.signedIn(request);
        Store store = store(request);
        JsonObject old = store.of(kind).get(request.text("uuid"));
        if (old == null) {
            throw new Refused(400, "数据不存在");
        }
        JsonObject changed = item(request, me);
        if (request.number("is_move", 0) == 1) {
            copy(me, store, kind, old, request.text(folderField));
            return AppBackend.ok(null);
        }
        if ("folder".equals(kind) && inside(store, request.text("parentId"), old.get("uuid").getAsString())) {
            throw new Refused(400, "不能移动到自身或其子文件夹中");
        }
        if (!request.json.has("imgs")) {
            changed.remove("imgs");
        }
        for (Map.Entry<String, JsonElement> field : changed.entrySet()) {
            if (field.getValue() != null && !field.getValue().isJsonNull()) {
                old.add(field.getKey(), field.getValue());
            }
        }
        stamp(old);
        return AppBackend.ok(null);
    }

    /** Whether the folder uuid is the folder ancestor or lies inside it. */
    private static boolean inside(Store store, String uuid, String ancestor) {
        for (String at = uuid; at != null && !"0".equals(at); ) {
            if (at.equals(ancestor)) {
                return true;
            }
            JsonObject folder = store.folders.get(at);
            at = folder != null && folder.has("parentId") ? folder.get("parentId").getAsString() : null;
        }
        return false;
    }

    /** A copy of the item (and of a folder's content) with new uuids, put into the folder. */
    private void copy(Account me, Store store, String kind, JsonObject item, String folder) throws Refused {
        if (!"folder".equals(kind)) {
            roomFor(me, 1, 0, 0);
        }
        JsonObject copy = item.deepCopy();
        String uuid = UUID.randomUUID().toString();
        copy.addProperty("uuid", uuid);
        copy.addProperty("id", ++lastId);
        copy.addProperty("folder".equals(kind) ? "parentId" : "folder_id", folder);
        store.of(kind).put(uuid, stamp(copy));
        String from = item.get("uuid").getAsString();
        if ("line".equals(kind) || "area".equals(kind)) {
            Map<String, List<JsonObject>> points = "line".equals(kind) ? store.linePoints : store.areaPoints;
            List<JsonObject> copied = new ArrayList<>();
            for (JsonObject point : points.getOrDefault(from, new ArrayList<>())) {
                copied.add(point.deepCopy());
            }
            points.put(uuid, copied);
        } else if ("folder".equals(kind)) {
            for (String each : new String[]{"folder", "point", "line", "area"}) {
                for (JsonObject child : new ArrayList<>(store.of(each).values())) {
                    if (from.equals(parentOf(each, child))) {
                        copy(me, store, each, child, uuid);
                    }
                }
            }
        }
    }

    private static String parentOf(String kind, JsonObject item) {
        JsonElement parent = item.get("folder".equals(kind) ? "parentId" : "folder_id");
        return parent == null || parent.isJsonNull() ? "0" : parent.getAsString();
    }

    /** Deletes items by uuid (or a comma list in uuids); a folder goes with everything in it. */
    private Object delete(Request request, String kind) throws Refused {
        Store store = store(request);
        List<String> uuids = new ArrayList<>();
        for (String uuid : (request.text("uuid", "") + "," + request.text("uuids", "")).split(",")) {
            if (!uuid.isEmpty()) {
                uuids.add(uuid);
            }
        }
        if (uuids.isEmpty()) {
            throw new Refused(400, "缺少数据标识");
        }
        for (String uuid : uuids) {
            remove(store, kind, uuid);
        }
        return AppBackend.answer(200, "删除成功", null);
    }

    private void remove(Store store, String kind, String uuid) {
        if (store.of(kind).remove(uuid) == null) {
            return;
        }
        store.deleted.put(uuid, AppBackend.now());
        store.linePoints.remove(uuid);
        store.areaPoints.remove(uuid);
        if ("folder".equals(kind)) {
            for (String each : new String[]{"folder", "point", "line", "area"}) {
                for (JsonObject child : new ArrayList<>(store.of(each).values())) {
                    if (uuid.equals(parentOf(each, child))) {
                        remove(store, each, child.get("uuid").getAsString());
                    }
                }
            }
        }
    }

    /** Every folder of the user, with how many sites, lines and areas each holds directly. */
    private List<JsonObject> folders(Request request) throws Refused {
        Store store = store(request);
        List<JsonObject> folders = new ArrayList<>();
        for (JsonObject folder : store.folders.values()) {
            JsonObject shown = folder.deepCopy();
            shown.remove("password");
            String uuid = folder.get("uuid").getAsString();
            int total = 0;
            for (String kind : new String[]{"point", "line", "area"}) {
                int count = 0;
                for (JsonObject item : store.of(kind).values()) {
                    count += uuid.equals(parentOf(kind, item)) ? 1 : 0;
                }
                shown.addProperty(kind + "_count", count);
                total += count;
            }
            shown.addProperty("count", total);
            folders.add(shown);
        }
        return folders;
    }

    /** The items of one page (page from 1, size items a page); all when the size is not given. */
    private static <T> List<T> page(List<T> items, Request request, String sizeField) {
        long size = request.number(sizeField, Integer.MAX_VALUE);
        long from = Math.max(0, (request.number("page", 1) - 1) * size);
        return items.subList((int) Math.min(from, items.size()), (int) Math.min(from + size, items.size()));
    }

    /**
     * One page of the items of each kind that shows takes (folders first, then sites, lines and
     * areas): what lies in a folder, or what a search finds.
     */
    private Object listed(Request request, BiPredicate<String, JsonObject> shows) throws Refused {
        Store store = store(request);
        List<JsonObject> all = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        for (JsonObject each : folders(request)) {
            if (shows.test("folder", each)) {
                all.add(each);
                kinds.add("folder");
            }
        }
        for (String kind : new String[]{"point", "line", "area"}) {
            for (JsonObject item : store.of(kind).values()) {
                if (shows.test(kind, item)) {
                    all.add(item);
                    kinds.add(kind);
                }
            }
        }
        return AppBackend.ok(byKind(all, kinds, request));
    }

    /** A page of the items in the form of TeamDataBody: {folder, point, line, area}. */
    private static Map<String, Object> byKind(List<JsonObject> all, List<String> kinds, Request request) {
        long size = request.number("size", Integer.MAX_VALUE);
        long from = Math.max(0, (request.number("page", 1) - 1) * size);
        Map<String, Object> body = new LinkedHashMap<>();
        for (String kind : new String[]{"folder", "point", "line", "area"}) {
            body.put(kind, new ArrayList<>());
        }
        for (int i = (int) Math.min(from, all.size()); i < Math.min(from + size, all.size()); i++) {
            @SuppressWarnings("unchecked")
            List<JsonObject> list = (List<JsonObject>) body.get(kinds.get(i));
            list.add(all.get(i));
        }
        return body;
    }

    /** Marks the item changed now. */
    private static JsonObject stamp(JsonObject item) {
        item.addProperty("update_time", AppBackend.now());
        return item;
    }

    /**
     * What changed at or after the request's time ("0" for all): a page (page, size) of each
     * kind in the form of TeamDataBody, with the uuids deleted since in delList.
     */
    private Object changedSince(Request request) throws Refused {
        Store store = store(request);
        String since = request.text("time", "0");
        Map<String, Object> body = new LinkedHashMap<>();
        List<String> deleted = new ArrayList<>();
        store.deleted.forEach((uuid, at) -> {
            if (at.compareTo(since) >= 0) {
                deleted.add(uuid);
            }
        });
        body.put("delList", deleted);
        for (String kind : new String[]{"folder", "point", "line", "area"}) {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject item : store.of(kind).values()) {
                if (item.get("update_time").getAsString().compareTo(since) >= 0) {
                    changed.add(item);
                }
            }
            body.put(kind, page(changed, request, "size"));
        }
        return AppBackend.ok(body);
    }

    /** One page of the sites that have photos, for the photo grid. */
    private Object photos(Request request) throws Refused {
        List<JsonObject> withPhotos = new ArrayList<>();
        for (JsonObject point : store(request).points.values()) {
            if (point.getAsJsonArray("imgs").size() > 0) {
                withPhotos.add(point);
            }
        }
        return AppBackend.ok(page(withPhotos, request, "size"));
    }

    /** The folder named by its numeric id in folder_id. */
    private JsonObject folderById(Request request) throws Refused {
        for (JsonObject folder : store(request).folders.values()) {
            if (folder.get("id").getAsString().equals(request.text("folder_id"))) {
                return folder;
            }
        }
        throw new Refused(400, "文件夹不存在");
    }

    private static void checkPassword(JsonObject folder, String password) throws Refused {
        if (!folder.has("password") || !folder.get("password").getAsString().equals(password)) {
            throw new Refused(400, "密码错误");
        }
    }

    /** Sets a folder's password (status 1), or takes it off (status 0). */
    private Object encrypt(Request request) throws Refused {
        JsonObject folder = folderById(request);
        if ("1".equals(request.text("status"))) {
            String password = request.text("password", "");
            if (password.isEmpty()) {
                throw new Refused(400, "请输入密码");
            }
            folder.addProperty("password", password);
            folder.addProperty("is_encryption", 1);
            return AppBackend.answer(200, "加密成功", null);
        }
        folder.remove("password");
        folder.addProperty("is_encryption", 0);
        return AppBackend.answer(200, "已取消加密", null);
    }

    /** Registers an icon the user uploaded (its path) as a marker icon of theirs, under a style of its own. */
    private Object saveIcon(Request request) throws Refused {
        Account me = backend.signedIn(request);
        AppBackend.StoredFile file = backend.file(request.text("path"));
        if (file == null || file.owner != me.user_id) {
            throw new Refused(400, "请先上传图标");
        }
        Map<String, Object> icon = new LinkedHashMap<>();
        icon.put("id", 100000 + icons.size() + 1);
        icon.put("user_id", me.user_id);
        icon.put("path", file.path);
        for (String field : new String[]{"anchorU", "anchorV", "tintColor"}) {
            icon.put(field, request.text(field));
        }
        icon.put("tint", Boolean.parseBoolean(request.text("tint")));
        icon.put("weight", request.number("weight", 0));
        icons.add(icon);
        return AppBackend.ok(null);
    }

    private List<Map<String, Object>> iconsOf(Account user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> icon : icons) {
            if (icon.get("user_id").equals(user.user_id)) {
                mine.add(icon);
            }
        }
        return mine;
    }

    /** Gives every site in the folder (folder_id is its uuid) the marker style. */
    private Object markerStyle(Request request) throws Refused {
        String folder = request.text("folder_id", "");
        for (JsonObject point : store(request).points.values()) {
            if (folder.equals(parentOf("point", point))) {
                stamp(point).addProperty("markerStyle", request.number("markerStyle", 0));
            }
        }
        return AppBackend.ok(null);
    }

    /** What the user keeps, for a test to look at: the items of a kind (folder, point, line, area) by uuid. */
    public Map<String, JsonObject> items(Account user, String kind) {
        synchronized (backend) {
            Store store = stores.get(user.user_id);
            return store == null ? new LinkedHashMap<>() : new LinkedHashMap<>(store.of(kind));
        }
    }

    /** The points of the user's line or area, for a test to look at. */
    public List<JsonObject> pointsOf(Account user, String uuid) {
        synchronized (backend) {
            Store store = stores.get(user.user_id);
            List<JsonObject> points = store == null ? null : store.linePoints.getOrDefault(uuid, store.areaPoints.get(uuid));
            return points == null ? new ArrayList<>() : new ArrayList<>(points);
        }
    }
}
