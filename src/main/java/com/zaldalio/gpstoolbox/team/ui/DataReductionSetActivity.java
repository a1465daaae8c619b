/*
 * Shows and changes the current team's data-processing option as one of three radio buttons,
 * mapped to the values 0, 1 and 2. initData reads the team from TeamManager, decorates the
 * buttons, checks the button matching the stored value and only then attaches the change listener.
 * Each later change calls saveSetting. saveSetting writes the value into the shared TeamInfo
 * object, sends the whole team info with the user token, and on code 200 saves that object to
 * TeamDatabase. A progress dialog covers the request and shows any failure message for 1.5 seconds
 * before closing.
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

public class DataReductionSetActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_hours)
    RadioButton rbHours;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_anytime)
    RadioButton rbAnytime;
    @BindView(R.id.rg_reduction)
    RadioGroup rgReduction;
    /**
     * Current team object from TeamManager. saveSetting changes its value before sending, while
     * the copy in TeamDatabase is written only after a code-200 reply.
     */
    private TeamInfo info;
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_data_reduction_set);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initData();
    }

    private void initData() {
        msgDialog=new ProgressMsgDialog(this);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        tvTitle.setText(R.string.updata_per);
        // setCompoundDrawables draws with the drawable's own bounds, so each drawable is sized to
        // a 16dp square before being placed at the right end of its button.
        Drawable userDrawable = getResources().getDrawable(R.drawable.cbx_team_item_select);
        userDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        rbHours.setCompoundDrawables(null, null, userDrawable, null);
        Drawable groupDrawable = getResources().getDrawable(R.drawable.cbx_team_item_select);
        groupDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        rbDay.setCompoundDrawables(null, null, groupDrawable, null);
        Drawable allDrawable = getResources().getDrawable(R.drawable.cbx_team_item_select);
        allDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        rbAnytime.setCompoundDrawables(null, null, allDrawable, null);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 0: hourly, 1: daily, 2: any time
        switch (info.getDataProces()) {
            case 0:
                rbHours.setChecked(true);
                break;
            case 1:
                rbDay.setChecked(true);
                break;
            case 2:
                rbAnytime.setChecked(true);
                break;
        }

        // The listener is attached after the initial setChecked call, so showing the stored value
        // does not send a save request.
        rgReduction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_hours == checkedId) {
                    saveSetting(0);
                } else if (R.id.rb_day == checkedId) {
                    saveSetting(1);
                } else if (R.id.rb_anytime == checkedId) {
                    saveSetting(2);
                }
            }
        });
    }

    /**
     * Takes the option value 0, 1 or 2 chosen in the listener. The dialog opens before the
     * request, and each outcome below closes it.
     */
    private void saveSetting(int date) {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamSetReq req=new TeamSetReq();
        info.setDataProces(date);
        req.setTeamInfo(info);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());

        HttpServiceManager.getInstance().getGpsToolServer().editTeamInfo(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                               @Override
                               public void accept(BaseRespBody<Object> obj) throws Exception {
                                   // A null body is reported as a request error and left on screen
                                   // for 1.5 seconds.
                                   if (obj == null) {
                                       msgDialog.fail(getString(R.string.dialog_request_err));
                                       msgDialog.cancel(1500L);
                                       return;
                                   }
                                   if (obj.getCode() == 200) {
                                       msgDialog.cancel();
                                       // The local database is updated only after the server
                                       // accepts the change, with the same info object that was
                                       // sent.
                                       TeamDatabase.getInstance(getContext()).saveInfo(info);
                                   } else {
                                       msgDialog.fail(obj.getMsg());
                                       msgDialog.cancel(1500L);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A host lookup failure shows the network error text; any other
                                // error shows the throwable's own message.
                                if (throwable instanceof UnknownHostException) {
                                    msgDialog.fail(getString(R.string.dialog_net_err));
                                } else {
                                    msgDialog.fail(throwable.getMessage());
                                }
                                msgDialog.cancel(1500L);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }
}
