/*
 * Shows the current team's name, the user's team nickname and the team's industry, and opens the
 * team's management screens. The "grade" and "type" extras decide which rows stay visible, and
 * every row click starts its own screen with the current team id attached. Results from the name
 * and nickname editors trigger a reload from TeamManager. A chosen industry is shown at once and
 * sent to the server. It is saved to TeamDatabase only on a 200 reply and rolled back if the
 * request errors.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamSetReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 团队管理界面，这里包内的各个团队空间管理操作
 */

public class TeamManageActivity extends BaseActivity{
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_manager)
    RelativeLayout llManager;
    @BindView(R.id.ll_member)
    RelativeLayout llMember;
    @BindView(R.id.ll_look)
    RelativeLayout llLook;
    @BindView(R.id.ll_update)
    RelativeLayout llUpdate;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_auto)
    RelativeLayout llAuto;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_industry)
    RelativeLayout llIndustry;
    @BindView(R.id.ll_my_name)
    RelativeLayout llMyName;
    @BindView(R.id.ll_team_name)
    RelativeLayout llTeamName;
    @BindView(R.id.ll_edit)
    RelativeLayout llEdit;
    @BindView(R.id.ll_download)
    RelativeLayout llDownload;
    @BindView(R.id.ll_map)
    RelativeLayout llMap;

    /**
     * Current team, taken from TeamManager by initData and changed in place by changeIndustry, so
     * the screen and the outgoing request share one object.
     */
    private TeamInfo info;
    /**
     * Read once in onCreate and sent as the "teamid" extra to every screen started from
     * onViewClicked.
     */
    private int teamid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manage_team);
        // Must follow setContentView so the bound ids exist in the view hierarchy.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        // A missing extra defaults to 3, so a caller that passes no grade gets the restricted
        // ordinary-member layout.
        int grade=getIntent().getIntExtra("grade",3);
        teamid= TeamManager.getInstance(getContext()).getCurTeamId();
        // Grade 3 keeps only the nickname, data download and base map rows plus the hint text.
        if(3==grade){//普通成员进来  好多界面都没权限看的
            tvHint.setVisibility(View.VISIBLE);
            llLook.setVisibility(View.GONE);
            llManager.setVisibility(View.GONE);
            llMember.setVisibility(View.GONE);
            llUpdate.setVisibility(View.GONE);
            llAuto.setVisibility(View.GONE);
            llIndustry.setVisibility(View.GONE);
            llTeamName.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        }
        initData();
        // Type 1 narrows the screen to data settings. With grade 3 as well, the two hide lists
        // together leave only the download and map rows visible.
        int sourtype=getIntent().getIntExtra("type",0);
        if(1==sourtype){
            tvTitle.setText(R.string.team_manage_data);
            llManager.setVisibility(View.GONE);
            llMember.setVisibility(View.GONE);
            llIndustry.setVisibility(View.GONE);
            llMyName.setVisibility(View.GONE);
            llTeamName.setVisibility(View.GONE);
        }else{
            tvTitle.setText(R.string.team_manage);
        }

    }

    /**
     * If the team nickname is empty, the user's numeric id is shown in its place.
     */
    private void initData() {
        info=TeamManager.getInstance(getContext()).getCurTeam();
        tvTeamName.setText(info.getName());
        tvMyName.setText(TextUtils.isEmpty(info.getNickname())?
                String.valueOf(UserManager.getInstance(getContext()).getUserId()):
                info.getNickname());
        tvIndustry.setText(info.getIndustry());
    }

    @OnClick({R.id.btn_back, R.id.ll_manager, R.id.ll_member, R.id.ll_look,
            R.id.ll_update, R.id.ll_auto,R.id.ll_edit,R.id.ll_industry,
            R.id.ll_my_name, R.id.ll_team_name,R.id.ll_download,R.id.ll_map})
    public void onViewClicked(View view) {
        // Every case gets the team id extra, even those that never start this intent (back,
        // download, map).
        Intent intent=new Intent();
        intent.putExtra("teamid",teamid);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_manager://管理员管理
                intent.setClass(getActivity(),ManagerSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_member://成员管理
                intent.setClass(getActivity(),MemberSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_look://数据查看范围管理
                intent.setClass(getActivity(),DataViewSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_auto://自动同步设置
                intent.setClass(getActivity(),TeamAutoSyncSetActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_update://单个数据上报设置
                intent.setClass(getActivity(), DataReductionSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_industry:////选择行业
                intent.setClass(getActivity(), IndustrySelectActivity.class);
                intent.putExtra("industry",info.getIndustry());
                intent.putExtra("id",info.getIndustryId());
                // The request codes 1403, 1402 and 1401 are matched again in onActivityResult, so
                // both places must change together.
                startActivityForResult(intent,1403);
                break;
            case R.id.ll_my_name:////我的昵称
                intent.setClass(getActivity(), TeamNicknameEditAcivity.class);
                intent.putExtra("name",info.getNickname());
                startActivityForResult(intent,1402);
                break;
            case R.id.ll_team_name://团队名称
                intent.setClass(getActivity(),TeamNameEditActivity.class);
                intent.putExtra("name",info.getName());
                startActivityForResult(intent,1401);
                break;
            case R.id.ll_edit://数据编辑管理
                intent.setClass(getActivity(),DataEditManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_download:///团队数据上传下载
                // These two rows open pages through CommonActivity helpers, so the prepared intent
                // is not used.
                CommonActivity.startPageByDataDownload(getContext());
                break;
            case R.id.ll_map:///底图部署
                CommonActivity.startPageByMapDeploy(getContext());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if(RESULT_OK==resultCode){
            switch (requestCode){
                case 1403:
                    String industry=data.getStringExtra("industry");
                    // An industry id missing from the result arrives as 0 and is sent to the
                    // server as is.
                    int id=data.getIntExtra("id",0);
                    changeIndustry(id,industry);
                    break;
                case 1402:
                case 1401:
                    // The returned data is not read here. The labels are refreshed from
                    // TeamManager's current team, which also replaces info.
                    initData();
                    break;
            }
        }
    }

    /**
     * Applies the change optimistically: it keeps the old name and id, updates the label and info,
     * then sends the whole team info with the user token. The network call runs on the io
     * scheduler and its callbacks run on the main thread, so touching views there is allowed.
     */
    private void changeIndustry(int id,String name){
        final String oldName=info.getIndustry();
        final int oldId=info.getIndustryId();
        tvIndustry.setText(name);
        info.setIndustry(name);
        info.setIndustryId(id);
        TeamSetReq req=new TeamSetReq();
        req.setTeamInfo(info);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer()
                .editTeamInfo(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        // A null body is ignored. Any code other than 200 leaves the new values in
                        // info and on screen without saving them locally.
                        if(null==objectBaseRespBody) return;
                        if(objectBaseRespBody.getCode()==200){//修改成功，同步到本地
                            TeamDatabase.getInstance(getContext()).saveInfo(info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Restores the values captured before the request, so info and the label
                        // match what was last accepted.
                        info.setIndustry(oldName);
                        info.setIndustryId(oldId);
                        tvIndustry.setText(oldName);
                        Toast.makeText(getContext(),"修改失败",Toast.LENGTH_SHORT).show();
                    }
                }, new Action() {
                    // Completion needs no work because success is handled in the first consumer.
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
