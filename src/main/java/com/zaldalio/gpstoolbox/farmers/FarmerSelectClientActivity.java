/*
 * Shows a searchable, paged list of FamilyInfoBody records from the server and returns the tapped
 * one to the caller as the "body" extra with RESULT_OK. onRefresh resets page to 0 and sets
 * isRefresh, then calls loadData. loadData increments page and requests SIZE rows filtered by key.
 * The load-more listener calls loadData with isRefresh false to fetch the next page. The result
 * handler clears the adapter only on a refresh, appends rows, and marks no-more when a page comes
 * back short. When a load-more fails, it steps page back so the retry asks for the same page.
 */
package com.zaldalio.gpstoolbox.farmers;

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
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.HouseholderReq;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerSelectClientAdapter;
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

public class FarmerSelectClientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.etKey)
    EditText etKey;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.lrv_data)
    LuRecyclerView lrvData;

    private FarmerSelectClientAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    /**
     * True while the request in flight came from onRefresh. Both handlers read it to decide
     * whether to clear the list and whether to roll page back.
     */
    private boolean isRefresh;
    /**
     * Last page number requested. 0 means nothing has been requested yet, so the first request
     * asks for page 1.
     */
    private int page = 0;
    /**
     * Rows asked for per page, and also the threshold below which a page counts as the last one.
     */
    private final int SIZE = 20;

    /**
     * Search text sent through setFind. It stays null until the user searches, so the first load
     * sends a null filter.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bank_select_client);
        ButterKnife.bind(this);
        initView();
        // Loads the first page with no filter as soon as the views are ready.
        onRefresh();
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                // Read before onRefresh so that the new first-page request carries the new filter.
                key = etKey.getText().toString();
                KeyboardUtils.hideKeyboard(etKey);
                onRefresh();
                break;
        }
    }

    private void initView() {
        // Moves the spinner down 48dp when it appears, converted to pixels for this screen.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(this, 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);

        adapter = new FarmerSelectClientAdapter(this);
        // The wrapping adapter supplies the load-more footer. The divider and the later notify
        // calls go through this wrapper, not through the inner adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvData.setLayoutManager(new LinearLayoutManager(this));
        lrvData.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvData.setHasFixedSize(true);
        lrvData.addItemDecoration(divider);
        // Scrolling to the end fetches the next page and keeps the rows already shown, because
        // isRefresh is false.
        lrvData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });

        adapter.setOnItemClick(new FarmerSelectClientAdapter.OnItemClick() {
            @Override
            public void click(FamilyInfoBody body) {
                // Hands the chosen record back to the caller and closes, so the caller receives it
                // in its result callback.
                Intent intent = new Intent();
                intent.putExtra("body", body);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the keyboard's search action, which behaves like tapping the
                // search icon. Returning false leaves every other action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        // Both indicators are turned on, because the swipe layout and the list each show their own
        // loading state.
        srlRefresh.setRefreshing(true);
        lrvData.setRefreshing(true);
        isRefresh = true;
        // Reset to 0 because loadData increments before it sends, so a refresh always asks for
        // page 1.
        page = 0;
        loadData();
    }

    private void loadData() {
        // Example: a refresh sends page 1 and the first load-more sends 2. If that load-more
        // fails, a handler drops page back to 1, so the next load-more asks for 2 again.
        page++;
        HouseholderReq req = new HouseholderReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setPage(page);
        req.setSize(SIZE);
        req.setFind(key);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getFarmerHouseholderList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<FamilyInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<FamilyInfoBody>> listBaseRespBody) throws Exception {
                        // Stops the swipe spinner on every reply, whether or not the reply
                        // succeeded.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A null reply is handled like an error: show a message, undo the page
                        // step on load-more, and end the list's loading state.
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            if (!isRefresh) {
                                page--;
                            }
                            lrvData.refreshComplete(0);
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            // Clearing only on refresh is what lets load-more append to the pages
                            // already shown.
                            if (isRefresh) {
                                adapter.clear();
                            }
                            // With SIZE 20, a page of 20 rows leaves load-more on and a page of 7
                            // turns it off. A null or empty list also turns it off.
                            if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                // A short page means the server has nothing more to load
                                if (listBaseRespBody.getData().size() < SIZE) {
                                    lrvData.setNoMore(true);
                                } else {
                                    lrvData.setNoMore(false);
                                }
                                adapter.addAll(listBaseRespBody.getData());
                                lrvData.refreshComplete(listBaseRespBody.getData().size());
                            } else {
                                lrvData.setNoMore(true);
                            }
                            // Notifies the wrapping adapter so that the footer and dividers are
                            // recomputed with the new rows.
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            // The server answered with a code other than 200. Its message is
                            // shown, and a failed load-more gives its page number back.
                            if (!isRefresh) {
                                page--;
                            }
                            lrvData.refreshComplete(0);
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A failed load-more returns page to the last page that loaded, so
                        // retrying requests the same page.
                        if (!isRefresh) {
                            page--;
                        }
                        lrvData.refreshComplete(0);
                        // Only a failed host lookup shows a message. For other errors, the loading
                        // state ends with no message.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }
}
