/*
 * Searches a server by keyword and optional object type, turns the response into SearchNode rows
 * shown in a RecyclerView, and lets the user open one row on the map. A keyboard search action
 * posts the key to MainHandler, which calls search; search runs the request on an IO thread and
 * builds rows with the sync* converters, which share lineMapCache. Back on the main thread, only
 * the result for the latest key reaches the adapter. Tapping a row merges that row's objects into
 * PowerDataSource through saveSearchNode and the save* methods, which keep a stored copy when its
 * timestamps say it should stay, then starts PowerMapActivity at the row's point. The type field
 * drives both the request and which of the chooser bar, type label and search icon are visible.
 */
package com.lib.highvoltage.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.EventBusMaster;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.highvoltage.LoginInvalidEvent;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.ProServerManager;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SearchResultRcylAdapter;
import com.lib.highvoltage.beans.SearchNode;
import com.lib.highvoltage.beans.SupplyEntity;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BoxItemBody;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.CustomerBody;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PhyPoleBody;
import com.lib.highvoltage.net.body.PictureBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.body.SupplyBody;
import com.lib.highvoltage.net.req.SearchReqBody;
import com.lib.highvoltage.net.resp.SearchResp;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.utils.ColorItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen state is split between the type field, which controls the chooser and label, and the
 * adapter's contents, which control the list and empty text through the adapter's empty listener;
 * both must be reset together when returning to the all-types state.
 */
public class PowerSearchOnlineActivity extends BaseActivity {

    Guideline toolbarTopGuideline;
    ImageView ivSearchIcon;
    EditText edtSearch;
    TextView tvDone;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ConstraintLayout clSearchBar;
    RecyclerView rcylDatas;
    TextView tvEmpty;
    View cl_choose_search_type_bar;
    TextView tv_search_type_changer;
    TextView tv_search_type_pole;
    TextView tv_search_type_box;
    TextView tv_search_type_high_customer;
    TextView tv_search_type_number;
    TextView tv_search_type_box_item;
    TextView tv_search_type_supply;
    /**
     * Created in initRcylDataView; search and the empty listener both use it, so that method must
     * run before any search can be posted.
     */
    private SearchResultRcylAdapter adapter;

    /**
     * Current search type: 0 means all types, with the chooser bar visible, and any nonzero value
     * is one of the SEARCH_TYPE constants chosen by a chooser tap. It is copied into each
     * SearchContext when a search starts, so changing it later does not affect a request already
     * running.
     */
    private int type = 0;

    /**
     * These values are sent unchanged as the request type in search, and only 0 makes
     * refreshSearchType show the chooser bar instead of a type label.
     */
    public static final int SEARCH_TYPE_ALL=0;//0全部
    public static final int SEARCH_TYPE_CHANGE=1;//1变压器
    public static final int SEARCH_TYPE_POLE=3;//3 杆塔
    public static final int SEARCH_TYPE_BOX=8;//8计量箱
    public static final int SEARCH_TYPE_HIGH_CUSTOMER=10;//高压户
    public static final int SEARCH_TYPE_NUMBER=22;//22 户号
    public static final int SEARCH_TYPE_BOX_ITEM=21;//21 表号
    public static final int SEARCH_TYPE_SUPPLY=23;//23 供电所

    TextView search_bar_type;
    ImageView iv_search_icon;
    /**
     * Key of the most recent search started; the main-thread step of search compares each finished
     * request's key with it and drops results for any other key.
     */
    private String searchingKey = null;
    /**
     * Subscription of the running request, disposed when a newer search starts and cleared by the
     * main-thread step when a result arrives.
     */
    private Disposable searchDisposable = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handler must exist before initView attaches the editor action that
        // posts to it, and findView must run before initView and initRcylDataView use the view
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_search_online);
        handler = new MainHandler();
        findView();
        initView();
        initRcylDataView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //延迟弹出键盘
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(edtSearch);
            }
        }, 100);
    }

    /**
     * Root layout, used only as the view passed to KeyboardUtils.hideKeyboard from onTouchEvent.
     */
    View rootView;
    private void initView() {
        // The list starts INVISIBLE and the empty text GONE until the adapter's empty listener
        // decides which to show after a search.
        tvEmpty.setVisibility(View.GONE);
        rcylDatas.setVisibility(View.INVISIBLE);
        refreshSearchType();

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a type selected, the first tap resets to all types and hides the list and
                // empty text; only a tap with type already 0 closes the screen, matching
                // onBackPressed.
                if(type != 0){
                    tvEmpty.setVisibility(View.GONE);
                    rcylDatas.setVisibility(View.INVISIBLE);
                    type = 0;
                    refreshSearchType();
                }else{
                    finish();
                }
            }
        });
        // The watcher reacts to nothing, so typing alone never starts a search; only the editor
        // action below does.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {}
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Matches both the soft keyboard's search action and a hardware Enter key; event
                // is null for many IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = edtSearch.getText().toString();
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = key;
                    // The key is handed to MainHandler with a 10 ms delay instead of calling
                    // search directly; the handler ignores msg.what and treats msg.obj as the key.
                    // Returning true consumes the action so the field does not also handle Enter.
                    handler.sendMessageDelayed(msg, 10);
                    return true;
                }

                return false;
            }
        });
        // Each chooser entry only sets type and refreshes the bar; it does not rerun the search,
        // so the new type applies to the next submitted key.
        tv_search_type_changer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_CHANGE;
                refreshSearchType();
            }
        });
        tv_search_type_pole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_POLE;
                refreshSearchType();
            }
        });
        tv_search_type_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_BOX;
                refreshSearchType();
            }
        });
        tv_search_type_high_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_HIGH_CUSTOMER;
                refreshSearchType();
            }
        });
        tv_search_type_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_NUMBER;
                refreshSearchType();
            }
        });
        tv_search_type_box_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_BOX_ITEM;
                refreshSearchType();
            }
        });
        tv_search_type_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = SEARCH_TYPE_SUPPLY;
                refreshSearchType();
            }
        });

    }

    private void findView() {
        // Both ivSearchIcon and iv_search_icon are looked up with the same id and so refer to the
        // same view; refreshSearchType toggles it through iv_search_icon.
        rootView = findViewById(R.id.rootView);
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        ivSearchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        tvDone = (TextView) findViewById(R.id.tv_done);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        clSearchBar = (ConstraintLayout) findViewById(R.id.cl_search_bar);
        rcylDatas = (RecyclerView) findViewById(R.id.rcyl_datas);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        cl_choose_search_type_bar = findViewById(R.id.cl_choose_search_type_bar);
        tv_search_type_changer = (TextView) findViewById(R.id.tv_search_type_changer);
        tv_search_type_pole = (TextView) findViewById(R.id.tv_search_type_pole);
        tv_search_type_box = (TextView) findViewById(R.id.tv_search_type_box);
        tv_search_type_high_customer = (TextView) findViewById(R.id.tv_search_type_high_customer);
        tv_search_type_number = (TextView) findViewById(R.id.tv_search_type_number);
        tv_search_type_box_item = (TextView) findViewById(R.id.tv_search_type_box_item);
        tv_search_type_supply = (TextView) findViewById(R.id.tv_search_type_supply);
        search_bar_type = (TextView) findViewById(R.id.search_bar_type);
        iv_search_icon = (ImageView) findViewById(R.id.iv_search_icon);
    }

    /**
     * Switches the bar between two states: with a type, the chooser bar and search icon are hidden
     * and the label shows the type's text; with type 0, the chooser bar and icon are shown and the
     * label hidden.
     */
    void refreshSearchType(){
        if(type!=0){
            cl_choose_search_type_bar.setVisibility(View.GONE);
            iv_search_icon.setVisibility(View.GONE);
            search_bar_type.setVisibility(View.VISIBLE);
            // Independent ifs rather than else-if chains: a nonzero type not listed here leaves
            // whatever text the label already had.
            if(type==SEARCH_TYPE_BOX)search_bar_type.setText("计量箱");
            if(type==SEARCH_TYPE_CHANGE)search_bar_type.setText("变压器");
            if(type==SEARCH_TYPE_POLE)search_bar_type.setText("杆塔");
            if(type==SEARCH_TYPE_HIGH_CUSTOMER)search_bar_type.setText("高压");
            if(type==SEARCH_TYPE_NUMBER)search_bar_type.setText("户号");
            if(type==SEARCH_TYPE_BOX_ITEM)search_bar_type.setText("表号");
            if(type==SEARCH_TYPE_SUPPLY)search_bar_type.setText("供电所");
        }else{
            cl_choose_search_type_bar.setVisibility(View.VISIBLE);
            search_bar_type.setVisibility(View.GONE);
            iv_search_icon.setVisibility(View.VISIBLE);
        }

    }

    void initRcylDataView() {
        // Sets up a vertical list with 1 px bottom separators in a light grey and no top line,
        // then wires the adapter's click and empty-state callbacks.
        rcylDatas.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(),
                LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(linearLayoutManager);
        // Fixed size is declared so adapter content changes do not trigger a relayout of the
        // RecyclerView itself.
        rcylDatas.setHasFixedSize(true);

        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#e1e1e1"));
        itemDecoration.setLineWidth(1);
        itemDecoration.setDrawTop(false);
        itemDecoration.setDrawBottom(true);
        rcylDatas.addItemDecoration(itemDecoration);

        adapter = new SearchResultRcylAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchResultRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(SearchNode item) {
                // The row's objects are written to local storage before the map opens, so the map
                // screen can find them by the point id passed below.
                saveSearchNode(item);
                PowerPoint powerPoint = item.getPoint();
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                // CLEAR_TOP with SINGLE_TOP means an existing PowerMapActivity in the task is
                // brought forward and receives the extras through onNewIntent instead of being
                // recreated, and activities above it, including this one, are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Extras give the map a status of 1 plus the point's latitude, longitude and id;
                // for supply rows the id is the fixed value set in syncSupplyData, not one from
                // the response.
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", powerPoint.getLat());
                intent.putExtra("key_look_at_lon", powerPoint.getLon());
                intent.putExtra("key_look_at_point_id", powerPoint.getId());
                startActivity(intent);
            }

            @Override
            public void onVisiableChanged(SearchNode item, boolean visiable) {

            }

            @Override
            public void onCheckChanged(int size) {

            }
        });
        adapter.setEmptyListener(new SearchResultRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                // The decision uses the field's current text, not the key passed by the adapter,
                // so clearing the field while a result is pending changes which branch runs.
                String key = edtSearch.getText().toString();
                Log.i("wgg","onEmptyStateChanged()--> adapter.getItemCount()="+adapter.getItemCount()+"  key="+key);
                // Three outcomes: rows present shows the list; no rows with text shows the
                // not-found message and hides the chooser bar; no rows and empty text restores the
                // bar according to type.
                if ( adapter.getItemCount() != 0) {
                    rcylDatas.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                } else {
                    rcylDatas.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(key)) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        // Example: key "abc" gives the message 'abc' followed by the empty-result
                        // text. Locale.ROOT keeps formatting independent of the device locale.
                        tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空",key));
                        cl_choose_search_type_bar.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.INVISIBLE);
                        refreshSearchType();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same two-step exit as the done button: a selected type is cleared first, and only a back
        // press with type 0 finishes.
        if(type != 0){
            type = 0;
            tvEmpty.setVisibility(View.GONE);
            rcylDatas.setVisibility(View.INVISIBLE);
            refreshSearchType();
        }else{
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Activity.onTouchEvent is only reached for touches no child view consumed, so tapping
        // blank space dismisses the keyboard without affecting list or button taps.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // The fast fade-out is applied only when leaving from the all-types state; it must follow
        // super.finish to override the exit transition.
        if(type == 0){
            overridePendingTransition(0, R.anim.activity_a_fade_out_fast);
        }
    }



    /**
     * Carries one request's inputs from the main thread to the IO step and its outcome back: code
     * 0 with results on success, code -1 on any failure, in which case results stays null.
     */
    class SearchContext {

        Context context;
        int type;
        String key;
        /**
         * Defaults to 0 but the IO step always sets it explicitly, 0 after building results and -1
         * in its catch block.
         */
        int code;
        List<SearchNode> results;

        public SearchContext(Context context, int type, String key) {
            this.context = context;
            this.key = key;
            this.type = type;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setResults(List<SearchNode> results) {
            this.results = results;
        }

        public Context getContext() {
            return context;
        }

        public int getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public int getCode() {
            return code;
        }

        public List<SearchNode> getResults() {
            return results;
        }
    }

    private void search(final String k) {
        // An empty or null key clears the adapter instead of querying; the adapter's empty
        // listener then restores the chooser bar if the field is empty.
        if (TextUtils.isEmpty(k)) {
            adapter.clear();
            return;
        }

        // Recorded before the request starts so a slower earlier request finishing later is
        // filtered out by the key comparison in the main-thread step.
        searchingKey = k;
        // Any request still in flight is disposed so its main-thread step does not run; exceptions
        // from dispose are logged and ignored so the new search still starts.
        if (searchDisposable != null) {
            try {
                searchDisposable.dispose();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            searchDisposable = null;
        }

        // The pipeline has two stages: the first doOnNext runs the blocking network call and
        // conversion on an IO thread, and the second runs on the main thread to publish results.
        // subscribe() without callbacks is enough because both stages catch or check their own
        // failures.
        searchDisposable = Observable.just(new SearchContext(PowerSearchOnlineActivity.this, type, k))
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<SearchContext>() {
                    @Override
                    public void accept(SearchContext searchContext) throws Exception {
                        // Every failure in this block, including a null body, a 401 and exceptions
                        // from the converters, ends in the catch, which sets code -1 so the
                        // main-thread step skips the update and leaves the current list as it was.
                        try {
                            SearchResp result = null;
                            SearchReqBody reqBody = new SearchReqBody();
                            reqBody.setType(searchContext.type);
                            reqBody.setSearch(searchContext.key);
                            // searchSync returns a call that execute() runs synchronously on this
                            // IO thread; body() is the parsed SearchResp, or null when the
                            // response carries no body.
                            result = ApiManager.getInstance()
                                    .getPowerServer()
                                    .searchSync(reqBody.buildHttpBody())
                                    .execute()
                                    .body();
                            if (result == null)
                                throw new Exception("resp == null");

                            if (result == null)
                                throw new Exception("lineResp == null");

                            // A 401 code signs the user out through ProServerManager and posts
                            // LoginInvalidEvent on the global bus before failing the request, so
                            // the rest of the app can react to the lost login.
                            if (result.getCode() == 401) {
                                ProServerManager.getInstance(searchContext.getContext()).singOut();
                                EventBusMaster.getGlobal().post(new LoginInvalidEvent());
                                throw new Exception(result.getMsg());
                            }

                            // Rows are appended by kind in a fixed order: changers, boxes, poles,
                            // high customer points, high customer stations, then supplies; the
                            // list shows them in this order. Each converter returns an empty list
                            // for a missing section, so addAll never receives null.
                            List<SearchNode> newResults = new ArrayList<>();
                            List<ChangerBody> changerBodyList = result.getChangerList();
                            newResults.addAll(syncChangerData(changerBodyList));
                            List<BoxBody> boxBodyList = result.getBoxList();
                            newResults.addAll(syncBoxData(boxBodyList));
                            List<PoleBody> poleBodyList = result.getPoleList();
                            newResults.addAll(syncPoleData(poleBodyList));
                            List<HighCustomerPointBody> highCustomerBodyList = result.getHighCustomerList();
                            newResults.addAll(syncHighCustomerPointData(highCustomerBodyList));
                            List<HighCustomerStationBody> highCustomerStationBodyList = result.getHighCustomerStationList();
                            newResults.addAll(syncHighCustomerStationData(highCustomerStationBodyList));
                            List<SupplyBody> supplyBodyList = result.getCompanyList();
                            newResults.addAll(syncSupplyData(supplyBodyList));

                            // Results are set before the code so the main thread sees both; code 0
                            // is what the next stage checks before using them.
                            searchContext.setResults(newResults);
                            searchContext.setCode(0);
                        } catch (Exception e) {
                            searchContext.setCode(-1);
                            e.printStackTrace();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SearchContext>() {
                    @Override
                    public void accept(SearchContext searchContext) throws Exception {
                        // The finished request's handle is cleared whether it succeeded or not, so
                        // the next search does not dispose a completed subscription.
                        searchDisposable = null;
                        if (searchContext.code != 0)
                            return;

                        // Results arriving after the activity is destroyed are dropped so the
                        // adapter of a closed screen is not touched.
                        if (isDestroyed())
                            return;

                        // 只展示最近一次搜索的结果
                        if (searchContext.key.equals(searchingKey)) {
                            // replace swaps the whole list; the adapter's empty listener then
                            // chooses between the list and the empty message.
                            adapter.replace(searchContext.results);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Caches lines read from PowerDataSource by id for the life of this activity; it is read and
     * filled from the IO thread during searches.
     */
    Map<Long, PowerLine> lineMapCache = new HashMap<>();
    private PowerLine queryLine(long lineId) {

        // Lookup first checks the cache, then the line DAO; a missing line is not cached, so a
        // later call queries again and may find it, and null is returned to the caller, which
        // stores it as the row's line.
        PowerLine retLine = lineMapCache.get(lineId);
        if (retLine == null) {
            retLine = PowerDataSource.getInstance(getContext())
                    .powerLineDao()
                    .selectById(lineId);
            if (retLine != null)
                lineMapCache.put(lineId, retLine);
        }

        return retLine;
    }
    /**
     * Converts each changer in the response into a row with its point, changer and network,
     * skipping entries without a point; a null list gives an empty list.
     */
    private List<SearchNode> syncChangerData(List<ChangerBody> changerBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (changerBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pPoint = null;
        PowerChanger pChanger = null;
        PowerNetwork pNetwork = null;

        PointBody pointBody = null;
        for (ChangerBody changerBody : changerBodyList) {
            pointBody = changerBody.getPoint();
            if (pointBody == null)
                continue;

            //同步点
            pPoint = new PowerPoint();
            // The point id comes from the changer's point_id field, not from the nested point body
            // as in the other converters.
            pPoint.setId(changerBody.getPoint_id());
            pPoint.setType(pointBody.getType());
            pPoint.setLat(pointBody.getLat());
            pPoint.setLon(pointBody.getLon());
            pPoint.setAlt(pointBody.getAlt());
            pPoint.setAccuracy(pointBody.getAccuracy());
            // A timestamp of 0 becomes 1 so no record built from the response carries server time
            // 0; the save methods treat a stored record with server time 0 specially by passing it
            // to move and then ignoring it. Example: timestamp 0 gives 1, timestamp 500 stays 500.
            // The same mapping is used for every timestamp below.
            pPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            //同步变压器信息
            pChanger = new PowerChanger();
            pChanger.setId(changerBody.getId());
            pChanger.setType(changerBody.getType());
            pChanger.setPointId(changerBody.getPoint_id());
            pChanger.setName(changerBody.getName());
            pChanger.setNumber(changerBody.getNumber());
            // The response uses an integer flag where only 1 means true; any other value,
            // including 0 or 2, maps to false.
            pChanger.setAssetsPrivate(changerBody.getIs_assets_private() == 1);
            pChanger.setAssetsOwnerNumber(changerBody.getAssets_owner_number());
            pChanger.setAssetsOwnerName(changerBody.getAssets_owner_name());
            pChanger.setSwitcherCount(changerBody.getSwitcher_count());
            pChanger.setImageFull(changerBody.getImg_full());
            pChanger.setImageName(changerBody.getImg_name());
            pChanger.setImageStation(changerBody.getImg_station());
            pChanger.setServerTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
            pChanger.setLocalTime(changerBody.getTimestamp() == 0 ? 1 : changerBody.getTimestamp());
            pChanger.setDesc(changerBody.getDesc());
            pChanger.setVerifyStatus(changerBody.getIs_verify());

            // The network body is read without a null check, unlike the point body above; its line
            // id is what queryLine resolves for the row.
            NetworkBody networkBody = changerBody.getNetwork();
            pNetwork = new PowerNetwork();
            pNetwork.setId(networkBody.getId());
            pNetwork.setLineId(networkBody.getLine_id());
            pNetwork.setPointId(networkBody.getPoint_id());
            pNetwork.setSuperLineId(networkBody.getSuper_line_id());
            pNetwork.setSuperPointId(networkBody.getSuper_point_id());
            pNetwork.setWireLength(networkBody.getWire_length());
            pNetwork.setWireType(networkBody.getWire_type());
            pNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            pNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            searchNode = new SearchNode(pPoint);
            searchNode.setChanger(pChanger);
            searchNode.setNetwork(pNetwork);
            searchNode.setLine(queryLine(pNetwork.getLineId()));
            retList.add(searchNode);
        }

        return retList;
    }

    /**
     * Converts each box in the response into a row holding its point, box, per-slot items, the
     * customers attached to those items, and its network; entries without a point are skipped.
     */
    private List<SearchNode> syncBoxData(List<BoxBody> boxBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (boxBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pPoint = null;
        PowerBox pBox = null;
        List<PowerBoxItem> boxItemList = null;
        // This customer list is replaced for each box in the loop, so setBox gets only the
        // customers of that box.
        List<PowerCustomer> customerList = new ArrayList<>();
        PowerNetwork pNetwork = null;
        CustomerBody customerBody = null;
        PowerCustomer pCustomer = null;

        PointBody pointBody = null;
        NetworkBody networkBody = null;
        for (BoxBody boxBody : boxBodyList) {
            pointBody = boxBody.getPoint();
            if (pointBody == null)
                continue;

            //同步点
            pPoint = new PowerPoint();
            pPoint.setId(pointBody.getId());
            pPoint.setType(pointBody.getType());
            pPoint.setLat(pointBody.getLat());
            pPoint.setLon(pointBody.getLon());
            pPoint.setAlt(pointBody.getAlt());
            pPoint.setAccuracy(pointBody.getAccuracy());
            pPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            //同步计量箱信息
            pBox = new PowerBox();
            pBox.setId(boxBody.getId());
            pBox.setPointId(boxBody.getPoint_id());
            String boxName = boxBody.getName();
            // The changer name is stripped from the box name wherever it occurs. Example: name
            // "K1-Box3" with changer name "K1-" becomes "Box3"; an empty or null changer name
            // leaves the name unchanged.
            if (!TextUtils.isEmpty(boxBody.getChanger_name())) {
                boxName = boxName.replace(boxBody.getChanger_name(), "");
            }
            pBox.setName(boxName);
            pBox.setNumber(boxBody.getNumber());
            pBox.setSwitchNumber(boxBody.getSwitch_number());
            pBox.setCols(boxBody.getCols());
            pBox.setRows(boxBody.getRows());
            pBox.setChangerName(boxBody.getChanger_name());
            pBox.setChangerNumber(boxBody.getChanger_number());
            pBox.setImageFull(boxBody.getImg_full());
            pBox.setImageItems(boxBody.getImg_items());
            pBox.setImageNumber(boxBody.getImg_number());
            pBox.setImageSuper(boxBody.getImg_super());
            pBox.setServerTime(boxBody.getTimestamp() == 0 ? 1 : boxBody.getTimestamp());
            pBox.setLocalTime(boxBody.getTimestamp() == 0 ? 1 : boxBody.getTimestamp());
            pBox.setDesc(boxBody.getDesc());
            pBox.setVerifyStatus(boxBody.getIs_verify());

            //同步表位信息
            boxItemList = new ArrayList<>();
            // Fresh lists per box keep one box's items and customers out of the next box's row.
            customerList = new ArrayList<>();
            List<BoxItemBody> itemBodyList = boxBody.getItems();
            PowerBoxItem pPowerBoxItem = null;
            if (itemBodyList != null) {
                for (BoxItemBody item : itemBodyList) {
                    pPowerBoxItem = new PowerBoxItem();
                    pPowerBoxItem.setId(item.getId());
                    pPowerBoxItem.setBoxId(item.getBox_id());
                    pPowerBoxItem.setNumber(item.getNumber());
                    pPowerBoxItem.setColIndex(item.getBow_col_index());
                    pPowerBoxItem.setRowIndex(item.getBow_row_index());
                    pPowerBoxItem.setImageNumber(item.getImg_number());
                    pPowerBoxItem.setImageCode(item.getImg_code());
                    pPowerBoxItem.setImageSuper(item.getImg_super());
                    pPowerBoxItem.setServerTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                    pPowerBoxItem.setLocalTime(item.getTimestamp() == 0 ? 1 : item.getTimestamp());
                    boxItemList.add(pPowerBoxItem);

                    // Only slots that carry a customer add one, so the customer list can be
                    // shorter than the item list, and it does not record which slot each customer
                    // came from.
                    if (item.getCustomer() != null) {
                        //同步所有客户对象
                        customerBody = item.getCustomer();
                        pCustomer = new PowerCustomer();
                        pCustomer.setId(customerBody.getId());
                        pCustomer.setName(customerBody.getName());
                        pCustomer.setCustomerNumber(customerBody.getCustomer_number());
                        pCustomer.setMeterNumber(customerBody.getMeter_number());
                        pCustomer.setAddress(customerBody.getAddress());
                        pCustomer.setMobile(customerBody.getMobile());
                        pCustomer.setTel(customerBody.getTel());
                        pCustomer.setDesc(customerBody.getDesc());
                        pCustomer.setServerTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                        pCustomer.setLocalTime(customerBody.getTimestamp() == 0 ? 1 : customerBody.getTimestamp());
                        customerList.add(pCustomer);
                    }
                }
            }

            networkBody = boxBody.getNetwork();
            pNetwork = new PowerNetwork();
            pNetwork.setId(networkBody.getId());
            pNetwork.setLineId(networkBody.getLine_id());
            pNetwork.setPointId(networkBody.getPoint_id());
            pNetwork.setSuperLineId(networkBody.getSuper_line_id());
            pNetwork.setSuperPointId(networkBody.getSuper_point_id());
            pNetwork.setWireLength(networkBody.getWire_length());
            pNetwork.setWireType(networkBody.getWire_type());
            pNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            pNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            searchNode = new SearchNode(pPoint);
            // The box, its items and its customers travel together in the row so saveBoxData can
            // store them as one unit when the row is tapped.
            searchNode.setBox(pBox, boxItemList, customerList);
            searchNode.setNetwork(pNetwork);
            searchNode.setLine(queryLine(pNetwork.getLineId()));
            retList.add(searchNode);
        }

        return retList;
    }

    /**
     * Converts each pole into a row holding the pole's point, the pole, its pictures, a physical
     * pole with that pole's own point, and the network; entries missing either the point or the
     * physical pole are skipped.
     */
    private List<SearchNode> syncPoleData(List<PoleBody> poleBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (poleBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pointStraw = null;
        PowerPole pStraw = null;
        NetworkBody networkBody = null;
        PhyPoleBody phyPoleBody = null;
        PowerNetwork pNetwork = null;
        PowerPoint pPhyNextPoint = null;

        PointBody pointBody = null;
        for (PoleBody strawBody : poleBodyList) {
            pointBody = strawBody.getPoint();
            phyPoleBody = strawBody.getPhy();
            if (pointBody == null || phyPoleBody == null)
                continue;

            //同步杆塔点
            pointStraw = new PowerPoint();
            pointStraw.setId(pointBody.getId());
            // The point type here is fixed at 3 rather than taken from the response, and the
            // physical pole's point below is fixed at 2.
            pointStraw.setType(3);
            pointStraw.setLat(pointBody.getLat());
            pointStraw.setLon(pointBody.getLon());
            pointStraw.setAlt(pointBody.getAlt());
            pointStraw.setAccuracy(pointBody.getAccuracy());
            pointStraw.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pointStraw.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            //同步杆塔点信息
            pStraw = new PowerPole();
            pStraw.setId(strawBody.getId());
            pStraw.setPointId(strawBody.getPoint_id());
            pStraw.setNumber(strawBody.getNumber());
            pStraw.setPrefix(strawBody.getPrefix());
            pStraw.setPhyPoleId(strawBody.getPhy_pole_id());
            pStraw.setServerTime(strawBody.getTimestamp() == 0 ? 1 : strawBody.getTimestamp());
            pStraw.setLocalTime(strawBody.getTimestamp() == 0 ? 1 : strawBody.getTimestamp());
            pStraw.setDesc(strawBody.getDesc());
            pStraw.setVerifyStatus(strawBody.getIs_verify());

            //同步杆塔照片信息
            List<PowerPicture> picList = new ArrayList<>();
            List<PictureBody> picBodyList = strawBody.getPictures();
            PowerPicture pPowerPicture = null;
            if (picBodyList != null) {
                for (PictureBody picBody : picBodyList) {
                    pPowerPicture = new PowerPicture();
                    pPowerPicture.setId(picBody.getId());
                    pPowerPicture.setPoleId(picBody.getPole_id());
                    pPowerPicture.setLable(picBody.getLabel());
                    pPowerPicture.setUrl(picBody.getUrl());
                    pPowerPicture.setDesc(picBody.getDesc());
                    pPowerPicture.setLocalTime(picBody.getTimestamp() == 0 ? 1 : picBody.getTimestamp());
                    pPowerPicture.setServerTime(picBody.getTimestamp() == 0 ? 1 : picBody.getTimestamp());
                    picList.add(pPowerPicture);
                }
            }


            PowerPhyPole pPowerPhyPole = new PowerPhyPole();
            pPowerPhyPole.setId(phyPoleBody.getId());
            pPowerPhyPole.setPointId(phyPoleBody.getPoint_id());
            pPowerPhyPole.setHigh(phyPoleBody.getHigh());
            pPowerPhyPole.setNatureType(phyPoleBody.getNature_type());
            pPowerPhyPole.setPhyType(phyPoleBody.getPhy_type());
            pPowerPhyPole.setManyLine(phyPoleBody.getIs_many_line() == 1);
            pPowerPhyPole.setAssetsPrivate(phyPoleBody.getIs_assets_private() == 1);
            pPowerPhyPole.setAssetsOwnerName(phyPoleBody.getAssets_owner_name());
            pPowerPhyPole.setAssetsOwnerNumber(phyPoleBody.getAssets_owner_number());
            pPowerPhyPole.setDesc(phyPoleBody.getDesc());
            pPowerPhyPole.setServerTime(phyPoleBody.getTimestamp() == 0 ? 1 : phyPoleBody.getTimestamp());
            pPowerPhyPole.setLocalTime(phyPoleBody.getTimestamp() == 0 ? 1 : phyPoleBody.getTimestamp());
            pPowerPhyPole.setVerifyStatus(phyPoleBody.getIs_verify());

            // pointBody is reused for the physical pole's point and read without a null check;
            // savePoleData later stores this second point alongside the pole's own point.
            pointBody = phyPoleBody.getPoint();
            pPhyNextPoint = new PowerPoint();
            pPhyNextPoint.setId(pointBody.getId());
            pPhyNextPoint.setType(2);
            pPhyNextPoint.setLat(pointBody.getLat());
            pPhyNextPoint.setLon(pointBody.getLon());
            pPhyNextPoint.setAlt(pointBody.getAlt());
            pPhyNextPoint.setAccuracy(pointBody.getAccuracy());
            pPhyNextPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPhyNextPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            //同步杆塔网络信息
            networkBody = strawBody.getNetwork();
            pNetwork = new PowerNetwork();
            pNetwork.setId(networkBody.getId());
            pNetwork.setLineId(networkBody.getLine_id());
            pNetwork.setPointId(networkBody.getPoint_id());
            pNetwork.setSuperLineId(networkBody.getSuper_line_id());
            pNetwork.setSuperPointId(networkBody.getSuper_point_id());
            pNetwork.setWireLength(networkBody.getWire_length());
            pNetwork.setWireType(networkBody.getWire_type());
            pNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            pNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());


            searchNode = new SearchNode(pointStraw);
            searchNode.setPole(pStraw, pPhyNextPoint, pPowerPhyPole, picList);
            searchNode.setNetwork(pNetwork);
            searchNode.setLine(queryLine(pNetwork.getLineId()));
            retList.add(searchNode);
        }

        return retList;
    }


    /**
     * Converts each high customer point into a row with its point, the customer point and its
     * network, skipping entries without a point; the same shape as the station converter below.
     */
    private List<SearchNode> syncHighCustomerPointData(List<HighCustomerPointBody> highCustomerPointBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (highCustomerPointBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pPoint = null;
        PowerHighCustomerPoint pHighCustomer = null;
        NetworkBody networkBody = null;
        PowerNetwork pNetwork = null;

        PointBody pointBody = null;
        for (HighCustomerPointBody highCustomerBody : highCustomerPointBodyList) {
            pointBody = highCustomerBody.getPoint();
            if (pointBody == null)
                continue;

            //同步点
            pPoint = new PowerPoint();
            pPoint.setId(pointBody.getId());
            pPoint.setType(pointBody.getType());
            pPoint.setLat(pointBody.getLat());
            pPoint.setLon(pointBody.getLon());
            pPoint.setAlt(pointBody.getAlt());
            pPoint.setAccuracy(pointBody.getAccuracy());
            pPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            //同步高压户信息
            pHighCustomer = new PowerHighCustomerPoint();
            pHighCustomer.setId(highCustomerBody.getId());
            // Only the id, point id, name, full image, timestamps, description and verify status
            // are copied; other fields of the response body are not carried into the row.
            pHighCustomer.setPointId(highCustomerBody.getPoint_id());

            pHighCustomer.setName(highCustomerBody.getName());
            pHighCustomer.setImageFull(highCustomerBody.getImg_full());
            pHighCustomer.setServerTime(highCustomerBody.getTimestamp() == 0 ? 1 : highCustomerBody.getTimestamp());
            pHighCustomer.setLocalTime(highCustomerBody.getTimestamp() == 0 ? 1 : highCustomerBody.getTimestamp());
            pHighCustomer.setDesc(highCustomerBody.getDesc());
            pHighCustomer.setVerifyStatus(highCustomerBody.getIs_verify());

            networkBody = highCustomerBody.getNetwork();
            pNetwork = new PowerNetwork();
            pNetwork.setId(networkBody.getId());
            pNetwork.setLineId(networkBody.getLine_id());
            pNetwork.setPointId(networkBody.getPoint_id());
            pNetwork.setSuperLineId(networkBody.getSuper_line_id());
            pNetwork.setSuperPointId(networkBody.getSuper_point_id());
            pNetwork.setWireLength(networkBody.getWire_length());
            pNetwork.setWireType(networkBody.getWire_type());
            pNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            pNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            searchNode = new SearchNode(pPoint);
            searchNode.setHighCustomerPoint(pHighCustomer);
            searchNode.setNetwork(pNetwork);
            searchNode.setLine(queryLine(pNetwork.getLineId()));
            retList.add(searchNode);
        }

        return retList;
    }

    /**
     * Same mapping as syncHighCustomerPointData, but producing PowerHighCustomerStation objects,
     * which saveSearchNode routes to saveHighCustomerStationData.
     */
    private List<SearchNode> syncHighCustomerStationData(List<HighCustomerStationBody> highCustomerStationBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (highCustomerStationBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pPoint = null;
        PowerHighCustomerStation pHighCustomer = null;
        NetworkBody networkBody = null;
        PowerNetwork pNetwork = null;

        PointBody pointBody = null;
        for (HighCustomerStationBody highCustomerBody : highCustomerStationBodyList) {
            pointBody = highCustomerBody.getPoint();
            if (pointBody == null)
                continue;

            //同步点
            pPoint = new PowerPoint();
            pPoint.setId(pointBody.getId());
            pPoint.setType(pointBody.getType());
            pPoint.setLat(pointBody.getLat());
            pPoint.setLon(pointBody.getLon());
            pPoint.setAlt(pointBody.getAlt());
            pPoint.setAccuracy(pointBody.getAccuracy());
            pPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            //同步高压户站房信息
            pHighCustomer = new PowerHighCustomerStation();
            pHighCustomer.setId(highCustomerBody.getId());
            pHighCustomer.setPointId(highCustomerBody.getPoint_id());

            pHighCustomer.setName(highCustomerBody.getName());
            pHighCustomer.setImageFull(highCustomerBody.getImg_full());
            pHighCustomer.setServerTime(highCustomerBody.getTimestamp() == 0 ? 1 : highCustomerBody.getTimestamp());
            pHighCustomer.setLocalTime(highCustomerBody.getTimestamp() == 0 ? 1 : highCustomerBody.getTimestamp());
            pHighCustomer.setDesc(highCustomerBody.getDesc());
            pHighCustomer.setVerifyStatus(highCustomerBody.getIs_verify());

            networkBody = highCustomerBody.getNetwork();
            pNetwork = new PowerNetwork();
            pNetwork.setId(networkBody.getId());
            pNetwork.setLineId(networkBody.getLine_id());
            pNetwork.setPointId(networkBody.getPoint_id());
            pNetwork.setSuperLineId(networkBody.getSuper_line_id());
            pNetwork.setSuperPointId(networkBody.getSuper_point_id());
            pNetwork.setWireLength(networkBody.getWire_length());
            pNetwork.setWireType(networkBody.getWire_type());
            pNetwork.setServerTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());
            pNetwork.setLocalTime(networkBody.getTimestamp() == 0 ? 1 : networkBody.getTimestamp());

            searchNode = new SearchNode(pPoint);
            searchNode.setHighCustomerStation(pHighCustomer);
            searchNode.setNetwork(pNetwork);
            searchNode.setLine(queryLine(pNetwork.getLineId()));
            retList.add(searchNode);
        }

        return retList;
    }

    /**
     * Converts each supply entry into a row holding only a point and a SupplyEntity, with no
     * network or line, so tapping it saves nothing to the DAOs except through SPUtil.
     */
    private List<SearchNode> syncSupplyData(List<SupplyBody> supplyBodyList) {
        List<SearchNode> retList = new ArrayList<>();
        if (supplyBodyList == null)
            return retList;

        SearchNode searchNode = null;
        PowerPoint pPoint = null;

        PointBody pointBody = null;
        SupplyEntity supplyEntity = null;
        for (SupplyBody supplyBody : supplyBodyList) {
            pointBody = supplyBody.getPoint();
            if (pointBody == null)
                continue;

            //同步点
            pPoint = new PowerPoint();
            // The point id and type are fixed values, not taken from the response; every supply
            // row therefore shares one point id, which is also what the map receives on tap.
            pPoint.setId(-23);
            pPoint.setType(22);
            pPoint.setLat(pointBody.getLat());
            pPoint.setLon(pointBody.getLon());
            pPoint.setAlt(pointBody.getAlt());
            pPoint.setAccuracy(pointBody.getAccuracy());
            pPoint.setServerTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());
            pPoint.setLocalTime(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            //同步供电所信息
            supplyEntity = new SupplyEntity();
            supplyEntity.setId(supplyBody.getId());
            supplyEntity.setName(supplyBody.getName());
            // Location and timestamp are copied from the point body into the entity as well, using
            // the same 0-to-1 timestamp mapping.
            supplyEntity.setLat(pointBody.getLat());
            supplyEntity.setLon(pointBody.getLon());
            supplyEntity.setAlt(pointBody.getAlt());
            supplyEntity.setAccuracy(pointBody.getAccuracy());
            supplyEntity.setTimestamp(pointBody.getTimestamp() == 0 ? 1 : pointBody.getTimestamp());

            searchNode = new SearchNode(pPoint);
            searchNode.setSupplyPoint(supplyEntity);
            retList.add(searchNode);
        }

        return retList;
    }

    /**
     * Dispatches on the row's value type to the matching save method; a supply row only stores its
     * name under the "supply_name" key in SPUtil. Any row with a line also gets that line made
     * visible.
     */
    private void saveSearchNode(SearchNode searchNode) {

        if (searchNode.getValue() instanceof PowerBox) {
            saveBoxData(searchNode.getPoint(), searchNode.getBox(),  searchNode.getBoxItems(), searchNode.getNetwork(),searchNode.getCustomers());
        }
        if (searchNode.getValue() instanceof PowerChanger) {
            saveChangerData(searchNode.getPoint(), searchNode.getChanger(),  searchNode.getNetwork());
        }
        if (searchNode.getValue() instanceof PowerPole) {
            savePoleData(searchNode.getPoint(), searchNode.getPole(),  searchNode.getPolePictures(), searchNode.getNetwork(),searchNode.getPhyPoint(),searchNode.getPhyPole());
        }
        if (searchNode.getValue() instanceof PowerHighCustomerPoint) {
            saveHighCustomerPointData(searchNode.getPoint(), searchNode.getHighCustomerPoint(),  searchNode.getNetwork());
        }
        if (searchNode.getValue() instanceof  PowerHighCustomerStation) {
            saveHighCustomerStationData(searchNode.getPoint(), searchNode.getHighCustomerStation(), searchNode.getNetwork());
        }
        if (searchNode.getValue() instanceof  SupplyEntity) {
            SPUtil.saveString(getContext(), "supply_name", searchNode.getName());
        }
        // A line that is hidden locally is switched to visible and saved, so the tapped object's
        // line shows on the map; a line already visible is left untouched.
        if (searchNode.getLine() != null && !searchNode.getLine().isVisible()) {
            PowerLine powerLine = searchNode.getLine();
            powerLine.setVisible(!powerLine.isVisible());
            PowerDataSource.getInstance(getContext())
                    .save(powerLine);
        }
    }

    /**
     * Merges one changer row into local storage: stored copies with server time 0 are moved first
     * and treated as absent, then each of point, changer and network is saved if the timestamp
     * rule below allows it.
     */
    private void saveChangerData(PowerPoint point, PowerChanger powerChanger, PowerNetwork network) {
        PowerChanger photoTemp = PowerDataSource.getInstance(getContext())
                .powerChangerDao().selectById(powerChanger.getId());

        PowerPoint polePointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(point.getId());

        PowerNetwork acLeadTemp = PowerDataSource.getInstance(getContext())
                .powerNetworkDao().selectById(network.getId());

        // The point named by the network's super point id is loaded only so it can be moved when
        // its server time is 0; nothing below saves it.
        PowerPoint acPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(network.getSuperPointId());

        if (polePointTemp != null && polePointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(polePointTemp);
            polePointTemp = null;
        }

        if (acPointTemp != null && acPointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(acPointTemp);
            acPointTemp = null;
        }

        if( photoTemp!= null && photoTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(photoTemp);
            photoTemp = null;
        }

        if( acLeadTemp!= null && acLeadTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(acLeadTemp);
            acLeadTemp = null;
        }
        // The incoming record is saved when there is no stored copy (or it was just moved), when
        // the stored server time is older, or when the server times match and the stored copy's
        // local time equals its server time. Since && binds tighter than ||, the last two tests
        // form one case. Example: stored 5/5 with incoming 5 saves; stored server 5, local 8 with
        // incoming 5 keeps the stored copy; stored 4 with incoming 5 saves.
        if (polePointTemp == null || (polePointTemp.getServerTime() < point.getServerTime())||
                (polePointTemp.getServerTime() == point.getServerTime()) && polePointTemp.getServerTime() == polePointTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(point);
        }
        if (photoTemp == null || (photoTemp.getServerTime() < powerChanger.getServerTime())||
                (photoTemp.getServerTime() == powerChanger.getServerTime()) && photoTemp.getServerTime() == photoTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(powerChanger);
        }
        if (acLeadTemp == null || (acLeadTemp.getServerTime() < network.getServerTime())||
                (acLeadTemp.getServerTime() == network.getServerTime()) && acLeadTemp.getServerTime() == acLeadTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(network);
        }
    }

    /**
     * Merges one box row: point, box with items, and network follow the same move-then-compare
     * rule as saveChangerData, and customers follow a separate rule at the end.
     */
    private void saveBoxData(PowerPoint point, PowerBox powerBox, List<PowerBoxItem> powerBoxItems, PowerNetwork network, List<PowerCustomer> powerCustomers) {
        PowerBox boxTemp = PowerDataSource.getInstance(getContext())
                .powerBoxDao().selectById(powerBox.getId());

        PowerPoint pointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(point.getId());

        PowerNetwork networkTemp = PowerDataSource.getInstance(getContext())
                .powerNetworkDao().selectById(network.getId());

        PowerPoint netPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(network.getSuperPointId());
        if (pointTemp != null && pointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(pointTemp);
            pointTemp = null;
        }

        if (netPointTemp != null && netPointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(netPointTemp);
            netPointTemp = null;
        }

        if( boxTemp!= null && boxTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(boxTemp);
            boxTemp = null;
        }

        if( networkTemp!= null && networkTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(networkTemp);
            networkTemp = null;
        }
        if (pointTemp == null || (pointTemp.getServerTime() < point.getServerTime())||
                (pointTemp.getServerTime() == point.getServerTime()) && pointTemp.getServerTime() == pointTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(point);
        }
        if (boxTemp == null || (boxTemp.getServerTime() < powerBox.getServerTime())||
                (boxTemp.getServerTime() == powerBox.getServerTime()) && boxTemp.getServerTime() == boxTemp.getLocalTime()) {
            // Items are only touched when the box itself passes the timestamp check; stored items
            // with server time 0 are moved first, then the box and all its items are saved
            // together by one call.
            for (PowerBoxItem item : powerBoxItems){
                PowerBoxItem itemTemp = PowerDataSource.getInstance(getContext())
                        .powerBoxItemDao().selectById(item.getId());
                if (itemTemp != null && itemTemp.getServerTime() == 0){
                    PowerDataSource.getInstance(getContext()).move(itemTemp);
                }
            }
            PowerDataSource.getInstance(getContext()).save(powerBox,powerBoxItems);

        }
        if (networkTemp == null || (networkTemp.getServerTime() < network.getServerTime())||
                (networkTemp.getServerTime() == network.getServerTime()) && networkTemp.getServerTime() == networkTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(network);
        }

        // Customers are handled even when the box was not saved: a missing customer is inserted; a
        // stored one with server time 0 is moved and the incoming one saved; a stored one with the
        // same server time and a later local time is kept; any other is overwritten. Example:
        // stored 7/9 with incoming 7 is kept; stored 7/7 with incoming 7 is saved.
        for (PowerCustomer powerCustomer : powerCustomers){
            PowerCustomer customerTemp = PowerDataSource.getInstance(getContext())
                    .powerCustomerDao().selectById(powerCustomer.getId());
            if (customerTemp == null) {
                PowerDataSource.getInstance(getContext()).powerCustomerDao().insert(powerCustomer);
            } else {
                if (customerTemp.getServerTime() == 0) {
                    PowerDataSource.getInstance(getContext()).move(customerTemp);
                } else if (powerCustomer.getServerTime() == customerTemp.getServerTime()
                        && customerTemp.getLocalTime() > customerTemp.getServerTime()) {
                    continue;

                }
                PowerDataSource.getInstance(getContext()).save(powerCustomer);

            }
        }
    }
    /**
     * Merges one pole row: point, pole with pictures and network follow the move-then-compare
     * rule, then the physical pole and its own point are looked up and merged the same way.
     */
    private void savePoleData(PowerPoint point, PowerPole powerPole, List<PowerPicture> powerPicture, PowerNetwork network, PowerPoint powerPhyPoint, PowerPhyPole powerPhyPole) {
        PowerPole poleTemp = PowerDataSource.getInstance(getContext())
                .powerPoleDao().selectById(powerPole.getId());

        PowerPoint pointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(point.getId());

        PowerNetwork networkTemp = PowerDataSource.getInstance(getContext())
                .powerNetworkDao().selectById(network.getId());

        PowerPoint netPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(network.getSuperPointId());

        if (pointTemp != null && pointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(pointTemp);
            pointTemp = null;
        }

        if (netPointTemp != null && netPointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(netPointTemp);
            netPointTemp = null;
        }

        if( poleTemp!= null && poleTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(poleTemp);
            poleTemp = null;
        }

        if( networkTemp!= null && networkTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(networkTemp);
            networkTemp = null;
        }
        if (pointTemp == null || (pointTemp.getServerTime() < point.getServerTime())||
                (pointTemp.getServerTime() == point.getServerTime()) && pointTemp.getServerTime() == pointTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(point);
        }
        if (poleTemp == null || (poleTemp.getServerTime() < powerPole.getServerTime())||
                (poleTemp.getServerTime() == powerPole.getServerTime()) && poleTemp.getServerTime() == poleTemp.getLocalTime()) {
            // Stored pictures with server time 0 are moved before the pole and its pictures are
            // saved together; this happens only when the pole passes the timestamp check.
            for (PowerPicture picture : powerPicture){
                PowerPicture pictureTemp = PowerDataSource.getInstance(getContext())
                        .powerPictureDao().selectById(picture.getId());
                if (pictureTemp != null && pictureTemp.getServerTime() == 0){
                    PowerDataSource.getInstance(getContext()).move(pictureTemp);
                }
            }
            PowerDataSource.getInstance(getContext()).save(powerPole,powerPicture);

        }
        if (networkTemp == null || (networkTemp.getServerTime() < network.getServerTime())||
                (networkTemp.getServerTime() == network.getServerTime()) && networkTemp.getServerTime() == networkTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(network);
        }

        // The physical pole and its point are read only after the pole and network are saved, then
        // go through the same move-then-compare rule independently of whether the pole itself was
        // saved.
        PowerPhyPole nextTemp = PowerDataSource.getInstance(getContext())
                .powerPhyPoleDao().selectById(powerPhyPole.getId());
        PowerPoint nextPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(powerPhyPoint.getId());

        if (nextPointTemp != null && nextPointTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(nextPointTemp);
            nextPointTemp = null;
        }
        if( nextTemp!= null && nextTemp.getServerTime() == 0){
            PowerDataSource.getInstance(getContext()).move(nextTemp);
            nextTemp = null;
        }

        if (nextPointTemp == null || (nextPointTemp.getServerTime() < powerPhyPoint.getServerTime())||
                (nextPointTemp.getServerTime() == powerPhyPoint.getServerTime()) && nextPointTemp.getServerTime() == nextPointTemp.getLocalTime()){
            PowerDataSource.getInstance(getContext()).save(powerPhyPoint);
        }

        if (nextTemp == null || (nextTemp.getServerTime() < powerPhyPole.getServerTime())||
                (nextTemp.getServerTime() == powerPhyPole.getServerTime()) && nextTemp.getServerTime() == nextTemp.getLocalTime()){
            PowerDataSource.getInstance(getContext()).save(powerPhyPole);
        }

    }

    /**
     * Merges one high customer point row with the same move-then-compare rule for its point,
     * customer point and network; the super point is only moved, never saved.
     */
    private void saveHighCustomerPointData(PowerPoint point, PowerHighCustomerPoint powerHighCustomerPoint, PowerNetwork network) {
        PowerHighCustomerPoint strawTemp = PowerDataSource.getInstance(getContext())
                .powerHighCustomerPointDao().selectById(powerHighCustomerPoint.getId());
        PowerPoint pointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(point.getId());
        PowerNetwork networkTemp= PowerDataSource.getInstance(getContext())
                .powerNetworkDao().selectById(network.getId());
        PowerPoint netPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(network.getSuperPointId());
        if (pointTemp != null && pointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(pointTemp);
            pointTemp = null;
        }

        if (netPointTemp != null && netPointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(netPointTemp);
        }

        if (strawTemp != null && strawTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(strawTemp);
            strawTemp = null;
        }

        if (networkTemp != null && networkTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(networkTemp);
            networkTemp = null;
        }
        if (pointTemp == null || (pointTemp.getServerTime() < point.getServerTime()) ||
                (pointTemp.getServerTime() == point.getServerTime()) && pointTemp.getServerTime() == pointTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(point);
        }

        if (strawTemp == null || (strawTemp.getServerTime() < powerHighCustomerPoint.getServerTime()) ||
                (strawTemp.getServerTime() == powerHighCustomerPoint.getServerTime()) && strawTemp.getServerTime() == strawTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(powerHighCustomerPoint);
        }

        if (networkTemp == null || (networkTemp.getServerTime() < network.getServerTime()) ||
                (networkTemp.getServerTime() == network.getServerTime()) && networkTemp.getServerTime() == networkTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(network);
        }

    }

    /**
     * Same merge as saveHighCustomerPointData, applied to a high customer station and its station
     * DAO.
     */
    private void saveHighCustomerStationData(PowerPoint point, PowerHighCustomerStation powerHighCustomerStation, PowerNetwork network) {
        PowerHighCustomerStation strawTemp = PowerDataSource.getInstance(getContext())
                .powerHighCustomerStationDao().selectById(powerHighCustomerStation.getId());
        PowerPoint pointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(point.getId());
        PowerNetwork networkTemp= PowerDataSource.getInstance(getContext())
                .powerNetworkDao().selectById(network.getId());
        PowerPoint netPointTemp = PowerDataSource.getInstance(getContext())
                .powerPointDao().selectById(network.getSuperPointId());
        if (pointTemp != null && pointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(pointTemp);
            pointTemp = null;
        }

        if (netPointTemp != null && netPointTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(netPointTemp);
        }

        if (strawTemp != null && strawTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(strawTemp);
            strawTemp = null;
        }

        if (networkTemp != null && networkTemp.getServerTime() == 0) {
            PowerDataSource.getInstance(getContext()).move(networkTemp);
            networkTemp = null;
        }
        if (pointTemp == null || (pointTemp.getServerTime() < point.getServerTime()) ||
                (pointTemp.getServerTime() == point.getServerTime()) && pointTemp.getServerTime() == pointTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(point);
        }

        if (strawTemp == null || (strawTemp.getServerTime() < powerHighCustomerStation.getServerTime()) ||
                (strawTemp.getServerTime() == powerHighCustomerStation.getServerTime()) && strawTemp.getServerTime() == strawTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(powerHighCustomerStation);
        }

        if (networkTemp == null || (networkTemp.getServerTime() < network.getServerTime()) ||
                (networkTemp.getServerTime() == network.getServerTime()) && networkTemp.getServerTime() == networkTemp.getLocalTime()) {
            PowerDataSource.getInstance(getContext()).save(network);
        }

    }

    /**
     * Created in onCreate on the main thread, so messages posted from the editor action run search
     * on the main thread, which then moves the network call to an IO thread.
     */
    MainHandler handler;
    class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // The message's object is taken as the key without checking msg.what; a null or empty
            // key makes search clear the adapter.
            String key = (String) msg.obj;
            PowerSearchOnlineActivity.this.search(key);
        }
    }

}
