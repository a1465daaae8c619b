/*
 * Binds one row of the local data list and turns taps on it into callbacks for the owning
 * fragment. Each bind fills the shared views for the row's type (folder, point, line or area),
 * shows the views that type uses and hides the rest. It then installs click, checkbox and
 * long-press listeners that capture that row's entity and position. The adapter's
 * mSelectedPosition acts as a selection-mode flag that changes what a row tap means.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.local;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.Date;

public class LocalDataListItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<LocalDataEntity, LocalDataListItemViewHolder>, LocalDataEntity> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_file_count)
    TextView tvFileCount;
    @BindView(R.id.iv_have_imgs)
    ImageView ivHaveImgs;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_cast_time_icon)
    ImageView ivCastTimeIcon;
    @BindView(R.id.tv_cast_time)
    TextView tvCastTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.cbx_choose)
    CheckBox cbxChoose;
    /**
     * Row root saved on inflate. It supplies the context for the point icon lookup and carries the
     * row-level click listeners.
     */
    View itemView;
    /**
     * Receives -1 after a selection toggle, -2 for a folder long press, and the row position for a
     * normal tap. It may be null, in which case taps still toggle selection.
     */
    private ResultListener<LocalDataEntity> listener;

    public LocalDataListItemViewHolder(BusinessBaseAdapter<LocalDataEntity, LocalDataListItemViewHolder> adapter, ResultListener<LocalDataEntity> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(final int position,final LocalDataEntity data) {
        tvTitle.setText(data.getName());
        tvTime.setText(data.getTime());
        cbxChoose.setChecked(data.isSelected());
        // Binding any selected row sets mSelectedPosition to 1, which puts every row of this
        // adapter into selection mode; this holder only ever raises it.
        if (data.isSelected()) {
            getAdapter().mSelectedPosition = 1;
        }
        // Recycled holders keep old visibility and text, so each type block below shows its views
        // for its own type and hides them in the else branch for other types.
        if (data.getType() == LocalDataEntity.TYPE_FOLDER) {
            data.getFolder();
            ivIcon.setImageResource(R.drawable.folder32);
            tvFileCount.setVisibility(View.VISIBLE);
            tvFileCount.setText(String.valueOf(data.getCount()));
        } else {
            tvFileCount.setVisibility(View.GONE);
        }

        if (data.getType() == LocalDataEntity.TYPE_POINT) {
            //数显图标
            Point point = data.getPoint();
            // The icon comes from the point's marker style. The location text is latitude and
            // longitude formatted by GPSFormatUtil, followed by the raw altitude.
            Drawable drawable = MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(),itemView.getContext());
            ivIcon.setImageDrawable(drawable);
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(String.format("%s,%s,%s", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon()), point.getAlt()));
        }else{
            tvLocation.setVisibility(View.GONE);
        }
        if (data.getType() == LocalDataEntity.TYPE_LINE) {
            Line line = data.getLine();
            // Line type 1 gets the hand-trace icon; every other value gets the route icon.
            if(line.getType()==1){
                ivIcon.setImageResource(R.drawable.ic_trace_hand);
            }else{
                ivIcon.setImageResource(R.drawable.as_route);
            }
            String distance = "";
            String speed = "";
            String castTime = "用时:--";
            double dis=0.0;
            // Distance is in metres, so 12340 becomes "长度:12.34 KM". If formatting throws, the raw
            // metre value is shown instead.
            try {
                dis=line.getDistance();
                distance = "长度:" + StringTools.nround(dis / 1000, 2) + " KM";
            } catch (Exception e) {
                distance = "长度:" + line.getDistance() + "米";
            }
            tvDistance.setText(distance);
            try {
                // A missing begin or end time leaves both the duration and the speed as
                // placeholders.
                if(TextUtils.isEmpty(line.getBeginTime())|| TextUtils.isEmpty(line.getEndTime())){
                    speed = "均速:--";
                    castTime = "用时:--";
                }else {
                    Date dataBefore = MyConstants.SDF.parse(line.getBeginTime());
                    Date dataAfter = MyConstants.SDF.parse(line.getEndTime());
                    // Whole seconds between the two parsed times, split into days, hours, minutes
                    // and seconds. For example, 90061 s gives 1, 1, 1, 1 and is shown as " 1d 1:
                    // 1′ 1″ ". Days and hours are left out when zero; minutes and seconds never
                    // are.
                    long totalTime = (dataAfter.getTime() - dataBefore.getTime()) / 1000;
                    //时差
                    long day = totalTime / (24 * 60 * 60);
                    long hour = (totalTime % (24 * 60 * 60)) / (60 * 60);
                    long minute = (totalTime % (60 * 60)) / 60;
                    long second = totalTime % 60;
                    String dayString = "";
                    String hourString = "";
                    String minuteString = "";
                    String secondString = "";
                    if(day!=0){
                        dayString = day+"d ";
                    }
                    if(hour!=0){
                        hourString = hour+": ";
                    }
                    minuteString=minute + "′ ";
                    secondString= second + "″ ";
                    castTime = " "+dayString+hourString+minuteString+secondString;
                    // Average speed is kilometres over hours, so 12000 m over 3600 s gives 12
                    // km/h. A zero distance shows the placeholder.
                    if(dis!=0){
                        double v = totalTime / 60.0;
                        double h = v / 60.0;
                        speed = "均速:" + StringTools.nround(dis/1000 / h, 2) + " km/h";
                    }else{
                        speed = "均速:--";
                    }
                }
            } catch (Exception e) {
                speed = "均速:--";
            }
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

        if (data.getType() == LocalDataEntity.TYPE_AREA) {
            Area area = data.getArea();
            String strArea = "";
            try {
                double dis = area.getArea();
                // Shows square metres and the same value divided by 666.66666, labelled 亩; for
                // example, 1333.33 ㎡ gives 2.00 亩. If formatting throws, only the raw square
                // metres are shown.
                strArea = "面积:" + StringTools.nround(dis, 2) + " ㎡  / " + StringTools.nround(dis / 666.66666, 2) + " 亩";
            } catch (Exception e) {
                strArea = "面积:" + area.getArea() + " ㎡";
            }
            ivIcon.setImageResource(R.drawable.ic_linetype_0);
            tvArea.setVisibility(View.VISIBLE);
            tvArea.setText(strArea);
        } else {
            tvArea.setVisibility(View.GONE);
        }

        // Checkbox taps toggle the entity's flag and the box together, then report -1 so the
        // fragment recounts the selection.
        cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.isSelected()){
                    cbxChoose.setChecked(false);
                    data.setSelected(false);
                }else{
                    cbxChoose.setChecked(true);
                    data.setSelected(true);
                }
                if(listener!=null){
                    listener.onCallback(-1,data);
                }
            }
        });
        // In selection mode a row tap behaves like the checkbox. Otherwise it reports the row
        // position, which the fragment uses to open folders or select data items.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().mSelectedPosition > 0) {//选状态
                    if(data.isSelected()){
                        cbxChoose.setChecked(false);
                        data.setSelected(false);
                    }else{
                        cbxChoose.setChecked(true);
                        data.setSelected(true);
                    }
                    if(listener!=null){
                        listener.onCallback(-1,data);
                    }
                }else{//正常状态
                    if(listener!=null){
                        listener.onCallback(position,data);
                    }
                }
                }
        });
        // A long press reports -2 only for folders and is consumed for them; for other types it
        // returns false, so the long press is not consumed.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (data.getType() == LocalDataEntity.TYPE_FOLDER) {
                    if(listener!=null){
                        listener.onCallback(-2,data);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onInflateContentView(View itemView) {
        // Stores the row root and binds the @BindView fields; onBindContentView relies on both.
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_cloud_data_v;
    }
}
