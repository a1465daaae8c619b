/*
 * Shows the offline help screen without a title bar and, unless ads are switched off, a banner ad
 * in its AdLinearLayout.
 */
package com.zaldalio.gpstoolbox;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class OffLineHelpActivity extends BaseActivity {
    protected static final String t = "OffLineMapActivity";
    private View slidingDrawerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.offline_help_layout);
        initAd();
    }

    /**
     * Returns early when MainFrmtActivity.IS_CLOSE_MM is set, which leaves the ad container empty.
     */
    private void initAd(){
        if(MainFrmtActivity.IS_CLOSE_MM)
            return;
        LinearLayout ll = (LinearLayout)findViewById(R.id.AdLinearLayout);
        ADPlatformManager.getInstance(getContext()).showBanner(this, ll);
    }

    /**
     * Closes the screen; its public View-parameter signature is the form an android:onClick
     * handler needs.
     */
    public void onClickClose(View v){
        finish();
    }
}
