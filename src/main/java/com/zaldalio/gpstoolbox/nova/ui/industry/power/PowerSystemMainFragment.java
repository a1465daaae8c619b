/*
 * Builds the power-system home screen: three grids of function tiles that open collection, data
 * and tool screens, and a status panel refreshed from static GPS fields by a self-repeating
 * Handler tick. An AMap location client posts each address and area code to the same Handler,
 * which then shows the address and starts a weather lookup cached for one day per area. Each
 * resume rebuilds the module tiles if the chooser was opened, and fetches map URLs and tokens
 * through an RxJava chain when none are held yet. On newer Android it also asks for all-files
 * access. Each start loads lines from the server while signed in. A feedback action zips the
 * database and recent crash logs, tries to upload the zip, and offers a share dialog if the upload
 * fails.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.Constants;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.OffLineManagerActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.VertialColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GaodeWeatherRespBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetMapTokenReq;
import com.zaldalio.gpstoolbox.newest.net.req.RequestXingtuTokenBody;
import com.zaldalio.gpstoolbox.newest.net.req.VersionReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GoteleMapUrlBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MapTokenBody;
import com.zaldalio.gpstoolbox.newest.net.resp.XingtuTokenResponse;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.industry.FunctionItemViewHolder;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.guide.NewbieGuide;
import com.lib.commui.nova.widget.guide.model.GuidePage;
import com.lib.commui.nova.widget.guide.model.HighlightOptions;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.ProServerManager;
import com.lib.highvoltage.activitys.PowerAddBoxActivity;
import com.lib.highvoltage.activitys.PowerAddChangerActivity;
import com.lib.highvoltage.activitys.PowerAddPoleActivity;
import com.lib.highvoltage.activitys.PowerCustomersActivity;
import com.lib.highvoltage.activitys.PowerDatasActivity;
import com.lib.highvoltage.activitys.PowerLinesActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.activitys.PowerModuleActivity;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.resp.FileRespBody;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.RandomStringUtils;

import retrofit2.Call;

public class PowerSystemMainFragment
        extends SimplePageFragment<Object, LabelInfo, Object> {

    /**
     * Label handed to NewbieGuide in initGuilePage, so the use-explain guide page is registered
     * under this fixed key.
     */
    private static final String GUIDE_PAGE_LABEL_POWER_SYSTEM_USE_EXPLAIN = "GUIDE_PAGE_LABEL_POWER_SYSTEM_USE_EXPLAIN";

    /**
     * Created lazily by feedback() or loadAllData() and shared by both; every callback that
     * reports into it checks it for null first.
     */
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Takes no arguments and sets no argument bundle; everything the fragment shows comes from
     * static state, preferences and server calls.
     */
    public static PowerSystemMainFragment newInstance() {
        PowerSystemMainFragment fragment = new PowerSystemMainFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        // checkLogin runs on every start, so line loading is retried each time the fragment
        // becomes visible until NetDataSource reports the lines as loaded.
        super.onStart();
        checkLogin();
    }

    /**
     * stateImg1 and stateImg2 are the rings spun by roate() while waiting for satellites;
     * stateImg3 is shown instead once the fix counts as connected.
     */
    @BindView(R.id.stateImg1)
    ImageView stateImg1;
    @BindView(R.id.stateImg2)
    ImageView stateImg2;
    @BindView(R.id.stateImg3)
    ImageView stateImg3;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.imgGpsIcon)
    ImageView imgGpsIcon;
    @BindView(R.id.txtGpsState)
    TextView txtGpsState;
    @BindView(R.id.txtLat)
    TextView txtLat;
    @BindView(R.id.txtLng)
    TextView txtLng;
    @BindView(R.id.txtDal)
    TextView txtDal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.imgGpsSignal)
    ImageView imgGpsSignal;
    @BindView(R.id.stateText)
    TextView stateText;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.txtAccuracy1)
    TextView txtAccuracy1;
    @BindView(R.id.linearCompass)
    RelativeLayout linearCompass;
    @BindView(R.id.txtWeather)
    TextView txtWeather;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_function1)
    TextView tvFunction1;
    @BindView(R.id.tv_custom1)
    TextView tvCustom1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_function2)
    TextView tvFunction2;
    @BindView(R.id.tv_custom2)
    TextView tvCustom2;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView3;
    @BindView(R.id.tv_function3)
    TextView tvFunction3;
    @BindView(R.id.tv_custom3)
    TextView tvCustom3;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;

    /**
     * Created and started in initLocation from onInitData; onDestroyView stops it, destroys it and
     * sets it back to null.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Handles two message codes: 1 carries an address and area code posted by mLocationListener,
     * and 2 is a refresh tick that reposts itself. Created without a Looper argument, so it binds
     * to the looper of the thread that builds the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // isDetached only covers detachment; views can still be unbound after onDestroyView,
            // which is why each branch below null-checks its views.
            if (isDetached()) {
                return;
            }
            if (msg.what == 1) {
                // 定位结果回调，
                String addressStr = msg.getData().getString("locName");
                // A non-empty area code starts getWeather, which itself returns at once when
                // weather text is already held in MainFrmtActivity.weather.
                String adcode = msg.getData().getString("adcode");
                if (!TextUtils.isEmpty(adcode)) {
                    getWeather(adcode);
                }
                // A non-blank address is also stored in the static GpsService.locAddress; a blank
                // one leaves the shown address untouched unless the network check below finds no
                // usable connection.
                if (addressStr != null && !addressStr.trim().equals("")) {
                    GpsService.locAddress = addressStr;
                    if (txtAddress != null) {
                        txtAddress.setText(addressStr);
                    }
                } else {
                    if (getLifecycleActivity() == null) {
                        return;
                    }
                    // The network-closed text appears only when there is no ConnectivityManager,
                    // no active network, or an active network that is not available.
                    ConnectivityManager connectMgr = (ConnectivityManager) getLifecycleActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectMgr == null
                            || connectMgr.getActiveNetworkInfo() == null
                            || !connectMgr.getActiveNetworkInfo().isAvailable()) {
                        if (txtAddress != null) {
                            txtAddress.setText(R.string.network_close);
                        }
                    }
                }
            } else if (msg.what == 2) {
                // Reposts itself before doing any work, so the tick repeats every 2100 ms until
                // onDestroyView removes all pending messages.
                mHandler.sendEmptyMessageDelayed(2, 2100);

                // Only these two views are checked; the views used below are bound in the same
                // pass, so they are assumed present together with them.
                if (tvTotal != null && txtGpsState != null) {
                    tvTotal.setText(String.format(getString(R.string.satellites_total), MainFrmtActivity.total,
                            MainFrmtActivity.useTotal));

                    // Connected needs more than two satellites in use and a non-zero latitude; for
                    // example useTotal 3 with latitude still 0 stays in the waiting branch.
                    if (MainFrmtActivity.useTotal > 2 && MainFrmtActivity.latitude != 0) {
                        txtGpsState.setText("北斗卫星已连接");
                        imgGpsIcon.setImageResource(R.drawable.icon_gps_on);

                        stateText.setText("已连接");
                        stateText.setTextColor(Color.WHITE);
                        stateImg1.setVisibility(View.INVISIBLE);
                        stateImg3.setVisibility(View.VISIBLE);
                    } else {
                        txtGpsState.setText("正在等待卫星进行校准");

                        // The tag flips between null and 0 on each tick, so the GPS icon
                        // alternates between on and off every 2.1 s while waiting.
                        if (imgGpsIcon.getTag() == null) {
                            imgGpsIcon.setImageResource(R.drawable.icon_gps_on);
                            imgGpsIcon.setTag(0);
                        } else {
                            imgGpsIcon.setImageResource(R.drawable.icon_gps_off);
                            imgGpsIcon.setTag(null);
                        }
                        stateText.setText("连接中");
                        stateText.setTextColor(0xFFC9E7ED);
                        stateImg1.setVisibility(View.VISIBLE);
                        stateImg3.setVisibility(View.INVISIBLE);
                        // Each spin lasts 2200 ms and the next tick starts a new one after 2100
                        // ms, replacing the running animation, so the rings keep turning for as
                        // long as the wait lasts.
                        roate();
                    }

                    // Signal icon by satellites in use: 0 to 2 none, 3 poor, 4 good, 5 or more
                    // excellent.
                    if (MainFrmtActivity.useTotal <= 2) {
                        imgGpsSignal.setImageResource(R.drawable.gps_no_signal);
                    } else if (MainFrmtActivity.useTotal == 3) {
                        imgGpsSignal.setImageResource(R.drawable.gps_poor_signal);
                    } else if (MainFrmtActivity.useTotal == 4) {
                        imgGpsSignal.setImageResource(R.drawable.gps_good_signal);
                    } else if (MainFrmtActivity.useTotal >= 5) {
                        imgGpsSignal.setImageResource(R.drawable.gps_excellent_signal);
                    }

                    // Accuracy and altitude are printed with two decimals; latitude and longitude
                    // go through GPSFormatUtil.formatGPS. Nothing is updated while
                    // GpsService.location is null.
                    if (GpsService.location != null) {
                        txtAccuracy1.setText(String.format("精度:±%.2f ", GpsService.location.getAccuracy()));
                        txtLat.setText(String.format("纬度：%s", GPSFormatUtil.formatGPS(GpsService.location.getLatitude())));
                        txtLng.setText(String.format("经度：%s", GPSFormatUtil.formatGPS(GpsService.location.getLongitude())));
                        txtDal.setText(String.format("海拔：%.2f", GpsService.location.getAltitude()));
                    }
                }
            }
        }
    };

    /**
     * Set when the module chooser is opened from tv_custom1, so the next onResume rebuilds the
     * collection tiles once and clears the flag.
     */
    private boolean flagUpdateView = false;
    /**
     * Built during field initialization, before ButterKnife binds any view; initMenuRecyclerView
     * attaches them and the update methods fill them later.
     */
    public BusinessBaseAdapter mFunction1Adapter = getFunction1Adapter();
    public BusinessBaseAdapter mFunction2Adapter = getFunction2Adapter();
    public BusinessBaseAdapter mFunction3Adapter = getFunction3Adapter();

    public void flagUpdateView() {
        flagUpdateView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding only after the chooser was opened avoids replacing the tile list on every
        // resume.
        if (flagUpdateView) {
            flagUpdateView = false;
            updateFunction1ListView();
        }
        setStatusBarColor();
        // Returns early when map URLs are already held or the user is not signed in, so in most
        // resumes it does no network work.
        loadGoteleMap();
        // May show the all-files access dialog again on every resume until access is granted.
        checkPermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Switches the shared HighvoltageSettings back to personal mode whenever this view is torn
        // down.
        HighvoltageSettings.getInstance().switchPersonalMode();
        if (mLocationClient != null) {
            // Location is stopped before the client is destroyed, and the field is cleared so no
            // later code reuses a destroyed client.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (mHandler != null) {
            // Passing null removes every pending message and callback, which ends the 2100 ms tick
            // and drops any queued location result that would otherwise touch unbound views.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds the collection tiles; each tile is added only when PowerModuleActivity.isShow returns
     * true for its key, so the module chooser decides which tiles appear while their order stays
     * fixed.
     */
    private void updateFunction1ListView() {
        tvFunction1.setText("采集区");
        List<LabelInfo> labels1 = new ArrayList<>();
        if (PowerModuleActivity.isShow(getContext(), "KEY_CHANGER_PUBLIC")) {
            labels1.add(new LabelInfo(R.drawable.menu_changer_public, "公变采集简版", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collection screens need a fix: both latitude and longitude must be non-zero,
                    // otherwise only a locating toast is shown and nothing opens. The fix is
                    // passed as lat, lon, alt and accuracy, and satelliteCount is always 0.
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        // key_mode 1 marks the simple variants; the full changer and pole tiles
                        // further down open the same activities without key_mode.
                        intent.putExtra("key_mode", 1);
                        intent.setClass(getLifecycleActivity(), PowerAddChangerActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }

        if (PowerModuleActivity.isShow(getContext(), "KEY_CHANGER_PRIVATE")) {
            labels1.add(new LabelInfo(R.drawable.menu_changer_private, "专变采集简版", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        intent.putExtra("key_mode", 1);
                        // Same extras as the public changer tile plus key_type 1, which is the
                        // only difference between the two simple changer tiles.
                        intent.putExtra("key_type", 1);
                        intent.setClass(getLifecycleActivity(), PowerAddChangerActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }
        if (PowerModuleActivity.isShow(getContext(), "KEY_POLE_SIMPLE")) {
            labels1.add(new LabelInfo(R.drawable.menu_pole_low, "杆塔采集简版", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        intent.putExtra("key_mode", 1);
                        intent.setClass(getLifecycleActivity(), PowerAddPoleActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }

        // Full changer collection opens PowerAddChangerActivity with neither key_mode nor
        // key_type.
        if (PowerModuleActivity.isShow(getContext(), "KEY_CHANGER")) {
            labels1.add(new LabelInfo(R.drawable.menu_changer_box_public, "变压器采集", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        intent.setClass(getLifecycleActivity(), PowerAddChangerActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }

        if (PowerModuleActivity.isShow(getContext(), "KEY_POLE")) {
            labels1.add(new LabelInfo(R.drawable.menu_pole_low_mix, "杆塔采集", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        intent.setClass(getLifecycleActivity(), PowerAddPoleActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }

        if (PowerModuleActivity.isShow(getContext(), "KEY_BOX")) {
            labels1.add(new LabelInfo(R.drawable.menu_box, "计量箱采集", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("lat", MainFrmtActivity.latitude);
                        intent.putExtra("lon", MainFrmtActivity.longitude);
                        intent.putExtra("alt", MainFrmtActivity.altitude);
                        intent.putExtra("accuracy", MainFrmtActivity.accuracy);
                        intent.putExtra("satelliteCount", 0);
                        intent.setClass(getLifecycleActivity(), PowerAddBoxActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("正在定位中...");
                    }
                }
            }));
        }
        // Map-based tiles need no fix check because no coordinates are passed; key_mode 0 here and
        // 4 for high-voltage customers select what PowerMapActivity shows.
        if (PowerModuleActivity.isShow(getContext(), "KEY_PERSONAL")) {
            labels1.add(new LabelInfo(R.drawable.menu_power, "电力专业版", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PowerMapActivity.class);
                    intent.putExtra("key_mode", 0);
                    startActivity(intent);
                }
            }));
        }
        if (PowerModuleActivity.isShow(getContext(), "KEY_HIGH_CUSTOMER")) {
            labels1.add(new LabelInfo(R.drawable.menu_changer_private, "高压用户采集", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PowerMapActivity.class);
                    intent.putExtra("key_mode", 4);
                    startActivity(intent);
                }
            }));
        }

        // setListData replaces the whole list, so tiles turned off in the chooser disappear after
        // the rebuild.
        mFunction1Adapter.setListData(labels1);
    }

    /**
     * Business tiles are fixed, so the customize label of this section is hidden.
     */
    private void updateFunction2ListView() {
        tvFunction2.setText("业务区");
        tvCustom2.setVisibility(View.INVISIBLE);
        List<LabelInfo> labels2 = new ArrayList<>();

        labels2.add(new LabelInfo(R.drawable.icon_main_map_offline, "数据地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                // Same map activity as the collection tiles, opened here with key_mode 1.
                intent.putExtra("key_mode", 1);
                startActivity(intent);
            }
        }));

        labels2.add(new LabelInfo(R.drawable.menu_data_center, "数据中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerDatasActivity.class);
                startActivity(intent);
            }
        }));
        labels2.add(new LabelInfo(R.drawable.menu_customer, "低压用户", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerCustomersActivity.class);
                startActivity(intent);
            }
        }));
        labels2.add(new LabelInfo(R.drawable.menu_high_customer, "高压用户", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                // PowerLinesActivity is opened with type 3 for the high-voltage user list.
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        }));

        mFunction2Adapter.setListData(labels2);
    }

    /**
     * Tool tiles are fixed as well; the customize label is hidden and the feedback tile runs the
     * zip-and-upload flow.
     */
    private void updateFunction3ListView() {
        tvFunction3.setText("工具区");
        tvCustom3.setVisibility(View.INVISIBLE);
        List<LabelInfo> labels3 = new ArrayList<>();

        labels3.add(new LabelInfo(R.drawable.icon_main_compass, "指南针", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CompassActivity.class);
                startActivity(intent);
            }
        }));

        labels3.add(new LabelInfo(R.drawable.icon_main_offline, "离线地图", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OffLineManagerActivity.class);
                startActivity(intent);
            }
        }));
        labels3.add(new LabelInfo(R.drawable.icon_main_feedback, "错误反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        }));
        labels3.add(new LabelInfo(R.drawable.icon_main_settings, StringUtils.getString(R.string.model_select), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the model selection page through CommonActivity.
                CommonActivity.startPageByModelSelect(getContext());
            }
        }));

        mFunction3Adapter.setListData(labels3);
    }

    /**
     * The three factories are identical; each call returns a separate adapter, so every grid keeps
     * its own tile list.
     */
    private BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> getFunction1Adapter() {
        BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> adapter = new BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder>() {
            @Override
            public FunctionItemViewHolder onCreateContentViewHolder() {
                return new FunctionItemViewHolder(this);
            }
        };
        return adapter;
    }

    /**
     * Adapter for the business grid, filled by updateFunction2ListView.
     */
    private BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> getFunction2Adapter() {
        BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> adapter = new BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder>() {
            @Override
            public FunctionItemViewHolder onCreateContentViewHolder() {
                return new FunctionItemViewHolder(this);
            }
        };
        return adapter;
    }

    /**
     * Adapter for the tool grid, filled by updateFunction3ListView.
     */
    private BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> getFunction3Adapter() {
        BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> adapter = new BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder>() {
            @Override
            public FunctionItemViewHolder onCreateContentViewHolder() {
                return new FunctionItemViewHolder(this);
            }
        };
        return adapter;
    }

    @Override
    public void onInitView() {
        // Recycler views are set up before the lists are built, so the adapters are already
        // attached when setListData fills them.
        super.onInitView();

        initMenuRecyclerView();

        layoutStatusBarTitle.setText(StringUtils.getString(R.string.ele_system));
        layoutStatusBarRightMenuTv.setText(StringUtils.getString(R.string.use_explain));
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByPowerExplain(getContext());
            }
        });

        // The back arrow is hidden when AppPreferences reports the power model and shown
        // otherwise.
        if (AppPreferences.isAppPowerModel()) {
            layoutStatusBarBack.setVisibility(View.INVISIBLE);
        } else {
            layoutStatusBarBack.setVisibility(View.VISIBLE);
        }

        updateFunction1ListView();
        updateFunction2ListView();
        updateFunction3ListView();

        // Weather text already fetched during this process is shown at once; otherwise it arrives
        // later through getWeather.
        if (!TextUtils.isEmpty(MainFrmtActivity.weather)) {
            txtWeather.setText("天气：" + MainFrmtActivity.weather);
        }

        initGuilePage();
        PowerDataSource.getInstance(getContext()).replaceRepeatNumber();
    }

    private void initGuilePage() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the highlighted area opens the power-system explain page, a
                        // different page from the one the menu text itself opens.
                        CommonActivity.startPageByPowerSystemExplain(getContext());
                    }
                })
                .build();

        // The guide highlights the use-explain menu text and overlays the layout given here.
        GuidePage guidePage1 = GuidePage.newInstance()
                .addHighLightWithOptions(layoutStatusBarRightMenuTv, options)
                .setLayoutRes(R.layout.layout_guide_power_system_use_explain);

        NewbieGuide.with(this)
                .setLabel(GUIDE_PAGE_LABEL_POWER_SYSTEM_USE_EXPLAIN)
                .addGuidePage(guidePage1)
                .show();
    }

    /**
     * All three grids use four vertical columns and fixed size, so item changes do not resize the
     * lists.
     */
    private void initMenuRecyclerView() {
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setHasFixedSize(true);

        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setHasFixedSize(true);

        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager3 = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerView3.setLayoutManager(layoutManager3);
        recyclerView3.setHasFixedSize(true);

        // 水平颜色分割线
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        // One horizontal divider instance is shared by all three lists, drawing only below each
        // row.
        colorItemDecoration.setColor(Color.parseColor("#ffffff"));
        // 1 dp converted to pixels for the current display; at density 3.0 that is a 3 px line.
        colorItemDecoration.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()));
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);

        recyclerView1.addItemDecoration(colorItemDecoration);
        recyclerView2.addItemDecoration(colorItemDecoration);
        recyclerView3.addItemDecoration(colorItemDecoration);

        // 垂直颜色分割线
        VertialColorItemDecoration colorItemDecoration2 = new VertialColorItemDecoration(layoutManager1);
        colorItemDecoration2.setColor(Color.parseColor("#ffffff"));
        colorItemDecoration2.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()));
        colorItemDecoration2.setDrawLeft(false);
        colorItemDecoration2.setDrawRight(false);

        recyclerView1.addItemDecoration(colorItemDecoration2);
        recyclerView2.addItemDecoration(colorItemDecoration2);
        recyclerView3.addItemDecoration(colorItemDecoration2);

        recyclerView1.setAdapter(mFunction1Adapter);
        recyclerView2.setAdapter(mFunction2Adapter);
        recyclerView3.setAdapter(mFunction3Adapter);
    }

    /**
     * Spins the two rings in opposite directions around their own centres, each once per 2200 ms.
     */
    private void roate() {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2200);
        stateImg1.startAnimation(rotateAnimation);
        rotateAnimation = new RotateAnimation(360.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2200);
        stateImg2.startAnimation(rotateAnimation);
    }

    /***
     * 初始化定位(高德)
     */
    private void initLocation() {
        // Any exception is swallowed, so a failed setup simply leaves the location panel without
        // address updates.
        try {
            // 初始化定位
            mLocationClient = new AMapLocationClient(Utils.getContext());
            // 设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            // 设置定位间隔
            mLocationOption.setInterval(MainFrmtActivity.reqLocInterval * 1000L);

            // Address data must be requested so each result carries the address and area code that
            // drive the address label and weather lookup.
            mLocationOption.setNeedAddress(true);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Results with a non-zero error code are ignored; UI work is not done here but posted to
        // mHandler as message 1.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                if (location.getErrorCode() == 0) {
                    GpsService.amapLocation = location;
                    String addr = location.getAddress();
                    // City and address overwrite the stored GpsService values only when non-empty,
                    // so an empty address keeps the last known one there, while the posted message
                    // still carries the empty value.
                    if (!TextUtils.isEmpty(location.getCity())) {
                        GpsService.city = location.getCity();
                    }
                    if (!TextUtils.isEmpty(addr)) {
                        GpsService.locAddress = addr;
                    }

                    String adcode = location.getAdCode();

                    Message msgLocation = mHandler.obtainMessage(1);
                    Bundle bunLocation = new Bundle();
                    bunLocation.putString("locName", addr);
                    bunLocation.putString("adcode", adcode);

                    msgLocation.setData(bunLocation);
                    mHandler.sendMessage(msgLocation);
                }

            }
        }
    };

    @Override
    public void onInitData() {
        // Starts the status tick right away, then the location client.
        mHandler.sendEmptyMessage(2);
        initLocation();
    }

    /**
     * Back finishes the host activity; the custom label opens the module chooser and marks the
     * collection tiles for rebuild on return.
     */
    @OnClick({R.id.layout_status_bar_back, R.id.tv_custom1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_custom1:
                startActivity(new Intent(getContext(), PowerModuleActivity.class));
                flagUpdateView();
                break;
        }
    }

    /**
     * Fetches the map URL list and, as side steps on the IO thread, a signed token, a reachability
     * flag and a map token, then applies the URLs on the main thread. Each side step ignores the
     * URL response it receives.
     */
    private void loadGoteleMap() {
        XLog.d(TAG, "loadGoteleMap");

        // URLs already held in HighvoltageSettings mean this work has been done, so the method
        // returns before any request.
        List<String> goTeleUrls = HighvoltageSettings.getInstance().getGoteleUrls();
        if (goTeleUrls != null && !goTeleUrls.isEmpty()) {
            XLog.d(TAG, "loadGoteleMap goTeleUrls has urls, so ignore");
            return;
        }

        if (!UserManager.getInstance(getContext()).isSignIn()) {
            XLog.d(TAG, "loadGoteleMap not login, so ignore");
            return;
        }
        VersionReqBody reqBody = new VersionReqBody();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setVersion(SystemUtils.getVersionCode(getContext()));
        HttpServiceManager.getInstance().getGpsToolServer()
                .getGoteleMapUrl(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<GoteleMapUrlBody>>() {
                    @Override
                    public void accept(BaseRespBody<GoteleMapUrlBody> goteleMapUrlBodyBaseRespBody) throws Exception {
                        try {
                            // Signed request: timestamp in seconds, a 16-character alphanumeric
                            // nonce, and an RSA signature over getSignStr plus the package name,
                            // using a key read from assets.
                            RequestXingtuTokenBody xtTokenBody = new RequestXingtuTokenBody();
                            xtTokenBody.setUser_id(UserManager.getInstance(Utils.getContext())
                                    .getUserId());
                            xtTokenBody.setToken(UserManager.getInstance(Utils.getContext())
                                    .getUserToken());
                            xtTokenBody.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
                            xtTokenBody.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
                            xtTokenBody.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()), xtTokenBody.getSignStr() + Utils.getContext().getPackageName()));
                            Call<BaseRespBody<XingtuTokenResponse>> xingtuToken = HttpServiceManager.getInstance().getGpsToolServer().getXingtuToken(xtTokenBody.buildHttpBody());
                            BaseRespBody<XingtuTokenResponse> body = xingtuToken.execute().body();
                            if (body != null && body.getCode() == 200) {
                                XingtuTokenResponse data = body.getData();
                                if (data != null) {
                                    // Stored as a query fragment; for secretId a, clientId b,
                                    // expireTime 5 and sign s it becomes
                                    // "&secretId=a&clientId=b&expireTime=5&sign=s".
                                    String xingtuTokenStr = "&secretId=" + data.getSecretId() +
                                            "&clientId=" + data.getClientId()
                                            + "&expireTime=" + data.getExpireTime()
                                            + "&sign=" + data.getSign();
                                    AppPreferences.saveXingTuToken(xingtuTokenStr);
                                }
                            }
                            // Always loads from preferences, so when the request fails a token
                            // saved earlier is still applied; the catch swallows every failure so
                            // the URL response flows on.
                            HighvoltageSettings.getInstance().setXingTuToken(AppPreferences.getXingTuToken());
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<GoteleMapUrlBody>>() {
                    @Override
                    public void accept(BaseRespBody<GoteleMapUrlBody> goteleMapUrlBodyBaseRespBody) throws Exception {

                        try {
                            InetAddress inetAddress;
                            // Sets the out-of-China flag true only when the host resolves to an
                            // IPv4 address that answers within 300 ms, false otherwise; on a
                            // resolution or I/O exception the flag is left as it was.
                            inetAddress = InetAddress.getByName("mt1.google.com");
                            if (inetAddress.isReachable(300) && inetAddress instanceof Inet4Address) {
                                LogUtils.i("xxx", "analysisNet onSuccess ");
                                HighvoltageSettings.getInstance().setOutOfChina(true);
                            } else {
                                LogUtils.i("xxx", "analysisNet onFailure 0");
                                HighvoltageSettings.getInstance().setOutOfChina(false);
                            }
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .doOnNext(new Consumer<BaseRespBody<GoteleMapUrlBody>>() {
                    @Override
                    public void accept(BaseRespBody<GoteleMapUrlBody> goteleMapUrlBodyBaseRespBody) throws Exception {
                        //地图token
                        GetMapTokenReq body = new GetMapTokenReq();
                        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        body.setToken(UserManager.getInstance(getContext()).getUserToken());
                        body.setTimestamp((System.currentTimeMillis() / 1000) + "");
                        body.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
                        body.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()), body.getSignStr() + Utils.getContext().getPackageName()));

                        BaseRespBody<MapTokenBody> jsonBody = HttpServiceManager.getInstance().getGpsToolServer()
                                .getMapToken(body.buildHttpBody()).execute().body();
                        if (jsonBody != null) {
                            if (jsonBody.getCode() == 200) {
                                // On code 200 the map token goes into HighvoltageSettings and its
                                // expiry time into preferences.
                                HighvoltageSettings.getInstance().setMapToken(jsonBody.getData().getMapToken());
                                AppPreferences.saveMapTokenTime(jsonBody.getData().getExpireTime());
                            } else {
                                String msg = "地图Token:" + jsonBody.getMsg();
                            }
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<GoteleMapUrlBody>>() {
                    @Override
                    public void accept(BaseRespBody<GoteleMapUrlBody> lineRespBodyBaseRespBody) throws Exception {
                        // Runs on the main thread. Only code 200 with data records the status, and
                        // only status 1 with a non-empty list applies the URLs; any other code
                        // saves status 0.
                        if (lineRespBodyBaseRespBody == null) {
                            return;
                        }
                        if (lineRespBodyBaseRespBody.getCode() == 200) {
                            if (lineRespBodyBaseRespBody.getData() == null) {
                                return;
                            }
                            GoteleMapUrlBody goteleMapUrlBody = lineRespBodyBaseRespBody.getData();
                            AppPreferences.saveMapGoteleState(goteleMapUrlBody.getStatus());
                            if (goteleMapUrlBody.getStatus() != 1) {
                                return;
                            }
                            if (goteleMapUrlBody.getUrl() == null || goteleMapUrlBody.getUrl().size() <= 0) {
                                return;
                            }
                            HighvoltageSettings.getInstance().setUserId(UserManager.getInstance(getContext()).getUserId());
                            HighvoltageSettings.getInstance().setGoteleMapUrls(goteleMapUrlBody.getUrl());
                            // URLs are saved joined by semicolons, for example [a, b] becomes
                            // "a;b", which the error path splits back.
                            String join = org.apache.commons.lang3.StringUtils.join(goteleMapUrlBody.getUrl(), ";");
                            AppPreferences.saveMapGoteleUrls(join);
                        } else {
                            AppPreferences.saveMapGoteleState(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败时使用本地保存的地图地址
                        final String mapGoteleUrls = AppPreferences.getMapGoteleUrls();
                        List<String> goTeleMapList = new ArrayList<>();
                        if (!TextUtils.isEmpty(mapGoteleUrls)) {
                            String[] urls = mapGoteleUrls.split(";");
                            goTeleMapList.clear();
                            goTeleMapList.addAll(0, Arrays.asList(urls));
                        }
                        HighvoltageSettings.getInstance().setUserId(UserManager.getInstance(getContext()).getUserId());
                        HighvoltageSettings.getInstance().setGoteleMapUrls(goTeleMapList);
                    }
                });

    }


    /**
     * 天气
     *
     * @param adcode
     */
    private void getWeather(String adcode) {
        // Weather text held in memory wins; otherwise a cached entry of the form
        // time!areaCode!text is reused when it was saved on the same calendar day in the default
        // time zone and for the same area code.
        if (!TextUtils.isEmpty(MainFrmtActivity.weather)) {
            return;
        }
        String weatherInfo = AppPreferences.getWeatherInfo();
        if (!TextUtils.isEmpty(weatherInfo)) {
            String[] split = weatherInfo.split("!");
            try {
                // A time field that does not parse as a number is ignored and the request below is
                // made instead.
                if (DateUtils.isSameDay(Long.parseLong(split[0]), System.currentTimeMillis(), TimeZone.getDefault()) && adcode.equals(split[1])) {
                    MainFrmtActivity.weather = split[2];
                    txtWeather.setText(String.format(getString(R.string.weather_fill), split[2]));
                    return;
                }
            } catch (NumberFormatException e) {
            }
        }
        // The request URL is the service constant with the area code appended.
        String baseUrl = Constants.GAODE_TIANQI_API + adcode;
        HttpServiceManager.getInstance().getGaodeServer().getWeather(baseUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GaodeWeatherRespBody>() {
                    @Override
                    public void accept(GaodeWeatherRespBody gaodeWeatherRespBody) throws Exception {
                        // Only status 1 is used, and only the first cast of the first forecast;
                        // any missing level leaves the weather text unchanged.
                        if (1 == gaodeWeatherRespBody.getStatus()) {
                            List<GaodeWeatherRespBody.ForecastsEntity> forecasts = gaodeWeatherRespBody.getForecasts();
                            if (forecasts != null && forecasts.size() > 0) {

                                List<GaodeWeatherRespBody.CastsEntity> casts = forecasts.get(0).getCasts();
                                if (casts != null && casts.size() > 0) {

                                    GaodeWeatherRespBody.CastsEntity castsEntity = casts.get(0);
                                    String dayweather = castsEntity.getDayweather();
                                    String nightTemp = castsEntity.getNighttemp();
                                    String dayTemp = castsEntity.getDaytemp();

                                    //天气 夜间~白天
                                    String weatherstr = dayweather + " " + nightTemp + "~" + dayTemp + "℃";
                                    MainFrmtActivity.weather = weatherstr;
                                    txtWeather.setText(String.format(getString(R.string.weather_fill), weatherstr));
                                    AppPreferences.saveWeatherInfo(System.currentTimeMillis() + "!" + adcode + "!" + weatherstr);
                                }

                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only logged, leaving the weather label as it was.
                        Log.d("xxx", "------网络异常-----");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Carries one feedback run through the chain: path is set once the zip name is built, ziped
     * after both collection steps finish, and syncd after an upload returns a non-empty URI; the
     * last step picks its message from these flags.
     */
    private static class FeedbackFlow {
        private String path;
        private boolean ziped = false;
        private boolean syncd = false;

        private Context context;

        public FeedbackFlow(Context context) {
            this.context = context;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Context getContext() {
            return context;
        }

        public boolean isZiped() {
            return ziped;
        }

        public void setZiped(boolean ziped) {
            this.ziped = ziped;
        }

        public boolean isSyncd() {
            return syncd;
        }

        public void setSyncd(boolean syncd) {
            this.syncd = syncd;
        }
    }

    /**
     * Shows progress, then runs collection and upload on an IO thread and reports the outcome on
     * the main thread.
     */
    private void feedback() {
        if (progressMsgDialog == null) {
            progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        }
        if (progressMsgDialog != null) {
            progressMsgDialog.show("正在收集日志..");
        }

        // Emits a single flow object; the first two steps run on the IO scheduler and the final UI
        // step on the main thread.
        Observable
                .just(new FeedbackFlow(getContext()))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<FeedbackFlow>() {
                    @Override
                    public void accept(FeedbackFlow flow) throws Exception {
                        XLog.d(TAG, "feedback ");
                        boolean result;
                        String zipPath;
                        ZipOutputStream out = null;
                        boolean copyResult = false;
                        try {
                            // Logs go under a GPSToolBox folder in external storage; the mkdirs
                            // result is only logged.
                            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/GPSToolBox";
                            File rootDir = new File(rootPath);
                            if (!rootDir.exists()) {
                                result = rootDir.mkdirs();
                                XLog.d(TAG, "feedback create root dir result = " + result);
                            }
                            // Named from the system name, a feedback label and a timestamp from
                            // DateUtils; an existing file of the same name is deleted before a new
                            // one is created.
                            String zipName = StringUtils.getString(R.string.ele_system) + "日志反馈" + "-" + DateUtils.getDateMillisecondEN() + ".zip";
                            zipPath = rootPath + File.separator + zipName;
                            XLog.d(TAG, "feedback " + String.format("zip path= %s", zipPath));
                            flow.setPath(zipPath);

                            File zipFile = new File(zipPath);
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            XLog.d(TAG, "feedback create zip ");
                            result = zipFile.createNewFile();
                            XLog.d(TAG, "feedback create zip result = " + result);
                            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));

                            // The do-while(false) lets break skip the database part when power.db
                            // is missing, without leaving the method.
                            do {
                                File srcDatabaseFile = flow.getContext().getDatabasePath("power.db");
                                if (!srcDatabaseFile.exists()) {
                                    break;
                                }
                                InputStream in = new FileInputStream(srcDatabaseFile);
                                copyResult = compressZipentry(out, srcDatabaseFile.getName(), in);
                                in.close();

                                File parent = srcDatabaseFile.getParentFile();
                                // SQLite keeps recent writes in the -shm and -wal files next to
                                // the database, so they are added when present to capture its
                                // current state.
                                File databaseShm = new File(parent, srcDatabaseFile.getName() + "-shm");
                                if (databaseShm.exists()) {
                                    in = new FileInputStream(databaseShm);
                                    copyResult = compressZipentry(out, databaseShm.getName(), in);
                                    in.close();
                                }
                                File databaseWal = new File(parent, srcDatabaseFile.getName() + "-wal");
                                if (databaseWal.exists()) {
                                    in = new FileInputStream(databaseWal);
                                    copyResult = compressZipentry(out, databaseWal.getName(), in);
                                    in.close();
                                }
                            } while (false);

                            do {
                                String crashDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/GPSToolBox/crash_pro";
                                File crashDir = new File(crashDirPath);
                                if (crashDir.isDirectory()) {
                                    File[] files = crashDir.listFiles();
                                    // Only plain files are added, placed under a crash-log folder
                                    // inside the zip; an I/O error on one file is printed and the
                                    // loop moves on.
                                    for (int index = 0; index < files.length; index++) {
                                        File file = files[index];
                                        if (file.isFile()) {
                                            // 只收集最近三天的崩溃日志
                                            if (System.currentTimeMillis() - file.lastModified() > 3 * 24 * 60 * 60 * 1000) {
                                                continue;
                                            }
                                            try {
                                                InputStream in = new FileInputStream(file);
                                                copyResult = compressZipentry(out, "崩溃日志" + "/" + file.getName(), in);
                                                in.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } while (false);

                            // Set once both steps finish, even when nothing was added. copyResult
                            // reflects only the latest compressZipentry call, and when it is false
                            // the step ends here.
                            flow.setZiped(true);
                            if (!copyResult) {
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            XLog.d(TAG, "feedback " + e.getLocalizedMessage());
                            if (null != out && copyResult) {
                                out.flush();
                                out.close();
                            }
                            return;
                        } catch (Throwable e) {
                            if (null != out && copyResult) {
                                out.flush();
                                out.close();
                            }
                            throw e;
                        }
                        out.flush();
                        out.close();
                    }
                })
                .doOnNext(new Consumer<FeedbackFlow>() {
                    @Override
                    public void accept(FeedbackFlow flow) throws Exception {

                        // Upload only runs on a zipped result; missing sign-in or network throws
                        // into the outer catch, which leaves syncd false so the final step offers
                        // sharing.
                        if (!flow.isZiped()) {
                            return;
                        }
                        try {
                            if (!ProServerManager.getInstance(flow.getContext()).isSignIn()) {
                                throw new Exception("not login in");
                            }
                            if (!NetCheckUtil.checkNet(flow.getContext())) {
                                throw new Exception("网络异常，请检查手机网络");
                            }
                            File syncdFile = new File(flow.path);
                            if (!syncdFile.exists()) {
                                return;
                            }
                            try {
                                String fileName = syncdFile.getName();
                                // The name is split at its last dot and only the part before it is
                                // URL-encoded in UTF-8; for example "a b.zip" is sent as
                                // "a+b.zip".
                                String prefix = fileName.substring(0, fileName.lastIndexOf(".")); // 表示文件的名前
                                String suffix = fileName.substring(fileName.lastIndexOf(".")); //表示文件的后缀
                                final String encodeFileName = URLEncoder.encode(prefix, "utf-8");

                                HighvoltageSettings instance = HighvoltageSettings.getInstance();
                                // User id, token and file name go as plain-text parts, taken from
                                // HighvoltageSettings, and the zip as a binary part named file.
                                RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), instance.getUserId());
                                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), instance.getUserToken());
                                RequestBody logName = RequestBody.create(MediaType.parse("text/plain"), encodeFileName + suffix);
                                RequestBody attachment = RequestBody.create(MediaType.parse("application/octet-stream"), syncdFile);
                                MultipartBody.Part requestLogFile = MultipartBody.Part.createFormData("file",
                                        encodeFileName + suffix,
                                        attachment);
                                FileRespBody fileRespBody = ApiManager.getInstance().getPowerServer()
                                        .uploadLogFileSync(user_id, token, logName, requestLogFile).execute().body();
                                if (fileRespBody == null) {
                                    return;
                                }
                                // A null response or an empty URI leaves syncd false, which the
                                // next step treats as a failed upload.
                                if (TextUtils.isEmpty(fileRespBody.getUri())) {
                                    return;
                                }
                                flow.setSyncd(true);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FeedbackFlow>() {
                    // Three outcomes: not zipped shows a failure and closes after 2000 ms, zipped
                    // but not uploaded shows the saved path with a send option, and uploaded shows
                    // success and closes after 2000 ms.
                    @Override
                    public void accept(FeedbackFlow feedbackFlow) throws Exception {
                        if (!feedbackFlow.isZiped()) {
                            if (progressMsgDialog != null) {
                                progressMsgDialog.fail("日志收集失败!");
                                progressMsgDialog.cancel(2000);
                            }
                            return;
                        }
                        if (!feedbackFlow.isSyncd()) {
                            if (progressMsgDialog != null) {
                                progressMsgDialog.cancel();
                            }
                            String notice = "您可以通过微信发送给开发人员。";
                            String zipPath = feedbackFlow.getPath();
                            final String msg = notice + "保存路径:" + zipPath + "。\n";

                            final File shareFile = new File(zipPath);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                            builder.setMessage(msg);
                            builder.setTitle("日志上传失败!!");
                            // The positive button only dismisses; the negative one shares the zip.
                            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.setNegativeButton("发送", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getLifecycleActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                                    // The zip is shared through a FileProvider URI with read and
                                    // write grants, and a chooser lets the user pick the target
                                    // app.
                                    Uri photoURI = FileProvider.getUriForFile(getLifecycleActivity(),
                                            "com.zaldalio.gpstoolbox.fileprovider", shareFile);
                                    Log.d("wgg", "photoURI=" + photoURI.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                                    intent.setType("application/zip");
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    startActivity(Intent.createChooser(intent, "请选择分享方式"));
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        if (progressMsgDialog != null) {
                            progressMsgDialog.success("日志已反馈!!");
                            progressMsgDialog.cancel(2000);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Writes the stream as one zip entry under name in 2048-byte chunks, closing the buffered
     * input and the entry; returns false on any I/O error and true otherwise.
     */
    private boolean compressZipentry(ZipOutputStream out, String name, InputStream in) {
        try {
            byte[] data = new byte[2048];
            ZipEntry entry = new ZipEntry(name); // 构造一个ZipEntry
            out.putNextEntry(entry); // 存入一个ZipEntry,并写入出入流
            BufferedInputStream bis = new BufferedInputStream(in);

            int count;
            while ((count = bis.read(data)) != -1) // 读进读出
            {
                out.write(data, 0, count);
            }
            bis.close(); // 关闭读入流
            out.closeEntry(); // 关闭当前ZipEntry
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base page for this fragment.
        return R.layout.x_fragment_power_system_main;
    }

    @Override
    public int onGetStatusBarColorId() {
        // Colour resource the base page uses for the status bar.
        return R.color.main_bg_blue;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    private void checkLogin() {
        // Loading from the server is tied to the ProServerManager sign-in, not to the UserManager
        // sign-in that loadGoteleMap checks.
        if (ProServerManager.getInstance(Utils.getContext()).isSignIn()) {
            loadAllData();
        }
    }

    void loadAllData() {
        Log.d(TAG, "loadAllData");
        // The dialog is created before the early return, so the feedback flow can reuse it even
        // when lines are already loaded.
        if (progressMsgDialog == null) {
            progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        }

        // Once NetDataSource reports lines loaded, later starts skip the request entirely.
        if (NetDataSource.getInstance(Utils.getContext()).isLineLoaded()) {
            return;
        }
        NetDataSource.getInstance(Utils.getContext())
                .loadlines(false, new NetDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        if (progressMsgDialog != null) {
                            progressMsgDialog.show("正在从服务器加载台区、线路...");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (progressMsgDialog != null) {
                            progressMsgDialog.fail(msg);
                            progressMsgDialog.cancel(3000);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (progressMsgDialog != null) {
                            progressMsgDialog.cancel();
                        }
                    }
                });
    }

    private void test() {
        int i = 99;
        do {
            Log.i("xxx", "--ces->" + i);
            i++;
            PowerLine powerLine = new PowerLine();
            powerLine.setNumber("3017489369");
            powerLine.setName("山水家园一台区+" + i);
            powerLine.setType(0);
            powerLine.setLocalTime(System.currentTimeMillis());
            PowerDataSource.getInstance(getContext()).save(powerLine);
        } while (i <= 102);
    }

    private void checkPermission() {
        // Applies only above Android 10, that is API 30 and later, and only while all-files access
        // has not been granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Environment.isExternalStorageManager()) {
                mDialog.showOperationDialog(getString(R.string.hint_txt), getString(R.string.high_system_read_file_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system screen for this app's all-files access, using a package
                        // URI built from the application's package name and request code 101.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getContext().getApplicationContext().getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 101);
                    }
                });
            }
        }
    }
}
