// Stand-in for the app's own backend (GpsToolServer and ApiService under /app/, reached through
// nova.AppConfig.getApiHost()), which cannot be had here. It keeps everything in memory: the
// accounts, the tokens it issued, the SMS and picture codes it "sent", the files uploaded, and the
// routes of each group of server methods. A group (Accounts, Cloud, Billing, Teams...) is a class
// that registers its paths with route() and reads the signed-in user with signedIn().
package server.app;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import server.HttpStub;

public class AppBackend {
    /** The package name the app appends to the text it signs. */
    static final String APP_PACKAGE = "com.zaldalio.gpstoolbox";
    /** The public half of the key pair whose private half the app ships as assets/rsa_private_key.pem. */
    private static final String APP_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzufLUFQS5dc41IktWpB+PUCsXELqceDJ"
            + "npkRIS+QOk8+P673ZcJVFs4GV93R1t+bT9YelV9pf2lHO8eEb2tsabFnxh9aWzLOY1D3RTjDDeeL86G7BnT03j5nRAKzHShBR2aGKSvT"
            + "kUA6oIIZ4iy4pEqYar/73+FluUDRitpF5DnduczoUSuo8A1YDfCaIxw1BLhX5YS7O7vQ6ZX/q41qlLR7HO7ZWDIPQAI5Z0C5Xe4N6pE2"
            + "+ggtOzTfz7Ibm7S8qiHMUjuO53LuoA72/ZCN/5SJ0qpjI9B2gepiHYf/VrKB6+p1KgOKVEDoJwYTdIuZJVLG02G0HwNbTmAaz3LckwIDAQAB";

    /** A refused call: answered as {"code": code, "msg": message}. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file a user uploaded, kept in memory and served back under /{path} on any host. */
    public static class StoredFile {
        public final int id;
        public final String path;
        final int owner;
        final String kind;
        final long size;

        StoredFile(int id, String path, int owner, String kind, long size) {
            this.id = id;
            this.path = path;
            this.owner = owner;
            this.kind = kind;
            this.size = size;
        }
    }

    /** One server method: the value it returns is answered as it is (ok() builds the usual form). */
    public interface Method {
        Object answer(HttpStub.Request request) throws Exception;
    }

    public final HttpStub http = new HttpStub("app-backend");
    final SecureRandom random = new SecureRandom();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> pictureCodes = new LinkedHashMap<>();
    private int lastUserId = 10000;
    final Map<Integer, StoredFile> files = new LinkedHashMap<>();
    /** Groups that keep data for a user count it here, as {points, files, megabytes}, for index/getUserVipInfo. */
    public final List<Function<Account, double[]>> stores = new ArrayList<>();
    /** The cloud allowance of each VIP level (vip_id to {points, files, megabytes}); a level not here has none. */
    public final Map<Integer, double[]> allowances = new HashMap<>();

    public final Cloud cloud;
    public final Billing billing;
    public final Invites invites;
    public final AppWide appWide;
    public final Financial financial;
    /** The teams, with their members and plans (a test marks a team order paid through it). */
    public final Teams teams;

    public AppBackend() {
        new Accounts(this);
        cloud = new Cloud(this);
        billing = new Billing(this);
        invites = new Invites(this);
        appWide = new AppWide(this);
        financial = new Financial(this);
        teams = new Teams(this);
        new TeamWork(this, teams, new TeamData(this, teams));
        new MapTiles(this);
    }

    /** Starts on a free loopback port; returns its base URL. */
    public String start() throws java.io.IOException {
        String url = http.start();
        http.log("app backend at " + url);
        return url;
    }

    public void stop() {
        http.stop();
    }

    /** Answers POST /app/{path}; a Refused thrown by the method is answered with its code and message. */
    public void route(String path, Method method) {
        http.route("/app/" + path, request -> {
            synchronized (this) {
                try {
                    return method.answer(request);
                } catch (Refused refused) {
                    http.log(path + " refused: " + refused.code + " " + refused.getMessage());
                    return answer(refused.code, refused.getMessage(), null);
                }
            }
        });
    }

    /** The time now, as the backend writes times. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A map of the pairs given (name, value, name, value...), in their order. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The row of a table whose first cell is the id, or null. */
    static Object[] row(Object[][] table, long id) {
        for (Object[] row : table) {
            if (row[0].equals((int) id)) {
                return row;
            }
        }
        return null;
    }

    public static Map<String, Object> ok(Object data) {
        return answer(200, "操作成功", data);
    }

    public static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** The user whose user_id and token the request carries; 401 unless this backend issued that token to them. */
    public Account signedIn(HttpStub.Request request) throws Refused {
        Integer owner = tokens.get(request.text("token", ""));
        if (owner == null || !String.valueOf(owner).equals(request.text("user_id")) || !accounts.containsKey(owner)) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return accounts.get(owner);
    }

    /**
     * Checks the request's sign: SHA256withRSA, by the app's key, over the named fields as
     * "name=value" joined by "&" (a field left out of the body reads "null", as the app writes it),
     * then "&apack=" when apack, then the app's package name.
     */
    public void checkSign(HttpStub.Request request, boolean apack, String... fields) throws Refused {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(text.length() > 0 ? "&" : "").append(field).append('=').append(request.text(field));
        }
        text.append(apack ? "&apack=" : "").append(APP_PACKAGE);
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(APP_PUBLIC_KEY)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
            if (signature.verify(Base64.getDecoder().decode(request.text("sign", "")))) {
                return;
            }
        } catch (Exception badSign) {
            // not Base64, or not a signature of this key: refused below
        }
        throw new Refused(400, "签名错误");
    }

    /** The account id a token of this backend was issued to (null for another token, or a deleted account): the power cloud's replacement takes it. */
    public synchronized Integer userOf(String token) {
        Integer owner = tokens.get(token);
        return owner != null && accounts.containsKey(owner) ? owner : null;
    }

    /** A new token for the account, valid until revoke(). */
    String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.user_id);
        return token;
    }

    /** Ends every session of the account. */
    void revoke(Account account) {
        tokens.values().removeIf(owner -> owner == account.user_id);
    }

    Account newAccount(String phone) {
        Account account = new Account(++lastUserId, phone);
        accounts.put(account.user_id, account);
        return account;
    }

    Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone != null && phone.equals(account.phonenumber)) {
                return account;
            }
        }
        return null;
    }

    /** What the user keeps with all groups, as {points, files, megabytes}. */
    double[] stored(Account user) {
        double[] total = new double[3];
        for (Function<Account, double[]> store : stores) {
            double[] count = store.apply(user);
            for (int i = 0; i < total.length; i++) {
                total[i] += count[i];
            }
        }
        return total;
    }

    /** What is left of the cloud allowance of the user's VIP level, as {points, files, megabytes}; none without a level. */
    double[] left(Account user) {
        double[] stored = stored(user);
        double[] allowance = user.is_vip == 1 || user.super_vip == 1 ? allowances.get(user.vip_id) : null;
        double[] left = new double[3];
        for (int i = 0; allowance != null && i < left.length; i++) {
            left[i] = Math.max(0, allowance[i] - stored[i]);
        }
        return left;
    }

    /**
     * A method that keeps the request's multipart "file" for the signed-in user under kind/ and
     * answers its id and path ({file_id, file_path}, or the path alone when pathOnly).
     */
    Method upload(String kind, boolean pathOnly) {
        return request -> {
            Account me = signedIn(request);
            HttpStub.Upload upload = request.files.get("file");
            if (upload == null) {
                throw new Refused(400, "没有收到文件");
            }
            StoredFile file = keepFile(me, kind, upload);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("file_id", String.valueOf(file.id));
            data.put("file_path", file.path);
            return ok(pathOnly ? file.path : data);
        };
    }

    /** Answers the id of one of the user's files named by its URL or path in file_url (id 0 when none is). */
    Object fileIdByUrl(HttpStub.Request request) throws Refused {
        Account me = signedIn(request);
        StoredFile file = file(request.text("file_url"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", file != null && file.owner == me.user_id ? file.id : 0);
        return ok(data);
    }

    /** Keeps an uploaded file of the user and serves it at kind/{user}/{id}.{extension}. */
    StoredFile keepFile(Account owner, String kind, HttpStub.Upload upload) {
        int id = files.size() + 1;
        int dot = upload.name.lastIndexOf('.');
        String extension = dot >= 0 ? upload.name.substring(dot) : "";
        StoredFile file = new StoredFile(id, kind + "/" + owner.user_id + "/" + id + extension, owner.user_id, kind, upload.data.length);
        files.put(id, file);
        http.serve(file.path, upload.data);
        return file;
    }

    /** The file of an id, or of a URL or path that this backend serves (any host), or null. */
    StoredFile file(String idOrUrl) {
        if (idOrUrl == null) {
            return null;
        }
        String path = idOrUrl.replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("^/", "");
        for (StoredFile file : files.values()) {
            if (file.path.equals(path) || String.valueOf(file.id).equals(idOrUrl)) {
                return file;
            }
        }
        return null;
    }

    /** The paths of the user's own files named by a list of ids ("1,2"), in order; unknown ids are left out. */
    List<String> paths(Account owner, String ids) {
        List<String> paths = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split("[^0-9]+")) {
            StoredFile file = file(id.trim());
            if (file != null && file.owner == owner.user_id) {
                paths.add(file.path);
            }
        }
        return paths;
    }

    /** "Sends" a six-digit code to the phone: prints it on this server's console. */
    void sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        http.log("SMS to " + phone + ": 验证码 " + code);
    }

    /** Takes the code last sent to the phone; refused unless the given code is that one. */
    void useSmsCode(String phone, String code) throws Refused {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Refused(400, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** A new picture code: its uuid and the four digits the picture shows. */
    String[] newPictureCode() {
        String[] code = {UUID.randomUUID().toString(), String.format("%04d", random.nextInt(10000))};
        pictureCodes.put(code[0], code[1]);
        return code;
    }

    /** Takes the picture code of uuid; refused unless the given text is what it showed. */
    void usePictureCode(String uuid, String text) throws Refused {
        String shown = pictureCodes.remove(uuid == null ? "" : uuid);
        if (shown == null || !shown.equals(text)) {
            throw new Refused(400, "图形验证码错误");
        }
    }

    /** The code last "sent" by SMS to the phone, as its owner reads it (null if none is pending). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The digits shown by the latest picture code, as the user reads them off the picture. */
    public synchronized String pictureCode() {
        String last = null;
        for (String digits : pictureCodes.values()) {
            last = digits;
        }
        return last;
    }

    /** The account of a phone number, to look at or to set what only a test's own call may set (VIP). */
    public synchronized Account account(String phone) {
        return byPhone(phone);
    }
}
