package com.zaldalio.gpstoolbox.map.gaode;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    public Map<Integer, Polygon> polygonList;
    /**
     * Keyed by the line's mainId; each value holds every segment drawn for that line.
     */
    private Map<Integer, List<Polyline>> polylineList;
    private List<Text> textMarkers;
    private List<Marker> mMarkers;
    private Map<String, String> polygonIds;
    /**
     * Maps an AMap Polyline id to the tag from generatedLineOrAreaIdTag.
     */
    private Map<String, String> polylineIds;

    private MyDistance distance;
    private AreaMyDistance areaMyDistance;
    private SiteConnection connection;
    private HandPlan handPlan;
    private Marker mTargetMarker;
    private Polyline mLineTarget;
    private Text mTargetText;
    private LineItemizedOverlay liOverlay;
    private boolean mIsDrawP;

    private float hideLineMarkerMinZoom;

    private PolygonPopManager mPolygonPopManager;
    private PolylinePopManager mPolylinePopManager;

    private View.OnClickListener mCloseListener;
    private boolean isScroll;

    private LatLng last;
    boolean traceing;
    private AMap aMap;

    @Override
    public void removeMarkers(String[] idms) {
        //首先根据type 来判断需要删除类型  这个不需要数据库获取数据
        List<String> mList = new ArrayList<>();
        try {
            for (Marker marker : mMarkers) {
                // A title that is not a number throws here, and the catch below ends the whole
                // pass silently, leaving later markers and every text label in place.
                int markId = Integer.parseInt(marker.getTitle());  //得到id
                int maeketType = getMarkerType(marker);//得到markerType
                // This overload skips markers of type 0. The List<Integer> and int overloads skip
                // type 1 instead, so each reaches a different set of markers.
                if (maeketType == 0) {
                    continue;
                }
                for (String idm : idms) {
                    if (TextUtils.isEmpty(idm) == false) {
                        if(idm.equals("" + markId)){
                            mList.add(getTextMarkerIdTxt(0, maeketType, markId));
                            marker.remove();
                            break;
                        }
                    }
                }
            }
            for (Text textMarker : textMarkers) {
                // Labels are matched by the same tag that getTextMarkerIdTxt built when they were
                // added, so both sides must use the same arguments.
                if (mList.contains((String) textMarker.getObject())) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
        mList.clear();
    }


    @Override
    public void removeMarkers(List<Integer> lid) {
        //首先根据type 来判断需要删除类型  这个不需要数据库获取数据
        List<String> mList = new ArrayList<>();
        try {
            for (Marker marker : mMarkers) {
                int markId = Integer.parseInt(marker.getTitle());  //得到id
                int maeketType = getMarkerType(marker);//得到markerType
                if (maeketType == 1) {
                    continue;
                }
                // Ids are compared as Integer, so lid must hold boxed ints for contains to match.
                if (lid.contains(markId)) {
                    mList.add(getTextMarkerIdTxt(0, maeketType, markId));
                    marker.remove();
                }
            }
            for (Text textMarker : textMarkers) {
                if (mList.contains((String) textMarker.getObject())) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
        mList.clear();
    }

    @Override
    public void removeMarkers(int tempType) {
        try {
            for (Marker marker : mMarkers) {
                int maeketType = getMarkerType(marker);//得到markerType
                // Removes only markers of the given type, and never type 1, whatever tempType is
                // passed.
                if (maeketType == 1 || tempType != maeketType) {
                    continue;
                }
                marker.remove();
            }
            String textSearch = "!" + tempType + "!";
            for (Text textMarker : textMarkers) {
                String objectText = (String) textMarker.getObject();
                // Matches only when "!type!" appears after the first character of the tag; a hit
                // at index 0 is not counted. Texts without a matching tag stay on the map.
                if (objectText.indexOf(textSearch) > 0) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean searchMarker(String searchPopStr) {
        if (TextUtils.isEmpty(searchPopStr)) {
            return false;
        }
        List<MyOverlayItem> mList = new ArrayList<>();
        try {
            for (Marker marker : mMarkers) {
                MyOverlayItem myOverlayItem = getCurrentItem(marker);
                if (myOverlayItem != null) {
                    if (myOverlayItem.getSearchStr().contains(searchPopStr)) {
                        MyOverlayItem myOverlayItemCopy = new MyOverlayItem();
                        myOverlayItemCopy.content = myOverlayItem.content;
                        myOverlayItemCopy.alt = myOverlayItem.alt;
                        myOverlayItemCopy.lon = myOverlayItem.lon;
                        myOverlayItemCopy.lat = myOverlayItem.lat;
                        myOverlayItemCopy.desc = myOverlayItem.desc;
                        myOverlayItemCopy.desc2 = myOverlayItem.desc2;
                        myOverlayItemCopy.desc3 = myOverlayItem.desc3;
                        myOverlayItemCopy.id = myOverlayItem.id;
                        myOverlayItemCopy.mid = myOverlayItem.mid;
                        myOverlayItemCopy.speed = myOverlayItem.speed;
                        myOverlayItemCopy.pType = myOverlayItem.pType;
                        myOverlayItemCopy.time = myOverlayItem.time;
                        myOverlayItemCopy.photoPath = myOverlayItem.photoPath;
                        // The copy gets tempType -1 and keeps the original type in tp, so the
                        // drawn search result is told apart from the source marker. Copying leaves
                        // the source item unchanged.
                        myOverlayItemCopy.tempType = -1;
                        myOverlayItemCopy.tp = myOverlayItem.tempType;
                        myOverlayItemCopy.markerStyle = 100;
                        myOverlayItemCopy.latLng = myOverlayItem.latLng;
                        mList.add(myOverlayItemCopy);
                    }
                }
            }
        } catch (Exception e) {

        }
        if (mList.size() > 0) {
            for (MyOverlayItem item : mList) {
                addMarker(item, true);
            }
            // The map centres on the first match only, even when several markers matched.
            setCenter(mList.get(0).latLng);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTargetMarker(MyOverlayItem targetItem) {
        // Only the first call creates the marker. Later calls only move it, so the other fields of
        // targetItem are ignored after that.
        if (mTargetMarker == null) {
            mTargetMarker = (Marker) addMarker(targetItem);
        } else {
            mTargetMarker.setPosition(new com.amap.api.maps.model.LatLng(targetItem.latLng.latitude, targetItem.latLng.longitude));
        }
        drawTargetLine();
    }

    @Override
    public void drawTargetLine() {
        // Both ends are needed. Without a target marker or a main point, neither the line nor the
        // label is drawn or updated.
        if (mTargetMarker == null || getMainPoint() == null) {
            return;
        }
        LatLng mainPoint = getMainPoint();
        List<com.amap.api.maps.model.LatLng> latlngs = new ArrayList<>();
        latlngs.add(mTargetMarker.getPosition());
        latlngs.add(new com.amap.api.maps.model.LatLng(mainPoint.latitude, mainPoint.longitude));
        if (mLineTarget == null) {
            PolylineOptions line = new PolylineOptions().width(4.0f)
                    .color(0xee4cb749);
            line.setPoints(latlngs);
            line.zIndex(99);
            mLineTarget = aMap.addPolyline(line);
        } else {
            mLineTarget.setPoints(latlngs);
        }
        // The distance label sits at the point getCenterPoint2 returns for the two ends of the
        // line.
        com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(latlngs);
        float[] results = new float[2];
        Location.distanceBetween(latlngs.get(0).latitude, latlngs.get(0).longitude,
                latlngs.get(1).latitude, latlngs.get(1).longitude, results);
        // results[0] is in metres, so 1500 m gives 1.5 before nround keeps two decimals.
        String distancesString = StringTools.nround(results[0] / 1000.0, 2) + " km";
        if (mTargetText == null) {
            TextOptions textOptions = new TextOptions()
                    .backgroundColor(0xaa33a200)
                    .fontSize(DensityUtil.sp2px(Utils.getContext(), 14))
                    .fontColor(0xeeffffff)
                    .text(distancesString)
                    .zIndex(99)
                    .position(centerLatLng);
            mTargetText = aMap.addText(textOptions);
        } else {
            mTargetText.setText(distancesString);
            mTargetText.setPosition(centerLatLng);
        }
    }

    @Override
    public void removeTargetMarker() {
        if (null != mTargetMarker) {
            mTargetMarker.remove();
            mTargetMarker = null;
        }
        if (null != mLineTarget) {
            mLineTarget.remove();
            mLineTarget = null;
        }
        if (null != mTargetText) {
            mTargetText.remove();
            mTargetText = null;
        }
    }

    @Override
    public void addLinePoint(final LatLng latLng, int id, int pointMarkerType) {
        if (liOverlay != null) {
            liOverlay.addLinePoint(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude), id, pointMarkerType);
        }
        // last tracks the newest point only while traceing is true.
        if (traceing) {
            this.last = latLng;
        }
    }

    @Override
    public void setLinePoints(List<MyOverlayItem> latlngs, int mainId, boolean move, boolean isMulti, int pColor, int mode) {
        LogUtils.d("GodeMapFragment", "BaiduFragment setLinePoints");
        try {
            // A pColor of 0 means "use the default blue".
            int color = pColor == 0 ? 0xee3e84f7 : pColor;
            int countLine = 0;
            // mList: 当前线段的点, mPList: 全部的点
            List<com.amap.api.maps.model.LatLng> mList = new ArrayList<>();
            List<com.amap.api.maps.model.LatLng> mPList = new ArrayList<>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            PolylineOptions line = new PolylineOptions();
            line.width(6);
            line.color(color);
            line.zIndex(99);
            List<Polyline> polylineOverly = new ArrayList<>();
            for (MyOverlayItem latlng : latlngs) {
                com.amap.api.maps.model.LatLng location = getLocalLatLng(latlng.latLng.latitude, latlng.latLng.longitude);
                if (isMulti) {
                    builder.include(location);
                    countLine++;
                }
                switch (latlng.pType) {
                    case "line_s":
                    case "line":
                        mPList.add(location);
                        mList.add(location);
                        break;
                    case "line_e":
                        // 一段线结束, 画出这段线并开始新的一段
                        latlng.latLng = getLocalLatLng(latlng.latLng);
                        mPList.add(location);
                        mList.add(location);
                        // Every segment end also redraws the start and end markers with style 3.
                        // The start always uses mPList.get(0), the first point of the whole track,
                        // not of this segment.
                        if (mPList.size() >= 2) {
                            displayStartPoint(mPList.get(0), 3, mainId);
                            displayEndPoint(mPList.get(mPList.size() - 1), 3, mainId);
                        }
                        line.setPoints(mList);
                        Polyline segment = aMap.addPolyline(line);
                        polylineOverly.add(segment);
                        String segmentIdTag = generatedLineOrAreaIdTag(0, mainId);
                        polylineIds.put(segment.getId(), segmentIdTag);
                        // Each segment starts from fresh options with the same width, colour and
                        // z-index, so the next segment's points do not pile onto the one just
                        // drawn.
                        line = new PolylineOptions();
                        line.width(6);
                        line.color(color);
                        line.setPoints(mList);
                        line.zIndex(99);
                        mList.clear();
                        break;
                    default:
                        MyOverlayItem mop = null;
                        switch (latlng.pType) {
                            case "start":
                            case "end":
                                mPList.add(location);
                                mList.add(location);
                                break;
                            case "p":
                                mop = new MyOverlayItem(latlng.latLng, "p");
                                mop.markerStyle = latlng.markerStyle;
                                // A "p" point joins the polyline only when mIsDrawP is set or mode
                                // is 1; otherwise it is drawn only as a marker.
                                if (mIsDrawP || mode == 1) {
                                    mPList.add(location);
                                    mList.add(location);
                                }
                                break;
                            default:
                                break;
                        }

                        // 画点Marker
                        if (mop != null) {
                            mop.alt = latlng.alt;
                            mop.content = latlng.content;
                            mop.id = latlng.id;
                            mop.lat = latlng.lat;
                            mop.lon = latlng.lon;
                            mop.mid = latlng.mid;
                            mop.photoPath = latlng.photoPath;
                            mop.pType = latlng.pType;
                            mop.time = latlng.time;
                            mop.desc = latlng.desc;
                            // Point markers of a line carry tempType 1. The List and int overloads
                            // of removeMarkers skip type 1, so these markers go only through
                            // removeLines.
                            mop.tempType = 1;
                            addLineMarker(mop, location, 1, true);
                        }
                        break;
                }
            }
            if (aMap == null) {
                return;
            }
            if (isMulti) {
                // countLine grows only when isMulti is set, so the camera fits the bounds only in
                // multi mode and only with more than two points, using 16 dp padding.
                if (countLine > 2) {
                    LatLngBounds bounds = builder.build();
                    // 移动到指定区域
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                            DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
            // 画线
            if (mList.size() > 2) {
                displayStartPoint(mPList.get(0), 6, mainId);
                displayEndPoint(mPList.get(mPList.size() - 1), 6, mainId);
                Polyline polyline = aMap.addPolyline(line);
                polylineOverly.add(polyline);
                String idTag = generatedLineOrAreaIdTag(0, mainId);
                polylineIds.put(polyline.getId(), idTag);
            }

            LineDatabase.getInstance(getContext()).lineDao().selectById(mainId);
            // put replaces any list already stored for mainId. removeLines can remove only the
            // polylines stored here.
            polylineList.put(mainId, polylineOverly);


        } catch (Exception e) {
            Log.wtf("wgg", e);
        }
    }
    @Override
    public void hideLineMarkers(float maxZoomLevel) {
        this.hideLineMarkerMinZoom = maxZoomLevel;
    }

    @Override
    public void removeLines(List<Integer> lineIds) {
        LogUtils.d("GodeMapFragment", "removeLines");
        try {
            if (lineIds.isEmpty()) {
                return;
            }

            for (int id : lineIds) {
                // remove detaches the list, so a second call for the same id finds null and only
                // logs.
                List<Polyline> iPolylineOverly = polylineList.remove(id);
                if (iPolylineOverly != null) {
                    for (Polyline polyline1 : iPolylineOverly) {
                        polyline1.remove();
                    }
                    //删除完线路需要根据id删除文字和起点
                    List<MyOverlayItem> mList = LineDatabase.getInstance(this.getContext()).getPointByMainId(id);
                    for (MyOverlayItem gp : mList) {
                        if ("start".equals(gp.pType) || "end".equals(gp.pType) || "p".equals(gp.pType)) {
                            for (Marker marker : mMarkers) {
                                String markIdstr = marker.getTitle().toString();
                                String goodNotesType = marker.getSnippet();
                                // Only markers whose title equals the point id and whose snippet
                                // starts with "1!" are removed, which leaves markers of other
                                // types with the same id.
                                if (markIdstr.equals("" + gp.id) && goodNotesType.startsWith("1!")) {
                                    marker.remove();
                                }
                            }
                            String textIdTag = getTextMarkerIdTxt(0, gp.tempType, gp.id);
                            for (Text textMarker : textMarkers) {
                                String textMarkerId = (String) textMarker.getObject();
                                if (textMarkerId.equals(textIdTag)) {
                                    textMarker.remove();
                                }
                            }
                        }
                    }
                    // The line's own name label uses first argument 1 and type 0, unlike point
                    // labels, which use 0 and the point's tempType.
                    String textIdTag = getTextMarkerIdTxt(1, 0, id);
                    for (Text textMarker : textMarkers) {
                        String textMarkerId = (String) textMarker.getObject();
                        if (textMarkerId.equals(textIdTag)) {
                            textMarker.remove();
                        }
                    }
                } else {
                    LogUtils.e("GodeMapFragment", "removeLines  polylineOverlay  = null");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        this.isScroll = scrollEnable;
    }

    @Override
    public void clean() {
        LogUtils.d("GodeMapFragment", "clean start");
        if (mPolylinePopManager != null) {
            mPolylinePopManager.onDestroy();
        }
        if (mPolygonPopManager != null) {
            mPolygonPopManager.onDestroy();
        }
        if (mMarkers != null) {
            mMarkers.clear();
        }
        if (textMarkers != null) {
            textMarkers.clear();
        }
        if (polygonList != null) {
            polygonList.clear();
        }
        if (polylineList != null) {
            polylineList.clear();
        }
        if (polygonIds != null) {
            polygonIds.clear();
        }
        if (polylineIds != null) {
            polylineIds.clear();
        }
        LogUtils.d("GodeMapFragment", "clean end");
    }

    @Override
    public void snapshot(final ISnapshotReadyCallback callback) {
        // The callback fires only from the two-argument variant; the one-argument one does
        // nothing.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                callback.onSnapshotReady(bitmap);
            }
        });

    }

    @Override
    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    @Override
    public void openDistance() {
        // The first call only creates the tool. Each later call toggles it between shown and
        // closed.
        if (distance == null) {
            distance = new MyDistance(this, aMap);
            distance.setCloseListener(mCloseListener);
        } else {
            if (distance.isShow()) {
                distance.close();
            } else {
                distance.show();
            }
        }
    }

    @Override
    public void closeDistance() {
        if (distance != null) {
            distance.close();
        }
    }

    @Override
    public void openConnection() {
        if (connection == null) {
            connection = new SiteConnection(aMap, getLifecycleActivity());
            connection.setCloseListener(mCloseListener);
        } else {
            if (connection.isShow()) {
                connection.close();
            } else {
                connection.show();
            }
        }

    }

    @Override
    public void closeConnection() {
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public void openHandPlan() {
        if (handPlan == null) {
            handPlan = new HandPlan(aMap, this);
            handPlan.setCloseListener(mCloseListener);
        } else {
            if (handPlan.isShow()) {
                handPlan.close();
            } else {
                handPlan.show();
            }
        }
    }

    @Override
    public void openPlanLine(List<LatLng> latLngs) {
        if (handPlan != null) {
            handPlan.addPlanWaypoints(latLngs);
        }
    }

    @Override
    public void closeHandPlan() {
        if (handPlan != null) {
            handPlan.close();
        }
    }

    @Override
    public void openDistanceArea() {
        // Unlike the other tools, the area tool is dropped on close rather than hidden.
        // distanceAreaIsShow relies on this null.
        if (areaMyDistance == null) {
            areaMyDistance = new AreaMyDistance(this, aMap);
            areaMyDistance.setCloseListener(mCloseListener);
        } else {
            areaMyDistance.close();
            areaMyDistance = null;
        }
    }

    @Override
    public void closeDistanceArea() {
        if (areaMyDistance != null) {
            areaMyDistance.close();
            areaMyDistance = null;
        }
    }

    @Override
    public boolean distanceAreaIsShow(){
        return areaMyDistance != null;
    }

    @Override
    public String getDistanceShareString() {
        StringBuffer sb = new StringBuffer();
        if (distance != null) {
            sb.append(StringUtils.getString(R.string.share_trace_distance));
            sb.append(distance.getTotalLen()).append("km");
        }
        TextView txtLens = (TextView) getLifecycleActivity().findViewById(R.id.txtLens);
        TextView txtArea = (TextView) getLifecycleActivity().findViewById(R.id.txtArea);
        // If either view is missing, only the distance part is returned.
        if (txtArea == null || txtLens == null) {
            return sb.toString();
        }
        sb.append(StringUtils.getString(R.string.area));
        sb.append(":");
        sb.append(txtArea.getText().toString());
        sb.append(StringUtils.getString(R.string.perimeter));
        sb.append(":");
        sb.append(txtLens.getText().toString());

        if (areaMyDistance != null) {
            TextView txtDistanceMi = (TextView) getLifecycleActivity().findViewById(R.id.txtDistanceMi);
            TextView txtDistanceArea = (TextView) getLifecycleActivity().findViewById(R.id.txtDistanceArea);
            sb.append(StringUtils.getString(R.string.trace_perimeter));
            sb.append(":");
            sb.append(txtDistanceMi.getText().toString());
            sb.append(",");
            sb.append(StringUtils.getString(R.string.area));
            sb.append(":");
            sb.append(txtDistanceArea.getText().toString());
        }
        return sb.toString();
    }
    @Override
    public void showMarkersName(boolean showName) {
        try {
            // Shows or hides every name label at once, with no filter by type.
            for (Text textMarker : textMarkers) {
                textMarker.setVisible(showName);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void addNameTextOverlay(String text, LatLng p, MyOverlayItem mopId) {
        addTextOverlay(text, p, mopId);
    }

    private void addTextOverlay(String text, LatLng p, MyOverlayItem mopId) {
        addTextOverlay(text, p, true, mopId);
    }


    private void addTextOverlay(String text, LatLng p, boolean isLine, MyOverlayItem mopId) {
        // Built with the same tag scheme that the removeMarkers overloads look up, so the label
        // can be removed together with its marker.
        String idTxt = getTextMarkerIdTxt(0, mopId.tempType, mopId.id);
        addTextMarker(text, new com.amap.api.maps.model.LatLng(p.latitude, p.longitude), isLine, idTxt);
    }

}
