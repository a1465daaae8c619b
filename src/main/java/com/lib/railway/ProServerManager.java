/*
 * Holds the signed-in user's session values in one process-wide instance and persists them through
 * SpUtil under the store name sp_pro_server. The values are user id, company id, name, number,
 * token, phone, password and an inner URL. Each getter reads from storage only while its cached
 * field is empty, or 0 for the id. Each setter writes storage first and then the cache, so later
 * reads skip storage. For sign-in state and the token, a value held by HighvoltageSettings is used
 * first, and the stored value is the fallback.
 */
package com.lib.railway;

import android.content.Context;
import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.utils.SpUtil;

public class ProServerManager {

    private static ProServerManager instance;
    private Context context;

    private ProServerManager(Context context) {
        this.context = context;
    }

    /**
     * The Context from the first call is stored and reused for every later call, whatever context
     * later callers pass.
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
     * Although declared after getInstance, lock is a static field set when the class loads, so it
     * exists before any call to getInstance.
     */
    private static Object lock = new Object();

    private static final String sp_name = "sp_pro_server";

    /**
     * A non-empty HighvoltageSettings user id other than "0" counts as signed in whatever the
     * stored flag says; for example, "42" returns true, while "" or "0" falls through to the
     * stored flag, whose default is false.
     */
    public boolean isSignIn() {
        String userId = HighvoltageSettings.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {
            return true;
        }
        return SpUtil.getBooleanValue(context, sp_name, "sp_key_signIn", false);
    }

    public void setSignIn(boolean signin) {
        SpUtil.saveBoolean(context, sp_name, "sp_key_signIn", signin);
    }

    /**
     * Clears only the stored sign-in flag and releases NetDataSource; the cached user fields and
     * the other stored values stay unchanged.
     */
    public void singOut() {
        setSignIn(false);
        NetDataSource.getInstance(context).release();
    }

    public void checkSignIn() {

    }


    /**
     * 0 marks the id as not yet loaded, so a stored id of 0 is read from storage again on every
     * call.
     */
    private long userId = 0l;

    public long getUserId() {
        if (userId == 0) {
            userId = SpUtil.getLongValue(context, sp_name, "sp_key_userId", 0);
        }
        return userId;
    }

    public void setUserId(long userId) {
        SpUtil.saveLong(context, sp_name, "sp_key_userId", userId);
        this.userId = userId;
    }

    private String companyId = null;

    /**
     * An empty cache triggers a read whose default is "0", while the other string fields default
     * to null.
     */
    public String getCompanyId() {
        if (TextUtils.isEmpty(companyId)) {
            companyId = SpUtil.getStringValue(context, sp_name, "sp_key_companyId", "0");
        }
        return companyId;
    }

    public void setCompanyId(String companyId) {
        SpUtil.saveString(context, sp_name, "sp_key_companyId", companyId);
        this.companyId = companyId;
    }

    private String userName = null;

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

    private String userNumber = null;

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

    private String userToken = null;

    /**
     * A non-empty HighvoltageSettings token always wins and is not cached here; the locally stored
     * token is used only when that token is empty.
     */
    public String getUserToken() {
        String appToken = HighvoltageSettings.getInstance().getUserToken();
        if (!TextUtils.isEmpty(appToken)) {
            return appToken;
        }
        if (TextUtils.isEmpty(userToken)) {
            userToken = SpUtil.getStringValue(context, sp_name, "sp_key_userToken", null);
        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        SpUtil.saveString(context, sp_name, "sp_key_userToken", userToken);
        this.userToken = userToken;
    }

    private String phone = null;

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

    private String password = null;

    public String getPassword() {
        if (TextUtils.isEmpty(password)) {
            password = SpUtil.getStringValue(context, sp_name, "sp_key_password", null);
        }
        return password;
    }

    public void setPassword(String phone) {
        SpUtil.saveString(context, sp_name, "sp_key_password", phone);
        this.password = phone;
    }

    private String innerUrl = null;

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
