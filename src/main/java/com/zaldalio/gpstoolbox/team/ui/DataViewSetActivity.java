/*
 * Lets the user choose between the all and self radio buttons for the current team's data view and
 * sends the choice to the server. initData loads the current team from TeamManager, checks the
 * button matching its look value, and only then attaches the change listener. Each change runs
 * saveSetting, which writes the look value into the shared TeamInfo and sends it with the user
 * token through editTeamInfo on an IO thread. On the main thread, code 200 stores the TeamInfo in
 * TeamDatabase; any other outcome shows a failure in the progress dialog.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamSetReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class DataViewSetActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_self)
    RadioButton rbSelf;
    @BindView(R.id.rg_dataview)
    RadioGroup rgDataview;

    /**
     * Current team from TeamManager; saveSetting changes its look value in place and sends this
     * same object to the server and, on success, to TeamDatabase.
     */
    private TeamInfo info;
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and ButterKnife.bind must run
        // before initData because initData uses the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dataview_set);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initData();
    }

    private void initData() {
        msgDialog = new ProgressMsgDialog(this);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        tvTitle.setText(R.string.look_per);
        // setCompoundDrawables draws with the drawable's own bounds, so each indicator gets
        // explicit 16dp square bounds. The drawable is loaded a second time for rbSelf so the two
        // buttons do not share one instance.
        Drawable drawable = getResources().getDrawable(R.drawable.cbx_team_item_select);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        rbAll.setCompoundDrawables(null, null, drawable, null);

        drawable = getResources().getDrawable(R.drawable.cbx_team_item_select);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        rbSelf.setCompoundDrawables(null, null, drawable, null);

        // A look value of 0 checks the all button and any other value checks self. This runs
        // before the listener is attached, so restoring the saved state sends no request.
        if (info.getLook() == 0) {
            rbAll.setChecked(true);
        } else {
            rbSelf.setChecked(true);
        }
        rgDataview.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_all maps to 1, so this group only ever saves 0 or
                // 1.
                if (R.id.rb_all == checkedId) {
                    saveSetting(0);
                } else {
                    saveSetting(1);
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveSetting(int type) {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamSetReq req = new TeamSetReq();
        // The look value is written into info before setTeamInfo so that the request body carries
        // the new choice.
        info.setLook(type);
        req.setTeamInfo(info);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer().editTeamInfo(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        // A null body is treated as a request error and shown with the generic
                        // error string.
                        if (objectBaseRespBody == null) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        // Only code 200 counts as success: the dialog closes and the updated
                        // TeamInfo is stored locally. A body with any other code shows the
                        // server's message instead.
                        if (objectBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            TeamDatabase.getInstance(getContext()).saveInfo(info);
                        } else {
                            msgDialog.fail(objectBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host gets the fixed network-error string; any other error
                        // shows its own message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
