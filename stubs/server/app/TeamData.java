// Part of the stand-in for the app's own backend (see AppBackend): the data members keep in a team
// (with the cloud map's team side and the team auto-sync). Folders, points, lines and
// areas are saved into one or more teams at once (group_id "7,9"): each save is a record with one
// id, and in each team an entry with a group_data_id of its own under a parent folder. Members see
// the team's entries (only their own when the team shows members only theirs), list, search, move,
// copy, change and delete them; every add, edit and delete is logged per member and day, and
// deletions are kept for the members' maps to drop. Adding or changing team data needs the edit
// permission (owners and admins always have it) and room in the owner's storage.
package server.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;
import server.app.Teams.Member;
import server.app.Teams.Seat;
import server.app.Teams.Team;

public class TeamData {
    /** Data types as the server numbers them (DeleteDataListInfo.data_type). */
    static final int POINT = 1;
    static final int LINE = 2;
    static final int AREA = 3;
    static final int FOLDER = 4;
    /** Log operations (DataLogInfoBody.oper). */
    static final int ADDED = 1;
    static final int EDITED = 2;
    static final int DELETED = 3;
    /** Request fields that are not the data's own. */
    private static final String[] NOT_DATA = {"user_id", "token", "versionName", "group_id", "p_id", "up_type", "is_move", "id", "imgs", "parentId", "folder_id"};

    /** A team's entry of a record. */
    static class Entry {
        final int gid;
        final int id;
        final int team;
        final int type;
        int parent;
        final int owner;
        final JsonObject fields;
        List<Integer> imgs = new ArrayList<>();
        List<JsonObject> points = new ArrayList<>();
        final List<JsonObject> outside = new ArrayList<>();
        /** Whether it lies in the team's inspection data rather than its plain data. */
        boolean library;
        String changed = AppBackend.now();
        boolean deleted;

        Entry(int gid, int id, int team, int type, int parent, int owner, JsonObject fields) {
            this.gid = gid;
            this.id = id;
            this.team = team;
            this.type = type;
            this.parent = parent;
            this.owner = owner;
            this.fields = fields;
        }

        String uuid() {
            return fields.has("uuid") ? fields.get("uuid").getAsString() : "";
        }

        String name() {
            return fields.has("name") && !fields.get("name").isJsonNull() ? fields.get("name").getAsString() : "";
        }
    }

    /** One logged operation. */
    static class Log {
        final int team;
        final int user;
        final int gid;
        final int oper;
        final String time = AppBackend.now();

        Log(int team, int user, int gid, int oper) {
            this.team = team;
            this.user = user;
            this.gid = gid;
            this.oper = oper;
        }
    }

    private final AppBackend backend;
    private final Teams teams;
    final Map<Integer, Entry> entries = new LinkedHashMap<>();
    final List<Log> log = new ArrayList<>();
    private int lastGid = 1000;
    private int lastId = 5000;

    TeamData(AppBackend backend, Teams teams) {
        this.backend = backend;
        this.teams = teams;
        teams.teamBytes = this::bytes;
        teams.onDisband.add(team -> entries.values().removeIf(entry -> entry.team == team.id));
        backend.route("groupteam.plot.folder/saveFolder", request -> save(request, FOLDER));
        backend.route("groupteam.plot.point/savePoint", request -> save(request, POINT));
        backend.route("groupteam.plot.line/saveLine", request -> save(request, LINE));
        backend.route("groupteam.plot.area/saveArea", request -> save(request, AREA));
        backend.route("groupteam.plot.line/saveLinePoints", request -> savePoints(request, "line_id", false));
        backend.route("groupteam.plot.area/saveAreaPoints", request -> savePoints(request, "area_id", false));
        backend.route("groupteam.plot.area_outside_point/saveAreaOutsidePoint", request -> savePoints(request, "area_id", true));
        backend.route("groupteam.plot.folder/changeFolder", request -> change(request, FOLDER));
        backend.route("groupteam.plot.point/changePoint", request -> change(request, POINT));
        backend.route("groupteam.plot.line/changeLine", request -> change(request, LINE));
        backend.route("groupteam.plot.area/changeArea", request -> change(request, AREA));
        backend.route("groupteam.data/getList", request -> list(request, request.number("page", 1), request.number("size", 20)));
        backend.route("group/GroupData", this::listByOffset);
        backend.route("groupteam.data/getDataById", this::detail);
        backend.route("groupteam.find/getFindList", request -> {
            String text = request.text("findName", "");
            return AppBackend.ok(body(visible(teams.member(request), entry -> entry.name().contains(text))));
        });
        backend.route("groupteam.data/getPointDataByGroupIdOrUid", this::photos);
        backend.route("group/delGroupData", this::delete);
        backend.route("groupteam.data/deleteByTimeList", this::deletedSince);
        backend.route("groupteam.synchronize/inquire", this::changedSince);
        backend.route("groupteam.file/updateFolderByIdToMarkerStyle", this::markerStyle);
        backend.route("groupteam.plot.line/getLinePoint", this::linePoints);
        backend.route("groupteam.plot.area/getAreaPoint", request -> AppBackend.ok(points(request, "area_id")));
        backend.route("group/ossFileUpload", this::upload);
        backend.route("groupteam.file/getFileIdByUrl", backend::fileIdByUrl);
        backend.route("groupteam.log/getUserLogTotalListByGroupId", this::logTotals);
        backend.route("groupteam.log/getUserLogListById", this::loggedData);
        backend.route("groupteam.log/getDataLogListById", this::entryLog);
    }

    private long bytes(Team team) {
        long bytes = 0;
        List<Integer> counted = new ArrayList<>();
        for (Entry entry : entries.values()) {
            for (int id : entry.team == team.id && !entry.deleted ? entry.imgs : new ArrayList<Integer>()) {
                AppBackend.StoredFile file = backend.files.get(id);
                if (file != null && !counted.contains(id)) {
                    counted.add(id);
                    bytes += file.size;
                }
            }
        }
        return bytes;
    }

    /** Whether the member may add or change team data: owners and admins always, members with the edit permission. */
    static boolean mayEdit(Member member) {
        return member.rule != Teams.MEMBER || member.edit == 1;
    }

    private static void checkEdit(Seat seat) throws Refused {
        if (!mayEdit(seat.member)) {
            throw new Refused(403, "没有数据编辑权限，请联系团队管理员");
        }
    }

    /** The teams of group_id (one or several, comma separated), each with the user a member allowed to edit. */
    private List<Seat> seats(Request request) throws Refused {
        Account me = backend.signedIn(request);
        List<Seat> seats = new ArrayList<>();
        for (String id : request.text("group_id", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Team team = teams.team(Long.parseLong(id.trim()));
            Member member = team.members.get(me.user_id);
            if (member == null) {
                throw new Refused(400, "您不是该团队成员");
            }
            Seat seat = new Seat(me, team, member);
            checkEdit(seat);
            seats.add(seat);
        }
        if (seats.isEmpty()) {
            throw new Refused(400, "请选择团队");
        }
        return seats;
    }

    Entry find(int team, Predicate<Entry> test) {
        for (Entry entry : entries.values()) {
            if (entry.team == team && !entry.deleted && !entry.library && test.test(entry)) {
                return entry;
            }
        }
        return null;
    }

    /** The folder a save or change goes under: by p_id (a folder's record id) when given, else by the parent folder's uuid; 0 at the root. */
    private int parentOf(Request request, int team, String uuidField) {
        long pid = request.number("p_id", 0);
        Entry folder = pid > 0 ? find(team, entry -> entry.type == FOLDER && entry.id == pid) : null;
        String uuid = request.text(uuidField, "0");
        if (folder == null && !uuid.equals("0")) {
            folder = find(team, entry -> entry.type == FOLDER && entry.uuid().equals(uuid));
        }
        return folder == null ? 0 : folder.gid;
    }

    private static JsonObject data(Request request) {
        JsonObject fields = request.json.deepCopy();
        for (String name : NOT_DATA) {
            fields.remove(name);
        }
        return fields;
    }

    /** Comma separated ids of files this server keeps. */
    private List<Integer> files(String ids) throws Refused {
        List<Integer> list = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                int fileId = (int) Double.parseDouble(id.trim());
                if (backend.files.get(fileId) == null) {
                    throw new Refused(400, "图片不存在：" + id);
                }
                list.add(fileId);
            }
        }
        return list;
    }

    /** Saves a record into each team of group_id: a new entry, or the entry of the same uuid there; answers its id. */
    private Object save(Request request, int type) throws Refused {
        List<Seat> seats = seats(request);
        List<Integer> imgs = files(request.text("imgs"));
        for (Seat seat : seats) {
            long more = 0;
            for (int id : imgs) {
                more += backend.files.get(id).size;
            }
            if (!imgs.isEmpty() && !teams.roomFor(seat.team.owner(), more)) {
                throw new Refused(405, "团队存储空间已满，请扩容后再上传");
            }
        }
        String uuid = request.text("uuid", "");
        int id = 0;
        for (Seat seat : seats) {
            Entry same = uuid.isEmpty() ? null : find(seat.team.id, entry -> entry.type == type && entry.uuid().equals(uuid));
            int parent = parentOf(request, seat.team.id, type == FOLDER ? "parentId" : "folder_id");
            if (same != null) {
                for (String key : new ArrayList<>(same.fields.keySet())) {
                    same.fields.remove(key);
                }
                data(request).entrySet().forEach(field -> same.fields.add(field.getKey(), field.getValue()));
                same.parent = parent;
                same.imgs = imgs;
                same.changed = AppBackend.now();
                id = same.id;
                log.add(new Log(seat.team.id, seat.user.user_id, same.gid, EDITED));
            } else {
                id = id == 0 ? ++lastId : id;
                Entry entry = new Entry(++lastGid, id, seat.team.id, type, parent, seat.user.user_id, data(request));
                entry.imgs = imgs;
                entries.put(entry.gid, entry);
                log.add(new Log(seat.team.id, seat.user.user_id, entry.gid, ADDED));
            }
        }
        return AppBackend.ok(AppBackend.map("id", id, "uuid", uuid, "name", request.text("name")));
    }

    /** The points of a line or area (or the outside points of an area) of record id, in each team of group_id. */
    private Object savePoints(Request request, String idField, boolean outside) throws Refused {
        long id = request.number(idField, 0);
        int saved = 0;
        for (Seat seat : seats(request)) {
            for (Entry entry : entries.values()) {
                if (entry.team == seat.team.id && entry.id == id && !entry.deleted) {
                    if (outside) {
                        JsonObject point = data(request);
                        point.addProperty("imgs", request.text("imgs", ""));
                        entry.outside.removeIf(each -> each.get("uuid").equals(point.get("uuid")));
                        entry.outside.add(point);
                    } else {
                        entry.points = new ArrayList<>();
                        for (JsonElement point : Teams.array(request.json.get("data"))) {
                            entry.points.add(point.getAsJsonObject());
                        }
                    }
                    entry.changed = AppBackend.now();
                    saved++;
                }
            }
        }
        if (saved == 0) {
            throw new Refused(400, "数据不存在");
        }
        return AppBackend.ok(null);
    }

    /** The entry of the team with record id (or, for folders, group_data_id); refused if none. */
    private Entry entryOf(Team team, long id, int type) throws Refused {
        Entry entry = find(team.id, each -> each.type == type && each.id == id);
        if (entry == null) {
            throw new Refused(400, "数据不存在");
        }
        return entry;
    }

    /**
     * Changes an entry of the team (record id): is_move 0 moves it under the folder named by p_id or
     * its folder uuid, 1 copies it there (a folder with what it holds), anything else edits it in
     * place.
     */
    private Object change(Request request, int type) throws Refused {
        Seat seat = seats(request).get(0);
        Entry entry = entryOf(seat.team, request.number("id", 0), type);
        int how = (int) request.number("is_move", 2);
        int parent = parentOf(request, seat.team.id, type == FOLDER ? "parentId" : "folder_id");
        if (how == 0) {
            for (Entry up = entries.get(parent); type == FOLDER && up != null; up = entries.get(up.parent)) {
                if (up == entry) {
                    throw new Refused(400, "不能移动到自身的子文件夹");
                }
            }
            entry.parent = parent;
            entry.changed = AppBackend.now();
            log.add(new Log(seat.team.id, seat.user.user_id, entry.gid, EDITED));
        } else if (how == 1) {
            copy(entry, parent, seat.user.user_id);
        } else {
            JsonObject fields = data(request);
            fields.entrySet().forEach(field -> entry.fields.add(field.getKey(), field.getValue()));
            if (request.text("imgs") != null) {
                entry.imgs = files(request.text("imgs"));
            }
            entry.changed = AppBackend.now();
            log.add(new Log(seat.team.id, seat.user.user_id, entry.gid, EDITED));
        }
        return AppBackend.ok(AppBackend.map("id", entry.id, "uuid", entry.uuid(), "name", entry.name()));
    }

    Entry copy(Entry entry, int parent, int user) {
        JsonObject fields = entry.fields.deepCopy();
        fields.addProperty("uuid", java.util.UUID.randomUUID().toString());
        Entry copy = new Entry(++lastGid, ++lastId, entry.team, entry.type, parent, user, fields);
        copy.library = entries.containsKey(parent) ? entries.get(parent).library : entry.library;
        copy.imgs = new ArrayList<>(entry.imgs);
        copy.points = new ArrayList<>(entry.points);
        entries.put(copy.gid, copy);
        log.add(new Log(entry.team, user, copy.gid, ADDED));
        for (Entry child : new ArrayList<>(entries.values())) {
            if (child.parent == entry.gid && !child.deleted && entry.type == FOLDER) {
                copy(child, copy.gid, user);
            }
        }
        return copy;
    }

    /** A new folder of the team, made by user under parent (a group_data_id, 0 for the root). */
    Entry newFolder(Team team, int user, String name, int parent, boolean library) {
        JsonObject fields = new JsonObject();
        fields.addProperty("uuid", java.util.UUID.randomUUID().toString());
        fields.addProperty("name", name);
        fields.addProperty("time", AppBackend.now());
        fields.addProperty("visible", 1);
        fields.addProperty("is_default", 0);
        Entry folder = new Entry(++lastGid, ++lastId, team.id, FOLDER, parent, user, fields);
        folder.library = library;
        entries.put(folder.gid, folder);
        log.add(new Log(team.id, user, folder.gid, ADDED));
        return folder;
    }

    /** Whether the member sees the entry: all of the team's data, or only their own when the team shows members only theirs. */
    private static boolean sees(Seat seat, Team team, Entry entry) {
        return team.readState == 0 || seat.manages() || entry.owner == seat.user.user_id;
    }

    List<Entry> visible(Seat seat, Predicate<Entry> test) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (entry.team == seat.team.id && !entry.deleted && !entry.library && sees(seat, seat.team, entry) && test.test(entry)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The entries under folder p_data_id (a member's only, with group_user_id), sorted as asked. */
    private List<Entry> children(Request request, Seat seat) {
        long parent = request.number("p_data_id", 0);
        long owner = request.number("group_user_id", 0);
        List<Entry> list = visible(seat, entry -> entry.parent == parent && (owner == 0 || entry.owner == owner));
        Comparator<Entry> order = request.number("orderType", 0) == 1
                ? Comparator.comparing(entry -> entry.changed) : Comparator.comparing(Entry::name);
        list.sort(request.number("orderNo", 0) == 1 ? order.reversed() : order);
        list.sort(Comparator.comparing(entry -> entry.type != FOLDER));
        return list;
    }

    private Object list(Request request, long page, long size) throws Refused {
        List<Entry> all = children(request, teams.member(request));
        int from = (int) Math.min(all.size(), Math.max(0, (page - 1) * size));
        return AppBackend.ok(body(all.subList(from, (int) Math.min(all.size(), from + size))));
    }

    /** group/GroupData: offset is the group_data_id to go on below, newest first (0 for all from the top). */
    private Object listByOffset(Request request) throws Refused {
        long limit = request.number("limit", Integer.MAX_VALUE);
        long below = request.number("offset", 0);
        List<Entry> all = children(request, teams.member(request));
        if (below > 0) {
            all.removeIf(entry -> entry.gid >= below);
            all.sort(Comparator.comparing((Entry entry) -> entry.gid).reversed());
        }
        return AppBackend.ok(body(all.subList(0, (int) Math.min(all.size(), limit))));
    }

    /** A TeamDataBody of the entries. */
    Map<String, Object> body(List<Entry> list) {
        List<Object> folders = new ArrayList<>();
        List<Object> points = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        List<Object> areas = new ArrayList<>();
        for (Entry entry : list) {
            (entry.type == FOLDER ? folders : entry.type == POINT ? points : entry.type == LINE ? lines : areas).add(answer(entry));
        }
        return AppBackend.map("folder", folders, "point", points, "line", lines, "area", areas);
    }

    private List<String> paths(List<Integer> ids) {
        List<String> paths = new ArrayList<>();
        for (int id : ids) {
            paths.add(backend.files.get(id).path);
        }
        return paths;
    }

    /** The entry as the app reads it (FolderRespBody, PointRespBody, LineRespBody or AreaRespBody). */
    Map<String, Object> answer(Entry entry) {
        Map<String, Object> answer = new LinkedHashMap<>();
        entry.fields.entrySet().forEach(field -> answer.put(field.getKey(), field.getValue()));
        Entry parent = entries.get(entry.parent);
        answer.put("id", entry.id);
        answer.put("user_id", entry.owner);
        answer.put("group_id", entry.team);
        answer.put("group_data_id", entry.gid);
        answer.put("is_del", entry.deleted ? 1 : 0);
        answer.put("created_at", entry.changed);
        if (entry.type == FOLDER) {
            answer.put("parentId", parent == null ? "0" : parent.uuid());
            answer.put("p_id", parent == null ? 0 : parent.id);
            int[] counts = new int[4];
            for (Entry child : entries.values()) {
                if (child.parent == entry.gid && !child.deleted) {
                    counts[child.type - 1]++;
                }
            }
            answer.put("point_count", counts[0]);
            answer.put("line_count", counts[1]);
            answer.put("area_count", counts[2]);
            answer.put("count", counts[0] + counts[1] + counts[2] + counts[3]);
        } else {
            answer.put("folder_id", parent == null ? "0" : parent.uuid());
            answer.put("imgs", paths(entry.imgs));
        }
        return answer;
    }

    private Object detail(Request request) throws Refused {
        Entry entry = entries.get((int) request.number("group_data_id", 0));
        if (entry == null) {
            throw new Refused(400, "数据不存在");
        }
        Team team = teams.team(entry.team);
        Member member = team.members.get(backend.signedIn(request).user_id);
        if (member == null) {
            throw new Refused(400, "您不是该团队成员");
        }
        String key = entry.type == FOLDER ? "folder" : entry.type == POINT ? "point" : entry.type == LINE ? "line" : "area";
        return AppBackend.ok(AppBackend.map(key, answer(entry)));
    }

    private Object photos(Request request) throws Refused {
        Seat seat = teams.member(request);
        long owner = request.number("group_user_id", 0);
        List<Entry> list = visible(seat, entry -> entry.type == POINT && !entry.imgs.isEmpty() && (owner == 0 || entry.owner == owner));
        int size = 20;
        int from = (int) Math.min(list.size(), Math.max(0, (request.number("page", 1) - 1) * size));
        return AppBackend.ok(body(list.subList(from, Math.min(list.size(), from + size))));
    }

    /** Deletes an entry (a folder with all it holds); its owner, a manager, or a member with edit permission on their own data. */
    private Object delete(Request request) throws Refused {
        Seat seat = teams.member(request);
        Entry entry = entries.get((int) request.number("group_data_id", 0));
        if (entry == null || entry.team != seat.team.id || entry.deleted) {
            throw new Refused(400, "数据不存在");
        }
        if (!seat.manages() && (!mayEdit(seat.member) || entry.owner != seat.user.user_id)) {
            throw new Refused(403, "没有删除权限");
        }
        remove(entry, seat.user.user_id);
        return AppBackend.answer(200, "删除成功", null);
    }

    void remove(Entry entry, int user) {
        entry.deleted = true;
        entry.changed = AppBackend.now();
        log.add(new Log(entry.team, user, entry.gid, DELETED));
        for (Entry child : entries.values()) {
            if (child.parent == entry.gid && !child.deleted) {
                remove(child, user);
            }
        }
    }

    private Object deletedSince(Request request) throws Refused {
        Seat seat = teams.member(request);
        String since = request.text("time", "");
        List<Object> list = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (entry.team == seat.team.id && entry.deleted && entry.changed.compareTo(since) >= 0) {
                list.add(AppBackend.map("id", entry.id, "group_data_id", entry.gid, "data_type", entry.type, "uuid", entry.uuid()));
            }
        }
        return AppBackend.ok(list);
    }

    /** Whether anything of the team was added, changed or deleted at or after datetime. */
    private Object changedSince(Request request) throws Refused {
        Seat seat = teams.member(request);
        String since = request.text("datetime", "");
        boolean changed = false;
        for (Entry entry : entries.values()) {
            changed |= entry.team == seat.team.id && entry.changed.compareTo(since) >= 0;
        }
        return AppBackend.ok(changed);
    }

    /** Gives every point in the folder (folder_id is its uuid) and its subfolders the marker style. */
    private Object markerStyle(Request request) throws Refused {
        Seat seat = teams.member(request);
        checkEdit(seat);
        String uuid = request.text("folder_id", "");
        Entry folder = find(seat.team.id, entry -> entry.type == FOLDER && entry.uuid().equals(uuid));
        if (folder == null) {
            throw new Refused(400, "文件夹不存在");
        }
        restyle(folder, (int) request.number("markerStyle", 0), seat.user.user_id);
        return AppBackend.ok(null);
    }

    private void restyle(Entry folder, int style, int user) {
        for (Entry child : entries.values()) {
            if (child.parent == folder.gid && !child.deleted) {
                if (child.type == POINT) {
                    child.fields.addProperty("markerStyle", style);
                    child.changed = AppBackend.now();
                    log.add(new Log(child.team, user, child.gid, EDITED));
                } else if (child.type == FOLDER) {
                    restyle(child, style, user);
                }
            }
        }
    }

    /** The points of the line or area of record id in the team (LinePointRespBody, AreaPointRespBody): photos as paths. */
    private List<Object> points(Request request, String idField) throws Refused {
        Seat seat = teams.member(request);
        long id = request.number(idField, 0);
        Entry entry = find(seat.team.id, each -> each.id == id && each.type != FOLDER && each.type != POINT);
        if (entry == null) {
            throw new Refused(400, "数据不存在");
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject point : entry.points) {
            Map<String, Object> answer = new LinkedHashMap<>();
            point.entrySet().forEach(field -> answer.put(field.getKey(), field.getValue()));
            String imgs = point.has("imgs") && !point.get("imgs").isJsonNull() ? point.get("imgs").getAsString() : "";
            answer.put("imgs", paths(files(imgs)));
            list.add(answer);
        }
        return list;
    }

    /** A line's points in the form of LineBaseRespBody: the points of its course in data, the marked sites along it (type 1 or 2) in no_line_data. */
    private Object linePoints(Request request) throws Refused {
        List<Object> course = new ArrayList<>();
        List<Object> sites = new ArrayList<>();
        for (Object point : points(request, "line_id")) {
            Object type = ((Map<?, ?>) point).get("type");
            long kind = type instanceof JsonElement && !((JsonElement) type).isJsonNull() ? ((JsonElement) type).getAsLong() : 0;
            (kind == 1 || kind == 2 ? sites : course).add(point);
        }
        Map<String, Object> answer = AppBackend.ok(course);
        answer.put("no_line_data", sites);
        return answer;
    }

    /** A photo a member uploads for team data: kept as a file, answered with its id and path. */
    private Object upload(Request request) throws Refused {
        Account me = backend.signedIn(request);
        if (request.files.isEmpty()) {
            throw new Refused(400, "请选择文件");
        }
        if (teams.teamsOf(me.user_id, member -> true).isEmpty()) {
            throw new Refused(400, "您还没有团队");
        }
        AppBackend.StoredFile file = backend.keepFile(me, "team", request.files.values().iterator().next());
        return AppBackend.ok(AppBackend.map("file_id", String.valueOf(file.id), "file_path", file.path));
    }

    /** Per member, how many entries they added and changed on date (yyyy-MM-dd), with the times. */
    private Object logTotals(Request request) throws Refused {
        Seat seat = teams.member(request);
        String date = request.text("date", AppBackend.now().substring(0, 10));
        List<Object> list = new ArrayList<>();
        for (Member member : seat.team.members.values()) {
            int added = 0;
            int changed = 0;
            List<Object> times = new ArrayList<>();
            for (Log each : log) {
                if (each.team == seat.team.id && each.user == member.userId && each.time.startsWith(date)
                        && sees(seat, seat.team, entries.get(each.gid))) {
                    added += each.oper == ADDED ? 1 : 0;
                    changed += each.oper == EDITED ? 1 : 0;
                    times.add(AppBackend.map("group_nick_name", member.nick, "created_at", each.time));
                }
            }
            Account account = backend.accounts.get(member.userId);
            list.add(AppBackend.map("user_id", member.userId, "group_id", seat.team.id, "group_nick_name", member.nick,
                    "avatar", account == null ? null : account.avatar, "add_count", added, "up_count", changed, "logs", times));
        }
        return AppBackend.ok(list);
    }

    /** The entries member uid added or changed (oper, -1 for both) on date, 20 a page; deleted ones marked is_del. */
    private Object loggedData(Request request) throws Refused {
        Seat seat = teams.member(request);
        long uid = request.number("uid", 0);
        long oper = request.number("oper", -1);
        String date = request.text("date", AppBackend.now().substring(0, 10));
        List<Entry> list = new ArrayList<>();
        for (Log each : log) {
            Entry entry = entries.get(each.gid);
            if (each.team == seat.team.id && each.user == uid && each.time.startsWith(date) && each.oper != DELETED
                    && (oper < 0 || each.oper == oper) && !list.contains(entry) && sees(seat, seat.team, entry)) {
                list.add(entry);
            }
        }
        int from = (int) Math.min(list.size(), Math.max(0, (request.number("page", 1) - 1) * 20));
        return AppBackend.ok(body(list.subList(from, Math.min(list.size(), from + 20))));
    }

    /** Who added and changed one entry (id is its group_data_id), and when. */
    private Object entryLog(Request request) throws Refused {
        Seat seat = teams.member(request);
        long gid = request.number("id", 0);
        List<Object> list = new ArrayList<>();
        for (Log each : log) {
            if (each.team == seat.team.id && each.gid == gid) {
                Member member = seat.team.members.get(each.user);
                list.add(AppBackend.map("id", list.size() + 1, "group_nick_name", member == null ? String.valueOf(each.user) : member.nick,
                        "created_at", each.time, "oper", each.oper));
            }
        }
        return AppBackend.ok(list);
    }
}
