/*
 * Base for route-planning helpers tied to a map fragment, borrowing that fragment's lifecycle and
 * ViewModelStore. searchPlanLine turns an ordered point list into an origin, waypoints and
 * destination request, shows a loading dialog and calls the view model. The observer registered at
 * construction dismisses the dialog and passes the first route's flattened points to
 * searchComplete, or null on error. Subclasses supply addPlanWaypoints and searchComplete.
 */
package com.zaldalio.gpstoolbox.map;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.net.resp.BaiduPlanResultBody;
import com.zaldalio.gpstoolbox.newest.net.viewmodel.BaiduMapViewModel;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.baidu.RequestSearchPlanLine;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

public abstract class BaseHandPlan<MapFragment extends BaseFragment> implements ViewModelStoreOwner, LifecycleOwner {
    public final String TAG = "MF_" + getClass().getSimpleName();
    public final int MAX_WAYPOINTS = 11;
    public final int TYPE_HAND = 3;
    public final int TYPE_WALKING = 0;
    public final int TYPE_CYCLING = 1;
    public final int TYPE_DRIVING = 2;
    private MapFragment mMapFragment;
    private LifecycleRegistry mLifecycleRegistry;
    LoadingDialog loadingDialog;
    private BaiduMapViewModel mapViewModel;

    /**
     * Order matters: onDependencyInject must set mapViewModel before onObserve dereferences it.
     * Both are overridable and run before any subclass constructor body or subclass field
     * initializer.
     */
    public BaseHandPlan(MapFragment mapFragment) {
        this.mMapFragment = mapFragment;
        onDependencyInject();
        onObserve();
    }

    public void dismissLoadingView(){
        if(null!=loadingDialog){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }

    /**
     * Any previous dialog is dismissed first, so at most one is tracked. It is shown through the
     * fragment's child FragmentManager under TAG.
     */
    public void showLoadingView(String string){
        dismissLoadingView();
        loadingDialog = new LoadingDialog.Builder().setMessage(string).create();
        loadingDialog.show(mMapFragment.getChildFragmentManager(), TAG);
    }


    /**
     * Delegating the store means ViewModelProvider(this) returns the same BaiduMapViewModel
     * instance the fragment gets from its own store.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return mMapFragment.getViewModelStore();
    }

    public void onDependencyInject() {
        mapViewModel = new ViewModelProvider(this).get(BaiduMapViewModel.class);
    }

    public void onObserve() {
        // Every status dismisses the dialog. Only SUCCESS and ERROR reach searchComplete; any
        // other status is ignored.
        mapViewModel.searchPlanLineResponseDataLiveData.observe(this, new Observer<Resource<BaiduPlanResultBody>>() {
            @Override
            public void onChanged(Resource<BaiduPlanResultBody> baiduPlanResultBodyResource) {
                dismissLoadingView();
                switch (baiduPlanResultBodyResource.getStatus()) {
                    case SUCCESS:
                        BaiduPlanResultBody baiduPlanResultBody = baiduPlanResultBodyResource.getData();
                        // Points are appended step by step from the first route only, keeping
                        // route order. With no routes, steps or waypoints, searchComplete gets an
                        // empty list, not null.
                        List<LatLng> list = new ArrayList<>();
                        if (null != baiduPlanResultBody && null != baiduPlanResultBody.getRoutes() && baiduPlanResultBody.getRoutes().size() > 0) {
                            BaiduPlanResultBody.RoutesEntity routesEntity = baiduPlanResultBody.getRoutes().get(0);
                            if (null != routesEntity.getSteps() && routesEntity.getSteps().size() > 0) {
                                for (BaiduPlanResultBody.StepEntity stepEntity : routesEntity.getSteps()) {
                                    if (null != stepEntity.getWayPoints()) {
                                        list.addAll(stepEntity.getWayPoints());
                                    }
                                }
                            }
                        }

                        BaseHandPlan.this.searchComplete(list);
                        break;
                    case ERROR:
                        BaseHandPlan.this.searchComplete(null);
                        break;
                }
            }
        });
    }

    /**
     * Paired with getViewModelStore, so the LiveData observer is removed when the fragment's
     * lifecycle is destroyed.
     */
    @Override
    public Lifecycle getLifecycle() {
        return mMapFragment.getLifecycle();
    }

    public abstract void addPlanWaypoints(List<LatLng> list);

    public abstract void searchComplete(List<LatLng> list);

    /**
     * Needs at least two points; otherwise nothing is sent and no dialog appears. For A, B, C, D
     * the request is origin A, waypoints "B|C", destination D; for two points no waypoints are
     * set.
     */
    public void searchPlanLine(List<LatLng> list) {
        if (null != list && list.size() >= 2) {
            int size = list.size();
            RequestSearchPlanLine requestSearchPlanLine = new RequestSearchPlanLine();
            for (int i = 0; i < size; i++) {
                LatLng item = list.get(i);
                // Locale.US keeps the decimal separator a dot, giving latitude-first strings such
                // as "12.345678,98.765432".
                String str = String.format(Locale.US, "%.6f,%.6f", item.latitude, item.longitude);
                if (i == 0) {
                    requestSearchPlanLine.setOrigin(str);
                } else if (i == size - 1) {
                    requestSearchPlanLine.setDestination(str);
                } else {
                    if (TextUtils.isEmpty(requestSearchPlanLine.getWaypoints())) {
                        requestSearchPlanLine.setWaypoints(str);
                    } else {
                        requestSearchPlanLine.setWaypoints(requestSearchPlanLine.getWaypoints() + "|" + str);
                    }
                }
            }
            showLoadingView(StringUtils.getString(R.string.search_ing));
            mapViewModel.searchPlanLine(requestSearchPlanLine);
        }
    }

    /**
     * Map types listed in IMapActivity.transformList go through gcj2BD09, and all others through
     * wgs2BD09. Element 0 of the result becomes latitude and element 1 becomes longitude.
     */
    public LatLng gpsToBaidu(double lat, double lng, IMapActivity.MapType mMapType) {
        double[] result = null;
        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            result = CoordinateUtils.gcj2BD09(lat, lng);
        } else {
            result = CoordinateUtils.wgs2BD09(lat, lng);
        }
        return new LatLng(result[0], result[1]);
    }
}
