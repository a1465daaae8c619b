/*
 * Shows one help text, chosen by comparing the INT_TYPE string extra with the INT_TYPE_*
 * constants; callers such as CompassActivity put one of these into the intent. A missing or
 * unknown type leaves the text view as the layout defines it. The screen then shows an activation
 * prompt when ads are not closed and MainFrmtActivity.SHOWMM is "1". Its buttons close the screen
 * or open the VIP dialog.
 */
package com.zaldalio.gpstoolbox;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

@Deprecated
public class ContentActivity extends BaseActivity {

    // 帮助类型
    public static final String INT_TYPE               = "INT_type";
    /**
     * Each value selects one help text; matching uses equals, so the sender's string must be
     * identical.
     */
    public static final String INT_TYPE_COMPASS       = "INT_TYPE_COMPASS";
    public static final String INT_TYPE_SPEED         = "INT_TYPE_SPEED";
    public static final String INT_TYPE_TWHERE        = "INT_TYPE_TWHERE";
    public static final String INT_TYPE_TRACE         = "INT_TYPE_TRACE";
    public static final String INT_TYPE_IMPORT_HELP   = "INT_TYPE_IMPORT_HELP";
    public static final String INT_TYPE_AREA          = "INT_TYPE_AREA";

    private TextView           textContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView so the window has no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout);

        textContent = (TextView) findViewById(R.id.textContent);
        String strType = getIntent().getStringExtra(INT_TYPE);
        // equals is called on the constant, so a null extra simply falls through every branch.
        if (INT_TYPE_COMPASS.equals(strType)) {
            textContent.setText(R.string.help_compass);
        } else if (INT_TYPE_SPEED.equals(strType)) {
            textContent.setText(R.string.help_speed);
        } else if (INT_TYPE_TWHERE.equals(strType)) {
            textContent.setText(R.string.help_twhere);
        } else if (INT_TYPE_TRACE.equals(strType)) {
            String strContent = getResources().getString(R.string.help_trace);
            textContent.setText(strContent);
        } else if (INT_TYPE_IMPORT_HELP.equals(strType)) {
            String strContent = getResources().getString(R.string.help_import_data);
            textContent.setText(strContent);
        } else if (INT_TYPE_AREA.equals(strType)) {
            String strContent = getResources().getString(R.string.help_area);
            textContent.setText(strContent);
        }
        boolean bShowMM = MainFrmtActivity.SHOWMM.equals("1");
        initAd();
    }

    /**
     * Returns early when ads are closed. Otherwise it reveals layoutBtn and sets the activation
     * text only when SHOWMM is "1", leaving the layout's own visibility in every other case.
     */
    private void initAd() {

        if (MainFrmtActivity.IS_CLOSE_MM) {
            return;
        }
        boolean bShowMM = MainFrmtActivity.SHOWMM.equals("1");
        if (bShowMM) {
            View layoutBtn = findViewById(R.id.layoutBtn);
            layoutBtn.setVisibility(View.VISIBLE);
            TextView text = (TextView) findViewById(R.id.textAd);
            String strText = "感谢您对本软件的支持，软件激活后将永久性的关闭广告。"
                    + "在主界面菜单中选择[免费激活]。强烈建议您尽早激活，开启全部功能！  ";
            text.setText(strText);
        }
    }

    public void onClickClose(View v) {
        finish();
    }

    /**
     * UserManager shows its VIP dialog on this activity.
     */
    public void onClickFire(View v) {
        UserManager.getInstance(this.getActivity()).showNoVipDialog(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onClickJing(View view) {
    }
}
