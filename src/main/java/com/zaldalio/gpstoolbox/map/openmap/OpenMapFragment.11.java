package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.OnPolygonClickInterface;
import com.zaldalio.gpstoolbox.map.UIControlInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.MyLocationOverlay;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ScreenShot;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {
  private MapView mMapView = null;
  private IMapController mMapControl;
  private TextView tvMyLocation, btnMapType, btnOfflineOpen;
  private TextView tvAngleInfo, tvMyLocationInfo, tvAccuracyInfo;

  private int mPreZoom;
  private IGeoPoint mPreCenter;
  private MyLocationOverlay mLocationOverlay;
  private ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onMarkerClickListener;
  private UIControlInterface uiControl;
  private boolean isOffLine = false;
  private Polygon offlinePolygon;
  private BoundingBox offlineBox;
  private GeoPoint offlineP1, offlineP2;
  private SharedPreferences settings;
  private IMapActivity.MapType mMapType;
  private OnPolygonClickInterface polygonClickListener;
  private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
  private CircleOverlay<CircleOverlayItem> offlineCircleOverlay;

  /**
   * Reads the static GpsService.location, which must be set before this runs.
   */
  public void updateCompassInfoView(float orientation) {
    LogUtils.d("OpenMapFragment", "onOrientationChanged GpsService accuracy = " + GpsService.location.getAccuracy()
        + " orientation = " + orientation + " latitude = " + GPSFormatUtil.formatGPS(GpsService.location.getLatitude())
        + " longitude = " + GPSFormatUtil.formatGPS(GpsService.location.getLongitude()) + " alt = " + GpsService.location
        .getAltitude());
    tvAngleInfo.setText(CompassActivity.getFx(orientation));
    tvMyLocation.setText(R.string.my_location);
    tvMyLocationInfo.setText(
        GPSFormatUtil.formatGPS(GpsService.location.getLatitude()) + "," + GPSFormatUtil.formatGPS(
            GpsService.location.getLongitude()));
    String acc = String.format(StringUtils.getString(R.string.accuracy_fill), GpsService.location.getAccuracy());
    acc += "\n" + String.format(StringUtils.getString(R.string.alt_fill), GpsService.location.getAltitude());
    tvAccuracyInfo.setText(acc);
    int colorText, colorBg;
    // Satellite imagery is dark, so these types get white text on a dark overlay; other types get
    // black text on a transparent background.
    if (mMapType == MapType.BaiduSatellite || mMapType == MapType.GoogleSatellite ||
        mMapType == MapType.GoogleSatelliteNoHybrid || mMapType == MapType.TiandiSatellite ||
        mMapType == MapType.GaodeSatellite || mMapType == MapType.ArcGisSatellite ||
        mMapType == MapType.MapBoxSatellite || mMapType == MapType.MapBoxSatelliteStreet ||
        mMapType == MapType.GoteleSatelliteNoHybrid || mMapType == MapType.GoteleSatellite) {
      colorText = ColorUtils.getColor(R.color.white);
      colorBg = ColorUtils.getColor(R.color.black_overlay);
    } else {
      colorText = ColorUtils.getColor(R.color.text_black);
      colorBg = ColorUtils.getColor(R.color.transparent);
    }
    tvAngleInfo.setTextColor(colorText);
    tvMyLocation.setTextColor(colorText);
    tvAccuracyInfo.setTextColor(colorText);
    tvAngleInfo.setBackgroundColor(colorBg);
    tvMyLocation.setBackgroundColor(colorBg);
    tvMyLocationInfo.setBackgroundColor(colorBg);
    tvAccuracyInfo.setBackgroundColor(colorBg);
  }

  /**
   * Cycles off -> follow -> follow with compass -> off. A compass left on without following also
   * goes to off.
   */
  private void changeLocationState() {
    if (mLocationOverlay != null) {
      Log.i("xxx", "--isCompassEnabled->" + mLocationOverlay.isCompassEnabled() + "-isFollowLocationEnabled->"
          + mLocationOverlay.isFollowLocationEnabled());
      if (mLocationOverlay.isCompassEnabled()) {
        mLocationOverlay.disableCompass();
        mLocationOverlay.disableFollowLocation();
      } else if (mLocationOverlay.isFollowLocationEnabled()) {
        mLocationOverlay.enableCompass();
      } else {
        mLocationOverlay.enableFollowLocation();
        mLocationOverlay.disableCompass();
      }
    }
  }

  @Override
  public void changeMapType(Intent data) {
    // valueOf throws when the extra is missing or names no MapType; only a different type starts
    // resetPoints.
    MapType t = MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
    if (mMapType != t) {
      new resetPoints().execute(t);
    } else {
      LogUtils.d("OpenMapFragment", "changeMapType nowMapType=" + t.name());
    }
  }

  @Override
  public LatLng getMapCenter() {
    // Null until the map view exists.
    if (mMapView == null) {
      return null;
    }
    return getLocalLatLngReverse(toLatLng(mMapView.getMapCenter()));
  }

  @Override
  public void setLayBtnsPadding(int padding) {
    findViewById(R.id.layBtns).setPadding(0, 0, 0, padding);
  }

  /**
   * With true, saves the current zoom (truncated to int) and center; with false, restores them
   * once and clears them. A saved zoom of 0 counts as nothing saved.
   */
  private GeoPoint[] zoomToSpan(boolean isOnlyCenter) {
    if (isOnlyCenter) {
      mPreZoom = (int) mMapView.getZoomLevelDouble();
      mPreCenter = mMapView.getMapCenter();
    } else {
      if (mPreCenter != null && mPreZoom != 0) {
        mMapControl.setZoom(mPreZoom);
        mMapControl.animateTo(mPreCenter);
        mPreZoom = 0;
        mPreCenter = null;
      }
    }

    return null;
  }

  public void openOfflineMode(boolean isOpen, final boolean isOpenNewWindow) {
    isOffLine = isOpen;
    GeoPoint[] ps = zoomToSpan(true);
    if (ps != null) {
      offlineP1 = ps[0];
      offlineP2 = ps[1];
      offlineMapCilck(null);
    }
    final View layOff = findViewById(R.id.layOffline);
    layOff.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    // Opening reports state 0 to uiControl and raises the button bar to 200dp;
    // hiddenOfflineContros() reports 1 and restores 85dp.
    if (isOpen) {
      if (uiControl != null) {
        uiControl.onClick(getCurrentItem(), 0);
      }
      setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 200));
      btnMapType.setVisibility(View.GONE);
      btnOfflineOpen.setVisibility(View.GONE);
      final View viewTips = findViewById(R.id.layOfflineTips);
      // The tips panel shows until the user picks the "hide next time" option, which clears this
      // preference; the plain close button hides it only for now.
      if (settings.getBoolean("offline_tips", true)) {
        viewTips.setVisibility(View.VISIBLE);
        viewTips.findViewById(R.id.btnOfflineCloseTips).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final CustomDialog dlg = new CustomDialog(getLifecycleActivity());
            dlg.setTitleText(StringUtils.getString(R.string.hint_txt))
                .setMessage(StringUtils.getString(R.string.close_offline_map_download));
            dlg.setOnYesListener(StringUtils.getString(R.string.close), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                viewTips.setVisibility(View.GONE);
                dlg.dismiss();
              }
            });

            dlg.setOnNoListener(StringUtils.getString(R.string.next_hide), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // commit() writes synchronously, so the preference is stored before the panel goes
                // away.
                settings.edit().putBoolean("offline_tips", false).commit();
                viewTips.setVisibility(View.GONE);
                dlg.dismiss();
              }
            });
            dlg.show();
          }
        });
      } else {
        viewTips.setVisibility(View.GONE);
      }
      layOff.findViewById(R.id.btnOfflineOk).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final BoundingBox box = getOfflieBox();
          if (box == null) {
            ToastUtils.showToast(R.string.select_download_scope);
            return;
          }
          // The level list starts one below the current zoom, never below 1; at zoom 12.7 it
          // starts at 11.
          int min = (int) getZoom();
          min -= 1;
          if (min < 1) {
            min = 1;
          }
          LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
          View va = inflater.inflate(R.layout.offline_selector_dialog, null);
          final TableLayout tableLayout = (TableLayout) va.findViewById(R.id.tableLayout);
          final TextView txtSize = (TextView) va.findViewById(R.id.txtSize);
          final EditText etFileName = va.findViewById(R.id.dtFileName);
          TableRow tableRow;
          int max = getDownLoadMaxLevel();
          int rowCount = (min / 4) + (min % 4 > 0 ? 1 : 0);
          for (int i = 0; i < rowCount; i++) {

            tableRow = new TableRow(getLifecycleActivity());
            for (int j = 0; j < 4; j++) {
              // Each row holds up to four levels counting up from min. Every level below max
              // starts checked; max itself starts unchecked.
              if (min <= max) {
                CheckBox checkBox = new CheckBox(getLifecycleActivity());
                checkBox.setText(min + "");
                if (min < max) {
                  checkBox.setChecked(true);
                }
                tableRow.addView(checkBox);
                min++;
                checkBox.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // The size and count are recomputed on every toggle so the label matches the
                    // current selection.
                    txtSize.setText(getDownloadSizeAndCount(tableLayout, box.getLatNorth(), box.getLatSouth(),
                        box.getLonEast(), box.getLonWest()));
                  }
                });
              }
            }
            tableLayout.addView(tableRow);
          }
          txtSize.setText(getDownloadSizeAndCount(tableLayout, box.getLatNorth(), box.getLatSouth(), box
              .getLonEast(), box.getLonWest()));
          final CustomDialog dlg = new CustomDialog(getLifecycleActivity());
          dlg.setTitleText(StringUtils.getString(R.string.select_download_level)).setMessageView(va).setOnYesListener(
              StringUtils.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String fileName = etFileName.getText().toString();
              // With no name entered, the default is the offline label plus one more than the
              // number of entries in the osmdroid folder, e.g. 3 entries give "(4)".
              if (TextUtils.isEmpty(fileName)) {
                File baseFile;
                // Above API 29 the base path is resolved through the context overload.
                if (android.os.Build.VERSION.SDK_INT > 29) {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
                } else {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath();
                }
                fileName = StringUtils.getString(R.string.offline);
                if (baseFile != null) {
                  String[] fileList = baseFile.list();
                  if (fileList != null) {
                    int fileCount = fileList.length + 1;
                    fileName += "(" + fileCount + ")";
                  } else {
                    fileName += "(1)";
                  }
                } else {
                  fileName += "(1)";
                }
                etFileName.setText(fileName);
              }
              // The image name joins name, map type and both levels with underscores, e.g.
              // "Trip_CycleMap_11_17.png", so an underscore in the name would blur those four
              // fields.
              if (fileName.contains("_")) {
                ToastUtils.showToastLong(R.string.file_name_contains_illegal_char);
                return;
              }
              int[] levels = checkLevel(tableLayout);
              if (levels[0] == -1 || levels[1] == -1) {
                ToastUtils.showToastLong(R.string.please_download_map_level);
              } else {
                dlg.dismiss();
                isOffLine = false;
                ScreenShot screenShot = new ScreenShot(getLifecycleActivity());
                final Bitmap bmp = screenShot.getBitmap(720);
                File baseFile;
                if (android.os.Build.VERSION.SDK_INT > 29) {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
                } else {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath();
                }
                // Falls back to an osmdroid folder on external storage when osmdroid reports no
                // base path.
                String fp = baseFile != null ? baseFile.getPath() : Environment.getExternalStorageDirectory()
                    .getPath() + "/osmdroid";
                String name = fileName + "_" + mMapType.name() + "_" + levels[0] + "_" + levels[1] + ".png";
                final String finalFn = fp + "/" + name;
                if (bmp != null) {
                  // The preview is written off the UI thread, and the bitmap is recycled only
                  // after it has been saved.
                  new Thread() {
                    @Override
                    public void run() {
                      FileTools.saveMyBitmap(finalFn, bmp);
                      LogUtils.d("OpenMapFragment", "bmp is not null! fp=" + finalFn);
                      bmp.recycle();
                      mMapView.destroyDrawingCache();
                    }
                  }.start();
                }
                Intent i = new Intent();
                i.putExtra("mapType", mMapType.name());
                i.putExtra("zoomMin", levels[0]);
                i.putExtra("zoomMax", levels[1]);
                i.putExtra("name", fileName);
                i.putExtra("box", (Serializable) offlineBox);
                i.putExtra("imgPath", finalFn);
                // Opened inside another screen, the request goes back as this activity's result;
                // in a new window it opens the download list and this map leaves offline mode.
                if (!isOpenNewWindow) {
                  getLifecycleActivity().setResult(Activity.RESULT_OK, i);
                  getLifecycleActivity().finish();
                } else {
                  i.putExtra("map_type", mMapType.name());
                  CommonActivity.startPageByOfflineDownloadList(getContext(), i);
                  hiddenOfflineContros(layOff);
                }
              }
            }
          }).setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dlg.dismiss();
            }
          }).show();
        }
      });
      layOff.findViewById(R.id.btnOfflineClear).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clearOffline();
        }
      });
      layOff.findViewById(R.id.btnOfflineCancle).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Cancel closes the whole screen unless offline mode was opened in a new window, where
          // it only hides the offline controls.
          if (!isOpenNewWindow) {
            getLifecycleActivity().finish();
          } else {
            hiddenOfflineContros(layOff);
          }
        }
      });
    } else {
      hiddenOfflineContros(layOff);
    }
  }

  /**
   * Returns an empty string when no level is checked; otherwise the tile count for the level range
   * over the box and its estimated size.
   */
  private String getDownloadSizeAndCount(TableLayout tableLayout, double LatNorth, double LatSouth, double LonEast,
      double LonWest) {
    int[] levels = checkLevel(tableLayout);
    if (levels[0] == -1 || levels[1] == -1) {
      return "";
    }
    int cnt = OffLineDownTools.runFileExpecter(levels[0], levels[1], LatNorth, LatSouth, LonEast, LonWest);
    LogUtils.d("OpenMapFragment", "fileCnt=" + cnt);
    String size = OffLineDownTools.sumTotalSize(cnt, mMapType, getLifecycleActivity());
    return String.format(StringUtils.getString(R.string.download_total), cnt, size);
  }

  /**
   * Highest selectable download level: 18, or 17 for CycleMap.
   */
  private int getDownLoadMaxLevel() {
    int max = 18;
    switch (mMapType) {
      case CycleMap:
        max = 17;
        break;
    }
    return max;
  }

  /**
   * Clears the selection, restores the normal buttons and padding, then returns to the zoom and
   * center saved when offline mode opened.
   */
  private void hiddenOfflineContros(View v) {
    clearOffline();
    isOffLine = false;
    v.setVisibility(View.GONE);
    btnMapType.setVisibility(View.VISIBLE);
    btnOfflineOpen.setVisibility(View.VISIBLE);
    setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 85));
    if (uiControl != null) {
      uiControl.onClick(getCurrentItem(), 1);
    }
    zoomToSpan(false);
  }

  /**
   * Returns {lowest, highest} checked level, or {-1, -1} when nothing is checked. Gaps are
   * ignored: checking 11 and 14 gives {11, 14}. Each row child must be a CheckBox whose text is a
   * level number.
   */
  private int[] checkLevel(TableLayout tableLayout) {
    int min = -1, max = -1;
    for (int i = 0; i < tableLayout.getChildCount(); i++) {
      TableRow tableRow = (TableRow) tableLayout.getChildAt(i);
      for (int j = 0; j < tableRow.getChildCount(); j++) {
        CheckBox checkBox = (CheckBox) tableRow.getChildAt(j);
        if (checkBox.isChecked()) {
          int level = Integer.parseInt(checkBox.getText().toString());
          if (min == -1) min = level;
          if (max == -1) max = level;
          if (level > max) max = level;
          if (level < min) min = level;
        }
      }
    }
    LogUtils.d("OpenMapFragment", "min=" + min + ", max=" + max);
    return new int[]{min, max};
  }

  @Override
  public void setOnUIControls(UIControlInterface o) {
    uiControl = o;
  }

  @Override
  public void setPolygonClick(OnPolygonClickInterface o) {
    polygonClickListener = o;
  }

  public void onClickToTeam(View v) {
    startActivity(new Intent(getContext(), TeamListActivity.class));
  }

  /**
   * type 0 steps to the previous marker and any other value to the next, wrapping at both ends;
   * currentIndex -1 means no marker is selected and does nothing.
   */
  @Override
  public void navigateSite(int type, int currentIndex) {
    if (currentIndex == -1) {
      return;
    }
    int index;
    if (type == 0) {
      if (currentIndex - 1 < 0) {
        index = mItemOverlay.size() - 1;
      } else {
        index = currentIndex - 1;
      }
    } else {
      index = currentIndex + 1;
      if (index > mItemOverlay.size() - 1) {
        index = 0;
      }
    }
    onMarkerClickListener.onItemSingleTapUp(index, mItemOverlay.getItem(index));
  }

  private void offlineMapCilck(GeoPoint gp) {
    // Created once and reused until clearOffline() nulls it; the null info window keeps taps on
    // the area from opening a popup.
    if (offlinePolygon == null) {
      offlinePolygon = new Polygon(mMapView);
      offlinePolygon.setInfoWindow(null);
      offlinePolygon.getFillPaint().setColor(0x442C2255);
      offlinePolygon.getOutlinePaint().setColor(0xFF0000FF);
      offlinePolygon.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 3));
      mMapView.getOverlays().add(offlinePolygon);
    }
    // The first tap only marks one corner; the box and polygon appear once a second point exists.
    if (offlineP1 == null) {
      offlineP1 = gp;
      addPointCircle(offlineP1);
    } else if (offlineP2 == null) {
      offlineP2 = gp;
    }
    if (offlineP1 != null) {
      if (offlineP2 != null) {
        // The box is built with offlineP1 as the north-west corner and offlineP2 as the south-east
        // one, so a second point north and west of the first is swapped into place.
        if (offlineP2.getLatitude() > offlineP1.getLatitude() && offlineP2.getLongitude() < offlineP1.getLongitude()) {
          GeoPoint tem = new GeoPoint(offlineP1);
          offlineP1 = new GeoPoint(offlineP2);
          offlineP2 = tem;
        }
        // From the third tap on, a tap north of the box center moves the north-west corner and any
        // other tap moves the south-east corner.
        if (offlineBox != null && gp != null) {
          GeoPoint center = offlineBox.getCenter();
          if (gp.getLatitude() > center.getLatitude()) {
            offlineP1 = gp;
          } else {
            offlineP2 = gp;
          }
        }
        // osmdroid's BoundingBox takes north, east, south, west, so this reads P1's latitude as
        // north and P1's longitude as west.
        offlineBox = new BoundingBox(offlineP1.getLatitude(), offlineP2.getLongitude(), offlineP2.getLatitude(),
            offlineP1.getLongitude());
        List<GeoPoint> points = new ArrayList<>();
        for (org.osmdroid.api.IGeoPoint gpo : Polygon.pointsAsRect(offlineBox)) {
          points.add((GeoPoint) gpo);
        }
        offlinePolygon.setPoints(points);
        // Corner circles are rebuilt on every change so only the two current corners stay marked.
        if (offlineCircleOverlay != null) {
          offlineCircleOverlay.removeAllItems();
        }
        addPointCircle(offlineP1);
        addPointCircle(offlineP2);
      }
    }
    mMapView.invalidate();
  }

  /**
   * Resets every piece of selection state, so the next tap starts a new area from scratch.
   */
  public void clearOffline() {
    if (offlineCircleOverlay != null) {
      offlineCircleOverlay.removeAllItems();
    }
    if (offlinePolygon != null) {
      offlinePolygon.setPoints(new ArrayList<GeoPoint>());
    }
    mMapView.getOverlays().remove(offlineCircleOverlay);
    mMapView.getOverlays().remove(offlinePolygon);
    offlineCircleOverlay = null;
    offlinePolygon = null;
    offlineP1 = null;
    offlineP2 = null;
    offlineBox = null;
    mMapView.invalidate();
  }

  public BoundingBox getOfflieBox() {
    return offlineBox;
  }
}
