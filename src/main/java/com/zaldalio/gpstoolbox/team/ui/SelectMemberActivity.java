/*
 * Lets the user choose members of the current team and a day, then returns both to the calling
 * screen. On creation it binds the views, sets up the adapter and the date shown, and restores any
 * member ids passed in under "ids". It then fetches the team's member list on an IO thread and
 * fills the adapter on the main thread. The chosen day is kept as epoch milliseconds at 00:00 of
 * that day in the default time zone. Pressing back returns the selected ids and that timestamp
 * with RESULT_OK.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.SelectMemberAdapter;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Passes itself as the date dialog's listener, so onDateSet below receives the picked day.
 */
public class SelectMemberActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.lv_member)
    ListView lvMember;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private SelectMemberAdapter adapter;
    private ProgressMsgDialog msgDialog;

    /**
     * Set to today's 00:00 by initVeiw, replaced by onDateSet and returned from onBackPressed.
     */
    private long timestamp;

    /**
     * Order matters here. Views must be bound before initVeiw uses them, and initVeiw creates
     * msgDialog and adapter, which loadData needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_member);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initVeiw();
        loadData();
    }

    private void initVeiw() {
        Drawable drawable= getResources().getDrawable(R.drawable.icon_date_item);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set by hand
        // to a 16 dp square converted to pixels.
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        tvDate.setCompoundDrawables(drawable,null,null,null);
        tvTitle.setText("成员轨迹");
        msgDialog = new ProgressMsgDialog(this);
        adapter = new SelectMemberAdapter(this);
        lvMember.setAdapter(adapter);
        adapter.setSelectStateCallback(new SelectMemberAdapter.callbackState() {
            @Override
            public void state(boolean isSelectAll) {
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onCheckedChanged also fires when the box is changed from code, and isPressed is
                // false then. Only user taps therefore toggle the selection.
                if (!buttonView.isPressed()){
                    return;
                }
                adapter.selectAllOrNot();
            }
        });
        // Formatting today and parsing the text back drops the time of day. For example, 15:30
        // becomes 00:00 of the same date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentData = format.format(new Date());
        tvTime.setText(currentData);
        try {
            Date d = format.parse(currentData);
            timestamp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 恢复传入的已选成员
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("ids");
        // Without an "ids" extra, no preselection is applied.
        if(ids != null){
            adapter.setSelect(ids);
        }

    }

    @OnClick({R.id.btn_back, R.id.rl_time, 2131296548})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_time:
                selectTiem();
                break;
        }
    }

    /**
     * Shows the progress dialog, then posts the token, current team id and user id. The request
     * runs on Schedulers.io and the callbacks run on the main thread, so they can update views and
     * the adapter.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));

        TeamIdReq req = new TeamIdReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer()
                .getMemberList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                        // Every success-path outcome cancels the dialog first. A null body shows
                        // the generic request error.
                        msgDialog.cancel();
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Code 200 counts as success. Any other code shows the server's message.
                        if (listBaseRespBody.getCode() == 200) {
                            List<MemberBody> memberBodies = listBaseRespBody.getData();
                            // A null or empty list leaves the adapter untouched.
                            if (memberBodies != null && memberBodies.size() > 0) {
                                adapter.setDatas(memberBodies);
                            }
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown host shows a network-error toast, but every error closes
                        // the dialog.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                        msgDialog.cancel();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    private void selectTiem() {
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date. Calendar.MONTH is zero-based, the same convention
        // DatePickerDialog takes and passes back to onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        Calendar curCalendar = Calendar.getInstance();
        // calendar keeps the current time of day and is created before curCalendar. Picking today
        // therefore gives a time a few milliseconds earlier, so today passes and only later days
        // are rejected.
        if (curCalendar.before(calendar)){
            Toast.makeText(getContext(),"请选择今天或之前的日期",Toast.LENGTH_SHORT).show();
            return;
        }
        // This raw value still includes the clock time. The format-and-parse below replaces it
        // with 00:00 of the picked day, for example 09:12 becomes 00:00 of the same date.
        timestamp = calendar.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentData = format.format(calendar.getTime());
        tvTime.setText(currentData);
        try {
            Date d = format.parse(currentData);
            timestamp = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is set before super.onBackPressed finishes the activity, so it reaches the
     * caller. The ids and the timestamp are sent on every back press.
     */
    @Override
    public void onBackPressed() {

        // 把ID带上
        ArrayList<Integer> ids = adapter.getSelectedIds();
        Intent intent = new Intent();
        // Uses the same key that initVeiw reads, so the caller can pass this list back in to
        // restore the selection later.
        intent.putIntegerArrayListExtra("ids", ids);
        intent.putExtra("timestamp", timestamp);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }
}
