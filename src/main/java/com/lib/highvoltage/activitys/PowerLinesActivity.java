/*
 * Lists the power lines, regions and high-voltage customers held in the local database and lets
 * the user either browse them or pick one and return it to the caller. onCreate reads the pick
 * flag, the requested type and a preselected number from the Intent, binds and configures the
 * views, and turns the type into a show type. onStart, a change of show type and a finished
 * download all reload the list through initData. initData queries on an io thread and hands the
 * result to PowerLinesRcylAdapter on the main thread, which does all filtering and selection. In
 * pick mode the last chosen number of each kind is saved with SPUtil and moved to the top on the
 * next load. Two bottom sheets offer a data download and per-item editing.
 */
package com.lib.highvoltage.activitys;

import android.app.Activity;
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

import androidx.annotation.Nullable;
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
import com.lib.highvoltage.adapters.PowerLinesRcylAdapter;
import com.lib.highvoltage.power.beans.PowerLine;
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

public class PowerLinesActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate: a boolean pick flag and an int type. When absent they
     * default to false and 0 (TYPE_ALL).
     */
    public static final String KEY_B_PICK_MODE = "pick";
    public static final String KEY_I_TYPE = "type";

    /**
     * The requested kind of item, which sets the title and the initial showType. Only 1, 2 and 3
     * have their own branches, so TYPE_LINE_AND_REGION and any other value follow the same else
     * paths as TYPE_ALL.
     */
    public final static int TYPE_ALL = 0;
    public final static int TYPE_LINE = 1;
    public final static int TYPE_REGION = 2;
    public final static int TYPE_HIGH_CUSTOMER = 3;
    public final static int TYPE_LINE_AND_REGION = 4;

    /**
     * These values index showTypeItems directly, so their order must match that array. The
     * numbering differs from TYPE_*: region is 2 there but 3 here, and initShowType converts
     * between them.
     */
    public final static int SHOW_TYPE_ALL = 0;
    public final static int SHOW_TYPE_LINE = 1;
    public final static int SHOW_TYPE_HIGH_CUSTOMER = 2;
    public final static int SHOW_TYPE_REGION = 3;

    private boolean isPickMode = false;

    /**
     * Preference keys under which the pick button stores the number of the chosen item, one per
     * PowerLine type (0, 1, 2). initData reads them back to list those items first.
     */
    public static String KEY_LAST_USED_LINE_NUMBER = "last_used_line";
    public static String KEY_LAST_USED_REGION_NUMBER = "last_used_region";
    public static String KEY_LAST_USED_HIGH_CUSTOMER_NUMBER = "last_used_high_customer";


    View rootView;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    ConstraintLayout layoutStatusBarRoot;

    RecyclerView rcylDatas;

    LinearLayout llBottom;
    Button btnPick;
    Button btnCreate;
    Button btnImport;

    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;
    TextView tvEmpty;

    /**
     * Created in initRegionRcylView, after initView and initSearchBar have registered listeners
     * that call it; those listeners use it only when they fire.
     */
    PowerLinesRcylAdapter adapter;

    /**
     * Shared by initData for loading and by downloadData for progress and error messages.
     */
    ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order is required. Extras are read before initView and initShowType because both
        // branch on isPickMode and type. initSearchBar must precede initShowType, since
        // refreshShowType reaches refreshSearchType, which uses the search bar views.
        super.onCreate(savedInstanceState);
        isPickMode = getIntent().getBooleanExtra(KEY_B_PICK_MODE, false);
        type = getIntent().getIntExtra(KEY_I_TYPE, 0);
        // Null when the caller passes no "number"; handed to the adapter as the preselected item.
        selectNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.activity_power_lines);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        initSearchBar();
        initShowType();

        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        // Reloading on every start means items added or edited in PowerAddLineActivity appear once
        // this screen is visible again.
        super.onStart();
        initData();
    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 = findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        rcylDatas = findViewById(R.id.rcyl_regions);
        btnPick = findViewById(R.id.btn_pick);
        btnCreate = findViewById(R.id.btn_create);
        btnImport = findViewById(R.id.btn_import);

        llBottom = findViewById(R.id.ll_bottom);
        ll_search_bar = findViewById(R.id.ll_search_bar1);
        edt_search = findViewById(R.id.edt_search);
        iv_search = findViewById(R.id.iv_search);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    private void initView() {
        // Pick mode shows the pick button and browse mode hides it. Both branches end with the
        // create button visible and import hidden; only the title text depends on type.
        if (isPickMode) {
            btnPick.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);

            if (type == TYPE_LINE) {
                layoutStatusBarTitle.setText("选择线路");
                btnCreate.setText("新建线路");
            } else if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("选择台区");
                btnCreate.setText("新建台区");
            } else if (type == TYPE_HIGH_CUSTOMER) {
                layoutStatusBarTitle.setText("选择高压用户");
                btnCreate.setText("新建高压用户");
            } else {
                layoutStatusBarTitle.setText("选择线路或台区");
                btnCreate.setText("新建线路/台区");
            }

            btnCreate.setVisibility(View.VISIBLE);

        } else {
            btnPick.setVisibility(View.GONE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);

            if (type == TYPE_LINE) {
                layoutStatusBarTitle.setText("线路");
                btnCreate.setText("新建线路");
            } else if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("台区");
                btnCreate.setText("新建台区");
            } else if (type == TYPE_HIGH_CUSTOMER) {
                layoutStatusBarTitle.setText("高压用户");
                btnCreate.setText("新建高压用户");
            } else {
                layoutStatusBarTitle.setText("台区和线路");
                btnCreate.setText("新建线路/台区");
            }
            btnCreate.setVisibility(View.VISIBLE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The download menu is shown unless isGPSPersonalApp is true and isNotPowerSystemVip is
        // false.
        if (!HighvoltageSettings.getInstance().isGPSPersonalApp() //非个人版
                || HighvoltageSettings.getInstance().isNotPowerSystemVip()) {//或者没有权限
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("下载");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In power cloud mode, a user who is neither self VIP nor super VIP gets a
                    // dialog leading to startPageBySuperVip instead of the download sheet.
                    if (HighvoltageSettings.getInstance().isPowerCloudMode()
                            && !HighvoltageSettings.getInstance().isSelfVip() && !HighvoltageSettings.getInstance().isSuperVip()) {
                        HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HighvoltageSettings.getInstance().startPageBySuperVip(getContext());
                            }
                        });
                        return;
                    }

                    showClickLineBottomSheet();
                }
            });
        }

        // Personal builds with TYPE_REGION or TYPE_LINE relabel the same right menu view as import
        // and replace its click listener. This must therefore run after the download setup, or the
        // import action would be overwritten.
        if (type == TYPE_REGION && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            initRegionModeView();
        } else if (type == TYPE_LINE && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            initLineModeView();
        }

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole field, so every keystroke refilters the adapter with the full
                // current text.
                String s = edt_search.getText().toString();
                adapter.search(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent is null for plain IME actions, hence the check before getKeyCode.
                // Returning true consumes the search or enter action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = edt_search.getText().toString();
                    adapter.search(s);
                    return true;
                } else {
                    return false;
                }
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edt_search.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the activity finishes without setResult, so the caller
                // receives the default RESULT_CANCELED.
                PowerLine selectedLine = adapter.getSelectedLine();
                if (selectedLine != null) {
                    if (isPickMode) {
                        // Stores the number under the key for the item's type. Types other than 0,
                        // 1 or 2 are not remembered.
                        if (selectedLine.getType() == 0) {
                            SPUtil.saveString(getContext(), KEY_LAST_USED_LINE_NUMBER, selectedLine.getNumber());
                        } else if (selectedLine.getType() == 1) {
                            SPUtil.saveString(getContext(), KEY_LAST_USED_REGION_NUMBER, selectedLine.getNumber());
                        } else if (selectedLine.getType() == 2) {
                            SPUtil.saveString(getContext(), KEY_LAST_USED_HIGH_CUSTOMER_NUMBER, selectedLine.getNumber());
                        }
                    }
                    // Result extras are id, number and name. The caller's "number" extra uses the
                    // same key, so a returned number can be passed back in as the next
                    // preselection.
                    Intent intent = new Intent();
                    intent.putExtra("id", selectedLine.getId());
                    intent.putExtra("number", selectedLine.getNumber());
                    intent.putExtra("name", selectedLine.getName());
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });

    }

    /**
     * Created on the first tap of the show-type menu and reused afterwards.
     */
    private PopWindowSpinner showTypeSpinner;
    final String[] showTypeItems = {"所有", "线路", "用户", "台区"};
    int showType = SHOW_TYPE_ALL;

    int getShowType() {
        return showType;
    }

    /**
     * Any value other than 1, 2 or 3 yields the combined label.
     */
    String getShowTypeDesc() {
        switch (showType) {
            case SHOW_TYPE_LINE:
                return "线路";
            case SHOW_TYPE_HIGH_CUSTOMER:
                return "用户";
            case SHOW_TYPE_REGION:
                return "台区";
            case SHOW_TYPE_ALL:
            default:
                return "台区、线路和高压用户";
        }
    }

    void initShowType() {
        // Maps TYPE_* to SHOW_TYPE_*; for example TYPE_HIGH_CUSTOMER (3) becomes
        // SHOW_TYPE_HIGH_CUSTOMER (2). The switcher is visible only in pick mode, so in browse
        // mode the show type stays as set here.
        if (type == TYPE_LINE) {
            showType = SHOW_TYPE_LINE;
        } else if (type == TYPE_REGION) {
            showType = SHOW_TYPE_REGION;
        } else if (type == TYPE_HIGH_CUSTOMER) {
            showType = SHOW_TYPE_HIGH_CUSTOMER;
        } else {
            showType = SHOW_TYPE_ALL;
        }

        layoutStatusBarRightMenuTv1.setVisibility(isPickMode ? View.VISIBLE : View.GONE);
        layoutStatusBarRightMenuTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowTypeSelector();
            }
        });

        refreshShowType();
    }


    void refreshShowType() {
        // Labels the header with the current show type. The search hint is refreshed along with
        // it.
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
        refreshSearchType();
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
                    // The menu position is used as the show type directly, which relies on
                    // showTypeItems matching the SHOW_TYPE_* order.
                    showType = position;
                    showTypeSpinner.dismiss();

                    refreshShowType();

                    // Reloads so the list matches the newly chosen kind.
                    initData();
                }
            });
        }
        showTypeSpinner.setMenu(showTypeItems);

        // Prevents a second show while the spinner is already open.
        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

    private void initRegionModeView() {
        // The label is set only for personal builds, but the listener is always replaced; both
        // callers run only when isGPSPersonalApp is true.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("导入");
        }
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighvoltageSettings.getInstance().onClickImportRegion();
            }
        });
    }


    private void initLineModeView() {
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("导入");
        }
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighvoltageSettings.getInstance().onClickImportLine();
            }
        });
    }

    /**
     * Labels for the search field of the second search bar. Nothing in this class changes
     * searchType, so the hint always uses the first label.
     */
    final String[] spinnerItems = {"名字", "手机", "户号", "表号"};
    int searchType = 0;

    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;
    View searchBar;

    /**
     * Sets up the second search bar. Its type label is hidden and the clear icon stays invisible
     * until the field holds text. Like edt_search, it filters through adapter.search.
     */
    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        searchBarType.setVisibility(View.GONE);
        searchBarIvClear.setVisibility(View.INVISIBLE);

        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String key = searchBarEdtKey.getText().toString();
                // Shows the clear icon only while there is text, then refilters on every
                // keystroke.
                if (TextUtils.isEmpty(key)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = searchBarEdtKey.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });

        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchBarEdtKey.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });

        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText(null) triggers the TextWatcher above, which hides the clear icon and
                // searches with an empty key; search(null) then clears the filter explicitly.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });
        refreshSearchType();
    }

    void refreshSearchType() {
        // With searchType 0 this gives the hint "按名字搜索".
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }


    /**
     * 初始化recycler view
     */
    private void initRegionRcylView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(linearLayoutManager);
        // The list's item views are assumed not to change the RecyclerView's own size.
        rcylDatas.setHasFixedSize(true);

        adapter = new PowerLinesRcylAdapter();
        rcylDatas.setAdapter(adapter);

        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);
        // Only long clicks are handled here; they open the per-item edit sheet.
        adapter.setOnItemClickListener(new PowerLinesRcylAdapter.OnItemClickListener() {

            @Override
            public void onLongClick(PowerLine region) {
                showClickLineSettingBottomSheet(region);
            }
        });
        adapter.setEmptyListener(new PowerLinesRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // Decides from the adapter's count after it applies a filter. An empty result
                // shows a message that names the search key, or a no-data message when there is no
                // key.
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    private int type;

    private String selectNumber;

    void initData() {
        // The dialog is closed in doOnNext once the list is on screen.
        progressMsgDialog.show("请稍后..");

        // just captures showType at call time. map runs on an io thread, and the adapter is
        // updated back on the main thread.
        Observable.just(showType)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, List<PowerLine>>() {
                    @Override
                    public List<PowerLine> apply(Integer type) throws Exception {
                        List<PowerLine> datas = new ArrayList<>();

                        List<PowerLine> rawDatas = new ArrayList<>();
                        // Show types map to stored PowerLine types as line to 0, region to 1 and
                        // high customer to 2; all other values load everything.
                        if (type == SHOW_TYPE_LINE) {
                            rawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(0));
                        } else if (type == SHOW_TYPE_REGION) {
                            rawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(1));
                        } else if (type == SHOW_TYPE_HIGH_CUSTOMER) {
                            rawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(2));
                        } else {
                            rawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectAll());
                        }

                        // Only the last-used numbers for the kinds being shown are collected.
                        // SHOW_TYPE_ALL collects all three.
                        if (isPickMode) {
                            List<String> lastUsedNubmer = new ArrayList<>();
                            if (type == SHOW_TYPE_LINE || type == SHOW_TYPE_ALL) {
                                String lastUsedLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_LINE_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedLineNumber)) {
                                    lastUsedNubmer.add(lastUsedLineNumber);
                                }
                            }
                            if (type == SHOW_TYPE_REGION || type == SHOW_TYPE_ALL) {
                                String lastUsedRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedRegionNumber)) {
                                    lastUsedNubmer.add(lastUsedRegionNumber);
                                }
                            }

                            if (type == SHOW_TYPE_HIGH_CUSTOMER || type == SHOW_TYPE_ALL) {
                                String lastUsedRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_HIGH_CUSTOMER_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedRegionNumber)) {
                                    lastUsedNubmer.add(lastUsedRegionNumber);
                                }
                            }

                            // 最近使用过的排在最前
                            for (int i = 0; i < rawDatas.size(); i++) {
                                PowerLine obj = rawDatas.get(i);
                                if (lastUsedNubmer.contains(obj.getNumber())) {
                                    datas.add(0, obj);
                                } else {
                                    datas.add(obj);
                                }
                            }
                        }else {
                            datas.addAll(rawDatas);
                        }
                        return datas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerLine>>() {
                    @Override
                    public void accept(List<PowerLine> datas) throws Exception {
                        // Replaces the adapter contents. In pick mode it then passes the adapter
                        // the same last-used numbers, built by the same rules as in map.
                        adapter.replace(datas);
                        if (isPickMode) {
                            List<String> lastUsedNubmer = new ArrayList<>();
                            if (showType == SHOW_TYPE_LINE || showType == SHOW_TYPE_ALL) {
                                String lastUsedLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_LINE_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedLineNumber)) {
                                    lastUsedNubmer.add(lastUsedLineNumber);
                                }
                            }

                            if (showType == SHOW_TYPE_REGION || showType == SHOW_TYPE_ALL) {
                                String lastUsedRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedRegionNumber)) {
                                    lastUsedNubmer.add(lastUsedRegionNumber);
                                }
                            }

                            if (showType == SHOW_TYPE_HIGH_CUSTOMER || showType == SHOW_TYPE_ALL) {
                                String lastUsedRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_USED_HIGH_CUSTOMER_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedRegionNumber)) {
                                    lastUsedNubmer.add(lastUsedRegionNumber);
                                }
                            }

                            adapter.addLastUsed(lastUsedNubmer);
                        }
                        progressMsgDialog.cancel();
                    }
                }).subscribe();
    }

    /**
     * The download menu and the per-line menu share this field. The per-line menu builds a fresh
     * sheet whenever none is showing. Title and items are set again on every show.
     */
    private BottomSheet bottomSheet;

    /**
     * Builds the sheet once, then relabels it as the download menu on each call. Each item
     * dismisses the sheet before acting.
     */
    public void showClickLineBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle("数据下载");
        bottomSheet.setItem1("下载所有数据", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // true requests all data; false, from the second item, requests only the updated
                // part.
                downloadData(true);
            }
        });
        bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new View.OnClickListener() {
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

    public void showClickLineSettingBottomSheet(final PowerLine line) {
        // A fresh sheet is built unless one is already showing; a showing sheet is retitled and
        // refilled in place.
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        // The sheet title is the tapped item's name, and its only action besides cancel opens the
        // editor.
        bottomSheet.setTitle(line.getName());
        bottomSheet.setItem2("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                editLine(line);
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

    void downloadData(boolean isAll) {
        // onProgressing shows the download message. On error the message is shown and the dialog
        // closes after 3000 ms. onFinish reloads through initData, which reopens the dialog and
        // closes it once the list is shown.
        NetDataSource.getInstance(getContext()).loadlines(isAll, new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                progressMsgDialog.show("正在下载..");
            }


            @Override
            public void onError(String error) {
                progressMsgDialog.fail(error);
                progressMsgDialog.cancel(3000L);
            }

            @Override
            public void onFinish() {
                initData();
            }
        });
    }

    void showEmptyDataView(String keyWord) {
        tvEmpty.setVisibility(View.VISIBLE);
        // For the key "abc" this shows "'abc'搜索结果为空"; an empty or null key shows the no-data
        // message instead.
        if (!TextUtils.isEmpty(keyWord)) {
            tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", keyWord));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }


    void editLine(PowerLine line) {
        // Opens the editor for an existing item by id, passing its stored type and marking the
        // type as editable.
        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);

    }

    public void onClickCreate(View view) {
        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        // Only TYPE_LINE, TYPE_REGION and TYPE_HIGH_CUSTOMER put a "type" extra, as 0, 1 and 2.
        // For other types the editor gets no "type" extra, and in every case the type is marked
        // not editable.
        if (type == TYPE_LINE) {
            intent.putExtra("type", 0);
        }

        if (type == TYPE_REGION) {
            intent.putExtra("type", 1);
        }

        if (type == TYPE_HIGH_CUSTOMER) {
            intent.putExtra("type", 2);
        }
        intent.putExtra("type_editable", false);
        startActivity(intent);
    }

    public void onClickImport(View view) {
    }

}
