/*
 * Lets the user search and pick bank clients from either the local database or a server-backed
 * fragment, then returns the picked ids to the caller. Callers launch it through start with a
 * CLIENT_MODEL extra. Type 1 hides the tab bar and forces server mode. The isLocal flag decides
 * whether search, select-all, cancel and confirm act on the local RecyclerView adapter or on
 * BankServerDataFragment. Local rows are loaded and searched on the io scheduler and delivered to
 * the adapter on the main thread. Whenever the selection count changes, the top and bottom action
 * bars are shown or hidden to match.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.adapter.BankSearchAdapter;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BankSearchActivity extends BaseActivity {
    @BindView(R.id.etKey)
    EditText etKey;
    @BindView(R.id.txtSelSize)
    TextView txtSelSize;
    @BindView(R.id.btnSelAll)
    Button btnSelAll;
    @BindView(R.id.btnDone)
    ImageView btnDone;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.layButtom)
    LinearLayout layButtom;
    @BindView(R.id.layTopAction)
    LinearLayout layTopAction;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_local)
    RadioButton rbLocal;
    @BindView(R.id.rb_server)
    RadioButton rbServer;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * adapter drives the local list; serverDataFragment is always attached and is only shown or
     * hidden as the tab changes.
     */
    private BankSearchAdapter adapter;
    private BankServerDataFragment serverDataFragment;

    /**
     * Routes every action to one data source; the tab listener changes it, and type 1 forces it
     * false in initView.
     */
    private boolean isLocal = true;
    private FragmentTransaction fragmentTransaction;
    private int type;

    /**
     * The caller gets the requestCode back in onActivityResult, with an "ids" integer list extra
     * when the user confirms.
     */
    public static void start(Activity context, int requestCode, int type) {
        Intent intent = new Intent();
        intent.setClass(context, BankSearchActivity.class);
        intent.putExtra("CLIENT_MODEL", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_search);
        ButterKnife.bind(this);
        // A missing extra gives 0, which shows both tabs with the local tab active.
        type = getIntent().getIntExtra("CLIENT_MODEL", 0);
        initView();
        initData();
    }

    private void initView() {
        serverDataFragment = BankServerDataFragment.newInstance();
        // The fragment reports its selected count; any count above zero shows both action bars,
        // and the counter text is updated in either case.
        serverDataFragment.setOnSelectChangeListener(new BankServerDataFragment.OnSelectChangeListener() {
            @Override
            public void change(int num) {
                if (num > 0) {
                    layTopAction.setVisibility(View.VISIBLE);
                    layButtom.setVisibility(View.VISIBLE);
                } else {
                    layTopAction.setVisibility(View.GONE);
                    layButtom.setVisibility(View.GONE);
                }
                txtSelSize.setText(String.valueOf(num));
            }
        });
        // setIsRadio receives true only for type 1.
        serverDataFragment.setIsRadio(type == 1);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment, serverDataFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        adapter = new BankSearchAdapter();
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        // Only the keyboard's search action is handled and consumed with true; other editor
        // actions are left to the default handling.
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etKey);
                    if (isLocal) {
                        search();
                    } else {
                        serverDataFragment.search(etKey.getText().toString());
                        serverDataFragment.onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the fragment's search key, even while the local tab is
                // active; the local list changes only on an explicit search.
                serverDataFragment.search(s.toString());
            }
        });
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Type 0 opens the detail page for the tapped row; any other type means the row's
                // selection changed, so the bars follow adapter.isSelect() and the counter shows
                // the number of selected ids.
                if (type == 0) {//跳转详情页
                    BankClient client = adapter.getDatas().get(position);
                    Intent intent = new Intent(getContext(), BankClientInfoActivity.class);
                    // The long point id is narrowed to int for the "id" extra.
                    intent.putExtra("id", (int) client.getPointId());
                    startActivity(intent);
                } else {
                    if (adapter.isSelect()) {
                        layTopAction.setVisibility(View.VISIBLE);
                        layButtom.setVisibility(View.VISIBLE);
                    } else {
                        layTopAction.setVisibility(View.GONE);
                        layButtom.setVisibility(View.GONE);
                    }
                    txtSelSize.setText(String.valueOf(adapter.getSelectIds().size()));
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs hides the action bars but leaves the selections in both sources
                // untouched.
                layTopAction.setVisibility(View.GONE);
                layButtom.setVisibility(View.GONE);
                if (checkedId == R.id.rb_local) {
                    isLocal = true;
                    flFragment.setVisibility(View.GONE);
                } else {
                    isLocal = false;
                    flFragment.setVisibility(View.VISIBLE);

                }

            }
        });

        // Applied after the tab listener is set and with the tab bar hidden, so a type 1 launch
        // cannot switch back to local mode.
        if (type == 1) {
            isLocal = false;
            flFragment.setVisibility(View.VISIBLE);
            rgTab.setVisibility(View.GONE);
        }
    }


    private void initData() {
        // Observable.just emits during subscribe on the calling thread; observeOn(io) moves the
        // database work in doOnNext off the main thread, and the second observeOn brings the
        // result back for the adapter.
        Observable.just(new Entity())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        List<TPoint> points = BankDatabase.getInstance(getContext()).pointDao().selectAllVisible();
                        for (TPoint point : points) {
                            // Only points of type 1 that have a client row become list entries; a
                            // point with no client row is skipped.
                            if (point.getType() == 1) {
                                BankClient client = BankDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
                                if (client != null) {
                                    // upload is false only when the local edit time is newer:
                                    // localTime 200 with serverTime 150 gives false, while equal
                                    // times give true.
                                    if (point.getLocalTime() > point.getServerTime()) {
                                        client.setUpload(false);
                                    } else {
                                        client.setUpload(true);
                                    }
                                    entity.addClient(client);
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // Replaces the adapter's rows; tvHint keeps whatever visibility the last
                        // search left.
                        adapter.setData(entity.getClientList());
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

    /**
     * An empty key reloads the full visible list instead of querying, so clearing the box and
     * searching restores every row.
     */
    private void search() {
        final String key = etKey.getText().toString();
        if (TextUtils.isEmpty(key)) {
            initData();
            return;
        }
        // subscribeOn(io) runs the emission and the three LIKE queries on the io scheduler.
        Observable.just(new Entity())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        List<BankClient> l1 = BankDatabase.getInstance(getContext()).clientDao().queryByNameLike(key);
                        List<BankClient> l2 = BankDatabase.getInstance(getContext()).clientDao().queryByAddressLike(key);
                        List<BankClient> l3 = BankDatabase.getInstance(getContext()).clientDao().queryByCardIdLike(key);

                        // Results are appended in name, address, card-id order without
                        // de-duplication, so a client matching two queries is listed twice.
                        if (l1 != null && l1.size() > 0) {
                            entity.addAll(l1);
                        }
                        if (l2 != null && l2.size() > 0) {
                            entity.addAll(l2);
                        }
                        if (l3 != null && l3.size() > 0) {
                            entity.addAll(l3);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // An empty result shows the hint text; any hit hides it.
                        if (entity.getClientList().size() == 0) {
                            tvHint.setVisibility(View.VISIBLE);
                        } else {
                            tvHint.setVisibility(View.GONE);
                        }
                        adapter.setData(entity.getClientList());
                    }
                }, new Consumer<Throwable>() {
                    // A failed query is dropped here, leaving the list and hint as they were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @OnClick({R.id.btnDone, R.id.btnSelAll, R.id.btnCancel, R.id.btn_back, R.id.btn_look, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_look:
                // BankServerDataSelectHelper's server data is cleared before the result is built.
                BankServerDataSelectHelper.getInstance().clearServerData();
                Intent intent = new Intent();
                if (isLocal) {
                    Set<Integer> selectIds = adapter.getSelectIds();
                    // putIntegerArrayListExtra takes an ArrayList, so the adapter's id set is
                    // copied into one; the order follows the set's iteration.
                    intent.putIntegerArrayListExtra("ids", new ArrayList<>(selectIds));
                } else {
                    ArrayList<Integer> ids = serverDataFragment.selectData();
                    Log.i("xxx", "--sel-->" + ids.size());
                    intent.putIntegerArrayListExtra("ids", ids);
                }
                // RESULT_OK is returned even when the id list is empty.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_search:
                KeyboardUtils.hideKeyboard(etKey);
                if (isLocal) {
                    search();
                } else {
                    serverDataFragment.search(etKey.getText().toString());
                    serverDataFragment.onRefresh();
                }
                break;
            case R.id.btnDone:
            case R.id.btnCancel:
                //取消
                if (isLocal) {
                    adapter.unSelectAll();
                } else {
                    serverDataFragment.selectAllOrNo(false);
                }
                layTopAction.setVisibility(View.GONE);
                layButtom.setVisibility(View.GONE);
                break;
            case R.id.btnSelAll:
                // Acts on the active source only and does not update the bars or counter itself.
                if (isLocal) {
                    adapter.selectAll();
                } else {
                    serverDataFragment.selectAllOrNo(true);
                }
                //全选
                break;

        }
    }

    /**
     * Mutable holder passed along each Observable chain so the io step can fill it and the
     * main-thread step can read it; each load or search creates a fresh one, so two calls never
     * share a list.
     */
    private class Entity {
        List<BankClient> clientList;

        public Entity() {
            clientList = new ArrayList<>();
        }

        public void addClient(BankClient client) {
            clientList.add(client);
        }

        public void addAll(List<BankClient> list) {
            clientList.addAll(list);
        }

        public List<BankClient> getClientList() {
            return clientList;
        }
    }
}
