/*
 * A process-wide singleton holding the signed-in user's session values: user id, company id, user
 * name, user number, token, phone, password and inner URL. Each setter writes the value to the
 * shared preferences file named by sp_name and to the in-memory field; each getter reloads from
 * preferences only while the field is empty or 0. isSignIn checks the user id from
 * CommunicationSettings first and falls back to a stored flag. singOut clears that flag and
 * releases the NetDataSource.
 */
package com.lib.communication;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lib.communication.model.NetDataSource;
import com.lib.communication.utils.SpUtil;
import com.lib.map.utils.CommunicationSettings;

public class ProServerManager {

    private static final String TAG = ProServerManager.class.getSimpleName();
    /**
     * Name of the preferences file that holds every value this class saves.
     */
    private static final String sp_name = "sp_pro_server";

    private static ProServerManager instance;
    private Context context;
    private long userId = 0;
    private String companyId = null;
    private String userName = null;
    private String userNumber = null;
    private String userToken = null;
    private String phone = null;
    private String password = null;
    private String innerUrl = null;
    private static Object lock = new Object();

    /**
     * Keeps the context from the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private ProServerManager(Context context) {
        this.context = context;

    }

    /**
     * Checks twice around the lock so only the first call pays for synchronization and only one
     * instance is created.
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

    public void checkSignIn() {
    }

    public boolean isSignIn() {
        String userId = CommunicationSettings.getInstance().getUserId();

        boolean isSignIn;
        // A user id of "5" counts as signed in at once; an empty id or "0" falls back to the
        // stored flag, which defaults to false.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {
            isSignIn = true;
        } else {
            isSignIn = SpUtil.getBooleanValue(context, sp_name, "sp_key_signIn", false);
        }
        Log.d(TAG, "isSignIn " + isSignIn + " userId = " + userId);
        return isSignIn;
    }


    /**
     * Saves only the flag; it does not change the user id in CommunicationSettings, which isSignIn
     * checks first.
     */
    public void setSignIn(boolean signIn) {
        SpUtil.saveBoolean(context, sp_name, "sp_key_signIn", signIn);
    }

    public void singOut() {
        // Only the sign-in flag is reset; user id, token and the other cached values stay in
        // memory and in preferences.
        setSignIn(false);
        NetDataSource.getInstance(context).release();
    }

    public long getUserId() {
        // 0 means not loaded yet, so a stored id of 0 is read from preferences again on every
        // call.
        if (userId == 0) {
            userId = SpUtil.getLongValue(context, sp_name, "sp_key_userId", 0);
        }
        return userId;
    }

    public void setUserId(long userId) {
        SpUtil.saveLong(context, sp_name, "sp_key_userId", userId);
        this.userId = userId;
    }

    public String getCompanyId() {
        if (TextUtils.isEmpty(this.companyId)){
            // The company id defaults to "0" when nothing is stored, while the other string
            // getters default to null.
            this.companyId = SpUtil.getStringValue(context, sp_name, "sp_key_companyId", "0");
        }
        return companyId;
    }

    public void setCompanyId(String companyId) {
        SpUtil.saveString(context, sp_name, "sp_key_companyId", companyId);
        this.companyId = companyId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(this.userName)){
            // An empty string set through the setter counts as not loaded, so preferences are read
            // again on the next call.
            this.userName = SpUtil.getStringValue(context, sp_name, "sp_key_userName", null);
        }
        return userName;
    }

    public void setUserName(String userName) {
        SpUtil.saveString(context, sp_name, "sp_key_userName", userName);
        this.userName = userName;
    }

    public String getUserNumber() {
        if (TextUtils.isEmpty(this.userNumber))
            this.userNumber = SpUtil.getStringValue(context, sp_name, "sp_key_userNumber", null);
        return userNumber;
    }

    /**
     * The argument is stored under the user-number key and in userNumber, not as the numeric user
     * id.
     */
    public void setUserNumber(String userId) {
        SpUtil.saveString(context, sp_name, "sp_key_userNumber", userId);
        this.userNumber = userId;
    }

    public String getUserToken() {
        if (TextUtils.isEmpty(this.userToken)){
            this.userToken = SpUtil.getStringValue(context, sp_name, "sp_key_userToken", null);

        }
        return userToken;
    }

    public void setUserToken(String userToken) {
        SpUtil.saveString(context, sp_name, "sp_key_userToken", userToken);
        this.userToken = userToken;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(this.phone)){
            this.phone = SpUtil.getStringValue(context, sp_name, "sp_key_phone", null);

        }
        return phone;
    }

    public void setPhone(String phone) {
        SpUtil.saveString(context, sp_name, "sp_key_phone", phone);
        this.phone = phone;
    }

    public String getPassword() {
        if (TextUtils.isEmpty(this.password)){
            this.password = SpUtil.getStringValue(context, sp_name, "sp_key_password", null);

        }
        return password;
    }

    public void setPassword(String password) {
        SpUtil.saveString(context, sp_name, "sp_key_password", password);
        this.password = password;
    }

    public String getInnerUrl() {
        if (TextUtils.isEmpty(this.innerUrl)){
            this.innerUrl = SpUtil.getStringValue(context, sp_name, "sp_key_innerUrl", null);
        }
        return innerUrl;
    }

    public void setInnerUrl(String innerUrl) {
        SpUtil.saveString(context, sp_name, "sp_key_innerUrl", innerUrl);
        this.innerUrl = innerUrl;
    }
}
