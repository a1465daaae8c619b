/*
 * Lets the user browse a team's cloud folder tree and pick a destination, then either returns the
 * chosen folder id to the caller or moves or copies the previously selected items into it on the
 * server. The selected items are read from a shared selection helper when the screen is created.
 * loadData fetches one folder's contents and lists its subfolders, and clicks in the breadcrumb
 * row or the list change currentFolder and reload. The paste button either returns a result or
 * runs moveToFolder, which sends one blocking request per item off the main thread and reports the
 * success count through MainThreadHandler before closing.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.adapter.MoveTeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamFolderReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLineReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Screen state lives in fields shared between the main thread and RxJava io threads: currentFolder
 * is replaced both by clicks and by the automatic descent in loadData, and isMove, teamid and
 * currentFolder feed every save request.
 */
public class MoveTeamDataActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_paste)
    Button btnPaste;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;

    //所属团组
    private int teamid;
    /**
     * Id from the "userid" extra, 0 when missing; it is only used to decide isSelf.
     */
    private int group_user_id;
    /**
     * True when the userid extra matches the logged-in user; in that case the root folder is not
     * put in the breadcrumb row.
     */
    private boolean isSelf;

    /**
     * Folder currently shown. It starts as a locally built root with group_data_id 0. Its
     * group_data_id and is_task drive each list request, and it is the destination when paste is
     * pressed.
     */
    private FolderRespBody currentFolder;

    /**
     * folderAdapter holds the horizontal breadcrumb path, and adapter holds the rows of the
     * current folder.
     */
    private TeamFolderIndexAdapter folderAdapter;
    private MoveTeamDataAdapter adapter;

    /**
     * Allows the one-time automatic descent into a lone root subfolder. It is cleared on the first
     * successful root response, so returning to the root later does not descend again.
     */
    private boolean isInit = true;

    //预移动或预复制的数据
    private ArrayList<CloudDataEntity> preMoveListEntitys;
    /**
     * Uuids of the selected folders, handed to the list adapter; the move loop itself only walks
     * preMoveListEntitys.
     */
    private ArrayList<String> preMoveFolderUuids;

    private boolean isMove = true;//是否移动数据，false则为复制数据

    /**
     * Set from the "select_cloud_folder" extra; in this mode paste only returns the folder id and
     * nothing is moved or copied.
     */
    private boolean isSelectFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_move_team_data);

        // Binding after setContentView lets ButterKnife find the inflated views and attach the
        // @OnClick handler.
        ButterKnife.bind(this);

        // The selection is read before initView because initView hands preMoveFolderUuids to the
        // list adapter.
        preMoveListEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        preMoveFolderUuids = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedFolderUUids();

        // initView must run before loadData, which needs msgDialog, teamid and the root
        // currentFolder.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_paste})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_paste:
                // In select mode the caller gets RESULT_OK with the folder id as a string under
                // "folderUUid"; otherwise the folder being shown becomes the move or copy target.
                if (isSelectFolder) {
                    Intent intent = new Intent();
                    intent.putExtra("folderUUid", String.valueOf(currentFolder.getId()));
                    this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    moveToFolder(currentFolder);
                }

                break;
        }
    }

    /**
     * Reads the launch extras, sets the title for the three modes, builds the handler and dialog,
     * wires both lists and makes a root folder the starting currentFolder. When the extras are
     * absent, isMove defaults to true and isSelectFolder to false.
     */
    private void initView() {
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        group_user_id = getIntent().getIntExtra("userid", 0);
        isMove = getIntent().getBooleanExtra("IS_MOVE_DATA", true);
        isSelectFolder = getIntent().getBooleanExtra("select_cloud_folder", false);
        if (group_user_id == UserManager.getInstance(getContext()).getUserId()) {
            isSelf = true;
        }

        if (isSelectFolder) {
            tvTitle.setText("选择文件夹");
            btnPaste.setText(R.string.select);
        } else {
            if (isMove) {
                tvTitle.setText(R.string.move_data);
            } else {
                tvTitle.setText(R.string.copy_data);
            }
        }

        // Created here on the main thread, so the handler delivers messages there even when
        // moveToFolder sends them from an io thread.
        handler = new MainThreadHandler();

        msgDialog = new ProgressMsgDialog(this);

        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderAdapter = new TeamFolderIndexAdapter(getActivity());
        recylistFolderIndex.setAdapter(folderAdapter);
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int operate, int pos) {
                // The folder being left is recorded with TeamServerFolderManager under its id
                // before currentFolder switches to the tapped breadcrumb entry and the list
                // reloads.
                TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), folderAdapter.getItem(pos));
                currentFolder = folderAdapter.getItem(pos);
                loadData();
            }

            @Override
            public void onChildClick(int operate, Object obj) {

            }
        });

        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        recyCloudDatas.setHasFixedSize(true);
        ColorItemDecoration decora = new ColorItemDecoration();
        decora.setColor(Color.parseColor("#e1e1e1"));
        recyCloudDatas.addItemDecoration(decora);
        adapter = new MoveTeamDataAdapter();
        recyCloudDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoveTeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity item) {
                // Only folder rows navigate: the tapped folder is recorded, becomes currentFolder,
                // is appended to the breadcrumb row and has its contents loaded. Rows of other
                // types do nothing.
                if (item.getType() == CloudDataEntity.TYPE_FOLDER) {
                    TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), item.getFolder());
                    currentFolder = item.getFolder();
                    folderAdapter.add(currentFolder);
                    loadData();
                }
            }

            @Override
            public void onLongClickItem(CloudDataEntity item) {

            }

            @Override
            public void onSelectChanged() {

            }
        });
        adapter.setPreMoveFolderUuids(preMoveFolderUuids);

        // Built locally rather than fetched. Group_data_id 0 is what loadData sends as the parent
        // id and what its automatic-descent check treats as the root.
        FolderRespBody rootFolder = new FolderRespBody();
        rootFolder.setName("团队云");
        rootFolder.setVisible(1);
        rootFolder.setGroup_data_id(0);
        rootFolder.setGroup_id(teamid);
        currentFolder = rootFolder;
        if (!isSelf) {
            folderAdapter.add(rootFolder);
        }

    }

    /**
     * Fetches entries under currentFolder, sorted ascending by name, and shows only its subfolders
     * as rows; points, lines and areas in the response are not listed. The dialog opened here is
     * closed by the error consumer or by the completion action.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        final TeamDataListReq reqBody = new TeamDataListReq();
        reqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        reqBody.setGroup_id(teamid);
        reqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        // Only page 1 with up to 1000 entries is requested, so a folder holding more than that has
        // only its first 1000 entries fetched.
        reqBody.setSize(1000);
        reqBody.setPage(1);
        // The request sends 0 here, not the group_user_id field read from the intent.
        reqBody.setGroup_user_id(0);
        // p_data_id and is_task come from currentFolder, so setting currentFolder before the call
        // decides which folder is listed.
        reqBody.setP_data_id(currentFolder.getGroup_data_id());
        reqBody.setIs_task(currentFolder.getIs_task());
        reqBody.setOrderAsc();
        reqBody.setOrderByName();

        // Because of subscribeOn(io), the doOnNext step runs on an io thread. That lets it make a
        // second blocking request before the results reach the main thread.
        HttpServiceManager.getInstance().getGpsToolServer().getTeamDataList(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> respBody) throws Exception {
                        //此处仅判断如果是主目录且只有一个子目录的情况，默认进入唯一的子目录进行查询
                        if (currentFolder.getGroup_data_id() != 0) {
                            return;
                        }
                        if (!isInit) {
                            return;
                        }
                        // A null or non-200 response skips the descent and leaves isInit set, so
                        // the next root load can still try it.
                        if (respBody == null) {
                            return;
                        }
                        if (respBody.getCode() != 200) {
                            return;
                        }

                        isInit = false;
                        TeamDataBody data = respBody.getData();
                        // Counts every entry at the root. Example: one folder and nothing else
                        // gives size 1, so the view descends into that folder. One folder plus one
                        // point gives 2, and the root is shown as it is.
                        int size = 0;
                        if (data.getPoint() != null) {
                            size += data.getPoint().size();
                        }
                        if (data.getLine() != null) {
                            size += data.getLine().size();
                        }
                        if (data.getArea() != null) {
                            size += data.getArea().size();
                        }
                        if (data.getFolder() != null && data.getFolder().size() > 0) {
                            size += data.getFolder().size();
                            if (size < 2) {
                                final FolderRespBody body = data.getFolder().get(0);
                                // The breadcrumb is a view, so adding to it is posted to the main
                                // thread, while currentFolder is changed right here on the io
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        folderAdapter.add(body);
                                    }
                                });
                                currentFolder = body;
                                // Reuses the same request with only the parent id changed. The
                                // child's data is then put into the original response, so the
                                // subscriber renders the child folder instead of the root.
                                reqBody.setP_data_id(currentFolder.getGroup_data_id());

                                Response<BaseRespBody<TeamDataBody>> execute = HttpServiceManager.getInstance().getGpsToolServer().getTeamDatasSync(reqBody.buildHttpBody()).execute();
                                respBody.setData(execute.body().getData());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                               @Override
                               public void accept(BaseRespBody<TeamDataBody> respBody) throws Exception {
                                   // A null response shows a generic error toast; the dialog is
                                   // still closed by the completion action.
                                   if(respBody == null) {
                                       Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                                       return;
                                   }
                                   if (respBody.getCode() == 200) {
                                       TeamDataBody data = respBody.getData();
                                       if (data != null) {
                                           List<CloudDataEntity> entities = new ArrayList<>();
                                           if (data.getFolder() != null && data.getFolder().size() > 0) {
                                               for (FolderRespBody body : data.getFolder()) {
                                                   entities.add(new CloudDataEntity(body));
                                               }
                                           }

                                           // The new folder rows are handed to adapter.replace. A
                                           // 200 response with no data empties the list through
                                           // clear.
                                           adapter.replace(entities);
                                       } else {
                                           adapter.clear();
                                       }
                                   } else {
                                       // A non-200 code shows the server's message and leaves the
                                       // current rows untouched.
                                       Toast.makeText(getContext(), respBody.getMsg(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // Only an unknown host gets a toast; any other failure just closes the dialog.
                if(t instanceof UnknownHostException) {
                    Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                }
                msgDialog.cancel();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // RxJava calls either the error consumer or this action, never both. The dialog is
                // closed here when the stream completes.
                msgDialog.cancel();
            }
        });
    }

    /**
     * Receives the result of moveToFolder on the main thread, with arg1 holding how many items
     * succeeded.
     */
    public class MainThreadHandler extends Handler {
        public static final int MSG_SUCCESS = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // default falls through to MSG_SUCCESS, so every message is handled as a result
                // count.
                default:
                case MSG_SUCCESS:
                    int count = msg.arg1;
                    // Any count above zero counts as success, partial results included: 2 done out
                    // of 3 shows the success text with 2. RESULT_OK is set so the caller knows the
                    // data changed. A count of 0 shows the failure text and sets no result.
                    if (count > 0) {
                        String string;
                        if (isMove) {
                            string = StringUtils.format(StringUtils.getString(R.string.move_success_count), count);
                        } else {
                            string = StringUtils.format(StringUtils.getString(R.string.copy_success_count), count);
                        }
                        msgDialog.success(string);
                        setResult(RESULT_OK);
                    } else {
                        String string;
                        if (isMove) {
                            string = StringUtils.getString(R.string.move_fail);
                        } else {
                            string = StringUtils.getString(R.string.copy_fail);
                        }
                        msgDialog.fail(string);
                    }

                    break;
            }
        }
    }

    /**
     * Both are created in initView and used by loadData, moveToFolder and the handler.
     */
    private MainThreadHandler handler;
    private ProgressMsgDialog msgDialog;

    /**
     * Runs the save request for each selected entity on an io thread, counts the ones that report
     * success and sends that count to the handler. On both the success path and the error path,
     * the dialog and the screen close about 1500 ms after the result is shown.
     */
    private void moveToFolder(final FolderRespBody destFolder) {

        if (isMove) {
            msgDialog.show("正在移动中...");
        } else {
            msgDialog.show("正在复制中...");
        }
        // observeOn(io) moves the doOnNext work and the consumers below onto an io thread, which
        // keeps the blocking requests off the main thread.
        Observable.just(destFolder)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<FolderRespBody>() {
                    @Override
                    public void accept(FolderRespBody serverFolder) throws Exception {
                        LogUtils.d("wgg", "--size->" + preMoveListEntitys.size());
                        int successCount = 0;
                        // Items are handled one after another. An item that matches none of the
                        // four types, or whose update returns false, is simply not counted.
                        for (CloudDataEntity item : preMoveListEntitys) {
                            boolean updateFlag = false;
                            switch (item.getType()) {
                                case CloudDataEntity.TYPE_FOLDER:
                                    FolderRespBody folder = item.getFolder();
                                    updateFlag = updateFolder(serverFolder, folder);
                                    break;
                                case CloudDataEntity.TYPE_POINT:
                                    PointRespBody point = item.getPoint();
                                    updateFlag = updatePoint(serverFolder, point);
                                    break;
                                case CloudDataEntity.TYPE_LINE:
                                    LineRespBody line = item.getLine();
                                    updateFlag = updateLine(serverFolder, line);
                                    break;
                                case CloudDataEntity.TYPE_AREA:
                                    AreaRespBody area = item.getArea();
                                    updateFlag = updateArea(serverFolder, area);
                                    break;
                            }

                            if (updateFlag) {
                                successCount++;
                            }

                        }

                        // The count goes through the handler because the dialog text has to be set
                        // on the main thread.
                        Message msg = Message.obtain();
                        msg.what = handler.MSG_SUCCESS;
                        msg.arg1 = successCount;
                        handler.sendMessage(msg);

                        // keep the result message visible before closing
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                    }
                })
                .subscribe(new Consumer<FolderRespBody>() {
                               @Override
                               public void accept(FolderRespBody serverFolder) throws Exception {
                                   // Reached after the pause once every item has been processed;
                                   // the screen closes whatever the count was.
                                   msgDialog.cancel();
                                   finish();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An exception that escapes the item loop, such as a runtime
                                // exception during a request, is reported as a count of 0, so the
                                // failure text appears. Closing is posted after 1500 ms to match
                                // the success path.
                                handler.sendMessage(handler.obtainMessage(MainThreadHandler.MSG_SUCCESS, 0, 0));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        msgDialog.cancel();
                                        finish();
                                    }
                                }, 1500);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Returns true without any request when the folder's parentId already equals the destination
     * uuid. Otherwise it sends a folder change request and retries: the attempts leave tryCount at
     * 1, 2 and 3, and a third miss returns false. Only an IOException, an empty body or a non-200
     * code leads to a retry; other exceptions propagate to moveToFolder's error consumer.
     */
    boolean updateFolder(FolderRespBody destFolder, FolderRespBody updateFolder) {
        try {
            // Any exception in this check, such as one from a null parentId, is ignored and the
            // request is sent anyway.
            if (updateFolder.getParentId().equals(destFolder.getUuid())) {
                return true;
            }
        } catch (Exception ex) {
        }

        int tryCount = 0;
        while (true) {
            try {
                SaveTeamFolderReq dataReq = new SaveTeamFolderReq();
                dataReq.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
                dataReq.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
                dataReq.setName(updateFolder.getName());
                dataReq.setUuid(updateFolder.getUuid());
                dataReq.setParentId(destFolder.getUuid());
                dataReq.setIs_default(updateFolder.getIs_default());
                dataReq.setVisible(updateFolder.getVisible());
                dataReq.setTime(updateFolder.getTime());
                dataReq.setGroup_id(String.valueOf(teamid));
                // A move sends is_move 0 and a copy sends 1.
                dataReq.setIs_move(isMove ? 0 : 1);
                dataReq.setId(String.valueOf(updateFolder.getId()));
                // p_id is the id of currentFolder, which at paste time is the same folder as
                // destFolder.
                dataReq.setP_id(String.valueOf(currentFolder.getId()));

                Response<BaseRespBody<Object>> response = HttpServiceManager.getInstance().getGpsToolServer().changeTeamFolderSync(dataReq.buildHttpBody()).execute();
                BaseRespBody<Object> body = response.body();
                if (body != null && body.getCode() == 200) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tryCount++;
            if (tryCount >= 3) {
                break;
            }
        }

        return false;
    }

    /**
     * Same pattern as updateFolder: it compares folder_id with the destination uuid, then sends a
     * point change request with up to three attempts.
     */
    boolean updatePoint(FolderRespBody destFolder, PointRespBody updatePoint) {
        try {
            if (updatePoint.getFolder_id().equals(destFolder.getUuid())) {
                return true;
            }
        } catch (Exception ex) {
        }

        int tryCount = 0;
        while (true) {
            try {
                SaveTeamPointReq dataReq = new SaveTeamPointReq();
                dataReq.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
                dataReq.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
                dataReq.setName(updatePoint.getName());
                dataReq.setFolder_id(destFolder.getUuid());
                dataReq.setVisible(updatePoint.getVisible());
                dataReq.setTime(updatePoint.getTime());
                dataReq.setUuid(updatePoint.getUuid());
                dataReq.setDesc(updatePoint.getDesc());
                dataReq.setDesc2(updatePoint.getDesc2());
                dataReq.setDesc3(updatePoint.getDesc3());
                dataReq.setGroup_id(String.valueOf(teamid));
                // An accuracy that is missing or can't be parsed is sent as 0.
                float accuracy = 0;
                try {
                    accuracy = Float.parseFloat(updatePoint.getAccuracy());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setAccuracy(accuracy);

                dataReq.setSateliteCount(updatePoint.getSateliteCount());
                dataReq.setVisible(updatePoint.getVisible());
                dataReq.setTime(updatePoint.getTime());

                // All three coordinates are parsed inside one try, so the first failure leaves
                // that value and the ones after it at 0. Example: lat "30.5" with lon null sends
                // lat 30.5, lon 0 and alt 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    lat = Double.parseDouble(updatePoint.getLat());
                    lon = Double.parseDouble(updatePoint.getLon());
                    alt = Double.parseDouble(updatePoint.getAlt());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setLat(lat);
                dataReq.setLon(lon);
                dataReq.setAlt(alt);

                dataReq.setMarkerStyle(updatePoint.getMarkerStyle());
                dataReq.setIs_move(isMove ? 0 : 1);
                dataReq.setId(updatePoint.getId());
                dataReq.setP_id(String.valueOf(currentFolder.getId()));

                Response<BaseRespBody<Object>> result = HttpServiceManager.getInstance().getGpsToolServer().changeTeamPointSync(dataReq.buildHttpBody()).execute();
                BaseRespBody<Object> body = result.body();
                if (body != null && body.getCode() == 200) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tryCount++;
            if (tryCount >= 3) {
                break;
            }
        }

        return false;
    }

    /**
     * Same skip check and three-attempt loop as updatePoint, for a line.
     */
    boolean updateLine(final FolderRespBody destFolder, final LineRespBody updateLine) {
        try {
            if (updateLine.getFolder_id().equals(destFolder.getUuid())) {
                return true;
            }
        } catch (Exception ex) {
        }

        int tryCount = 0;
        while (true) {
            try {
                SaveTeamLineReq dataReq = new SaveTeamLineReq();
                dataReq.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
                dataReq.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
                dataReq.setName(updateLine.getName());
                dataReq.setUuid(updateLine.getUuid());
                dataReq.setFolder_id(destFolder.getUuid());
                dataReq.setVisible(updateLine.getVisible());
                dataReq.setGroup_id(String.valueOf(teamid));
                dataReq.setIs_move(isMove ? 0 : 1);

                dataReq.setStart_time(updateLine.getStart_time());
                dataReq.setType(updateLine.getType());
                dataReq.setEnd_time(updateLine.getEnd_time());
                // The distance string becomes a float, or 0 when it is missing or malformed.
                float area = 0;
                try {
                    area = Float.parseFloat(updateLine.getDistance());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setDistance(area);
                dataReq.setLine_color(updateLine.getLine_color());
                // The width must parse as an integer: "3" sends 3, while "3.5" or null sends 0.
                int width = 0;
                try {
                    width = Integer.parseInt(updateLine.getLine_width());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setLine_width(width);
                dataReq.setExt(updateLine.getExt());
                dataReq.setDesc(updateLine.getDesc());
                dataReq.setImgs(updateLine.getExt());
                dataReq.setId(updateLine.getId());
                dataReq.setP_id(String.valueOf(currentFolder.getId()));

                Response<BaseRespBody<Object>> result = HttpServiceManager.getInstance().getGpsToolServer().changeTeamLineSync(dataReq.buildHttpBody()).execute();
                BaseRespBody<Object> body = result.body();
                if (body != null && body.getCode() == 200) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tryCount++;
            if (tryCount >= 3) {
                break;
            }
        }

        return false;
    }

    /**
     * Same skip check and three-attempt loop, for an area. is_move is set near the end with the
     * same 0 for a move and 1 for a copy.
     */
    boolean updateArea(final FolderRespBody destFolder, final AreaRespBody updateArea) {
        try {
            if (updateArea.getFolder_id().equals(destFolder.getUuid())) {
                return true;
            }
        } catch (Exception ex) {
        }

        int tryCount = 0;
        while (true) {
            try {
                SaveTeamAreaReq dataReq = new SaveTeamAreaReq();
                dataReq.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
                dataReq.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
                dataReq.setUuid(updateArea.getUuid());
                dataReq.setName(updateArea.getName());
                dataReq.setFolder_id(destFolder.getUuid());
                dataReq.setVisible(updateArea.getVisible());
                dataReq.setGroup_id(String.valueOf(teamid));


                dataReq.setStart_time(updateArea.getStart_time());
                dataReq.setEnd_time(updateArea.getEnd_time());
                // Area size and stroke width fall back to 0 when they are missing or can't be
                // parsed, as in updateLine.
                float area = 0;
                try {
                    area = Float.parseFloat(updateArea.getArea());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setArea(area);
                dataReq.setStroke_color(updateArea.getStroke_color());
                int width = 0;
                try {
                    width = Integer.parseInt(updateArea.getStroke_width());
                } catch (NumberFormatException ex) {
                } catch (NullPointerException ex) {
                }
                dataReq.setStroke_width(width);
                dataReq.setExt(updateArea.getExt());
                dataReq.setDesc(updateArea.getDesc());
                dataReq.setFill_color(updateArea.getFill_color());
                dataReq.setExt(updateArea.getExt());
                dataReq.setDesc(updateArea.getDesc());
                dataReq.setImgs(updateArea.getExt());

                dataReq.setIs_move(isMove ? 0 : 1);
                dataReq.setId(updateArea.getId());
                dataReq.setP_id(String.valueOf(currentFolder.getId()));

                // A response without a body counts as a miss and is retried just like a network
                // failure.
                Response<BaseRespBody<Object>> result = HttpServiceManager.getInstance().getGpsToolServer().changeTeamAreaSync(dataReq.buildHttpBody()).execute();
                BaseRespBody<Object> body = result.body();
                if (body != null && body.getCode() == 200) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tryCount++;
            if (tryCount >= 3) {
                break;
            }
        }

        return false;
    }

}
