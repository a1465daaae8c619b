/*
 * Reads one line and its points on a background thread, then posts MSG_LOADED to a main-thread
 * handler that fills the screen. The same handler also receives export progress and results from
 * KmlManager. type selects the database in every read, and a team line known only by group_data_id
 * is first downloaded and stored so it can then be read like the others. The team edit log is
 * requested at the same time through an RxJava call. After a successful edit the line is read
 * again and a result is set for the caller.
 */
package com.zaldalio.gpstoolbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldalio.gpstoolbox.databinding.TraceInfoActivityBinding;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.KmlManager;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineBaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LinePointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.DataLogAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataDetailReq;
import com.zaldalio.gpstoolbox.team.beans.DataLogInfoBody;
import com.zaldalio.gpstoolbox.team.beans.DataLogListReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataDetailBody;
import com.zaldalio.gpstoolbox.team.beans.TeamLinePointReq;
import com.zaldalio.gpstoolbox.team.ui.TeamMapActivity;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Details of one line: name, times, length, duration, speeds, altitudes, points and marks, start
 * and end, remarks. Extras: "id" with "type" 0 (local, LineDatabase), 1 (team, TeamDatabase) or 2
 * (cloud, CloudDatabase); a team line may come as "group_data_id" instead, and is then downloaded
 * into TeamDatabase first. From here the line can be edited, exported (local lines), shared and
 * shown on the map: a caller that waits for a result gets "line_id" and "line_type" back and opens
 * its map, otherwise the trace map opens from here.
 */
public class TraceInfoActivity extends BaseActivity {
    private static final String TAG = "TraceInfoActivity";
    /**
     * Request code for TraceEditActivity; a RESULT_OK reply for it reloads the line.
     */
    private static final int REQUEST_EDIT = 103;
    // Handler codes: KmlManager sends 0 (done, "path" in the data), 100 (progress) and -1 (error).
    private static final int MSG_LOADED = 101;

    private TraceInfoActivityBinding binding;
    /**
     * Row id of the line in the database chosen by type. 0 means unknown, and the loader may
     * replace it with the id of a newly downloaded team line.
     */
    private int mainId;
    /**
     * 1 reads TeamDatabase, 2 reads CloudDatabase, and 0 or any other value reads LineDatabase.
     */
    private int type;
    /**
     * Server id of the team data. It is used only when type is 1, to download the line and to
     * fetch its edit log.
     */
    private int groupDataId;
    /**
     * Written by the loader thread and read on the main thread once MSG_LOADED arrives.
     */
    private TraceMain traceMain;
    /**
     * Starts empty, so showInfo shows zero counts when no id could be found.
     */
    private List<MyOverlayItem> points = new ArrayList<>();
    /**
     * Created when an export format is picked, updated on code 100, and dismissed on code 0 or -1.
     */
    private ProgressDialog pd;
    private DataLogAdapter logAdapter;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages from the loader thread or an export can arrive after the activity is
            // destroyed, and they are dropped then.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == MSG_LOADED) {
                showInfo();
            } else if (msg.what == 100) {
                if (pd != null) {
                    // The progress text arrives in msg.obj and is shown as it is.
                    pd.setMessage("" + msg.obj);
                }
            } else if (msg.what == 0) {
                if (pd != null) {
                    pd.dismiss();
                }
                // The exported file's path comes in the message's Bundle, while msg.obj carries
                // the text shown in the dialog.
                final String path = msg.getData().getString("path");
                mDialog.showOperationDialog(getString(R.string.hint_txt), "" + msg.obj,
                        getString(R.string.cancel), getString(R.string.share_txt), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareFile(path);
                            }
                        }, true);
            } else if (msg.what == -1) {
                if (pd != null) {
                    pd.dismiss();
                }
                mDialog.showTipsDialog(getString(R.string.hint_txt), msg.obj != null ? msg.obj.toString() : "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TraceInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, which load treats as having no local id.
        mainId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        groupDataId = getIntent().getIntExtra("group_data_id", 0);

        binding.btnEdit.setOnClickListener(v -> onClickEdit());
        binding.btnViewMap.setOnClickListener(v -> onClickViewMap());
        binding.btnExportKml.setOnClickListener(v -> onClickExport());
        binding.btnShare.setOnClickListener(v -> onClickShare());
        binding.llLog.setVisibility(View.GONE);
        if (1 == type) {
            // Team lines: the edit log is shown, editing follows the team's rights, no export.
            binding.llLog.setVisibility(View.VISIBLE);
            logAdapter = new DataLogAdapter(this);
            binding.rvLog.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLog.setAdapter(logAdapter);
            // Edit stays visible only when there is a current team and that team is editable.
            if (TeamManager.getInstance(getContext()).getCurTeam() == null
                    || !TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
                binding.btnEdit.setVisibility(View.GONE);
                binding.vEdit.setVisibility(View.GONE);
            }
            binding.btnExportKml.setVisibility(View.GONE);
        } else if (2 == type) {
            binding.btnExportKml.setVisibility(View.GONE);
        }
        // Loading starts only after the views are configured, so showInfo can fill them as soon as
        // the data is ready.
        load();
    }

    private void load() {
        binding.progressBarInfo.setVisibility(View.VISIBLE);
        // The database reads, and the download when one is needed, run on a plain thread. Every UI
        // change waits for MSG_LOADED on the main thread.
        new Thread() {
            @Override
            public void run() {
                // Downloads only when a team line has no local id yet. If the download fails,
                // mainId stays 0 and showInfo reports the line as not found.
                if (1 == type && mainId == 0 && groupDataId != 0) {
                    mainId = downloadTeamLine();
                }
                // With no id nothing is read, so traceMain keeps its previous value, which is null
                // on the first load.
                if (mainId != 0) {
                    if (1 == type) {
                        traceMain = TeamDatabase.getInstance(getContext()).getMainById(mainId);
                        points = TeamDatabase.getInstance(getContext()).getPointByMainId(mainId);
                    } else if (2 == type) {
                        traceMain = CloudDatabase.getInstance(getContext()).getMainById(mainId);
                        points = CloudDatabase.getInstance(getContext()).getPointByMainId(mainId);
                    } else {
                        traceMain = LineDatabase.getInstance(getContext()).getMainById(mainId);
                        points = LineDatabase.getInstance(getContext()).getPointByMainId(mainId);
                    }
                }
                // Sent whether or not the line was found, so the spinner always goes away and
                // showInfo decides what to do.
                mHandler.sendEmptyMessage(MSG_LOADED);
            }
        }.start();
        // The log request starts immediately, next to the loader thread, and does not depend on
        // its result.
        if (1 == type && groupDataId != 0) {
            loadLog();
        }
    }

    private void showInfo() {
        binding.progressBarInfo.setVisibility(View.GONE);
        // A line with id 0 also counts as not found, and the screen closes.
        if (traceMain == null || traceMain.id == 0) {
            Toast.makeText(this, R.string.trace_info_not_found_start, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.tvName.setText(traceMain.memo);
        binding.tvBeginTime.setText(traceMain.beginTime);
        binding.tvEndTime.setText(traceMain.endTime);
        binding.tvLen.setText(traceMain.mi);
        binding.tvDesc.setText(TextUtils.isEmpty(traceMain.desc) ? "" : traceMain.desc);

        List<MyOverlayItem> track = new ArrayList<>();
        int sites = 0;
        double maxSpeed = 0;
        double minAlt = Double.MAX_VALUE;
        double maxAlt = -Double.MAX_VALUE;
        // Marks (pType "p") are only counted. Every other point belongs to the track used for the
        // point count, speed, altitudes, start and end.
        for (MyOverlayItem item : points) {
            if ("p".equals(item.pType)) {
                sites++;
                continue;
            }
            track.add(item);
            maxSpeed = Math.max(maxSpeed, item.speed);
            minAlt = Math.min(minAlt, item.alt);
            maxAlt = Math.max(maxAlt, item.alt);
        }
        binding.tvCount.setText(String.valueOf(track.size()));
        binding.tvSiteCount.setText(String.valueOf(sites));
        // The stored speed is multiplied by 3.6, the factor from m/s to km/h, so 10 shows as 36.
        binding.tvMaxSpeed.setText(getString(R.string.trace_info_speed_start, StringTools.nround(maxSpeed * 3.6, 2)));
        // With no track points the minimum and maximum keep their starting extremes, so "--" is
        // shown instead of them.
        binding.tvAlt.setText(track.isEmpty() ? "--"
                : getString(R.string.trace_info_alt_start, StringTools.nround(minAlt, 1), StringTools.nround(maxAlt, 1)));
        // Start and end use the first and last track points in list order, with marks skipped.
        if (!track.isEmpty()) {
            MyOverlayItem first = track.get(0);
            MyOverlayItem last = track.get(track.size() - 1);
            binding.tvLineStart.setText(GPSFormatUtil.formatGPS(first.lat) + "," + GPSFormatUtil.formatGPS(first.lon));
            binding.tvLineEnd.setText(GPSFormatUtil.formatGPS(last.lat) + "," + GPSFormatUtil.formatGPS(last.lon));
        }

        // Duration from the begin and end times; the average speed from it and the length.
        long seconds = 0;
        try {
            // When either time is null or not in the sdf_full format, the catch leaves seconds at
            // 0.
            Date begin = StringTools.sdf_full.parse(traceMain.beginTime);
            Date end = StringTools.sdf_full.parse(traceMain.endTime);
            // If the end lies before the begin, the negative span is clamped to 0.
            seconds = Math.max(0, (end.getTime() - begin.getTime()) / 1000);
        } catch (ParseException | NullPointerException e) {
            // A line without both times shows no duration.
        }
        // For example, 3725 seconds is shown as 01:02:05.
        binding.tvTime.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        double meters = lengthMeters(traceMain.mi);
        // Average speed in km/h: 1200 m over 600 s is 2 m/s, shown as 7.2. With no duration "--"
        // is shown, which also avoids dividing by zero.
        binding.tvSpeed.setText(seconds > 0
                ? getString(R.string.trace_info_speed_start, StringTools.nround(meters / seconds * 3.6, 2)) : "--");
    }

    // The stored length is text such as "1234.5米" or "1.2公里".
    static double lengthMeters(String mi) {
        if (TextUtils.isEmpty(mi)) {
            return 0;
        }
        // Removes every character except digits and dots, so "1.2公里" leaves "1.2", and the unit
        // check below turns that into 1200. Text with two dots fails to parse and gives 0.
        String number = mi.replaceAll("[^0-9.]", "");
        if (number.isEmpty()) {
            return 0;
        }
        try {
            double value = Double.parseDouble(number);
            // A value whose text contains 公里 or km, in any letter case, is multiplied by 1000;
            // every other value is taken as metres.
            return mi.contains("公里") || mi.toLowerCase().contains("km") ? value * 1000 : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onClickEdit() {
        if (traceMain == null) {
            return;
        }
        Intent intent = new Intent(this, TraceEditActivity.class);
        intent.putExtra("id", mainId);
        intent.putExtra("type", type);
        // traceMain.type is the line's own kind, separate from type, which is the database the
        // line lives in.
        intent.putExtra("line_type", traceMain.type);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    // Team lines open in the team map; other lines go back to the caller, which opens its map.
    private void onClickViewMap() {
        if (traceMain == null) {
            return;
        }
        // A team line opens TeamMapActivity in preview mode with the id as "mid". The method
        // returns early, so this screen stays open.
        if (1 == type) {
            Intent intent = new Intent(this, TeamMapActivity.class);
            intent.putExtra("type", TeamMapActivity.TYPE_PREVIEW_LINE);
            intent.putExtra("mid", mainId);
            startActivity(intent);
            return;
        }
        if (getCallingActivity() == null) {
            // Opened without a result: show the line on the trace map of its kind here.
            Intent intent = new Intent(this, traceMain.type == 1 ? MapTraceHandActivity.class : MapTraceActivity.class);
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(mainId);
            intent.putIntegerArrayListExtra("ids", ids);
            startActivity(intent);
        } else {
            // The caller gets the id and the line's kind back and opens its own map.
            setResult(RESULT_OK, lineResult());
        }
        // This screen closes in both cases.
        finish();
    }

    private Intent lineResult() {
        Intent data = new Intent();
        data.putExtra("line_id", mainId);
        // When the line never loaded, 0 is sent as the line type.
        data.putExtra("line_type", traceMain != null ? traceMain.type : 0);
        return data;
    }

    private void onClickExport() {
        // Export depends on isOpenExportData. When it is false, a dialog leads to
        // CommonActivity.startPageByVip and nothing is exported.
        if (!UserManager.getInstance(getContext()).isOpenExportData()) {
            mDialog.showOperationDialog(getString(R.string.hint_txt), getString(R.string.export_need_vip),
                    getString(R.string.cancel), getString(R.string.go_pay_svip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageByVip(getActivity());
                        }
                    }, true);
            return;
        }
        String[] formats = getResources().getStringArray(R.array.trace_hand_export_start);
        new AlertDialog.Builder(this)
                .setTitle(R.string.trace_hand_export_title_start)
                .setItems(formats, (dialog, which) -> {
                    // The dialog is kept in pd so the handler can update and dismiss it as
                    // KmlManager reports back.
                    pd = ProgressDialog.show(this, null, getString(R.string.trace_hand_exporting_start));
                    // Index 0 exports KML, index 1 KMZ, and any other index GPX, so the order of
                    // the trace_hand_export_start array must match.
                    if (which == 0) {
                        KmlManager.exportKML(mainId, this, mHandler);
                    } else if (which == 1) {
                        KmlManager.exportKMZ(mainId, this, mHandler);
                    } else {
                        KmlManager.exportGPX(mainId, this, mHandler);
                    }
                })
                .show();
    }

    private void onClickShare() {
        if (traceMain == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares plain text built from the name, times and length. The method does nothing until
        // the line has loaded.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.trace_info_share_start, traceMain.memo,
                traceMain.beginTime, traceMain.endTime, traceMain.mi));
        startActivity(Intent.createChooser(intent, getString(R.string.share_select_title)));
    }

    private void shareFile(String path) {
        if (path == null) {
            return;
        }
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.zaldalio.gpstoolbox.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/octet-stream");
        // Lets the receiving app read the content URI for as long as it holds the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_select_title)));
    }

    /**
     * Runs off the main thread: fetches the team line with its points and stores them in
     * TeamDatabase; returns the stored line id, 0 when it could not be had.
     */
    private int downloadTeamLine() {
        try {
            UserManager user = UserManager.getInstance(getContext());
            int teamId = TeamManager.getInstance(getContext()).getCurTeamId();
            DataDetailReq req = new DataDetailReq();
            req.setUser_id(user.getUserId());
            req.setToken(user.getUserToken());
            req.setGroup_data_id(groupDataId);
            // blockingFirst waits on the loader thread. An error is rethrown and ends in the outer
            // catch.
            BaseRespBody<TeamDataDetailBody> detail = HttpServiceManager.getInstance().getGpsToolServer()
                    .getDataDetail(req.buildHttpBody()).blockingFirst();
            // Any code other than 200, or a missing line, returns 0 before anything is stored.
            if (detail == null || detail.getCode() != 200 || detail.getData() == null || detail.getData().getLine() == null) {
                return 0;
            }
            LineRespBody body = detail.getData().getLine();
            TeamLinePointReq pointReq = new TeamLinePointReq();
            pointReq.setUser_id(user.getUserId());
            pointReq.setToken(user.getUserToken());
            pointReq.setLine_id(String.valueOf(body.getId()));
            pointReq.setGroup_id(teamId);
            LineBaseRespBody<List<LinePointRespBody>> pointResp = HttpServiceManager.getInstance().getGpsToolServer()
                    .getTeamLinePointAsyn(pointReq.buildHttpBody()).execute().body();
            if (pointResp == null || pointResp.getCode() != 200 || pointResp.getData() == null) {
                return 0;
            }
            Line line = new Line();
            line.setUuid(body.getUuid());
            line.setFolderUuid(body.getFolder_id());
            line.setName(body.getName());
            line.setDesc(body.getDesc());
            line.setType(body.getType());
            // A time that fails checkFullTime is replaced by the current time from getDateEN.
            line.setBeginTime(DateUtils.checkFullTime(body.getStart_time()) ? body.getStart_time() : DateUtils.getDateEN());
            line.setEndTime(DateUtils.checkFullTime(body.getEnd_time()) ? body.getEnd_time() : DateUtils.getDateEN());
            line.setDistanceStr(body.getDistance());
            // Width 1 is kept when the server sends none or sends text that is not a number.
            int width = 1;
            try {
                width = Integer.parseInt(body.getLine_width());
            } catch (NullPointerException | NumberFormatException e) {
                // Width 1 when the server sends none.
            }
            line.setLineWidth(width);
            line.setLineColor(body.getLine_color());
            line.setVisible(body.getVisible() == 1);
            // The team id is stored in ext, and the same text is used below to find the saved row
            // again.
            line.setExt(String.valueOf(teamId));
            line.setBackupTime(DateUtils.getDateEN());
            line.setBackuped(true);
            TeamDatabase db = TeamDatabase.getInstance(getContext());
            // Saving by uuid means a line downloaded a second time is saved again under the same
            // uuid.
            db.saveLineByUuid(line, true);
            db.saveRelationByUuid(body.getUuid(), 2, body.getGroup_data_id(), teamId, body.getId());
            // The stored line is read back by uuid and team to get its local id, which the points
            // and the return value need.
            Line saved = db.lineDao().selectByUuidAndTeamid(body.getUuid(), String.valueOf(teamId));
            if (saved == null) {
                return 0;
            }
            // Points from getNo_line_data are stored too, after the ones from getData.
            List<LinePointRespBody> all = new ArrayList<>(pointResp.getData());
            if (pointResp.getNo_line_data() != null) {
                all.addAll(pointResp.getNo_line_data());
            }
            for (LinePointRespBody p : all) {
                LinePoint point = new LinePoint();
                point.setLineId(saved.getId());
                point.setUuid(p.getUuid());
                try {
                    point.setLat(Double.parseDouble(p.getLat()));
                    point.setLon(Double.parseDouble(p.getLon()));
                    point.setAlt(Double.parseDouble(p.getAlt()));
                } catch (NullPointerException | NumberFormatException e) {
                    // A point without coordinates stays at 0,0.
                }
                point.setSpeed((float) p.getSpeed());
                point.setName(p.getName());
                point.setDesc(p.getDesc());
                // Server types 1 and 2 become "p" marks with their marker style, 3 becomes
                // "line_s", 4 becomes "line_e", and any other type becomes "line".
                if (1 == p.getType() || 2 == p.getType()) {
                    point.setPtype("p");
                    point.setMarkerStyle(p.getMarkerStyle());
                } else if (3 == p.getType()) {
                    point.setPtype("line_s");
                } else if (4 == p.getType()) {
                    point.setPtype("line_e");
                } else {
                    point.setPtype("line");
                }
                // A point time that fails checkFullTime is replaced by the current time.
                point.setTime(DateUtils.checkFullTime(p.getTime()) ? p.getTime() : DateUtils.getDateEN());
                point.setBackupTime(DateUtils.getDateEN());
                point.setBackuped(true);
                db.saveLinePointByUuid(point);
            }
            // This id becomes mainId, so the reads in load then find the line in TeamDatabase.
            return (int) saved.getId();
        } catch (Exception e) {
            android.util.Log.w(TAG, "downloadTeamLine", e);
            // Any exception, whether from the network, parsing or the database, returns 0, so the
            // screen reports the line as not found.
            return 0;
        }
    }

    private void loadLog() {
        DataLogListReq req = new DataLogListReq();
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setId(groupDataId);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getDataLogList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A reply that arrives after destroy is ignored, and a reply with a code other
                    // than 200 leaves the log list empty.
                    if (resp != null && resp.getCode() == 200 && !isDestroyed()) {
                        List<DataLogInfoBody> list = resp.getData();
                        // logAdapter is created in onCreate only for type 1, and loadLog runs only
                        // for type 1.
                        logAdapter.setData(list);
                    }
                }, throwable -> android.util.Log.w(TAG, "loadLog", throwable));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // The caller redraws the edited line.
            setResult(RESULT_OK, lineResult());
            // Reads the line again from its database, so the screen shows the edited values once
            // MSG_LOADED arrives. The team edit log is also requested again.
            load();
        }
    }
}
