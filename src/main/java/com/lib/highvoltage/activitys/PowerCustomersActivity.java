/*
 * Loads PowerCustomer records from the local database and shows them in a list, filtered by a
 * search key of the chosen type and by whether each customer's meter number matches a stored box
 * item; clicks open a detail or edit screen. onCreate reads the pick flag and preselected number
 * from the intent, builds the views, search bar and list, and restores the saved show type.
 * onStart then calls initData, which reads both DAO tables on the io scheduler, filters by
 * showType and hands the result to the adapter on the main thread. Searches go through
 * adapter.search, while show-type changes and finished downloads rerun initData. The adapter
 * reports emptiness back through a listener that toggles tvEmpty.
 */
package com.lib.highvoltage.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerCustomersRcylAdapter;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.utils.ColorItemDecoration;
import com.lib.highvoltage.view.BottomSheet;
import com.lib.highvoltage.view.PopWindowSpinner;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class PowerCustomersActivity extends BaseActivity {
    View rootView;
    ConstraintLayout layoutStatusBarRoot;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    LinearLayout llBottom;
    RecyclerView rcylRegions;
    Button btnCreate;
    Button btnPick;
    TextView tvEmpty;

    PowerCustomersRcylAdapter adapter;
    private BottomSheet bottomSheet;
    ProgressMsgDialog progressMsgDialog;

    /**
     * Set from the "pick" intent extra; it switches the title, shows btnPick and is passed to the
     * adapter, so it must be read before initView and initCustomerRcylView run.
     */
    private boolean isPickMode = false;
    /**
     * The "number" intent extra, forwarded to the adapter as its selected number; null when the
     * caller supplies none.
     */
    private String selectNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPickMode = getIntent().getBooleanExtra("pick", false);
        selectNumber = getIntent().getStringExtra("number");

        setContentView(R.layout.activity_power_customers);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // Order matters: findView fills the fields that initView uses, and initShowType loads
        // showType from preferences before onStart triggers the first initData, so the first load
        // already applies the saved filter.
        findView();
        initView();
        initSearchBar();
        initCustomerRcylView();
        initShowType();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart rather than onCreate rebuilds the list each time the screen becomes
        // visible again, for example after returning from the add-customer or detail activity
        // started from here.
        initData();
    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv1);
        rcylRegions = (RecyclerView) findViewById(R.id.rcyl_regions);
        btnPick = (Button) findViewById(R.id.btn_pick);
        btnCreate = (Button) findViewById(R.id.btn_create);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initView() {
        if (isPickMode) {
            layoutStatusBarTitle.setText("选择用户");
            btnPick.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("低压用户");
            btnPick.setVisibility(View.GONE);
        }


        // The download menu is wired up only when the settings do not report the GPS personal app;
        // otherwise this text view keeps its layout defaults.
        if (!(HighvoltageSettings.getInstance().isGPSPersonalApp())) {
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
                startActivity(new Intent(getContext(), PowerAddCustomerActivity.class));
            }
        });
    }

    //-----------------------------------------------------------------------
    // 搜索工具栏
    //-----------------------------------------------------------------------
    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvClear;
    ImageView searchBarIvDone;

    private PopWindowSpinner searchTypeSpinner;
    /**
     * searchType is an index into this array, so position 0 selects the first entry, and the same
     * index is passed to adapter.search.
     */
    final String[] spinnerItems = {"名字", "手机", "户号", "表号"};
    int searchType = 0;

    boolean isSearchBarShowing() {
        return searchBar.getVisibility() == View.VISIBLE;
    }

    /**
     * true hides the bar completely (GONE, so it takes no layout space); false shows it.
     */
    void changeSearchBar(boolean isGone) {
        searchBar.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the popup on first use and reuses it afterwards; the menu items are reset on every
     * call, and showing is skipped if the popup is already visible, so repeated taps don't stack
     * popups.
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
                    // Picking a type only updates the label and hint; the current text is not
                    // searched again until it changes or the user submits.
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
        searchBarType = (TextView) findViewById(R.id.search_bar_type);
        searchBarEdtKey = (EditText) findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = (ImageView) findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = (ImageView) findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchTypeSelector();
            }
        });

        // The clear icon starts hidden because the field starts empty; the watcher below keeps its
        // visibility in step with the text.
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs a live search with the current type, so the list filters as
                // the user types; this relies on initCustomerRcylView having created adapter
                // before any text change occurs.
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
                // Accepts either the IME search action or a hardware Enter key (the event is null
                // for some IME actions), hides the keyboard and searches; returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = searchBarEdtKey.getText().toString();
                    adapter.search(searchType, s);
                    return true;
                }
                return false;
            }
        });

        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = searchBarEdtKey.getText().toString();
                adapter.search(searchType, s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to null fires onTextChanged with an empty key, which already
                // searches, so this path searches twice: once with "" and once with null.
                searchBarEdtKey.setText(null);
                adapter.search(searchType, null);
            }
        });

        refreshSearchType();
    }
    /**
     * The label shows the chosen type and the hint embeds it through the format string; searchType
     * must stay in 0..3 to index spinnerItems.
     */
    void refreshSearchType() {
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }

    private void initCustomerRcylView() {
        rcylRegions.setItemAnimator(new DefaultItemAnimator());
        Context context = getBaseActivity();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcylRegions.setLayoutManager(manager);
        rcylRegions.setHasFixedSize(true);
        // Divider of width 1 in colour #e1e1e1, drawn below each item but not above it.
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        decoration.setLineWidth(1);
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylRegions.addItemDecoration(decoration);
        adapter = new PowerCustomersRcylAdapter();
        rcylRegions.setAdapter(adapter);
        // Pick mode and selected number are handed over right after setAdapter, before any data
        // arrives from initData in onStart.
        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);
        adapter.setOnItemClickListener(new PowerCustomersRcylAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int operation, PowerCustomer item) {
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // Operation 0 opens the info screen; every other value opens
                // PowerAddCustomerActivity. Both receive the customer's id under the same "id"
                // extra.
                if (operation == 0) {
                    intent.setClass(getContext(), PowerCustomerInfoActivity.class);
                } else {
                    intent.setClass(getContext(), PowerAddCustomerActivity.class);
                }
                startActivity(intent);
            }
        });
        adapter.setEmptyListener(new PowerCustomersRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The decision uses the adapter's current item count, not the key; the key only
                // chooses which empty message is shown.
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    /**
     * Preference key under which the chosen show type is saved, so the filter survives restarts.
     */
    public static final String KEY_SHOW_TYPE = "key_customer_show_type";

    /**
     * These values double as indexes into showTypeItems and as spinner positions.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_LINK = 1;
    public static final int SHOW_TYPE_NOT_LINK = 2;

    final String[] showTypeItems = {"所有", "已关联", "未关联"};
    /**
     * Written on the main thread by the spinner and the preference load, and read by the
     * io-scheduler work in initData at the moment the map runs, not when initData is called.
     */
    int showType;
    private PopWindowSpinner showTypeSpinner;

    void initData() {
        progressMsgDialog.show("正在加载..");
        // Clearing first empties the list while the background load runs; the dialog is closed in
        // doOnNext once results arrive.
        adapter.clear();
        // The first observeOn moves the map step, with both DAO reads and the filtering, onto the
        // io scheduler; the second observeOn returns the result to the main thread for the
        // adapter.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerCustomer>>() {
                    @Override
                    public List<PowerCustomer> apply(Context context) throws Exception {
                        List<PowerCustomer> showList = new ArrayList<>();
                        List<PowerCustomer> list = PowerDataSource.getInstance(getContext()).powerCustomerDao().selectAll();

                        // SHOW_TYPE_ALL skips the box-item query entirely.
                        if (showType == SHOW_TYPE_ALL) {
                            showList.addAll(list);
                        } else {
                            List<PowerBoxItem> items = PowerDataSource.getInstance(getContext()).powerBoxItemDao().selectAll();

                            // Only non-empty box numbers are collected, so a customer with a null
                            // or empty meter number is never counted as linked.
                            List<String> meterNumbers = new ArrayList<>();
                            for (PowerBoxItem item : items) {
                                if (!TextUtils.isEmpty(item.getNumber())) {
                                    meterNumbers.add(item.getNumber());
                                }
                            }

                            for (PowerCustomer customer : list) {
                                String meterNumber = customer.getMeterNumber();
                                boolean linked = meterNumbers.contains(meterNumber);
                                if (!linked && !TextUtils.isEmpty(meterNumber)) {
                                    // Retry with the inner part of a long meter number
                                    if (meterNumber.length() >= 22) {
                                        // For example, a 22-character meter number becomes
                                        // substring(7, 21): 14 characters, from index 7 up to but
                                        // not including the last character. Shorter numbers are
                                        // retried unchanged, so the retry cannot succeed after the
                                        // first miss.
                                        meterNumber = meterNumber.substring(7, meterNumber.length() - 1);
                                    }
                                    linked = meterNumbers.contains(meterNumber);
                                }
                                // A showType other than LINK or NOT_LINK adds nothing in this
                                // loop, which gives an empty list.
                                if (showType == SHOW_TYPE_LINK) {
                                    if (linked) {
                                        showList.add(customer);
                                    }
                                } else if (showType == SHOW_TYPE_NOT_LINK) {
                                    if (!linked) {
                                        showList.add(customer);
                                    }
                                }
                            }
                        }

                        return showList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerCustomer>>() {
                    @Override
                    public void accept(List<PowerCustomer> powerNodes) throws Exception {
                        // Runs on the main thread because of the preceding observeOn, so updating
                        // the adapter and dialog here is allowed.
                        adapter.replace(powerNodes);
                        progressMsgDialog.cancel();
                    }
                }).subscribe();
    }
    /**
     * Creates the bottom sheet once, then binds the title and listeners again on each call. Each
     * option dismisses the sheet before calling downloadData: true for the full download, false
     * for updates only.
     */
    public void showClickLineBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        bottomSheet.setTitle("数据下载");
        bottomSheet.setItem1(String.format(Locale.ROOT, "下载%s数据", "所有用户"), 0xFF0000FF, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                downloadData(true);
            }
        });
        bottomSheet.setItem2("仅下载有更新", 0xFF0000FF, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(false);
            }
        });

        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    /**
     * Hands the work to NetDataSource.loadCustomers. Its callback shows the progress dialog while
     * work is in progress and reports errors through the dialog. On finish it calls initData, so
     * the list is rebuilt from the database after a download completes.
     */
    void downloadData(boolean full) {

        NetDataSource.getInstance(getContext()).loadCustomers(full, new NetDataSource.OnSaveCallback() {

            @Override
            public void onProgressing() {
                progressMsgDialog.show("正在下载..");
            }

            @Override
            public void onError(String msg) {
                progressMsgDialog.fail(msg);
                progressMsgDialog.cancel(3000);
            }

            @Override
            public void onFinish() {
                initData();
            }
        });
    }

    /**
     * A non-empty key produces a message that quotes the key; a null or empty key gets the generic
     * no-data text.
     */
    void showEmptyDataView(String searhKey) {
        tvEmpty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searhKey)) {
            tvEmpty.setText(String.format(Locale.ROOT,"'%s'搜索结果为空", searhKey));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }

    //-----------------------------------------------------------------------
    // 显示模式
    //-----------------------------------------------------------------------
    int getShowType() {
        return showType;
    }
    /**
     * Falls back to the first entry for any value outside the three constants.
     */
    String getShowTypeDesc() {
        String desc = showTypeItems[0];
        switch (showType) {
            case SHOW_TYPE_ALL:
                desc = showTypeItems[0];
                break;
            case SHOW_TYPE_LINK:
                desc = showTypeItems[1];
                break;
            case SHOW_TYPE_NOT_LINK:
                desc = showTypeItems[2];
                break;
        }
        return desc;
    }
    void initShowType() {
        // Defaults to SHOW_TYPE_ALL when nothing was saved; this runs in onCreate, so showType is
        // set before onStart calls initData.
        showType = SPUtil.getIntValue(getContext(), KEY_SHOW_TYPE, 0);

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
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
    }

    /**
     * Works like showSearchTypeSelector, but anchors the popup to the status bar root at
     * bottom-right; a selection saves the new type and reloads the list.
     */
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
                    showType = position;
                    showTypeSpinner.dismiss();
                    refreshShowType();
                    // Saving here means initShowType restores the choice on the next launch;
                    // initData then queries again with the new showType.
                    SPUtil.saveInt(getContext(), KEY_SHOW_TYPE,showType);
                    initData();
                }
            });
        }


        showTypeSpinner.setMenu(showTypeItems);

        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

}
