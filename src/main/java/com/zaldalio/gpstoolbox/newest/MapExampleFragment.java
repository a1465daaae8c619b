/*
 * Shows a map from the provider named in the host activity's intent, together with a prompt that
 * appears after a delay. onInitData reads the provider name, and onInitView starts a background
 * map-token fetch, schedules the prompt 30 seconds later and builds the map fragment. The fetch
 * signs a request and, on code 200, stores the returned token and its expiry for the map layer.
 * The prompt either closes the host activity or opens the VIP page and then closes it. Removing
 * the pending message in onDestroyView keeps the prompt from appearing after the view is gone.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.net.GpsToolServer;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetMapTokenReq;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MapTokenBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.map.utils.HighvoltageSettings;

import java.io.IOException;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 地图示例 fragment
 */
public class MapExampleFragment extends XBaseFragment {

    /**
     * 展示哪个地图源
     */
    public static final String KEY_MAP_NAME = "KEY_MAP_NAME";

    /**
     * Null until initMapView first runs; initMapView reads its center and zoom before replacing it
     * with a new instance.
     */
    protected IMapActivity mMapFragment;

    protected IMapActivity.MapType mMapType;

    /**
     * mZoom and mCenter hold the values last used to initialise the map.
     */
    private double mZoom; //地图缩放级别
    private LatLng mCenter;  //地图中心
    private String mapName; //地图的名称

    private SharedPreferences settings;


    /**
     * Bound to the main looper, so the dialog is built on the UI thread.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled: the message scheduled in onInitView and removed in
            // onDestroyView.
            if (1 == msg.what) {
                new DialogHelper(getChildFragmentManager())
                        .showOperationDialog(getString(R.string.example_title),
                                getString(R.string.example_message),
                                getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancelling closes the host activity, so the example ends
                                        // here.
                                        getLifecycleActivity().finish();
                                    }
                                },
                                getString(R.string.go_pay_svip), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonActivity.startPageByVip(getContext(), true);
                                        getLifecycleActivity().finish();
                                    }
                                },
                                false);
            }
        }
    };

    @Override
    public void onInitData() {
        super.onInitData();
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());

        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            return;
        }
        //地图的名称，展示哪个地图提供商
        mapName = intent.getStringExtra(KEY_MAP_NAME);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The token fetch runs on a network thread and is not awaited; the map is built straight
        // away below.
        getMapToken();
        //30秒后，提示用户2种不同的操作
        mHandle.sendEmptyMessageDelayed(1, 30 * 1000);
        //初始化地图
        initMapView(null);
    }

    private void initMapView(LatLng centerLatLng) {
        // 获取缩放比例。
        double zoom = settings.getFloat("P_ZOOM_LEVEL", 17.0f);

        // The center comes from the argument first, then from an existing map fragment (which also
        // supplies the zoom), else null. onInitView always passes null, so the first build uses
        // the saved zoom (default 17.0) and a null center.
        LatLng center;
        if (centerLatLng != null) {
            center = centerLatLng;
        } else if (mMapFragment != null) {
            //获取地图的坐标中心
            center = mMapFragment.getMapCenter();
            //缩放大小
            zoom = mMapFragment.getZoom();
        } else {
            //为空
            center = null;
        }
        // mapName must match a MapType constant name exactly, because Enum.valueOf throws for any
        // other value or for null.
        this.mZoom = zoom;
        //展示什么地图提供商
        mMapType = IMapActivity.MapType.valueOf(mapName);
        //构造对应的地图
        mMapFragment = new OpenMapFragment(mMapType);

        // The cast truncates, so a zoom of 16.8 becomes 16.
        int zoomValue = (int) zoom;
        // getLocalLatLng receives the possibly null center; its result is kept as mCenter and
        // passed to initMap as the starting center.
        this.mCenter = mMapFragment.getLocalLatLng(center);
        mMapFragment.initMap(true,
                mCenter, //地图中心
                zoomValue, //比例尺
                false);

        // 显示地图
        replaceFragment(R.id.layout_map_layer, (Fragment) mMapFragment);

        //设置定位模式切换的监听
        mMapFragment.setOnLocationModeListener(new LocationModeListener() {
            @Override
            public void onLocationMode(LocationMode locationMode) {
            }
        });

        //注册地图加载的监听
        mMapFragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem myOverlayItem, int i) {
                // Once the map has loaded, all map buttons are hidden.
                mMapFragment.setAllButtonVisibility(View.GONE);
            }
        });
        ///注册点击地图的监听
        mMapFragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLog.d(TAG, "setOnClickMap callback");
            }
        });
        //注册长按地图的监听
        mMapFragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);

            }
        });
        //注册绘制上去的东西被点击的监听
        mMapFragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem data, final int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);

            }
        });


    }

    /**
     * 获取地图Token
     *
     */
    private void getMapToken() {
        // Runs on the shared network pool because the Retrofit call below blocks on execute().
        AppExecutors.getInstance().networkIO().execute(new Runnable() { // 线程池
            @Override
            public void run() {

                GetMapTokenReq getMapTokenReq = new GetMapTokenReq();
                getMapTokenReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
                getMapTokenReq.setToken(UserManager.getInstance(getContext()).getUserToken());
                // The timestamp is in whole seconds: 12345678 ms becomes "12345".
                getMapTokenReq.setTimestamp((System.currentTimeMillis() / 1000) + "");
                // A fresh 16-character alphanumeric nonce is drawn for each request.
                getMapTokenReq.setNonceStr(RandomStringUtils.randomAlphanumeric(16));

                String signStr = getMapTokenReq.getSignStr();

                String privateKeyPem = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());
                // The signed text is the request's sign string followed by the app package name,
                // signed with a PEM key read from the assets.
                String sign = RSASignUtil.sign(privateKeyPem, signStr + Utils.getContext().getPackageName());//签名
                getMapTokenReq.setSign(sign);
                getMapTokenReq.setExperience(1);

                GpsToolServer server = HttpServiceManager.getInstance().getGpsToolServer();
                BaseRespBody<MapTokenBody> respBody = null;
                // An IOException is only printed; respBody stays null and nothing is stored.
                try {
                    retrofit2.Response<BaseRespBody<MapTokenBody>> response = server.getMapToken(getMapTokenReq.buildHttpBody()).execute();
                    respBody = response.body();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A null body, whether from an exception or from a non-2xx HTTP status in
                // Retrofit, skips storage.
                if (respBody != null) {
                    if (respBody.getCode() == 200) {
                        // On code 200 the token goes to the map settings for immediate use, and to
                        // preferences together with its expiry time.
                        HighvoltageSettings.getInstance().setMapToken(respBody.getData().getMapToken());
                        AppPreferences.saveMapTokenTime(respBody.getData().getExpireTime());
                        AppPreferences.saveMapToken(respBody.getData().getMapToken());
                    } else {
                        String msg = "地图Token:" + respBody.getMsg();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the pending what == 1 message keeps the dialog from being shown for a fragment
        // whose view is gone.
        mHandle.removeMessages(1);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain layout_map_layer, the container that initMapView fills with the
        // map fragment.
        return R.layout.fragment_map_example;
    }


    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }
}
