/*
 * Lists the low-voltage customers stored in the local database and lets the user filter them by
 * one of four fields. onCreate reads the pick flag and the previously chosen number from the
 * intent, then builds the header, the search bar and the list, in that order. onStart reloads
 * every customer each time the screen becomes visible. The search bar and the type popup share
 * searchType: every search passes that index with the typed key to the adapter, which reports back
 * through its empty listener. Tapping a row opens the customer detail screen by id.
 */
package com.lib.railway.activitys;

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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerCustomersRcylAdapter;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.utils.ColorItemDecoration;
import com.lib.railway.view.PopWindowSpinner;

import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class PowerCustomersActivity extends BaseActivity {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    RecyclerView rcylRegions;
    Button btnPick;
    Button btnCreate;
    LinearLayout llBottom;
    PowerCustomersRcylAdapter adapter;

    // 选取模式
    private boolean isPickMode = false;
    // 原选定值
    private String selectNumber;
    // 空数据提示
    TextView tvEmpty;

    // 自定义搜索栏
    final String[] spinnerItems = {"名字", "手机", "户号", "表号"};
    /**
     * Index into spinnerItems, so it must stay in 0..3; the default 0 searches by name, and every
     * adapter.search call passes it along.
     */
    int searchType = 0;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;

    /**
     * Created lazily on the first tap of the type label and reused afterwards.
     */
    private PopWindowSpinner searchTypeSpinner;
    View searchBar;
    View rootView;

    /**
     * The extras must be read before initView and initCustomerRcylView, which use them; the search
     * listeners reference adapter before it exists, which works because they only fire on user
     * input after onCreate returns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPickMode = getIntent().getBooleanExtra("pick", false);
        selectNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.railway_activity_power_customers);
        findView();
        initView();
        // 初始化搜索栏
        initSearchBar();
        initCustomerRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate makes records added or edited on other screens
        // appear when the user comes back.
        initData();
    }

    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        rcylRegions = findViewById(R.id.rcyl_regions);
        btnPick = findViewById(R.id.btn_pick);
        btnCreate = findViewById(R.id.btn_create);
        llBottom = findViewById(R.id.ll_bottom);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    private void initView() {
        // The bottom bar is hidden in both modes.
        llBottom.setVisibility(View.GONE);
        if (isPickMode) {
            layoutStatusBarTitle.setText("选择用户");
            btnPick.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("低压用户");
            btnPick.setVisibility(View.GONE);
            // The import entry appears only outside pick mode, and only when the settings report
            // the personal GPS app.
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
                layoutStatusBarRightMenuTv.setText("导入");
            }
        }

        // The listener is attached in both modes, but only matters where the import label was made
        // visible.
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighvoltageSettings.getInstance().onClickImportCustomer();
            }
        });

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
                onClickCreateRegion();
            }
        });
    }

    boolean isSearchBarShowing() {
        return searchBar.getVisibility() == View.VISIBLE;
    }

    void changeSearchBar(boolean hide) {
        // Hiding uses GONE, so the bar also frees its layout space instead of leaving a gap.
        searchBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    void showSearchTypeSelector() {
        // The listeners and dismiss rules are set once, on creation; later calls only refresh the
        // menu and show it.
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
                public void onSelected(final int position) {
                    // Only the label and hint change here; no search is rerun, so the current key
                    // stays filtered by the old type until the text changes or a search is
                    // triggered.
                    searchType = position;
                    searchTypeSpinner.dismiss();
                    refreshSearchType();
                }
            });
        }

        searchTypeSpinner.setMenu(spinnerItems);
        // The guard stops a second tap from showing the popup again while it is already open.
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

        // Starts hidden; the text watcher shows it once the field holds any text.
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本发生修改
                String s1 = searchBarEdtKey.getText().toString();
                // Reads the whole field, so the check covers both typing and clearing.
                if (TextUtils.isEmpty(s1)) {
                    // 清除按钮隐藏
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    // 清除按钮显示
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                // Filters on every keystroke, for example typing "13" with searchType 1 calls
                // search(1, "13").
                adapter.search(searchType, s1);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions may arrive with a null event, so the null check must come
                // before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 搜索操作
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = searchBarEdtKey.getText().toString();
                    adapter.search(searchType, s);
                    // Returning true consumes the action so no other handler reacts to it.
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
                // Setting null empties the field, which fires onTextChanged and a search with an
                // empty string; the next line then searches again with null.
                searchBarEdtKey.setText(null);
                adapter.search(searchType, null);
            }
        });

        // Sets the initial label and hint for searchType 0.
        refreshSearchType();
    }

    void refreshSearchType() {
        // For example, searchType 2 shows "户号" and the hint "按户号搜索".
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }

    private void initCustomerRcylView() {
        rcylRegions.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylRegions.setLayoutManager(manager);
        // Fixed size lets the list skip relayout of itself when only the item content changes.
        rcylRegions.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        // Draws a 1-unit light grey line under each row and none above.
        decoration.setColor(Color.parseColor("#e1e1e1"));
        decoration.setLineWidth(1);
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylRegions.addItemDecoration(decoration);

        adapter = new PowerCustomersRcylAdapter();

        rcylRegions.setAdapter(adapter);

        // Passes on the pick flag and prior selection read from the intent in onCreate.
        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);

        adapter.setOnItemClickListener(new PowerCustomersRcylAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PowerCustomer customer) {
                // Only the id is sent; the detail screen gets everything else itself.
                Intent intent = new Intent();
                intent.putExtra("id", customer.getId());
                intent.setClass(getContext(), PowerCustomerInfoActivity.class);
                startActivity(intent);
            }
        });

        adapter.setEmptyListener(new PowerCustomersRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The count, not the key, decides whether the empty view shows; the key only
                // chooses which message it shows.
                if (adapter.getItemCount() == 0) {
                    // 内容列表为空
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    void initData() {
        // Loads all rows through the DAO on the calling thread and replaces the whole adapter
        // content, so any result is shown through the adapter's state.
        List<PowerCustomer> list = RailwayPowerDataSource.getInstance(getContext()).powerCustomerDao().selectAll();
        adapter.replace(list);
    }

    private void onClickCreateRegion() {
        // The new record reaches this list through the reload in onStart on return.
        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        startActivity(intent);
    }

    /**
     * 显示空数据界面
     */
    void showEmptyDataView(String key) {
        tvEmpty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(key)) {
            // Locale.ROOT keeps the formatting independent of the device language; an empty or
            // null key falls through to the no-data message.
            tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", key));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    /**
     * 隐藏空数据界面
     */
    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }
}
