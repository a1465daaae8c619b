/*
 * Shows the about screen of the radiation feature with an optional banner ad, a share button with
 * an empty handler and a return button that finishes the activity.
 */
package com.zaldalio.gpstoolbox.radiation;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

public class RadiationAboutActivity extends BaseActivity { 
    /** Called when the activity is first created. */
	private Button btnShare;
	private Button btnReturn;	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this before setContentView, otherwise it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.radiation_about);
        // Runs after setContentView because it looks up AdLinearLayout in the inflated layout.
        initAd();
        btnShare = (Button)findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
			}

		});
		
		btnReturn = (Button)findViewById(R.id.btnReturn);
		btnReturn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				RadiationAboutActivity.this.finish();
			}

		});
    }  
    
    private void initAd()
	{
		
		// Banner loading is skipped entirely when IS_CLOSE_MM is set.
		if(MainFrmtActivity.IS_CLOSE_MM)return;
		LinearLayout adLayout = (LinearLayout) this.findViewById(R.id.AdLinearLayout);		
		ADPlatformManager.getInstance(getContext()).showBanner(this, adLayout);
	
	}
    /**
     * Closes the screen the same way the return button does.
     */
    public void onClickClose(View view) {
    	this.finish();
    }
    public void onClickSubmit(View view) {
    	
    }

}
