/*
 * Holds the signed-in user's account details and a sign-in flag, persisted through SpUtil under
 * the store name sp_name. Each setter writes the value to storage and to an in-memory field. Each
 * getter returns the field and reads storage only while the field is still zero or empty, so
 * values survive a restart. Sign-in state and the token prefer what HighvoltageSettings holds and
 * fall back to the stored values. A single instance is created lazily and keeps the first Context
 * it is given.
 */
package com.lib.highvoltage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lib.highvoltage.utils.SpUtil;
import com.lib.map.utils.HighvoltageSettings;

public class ProServerManager {
    private static final String TAG="ProServerManager";



    /**
     * These key names locate values in the store; renaming one leaves values saved under the old
     * key unread.
     */
    private static final String sp_name="sp_pro_server";
    private static final String sp_key_signIn="sp_key_signIn";
    private static final String sp_key_userId="sp_key_userId";
    private static final String sp_key_companyId="sp_key_companyId";
    private static final String sp_key_userName="sp_key_userName";
    private static final String sp_key_userNumber="sp_key_userNumber";
    private static final String sp_key_userToken="sp_key_userToken";
    private static final String sp_key_password="sp_key_password";
    private static final String sp_key_phone="sp_key_phone";
    private static final String sp_key_innerUrl="sp_key_innerUrl";


    private static ProServerManager instance;
    private Context context;

    /**
     * Creation is double-checked on lock. The Context from the first call is kept, and the
     * argument on later calls is ignored.
     */
    public static ProServerManager getInstance(Context context) {
        if (instance == null)
            synchronized (lock){
                if (instance == null)
                    instance = new ProServerManager(context);
            }
        return instance;
    }


    /**
     * Zero and null mean not yet loaded, which sends the getters to storage.
     */
    private long userId = 0;
    private String companyId = null;
    private String userName = null;
    private String userNumber=null;
    private String userToken = null;
    private String phone = null;
    private String password = null;
    private String innerUrl = null;

    private static Object lock = new Object();

    private ProServerManager(Context context) {
        this.context = context;
    }

    /**
     * A user id from HighvoltageSettings means signed in unless it is empty or "0"; only then is
     * the stored flag read, defaulting to false. An id of "42" gives true whatever the flag holds,
     * while "0" gives whatever setSignIn last saved.
     */
    public boolean isSignIn() {
        String user_id = HighvoltageSettings.getInstance().getUserId();
        boolean isSignIn ;
        if (!TextUtils.isEmpty(user_id) && !TextUtils.equals("0", user_id)) {
            isSignIn =true;
        }else{
            isSignIn = SpUtil.getBooleanValue(context, sp_name, sp_key_signIn, false);
        }
        Log.d(TAG,"isSignIn "+isSignIn+" userId = "+user_id);
        return isSignIn;
    }

    public void setSignIn(boolean isSignIn) {
        SpUtil.saveBoolean(context, sp_name, sp_key_signIn, isSignIn);
    }


    /**
     * Clears only the stored flag and releases the network data source. The stored id, token and
     * other values stay, and isSignIn still returns true while HighvoltageSettings reports a user
     * id.
     */
    public void singOut(){
        setSignIn(false);
        NetDataSource.getInstance(context).release();
    }

    /**
     * If the stored id is zero or absent, userId stays zero and storage is read again on the next
     * call.
     */
    public long getUserId() {
        if (userId==0)
            userId = SpUtil.getLongValue(context,sp_name,sp_key_userId,0L);
        return userId;
    }

    public void setUserId(long userId) {
        SpUtil.saveLong(context,sp_name,sp_key_userId,userId);
        this.userId = userId;
    }

    /**
     * Passes "0" as the default when nothing is stored, where the other string getters pass null.
     */
    public String getCompanyId() {
        if (TextUtils.isEmpty(companyId)){
            companyId = SpUtil.getStringValue(context,sp_name,sp_key_companyId,"0");
        }
        return companyId;
    }

    public void setCompanyId(String companyId) {
        SpUtil.saveString(context,sp_name,sp_key_companyId,companyId);
        this.companyId = companyId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)){
            userName = SpUtil.getStringValue(context,sp_name,sp_key_userName,null);
        }
        return userName;
    }

    public void setUserName(String userName) {
        SpUtil.saveString(context,sp_name,sp_key_userName,userName);
        this.userName = userName;
    }

    public String getUserNumber() {
        if (TextUtils.isEmpty(userNumber)){
            userNumber = SpUtil.getStringValue(context,sp_name,sp_key_userNumber,null);
        }
        return userNumber;

    }

    public void setUserNumber(String userNumber) {
        SpUtil.saveString(context,sp_name,sp_key_userNumber,userNumber);
        this.userNumber = userNumber;
    }

    public String getUserToken() {
        // The session is the app's account (see isSignIn): its token goes in the Authorization header.
        String appToken = HighvoltageSettings.getInstance().getUserToken();
        if (!TextUtils.isEmpty(appToken)) {
            return appToken;
        }
        // When the app token is empty, the token saved here is used, read from storage once and
        // then cached.
        if (TextUtils.isEmpty(userToken)){
            userToken = SpUtil.getStringValue(context,sp_name,sp_key_userToken,null);
        }
        return userToken;
    }

    /**
     * Saves only the local token; getUserToken still prefers the HighvoltageSettings token
     * whenever it is set.
     */
    public void setUserToken(String userToken) {
        SpUtil.saveString(context,sp_name,sp_key_userToken,userToken);
        this.userToken = userToken;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)){
            phone = SpUtil.getStringValue(context,sp_name,sp_key_phone,null);
        }
        return phone;
    }

    public void setPhone(String phone) {
        SpUtil.saveString(context,sp_name,sp_key_phone,phone);
        this.phone = phone;
    }

    public String getPassword() {
        if (TextUtils.isEmpty(password)){
            password = SpUtil.getStringValue(context,sp_name,sp_key_password,null);
        }
        return password;
    }

    public void setPassword(String password) {
        SpUtil.saveString(context,sp_name,sp_key_password,password);
        this.password = password;
    }
    
    public String getInnerUrl(){
        // If the stored value is empty, every call reads storage again.
        if(TextUtils.isEmpty(innerUrl)){
            innerUrl=SpUtil.getStringValue(context, sp_name,sp_key_innerUrl, null);
        }
        return innerUrl;
    }

    public void setInnerUrl(String innerUrl) {
        SpUtil.saveString(context, sp_name,sp_key_innerUrl, innerUrl);
        this.innerUrl = innerUrl;
    }

    public void checkSignIn() {
    }

}
