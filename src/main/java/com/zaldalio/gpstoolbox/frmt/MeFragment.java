/*
 * Shows the account panel. onResume calls freshView, which switches between a signed-out bar and a
 * signed-in bar. On the first signed-in refresh, freshView asks UserManager for user info and
 * fills in the name and, for VIP users, the label, expiry and quota lines. The isInit flag is
 * reset in onCreateView and whenever the user is found signed out, so that request runs once per
 * signed-in period of a view. Menu taps reach onViewClicked through the binding, which opens the
 * matching screen, starts login, or shows the logout dialog.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.DataBackupActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.newest.RecyclingBoxActivity;
import com.zaldalio.gpstoolbox.newest.SettingActivity;
import com.zaldalio.gpstoolbox.newest.SystemNoticeListActivity;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.ui.WebManageActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Account screen. It shows the sign-in state, the nickname and, for VIP accounts, the used and
 * remaining quota. It also routes each menu tap to another screen, and the logout button signs out
 * once the user confirms.
 */
@Deprecated
public class MeFragment extends BaseFragment {
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_backup)
    TextView tvBackup;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_recycl)
    TextView tvRecycl;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.cl_item_head)
    ConstraintLayout clItemHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_is_active)
    TextView tvIsActive;
    @BindView(R.id.tv_vip_lable)
    TextView tvVipLable;
    @BindView(R.id.tv_name_desc)
    TextView tvNameDesc;
    @BindView(R.id.tv_vip_used)
    TextView tvVipUsed;
    @BindView(R.id.tv_vip_last)
    TextView tvVipLast;
    @BindView(R.id.cl_logined_bar)
    ConstraintLayout clLoginedBar;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.cl_no_logined_bar)
    ConstraintLayout clNoLoginedBar;
    @BindView(R.id.cl_top_bar)
    ConstraintLayout clTopBar;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * True once the user-info request has started for the current signed-in state. freshView skips
     * the request while it is set and clears it when the user is signed out.
     */
    private boolean isInit;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must follow inflate, because the binder looks up every annotated view inside
        // this root. A missing id throws here rather than on first use.
        ButterKnife.bind(this, view);
        LogUtils.i("xxx", "-----MeFragment onCreateView----");
        // A fresh view tree has none of the user info filled in, so the next signed-in freshView
        // must request it again.
        isInit = false;
        return view;
    }

    /**
     * tv_web and tv_invoice have no fields here; they are listed only so their taps reach this
     * handler.
     */
    @OnClick({R.id.tv_mine, R.id.tv_custom, R.id.tv_backup, R.id.tv_setting, R.id.tv_notice, R.id.tv_recycl, R.id.tv_go_login, R.id.btn_logout, R.id.tv_web, R.id.tv_invoice})
    public void onViewClicked(View view) {
        // Returns early on a tap that UIUtils.isDoubleClick flags, so a quick double tap opens one
        // screen rather than two.
        if (UIUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_custom:
                intent.setClass(getContext(), MoudlesManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_backup:
                intent.setClass(getContext(), DataBackupActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_setting:
                intent.setClass(getContext(), SettingActivity.class);
                // Started for a result with request code 0. The preference flag below is written
                // as soon as the screen is launched, not when it returns.
                startActivityForResult(intent, 0);
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("is_menus_item_setting_clicked_0819", true).apply();
                break;
            case R.id.tv_web:
                intent.setClass(getContext(), WebManageActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_notice:
                intent.setClass(getContext(), SystemNoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recycl:
                intent.setClass(getContext(), RecyclingBoxActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_go_login:
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                break;
            case R.id.btn_logout:
                // The dialog gets the child fragment manager, which ties it to this fragment. The
                // listener only calls freshView, which then reads the sign-in state again from
                // UserManager.
                new DialogHelper(getChildFragmentManager()).showTipsLogoutDialog(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        freshView();
                    }
                });
                break;
            case R.id.tv_invoice:
                CommonActivity.startPageByInvoiceList(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a sign-in or sign-out made on another screen, such
        // as the login page opened from tv_go_login.
        freshView();
    }

    void freshView() {
        // Signed out: show the login prompt bar, put the not_login text in the avatar circle and
        // hide logout. Clearing isInit means the next sign-in fetches user info again.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            clLoginedBar.setVisibility(View.GONE);
            clNoLoginedBar.setVisibility(View.VISIBLE);
            ivHeadText.setText4CircleImage(getString(R.string.not_login));
            btnLogout.setVisibility(View.GONE);
            isInit = false;
        } else {
            clLoginedBar.setVisibility(View.VISIBLE);
            clNoLoginedBar.setVisibility(View.GONE);
            btnLogout.setVisibility(View.VISIBLE);
            // The avatar text and the active badge come before the isInit check, so they are set
            // on every signed-in call. The rest is filled only by the request below.
            ivHeadText.setText4CircleImage(UserManager.getInstance(getContext()).getUser().getNick_name());
            if (UserManager.getInstance(getContext()).isActive()) {
                tvIsActive.setVisibility(View.VISIBLE);
            } else {
                tvIsActive.setVisibility(View.GONE);
            }
            if (isInit) {
                return;
            }
            // Set before the request starts, so further resumes while signed in do not request
            // again, even if this request has not returned yet.
            isInit = true;
            // The VIP lines stay hidden until onSuccess decides whether the user is a VIP.
            tvVipLable.setVisibility(View.GONE);
            tvNameDesc.setVisibility(View.GONE);
            tvVipUsed.setVisibility(View.GONE);
            tvVipLast.setVisibility(View.GONE);
            UserManager.getInstance(getContext()).getUserInfo(new Callback() {
                @Override
                public void onSuccess() {
                    // onSuccess reads everything back from UserManager rather than from callback
                    // arguments, so it relies on getUserInfo having updated the stored user first.
                    tvName.setText(UserManager.getInstance(getContext()).getUser().getNick_name());
                    if (UserManager.getInstance(getContext()).isSelfVip()) {
                        tvVipLable.setVisibility(View.VISIBLE);
                        tvVipLable.setText(UserManager.getInstance(getContext()).getVipName());

                        tvNameDesc.setVisibility(View.VISIBLE);
                        // The expiry date goes through %s, so it appears exactly as the user
                        // object returns it.
                        tvNameDesc.setText(String.format("VIP到期时间:%s", UserManager.getInstance(getContext()).getUser().getVip_expire_date()));

                        tvVipUsed.setVisibility(View.VISIBLE);
                        tvVipLast.setVisibility(View.VISIBLE);
                        // Point and file counts go through %d, so getPointCount and getFileCount
                        // must return integer types; a double would throw
                        // IllegalFormatConversionException here. Sizes are in megabytes and are
                        // formatted by calcStorage.
                        tvVipUsed.setText(String.format("已使用: %d 点位 , %d 文件 , %s 容量", UserManager.getInstance(getContext()).getPointCount(), UserManager.getInstance(getContext()).getFileCount(), calcStorage(UserManager.getInstance(getContext()).getFileSize())));
                        tvVipLast.setText(String.format("剩余: %d 点位 , %d 文件 , %s 容量", UserManager.getInstance(getContext()).getLastPointCount(), UserManager.getInstance(getContext()).getLastFileCount(), calcStorage(UserManager.getInstance(getContext()).getLastFileSize())));
                    } else {
                        tvVipLable.setVisibility(View.GONE);
                        tvNameDesc.setVisibility(View.GONE);
                        tvVipUsed.setVisibility(View.GONE);
                        tvVipLast.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }

    }

    // Formats a size given in megabytes, switching to gigabytes from 1024 up.
    String calcStorage(double in) {
        String result;
        double store = in;
        // Example: 512 is below 1024 and falls through to "512.0M". 1536 becomes 1536 / 1024 = 1.5
        // and returns "1.5G", and exactly 1024 gives "1.0G". String.format uses the default
        // locale, so the decimal mark may be a comma.
        if (in < 1024) {
        } else {
            double re = in / 1024;
            try {
                result = String.format("%.1fG", re);
                return result;
            } catch (NumberFormatException e) {
            }
        }
        result = String.format("%.1fM", store);
        return result;
    }
}
