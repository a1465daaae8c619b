// Stand-in for the app's own backend (GpsToolServer and ApiService under /app/, reached through
// nova.AppConfig.getApiHost()), which cannot be had here. It keeps everything in memory: the
// accounts, the tokens it issued, the SMS and picture codes it "sent", and the routes of each group
// of server methods. A group (Accounts, and later the personal cloud, teams, notices...) is a class
// that registers its paths with route() and reads the signed-in user with signedIn().
package server.app;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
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
    /** Groups that keep data for a user count it here, as {points, files, megabytes}, for index/getUserVipInfo. */
    public final List<Function<Account, double[]>> stores = new ArrayList<>();
    /** The cloud allowance of each VIP level (vip_id to {points, files, megabytes}); a level not here has none. */
    public final Map<Integer, double[]> allowances = new HashMap<>();

    /** The files the app uploaded (kept for every group that takes photos). */
    public final Files files;
    /** The teams, with their members and plans (a test marks a team order paid through it). */
    public final Teams teams;

    public AppBackend() {
        new Accounts(this);
        files = new Files(this);
        teams = new Teams(this);
        new TeamWork(this, teams, new TeamData(this, teams));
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
