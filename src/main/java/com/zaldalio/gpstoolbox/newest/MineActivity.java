/*
 * Shows the account page: a header that switches between a signed-in card and a sign-in prompt,
 * followed by a menu of account, settings and help entries. onCreate binds the views once, and
 * initView may hide the VIP entry. freshView redraws the header each time the page becomes visible
 * and again after logout. When a user is signed in, freshView first hides the VIP fields, then
 * asks UserManager for fresh user info and fills the name, VIP label, expiry and quota lines in
 * the callback. Menu clicks go through onViewClicked; settings is opened for a result so
 * onActivityResult can reload preference values into MainFrmtActivity's static fields.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.AboutActivity;
import com.zaldalio.gpstoolbox.ChangePasswordActivity;
import com.zaldalio.gpstoolbox.HelpActivity;
import com.zaldalio.gpstoolbox.PrivacyInfoActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.makeramen.roundedimageview.RoundedImageView;

@Deprecated
public class MineActivity extends BaseActivity {

    // 页面顶部
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;

    // 用户登录信息
    @BindView(R.id.cl_top_bar)
    ConstraintLayout clRopBar;
    /**
     * Shown only when UserManager reports a signed-in user; freshView keeps this and
     * clNoLoginedBar mutually exclusive.
     */
    @BindView(R.id.cl_logined_bar)
    ConstraintLayout clLoginedBar;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_desc)
    TextView tvNameDesc;
    /**
     * The four VIP views (label, expiry text, used quota, remaining quota) are hidden at the start
     * of every signed-in refresh and shown only after getUserInfo succeeds for a VIP user.
     */
    @BindView(R.id.tv_vip_lable)
    TextView tvVipLable;
    @BindView(R.id.tv_vip_used)
    TextView tvVipUsed;
    @BindView(R.id.tv_vip_last)
    TextView tvVipLast;
    @BindView(R.id.tv_is_active)
    TextView tvIsActive;
    @BindView(R.id.cl_no_logined_bar)
    ConstraintLayout clNoLoginedBar;
    /**
     * Circle avatar text: set to "XQuad" in initView, then overwritten by freshView with either
     * the signed-out text or the user's nickname.
     */
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;

    // 菜单
    @BindView(R.id.cl_item_head)
    ConstraintLayout clItemHead;
    @BindView(R.id.tv_item_vip)
    TextView tvItemVip;
    @BindView(R.id.tv_item_check_upgrade)
    TextView tvItemCheckUpgrade;
    @BindView(R.id.tv_item_sync_cloud)
    TextView tvItemSyncCloud;
    @BindView(R.id.tv_item_devices)
    TextView tvItemDevices;
    @BindView(R.id.tv_item_backup)
    TextView tvItemBackup;
    @BindView(R.id.tv_item_settings)
    TextView tvItemSettings;
    /**
     * Hidden while signed out, together with btnLogout.
     */
    @BindView(R.id.tv_item_password)
    TextView tvItemPassword;
    @BindView(R.id.tv_item_privacy)
    TextView tvItemPrivacy;

    @BindView(R.id.tv_item_questions)
    TextView tvItemQuestions;
    @BindView(R.id.tv_item_about_us)
    TextView tvItemAboutUs;

    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.cl_app)
    ConstraintLayout clApp;

    /**
     * Request code for the settings page; onActivityResult reacts only to this value of 0.
     */
    private static final int FOR_RESULT_SETTING = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine);
        // Binding must follow setContentView, because the annotated views are looked up in that
        // layout, and must precede initView, which reads them.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing here instead of in onCreate means returning from the login, VIP or settings
        // pages redraws the header with the current sign-in state.
        freshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code and data are ignored, so preferences are reread whenever settings
        // closes, even if the user backed out without changing anything.
        if (requestCode == FOR_RESULT_SETTING) {
            //读取设置信息
            initPreferences();
        }
    }

    private void initView() {
        layoutStatusBarTitle.setText(getText(R.string.activity_my_title));
        ivHeadText.setText4CircleImage("XQuad");

        // The VIP entry is hidden when the app config has not loaded yet or when paid features are
        // closed for auditing; nothing in this class makes it visible again.
        if (!UserManager.getInstance(getContext()).isLoadedAppConfig() || UserManager.getInstance(getContext()).isAuditingClosePay()) {
            tvItemVip.setVisibility(View.GONE);
        }
    }

    void freshView() {

        // Signed-out layout: the logout button and password entry are hidden, so neither action
        // can be reached without an account.
        if (!UserManager.getInstance(getApplicationContext()).isSignIn()) {
            clLoginedBar.setVisibility(View.GONE);
            clNoLoginedBar.setVisibility(View.VISIBLE);

            ivHeadText.setText4CircleImage("未登录");

            btnLogout.setVisibility(View.GONE);
            tvItemPassword.setVisibility(View.GONE);
        } else {
            clLoginedBar.setVisibility(View.VISIBLE);
            clNoLoginedBar.setVisibility(View.GONE);

            btnLogout.setVisibility(View.VISIBLE);
            tvItemPassword.setVisibility(View.VISIBLE);

            // The circle shows the cached nickname right away, while tvName is set only once the
            // request below succeeds.
            ivHeadText.setText4CircleImage(UserManager.getInstance(getBaseContext()).getUser().getNick_name());

            if (UserManager.getInstance(getContext()).isActive()) {
                tvIsActive.setVisibility(View.VISIBLE);
            } else {
                tvIsActive.setVisibility(View.GONE);
            }

            // Resetting the VIP views before the request keeps a previous VIP state from staying
            // on screen; if the request fails they remain hidden.
            tvVipLable.setVisibility(View.GONE);
            tvNameDesc.setVisibility(View.GONE);
            tvVipUsed.setVisibility(View.GONE);
            tvVipLast.setVisibility(View.GONE);

            // Asynchronous fetch; the callback takes no data from its arguments and instead
            // rereads the refreshed user and quota values from UserManager.
            UserManager.getInstance(getApplicationContext()).getUserInfo(new Callback() {

                @Override
                public void onSuccess() {
                    // 刷新昵称
                    tvName.setText(UserManager.getInstance(getBaseContext()).getUser().getNick_name());

                    if (UserManager.getInstance(getBaseContext()).isVip()) {
                        // 刷新VIP信息
                        tvVipLable.setVisibility(View.VISIBLE);
                        tvVipLable.setText(UserManager.getInstance(getBaseContext()).getVipName());

                        tvNameDesc.setVisibility(View.VISIBLE);
                        tvNameDesc.setText(String.format("VIP到期时间:%s", UserManager.getInstance(getBaseContext()).getUser().getVip_expire_date()));
                        tvVipUsed.setVisibility(View.VISIBLE);
                        tvVipLast.setVisibility(View.VISIBLE);
                        // %d accepts only integral values, so the point and file counts must be
                        // integer types or formatting throws IllegalFormatConversionException; the
                        // size goes through calcStorage and %s instead.
                        tvVipUsed.setText(String.format("已使用: %d 点位 , %d 文件 , %s 容量",
                                UserManager.getInstance(getBaseContext()).getPointCount(), UserManager.getInstance(getBaseContext()).getFileCount(),
                                calcStorage(UserManager.getInstance(getBaseContext()).getFileSize())
                        ));

                        tvVipLast.setText(String.format("剩余: %d 点位 , %d 文件 , %s 容量",
                                UserManager.getInstance(getBaseContext()).getLastPointCount(), UserManager.getInstance(getBaseContext()).getLastFileCount(),
                                calcStorage(UserManager.getInstance(getBaseContext()).getLastFileSize())
                        ));


                    } else {
                        // 刷新VIP信息
                        tvVipLable.setVisibility(View.GONE);
                        tvNameDesc.setVisibility(View.GONE);
                        tvVipUsed.setVisibility(View.GONE);
                        tvVipLast.setVisibility(View.GONE);
                    }
                }

                // A failed request leaves the VIP views hidden and tvName with whatever text it
                // already had.
                @Override
                public void onFailed(int code, String msg) {

                }
            });

        }
    }

    /**
     * Formats a size taken to be in M: values of 1024 or more are divided by 1024 and shown with
     * one decimal and a G suffix, so 1536 gives "1.5G" and exactly 1024 gives "1.0G"; smaller
     * values keep the M suffix, so 300 gives "300.0M". String.format uses the default locale, so
     * the decimal separator may be a comma.
     */
    String calcStorage (double in) {
        if (in >= 1024) {
            double new_in = in / 1024;
            try {
                return String.format("%.1fG", new_in);
            } catch (NumberFormatException e) {
            }
        }

        return String.format("%.1fM", in);
    }

    /**
     * Copies values from the default SharedPreferences into MainFrmtActivity's static fields; the
     * defaults "2", "30" and "6" apply when a key is missing.
     */
    private void initPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String reqInterval = prefs.getString("P_INTERVAL", "2");
        String reqLocInterval = prefs.getString("P_REQUEST_LOC_INTERVAL", "30");
        String reqAccuracy = prefs.getString("P_DATA_XIAOSHUWEI", "6");

        // All four assignments share one try block, so a parse failure stops at that line: a bad
        // interval leaves all four fields unchanged, while a bad accuracy string leaves only
        // accuracy unchanged after the others are set. Any exception is swallowed and the
        // remaining fields keep their previous values.
        try {
            MainFrmtActivity.interval = Integer.parseInt(reqInterval.trim());
            MainFrmtActivity.reqLocInterval = Integer.parseInt(reqLocInterval.trim());
            MainFrmtActivity.isdms = prefs.getBoolean("P_IS_DMS", false);
            // Unlike the two values above, this string is parsed without trim, so surrounding
            // spaces raise a NumberFormatException that the catch below absorbs.
            MainFrmtActivity.P_DATA_ACCURACY = Integer.parseInt(reqAccuracy);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.layout_status_bar_back, R.id.tv_go_login, R.id.tv_item_vip, R.id.tv_item_sync_cloud, R.id.tv_item_devices, R.id.tv_item_password, R.id.tv_item_privacy,
            R.id.tv_item_settings, R.id.tv_item_questions, R.id.tv_item_about_us, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back: {
                finish();
                break;
            }
            case R.id.tv_go_login: {
                CommonActivity.startPageByPasswordLogin(getContext());
                break;
            }

            case R.id.tv_item_vip: {
                CommonActivity.startPageByVip(getContext());
                break;
            }
            // Cloud sync requires sign-in: a non-cancelable dialog offers login or cancel, and the
            // return skips opening CloudDatasActivity.
            case R.id.tv_item_sync_cloud: {
                if (!UserManager.getInstance(getApplicationContext()).isSignIn()) {
                    new AlertDialog.Builder(getBaseActivity()).setMessage("您还没有登录，请先登录").setCancelable(false).setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            CommonActivity.startPageByPasswordLogin(getContext());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();

                    return;
                }

                startActivity(new Intent(getBaseContext(), CloudDatasActivity.class));
                break;
            }
            // Opened without the sign-in check that cloud sync performs.
            case R.id.tv_item_devices: {
                startActivity(new Intent(getBaseContext(), AccountBindedDevicesActivity.class));
                break;
            }
            case R.id.tv_item_settings: {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), SettingActivity.class);
                // Opened for a result so onActivityResult can reload the preferences when settings
                // closes.
                startActivityForResult(intent, FOR_RESULT_SETTING);
                break;
            }
            case R.id.tv_item_password: {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_item_privacy: {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), PrivacyInfoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_item_questions: {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), HelpActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_item_about_us: {
                Intent intent = new Intent();
                intent.setClass(getBaseActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_logout: {
                // Confirmation before logout; setCancelable(false) makes the user pick one of the
                // two buttons.
                new AlertDialog.Builder(getBaseActivity()).setMessage("即将退出的登录").setCancelable(false).setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        UserManager.getInstance(getBaseContext()).logout();
                        // Called directly because the page stays in the foreground, so onStart
                        // does not run again to redraw it after logout.
                        freshView();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
                break;
            }
            default:
                break;
        }
    }

}
