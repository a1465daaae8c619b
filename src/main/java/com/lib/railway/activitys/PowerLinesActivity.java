/*
 * Lists the stored power lines, substations and transformer areas from a local database, lets the
 * user filter them by text and category, and in pick mode returns the chosen entry to the caller.
 * onCreate reads the launch extras (pick flag, type, preselected number), binds views, wires the
 * header and search listeners, derives the category from the type and builds the adapter. onStart
 * then reloads data through initData each time the screen becomes visible. The adapter is shared
 * by all listeners and does the text filtering and empty-state reporting. In pick mode the last
 * picked number of each kind is stored in preferences, and those entries move to the top of the
 * next list.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerLinesRcylAdapter;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.view.BottomSheet;
import com.lib.railway.view.PopWindowSpinner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * Screen state lives in fields. isPickMode, type and selectNumber come from the launching Intent
 * and are set once in onCreate, while showType changes when the user picks another category.
 */
public class PowerLinesActivity extends BaseActivity {

    /**
     * Preference keys holding the number of the most recently picked entry, one per entry kind.
     * The pick button writes them and initData reads them to move those entries first.
     */
    public static String KEY_LAST_USED_LINE_NUMBER = "last_used_line";

    public static String KEY_LAST_USED_REGION_NUMBER = "last_used_region";

    public static String KEY_LAST_USED_HIGH_CUSTOMER_NUMBER = "last_used_high_customer";


    /**
     * Intent extra names: a boolean for pick mode and an int taking one of the TYPE_ values below.
     * A missing type defaults to TYPE_ALL.
     */
    public static final String KEY_B_PICK_MODE = "pick";
    public static final String KEY_I_TYPE = "type";

    /**
     * TYPE_ values are launch types, distinct from the SHOW_TYPE_ category indexes and from the
     * 0/1/2 codes stored in PowerLine; initShowType and onClickCreate translate between them.
     * TYPE_LINE_AND_REGION has no case of its own in this class and is handled like TYPE_ALL.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_REGION = 2;
    public static final int TYPE_HIGH_CUSTOMER = 3;
    public static final int TYPE_LINE_AND_REGION = 4;

    private boolean isPickMode = false;
    private int type;
    private String selectNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPickMode = getIntent().getBooleanExtra(KEY_B_PICK_MODE, false);
        type = getIntent().getIntExtra(KEY_I_TYPE, TYPE_ALL);
        // Number of the entry to preselect, handed to the adapter. It is null when the extra is
        // absent.
        selectNumber = getIntent().getStringExtra("number");
        //1 setContentView
        setContentView(R.layout.railway_activity_power_lines);
        // Created before any data load, because initData, first run from onStart, shows it at
        // once.
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        //2 findViewById
        findView();
        //3 initView
        this.initView();
        // initSearchBar must run before initShowType: refreshShowType calls refreshSearchType,
        // which dereferences the search bar views bound here.
        initSearchBar();
        initShowType();
        // The adapter is created last. The listeners registered earlier only read it when they
        // fire, and by then it exists.
        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate refreshes the list whenever the screen returns to
        // view, for instance after an entry was edited in PowerAddLineActivity.
        initData();
    }

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;

    TextView layoutStatusBarRightMenuTv;

    RecyclerView rcylDatas;
    Button btnPick;
    Button btnCreate;
    Button btnImport;
    LinearLayout llBottom;

    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;
    TextView tvEmpty;

    ConstraintLayout layoutStatusBarRoot;
    TextView layoutStatusBarRightMenuTv1;

    View rootView;

    View searchBar;

    /**
     * Binds the header, list, bottom buttons and inline search field; the second search bar is
     * bound separately in initSearchBar.
     */
    private void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);

        rcylDatas = (RecyclerView) findViewById(R.id.rcyl_regions);
        btnPick = (Button) findViewById(R.id.btn_pick);
        btnCreate = (Button) findViewById(R.id.btn_create);
        btnImport = (Button) findViewById(R.id.btn_import);

        llBottom = (LinearLayout)findViewById(R.id.ll_bottom);

        ll_search_bar = (LinearLayout)findViewById(R.id.ll_search_bar1);
        edt_search = (EditText)findViewById(R.id.edt_search);
        iv_search = (ImageView)findViewById(R.id.iv_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    /**
     * Sets the title and button labels per type and mode, then attaches listeners. btnCreate is
     * hidden in both modes unless isGPSPersonalApp is true, and its label is set even while hidden
     * so it is right when shown. btnImport stays hidden on every path here.
     */
    private void initView() {

        if (isPickMode){
            btnPick.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);
            if (type == TYPE_LINE){
                layoutStatusBarTitle.setText("选择线路");
                btnCreate.setText("新建线路");
            }else if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("选择台区（台变、给水所）");
                btnCreate.setText("新建台区（台变、给水所）");
            }else if (type == TYPE_HIGH_CUSTOMER) {
                layoutStatusBarTitle.setText("选择变电");
                btnCreate.setText("新建变电");
            }else{
                layoutStatusBarTitle.setText("选择线路/变电/台区（台变、给水所）");
                btnCreate.setText("新建");
            }

            if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
                btnCreate.setVisibility(View.VISIBLE);
            }

        }else{
            btnPick.setVisibility(View.GONE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);
            if (type == TYPE_LINE){
                layoutStatusBarTitle.setText("线路");
                btnCreate.setText("新建线路");

            }else if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("台区（台变、给水所）");
                btnCreate.setText("新建台区（台变、给水所）");

            }else if (type == TYPE_HIGH_CUSTOMER) {
                layoutStatusBarTitle.setText("变电");
                btnCreate.setText("新建变电");
            }else{
                layoutStatusBarTitle.setText("线路/变电/台区（台变、给水所）");
                btnCreate.setText("新建");
            }
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
                btnCreate.setVisibility(View.VISIBLE);
            }

        }



        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Outside the personal app the right header action opens the download sheet. Inside it,
        // only TYPE_REGION and TYPE_LINE get an import action below, and the other types leave
        // this view as laid out.
        if (!HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("下载");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClickLineBottomSheet();
                }
            });
        }

        if (type == TYPE_REGION && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            initRegionModeView();
        } else if (type == TYPE_LINE && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            initLineModeView();
        }

        // Filters on every keystroke, so the search action and icon handlers below only repeat the
        // same query and hide the keyboard.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = edt_search.getText().toString();
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts either the IME search action or a hardware Enter key. event is null for
                // pure IME actions, hence the check before reading the key code; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = edt_search.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = edt_search.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });


        // Returns the adapter's selected entry to the caller. With no selection it still finishes
        // without calling setResult, so the caller receives Android's default canceled result.
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerLine line = adapter.getSelectedLine();

                if (line != null) {
                    if (isPickMode){
                        // PowerLine type codes are 0 for a line, 1 for a transformer area and 2
                        // for a substation, the same codes initData queries. An entry with any
                        // other code is still returned but not remembered.
                        if (line.getType() == 0){
                            SPUtil.saveString(getContext(),KEY_LAST_USED_LINE_NUMBER,line.getNumber());
                        }else if (line.getType() == 1){
                            SPUtil.saveString(getContext(),KEY_LAST_USED_REGION_NUMBER,line.getNumber());
                        }else if (line.getType() == 2){
                            SPUtil.saveString(getContext(),KEY_LAST_USED_HIGH_CUSTOMER_NUMBER,line.getNumber());
                        }
                    }
                    // The result carries the id, number and name of the chosen entry.
                    Intent rdata = new Intent();
                    rdata.putExtra("id", line.getId());
                    rdata.putExtra("number", line.getNumber());
                    rdata.putExtra("name", line.getName());
                    setResult(RESULT_OK, rdata);
                }
                finish();
            }
        });
    }

    /**
     * region_show_type
     * 0：所有
     * 1：线路
     * 2：变电
     * 3：台区（台变、给水所）
     */
    public static final int SHOW_TYPE_ALL = 0;
    /**
     * These values double as indexes into showTypeItems and as positions in the category spinner,
     * so the array order must stay in step with them.
     */
    public static final int SHOW_TYPE_LINE = 1;
    public static final int SHOW_TYPE_HIGH_CUSTOMER = 2;
    public static final int SHOW_TYPE_REGION = 3;


    final String[] showTypeItems = new String[]{"所有","线路","变电","台区（台变、给水所）"};
    int showType = SHOW_TYPE_ALL;
    int getShowType(){
        return showType;
    }
    /**
     * Category name for display. SHOW_TYPE_ALL and any value outside 1 to 3 fall to the combined
     * description.
     */
    String getShowTypeDesc(){
        switch (showType) {
            case SHOW_TYPE_LINE:
                return "线路";
            case SHOW_TYPE_HIGH_CUSTOMER:
                return "变电";
            case SHOW_TYPE_REGION:
                return "台区（台变、给水所）";
            default:
                return "台区（台变、给水所）、线路和变电";
        }
    }

    /**
     * Maps the launch type to a category: TYPE_LINE (1) to SHOW_TYPE_LINE (1), TYPE_REGION (2) to
     * SHOW_TYPE_REGION (3), TYPE_HIGH_CUSTOMER (3) to SHOW_TYPE_HIGH_CUSTOMER (2), and anything
     * else, TYPE_LINE_AND_REGION (4) included, to SHOW_TYPE_ALL. The header switch for changing
     * category is offered only in pick mode.
     */
    void initShowType(){

        switch (type) {
            case TYPE_LINE:
                showType = SHOW_TYPE_LINE;
                break;
            case TYPE_REGION:
                showType = SHOW_TYPE_REGION;
                break;
            case TYPE_HIGH_CUSTOMER:
                showType = SHOW_TYPE_HIGH_CUSTOMER;
                break;
            default:
                showType = SHOW_TYPE_ALL;
                break;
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

    void refreshShowType(){
        // showType must lie in 0 to 3, or this array lookup throws.
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
        refreshSearchType();
    }

    private PopWindowSpinner showTypeSpinner;

    /**
     * Creates the popup once and reuses it, resetting the menu on every call. Choosing an item
     * stores the spinner position directly as showType, updates the header label and reloads the
     * list through initData.
     */
    void showShowTypeSelector(){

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
                    initData();
                }
            });
        }

        showTypeSpinner.setMenu(showTypeItems);
        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

    /**
     * Replaces the right header action with the region import. It is called only from initView
     * when isGPSPersonalApp is true, so its own check passes on that path. initLineModeView does
     * the same for lines.
     */
    private void initRegionModeView() {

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


    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;

    /**
     * Binds the second search bar. Its type label is hidden and has an empty click handler, and
     * the clear icon is visible only while the field holds text.
     */
    void initSearchBar(){

        searchBarType = (TextView)findViewById(R.id.search_bar_type);
        searchBarEdtKey = (EditText)findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = (ImageView)findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = (ImageView)findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        searchBarType.setVisibility(View.GONE);
        searchBarIvClear.setVisibility(View.INVISIBLE);

        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = searchBarEdtKey.getText().toString();
                if (TextUtils.isEmpty(key)){
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                }else{
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                // Each edit refilters the adapter straight away, as in the inline search field.
                adapter.search(key);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
                // setText(null) already fires the watcher above with an empty key; the explicit
                // search(null) then resets the filter again with null.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });

        refreshSearchType();
    }

    /**
     * Label and hint both come from spinnerItems at searchType. With searchType at 0 the hint
     * reads 按名字搜索.
     */
    void refreshSearchType(){
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s搜索",spinnerItems[searchType]));
    }

    /**
     * Search-field names indexed by searchType. This class only reads searchType, so it keeps its
     * starting value 0 unless set elsewhere in the package.
     */
    final String[] spinnerItems = new String[]{"名字","手机","户号","表号"};
    int searchType = 0;

    PowerLinesRcylAdapter adapter;
    /**
     * Sets up a vertical list. A long press opens the edit sheet for that entry.
     */
    private void initRegionRcylView() {

        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(layoutManager);
        rcylDatas.setHasFixedSize(true);

        adapter = new PowerLinesRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);
        adapter.setOnItemClickListener(new PowerLinesRcylAdapter.OnItemClickListener() {

            @Override
            public void onLongClick(PowerLine region) {

                showClickLineSettingBottomSheet(region);
            }
        });

        adapter.setEmptyListener(new PowerLinesRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {

                // The empty message is chosen from the adapter's current count, and it names the
                // search key when there is one.
                if(adapter.getItemCount() == 0){
                    showEmptyDataView(searhKey);
                }else{
                    hideEmptyDataView();
                }
            }
        });

    }

    ProgressMsgDialog progressMsgDialog;
    /**
     * Shows the progress dialog and reads the category on the calling thread. It then queries the
     * database and orders the list on an io thread. Back on the main thread it hands the list to
     * the adapter, passes the recently used numbers and closes the dialog.
     */
    void initData(){

        progressMsgDialog.show("请稍后..");

        int show_type = getShowType();
        Observable
                .just(show_type)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, List<PowerLine>>(){
                    @Override
                    public List<PowerLine> apply(Integer showType) throws Exception {

                        List<PowerLine> sortedList = new ArrayList<>();

                        List<PowerLine> pedding = new ArrayList<>();
                        // Category to stored type code: SHOW_TYPE_LINE queries 0, SHOW_TYPE_REGION
                        // queries 1, SHOW_TYPE_HIGH_CUSTOMER queries 2, and SHOW_TYPE_ALL loads
                        // every row.
                        if (showType == SHOW_TYPE_LINE){
                            pedding.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(0));
                        }else if (showType == SHOW_TYPE_REGION){
                            pedding.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(1));
                        }else if (showType == SHOW_TYPE_HIGH_CUSTOMER){
                            pedding.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(2));
                        }else{
                            pedding.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectAll());
                        }
                        // Collects the remembered number of each kind that the current category
                        // can contain. Empty or missing preference values are skipped.
                        if (isPickMode){
                            List<String> lastUsedNumbers = new ArrayList<>();
                            if ((showType == SHOW_TYPE_LINE) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_line = SPUtil.getStringValue(getContext(),KEY_LAST_USED_LINE_NUMBER);
                                if (!TextUtils.isEmpty(last_used_line)){
                                    lastUsedNumbers.add(last_used_line);
                                }
                            }
                            if ((showType == SHOW_TYPE_REGION) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_region = SPUtil.getStringValue(getContext(),KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(last_used_region)){
                                    lastUsedNumbers.add(last_used_region);
                                }
                            }
                            if ((showType == SHOW_TYPE_HIGH_CUSTOMER) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_high_customer = SPUtil.getStringValue(getContext(),KEY_LAST_USED_HIGH_CUSTOMER_NUMBER);
                                if (!TextUtils.isEmpty(last_used_high_customer)){
                                    lastUsedNumbers.add(last_used_high_customer);
                                }
                            }
                            // Each remembered entry is inserted at index 0, so several matches end
                            // up ahead of the rest in reverse query order. With query order A, B,
                            // C and A and C remembered, the list grows [A], then [A, B], then [C,
                            // A, B]. Any entry whose number equals a remembered one moves, even
                            // one of another kind.
                            for (int i = 0; i< pedding.size(); i++){
                                PowerLine line = pedding.get(i);
                                //如果是最近使用的，则添加到前面
                                if (lastUsedNumbers.contains(line.getNumber())){
                                    sortedList.add(0, line);
                                }else{
                                    sortedList.add(line);
                                }
                            }

                        }else{
                            // Outside pick mode the query order is kept unchanged.
                            sortedList.addAll(pedding);
                        }
                        return sortedList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerLine>>() {
                    @Override
                    public void accept(List<PowerLine> regions) throws Exception {

                        // The new list reaches the adapter first. The block below rebuilds the
                        // same remembered-number list as the map step, reading the showType field,
                        // and passes it to the adapter afterward.
                        adapter.replace(regions);

                        if (isPickMode){
                            List<String> lastUsedNumbers = new ArrayList<>();
                            if ((showType == SHOW_TYPE_LINE) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_line = SPUtil.getStringValue(getContext(),KEY_LAST_USED_LINE_NUMBER);
                                if (!TextUtils.isEmpty(last_used_line)){
                                    lastUsedNumbers.add(last_used_line);
                                }
                            }
                            if ((showType == SHOW_TYPE_REGION) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_region = SPUtil.getStringValue(getContext(),KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(last_used_region)){
                                    lastUsedNumbers.add(last_used_region);
                                }
                            }
                            if ((showType == SHOW_TYPE_HIGH_CUSTOMER) ||  (showType == SHOW_TYPE_ALL)){
                                String last_used_high_customer = SPUtil.getStringValue(getContext(),KEY_LAST_USED_HIGH_CUSTOMER_NUMBER);
                                if (!TextUtils.isEmpty(last_used_high_customer)){
                                    lastUsedNumbers.add(last_used_high_customer);
                                }
                            }
                            adapter.addLastUsed(lastUsedNumbers);
                        }

                        // The dialog is closed only here, after the new list has reached the
                        // adapter.
                        progressMsgDialog.cancel();
                    }
                })
                .subscribe();
    }


    private BottomSheet bottomSheet;
    /**
     * Download choices sheet. The bottomSheet field is shared with the long-press sheet, so an
     * existing instance is reused and its title and items are set anew. Each item dismisses the
     * sheet before acting, and the sheet is shown only when not already visible.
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

    /**
     * Per-entry sheet with a single edit item. A fresh BottomSheet replaces the field unless one
     * is currently showing, in which case the visible one is retitled and reused.
     */
    public void showClickLineSettingBottomSheet(final PowerLine line) {
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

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


    /**
     * Shows the no-result message quoting the search key when one is set, otherwise the no-data
     * message. Locale.ROOT keeps the formatting independent of the device locale.
     */
    void showEmptyDataView(String searhKey){

        tvEmpty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searhKey)){
            tvEmpty.setText(String.format(Locale.ROOT,"'%s'搜索结果为空",searhKey));
        }else{
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView(){

        tvEmpty.setVisibility(View.GONE);
    }

    void downloadData(boolean loadall) {

    }

    /**
     * Opens the edit screen for an existing entry with its id and stored type, and leaves the type
     * editable.
     */
    void editLine(PowerLine line) {

        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);
    }

    /**
     * Opens the create screen. For a single-kind launch type the new entry's type is fixed to the
     * matching code (0 line, 1 transformer area, 2 substation) and cannot be edited. Otherwise no
     * type is passed and it stays editable.
     */
    public void onClickCreate(View view) {

        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        if (type == TYPE_LINE){
            intent.putExtra("type", 0);
            intent.putExtra("type_editable", false);
        }else if (type == TYPE_REGION){
            intent.putExtra("type", 1);
            intent.putExtra("type_editable", false);
        }else if (type == TYPE_HIGH_CUSTOMER){
            intent.putExtra("type", 2);
            intent.putExtra("type_editable", false);
        }else{
            intent.putExtra("type_editable", true);
        }
        startActivity(intent);
    }


    public void onClickImport(View view) {
    }
}
