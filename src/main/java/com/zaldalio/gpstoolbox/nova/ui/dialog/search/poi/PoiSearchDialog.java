/*
 * Full-width, top-anchored dialog that searches either by keyword through the AMap POI service or
 * by a typed coordinate pair, and passes the outcome to a PoiSearchListener. initView loads the
 * saved history, wires the search box and sets up one list that switches between a history adapter
 * and a results adapter. Keyword searches run asynchronously and return through
 * onPoiSearchListener. Coordinate input and a tapped result move the map through the listener and
 * close the dialog. Successful searches are stored in AppPreferences as a '!'-joined string of at
 * most five entries.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.KeyboardUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * POI搜索弹窗视图
 */
public class PoiSearchDialog extends BaseDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Newest-first search history, loaded from preferences and handed to the history adapter in
     * initRecyclerView.
     */
    private final List<String> mHistorySearchList = new ArrayList<>();

    /**
     * Null when the no-argument constructor is used; every forwarding method checks for null, so
     * the dialog can still search without moving any map.
     */
    private PoiSearchListener mPoiSearchListener;

    public PoiSearchDialog() {
    }

    /**
     * Used by Builder to supply the map callbacks.
     */
    PoiSearchDialog(PoiSearchListener poiSearchListener) {
        this.mPoiSearchListener = poiSearchListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_dialog_search_poi;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getDialogAnimation() {
        return R.style.basicLibTopDialogAnimation;
    }

    @Override
    public void initView(View view) {
        // History must be loaded before initRecyclerView gives the list to the history adapter,
        // otherwise the first display would not show the saved entries.
        initPoiSearchVars();
        initSearchView();
        // 初始化列表
        initRecyclerView();
    }

    private PoiSearchV2 mPoiSearch;

    /**
     * Handles the asynchronous keyword result. A status other than 1000, or an empty or missing
     * POI list, shows a not-found toast. Otherwise the current box text is saved to history and
     * the results replace the list.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
            if (i != 1000 || poiResultV2.getPois() == null || poiResultV2.getPois().size() == 0) {
                ToastUtils.showToast("未搜索到，请重新输入");
                return;
            }
            // Results are dropped if the search box is no longer bound.
            if (etSearch == null) {
                return;
            }
            saveHistory(etSearch.getText().toString());

            List<PoiItemV2> poiInfoList = poiResultV2.getPois();
            showPoiSearchView(poiInfoList);
        }

        @Override
        public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

        }
    };

    /**
     * action搜索
     */
    private void actionSearch(String search) {
        // The keyboard is hidden first, even when the input turns out to be empty.
        KeyboardUtils.hideSoftInput(getContext(), etSearch);

        if (TextUtils.isEmpty(search)) {
            return;
        }

        // Normalises the input by turning full-width commas into ASCII commas and removing all
        // spaces, so '39.9， 116.4' becomes '39.9,116.4'.
        String gps = search.replace("，", ",").trim().replace(" ", "");
        // locsToGps may rewrite other coordinate formats into a comma-separated pair. If it
        // returns empty, the normalised text is split as it is, and two or more parts mean a
        // coordinate search.
        String mLocs = GPSFormatUtil.locsToGps(gps);
        if (TextUtils.isEmpty(mLocs)) mLocs = gps;
        String[] locs = mLocs.split(",");

        // A single part is treated as a keyword, searched in GpsService.city, and asks for the
        // first page of at most five POIs.
        if (locs.length < 2) {
            // 关键词搜索
            PoiSearchV2.Query query = new PoiSearchV2.Query(gps, "", GpsService.city);
            query.setPageSize(5);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);// 设置查第一页

            try {
                // An AMapException from creating or starting the search only prints a stack trace,
                // so the user sees no message in that case.
                mPoiSearch = new PoiSearchV2(getContext(), query);
                mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
                mPoiSearch.searchPOIAsyn();// 异步搜索
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            // 处理经度纬度
            try {
                // The first number is latitude and the second longitude, so '39.9,116.4' gives
                // latitude 39.9. Any parts after the second are ignored, and a non-numeric part
                // leads to the format-error toast.
                double latitude = Double.parseDouble(locs[0]);
                double longitude = Double.parseDouble(locs[1]);
                LatLng latLng = new LatLng(latitude, longitude);
                // 定位地图显示临时点

                onMapShowTempSite(latLng);
                // The temporary point is sent before the map is centred on it. History stores the
                // normalised input, not the locsToGps output.
                onMapLocationCenter(latLng);
                saveHistory(gps);

                dismiss();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showToast("经纬度格式不对，请重新输入");
            }
        }
    }

    private void loadSearchHistory() {
        String history = AppPreferences.getMapSearchHistory();
        Log.d(TAG, "loadSearchHistory " + history);
        if (!TextUtils.isEmpty(history)) {
            // Entries are split on '!', the separator saveHistory writes. An empty preference
            // leaves the list unchanged.
            String[] arr = history.split("!");
            mHistorySearchList.clear();
            mHistorySearchList.addAll(Arrays.asList(arr));
        }
    }

    /**
     * Moves the entry to the front, removing an earlier copy so each text appears once, then
     * persists only the first five entries joined by '!'. With [a,b,c,d,e] and a new f, the stored
     * string is f!a!b!c!d, while the in-memory list still holds six items.
     */
    private void saveHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }

        history = history.replace("，", ",").replace("，", ",");

        if (mHistorySearchList.contains(history)) {
            mHistorySearchList.remove(history);
        }

        mHistorySearchList.add(0, history);

        int max = 5;
        int len = mHistorySearchList.size() > max ? max : mHistorySearchList.size();
        String str = mHistorySearchList.get(0);
        for (int i = 1; i < len; i++) {
            str += "!" + mHistorySearchList.get(i);
        }
        AppPreferences.saveMapSearchHistory(str);
    }

    private void initPoiSearchVars() {
        loadSearchHistory();
    }

    private void onMapLocationCenter(LatLng latLng) {
        if (mPoiSearchListener != null) {
            mPoiSearchListener.onMapLocationCenter(latLng);
        }
    }

    private void onMapShowTempSite(LatLng latLng) {
        if (mPoiSearchListener != null) {
            mPoiSearchListener.onMapShowTempSite(latLng);
        }
    }


    private void onMapAddMarker(MyOverlayItem markerItem) {
        if (mPoiSearchListener != null) {
            mPoiSearchListener.onMapAddMarker(markerItem);
        }
    }

    /**
     * 配置搜索
     */
    private void initSearchView() {
        // Binds the keyboard's search key to actionSearch; other editor actions return false and
        // keep their default handling.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索事件
                    actionSearch(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // 搜索框清空时显示历史记录
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box swaps the list back to history; typing by itself never starts a
                // search.
                if (TextUtils.isEmpty(editable.toString())) {
                    // 展示历史记录
                    showHistorySearchView();
                }
            }
        });
    }

    /**
     * 显示历史搜索
     */
    private void showHistorySearchView() {
        recyclerView.setAdapter(mHistorySearchAdapter);
    }

    /**
     * 显示搜索结果
     */
    private void showPoiSearchView(List<PoiItemV2> poiInfoList) {
        // The results replace the adapter's data before it is attached, so only the latest search
        // is shown.
        mPoiSearchAdapter.setListData(poiInfoList);
        recyclerView.setAdapter(mPoiSearchAdapter);
    }

    /**
     * 列表初始化
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mHistorySearchAdapter.setListData(mHistorySearchList);
        recyclerView.setAdapter(mHistorySearchAdapter);

        // The divider decoration is added once here and stays when the adapter is swapped later.
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * 历史搜索列表适配器
     */
    private final BusinessBaseAdapter<String, HistorySearchViewHolder> mHistorySearchAdapter = new BusinessBaseAdapter<String, HistorySearchViewHolder>() {
        @Override
        public HistorySearchViewHolder onCreateContentViewHolder() {
            // Tapping a history entry fills the box, moves the cursor to its end and reruns that
            // search at once.
            return new HistorySearchViewHolder(this, new ResultListener<String>() {
                @Override
                public void onCallback(int type, String data) {
                    etSearch.setText(data);
                    if (!TextUtils.isEmpty(data)) {
                        etSearch.setSelection(data.length());
                    }
                    actionSearch(data);
                }
            });
        }
    };

    /**
     * 搜索结果列表适配器
     */
    private final BusinessBaseAdapter<PoiItemV2, PoiSearchViewHolder> mPoiSearchAdapter = new BusinessBaseAdapter<PoiItemV2, PoiSearchViewHolder>() {
        @Override
        public PoiSearchViewHolder onCreateContentViewHolder() {
            return new PoiSearchViewHolder(this, new ResultListener<PoiItemV2>() {
                @Override
                public void onCallback(int type, PoiItemV2 poiItem) {
                    // 定位到该位置，并添加marker点；poi坐标为GCJ02，需转换为WGS84
                    LatLng latLng = BMapUtil.convertGcj02ToWgs84(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                    MyOverlayItem markerItem = new MyOverlayItem();
                    // The marker id is derived from the row position: position 0 gives -10000, and
                    // position 3 gives -9997.
                    markerItem.id = type - 10000;
                    markerItem.latLng = latLng;
                    markerItem.lat = latLng.latitude;
                    markerItem.lon = latLng.longitude;
                    markerItem.content = poiItem.getTitle();
                    markerItem.tempType = -1;
                    markerItem.markerStyle = 100;

                    // Adds the marker, centres the map on it, then closes the dialog.
                    onMapAddMarker(markerItem);
                    onMapLocationCenter(latLng);
                    dismiss();
                }
            });
        }
    };

    /**
     * Back closes the dialog. On empty input the search button shows a toast, while the keyboard
     * search action returns without a message.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_search:
                String text = etSearch.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                actionSearch(text);
                break;
        }
    }

    /**
     * Carries only the listener; a dialog created without one still searches but reports nothing
     * to a map.
     */
    public static class Builder {

        private PoiSearchListener poiSearchListener;

        public Builder setPoiSearchListener(PoiSearchListener poiSearchListener) {
            this.poiSearchListener = poiSearchListener;
            return this;
        }

        public PoiSearchDialog create() {
            return new PoiSearchDialog(poiSearchListener);
        }
    }

}
