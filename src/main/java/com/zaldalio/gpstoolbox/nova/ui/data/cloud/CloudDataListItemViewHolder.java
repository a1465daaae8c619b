/*
 * Binds one cloud-data entry (a folder, point, line or area) into a reused list row and turns taps
 * on the row into callbacks. onInflateContentView runs once per row view to bind the widgets and
 * keep the view. onBindContentView runs for each entry, showing that type's views and hiding the
 * others so a recycled row carries nothing over. Clicks go to the shared ResultListener with a
 * code: -1 after a selection toggle, the row position for a plain open, and -2 for a long press on
 * a folder. The adapter's mSelectedPosition flag, set during binding, decides whether a row tap
 * toggles selection or opens the entry.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.Date;

public class CloudDataListItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder>, CloudDataEntity> {

    /**
     * Receives every row event. It may be null; taps then still toggle selection, but nothing is
     * reported.
     */
    private ResultListener<CloudDataEntity> listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_cast_time)
    TextView tvCastTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_cast_time_icon)
    ImageView ivCastTimeIcon;
    @BindView(R.id.iv_lock)
    ImageView ivLock;

    @BindView(R.id.tv_file_count)
    TextView tvFileCount;

    @BindView(R.id.iv_have_imgs)
    ImageView ivHaveImgs;

    @BindView(R.id.cbx_choose)
    CheckBox cbxChoose;
    /**
     * Kept from inflation because the click listeners set on each bind are attached to the whole
     * row.
     */
    View itemView;

    public CloudDataListItemViewHolder(BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder> adapter, ResultListener<CloudDataEntity> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onInflateContentView(View convertView) {
        this.itemView = convertView;
        ButterKnife.bind(this, convertView);
        // Replaces the checkbox's left drawable with the selector built by ImageUtil at size 18.
        Drawable drawable= ImageUtil.getDrawable(convertView.getContext(), R.drawable.cbx_member_selector, 18);
        cbxChoose.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public void onBindContentView(final int position, final CloudDataEntity data) {

        tvTitle.setText(data.getName());
        tvTime.setText(data.getTime());
        cbxChoose.setChecked(data.isSelected());
        // Binding any selected entry sets this adapter-wide flag to 1. The row click handler below
        // reads it to put every row into toggle-selection mode.
        if(data.isSelected()){
            getAdapter().mSelectedPosition=1;
        }

        // Each type block both shows its own views and hides them for other types, because rows
        // are reused and would otherwise keep the views of the entry bound before.
        if (data.getType() == CloudDataEntity.TYPE_FOLDER) {
            FolderRespBody folder = data.getFolder();
            ivIcon.setImageResource(R.drawable.folder32);
            tvFileCount.setVisibility(View.VISIBLE);
            tvFileCount.setText(String.valueOf(folder.getCount()));
            if (folder.isEncryption()) {
                ivLock.setVisibility(View.VISIBLE);
            } else {
                ivLock.setVisibility(View.GONE);
            }
        } else {
            tvFileCount.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
        }

        if (data.getType() == CloudDataEntity.TYPE_POINT) {
            PointRespBody point = data.getPoint();
            // The point's marker style code selects its icon drawable through MainFrmtActivity.
            int pointIcon = point.getMarkerStyle();
            ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(pointIcon, itemView.getContext()));

            tvLocation.setVisibility(View.VISIBLE);
            // Shown as latitude,longitude,altitude; the two coordinates go through GPSFormatUtil,
            // while altitude is printed as returned.
            String locationInfo = String.format("%s,%s,%s",
                    GPSFormatUtil.formatGPS(point.getLat()),
                    GPSFormatUtil.formatGPS(point.getLon()),
                    point.getAlt());
            tvLocation.setText(locationInfo);

            // The picture badge appears only for a non-null, non-empty image list.
            if (point.getImgs() != null && point.getImgs().size() > 0) {
                ivHaveImgs.setVisibility(View.VISIBLE);
            } else {
                ivHaveImgs.setVisibility(View.GONE);
            }
        } else {
            tvLocation.setVisibility(View.GONE);
            ivHaveImgs.setVisibility(View.GONE);
        }

        if (data.getType() == CloudDataEntity.TYPE_LINE) {
            LineRespBody line = data.getLine();
            // Line type 1 gets the hand-drawn trace icon; every other value gets the route icon.
            if (line.getType() == 1) {
                ivIcon.setImageResource(R.drawable.ic_trace_hand);
            } else {
                ivIcon.setImageResource(R.drawable.as_route);
            }

            String distance = "长度: 0 米";
            double distaneNumber = 0;
            String castTime = "用时:--";
            String speed = "均速:--";
            try {
                // The distance string is in meters. For example, "2534" becomes 2.534 and is
                // rounded to two decimals by StringTools.nround before " KM" is appended.
                if (!TextUtils.isEmpty(line.getDistance())) {
                    distaneNumber = Double.parseDouble(line.getDistance());
                    distance = "长度:" + StringTools.nround(distaneNumber / 1000, 2) + " KM";
                }
            } catch (Exception e) {
                // If parseDouble fails, distaneNumber is still 0, so the label reads "长度:0.0米" and
                // the speed below stays "--".
                distance = "长度:" + distaneNumber + "米";
            }
            tvDistance.setText(distance);

            // Unparseable or missing times leave the "--" placeholders
            try {
                if (!TextUtils.isEmpty(line.getStart_time()) && !TextUtils.isEmpty(line.getEnd_time())) {
                    Date date_start = MyConstants.SDF.parse(line.getStart_time());
                    Date date_end = MyConstants.SDF.parse(line.getEnd_time());
                    // Elapsed seconds between the two parsed times. The remainders below split it:
                    // 90061 s gives 1 day, 1 hour, 1 minute and 1 second, shown as " 1d 1: 1′ 1″
                    // ".
                    long betweenTime = (date_end.getTime() - date_start.getTime()) / 1000;

                    long day = betweenTime / (24 * 3600);
                    long hour = betweenTime % (24 * 3600) / 3600;
                    long minute = betweenTime % 3600 / 60;
                    long second = betweenTime % 60;
                    // Days and hours are left out when zero, while minutes and seconds are always
                    // printed, so 75 s reads " 1′ 15″ ".
                    String daystr = day == 0 ? "" : day + "d ";
                    String hourstr = hour == 0 ? "" : hour + ": ";
                    String minutestr = minute + "\u2032 ";
                    String secondstr = second + "\u2033 ";
                    castTime = " " + daystr + hourstr + minutestr + secondstr;

                    if (distaneNumber == 0) {
                        speed = "均速:--";
                    } else {
                        // Kilometers divided by hours: 5000 m over 3600 s gives 5 / 1.0 = 5 km/h
                        // before rounding.
                        double speedNumber = distaneNumber / 1000 / (betweenTime / 60.0 / 60);
                        speed = "均速:" + StringTools.nround(speedNumber, 2) + " km/h";
                    }
                }
            } catch (Exception e) {
            }

            // All four line statistics are shown together, whether or not the times could be
            // parsed.
            ivCastTimeIcon.setVisibility(View.VISIBLE);
            tvCastTime.setVisibility(View.VISIBLE);
            tvSpeed.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.VISIBLE);

            tvCastTime.setText(castTime);
            tvSpeed.setText(speed);
        } else {
            ivCastTimeIcon.setVisibility(View.GONE);
            tvCastTime.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        }

        if (data.getType() == CloudDataEntity.TYPE_AREA) {
            AreaRespBody area = data.getArea();
            // Starts as the raw area text, so a null or unparseable value is still shown as
            // returned.
            String areaDesc = "面积:" + area.getArea() + " ㎡";
            try {
                double argNumber = Double.parseDouble(area.getArea().trim());
                // Converts square meters to mu at 666.66666 m² each; for example, 1333.33 m² shows
                // as about 2 亩.
                areaDesc = "面积:" + StringTools.nround(argNumber, 2) + " ㎡ " + " / " + StringTools.nround(argNumber / 666.66666, 2) + " 亩";
            } catch (Exception e) {
            }

            ivIcon.setImageResource(R.drawable.ic_linetype_0);
            tvArea.setVisibility(View.VISIBLE);
            tvArea.setText(areaDesc);
        } else {
            tvArea.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so the closure refers to the entry now in the
        // row, not one bound earlier.
        cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entry and the box together, then reports -1 so the caller can react to
                // the selection change.
                if(data.isSelected()){
                    cbxChoose.setChecked(false);
                    data.setSelected(false);
                } else {
                    cbxChoose.setChecked(true);
                    data.setSelected(true);
                }
                if (listener != null) {
                    listener.onCallback(-1, data);
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode (flag above 0), a row tap acts like tapping the checkbox;
                // otherwise it passes the row position to the listener.
                if(getAdapter().mSelectedPosition>0){
                    if(data.isSelected()){
                        cbxChoose.setChecked(false);
                        data.setSelected(false);
                    } else {
                        cbxChoose.setChecked(true);
                        data.setSelected(true);
                    }
                    if (listener != null) {
                        listener.onCallback(-1, data);
                    }
                } else {
                    if (listener != null) {
                        listener.onCallback(position, data);
                    }
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only folders answer long presses, with code -2. Returning true consumes the
                // press so no click follows; false leaves other types to normal handling.
                if (data.getType() == CloudDataEntity.TYPE_FOLDER && listener != null) {
                    listener.onCallback(-2, data);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int onGetContentResId() {
        // Layout inflated for each row before onInflateContentView runs.
        return R.layout.item_cloud_data_v;
    }
}
