/*
 * Shows a paged list of system notices fetched from the server, with pull-to-refresh and
 * load-more. A refresh clears the list and resets the page counter. loadData then requests the
 * next page of fifteen on an IO thread and handles the reply on the main thread. Load-more calls
 * loadData again unless the last page came back short. The first page also saves the highest
 * notice id, and every non-empty page resets the new-notice tip count to 0. Tapping a notice that
 * has a URL opens it in WebViewActivity.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.NoticeAdapter;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetNoticeListReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.NoticeRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class SystemNoticeListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.lrv_notice)
    LRecyclerView lrvNotice;
    @BindView(R.id.txtMsg)
    TextView txtMsg;
    private NoticeAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    /**
     * Number of the last page requested; 0 means none yet, and loadData increments it before each
     * request, so the first request asks for page 1.
     */
    private int pagenum = 0;
    /**
     * Page size sent with each request, and also the unit used by the load-more check and by
     * refreshComplete.
     */
    private final int REQUEST_COUNT = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_notice_list_activity);
        ButterKnife.bind(this);
        adapter = new NoticeAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrvNotice.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        lrvNotice.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvNotice.addItemDecoration(divider);
        //设置下拉刷新Progress的样式
        lrvNotice.setRefreshProgressStyle(23);
        //设置下拉刷新箭头
        lrvNotice.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lrvNotice.setLoadingMoreProgressStyle(22);
        lrvNotice.setHeaderViewColor(R.color.main_body_color, R.color.text_black, android.R.color.white);
        lrvNotice.setFooterViewColor(R.color.main_body_color, R.color.text_black, android.R.color.white);
        lrvNotice.setFooterViewHint("加载中", "已显示全部", "网络异常请重试");
        // 是否执行上拉加载更多
        lrvNotice.setLoadMoreEnabled(true);
        // 是否执行下拉刷新
        lrvNotice.setPullRefreshEnabled(true);
        lrvNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting the counter before loadData makes a refresh
                // fetch page 1 again instead of adding after the old data.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                pagenum = 0;
                loadData();
            }
        });
        lrvNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Full pages leave the item count at pagenum * 15 or more, so fewer means the last
                // reply was short. E.g. after page 2 (threshold 30) with 27 items, no new request
                // is made.
                if (adapter.getItemCount() < pagenum * REQUEST_COUNT) {
                    lrvNotice.setNoMore(true);
                } else {
                    loadData();
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the data list size before indexing, so a tap on
                // a position past the data does nothing.
                if (adapter.getDataList().size() > position) {
                    NoticeRespBody entity = adapter.getDataList().get(position);
                    // Only a notice with a non-empty URL opens the web page; tapping any other
                    // does nothing.
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        Intent intent = new Intent(SystemNoticeListActivity.this, WebViewActivity.class);
                        intent.putExtra("TITLE", entity.getNotice_title());
                        intent.putExtra("URL", entity.getUrl());
                        intent.putExtra("FORWARD", true);
                        startActivity(intent);
                    }
                }
            }
        });
        // Starts the pull-refresh from code, which runs the refresh listener above and so loads
        // page 1 when the screen opens.
        lrvNotice.refresh();
    }

    private void loadData() {
        // pagenum moves on before the reply arrives; page holds the number this request is for, so
        // the callback checks the page it asked for even if pagenum changes meanwhile.
        pagenum++;
        final int page = pagenum;
        GetNoticeListReqBody body_req = new GetNoticeListReqBody();
        body_req.setNum(REQUEST_COUNT);
        body_req.setPage(pagenum);

        RequestBody body = body_req.buildHttpBody();

        HttpServiceManager.getInstance().getGpsToolServer()
                .getNoticeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<NoticeRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<NoticeRespBody>> resp) throws Exception {
                        // Only code 200 counts as success; any other code ends the loading and
                        // shows the failure toast.
                        if (resp.getCode() == 200) {
                            List<NoticeRespBody> data = resp.getData();
                            if (data != null && data.size() > 0) {
                                adapter.addAll(data);
                                // refreshComplete runs on each path of the reply, errors included,
                                // so the refresh or load-more indicator stops.
                                lrvNotice.refreshComplete(REQUEST_COUNT);
                                // The highest notice_id on page 1 is saved. Later pages hold
                                // older notices with lower ids, so they do not overwrite it.
                                if (page == 1) {
                                    // The scan starts at 0, so a page whose ids are all 0 or lower
                                    // saves 0.
                                    int maxNoticeId = 0;
                                    for(NoticeRespBody item : data){
                                        if(item.getNotice_id() > maxNoticeId){
                                            maxNoticeId = item.getNotice_id();
                                        }
                                    }
                                    //最大ID保存起来
                                    AppPreferences.saveLastNoticeId(maxNoticeId);
                                }
                                //提示改变
                                UserManager.getInstance(getContext()).setNewTips(0);
                            } else {
                                // An empty or null page shows txtMsg and adds no items; pagenum
                                // has still moved on, so the next load-more check finds too few
                                // items and stops.
                                txtMsg.setVisibility(View.VISIBLE);
                                lrvNotice.refreshComplete(REQUEST_COUNT);
                            }
                        } else {
                            lrvNotice.refreshComplete(REQUEST_COUNT);
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors end up here and get the same toast as a
                        // non-200 code.
                        throwable.printStackTrace();
                        lrvNotice.refreshComplete(REQUEST_COUNT);
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }, new Action() {
                    // The completion callback does nothing, since each reply is already handled in
                    // the success consumer.
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Bound to the back button; finishing the activity closes the notice list.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
