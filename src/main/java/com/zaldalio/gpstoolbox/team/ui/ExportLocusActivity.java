/*
 * Lets the user pick team members and a day, then downloads each selected member's track for that
 * day and writes them all into one KML file on external storage. The member list loads when the
 * screen opens. The export button reads the selected ids, asks for a file name, then starts a
 * Handler loop on the main thread. Message 1 takes the next id off memberIds and calls loadLocus,
 * whose completion or error posts message 1 again, so members are fetched one at a time; when the
 * queue is empty, message 2 runs exportKml over everything collected in locusInfoBodyList. The
 * chosen day is held in timestamp, which both the track requests and the default file name use.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.zaldalio.gpstoolbox.newest.kml.KmlDocument;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.ExportExcelUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.ExportLocusAdapter;
import com.zaldalio.gpstoolbox.team.beans.GetLocusReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusInfoBody;
import com.zaldalio.gpstoolbox.utils.ExprotKmlUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 成员轨迹导出
 */
public class ExportLocusActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.lv_member)
    ListView lvMember;
    /**
     * Start of the chosen day in epoch milliseconds, local time; initView sets it to today's
     * midnight, onDateSet replaces it, and every track request sends it.
     */
    private long timestamp;
    private ExportLocusAdapter adapter;
    private ProgressMsgDialog msgDialog;
    private String fileName;
    /**
     * Ids still waiting to be fetched; the handler removes them from the front one at a time, so
     * the list is empty by the time the file is written.
     */
    private ArrayList<Integer> memberIds;

    /**
     * Tracks gathered from all member requests of one export run; the export button clears it
     * before each new run.
     */
    private List<TeamLocusInfoBody> locusInfoBodyList = new ArrayList<>();
    /**
     * Runs the export sequence on the main thread: what 1 fetches the next member or, when none
     * remain, moves on to what 2, which writes the KML file.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                // Message 1 is handled once per member plus once at the end, so the progress
                // dialog is only opened on the first pass.
                if (!msgDialog.isShow()) {
                    msgDialog.show("正在加载轨迹数据...");
                }
                if (memberIds.size() > 0) {
                    int lid = memberIds.remove(0);
                    LogUtils.d("wgg", "-locus id->" + lid);
                    loadLocus(lid);
                } else {
                    // Queue drained, because every request has either finished or failed; go on to
                    // writing the file.
                    mHandle.sendEmptyMessage(2);
                }
            } else if (2 == msg.what) {
                exportKml();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_locus);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText(R.string.export_locus);
        msgDialog = new ProgressMsgDialog(this);
        adapter = new ExportLocusAdapter(this);
        lvMember.setAdapter(adapter);

        // Formatting today and parsing the text back drops the time of day, so timestamp becomes
        // local midnight of today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(new Date());
        tvTime.setText(time);
        try {
            timestamp = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_export, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_export:
                // The adapter's selection becomes the fetch queue; nothing starts when no member
                // is checked.
                memberIds = adapter.getSelectedIds();
                if (memberIds.size() == 0) {
                    Toast.makeText(getContext(), R.string.export_locus_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Drop results from any earlier export before the new run appends to the list.
                locusInfoBodyList.clear();
                editFileName();
                break;
            case R.id.rl_time:
                selectTiem();
                break;
        }
    }

    /**
     * Fetches the current team's member list for the adapter; a non-200 code shows the server's
     * message, and an empty or missing list leaves the adapter unchanged.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamIdReq req = new TeamIdReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer().getMemberList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> resp) throws Exception {
                        msgDialog.cancel();
                        if (null == resp) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (resp.getCode() == 200) {
                            List<MemberBody> datas = resp.getData();
                            if (datas != null && datas.size() > 0) {
                                adapter.setDatas(datas);
                            }
                        } else {
                            Toast.makeText(getContext(), resp.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown-host failure gets a message; any other error just closes
                        // the progress dialog.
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

    /**
     * Opens a date picker that starts at today; the user's choice arrives in onDateSet.
     */
    private void selectTiem() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Rejects days after today, then stores the chosen day's local midnight in timestamp. c keeps
     * the current time of day with the picked date and is created before now, so picking today
     * passes the check while tomorrow fails it; a pick made at 15:30 ends up as 00:00 of that day
     * after the format and parse round trip.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        Calendar now = Calendar.getInstance();
        if (now.before(c)) {
            Toast.makeText(getContext(), "请选择今天或之前的日期", Toast.LENGTH_SHORT).show();
            return;
        }
        timestamp = c.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(c.getTime());
        tvTime.setText(time);
        try {
            timestamp = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one member's track for the chosen day. Entries are collected on the IO thread in
     * doOnNext, and both completion and error post message 1, so a failed member is skipped rather
     * than retried and the loop always moves on.
     */
    private void loadLocus(int mid) {
        GetLocusReq req = new GetLocusReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The millisecond count is sent as decimal text.
        req.setTimestamp(timestamp + "");
        req.setUid(mid);
        HttpServiceManager.getInstance().getGpsToolServer().getTeamMemberLocus(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamLocusInfoBody>> listBaseRespBody) throws Exception {
                        // Only entries whose locus holds at least one point are kept, so empty
                        // tracks never reach the KML file.
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                List<TeamLocusInfoBody> tds = listBaseRespBody.getData();
                                if (tds != null && tds.size() > 0) {
                                    for (TeamLocusInfoBody body : tds) {
                                        if (body.getLocus() != null && body.getLocus().size() > 0) {
                                            locusInfoBodyList.add(body);
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamLocusInfoBody>> resp) throws Exception {
                        if (null != resp) {
                            if (resp.getCode() == 200) {
                                List<TeamLocusInfoBody> locusInfoBodyList = resp.getData();
                                if (null != locusInfoBodyList) {
                                    locusInfoBodyList.size();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error still moves on to the next member.
                        mHandle.sendEmptyMessage(1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Normal completion moves on to the next member.
                        mHandle.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * Writes all collected tracks into one KML document on an IO thread and reports the outcome on
     * the main thread; Entity carries the success flag and path between the two.
     */
    private void exportKml() {
        msgDialog.show("正在导出..");
        Observable.just(new Entity())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        try {
                            //构建kml
                            KmlDocument kmlDocument = new KmlDocument();
                            // The name the user typed is both the document name and the base name
                            // of the file.
                            kmlDocument.mKmlRoot.mName = fileName;
                            for (TeamLocusInfoBody td : locusInfoBodyList) {
                                ExprotKmlUtils.getInstance().fillMemberLocus(kmlDocument, td);
                            }
                            //保存文件
                            //1.路径
                            String locusFilePath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export";
                            //2.文件名
                            String locusName = String.format("%s%s", fileName, ".kml");
                            //3.文件
                            File file = new File(locusFilePath, locusName);
                            //4.保存文件
                            if (file.exists()) {
                                // An existing file with the same name is replaced, not appended
                                // to.
                                file.delete();
                            }
                            // Creates the export folder the first time it is needed.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            file.createNewFile();
                            // UTF-8 output with an 8 KB buffer; the boolean returned by saveAsKML
                            // decides success.
                            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                            BufferedWriter fileWriter = new BufferedWriter(writer, 8192);
                            boolean successKml = kmlDocument.saveAsKML(fileWriter);
                            // Closing flushes the buffer; until then the file on disk may be
                            // incomplete.
                            fileWriter.close();
                            // An IOException skips these setters, which leaves exportSuccess false
                            // so the failure branch runs below.
                            entity.setExportSuccess(successKml);
                            entity.setPath(file.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // A failed write shows an error for 1.5 seconds before the dialog closes;
                        // a successful one opens a dialog showing the saved path.
                        if (!entity.isExportSuccess()) {
                            msgDialog.fail("导出失败");
                            msgDialog.cancel(1500L);
                        } else {
                            msgDialog.cancel();
                            ExportExcelUtils.getInstance().showExportSuccessDialog(getActivity(), entity.getPath());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Asks for the export file name, suggesting a fixed prefix plus the chosen day's date.
     * Confirming with a non-empty name stores it in the field and starts the fetch loop; cancel or
     * empty input ends without exporting.
     */
    private void editFileName() {
        // This local fileName only holds the suggestion; the field is set only when the user
        // confirms.
        String fileName = "成员轨迹" + StringTools.sdf_ymd.format(Long.valueOf(timestamp));
        InputDialog inputDialog = new InputDialog(getActivity());
        inputDialog.setTitle("输入文件名");
        inputDialog.setCancelable(false);
        inputDialog.setMessage(fileName);
        inputDialog.setOnNoListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String input) {
                inputDialog.dismiss();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                ExportLocusActivity.this.fileName = input;
                // Starts the fetch loop, one member per message.
                mHandle.sendEmptyMessage(1);
            }
        });
        inputDialog.show();
        inputDialog.requestFocus();
    }

    /**
     * Result holder passed from the write step on the IO thread to the subscriber on the main
     * thread; exportSuccess defaults to false and path stays null unless the write completes.
     */
    private class Entity {
        boolean exportSuccess;
        String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isExportSuccess() {
            return exportSuccess;
        }

        public void setExportSuccess(boolean exportSuccess) {
            this.exportSuccess = exportSuccess;
        }
    }
}
