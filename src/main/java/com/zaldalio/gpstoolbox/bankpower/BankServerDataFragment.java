/*
 * Shows three paged server lists (client points, individual points and company points) on one
 * swipe-to-refresh screen, and turns a tapped or checked row into a local database record.
 * onCreateView binds the views, builds each list with its adapter and load-more hook, then calls
 * onRefresh, which resets all three page counters and starts the three loaders together. Each
 * loader sends a signed-in request on the io scheduler and handles the reply on the main thread.
 * It replaces or appends rows according to the isRefresh value it captured when sending. Rows are
 * saved through BankDatabase before their id is passed to another screen, returned as the activity
 * result in radio mode, or collected by selectData. The title and arrow clicks make the three
 * lists behave as an accordion.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.bankpower.adapter.ServerClientAdapter;
import com.zaldalio.gpstoolbox.bankpower.adapter.ServerCompanyAdapter;
import com.zaldalio.gpstoolbox.bankpower.adapter.ServerIndividualAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.bankpower.beans.HouseholderReq;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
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
import java.util.List;
import java.util.Set;

public class BankServerDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lrv_data)
    LuRecyclerView lrvData;
    @BindView(R.id.lrv_individual)
    LuRecyclerView lrvIndividual;
    @BindView(R.id.lrv_company)
    LuRecyclerView lrvCompany;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_arrow_individual)
    ImageView ivArrowIndividual;
    @BindView(R.id.iv_arrow_company)
    ImageView ivArrowCompany;
    @BindView(R.id.iv_client_cloud)
    ImageView ivClientCloud;
    @BindView(R.id.tv_individual_title)
    TextView tvIndividualTitle;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.tv_client_title)
    TextView tvClientTitle;
    @BindView(R.id.ll_company_title)
    LinearLayout llCompanyTitle;
    @BindView(R.id.ll_individual_title)
    LinearLayout llIndividualTitle;
    @BindView(R.id.ll_client_title)
    LinearLayout llClientTitle;
    /**
     * Adapter for the client list, shown in lrvData; the wrapping LuRecyclerViewAdapter below is
     * what the RecyclerView actually holds.
     */
    private ServerClientAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Last page requested per list; 0 means nothing has been requested yet, because each loader
     * increments its counter before sending.
     */
    private int clientPage = 0;
    private int individualPage = 0;
    private int companyPage = 0;
    /**
     * One flag is shared by all three lists. onRefresh sets it and any list's load-more clears it.
     * Each request captures its value when sent, and its response uses that to decide whether to
     * clear its adapter before adding rows.
     */
    private boolean isRefresh;
    /**
     * Page size sent with every request; a reply shorter than this marks its list as having no
     * more pages.
     */
    private final int SIZE = 40;
    private ServerIndividualAdapter mIndividualAdapter;
    private ServerCompanyAdapter mCompanyAdapter;
    private LuRecyclerViewAdapter mLuAdapterIndividual;
    private LuRecyclerViewAdapter mLuAdapterCompany;
    /**
     * Receives the position from any row click whose type is not 0, from all three lists; may stay
     * null, and each caller checks for that.
     */
    private OnSelectChangeListener changeListener;

    /**
     * Creates the fragment with no arguments; search and setIsRadio configure it afterwards.
     */
    public static BankServerDataFragment newInstance() {
        BankServerDataFragment fragment = new BankServerDataFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_server_datas, container, false);
        // Binding must come before the init methods, because they dereference the bound views.
        ButterKnife.bind(this, view);
        initView();
        initClientList();
        initIndividualList();
        initCompanyList();
        // Runs last, after all three adapters exist, since the loaders' callbacks clear and fill
        // those adapters.
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        // One spinner is shared by all three loaders; whichever reply or error arrives first turns
        // it off.
        srlRefresh.setRefreshing(true);
        lrvData.setRefreshing(true);
        isRefresh = true;
        // Reset to 0 so that each loader's pre-increment requests page 1 for this refresh.
        clientPage = 0;
        individualPage = 0;
        companyPage = 0;
        // The three requests run independently, and their replies can arrive in any order; each
        // clears only its own adapter when it reports a refresh.
        loadData();
        loadIndividualData();
        loadCompanyData();
    }

    private String key;

    /**
     * Only stores the filter. No request is sent here; the next call to any of the three loaders
     * sends the key as the find parameter. Until this is called, key is null.
     */
    public void search(String key) {
        this.key = key;
    }

    private void initView() {
        // The progress circle starts at offset 0 and comes to rest 48dp down from the top of the
        // layout.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(getContext(), 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
    }

    private void initClientList() {
        adapter = new ServerClientAdapter(getContext());
        // Load-more and the divider both work through this wrapper, so notifyDataSetChanged in the
        // loader is called on it rather than on the inner adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvData.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvData.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(getContext(), mLuRecyclerViewAdapter)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvData.setHasFixedSize(true);
        lrvData.addItemDecoration(divider);
        // Scrolling to the bottom marks the request as an append and asks for the next client
        // page; this also clears the flag shared with the other two lists.
        lrvData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });
        adapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Type 0 is a tap on the row itself; every other type is forwarded to
                // changeListener with the position.
                if (type == 0) {
                    ClientBody mClient = adapter.getDataList().get(position);
                    if (!isRadio) {
                        // The server row is saved locally first, because the detail screen is
                        // opened with the local id and not with the server row.
                        long id = BankDatabase.getInstance(getContext()).save(mClient, getContext());
                        Intent intent = new Intent(getContext(), BankClientInfoActivity.class);
                        // The id is cast from long to int and sent with type 1.
                        intent.putExtra("id", (int) id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        long id = BankDatabase.getInstance(getContext()).save(mClient, getContext());
                        Intent intent = new Intent();
                        // In radio mode the id is returned as a long extra under
                        // SELECTED_POINT_ID, and the host activity then closes.
                        intent.putExtra("SELECTED_POINT_ID", id);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                        getLifecycleActivity().finish();
                    }
                } else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object mSubItem) {

            }
        });
        // isRadio is read here, so setIsRadio must be called before onCreateView for this list to
        // get radio behaviour from the start.
        if (isRadio) {
            adapter.needRadio();
        }
    }

    private void initIndividualList() {
        mIndividualAdapter = new ServerIndividualAdapter(getContext());
        mLuAdapterIndividual = new LuRecyclerViewAdapter(mIndividualAdapter);
        lrvIndividual.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvIndividual.setAdapter(mLuAdapterIndividual);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(getContext(), mLuAdapterIndividual)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvIndividual.setHasFixedSize(true);
        lrvIndividual.addItemDecoration(divider);
        // Same append path as the client list, for individual points; it also clears the shared
        // isRefresh flag.
        lrvIndividual.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadIndividualData();
            }
        });
        mIndividualAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                if (type == 0) {
                    BankIndividualBody mIndividual = mIndividualAdapter.getDataList().get(position);
                    if (!isRadio) {
                        long id = BankDatabase.getInstance(getContext()).save(mIndividual, getContext());
                        // Unlike the client path, this opens the next page through CommonActivity
                        // and passes the long id uncast.
                        CommonActivity.startPageByBankIndividualAdd(getLifecycleActivity(), id, 1, 0);
                    } else {
                        long id = BankDatabase.getInstance(getContext()).save(mIndividual, getContext());
                        Intent intent = new Intent();
                        intent.putExtra("SELECTED_POINT_ID", id);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                        getLifecycleActivity().finish();
                    }
                }else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object mSubItem) {

            }
        });
        // Applies radio mode to this list only if the flag was set before the view was created.
        if (isRadio) {
            mIndividualAdapter.needRadio();
        }
    }

    private void initCompanyList() {
        mCompanyAdapter = new ServerCompanyAdapter(getContext());
        mLuAdapterCompany = new LuRecyclerViewAdapter(mCompanyAdapter);
        lrvCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvCompany.setAdapter(mLuAdapterCompany);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(getContext(), mLuAdapterCompany)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvCompany.setHasFixedSize(true);
        lrvCompany.addItemDecoration(divider);
        // Same append path as the client list, for company points; it also clears the shared
        // isRefresh flag.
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
                if (type == 0) {
                    BankCompanyBody mCompany = mCompanyAdapter.getDataList().get(position);
                    if (!isRadio) {
                        long id = BankDatabase.getInstance(getContext()).save(mCompany, getContext());
                        // Opens the company page through CommonActivity with the long id.
                        CommonActivity.startPageByBankCompanyAdd(getLifecycleActivity(), id, 1, 0);
                    } else {
                        long id = BankDatabase.getInstance(getContext()).save(mCompany, getContext());
                        Intent intent = new Intent();
                        intent.putExtra("SELECTED_POINT_ID", id);
                        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                        getLifecycleActivity().finish();
                    }
                }else {
                    if (changeListener != null) {
                        changeListener.change(position);
                    }
                }
            }

            @Override
            public void onChildClick(int type, Object mSubItem) {

            }
        });
        if (isRadio) {
            mCompanyAdapter.needRadio();
        }
    }

    /**
     * Acts on the client adapter only; individual and company selections are left as they are.
     */
    public void selectAllOrNo(boolean isA) {
        if (isA) {
            adapter.selectAll();
        } else {
            adapter.unSelectAll();
        }
    }

    /**
     * Radio mode returns one chosen row to the caller instead of opening a detail screen.
     */
    private boolean isRadio = false;

    public void setIsRadio(boolean isR) {
        isRadio = isR;
        // Before onCreateView the adapters are still null, so only the flag is stored;
        // initClientList, initIndividualList and initCompanyList read it later.
        if (adapter != null && isRadio) {
            adapter.needRadio();
        }
    }

    /**
     * Saves every selected row from the three adapters in the order clients, individuals,
     * companies, and returns the local ids cast to int in that order. With nothing selected it
     * returns an empty list. It must run after onCreateView, since it uses all three adapters.
     */
    public ArrayList<Integer> selectData() {
        Set<ClientBody> selClients = adapter.getSel();
        BankDatabase database = BankDatabase.getInstance(getContext());
        ArrayList<Integer> ids = new ArrayList<>();
        for (ClientBody clients : selClients) {
            ids.add((int) database.save(clients, getContext()));
        }
        Set<BankIndividualBody> selIndividuals = mIndividualAdapter.getSel();
        for (BankIndividualBody individuals : selIndividuals) {
            ids.add((int) database.save(individuals, getContext()));
        }
        Set<BankCompanyBody> selCompanys = mCompanyAdapter.getSel();
        for (BankCompanyBody companys : selCompanys) {
            ids.add((int) database.save(companys, getContext()));
        }
        return ids;
    }

    private void loadData() {
        // When signed out, the method stops the spinner and the list's loading state, shows a
        // login prompt and sends nothing. During a refresh, each of the three loaders shows this
        // prompt.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvData.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // Incremented before the request, so page numbering starts at 1. The signed-out path
        // returns before this point and leaves the counter unchanged. A failed request steps it
        // back, unless a refresh has reset it since.
        clientPage++;
        // These captures pin this request's page and mode, so that a later refresh or load-more
        // changing the fields does not affect how this reply is handled.
        final int requestedPage = clientPage;
        final boolean refresh = isRefresh;
        HouseholderReq params = new HouseholderReq();
        params.setUser_id(UserManager.getInstance(getContext()).getUserId());
        params.setToken(UserManager.getInstance(getContext()).getUserToken());
        params.setPage(clientPage);
        params.setSize(SIZE);
        params.setFind(key);
        // The network call runs on the io scheduler and the callbacks on the main thread, so they
        // can touch the views. The subscription joins the inherited disposables container.
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer()
                .getClientPointList(params.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<ClientBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<ClientBody>> baseCheckBeanBaseRespBody) throws Exception {
                        // Runs on every outcome before any branching, so the shared spinner always
                        // stops on the first reply from any list.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A null body is treated as a failed request: the page is stepped back and
                        // a generic request error is shown.
                        if (baseCheckBeanBaseRespBody == null) {
                            if (clientPage == requestedPage) {
                                clientPage--;
                            }
                            lrvData.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 200 is treated as success; any other code keeps the current
                        // rows and shows the server's message.
                        if (baseCheckBeanBaseRespBody.getCode() == 200) {
                            // Old rows are cleared only on success, so a failed refresh leaves the
                            // previous list on screen.
                            if (refresh) {
                                adapter.clear();
                            }
                            if (baseCheckBeanBaseRespBody.getData() != null && baseCheckBeanBaseRespBody.getData().size() > 0) {
                                // With SIZE 40, a reply of 40 rows leaves load-more on and the
                                // next scroll asks for page 2. A reply of 17 rows turns it off.
                                if (baseCheckBeanBaseRespBody.getData().size() < SIZE) {
                                    lrvData.setNoMore(true);
                                } else {
                                    lrvData.setNoMore(false);
                                }
                                adapter.addAll(baseCheckBeanBaseRespBody.getData());
                                lrvData.refreshComplete(baseCheckBeanBaseRespBody.getData().size());
                            } else {
                                // An empty or null data list on success also ends paging. After a
                                // refresh the list is left empty, because it was cleared above.
                                lrvData.setNoMore(true);
                            }
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            // Same step-back as the null case, so that a retry asks for the page
                            // that failed.
                            if (clientPage == requestedPage) {
                                clientPage--;
                            }
                            lrvData.refreshComplete(0);
                            Toast.makeText(getContext(), baseCheckBeanBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Example: a load-more for page 3 is in flight, and then a refresh sets
                        // clientPage to 1. When the page-3 error arrives, 1 is not equal to 3, so
                        // the counter is left at 1.
                        if (clientPage == requestedPage) {
                            clientPage--;
                        }
                        lrvData.refreshComplete(0);
                        // Only a failed host lookup shows a message; other errors just roll back
                        // the page and stop the loading state.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    // Nothing happens on completion, because the reply callback already did all
                    // the UI work.
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    private void loadIndividualData() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvIndividual.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // Page counting works as in loadData: it starts at 1 after a refresh and steps back only
        // if no newer refresh has replaced it.
        individualPage++;
        final int requestedPage = individualPage;
        // Captured at send time, so a load-more on another list that clears isRefresh before this
        // reply arrives does not stop this list from being cleared.
        final boolean refresh = isRefresh;
        HouseholderReq params = new HouseholderReq();
        params.setUser_id(UserManager.getInstance(getContext()).getUserId());
        params.setToken(UserManager.getInstance(getContext()).getUserToken());
        params.setPage(individualPage);
        params.setSize(SIZE);
        params.setFind(key);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer()
                .getIndividualPointList(params.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<BankIndividualBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<BankIndividualBody>> baseCheckBeanBaseRespBody) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (baseCheckBeanBaseRespBody == null) {
                            if (individualPage == requestedPage) {
                                individualPage--;
                            }
                            lrvIndividual.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseCheckBeanBaseRespBody.getCode() == 200) {
                            // Cleared only on a successful refresh reply; a load-more reply
                            // appends to the existing individual rows.
                            if (refresh) {
                                mIndividualAdapter.clear();
                            }
                            if (baseCheckBeanBaseRespBody.getData() != null && baseCheckBeanBaseRespBody.getData().size() > 0) {
                                // Fewer than 40 individual rows ends paging for this list only;
                                // the other two lists keep their own no-more state.
                                if (baseCheckBeanBaseRespBody.getData().size() < SIZE) {
                                    lrvIndividual.setNoMore(true);
                                } else {
                                    lrvIndividual.setNoMore(false);
                                }
                                mIndividualAdapter.addAll(baseCheckBeanBaseRespBody.getData());
                                lrvIndividual.refreshComplete(baseCheckBeanBaseRespBody.getData().size());
                            } else {
                                lrvIndividual.setNoMore(true);
                            }
                            mLuAdapterIndividual.notifyDataSetChanged();
                        } else {
                            if (individualPage == requestedPage) {
                                individualPage--;
                            }
                            lrvIndividual.refreshComplete(0);
                            Toast.makeText(getContext(), baseCheckBeanBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Steps back only if no refresh has reassigned individualPage since this
                        // request was sent.
                        if (individualPage == requestedPage) {
                            individualPage--;
                        }
                        lrvIndividual.refreshComplete(0);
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
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            lrvCompany.refreshComplete(0);
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // Same page and refresh capture as the other two loaders, applied to the company list and
        // its counter.
        companyPage++;
        final int requestedPage = companyPage;
        final boolean refresh = isRefresh;
        HouseholderReq params = new HouseholderReq();
        params.setUser_id(UserManager.getInstance(getContext()).getUserId());
        params.setToken(UserManager.getInstance(getContext()).getUserToken());
        params.setPage(companyPage);
        params.setSize(SIZE);
        params.setFind(key);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer()
                .getCompanyPointList(params.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<BankCompanyBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<BankCompanyBody>> baseCheckBeanBaseRespBody) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (baseCheckBeanBaseRespBody == null) {
                            if (companyPage == requestedPage) {
                                companyPage--;
                            }
                            lrvCompany.refreshComplete(0);
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseCheckBeanBaseRespBody.getCode() == 200) {
                            // Clears the company rows only when this request was sent as part of a
                            // refresh.
                            if (refresh) {
                                mCompanyAdapter.clear();
                            }
                            if (baseCheckBeanBaseRespBody.getData() != null && baseCheckBeanBaseRespBody.getData().size() > 0) {
                                // A reply of fewer than 40 company rows turns off load-more for
                                // the company list.
                                if (baseCheckBeanBaseRespBody.getData().size() < SIZE) {
                                    lrvCompany.setNoMore(true);
                                } else {
                                    lrvCompany.setNoMore(false);
                                }
                                mCompanyAdapter.addAll(baseCheckBeanBaseRespBody.getData());
                                lrvCompany.refreshComplete(baseCheckBeanBaseRespBody.getData().size());
                            } else {
                                lrvCompany.setNoMore(true);
                            }
                            mLuAdapterCompany.notifyDataSetChanged();
                        } else {
                            if (companyPage == requestedPage) {
                                companyPage--;
                            }
                            lrvCompany.refreshComplete(0);
                            Toast.makeText(getContext(), baseCheckBeanBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Leaves the counter alone if a refresh has moved it past this request's
                        // page.
                        if (companyPage == requestedPage) {
                            companyPage--;
                        }
                        lrvCompany.refreshComplete(0);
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
     * 选中变化
     */
    public interface OnSelectChangeListener {
        /**
         * Called with the adapter's click position, not with the click type; the value comes from
         * the else branches of the three row-click handlers.
         */
        void change(int type);
    }

    /**
     * May be set at any time; clicks check for null when they fire, so the current listener is
     * used.
     */
    public void setOnSelectChangeListener(OnSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The arrow icon and the title text of each section share one branch, so tapping either
     * toggles that section.
     */
    @OnClick({R.id.iv_arrow_individual, R.id.tv_individual_title, R.id.iv_arrow_company, R.id.tv_company_title, R.id.iv_client_cloud, R.id.tv_client_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_individual:
            case R.id.tv_individual_title:
                // Opening a section closes the other two and resets their arrows, so at most one
                // list is open afterwards.
                if (lrvIndividual.getVisibility() == View.GONE) {
                    //个人点位没显示
                    //收起客户点位&单位点位
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    lrvData.setVisibility(View.GONE);
                    lrvCompany.setVisibility(View.GONE);

                    //显示个人点位
                    ivArrowIndividual.setImageResource(R.drawable.arrow_down);
                    lrvIndividual.setVisibility(View.VISIBLE);
                } else {
                    //个人点位显示中，收起个人点位
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_arrow_company:
            case R.id.tv_company_title:
                // Same accordion rule for the company section: the individual and client lists and
                // their arrows are closed first.
                if (lrvCompany.getVisibility() == View.GONE) {
                    //单位点位没显示
                    //收起个人点位&客户点位
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                    lrvData.setVisibility(View.GONE);

                    //显示单位点位
                    ivArrowCompany.setImageResource(R.drawable.arrow_down);
                    lrvCompany.setVisibility(View.VISIBLE);
                } else {
                    //单位点位显示中，收起单位点位
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    lrvCompany.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_client_cloud:
            case R.id.tv_client_title:
                // lrvData is the client list, and iv_client_cloud is its arrow.
                if (lrvData.getVisibility() == View.GONE) {
                    //客户点位没显示
                    //收起个人点位&单位点位
                    ivArrowCompany.setImageResource(R.drawable.arrow_enter);
                    ivArrowIndividual.setImageResource(R.drawable.arrow_enter);
                    lrvIndividual.setVisibility(View.GONE);
                    lrvCompany.setVisibility(View.GONE);

                    //显示客户点位
                    ivClientCloud.setImageResource(R.drawable.arrow_down);
                    lrvData.setVisibility(View.VISIBLE);
                } else {
                    //客户点位显示中，收起客户点位
                    ivClientCloud.setImageResource(R.drawable.arrow_enter);
                    lrvData.setVisibility(View.GONE);
                }
                break;
        }
    }
}
