// Part of the stand-in for the app's own backend (see AppBackend): the survey records of the rural
// finance (financial_vip.*), bank (financial.*) and municipal (mmcover.*)
// modules. Each signed-in user's households, individuals, companies, visits and facilities are
// kept with an id, updated when saved again under it and listed back; their photos are uploaded
// files of this backend. The households uploaded give the householders and their families to
// choose from, and the statistics of each township and collector. The villages a household
// belongs to, the households each township should have and the settings of the forms are data
// given to this backend (village(), target(), formSetting()), as the service's operator enters them.
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

public class Financial {
    private final AppBackend backend;
    /** The villages, each {id, name, company_id, company_name} (company: the township). */
    private final List<Map<String, Object>> villages = new ArrayList<>();
    /** The records of each kind ("financial_vip.map", "mmcover.map"...), in the order they came. */
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    /** The households each township (by name) should have, as the operator sets them. */
    private final Map<String, Integer> targets = new LinkedHashMap<>();
    /** The form settings of each module, each {key, need}: whether a field of the forms must be filled in. */
    private final Map<String, List<Map<String, Object>>> formSettings = new LinkedHashMap<>();
    private int lastId;

    Financial(AppBackend backend) {
        this.backend = backend;
        for (String module : new String[]{"financial_vip", "financial"}) {
            backend.route(module + ".data/getCommitteeList", request -> {
                backend.signedIn(request);
                return AppBackend.ok(villages);
            });
            for (String kind : new String[]{".map", ".self_map", ".business_map"}) {
                backend.route(module + kind + "/savePoint", request -> save(request, module + kind));
                backend.route(module + kind + "/getPointList", request -> AppBackend.ok(points(request, module + kind)));
            }
            backend.route(module + ".load/saveInspection", request -> save(request, module + ".load"));
            backend.route(module + ".form_setting/getFormSetting", request -> {
                backend.signedIn(request);
                return AppBackend.ok(formSettings.getOrDefault(module, new ArrayList<>()));
            });
            backend.route(module + ".statistics/getTownshipList", request -> AppBackend.ok(townships(request, module)));
            backend.route(module + ".statistics/getTownshipUserList", request -> AppBackend.ok(collectors(request, module)));
            backend.route(module + ".data/getInfoList", request -> AppBackend.ok(householders(request, module)));
            backend.route(module + ".data/getNumberList", request -> AppBackend.ok(family(request, module)));
            backend.route(module + ".data/financialOssFileUpload", backend.upload(module, false));
            backend.route(module + ".file/getFileIdByUrl", backend::fileIdByUrl);
        }
        backend.route("financial.load/getInspectionByPointId", request -> AppBackend.ok(list(request, "financial.load", request.text("point_id"))));
        backend.route("mmcover.map/savePoint", request -> save(request, "mmcover.map"));
        backend.route("mmcover.file/ossFileUpload", backend.upload("mmcover", false));
        backend.route("mmcover.file/getFileIdByUrl", backend::fileIdByUrl);
    }

    /** Adds a village of a township to the list the survey forms choose from. */
    public void village(String township, String village) {
        synchronized (backend) {
            int company = villages.size() + 1;
            for (Map<String, Object> each : villages) {
                company = township.equals(each.get("company_name")) ? (Integer) each.get("company_id") : company;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", villages.size() + 1);
            entry.put("name", village);
            entry.put("company_id", company);
            entry.put("company_name", township);
            villages.add(entry);
        }
    }

    /** Sets how many households the township should have collected. */
    public void target(String township, int households) {
        synchronized (backend) {
            targets.put(township, households);
        }
    }

    /** Publishes a setting of the forms of a module ("financial_vip" or "financial"): whether the field of key must be filled in. */
    public void formSetting(String module, String key, boolean need) {
        synchronized (backend) {
            formSettings.computeIfAbsent(module, k -> new ArrayList<>()).add(AppBackend.map("key", key, "need", need));
        }
    }

    /** Each township, with the households it should have and those uploaded in it by every collector. */
    private List<Map<String, Object>> townships(Request request, String module) throws Refused {
        backend.signedIn(request);
        Map<Object, Map<String, Object>> townships = new LinkedHashMap<>();
        for (Map<String, Object> village : villages) {
            Object company = village.get("company_id");
            String name = (String) village.get("company_name");
            int should = targets.getOrDefault(name, 0);
            int count = 0;
            for (JsonObject record : records.getOrDefault(module + ".map", new ArrayList<>())) {
                count += company.equals(record.get("company_id").getAsInt()) ? 1 : 0;
            }
            townships.putIfAbsent(company, AppBackend.map("company_id", company, "name", name, "should_point_count", should,
                    "point_count", count, "proportion", should > 0 ? String.format("%.1f", Math.min(100.0, 100.0 * count / should)) : "0"));
        }
        return new ArrayList<>(townships.values());
    }

    /** The collectors who uploaded households in the township of company_id, each with how many. */
    private List<Map<String, Object>> collectors(Request request, String module) throws Refused {
        backend.signedIn(request);
        Map<Integer, Map<String, Object>> collectors = new LinkedHashMap<>();
        for (JsonObject record : records.getOrDefault(module + ".map", new ArrayList<>())) {
            if (record.get("company_id").getAsLong() == request.number("company_id", 0)) {
                Map<String, Object> collector = collectors.computeIfAbsent(record.get("user_id").getAsInt(), user -> AppBackend.map(
                        "user_id", user, "name", record.get("user_name").getAsString(), "point_count", 0));
                collector.put("point_count", (Integer) collector.get("point_count") + 1);
            }
        }
        return new ArrayList<>(collectors.values());
    }

    /** The householder of a household record (its entry of ship -2), with the record's id and township. */
    private JsonObject householder(JsonObject record) {
        for (JsonElement info : record.getAsJsonArray("infos")) {
            if (info.getAsJsonObject().get("ship").getAsInt() == -2) {
                JsonObject householder = info.getAsJsonObject().deepCopy();
                householder.addProperty("id", record.get("id").getAsLong());
                householder.addProperty("company_id", record.get("company_id").getAsInt());
                for (Map<String, Object> village : villages) {
                    if (village.get("company_id").equals(record.get("company_id").getAsInt())) {
                        householder.addProperty("company_name", (String) village.get("company_name"));
                    }
                }
                return householder;
            }
        }
        return null;
    }

    /** A text field of a record ("" when it is left out). */
    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The householders of the user's households whose name, ID card or household number holds find, a page of size at a time. */
    private List<JsonObject> householders(Request request, String module) throws Refused {
        String find = request.text("find", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : list(request, module + ".map", null)) {
            JsonObject householder = householder(record);
            if (householder != null && (text(householder, "name") + " " + text(householder, "card_id") + " "
                    + text(householder, "number")).contains(find)) {
                found.add(householder);
            }
        }
        long size = request.number("size", 20);
        long from = Math.max(0, (request.number("page", 1) - 1) * size);
        return found.subList((int) Math.min(from, found.size()), (int) Math.min(from + size, found.size()));
    }

    /** The user's records of a kind, a household's with its householder's name and number on top (as getInfoList gives them). */
    private List<JsonObject> points(Request request, String kind) throws Refused {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject record : list(request, kind, null)) {
            JsonObject point = record.deepCopy();
            JsonObject householder = kind.endsWith(".map") ? householder(record) : null;
            if (householder != null) {
                point.addProperty("name", text(householder, "name"));
                point.addProperty("number", text(householder, "number"));
            }
            points.add(point);
        }
        return points;
    }

    /** The family members (all but the householder) of the user's latest household of the household number. */
    private List<JsonObject> family(Request request, String module) throws Refused {
        String number = request.text("number", "");
        JsonArray infos = new JsonArray();
        for (JsonObject record : list(request, module + ".map", null)) {
            JsonObject householder = householder(record);
            infos = !number.isEmpty() && householder != null && number.equals(text(householder, "number"))
                    ? record.getAsJsonArray("infos") : infos;
        }
        List<JsonObject> family = new ArrayList<>();
        for (JsonElement info : infos) {
            if (info.getAsJsonObject().get("ship").getAsInt() != -2) {
                family.add(info.getAsJsonObject());
            }
        }
        return family;
    }

    /** Whether the village lies in the township of company_id. */
    private boolean known(long company, String village) {
        for (Map<String, Object> each : villages) {
            if (each.get("company_id").equals((int) company) && each.get("name").equals(village)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a record of the kind, new or (with the id of one of the user's records) over the old
     * one; a household must name a village of its township. Answered with the record's id.
     */
    private Object save(Request request, String kind) throws Refused {
        Account me = backend.signedIn(request);
        if (kind.endsWith(".map") && !kind.startsWith("mmcover")) {
            JsonElement infos = request.json.get("infos");
            String village = infos != null && infos.isJsonArray() && infos.getAsJsonArray().size() > 0
                    ? infos.getAsJsonArray().get(0).getAsJsonObject().get("committee").getAsString() : null;
            if (!known(request.number("company_id", 0), village)) {
                throw new Refused(400, "请选择所在村");
            }
        }
        List<JsonObject> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        JsonObject record = request.json.deepCopy();
        record.remove("token");
        record.addProperty("user_id", me.user_id);
        record.addProperty("user_name", me.nick_name);
        record.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonElement imgs = record.get("imgs");
        if (imgs == null || !imgs.isJsonArray()) {
            // photo ids ("3,4") become the paths they are served at
            JsonArray paths = new JsonArray();
            for (String path : backend.paths(me, imgs == null || imgs.isJsonNull() ? "" : imgs.getAsString())) {
                paths.add(path);
            }
            record.add("imgs", paths);
        }
        long id = request.number("id", 0);
        JsonObject old = null;
        for (JsonObject each : list) {
            old = id > 0 && each.get("id").getAsLong() == id && each.get("user_id").getAsInt() == me.user_id ? each : old;
        }
        if (old != null) {
            list.set(list.indexOf(old), record);
        } else {
            record.addProperty("id", ++lastId);
            list.add(record);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", record.get("id").getAsLong());
        return AppBackend.answer(200, "保存成功", data);
    }

    /** The user's records of a kind (those of one point when pointId is given). */
    private List<JsonObject> list(Request request, String kind, String pointId) throws Refused {
        Account me = backend.signedIn(request);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records.getOrDefault(kind, new ArrayList<>())) {
            if (record.get("user_id").getAsInt() == me.user_id
                    && (pointId == null || record.has("point_id") && record.get("point_id").getAsString().equals(pointId))) {
                mine.add(record);
            }
        }
        return mine;
    }

    /** The user's records of a kind, for a test to look at. */
    public List<JsonObject> records(Account user, String kind) {
        synchronized (backend) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject record : records.getOrDefault(kind, new ArrayList<>())) {
                if (record.get("user_id").getAsInt() == user.user_id) {
                    mine.add(record);
                }
            }
            return mine;
        }
    }
}
