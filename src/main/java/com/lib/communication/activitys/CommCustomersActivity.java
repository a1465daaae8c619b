/*
 * Shows the locally stored customer list, either to browse or in a pick mode chosen by the
 * launching intent. The list is reloaded from the database on every onStart. On an IO thread, each
 * customer is kept or dropped according to whether its network record has a superior point, and
 * the result goes to CustomersRcylAdapter on the main thread. The search bar passes a key and a
 * search-type index to the adapter. The show-type filter, which chooses all, linked or unlinked
 * customers, is persisted and triggers a fresh load whenever it changes.
 */
package com.lib.communication.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.communication.R;
import com.lib.communication.adapters.CustomersRcylAdapter;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.utils.ColorItemDecoration;
import com.lib.communication.view.BottomSheet;
import com.lib.communication.view.PopWindowSpinner;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class CommCustomersActivity extends BaseActivity {
    /**
     * Set only from the "pick" intent extra in onCreate. It controls the title, the pick button's
     * visibility and the adapter's pick mode.
     */
    private boolean isPickMode = false;

    View rootView;
    ConstraintLayout layoutStatusBarRoot;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;

    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;

    RecyclerView rcylRegions;
    Button btnPick, btnCreate;

    LinearLayout llBottom;
    TextView tvEmpty;

    CustomersRcylAdapter adapter;

    private BottomSheet bottomSheet;

    ProgressMsgDialog progressMsgDialog;

    /**
     * Labels for the search types. A search type's position here is the searchType value passed to
     * adapter.search and used as an index by refreshSearchType.
     */
    final String[] spinnerItems = {"名称", "手机", "账号"};

    /**
     * Index into spinnerItems, starting at the first entry. It is not persisted, unlike showType.
     */
    int searchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The extras are read before the views are built because initView and initCustomerRcylView
        // depend on isPickMode and selectNumber.
        isPickMode = intent.getBooleanExtra("pick", false);
        selectNumber = intent.getStringExtra("number");

        setContentView(R.layout.activity_comm_customers);

        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // The order matters: findView must fill the fields that initView, initCustomerRcylView and
        // initShowType dereference. The search bar listeners only reach adapter when fired, so it
        // is enough that adapter is created before the user types.
        findView();
        initView();

        initSearchBar();

        initCustomerRcylView();

        // Loading the persisted showType here, before onStart, ensures the first initData call
        // already filters with the saved choice.
        initShowType();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is reloaded each time the activity becomes visible, so edits made in
        // CommAddCustomerActivity show up after returning.
        initData();
    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 = findViewById(R.id.layout_status_bar_right_menu_tv1);
        rcylRegions = findViewById(R.id.rcyl_regions);
        btnPick = findViewById(R.id.btn_pick);
        btnCreate = findViewById(R.id.btn_create);
        llBottom = findViewById(R.id.ll_bottom);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    private void initView() {
        if (isPickMode) {
            layoutStatusBarTitle.setText("选择用户");
            btnPick.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("用户");
            btnPick.setVisibility(View.GONE);
        }
        // The download menu is offered only when the settings do not report the GPS personal app.
        if (!CommunicationSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("下载");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClickLineBottomSheet();
                }
            });
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new customer is created at the current location. Without a known location, the
                // screen only shows a "locating" toast and does not open the editor.
                Location location = CommunicationSettings.getInstance().getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    // The satellite count is always sent as 0 from this screen.
                    intent.putExtra("satelliteCount", 0);

                    intent.setClass(getActivity(), CommAddCustomerActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("正在定位中...");
                }
            }
        });
    }


    //<editor-fold desc="搜索条">

    boolean isSearchBarShowing() {
        // Visibility is the only state of the search bar. No separate flag is kept.
        return searchBar.getVisibility() == View.VISIBLE;
    }

    void changeSearchBar(boolean hide) {
        // Passing true hides the bar with GONE, so it also gives up its layout space. Passing
        // false shows it.
        searchBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private PopWindowSpinner searchTypeSpinner;

    /**
     * The spinner is created once and then reused. The menu is set again on every call, and the
     * popup is shown, anchored under the type label, only if it is not already open.
     */
    void showSearchTypeSelector() {
        if (searchTypeSpinner == null) {
            searchTypeSpinner = new PopWindowSpinner(this);
            searchTypeSpinner.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
            searchTypeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            searchTypeSpinner.setOutSideDismiss(true);
            searchTypeSpinner.setBackPressEnable(true);
            searchTypeSpinner.setOnMenuSelectListener(new PopWindowSpinner.OnMenuSelectListener() {
                @Override
                public void onSelected(int position) {
                    // The selected position becomes the index into spinnerItems. Only the label
                    // and hint are refreshed, so the current key is not searched again until the
                    // text changes or a search is confirmed.
                    searchType = position;
                    searchTypeSpinner.dismiss();
                    refreshSearchType();
                }
            });
        }
        searchTypeSpinner.setMenu(spinnerItems);
        if (!searchTypeSpinner.isShowing()) {
            searchTypeSpinner.showPopupWindow(searchBarType);
        }
    }

    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchTypeSelector();
            }
        });
        // The clear icon stays INVISIBLE, keeping its space, until the field holds text.
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the EditText rather than from s. The adapter is then
                // searched on every keystroke with the current searchType.
                String key = searchBarEdtKey.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }

                adapter.search(searchType, key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This accepts either the keyboard's search action or a hardware Enter key. The
                // event can be null for IME actions, which is why it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = searchBarEdtKey.getText().toString();
                    adapter.search(searchType, key);
                    // Returning true consumes the action, so the default IME handling does not
                    // also run.
                    return true;
                }

                return false;
            }
        });
        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchBarEdtKey.getText().toString();
                adapter.search(searchType, key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty key, which hides the clear
                // icon and searches. The explicit call that follows then searches again with a
                // null key.
                searchBarEdtKey.setText(null);
                adapter.search(searchType, null);
            }
        });
        // This sets the initial label and hint from searchType 0.
        refreshSearchType();
    }

    void refreshSearchType() {
        searchBarType.setText(spinnerItems[searchType]);
        // The hint text is built by inserting the current search-type label into the format
        // string.
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }

    //</editor-fold>


    private void initCustomerRcylView() {
        rcylRegions.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylRegions.setLayoutManager(manager);
        // A one-pixel-wide line in light grey is drawn below each row only, never above the first
        // one.
        rcylRegions.setHasFixedSize(true);


        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        decoration.setLineWidth(1);
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylRegions.addItemDecoration(decoration);

        adapter = new CustomersRcylAdapter();
        rcylRegions.setAdapter(adapter);

        adapter.setPickMode(isPickMode);
        // The number from the launching intent is handed to the adapter, presumably to mark the
        // current selection when picking.
        adapter.setSelectNumber(selectNumber);
        adapter.setOnItemClickListener(new CustomersRcylAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CommCustomer pn) {
                // Tapping a row always opens the editor for that customer's point, in pick mode too.
                Intent intent = new Intent();
                intent.putExtra("id", pn.getPointId());
                intent.setClass(getContext(), CommAddCustomerActivity.class);
                startActivity(intent);
            }
        });
        adapter.setEmptyListener(new CustomersRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The adapter reports when its contents may have changed, and the item count
                // decides the view. With zero items the empty text appears, worded for a search if
                // a key is present, and otherwise the empty text is hidden.
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    void initData() {
        // The dialog stays up until the main-thread step below has replaced the adapter's
        // contents.
        progressMsgDialog.show("正在加载..");

        adapter.clear();
        // observeOn(Schedulers.io()) moves the map step, with its database queries, off the main
        // thread. The second observeOn brings the result back to the main thread for adapter and
        // dialog work.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(context -> {
                    List<CommCustomer> nodes = new ArrayList<>();
                    List<CommCustomer> comms = ModuleDataSource.getInstance(getContext()).commCustomerDao().selectAll();
                    // With SHOW_TYPE_ALL, every row is copied without any network lookups. The
                    // other two types need one network query per customer.
                    if (showType == SHOW_TYPE_ALL) {
                        nodes.addAll(comms);
                    } else {
                        for (CommCustomer customer : comms) {
                            // A customer is linked when its point hangs under a superior device.
                            CommNetwork network = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointIdLimit(customer.getPointId());
                            boolean linked = network != null && network.getSuperPointId() != 0;
                            // This comparison picks the wanted side. With SHOW_TYPE_LINK, a
                            // customer whose network superPointId is 5 is kept. With
                            // SHOW_TYPE_NOT_LINK, a customer with no network row or with
                            // superPointId 0 is kept instead.
                            if (linked == (showType == SHOW_TYPE_LINK)) {
                                nodes.add(customer);
                            }
                        }
                    }
                    return nodes;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(powerNodes -> {
                    adapter.replace(powerNodes);
                    progressMsgDialog.cancel();
                })
                .subscribe();
    }

    public void showClickLineBottomSheet() {
        // The sheet is built lazily. Its title and items are set again on every call, so their
        // listeners always refer to the current bottomSheet.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        bottomSheet.setTitle("数据下载");
        String text = String.format(Locale.ROOT, "下载%s数据", "所有用户");
        bottomSheet.setItem1(text, Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                // Passes true for the full download. The second item passes false, for updates
                // only.
                downloadData(true);

            }
        });
        bottomSheet.setItem2("仅下载有更新", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(false);
            }
        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler checks for null and for showing before dismissing, so a tap on a
                // sheet that is already closed does nothing.
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    void downloadData(boolean full){

    }

    void showEmptyDataView(String key) {
        tvEmpty.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(key)) {
            // The key is quoted inside the message. Locale.ROOT keeps the formatting independent
            // of the device locale.
            tvEmpty.setText(String.format(Locale.ROOT,"'%s'搜索结果为空", key));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }


    // region 类型选择筛选

    TextView layoutStatusBarRightMenuTv1;

    /**
     * These constants double as indexes into showTypeItems, so values 0 to 2 line up with the
     * three labels and with spinner positions.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_LINK = 1;
    public static final int SHOW_TYPE_NOT_LINK = 2;
    private PopWindowSpinner showTypeSpinner;
    final String[] showTypeItems = {"所有", "已关联", "未关联"};
    /**
     * This value is read on the IO thread inside initData's map step, and written on the main
     * thread when the spinner selection changes.
     */
    int showType = SHOW_TYPE_ALL;
    private String selectNumber;

    /**
     * The preference key under which SPUtil keeps the chosen show type across launches.
     */
    public static final String KEY_SHOW_TYPE = "key_customer_show_type";

    int getShowType() {
        return showType;
    }

    String getShowTypeDesc() {
        // Any value outside the three constants falls back to the first label, the one for all.
        switch (showType) {
            case SHOW_TYPE_ALL: {
                return showTypeItems[0];
            }
            case SHOW_TYPE_LINK: {
                return showTypeItems[1];
            }
            case SHOW_TYPE_NOT_LINK: {
                return showTypeItems[2];
            }
        }
        return showTypeItems[0];
    }

    void initShowType() {
        // Defaults to SHOW_TYPE_ALL when nothing has been saved yet.
        showType = SPUtil.getIntValue(getContext(), KEY_SHOW_TYPE, SHOW_TYPE_ALL);
        layoutStatusBarRightMenuTv1.setVisibility(View.VISIBLE);

        layoutStatusBarRightMenuTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowTypeSelector();
            }
        });
        refreshShowType();
    }

    void refreshShowType() {
        // This indexes showTypeItems directly with showType, so the stored value must lie between
        // 0 and 2.
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
    }

    void showShowTypeSelector() {
        if (showTypeSpinner == null) {
            showTypeSpinner = new PopWindowSpinner(this);
            showTypeSpinner.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
            showTypeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            showTypeSpinner.setOutSideDismiss(true);
            showTypeSpinner.setBackPressEnable(true);
            showTypeSpinner.setOnMenuSelectListener(new PopWindowSpinner.OnMenuSelectListener() {
                @Override
                public void onSelected(int position) {
                    // The spinner position is stored as-is, which works because the menu order
                    // matches the SHOW_TYPE constants.
                    showType = position;
                    showTypeSpinner.dismiss();
                    refreshShowType();
                    SPUtil.saveInt(getContext(), KEY_SHOW_TYPE, showType);
                    // The choice is saved before the list is reloaded, so the same filter applies
                    // the next time the activity is created.
                    initData();
                }
            });
        }
        showTypeSpinner.setMenu(showTypeItems);
        if (!showTypeSpinner.isShowing()) {
            // The popup is anchored to the status bar root with bottom-right gravity, placing it
            // under the menu text on the right.
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }
    // endregion
}
