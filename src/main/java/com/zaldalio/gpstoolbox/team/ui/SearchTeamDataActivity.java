/*
 * Activity that searches the current team's cloud data by name and lets the user act on the
 * selected results. A key from the search button or the keyboard's search action is sent with the
 * user's token, the user id and the current team id. The reply's folders, points, lines and areas
 * become CloudDataEntity rows in TeamDataAdapter. Tapping a point, line or area opens its detail
 * screen, and selecting rows shows a menu for select-all, copy, move, delete and preview. Copy,
 * move and preview store the selection in LargeServerDataSelectHelper before leaving, and each
 * delete is followed by a repeat of the search.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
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
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapActivity;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapter;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.SearchTeamDataReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * ButterKnife fills the view fields below once onCreate calls bind, so none of them can be used
 * before that.
 */
public class SearchTeamDataActivity extends BaseActivity {


    /**
     * Value of the "type" intent extra that marks entry from a map screen: startMap then returns
     * RESULT_OK to the caller instead of opening a map. Any other value, including the default 0,
     * opens TeamCommonMapActivity.
     */
    public static final int ENTER_TYPE_BY_MAP = 1;

    /**
     * Only lookOneData reads this field, and it needs the field to be non-null.
     */
    private CloudDataEntity curData;//当前正在处理的数据
    @BindView(R.id.status_bar)
    ConstraintLayout statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.etKey)
    EditText etKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.txtMsg)
    TextView txtMsg;
    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    @BindView(R.id.listHis)
    ListView listHis;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_copy)
    TextView tvEditCopy;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_review)
    TextView tvEditReview;

    @BindView(R.id.rlayoutButtom)
    RelativeLayout rlayoutButtom;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Holds the number of selected rows and is updated in onSelectChanged.
     */
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    /**
     * Visible only while at least one row is selected.
     */
    @BindView(R.id.ll_top_menus)
    LinearLayout llTopMenus;
    @BindView(R.id.iv_done)
    ImageView ivDone;



    /**
     * One dialog is shared by search and delete. Each path shows it before its request and closes
     * it in every result branch.
     */
    private ProgressMsgDialog msgDialog;
    private TeamDataAdapter adapter;
    /**
     * Set from the "type" extra in initView and compared with ENTER_TYPE_BY_MAP in startMap.
     */
    private int type;//进入该界面的入口类型
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_team_data);
        // Binding needs the inflated layout, so it follows setContentView. initView uses the bound
        // views, so it runs last.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);

        initView();
    }

    @OnClick({R.id.iv_back, R.id.iv_done, R.id.tv_edit_select_all, R.id.tv_edit_copy,
            R.id.tv_edit_move, R.id.tv_edit_delete, R.id.tv_edit_review, R.id.tv_search})
    public void onClick(View v){
        // Handles every view listed in @OnClick. Review and delete act on the adapter's current
        // selection.
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_done:
                //完成
                adapter.unselectAll();
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAll();
                break;
            case R.id.tv_edit_copy:
                // Passing false selects copy. Both copy and move open MoveTeamDataActivity.
                moveOrCopy(false);

                break;
            case R.id.tv_edit_move:
                moveOrCopy(true);
                break;

            case R.id.tv_edit_review:
                previewData(adapter.getSelectedEntiry());
                break;
            case R.id.tv_edit_delete:
                deleteData(adapter.getSelectedEntiry());
                break;
            case R.id.tv_search:
                String key = etKey.getText().toString();
                // An empty key sends no request and leaves the current results on screen.
                if (!TextUtils.isEmpty(key)) {
                    search(key);
                }
                break;

        }
    }

    private void initView(){
        // A missing extra defaults to 0, which does not match ENTER_TYPE_BY_MAP.
        type = getIntent().getIntExtra("type",0);
        msgDialog = new ProgressMsgDialog(SearchTeamDataActivity.this);

        adapter = new TeamDataAdapter(this);
        rvDatas.setItemAnimator(new DefaultItemAnimator());
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvDatas.setHasFixedSize(true);
        // Draws a 1 dp gray divider between rows. dip2px converts that width to pixels for the
        // screen's density.
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.text_gray_aaa));
        decoration.setLineWidth(DensityUtil.dip2px(getContext(), 1.0F));
        rvDatas.addItemDecoration(decoration);
        rvDatas.setAdapter(adapter);

        // The adapter reports taps and selection changes back to this screen through this
        // listener.
        adapter.setOnItemClickListener(new TeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                // Folders and any other value do nothing on click. The point screen gets type 2,
                // while the area and line screens get type 1.
                int type = entity.getType();
                switch (type) {

                    case CloudDataEntity.TYPE_AREA:
                        AreaRespBody area = entity.getArea();
                        Intent area_intent = new Intent(getActivity(), AreaInfoActivity.class);
                        area_intent.putExtra("type", 1);
                        area_intent.putExtra("group_data_id", area.getGroup_data_id());
                        startActivity(area_intent);
                        break;
                    case CloudDataEntity.TYPE_LINE:
                        LineRespBody line = entity.getLine();
                        Intent line_intent = new Intent(getActivity(), TraceInfoActivity.class);
                        line_intent.putExtra("type", 1);
                        line_intent.putExtra("group_data_id",line.getGroup_data_id());
                        startActivity(line_intent);
                        break;
                    case CloudDataEntity.TYPE_POINT:
                        PointRespBody point = entity.getPoint();
                        Intent point_intent = new Intent(getActivity(), PointInfoActivity.class);
                        point_intent.putExtra("type", 2);
                        point_intent.putExtra("group_data_id",point.getGroup_data_id());
                        startActivity(point_intent);
                        break;
                }
            }

            @Override
            public void onLongClickItem(CloudDataEntity entity) {

            }

            @Override
            public void onSelectChanged() {
                // Shows the action menu only while the selection is non-empty and writes the count
                // as text. For example, three selected rows give "3".
                if (adapter.getSelectedEntiry().size() > 0) {
                    llTopMenus.setVisibility(View.VISIBLE);
                } else {
                    llTopMenus.setVisibility(View.GONE);
                }
                tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
            }
        });


        //监听软键盘的搜索键
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for the search action even when the key is empty, which consumes
                // the event. Other actions return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etKey.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        search(key);
                    }
                    return true;
                }
                return false;
            }
        });

        // Each action label gets an icon of size 16 placed to the left of its text.
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_all, 16, tvEditSelectAll);
        ImageUtil.setDrawableToLeft(R.drawable.ic_team_data_copy, 16, tvEditCopy);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_move, 16, tvEditMove);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_delete, 16, tvEditDelete);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_preview, 16, tvEditReview);

        //如果是只读权限， 则隐藏部分操作
        if (TeamManager.getInstance(getContext()).getCurTeam().getGrade() == 3) {
            tvEditCopy.setVisibility(View.GONE);
            tvEditMove.setVisibility(View.GONE);
            tvEditDelete.setVisibility(View.GONE);
        }
    }



    /**
     * Replaces the helper's stored data with the given selection and then calls startMap. A null
     * or empty set does nothing.
     */
    private void previewData(Set<CloudDataEntity> entities){
        if (entities == null) return;
        if (entities.size() > 0) {
            // The list is a copy, so later changes to the adapter's selection set do not change
            // what is stored.
            ArrayList<CloudDataEntity> datas = new ArrayList<>(entities);
            // Clearing first keeps rows from an earlier hand-off out of this one.
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
            LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(datas);
            startMap();
        }
    }

    /**
     * Requests team data whose name matches the key and replaces the list with the result. The
     * request runs on the IO scheduler, and the reply is handled on the main thread.
     */
    private void search(String key) {
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(etKey);
        msgDialog.show(getString(R.string.dialog_requesting));

        int userId = UserManager.getInstance(getContext()).getUserId();

        SearchTeamDataReq req = new SearchTeamDataReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(userId);
        // Limits the search to the team currently selected in TeamManager.
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setFindName(key);
        HttpServiceManager.getInstance().getGpsToolServer()
                .searchTeamDatas(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> body) throws Exception {
                        // The dialog is closed before any branch runs, so it never stays open
                        // after a reply.
                        msgDialog.cancel();
                        if (body == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and keeps the old rows.
                        if (body.getCode() == 200) {
                            // Old rows are cleared before rebuilding, so a 200 reply with no data
                            // leaves the list empty.
                            adapter.clear();
                            TeamDataBody dataBody = body.getData();
                            if (dataBody != null) {
                                // Builds one list in a fixed order: folders, then points, lines
                                // and areas, skipping null or empty groups. For example, 1 folder
                                // and 2 points give 3 rows with the folder first.
                                List<CloudDataEntity> datas = new ArrayList<>();
                                if (dataBody.getFolder() != null && dataBody.getFolder().size() > 0) {
                                    for (FolderRespBody folder : dataBody.getFolder()) {
                                        datas.add(new CloudDataEntity(folder));
                                    }
                                }
                                if (dataBody.getPoint() != null && dataBody.getPoint().size() > 0) {
                                    for (PointRespBody point : dataBody.getPoint()) {
                                        datas.add(new CloudDataEntity(point));
                                    }
                                }
                                if (dataBody.getLine() != null && dataBody.getLine().size() > 0) {
                                    for (LineRespBody line : dataBody.getLine()) {
                                        datas.add(new CloudDataEntity(line));
                                    }
                                }
                                if (dataBody.getArea() != null && dataBody.getArea().size() > 0) {
                                    for (AreaRespBody area : dataBody.getArea()) {
                                        datas.add(new CloudDataEntity(area));
                                    }
                                }

                                LogUtils.d("xxx", "--size->" + datas.size());
                                adapter.replace(datas);
                                // txtMsg appears only when the search produced no rows.
                                if (datas.size() > 0) {
                                    txtMsg.setVisibility(View.GONE);
                                } else {
                                    txtMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                txtMsg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(getContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a failed host lookup gets the network-error toast. Other errors
                        // just close the dialog.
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
     * Stores the selection in LargeServerDataSelectHelper and opens MoveTeamDataActivity with
     * request code 101. is_move true moves the data and false copies it.
     */
    private void moveOrCopy(boolean is_move){
        Set<CloudDataEntity> entities = adapter.getSelectedEntiry();

        ArrayList<String> folderUUids = new ArrayList<>();
        ArrayList<CloudDataEntity> datas = new ArrayList<>();
        for (CloudDataEntity entity : entities) {
            // Folders are also listed in datas. Their uuids go into a separate list as
            // well.
            if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                folderUUids.add(entity.getFolder().getUuid());
            }
            datas.add(entity);
        }
        // Clearing and then putting replaces any earlier hand-off. The folder uuids are stored
        // next to the full entity list.
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(datas);
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUids);
        Intent intent = new Intent(getContext(), MoveTeamDataActivity.class);
        intent.putExtra("userid", 0);//表示传递的数据来自于团队数据
        intent.putExtra("IS_MOVE_DATA", is_move);
        startActivityForResult(intent, 101);
    }


    /**
     * 删除数据， 可以是多个数据， 文件夹 采样点 路线 区域
     */
    private void deleteData(final Set<CloudDataEntity> entities) {
        // A null or empty selection returns before any dialog or request.
        if (entities == null || entities.size() == 0) {
            return;
        }

        msgDialog.show(getString(R.string.dialog_delete));

        // Observable.just emits the set once and then completes. So the doOnNext loop runs once on
        // the IO thread, and the completion handler runs after the count unless an error came
        // first.
        Observable.just(entities)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Set<CloudDataEntity>>() {
                    @Override
                    public void accept(Set<CloudDataEntity> entities) throws Exception {
                        // Read once and reused for every request in the loop.
                        final int userId = UserManager.getInstance(getContext()).getUserId();
                        final String userToken = UserManager.getInstance(getContext()).getUserToken();


                        // Sends one synchronous delete per entity, in the set's iteration order.
                        for (CloudDataEntity entity : entities) {
                            DeleteDataReq req = new DeleteDataReq();
                            req.setToken(userToken);
                            req.setUser_id(userId);
                            req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
                            switch (entity.getType()) {
                                case CloudDataEntity.TYPE_FOLDER:
                                    // A default folder (is_default 1) gets no group_data_id,
                                    // though its request is still sent.
                                    if (entity.getFolder().getIs_default() != 1) {
                                        req.setGroup_data_id(entity.getFolder().getGroup_data_id());
                                    }
                                    break;
                                case CloudDataEntity.TYPE_POINT:
                                    req.setGroup_data_id(entity.getPoint().getGroup_data_id());
                                    break;
                                case CloudDataEntity.TYPE_LINE:
                                    req.setGroup_data_id(entity.getLine().getGroup_data_id());
                                    break;
                                case CloudDataEntity.TYPE_AREA:
                                    req.setGroup_data_id(entity.getArea().getGroup_data_id());
                                    break;
                            }

                            // execute() blocks, which is why this loop runs on the IO scheduler.
                            // Any exception here, from the network or from a missing body, ends
                            // the loop, skips the remaining items and goes to the error handler
                            // instead of the count below.
                            BaseRespBody result = (BaseRespBody) HttpServiceManager.getInstance().getGpsToolServer().deleteTeamDataSync(req.buildHttpBody()).execute().body();
                            if (result.getCode() == 200) {
                                entity.setType(-1);//设置一下状态， 用于判断是否删除成功

                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<CloudDataEntity>>() {
                    @Override
                    public void accept(Set<CloudDataEntity> entities) throws Exception {
                        // Counts the entities marked -1. For example, 5 selected with 3 deleted
                        // gives succCount 3, so the last branch reports 5 in total, 3 succeeded
                        // and 2 failed through success().
                        int succCount = 0;
                        for (CloudDataEntity entity : entities) {
                            if (entity.getType() < 0) {
                                succCount++;
                            }
                        }

                        if (succCount == entities.size()) {
                            msgDialog.success(getString(R.string.dialog_delete_success));
                        } else if (succCount == 0) {
                            msgDialog.fail(getString(R.string.dialog_delete_fail));
                        } else {
                            String msg = String.format("共%d个数据， 成功:%d " +
                                    " 失败:%d ", entities.size(), succCount, entities.size() - succCount);
                            msgDialog.success(msg);
                        }
                        // Closes the dialog after 1.5 seconds so the outcome stays readable.
                        msgDialog.cancel(1500L);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception reports a full failure, even if some items were deleted
                        // before it. No new search follows, because RxJava does not signal
                        // completion after an error.
                        msgDialog.fail(getString(R.string.dialog_delete_fail));
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //删除完成后重新查询下界面数据
                        String key = etKey.getText().toString();
                        // Running the last key again refreshes the list so deleted rows disappear.
                        // With an empty key the list is left as it is.
                        if (!TextUtils.isEmpty(key))
                            search(key);
                    }
                });
    }

    /**
     * Called only from previewData, so the selection is already stored in the helper. Map entry
     * returns RESULT_OK and closes this screen; any other entry opens the team map.
     */
    private void startMap(){
        if (ENTER_TYPE_BY_MAP == type) {
            setResult(RESULT_OK);
            finish();
        } else {

            //清除一下数据缓存
            TeamDatabase.getInstance(getContext()).clearTeamDataCache(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));

            // Takes the adapter's current selection again and replaces the helper's contents with
            // it before opening the map with true.
            ArrayList<CloudDataEntity> datas = new ArrayList<>(adapter.getSelectedEntiry());
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
            LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(datas);
            TeamCommonMapActivity.start(getContext(),true);
        }
    }

    /**
     * Opens the detail screen for curData with the same screens and extras as an item tap: type 1
     * for areas and lines, and type 2 for points. curData must be non-null, and folders open
     * nothing.
     */
    private void lookOneData(){
        switch (curData.getType()) {

            case CloudDataEntity.TYPE_AREA:
                AreaRespBody area = curData.getArea();
                Intent area_intent = new Intent(getActivity(), AreaInfoActivity.class);
                area_intent.putExtra("type", 1);
                area_intent.putExtra("group_data_id", area.getGroup_data_id());
                startActivity(area_intent);
                break;
            case CloudDataEntity.TYPE_LINE:
                LineRespBody line = curData.getLine();
                Intent line_intent = new Intent(getActivity(), TraceInfoActivity.class);
                line_intent.putExtra("type", 1);
                line_intent.putExtra("group_data_id",line.getGroup_data_id());
                startActivity(line_intent);
                break;
            case CloudDataEntity.TYPE_POINT:
                PointRespBody point = curData.getPoint();
                Intent point_intent = new Intent(getActivity(), PointInfoActivity.class);
                point_intent.putExtra("type", 2);
                point_intent.putExtra("group_data_id",point.getGroup_data_id());
                startActivity(point_intent);
                break;
        }
    }
}
