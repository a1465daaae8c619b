// Part of the stand-in for the modules' power-cloud servers (see PowerCloudServer): the records
// each user saved, kept in memory as the JSON the modules send and read back. The server gives ids
// to new records and their parts, stamps every change with its own increasing time, keeps the ids
// deleted since a time, and keeps the power-system edition's edit log.
package server.power;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CloudStore {
    /** One entry of the edit log: a saved power device, by its type and id. */
    private static class LogEntry {
        final long id;
        final int type;
        long record;

        LogEntry(long id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    /** One user's data: records by kind and id, when each deleted id went, the edit log. */
    private static class Space {
        final Map<String, Map<Long, JsonObject>> records = new HashMap<>();
        final Map<String, Map<Long, Long>> deleted = new HashMap<>();
        final Map<Long, LogEntry> log = new LinkedHashMap<>();

        Map<Long, JsonObject> of(String kind) {
            return records.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }
    }

    private final Map<Long, Space> spaces = new HashMap<>();
    private long lastId;
    private long lastTime;

    synchronized void clear() {
        spaces.clear();
    }

    /**
     * Keeps a record: the record and each part of it sent with id 0 get a new id, every part gets
     * the server's time, and the ids of the parts are written where the record names them. A
     * power device (logType above 0) is entered in the edit log, under the log id it carries if
     * that entry is still there. Returns the record as kept.
     */
    synchronized JsonObject save(long user, String kind, JsonObject record, int logType) {
        Space space = space(user);
        stamp(record, tick());
        if (logType > 0) {
            LogEntry entry = space.log.remove(number(record, "log_id"));
            if (entry == null) {
                entry = new LogEntry(++lastId, logType);
            }
            entry.record = number(record, "id");
            space.log.put(entry.id, entry);
            record.addProperty("log_id", entry.id);
        }
        return keep(space, kind, record);
    }

    /** Keeps a record that the modules send without an id: the one with the same value of key is replaced. */
    synchronized JsonObject saveByNumber(long user, String kind, JsonObject record, String key) {
        Space space = space(user);
        for (JsonObject old : space.of(kind).values()) {
            if (!text(record, key).isEmpty() && text(old, key).equals(text(record, key))) {
                record.addProperty("id", number(old, "id"));
            }
        }
        stamp(record, tick());
        return keep(space, kind, record);
    }

    /** The records changed after timestamp, oldest first; of one line when lineId is not 0. */
    synchronized JsonArray since(long user, String kind, long timestamp, long lineId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : space(user).of(kind).values()) {
            if (number(record, "timestamp") > timestamp && (lineId == 0 || line(kind, record) == lineId)) {
                found.add(record);
            }
        }
        found.sort((a, b) -> Long.compare(number(a, "timestamp"), number(b, "timestamp")));
        JsonArray list = new JsonArray();
        found.forEach(record -> list.add(record.deepCopy()));
        return list;
    }

    synchronized JsonArray deletedSince(long user, String kind, long timestamp) {
        JsonArray ids = new JsonArray();
        space(user).deleted.getOrDefault(kind, new HashMap<>()).forEach((id, time) -> {
            if (time > timestamp) {
                ids.add(id);
            }
        });
        return ids;
    }

    /** Sets one field of a record (its pictures, its remarks); false when there is no such record. */
    synchronized boolean set(long user, String kind, long id, String field, JsonElement value) {
        JsonObject record = space(user).of(kind).get(id);
        if (record == null) {
            return false;
        }
        record.add(field, value.deepCopy());
        record.addProperty("timestamp", tick());
        return true;
    }

    synchronized int delete(long user, String kind, long id) {
        Space space = space(user);
        if (space.of(kind).remove(id) == null) {
            return 0;
        }
        space.deleted.computeIfAbsent(kind, k -> new HashMap<>()).put(id, tick());
        space.log.values().removeIf(entry -> kind.equals("power/" + entry.type) && entry.record == id);
        return 1;
    }

    /** Deletes a line (kind prefix + "line") and every record of the same server on it. */
    synchronized int deleteLine(long user, String prefix, long lineId) {
        Space space = space(user);
        int removed = delete(user, prefix + "line", lineId);
        for (String kind : new ArrayList<>(space.records.keySet())) {
            if (kind.startsWith(prefix) && !kind.equals(prefix + "line")) {
                for (JsonObject record : new ArrayList<>(space.of(kind).values())) {
                    if (line(kind, record) == lineId) {
                        removed += delete(user, kind, number(record, "id"));
                    }
                }
            }
        }
        return removed;
    }

    /** The records whose name or number holds text. */
    synchronized JsonArray search(long user, String kind, String text) {
        JsonArray found = new JsonArray();
        for (JsonObject record : space(user).of(kind).values()) {
            if (text(record, "name").contains(text) || text(record, "number").contains(text)) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }

    /** The boxes with an item whose meter number, or whose customer's number, holds text. */
    synchronized JsonArray searchBoxItems(long user, String text, boolean byCustomer) {
        JsonArray found = new JsonArray();
        for (JsonObject box : space(user).of("power/8").values()) {
            JsonElement items = box.get("items");
            for (JsonElement item : items == null || !items.isJsonArray() ? new JsonArray() : items.getAsJsonArray()) {
                JsonElement customer = item.getAsJsonObject().get("customer");
                String value = !byCustomer ? text(item.getAsJsonObject(), "number")
                        : customer != null && customer.isJsonObject() ? text(customer.getAsJsonObject(), "customer_number") : "";
                if (value.contains(text)) {
                    found.add(box.deepCopy());
                    break;
                }
            }
        }
        return found;
    }

    /** The edit log, newest first: each entry's id (as text) and the type of what was saved. */
    synchronized JsonArray log(long user) {
        List<LogEntry> entries = new ArrayList<>(space(user).log.values());
        JsonArray list = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(entries.get(i).id));
            item.addProperty("type", entries.get(i).type);
            list.add(item);
        }
        return list;
    }

    /** What a log entry saved, as it is now; null when the entry is gone. */
    synchronized JsonObject logRecord(long user, long logId) {
        LogEntry entry = space(user).log.get(logId);
        JsonObject record = entry == null ? null : space(user).of("power/" + entry.type).get(entry.record);
        return record == null ? null : record.deepCopy();
    }

    /** Deletes a log entry and what it saved. */
    synchronized int deleteLog(long user, long logId) {
        LogEntry entry = space(user).log.remove(logId);
        if (entry == null) {
            return 0;
        }
        delete(user, "power/" + entry.type, entry.record);
        return 1;
    }

    private Space space(long user) {
        return spaces.computeIfAbsent(user, u -> new Space());
    }

    private JsonObject keep(Space space, String kind, JsonObject record) {
        long id = number(record, "id");
        space.of(kind).put(id, record.deepCopy());
        Map<Long, Long> deleted = space.deleted.get(kind);
        if (deleted != null) {
            deleted.remove(id);
        }
        return record;
    }

    /** The server's time: never the same twice, so "changed after" finds each change once. */
    private long tick() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** Gives new ids and the time to the record and its parts, then writes each part's id where the record names it. */
    private void stamp(JsonElement element, long time) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> stamp(item, time));
            return;
        }
        if (!element.isJsonObject()) {
            return;
        }
        JsonObject record = element.getAsJsonObject();
        if (record.has("id") && number(record, "id") == 0) {
            record.addProperty("id", ++lastId);
        }
        if (record.has("timestamp")) {
            record.addProperty("timestamp", time);
        }
        record.entrySet().forEach(part -> stamp(part.getValue(), time));
        JsonObject point = object(record, "point");
        if (point != null) {
            link(record, "point_id", point);
            link(object(record, "network"), "point_id", point);
        }
        link(record, "phy_pole_id", object(record, "phy"));
        for (String[] children : new String[][]{{"pictures", "pole_id"}, {"items", "box_id"}}) {
            JsonElement list = record.get(children[0]);
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(child -> link(child.isJsonObject() ? child.getAsJsonObject() : null, children[1], record));
            }
        }
    }

    private static void link(JsonObject record, String field, JsonObject part) {
        if (record != null && part != null && record.has(field)) {
            record.addProperty(field, number(part, "id"));
        }
    }

    /** The line a record is on: a line is on itself, a device on its network's line. */
    private static long line(String kind, JsonObject record) {
        JsonObject network = object(record, "network");
        return kind.endsWith("/line") ? number(record, "id") : network == null ? 0 : number(network, "line_id");
    }

    private static JsonObject object(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static long number(JsonObject record, String field) {
        JsonElement value = record.get(field);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : value.getAsLong();
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
