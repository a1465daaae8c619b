/*
 * Shows a team's cloud data (folders, points, lines and areas, each held as a CloudDataEntity) in
 * a RecyclerView and tracks which of them the user has selected. getItemViewType maps each
 * entity's type to one of four view types, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then passes the entity to a per-kind handler that fills the holder's views and
 * wires its checkbox and row clicks. The list in datas and the set in selectedDatas are shared by
 * every method, and each selection change ends in checkEditMode, which turns editMode on while
 * anything is selected and tells the listener. setSortKey stores the key and direction that
 * sortDatas and add(List) later read, so it has to be called first for either of them to reorder
 * anything.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TeamDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TeamDataAdapterI {

    /**
     * View-type ids returned by getItemViewType, which translates CloudDataEntity's own type
     * constants into these.
     */
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;
    public static final int ITEM_TYPE_FOLDER = 11;

    /**
     * Rows in display order: position n in the RecyclerView is datas.get(n). getDatas hands out
     * this same list.
     */
    private List<CloudDataEntity> datas = new ArrayList<>();
    /**
     * Entities currently checked. Lookups and removals go through CloudDataEntity's equals and
     * hashCode, so two equal entities count as one selection.
     */
    private Set<CloudDataEntity> selectedDatas = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    /**
     * When false, each bind hides the checkbox with INVISIBLE, which keeps its space in the row.
     */
    private boolean isShowCheckbox = true;
    /**
     * Derived rather than set directly: checkEditMode makes it true exactly when selectedDatas is
     * non-empty. While it is true, tapping a row toggles that row's selection instead of reporting
     * a click.
     */
    private boolean editMode = false;
    private Context mContext;

    public static final String ORDER_BY_KEY_NAME = "name";
    /**
     * Key for time ordering. Its value "style" is also the literal that add(List) compares
     * against.
     */
    public static final String ORDER_BY_KEY_TIME = "style";

    /**
     * Direction values. sortDatas and add(List) treat any value other than the ascending one as
     * descending.
     */
    public static final String ORDER_BY_ASC = "asc";
    public static final String ORDER_BY_DSC = "dsc";

    /**
     * Both stay null until setSortKey is called, and with a null orderBy neither sortDatas nor
     * add(List) reorders anything.
     */
    String orderBy;
    String sort;

    /**
     * Kept in mContext; the binding code takes its contexts from the views instead.
     */
    public TeamDataAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each view type gets its own layout and holder class, so RecyclerView only recycles a
        // holder into rows of the same kind. Unknown ids fall back to the folder layout, which
        // matches getItemViewType's default.
        switch (viewType) {
            case ITEM_TYPE_FOLDER:
                View folder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_cloud_folders, parent, false);
                holder = new FolderViewHolder(folder);
                break;

            case ITEM_TYPE_POINT:
                View point = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_cloud_point, parent, false);
                holder = new PointViewHolder(point);
                break;

            case ITEM_TYPE_LINE:
                View line = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_cloud_line, parent, false);
                holder = new LineViewHolder(line);
                break;
            case ITEM_TYPE_AREA:
                View area = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_cloud_area, parent, false);
                holder = new AreaViewHolder(area);
                break;
            default:
                View nullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_cloud_folders, parent, false);
                holder = new FolderViewHolder(nullView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the entity, decides which handler runs; the two agree because
        // both follow from getItemViewType for this position.
        CloudDataEntity entity = getItem(position);
        if (holder instanceof PointViewHolder) {
            handlePoint((PointViewHolder) holder, entity);
        } else if (holder instanceof LineViewHolder) {
            handleLine((LineViewHolder) holder, entity);
        } else if (holder instanceof AreaViewHolder) {
            handleArea((AreaViewHolder) holder, entity);
        } else if (holder instanceof FolderViewHolder) {
            handleFolder((FolderViewHolder) holder, entity);
        }

    }

    /**
     * Fills a folder row with its name, time, item count, icon, checkbox state and click handlers.
     * Folders are the only kind with a long-press action, and that action is withheld in edit
     * mode.
     */
    private void handleFolder(FolderViewHolder holder, final CloudDataEntity entity) {

        final FolderRespBody folder = entity.getFolder();

        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(folder.getTime());

        // The checked state is read from selectedDatas on every bind, so a recycled holder never
        // shows the previous row's tick.
        holder.cbxChoose.setChecked(isChecked(entity));

        // The listener is re-created on each bind so that it captures the entity this holder now
        // shows.
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clicks made while the view is in the pressed state, as a touch produces,
                // change the selection; clicks without that state are ignored.
                if (!v.isPressed()) {
                    return;
                }
                selectEntity(entity);
            }
        });

        holder.tvCont.setText(String.valueOf(folder.getCount()));

        // An is_default of 1 picks the system folder icon; any other value picks the public icon.
        if (1 == folder.getIs_default()) {
            holder.ivIcon.setImageResource(R.drawable.icon_folder_system);
        } else {
            holder.ivIcon.setImageResource(R.drawable.icon_folder_public);
        }

        //工单
        if (folder.getName().equals("工单") && (TextUtils.isEmpty(folder.getParentId()) || "0".equals(folder.getParentId()))) {
            holder.ivIcon.setImageResource(R.drawable.ic_team_gongdan);
        }
        //巡检
        if (folder.getName().equals("巡检") && (TextUtils.isEmpty(folder.getParentId()) || "0".equals(folder.getParentId()))) {
            holder.ivIcon.setImageResource(R.drawable.ic_team_xunjiann);
        }

        if (!isShowCheckbox) {
            holder.cbxChoose.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a row tap toggles the selection just as the checkbox does;
                // otherwise the listener, if one is set, receives the click.
                if (editMode) {
                    selectEntity(entity);
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In edit mode the method returns false, so the long press is left unconsumed and
                // nothing reaches the listener. Outside edit mode it is consumed even when no
                // listener is set.
                if (editMode) {
                    return false;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(entity);
                }
                return true;
            }
        });
    }

    /**
     * Fills a point row. Its icon comes from MainFrmtActivity.getIconsDrawable, keyed by the
     * point's marker style.
     */
    private void handlePoint(PointViewHolder holder, final CloudDataEntity entity) {
        PointRespBody point = entity.getPoint();

        Drawable drawable = MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), holder.itemView.getContext());

        holder.ivIcon.setImageDrawable(drawable);
        holder.tvTitle.setText(entity.getName());

        // Latitude, longitude and altitude are joined by commas. The two coordinates pass through
        // GPSFormatUtil.formatGPS, while altitude is shown as returned.
        holder.tvLocation.setText(String.format("%s,%s,%s",
                GPSFormatUtil.formatGPS(point.getLat()),
                GPSFormatUtil.formatGPS(point.getLon()),
                point.getAlt()));

        holder.tvTime.setText(point.getTime());

        // The image indicator appears only when the point has a non-null, non-empty image list.
        if (point.getImgs() != null && point.getImgs().size() > 0) {
            holder.ivHaveImgs.setVisibility(View.VISIBLE);
        } else {
            holder.ivHaveImgs.setVisibility(View.GONE);
        }

        holder.cbxChoose.setChecked(isChecked(entity));

        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) {
                    return;
                }
                selectEntity(entity);
            }
        });

        if (!isShowCheckbox) {
            holder.cbxChoose.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });

        // Points, lines and areas have no long-press action; only folder rows register one.
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * Fills a line row: an icon by line type, the title, the start time, and the length, elapsed
     * time and average speed derived from the line body.
     */
    private void handleLine(LineViewHolder holder, final CloudDataEntity entity) {

        LineRespBody line = entity.getLine();

        // Type 1 gets the hand-drawn trace icon; any other type gets the route icon.
        if (line.getType() == 1) {
            holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
        } else {
            holder.ivIcon.setImageResource(R.drawable.as_route);
        }

        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(line.getStart_time());

        //距离
        String distance;
        // Distance in metres, parsed from text. It is declared outside the try so the speed
        // calculation below can reuse it, and it stays 0 when the text is empty or parseDouble
        // fails.
        double aa = 0;
        try {
            if (!TextUtils.isEmpty(line.getDistance())) {
                aa = Double.parseDouble(line.getDistance());
                // Metres are divided by 1000 and rounded to two places by StringTools.nround; for
                // "12345" that is 12.345 km before rounding.
                distance = "长度:" + StringTools.nround(aa / 1000, 2) + " KM";
            } else {
                distance = "长度: 0 米";
            }
        } catch (Exception e) {
            // aa holds whatever was parsed before the failure, which is 0 when parseDouble itself
            // throws, and it is shown in metres.
            distance = "长度:" + aa + "米";
        }
        holder.tvDistance.setText(distance);

        //用时
        String cosTime = "用时:--";
        //均速
        String avg = "均速:--";

        // Elapsed time and speed need both timestamps. If either is missing, the "--" defaults
        // stay; a parse error from MyConstants.SDF lands in the outer catch with the same result.
        try {
            if (TextUtils.isEmpty(line.getStart_time())
                    || TextUtils.isEmpty(line.getEnd_time())) {
                cosTime = "用时:--";
                avg = "均速:--";
            } else {

                Date sDate = MyConstants.SDF.parse(line.getStart_time());
                Date eDate = MyConstants.SDF.parse(line.getEnd_time());
                // The difference in milliseconds is truncated to whole seconds and split into
                // days, hours, minutes and seconds. Example: 3725 s gives 0 days, 1 hour, 2
                // minutes and 5 seconds.
                long diff = eDate.getTime() - sDate.getTime();
                //转换为秒
                long diffs = diff / 1000;
                //天
                long day = diffs / (60 * 60 * 24);
                //时
                long hour = (diffs % (60 * 60 * 24)) / (60 * 60);
                //分
                long minute = (diffs % (60 * 60)) / 60;
                //秒
                long second = diffs % 60;

                //时速
                double speed;
                try {
                    // Kilometres divided by hours. For 12345 m over 3725 s: 12.345 / (3725 / 3600)
                    // ≈ 11.93 km/h.
                    speed = (aa / 1000) / ((double) diffs / 60 / 60);
                } catch (Exception e) {
                    speed = 0;
                }

                String dayStr = "";
                String hourStr = "";
                String minuteStr = "";
                String secondStr = "";

                // Days and hours appear only when non-zero, while minutes and seconds always
                // appear; 3725 s renders as " 1: 2′ 5″ ".
                if (day != 0) {
                    dayStr = day + "d ";
                }

                if (hour != 0) {
                    hourStr = hour + ": ";
                }

                minuteStr = minute + "′ ";
                secondStr = second + "″ ";

                cosTime = " " + dayStr + hourStr + minuteStr + secondStr;

                // A zero distance shows "--" for the speed instead of a computed value.
                if (aa == 0) {
                    avg = "均速:--";
                } else {
                    avg = "均速:" + StringTools.nround(speed, 2) + " km/h";
                }

            }
        } catch (Exception e) {
            //解析失败时保留默认显示
        }
        // These calls sit after the try, so they show either the computed text or the defaults.
        holder.tvCastTime.setText(cosTime);
        holder.tvSpeed.setText(avg);

        holder.cbxChoose.setChecked(isChecked(entity));

        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) {
                    return;
                }
                selectEntity(entity);
            }
        });

        if (!isShowCheckbox) {
            holder.cbxChoose.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });

        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * Fills an area row with a fixed icon, the title, the start time, an optional description and
     * the area in two units.
     */
    private void handleArea(AreaViewHolder holder, final CloudDataEntity entity) {

        AreaRespBody area = entity.getArea();

        holder.ivIcon.setImageResource(R.drawable.ic_linetype_0);

        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(area.getStart_time());

        // The description row is hidden when the text is empty or when JsonUtils.isJSONObject
        // reports a JSON object; only other text is shown.
        if (TextUtils.isEmpty(area.getDesc())) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            if (JsonUtils.isJSONObject(area.getDesc())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(area.getDesc());
            }
        }

        //带单位的String
        String areaStr;
        try {
            // The area text is trimmed and parsed as square metres; a null or non-numeric value
            // throws into the catch below.
            final double aArea = Double.parseDouble(area.getArea().trim());
            // Dividing square metres by this factor gives the second unit. For example, 1000 ㎡ is
            // shown as 1000 and about 1.50.
            final double mu = 666.66666d;
            areaStr = "面积:" + StringTools.nround(aArea, 2)
                    + " ㎡  / "
                    + StringTools.nround(aArea / mu, 2) + " 亩";
        } catch (Exception e) {
            // On failure the raw trimmed text is shown with only the square-metre unit, or an
            // empty number when the text is null.
            areaStr = "面积:" + (area.getArea() == null ? "" : area.getArea().trim()) + " ㎡";
        }

        holder.tvArea.setText(areaStr);

        holder.cbxChoose.setChecked(isChecked(entity));

        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) {
                    return;
                }
                selectEntity(entity);
            }
        });

        if (!isShowCheckbox) {
            holder.cbxChoose.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });

        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * 点面线  的类型，标识
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // getItem returns null past the end, so getType throws. The catch turns that into 0, which
        // then goes through the switch like any other value.
        int t;
        try {
            t = getItem(position).getType();
        } catch (NullPointerException e) {
            t = 0;
        }
        // CloudDataEntity's point, line and area types map to their view types; every other value,
        // folders included, becomes ITEM_TYPE_FOLDER.
        switch (t) {
            case CloudDataEntity.TYPE_POINT:
                t = ITEM_TYPE_POINT;
                break;
            case CloudDataEntity.TYPE_LINE:
                t = ITEM_TYPE_LINE;
                break;
            case CloudDataEntity.TYPE_AREA:
                t = ITEM_TYPE_AREA;
                break;
            default:
                t = ITEM_TYPE_FOLDER;
        }
        return t;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns null instead of throwing for any out-of-range position, negative ones included.
     */
    public CloudDataEntity getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Replaces the whole list in place. The selection survives only if every selected entity is
     * still present; if even one is missing, all selections are dropped. checkEditMode then
     * recomputes editMode and notifies the listener.
     */
    public void replace(List<CloudDataEntity> cloudDataEntities) {
        datas.clear();
        datas.addAll(cloudDataEntities);

        boolean isContain = datas.containsAll(selectedDatas);
        if (!isContain) {
            selectedDatas.clear();
        }
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Empties both the list and the selection, so editMode ends up false and the listener hears of
     * the change.
     */
    @Override
    public void clear() {
        datas.clear();
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Appends a page of entities at the end. Only the incoming list is reordered, in place, and
     * only for the time key; existing rows keep their positions, and name ordering is never
     * applied here. With 20 rows plus 10 new ones, the notified range is positions 20 to 29.
     * Selection and edit mode are left unchanged.
     */
    @Override
    public void add(List<CloudDataEntity> datas) {
        int oldPostion = this.datas.size();
        int newPosition = datas.size();
        //将新的 集合排序  目前逻辑排序,只针对新添加的集合排序
        if ("style".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new ComparatorByTime());
            } else {
                Collections.sort(datas, new ComparatorByTime(ComparatorByTime.MODE_DSC));
            }
        }

        this.datas.addAll(datas);
        notifyItemRangeInserted(oldPostion, newPosition);
    }

    /**
     * Appends one entity without sorting and notifies only that position.
     */
    public void add(CloudDataEntity cloudDataEntity) {
        int oldPostion = this.datas.size();
        this.datas.add(cloudDataEntity);
        notifyItemInserted(oldPostion);
    }

    private boolean isChecked(CloudDataEntity entity) {
        return selectedDatas.contains(entity);
    }

    /**
     * Toggles one entity. A full refresh redraws every checkbox, and then checkEditMode flips
     * editMode when the set goes from empty to non-empty or back, and notifies the listener.
     */
    public void selectEntity(CloudDataEntity entity) {
        if (selectedDatas.contains(entity)) {
            selectedDatas.remove(entity);
        } else {
            selectedDatas.add(entity);
        }
        notifyDataSetChanged();

        checkEditMode();
    }

    @Override
    public void clearSelect() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Sorts datas in place by the stored key and direction, then refreshes the list. The name and
     * time keys are handled; any other orderBy, null included, leaves the order as it is.
     */
    @Override
    public void sortDatas() {

        if (ORDER_BY_KEY_NAME.equals(orderBy)) {
            if (ORDER_BY_ASC.equals(sort)) {
                //升序
                Collections.sort(datas, new ComparatorByName());
                notifyDataSetChanged();
            } else {
                Collections.sort(datas, new ComparatorByName(ComparatorByName.MODE_DSC));
                notifyDataSetChanged();
            }
        } else if (ORDER_BY_KEY_TIME.equals(orderBy)) {
            if (ORDER_BY_ASC.equals(sort)) {
                Collections.sort(datas, new ComparatorByTime());
                notifyDataSetChanged();
            } else {
                Collections.sort(datas, new ComparatorByTime(ComparatorByTime.MODE_DSC));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Only stores the values; nothing is reordered until sortDatas or add(List) runs.
     */
    @Override
    public void setSortKey(String orderBy, String sort) {
        this.orderBy = orderBy;
        this.sort = sort;
    }

    /**
     * Adds every current row to the selection and keeps any entities already in it.
     */
    @Override
    public void selectAll() {
        selectedDatas.addAll(datas);
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void unselectAll() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Works as a toggle: when every row is already selected it clears the selection, otherwise it
     * selects all rows.
     */
    @Override
    public void selectAllOrNot() {
        if (selectedDatas.containsAll(datas)) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    @Override
    public void reverseSelectAll() {
        // The new selection is all rows minus the selected ones, so each row's state flips.
        // Selected entities that are no longer in datas are dropped as well.
        Set<CloudDataEntity> result = new HashSet<>(datas);
        result.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(result);

        notifyDataSetChanged();

        checkEditMode();
    }

    /**
     * The only place editMode is assigned, so each method here that changes selectedDatas calls it
     * afterwards to keep the flag and the listener in step.
     */
    private void checkEditMode() {

        if (selectedDatas.isEmpty()) {
            editMode = false;
        } else {
            editMode = true;
        }

        if (onItemClickListener != null) {
            onItemClickListener.onSelectChanged();
        }
    }

    /**
     * Takes effect on the next bind; nothing is refreshed here.
     */
    public void setShowCheckbox(boolean bb) {
        isShowCheckbox = bb;
    }

    /**
     * Always sorts ascending by name and ignores the stored key and direction.
     */
    public void sortByName() {
        Collections.sort(datas, new ComparatorByName());
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so any change a caller makes skips checkEditMode and any
     * refresh.
     */
    @Override
    public Set<CloudDataEntity> getSelectedEntiry() {
        return selectedDatas;
    }

    /**
     * Returns the live backing list; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<CloudDataEntity> getDatas() {
        return datas;
    }

    /**
     * Holder for folder rows. ButterKnife fills the annotated fields from the row view.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_file_count)
        TextView tvCont;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        FolderViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen before cbxChoose is touched. The checkbox's left compound
            // drawable is then replaced with the selector from ImageUtil.getDrawable, passing 18
            // as the size argument.
            ButterKnife.bind(this, itemView);
            Drawable drawable = ImageUtil.getDrawable(itemView.getContext()
                    , R.drawable.cbx_member_selector, 18);
            cbxChoose.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Holder for point rows; it binds and styles its checkbox in the same way as the folder
     * holder.
     */
    static class PointViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_have_imgs)
        ImageView ivHaveImgs;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        PointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable drawable = ImageUtil.getDrawable(itemView.getContext()
                    , R.drawable.cbx_member_selector, 18);
            cbxChoose.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Holder for line rows; it carries the distance, elapsed-time and speed views that handleLine
     * fills.
     */
    static class LineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_cast_time_icon)
        ImageView ivCastTimeIcon;
        @BindView(R.id.tv_cast_time)
        TextView tvCastTime;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable drawable = ImageUtil.getDrawable(itemView.getContext()
                    , R.drawable.cbx_member_selector, 18);
            cbxChoose.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Holder for area rows; handleArea fills its description and area views.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable drawable = ImageUtil.getDrawable(itemView.getContext()
                    , R.drawable.cbx_member_selector, 18);
            cbxChoose.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * onClickItem fires for row taps outside edit mode, onLongClickItem only for folder long
     * presses outside edit mode, and onSelectChanged after every run of checkEditMode.
     */
    public interface OnItemClickListener {

        void onClickItem(CloudDataEntity entity);

        void onLongClickItem(CloudDataEntity entity);

        void onSelectChanged();
    }

    /**
     * May be null; every call site checks for that.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 按名称 排序的比较类：
     */
    public static class ComparatorByName implements Comparator<CloudDataEntity> {

        private int mode = MODE_ASC;

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        public ComparatorByName(int mode) {
            // Any negative argument selects descending; any other value selects ascending.
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(CloudDataEntity lh, CloudDataEntity rh) {

            if (lh == null && rh == null) return 0;
            if (lh == null) return mode * -1;
            if (rh == null) return mode * 1;

            // Folders and non-folders are separated before names are compared, so names are only
            // ever compared between two folders or two non-folders.
            if (lh.getType() == CloudDataEntity.TYPE_FOLDER && rh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return mode * -1;
            }

            if (rh.getType() == CloudDataEntity.TYPE_FOLDER && lh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return mode * 1;
            }

            if (lh.getName() == null && rh.getName() == null) return 0;
            if (lh.getName() == null) return mode * -1;
            if (rh.getName() == null) return mode * 1;

            //系统文件（数据中心）一直排在前面
            if ("数据中心（系统文件）".equals(lh.getName())) return -1;
            if ("数据中心（系统文件）".equals(rh.getName())) return 1;

            //一般字符串按照中文排序
            Collator ca = Collator.getInstance(Locale.CHINA);
            CollationKey lck = ca.getCollationKey(lh.getName());
            CollationKey rck = ca.getCollationKey(rh.getName());

            if (lck == null) return mode * 1;
            if (rck == null) return mode * -1;

            return mode * lck.compareTo(rck);
        }
    }

    /**
     * 按时间 排序的比较类
     */
    public static class ComparatorByTime implements Comparator<CloudDataEntity> {

        private int mode = MODE_ASC;

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        public ComparatorByTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByTime() {
            this(MODE_ASC);
        }

        @Override
        public int compare(CloudDataEntity lh, CloudDataEntity rh) {

            if (lh == null && rh == null) return 0;
            if (lh == null) return mode * -1;
            if (rh == null) return mode * 1;

            if (lh.getType() == CloudDataEntity.TYPE_FOLDER && rh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return mode * -1;
            }

            if (rh.getType() == CloudDataEntity.TYPE_FOLDER && lh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return mode * 1;
            }

            //系统文件（数据中心）一直排在前面
            if ("数据中心（系统文件）".equals(lh.getName())) return -1;
            if ("数据中心（系统文件）".equals(rh.getName())) return 1;

            boolean open = DateUtils.checkFullTime(lh.getTime());
            boolean open2 = DateUtils.checkFullTime(rh.getTime());

            if (!open && !open2) return 0;
            if (!open) return mode * -1;
            if (!open2) return mode * 1;

            // Valid times are compared as strings, so the order follows the character order of the
            // time text.
            return lh.getTime().compareTo(rh.getTime()) * mode;
        }
    }

}
