/*
 * Help screen whose click handlers open the question-and-answer page, the offline help page, an
 * online manual in a browser, or the VIP dialog, or close the screen. Each handler that starts a
 * page builds its own intent. The version-check handler only writes a log line.
 */
package com.zaldalio.gpstoolbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

public class HelpActivity extends BaseActivity {

    /**
     * Used only for the log line in onClickCheckVersion.
     */
    private static final String tag = "AboutActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView so the window has no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    public void onClickViewQ(View v) {
        Intent it = new Intent();
        it.setClass(this, QuestionsAnswersActivity.class);
        this.startActivity(it);
    }

    public void onClickClose(View v) {
        this.finish();
    }

    public void onClickCheckVersion(View v) {
        Log.d(tag, "手动检查更新...");
    }

    public void onClickFire(View v) {
        UserManager.getInstance(this.getActivity()).showNoVipDialog(this.getActivity());
    }

    public void btnViewOnClick(View view) {
        Intent it = new Intent();
        it.setClass(this, OffLineHelpActivity.class);
        this.startActivity(it);
    }

    public void btnViewOpen(View view) {
        // An implicit VIEW intent, so the system picks the app that opens the web viewer page; the
        // PDF address is passed as that page's file parameter.
        Intent intent = new Intent();
        /* 用浏览器打开在线使用手册 */
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://viewer.example/pdfjs/web/viewer.html?file="
                + "https://storage.example/pdf/manual.pdf");
        intent.setData(content_url);
        /* 启动一个新的Activity */
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
