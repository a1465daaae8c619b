/*
 * Shows the installed version name, a link-styled agreement label that opens an in-app web page,
 * and several View handlers that start other screens, open a store app, show a membership dialog
 * or close the screen. onCreate fills the views once, and the inner span carries the page address
 * to WebViewActivity when it is tapped.
 */
package com.zaldalio.gpstoolbox;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.utils.MyConstants;

@Deprecated
public class AboutActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        TextView version = findViewById(R.id.textVersion);
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo;
            // Flags 0 fetch only basic package data, which is enough for versionName; a version
            // name of 2.3 shows as "v 2.3".
            packageInfo = packageManager.getPackageInfo(this.getPackageName(),
                    0);
            version.setText("v " + packageInfo.versionName);
        } catch (NameNotFoundException e) {
            // On lookup failure the label keeps the layout's text and only the log records the
            // error.
            Log.e(TAG, "获取版本号异常.", e);
        }

        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        SpannableString spannableString1 = new SpannableString("《隐私政策和用户协议》");
        // Range 0 to 11 covers all eleven characters of the bracketed title, so the whole label is
        // one clickable span.
        spannableString1.setSpan(new TextViewURLSpan("https://privacy.example/PrivacyPolicy.html"),
                0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(spannableString1);
        // LinkMovementMethod makes the TextView deliver taps to the span; without it the label
        // would not react.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void onClickViewQ(View v) {
        Intent t = new Intent();
        t.setClass(this, QuestionsAnswersActivity.class);
        startActivity(t);
    }

    public void onClickClose(View v) {
        finish();
    }

    public void onClickRate(View v) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The usage counter is reset to 0 before the store is opened, even if no store app is
        // found afterwards.
        editor.putInt(MyConstants.P_USE_COUNT, 0).apply();

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Activity was not found for intent, " + it.toString());
        }
    }

    public void onClickPay(View v) {

    }

    public void onClickJing(View v) {
    }

    private void initAd() {
        // layoutBtn is revealed only when IS_CLOSE_MM is false and SHOWMM equals "1"; otherwise
        // its layout visibility stays.
        if (MainFrmtActivity.IS_CLOSE_MM) {
            return;
        }
        if (MainFrmtActivity.SHOWMM.equals("1")) {
            findViewById(R.id.layoutBtn).setVisibility(View.VISIBLE);
        }
    }

    public void onClickCheckVersion(View v) {
        Log.d(TAG, "手动检查更新...");
    }

    public void onClickFire(View v) {
        UserManager.getInstance(getActivity()).showNoVipDialog(getActivity());
    }

    /**
     * 离线帮助
     */
    public void btnViewOnClick(View v) {
        Intent t = new Intent();
        t.setClass(this, OffLineHelpActivity.class);
        startActivity(t);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Draws its text in a fixed colour without underline. On tap it opens WebViewActivity with a
     * fixed title and the URL given to the constructor, and logs instead of crashing if that
     * activity cannot be started.
     */
    class TextViewURLSpan extends ClickableSpan {
        private final String mURL;

        public TextViewURLSpan(String url) {
            this.mURL = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#1987EA"));//设置文字颜色
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Context context = widget.getContext();
            Intent intent = new Intent(context, WebViewActivity.class);

            intent.putExtra("TITLE", "隐私政策和用户协议");
            intent.putExtra("URL", mURL);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
            }

        }
    }

}
