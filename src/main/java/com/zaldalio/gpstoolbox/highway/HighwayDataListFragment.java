/*
 * Shows the lines stored with type 2 in LineDatabase as an expandable list. Each group is a line,
 * and its points are loaded the first time it is expanded. Selected lines can be exported, hidden,
 * or returned to the calling activity as an "ids" list. The adapter reports both selection changes
 * and expand toggles through one listener, and the fragment updates the top menu bar and count
 * from it. Importing opens a file browser for kml files, and the chosen path returns through
 * onActivityResult. After imports, deletes and returning from detail screens, initList reloads
 * everything.
 */
package com.zaldalio.gpstoolbox.highway;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.highway.adapter.HighwayDataAdapter;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.ExportFileActivity;
import com.zaldalio.gpstoolbox.newest.ImportDataNewHelper;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class HighwayDataListFragment extends PageFragment<Object, Object, Object> {

    /**
     * Request codes tell onActivityResult which of the three started activities is reporting back.
     */
    private final int REQUEST_CODE_VIEW_LINE = 1002;
    private final int REQUEST_CODE_VIEW_LINE_POINT = 1003;

    private final int REQUEST_CODE_IMPORT = 1004;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_done)
    ImageView tvDone;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_top_menus)
    LinearLayout llTopMenus;
    @BindView(R.id.elv_data)
    ExpandableListView elvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds the lines and the set of selected ids. It is created in initListView, and initList
     * depends on it already existing.
     */
    private HighwayDataAdapter mListAdapter;


    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // No view model is used, so LineDatabase is queried synchronously inside lifecycle and UI
        // callbacks.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_highway_data_list;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Runs first so the adapter exists and the first list load happens while the view is set
        // up.
        initListView();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getLifecycleActivity(), FileBrowser.class);
                // The browser starts in the GPSToolBox folder of external storage and is limited
                // to kml; its result arrives under REQUEST_CODE_IMPORT.
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox");
                intent.putExtra("ext", "kml");
                getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_IMPORT);
            }
        });

        // Each menu icon is loaded through ImageUtil with 16 and placed to the left of its label.
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_all, 16);
        tvSelectAll.setCompoundDrawables(drawable, null, null, null);
        drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_delete, 16);
        tvDelete.setCompoundDrawables(drawable, null, null, null);
        drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_team_data_preview, 16);
        tvLook.setCompoundDrawables(drawable, null, null, null);
        drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_export, 16);
        tvExport.setCompoundDrawables(drawable, null, null, null);
    }

    private void initListView() {
        mListAdapter = new HighwayDataAdapter(getContext());
        elvData.setAdapter(mListAdapter);

        //取消分组点击
        elvData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a group never expands it;
                // expansion only happens through the adapter's expand callback below.
                return true;
            }
        });

        //设置子列表item监听
        elvData.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Children exist only after their group was expanded, and expanding loads the
                // points first, so childPosition indexes the list filled in the expand callback.
                LinePoint linePoint = ((Line) mListAdapter.getGroup(groupPosition)).getPoints().get(childPosition);
                Intent intent = new Intent();
                intent.putExtra("id", (int) linePoint.getId());
                // Type 1 is passed to PointInfoActivity as-is; coming back reloads the whole list
                // under REQUEST_CODE_VIEW_LINE_POINT.
                intent.putExtra("type", 1);
                intent.setClass(getLifecycleActivity(), PointInfoActivity.class);
                getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_VIEW_LINE_POINT);
                return false;
            }
        });

        mListAdapter.setExpandedResultListener(new ResultListener<Boolean>() {
            @Override
            public void onCallback(int position, Boolean isExpand) {
                // Position -1 signals a selection change rather than an expand toggle. The bar
                // shows while any id is selected, so three selected lines show "3", and zero hides
                // the bar.
                if (-1 == position) {
                    //选择变化
                    if (mListAdapter.getSelectIds().size() > 0) {
                        if (llTopMenus.getVisibility() == View.GONE) {
                            llTopMenus.setVisibility(View.VISIBLE);
                        }
                        tvCount.setText(String.valueOf(mListAdapter.getSelectIds().size()));
                    } else {
                        llTopMenus.setVisibility(View.GONE);
                    }
                } else {
                    // isExpand is the group's current state as the adapter reports it, so true
                    // collapses the group and false expands it.
                    if (isExpand) {
                        elvData.collapseGroup(position);
                    } else {
                        Line line = (Line) mListAdapter.getGroup(position);
                        // Points are fetched only while the line holds none, so later expands
                        // reuse them. A line with no highway sites is queried again on every
                        // expand.
                        if (line.getPoints().size() == 0) {
                            List<LinePoint> list = LineDatabase.getInstance(getContext()).linePointDao().selectHighwaySite(line.getId());
                            line.addLinePoint(list);
                        }
                        elvData.expandGroup(position);
                    }
                }
            }
        });

        mListAdapter.setItemClickListener(new ResultListener<Line>() {
            @Override
            public void onCallback(int position, Line data) {
                // The line is read from the adapter by position; the data argument is not used.
                Line line = (Line) mListAdapter.getGroup(position);
                Intent intent = new Intent();
                intent.putExtra("id", (int) line.getId());
                intent.setClass(getLifecycleActivity(), TraceInfoActivity.class);
                getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_VIEW_LINE);
            }
        });

        initList();
    }


    /**
     * Only type 2 lines are shown. On a null or empty result the empty view is shown, and the
     * adapter is given an empty list.
     */
    private void initList() {
        List<Line> list = LineDatabase.getInstance(getContext()).lineDao().selectAllByType(2);
        if (null != list && list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            mListAdapter.setDataList(list);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            mListAdapter.setDataList(new ArrayList<Line>());
        }
    }

    @OnClick({R.id.tv_done, R.id.tv_select_all, R.id.tv_export, R.id.tv_delete, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                mListAdapter.unselectAll();
                llTopMenus.setVisibility(View.GONE);
                break;
            case R.id.tv_select_all:
                // The tag toggles between "0" and "1". With no tag or "1", the click clears the
                // selection and hides the bar; otherwise it selects all and stores "1". So the
                // first click on a fresh view clears rather than selects.
                if (tvSelectAll.getTag() == null || tvSelectAll.getTag().equals("1")) {
                    mListAdapter.unselectAll();
                    tvSelectAll.setTag("0");
                    llTopMenus.setVisibility(View.GONE);
                } else {
                    mListAdapter.selectAll();
                    tvSelectAll.setTag("1");
                }
                break;
            case R.id.tv_export:

                // Without isOpenExportData a dialog offers the VIP page, and the selection is
                // kept.
                if (!UserManager.getInstance(Utils.getApp()).isOpenExportData()) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.export_need_vip), StringUtils.getString(R.string.cancel)
                            , StringUtils.getString(R.string.go_pay_svip), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonActivity.startPageByVip(getLifecycleActivity());
                                }
                            }, true);
                    return;
                }

                exportData();
                break;
            case R.id.tv_delete:
                mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_select_line_hint), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each selected line is marked hidden through changeHideLine, not removed;
                        // the selection is then cleared and initList reloads.
                        for (long id : mListAdapter.getSelectIds()) {
                            LineDatabase.getInstance(getContext()).changeHideLine(id, true);
                        }
                        mListAdapter.unselectAll();
                        llTopMenus.setVisibility(View.GONE);
                        initList();
                    }
                });

                break;
            case R.id.tv_look:
                Intent intent = new Intent();
                ArrayList<Integer> ids = new ArrayList<>();
                // Ids are narrowed from long to int for the Intent extra, so ids beyond int range
                // wrap.
                for (Long id : mListAdapter.getSelectIds()) {
                    ids.add((int) id.longValue());
                }
                intent.putIntegerArrayListExtra("ids", ids);
                // The selected ids go back to whatever started the host activity, and the host
                // finishes.
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
                break;
        }
    }


    private void exportData() {
        ArrayList<LocalDataEntity> list = new ArrayList<>();

        // Each selected id is loaded again from the database and wrapped in a LocalDataEntity, in
        // selection order.
        for (long id : mListAdapter.getSelectIds()) {
            Line line = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
            LocalDataEntity dataEntity = new LocalDataEntity(line);
            list.add(dataEntity);
        }

        // The entities are handed to the export screen through the LargeLocalDataSelectHelper
        // singleton rather than the Intent, so it is cleared and refilled just before the start;
        // is_highway marks where they came from.
        LargeLocalDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(list);
        Intent intent = new Intent(getContext(), ExportFileActivity.class);
        intent.putExtra("is_highway", true);
        startActivity(intent);
        mListAdapter.unselectAll();
    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from a point screen always reloads the list, whatever the result code.
        if (requestCode == REQUEST_CODE_VIEW_LINE_POINT) {
            initList();
        } else if (requestCode == REQUEST_CODE_VIEW_LINE) {
            // A returned intent means the line screen chose a line. Its line_id (default 0) is
            // sent up as a one-element ids list and the host finishes; with no intent the list
            // just reloads.
            if (null != intent) {
                int lineId = intent.getIntExtra("line_id", 0);
                Intent intentResult = new Intent();
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(lineId);
                intentResult.putIntegerArrayListExtra("ids", ids);
                getLifecycleActivity().setResult(Activity.RESULT_OK, intentResult);
                getLifecycleActivity().finish();
            } else {
                initList();
            }
        } else if (requestCode == REQUEST_CODE_IMPORT) {
            // Only an OK result imports. The chosen path is in the "files" extra, and importData
            // ignores an empty path.
            if (resultCode == Activity.RESULT_OK) {
                String path = intent.getStringExtra("files");
                importData(path);
            }
        }
    }

    private void importData(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Counts this import under highway_import in AnalyzeDatabase before the work starts.
        AnalyzeDatabase.getInstance().increaseProcessing("highway_import");
        ImportDataNewHelper importDataHelper = new ImportDataNewHelper(getContext());
        importDataHelper.setImportModel(2);
        importDataHelper.importFile(FolderManager.getInstance().getRoot(), filePath, new ImportDataNewHelper.ImportListener() {
            // Each import gets its own dialog and counters. onSuccess and onError each add one, so
            // 4 successes and 1 error report 4 of 5.
            ProgressDialog pd;
            int success = 0;
            int failed = 0;

            @Override
            public void onStart() {
                pd = ProgressDialog.show(getLifecycleActivity(), null, "正在导入数据,请耐心等待...", true, false);
            }

            @Override
            public void onSuccess() {
                success++;
            }

            @Override
            public void onError() {
                failed++;
            }

            @Override
            public void onFinish() {
                // pd is still null if onFinish arrives without onStart, so it is checked before
                // dismissing.
                if (null != pd) {
                    pd.dismiss();
                }
                // The list reloads before the summary dialog, so the imported lines are already
                // shown behind it.
                initList();
                String msg = String.format("导入文件完成。成功：%d 个， 共：%d 个", success, success + failed);
                mDialog.showTipsDialog("导入", msg);
            }
        });
    }

}
