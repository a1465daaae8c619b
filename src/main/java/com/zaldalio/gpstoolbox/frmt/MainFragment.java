/*
 * Builds the home screen of a GPS toolbox: three tile grids of features, a live GPS status panel,
 * address and weather lines, and a promotional banner. A main-looper Handler drives most of it:
 * message 2 reschedules itself every 2.1 s to redraw satellite and coordinate readouts from static
 * fields on MainFrmtActivity and GpsService. Messages 0 and MSG_PROJECT_CAMERA poll every 300 ms
 * for a fix before opening a screen, and message 1 carries address and adcode from the AMap
 * location listener. Custom mark tiles come from a ViewModel or a local cache and are appended
 * after the built-in tiles. The ViewModel must be created in onAttach before onCreate observes it,
 * and the adapters must exist before any tile update runs.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.MapTraceHandActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SpeedAtvitity;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.bankpower.BankMapActivity;
import com.zaldalio.gpstoolbox.constants.ClickRunnable;
import com.zaldalio.gpstoolbox.constants.Constants;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.farmers.FarmerMapActivity;
import com.zaldalio.gpstoolbox.forestry.ForestryMapActivity;
import com.zaldalio.gpstoolbox.map.OffLineManagerActivity;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.MainItemRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.VertialColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.event.LoginSuccessEvent;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.event.VipExpireEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AppAdConfigReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GaodeWeatherRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BannerRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.CustomMarkViewModel;
import com.zaldalio.gpstoolbox.radiation.RadiationMainActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.NetworkUtils;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.communication.activitys.CommunicationMapActivity;
import com.lib.gas.activitys.GasMapActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.activitys.PowerModuleActivity;
import com.lib.railway.activitys.PowerRailwayMapActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    /**
     * Handler code that polls for a non-zero fix before opening the project camera; the progress
     * dialog's cancel paths remove it to end the poll.
     */
    public static final int MSG_PROJECT_CAMERA = 1112;
    /**
     * Request code that onActivityResult answers by reloading preferences; every other request
     * code is ignored there.
     */
    private static final int FOR_RESULT_SETTING = 0;
    private static final String TAG = "MainFragment";
    /**
     * Static so they outlive one instance; onCreateView reassigns them each time a view is
     * inflated, and the message 2 tick writes to them.
     */
    public static ImageView imgGpsIcon;
    public static ImageView imgGpsSignal;
    public static TextView txtGpsState;


    /**
     * Its text is also compared with the request_locname placeholder, so a real address is passed
     * on as "editName" only once one has arrived.
     */
    private TextView txtAddress;//高德回调的名称

    /**
     * Holds the basic tiles plus the custom mark tiles; adapterProfe and adapterSys hold the
     * professional and system grids.
     */
    MainItemRecyAdapter adapter;
    MainItemRecyAdapter adapterProfe;
    MainItemRecyAdapter adapterSys;
    RecyclerView rcylMainItems;
    private RecyclerView recyItemProfe;
    private RecyclerView recyItemSys;
    private TextView txtWeather;
    /**
     * Stays null until initLocation succeeds; a null value is the signal that lets onResume and
     * the show observer start location, and onDestroy releases it.
     */
    public AMapLocationClient mLocationClient = null;
    private ProgressDialog pd = null;
    /**
     * Only read as a guard in the message 2 tick: a null value means the view is not bound yet, so
     * the redraw is skipped.
     */
    private TextView tvTotal;
    private TextView tvSatelliteTotal;
    private TextView txtAccuracy1;
    private View rootView;

    /**
     * Latest dialog made by onCreateDialog; the handler dismisses it once a fix is seen, so it
     * must be assigned before message 0 or MSG_PROJECT_CAMERA is sent.
     */
    private ProgressDialog mProgressDialog;
    private TextView txtLng;
    private TextView txtLat;
    private TextView txtDal;
    private ImageView stateImg1;
    private ImageView stateImg2;
    private ImageView stateImg3;
    private TextView stateText;
    private TextView tvCustom1;
    private TextView tvCustom2;
    private TextView tvCustom3;
    private TextView tvRedDotHighFun;

    private LinearLayout llSys;
    /**
     * Set when the user closes the banner and cleared by login or payment events; while true,
     * onCreateView does not request banner data.
     */
    private boolean isClose = false;
    private boolean isInitRequestPermissions = true;

    private RxPermissions rxPermissions;
    private TextView tvApparatus;
    private CardView cvBanner;
    private ImageView ivBanner;
    private ImageView ivClose;
    private LinearLayout llBanner;

    /**
     * Runs on the main looper, so UI updates posted from the location callback and the polling
     * loops are safe to touch views. Codes: 0 and MSG_PROJECT_CAMERA wait for a fix, 1 shows
     * address and weather, 2 is the repeating status tick.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A detached fragment has no activity to start screens from, so pending messages are
            // dropped here.
            if (isDetached()) return;
            if (msg.what == MSG_PROJECT_CAMERA) {
                try {

                    // A latitude or longitude of exactly 0.0 is treated as "no fix yet". For
                    // example, latitude 0.0 resends this message after 300 ms, and the loop
                    // repeats until both values are non-zero or the dialog removes the message.
                    if (MainFrmtActivity.latitude != 0.0 && MainFrmtActivity.longitude != 0.0) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // The dialog is dismissed before the camera opens so it does not stay over
                        // the returning screen.
                        openProjectCamera();
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_PROJECT_CAMERA, 300);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "handleMessage error.", e);
                }

            } else if (msg.what == 0) {
                // Same polling pattern as the camera case, but it opens the site editor with the
                // current position.
                try {
                    /** 如果当前坐标点不为空，那么可以添加网络坐标点*/
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }

                        Intent intent = new Intent();
                        // Packed as "lat,lon,alt" in one string, e.g. 30.5, 114.3 and 25.0 become
                        // "30.5,114.3,25.0".
                        intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
                        // The placeholder text is not a real place name, so "editName" is left out
                        // until an address has arrived.
                        if (!txtAddress.getText().toString().equals(
                                getString(R.string.request_locname))) {
                            intent.putExtra("editName", txtAddress.getText());
                        }
                        AnalyzeDatabase.getInstance().increaseStart("site");
                        intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
                        startActivity(intent);
                    } else {
                        mHandler.sendEmptyMessageDelayed(0, 300);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "handleMessage error.", e);
                }
            } else if (msg.what == 1) {
                // The bundle is built by mLocationListener; either key may be empty when AMap
                // returns no address or adcode.
                Bundle data = msg.getData();
                String locName = data.getString("locName");
                String adcode = data.getString("adcode");
                // getWeather returns at once when a weather string is already held in memory, so
                // this runs its cache or network path at most until one succeeds.
                if (!TextUtils.isEmpty(adcode)) {
                    getWeather(adcode);
                }
                // An empty address keeps the previous text unless the network is down, in which
                // case the network_close message replaces it.
                if (!TextUtils.isEmpty(locName)) {
                    GpsService.locAddress = locName;
                    txtAddress.setText(locName);
                } else {
                    // Without an activity there is no context for the network check, so the update
                    // stops here.
                    if (getLifecycleActivity() == null) return;
                    if (!NetworkUtils.getInstance().isNetworkAvailable(getContext())) {
                        txtAddress.setText(R.string.network_close);
                    }
                }
            } else if (msg.what == 2) {
                /**
                 * 卫星状态随时显示，当休眠后也显示，这样当下次返回时，即时更新数据。
                 * */
                /** 同一个事件，2.1秒后再分发；隐藏时不刷新界面。*/
                mHandler.sendEmptyMessageDelayed(2, 2100);
                // The 2.1 s resend above is queued before these guards, so the loop keeps running
                // while the view is unbound or hidden and redraws on the next visible tick.
                if (tvTotal == null || txtGpsState == null)
                    return;
                if (isHidden())
                    return;
                tvSatelliteTotal.setText(String.format(getString(R.string.used_total),
                        MainFrmtActivity.useTotal, MainFrmtActivity.total));
                // Counted as connected only with more than two satellites in use and a non-zero
                // latitude. For example, useTotal 3 with latitude 30.1 shows connected, while
                // useTotal 3 with latitude 0 still shows waiting.
                if (MainFrmtActivity.useTotal > 2
                        && MainFrmtActivity.latitude != 0) {
                    txtGpsState.setText(getString(R.string.gps_satellite_connect));
                    imgGpsIcon.setImageResource(R.drawable.icon_gps_on);
                    stateText.setText(getString(R.string.connect_on));
                    stateText.setTextColor(0xffffffff);
                    stateImg1.setVisibility(View.INVISIBLE);
                    stateImg3.setVisibility(View.VISIBLE);
                } else {
                    txtGpsState.setText(R.string.wait_gpsfix);
                    // The view tag flips each tick to blink the icon: a null tag shows the on
                    // image and sets the tag to 0, a non-null tag shows the off image and clears
                    // it.
                    if (imgGpsIcon.getTag() == null) {
                        imgGpsIcon.setImageResource(R.drawable.icon_gps_on);
                        imgGpsIcon.setTag(0);
                    } else {
                        imgGpsIcon.setImageResource(R.drawable.icon_gps_off);
                        imgGpsIcon.setTag(null);
                    }
                    stateText.setText(getString(R.string.connect_ing));
                    stateText.setTextColor(0xffc9e7ed);
                    stateImg1.setVisibility(View.VISIBLE);
                    stateImg3.setVisibility(View.INVISIBLE);
                    // Restarts the one-shot spinner animations each tick, which makes them look
                    // continuous while waiting.
                    roate();
                }
                // Signal bars by satellites in use: 2 or fewer none, 3 poor, 4 good, 5 or more
                // excellent; for example, useTotal 4 picks the good image. The four branches cover
                // every int value.
                if (MainFrmtActivity.useTotal <= 2) {
                    imgGpsSignal.setImageResource(R.drawable.gps_no_signal);
                } else if (MainFrmtActivity.useTotal == 3) {
                    imgGpsSignal.setImageResource(R.drawable.gps_poor_signal);
                } else if (MainFrmtActivity.useTotal == 4) {
                    imgGpsSignal.setImageResource(R.drawable.gps_good_signal);
                } else if (MainFrmtActivity.useTotal >= 5) {
                    imgGpsSignal.setImageResource(R.drawable.gps_excellent_signal);
                }
                // Without a location object the placeholder coordinates set in onCreateView stay
                // on screen.
                if (GpsService.location != null) {
                    txtAccuracy1.setText(String.format(getString(R.string.accuracy_fill), GpsService.location.getAccuracy()));
                    txtLat.setText(String.format(getString(R.string.lat_fill), GPSFormatUtil.formatGPS(GpsService.location.getLatitude())));
                    txtLng.setText(String.format(getString(R.string.lon_fill), GPSFormatUtil.formatGPS(GpsService.location.getLongitude())));
                    txtDal.setText(String.format(getString(R.string.alt_fill), GpsService.location.getAltitude()));
                }
            }

        }
    };
    /**
     * Created fragment-scoped in onAttach and observed in onCreate; its request result is turned
     * into custom mark tiles.
     */
    private CustomMarkViewModel mCustomMarkViewModel;
    /**
     * Remembers which tiles in adapter are custom marks, so each update can remove them before
     * adding the new set and does not duplicate them.
     */
    private List<MainItemRecyAdapter.MainItem> mCustomMarkTaskMenus = new ArrayList<>();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must run before onCreate, because onObserve reads mCustomMarkViewModel and would fail if
        // it were still null.
        onDependencyInject();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onObserve();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so every fragment observing it sees the same
        // "shown fragment" name. Observing with the view lifecycle owner stops delivery when this
        // view is destroyed.
        new ViewModelProvider(getLifecycleActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(MainActivityViewModel.class).getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (MainFragment.class.getSimpleName().equals(s)) {
                    // Starting message 2 only when none is queued keeps a single 2.1 s loop; a
                    // second loop would redraw twice as often and double the spinner restarts.
                    if (!mHandler.hasMessages(2)) {
                        mHandler.sendEmptyMessage(2);
                    }
                    Log.d("wgg", "main onChanged()   # ");
                    // Location starts lazily on the first show that has coarse permission; a
                    // non-null client prevents a second one.
                    if (mLocationClient == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        initLocation();
                    }
                    // Rebuilding the tiles on each show picks up module switches changed on other
                    // screens.
                    initItemData();
                }
            }
        });
    }

    private void onDependencyInject() {
        Log.d(TAG, "onDependencyInject");
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes but not removal of the fragment.
        mCustomMarkViewModel = new ViewModelProvider(this).get(CustomMarkViewModel.class);
    }

    private void onObserve() {
        Log.d(TAG, "onObserve");
        // Observed with the fragment as owner rather than the view, so results can arrive before
        // or after the view exists; updateCustomMarkTaskMenuView needs adapter, which is only set
        // in onCreateView.
        mCustomMarkViewModel.requestAllCustomMarkResponseDataLiveData.observe(this, new Observer<Resource<List<CustomMarkItemInfo>>>() {
          @Override
          public void onChanged(
              Resource<List<CustomMarkItemInfo>> respData) {
              List<CustomMarkItemInfo> localCustomMarks = loadAllTeamCustomMark();

              // Only ERROR and SUCCESS change the tiles; any other status leaves the current tiles
              // in place.
              switch (respData.getStatus()) {
                case ERROR:
                 {
                     // On a failed request the tiles fall back to the per-user cache or per-team
                     // lists.
                     updateCustomMarkTaskMenuView(localCustomMarks);
                 }
                 break;
                case SUCCESS: {
                  int uid = UserManager.getInstance(getContext()).getUserId();
                  // A non-empty list is cached as JSON. A null or empty list stores an empty
                  // string, which makes a later loadAllTeamCustomMark skip the cache and read the
                  // per-team lists.
                  if (respData.getData() != null && respData.getData().size() > 0) {
                    StorageMaster.updateCustomMark(getContext(), JsonUtils.toJson(respData.getData()), uid);
                  } else {
                    StorageMaster.updateCustomMark(getContext(), "", uid);
                  }
                  // May pass null; updateCustomMarkTaskMenuView treats null as an empty list.
                  updateCustomMarkTaskMenuView(respData.getData());
                  break;
                }
                default:
                  break;
              }
          }
        });
    }

    private void requestCustomMarkTask() {
        Log.d(TAG, "requestCustomMarkTask teamId = " + TeamManager.getInstance(Utils.getContext()).getCurTeamId());
        int uid = UserManager.getInstance(getContext()).getUserId();
        // A user id of 0 is treated as signed out, so no request is made and only local data is
        // shown; otherwise the result arrives later through the observer set in onObserve.
        if (uid != 0) {
          mCustomMarkViewModel.requestAllCustomMark();
        } else {
          updateCustomMarkTaskMenuView(loadAllTeamCustomMark());
        }
    }

    /**
     * Reads the per-user JSON cache first and returns it whole when present. A parse failure
     * returns an empty list rather than falling back to team data. Only an empty cache leads to
     * merging the stored lists of every team the user belongs to, in database order.
     */
    private List<CustomMarkItemInfo> loadAllTeamCustomMark() {
        List<CustomMarkItemInfo> customMarkItemInfoList = new ArrayList<>();
        int uid = UserManager.getInstance(getContext()).getUserId();
        String cacheCustomMarks = StorageMaster.readCustomMark(getContext(), uid);
        if (!TextUtils.isEmpty(cacheCustomMarks)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<CustomMarkItemInfo>>() {
                }.getType();
                return gson.fromJson(cacheCustomMarks, type);
            } catch (JsonParseException e) {
                Log.e("xxx", e.getMessage());
                e.printStackTrace();
                return customMarkItemInfoList;
            }
        }
        //得到所有团队并轮询
        List<TeamInfo> teamInfos = TeamDatabase.getInstance(Utils.getContext())
                .infoDao().selectAll(UserManager.getInstance(Utils.getContext()).getUserId());
        // Teams with no stored list are skipped, so a user with no teams or no lists gets an empty
        // result, not null.
        if (teamInfos != null) {
            for (TeamInfo teamInfo : teamInfos) {
                //得到该团队下的所有打点
                List<CustomMarkItemInfo> list = AppPreferences.getCustomMarkTaskList(teamInfo.getTeamid());
                if (list != null) {
                    customMarkItemInfoList.addAll(list);
                }
            }
        }
        return customMarkItemInfoList;
    }

    /**
     * Replaces only the custom mark tiles in the basic grid. The old custom tiles are removed,
     * marks saved outside team mode (team id -1) are added to the given list, and one tile per
     * mark is then appended after the built-in tiles.
     */
    private void updateCustomMarkTaskMenuView(List<CustomMarkItemInfo> origin) {
        adapter.removeAll(mCustomMarkTaskMenus);
        mCustomMarkTaskMenus.clear();
        //得到非团队模式下添加的打点
        List<CustomMarkItemInfo> list = AppPreferences.getCustomMarkTaskList(-1);
        if (list != null && list.size() > 0) {
            // When origin is null a new list is made here; otherwise the non-team marks are added
            // into the list the caller passed.
            if (origin == null) {
                origin = new ArrayList<>();
            }
            origin.addAll(list);
        }
        if (origin != null) {
            for (CustomMarkItemInfo item : origin) {
                MainItemRecyAdapter.MainItem menuItem = new MainItemRecyAdapter.MainItem(item.getName(), R.drawable.ic_home_mark_site);
                // The new-tip flag is keyed by mark name, so marks with the same name share one
                // flag; for example a mark named "Pole" uses "CUSTOM_MARK_NAME_Pole".
                final String keyName = "CUSTOM_MARK_NAME_" + item.getName();
                menuItem.setShowNewTips(AppPreferences.isNewTipByKey(keyName));
                menuItem.setClickRunnable(new ClickRunnable() {
                    @Override
                    public void clickRun() {
                        // Clearing the flag before opening the screen means the badge is gone when
                        // the user comes back.
                        AppPreferences.flagReadNewTipByKey(keyName);
                        menuItem.setShowNewTips(AppPreferences.isNewTipByKey(keyName));
                        openSiteAddActivityByCustomMark(item);
                    }
                });
                mCustomMarkTaskMenus.add(menuItem);
            }
        }

        adapter.addAll(mCustomMarkTaskMenus);
    }

    /**
     * Needs a non-zero fix; unlike the add-site tile it does not poll, it only shows a toast when
     * the position is unknown.
     */
    private void openSiteAddActivityByCustomMark(CustomMarkItemInfo customMarkItemInfo) {
        if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
            // Area marks go to the area editor with just the mark; point marks go to the site
            // editor with position, address and mark.
            if (customMarkItemInfo.isCustomArea()) {
                Intent intent = new Intent(getContext(), AreaEditActivity.class);
                intent.putExtra("DATA", customMarkItemInfo);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("editLocation", MainFrmtActivity.latitude + "," +
                    MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
            if (!txtAddress.getText().toString().equals(
                    getString(R.string.request_locname))) {
                intent.putExtra("editName", txtAddress.getText());
            }
            intent.putExtra("DATA", customMarkItemInfo);
            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showToast(R.string.no_location_info);
        }
    }

    /**
     * Resolves against rootView, so it works only after onCreateView has inflated the layout.
     */
    private View findViewById(int resid) {
        return rootView.findViewById(resid);
    }

    /**
     * Order matters: views are bound before the grids are built, and the grids create the adapters
     * that custom mark updates later use. EventBus registration here is paired with unregister in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView....");
        rootView = inflater.inflate(R.layout.main_fragment_colours, container, false);

        // showPerExplainDialog uses this helper, so permission prompts only work after a view has
        // been created.
        dialogHelper = new DialogHelper(getChildFragmentManager());

        LogUtils.i("xxx", "-----MainFragment onCreateView----");
        imgGpsIcon = (ImageView) findViewById(R.id.imgGpsIcon);
        imgGpsSignal = (ImageView) findViewById(R.id.imgGpsSignal);
        txtGpsState = (TextView) findViewById(R.id.txtGpsState);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvApparatus = (TextView) findViewById(R.id.tv_apparatus);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        txtAccuracy1 = (TextView) findViewById(R.id.txtAccuracy1);
        txtWeather = (TextView) findViewById(R.id.txtWeather);
        tvSatelliteTotal = (TextView) findViewById(R.id.tv_satellite_total);
        cvBanner = (CardView) findViewById(R.id.cv_banner);

        txtLat = (TextView) findViewById(R.id.txtLat);
        txtLng = (TextView) findViewById(R.id.txtLng);
        txtDal = (TextView) findViewById(R.id.txtDal);
        stateImg1 = (ImageView) findViewById(R.id.stateImg1);
        stateImg2 = (ImageView) findViewById(R.id.stateImg2);
        stateImg3 = (ImageView) findViewById(R.id.stateImg3);
        stateText = (TextView) findViewById(R.id.stateText);
        tvCustom1 = (TextView) findViewById(R.id.tv_custom1);
        tvCustom2 = (TextView) findViewById(R.id.tv_custom2);
        tvCustom3 = (TextView) findViewById(R.id.tv_custom3);
        tvRedDotHighFun = (TextView) findViewById(R.id.tv_red_dot_high_fun);
        recyItemProfe = (RecyclerView) findViewById(R.id.recy_items_profe);
        recyItemSys = (RecyclerView) findViewById(R.id.recy_items_sys);

        llSys = (LinearLayout) findViewById(R.id.ll_sys);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llBanner = (LinearLayout) findViewById(R.id.ll_banner);

        // Placeholder readouts shown until the first status tick finds a location.
        txtAccuracy1.setText(String.format(getString(R.string.accuracy_fill), 0f));
        txtLat.setText(String.format(getString(R.string.lat_fill), "00.000000"));
        txtLng.setText(String.format(getString(R.string.lon_fill), "00.000000"));
        txtDal.setText(String.format(getString(R.string.alt_fill), 0d));

        // Restores the last address kept on GpsService, so a recreated view does not start empty.
        if (!TextUtils.isEmpty(GpsService.locAddress)) {
            txtAddress.setText(GpsService.locAddress);
        }
        initGridRecyclerView();

        initButton();
        initSearch();

        // Registered before the VipExpireEvent post below, so onMainEvent also receives that event
        // and ignores it.
        EventBus.getDefault().register(this);

        // Skips the banner request after the user has closed it in this instance; login and
        // payment events reset the flag and request again.
        if (!isClose) {
            getBannerInfo();
        }
        if (UserManager.getInstance(Utils.getContext()).isSignIn()) {
            EventBus.getDefault().post(new VipExpireEvent());
        }
        return rootView;
    }

    /**
     * Sets up three four-column vertical grids with shared divider decorations, creates one
     * adapter for each with the same click handling, and then fills them through initItemData.
     */
    private void initGridRecyclerView() {
        rcylMainItems = (RecyclerView) findViewById(R.id.recy_main_items);
        rcylMainItems.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutmanager = new GridLayoutManager(
                getContext(), 4, GridLayoutManager.VERTICAL, false);
        rcylMainItems.setLayoutManager(layoutmanager);
        rcylMainItems.setHasFixedSize(true);

        recyItemProfe.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutmanager1profe = new GridLayoutManager(
                getContext(), 4, GridLayoutManager.VERTICAL, false);
        recyItemProfe.setLayoutManager(layoutmanager1profe);
        recyItemProfe.setHasFixedSize(true);

        recyItemSys.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutmanager2sys = new GridLayoutManager(
                getContext(), 4, GridLayoutManager.VERTICAL, false);
        recyItemSys.setLayoutManager(layoutmanager2sys);
        recyItemSys.setHasFixedSize(true);

        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#ffffff"));
        // One density-independent pixel converted to screen pixels, e.g. 3 px at a density of 3.0.
        colorItemDecoration.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                rcylMainItems.getContext().getResources().getDisplayMetrics()));
        // Horizontal dividers are drawn only under each row, not above the first.
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(true);

        rcylMainItems.addItemDecoration(colorItemDecoration);
        recyItemProfe.addItemDecoration(colorItemDecoration);
        recyItemSys.addItemDecoration(colorItemDecoration);

        VertialColorItemDecoration verticalDecoration = new VertialColorItemDecoration(layoutmanager);
        verticalDecoration.setColor(Color.parseColor("#ffffff"));
        verticalDecoration.setLineWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                rcylMainItems.getContext().getResources().getDisplayMetrics()));
        // Vertical dividers skip the outer left and right edges, so lines appear only between
        // columns.
        verticalDecoration.setDrawLeft(false);
        verticalDecoration.setDrawRight(false);

        rcylMainItems.addItemDecoration(verticalDecoration);
        recyItemProfe.addItemDecoration(verticalDecoration);
        recyItemSys.addItemDecoration(verticalDecoration);

        adapter = new MainItemRecyAdapter();
        rcylMainItems.setAdapter(adapter);
        // Each tile carries its own ClickRunnable; the listener only debounces repeated taps
        // through UIUtils.isDoubleClick and runs it, ignoring tiles without one.
        adapter.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem mainItem) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (mainItem.getClickRunnable() != null) {
                    mainItem.getClickRunnable().clickRun();
                }
            }
        });
        adapterProfe = new MainItemRecyAdapter();
        recyItemProfe.setAdapter(adapterProfe);
        adapterProfe.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem mainItem) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (mainItem.getClickRunnable() != null) {
                    mainItem.getClickRunnable().clickRun();
                }
            }
        });
        adapterSys = new MainItemRecyAdapter();
        recyItemSys.setAdapter(adapterSys);
        adapterSys.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem mainItem) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (mainItem.getClickRunnable() != null) {
                    mainItem.getClickRunnable().clickRun();
                }
            }
        });
        // Runs last because it writes into the three adapters created above.
        initItemData();
    }

    /**
     * Rebuilds all three tile lists from scratch on each call. A tile is added only when its
     * module switch is on. Every tile except compass, magnetic field and the electric system
     * explanation first checks location permission and shows an explanation dialog instead of
     * opening. It ends by loading the custom mark tiles.
     */
    void initItemData() {
        List<MainItemRecyAdapter.MainItem> items = new ArrayList<>();
        MainItemRecyAdapter.MainItem compassItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.compass), R.drawable.ic_home_compass);
        compassItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                AnalyzeDatabase.getInstance().increaseStart("compass");
                Intent intent = new Intent(getContext(), CompassActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COMPASS")) {
            items.add(compassItem);
        }
        MainItemRecyAdapter.MainItem speedItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.gps_speed), R.drawable.ic_home_speed);
        speedItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // A missing fine or coarse location permission shows the explanation dialog, whose
                // confirm button starts the permission request.
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_speed));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("speed");
                Intent intent = new Intent(getContext(), SpeedAtvitity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_GPS_SPEED")) {
            items.add(speedItem);
        }
        MainItemRecyAdapter.MainItem addSiteItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.add_site), R.drawable.ic_home_mark_site);
        addSiteItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                // The dialog is created before the poll starts so the handler has a dialog to
                // dismiss; cancelling it removes message 0 and stops the poll.
                onCreateDialog().show();
                mHandler.sendEmptyMessage(0);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_SITE_ADD")) {
            items.add(addSiteItem);
        }
        MainItemRecyAdapter.MainItem traceItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.lines_trace), R.drawable.ic_home_trace);
        traceItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_trace));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("line");
                Intent intent = new Intent(getContext(), MapTraceActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_TRACE")) {
            items.add(traceItem);
        }
        MainItemRecyAdapter.MainItem areaItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.area_hand), R.drawable.ic_home_measure_area);
        areaItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_trace));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("area");
                Intent intent = new Intent(getContext(), MapAreaActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_AREA")) {
            items.add(areaItem);
        }
        MainItemRecyAdapter.MainItem mapItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.site_map), R.drawable.ic_home_map);
        mapItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("site_map");
                Intent intent = new Intent(getContext(), MapActivity.class);
                // The "all" extra is sent as the string "1" to MapActivity, with request code 101
                // for the result.
                intent.putExtra("all", "1");
                startActivityForResult(intent, 101);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_SITE_MAP")) {
            items.add(mapItem);
        }
        MainItemRecyAdapter.MainItem offlineMapItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.online_map), R.drawable.ic_home_offline_map);
        offlineMapItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_offline));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("offline_map");
                Intent intent = new Intent(getContext(), OffLineManagerActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_OFFLINE_MAP")) {
            items.add(offlineMapItem);
        }
        MainItemRecyAdapter.MainItem measureLineItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.lines_hand), R.drawable.ic_home_measure_line);
        measureLineItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_trace));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("measure_line");
                Intent intent = new Intent(getContext(), MapTraceHandActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_TRACE_HAND")) {
            items.add(measureLineItem);
        }
        MainItemRecyAdapter.MainItem magneticItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.magnetic_field), R.drawable.ic_home_dianci);
        magneticItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                AnalyzeDatabase.getInstance().increaseStart("radiation");
                Intent intent = new Intent(getContext(), RadiationMainActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RADIO")) {
            items.add(magneticItem);
        }
        MainItemRecyAdapter.MainItem gpsCameraItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.gps_camera), R.drawable.ic_home_gps_camera);
        gpsCameraItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_camera));
                    return;
                }
                onCreateDialog().show();
                // Same wait-for-fix pattern as add site, with the camera message code instead of
                // 0.
                mHandler.sendEmptyMessage(MSG_PROJECT_CAMERA);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_CAMERA")) {
            items.add(gpsCameraItem);
        }
        MainItemRecyAdapter.MainItem cloudItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.cooperate_cloud), R.drawable.ic_home_cooperate);
        cloudItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("cooperate");
                // Same launcher as the delivery tile below; the boolean is false here and true
                // there.
                CommonActivity.startPageByDeliver(getContext(), false);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COOPERATE")) {
            items.add(cloudItem);
        }

        List<MainItemRecyAdapter.MainItem> profesItems = new ArrayList<>();
        MainItemRecyAdapter.MainItem lowElecItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.ele_low), R.drawable.ic_home_electric_low);
        lowElecItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                // Only this electric tile also sends a Umeng click event, besides the
                // AnalyzeDatabase count shared by the electric tiles.
                MobclickAgent.onEvent(getContext(), "click_electirc");
                AnalyzeDatabase.getInstance().increaseStart("electric");
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                // Four tiles share PowerMapActivity and differ only by key_mode: 3 here, 4 for
                // high voltage, 2 for distribution and 0 for power.
                intent.putExtra("key_mode", 3);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_ELECTRIC")) {
            profesItems.add(lowElecItem);
        }
        MainItemRecyAdapter.MainItem highElecItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.ele_high), R.drawable.ic_home_electric_high);
        highElecItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("electric");
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                intent.putExtra("key_mode", 4);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHVOLTAGE")) {
            profesItems.add(highElecItem);
        }
        MainItemRecyAdapter.MainItem deliverItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.ele_distribute), R.drawable.ic_home_electric_deliver);
        deliverItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("electric");
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                intent.putExtra("key_mode", 2);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_PRODUCT")) {
            profesItems.add(deliverItem);
        }
        MainItemRecyAdapter.MainItem powerItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.ele_power), R.drawable.ic_home_electric);
        powerItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("electric");
                Intent intent = new Intent(getContext(), PowerMapActivity.class);
                intent.putExtra("key_mode", 0);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_POWER")) {
            profesItems.add(powerItem);
        }

        MainItemRecyAdapter.MainItem communicationItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.communication), R.drawable.ic_home_communication);
        communicationItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("communication");
                Intent intent = new Intent(getContext(), CommunicationMapActivity.class);
                intent.putExtra("key_mode", 0);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COMMUNICATION")) {
            profesItems.add(communicationItem);
        }

        MainItemRecyAdapter.MainItem forestryItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.forestry_dis), R.drawable.ic_home_forestry);
        forestryItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("forestry");
                Intent intent = new Intent(getContext(), ForestryMapActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_FORESTRY")) {
            profesItems.add(forestryItem);
        }

        MainItemRecyAdapter.MainItem farmerItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.farmer_info), R.drawable.ic_home_farmer);
        farmerItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("bank");
                Intent intent = new Intent(getContext(), FarmerMapActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_FARMER")) {
            profesItems.add(farmerItem);
        }

        MainItemRecyAdapter.MainItem railwayEleItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.railway_ele), R.drawable.ic_home_railway_ele);
        railwayEleItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("railway");
                Intent intent = new Intent(getContext(), PowerRailwayMapActivity.class);
                // The three railway tiles share PowerRailwayMapActivity and pass key_mode 2, 3 and
                // 4.
                intent.putExtra("key_mode", 2);
                startActivity(intent);
            }
        });
        // The railway tiles use PowerModuleActivity.isShow for visibility instead of the
        // MoudlesManagerActivity switch used elsewhere.
        if (PowerModuleActivity.isShow(getContext(), "KEY_RAILWAY_ELE")) {
            profesItems.add(railwayEleItem);
        }

        MainItemRecyAdapter.MainItem railwayWaterItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.railway_water), R.drawable.ic_home_railway_water);
        railwayWaterItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("railway");
                Intent intent = new Intent(getContext(), PowerRailwayMapActivity.class);
                intent.putExtra("key_mode", 3);
                startActivity(intent);
            }
        });
        if (PowerModuleActivity.isShow(getContext(), "KEY_RAILWAY_WATER")) {
            profesItems.add(railwayWaterItem);
        }

        MainItemRecyAdapter.MainItem railwayEleSItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.railway_eles), R.drawable.ic_home_railway_eles);
        railwayEleSItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("railway");
                Intent intent = new Intent(getContext(), PowerRailwayMapActivity.class);
                intent.putExtra("key_mode", 4);
                startActivity(intent);
            }
        });
        if (PowerModuleActivity.isShow(getContext(), "KEY_RAILWAY_ELES")) {
            profesItems.add(railwayEleSItem);
        }

        MainItemRecyAdapter.MainItem municipalItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.municipal_title), R.drawable.ic_home_municipal);
        municipalItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("municipal");
                CommonActivity.startPageByMunicipal(getContext());
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_MUNICIPAL")) {
            profesItems.add(municipalItem);
        }

        MainItemRecyAdapter.MainItem deliverTItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.deliver_title), R.drawable.ic_home_deliver);
        deliverTItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("deliver");
                CommonActivity.startPageByDeliver(getContext(), true);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_DELIVER")) {
            profesItems.add(deliverTItem);
        }

        MainItemRecyAdapter.MainItem highway = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.highway_info), R.drawable.ic_home_highway);
        highway.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("highway");
                CommonActivity.startPageByHighwayMap(getContext());
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHWAY")) {
            profesItems.add(highway);
        }

        MainItemRecyAdapter.MainItem gasItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.gas_pro), R.drawable.ic_home_gas);
        gasItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("gas");
                Intent intent = new Intent(getContext(), GasMapActivity.class);
                intent.putExtra("key_mode", 0);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_GAS")) {
            profesItems.add(gasItem);
        }

        List<MainItemRecyAdapter.MainItem> sysItems = new ArrayList<>();
        MainItemRecyAdapter.MainItem sysExplainItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.ele_system), R.drawable.ic_menu_power);
        sysExplainItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                AnalyzeDatabase.getInstance().increaseStart("power_explain");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // Opens a fixed page in the web view; "FORWARD" and "web_share" are passed as true
                // for WebViewActivity to read.
                intent.putExtra("TITLE", StringUtils.getString(R.string.ele_system_explain));
                intent.putExtra("URL", "https://admin.tools.example/dl_gis_info");
                intent.putExtra("FORWARD", true);
                intent.putExtra("web_share", true);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_ELECTRIC_SYS")) {
            sysItems.add(sysExplainItem);
        }
        MainItemRecyAdapter.MainItem bankItem = new MainItemRecyAdapter.MainItem(StringUtils.getString(R.string.bank_info), R.drawable.ic_home_bank);
        bankItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (isNeedLocationPer()) {
                    showPerExplainDialog(StringUtils.getString(R.string.dialog_per_site_add));
                    return;
                }
                AnalyzeDatabase.getInstance().increaseStart("bank");
                Intent intent = new Intent(getContext(), BankMapActivity.class);
                startActivity(intent);
            }
        });
        if (MoudlesManagerActivity.isModuleOn(getContext(), "KEY_BANK")) {
            sysItems.add(bankItem);
        }

        // Replacing the lists first and requesting custom marks after matters: replace would
        // otherwise drop custom tiles that were already appended.
        adapter.replace(items);
        adapterProfe.replace(profesItems);
        adapterSys.replace(sysItems);

        // Shows weather already held in memory; otherwise the text waits for getWeather, which is
        // triggered by the location callback.
        if (!TextUtils.isEmpty(MainFrmtActivity.weather)) {
            txtWeather.setText(String.format(getString(R.string.weather_fill), MainFrmtActivity.weather));
        }
        requestCustomMarkTask();
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // The request interval is in seconds and converted to milliseconds, e.g. a reqLocInterval
        // of 30 gives 30000 ms. Address output is enabled so the callback receives address, city
        // and adcode. Any exception is swallowed; if the constructor throws, mLocationClient stays
        // null and a later onResume or show retries.
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(Utils.getContext());
            //设置定位回调
            mLocationClient.setLocationListener(mLocationListener);

            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(MainFrmtActivity.reqLocInterval * 1000L);
            option.setNeedAddress(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception e) {
        }

    }

    /**
     * 旋转
     */
    private void roate() {
        // Two one-shot 2200 ms rotations turn in opposite directions around each image's centre;
        // message 2 calls this every 2.1 s while waiting, so the spin looks continuous.
        if (isHidden())
            return;
        RotateAnimation mRotateAnim1 = new RotateAnimation(
                0.f, 360.f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnim1.setDuration(2200);
        stateImg1.startAnimation(mRotateAnim1);
        RotateAnimation mRotateAnim2 = new RotateAnimation(
                360.f, 
        0.f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnim2.setDuration(2200);
        stateImg2.startAnimation(mRotateAnim2);
    }

    /**
     * Wires the share button, the three function-set links, the apparatus link and the banner's
     * image and close buttons; the banner handlers read the banner data cached by getBannerInfo.
     */
    private void initButton() {
        final ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "showShareSite......");
                if (GpsService.location != null) {
                    // Latitude and longitude are rounded to the user's decimal setting and
                    // altitude to 2 places before being joined as "lat,lon,alt".
                    double lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
                    double lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
                    String alt = StringTools.nround(GpsService.location.getAltitude(), 2) + "";
                    String str = lat + "," + lon + "," + alt;
                    // The shared map link uses the transformed pair with index 1 first and index 0
                    // second, while the text shows the untransformed rounded values.
                    double[] values = GpsCorrect.transform(lat, lon);
                    String url = "https://uri.amap.com/marker?position=" + values[1] + "," + values[0];
                    str = String.format(getString(R.string.share_site_content), txtAddress.getText().toString(), str, url);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, str);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, getString(R.string.location_share_to)));
                    ToastUtils.showToast(R.string.copy_to_gpsbox);
                } else {
                    // With no location yet there is nothing to share, so only a long toast is
                    // shown.
                    ToastUtils.showToastLong(R.string.connecting_gps);
                }
            }
        });
        // One drawable with 16 dp square bounds is shared by all three links; setCompoundDrawables
        // needs the bounds set first or nothing is drawn.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_custom, null);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16));
        tvCustom1.setCompoundDrawables(drawable, null, null, null);
        tvCustom2.setCompoundDrawables(drawable, null, null, null);
        tvCustom3.setCompoundDrawables(drawable, null, null, null);
        tvCustom1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                CommonActivity.startPageByBasicFunSet(getContext());
            }
        });
        tvCustom2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                CommonActivity.startPageByHighFunSet(getContext());
            }
        });
        tvCustom3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                CommonActivity.startPageBySystemFunSet(getContext());
            }
        });
        Drawable drawable2 = ImageUtil.getDrawable(getContext(), R.drawable.ic_apr, 13, 22);
        tvApparatus.setCompoundDrawables(drawable2, null, null, null);
        tvApparatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByReservationApparatus(getContext());
            }
        });
        // Closing stores a close time when banner data exists, which starts the cool-down checked
        // by initBanner; with no data it stores a last banner id of 0 instead.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cvBanner.setVisibility(View.GONE);
                isClose = true;
                if (AppPreferences.getBannerInfo() != null) {
                    AppPreferences.saveBannerCloseTime();
                } else {
                    AppPreferences.saveLastBannerId(0);
                }
            }
        });
        final ShareHelper shareHelper = new ShareHelper(getLifecycleActivity());
        // URL banners open the web view at base URL + user id + "&v=" + current millis, e.g. base
        // B, user 42 and time T give "B42&v=T". Mini-program banners append only the user id.
        // Other types show an update toast, and a missing banner opens the apparatus reservation
        // page.
        ivBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerRespBody bannerInfo = AppPreferences.getBannerInfo();
                if (bannerInfo != null) {
                    if (bannerInfo.isUrlType()) {
                        String url = String.format("%s%d&v=%d", bannerInfo.getUrl(), UserManager.getInstance(getContext()).getUserId(), System.currentTimeMillis());
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("TITLE", bannerInfo.getName());
                        intent.putExtra("URL", url);
                        intent.putExtra("FORWARD", true);
                        startActivity(intent);
                    } else if (bannerInfo.isWeixinMini()) {
                        String url = bannerInfo.getUrl() + UserManager.getInstance(getContext()).getUserId();
                        shareHelper.startWeixinMini(url);
                    } else {
                        ToastUtils.showToast(R.string.banner_update);
                    }
                } else {
                    CommonActivity.startPageByReservationApparatus(getContext());
                }
            }
        });
    }

    /**
     * Makes a new dialog on each call and stores it for the handler to dismiss. The positive
     * button (labelled cancel) and back-cancel both remove messages 0 and MSG_PROJECT_CAMERA,
     * which stops the fix poll.
     */
    protected Dialog onCreateDialog() {
        mProgressDialog = new ProgressDialog(getLifecycleActivity());
        mProgressDialog.setTitle(getString(R.string.hint_txt));
        mProgressDialog.setMessage(getString(R.string.connecting_gps_msg));
        mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mHandler.removeMessages(0);
                        mHandler.removeMessages(MSG_PROJECT_CAMERA);
                    }
                });
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mHandler.removeMessages(0);
                mHandler.removeMessages(MSG_PROJECT_CAMERA);
            }
        });
        return mProgressDialog;
    }


    /**
     * Runs only when the app config is not loaded yet or pay auditing is not closed. Cached banner
     * data is shown as an image or an ad once the close cool-down has passed. Data of neither type
     * leaves visibility unchanged, and without data an ad banner is shown unless IS_CLOSE_MM is
     * set.
     */
    private void initBanner() {
        if (!UserManager.getInstance(getContext()).isLoadedAppConfig() || !UserManager.getInstance(getContext()).isAuditingClosePay()) {
            BannerRespBody bannerInfo = AppPreferences.getBannerInfo();
            if (bannerInfo != null) {
                long lastCloseTime = AppPreferences.getBannerCloseTime();
                // Seconds since the last close, compared against the banner's time; for example,
                // closed 3600 s ago with a time of 1800 shows the banner again, and closed 600 s
                // ago hides it.
                long closeGap = (System.currentTimeMillis() - lastCloseTime) / 1000;
                if (closeGap > bannerInfo.getTime()) {
                    if (bannerInfo.isShowImage()) {
                        cvBanner.setVisibility(View.VISIBLE);
                        String url = bannerInfo.getImage();
                        Glide.with(Utils.getContext()).load(url).error(R.drawable.ic_picture_loadfailed).into(ivBanner);
                        ivBanner.setVisibility(View.VISIBLE);
                        llBanner.setVisibility(View.GONE);
                    } else if (bannerInfo.isAdType()) {
                        // IS_CLOSE_MM set means no ad is loaded and the whole card is hidden.
                        if (!MainFrmtActivity.IS_CLOSE_MM) {
                            ADPlatformManager.getInstance(getContext()).showBanner(getLifecycleActivity(), llBanner);
                            ivBanner.setVisibility(View.GONE);
                            cvBanner.setVisibility(View.VISIBLE);
                        } else {
                            cvBanner.setVisibility(View.GONE);
                        }
                    }
                } else {
                    cvBanner.setVisibility(View.GONE);
                }
            } else {
                if (!MainFrmtActivity.IS_CLOSE_MM) {
                    ADPlatformManager.getInstance(getContext()).showBanner(getLifecycleActivity(), llBanner);
                    ivBanner.setVisibility(View.GONE);
                    cvBanner.setVisibility(View.VISIBLE);
                } else {
                    cvBanner.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Cuts the stored address down to a shorter place string for the camera watermark. With no
     * city known, text up to and including the character 省 (province) is dropped. With a city, the
     * text from the city onward is kept: "X省Y市Z路" with city "Y市" splits into ["X省", "Z路"] and
     * gives "Y市Z路".
     */
    private String getPlace() {
        String city = GpsService.city;
        String address = GpsService.locAddress;
        if (TextUtils.isEmpty(address)) return "";
        try {
            String place;
            if (TextUtils.isEmpty(city)) {
                if (address.contains("省")) {
                    int index = address.indexOf("省");
                    place = address.substring(index + 1);
                } else {
                    place = address;
                }
            } else {
                // split takes a regular expression. When the city is not in the address, split
                // returns one element, split[1] throws, and the catch returns the whole address.
                String[] split = address.split(city);
                place = city + split[1];
            }
            return place;
        } catch (Exception e) {
            Log.e("xxx", "-->" + e.getMessage());
            return address;
        }
    }

    private WatermarkEntity watermarkEntity = new WatermarkEntity();
    private double last_alt = 0;

    /**
     * 打开工程相机
     */
    private void openProjectCamera() {

        AnalyzeDatabase.getInstance().increaseStart("gps_camera");
        Intent intent = new Intent(getContext(), Camera2Activity.class);
        watermarkEntity = WatermarkEntity.getLocalEntity(getContext());
        watermarkEntity.setSysLocation(String.format("%s,%s,%s",
                MainFrmtActivity.latitude + "",
                MainFrmtActivity.longitude + "",
                MainFrmtActivity.altitude + ""));
        // Stores the altitude sent to the camera; this method is the only place it is written.
        last_alt = MainFrmtActivity.altitude;
        String place = getPlace();
        watermarkEntity.setTitle(place);
        watermarkEntity.setPlace(place);
        watermarkEntity.setSysTime(DateUtils.getDateEN());
        intent.putExtra("continuous", true);
        intent.putExtra("entity", watermarkEntity);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        // Only FOR_RESULT_SETTING is handled; results for 101 and 1001 fall to the default branch
        // and are ignored.
        switch (requestCode) {
            case FOR_RESULT_SETTING:
                initPreferences();
                break;

            default:
                break;
        }
    }

    /**
     * Reads string preferences with defaults "2", "30" and "6" and parses them into
     * MainFrmtActivity statics in order. A parse failure is logged, and fields parsed before it
     * keep their new values while later ones keep the old ones. The data-accuracy string is not
     * trimmed, unlike the two intervals.
     */
    private void initPreferences() { /** 装载系统参数配置*/
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getLifecycleActivity());
        String interval = prefs.getString("P_INTERVAL", "2");
        String requestLocInterval = prefs.getString("P_REQUEST_LOC_INTERVAL", "30");
        String data_accuracy = prefs.getString("P_DATA_XIAOSHUWEI", "6");
        try {
            MainFrmtActivity.interval = Integer.parseInt(interval.trim());
            MainFrmtActivity.reqLocInterval = Integer.parseInt(requestLocInterval.trim());
            MainFrmtActivity.isdms = prefs.getBoolean("P_IS_DMS", false);
            MainFrmtActivity.P_DATA_ACCURACY = Integer.parseInt(data_accuracy);
        } catch (Exception e) {
            Log.e(TAG, "initPreferences P_INTERVAL is error.=" + interval, e);
        }
        // An interval above 1000 seconds is treated as place lookup being turned off, and the
        // address line says so.
        if (MainFrmtActivity.reqLocInterval > 1000) {
            txtAddress.setText(R.string.close_query_place);
        }
    }

    /**
     * Uses three levels in order: the in-memory weather string, then a saved
     * "millis!adcode!weather" entry if it is from today and for the same adcode, and only then a
     * network request.
     */
    private void getWeather(final String adcode) {
        if (!TextUtils.isEmpty(MainFrmtActivity.weather)) {
            return;
        }
        String weatherInfo = AppPreferences.getWeatherInfo();
        if (!TextUtils.isEmpty(weatherInfo)) {
            String[] weatherArray = weatherInfo.split("!");
            try {
                // A timestamp that is not a number is caught below and falls through to the
                // network request.
                long saveTime = Long.parseLong(weatherArray[0]);
                if (DateUtils.isSameDay(saveTime, System.currentTimeMillis(), TimeZone.getDefault())) {
                    // A saved entry for another area is ignored even when it is from today, so
                    // moving to a new adcode fetches again.
                    if (adcode.equals(weatherArray[1])) {
                        MainFrmtActivity.weather = weatherArray[2];
                        txtWeather.setText(String.format(getString(R.string.weather_fill), weatherArray[2]));
                        LogUtils.i("xxx", "-使用已保存天气->" + weatherInfo);
                        return;
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
        String url = Constants.GAODE_TIANQI_API + adcode;
        HttpServiceManager.getInstance().getGaodeServer()
                .getWeather(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GaodeWeatherRespBody>() {
                    @Override
                    public void accept(GaodeWeatherRespBody gaodeWeatherRespBody) throws Exception {
                        // Only a status of 1 with at least one forecast and one cast updates the
                        // text; it uses the first cast, e.g. "Sunny 12~25℃" from day weather,
                        // night temp and day temp.
                        if (1 == gaodeWeatherRespBody.getStatus()) {
                            List<GaodeWeatherRespBody.ForecastsEntity> forecasts = gaodeWeatherRespBody.getForecasts();
                            if (forecasts != null && forecasts.size() > 0) {
                                GaodeWeatherRespBody.ForecastsEntity entity = forecasts.get(0);
                                List<GaodeWeatherRespBody.CastsEntity> casts = entity.getCasts();
                                if (casts != null && casts.size() > 0) {
                                    GaodeWeatherRespBody.CastsEntity cast = casts.get(0);
                                    String weather = cast.getDayweather() + " " + cast.getNighttemp() + "~" + cast.getDaytemp() + "℃";
                                    MainFrmtActivity.weather = weather;
                                    txtWeather.setText(String.format(getString(R.string.weather_fill), weather));
                                    String
                                            weatherInfo =
                                            System.currentTimeMillis() + "!" + adcode + "!" + weather;
                                    // Saved with the current millis and the adcode, in the same
                                    // "!"-separated layout the cache check splits on.
                                    AppPreferences.saveWeatherInfo(weatherInfo);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only logs; the weather line keeps its previous text and
                        // the next location callback tries again.
                        Log.d("xxx", "------网络异常-----");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Sends user id, token, device code, the UMENG_CHANNEL meta value and version code. A 200
     * response caches its data (or null when empty); any other code or an error caches null.
     * initBanner runs in the completion action, which RxJava does not call after an error, so the
     * banner is only redrawn after a successful response.
     */
    private void getBannerInfo() {
        AppAdConfigReqBody appConfigReqBody = new AppAdConfigReqBody();
        appConfigReqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        appConfigReqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        appConfigReqBody.setDevice_code(AuthUtils.getIMEI(Utils.getContext()));
        appConfigReqBody.setChannel(SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL"));
        appConfigReqBody.setVersion(SystemUtils.getVersionCode(Utils.getContext()));
        HttpServiceManager.getInstance().getGpsToolServer()
                .getBannerInfo(appConfigReqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<BannerRespBody>>() {
                    @Override
                    public void accept(BaseRespBody<BannerRespBody> bannerRespBodyBaseRespBody) throws Exception {
                        if (bannerRespBodyBaseRespBody.getCode() == 200) {
                            if (bannerRespBodyBaseRespBody.getData() != null) {
                                AppPreferences.saveBannerInfo(bannerRespBodyBaseRespBody.getData());
                            } else {
                                AppPreferences.saveBannerInfo(null);
                            }
                        } else {
                            AppPreferences.saveBannerInfo(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppPreferences.saveBannerInfo(null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        initBanner();
                    }
                });
    }

    /**
     * 声明AMapLocationListener接口，用于接收定位结果的回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        // Error code 0 means a usable fix. City and address on GpsService are replaced only with
        // non-empty values, but the message always carries the raw address, which may be empty,
        // and the adcode. Sending it through mHandler moves the UI work onto the main looper.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    GpsService.amapLocation = amapLocation;
                    String locInfo = amapLocation.getAddress();
                    if (!TextUtils.isEmpty(amapLocation.getCity())) {
                        GpsService.city = amapLocation.getCity();
                    }
                    if (!TextUtils.isEmpty(locInfo)) {
                        GpsService.locAddress = locInfo;
                    }
                    String adcode = amapLocation.getAdCode();
                    Message msg = mHandler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("locName", locInfo);
                    bundle.putString("adcode", adcode);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Subscribed to Object, so every posted event type reaches it; only login and payment success
     * clear the closed flag and fetch the banner again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(Object object) {
        if (object instanceof LoginSuccessEvent || object instanceof PaySuccessEvent) {
            isClose = false;
            getBannerInfo();
        }
    }

    /**
     * True when either fine or coarse location is missing, so both must be granted before a
     * location tile opens.
     */
    private boolean isNeedLocationPer() {
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause..." );
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Same lazy start as in the show observer, so permission granted in system settings is
        // picked up on return.
        if (mLocationClient == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach..." );
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so events stop when the view goes away even
        // though the fragment may live on.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy.........");
        super.onDestroy();
        // Releases the AMap client and clears queued handler codes, stopping the 2.1 s status loop
        // after the fragment is gone.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mHandler.removeMessages(3);
        }
    }

    /**
     * Created lazily with this fragment, and the same instance is reused for later requests.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    private DialogHelper dialogHelper;

    /**
     * The confirm button starts the location permission request; cancelling only closes the
     * dialog.
     */
    private void showPerExplainDialog(String content) {
        dialogHelper.showOperationDialog(StringUtils.getString(R.string.permission_title), content, StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.open_permission),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestMultPermissions();
                    }
                }, true, 3);
    }

    /**
     * requestEachCombined emits one combined result for both permissions. On a grant it starts
     * AMap location and the GPS service with "open_gps" set; on API 26 and above the service
     * starts only while the app is in the foreground. Both denial branches open the settings
     * screen with the same hint, and request errors are ignored.
     */
    private void requestMultPermissions() {
        String[] permissionsTemp = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        getRxPermissions()
                .requestEachCombined(permissionsTemp)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            initLocation();
                            Intent intent = new Intent();
                            intent.setClass(getContext(), GpsService.class);
                            intent.putExtra("open_gps", true);
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (MainApplication.isForeground()) {
                                    getContext().startForegroundService(intent);
                                }
                            } else {
                                getContext().startService(intent);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale){
                            //拒绝
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), getString(R.string.hint_permiss));
                        } else {
                            //点了不再提示
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), getString(R.string.hint_permiss));
                        }

                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    private void initSearch() {
    }
}
