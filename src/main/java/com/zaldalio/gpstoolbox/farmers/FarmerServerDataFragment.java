/*
 * Shows three paged server lists for the signed-in user (client points, individuals and
 * companies), each in a LuRecyclerView under a collapsible title, with one SwipeRefreshLayout over
 * them. onCreateView binds views, builds the three adapters, then calls onRefresh, which resets
 * all three page counters and fires the three load methods. Each load sends user id, token, page,
 * SIZE and the search key, then clears or appends rows on the main thread. Tapping a row saves it
 * to FarmerDatabase and either opens an edit page or, in radio mode, returns the saved id to the
 * hosting activity.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zaldalio.gpstoolbox.bankpower.adapter.ServerCompanyAdapter;
import com.zaldalio.gpstoolbox.bankpower.adapter.ServerIndividualAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.bankpower.beans.HouseholderReq;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerServerClientAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FarmerServerDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Page size sent with every request and also the full-page threshold: a response with fewer
     * than 40 rows marks its list as having no more pages.
     */
    private static final int SIZE = 40;
    @BindView(R.id.lrv_company)
    LuRecyclerView lrvCompany;
    /**
     * Shared by all three lists. Each request captures its value when sent, and its response uses
     * that to decide whether to clear its adapter before adding rows.
     */
    private boolean isRefresh;
    private ServerCompanyAdapter mCompanyAdapter;
    private LuRecyclerViewAdapter mLuAdapterCompany;
    @BindView(R.id.lrv_individual)
    LuRecyclerView lrvIndividual;
    @BindView(R.id.ll_company_title)
    LinearLayout llCompanyTitle;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.iv_arrow_company)
    ImageView ivArrowCompany;
    @BindView(R.id.tv_individual_title)
    TextView tvIndividualTitle;
    @BindView(R.id.iv_arrow_individual)
    ImageView ivArrowIndividual;
    @BindView(R.id.ll_individual_title)
    LinearLayout llIndividualTitle;
    private ServerIndividualAdapter mIndividualAdapter;
    private LuRecyclerViewAdapter mLuAdapterIndividual;
    @BindView(R.id.lrv_data)
    LuRecyclerView lrvData;


    /**
     * Row adapter for client points. mLuRecyclerViewAdapter wraps it, and it is the wrapper that
     * the list view, the divider and the notifyDataSetChanged calls use.
     */
    private FarmerServerClientAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    @BindView(R.id.ll_client_title)
    LinearLayout llClientTitle;
    @BindView(R.id.tv_client_title)
    TextView tvClientTitle;
    @BindView(R.id.iv_client_cloud)
    ImageView ivClientCloud;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Last page requested for each list. 0 means none yet, so the first load asks for page 1, and
     * onRefresh sets all three back to 0.
     */
    private int clientPage = 0;
    private int individualPage = 0;
    private int companyPage = 0;
    /**
     * Receives the row position when an item reports a click type other than 0; it may stay null,
     * and every caller checks for that.
     */
    private OnSelectChangeListener changeListener;
    /**
     * Search text sent as find in each request; null until search is called.
     */
    private String key;
    /**
     * When true, row taps return the saved id to the activity instead of opening an edit page, and
     * the adapters are told needRadio. Its value when the view is built decides which adapters are
     * switched; see setIsRadio.
     */
    private boolean isRadio = false;

    /**
     * Creates the fragment with no arguments; radio mode and the listener are set afterwards
     * through their setters.
     */
    public static FarmerServerDataFragment newInstance() {
        FarmerServerDataFragment fragment = new FarmerServerDataFragment();

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before the init calls because they use the bound views. The adapters
        // must exist before onRefresh, whose responses write into them.
        View view = inflater.inflate(R.layout.fragment_bank_server_datas, container, false);
        ButterKnife.bind(this, view);
        initView();
        initClientList();
        initIndividualList();
        initCompanyList();
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        // Resets paging for all three lists and reloads them. isRefresh is set before the loads so
        // each one captures true and clears its adapter on success, and the counters go to 0 so
        // each load advances to page 1. Example: once the client list has reached page 3, a pull
        // sets clientPage to 0 and loadData requests page 1.
        srlRefresh.setRefreshing(true);
        lrvData.setRefreshing(true);
        isRefresh = true;
        clientPage = 0;
        individualPage = 0;
        companyPage = 0;
        loadData();
        loadIndividualData();
        loadCompanyData();
    }

    public void search(String key) {
        // Stores the filter only and reloads nothing, so the new key takes effect on the next
        // onRefresh or load-more.
        this.key = key;
    }

    private void initView() {
        // Pushes the spinner's start position 48 dp down, converted to pixels for this screen.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(getContext(), 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
    }

    private void initClientList() {
        // The row adapter is wrapped in a LuRecyclerViewAdapter, and the view, the divider builder
        // and later notify calls all use that wrapper.
        adapter = new FarmerServerClientAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvData.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvData.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration ld = new LuDividerDecoration.Builder(getContext(), mLuRecyclerViewAdapter).setHeight(1).setColorResource(R.color.color_gray).build();
        lrvData.setHasFixedSize(true);
        lrvData.addItemDecoration(ld);
        lrvData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Clears the shared flag so this page is appended to the client list. Requests
                // already sent keep the value they captured (see isRefresh).
                isRefresh = false;
                loadData();
            }
        });
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Type 0 is a tap on the row itself. Any other type forwards the position to
                // changeListener.
                if (type == 0){
                    // The row is saved to the local database first in both modes, because either
                    // path refers to it by the returned id.
                    ClientBody body = adapter.getDataList().get(position);
                    if (!isRadio){
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        Intent intent = new Intent(getContext(),FarmerClientInfoActivity.class);
                        // The saved id is narrowed to int for the detail screen, and type 1 is
                        // passed as a fixed extra.
                        intent.putExtra("id", (int) save);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }else {
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        // Radio mode sends the saved id back as a long under SELECTED_POINT_ID
                        // with RESULT_OK, then finishes the host activity.
                        Intent data = new Intent();
                        data.putExtra("SELECTED_POINT_ID", save);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, data);
                        getLifecycleActivity().finish();
                    }

                }else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
        // Applies radio mode that was set before the view was built. setIsRadio reaches only the
        // client adapter, and only once that adapter exists.
        if (isRadio) {
            adapter.needRadio();
        }
    }

    private void initIndividualList() {
        // Same setup as the client list, for individual rows, with its own page counter and load
        // method.
        mIndividualAdapter = new ServerIndividualAdapter(getContext());
        mLuAdapterIndividual = new LuRecyclerViewAdapter(mIndividualAdapter);
        lrvIndividual.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvIndividual.setAdapter(mLuAdapterIndividual);
        LuDividerDecoration ld = new LuDividerDecoration.Builder(getContext(), mLuAdapterIndividual).setHeight(1).setColorResource(R.color.color_gray).build();
        lrvIndividual.setHasFixedSize(true);
        lrvIndividual.addItemDecoration(ld);
        lrvIndividual.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more here fetches only the individual list's next page; the other two lists
                // are left as they are.
                isRefresh = false;
                loadIndividualData();
            }
        });
        mIndividualAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                if (type == 0){

                    BankIndividualBody body = mIndividualAdapter.getDataList().get(position);
                    if (!isRadio){
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        // Opens the individual page in CommonActivity with the saved id and the
                        // fixed arguments 1 and 0.
                        CommonActivity.startPageByFarmerIndividualAdd(getLifecycleActivity(), save, 1, 0);
                    }else {
                        // Radio mode returns the saved id the same way as a client row.
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        Intent data = new Intent();
                        data.putExtra("SELECTED_POINT_ID", save);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, data);
                        getLifecycleActivity().finish();

                    }
                }else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
        if (isRadio){
            mIndividualAdapter.needRadio();
        }
    }

    private void initCompanyList() {
        // Same setup again for company rows, paged by companyPage and loaded by loadCompanyData.
        mCompanyAdapter = new ServerCompanyAdapter(getContext());
        mLuAdapterCompany = new LuRecyclerViewAdapter(mCompanyAdapter);
        lrvCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvCompany.setAdapter(mLuAdapterCompany);
        LuDividerDecoration ld = new LuDividerDecoration.Builder(getContext(), mLuAdapterCompany).setHeight(1).setColorResource(R.color.color_gray).build();
        lrvCompany.setHasFixedSize(true);
        lrvCompany.addItemDecoration(ld);
        lrvCompany.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadCompanyData();
            }
        });
        mCompanyAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                if (type == 0){

                    BankCompanyBody body = mCompanyAdapter.getDataList().get(position);
                    if (!isRadio){
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        // Opens the company page with the saved id, in the same way as the
                        // individual list.
                        CommonActivity.startPageByFarmerCompanyAdd(getLifecycleActivity(),save,1,0);
                    }else {
                        long save = FarmerDatabase.getInstance(getContext()).save(body, getContext());
                        Intent data = new Intent();
                        data.putExtra("SELECTED_POINT_ID", save);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, data);
                        getLifecycleActivity().finish();

                    }
                }else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
        if (isRadio){
            mCompanyAdapter.needRadio();
        }
    }

    /**
     * Checks or unchecks every row, but only in the client-point list; the individual and company
     * adapters keep their selections.
     */
    public void selectAllOrNo(boolean isAll) {
        if (isAll) {
            adapter.selectAll();
        } else {
            adapter.unSelectAll();
        }
    }

    public void setIsRadio(boolean isRadio) {
        // Before onCreateView only the flag is stored, and the init methods apply it to all three
        // adapters. After that, only the client adapter is switched here. Passing false calls
        // nothing on the adapter.
        this.isRadio = isRadio;
        if (adapter != null) {
            if (isRadio) {
                adapter.needRadio();
            }
        }
    }

    public ArrayList<Integer> selectData() {

        // Saves every checked row in the three lists to FarmerDatabase and returns the new ids,
        // each narrowed to int: clients first, then individuals, then companies. With nothing
        // checked it returns an empty list, and order within each group follows the adapter's set.
        Set<ClientBody> sel = adapter.getSel();
        FarmerDatabase instance = FarmerDatabase.getInstance(getContext());
        ArrayList<Integer> result = new ArrayList<>();
        Iterator<ClientBody> iterator = sel.iterator();
        while (iterator.hasNext()) {
            ClientBody next = iterator.next();
            long save = instance.save(next, getContext());
            result.add((int) save);
        }
        Set<BankIndividualBody> selIndividual = mIndividualAdapter.getSel();
        Iterator<BankIndividualBody> iteratorIndividual = selIndividual.iterator();
        while (iteratorIndividual.hasNext()) {
            BankIndividualBody next = iteratorIndividual.next();
            long save = instance.save(next, getContext());
            result.add((int) save);
        }
        Set<BankCompanyBody> selCompany = mCompanyAdapter.getSel();
        Iterator<BankCompanyBody> iteratorCompany = selCompany.iterator();
        while (iteratorCompany.hasNext()) {
            BankCompanyBody next = iteratorCompany.next();
            long save = instance.save(next, getContext());
            result.add((int) save);
        }

        return result;
    }

    private void loadData() {
        // Requests the next page of client points. When not signed in it stops the spinner, ends
        // the list's loading state with 0 rows and asks the user to log in, and clientPage is left
        // unchanged.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvData.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // This advances before the request and steps back if the request fails or returns a
        // non-200 code, so the next load-more asks for the same page again.
        clientPage++;
        final int requestedPage = clientPage;
        // Copied now because the shared isRefresh can change before the response arrives, for
        // instance when another list's load-more sets it to false.
        final boolean refresh = isRefresh;
        HouseholderReq req = new HouseholderReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setPage(clientPage);
        req.setSize(SIZE);
        // key is null here if search has not been called.
        req.setFind(key);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getFarmerClientPointList(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<ClientBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<ClientBody>> listBaseRespBody) throws Exception {
                        // The spinner is shared, so whichever of the three responses arrives first
                        // turns it off.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            // Steps back only if no later call has moved the counter. Example: a
                            // load-more sends page 3, then a pull resets and sends page 1; when
                            // page 3 fails, clientPage is 1, not 3, so it is left alone.
                            if (clientPage == requestedPage) {
                                clientPage--;
                            }
                            lrvData.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                            if (listBaseRespBody.getCode() == 200) {
                                // Clearing happens only after a 200, so a failed refresh leaves
                                // the old rows on screen.
                                if (refresh) {
                                    adapter.clear();
                                }
                                if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                    // A short page ends paging. With SIZE 40, a page of 25 rows
                                    // sets no-more, while exactly 40 leaves load-more on, and the
                                    // next request may come back empty and set it then.
                                    if (listBaseRespBody.getData().size() < SIZE) {
                                        lrvData.setNoMore(true);
                                    } else {
                                        lrvData.setNoMore(false);
                                    }
                                    adapter.addAll(listBaseRespBody.getData());
                                    lrvData.refreshComplete(listBaseRespBody.getData().size());
                                } else {
                                    // An empty page sets no-more. After a refresh the adapter has
                                    // just been cleared, so the list shows no rows.
                                    lrvData.setNoMore(true);
                                }
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                if (clientPage == requestedPage) {
                                    clientPage--;
                                }
                                lrvData.refreshComplete(0);
                                // Any code other than 200 shows the server's message text.
                                Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvData.refreshComplete(0);
                        if (clientPage == requestedPage) {
                            clientPage--;
                        }
                        // Only a host lookup failure shows a message. Other errors just end
                        // loading and step the counter back.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Action() {
                    // Nothing runs on completion; all the work is in the success and error
                    // handlers.
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    private void loadIndividualData() {
        // Same flow as loadData, for individual rows, using individualPage and lrvIndividual. When
        // signed out it also shows the login message, so a refresh while signed out shows it three
        // times, once per list.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvIndividual.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // This advances before the request and steps back on failure, the same as clientPage.
        individualPage++;
        final int requestedPage = individualPage;
        // Captured for the same reason as in loadData.
        final boolean refresh = isRefresh;
        HouseholderReq req = new HouseholderReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setPage(individualPage);
        req.setSize(SIZE);
        req.setFind(key);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getFarmerIndividualPointList(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<BankIndividualBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<BankIndividualBody>> listBaseRespBody) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            // Guarded like clientPage, so a failure does not undo the page number
                            // of a later request.
                            if (individualPage == requestedPage) {
                                individualPage--;
                            }
                            lrvIndividual.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                            if (listBaseRespBody.getCode() == 200) {
                                // Cleared only for a refresh request that succeeded, and only this
                                // list.
                                if (refresh) {
                                    mIndividualAdapter.clear();
                                }
                                if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                    // Fewer than SIZE rows ends paging for this list alone.
                                    if (listBaseRespBody.getData().size() < SIZE) {
                                        lrvIndividual.setNoMore(true);
                                    } else {
                                        lrvIndividual.setNoMore(false);
                                    }
                                    mIndividualAdapter.addAll(listBaseRespBody.getData());
                                    lrvIndividual.refreshComplete(listBaseRespBody.getData().size());
                                } else {
                                    lrvIndividual.setNoMore(true);
                                }
                                mLuAdapterIndividual.notifyDataSetChanged();
                            } else {
                                if (individualPage == requestedPage) {
                                    individualPage--;
                                }
                                lrvIndividual.refreshComplete(0);
                                Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvIndividual.refreshComplete(0);
                        if (individualPage == requestedPage) {
                            individualPage--;
                        }
                        // Only a host lookup failure is reported, as in loadData.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    private void loadCompanyData() {
        // Same flow again, for company rows with companyPage and lrvCompany.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvCompany.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // This advances before the request and steps back on failure, the same as clientPage.
        companyPage++;
        final int requestedPage = companyPage;
        // Captured so that load-more on another list cannot turn this response into an append or a
        // clear.
        final boolean refresh = isRefresh;
        HouseholderReq req = new HouseholderReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setPage(companyPage);
        req.setSize(SIZE);
        req.setFind(key);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getFarmerCompanyPointList(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<BankCompanyBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<BankCompanyBody>> listBaseRespBody) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            // Stepped back only while companyPage still equals the page this
                            // request sent.
                            if (companyPage == requestedPage) {
                                companyPage--;
                            }
                            lrvCompany.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                                if (listBaseRespBody.getCode() == 200) {
                                    if (refresh) {
                                        mCompanyAdapter.clear();
                                    }
                                    if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                        // A short page, fewer than 40 rows, ends paging for the
                                        // company list.
                                        if (listBaseRespBody.getData().size() < SIZE) {
                                            lrvCompany.setNoMore(true);
                                        } else {
                                            lrvCompany.setNoMore(false);
                                        }
                                        mCompanyAdapter.addAll(listBaseRespBody.getData());
                                        lrvCompany.refreshComplete(listBaseRespBody.getData().size());
                                    } else {
                                        lrvCompany.setNoMore(true);
                                    }
                                    mLuAdapterCompany.notifyDataSetChanged();
                                } else {
                                    // A non-200 code undoes this request's page, if no later call
                                    // has moved the counter, and shows the server message.
                                    if (companyPage == requestedPage) {
                                        companyPage--;
                                    }
                                    lrvCompany.refreshComplete(0);
                                    Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvCompany.refreshComplete(0);
                        // Same guarded step back as the other two lists on a thrown error.
                        if (companyPage == requestedPage) {
                            companyPage--;
                        }
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    /**
     * Stores the listener for non-zero click types in all three lists; passing null turns
     * forwarding off.
     */
    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.changeListener = listener;
    }

    @OnClick({R.id.tv_individual_title, R.id.iv_arrow_individual, R.id.iv_client_cloud, R.id.tv_client_title, R.id.iv_arrow_company, R.id.tv_company_title})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_individual_title:
            case R.id.iv_arrow_individual:
                if (lrvIndividual.getVisibility() == View.GONE) {
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    lrvData.setVisibility(View.GONE);
                    lrvCompany.setVisibility(View.GONE);
                    ivArrowIndividual.setImageResource(R.drawable.arrow_down);
                    lrvIndividual.setVisibility(View.VISIBLE);
                } else {
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                }
                break;

            // The client section toggles through the iv_client_cloud icon rather than an arrow,
            // but it swaps images the same way.
            case R.id.iv_client_cloud:
            case R.id.tv_client_title:
                if (lrvData.getVisibility() == View.GONE) {
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                    lrvCompany.setVisibility(View.GONE);
                    ivClientCloud.setImageResource(R.drawable.arrow_down);
                    lrvData.setVisibility(View.VISIBLE);
                } else {
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    lrvData.setVisibility(View.GONE);
                }
                break;
            // Opening the company list hides the client and individual lists and resets their
            // icons.
            case R.id.iv_arrow_company:
            case R.id.tv_company_title:
                if (lrvCompany.getVisibility() == View.GONE) {
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                    lrvData.setVisibility(View.GONE);
                    ivArrowCompany.setImageResource(R.drawable.arrow_down);
                    lrvCompany.setVisibility(View.VISIBLE);
                } else {
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    lrvCompany.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Implemented by the host to hear about row taps of a non-zero type; pos is the position
     * reported by whichever adapter was tapped.
     */
    public interface OnSelectChangeListener {
        void change(int pos);
    }
}
