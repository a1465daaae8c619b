// Part of the stand-in for the app's own backend (see AppBackend): work given out in a team.
// A work order hands the points of a team folder to members; a point is done once
// one of them changes it after the order was (re)published, and the order is complete when all
// are. Inspections work on the team's inspection data (data members add from the team's data into
// a library of its own): a task gives chosen items to members, who record a remark with photos on
// each; the task is complete when every item has one.
package server.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;
import server.app.TeamData.Entry;
import server.app.Teams.Member;
import server.app.Teams.Seat;
import server.app.Teams.Team;

public class TeamWork {
    /** What a manager gives out to members of a team: a work order or an inspection task. */
    static class Work {
        final int id;
        final int team;
        final int publisher;
        final String name;
        final String desc;
        final List<Integer> receivers = new ArrayList<>();
        final String createdAt = AppBackend.now();

        Work(int id, int team, int publisher, String name, String desc) {
            this.id = id;
            this.team = team;
            this.publisher = publisher;
            this.name = name;
            this.desc = desc;
        }
    }

    static class Order extends Work {
        final int folder;
        /** When each point (by group_data_id) was last given out. */
        final Map<Integer, String> given = new LinkedHashMap<>();

        Order(int id, int team, int publisher, String name, String desc, int folder) {
            super(id, team, publisher, name, desc);
            this.folder = folder;
        }
    }

    static class Task extends Work {
        /** The library items of the task (group_data_ids), folders opened into what they hold. */
        final List<Integer> items = new ArrayList<>();
        String updatedAt = createdAt;

        Task(int id, int team, int publisher, String name, String desc) {
            super(id, team, publisher, name, desc);
        }
    }

    /** A remark a member records on a task's item. */
    static class Remark {
        final int task;
        final int item;
        final int user;
        final String info;
        final List<Integer> imgs;
        final String time = AppBackend.now();

        Remark(int task, int item, int user, String info, List<Integer> imgs) {
            this.task = task;
            this.item = item;
            this.user = user;
            this.info = info;
            this.imgs = imgs;
        }
    }

    private final AppBackend backend;
    private final Teams teams;
    private final TeamData data;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final List<Remark> remarks = new ArrayList<>();
    private int lastId = 700;

    TeamWork(AppBackend backend, Teams teams, TeamData data) {
        this.backend = backend;
        this.teams = teams;
        this.data = data;
        new TeamMarks(backend, teams, data);
        teams.onDisband.add(team -> {
            orders.values().removeIf(order -> order.team == team.id);
            tasks.values().removeIf(task -> task.team == team.id);
        });
        backend.route("groupteam.work_order/workRelease", this::publishOrShow);
        backend.route("groupteam.work_order/getWorkOrder", request -> orders(request, false));
        backend.route("groupteam.work_order/memberWorkList", request -> orders(request, true));
        backend.route("groupteam.work_order/workInfo", request -> AppBackend.ok(answer(order(request, "id"))));
        backend.route("groupteam.work_order/getFilePoint", this::orderPoints);
        backend.route("groupteam.work_order/saveRelease", this::republishPoints);
        backend.route("groupteam.work_order/saveFilePoint", this::commitPoint);
        backend.route("groupteam.work_order/delWork", request -> deleted(request, orders, order(request, "id")));
        backend.route("groupteam.inspection/GroupData", this::library);
        backend.route("groupteam.inspection/saveFolder", this::libraryFolder);
        backend.route("groupteam.inspection/addDataToFolder", this::addToLibrary);
        backend.route("groupteam.inspection/delData", this::removeFromLibrary);
        backend.route("groupteam.inspection/saveMoveData", this::moveInLibrary);
        backend.route("groupteam.inspection/createTask", this::createTask);
        backend.route("groupteam.inspection/getTaskList", this::taskList);
        backend.route("groupteam.inspection/delByTaskId", request -> deleted(request, tasks, task(request)));
        backend.route("groupteam.inspection/getTaskByIdData", this::taskData);
        backend.route("groupteam.inspection/saveData", this::remark);
        backend.route("groupteam.inspection/getData", this::itemWithRemark);
        backend.route("groupteam.inspection/getDataLogListById", this::remarkHistory);
        backend.route("groupteam.inspection/resetDataByUids", this::republishItems);
    }

    private boolean manages(Request request, int team) throws Refused {
        Member member = teams.team(team).members.get(backend.signedIn(request).user_id);
        return member != null && member.rule != Teams.MEMBER;
    }

    /** Refused unless the signed-in user manages the team. */
    private void checkManager(Request request, int team) throws Refused {
        if (!manages(request, team)) {
            throw new Refused(400, "没有管理权限");
        }
    }

    /** The work of the id in field, in a team of the signed-in user; refused with missing otherwise. */
    private <W extends Work> W work(Map<Integer, W> all, Request request, String field, String missing) throws Refused {
        Account me = backend.signedIn(request);
        W work = all.get((int) request.number(field, 0));
        Team team = work == null ? null : teams.teams.get(work.team);
        if (team == null || !team.members.containsKey(me.user_id)) {
            throw new Refused(400, missing);
        }
        return work;
    }

    /** A manager of its team deletes the work. */
    private Object deleted(Request request, Map<Integer, ? extends Work> all, Work work) throws Refused {
        checkManager(request, work.team);
        all.remove(work.id);
        return AppBackend.answer(200, "删除成功", null);
    }

    /** One page (page from 1, num a page) of a list of answers. */
    private static Object page(List<Object> list, Request request) {
        long num = Math.max(1, request.number("num", 20));
        int from = (int) Math.min(list.size(), Math.max(0, (request.number("page", 1) - 1) * num));
        return AppBackend.ok(list.subList(from, (int) Math.min(list.size(), from + num)));
    }

    private String names(Team team, List<Integer> users) {
        StringBuilder names = new StringBuilder();
        for (int user : users) {
            Member member = team.members.get(user);
            names.append(names.length() > 0 ? "、" : "").append(member == null ? String.valueOf(user) : member.nick);
        }
        return names.toString();
    }

    // ---- work orders ----

    private Object publishOrShow(Request request) throws Refused {
        if (request.text("name") == null) {
            return AppBackend.ok(answer(task(request, "id")));
        }
        Team team = teams.managed(request);
        Account me = backend.signedIn(request);
        String uuid = request.text("folder_id", "");
        Entry folder = data.find(team.id, entry -> entry.type == TeamData.FOLDER && entry.uuid().equals(uuid));
        if (folder == null) {
            throw new Refused(400, "任务文件夹不存在");
        }
        Order order = new Order(++lastId, team.id, me.user_id, request.text("name"), request.text("desc"), folder.gid);
        for (String id : request.text("receive_id", "").split(",")) {
            if (!id.trim().isEmpty()) {
                order.receivers.add(team.members.containsKey(Integer.parseInt(id.trim())) ? Integer.parseInt(id.trim()) : failNotMember());
            }
        }
        if (order.receivers.isEmpty()) {
            throw new Refused(400, "请选择任务对象");
        }
        for (Entry point : points(folder)) {
            order.given.put(point.gid, order.createdAt);
        }
        orders.put(order.id, order);
        return AppBackend.answer(200, "工单已发布", null);
    }

    private static int failNotMember() throws Refused {
        throw new Refused(400, "该用户不是团队成员");
    }

    /** The points in a folder and its subfolders. */
    private List<Entry> points(Entry folder) {
        List<Entry> list = new ArrayList<>();
        for (Entry entry : data.entries.values()) {
            if (entry.parent == folder.gid && !entry.deleted) {
                if (entry.type == TeamData.FOLDER) {
                    list.addAll(points(entry));
                } else if (entry.type == TeamData.POINT) {
                    list.add(entry);
                }
            }
        }
        return list;
    }

    /** Whether a receiver changed the point since the order gave it out. */
    private boolean done(Order order, int gid) {
        String since = order.given.get(gid);
        for (TeamData.Log log : data.log) {
            if (log.gid == gid && log.oper == TeamData.EDITED && order.receivers.contains(log.user) && log.time.compareTo(since) >= 0) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> answer(Order order) {
        Team team = teams.teams.get(order.team);
        Entry folder = data.entries.get(order.folder);
        int total = 0;
        int done = 0;
        for (Entry point : folder == null ? new ArrayList<Entry>() : points(folder)) {
            order.given.putIfAbsent(point.gid, order.createdAt);
            total++;
            done += done(order, point.gid) ? 1 : 0;
        }
        Member publisher = team.members.get(order.publisher);
        StringBuilder ids = new StringBuilder();
        for (int user : order.receivers) {
            ids.append(ids.length() > 0 ? "," : "").append(user);
        }
        Entry parent = folder == null ? null : data.entries.get(folder.parent);
        return AppBackend.map("id", order.id, "user_id", order.publisher, "group_id", order.team,
                "group_data_id", order.folder, "folder_id", folder == null ? null : folder.uuid(),
                "folder_name", folder == null ? null : folder.name(), "parentId", parent == null ? "0" : parent.uuid(),
                "create_at", order.createdAt, "receive_id", ids.toString(), "receive_name", names(team, order.receivers),
                "nick_name", publisher == null ? null : publisher.nick, "name", order.name, "desc", order.desc,
                "status", total > 0 && done == total ? 2 : 1, "type", total == 0 ? 0 : done * 100 / total);
    }

    private Order order(Request request, String field) throws Refused {
        return work(orders, request, field, "工单不存在");
    }

    /** The team's orders (status 1 in progress, 2 complete, 0 all): managers see all, members those given to them; mine only, for the log. */
    private Object orders(Request request, boolean mine) throws Refused {
        Seat seat = teams.member(request);
        long status = request.number("status", 0);
        List<Object> list = new ArrayList<>();
        for (Order order : orders.values()) {
            boolean given = order.receivers.contains(seat.user.user_id);
            if (order.team == seat.team.id && (mine ? given || order.publisher == seat.user.user_id : seat.manages() || given)) {
                Map<String, Object> answer = answer(order);
                if (status == 0 || answer.get("status").equals((int) status)) {
                    list.add(0, answer);
                }
            }
        }
        return page(list, request);
    }

    private Order orderOfFolder(Seat seat, String uuid) throws Refused {
        for (Order order : orders.values()) {
            Entry folder = data.entries.get(order.folder);
            if (order.team == seat.team.id && folder != null && folder.uuid().equals(uuid)) {
                return order;
            }
        }
        throw new Refused(400, "工单不存在");
    }

    /** The points of the order of folder_id, as WorkOrderPoint (PointRespBody), each with whether it is done ("ext"). */
    private Object orderPoints(Request request) throws Refused {
        Seat seat = teams.member(request);
        Order order = orderOfFolder(seat, request.text("folder_id", ""));
        List<Object> list = new ArrayList<>();
        for (Entry point : points(data.entries.get(order.folder))) {
            order.given.putIfAbsent(point.gid, order.createdAt);
            Map<String, Object> answer = data.answer(point);
            answer.put("ext", done(order, point.gid) ? "1" : "0");
            list.add(answer);
        }
        return AppBackend.ok(list);
    }

    /** A manager gives the chosen points (record ids) of order work_id out again. */
    private Object republishPoints(Request request) throws Refused {
        Order order = order(request, "work_id");
        checkManager(request, order.team);
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : Teams.array(request.json.get("ids"))) {
            ids.add(id.getAsLong());
        }
        String now = AppBackend.now();
        for (Entry point : points(data.entries.get(order.folder))) {
            if (ids.contains((long) point.id)) {
                order.given.put(point.gid, now);
            }
        }
        return AppBackend.answer(200, "已重新下发", null);
    }

    /** A receiver reports the point (record id) of the order of folder_id done without changing it. */
    private Object commitPoint(Request request) throws Refused {
        Account me = backend.signedIn(request);
        for (Order order : orders.values()) {
            Entry folder = data.entries.get(order.folder);
            if (folder != null && folder.uuid().equals(request.text("folder_id")) && order.receivers.contains(me.user_id)) {
                for (Entry point : points(folder)) {
                    if (point.id == request.number("id", 0)) {
                        data.log.add(new TeamData.Log(order.team, me.user_id, point.gid, TeamData.EDITED));
                        return AppBackend.answer(200, "提交成功", null);
                    }
                }
            }
        }
        throw new Refused(400, "任务点不存在");
    }

    // ---- inspection data ----

    private Entry libraryEntry(Team team, String uuid) {
        for (Entry entry : data.entries.values()) {
            if (entry.team == team.id && entry.library && !entry.deleted && entry.uuid().equals(uuid)) {
                return entry;
            }
        }
        return null;
    }

    /** The inspection data under p_data_id, newest first; offset is the group_data_id to go on below (0 or none from the top). */
    private Object library(Request request) throws Refused {
        Seat seat = teams.member(request);
        long parent = request.number("p_data_id", 0);
        long below = request.number("offset", 0);
        long limit = request.number("limit", Integer.MAX_VALUE);
        List<Entry> list = new ArrayList<>();
        for (Entry entry : data.entries.values()) {
            if (entry.team == seat.team.id && entry.library && !entry.deleted && entry.parent == parent
                    && (below <= 0 || entry.gid < below)) {
                list.add(entry);
            }
        }
        list.sort(Comparator.comparing((Entry entry) -> entry.gid).reversed());
        return AppBackend.ok(data.body(list.subList(0, (int) Math.min(list.size(), limit))));
    }

    private Object libraryFolder(Request request) throws Refused {
        Team team = teams.managed(request);
        String name = request.text("name", "").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入文件夹名称");
        }
        Entry parent = libraryEntry(team, request.text("parentId", "0"));
        Entry folder = data.newFolder(team, backend.signedIn(request).user_id, name, parent == null ? 0 : parent.gid, true);
        if (request.text("uuid") != null) {
            folder.fields.addProperty("uuid", request.text("uuid"));
        }
        return AppBackend.ok(null);
    }

    /** The items of a data list ({id: uuid, type 0 folder, 1 point, 2 line, 3 area}) found by find. */
    private List<Entry> selected(Request request, java.util.function.Function<String, Entry> find) throws Refused {
        List<Entry> list = new ArrayList<>();
        for (JsonElement element : Teams.array(request.json.get("data"))) {
            JsonObject item = element.getAsJsonObject();
            Entry entry = find.apply(item.get("id").getAsString());
            int type = item.has("type") ? item.get("type").getAsInt() : -1;
            if (entry == null || entry.type != (type == 0 ? TeamData.FOLDER : type)) {
                throw new Refused(400, "数据不存在");
            }
            list.add(entry);
        }
        if (list.isEmpty()) {
            throw new Refused(400, "请选择数据");
        }
        return list;
    }

    /** A manager copies team data (by uuid) into the inspection data. */
    private Object addToLibrary(Request request) throws Refused {
        Team team = teams.managed(request);
        int me = backend.signedIn(request).user_id;
        for (Entry entry : selected(request, uuid -> data.find(team.id, each -> each.uuid().equals(uuid)))) {
            Entry copy = data.copy(entry, 0, me);
            markLibrary(copy);
        }
        return AppBackend.answer(200, "添加成功", null);
    }

    private void markLibrary(Entry entry) {
        entry.library = true;
        for (Entry child : data.entries.values()) {
            if (child.parent == entry.gid && !child.library) {
                markLibrary(child);
            }
        }
    }

    private Object removeFromLibrary(Request request) throws Refused {
        Team team = teams.managed(request);
        int me = backend.signedIn(request).user_id;
        for (Entry entry : selected(request, uuid -> libraryEntry(team, uuid))) {
            data.remove(entry, me);
        }
        return AppBackend.answer(200, "删除成功", null);
    }

    private Object moveInLibrary(Request request) throws Refused {
        Team team = teams.managed(request);
        Entry folder = libraryEntry(team, request.text("parentFolderId", "0"));
        for (Entry entry : selected(request, uuid -> libraryEntry(team, uuid))) {
            for (Entry up = folder; up != null; up = data.entries.get(up.parent)) {
                if (up == entry) {
                    throw new Refused(400, "不能移动到自身的子文件夹");
                }
            }
            entry.parent = folder == null ? 0 : folder.gid;
            entry.changed = AppBackend.now();
        }
        return AppBackend.answer(200, "移动成功", null);
    }

    // ---- inspection tasks ----

    private void addItems(Task task, Entry entry) {
        if (entry.type != TeamData.FOLDER) {
            if (!task.items.contains(entry.gid)) {
                task.items.add(entry.gid);
            }
            return;
        }
        for (Entry child : data.entries.values()) {
            if (child.parent == entry.gid && !child.deleted) {
                addItems(task, child);
            }
        }
    }

    private Object createTask(Request request) throws Refused {
        Team team = teams.managed(request);
        String name = request.text("name", "").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入任务名称");
        }
        Task task = new Task(++lastId, team.id, backend.signedIn(request).user_id, name, request.text("desc"));
        for (JsonElement id : Teams.array(request.json.get("user_ids"))) {
            task.receivers.add(team.members.containsKey(id.getAsInt()) ? id.getAsInt() : failNotMember());
        }
        if (task.receivers.isEmpty()) {
            throw new Refused(400, "请选择任务对象");
        }
        for (Entry entry : selected(request, uuid -> libraryEntry(team, uuid))) {
            addItems(task, entry);
        }
        tasks.put(task.id, task);
        return AppBackend.answer(200, "巡查已发布", null);
    }

    private Remark lastRemark(Task task, int item) {
        Remark last = null;
        for (Remark remark : remarks) {
            if (remark.task == task.id && remark.item == item) {
                last = remark;
            }
        }
        return last;
    }

    private Map<String, Object> answer(Task task) {
        Team team = teams.teams.get(task.team);
        int done = 0;
        for (int item : task.items) {
            done += lastRemark(task, item) != null ? 1 : 0;
        }
        Member publisher = team.members.get(task.publisher);
        return AppBackend.map("id", task.id, "group_id", task.team, "name", task.name, "desc", task.desc,
                "receives", names(team, task.receivers), "user_name", publisher == null ? null : publisher.nick,
                "status", !task.items.isEmpty() && done == task.items.size() ? 1 : 0,
                "progress", done + "/" + task.items.size(), "created_at", task.createdAt, "updated_at", task.updatedAt);
    }

    private Task task(Request request) throws Refused {
        return task(request, "task_id");
    }

    private Task task(Request request, String field) throws Refused {
        return work(tasks, request, field, "巡查任务不存在");
    }

    /** The team's tasks (status 0 in progress, 1 complete, -1 all): managers see all, members those given to them. */
    private Object taskList(Request request) throws Refused {
        Seat seat = teams.member(request);
        long status = request.number("status", -1);
        List<Object> list = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.team == seat.team.id && (seat.manages() || task.receivers.contains(seat.user.user_id))) {
                Map<String, Object> answer = answer(task);
                if (status < 0 || answer.get("status").equals((int) status)) {
                    list.add(0, answer);
                }
            }
        }
        return page(list, request);
    }

    /** An item as the app reads it, with the latest remark of the task as its info and the remark's photos after its own. */
    private Map<String, Object> withRemark(Task task, Entry entry) {
        Map<String, Object> answer = data.answer(entry);
        Remark remark = task == null ? null : lastRemark(task, entry.gid);
        if (remark != null) {
            answer.put("info", remark.info);
            @SuppressWarnings("unchecked")
            List<String> imgs = new ArrayList<>((List<String>) answer.get("imgs"));
            for (int id : remark.imgs) {
                imgs.add(backend.files.get(id).path);
            }
            answer.put("imgs", imgs);
        }
        return answer;
    }

    private Object taskData(Request request) throws Refused {
        Task task = task(request);
        long size = Math.max(1, request.number("pageSize", 20));
        int from = (int) Math.min(task.items.size(), Math.max(0, (request.number("page", 1) - 1) * size));
        List<Object> folders = new ArrayList<>();
        List<Object> points = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        List<Object> areas = new ArrayList<>();
        for (int item : task.items.subList(from, (int) Math.min(task.items.size(), from + size))) {
            Entry entry = data.entries.get(item);
            if (entry != null && !entry.deleted) {
                (entry.type == TeamData.POINT ? points : entry.type == TeamData.LINE ? lines : areas).add(withRemark(task, entry));
            }
        }
        return AppBackend.ok(AppBackend.map("folder", folders, "point", points, "line", lines, "area", areas));
    }

    /** A member given the task records a remark (with photos: file ids) on one of its items (uuid). */
    private Object remark(Request request) throws Refused {
        Task task = task(request);
        Account me = backend.signedIn(request);
        if (!task.receivers.contains(me.user_id) && !manages(request, task.team)) {
            throw new Refused(400, "该巡查任务未分配给您");
        }
        String uuid = request.text("uuid", "");
        for (int item : task.items) {
            Entry entry = data.entries.get(item);
            if (entry != null && entry.uuid().equals(uuid)) {
                List<Integer> imgs = new ArrayList<>();
                for (String id : request.text("imgs", "").split(",")) {
                    if (!id.trim().isEmpty() && backend.files.get(Integer.parseInt(id.trim())) != null) {
                        imgs.add(Integer.parseInt(id.trim()));
                    }
                }
                remarks.add(new Remark(task.id, item, me.user_id, request.text("info"), imgs));
                task.updatedAt = AppBackend.now();
                return AppBackend.answer(200, "保存成功", null);
            }
        }
        throw new Refused(400, "该数据不在巡查任务中");
    }

    /** The inspection item of uuid, with its latest remark in any of the team's tasks. */
    private Object itemWithRemark(Request request) throws Refused {
        Seat seat = teams.member(request);
        Entry entry = libraryEntry(seat.team, request.text("uuid", ""));
        if (entry == null) {
            throw new Refused(400, "数据不存在");
        }
        Task latest = null;
        for (Task task : tasks.values()) {
            if (task.items.contains(entry.gid) && lastRemark(task, entry.gid) != null
                    && (latest == null || lastRemark(task, entry.gid).time.compareTo(lastRemark(latest, entry.gid).time) >= 0)) {
                latest = task;
            }
        }
        return AppBackend.ok(withRemark(latest, entry));
    }

    /** Who recorded remarks on the item of record id, and when (EditHistoryInfo, oper 1). */
    private Object remarkHistory(Request request) throws Refused {
        Seat seat = teams.member(request);
        long id = request.number("id", 0);
        List<Object> list = new ArrayList<>();
        for (Remark remark : remarks) {
            Entry entry = data.entries.get(remark.item);
            if (entry != null && entry.team == seat.team.id && entry.id == id) {
                Member member = seat.team.members.get(remark.user);
                list.add(AppBackend.map("id", list.size() + 1, "oper", 1, "created_at", remark.time,
                        "group_nick_name", member == null ? String.valueOf(remark.user) : member.nick));
            }
        }
        return AppBackend.ok(list);
    }

    /** A manager gives the items (uuids) of a task out again: their remarks no longer count. */
    private Object republishItems(Request request) throws Refused {
        Task task = task(request);
        checkManager(request, task.team);
        List<String> uuids = new ArrayList<>();
        for (JsonElement uuid : Teams.array(request.json.get("uuids"))) {
            uuids.add(uuid.getAsString());
        }
        remarks.removeIf(remark -> remark.task == task.id && uuids.contains(data.entries.get(remark.item).uuid()));
        task.updatedAt = AppBackend.now();
        return AppBackend.answer(200, "已重新下发", null);
    }
}
