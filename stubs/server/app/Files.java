// Part of the stand-in for the app's own backend (see AppBackend): the files the app uploads
// (photos of points, team photos). Each is kept in memory under an id and a path, and served on
// GET of that path under any host, so the fixed photo hosts the app prefixes reach it.
// index/getFileIdByUrl gives back the id of a file by the URL (or path) it was served under.
package server.app;

import java.util.LinkedHashMap;
import java.util.Map;

import server.HttpStub;
import server.app.AppBackend.Refused;

public class Files {
    /** One kept file. */
    public static class Stored {
        public final int id;
        public final String path;
        public final long size;
        public final int owner;

        Stored(int id, String path, long size, int owner) {
            this.id = id;
            this.path = path;
            this.size = size;
            this.owner = owner;
        }
    }

    private final AppBackend backend;
    private final Map<Integer, Stored> byId = new LinkedHashMap<>();
    private int lastId = 500;

    Files(AppBackend backend) {
        this.backend = backend;
        backend.route("index/getFileIdByUrl", this::idByUrl);
    }

    /** Keeps the upload of the owner under folder/{id}/{name}, serves it there, and returns it. */
    public Stored keep(Account owner, String folder, HttpStub.Upload upload) {
        int id = ++lastId;
        String name = upload.name == null || upload.name.isEmpty() ? "file" : upload.name;
        Stored file = new Stored(id, folder + "/" + id + "/" + name, upload.data.length, owner.user_id);
        byId.put(id, file);
        backend.http.serve(file.path, upload.data);
        return file;
    }

    public Stored get(int id) {
        return byId.get(id);
    }

    /** The file served at the URL (any host) or path; null if none. */
    public Stored at(String url) {
        String path = url == null ? "" : url.replaceFirst("^[a-z]+://[^/]+/", "").replaceFirst("^/", "");
        for (Stored file : byId.values()) {
            if (file.path.equals(path)) {
                return file;
            }
        }
        return null;
    }

    /** {"id": id} of the file at file_url; 400 when this server serves nothing there. */
    Object idByUrl(HttpStub.Request request) throws Refused {
        backend.signedIn(request);
        Stored file = at(request.text("file_url"));
        if (file == null) {
            throw new Refused(400, "文件不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", file.id);
        return AppBackend.ok(data);
    }
}
