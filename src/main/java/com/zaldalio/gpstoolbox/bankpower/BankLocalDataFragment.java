/*
 * Lists the locally stored bank client records, lets the user select some and upload them, and
 * hands the selected ids back to the hosting activity on back. onCreateView binds the views,
 * builds the list adapter, then calls initData. initData reads the visible points from the
 * database on an IO thread, wraps each in a BankNode with its stored entity, keeps only type 1,
 * and passes the result to the adapter on the main thread. Selection lives in the adapter. The
 * action bar appears or hides through the adapter's child-click callback. Upload counts successes
 * and failures for the progress dialog, then clears the selection and reloads the list.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BankLocalDataFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * This action bar is shown only while the adapter reports child-click type 1. Cancel, Done and
     * a finished upload hide it again.
     */
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.txtSelSize)
    TextView txtSelSize;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSelBefore)
    Button btnSelBefore;
    @BindView(R.id.btnSelAll)
    Button btnSelAll;
    @BindView(R.id.btnDone)
    ImageView btnDone;

    /**
     * Created in initView. It owns both the displayed nodes and the selection, and every other
     * method reads from or resets it.
     */
    private BankDataAdapter adapter;

    public static BankLocalDataFragment newInstance() {
        BankLocalDataFragment fragment = new BankLocalDataFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment framework attaches the
        // returned view itself.
        final View v = inflater.inflate(R.layout.fragment_bank_datas, container, false);
        // Binding must come before initView, which uses rvData, llAction and txtSelSize at once.
        ButterKnife.bind(this, v);
        initView();
        initData();
        return v;
    }

    //提示对话框
    private ProgressMsgDialog msgDialog;

    private void initView() {
        // The one dialog created here is reused by every upload callback for start, progress,
        // success and failure messages.
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        adapter = new BankDataAdapter();
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int pos) {
                // The position indexes the adapter's own list. Only type 1 nodes open the detail
                // screen, and their value is cast to BankClient, with the point id sent as an int
                // under "id".
                BankNode node = adapter.getDatas().get(pos);
                if (node.getType() == 1) {
                    BankClient data = (BankClient) node.getValue();

                    Intent intent = new Intent(getContext(), BankClientInfoActivity.class);
                    intent.putExtra("id", (int) data.getPointId());
                    startActivity(intent);
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {
                // Type 1 shows the action bar and any other type hides it. Whatever obj is, its
                // string form becomes the text of txtSelSize.
                if (1 == type) {
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                }
                txtSelSize.setText(String.valueOf(obj));
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // A fresh Entity is emitted on each call, so a reload replaces the list rather than adding
        // to it. Because of observeOn, the database work in doOnNext runs on an IO thread and the
        // subscriber runs on the main thread.
        Observable.just(new Entity()).observeOn(Schedulers.io())//在 IO 线程读取数据库
                .doOnNext(new Consumer<Entity>() {

                    @Override
                    public void accept(Entity entity) throws Exception {

                        BankDatabase db = BankDatabase.getInstance(getContext());
                        List<TPoint> points = db.pointDao().selectAllVisible();
                        for (TPoint point : points) {
                            BankNode node = new BankNode(point);

                            // The stored entity is fetched for every visible point, even those the
                            // type check below then drops.
                            Object value = BankDatabase
                                    .getInstance(getContext())
                                    .getPointEntity(point);
                            node.setValue(value);

                            // Only type 1 points reach the list. This matches the item click,
                            // which treats type 1 values as BankClient.
                            if (point.getType() == 1) {
                                entity.add(node);
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // The adapter's data is replaced with the freshly built list.
                        adapter.setData(entity.getBankList());
                    }
                }, new Consumer<Throwable>() {
                    // A failed load does nothing here, so the list keeps whatever it showed
                    // before.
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
     * 数据实体类
     */
    private class Entity {
        private List<BankNode> clientList = new ArrayList<>();

        public Entity() {
        }

        public List<BankNode> getBankList() {
            return clientList;
        }

        public void setBankList(List<BankNode> clientList) {
            this.clientList = clientList;
        }

        public void add(BankNode tgyPoint) {
            clientList.add(tgyPoint);
        }
    }

    /**
     * One handler serves six ids. btn_back and btn_right have no fields in this class and are
     * bound only for clicks.
     */
    @OnClick({R.id.btnCancel, R.id.btnDone, R.id.btnSelBefore, R.id.btnSelAll, R.id.btn_back, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnCancel:
            // Cancel and Done do the same thing: clear every selection and hide the action bar.
            case R.id.btnDone:
                adapter.unselectAll();
                llAction.setVisibility(View.GONE);
                break;
            case R.id.btnSelBefore:
                adapter.selectAllByNoUpload();
                break;
            case R.id.btnSelAll:
                adapter.selectAll();
                break;
            case R.id.btn_right:
                upload();
                break;
        }
    }

    /**
     * Nothing happens when no item is selected. Otherwise the selected id set is copied into a
     * list and passed to BankUploadManager.
     */
    public void upload() {

        Set<Long> selected = adapter.getSelectIds();
        if (selected.size() > 0) {

            BankUploadManager.getInstance(getContext())
                    .upload(new ArrayList<Long>(selected), new BankUploadManager.OnUploadListener() {


                        // These counters belong to this listener instance, so each upload call
                        // starts again from zero.
                        int progress = 0;
                        int failed = 0;
                        int total = 0;

                        @Override
                        public void onPreInit() {

                        }

                        @Override
                        public void onStart(int total) {
                            // Total is kept as the divisor for the percentage shown on each
                            // progress or failure callback.
                            this.total = total;
                            msgDialog.show("\u5f00\u59cb\u4e0a\u4f20...");
                        }

                        @Override
                        public void onProgress() {
                            progress++;
                            // The percentage counts finished items, good or failed. For example,
                            // total 4 with progress 1 and failed 1 gives (1 + 1) * 100 / 4 =
                            // 50.00.
                            String s = String.format("\u6b63\u5728\u4e0a\u4f20... \n %.2f%s", (progress + failed) * 100f / total, "%");
                            LogUtils.i("wgg", "-->" + s);
                            msgDialog.show(s);
                        }

                        @Override
                        public void onProgressFailed() {
                            failed++;
                            String s = String.format("\u6b63\u5728\u4e0a\u4f20... \n %.2f%s", (progress + failed) * 100f / total, "%");
                            LogUtils.i("wgg", "-->" + s);
                            msgDialog.show(s);
                        }

                        @Override
                        public void onError(String msg) {
                            Log.e("wgg", msg);
                            // The failure message is shown, and the dialog closes itself after
                            // 3000 ms.
                            msgDialog.fail(msg);
                            msgDialog.cancel(3000L);
                        }

                        @Override
                        public void onFinish() {
                            // If any item failed, the progress dialog closes and an alert shows
                            // the total, success and failure counts. If none failed, a success
                            // message shows and the dialog closes after 3000 ms.
                            if (failed > 0) {
                                msgDialog.cancel();
                                new AlertDialog.Builder(getLifecycleActivity())
                                        .setTitle("\u4e0a\u4f20\u7ed3\u675f")
                                        .setMessage(String.format("\u5171%d\u4e2a\u6570\u636e\uff0c \u6210\u529f:%d  \u5931\u8d25:%d ", total, progress, failed))
                                        .setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        })
                                        .show();
                            } else {
                                msgDialog.success("\u4e0a\u4f20\u6210\u529f! ");
                                msgDialog.cancel(3000L);
                            }

                            // The selection is cleared and the data reloaded, so the list reflects
                            // the state after the upload.
                            adapter.unselectAll();

                            initData();
                        }
                    });
        }
    }

    @Override
    public boolean onBackPressed() {
        // The currently selected ids are always returned with RESULT_OK under "ids", even when the
        // list is empty. Each Long is narrowed to an int with intValue before it is put in the
        // extra.
        Set<Long> selected = adapter.getSelectIds();
        Intent intent = new Intent();
        ArrayList<Integer> tmp = new ArrayList<>();
        for (Long id : selected) {
            tmp.add(id.intValue());
        }
        intent.putIntegerArrayListExtra("ids", tmp);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);

        super.onBackPressed();
        return false;
    }
}
