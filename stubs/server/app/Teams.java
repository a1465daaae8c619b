// Part of the stand-in for the app's own backend (see AppBackend): teams.
// A signed-in user creates a team, whose number others search and ask to join;
// the owner or an admin approves them; members have a grade (1 owner, 2 admin, 3 member) and the
// flags the app's team beans carry (edit, auto-upload, track sharing, download, map seat).
// A team owner's plan (members, storage, map seats) is the free one until a team VIP, storage or
// map-seat order is paid: orders answer unpaid until a test's own call to paid() marks them paid.
package server.app;

import static server.app.AppBackend.map;
import static server.app.AppBackend.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class Teams {
    static final int OWNER = 1;
    static final int ADMIN = 2;
    static final int MEMBER = 3;
    /** The free plan of a team owner: members in all their teams, storage in GB, the days it lasts from the first team. */
    static final int FREE_MEMBERS = 10;
    static final double FREE_STORAGE = 1;
    static final int FREE_DAYS = 30;
    /** The industries offered when a team is made: {group, its industries...}; id 0 is "other", named by the user. */
    private static final String[][] TRADES = {
            {"电力", "输电线路", "配电网", "变电运维", "新能源"},
            {"测绘地信", "工程测量", "国土调查", "地质勘探"},
            {"林业农业", "森林防火", "林业调查", "农业植保"},
            {"交通市政", "公路养护", "铁路巡检", "市政管网", "燃气巡线"},
            {"通信", "基站巡检", "光缆巡线"}};
    /** Team VIP plans: {id, members, login devices, storage GB, price yuan, original price}. */
    private static final int[][] VIP_PLANS = {{1, 20, 2, 20, 980, 1280}, {2, 50, 3, 50, 1980, 2580}, {3, 200, 5, 200, 5980, 7980}};
    /** Yuan per map seat and per GB of storage, for a year. */
    private static final int SEAT_PRICE = 198;
    private static final int GB_PRICE = 20;

    static class Member {
        final int userId;
        int rule;
        String nick;
        int edit = 1;
        int autoUpload;
        int locus;
        int download = 1;
        int map;

        Member(int userId, int rule, String nick) {
            this.userId = userId;
            this.rule = rule;
            this.nick = nick;
        }
    }

    static class Team {
        final int id;
        String name;
        int tradeId;
        String tradeName;
        String describe;
        final String createdAt = now();
        int readState;
        int updateLevel;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Map<Integer, String> applications = new LinkedHashMap<>();
        /** Accounts the owner made for this team (sub-accounts). */
        final List<Integer> accounts = new ArrayList<>();

        Team(int id) {
            this.id = id;
        }

        int owner() {
            for (Member member : members.values()) {
                if (member.rule == OWNER) {
                    return member.userId;
                }
            }
            return 0;
        }
    }

    /** What a team owner may use: members in all their teams, storage GB and map seats, and the end of the free plan. */
    static class Plan {
        int members = FREE_MEMBERS;
        double storage = FREE_STORAGE;
        int seats;
        String freeUntil;
    }

    /** A team VIP, map-seat or storage order; paid only by a test's own call. */
    static class Order {
        final String number;
        final int owner;
        final String kind;
        final int amount;
        boolean paid;
        String paidAt;

        Order(String number, int owner, String kind, int amount) {
            this.number = number;
            this.owner = owner;
            this.kind = kind;
            this.amount = amount;
        }
    }

    /** One fix of a member's track. */
    static class Fix {
        final long timestamp;
        final double lat;
        final double lon;
        final double alt;

        Fix(long timestamp, double lat, double lon, double alt) {
            this.timestamp = timestamp;
            this.lat = lat;
            this.lon = lon;
            this.alt = alt;
        }
    }

    private final AppBackend backend;
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, List<Fix>> tracks = new LinkedHashMap<>();
    private int lastTeamId = 100000;
    /** The store of the teams' custom marks. */
    public TeamMarks marks;
    /** Sizes of what each team keeps, in bytes (TeamData counts its files here). */
    java.util.function.ToLongFunction<Team> teamBytes = team -> 0;

    Teams(AppBackend backend) {
        this.backend = backend;
        backend.route("group/trade", this::trades);
        backend.route("group/addGroup", this::create);
        backend.route("group/groupList", this::myTeams);
        backend.route("group/search", this::search);
        backend.route("group/apply", this::apply);
        backend.route("group/applyList", request -> AppBackend.ok(applications(managed(request))));
        backend.route("group/agree", this::agree);
        backend.route("groupteam.user/refuse", request -> {
            managed(request).applications.remove((int) request.number("uid", 0));
            return AppBackend.ok(null);
        });
        backend.route("group/groupUserList", request -> AppBackend.ok(members(member(request).team)));
        backend.route("group/groupManageAdd", request -> setAdmins(request, ADMIN));
        backend.route("group/groupManageDel", request -> setAdmins(request, MEMBER));
        backend.route("group/delGroupUser", this::removeMembers);
        backend.route("groupteam.user/delGroupUser", this::removeMembers);
        backend.route("group/batchUserCreate", this::createAccounts);
        backend.route("group/groupCreateUser", this::createNamedAccounts);
        backend.route("group/batchUserList", this::accounts);
        backend.route("group/batchUserEdit", request -> {
            Member member = other(managed(request), request.number("edit_user_id", 0));
            member.nick = request.text("nick_name", member.nick);
            return AppBackend.ok(null);
        });
        backend.route("group/editGroupNickname", request -> {
            Seat seat = member(request);
            seat.member.nick = request.text("group_nick_name", seat.member.nick);
            return AppBackend.ok(null);
        });
        backend.route("groupteam.user/transferManage", this::transfer);
        backend.route("group/editGroup", this::edit);
        backend.route("groupteam.user/updateAutoUpload", request -> flag(request, (member, on) -> member.autoUpload = on, true));
        backend.route("groupteam.user/updateEdit", request -> flag(request, (member, on) -> member.edit = on, false));
        backend.route("groupteam.user/updateDownload", request -> flag(request, (member, on) -> member.download = on, false));
        backend.route("groupteam.user/updateMap", this::mapSeat);
        backend.route("group/quitGroup", this::quit);
        backend.route("group/disbandGroup", this::disband);
        backend.route("groupteam.locus/saveGroupLocusPoint", this::saveTrack);
        backend.route("groupteam.locus/updateGroupLocusStatusByUid", request -> {
            Seat seat = member(request);
            seat.member.locus = (int) request.number("status", 0);
            return AppBackend.ok(null);
        });
        backend.route("groupteam.locus/getLastLocusByUid", this::lastFixes);
        backend.route("groupteam.locus/getGroupLocusList", this::track);
        backend.route("groupteam.vip/getInfo", this::vipInfo);
        backend.route("groupteam.vip/getVipBenefits", this::vipPlans);
        backend.route("groupteam.vip/getFileSize", request -> AppBackend.ok(size(backend.signedIn(request))));
        backend.route("groupteam.vip/getFileSizeByGroupId", request -> AppBackend.ok(size(backend.accounts.get(member(request).team.owner()))));
        backend.route("groupteam.vip/getVipMapBenefits", this::seatPrice);
        backend.route("groupteam.vip/getVipSizeBenefits", this::storagePrice);
        backend.route("groupteam.vip_order/createVipOrder", request -> order(request, "vip", (int) request.number("id", 0)));
        backend.route("groupteam.vip_order_map/createVipOrderMap", request -> order(request, "map", (int) request.number("num", 0)));
        backend.route("groupteam.vip_order_size/createVipOrderSize", request -> order(request, "size", (int) request.number("size", 0)));
        backend.route("groupteam.vip_order/getVipOrderStatus", this::orderStatus);
        backend.route("groupteam.vip_order_map/getVipOrderMapStatus", this::orderStatus);
        backend.route("groupteam.vip_order_size/getVipOrderSizeStatus", this::orderStatus);
    }

    /** A signed-in user in one of their teams. */
    static class Seat {
        final Account user;
        final Team team;
        final Member member;

        Seat(Account user, Team team, Member member) {
            this.user = user;
            this.team = team;
            this.member = member;
        }

        boolean manages() {
            return member.rule == OWNER || member.rule == ADMIN;
        }
    }

    Team team(long id) throws Refused {
        Team team = teams.get((int) id);
        if (team == null) {
            throw new Refused(400, "团队不存在");
        }
        return team;
    }

    /** The signed-in user in the team of group_id; refused unless they are a member. */
    Seat member(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Team team = team(request.number("group_id", 0));
        Member member = team.members.get(me.user_id);
        if (member == null) {
            throw new Refused(400, "您不是该团队成员");
        }
        return new Seat(me, team, member);
    }

    /** The team of the request, when its user is the owner or an admin. */
    Team managed(Request request) throws Refused {
        Seat seat = member(request);
        if (!seat.manages()) {
            throw new Refused(400, "没有管理权限");
        }
        return seat.team;
    }

    private Team owned(Request request) throws Refused {
        Seat seat = member(request);
        if (seat.member.rule != OWNER) {
            throw new Refused(400, "仅团队创建者可操作");
        }
        return seat.team;
    }

    private static Member other(Team team, long userId) throws Refused {
        Member member = team.members.get((int) userId);
        if (member == null) {
            throw new Refused(400, "该用户不是团队成员");
        }
        return member;
    }

    private Plan plan(int owner) {
        return plans.computeIfAbsent(owner, id -> new Plan());
    }

    private Object trades(Request request) throws Refused {
        backend.signedIn(request);
        List<Object> groups = new ArrayList<>();
        int id = 0;
        for (String[] group : TRADES) {
            List<Object> children = new ArrayList<>();
            for (int i = 1; i < group.length; i++) {
                children.add(map("id", ++id, "name", group[i]));
            }
            children.add(map("id", 0, "name", "其他"));
            groups.add(map("id", groups.size() + 1, "name", group[0], "list", children));
        }
        return AppBackend.ok(groups);
    }

    private Object create(Request request) throws Refused {
        Account me = backend.signedIn(request);
        String name = request.text("group_name", "").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入团队名称");
        }
        Team team = new Team(++lastTeamId);
        team.name = name;
        team.tradeId = (int) request.number("trade_id", 0);
        team.tradeName = request.text("trade_name");
        team.describe = request.text("describe");
        team.members.put(me.user_id, new Member(me.user_id, OWNER, me.nick_name));
        teams.put(team.id, team);
        Plan plan = plan(me.user_id);
        if (plan.freeUntil == null) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, FREE_DAYS);
            plan.freeUntil = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
        }
        for (int i = 0; i < request.number("user_number", 0); i++) {
            newAccount(team, null, null);
        }
        return AppBackend.ok(map("group_id", String.valueOf(team.id)));
    }

    /** A sub-account of the team: an account of its own, a member of the team, under the given or a made-up login name. */
    private void newAccount(Team team, String userName, String nick) throws Refused {
        if (userName != null && backend.byPhone(userName) != null) {
            throw new Refused(400, "账号已存在：" + userName);
        }
        checkRoom(team, 1);
        Account account = backend.newAccount(userName);
        if (userName == null) {
            account.user_name = account.nick_name = "T" + team.id + "-" + (team.accounts.size() + 1);
        }
        if (nick != null && !nick.isEmpty()) {
            account.nick_name = nick;
        }
        team.accounts.add(account.user_id);
        team.members.put(account.user_id, new Member(account.user_id, MEMBER, account.nick_name));
    }

    /** Refused when the owner's teams cannot take more members. */
    private void checkRoom(Team team, int more) throws Refused {
        int owner = team.owner();
        int count = 0;
        for (Team each : teams.values()) {
            if (each.owner() == owner) {
                count += each.members.size();
            }
        }
        if (count + more > plan(owner).members) {
            throw new Refused(400, "团队人数已达上限，请升级团队会员");
        }
    }

    private Object myTeams(Request request) throws Refused {
        Account me = backend.signedIn(request);
        List<Object> list = new ArrayList<>();
        for (Team team : teams.values()) {
            Member member = team.members.get(me.user_id);
            if (member != null) {
                Map<String, Object> info = info(team);
                info.put("group_rule", member.rule);
                info.put("group_nick_name", member.nick);
                info.put("is_auto_upload", member.autoUpload);
                info.put("is_edit", member.rule == MEMBER ? member.edit : 1);
                info.put("is_locus", member.locus);
                info.put("is_download", member.rule == MEMBER ? member.download : 1);
                info.put("applyCount", member.rule == MEMBER ? 0 : team.applications.size());
                list.add(info);
            }
        }
        return AppBackend.ok(list);
    }

    /** What anyone may see of a team (TeamInfoBody); its number is both id and group_id. */
    private Map<String, Object> info(Team team) {
        Account owner = backend.accounts.get(team.owner());
        return map("group_id", team.id, "id", team.id, "group_name", team.name, "trade_id", team.tradeId,
                "trade_name", team.tradeName, "describe", team.describe, "created_at", team.createdAt,
                "read_state", team.readState, "update_level", team.updateLevel,
                "is_vip", owner != null && vip(owner) ? 1 : 0);
    }

    private Object search(Request request) throws Refused {
        backend.signedIn(request);
        return AppBackend.ok(info(team(request.number("group_id", 0))));
    }

    private Object apply(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Team team = team(request.number("group_id", 0));
        if (team.members.containsKey(me.user_id)) {
            throw new Refused(400, "您已是该团队成员");
        }
        String name = request.text("name", "").trim();
        team.applications.put(me.user_id, name.isEmpty() ? me.nick_name : name);
        return AppBackend.answer(200, "申请已提交，等待管理员审核", null);
    }

    private List<Object> applications(Team team) {
        List<Object> list = new ArrayList<>();
        team.applications.forEach((userId, name) -> {
            Account account = backend.accounts.get(userId);
            list.add(map("user_id", userId, "group_nick_name", name, "avatar", account == null ? null : account.avatar));
        });
        return list;
    }

    private Object agree(Request request) throws Refused {
        Team team = managed(request);
        int userId = (int) request.number("invite_user_id", 0);
        String name = team.applications.get(userId);
        if (name == null || !backend.accounts.containsKey(userId)) {
            throw new Refused(400, "该申请不存在");
        }
        checkRoom(team, 1);
        team.applications.remove(userId);
        team.members.put(userId, new Member(userId, MEMBER, name));
        return AppBackend.ok(null);
    }

    private List<Object> members(Team team) {
        List<Object> list = new ArrayList<>();
        for (Member member : team.members.values()) {
            Account account = backend.accounts.get(member.userId);
            if (account != null) {
                list.add(map("user_id", member.userId, "nick_name", account.nick_name, "group_nick_name", member.nick,
                        "group_rule", member.rule, "is_edit", member.edit, "is_auto_upload", member.autoUpload,
                        "avatar", account.avatar, "user_name", account.user_name, "is_download", member.download,
                        "is_map", member.map));
            }
        }
        return list;
    }

    /** The owner makes members admins (rule 2) or takes that back (rule 3). */
    private Object setAdmins(Request request, int rule) throws Refused {
        Team team = owned(request);
        for (String id : request.text("manage_ids", "").split(",")) {
            Member member = other(team, Long.parseLong(id.trim()));
            if (member.rule != OWNER) {
                member.rule = rule;
            }
        }
        return AppBackend.ok(null);
    }

    /** The owner removes anyone else; an admin removes plain members. */
    private Object removeMembers(Request request) throws Refused {
        Seat seat = member(request);
        if (!seat.manages()) {
            throw new Refused(400, "没有管理权限");
        }
        for (String id : request.text("del_user_id", "").split(",")) {
            Member member = other(seat.team, Long.parseLong(id.trim()));
            if (member.rule == OWNER || (member.rule == ADMIN && seat.member.rule != OWNER)) {
                throw new Refused(400, "不能移除" + (member.rule == OWNER ? "团队创建者" : "管理员"));
            }
        }
        for (String id : request.text("del_user_id", "").split(",")) {
            seat.team.members.remove(Integer.parseInt(id.trim()));
        }
        return AppBackend.ok(null);
    }

    private Object createAccounts(Request request) throws Refused {
        Team team = owned(request);
        long count = request.number("user_number", 0);
        if (count < 1) {
            throw new Refused(400, "请输入账号数量");
        }
        checkRoom(team, (int) count);
        for (int i = 0; i < count; i++) {
            newAccount(team, null, null);
        }
        return AppBackend.answer(200, "账号创建成功", null);
    }

    private Object createNamedAccounts(Request request) throws Refused {
        Team team = owned(request);
        JsonElement list = request.json.get("user_list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请输入账号");
        }
        checkRoom(team, list.getAsJsonArray().size());
        for (JsonElement each : list.getAsJsonArray()) {
            JsonObject entry = each.getAsJsonObject();
            String userName = entry.has("user_name") ? entry.get("user_name").getAsString().trim() : "";
            newAccount(team, userName.isEmpty() ? null : userName,
                    entry.has("nick_name") ? entry.get("nick_name").getAsString() : null);
        }
        return AppBackend.answer(200, "账号创建成功", null);
    }

    private Object accounts(Request request) throws Refused {
        Team team = managed(request);
        List<Object> list = new ArrayList<>();
        for (int userId : team.accounts) {
            Account account = backend.accounts.get(userId);
            if (account != null) {
                list.add(map("user_id", userId, "user_name", account.user_name, "nick_name", account.nick_name));
            }
        }
        return AppBackend.ok(map("user_list", list, "user_count", list.size()));
    }

    /** The owner hands the team to a member, with the code sent to the owner's phone; the owner stays as an admin. */
    private Object transfer(Request request) throws Refused {
        Team team = owned(request);
        Account me = backend.signedIn(request);
        Member heir = other(team, request.number("transfer_user_id", 0));
        if (me.phonenumber == null) {
            throw new Refused(400, "请先绑定手机号");
        }
        backend.useSmsCode(me.phonenumber, request.text("code"));
        team.members.get(me.user_id).rule = ADMIN;
        heir.rule = OWNER;
        return AppBackend.answer(200, "团队已转让", null);
    }

    /** Name, industry, description, data visibility and data processing; and the caller's own auto-upload, which the app sends along. */
    private Object edit(Request request) throws Refused {
        Team team = managed(request);
        Member me = team.members.get(backend.signedIn(request).user_id);
        String name = request.text("group_name", team.name).trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入团队名称");
        }
        team.name = name;
        team.tradeId = (int) request.number("trade_id", team.tradeId);
        team.tradeName = request.text("trade_name", team.tradeName);
        team.describe = request.text("describe", team.describe);
        team.readState = (int) request.number("read_state", team.readState);
        team.updateLevel = (int) request.number("update_level", team.updateLevel);
        me.autoUpload = (int) request.number("is_auto_upload", me.autoUpload);
        return AppBackend.ok(null);
    }

    interface Setter {
        void set(Member member, int on);
    }

    /** Sets a member flag for the members in uid (comma separated); own auto-upload needs no manager when self. Answers what it set. */
    private Object flag(Request request, Setter setter, boolean ownAllowed) throws Refused {
        Seat seat = member(request);
        String ids = request.text("uid", "");
        boolean self = ids.equals(String.valueOf(seat.user.user_id));
        if (!seat.manages() && !(ownAllowed && self)) {
            throw new Refused(400, "没有管理权限");
        }
        for (String id : ids.split(",")) {
            setter.set(other(seat.team, Long.parseLong(id.trim())), (int) request.number("status", 0));
        }
        return AppBackend.ok(map("uid", ids, "status", request.number("status", 0)));
    }

    /** A member gets a map seat (status 1) while the owner's seats last. */
    private Object mapSeat(Request request) throws Refused {
        Team team = managed(request);
        Member member = other(team, request.number("uid", 0));
        int on = (int) request.number("status", 0);
        if (on == 1 && member.map == 0 && seatsUsed(team.owner()) >= plan(team.owner()).seats) {
            throw new Refused(400, "地图席位不足，请先购买");
        }
        member.map = on;
        return AppBackend.ok(map("uid", member.userId, "status", on));
    }

    private int seatsUsed(int owner) {
        int used = 0;
        for (Team team : teams.values()) {
            if (team.owner() == owner) {
                for (Member member : team.members.values()) {
                    used += member.map;
                }
            }
        }
        return used;
    }

    private Object quit(Request request) throws Refused {
        Seat seat = member(request);
        if (seat.member.rule == OWNER) {
            throw new Refused(400, "团队创建者不能退出，请先转让或解散团队");
        }
        seat.team.members.remove(seat.user.user_id);
        return AppBackend.answer(200, "已退出团队", null);
    }

    /** Hooks of the groups that keep data of a team, run when it is disbanded. */
    final List<java.util.function.Consumer<Team>> onDisband = new ArrayList<>();

    private Object disband(Request request) throws Refused {
        Team team = owned(request);
        teams.remove(team.id);
        onDisband.forEach(hook -> hook.accept(team));
        return AppBackend.answer(200, "团队已解散", null);
    }

    /** The fixes of the signed-in user's track (kept for every team they share it with). */
    private Object saveTrack(Request request) throws Refused {
        Account me = backend.signedIn(request);
        List<Fix> track = tracks.computeIfAbsent(me.user_id, id -> new ArrayList<>());
        JsonElement locus = request.json.get("locus");
        if (locus != null && locus.isJsonArray()) {
            for (JsonElement each : locus.getAsJsonArray()) {
                JsonObject fix = each.getAsJsonObject();
                track.add(new Fix(fix.get("timestamp").getAsLong(), fix.get("lat").getAsDouble(),
                        fix.get("lon").getAsDouble(), fix.get("alt").getAsDouble()));
            }
        }
        if (request.number("timestamp", 0) > 0) {
            track.add(new Fix(request.number("timestamp", 0), Double.parseDouble(request.text("lat", "0")),
                    Double.parseDouble(request.text("lon", "0")), Double.parseDouble(request.text("alt", "0"))));
        }
        return AppBackend.ok(null);
    }

    private static Map<String, Object> fix(Fix fix) {
        return map("timestamp", fix.timestamp, "lat", String.valueOf(fix.lat), "lon", String.valueOf(fix.lon), "alt", String.valueOf(fix.alt));
    }

    /** Each member's last fix, shown only when they share their track; online (status 1) when it is under ten minutes old. */
    private Object lastFixes(Request request) throws Refused {
        Seat seat = member(request);
        List<Object> list = new ArrayList<>();
        for (Member member : seat.team.members.values()) {
            List<Fix> track = member.locus == 1 ? tracks.get(member.userId) : null;
            Fix last = track == null || track.isEmpty() ? null : track.get(track.size() - 1);
            boolean online = last != null && System.currentTimeMillis() - last.timestamp < 10 * 60 * 1000;
            list.add(map("user_id", member.userId, "name", member.nick, "is_locus", member.locus,
                    "status", online ? 1 : 0, "locus", last == null ? null : fix(last)));
        }
        return AppBackend.ok(list);
    }

    /** The track of member uid on the day that starts at timestamp (today when 0), if they share it. */
    private Object track(Request request) throws Refused {
        Seat seat = member(request);
        Member member = other(seat.team, request.number("uid", 0));
        long start = request.number("timestamp", 0);
        if (start == 0) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            start = today.getTimeInMillis();
        }
        List<Object> fixes = new ArrayList<>();
        for (Fix fix : member.locus == 1 ? tracks.getOrDefault(member.userId, new ArrayList<>()) : new ArrayList<Fix>()) {
            if (fix.timestamp >= start && fix.timestamp < start + 24 * 3600 * 1000L) {
                fixes.add(fix(fix));
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(map("user_id", member.userId, "name", member.nick, "status", member.locus, "locus", fixes));
        return AppBackend.ok(list);
    }

    static boolean vip(Account owner) {
        return owner.group_vip == 1 && owner.group_vip_expire_date != null
                && owner.group_vip_expire_date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    private int membersOf(int owner) {
        int count = 0;
        for (Team team : teams.values()) {
            if (team.owner() == owner) {
                count += team.members.size();
            }
        }
        return count;
    }

    private Object vipInfo(Request request) throws Refused {
        Account me = backend.signedIn(request);
        return AppBackend.ok(map("vip", vip(me), "expire_at", vip(me) ? me.group_vip_expire_date : null,
                "current_num", membersOf(me.user_id), "num", plan(me.user_id).members));
    }

    private Object vipPlans(Request request) throws Refused {
        backend.signedIn(request);
        List<Object> list = new ArrayList<>();
        for (int[] plan : VIP_PLANS) {
            list.add(map("id", plan[0], "num", plan[1], "login_num", plan[2], "size", plan[3],
                    "total_price", plan[4], "actual_total_price", plan[4], "original_price", plan[5],
                    "is_discount", plan[4] < plan[5] ? 1 : 0, "discount_text", plan[4] < plan[5] ? "限时优惠" : null,
                    "unit_price", String.format("%.1f", plan[4] / (double) plan[1]), "status", 1, "action", true));
        }
        return AppBackend.ok(list);
    }

    /** The storage the user's teams keep against what the plan allows, in GB (CloudSizeBody); 5000 once the plan has ended. */
    private Object size(Account owner) throws Refused {
        Plan plan = plan(owner.user_id);
        boolean vip = vip(owner);
        String end = vip ? owner.group_vip_expire_date : plan.freeUntil;
        if (end != null && end.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            throw new Refused(5000, "团队会员已过期");
        }
        long bytes = 0;
        for (Team team : teams.values()) {
            if (team.owner() == owner.user_id) {
                bytes += teamBytes.applyAsLong(team);
            }
        }
        double used = bytes / (1024.0 * 1024 * 1024);
        boolean full = used >= plan.storage;
        return map("file_size", used, "total_size", plan.storage, "is_vip", vip ? 1 : 0, "expire_at", end,
                "is_pay", full ? 1 : 0, "numMsg", full ? "团队存储空间已满，请扩容后再上传" : null);
    }

    /** Whether the owner's teams may keep bytes more. */
    boolean roomFor(int owner, long more) {
        long bytes = more;
        for (Team team : teams.values()) {
            if (team.owner() == owner) {
                bytes += teamBytes.applyAsLong(team);
            }
        }
        return bytes <= plan(owner).storage * 1024 * 1024 * 1024;
    }

    private Object seatPrice(Request request) throws Refused {
        Account me = backend.signedIn(request);
        int num = Math.max(1, (int) request.number("num", 1));
        return AppBackend.ok(map("is_discount", 0, "current_price", SEAT_PRICE, "original_price", SEAT_PRICE,
                "actual_total_price", (double) SEAT_PRICE * num, "pay_num", plan(me.user_id).seats, "total_num", membersOf(me.user_id)));
    }

    private Object storagePrice(Request request) throws Refused {
        backend.signedIn(request);
        int size = Math.max(1, (int) request.number("size", 1));
        return AppBackend.ok(map("is_discount", 0, "current_price", GB_PRICE, "original_price", GB_PRICE,
                "actual_total_price", (double) GB_PRICE * size));
    }

    private Object order(Request request, String kind, int amount) throws Refused {
        Account me = backend.signedIn(request);
        if (amount < 1 || (kind.equals("vip") && amount > VIP_PLANS.length)) {
            throw new Refused(400, "请选择购买项");
        }
        String number = "T" + System.currentTimeMillis() + (orders.size() + 1);
        orders.put(number, new Order(number, me.user_id, kind, amount));
        Map<String, Object> data = map("out_trade_no", number);
        if (request.number("pay_type", 1) == 1) {
            data.put("aliPayParams", "out_trade_no=" + number + "&subject=team-" + kind + "&total_amount=" + amount);
        } else {
            data.put("wxPayParams", map("appid", "app-backend", "partnerid", "app-backend", "prepayid", number,
                    "noncestr", Long.toHexString(backend.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "", "package", "Sign=WXPay"));
        }
        return AppBackend.ok(data);
    }

    private Object orderStatus(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Order order = orders.get(request.text("order_number", ""));
        if (order == null || order.owner != me.user_id) {
            throw new Refused(400, "订单不存在");
        }
        return AppBackend.ok(map("pay_status", order.paid ? 1 : 0, "pay_ok_at", order.paidAt));
    }

    /** Marks an order paid, as the payment service would tell the real server, and gives what it bought. Only a test calls this. */
    public void paid(String number) {
        synchronized (backend) {
            Order order = orders.get(number);
            if (order == null || order.paid) {
                return;
            }
            order.paid = true;
            order.paidAt = now();
            Plan plan = plan(order.owner);
            Account owner = backend.accounts.get(order.owner);
            if (order.kind.equals("vip")) {
                int[] bought = VIP_PLANS[order.amount - 1];
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                owner.group_vip = 1;
                owner.group_vip_expire_date = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
                plan.members = Math.max(plan.members, bought[1]);
                plan.storage = Math.max(plan.storage, bought[3]);
            } else if (order.kind.equals("map")) {
                plan.seats += order.amount;
            } else {
                plan.storage += order.amount;
            }
        }
    }

    /** The numbers of the orders a user made, newest last (as the pay page of the app holds them). */
    public List<String> orders(int userId) {
        synchronized (backend) {
            List<String> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.owner == userId) {
                    list.add(order.number);
                }
            }
            return list;
        }
    }

    /** Teams of the user that pass the test. */
    List<Team> teamsOf(int userId, Predicate<Member> test) {
        List<Team> list = new ArrayList<>();
        for (Team team : teams.values()) {
            Member member = team.members.get(userId);
            if (member != null && test.test(member)) {
                list.add(team);
            }
        }
        return list;
    }

    static JsonArray array(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
