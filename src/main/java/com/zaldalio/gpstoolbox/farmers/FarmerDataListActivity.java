/*
 * Shows the farmer points stored in the local database as a selectable list and lets the user
 * open, delete, upload or return the selected points. When the screen starts, initData reads the
 * visible points on an IO thread, wraps each one in a FarmerNode with its entity, and hands the
 * list to FarmerDataAdapter on the main thread. Row taps open a page chosen by the node type.
 * Selection changes show or hide the action bar. The adapter's selected ids drive delete, upload
 * and the id list returned by onBackPressed. The type extra chooses between the full list with
 * upload and a list limited to point types 1, 3 and 4.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerDataAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FarmerDataListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btnDone)
    ImageView btnDone;
    @BindView(R.id.txtSelSize)
    TextView txtSelSize;
    @BindView(R.id.btnSelAll)
    Button btnSelAll;
    @BindView(R.id.btnSelBefore)
    Button btnSelBefore;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.btnDelete)
    Button btnDelete;


    /**
     * Read from the "type" extra, defaulting to 0. A value of 1 limits the list to point types 1,
     * 3 and 4 and hides the upload button. Any other value lists every visible point and shows the
     * upload button.
     */
    private int type;// 0:数据  1:叠加

    /**
     * Request code passed to the individual and company add pages, which are opened for node types
     * 3 and 4.
     */
    private final int REQUEST_CODE_EDIT = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_data_list);
        // Binding has to happen before initView, which reads the bound views such as rvData and
        // tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart rather than onCreate makes the list show current database contents
        // again after returning from a detail or edit page.
        initData();
    }

    private FarmerDataAdapter adapter;

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // msgDialog is created here because upload's progress callbacks use it and expect it to
        // exist.
        msgDialog = new ProgressMsgDialog(this);
        adapter = new FarmerDataAdapter();
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // The position indexes the adapter's current data, so it stays valid only until
                // initData replaces that list.
                FarmerNode node = adapter.getDatas().get(position);
                // The node type picks the page to open. Type 1 shows client info, type 2 opens the
                // check page, and types 3 and 4 open the individual and company pages with
                // REQUEST_CODE_EDIT. Any other type does nothing.
                if (node.getType() == 1) {
                    FarmerClient client = (FarmerClient) node.getValue();
                    Intent intent = new Intent(getContext(), FarmerClientInfoActivity.class);
                    // The long point id is narrowed to int by the cast, because the info page is
                    // given an int extra.
                    intent.putExtra("id", (int) client.getPointId());
                    startActivity(intent);
                } else if (node.getType() == 2) {
                    CommonActivity.startPageByFarmerCheck(getContext(), node.getPointId(), 1);
                } else if (node.getType() == 3) {
                    CommonActivity.startPageByFarmerIndividualAdd(getActivity(), node.getPointId(), 0, REQUEST_CODE_EDIT);
                } else if (node.getType() == 4) {
                    CommonActivity.startPageByFarmerCompanyAdd(getActivity(), node.getPointId(), 0, REQUEST_CODE_EDIT);
                }

            }

            @Override
            public void onChildClick(int type, Object obj) {
                // The adapter reports selection changes here. Type 1 shows the action bar with the
                // select, delete and cancel buttons, and any other type hides it. Either way
                // txtSelSize shows String.valueOf(obj).
                if (1 == type) {
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                }
                txtSelSize.setText(String.valueOf(obj));
            }
        });
        if (type == 1) {
            tvTitle.setText("叠加");
        } else {
            tvTitle.setText("数据");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("上传");
        }
        // Gives all four action buttons the same 16dp left icon. Select all and select not
        // uploaded share one drawable.
        btnLeftIconSet(btnSelAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(btnSelBefore, R.drawable.icon_team_data_all);
        btnLeftIconSet(btnDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(btnCancel, R.drawable.ic_select_cancel);
    }


    private void initData() {
        // The observeOn(io) placed before doOnNext moves the database reads off the main thread.
        // Observable.just itself emits on the subscribing thread, which here is the main thread.
        Observable<Entity> observable = Observable.just(new Entity())
                .observeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity homeChildBean) throws Exception {
                        // Every visible point is loaded, and getPointEntity is then queried once
                        // per point to attach the value that row clicks later cast, such as
                        // FarmerClient for type 1.
                        List<TPoint> allpoints = FarmerDatabase.getInstance(getContext()).pointDao().selectAllVisible();
                        for (TPoint point : allpoints) {
                            FarmerNode node = new FarmerNode(point);
                            node.setValue(FarmerDatabase.getInstance(getContext()).getPointEntity(point));
                            // For example, with type 1 a point of type 2 is skipped, while a point
                            // of type 3 is added.
                            if (type == 1) {
                                if (point.getType() == 1
                                        || point.getType() == 3
                                        || point.getType() == 4) {
                                    homeChildBean.add(node);
                                }
                            } else {
                                homeChildBean.add(node);
                            }
                        }

                    }
                });
        // Switching back to the main thread is required because adapter.setData touches the
        // RecyclerView. Errors are only printed, so a failed read leaves the previous list
        // showing.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Entity>() {
            @Override
            public void accept(Entity s) throws Exception {
                adapter.setData(s.getBankList());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });

    }

    @OnClick({R.id.btnCancel, R.id.btnDone, R.id.btn_back, R.id.btn_right, R.id.btnSelAll, R.id.btnSelBefore, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            // Cancel and done share one path: clear the adapter selection and hide the action bar.
            case R.id.btnDone:
                adapter.unselectAll();
                llAction.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                upload();
                break;
            case R.id.btnSelAll:
                adapter.selectAll();
                break;
            case R.id.btnSelBefore:
                adapter.selectAllByNoUpload();
                break;
            case R.id.btnDelete:
                // Deletion runs only after the positive button is pressed. The negative button
                // just dismisses the dialog.
                new AlertDialog.Builder(getActivity()).setTitle("提示信息").setMessage("选择的数据将被删除，是否确认？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;
        }
    }

    private ProgressMsgDialog msgDialog;

    private void upload() {
        // Upload stops early with a toast when the user is not signed in. It also stops, offering
        // the VIP page, when farmer upload is not enabled for the user.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        if (!UserManager.getInstance(Utils.getContext()).isOpenFarmerUpload()) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.farmer_upload_vip_hint), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByVip(getContext());
                }
            });
            return;
        }
        // With no selected ids nothing happens and no dialog is shown. Otherwise the set is copied
        // into a list for the upload manager.
        Set<Long> ids = adapter.getSelectIds();
        if (ids.size() > 0) {
            FarmerUploadManager.getInstance(getContext()).upload(new ArrayList<>(ids), new FarmerUploadManager.OnUploadListener() {
                // Counters kept by this listener instance: progress counts successes, failed
                // counts failures, and total is set in onStart. They drive both the percentage
                // text and the final summary.
                int progress = 0;
                int failed = 0;
                int total = 0;

                @Override
                public void onPreInit() {

                }

                @Override
                public void onStart(int total) {
                    this.total = total;
                    msgDialog.show("开始上传...");
                }

                @Override
                public void onProgress() {
                    // The percentage covers successes plus failures over total. For example, with
                    // total 4, the first success gives (1+0)*100/4, shown as 25.00%. A failure
                    // after it then gives 50.00%.
                    String strProgress = String.format("正在上传... \n %.2f%s", (float) (++progress + failed) * 100 / (float) total, "%");
                    LogUtils.i("wgg", "-->" + strProgress);
                    msgDialog.show(strProgress);
                }

                @Override
                public void onProgressFailed() {
                    String strProgress = String.format("正在上传... \n %.2f%s", (float) (progress + ++failed) * 100 / (float) total, "%");
                    LogUtils.i("wgg", "-->" + strProgress);
                    msgDialog.show(strProgress);
                }

                @Override
                public void onError(String errorMsg) {
                    Log.e("wgg", errorMsg);
                    msgDialog.fail(errorMsg);
                    msgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    // If any item failed, the progress dialog is closed and a summary shows total,
                    // success and failure counts. Otherwise a success message is shown and the
                    // dialog is cancelled after a delay. In both cases the selection is cleared
                    // and the list reloads to show the new upload state.
                    if (failed > 0) {
                        msgDialog.cancel();
                        new AlertDialog.Builder(getActivity()).setTitle("上传结束").setMessage(String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed)).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {
                        msgDialog.success("上传成功! ");
                        msgDialog.cancel(1500);
                    }
                    adapter.unselectAll();
                    initData();
                }
            });
        }

    }


    /**
     * Sets the drawable bounds to 16dp square in pixels. setCompoundDrawables draws using the
     * bounds as set, so without this step the icon would not appear at the intended size.
     */
    private void btnLeftIconSet(TextView textView, int iconId) {
        int iconWidth = DensityUtil.dip2px(getContext(), 16);
        int iconHeight = DensityUtil.dip2px(getContext(), 16);
        Drawable leftDrawable = getResources().getDrawable(iconId);
        leftDrawable.setBounds(0, 0, iconWidth, iconHeight);
        textView.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * Deletes each selected point one by one on the calling thread, which is the main thread when
     * reached from the dialog. It then hides the action bar and reloads the list.
     */
    private void delete() {
        for (long pointId : adapter.getSelectIds()) {
            FarmerDatabase.getInstance(getContext()).delete(pointId);
        }
        llAction.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void onBackPressed() {
        // The selected ids are returned as an Integer list under "ids" with RESULT_OK, each one
        // narrowed from long to int by the cast. This happens on every back press, including one
        // with an empty selection.
        Set<Long> ids = adapter.getSelectIds();
        Intent intent = new Intent();
        ArrayList<Integer> values = new ArrayList<>();
        for (long id : ids) {
            values.add((int) id);
        }
        intent.putIntegerArrayListExtra("ids", values);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * A holder that carries the list between the IO step, which fills it through add, and the
     * main-thread step, which reads it through getBankList.
     */
    private class Entity {
        private List<FarmerNode> clientList = new ArrayList<>();

        public List<FarmerNode> getBankList() {
            return clientList;
        }

        public void setBankList(List<FarmerNode> clientList) {
            this.clientList = clientList;
        }

        public void add(FarmerNode node) {
            clientList.add(node);
        }
    }
}
