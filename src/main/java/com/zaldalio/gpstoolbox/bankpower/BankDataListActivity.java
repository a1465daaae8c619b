/*
 * Shows the visible point records from the local bank database as a selectable list, and lets the
 * user upload, delete or return the chosen IDs. initView reads the launch mode from the "type"
 * extra and wires the adapter. onStart calls initData each time the screen becomes visible, so the
 * list is rebuilt after returning from a page opened from a row. initData loads on an IO thread
 * and hands the result to the adapter on the main thread. Upload and delete both end by calling
 * initData again, and the adapter's selected IDs are returned to the caller when the user goes
 * back.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.bankpower.adapter.BankDataAdapter;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BankDataListActivity extends BaseActivity {
    /**
     * Request code passed to the individual and company add pages opened from rows of type 3 and
     * 4.
     */
    private final int REQUEST_CODE_EDIT = 1001;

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


    private BankDataAdapter adapter;

    /**
     * Launch mode from the "type" extra. With 1, the list keeps only point types 1, 3 and 4 and
     * shows its own title. With any other value, every point is listed and an upload button is
     * shown.
     */
    private int type;
    /**
     * One progress dialog, reused by every upload callback for its start, progress, success and
     * failure messages.
     */
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_data_list);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate refreshes the list whenever the user comes back
        // from a detail, check or edit page.
        initData();
    }

    private void initView() {

        // A missing extra gives 0, which selects the full-list mode with the upload button.
        type = getIntent().getIntExtra("type", 0);

        msgDialog = new ProgressMsgDialog(this);

        adapter = new BankDataAdapter();
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        // Row clicks dispatch on the node type. Type 1 opens the client info page for the point, 2
        // opens the check page, and 3 and 4 open the individual and company add pages with
        // REQUEST_CODE_EDIT. Any other type does nothing.
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int clickType, int position) {
                BankNode node = adapter.getDatas().get(position);
                if (node.getType() == 1) {
                    // For type 1, the node value is the entity attached in initData, cast here to
                    // BankClient.
                    BankClient item = (BankClient) node.getValue();
                    Intent intent = new Intent(getContext(), BankClientInfoActivity.class);
                    // The long point ID is narrowed to int to fill the "id" extra.
                    intent.putExtra("id", (int) item.getPointId());
                    startActivity(intent);
                } else if (node.getType() == 2) {
                    CommonActivity.startPageByBankCheck(getContext(), node.getPointId(), 1);
                } else if (node.getType() == 3) {
                    CommonActivity.startPageByBankIndividualAdd(getActivity(), node.getPointId(), 0, REQUEST_CODE_EDIT);
                } else if (node.getType() == 4) {
                    CommonActivity.startPageByBankCompanyAdd(getActivity(), node.getPointId(), 0, REQUEST_CODE_EDIT);
                }
            }

            @Override
            public void onChildClick(int flag, Object data) {
                // Flag 1 shows the action bar and any other flag hides it. The data object is
                // shown in the selection counter through String.valueOf, whatever its type.
                if (1 == flag) {
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                }
                txtSelSize.setText(String.valueOf(data));
            }
        });

        // Title text and upload-button visibility follow the launch mode read above.
        if (type == 1) {
            tvTitle.setText("叠加");
        } else {
            tvTitle.setText("数据");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("上传");
        }

        // Select-all and the second select button use the same icon, and all four action buttons
        // get a 16dp left icon.
        btnLeftIconSet(btnSelAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(btnSelBefore, R.drawable.icon_team_data_all);
        btnLeftIconSet(btnDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(btnCancel, R.drawable.ic_select_cancel);

    }

    private void initData() {
        // Observable.just emits one empty Entity, and observeOn(Schedulers.io()) runs the database
        // reads in doOnNext on an IO thread. The second observeOn switches back to the main thread
        // before the adapter is touched, because views may only change there.
        Observable.just(new Entity()).observeOn(Schedulers.io()).doOnNext(new Consumer<Entity>() {
            @Override
            public void accept(Entity it) throws Exception {
                List<TPoint> points = BankDatabase.getInstance(getContext()).pointDao().selectAllVisible();
                for (TPoint point : points) {

                    BankNode bankNode = new BankNode(point);
                    // Each node carries its full entity object as its value, which the row-click
                    // handler later casts by node type.
                    Object obj = BankDatabase.getInstance(getContext()).getPointEntity(point);
                    bankNode.setValue(obj);

                    // In mode 1, a point with type 2, or any type other than 1, 3 and 4, is left
                    // out. In every other mode, all visible points are added.
                    if (type == 1) {
                        if (point.getType() == 1 || point.getType() == 3 || point.getType() == 4) {
                            it.add(bankNode);
                        }
                    } else {
                        it.add(bankNode);
                    }

                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Entity>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Entity it) throws Exception {
                                // Each load fills a new Entity, so the list given to the adapter
                                // holds only this pass's nodes.
                                adapter.setData(it.getBankList());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                // On an error the adapter is not updated, so the previously shown
                                // list stays on screen.
                                throwable.printStackTrace();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    /**
     * One handler serves all seven bound buttons and branches on the clicked view's ID.
     */
    @OnClick({R.id.btn_back, R.id.btn_right, R.id.btnDone, R.id.btnSelAll, R.id.btnSelBefore, R.id.btnCancel, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                upload();
                break;

            // Done and Cancel behave the same: they clear the selection and hide the action bar.
            case R.id.btnDone:
            case R.id.btnCancel:
                adapter.unselectAll();
                llAction.setVisibility(View.GONE);
                break;

            case R.id.btnSelAll:
                adapter.selectAll();
                break;

            case R.id.btnSelBefore:
                // Uses the adapter's selectAllByNoUpload rather than selectAll.
                adapter.selectAllByNoUpload();
                break;
            case R.id.btnDelete:
                // Deletion runs only from the confirm button; the cancel button just closes the
                // dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("选择的数据将被删除，是否确认？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Requires a signed-in user, then sends the adapter's selected IDs to BankUploadManager. With
     * an empty selection nothing is sent and no dialog appears.
     */
    private void upload() {

        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        Set<Long> ids = adapter.getSelectIds();
        if (ids.size() > 0) {

            BankUploadManager.getInstance(getContext()).upload(new ArrayList<>(ids), new BankUploadManager.OnUploadListener() {

                // The counters belong to this listener instance, so each upload call starts from
                // 0. total is set in onStart and is the divisor for the percentages below.
                int progress = 0;
                int failed = 0;
                int total = 0;

                @Override
                public void onPreInit() {

                }

                @Override
                public void onStart(int count) {
                    total = count;
                    msgDialog.show("开始上传...");
                }

                @Override
                public void onProgress() {
                    progress++;
                    // The percentage counts successes and failures together. For example, 3 done
                    // and 1 failed out of 8 gives (4 × 100f) / 8 = 50.00%. The 100f literal forces
                    // float division.
                    String msg = String.format("正在上传... \n %.2f%s", ((progress + failed) * 100f) / total, "%");
                    LogUtils.i("wgg", "-->" + msg);
                    msgDialog.show(msg);
                }

                @Override
                public void onProgressFailed() {
                    failed++;
                    String msg = String.format("正在上传... \n %.2f%s", ((progress + failed) * 100f) / total, "%");
                    LogUtils.i("wgg", "-->" + msg);
                    msgDialog.show(msg);
                }

                @Override
                public void onError(String msg) {
                    Log.e("wgg", msg);
                    msgDialog.fail(msg);
                    // The failure text stays visible for 3000 ms, then the dialog closes.
                    msgDialog.cancel(3000L);
                }

                @Override
                public void onFinish() {
                    // With any failure, the progress dialog closes and a summary appears; for 8
                    // items with 2 failures it reads total 8, success 6, failed 2. With no
                    // failures, a success message closes after 1500 ms.
                    if (failed > 0) {
                        msgDialog.cancel();
                        new AlertDialog.Builder(getActivity())
                                .setTitle("上传结束")
                                .setMessage(String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed))
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();
                    } else {
                        msgDialog.success("上传成功! ");
                        msgDialog.cancel(1500L);
                    }
                    // Whatever the outcome, the selection is cleared and the list is reloaded so
                    // changed records are shown.
                    adapter.unselectAll();
                    initData();
                }
            });

        }

    }

    /**
     * setCompoundDrawables uses the drawable's bounds as set, unlike the WithIntrinsicBounds
     * variant. Without setBounds, the icon would have empty bounds and not show.
     */
    private void btnLeftIconSet(TextView tv, int drawableId) {
        int height;
        int width;
        Drawable drawable;
        // dip2px turns 16dp into pixels for the screen's density, so the icon keeps the same
        // physical size on every device.
        width = DensityUtil.dip2px(getContext(), 16);
        height = DensityUtil.dip2px(getContext(), 16);
        drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, width, height);
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Deletes each selected ID one at a time on the calling thread, then hides the action bar and
     * reloads so removed rows disappear.
     */
    private void delete() {
        for (long id : adapter.getSelectIds()) {
            BankDatabase.getInstance(getContext()).delete(id);
        }
        llAction.setVisibility(View.GONE);
        initData();
    }

    /**
     * Returns the selected IDs, narrowed to int, under "ids" with RESULT_OK; an empty selection
     * sends an empty list. setResult has to come before super.onBackPressed, which finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        Set<Long> ids = adapter.getSelectIds();
        Intent intent = new Intent();
        ArrayList<Integer> pointIds = new ArrayList<>();
        for (long id : ids) {
            pointIds.add((int) id);
        }
        intent.putIntegerArrayListExtra("ids", pointIds);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Holder that carries the node list through the Rx chain, from the IO-thread fill step to the
     * main-thread subscriber.
     */
    private class Entity {

        private List<BankNode> clientList = new ArrayList<>();

        public List<BankNode> getBankList() {
            return clientList;
        }

        public void setBankList(List<BankNode> clientList) {
            this.clientList = clientList;
        }

        public void add(BankNode client) {
            clientList.add(client);
        }

    }
}
