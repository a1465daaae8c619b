/*
 * Shows the current team's settings to the signed-in user and lets them edit them. On creation it
 * reads the current team id, binds the views and loads the team's row from the local database into
 * info, which every later step reads; most click handlers refuse to act while info is null. Clicks
 * pass a pay gate and a grade check, then open editor screens whose results come back through
 * onActivityResult, where name and nickname edits reload the row and industry edits go to the
 * server. Leaving or disbanding the team and changing the industry call the server through RxJava,
 * doing network work on the io scheduler and UI updates on the main thread.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.GpsToolServer;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamSetReq;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

/**
 * Holds the views that ButterKnife binds, the loaded team row, the team id it was loaded for, and
 * the helpers for progress messages and sharing.
 */
public class TeamManageFragment extends BaseFragment {

    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_pay_hint)
    TextView tvPayHint;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.tv_team_id)
    TextView tvTeamId;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_team_name)
    RelativeLayout llTeamName;
    @BindView(R.id.ll_team_id)
    RelativeLayout llTeamId;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_industry)
    RelativeLayout llIndustry;
    @BindView(R.id.ll_manage)
    RelativeLayout llManage;
    @BindView(R.id.ll_download)
    RelativeLayout llDownload;
    @BindView(R.id.ll_map)
    RelativeLayout llMap;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ll_data_set)
    LinearLayout llDataSet;
    @BindView(R.id.ll_data)
    RelativeLayout llData;

    /**
     * Team row for teamid and the current user, read in initData; it stays null when no row
     * exists, and changeIndustry changes it in place before the server confirms.
     */
    private TeamInfo info;
    /**
     * Captured once in onCreateView and used for every later lookup, request and share, so this
     * fragment keeps working on the same team until it is recreated.
     */
    private int teamid;
    /**
     * One progress dialog shared by both exit branches to show requesting, failure and dismissal.
     */
    private ProgressMsgDialog msgDialog;
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    /**
     * Used only by shareTeamId, and only for grade 1.
     */
    private ShareHelper shareHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage, null);
        // Read before initData, which selects the row by this id.
        teamid = TeamManager.getInstance(this.getContext()).getCurTeamId();
        // Must run before any bound view is used, including rlayoutTop below and every view that
        // initData fills.
        ButterKnife.bind(this, view);
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        shareHelper = new ShareHelper(getLifecycleActivity());

        Intent intent = getLifecycleActivity().getIntent();
        // The extra defaults to true, so the status-bar padding applies unless the launching
        // intent sets it to false; with no intent it is applied as well.
        if (intent != null) {
            //是否显示状态栏
            boolean isShowStatusBar = intent.getBooleanExtra("IS_SHOW_STATUS_BAR", true);
            if (isShowStatusBar) {
                //获取状态栏高度
                float mStatusBarHeight = UIUtils.getStatusBarHeight(getContext());
                //设置布局的paddingTop
                rlayoutTop.setPadding(0, (int) mStatusBarHeight, 0, 0);
            }
        } else {
            //获取状态栏高度
            float mStatusBarHeight = UIUtils.getStatusBarHeight(getContext());
            //设置布局的paddingTop
            rlayoutTop.setPadding(0, (int) mStatusBarHeight, 0, 0);
        }

        // Runs last because it needs both the bound views and teamid.
        initData();
        return view;
    }

    /**
     * Every listed view routes here; two guards run first, then the id picks the action.
     */
    @OnClick({ R.id.ll_auto,R.id.ll_update, R.id.ll_edit, R.id.btn_back, R.id.btn_exit, R.id.tv_pay, R.id.ll_team_name, R.id.ll_industry, R.id.ll_manage,
            R.id.ll_download, R.id.ll_map, R.id.cl_self, R.id.ll_data, R.id.ll_look,R.id.ll_team_id})
    public void onViewClicked(View view) {
        //除返回、退出、成员管理和付费外，需要付费时先弹出付费提示
        if (view.getId() != R.id.btn_back && view.getId() != R.id.btn_exit && view.getId() != R.id.ll_manage
            && view.getId() != R.id.tv_pay) {
            // The return skips both the null-info check and the switch, so a click never opens a
            // screen while the pay dialog is due; ll_manage is exempt here but still meets the
            // grade check below.
            if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                this.showTeamPayDialog(getContext());
                return;
            }
        }

        // These are the ids whose cases read info; ll_look, ll_auto, ll_update, ll_edit, btn_back,
        // ll_download and ll_map work without a loaded row.
        if (null == info && (view.getId() == R.id.ll_data || view.getId() == R.id.ll_industry
            || view.getId() == R.id.ll_manage || view.getId() == R.id.cl_self || view.getId() == R.id.ll_team_name
            || view.getId() == R.id.ll_team_id || view.getId() == R.id.btn_exit || view.getId() == R.id.tv_pay)) {
            ToastUtils.showToast(R.string.get_team_info_fail);
            return;
        }

        switch (view.getId()) {
            case R.id.ll_data:
                //团队管家低级成员不可修改
                if (3 == info.getGrade()) {
                    showManageHint();
                    return;
                } else {
                    // Any grade but 3 opens TeamManageActivity in type 1 with its grade;
                    // onActivityResult has no case for 1404, so nothing is reloaded when it
                    // returns.
                    Intent intent = new Intent(getLifecycleActivity(), TeamManageActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("grade", info.getGrade());
                    startActivityForResult(intent, 1404);
                }
                break;
            case R.id.ll_look:
                // Declared in the switch block itself, so the ll_industry case below can assign it
                // too; moving this declaration into braces would break that case.
                Intent intent = new Intent();
                intent.setClass(getLifecycleActivity(), DataViewSetActivity.class);
                startActivity(intent);
                break;
                case R.id.ll_auto:
                    Intent intent2 = new Intent();
                    intent2.setClass(getLifecycleActivity(), TeamAutoSyncSetActivity.class);
                    // The same type 1 extra that the data-management screen receives.
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                    break;
            case R.id.ll_update:
                Intent intent3 = new Intent();
                intent3.setClass(getLifecycleActivity(), DataReductionSetActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_edit:
                Intent intent4 = new Intent();
                intent4.setClass(getLifecycleActivity(), DataEditManageActivity.class);
                startActivity(intent4);
                break;
            case R.id.btn_back:
                // Finishes the host without setting a result.
                getLifecycleActivity().finish();
                break;
            case R.id.ll_download:
                CommonActivity.startPageByDataDownload(getContext());
                break;
            case R.id.ll_map:
                CommonActivity.startPageByMapDeploy(getContext());
                break;
            case R.id.ll_industry:
                if (3 == info.getGrade()) {
                    showManageHint();
                    return;
                } else {
                    // Reuses the intent variable declared in the ll_look case: locals in a switch
                    // share one block scope, so it is in scope here even though that case did not
                    // run.
                    intent = new Intent(getLifecycleActivity(), IndustrySelectActivity.class);
                    // The picker's answer comes back under the same keys, industry and id, through
                    // request 1403.
                    intent.putExtra("industry", info.getIndustry());
                    intent.putExtra("id", info.getIndustryId());
                    startActivityForResult(intent, 1403);
                }
                break;
            case R.id.ll_manage:
                // Grade 3 gets the no-rights hint even though this click skipped the pay gate.
                if (3 == info.getGrade()) {
                    showManageHint();
                    return;
                } else {
                    startActivity(new Intent(getLifecycleActivity(), AccountManageActivity.class));
                }
                break;
            case R.id.cl_self:
                // Nickname editing is open to every grade; request 1402 makes onActivityResult
                // reload the row.
                Intent modifyIntent = new Intent(getLifecycleActivity(), TeamNicknameEditAcivity.class);
                modifyIntent.putExtra("name", info.getNickname());
                modifyIntent.putExtra("teamid", teamid);
                startActivityForResult(modifyIntent, 1402);
                break;
            case R.id.ll_team_name:
                //团队管家低级成员不可修改
                if (3 == info.getGrade()) {
                    showManageHint();
                    return;
                }

                // Reuses modifyIntent from the cl_self case through the shared switch scope;
                // request 1401 also reloads the row.
                modifyIntent = new Intent(getLifecycleActivity(), TeamNameEditActivity.class);
                modifyIntent.putExtra("name", info.getName());
                modifyIntent.putExtra("teamid", teamid);
                startActivityForResult(modifyIntent, 1401);
                break;
            // teamid is an int turned into a string, so for this caller the empty check in
            // shareTeamId never stops the share.
            case  R.id.ll_team_id:
                //点击分享团队id
                shareTeamId(teamid+"");
                break;
            case R.id.btn_exit:
                exitTeamDialog();
                break;
            case R.id.tv_pay:
                // Only grade 1 reaches the team VIP page; any other grade gets a toast instead.
                if (1 != info.getGrade()) {
                    ToastUtils.showToast(R.string.pay_member_hint);
                } else {
                    CommonActivity.startPageByTeamVip(getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the row and fills the header; onActivityResult calls it again after name or nickname
     * edits, so each call reads the database afresh instead of trusting the in-memory info.
     */
    private void initData() {
        int userId = UserManager.getInstance(getContext()).getUserId();
        info = TeamDatabase.getInstance(getLifecycleActivity()).infoDao().selectById(teamid, userId);
        // With no row the views keep their layout text and info stays null, which the click guard
        // in onViewClicked checks.
        if (null == info) {
            ToastUtils.showToast(R.string.get_team_info_fail);
            return;
        }

        this.tvTeamName.setText(info.getName());
        // An empty nickname falls back to the user id, so user 123456 with no nickname is shown as
        // "123456".
        String name = TextUtils.isEmpty(info.getNickname()) ? String.valueOf(userId) : info.getNickname();
        this.tvName.setText(name);
        this.tvTeamId.setText(String.valueOf(teamid));
        this.tvIndustry.setText(info.getIndustry());
        tvTitle.setText(R.string.manage_title);
        // Only hides, never shows again, so a reload cannot bring the section back for a grade 3
        // member.
        if (3 == info.getGrade()) {
            llDataSet.setVisibility(View.GONE);
        }

        // The icon shows the first two chars, so "123456" gives "12"; names of two chars or fewer
        // appear whole. Counting is in UTF-16 units.
        if (name.length() > 2) {
            tvIcon.setText(name.substring(0, 2));
        } else {
            tvIcon.setText(name);
        }

        // Non-VIP teams keep the layout's default pay texts; the VIP texts are set only here.
        if (info.isVip()) {
            tvPay.setText(R.string.team_vip_btn);
            tvPayHint.setText(R.string.pay_team_upgrade_hint);
        }
    }

    /**
     * An information dialog with a single confirm button and no listener; it performs no action.
     */
    private void showManageHint() {
        ListDialog.Builder builder = new ListDialog.Builder()
                .setTitle(getString(R.string.manage_title))
                .setMessage(getString(R.string.hint_no_admin_rights))
                .setConfirmText(getString(R.string.confirm));
        ListDialog dialog = builder.create();
        dialog.show(getParentFragmentManager(), "manage");
    }

    /**
     * Grade 1 sees the disband message and any other grade the exit message, matching the request
     * exitRequest will send; only a confirm starts the request, while cancel does nothing.
     */
    private void exitTeamDialog() {
        String msg;
        if (1 == info.getGrade()) {
            msg = getResources().getString(R.string.disband_team_msg);
        } else {
            msg = getResources().getString(R.string.exit_team_msg);
        }

        ListDialog.Builder builder = new ListDialog.Builder().setTitle(getString(R.string.exit_team_title))
                .setMessage(msg)
                .setCancelText(getString(R.string.cancel_txt))
                .setConfirmText(getString(R.string.exit_txt))
                .setConfirmTextColor(R.color.text_red);
        ListDialog dialog = builder.create();
        dialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void status(boolean isConfirm) {
                if (isConfirm) {
                    exitRequest();
                }
            }

            @Override
            public void clickItem(int position) {

            }
        });
        dialog.show(getParentFragmentManager(), "exit");
    }

    /**
     * Builds one request from user id, token and team id; grade 1 calls disbandTeam and any other
     * grade calls exitTeam, and both branches treat the reply the same way.
     */
    private void exitRequest() {
        final int userid = UserManager.getInstance(getContext()).getUserId();
        // Shown before the request starts; each success, failure and error path below cancels it.
        msgDialog.show(getString(R.string.dialog_requesting));

        TeamIdReq req = new TeamIdReq();
        req.setUser_id(userid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(teamid);

        GpsToolServer server = HttpServiceManager.getInstance().getGpsToolServer();
        if (1 == info.getGrade()) {
            server.disbandTeam(req.buildHttpBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRespBody<Object>>() {
                        @Override public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                            // A null body counts as a failed request: the generic error shows and
                            // the dialog closes after the 1500L delay.
                            if (null == objectBaseRespBody) {
                                msgDialog.fail(getString(R.string.dialog_request_err));
                                msgDialog.cancel(1500L);
                                return;
                            }

                            // On 200 the local row for this team and user is deleted so it no
                            // longer loads, then the host activity returns RESULT_OK and finishes.
                            if (objectBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(teamid, userid);
                                getLifecycleActivity().setResult(Activity.RESULT_OK);
                                getLifecycleActivity().finish();
                            }else {
                                // Any other code shows the server's own message before the delayed
                                // dismissal.
                                msgDialog.fail(objectBaseRespBody.getMsg());
                                msgDialog.cancel(1500L);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                            // A host-lookup failure gets the network-error text; any other error
                            // shows its raw message.
                            if (throwable instanceof UnknownHostException) {
                                msgDialog.fail(getString(R.string.dialog_net_err));
                            } else {
                                msgDialog.fail(throwable.getMessage());
                            }
                            msgDialog.cancel(1500L);
                        }
                    }, new Action() {
                        // Completion needs no work; the result and error handlers do everything.
                        @Override public void run() throws Exception {
                        }
                    });
        } else {
            // Same handling as the disband branch: delete the local row and finish with RESULT_OK
            // on 200, otherwise show the failure.
            server.exitTeam(req.buildHttpBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRespBody<Object>>() {
                        @Override public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                            if (null == objectBaseRespBody) {
                                msgDialog.fail(getString(R.string.dialog_request_err));
                                msgDialog.cancel(1500L);
                                return;
                            }

                            if (objectBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(teamid, userid);
                                getLifecycleActivity().setResult(Activity.RESULT_OK);
                                getLifecycleActivity().finish();
                            }else {
                                msgDialog.fail(objectBaseRespBody.getMsg());
                                msgDialog.cancel(1500L);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                            if (throwable instanceof UnknownHostException) {
                                msgDialog.fail(getString(R.string.dialog_net_err));
                            } else {
                                msgDialog.fail(throwable.getMessage());
                            }
                            msgDialog.cancel(1500L);
                        }
                    }, new Action() {
                        @Override public void run() throws Exception {
                        }
                    });
        }
    }

    /**
     * Acts only on RESULT_OK; a cancelled editor changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1403:
                    final String industry = data.getStringExtra("industry");
                    // Falls back to 0 when the picker returns no id.
                    final int industryId = data.getIntExtra("id", 0);
                    changeIndustry(industryId, industry);
                    break;
                case 1402:
                case 1401:
                    // Both editors may have changed the stored row, so the header is reloaded from
                    // the database.
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The label and the in-memory info change before the server answers. The database copy is
     * saved only on code 200; a null body is ignored, and an error puts the old industry back.
     */
    private void changeIndustry(final int industryId, final String industry) {
        // Kept so the error handler can restore both values.
        final String oldName = info.getIndustry();
        final int oldId = info.getIndustryId();
        tvIndustry.setText(industry);

        // The new values go into info before the request because TeamSetReq is built from info
        // itself.
        info.setIndustry(industry);
        info.setIndustryId(industryId);
        TeamSetReq req = new TeamSetReq();
        req.setTeamInfo(info);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
        gpsToolServer.editTeamInfo(req.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (null == objectBaseRespBody) {
                            return;
                        }

                        // A code other than 200 neither saves nor restores, so the label keeps
                        // showing the new industry.
                        if (objectBaseRespBody.getCode() == 200) {
                            // Writes the already-updated info, so the database copy now holds the
                            // new name and id.
                            TeamDatabase.getInstance(getContext()).saveInfo(info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        // Only memory and the label are restored; the database was never written
                        // on this path.
                        info.setIndustry(oldName);
                        info.setIndustryId(oldId);
                        tvIndustry.setText(oldName);
                        ToastUtils.showToast("修改失败");
                    }
                }, new Action() {
                    @Override public void run() throws Exception {

                    }
                });
    }

    /**
     * 邀请其他人加入团队
     * @param teamId 团队id
     */
    private void shareTeamId(String teamId) {
        // Stops on an empty id; for the ll_team_id caller the string is never empty.
        if(TextUtils.isEmpty(teamId)) {
            return;
        }
        // Grade 1 shares an invite link with the team id as its group_id through
        // shareUrlToWeixinFriends; every other grade shares plain text through the system chooser.
        if(info.getGrade() == 1) {
            shareHelper.shareUrlToWeixinFriends("service.example/invite.html?group_id="+teamId,StringUtils.getString(R.string.team_share_admin),StringUtils.getString(R.string.click_look));
        }else {
            Intent shareIntent= new Intent(Intent.ACTION_SEND);
            // Puts teamId into the team_share_id text as the message body.
            String inviteCode = StringUtils.format(StringUtils.getString(R.string.team_share_id),teamId);
            shareIntent.putExtra(Intent.EXTRA_TEXT,inviteCode);
            shareIntent.setType("text/plain");

            // 告诉intent我传入的数据是text/plain 类型 ，
            // 设置分享列表的标题，并且每次都显示分享列表
            startActivity(Intent.createChooser(shareIntent, StringUtils.getString(R.string.team_share_to)));
        }
    }
}
