/*
 * Shows locally stored municipal points of type 1 in a selectable list, lets the user delete or
 * upload the selected ones, and returns selected ids to the calling activity on back. onInitView
 * reads the launching intent's "type" extra, sets up the title bar, then builds the RecyclerView
 * and loads the data. initData reads points from MunicipalDatabase on an IO thread and gives the
 * built nodes to the adapter on the main thread. Row checkboxes and the select-all and cancel
 * buttons change each node's select flag, and selectCount rebuilds the shared list field from
 * those flags, which delete, upload and onBackPressed all read.
 */
package com.zaldalio.gpstoolbox.municipal.data;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.municipal.MunicipalUploadManager;
import com.zaldalio.gpstoolbox.municipal.model.MunicipalNode;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MunicipalDataListFragment extends PageFragment<Object, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.btnDone)
    ImageView btnDone;
    @BindView(R.id.tv_select_size)
    TextView tvSelectSize;
    @BindView(R.id.btnSelAll)
    TextView btnSelAll;
    @BindView(R.id.btnSelBefore)
    TextView btnSelBefore;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Holds the rows on screen; it is created in initRecycleView, so it must exist before initData
     * or selectCount run.
     */
    private BusinessBaseAdapter<MunicipalNode, MunicipalItemViewHolder> adapter;
    /**
     * Currently selected nodes, rebuilt from scratch by selectCount and emptied by initData;
     * delete, upload and onBackPressed act on this list rather than on the adapter's rows.
     */
    private List<MunicipalNode> list = new ArrayList<>();
    private ProgressMsgDialog msgDialog;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Mode read from the launching intent: 0 enables upload and the delete action bar, 1 hides
     * both, and other values leave the title unset.
     */
    private int type;
    /**
     * When true, onBackPressed sets RESULT_OK with the selected ids; it starts true only in mode 1
     * and becomes true after any delete.
     */
    private boolean isResult;
    @BindView(R.id.tv_export)
    TextView tvExport;

    /**
     * Request code for the edit page opened by a row click; onActivityResult reloads the list when
     * that page returns RESULT_OK.
     */
    private final int KEY_REQUEST_EIDT = 100;

    @Override
    public void onInitView() {
        // Hidden here, so the before-selection button is not offered in either mode.
        btnSelBefore.setVisibility(View.GONE);
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        // A missing extra yields 0, the default upload mode.
        type = getLifecycleActivity().getIntent().getIntExtra("type", 0);
        if (type == 0) {
            isResult = false;
            titleView.setTitleText(StringUtils.getString(R.string.datas_title));
            titleView.setRightText(StringUtils.getString(R.string.upload));
            titleView.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upload();
                }
            });
        } else if (1 == type) {
            isResult = true;
            titleView.setTitleText(StringUtils.getString(R.string.overlay));
            titleView.setRightText("");
        }
        // Each button gets a left icon at size 16; the before-selection button reuses the
        // select-all icon.
        Drawable drawable1 = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_all, 16);
        btnSelAll.setCompoundDrawables(drawable1, null, null, null);
        Drawable drawable2 = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_all, 16);
        btnSelBefore.setCompoundDrawables(drawable2, null, null, null);
        Drawable drawable3 = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_delete, 16);
        btnDelete.setCompoundDrawables(drawable3, null, null, null);
        Drawable drawable4 = ImageUtil.getDrawable(getContext(), R.drawable.ic_select_cancel, 16);
        btnCancel.setCompoundDrawables(drawable4, null, null, null);
        Drawable drawable5 = ImageUtil.getDrawable(getContext(), R.drawable.ic_export_menu, 16);
        tvExport.setCompoundDrawables(drawable5, null, null, null);
        // The adapter must be created before initData fills it.
        initRecycleView();
        initData();
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, so that the listener
        // below sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press calls onBackPressed once;
                // returning true stops the default back handling, which would finish without
                // setting a result.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Dispatches the bound button clicks by view id; btnCancel and btnDone share the
     * clear-selection branch, and ids without a case, such as the export and before-selection
     * buttons, do nothing here.
     */
    @OnClick({R.id.btnSelAll, R.id.btnSelBefore, R.id.btnDelete, R.id.btnDone, R.id.btnCancel, R.id.tv_back, R.id.tv_export})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSelAll:
                // Marks every loaded node as selected, redraws all rows so the checkboxes update,
                // then recounts to refresh the counter and the action bar.
                for (MunicipalNode node : adapter.getListData())
                    node.setSelect(true);
                adapter.notifyDataSetChanged();
                selectCount();
                break;
            case R.id.btnCancel:
            case R.id.btnDone:
                for (MunicipalNode node : adapter.getListData())
                    node.setSelect(false);
                adapter.notifyDataSetChanged();
                selectCount();
                break;
            case R.id.btnDelete:
                // Deletion runs only after the user confirms in the operation dialog.
                mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_select_data), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete();
                    }
                });
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds the adapter whose view holders report back to this fragment through a ResultListener.
     */
    private BusinessBaseAdapter<MunicipalNode, MunicipalItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<MunicipalNode, MunicipalItemViewHolder>() {
            @Override
            public MunicipalItemViewHolder onCreateContentViewHolder() {
                return new MunicipalItemViewHolder(this, new ResultListener<MunicipalNode>() {
                    @Override
                    public void onCallback(int action, MunicipalNode data) {
                        // The holder sends -1 for a checkbox toggle, so only the count is
                        // refreshed; a row click sends the row position, which opens the edit page
                        // for that point with KEY_REQUEST_EIDT.
                        if (-1 == action)
                            selectCount();
                        else {
                            CommonActivity.startPageByMunicipalAdd(getLifecycleActivity(), data.getPointId(), KEY_REQUEST_EIDT);
                        }
                    }
                });
            }
        };
    }

    private void initRecycleView() {
        rvData.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        rvData.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        // Light grey divider, 1 dp converted to pixels, between rows.
        colorItemDecoration.setColor(Color.parseColor("#EEEEEE"));
        colorItemDecoration.setLineWidth(DensityUtil.dip2px(getContext(), 1));
        rvData.addItemDecoration(colorItemDecoration);
        adapter = getListAdapter();
        rvData.setAdapter(adapter);
    }

    /**
     * Recomputes the selection from the adapter's node flags. For example, 3 checked of 10 rows
     * gives a list size of 3, counter text 3 and a visible action bar in mode 0; with none
     * checked, or in mode 1, the bar is hidden.
     */
    private void selectCount() {
        list.clear();
        for (MunicipalNode node : adapter.getListData()) {
            if (node.isSelect()) {
                list.add(node);
            }
        }
        tvSelectSize.setText(String.valueOf(list.size()));
        if (type == 0 && list.size() > 0)
            llAction.setVisibility(View.VISIBLE);
        else
            llAction.setVisibility(View.GONE);
    }

    /**
     * Reloads the rows asynchronously; the adapter and the selection are cleared first, so old
     * rows and selections disappear at once, before the IO work finishes.
     */
    private void initData() {
        adapter.clearData();
        list.clear();
        // Filled on the IO thread and read on the main thread only after the doOnNext step has
        // completed for the single emitted item.
        List<MunicipalNode> dataList = new ArrayList<>();
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // Only points of type 1 whose entity record exists become rows; a point
                        // without an entity is skipped.
                        List<TPoint> pointList = MunicipalDatabase.getInstance().pointDao().selectAllVisible();
                        if (pointList != null && pointList.size() > 0) {
                            for (TPoint point : pointList) {
                                if (point.getType() == 1) {
                                    MunicipalNode node = new MunicipalNode(point);
                                    Object entityObj = MunicipalDatabase.getInstance().getPointEntity(point);
                                    if (entityObj == null) continue;
                                    // Node type is 0 for visible points and 2 otherwise.
                                    node.setType(point.isVisible() ? 0 : 2);
                                    node.setValue(entityObj);
                                    dataList.add(node);
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context pointList) throws Exception {
                        // Runs on the main thread and replaces the adapter contents with the
                        // freshly built list.
                        adapter.setListData(dataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Load errors are only printed; the list then stays empty after the
                        // earlier clearData.
                        e.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Deletes each selected point by id, then reloads, which also clears the selection; isResult
     * is set so that going back reports RESULT_OK to the caller.
     */
    private void delete() {
        isResult = true;
        for (MunicipalNode node : list) {
            MunicipalDatabase.getInstance().deletePoint(node.getPointId());
        }
        initData();
        // Hides the action bar at once, since the reload leaves nothing selected.
        llAction.setVisibility(View.GONE);
    }

    /**
     * 上传数据
     */
    private void upload() {
        // Does nothing when nothing is selected.
        if (list.size() > 0) {
            ArrayList<Long> ids = new ArrayList<>();
            for (MunicipalNode node : list)
                ids.add(node.getPointId());
            MunicipalUploadManager.getInstance(getContext()).upload(ids, new MunicipalUploadManager.OnUploadListener() {
                // Counters kept across callbacks: progress counts successes, failed counts
                // failures, and total comes from onStart.
                int progress = 0;
                int failed = 0;
                int total = 0;
                String failMsg;
                @Override
                public void onPreInit() {
                }

                @Override
                public void onStart(int size) {
                    total = size;
                    msgDialog.show("开始上传...");
                }

                @Override
                public void onProgress() {
                    progress++;
                    // The percentage counts both outcomes; for example, a total of 4 with 1
                    // success and 1 failure shows 50.00%.
                    String ratio = String.format("正在上传... \n %.2f%s", 100f * (progress + failed) / total, "%");
                    LogUtils.i("wgg", "-->" + ratio);
                    msgDialog.show(ratio);
                }

                @Override
                public void onProgressFailed(String msg) {
                    // Only the latest failure message is kept, and it is appended to the final
                    // summary.
                    failMsg = msg;
                    failed++;
                    String ratio = String.format("正在上传... \n %.2f%s", 100f * (progress + failed) / total, "%");
                    LogUtils.i("wgg", "-->" + ratio);
                    msgDialog.show(ratio);
                }

                @Override
                public void onError(String msg) {
                    Log.e("wgg", msg);
                    msgDialog.fail(msg);
                    // Closes the progress dialog after 3000 ms so the error stays readable.
                    msgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    // If any item failed, a summary dialog lists the total, successes and failures
                    // (for example 5 in total, 3 succeeded, 2 failed); otherwise a success message
                    // closes itself after 3000 ms.
                    if (failed > 0) {
                        msgDialog.cancel();
                        String msg = String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed);
                        if(!TextUtils.isEmpty(failMsg)){
                            msg += "(" + failMsg + ")";
                        }
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle("上传结束")
                                .setMessage(msg)
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                }).show();
                    } else {
                        msgDialog.success("上传成功! ");
                        msgDialog.cancel(3000);
                    }
                    llAction.setVisibility(View.GONE);
                    // Reloads the rows and clears the selection whatever the outcome.
                    initData();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_municipal_data_list;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resource) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // No view model is used; this page loads its own data in initData.
        return null;
    }

    @Override
    public boolean onHandleTitleLeftViewClick() {
        return true;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * Returns the selected point ids as an int list under "ids" when isResult is set, casting each
     * long id to int, and finishes the activity in every case.
     */
    public void onBackPressed() {
        if (isResult) {
            Intent intent = new Intent();
            ArrayList<Integer> ids = new ArrayList<>();
            for (MunicipalNode node : list)
                ids.add((int) node.getPointId());
            intent.putIntegerArrayListExtra("ids", ids);
            getLifecycleActivity().setResult(getLifecycleActivity().RESULT_OK, intent);
        }
        getLifecycleActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit page triggers a reload; other result codes keep the current
        // rows.
        if (requestCode == KEY_REQUEST_EIDT) {
            if (resultCode == getLifecycleActivity().RESULT_OK) {
                initData();
            }
        }
    }
}
