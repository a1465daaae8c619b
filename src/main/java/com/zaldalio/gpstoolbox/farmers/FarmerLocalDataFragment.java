/*
 * Lists locally stored farmer client records, lets the user select some and upload them, and on
 * back returns the selected ids to the hosting activity. initData reads visible points from
 * FarmerDatabase on an IO thread and keeps only type 1 points, each wrapped as a FarmerNode with
 * its entity attached. It then hands the list to FarmerDataAdapter on the main thread. The adapter
 * owns the selection: its onChildClick callback toggles the action bar, and the button handlers
 * select, clear or upload through it. upload passes the selected ids to FarmerUploadManager,
 * drives a ProgressMsgDialog from its callbacks, then clears the selection and reloads the list.
 */
package com.zaldalio.gpstoolbox.farmers;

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
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerDataAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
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

public class FarmerLocalDataFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnDone)
    ImageView btnDone;
    @BindView(R.id.txtSelSize)
    TextView txtSelSize;
    @BindView(R.id.btnSelAll)
    Button btnSelAll;
    @BindView(R.id.btnSelBefore)
    Button btnSelBefore;
    /**
     * Shown only while the adapter reports an active selection, and hidden again by Cancel, Done
     * and the callback's other types.
     */
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    /**
     * Holds both the list data and the selection set, and stays null until initView runs, so click
     * handlers and upload depend on onCreateView having completed.
     */
    private FarmerDataAdapter adapter;
    /**
     * Built once per view creation and reused by every upload for progress, success and failure
     * messages.
     */
    private ProgressMsgDialog msgDialog;

    public FarmerLocalDataFragment() {
        // Required empty public constructor
    }

    public static FarmerLocalDataFragment newInstance() {
        FarmerLocalDataFragment fragment = new FarmerLocalDataFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_datas, container, false);
        // Binding must come before initView and initData because both dereference the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());

        adapter = new FarmerDataAdapter();

        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes do not resize the RecyclerView itself, which lets the list skip a full
        // layout pass on updates.
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {


                // The position indexes the adapter's current list, and only nodes of type 1 open
                // the detail screen, which gets the point id narrowed to int under the key "id".
                FarmerNode itemValue = adapter.getDatas().get(position);
                if (itemValue.getType() == 1) {
                    FarmerClient entity = (FarmerClient)itemValue.getValue();
                    Intent it = new Intent(getContext(), FarmerClientInfoActivity.class);
                    it.putExtra("id", (int) entity.getPointId());
                    startActivity(it);
                }

            }

            @Override
            public void onChildClick(int type, Object obj) {
                // type 1 means a selection is active: show the action bar
                if (1 == type) {
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                }
                // The value from the adapter is written as text whatever its type.
                txtSelSize.setText(String.valueOf(obj));
            }
        });


    }

    private void initData() {

        // Observable.just emits a single empty Entity when subscribed. The first observeOn moves
        // the database read in doOnNext to an IO thread, and the second returns to the main thread
        // before the adapter is touched.
        Observable.just(new Entity())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        List<TPoint> lists = FarmerDatabase.getInstance(getContext()).pointDao().selectAllVisible();
                        for (TPoint tPoint : lists) {
                            FarmerNode item = new FarmerNode(tPoint);
                            // The entity is loaded for every visible point, including those the
                            // type check below then drops.
                            item.setValue(FarmerDatabase.getInstance(getContext()).getPointEntity(tPoint));
                            // Only type 1 points are kept; for example, visible points with types
                            // 1, 2, 1 give a list of two nodes.
                            if (tPoint.getType() == 1)
                                entity.add(item);
                        }
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                               @Override
                               public void accept(Entity entity) throws Exception {
                                   // Replaces the adapter's list with the freshly loaded one. An
                                   // error reaches the empty error consumer and leaves the current
                                   // list unchanged.
                                   adapter.setData(entity.getBankList());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
    }

    /**
     * Cancel and Done share one branch: both clear the adapter's selection and hide the action
     * bar.
     */
    @OnClick({R.id.btnCancel, R.id.btnDone, R.id.btnSelAll, R.id.btnSelBefore, R.id.btn_back, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                upload();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnCancel:
            case R.id.btnDone:
                adapter.unselectAll();
                llAction.setVisibility(View.GONE);
                break;
            case R.id.btnSelAll:
                adapter.selectAll();
                break;
            case R.id.btnSelBefore:
                adapter.selectAllByNoUpload();
                break;
        }
    }


    public void upload() {

        // Nothing happens when the selection is empty. The id set is copied into a new list for
        // the upload manager.
        Set<Long> ids = adapter.getSelectIds();
        if (ids.size() > 0) {
            FarmerUploadManager.getInstance(getContext()).upload(new ArrayList<>(ids), new FarmerUploadManager.OnUploadListener() {
                // These counters belong to this listener instance, so each upload call starts
                // counting from zero.
                int progress = 0;
                int failed = 0;
                int total = 0;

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
                    // The percentage counts the item being reported before its counter is
                    // incremented. With total 4 and no earlier results it shows (0+1+0)*100/4 =
                    // 25.00%.
                    String rate = String.format("正在上传... \n %.2f%s", ((progress + 1 + failed) * 100.f / total), "%");
                    LogUtils.i("wgg", "-->" + rate);
                    msgDialog.show(rate);
                    progress++;

                }

                @Override
                public void onProgressFailed() {
                    // Failures advance the percentage by the same formula; after one success, a
                    // failure out of 4 shows (1+0+1)*100/4 = 50.00%.
                    String rate = String.format("正在上传... \n %.2f%s", ((progress + failed + 1) * 100.f / total), "%");
                    LogUtils.i("wgg", "-->" + rate);
                    msgDialog.show(rate);
                    failed++;
                }

                @Override
                public void onError(String msg) {
                    Log.e("wgg", msg);
                    msgDialog.fail(msg);
                    msgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    // If any item failed, the progress dialog is closed and an AlertDialog shows
                    // the total, success and failure counts; its button only dismisses it.
                    if (failed > 0) {

                        msgDialog.cancel();
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle("上传结束")
                                .setMessage(
                                        String.format("共%d个数据， 成功:%d  失败:%d ", total, progress, failed)
                                )
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else {
                        msgDialog.success("上传成功! ");
                        msgDialog.cancel(3000);
                    }
                    // In both branches the selection is cleared and the list is reloaded from the
                    // database.
                    adapter.unselectAll();
                    initData();
                }
            });
        }
    }


    @Override
    public boolean onBackPressed() {
        // The selected ids are returned as ints under "ids" with RESULT_OK, even when none are
        // selected, before the base back handling runs.
        Set<Long> ids = adapter.getSelectIds();
        Intent intent = new Intent();
        ArrayList<Integer> vals = new ArrayList<>();
        for (Long id : ids) vals.add(id.intValue());
        intent.putIntegerArrayListExtra("ids", vals);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        return false;
    }


    /**
     * A mutable holder passed along the Rx chain: doOnNext fills this same instance on the IO
     * thread, and the subscriber reads it on the main thread.
     */
    private class Entity {
        private List<FarmerNode> clientList = new ArrayList<>();


        public List<FarmerNode> getBankList() {
            return clientList;
        }

        public void setBankList(List<FarmerNode> datas) {
            clientList = datas;
        }

        public void add(FarmerNode tBankNode) {
            clientList.add(tBankNode);
        }

    }
}
