/*
 * Receives WeChat SDK callbacks. Each intent it gets is passed to IWXAPI.handleIntent, which calls
 * onReq or onResp on this handler, and the activity then finishes. Only sign-in responses are
 * forwarded, posted as a WXLoginEvent on the default EventBus; other responses are only logged.
 */
package com.zaldalio.gpstoolbox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldalio.gpstoolbox.newest.event.WXLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to the login request (SendAuth) sent by the login screens: posts a WXLoginEvent
 * with the code on success, a failed one otherwise, and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created here, and onNewIntent relies on it already existing.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent instead of the one that started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WXEntryActivity", "onResp type=" + baseResp.getType() + " errCode=" + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast is valid because the type check above matched the SendAuth command; a
            // failure or a cancel sends a null code.
            boolean ok = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(new WXLoginEvent(ok, ok ? ((SendAuth.Resp) baseResp).code : null));
        }
    }
}
