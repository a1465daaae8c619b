/*
 * Lists stored communication lines, users and regions from a local database, filtered by a show
 * type chosen from a popup menu, and lets the user search, pick or edit them. onCreate reads the
 * pick flag, type and preselected number from the launching intent, then builds the views and the
 * adapter; onStart then calls initData, which queries the DAO on an io thread and hands the list
 * to the adapter on the main thread. In pick mode the pick button returns the selected row's id,
 * number and name as the activity result, and remembers a picked row of stored type 1 so that
 * later loads put it first. In cloud mode, outside pick mode, a header menu downloads data over
 * the network and reloads the list when the download finishes.
 */
package com.lib.communication.activitys;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.communication.R;
import com.lib.communication.adapters.CommLinesRcylAdapter;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.NetDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.view.BottomSheet;
import com.lib.communication.view.PopWindowSpinner;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class CommunicationLinesActivity extends BaseActivity {

    /**
     * SharedPreferences key for the last picked row of stored type 1; the pick button writes it
     * and initData reads it to order the list.
     */
    public static String KEY_LAST_USED_REGION_NUMBER="last_used_region_by_communication";
    /**
     * Read from the intent in onCreate; it decides which buttons show, is passed to the adapter,
     * and enables the last-used ordering and result saving.
     */
    private boolean isPickMode = false;

    /**
     * Intent extra for the screen type; only TYPE_REGION changes behaviour here (titles, initial
     * show type and the type extra sent on create), and any other value follows the default path.
     */
    public static final String KEY_I_TYPE="type";
    public static final int TYPE_ALL=0;
    public static final int TYPE_REGION =2;
    /**
     * Show types index showTypeItems, so the valid range is 0 to 3; the values 1 (lines) and 2
     * (users) are used as bare literals elsewhere.
     */
    public static final int SHOW_TYPE_ALL=0;
    public static final int SHOW_TYPE_REGION=3;
    private int type=0;

    /**
     * Number passed to the adapter so it can mark an already chosen row; null when the extra is
     * absent.
     */
    private String selectNumber;

    ConstraintLayout layoutStatusBarRoot;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;


    RecyclerView rcylDatas;
    View rootView;
    CommLinesRcylAdapter adapter;
    Button btnPick;

    public static final String KEY_B_PICK_MODE = "pick";
    private PopWindowSpinner showTypeSpinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to false and 0, so a plain launch shows everything in non-pick
        // mode.
        isPickMode = getIntent().getBooleanExtra(KEY_B_PICK_MODE, false);
        type = getIntent().getIntExtra(KEY_I_TYPE, 0);
        selectNumber = getIntent().getStringExtra("number");

        setContentView(R.layout.activity_communication_lines);



        // The dialog must exist before onStart, because initData shows it on the first load.
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // Order matters: findView fills the fields the later calls use, and initSearchBar must run
        // before initShowType because refreshShowType calls refreshSearchType, which writes to the
        // search bar views. The listeners set in initView refer to the adapter, which
        // initRegionRcylView creates afterwards; they only read it when the user acts.
        findView();
        initView();
        initSearchBar();
        initShowType();
        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart means that returning from the add or edit screen shows the
        // saved changes.
        initData();
    }

    ProgressMsgDialog progressMsgDialog;
    Button btnCreate, btnImport;

    LinearLayout llBottom;

    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;
    TextView tvEmpty;

    private void findView() {
        rootView = findViewById(R.id.rootView);

        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 =findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);


        rcylDatas = findViewById(R.id.rcyl_regions);
        btnPick = (Button) findViewById(R.id.btn_pick);
        btnCreate = (Button) findViewById(R.id.btn_create);
        btnImport = (Button) findViewById(R.id.btn_import);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);


        ll_search_bar = (LinearLayout) findViewById(R.id.ll_search_bar1);
        edt_search = (EditText) findViewById(R.id.edt_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tvEmpty= (TextView) findViewById(R.id.tv_empty);

    }

    private void initView() {

        // Pick mode shows the pick button, whose handler returns the selection to the caller.
        if (isPickMode) {
            btnPick.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);

            if(type==TYPE_REGION){
                layoutStatusBarTitle.setText("选择片区");
                btnCreate.setText("新建片区");
            }

            btnCreate.setVisibility(View.VISIBLE);
        } else {
            btnPick.setVisibility(View.GONE);

            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);

            if(type==TYPE_REGION){
                layoutStatusBarTitle.setText("片区");
                btnCreate.setText("新建片区");
            }

            btnCreate.setVisibility(View.VISIBLE);

        }


        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //cloud mode, adding a download menu
        if (!isPickMode&&CommunicationSettings.getInstance().isCloudMode()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("下载");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In cloud mode a user with neither VIP flag gets a prompt whose confirm
                    // button opens the VIP page; anyone else gets the full-or-partial download
                    // sheet.
                    if(CommunicationSettings.getInstance().isCloudMode()&&!(CommunicationSettings.getInstance().isSelfVip()||CommunicationSettings.getInstance().isSuperVip())){

                        CommunicationSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommunicationSettings.getInstance().startPageBySuperVip(getContext());
                            }
                        });

                    }else {
                        showClickLineBottomSheet();
                    }
                }
            });
        }

        
        // Each keystroke filters again with the whole current text, not only with the changed
        // range.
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
                // Accepts the keyboard's search action or a hardware Enter key; event is null for
                // plain IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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

        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no row selected, the activity finishes without calling setResult, so the
                // caller receives RESULT_CANCELED.
                CommLine line = adapter.getSelectedLine();
                if (line != null) {

                    // Only rows of stored type 1 (the region type under the show-type mapping in
                    // initData) are remembered as last used.
                    if (isPickMode&&line.getType() == 1) {
                        SPUtil.saveString(getContext(), KEY_LAST_USED_REGION_NUMBER, line.getNumber());
                    }

                    Intent intent = new Intent();
                    intent.putExtra("id", line.getId());
                    intent.putExtra("number", line.getNumber());
                    intent.putExtra("name", line.getName());
                    setResult(Activity.RESULT_OK, intent);
                }

                finish();
            }
        });
    }

    /**
     * The positions must match the show type values 0 to 3, because refreshShowType uses showType
     * as the index and the spinner reports its selected position as the new showType.
     */
    final String[] showTypeItems = new String[]{"所有", "线路","用户", "片区"};
    /**
     * Labels for search fields, indexed by searchType; refreshSearchType builds the label and the
     * hint from them.
     */
    final String[] spinnerItems = new String[]{ "名字","手机","户号", "表号"};
    int searchType=0;

    int getShowType(){
        return  showType;
    }
    String getShowTypeDesc(){
        // Default text for show type 0; any value without a case also falls back to it.
        String desc="片区、线路和高压用户";
        switch (showType){
            case 2:
                desc="用户";
                break;
                case SHOW_TYPE_REGION:
                desc="片区";
                break;
                case 1:
                desc="线路";
                break;
        }
        return desc;
    }

    int showType = SHOW_TYPE_ALL;

    void initShowType() {
        // A region-type launch starts filtered to regions, and any other type starts with
        // everything.
        if(type==TYPE_REGION){
            showType=SHOW_TYPE_REGION;
        }else {
            showType = SHOW_TYPE_ALL;
        }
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
        refreshSearchType();
    }

    TextView layoutStatusBarRightMenuTv1;

    void showShowTypeSelector(){
        // The spinner is created once and reused; its selection handler stores the chosen index as
        // showType, updates the header label and reloads the data.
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
                public void onSelected(int index) {
                    showType = index;
                    showTypeSpinner.dismiss();
                    refreshShowType();
                    initData();

                }
            });
        }

        // The menu items are set again on each open, before the popup is shown under the status
        // bar.
        showTypeSpinner.setMenu(showTypeItems);

        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone, searchBarIvClear;

    /**
     * Second search bar: the field-type label is hidden and the clear icon stays invisible until
     * the field has text.
     */
    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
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
                if (TextUtils.isEmpty(key)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
                // Setting the text to null already fires onTextChanged with an empty key, which
                // hides the clear icon and searches; the explicit search(null) that follows runs
                // the search again with null.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });

        refreshSearchType();

    }

    void refreshSearchType(){
        searchBarType.setText(spinnerItems[searchType]);
        // Example: searchType 0 gives the label 名字 and the hint 按名字搜索.
        searchBarEdtKey.setHint(String.format("按%s搜索",spinnerItems[searchType]));
    }

    private void initRegionRcylView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(mLayoutManager);
        // The adapter gets its pick mode and preselected number before any data arrives, so the
        // first replace already uses them.
        rcylDatas.setHasFixedSize(true);
        adapter =new CommLinesRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(selectNumber);

        adapter.setOnItemClickListener(new CommLinesRcylAdapter.OnItemClickListener() {

            @Override
            public void onLongClick(CommLine region) {
                // A long press opens the edit sheet for that row.
                showClickLineSettingBottomSheet(region);
            }
        });
        adapter.setEmptyListener(new CommLinesRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The adapter reports the search key so the empty view can tell "no match for key"
                // apart from "no data at all".
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    void initData() {
        // The dialog is shown on the calling thread; just(showType) captures the show type at the
        // moment of the call, before the query switches threads.
        progressMsgDialog.show("请稍后..");
        Observable
                .just(showType)

                .observeOn(Schedulers.io())

                .map(new Function<Integer, List<CommLine>>() {
                    @Override
                    public List<CommLine> apply(Integer type) throws Exception {

                        List<CommLine> res=new ArrayList<>();

                        List<CommLine> result = new ArrayList<>();
                        // Show type 1 maps to stored line type 0, show type 2 to type 2 and show
                        // type 3 to type 1. Show type 0 loads all rows from the table.
                        if(type==1){
                            result.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(0));
                        }else if(type==2){
                            result.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(2));
                        }else if(type==SHOW_TYPE_REGION){
                            result.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(1));
                        }else{
                            result.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectAll());
                        }

                        // in pick mode the last used region is moved to the top
                        if(isPickMode){
                            List<String> lastUsed=new ArrayList<>();
                            // Last-used ordering applies only when regions can appear, that is for
                            // the region and all show types.
                            if (type==SHOW_TYPE_REGION||type==SHOW_TYPE_ALL) {
                                String number = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(number)) {
                                    lastUsed.add(number);
                                }
                            }

                            // Matching rows are inserted at index 0 and the rest are appended in
                            // order. Example: result [A, B, C] with B's number stored gives [B, A,
                            // C]; two matching rows B1 then B2 would end up as [B2, B1, ...].
                            for (int i = 0; i < result.size(); i++) {
                                CommLine commLine = result.get(i);
                                if (lastUsed.contains(commLine.getNumber())) {
                                    res.add(0, commLine);
                                } else {
                                    res.add(commLine);
                                }
                            }
                        }else{
                            res.addAll(result);
                        }

                        return res;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                .doOnNext(new Consumer<List<CommLine>>() {
                    @Override
                    public void accept(List<CommLine> region1s) throws Exception {
                        // Runs on the main thread: the adapter gets the reordered list, then the
                        // last-used number list, built again from the current showType field, and
                        // only then is the loading dialog closed.
                        adapter.replace(region1s);

                        if(isPickMode){
                                List<String> lastUsed=new ArrayList<>();
                                if(showType==SHOW_TYPE_REGION||showType==SHOW_TYPE_ALL) {
                                    String number = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                    if (!TextUtils.isEmpty(number)) {
                                        lastUsed.add(number);
                                    }
                                }
                                adapter.addLastUsed(lastUsed);

                        }
                        progressMsgDialog.cancel();
                    }
                }).subscribe();

    }

    private BottomSheet bottomSheet;

    public void showClickLineBottomSheet() {
        // The BottomSheet field is shared with showClickLineSettingBottomSheet, which builds a
        // fresh instance without the first item. Each opener sets its own title and handlers
        // before showing it.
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

    public void showClickLineSettingBottomSheet(final CommLine line) {
        // The sheet is reused only while it is showing; otherwise a new one is built, so the
        // download sheet's first item is not carried over into this sheet.
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(line.getName());
        // Only the second item and cancel are set, so the sheet offers just edit and cancel for
        // the long-pressed row.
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
     * full is true for the download-all item and false for the updates-only item. onProgressing
     * shows the dialog, onError shows the message and closes the dialog after 3000 ms, and
     * onFinish reloads through initData, which shows and closes the dialog again.
     */
    void downloadData(boolean full) {
        NetDataSource.getInstance(getContext()).loadlines(full,new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                progressMsgDialog.show("正在下载..");
            }

            @Override
            public void onError(String err) {
                progressMsgDialog.fail(err);
                progressMsgDialog.cancel(3000L);
            }

            @Override
            public void onFinish() {
                initData();
            }
        });
    }

    void showEmptyDataView(String key) {
        tvEmpty.setVisibility(View.VISIBLE);
        // A non-empty key gives a no-results message that quotes it, e.g. key abc gives
        // 'abc'搜索结果为空; an empty or null key gives the no-data text.
        if (!TextUtils.isEmpty(key)) {
            tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", key));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }




    void editLine(CommLine line) {
        // The edit screen gets the row id and its type, and type_editable true lets the user
        // change the type.
        Intent intent = new Intent(getContext(), CommAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type",line.getType());
        intent.putExtra("type_editable",true);
        startActivity(intent);
    }

    public void onClickCreate(View view) {
        Intent intent = new Intent(getContext(), CommAddLineActivity.class);
        // Creating from the region screen fixes the new row's type to 1 (region) and marks it not
        // editable; otherwise no type extra is sent.
        if(type==TYPE_REGION){
            intent.putExtra("type",1);
        }
        intent.putExtra("type_editable",false);
        startActivity(intent);
    }

    public void onClickImport(View view) {
    }
}
