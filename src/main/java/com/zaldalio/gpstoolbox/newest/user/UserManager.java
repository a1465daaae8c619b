/*
 * Keeps the signed-in user's state for the whole app in one lazily created singleton. The sign-in
 * flag, id, token, phone, serialized User, vip level and name, and activation points live in a
 * private SharedPreferences file, and in-memory fields load from it on first read. getUserInfo
 * refreshes the User from the server on an io thread, chaining quota and Xingtu token requests
 * before it delivers the result on the main thread, where the User is saved and its vip level
 * stored. The vip checks read that cached User together with the sign-in flag. The isOpen feature
 * gates combine them with the auditing flags that calcAuditingWitelist or setPayStatus set. The
 * class also shows the sign-in and vip dialogs, one of each at a time, and counts local records on
 * a worker thread for the free-user limit.
 */
package com.zaldalio.gpstoolbox.newest.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetLastUserVipInfoReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetUserInfoReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetUserVipInfoReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetVipReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.RequestXingtuTokenBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CheckAppAdsRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LastUserVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.UserVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.XingtuTokenResponse;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.util.SPStaticUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.map.utils.HighvoltageSettings;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 用以管理登录用户状态持久化存储
 */
public class UserManager {
    /**
     * 免费用户最多导出10个
     */
    public final static int Max_Free_export_size = 10;
    /**
     * Name of the private SharedPreferences file that holds every "sp_key_" entry read or written
     * in this class.
     */
    private static final String sp_name = "sp_user";

    /**
     * Monitor for the double-checked creation in getInstance.
     */
    private static Object lock = new Object();
    /**
     * Created once and never replaced, so the context from the first getInstance call is the one
     * every later caller shares.
     */
    private static UserManager instance;

    /**
     * Used for every preferences access, string resource and system-info lookup; it is always the
     * context passed on the first getInstance call.
     */
    private Context context;


    /**
     * Cache of the stored id; getUserId treats 0 as "not loaded" and re-reads preferences whenever
     * it holds 0.
     */
    private int userId;
    /**
     * Cache of the stored token; getUserToken reloads it from preferences whenever it is null or
     * empty.
     */
    private String userToken;
    private String phone;
    private User user;

    /**
     * Starts true and changes only through setIsVipPay.
     */
    private boolean isVipPay = true;

    /**
     * Read only by checkDeviceActive, which answers with immediate success once this is set.
     */
    private boolean isCheckActive = false;//标识API是否检查过点数激活

    /**
     * Set when the server answers 401; isLoginExpire reports it only while the stored sign-in flag
     * is off.
     */
    private boolean isExpire = false;

    /**
     * True while the sign-in dialog is showing, so repeated calls do not stack dialogs; either
     * dialog button clears it.
     */
    private boolean isShowNoSignIn = false;

    /**
     * Same guard as for the sign-in dialog, for the vip dialog.
     */
    private boolean isShowNoVip = false;


    private String orderNumber;//订单号

    /**
     * Current quotas, filled by the second step of getUserInfo and set to 0 when that request
     * fails or returns no data.
     */
    private int pointCount;
    private double fileSize;
    private int fileCount;
    /**
     * Previous-period quotas, filled by the third step of getUserInfo, with the same zeroing on
     * failure.
     */
    private int lastPointCount;
    private double lastFileSize;
    private int lastFileCount;

    private UserManager(Context context) {
        userId = 0;
        userToken = null;
        phone = null;
        user = null;
        // -1 marks the activation points as not yet read, so getActivePoint loads them from
        // preferences on first use.
        point = -1;
        loadedAppConfig = false;
        mIsAuditingCloseAds = false;
        mIsAuditingClosePay = false;
        vipName = "";
        newTips = false;
        mLocalDataCount = 0;

        this.context = context;
    }

    /**
     * Double-checked creation under lock; once the instance exists, the context argument of later
     * calls is ignored.
     */
    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setIsVipPay(boolean isVip) {
        this.isVipPay = isVip;
    }

    public boolean isVipPay() {
        return isVipPay;
    }

    /**
     * 初始化数据
     */
    public void init() {
        // Runs the activation check before anything else, without a callback.
        checkDeviceActive(null);

        // User info is fetched only when the stored sign-in flag is on, because the request sends
        // the stored id and token.
        if (!isSignIn()) {
            return;
        }

        getUserInfo(null);
    }

    public void logout() {
        // Reads the current id before setUserId(0) clears it, so the id saved as last-time user is
        // the one that was signed in.
        MobclickAgent.onProfileSignIn(getUserId() + "");
        AppPreferences.saveLastTimeUserId(getUserId());
        // Clears the sign-in flag, the stored User (and in-memory copy), token and id, then the
        // server folder cache.
        setSignIn(false);
        setUser(null);
        setUserToken("");
        setUserId(0);
        ServerFolderManager.getInstance(context).clear();
    }

    public int getVknetPointExportSize() {
        // Kept in the default shared preferences, not in sp_user; reads 0 when never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("vknet_export_point_size", 0);
    }

    public void saveVknetPointExportSize(int queryListSize) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("vknet_export_point_size", queryListSize).apply();
    }

    public void getUserInfo(final Callback callback) {
        // Request carries the stored id and token plus device code and app version, so a
        // signed-out state sends id 0 and whatever token is stored.
        GetUserInfoReqBody body = new GetUserInfoReqBody();
        body.setUser_id(getUserId());
        body.setToken(getUserToken());
        body.setDevice_code(AuthUtils.getIMEI(context));
        body.setVersion(SystemUtils.getVersionCode(context));
        body.setVersionName(SystemUtils.getVersionName(context));

        // All doOnNext steps run in order on the io thread before the result reaches the main
        // thread; the inner requests call execute(), so they block that io thread one after
        // another.
        HttpServiceManager.getInstance().getGpsToolServer().getUserInfo(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<User>>() {
                    @Override
                    public void accept(BaseRespBody<User> userBaseRespBody) throws Exception {
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<User>>() {
                    @Override
                    public void accept(BaseRespBody<User> userBaseRespBody) throws Exception {
                        // A missing body or non-200 code skips the quota request and leaves the
                        // previous counts unchanged.
                        if (userBaseRespBody == null || userBaseRespBody.getCode() != 200) {
                            return;
                        }

                        GetUserVipInfoReqBody vipInfoReqBody = new GetUserVipInfoReqBody();
                        vipInfoReqBody.setUser_id(UserManager.this.getUserId());
                        vipInfoReqBody.setToken(UserManager.this.getUserToken());

                        // An IOException from this blocking call propagates out of the step, and
                        // the chain then ends in the error consumer with code -1.
                        BaseRespBody<UserVipInfoRespBody> getUserVipInfoResp = HttpServiceManager.getInstance().getGpsToolServer().getUserVipInfoAsyn(vipInfoReqBody.buildHttpBody()).execute().body();
                        if (getUserVipInfoResp != null && getUserVipInfoResp.getCode() == 200) {
                            UserVipInfoRespBody userVipInfoRespBody = getUserVipInfoResp.getData();
                            // A null data object makes the getters throw NullPointerException, and
                            // the catch sets all three quotas to 0 instead.
                            try {
                                UserManager.this.pointCount = userVipInfoRespBody.getPointCount();
                                UserManager.this.fileCount = userVipInfoRespBody.getFileCount();
                                UserManager.this.fileSize = userVipInfoRespBody.getFileSize();
                            } catch (NullPointerException e) {
                                UserManager.this.pointCount = 0;
                                UserManager.this.fileCount = 0;
                                UserManager.this.fileSize = 0;
                            }
                        } else {
                            // Any failed quota response resets the counts to 0, so callers see
                            // zero rather than stale values.
                            UserManager.this.pointCount = 0;
                            UserManager.this.fileCount = 0;
                            UserManager.this.fileSize = 0;
                        }
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<User>>() {
                    @Override
                    public void accept(BaseRespBody<User> userBaseRespBody) throws Exception {
                        // Same gate as the quota step: only a 200 user-info response triggers the
                        // previous-period request.
                        if (userBaseRespBody == null || userBaseRespBody.getCode() != 200) {
                            return;
                        }

                        GetLastUserVipInfoReqBody getLastUserVipInfoReqBody = new GetLastUserVipInfoReqBody();
                        getLastUserVipInfoReqBody.setUser_id(UserManager.this.getUserId());
                        getLastUserVipInfoReqBody.setToken(UserManager.this.getUserToken());

                        // Blocking request whose exceptions escape to the error consumer, as in
                        // the step before.
                        BaseRespBody<LastUserVipInfoRespBody> body = HttpServiceManager.getInstance().getGpsToolServer().getLastUserVipInfoAsyn(getLastUserVipInfoReqBody.buildHttpBody()).execute().body();
                        if (body != null && body.getCode() == 200) {
                            LastUserVipInfoRespBody respBody = body.getData();
                            try {
                                lastPointCount = respBody.getLastPointCount();
                                lastFileCount = respBody.getLastFileCount();
                                lastFileSize = respBody.getLastFileSize();
                            } catch (NullPointerException e) {
                                lastPointCount = 0;
                                lastFileCount = 0;
                                lastFileSize = 0;
                            }
                        } else {
                            lastPointCount = 0;
                            lastFileCount = 0;
                            lastFileSize = 0;
                        }
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<User>>() {
                    @Override
                    public void accept(BaseRespBody<User> userBaseRespBody) throws Exception {
                        // This step has no response-code check, so it runs after failed user-info
                        // responses too, and its catch swallows every exception so the chain
                        // continues.
                        try {
                            RequestXingtuTokenBody body = new RequestXingtuTokenBody();
                            body.setUser_id(getUserId());
                            body.setToken(getUserToken());
                            // Timestamp in whole seconds; for example 12345678 ms divided by 1000
                            // gives "12345".
                            body.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
                            // A fresh 16-character alphanumeric nonce is generated for each
                            // request.
                            String nonceStr = RandomStringUtils.randomAlphanumeric(16);
                            body.setNonceStr(nonceStr);

                            // 请求签名
                            String signStr = body.getSignStr();
                            // The signed content is the body's sign string followed by the app
                            // package name, signed with the RSA private key loaded from the assets
                            // file.
                            String content = signStr + Utils.getContext().getPackageName();
                            String privateKey = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());
                            String sign = RSASignUtil.sign(privateKey, content);
                            body.setSign(sign);

                            BaseRespBody<XingtuTokenResponse> body1 = HttpServiceManager.getInstance().getGpsToolServer().getXingtuToken(body.buildHttpBody()).execute().body();
                            if (body1 != null && body1.getCode() == 200) {
                                XingtuTokenResponse data = body1.getData();
                                if (data != null) {
                                    // The stored value is a string of four key=value pairs, each
                                    // starting with '&', built from the response fields.
                                    String token = "&secretId=" + data.getSecretId() + "&clientId=" + data.getClientId() + "&expireTime=" + data.getExpireTime() + "&sign=" + data.getSign();
                                    AppPreferences.saveXingTuToken(token);
                                }
                            }

                            // Always pushes the stored token, so a failed request keeps the
                            // previously saved token in use.
                            HighvoltageSettings.getInstance().setXingTuToken(AppPreferences.getXingTuToken());
                        } catch (Exception e) {
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<User>>() {
            @Override
            public void accept(BaseRespBody<User> userBaseRespBody) throws Exception {
                int code = userBaseRespBody.getCode();
                if (code == 200) {
                    User p = userBaseRespBody.getData();
                    // setUser also persists the phone number; calcVipLevel then stores the vip id
                    // as level and the vip name.
                    UserManager.getInstance(context).setUser(p);
                    UserManager.getInstance(context).calcVipLevel(p);

                    // The static flag is only raised here, for vip or active users, and never
                    // lowered.
                    if (UserManager.getInstance(context).isVip() || UserManager.getInstance(context).isActive()) {
                        MainFrmtActivity.IS_CLOSE_MM = true;
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // A 401 clears the sign-in flag and marks expiry before posting
                    // LoginExprieEvent, so isLoginExpire already returns true for subscribers.
                    if (code == 401) {
                        setSignIn(false);
                        setLoginExpire(true);

                        EventBus.getDefault().post(new LoginExprieEvent());
                    }

                    if (callback != null) {
                        callback.onFailed(userBaseRespBody.getCode(), userBaseRespBody.getMsg());
                    }


                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and step exceptions land here and reach the callback as code -1 with the
                // exception message.
                throwable.printStackTrace();

                if (callback != null) {
                    callback.onFailed(-1, throwable.getMessage());
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });

    }

    /**
     * Runs the request synchronously on the calling thread. It returns the list only for code 200,
     * and null for a missing body, any other code or an IOException.
     */
    public List<GetVipInfoRespBody> getVipListSync() {
        try {
            GetVipReqBody bodyReq = new GetVipReqBody();
            bodyReq.setUser_id(getUserId());
            bodyReq.setToken(getUserToken());
            BaseRespBody<List<GetVipInfoRespBody>> body = HttpServiceManager.getInstance().getGpsToolServer().getVipSync(bodyReq.buildHttpBody()).execute().body();
            if (body == null) {
                return null;
            }

            int code = body.getCode();
            if (code == 200) {
                List<GetVipInfoRespBody> list = body.getData();
                for (GetVipInfoRespBody bp : list) {
                }
                return list;
            } else if (code == 401) {
                setSignIn(false);
                setLoginExpire(true);

                EventBus.getDefault().post(new LoginExprieEvent());
            }
        } catch (IOException e) {
        }


        return null;
    }


    // 检查点数激活
    public void checkDeviceActive(final Callback callback) {
        // Once the activation check is marked done, the callback gets success at once.
        if (isCheckActive) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

    }


    public boolean isLoginExpire() {
        // Expired only while signed out; signing in again makes this false even before
        // clearLoginExpire runs.
        return !isSignIn() && isExpire;
    }

    public void setLoginExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public void clearLoginExpire() {
        this.isExpire = false;
    }

    public boolean isSignIn() {
        // Read from preferences on every call, never cached in a field.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("sp_key_signIn", false);
    }

    public void setSignIn(boolean signIn) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sp_key_signIn", signIn);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the next isSignIn sees the new value.
        editor.apply();
    }

    public void showNoSignInDialog(final Activity activity) {
        // Skips when a dialog is already up or the activity is finishing; the flag is set before
        // show() so a second call returns early.
        if (isShowNoSignIn || activity == null || activity.isFinishing()) {
            return;
        }

        isShowNoSignIn = true;
        new AlertDialog.Builder(activity)
                .setMessage(context.getString(R.string.login_desc))
                .setCancelable(false)
                .setPositiveButton(StringUtils.getString(R.string.login), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The flag is cleared before the login page starts, so a later call can
                        // show the dialog again.
                        isShowNoSignIn = false;

                        CommonActivity.startPageByWXAndCodeLogin(activity);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        isShowNoSignIn = false;
                    }
                })
                .show();

    }

    public void showNoVipDialog(final Activity activity) {
        // Same guard as showNoSignInDialog, for the vip dialog.
        if (isShowNoVip || activity == null || activity.isFinishing()) {
            return;
        }

        isShowNoVip = true;
        new AlertDialog.Builder(activity)
                .setTitle(context.getString(R.string.hint_txt))
                .setMessage(context.getString(R.string.need_vip_access))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.go_pay_svip), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Clears the guard, then opens the vip purchase page.
                        isShowNoVip = false;
                        CommonActivity.startPageByVip(activity);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        isShowNoVip = false;
                    }
                })
                .show();

    }


    // 是否同意过隐私政策
    public boolean isAcceptPrivacy() {
        // Privacy consent defaults to false until setAcceptPrivacy stores a value.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("sp_key_AcceptPrivacy", false);
    }

    public void setAcceptPrivacy(boolean acceptPrivacy) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sp_key_AcceptPrivacy", acceptPrivacy);
        editor.apply();
    }

    // 是否点击过游戏中心
    public boolean isClickedGameCenter() {
        // Defaults to false when never stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("sp_key_clicked_game_center", false);
    }

    public void setClickedGameCenter(boolean clickedGameCenter) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sp_key_clicked_game_center", clickedGameCenter);
        editor.apply();
    }

    public int getUserId() {
        // 0 means "not cached"; after logout the field stays 0, so every call re-reads
        // preferences, which also hold 0.
        if (userId == 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            userId = sharedPreferences.getInt("sp_key_userId", 0);
        }
        return userId;
    }

    public void setUserId(int userId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sp_key_userId", userId);
        editor.apply();
        this.userId = userId;
    }

    public String getUserToken() {
        // A null or empty cache reloads from preferences, where null is the default.
        if (TextUtils.isEmpty(userToken)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            userToken = sharedPreferences.getString("sp_key_userToken", null);
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_userToken", userToken);
        editor.apply();
        this.userToken = userToken;
    }

    public String getPhone() {
        // Lazy like the token; filled from preferences when the cache is null or empty.
        if (TextUtils.isEmpty(phone)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            phone = sharedPreferences.getString("sp_key_phone", null);
        }
        return phone;
    }

    public void setPhone(String phone) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_phone", phone);
        editor.apply();
        this.phone = phone;
    }

    public String getPhoneNumber() {
        // Uses only the in-memory User and does not load the stored copy, so it returns null until
        // getUser or setUser has filled the field.
        if (user != null) {
            return user.getPhonenumber();
        }
        return null;
    }

    public long getVerifyCodeTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        // 0 when no code time was ever stored.
        return sharedPreferences.getLong("sp_key_verifyCodeTime", 0);
    }

    public void setVerifyCodeTime(long verifyCodeTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sp_key_verifyCodeTime", verifyCodeTime);
        editor.apply();
    }

    public String getVerifyCodePhone() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        // Falls back to the string "0" when no phone was stored.
        return sharedPreferences.getString("sp_key_verifyCodePhone", "0");
    }

    public void setVerifyCodePhone(String phone) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_verifyCodePhone", phone);
        editor.apply();
    }

    public void setUser(User user) {
        // The in-memory User is replaced first, so the getters see the new value even if
        // persisting fails below.
        this.user = user;
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null user removes the serialized entry; a non-null one also stores its phone through
        // setPhone.
        if (user == null) {
            editor.remove("sp_key_User_Obj");
        } else {
            setPhone(user.getPhonenumber());
            try {
                String userStr = serialize(user);
                editor.putString("sp_key_User_Obj", userStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    public User getUser() {
        // Loaded from preferences only when the field is null; a failed deserialization leaves it
        // null, so the next call tries again.
        if (user == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            String userStr = sharedPreferences.getString("sp_key_User_Obj", null);

            if (userStr != null) {
                try {
                    user = deSerialization(userStr);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
        return user;
    }

    private int point = -1;

    public boolean isActive() {
        // Active if the device has enough points, the account is activated, or auditing has closed
        // ads.
        return isDeviceActive() || isAccoutActive() || isAuditingCloseAds();
    }

    public boolean isDeviceActive() {
        // Threshold is 180 points: 179 is inactive, 180 is active.
        return getActivePoint() >= 180;
    }

    public boolean isAccoutActive() {
        try {
            // With no User, getUser() returns null and the resulting exception is caught, so the
            // answer is false.
            return isSignIn() && (getUser().getIs_activation() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getActivePoint() {
        // -1 is the not-loaded marker; a stored 0 is kept and not re-read.
        if (point == -1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            point = sharedPreferences.getInt("sp_key_active_point", 0);
        }
        return point;
    }

    public void setActivePoint(int point) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sp_key_active_point", point);
        editor.apply();
        this.point = point;
    }

    private boolean loadedAppConfig = false;
    private boolean mIsAuditingCloseAds = false;
    private boolean mIsAuditingClosePay = false;

    public boolean isLoadedAppConfig() {
        return loadedAppConfig;
    }

    public void calcAuditingWitelist(List<CheckAppAdsRespBody.WhitelistBean> whitelist) {
        // The config counts as loaded even for a null or empty list, which keeps the earlier
        // auditing flags.
        loadedAppConfig = true;
        if (whitelist == null || whitelist.isEmpty()) {
            return;
        }

        mIsAuditingCloseAds = false;
        mIsAuditingClosePay = false;
        String channel = SystemUtils.getUmengChannel(context);
        int version = SystemUtils.getVersionCode(context);
        // The first entry whose channel matches (ignoring case) and whose version code equals the
        // app's wins. enable_ads 0 closes ads and innerPay 0 closes pay.
        for (CheckAppAdsRespBody.WhitelistBean bean : whitelist) {
            if (channel.equalsIgnoreCase(bean.getChannel()) && version == bean.getVerCode()) {
                mIsAuditingCloseAds = bean.getEnable_ads() == 0;
                mIsAuditingClosePay = bean.getInnerPay() == 0;
                // The static close flag is only ever raised here, never lowered by a later
                // non-matching config.
                if (!MainFrmtActivity.IS_CLOSE_MM) {
                    MainFrmtActivity.IS_CLOSE_MM = mIsAuditingCloseAds;
                }
                // "0" when ads are closed for auditing, "1" otherwise.
                MainFrmtActivity.SHOWMM = mIsAuditingCloseAds ? "0" : "1";
                break;
            }
        }

        // A plain substring test on the fixed comma-separated literal, so either listed channel,
        // or any part of the literal, passes. For those channels, closed pay is saved and
        // forwarded to setPayStatus(false).
        if ("huawei,xiaomi".contains(channel)) {
            AppPreferences.saveHuaweiPayStatus(!mIsAuditingClosePay);
            setPayStatus(!mIsAuditingClosePay);
        }
    }

    public boolean isAuditingCloseAds() {
        return mIsAuditingCloseAds;
    }

    public boolean isAuditingClosePay() {
        return mIsAuditingClosePay;
    }

    public boolean isVip() {
        try {
            // Vip through any of three routes: own vip flag 1, a group vip level above 0, or super
            // vip; a missing User yields false.
            return isSignIn() && (getUser().getIs_vip() == 1 || getUser().getGroup_vip() > 0 || getUser().isSuperVip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSelfVip() {
        try {
            // Only the user's own vip flag counts here; group and super vip are ignored.
            return isSignIn() && (getUser().getIs_vip() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSVip() {
        try {
            return isSignIn() && (getUser().isSuperVip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isGVip() {
        try {
            return isSignIn() && (getUser().isGroupVip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isNotPowerSystemVip() {
        try {
            return isSignIn() && (getUser().isNotPowerSystemVip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void calcVipLevel(User user) {
        // A null user leaves the stored level and name untouched.
        if (user == null) {
            return;
        }

        // The server's vip id is stored as the level that getVipLevel and getSelfVipLevel read
        // back.
        setVipLevel(user.getVip_id());
        setVipName(user.getVip_name());
    }

    public int getVipLevel() {
        // Non-vips always get 0, whatever level is stored.
        if (!isVip()) {
            return 0;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        int vipLevel = sharedPreferences.getInt("sp_key_vip_level", 0);

        // Super vip always maps to 5, the top level that isOpenHDMap requires.
        if (getUser().isSuperVip()) {
            return 5;
        }

        // Otherwise the higher of own and group level; for example stored 2 and group 3 give 3.
        return Math.max(vipLevel, getUser().getGroup_vip());
    }

    public void setVipLevel(int grade) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sp_key_vip_level", grade);
        editor.apply();
    }

    public int getSelfVipLevel() {
        // Only the user's own stored level, and 0 when the own vip flag is off.
        if (!isSelfVip()) {
            return 0;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        return sharedPreferences.getInt("sp_key_vip_level", 0);
    }

    public int getSelfVipLevelIcon() {
        int vipLevel = getSelfVipLevel();
        // Levels 1 to 4 share one icon, 5 has its own, and any other level returns 0 for no icon.
        switch (vipLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
                return R.drawable.ic_vip_new;
            case 5:
                return R.drawable.icon_svip;
        }

        return 0;
    }

    public int getGroupVipLevelIcon() {
        // Needs a User in memory or in preferences, since it calls getGroup_vip on getUser()
        // without a null check. Group level 5 uses a different icon than own level 5.
        int vipLevel = getUser().getGroup_vip();
        switch (vipLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
                return R.drawable.ic_vip_new;
            case 5:
                return R.drawable.icon_vip_y;
        }

        return 0;
    }

    private String vipName = "";

    public String getVipName() {
        // Lazy load; an empty cached name triggers a read with "" as the default.
        if (TextUtils.isEmpty(vipName)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            vipName = sharedPreferences.getString("sp_key_vip_name", "");
        }

        return vipName;
    }

    public void setVipName(String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_vip_name", name);
        editor.apply();
        this.vipName = name;
    }

    public int getPointCount() {
        return pointCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public double getFileSize() {
        return fileSize;
    }

    public int getLastPointCount() {
        return lastPointCount;
    }

    public int getLastFileCount() {
        return lastFileCount;
    }

    public double getLastFileSize() {
        return lastFileSize;
    }

    // 标示是否有新消息
    private boolean newTips = false;
    // 新消息数量
    private int newCount;

    public boolean isNewTips() {
        return newTips;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewTips(int count) {
        // The flag follows the count: positive means true, 0 or negative means false.
        this.newCount = count;
        if (newCount > 0) {
            this.newTips = true;
        } else {
            this.newTips = false;
        }
    }

    private String serialize(User person) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        // Java serialization of the User into an in-memory byte buffer.
        objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(person);
        // ISO-8859-1 maps each byte to one char and back without loss, and the URL encoding turns
        // the text into plain ASCII for storage in preferences.
        String serStr = byteArrayOutputStream.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");
        objectOutputStream.close();
        byteArrayOutputStream.close();
        return serStr;
    }

    private User deSerialization(String str) throws IOException,
            ClassNotFoundException {
        // Reverses serialize: URL-decode, turn back into the same bytes through ISO-8859-1, then
        // read and cast the object.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        User person = (User) objectInputStream.readObject();
        objectInputStream.close();
        byteArrayInputStream.close();
        return person;
    }

    /**
     * 界面显示权限
     */
    public boolean isOpenModule() {//模块管理v4以上
        // Module management needs level 4 or higher, or pay closed by auditing, which opens every
        // gate that checks it.
        return getVipLevel() >= 4 || mIsAuditingClosePay;
    }

    public boolean isOpenImageEdit() {//图片编辑v3以上
        // Image edit needs level 3 or pay closed by auditing.
        return getVipLevel() >= 3 || mIsAuditingClosePay;
    }

    public boolean isOpenExportCad() {//导出CAD v3以上
        return getVipLevel() >= 3 || mIsAuditingClosePay;
    }

    public boolean isOpenExportExcel() {//导出Excel v3以上
        return getVipLevel() >= 3 || mIsAuditingClosePay;
    }

    public boolean isOpenCloud() {//云服务
        // Cloud needs own vip or super vip; a group vip alone does not qualify and auditing has no
        // effect.
        return isSelfVip() || isSVip();
    }

    public boolean isOpenExportData() {//导出本地数据
        // Any vip route, or pay closed by auditing, allows local data export.
        return isVip() || mIsAuditingClosePay;
    }

    public boolean isOpenHDMap() {//高清地图 v5以上
        // HD map needs level 5, which in practice means super vip or a stored level of 5.
        return getVipLevel() >= 5 || mIsAuditingClosePay;
    }

    public boolean isOpenCustomSite() {
        return getVipLevel() >= 3 || mIsAuditingClosePay;
    }

    public boolean isOpenFarmerUpload() {
        // Own or group vip, or auditing-closed pay.
        return isSelfVip() || isGVip() || mIsAuditingClosePay;
    }

    public boolean isOpenDataLimit() {//只限vip用户
        return isVip();
    }

    private int mLocalDataCount = 0;

    public boolean isShowLocalLimitDialog() {//本地数据大于等于1000条
        // Vips never see the limit dialog.
        if (isOpenDataLimit()) {
            return false;
        }

        // The count comes from the last totalLocalData run and stays 0 until that run finishes.
        return mLocalDataCount >= 1000;
    }

    public void totalLocalData() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Counts run on a pool thread because they query the databases; both line types 0
                // and 1 are included.
                int pCount = PointDatabase.getInstance(Utils.getApp()).pointDao().count();
                int l0Count = LineDatabase.getInstance(Utils.getApp()).lineDao().countByType(0);
                int l1Count = LineDatabase.getInstance(Utils.getApp()).lineDao().countByType(1);
                int aCount = AreaDatabase.getInstance(Utils.getApp()).areaDao().count();

                // Sum of all four counts; for example 600 points, 200 plus 100 lines and 150 areas
                // give 1050, which is at least 1000 and triggers the dialog for non-vips.
                mLocalDataCount = pCount + l0Count + l1Count + aCount;
                Log.i("xxx", "--本地存储共计数据量-->" + mLocalDataCount);
            }
        });
    }

    /**
     * True until setPayStatus(false) is called.
     */
    private boolean openPay = true;

    public boolean isOpenPay() {
        return this.openPay;
    }

    public void setPayStatus(boolean openPay) {
        this.openPay = openPay;
        // Closing pay forces both auditing flags on, marks the config loaded and closes ads;
        // passing true only stores the flag.
        if (!openPay) {
            mIsAuditingClosePay = true;
            mIsAuditingCloseAds = true;
            loadedAppConfig = true;
            MainFrmtActivity.IS_CLOSE_MM = true;
            MainFrmtActivity.SHOWMM = mIsAuditingCloseAds ? "0" : "1";
            // Also resets the stored map type preference to the default type through
            // SPStaticUtils.
            SPStaticUtils.put("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        }
    }

    public void checkGoteleMap() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the map type from the default preferences, using the default type's name when none
        // is stored.
        IMapActivity.MapType mapType = IMapActivity.MapType.valueOf(preferences.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));

        // Without HD-map access, any of the four Gotele types is replaced by the satellite type;
        // commit() writes synchronously so the change is on disk before return.
        if (!UserManager.getInstance(context).isOpenHDMap()) {
            switch (mapType) {
                case GoteleMap:
                case GoteleSatellite:
                case GoteleSatelliteNoHybrid:
                case GoteleTerrain:
                    preferences.edit().putString("P_MAP_TYPE", IMapActivity.MapType.GaodeSatellite.name()).commit();
                    break;
            }
        }
    }
}
