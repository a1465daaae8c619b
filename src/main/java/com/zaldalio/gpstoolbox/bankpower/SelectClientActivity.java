/*
 * Shows a server-side, paginated list of householders and returns the one the user taps to the
 * calling activity. onCreate binds the views and immediately calls onRefresh. Refreshing,
 * searching and scrolling to the end all funnel into loadData, which requests the next page of
 * SIZE rows filtered by key. The fields page and isRefresh are shared between these entry points
 * and the network callbacks. They decide whether a result replaces or extends the list, and
 * whether the page counter is rolled back after a failure. A tap on a row calls setResult with
 * RESULT_OK and the chosen FamilyInfoBody in the "body" extra, then finishes.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.adapter.SelectClientAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.HouseholderReq;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

public class SelectClientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.lrv_data)
    LuRecyclerView lrvData;
    @BindView(R.id.etKey)
    EditText etKey;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    private SelectClientAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    /**
     * Search term sent as the request's find value. It stays null until the user searches, so the
     * first load from onCreate sends null.
     */
    private String key;

    /**
     * Number of the last page requested. It is 0 before any request, and loadData increments it
     * before sending, so the first request asks for page 1.
     */
    private int page = 0;
    /**
     * A full page of 20 rows means more may follow; anything shorter ends paging.
     */
    private final int SIZE = 20;
    /**
     * True when the current load replaces the list (refresh or search) and false when it appends
     * (load more). Callbacks read it to decide whether to clear the adapter and whether to undo
     * the page increment.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_select_client);
        ButterKnife.bind(this);
        initView();
        onRefresh();
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                // The new term is stored before onRefresh so that it applies from page 1.
                key = etKey.getText().toString();
                KeyboardUtils.hideKeyboard(etKey);
                onRefresh();
                break;
        }
    }

    private void initView() {
        //增加下拉刷新的高度
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(this, 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);

        adapter = new SelectClientAdapter(this);
        // The library adapter wraps the plain adapter. The divider and later notifyDataSetChanged
        // calls use the wrapper, not the inner adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvData.setLayoutManager(new LinearLayoutManager(this));
        lrvData.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvData.setHasFixedSize(true);
        lrvData.addItemDecoration(divider);
        // Load-more appends the next page, so it clears isRefresh before loading.
        lrvData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });

        adapter.setOnItemClick(new SelectClientAdapter.OnItemClick() {
            @Override
            public void click(FamilyInfoBody body) {
                Intent intent = new Intent();
                // putExtra with an object requires FamilyInfoBody to be Serializable or
                // Parcelable.
                intent.putExtra("body", body);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //点击事件
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //软键盘搜索键的点击事件
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etKey);
                    key = etKey.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Turns on both the swipe spinner and the list's own refresh state.
        srlRefresh.setRefreshing(true);
        lrvData.setRefreshing(true);
        isRefresh = true;
        // Resetting to 0 makes loadData request page 1 after its increment.
        page = 0;
        loadData();
    }

    private void loadData() {
        // Example: after a refresh, page is 1. Load more raises it to 2. If that request fails,
        // the callbacks drop it back to 1, so the next load-more asks for page 2 again.
        page = page + 1;
        HouseholderReq req = new HouseholderReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setPage(page);
        req.setSize(SIZE);
        req.setFind(key);
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because the callbacks update views and show toasts.
        HttpServiceManager.getInstance().getGpsToolServer()
                .getHouseholderList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<FamilyInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<FamilyInfoBody>> listBaseRespBody) throws Exception {
                        // Stops the swipe spinner whatever the outcome.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A null response is treated as a request error.
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            // Only a failed load-more rolls back the page; a refresh resets it to
                            // 0 on the next call anyway.
                            if (!isRefresh) {
                                page = page - 1;
                            }
                            lrvData.refreshComplete(0);
                            return;
                        }
                        // A response code of 200 is the only one counted as success; any other
                        // code shows the server's message instead.
                        if (listBaseRespBody.getCode() == 200) {
                            //获取数据成功
                            if (isRefresh) {
                                // The list is cleared only after a successful refresh, so a failed
                                // refresh keeps the old rows.
                                adapter.clear();
                            }
                            if (listBaseRespBody.getData() == null || listBaseRespBody.getData().size() <= 0) {
                                lrvData.setNoMore(true);
                            } else {
                                // Example: 20 rows returned keeps load-more enabled; 7 rows sets
                                // no-more, so scrolling stops requesting.
                                if(listBaseRespBody.getData().size() < SIZE) {
                                    lrvData.setNoMore(true);
                                } else {
                                    lrvData.setNoMore(false);
                                }
                                //有数据
                                adapter.addAll(listBaseRespBody.getData());
                                // Reports how many rows were added so the list can end its loading
                                // state.
                                lrvData.refreshComplete(listBaseRespBody.getData().size());
                            }
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                            if (!isRefresh) {
                                page = page - 1;
                            }
                            lrvData.refreshComplete(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvData.refreshComplete(0);
                        if (!isRefresh) {
                            page = page - 1;
                        }
                        // Only an unknown host gets a toast; other errors just end the loading
                        // state and roll back the page.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    // Nothing needs doing on completion; all handling happens in the two consumers
                    // above.
                    @Override
                    public void run() throws Exception {

                    }
                });

    }
}
