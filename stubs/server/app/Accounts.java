// Part of the stand-in for the app's own backend (see AppBackend): sign-in and the account methods.
// Sign-in is a plain stand-in: an SMS code is "sent" by printing it on the
// server's console, the picture code is drawn on the server, passwords are the MD5 the app sends.
package server.app;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import server.HttpStub.Request;
import server.app.AppBackend.Refused;

class Accounts {
    /** The fields the app signs in its SMS requests, without and with a signed-in user. */
    private static final String[] SMS = {"mobile", "nonceStr", "os_type", "timestamp"};
    private static final String[] USER_SMS = {"mobile", "nonceStr", "os_type", "timestamp", "token", "user_id"};
    /** Which of the seven segments (a top, b top right, c bottom right, d bottom, e bottom left, f top left, g middle) each digit lights. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    private final AppBackend backend;

    Accounts(AppBackend backend) {
        this.backend = backend;
        backend.route("sms/captchaImage", this::pictureCode);
        // 401 to sendLogin tells the app the number has no account yet: it offers the picture code and registers
        backend.route("sms/sendLogin", request -> sendCode(signed(request, SMS), owner -> owner != null, 401, "该手机号未注册"));
        backend.route("sms/sendRegister", this::sendRegisterCode);
        backend.route("sms/sendRetrieve", request -> sendCode(signed(request, SMS), owner -> owner != null, 400, "该手机号未注册"));
        backend.route("sms/sendBd", this::sendBindCode);
        backend.route("sms/sendUnSetBd", this::sendOwnPhoneCode);
        backend.route("sms/sendCommonCode", this::sendOwnPhoneCode);
        backend.route("index/register", this::register);
        backend.route("index/login", this::login);
        backend.route("index/messageLogin", this::codeLogin);
        backend.route("index/resetPassword", this::resetPassword);
        backend.route("index/changePassword", this::changePassword);
        backend.route("index/getUserInfo", request -> AppBackend.ok(backend.signedIn(request)));
        backend.route("index/getUserVipInfo",
                request -> counts(backend.stored(backend.signedIn(request)), "pointCount", "fileCount", "fileSize"));
        backend.route("index/getLastUserVipInfo", this::remaining);
        backend.route("map_picture_source/geovisMapToken", this::mapToken);
        backend.route("user.phone/unsetBdAndBd", this::changePhone);
        backend.route("index/applyCancellation", this::deleteAccount);
        backend.route("index/getUserDevices", request -> AppBackend.ok(backend.signedIn(request).devices));
        backend.route("super.vip/settingDeviceManageValidateCode", this::setMainDevice);
    }

    /** A picture of four digits, drawn as seven-segment figures (no font needed), and the uuid it is checked by. */
    private Object pictureCode(Request request) throws Exception {
        String[] code = backend.newPictureCode();
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1f3a93));
        for (int i = 0; i < 4; i++) {
            String lit = SEGMENTS[code[1].charAt(i) - '0'];
            int x = 12 + i * 27;
            int[][] bars = {{x, 6, 18, 4}, {x + 16, 6, 4, 19}, {x + 16, 23, 4, 19}, {x, 38, 18, 4},
                    {x - 2, 23, 4, 19}, {x - 2, 6, 4, 19}, {x, 22, 18, 4}};
            for (int s = 0; s < bars.length; s++) {
                if (lit.indexOf('a' + s) >= 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        data.put("uuid", code[0]);
        return AppBackend.ok(data);
    }

    /** The request, once its sign over the named fields (and "&apack=") holds. */
    private Request signed(Request request, String... fields) throws Refused {
        backend.checkSign(request, true, fields);
        return request;
    }

    /** "Sends" a code to the request's mobile if allowed holds for the account of that number (null if none). */
    private Object sendCode(Request request, Predicate<Account> allowed, int code, String refusal) throws Refused {
        String phone = request.text("mobile");
        if (!allowed.test(backend.byPhone(phone))) {
            throw new Refused(code, refusal);
        }
        backend.sendSms(phone);
        return AppBackend.ok(null);
    }

    /** 401 tells the app the number has an account already (it then hides the picture code and logs in). */
    private Object sendRegisterCode(Request request) throws Refused {
        signed(request, "code", "mobile", "nonceStr", "os_type", "timestamp", "uuid");
        backend.usePictureCode(request.text("uuid"), request.text("code"));
        return sendCode(request, owner -> owner == null, 401, "该手机号已注册");
    }

    /** A code to a number the user binds, or to the user's own number (setting the main device). */
    private Object sendBindCode(Request request) throws Refused {
        Account me = backend.signedIn(signed(request, USER_SMS));
        return sendCode(request, owner -> owner == null || owner == me, 400, "该手机号已绑定其他账号");
    }

    /** A code to the user's own number, to unbind it or to delete the account. */
    private Object sendOwnPhoneCode(Request request) throws Refused {
        Account me = backend.signedIn(signed(request, USER_SMS));
        return sendCode(request, owner -> owner == me, 400, "不是当前账号绑定的手机号");
    }

    private Object register(Request request) throws Refused {
        String phone = request.text("phonenumber");
        if (backend.byPhone(phone) != null) {
            throw new Refused(400, "该手机号已注册");
        }
        backend.useSmsCode(phone, request.text("code"));
        backend.newAccount(phone).password = request.text("password");
        return AppBackend.answer(200, "注册成功", null);
    }

    private Object login(Request request) throws Refused {
        Account account = backend.byPhone(request.text("username"));
        if (account == null || account.password == null || !account.password.equalsIgnoreCase(request.text("password", ""))) {
            throw new Refused(400, "账号或密码错误");
        }
        return signIn(account, request);
    }

    /** Logs in with the code sent to the number; a number without an account gets one. */
    private Object codeLogin(Request request) throws Refused {
        String phone = request.text("phonenumber");
        backend.useSmsCode(phone, request.text("code"));
        Account account = backend.byPhone(phone);
        return signIn(account != null ? account : backend.newAccount(phone), request);
    }

    private Object signIn(Account account, Request request) {
        account.device(request.text("device_code", ""), request.text("device_info"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", account.user_id);
        data.put("token", backend.issueToken(account));
        return AppBackend.answer(200, "登录成功", data);
    }

    /** A new password ends every session of the account. */
    private Object resetPassword(Request request) throws Refused {
        Account account = backend.byPhone(request.text("phonenumber"));
        if (account == null) {
            throw new Refused(400, "该手机号未注册");
        }
        backend.useSmsCode(account.phonenumber, request.text("code"));
        account.password = request.text("password");
        backend.revoke(account);
        return AppBackend.answer(200, "密码已重置", null);
    }

    private Object changePassword(Request request) throws Refused {
        Account me = backend.signedIn(request);
        if (me.password == null || !me.password.equalsIgnoreCase(request.text("password", ""))) {
            throw new Refused(400, "原密码错误");
        }
        me.password = request.text("newPassword");
        backend.revoke(me);
        return AppBackend.answer(200, "密码修改成功，请重新登录", null);
    }

    /** {points, files, megabytes} under the names the app reads them by. */
    private static Object counts(double[] counts, String points, String files, String megabytes) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(points, (int) counts[0]);
        data.put(files, (int) counts[1]);
        data.put(megabytes, counts[2]);
        return AppBackend.ok(data);
    }

    /** What is left of the cloud allowance of the user's VIP level; the app opens the cloud to VIPs only. */
    private Object remaining(Request request) throws Refused {
        return counts(backend.left(backend.signedIn(request)), "lastPointCount", "lastFileCount", "lastFileSize");
    }

    /** Credentials of the satellite map service (a plain stand-in: they hold for a day and name this server). */
    private Object mapToken(Request request) throws Exception {
        backend.checkSign(request, false, "nonceStr", "timestamp", "token", "user_id");
        Account me = backend.signedIn(request);
        String secretId = Long.toHexString(backend.random.nextLong());
        String expireTime = String.valueOf(System.currentTimeMillis() / 1000 + 24 * 3600);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("secretId", secretId);
        data.put("clientId", "app-backend-" + me.user_id);
        data.put("expireTime", expireTime);
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((data.get("clientId") + secretId + expireTime).getBytes("UTF-8"))) {
            sign.append(String.format("%02x", b));
        }
        data.put("sign", sign.toString());
        return AppBackend.ok(data);
    }

    /** Moves the account to a new number: the code sent to the old number, then the one sent to the new. */
    private Object changePhone(Request request) throws Refused {
        Account me = backend.signedIn(request);
        String phone = request.text("n_mobile");
        Account owner = backend.byPhone(phone);
        if (owner != null && owner != me) {
            throw new Refused(400, "该手机号已绑定其他账号");
        }
        backend.useSmsCode(me.phonenumber, request.text("o_code"));
        backend.useSmsCode(phone, request.text("n_code"));
        if (me.phonenumber.equals(me.nick_name)) {
            me.nick_name = phone;
        }
        me.phonenumber = phone;
        me.user_name = phone;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 1);
        return AppBackend.ok(data);
    }

    /** Deletes the account, with the code sent to its number when it has one; its sessions end. */
    private Object deleteAccount(Request request) throws Refused {
        Account me = backend.signedIn(request);
        if (me.phonenumber != null) {
            backend.useSmsCode(me.phonenumber, request.text("code"));
        }
        backend.revoke(me);
        backend.accounts.remove(me.user_id);
        return AppBackend.answer(200, "账号已注销", null);
    }

    /** A super VIP names the main device among those the account signed in on (type 0), or takes that back (type 1). */
    private Object setMainDevice(Request request) throws Refused {
        Account me = backend.signedIn(request);
        if (me.super_vip != 1) {
            throw new Refused(400, "仅超级会员可设置主设备");
        }
        backend.useSmsCode(me.phonenumber, request.text("code"));
        Account.Device chosen = null;
        for (Account.Device device : me.devices) {
            if (device.device_id.equals(request.text("device_code"))) {
                chosen = device;
            }
        }
        if (chosen == null) {
            throw new Refused(400, "该设备未登录过此账号");
        }
        boolean takeBack = request.number("type", 0) == 1;
        for (Account.Device device : me.devices) {
            device.is_super_manage = device == chosen ? (takeBack ? 0 : 1) : (takeBack ? device.is_super_manage : 0);
        }
        return AppBackend.answer(200, takeBack ? "已取消主设备" : "已设为主设备", null);
    }
}
