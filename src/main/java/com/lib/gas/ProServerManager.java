/*
 * Process-wide holder of the signed-in user's account fields, backed through SpUtil by the
 * sp_pro_server preference file. Each getter returns a cached field and reads the preference only
 * while that field is empty, or 0 for userId. Each setter writes the preference before it updates
 * the cache, so values survive restarts. Sign-in state comes first from ModuleSettings and falls
 * back to a stored flag; signing out clears that flag and releases the network data source.
 */
package com.lib.gas;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lib.gas.model.NetDataSource;
import com.lib.gas.utils.SpUtil;
import com.lib.map.utils.ModuleSettings;

public class ProServerManager {

    private static final String TAG = "ProServerManager";
    private Context context;
    private static ProServerManager instance;
    private static Object lock = new Object();
    private static final String sp_name = "sp_pro_server";

    /**
     * In-memory caches of the stored preferences; 0 or an empty value means not yet read.
     */
    private long userId = 0;
    private String companyId = null;
    private String userName = null;
    private String userNumber = null;
    private String userToken = null;
    private String phone = null;
    private String password = null;
    private String innerUrl = null;

    /**
     * The Context from the first call is kept for the singleton's lifetime; contexts passed in
     * later calls are ignored.
     */
    public static ProServerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ProServerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void checkSignIn() {
    }

    private ProServerManager(Context context) {
        this.context = context;
    }

    /**
     * A ModuleSettings user id that is non-empty and not "0" counts as signed in whatever the
     * stored flag says. For example, "" or "0" falls back to sp_key_signIn, which defaults to
     * false.
     */
    public boolean isSignIn() {
        String userId = ModuleSettings.getInstance().getUserId();
        boolean ret = false;
        if(!TextUtils.isEmpty(userId)&&!TextUtils.equals("0",userId)){
            ret = true;
        }else{
            ret = SpUtil.getBooleanValue(context, sp_name, "sp_key_signIn", false);
        }
        Log.d(TAG,"isSignIn "+ret+" userId = "+userId);
        return ret;
    }

    public void setSignIn(boolean signIn) {
        SpUtil.saveBoolean(context, sp_name, "sp_key_signIn", signIn);
    }

    /**
     * Clears only the sign-in flag; the cached and stored user id, token and other fields are
     * kept.
     */
    public void singOut() {
        setSignIn(false);
        NetDataSource.getInstance(context).release();
    }

    public long getUserId() {
        // 0 also means not loaded, so a stored id of 0 is read from preferences again on every
        // call.
        if (userId == 0) {
            userId = SpUtil.getLongValue(context, sp_name, "sp_key_userId", 0L);
        }
        return userId;
    }

    public void setUserId(long userId) {
        SpUtil.saveLong(context, sp_name, "sp_key_userId", userId);
        this.userId = userId;
    }

    public String getCompanyId() {
        // An empty string counts as not loaded, so after setting "" the next get reads preferences
        // again.
        if (TextUtils.isEmpty(companyId)) {
            // Defaults to "0" when nothing is stored; the other string fields default to null.
            companyId = SpUtil.getStringValue(context, sp_name, "sp_key_companyId", "0");
        }
        return companyId;
    }

    public void setCompanyId(String companyId) {
        SpUtil.saveString(context, sp_name, "sp_key_companyId", companyId);
        this.companyId = companyId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = SpUtil.getStringValue(context, sp_name, "sp_key_userName", null);
        }
        return userName;
    }

    public void setUserName(String userName) {
        SpUtil.saveString(context, sp_name, "sp_key_userName", userName);
        this.userName = userName;
    }

    public String getUserNumber() {
        if (TextUtils.isEmpty(userNumber)) {
            userNumber = SpUtil.getStringValue(context, sp_name, "sp_key_userNumber", null);
        }
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        SpUtil.saveString(context, sp_name, "sp_key_userNumber", userNumber);
        this.userNumber = userNumber;
    }

    public String getUserToken() {
        if (TextUtils.isEmpty(userToken)) {
            userToken = SpUtil.getStringValue(context, sp_name, "sp_key_userToken", null);
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        SpUtil.saveString(context, sp_name, "sp_key_userToken", userToken);
        this.userToken = userToken;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = SpUtil.getStringValue(context, sp_name, "sp_key_phone", null);
        }
        return phone;
    }

    public void setPhone(String phone) {
        SpUtil.saveString(context, sp_name, "sp_key_phone", phone);
        this.phone = phone;
    }

    public String getPassword() {
        if (TextUtils.isEmpty(password)) {
            password = SpUtil.getStringValue(context, sp_name, "sp_key_password", null);
        }
        return password;
    }

    /**
     * The parameter is named phone, yet it is stored under sp_key_password and cached as password.
     */
    public void setPassword(String phone) {
        SpUtil.saveString(context, sp_name, "sp_key_password", phone);
        this.password = phone;
    }
    public String getInnerUrl() {
        if (TextUtils.isEmpty(innerUrl)) {
            innerUrl = SpUtil.getStringValue(context, sp_name, "sp_key_innerUrl", null);
        }
        return innerUrl;
    }

    public void setInnerUrl(String innerUrl) {
        SpUtil.saveString(context, sp_name, "sp_key_innerUrl", innerUrl);
        this.innerUrl = innerUrl;
    }
}
