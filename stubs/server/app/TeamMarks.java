// Part of the stand-in for the app's own backend (see AppBackend): the custom marks (checkpoint
// templates) and custom areas a team publishes, each with the team folder that takes
// the data collected with it. This class keeps the store of marks: the all-marks list call of the
// home grid (groupteam.custom_mark/getMarkList) reads it through marks(user).
package server.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;
import server.app.Teams.Seat;

public class TeamMarks {
    /** One published mark: type 0 a mark, 1 a custom area. */
    static class Mark {
        final int id;
        final int team;
        final int user;
        final int type;
        String name;
        String folderId;
        int folderGid;
        String custom;
        final String createdAt = AppBackend.now();

        Mark(int id, int team, int user, int type) {
            this.id = id;
            this.team = team;
            this.user = user;
            this.type = type;
        }
    }

    private final AppBackend backend;
    private final Teams teams;
    private final TeamData data;
    final Map<Integer, Mark> marks = new LinkedHashMap<>();
    private int lastId = 300;

    TeamMarks(AppBackend backend, Teams teams, TeamData data) {
        this.backend = backend;
        this.teams = teams;
        this.data = data;
        teams.marks = this;
        backend.appWide.customMarks.add(this::marks);
        teams.onDisband.add(team -> marks.values().removeIf(mark -> mark.team == team.id));
        backend.route("groupteam.custom_mark/getMark", this::list);
        backend.route("groupteam.custom_mark/markRelease", this::publish);
        backend.route("groupteam.custom_mark/editMark", this::edit);
        backend.route("groupteam.custom_mark/deleteMark", request -> {
            Mark mark = managed(request);
            marks.remove(mark.id);
            return AppBackend.answer(200, "删除成功", null);
        });
    }

    /** The marks of every team the user is in, newest first, as CustomMarkItemInfo (for the all-marks list). */
    public List<Object> marks(Account user) {
        List<Object> list = new ArrayList<>();
        for (Mark mark : marks.values()) {
            Teams.Team team = teams.teams.get(mark.team);
            if (team != null && team.members.containsKey(user.user_id)) {
                list.add(0, answer(mark));
            }
        }
        return list;
    }

    private static Map<String, Object> answer(Mark mark) {
        JsonElement custom = null;
        try {
            custom = mark.custom == null ? null : JsonParser.parseString(mark.custom);
        } catch (RuntimeException notJson) {
            custom = null;
        }
        return AppBackend.map("id", mark.id, "user_id", mark.user, "group_id", mark.team, "name", mark.name,
                "folder_id", mark.folderId, "group_data_id", mark.folderGid, "create_at", mark.createdAt, "custom", custom);
    }

    /** The team's marks (type 0) or areas (type 1), newest first, num a page. */
    private Object list(Request request) throws Refused {
        Seat seat = teams.member(request);
        long type = request.number("type", 0);
        List<Object> list = new ArrayList<>();
        for (Mark mark : marks.values()) {
            if (mark.team == seat.team.id && mark.type == type) {
                list.add(0, answer(mark));
            }
        }
        long num = Math.max(1, request.number("num", 20));
        int from = (int) Math.min(list.size(), Math.max(0, (request.number("page", 1) - 1) * num));
        return AppBackend.ok(list.subList(from, (int) Math.min(list.size(), from + num)));
    }

    /** A manager publishes a mark; its data goes into the team folder of folder_id (the app makes one of its name), or a new one. */
    private Object publish(Request request) throws Refused {
        Teams.Team team = teams.managed(request);
        String name = request.text("name", "").trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入名称");
        }
        Mark mark = new Mark(++lastId, team.id, backend.signedIn(request).user_id, (int) request.number("type", 0));
        mark.name = name;
        mark.custom = request.text("custom");
        String uuid = request.text("folder_id", "");
        TeamData.Entry folder = data.find(team.id, entry -> entry.type == TeamData.FOLDER && entry.uuid().equals(uuid));
        if (folder == null) {
            folder = data.newFolder(team, mark.user, name, 0, false);
        }
        mark.folderId = folder.uuid();
        mark.folderGid = folder.gid;
        marks.put(mark.id, mark);
        return AppBackend.answer(200, "发布成功", null);
    }

    private Object edit(Request request) throws Refused {
        Mark mark = managed(request);
        String name = request.text("name", mark.name).trim();
        if (name.isEmpty()) {
            throw new Refused(400, "请输入名称");
        }
        mark.name = name;
        mark.custom = request.text("custom", mark.custom);
        return AppBackend.answer(200, "修改成功", null);
    }

    /** The mark of custom_mark_id, when the user manages its team. */
    private Mark managed(Request request) throws Refused {
        Account me = backend.signedIn(request);
        Mark mark = marks.get((int) request.number("custom_mark_id", 0));
        Teams.Team team = mark == null ? null : teams.teams.get(mark.team);
        Teams.Member member = team == null ? null : team.members.get(me.user_id);
        if (mark == null || member == null) {
            throw new Refused(400, "自定义标记不存在");
        }
        if (member.rule == Teams.MEMBER) {
            throw new Refused(400, "没有管理权限");
        }
        return mark;
    }
}
