/*
 * Lists gas line records from a local DAO and lets the user either pick one and return it to the
 * caller, or browse and manage them, depending on intent extras read in onCreate. onCreate binds
 * views and builds the adapter, and onStart calls initData, which queries the DAO on an io thread,
 * moves the last picked line to the front in pick mode, then hands the list to the adapter on the
 * main thread. Both search fields filter through adapter.search, and the adapter's empty listener
 * toggles the empty text. The shared bottomSheet field serves both the download menu and the
 * long-press edit menu, and a finished download reloads the list through initData.
 */
package com.lib.gas.activitys;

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
import com.lib.gas.R;
import com.lib.gas.adapters.GasLinesRcylAdapter;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.NetDataSource;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.view.BottomSheet;
import com.lib.gas.view.PopWindowSpinner;
import com.lib.map.utils.ModuleSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * description: 选择或者管理区域，路线
 */
public class GasLinesActivity extends BaseActivity {
    /**
     * Read once in onCreate; the flag also goes to the adapter through setPickMode and decides, in
     * initData, whether the last used line is moved to the front.
     */
    public static final String KEY_B_PICK_MODE = "pick";//选择模式（不传或者设置为false为浏览模式）
    /**
     * Int extra that initView and onClickCreate compare with TYPE_REGION; a missing extra falls
     * back to TYPE_ALL.
     */
    public static final String KEY_I_TYPE = "type";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_REGION = 2;
    /**
     * SPUtil key written by the pick button, only for a picked line whose getType() is 1, and read
     * in initData to order the list and mark the last used entry.
     */
    public static String KEY_LAST_USED_REGION_NUMBER = "last_used_region_by_communication";//记录上次选择过的区域或者道路

    ProgressMsgDialog progressMsgDialog;
    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv1;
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
    View rootView;
    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;
    private PopWindowSpinner showTypeSpinner;
    private BottomSheet bottomSheet;

    private boolean isPickMode = false;
    private int type;
    /**
     * Taken from the "number" extra and handed to the adapter before the first load, so the
     * adapter can mark that line.
     */
    private String selectNumber;
    GasLinesRcylAdapter adapter;

    /**
     * refreshShowType indexes this array with showType, so showType must stay a valid index, which
     * here is only 0.
     */
    final String[] showTypeItems = {"所有"};
    /**
     * initData treats SHOW_TYPE_REGION as a query by type 1 and any other value as a query of all
     * rows.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_REGION = 3;
    int showType = 0;

    /**
     * refreshSearchType indexes this array with searchType to build both the type label and the
     * search hint.
     */
    final String[] spinnerItems = {"名字"};
    int searchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPickMode = getIntent().getBooleanExtra(KEY_B_PICK_MODE, false);
        type = getIntent().getIntExtra(KEY_I_TYPE, TYPE_ALL);
        // May be null when the caller passes no number; it is only forwarded to the adapter.
        selectNumber = getIntent().getStringExtra("number");
        setContentView(R.layout.activity_gas_lines);
        // Created before any view setup because initData and downloadData both show and cancel
        // this dialog.
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // findView must run before initView, which dereferences the bound views; initSearchBar
        // must run before initShowType, since refreshShowType calls refreshSearchType, which uses
        // the search bar views. The adapter is created last, but the listeners set up earlier only
        // touch it when they fire.
        findView();
        initView();
        initSearchBar();
        initShowType();
        initRegionRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the list each time the screen becomes visible, for
        // example after returning from GasAddLineActivity after creating or editing a line.
        initData();
    }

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
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_search_bar = (LinearLayout) findViewById(R.id.ll_search_bar1);
        edt_search = (EditText) findViewById(R.id.edt_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initView() {
        // Pick mode shows the pick button, while manage mode hides it; in both modes the title and
        // create label change only for TYPE_REGION, and other types keep the layout's own title.
        if (isPickMode) {//选择模式
            btnPick.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);
            if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("选择道路/小区");
                btnCreate.setText("新建道路/小区");
            }
            btnCreate.setVisibility(View.VISIBLE);
        } else {//管理模式
            btnPick.setVisibility(View.GONE);
            btnCreate.setVisibility(View.GONE);
            btnImport.setVisibility(View.GONE);
            if (type == TYPE_REGION) {
                layoutStatusBarTitle.setText("道路/小区");
                btnCreate.setText("新建道路/小区");
            }
            btnCreate.setVisibility(View.VISIBLE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The download menu item exists only in manage mode with cloud mode on.
        if (!isPickMode && ModuleSettings.getInstance().isCloudMode()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("下载");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Downloading needs either self VIP or super VIP; otherwise a dialog appears
                    // whose confirm button opens the super VIP page, and no download sheet is
                    // shown.
                    if(ModuleSettings.getInstance().isCloudMode() && !ModuleSettings.getInstance().isSelfVip() && !ModuleSettings.getInstance().isSuperVip()) {
                        ModuleSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ModuleSettings.getInstance().startPageBySuperVip(getContext());
                            }
                        });
                        return;
                    }
                    showClickLineBottomSheet();
                }
            });
        }

        //查询线路
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, with the text read back from the field
                // itself.
                String s1 = edt_search.getText().toString();
                adapter.search(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //查询线路
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard search action or a hardware Enter key; event is null
                // for plain IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String s = edt_search.getText().toString();
                    adapter.search(s);
                    return true;
                }
                return false;
            }
        });
        //查询线路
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
                // With no selected line the screen finishes without calling setResult, so the
                // caller receives the default cancelled result and no extras.
                GasLine region = adapter.getSelectedLine();
                if (region != null) {
                    if (isPickMode) {
                        // Only lines of type 1 are remembered as last used; others are returned
                        // but not stored.
                        if (region.getType() == 1) {
                            SPUtil.saveString(getContext(), KEY_LAST_USED_REGION_NUMBER, region.getNumber());
                        }
                    }

                    // The caller reads the picked line back from the id, number and name extras.
                    Intent intent = new Intent();
                    intent.putExtra("id", region.getId());
                    intent.putExtra("number", region.getNumber());
                    intent.putExtra("name", region.getName());
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    void initShowType() {
        showType = SHOW_TYPE_ALL;
        refreshShowType();
    }

    void refreshShowType() {
        // Also refreshes the search bar label and hint, so both stay in step with the current
        // indices.
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
        refreshSearchType();
    }

    void showShowTypeSelector() {
        // The spinner is built once and reused, but the menu items are reset on every call.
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
                    // The order is: store the new index, dismiss, update the label, then reload,
                    // so initData reads the new showType.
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


    void initSearchBar() {
        searchBarType = (TextView) findViewById(R.id.search_bar_type);
        searchBarEdtKey = (EditText) findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = (ImageView) findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = (ImageView) findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The type label stays hidden, and the clear icon is INVISIBLE rather than GONE so that it
        // still takes up its space while the field is empty.
        searchBarType.setVisibility(View.GONE);
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = searchBarEdtKey.getText().toString();
                // The clear icon is visible only while the field has text.
                if (TextUtils.isEmpty(s1)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                adapter.search(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);

                    String s = searchBarEdtKey.getText().toString();
                    adapter.search(s);
                    return true;
                }
                return false;
            }
        });

        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = searchBarEdtKey.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text also fires the watcher above, which hides the clear icon
                // again.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });
        refreshSearchType();
    }

    void refreshSearchType() {
        searchBarType.setText(spinnerItems[searchType]);
        // The hint is built from the same label that is shown in searchBarType.
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }

    private void initRegionRcylView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(manager);
        // Fixed size lets RecyclerView skip a relayout of its own bounds when the item contents
        // change.
        rcylDatas.setHasFixedSize(true);
        adapter = new GasLinesRcylAdapter();
        rcylDatas.setAdapter(adapter);
        // Pick mode and the preselected number are set before initData runs in onStart, so the
        // first list the adapter shows already uses them.
        adapter.setPickMode(isPickMode);
        adapter.setSelectNumber(this.selectNumber);
        // A long press opens the edit sheet for that line in both modes.
        adapter.setOnItemClickListener(new GasLinesRcylAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(GasLine region) {
                showClickLineSettingBottomSheet(region);
            }
        });
        adapter.setEmptyListener(new GasLinesRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The adapter passes its current search key; an empty key gives the no-data text,
                // and a non-empty key gives the empty-search text.
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    void initData() {
        // The dialog is cancelled only in doOnNext, after the adapter has been updated.
        progressMsgDialog.show("请稍后..");

        // showType is captured when initData is called; observeOn(Schedulers.io()) moves the map
        // step, and so the DAO queries, off the main thread.
        io.reactivex.Observable.just(showType)
                .observeOn(Schedulers.io())
                .map(new Function<Integer, List<GasLine>>() {
                    @Override
                    public List<GasLine> apply(Integer showType) throws Exception {
                        List<GasLine> results = new ArrayList<>();

                        List<GasLine> regions = new ArrayList<>();
                        if (showType == SHOW_TYPE_REGION) {
                            regions.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(1));
                        } else {
                            regions.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectAll());
                        }

                        // Example: with the rows A (number n1), B (n2) and C (n3) and n2 stored as
                        // last used, the loop yields B, A, C. If several rows share the stored
                        // number, each one is inserted at index 0, so later matches come before
                        // earlier ones.
                        if (isPickMode) {
                            //上次选择过的排在最前面
                            List<String> lastUsed = new ArrayList<>();
                            // Only a stored value that is not empty counts, so on a first run the
                            // order stays as the DAO returned it.
                            if (showType == SHOW_TYPE_REGION || showType == SHOW_TYPE_ALL) {
                                String lastUsedNumber2 = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedNumber2)) {
                                    lastUsed.add(lastUsedNumber2);
                                }
                            }
                            for (int i = 0; i < regions.size(); i++) {
                                GasLine item = regions.get(i);
                                if (lastUsed.contains(item.getNumber())) {
                                    results.add(0, item);
                                } else {
                                    results.add(item);
                                }
                            }
                        } else {
                            results.addAll(regions);
                        }

                        return results;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<GasLine>>() {
                    @Override
                    public void accept(List<GasLine> results) throws Exception {
                        adapter.replace(results);

                        // The last used number is read again here and passed to addLastUsed after
                        // replace, so the adapter gets the new list first and the marker second.
                        if (isPickMode) {
                            List<String> lastUsed = new ArrayList<>();
                            if (showType == SHOW_TYPE_REGION || showType == SHOW_TYPE_ALL) {
                                String lastUsedNumber2 = SPUtil.getStringValue(getContext(), KEY_LAST_USED_REGION_NUMBER);
                                if (!TextUtils.isEmpty(lastUsedNumber2)) {
                                    lastUsed.add(lastUsedNumber2);
                                }
                            }
                            adapter.addLastUsed(lastUsed);
                        }

                        progressMsgDialog.cancel();
                    }
                })
                .subscribe();
    }

    /**
     * Reuses the shared bottomSheet if it exists, but rebinds the title and both items on each
     * call, so leftovers from the edit menu are overwritten.
     */
    public void showClickLineBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(GasLinesActivity.this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        bottomSheet.setTitle("数据下载");

        bottomSheet.setItem1("下载所有数据", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the download starts, so the progress dialog is not
                // shown behind it.
                if ((bottomSheet != null) && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // true requests all data and false only the updated part, matching the two item
                // labels.
                downloadData(true);
            }
        });
        bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((bottomSheet != null) && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                downloadData(false);
            }

        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((bottomSheet != null) && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    public void showClickLineSettingBottomSheet(final GasLine line) {
        // A new sheet is built unless the shared one is currently showing, in which case it is
        // relabeled in place.
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(GasLinesActivity.this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        bottomSheet.setTitle(line.getName());

        bottomSheet.setItem2("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((bottomSheet != null) && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Opens the editor for the line captured when the sheet was built.
                editLine(line);
            }

        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((bottomSheet != null) && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    void downloadData(boolean isFull) {
        // The callback drives the dialog: onProgressing shows it, and onError shows the detail and
        // cancels after 3000 ms. onFinish reloads through initData, which shows the dialog again
        // and cancels it once the list is replaced.
        NetDataSource.getInstance(getContext())
                .loadlines(isFull, new NetDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在下载..");
                    }

                    @Override
                    public void onError(String detail) {
                        progressMsgDialog.fail(detail);
                        progressMsgDialog.cancel(3000L);
                    }

                    @Override
                    public void onFinish() {
                        initData();
                    }
                });
    }

    void showEmptyDataView(String searhKey) {
        tvEmpty.setVisibility(View.VISIBLE);
        // Locale.ROOT keeps the formatting independent of the device locale; only the key is
        // inserted.
        if (!TextUtils.isEmpty(searhKey)) {
            tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", searhKey));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }


    void editLine(GasLine line) {
        // type_editable is true here, while onClickCreate passes false, so only existing lines
        // open with an editable type.
        Intent intent = new Intent(getContext(), GasAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);
    }

    public void onClickCreate(View view) {
        Intent intent = new Intent(getContext(), GasAddLineActivity.class);
        // Only TYPE_REGION passes type 1; for any other type no type extra is sent.
        if (type == TYPE_REGION) {
            intent.putExtra("type", 1);
        }
        intent.putExtra("type_editable", false);
        startActivity(intent);
    }

    public void onClickImport(View view) {
    }
}
