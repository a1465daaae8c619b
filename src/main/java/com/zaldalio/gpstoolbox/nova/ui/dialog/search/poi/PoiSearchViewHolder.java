/*
 * Renders one POI search result as a row with title, address snippet and distance from the current
 * location, and forwards taps to the dialog's listener. The distance is measured between the
 * location from GpsService and the POI's coordinates converted from GCJ-02 to WGS-84.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItemV2;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * item列表功能
 */
public class PoiSearchViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<PoiItemV2, PoiSearchViewHolder>, PoiItemV2> {


    ResultListener<PoiItemV2> mClickListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    View itemView;

    public PoiSearchViewHolder(BusinessBaseAdapter<PoiItemV2, PoiSearchViewHolder> adapter, ResultListener<PoiItemV2> listener) {
        super(adapter);
        mClickListener = listener;
    }

    @Override
    public void onBindContentView(int position, final PoiItemV2 data) {
        tvTitle.setText(data.getTitle());
        tvAddress.setText(data.getSnippet());

        // Distance and click handler are cleared first because rows are recycled. A result without
        // coordinates then shows no distance and ignores taps instead of keeping a previous row's
        // values.
        tvDistance.setText(null);
        itemView.setOnClickListener(null);

        if (data.getLatLonPoint()!=null) {
            Location location = GpsService.getLocationFromBaidu();
            double distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                    BMapUtil.convertGcj02ToWgs84(new LatLng(data.getLatLonPoint().getLatitude(), data.getLatLonPoint().getLongitude())));
            // Converts metres to kilometres and rounds to two decimals with nround; for example,
            // 12345 m gives 12.345 before rounding.
            double resultDistance = StringTools.nround(distance / 1000.0d, 2);

            tvDistance.setText("距离:" + resultDistance + " KM");

            // Only rows with coordinates get a click handler, since the dialog's callback reads
            // getLatLonPoint to place the marker.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mClickListener) {
                        mClickListener.onCallback(position, data);
                    }
                }
            });
        }
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_search_poi;
    }

}
