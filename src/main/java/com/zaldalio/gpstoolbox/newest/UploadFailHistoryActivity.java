/*
 * Lists the records whose uploads failed, rebuilt from a comma-separated list of UUIDs stored in
 * shared preferences under "up_fail_keys". The point, line and area databases are searched on an
 * IO thread, and the matches go to the adapter on the main thread. Tapping a row opens a detail
 * screen chosen by record type. The right button clears the stored key list after confirmation.
 * Two actions re-send the adapter's selected entries: one to personal cloud storage after sign-in
 * and VIP checks, and one to teams picked in a dialog after sign-in and team checks. Both uploads
 * count successes and failures in listener callbacks and drive one shared progress dialog.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.UploadTeamManager;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UploadFailHistoryActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_upload_parent)
    RelativeLayout rlUploadParent;
    @BindView(R.id.rl_upload_team)
    RelativeLayout rlUploadTeam;
    @BindView(R.id.tv_edit_upload)
    TextView tvEditUpload;
    @BindView(R.id.tv_team)
    TextView tvTeam;

    /**
     * Holds the displayed list and also the selection state that both upload paths read through
     * getSelectedEntiry.
     */
    private LocalDataRecyAdapter adapter;
    /**
     * Created in initView and shared by both upload listeners, so it must exist before any upload
     * callback fires.
     */
    private ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fail_history);

        // Binding has to happen before initView, because initView touches the bound views at once.
        ButterKnife.bind(this);
        initView();

        // Runs after initView because its main-thread subscriber calls adapter.replace, which
        // needs the adapter to exist.
        initData();
    }

    private void initView() {
        progressMsgDialog = new ProgressMsgDialog(this);
        tvTitle.setText("失败记录");
        btnRight.setText("清除");
        btnRight.setVisibility(View.VISIBLE);

        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setHasFixedSize(true);

        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ColorItemDecoration dividerItemDecoration = new ColorItemDecoration();
        dividerItemDecoration.setColor(Color.parseColor("#e1e1e1"));
        rvData.addItemDecoration(dividerItemDecoration);

        adapter = new LocalDataRecyAdapter();
        rvData.setAdapter(adapter);


        adapter.setOnItemClickListener(new LocalDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(LocalDataEntity entity) {
                // Each branch passes the entity's database id as an int extra named "id" to the
                // matching detail screen; any other type value does nothing.
                switch (entity.getType()) {
                    case LocalDataEntity.TYPE_POINT: {
                        Intent intent = new Intent();
                        intent.putExtra("id", (int) entity.getPoint().getId());
                        intent.setClass(getActivity(), PointInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case LocalDataEntity.TYPE_LINE: {
                        Intent intent = new Intent();
                        intent.putExtra("id", (int) entity.getLine().getId());
                        intent.setClass(getActivity(), TraceInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case LocalDataEntity.TYPE_AREA: {
                        Area area = entity.getArea();
                        Intent intent = new Intent();
                        intent.putExtra("id", (int) area.getId());
                        intent.setClass(getActivity(), AreaInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }

            @Override
            public void onLongClickItem(LocalDataEntity entity) {

            }

            @Override
            public void onFavoriteChanged(Point point) {

            }

            @Override
            public void onSelectChanged() {

            }
        });

    }

    private void initData() {

        // Filled inside doOnNext on the IO thread and read in the subscriber on the main thread;
        // observeOn hands the single emission over only after doOnNext has finished, so the list
        // is complete when it is read.
        List<LocalDataEntity> dataEntities = new ArrayList<>();
        // just emits the context once, so the lookup block and the subscriber each run exactly one
        // time.
        Observable.just(getContext()).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        String failKeys = SPMainUtils.getStringValue(getContext(), "up_fail_keys");
                        Log.i("xxx", "--failKeys-->" + failKeys);
                        if (!TextUtils.isEmpty(failKeys)) {
                            // split drops trailing empty strings, so "a,,b," gives ["a", "", "b"],
                            // and a value of only commas such as "," gives an empty array, which
                            // the length check below stops early.
                            String[] keys = failKeys.split(",");
                            if (keys.length == 0) {
                                return;
                            }
                            // Every key is looked up in all three databases, so a UUID found in
                            // more than one table adds one entry per match. Per key the order is
                            // point, then line, then area, following the stored key order.
                            for (String key : keys) {
                                Point point = PointDatabase.getInstance(getApplicationContext()).pointDao().selectByUuid(key);
                                if(point != null) {
                                    dataEntities.add(new LocalDataEntity(point));
                                }

                                Line line = LineDatabase.getInstance(getApplicationContext()).lineDao().selectByUuid(key);
                                if(line != null) {
                                    dataEntities.add(new LocalDataEntity(line));
                                }

                                Area area = AreaDatabase.getInstance(getApplicationContext()).areaDao().selectByUuid(key);
                                if(area != null) {
                                    dataEntities.add(new LocalDataEntity(area));
                                }
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // When no key matched, replace is skipped and the adapter keeps its
                        // earlier contents, which is empty on first load.
                        if (dataEntities.size() > 0) {
                            adapter.replace(dataEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @OnClick({R.id.btn_back, R.id.btn_right, R.id.rl_upload_parent, R.id.rl_upload_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
            // Confirming writes null over the key list and empties the adapter. Rows in the point,
            // line and area databases are not touched here.
            case R.id.btn_right: {
                ListDialog listDialog = new ListDialog.Builder()
                        .setCancelText(getString(R.string.cancel))
                        .setConfirmText(getString(R.string.confirm))
                        .setTitle("删除")
                        .setMessage("是否删除全部上传失败记录？")
                        .create();
                listDialog.setDialogClickListener(new ListDialog.OnDialogClick() {
                    @Override
                    public void status(boolean isOk) {
                        if(isOk) {
                            SPMainUtils.saveString(getContext(), "up_fail_keys", null);
                            adapter.clear();
                        }
                    }

                    @Override
                    public void clickItem(int position) {

                    }
                });
                listDialog.show(getSupportFragmentManager(), "delete");
                break;
            }
            case R.id.rl_upload_parent: {
                upload();
                break;
            }
            case R.id.rl_upload_team: {
                uploadTeam();
                break;
            }
        }
    }

    /**
     * The checks run in a fixed order: a selection must exist, the user must be signed in, and the
     * user must be a VIP. A failing check shows its own prompt and returns before any upload
     * starts.
     */
    private void upload() {
        if (adapter.getSelectedEntiry().size() == 0) {
            ToastUtils.showToast("未选择数据");
            return;
        }

        if (!UserManager.getInstance(getContext()).isSignIn()) {
            UserManager.getInstance(getActivity()).showNoSignInDialog(getActivity());
            return;
        }

        if (!UserManager.getInstance(getContext()).isVip()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示信息")
                    .setMessage("您还不是云存储会员，是否需要开通？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the membership page; declining does nothing and the upload
                            // stays cancelled.
                            CommonActivity.startPageByVip(getContext());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
            return;
        }

        UploadWorkerManager.getInstance(getContext()).upload(adapter.getSelectedEntiry(), "0", new UploadWorkerManager.OnUploadListener() {

            // These counters live in a new anonymous listener for each upload call, so every run
            // starts from zero.
            int progress = 0, failed = 0, total = 0;

            @Override
            public void onPreInit() {
                progressMsgDialog.show("准备数据...");
            }

            @Override
            public void onStart(int totalMsg) {
                // total is set only here, and the percentage lines below divide by it.
                total = totalMsg;
                progressMsgDialog.show("开始上传...");
            }

            @Override
            public void onProgress() {
                progress += 1;

                // The percentage counts finished items, successful or failed. For example, total 8
                // with progress 3 and failed 1 gives (3+1)*100/8 = 50.00.
                progressMsgDialog.show(String.format("正在上传... \n %.2f%s", (progress + failed) * 100.0f / total, "%"));
            }

            @Override
            public void onProgressFailed() {
                failed += 1;
                progressMsgDialog.show(String.format("正在上传... \n %.2f%s", (progress + failed) * 100.0f / total, "%"));
            }

            @Override
            public void onError(String error) {
                Log.e("wgg", error);
                // Shows the error text in the progress dialog and closes it after 3000 ms.
                progressMsgDialog.fail(error);
                progressMsgDialog.cancel(3000);
            }

            @Override
            public void onFinish() {
                // With any failure the progress dialog is closed at once and a summary dialog
                // shows total, successes and failures. Otherwise a success message is shown and
                // closed after 3000 ms.
                if (failed > 0) {
                    progressMsgDialog.cancel();
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setTitle("上传结束")
                            .setMessage(String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed))
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).show();
                } else {
                    progressMsgDialog.success("上传成功! ");
                    progressMsgDialog.cancel(3000);
                }
                Log.i("wgg", "上传结束:" + progress + (failed > 0 ? "   失败:" + failed : ""));
            }
        });
    }


    /**
     * Same first two checks as upload. After those, the user must have at least one team record
     * before the team picker is shown.
     */
    private void uploadTeam() {

        if (adapter.getSelectedEntiry().size() == 0) {
            ToastUtils.showToast("未选择数据");
            return;
        }

        if (!UserManager.getInstance(getContext()).isSignIn()) {
            UserManager.getInstance(getActivity()).showNoSignInDialog(getActivity());
            return;
        }

        TeamDatabase teamDataSource = TeamDatabase.getInstance(getContext());
        // Counts rows in the team info table keyed by the current user id. Zero stops the upload
        // with a toast.
        int count = teamDataSource.infoDao().hasKey(UserManager.getInstance(getContext()).getUserId());
        if (count == 0) {
            Toast.makeText(getContext(), R.string.toast_join_team_null, Toast.LENGTH_SHORT).show();
            return;
        }

        TeamManager.getInstance(getContext()).showSelectTeamDialog(getContext(), "选择团队", new TeamManager.SelectTeamCallback() {
            @Override
            public void call(boolean isOk, List<Integer> selectedTeamId) {
                // Only a confirmed, non-empty pick goes on. The chosen ids are joined with commas,
                // so [3, 7, 12] becomes "3,7,12". isEmpty also treats the starting null as empty,
                // so the first id is not preceded by a comma.
                if (isOk && selectedTeamId.size() > 0) {
                    String ids = null;
                    for (int value : selectedTeamId) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = String.valueOf(value);
                        } else {
                            ids += "," + value;
                        }
                    }
                    uploadTeam(ids);
                }
            }
        });
    }

    /**
     * Receives the comma-joined team id string built in uploadTeam().
     */
    private void uploadTeam(String teamId) {

        // Resets the team folder manager's state before each team upload begins.
        TeamServerFolderManager.getInstance(getContext()).clear();

        new UploadTeamManager(getContext()).upload(adapter.getSelectedEntiry(), "0", teamId, new UploadTeamManager.OnUploadListener() {

            int progress = 0, failed = 0, total = 0;
            // Keeps the most recent non-empty failure message. An empty or null message does not
            // overwrite an earlier one.
            String failMsg;

            @Override
            public void onPreInit() {
                progressMsgDialog.show("准备数据...");
            }

            @Override
            public void onStart(int totalMsg) {
                total = totalMsg;
                progressMsgDialog.show("开始上传...");
            }

            @Override
            public void onProgress() {
                progress += 1;

                // Same formula as the personal upload. For example, total 5 with progress 2 and
                // failed 0 shows 40.00.
                progressMsgDialog.show(String.format("正在上传... \n %.2f%s", (progress + failed) * 100.0f / total, "%"));
            }

            @Override
            public void onProgressFailed(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    failMsg = msg;
                }
                failed += 1;
                progressMsgDialog.show(String.format("正在上传... \n %.2f%s", (progress + failed) * 100.0f / total, "%"));
            }

            @Override
            public void onError(String error) {
                Log.e("wgg", error);
                progressMsgDialog.fail(error);
                // The team path closes the dialog after 1500 ms, where the personal path waits
                // 3000 ms.
                progressMsgDialog.cancel(1500);
            }

            @Override
            public void onFinish() {
                if (failed > 0) {
                    // The summary adds the last failure message in parentheses when one was kept.
                    // For example, total 4, 3 successes, 1 failure and message "x" reads "共4个数据，
                    // 成功:3  失败:1 (x)".
                    String reason = TextUtils.isEmpty(failMsg)
                            ? String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed)
                            : String.format("共%d个数据， 成功:%d  失败:%d (%s)", total, progress, failed, failMsg);
                    progressMsgDialog.cancel();
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setTitle("上传结束")
                            .setMessage(reason)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).show();
                } else {
                    progressMsgDialog.success("上传成功! ");
                    progressMsgDialog.cancel(1500);
                }
                // The selection is cleared after every team upload, whether it succeeded or
                // failed. The personal upload path does not clear it.
                adapter.unselectAll();

                Log.i("wgg", "上传结束:" + progress + (failed > 0 ? "   失败:" + failed : ""));
            }
        });
    }

}
