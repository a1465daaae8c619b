/*
 * Binds team-feed posts to list rows. Each row shows the poster's nick name and avatar, or a
 * two-character text badge when there is no avatar. It sends share, like, comment and avatar taps
 * to one shared listener and fills a nested vertical list with the post's points, lines and areas.
 * The adapter also tracks the smallest post id it has bound, which clear() resets and getMinId()
 * exposes. The handle methods inflate point, line and area summary views into a container and
 * build their text: line length, elapsed time, average speed and area.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.WorkCircleBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkCircleAdapter extends ListBaseAdapter<WorkCircleBody> {
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;
    private Context mContext;
    private OnItemViewClick itemViewClick;
    private Map<Integer, Integer> map = new HashMap<>();
    /**
     * Smallest id among rows bound since construction or the last clear(). Integer.MAX_VALUE means
     * no row has been bound yet; only bound rows count, not the whole data list.
     */
    private int minId = Integer.MAX_VALUE;
    public WorkCircleAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_circle_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, final int position) {
        final WorkCircleBody workCircleBody = getDataList().get(position);
        // Updated on every bind, so scrolling back over old rows keeps the minimum rather than
        // raising it.
        if (workCircleBody.getId() < minId){
            minId = workCircleBody.getId();
        }
        RoundedImageView ivAvatar = (RoundedImageView) viewHolder.getView(R.id.iv_avatar);
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvIcon = (TextView) viewHolder.getView(R.id.tv_icon);
        LinearLayout llShare = (LinearLayout) viewHolder.getView(R.id.ll_share);
        LinearLayout llLike = (LinearLayout) viewHolder.getView(R.id.ll_like);
        LinearLayout llComment = (LinearLayout) viewHolder.getView(R.id.ll_comment);
        RelativeLayout rlInfo = (RelativeLayout) viewHolder.getView(R.id.rl_info);
        RecyclerView recyCloudDatas = (RecyclerView) viewHolder.getView(R.id.rv_datas);
        RecyclerView recyComment = (RecyclerView) viewHolder.getView(R.id.rv_comment);

        tvName.setText(workCircleBody.getGroup_nick_name());
        if (TextUtils.isEmpty(workCircleBody.getAvatar())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.header_bg);
            tvIcon.setVisibility(View.VISIBLE);
            String realName = workCircleBody.getGroup_nick_name();
            // The badge uses the first two characters of the nick name, e.g. "Alexander" becomes
            // "Al". Null, empty or short names are shown unchanged.
            realName = !TextUtils.isEmpty(realName) && realName.length() > 2 ? realName.substring(0, 2) : realName;
            tvIcon.setBackground(drawable);
            tvIcon.setText(realName);
        } else {
            // Hides the text badge so the Glide-loaded image in ivAvatar is visible. The
            // placeholder shows while loading and the error drawable shows on failure.
            tvIcon.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(workCircleBody.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivAvatar);
        }
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) {
                    // Action codes passed to the listener: 0 is share, 1 is like, 2 is comment and
                    // 3 is avatar. Each call also passes the row position.
                    itemViewClick.onClick(0, position);
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) {
                    itemViewClick.onClick(1, position);
                }
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) {
                    itemViewClick.onClick(2, position);
                }
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) {
                    itemViewClick.onClick(3, position);
                }
            }
        });
        initDataRcy(recyCloudDatas, workCircleBody);

    }

    /**
     * Resets minId along with the data, so tracking for a fresh list starts again from
     * Integer.MAX_VALUE.
     */
    @Override
    public void clear() {
        super.clear();
        minId = Integer.MAX_VALUE;
    }

    private void initCommentRcy(RecyclerView recyComment, WorkCircleBody workCircleBody) {

    }

    /**
     * Merges the post's points, then lines, then areas into one list, in that order, and shows it
     * with a new WorkDataAdapter on each bind. Body.getMap_data() is dereferenced without a null
     * check, so every post must carry map data.
     */
    private void initDataRcy(RecyclerView recyCloudDatas, WorkCircleBody body) {
        List<CloudDataEntity> datas = new ArrayList<>();
        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyCloudDatas.setHasFixedSize(true);
        // recycled holders already carry the separator decoration
        if (recyCloudDatas.getItemDecorationCount() == 0) {
            ColorItemDecoration colorItemDecoration =new ColorItemDecoration();
            colorItemDecoration.setColor(Color.parseColor("#ffffff"));
            colorItemDecoration.setLineWidth(DensityUtil.dip2px(mContext,8));
            recyCloudDatas.addItemDecoration(colorItemDecoration);
        }
        // Setting a new adapter replaces whatever a recycled holder showed for a previous post.
        WorkDataAdapter workDataAdapter = new WorkDataAdapter();
        recyCloudDatas.setAdapter(workDataAdapter);
        if (body.getMap_data().getPoint() != null && body.getMap_data().getPoint().size() > 0) {
            for (PointRespBody pointRespBody : body.getMap_data().getPoint()) {
                datas.add(new CloudDataEntity(pointRespBody));
            }
        }

        if (body.getMap_data().getLine() != null && body.getMap_data().getLine().size() > 0) {
            for (LineRespBody lineBody : body.getMap_data().getLine()) {
                datas.add(new CloudDataEntity(lineBody));
            }
        }
        if (body.getMap_data().getArea() != null && body.getMap_data().getArea().size() > 0) {
            for (AreaRespBody areaRespBody : body.getMap_data().getArea()) {
                datas.add(new CloudDataEntity(areaRespBody));
            }
        }
        // An empty merge hides the nested list entirely. The listener is handed to the nested
        // adapter only when there is data, using the value held at bind time.
        if (datas.size() > 0) {
            recyCloudDatas.setVisibility(View.VISIBLE);
            workDataAdapter.replace(datas);
            workDataAdapter.setOnItemViewClick(itemViewClick);
        } else {
            recyCloudDatas.setVisibility(View.GONE);
        }
    }

    /**
     * Returns Integer.MAX_VALUE when no row has been bound since creation or the last clear().
     */
    public int getMinId() {
        return minId;
    }

    /**
     * Inflates a point summary with no parent and appends it to rlInfo. Existing children of
     * rlInfo are not removed, so each call adds another view. The selection checkbox is hidden.
     */
    private void handlePoint(RelativeLayout rlInfo, PointRespBody pointRespBody) {
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_point, null);
        contentview.setBackground(null);
        ImageView ivIcon = (ImageView) contentview.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) contentview.findViewById(R.id.tv_title);
        TextView tvLocation = (TextView) contentview.findViewById(R.id.tv_location);
        TextView tvTime = (TextView) contentview.findViewById(R.id.tv_time);
        CheckBox cbxChoose = (CheckBox) contentview.findViewById(R.id.cbx_choose);
        ImageView ivHaveImgs = (ImageView) contentview.findViewById(R.id.iv_have_imgs);

        rlInfo.addView(contentview);
        cbxChoose.setVisibility(View.GONE);
        Drawable drawable;
        drawable = MainFrmtActivity.getIconsDrawable(pointRespBody.getMarkerStyle(), mContext);
        ivIcon.setImageDrawable(drawable);
        tvTitle.setText(pointRespBody.getName());
        // Latitude and longitude go through GPSFormatUtil.formatGPS, while altitude is shown as
        // returned. The three values are joined with commas.
        String strLoc = String.format("%s,%s,%s", GPSFormatUtil.formatGPS(pointRespBody.getLat()), GPSFormatUtil.formatGPS(pointRespBody.getLon()), pointRespBody.getAlt());
        tvLocation.setText(strLoc);
        tvTime.setText(pointRespBody.getTime());
        // The image indicator shows only when the point has at least one image. A null list counts
        // as none.
        if (pointRespBody.getImgs() != null && pointRespBody.getImgs().size() > 0) {
            ivHaveImgs.setVisibility(View.VISIBLE);
        } else {
            ivHaveImgs.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a line summary into rlInfo and fills in its length, elapsed time and average speed.
     * The speed uses the parsed distance, so the distance block must run first.
     */
    private void handleLine(RelativeLayout rlInfo, LineRespBody lineRespBody) {
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_line, null);
        contentview.setBackground(null);
        TextView tvDistance = (TextView) contentview.findViewById(R.id.tv_distance);
        ImageView ivCastTimeIcon = (ImageView) contentview.findViewById(R.id.iv_cast_time_icon);
        TextView tvCastTime = (TextView) contentview.findViewById(R.id.tv_cast_time);
        TextView tvSpeed = (TextView) contentview.findViewById(R.id.tv_speed);
        ImageView ivIcon = (ImageView) contentview.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) contentview.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) contentview.findViewById(R.id.tv_time);
        CheckBox cbxChoose = (CheckBox) contentview.findViewById(R.id.cbx_choose);

        rlInfo.addView(contentview);
        cbxChoose.setVisibility(View.GONE);
        ivIcon.setImageResource(R.drawable.as_route);
        tvTitle.setText(lineRespBody.getName());
        tvTime.setText(lineRespBody.getStart_time());
        // Stays "用时:--" unless both times are present and both parse.
        String castTime = "用时:--";
        // distance in meters
        double distance = 0;
        String distanceText;
        // The distance string is metres, shown in kilometres to two places, e.g. "2500" gives
        // "长度:2.5 KM". If parsing throws, distance is still 0 and the text becomes "长度:0.0米".
        try {
            if (!TextUtils.isEmpty(lineRespBody.getDistance())) {
                distance = Double.parseDouble(lineRespBody.getDistance());
                distanceText = "长度:" + StringTools.nround(distance / 1000, 2) + " KM";
            } else {
                distanceText = "长度: 0 米";
                distance = 0;
            }
        } catch (Exception e) {
            distanceText = "长度:" + distance + "米";
        }
        tvDistance.setText(distanceText);
        String speedText = "均速:--";
        try {
            if (!TextUtils.isEmpty(lineRespBody.getStart_time()) && !TextUtils.isEmpty(lineRespBody.getEnd_time())) {
                long startTime = MyConstants.SDF.parse(lineRespBody.getStart_time()).getTime();
                long endTime = MyConstants.SDF.parse(lineRespBody.getEnd_time()).getTime();

                // The timestamps are differenced, and dividing by 1000 gives whole seconds. For
                // example, 90061 s splits into 1 day, 1 hour, 1 minute and 1 second, shown as " 1d
                // 1: 1′ 1″ ". Zero days or hours are left out, but minutes and seconds always
                // appear.
                long castTimed = (endTime - startTime) / 1000;
                long day = castTimed / (24 * 3600);
                long hour = castTimed % (24 * 3600) / 3600;
                long minute = castTimed % 3600 / 60;
                long second = castTimed % 60;

                castTime = " " + (day == 0 ? "" : day + "d ") + (hour == 0 ? "" : hour + ": ") +
                        minute + "′ " + second + "″ ";

                // Speed is kilometres divided by hours, e.g. 2500 m over 1800 s gives 2.5 / 0.5 =
                // 5 km/h. It is skipped when distance is 0, which leaves "均速:--".
                if (distance != 0) {
                    double speed = distance / 1000 / ((double) castTimed / 60 / 60);
                    speedText = "均速:" + StringTools.nround(speed, 2) + " km/h";
                }
            }
        } catch (Exception e) {
            // A missing or unparsable time lands here. castTime is assigned only after both parses
            // succeed, so it also keeps its "--" text.
            speedText = "均速:--";
        }
        tvCastTime.setText(castTime);
        tvSpeed.setText(speedText);
    }

    /**
     * Inflates an area summary into rlInfo, with the checkbox hidden and a fixed line-type icon.
     */
    private void handleArea(RelativeLayout rlInfo, AreaRespBody areaRespBody) {
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_area, null);
        contentview.setBackground(null);
        TextView tvArea = (TextView) contentview.findViewById(R.id.tv_area);
        TextView tvDistance = (TextView) contentview.findViewById(R.id.tv_distance);
        ImageView ivIcon = (ImageView) contentview.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) contentview.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) contentview.findViewById(R.id.tv_time);
        CheckBox cbxChoose = (CheckBox) contentview.findViewById(R.id.cbx_choose);

        rlInfo.addView(contentview);
        cbxChoose.setVisibility(View.GONE);
        ivIcon.setImageResource(R.drawable.ic_linetype_0);
        tvTitle.setText(areaRespBody.getName());
        tvTime.setText(areaRespBody.getStart_time());
        try {
            // Trims before parsing. A null area throws inside the try and is handled by the catch
            // below.
            double area = Double.parseDouble(areaRespBody.getArea().trim());

            // Shows square metres and the value labelled 亩, which is the square metres divided by
            // 666.66666. For example, 1333.33332 ㎡ gives 2.0 亩.
            tvArea.setText("面积:" + StringTools.nround(area, 2) + " ㎡ " + " / " + StringTools.nround(area / 666.66666, 2) + " 亩");
        } catch (Exception e) {
            // On any parse failure, shows the raw trimmed text, or an empty value for null, with
            // only the ㎡ unit.
            tvArea.setText("面积:" + (areaRespBody.getArea() == null ? "" : areaRespBody.getArea().trim()) + " ㎡");
        }
    }

    /**
     * Rows already bound pick up the new listener when tapped. Nested data lists keep the listener
     * they received at their last bind until they are bound again.
     */
    public void setOnItemViewClick(OnItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

}
