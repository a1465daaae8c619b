/*
 * Lets the user measure distance and area on an AMap by dropping points at the map centre. Each
 * added point gets a circle marker, extends a blue polyline through all points, adds its leg to a
 * running kilometre total, recomputes the polygon area and redraws a green chord from the first to
 * the newest point. listPoint, listCircle, lenTotal, line and lineLast are shared state kept in
 * step by addPoint, backPoint and deletePoint. The constructor wires the panel buttons, and the
 * save button writes the points to the area database and opens the edit screen.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.nova.ui.map.MeasureAreaViewHelper;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PolygonArea;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 地图上测距测面积
 */
public class AreaMyDistance {

	/**
	 * 点集合
	 */
	private ArrayList<LatLng> listPoint = new ArrayList<LatLng>();
	/**
	 * One circle per entry in listPoint, in the same order, so backPoint can drop the last of each
	 * together.
	 */
	private ArrayList<Circle> listCircle = new ArrayList<Circle>();
	private PolygonArea polygonArea = new PolygonArea();
	/**
	 * Running sum of leg lengths in kilometres, unrounded; addPoint adds the newest leg and
	 * backPoint subtracts that same leg.
	 */
	private double lenTotal;
	/**
	 * Green is used for the first-to-last chord and blue for the measured path.
	 */
	private static int colorGreen = 0xEE005200;
	private static int colorBlue = 0xAA0000FF;
	View layout;
	private TextView txtMi;
	private TextView txtArea;
	private View ivSignSight;
	private Activity mContext;
	private AMap aMap;
	private Polyline line;
	private Polyline lineLast;
	private GaodeMapFragment mMapFragment;
	private View.OnClickListener mCloseListener;

	public AreaMyDistance(GaodeMapFragment mapFragment, AMap aMap) {
		mMapFragment = mapFragment;
		this.aMap = aMap;
		mContext = mapFragment.getLifecycleActivity();
		// Without an activity the constructor stops before any view lookup, so layout stays null
		// and isShow returns false.
		if (null == mContext) {
			return;
		}
		layout = mContext.findViewById(R.id.layoutDistanceArea);
		layout.setVisibility(View.VISIBLE);
		ivSignSight = mContext.findViewById(R.id.iv_sign_sight);
		if (null != ivSignSight) {
			ivSignSight.setVisibility(View.VISIBLE);
		}
		txtMi = (TextView) mContext.findViewById(R.id.txtDistanceMi);
		txtMi.setText("0 KM");
		txtArea = (TextView) mContext.findViewById(R.id.txtDistanceArea);
		Animation anim = AnimationUtils.loadAnimation(mContext,
				R.anim.anim_show_in);
		layout.setAnimation(anim);
		anim.startNow();
		ImageButton btnClose = (ImageButton) layout
				.findViewById(R.id.btnCloseDistance);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				// close runs first, so the panel is hidden and all points are cleared before the
				// outer listener is told.
				if (null != mCloseListener) {
					mCloseListener.onClick(v);
				}
			}
		});
		ImageButton btnBack = (ImageButton) layout
				.findViewById(R.id.btnDistanceBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backPoint();
			}
		});
		ImageButton btnDelete = (ImageButton) layout
				.findViewById(R.id.btnDistanceDelete);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePoint();
			}
		});
		layout.findViewById(R.id.tv_action_dot).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Points come from the map centre, marked by the crosshair view, not from
						// a tapped location.
						addPoint(mMapFragment.getMapCenter2());
					}
				});

		ImageButton btnSave = (ImageButton) layout
				.findViewById(R.id.btnDistanceSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A saved line needs at least two points.
				if (null == listPoint || listPoint.size() < 2) {
					ToastUtils.showToastLong(R.string.save_line_fail_short);
					return;
				}

				AreaDBHelper mAreaDbHelper = new AreaDBHelper(mContext);
				String time = StringTools.sdf_ymdhm.format(new Date());
				String lineName = StringUtils.format(
						StringUtils.getString(R.string.line_name_hand), time);
				String fdate = MyConstants.SDF.format(new Date());
				int mId = mAreaDbHelper.insertMain(lineName, fdate);
				int cc = 0;
				for (LatLng ll : listPoint) {
					// Each point is converted by GpsCorrect.detransform before storing; llgps[0]
					// is the latitude and llgps[1] the longitude.
					double[] llgps = GpsCorrect.detransform(ll.latitude,
							ll.longitude);
					MyOverlayItem item = new MyOverlayItem();
					item.lat = llgps[0];
					item.lon = llgps[1];
					item.alt = 0;
					item.time = "";
					// The first point is tagged line_s, the last line_e and the rest line; with
					// two points, indexes 0 and 1 give line_s and line_e.
					if (cc == 0) {
						item.pType = "line_s";
					} else if (cc == listPoint.size() - 1) {
						item.pType = "line_e";
					} else {
						item.pType = "line";
					}
					mAreaDbHelper.insertPoint(mId, item);
					cc++;
				}
				MeasureAreaViewHelper.insertCenterPoint(mAreaDbHelper, mId);
				// update
				String ymdhms = StringTools.sdf_full.format(new Date());
				// Length is stored in metres with no decimals, e.g. lenTotal 1.2345 km gives
				// 1234.5, rounded to 1235. Area is rounded to two decimals, and calling sumArea
				// also refreshes the area label.
				mAreaDbHelper.updateMain(mId, ymdhms, ymdhms, null,
						"" + StringTools.nround(lenTotal * 1000.0, 0),
						"" + StringTools.nround(sumArea(), 2));
				// The edit screen opens only when insertMain returned an id other than -1; request
				// code 10012 tags the result. The success toast shows in both cases.
				if (mId != -1) {
					Intent intent = new Intent();
					intent.putExtra("id", mId);
					intent.putExtra("showDelete", true);
					intent.setClass(mContext,
							AreaEditActivity.class);
					mContext.startActivityForResult(intent, 10012);
				}
				ToastUtils.showToast(R.string.save_success);
			}
		});
	}

	public void setCloseListener(View.OnClickListener closeListener) {
		this.mCloseListener = closeListener;
	}

	public boolean isShow() {
		// False before a layout was found and after close sets it to GONE.
		return null != layout && layout.getVisibility() == View.VISIBLE;
	}

	public void close() {
		layout.setVisibility(View.GONE);
		if (null != ivSignSight) {
			ivSignSight.setVisibility(View.GONE);
		}
		deletePoint();
	}

	/**
	 * 获取总长度
	 */
	public double getTotalLen() {
		// Rounds to two decimals for display only; lenTotal keeps full precision.
		return StringTools.nround(lenTotal, 2);
	}

	/**
	 * 添加点
	 */
	public double addPoint(LatLng latlngItem) {
		listPoint.add(latlngItem);
		CircleOptions ops = new CircleOptions().fillColor(0xffffffff)
				.center(latlngItem).strokeWidth(8)
				.strokeColor(0xaaff0000).radius(3)
				.zIndex(11);
		Circle circle = aMap.addCircle(ops);
		listCircle.add(circle);

		// The first point adds no length, since there is no earlier point.
		double lenMi = 0.0;
		if (listPoint.size() > 1) {
			// The polyline is created once, on the second point, then reused. setPoints with the
			// whole list redraws the path, and setVisible(true) undoes hiding done by backPoint or
			// deletePoint.
			if (null == line) {
				PolylineOptions options = new PolylineOptions().width(6)
						.color(colorBlue).zIndex(99);
				options.setPoints(listPoint);
				line = aMap.addPolyline(options);
			} else {
				line.setPoints(listPoint);
				line.setVisible(true);
			}
			LatLng latLngLast = listPoint.get(listPoint.size() - 1);
			LatLng latLngBack = listPoint.get(listPoint.size() - 2);
			float[] distance = new float[1];
			// distanceBetween writes metres into distance[0]; dividing by 1000 gives kilometres,
			// e.g. 1500 m gives 1.5.
			Location.distanceBetween(latLngLast.latitude, latLngLast.longitude,
					latLngBack.latitude, latLngBack.longitude, distance);
			lenMi = distance[0] / 1000.0;
		}
		lenTotal += lenMi;
		txtMi.setText(getTotalLen() + " KM");
		sumArea();
		drawLastLine();
		return lenMi;
	}

	/**
	 * 撤回上一个点
	 */
	public double backPoint() {
		// line exists only after two points were once added, so before that the user is prompted
		// to tap the map.
		if (null == line) {
			ToastUtils.showToastLong(R.string.please_click_map_measure);
			return 0.0;
		}
		if (listCircle.size() > 0) {
			listCircle.get(listCircle.size() - 1).remove();
			listCircle.remove(listCircle.size() - 1);
		}
		double lenMi = 0.0;
		// The leg is measured before the point is removed, so it matches what addPoint added for
		// that point. With one point it stays 0.
		if (listPoint.size() > 1) {
			LatLng latLngLast = listPoint.get(listPoint.size() - 1);
			LatLng latLngBack = listPoint.get(listPoint.size() - 2);
			float[] distance = new float[1];
			Location.distanceBetween(latLngLast.latitude, latLngLast.longitude,
					latLngBack.latitude, latLngBack.longitude, distance);
			lenMi = distance[0] / 1000.0;
		}
		if (listPoint.size() == 2 && line.isVisible()) {
			line.setVisible(false);
		}
		if (listPoint.size() > 0) {
			listPoint.remove(listPoint.size() - 1);
		}
		// With fewer than two points left the line is hidden rather than given a single point.
		if (listPoint.size() > 1) {
			line.setPoints(listPoint);
			line.setVisible(true);
		} else {
			if (line.isVisible()) {
				line.setVisible(false);
			}
		}
		lenTotal -= lenMi;
		txtMi.setText(getTotalLen() + " KM");
		sumArea();
		drawLastLine();
		return lenMi;
	}

	/**
	 * 删除所有点
	 */
	public double deletePoint() {
		// The line is hidden but kept, so the next addPoint reuses it.
		if (null != line && line.getPoints().size() > 1) {
			line.setVisible(false);
		}
		listPoint.clear();
		for (Circle circle : listCircle) {
			circle.remove();
		}
		listCircle.clear();
		lenTotal = 0;
		txtMi.setText("0 KM");
		// The area label is reset to dashes here, because sumArea only writes it when the area is
		// positive.
		txtArea.setText(StringUtils.format(
				StringUtils.getString(R.string.area_total_mu), "---", "---"));
		if (null != lineLast) {
			lineLast.remove();
		}
		return 0.0;
	}

	private double sumArea() {
		// Points are passed as {longitude, latitude} pairs.
		List<double[]> llList = new ArrayList<double[]>();
		for (LatLng ll : listPoint) {
			llList.add(new double[] { ll.longitude, ll.latitude });
		}
		double sum = polygonArea.calculateArea(llList);
		// When the area is not positive the label keeps its previous text.
		if (sum > 0) {
			String areaMsg = StringUtils.format(
					StringUtils.getString(R.string.area_total_mu),
					String.valueOf(StringTools.nround(sum, 2)),
					String.valueOf(StringTools.nround(sum / 666.66666, 2)));
			txtArea.setText(areaMsg);
		}
		return sum;
	}

	/**
	 * 画实时总长度线
	 */
	private void drawLastLine() {
		// The previous chord is removed first, so at most one chord is drawn at a time.
		if (null != lineLast) {
			lineLast.remove();
		}
		// The chord is drawn only from three points upward; with two points the path itself
		// already joins first and last.
		if (listPoint.size() > 2) {
			ArrayList<LatLng> lltmp = new ArrayList<LatLng>();
			int sz = listPoint.size();
			LatLng ll1 = listPoint.get(0);
			LatLng ll2 = listPoint.get(sz - 1);
			lltmp.add(ll1);
			lltmp.add(ll2);

			PolylineOptions options = new PolylineOptions().zIndex(99).width(6)
					.color(colorGreen);
			options.setPoints(lltmp);
			lineLast = aMap.addPolyline(options);
		}
	}
}
