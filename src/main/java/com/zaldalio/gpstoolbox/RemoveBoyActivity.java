/*
 * Shows an activation screen with fixed text and, as soon as it is created, clicks its own
 * activation button to open a progress dialog. A main-thread handler takes message code 11, which
 * carries an int "pointTotal" in its bundle, and code 12, which reports a failed status query.
 * Code 11 goes to checkCloseAd. If the total reaches TOTAL_POINT, checkCloseAd writes the
 * P_IS_CLOSE_AD preference, sets MainFrmtActivity.IS_CLOSE_MM and shows a success dialog that
 * closes the screen. onDestroy drops any pending 11 and 12 messages.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

@Deprecated
public class RemoveBoyActivity  extends BaseActivity {
    private static String TAG = "RemoveAdActivity";
    private ProgressDialog mProgressDialogAd;
    /**
     * Key in the default SharedPreferences. checkCloseAd sets it to true once the point total is
     * high enough.
     */
    public final static String P_IS_CLOSE_AD = "P_IS_CLOSE_AD";
    private Button btnRemove;
    /**
     * Threshold for checkCloseAd: a total of 180 passes and 179 fails.
     */
    public final static  int TOTAL_POINT = 180;

    /**
     * Built without a Looper argument, so it uses the creating thread's looper, the UI thread
     * here, and can show dialogs directly.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages that arrive after destruction are dropped, because showing a dialog on a
            // destroyed activity's window would throw.
            if (isDestroyed()){
                return;
            }
            try {
                if (msg.what == 11) {
                    // Bundle.getInt returns 0 when the key is absent, which lands in the
                    // not-activated branch.
                    int pointTotal =msg.getData().getInt("pointTotal");
                    checkCloseAd(pointTotal);
                } else if(msg.what==12){

                    new AlertDialog.Builder(RemoveBoyActivity.this)
                            .setTitle("提示信息").setMessage("对不起，查询状态失败，请确认您已经连接网络.或稍后重试！")
                            .setNegativeButton("取消", null).show();
                }
            } catch (Exception e) {
                // Catching here keeps a dialog or parsing failure from escaping into the main
                // looper, where it would crash the app.
                Log.e(TAG, "handleMessage error.", e);
            }
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.remove_ad_layout);

        Button btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setText("精品推荐");
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        TextView textContent = (TextView) findViewById(R.id.textContent);

        textContent.setText("对不起，软件未激活，该功能暂不可用。请通过捐赠的方式激活软件！\n\n"+
                "1.完全开启所有功能限制.\n2.永久清除应用内广告,节省流量.\n3.支持正版应用,赞助我们发展,谢谢!\n\n注意：激活后仅限本机使用,不支持刷机或更换手机.");
        TextView textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("请首先激活软件");

        initAd();
    }

    private void initAd() {
        btnRemove = (Button) findViewById(R.id.btnRemoveAd);
        btnRemove.setText("立即激活");
        btnRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on each click and replaces the previous reference.
                mProgressDialogAd = new ProgressDialog(RemoveBoyActivity.this);
                mProgressDialogAd.setTitle("请稍候");
                mProgressDialogAd.setMessage("正在查询激活状态，请稍候...");
                mProgressDialogAd.setButton("取消",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                    }
                });
                mProgressDialogAd.show();
            }
        });

        // The simulated click opens the status dialog at once, without waiting for the user.
        btnRemove.performClick();
    }

    public  void onClickPay(View v){
    }

    private void checkCloseAd(int pointTotal){
        // Inclusive comparison: a total exactly equal to TOTAL_POINT counts as activated.
        if(pointTotal>=TOTAL_POINT){
            Log.d(TAG,"getUpdatePoints OK close Ad! pointTotal="+pointTotal);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // commit writes synchronously, so the flag is on disk before the in-memory flag and
            // the dialog change.
            sp.edit().putBoolean(P_IS_CLOSE_AD, true).commit();
            // Updates the process-wide flag, which ScanActivity.initAd reads before showing a
            // banner. The dialog text still asks for a restart.
            MainFrmtActivity.IS_CLOSE_MM = true;

            new AlertDialog.Builder(this)
                    .setTitle("激活成功")
                    .setMessage("恭喜，您已经成功激活并去除广告！重新启动后生效。")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RemoveBoyActivity.this.finish();
                        }
                    }).show();

        }else{
            new AlertDialog.Builder(this).setTitle("尚未激活")
                    .setMessage("抱歉,您尚未激活本App,功能使用受限, 激活后将解除所有限制.")
                    .setPositiveButton("捐赠激活", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }


    public void onResume() {
        super.onResume();

    }

    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Pending codes 12 and 11 are removed so neither is delivered once the activity is gone.
        if(mHandler!=null){
            mHandler.removeMessages(12);
            mHandler.removeMessages(11);
        }

        super.onDestroy();
    }
}
