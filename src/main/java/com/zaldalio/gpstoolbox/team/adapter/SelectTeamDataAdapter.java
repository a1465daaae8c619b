/*
 * Shows a mixed list of cloud entities (folders, points, lines and areas) in a RecyclerView and
 * keeps a multi-selection over them. getItemViewType maps each entity's type to one of four view
 * types, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each row to a
 * handleX method that fills its views and wires its click handlers. The datas list and the
 * selectedDatas set are shared state. Every selection change ends with notifyDataSetChanged and
 * then checkEditMode, which sets editMode from whether the set is empty and tells the listener.
 * Sorting needs setSortKey first, then sortDatas. Both comparators put folders ahead of other
 * items.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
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

public class SelectTeamDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TeamDataAdapterI {

    /**
     * These are view-type codes, separate from the CloudDataEntity type constants. getItemViewType
     * translates one into the other.
     */
    public static final int ITEM_TYPE_FOLDER = 11;
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;
    /**
     * Set by setSortKey and read by sortDatas. orderBy "name" sorts by name and "style" sorts by
     * time. Any sort value other than "asc" means descending. With any other orderBy, including
     * null, sortDatas does nothing.
     */
    String orderBy;
    String sort;
    /**
     * getDatas returns this list itself, so changes made through it skip the adapter's
     * notifications.
     */
    private List<CloudDataEntity> datas = new ArrayList<>();
    /**
     * HashSet operations here (containsAll, removeAll, addAll) use the entity's equals/hashCode.
     * isChecked and selectEntity match entries by getServerId instead.
     */
    private Set<CloudDataEntity> selectedDatas = new HashSet<>();
    /**
     * When false, each bind sets the checkbox INVISIBLE, so it keeps its layout space.
     */
    private boolean isShowCheckbox = true;
    /**
     * Recomputed by checkEditMode as "selection not empty". While true, tapping a row toggles its
     * selection instead of calling onClickItem, and a folder long-press returns false.
     */
    private boolean editMode = false;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SelectTeamDataAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * ButterKnife binds the annotated views in the constructor. tvCont holds the folder's item
     * count.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_file_count)
        TextView tvCont;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;


        FolderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class PointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_have_imgs)
        ImageView ivHaveImgs;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        PointViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_cast_time_icon)
        ImageView ivCastTimeIcon;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_cast_time)
        TextView tvCastTime;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        LineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;


        AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * getItem returns null for an out-of-range position, and the resulting NullPointerException is
     * swallowed. type then stays 0 and goes to the default branch, so such a position gets the
     * folder view type.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        try {
            type = getItem(position).getType();
        } catch (NullPointerException e) {
        }
        // 其余按文件夹处理
        switch (type) {
            case CloudDataEntity.TYPE_POINT:
                return ITEM_TYPE_POINT;
            case CloudDataEntity.TYPE_LINE:
                return ITEM_TYPE_LINE;
            case CloudDataEntity.TYPE_AREA:
                return ITEM_TYPE_AREA;
            default:
                return ITEM_TYPE_FOLDER;
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. An unrecognised view type falls back to the folder layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        switch (viewType) {
            case ITEM_TYPE_POINT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_point, parent, false);
                holder = new PointViewHolder(view);
                break;
            case ITEM_TYPE_LINE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_line, parent, false);
                holder = new LineViewHolder(view);
                break;
            case ITEM_TYPE_AREA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_area, parent, false);
                holder = new AreaViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_folders, parent, false);
                holder = new FolderViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CloudDataEntity entity = getItem(position);
        if (holder instanceof PointViewHolder) {
            // 点
            handlePoint((PointViewHolder) holder, entity);
        } else if (holder instanceof LineViewHolder) {
            // 线
            handleLine((LineViewHolder) holder, entity);
        } else if (holder instanceof AreaViewHolder) {
            // 面
            handleArea((AreaViewHolder) holder, entity);

        } else if (holder instanceof FolderViewHolder) {
            // 文件夹
            handleFolder((FolderViewHolder) holder, entity);

        }
    }

    /**
     * folder.getTime() is called without a null check, so a row with the folder view type needs a
     * non-null folder body.
     */
    private void handleFolder(FolderViewHolder holder, final CloudDataEntity entity) {
        FolderRespBody folder = entity.getFolder();
        holder.ivIcon.setImageResource(R.drawable.folder32);
        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(folder.getTime());
        // The checkbox uses a click listener, not a checked-change listener, so this setChecked
        // call does not trigger a selection change.
        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts only while the checkbox is in pressed state, meaning a real
                // touch. A click performed from code is ignored.
                if (!v.isPressed()) {
                    return;
                }
                // selectEntity ends with notifyDataSetChanged, which rebinds the row and brings
                // the checkbox back in line with selectedDatas.
                selectEntity(entity);
            }
        });
        holder.tvCont.setText(String.valueOf(folder.getCount()));

        if (!isShowCheckbox) {
            holder.cbxChoose.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(entity);
                    }
                }
            }
        });
        // Only folder rows get a long-press action. Returning false in edit mode leaves the
        // long-press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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
     * The icon comes from the point's marker style. The location line is "lat,lon,alt": latitude
     * and longitude go through GPSFormatUtil, and altitude is shown as is.
     */
    private void handlePoint(PointViewHolder holder, final CloudDataEntity entity) {
        PointRespBody point = entity.getPoint();
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), holder.itemView.getContext()));
        holder.tvTitle.setText(entity.getName());
        holder.tvLocation.setText(String.format("%s,%s,%s", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon()), point.getAlt()));
        holder.tvTime.setText(point.getTime());

        // Both branches set visibility because holders are recycled and a previous row may have
        // changed it.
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
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(entity);
                    }
                }
            }
        });

        // Points have no long-press action, so any listener is cleared.
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * Reads the line body without a null check. Line type 1 gets the hand-trace icon and every
     * other type gets the route icon.
     */
    private void handleLine(LineViewHolder holder, final CloudDataEntity entity) {
        LineRespBody line = entity.getLine();

        // 图标
        if (line.getType() == 1) {
            // 手势
            holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
        } else {
            // 其他
            holder.ivIcon.setImageResource(R.drawable.as_route);
        }
        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(line.getStart_time());

        // distance stays 0 unless parsing succeeds. Example: "12345" parses to 12345.0, and 12.345
        // is passed to StringTools.nround with 2 places, then shown with " KM". If parsing throws,
        // the fallback shows "长度:0.0米". An empty value shows "长度: 0 米".
        double distance = 0;
        String distanceString;
        try {
            if (!TextUtils.isEmpty(line.getDistance())) {
                distance = Double.parseDouble(line.getDistance());
                distanceString = "长度:" + StringTools.nround(distance / 1000.0, 2) + " KM";
            } else {
                distanceString = "长度: 0 米";
            }
        } catch (Exception e) {
            distanceString = "长度:" + distance + "米";
        }
        holder.tvDistance.setText(distanceString);

        // 开始时间和结束时间
        String castTimeString;
        // Both fields keep their "--" placeholders unless both start and end times parse.
        String time = "用时:--";
        String speed = "均速:--";
        // 用时
        try {
            if (!TextUtils.isEmpty(line.getStart_time()) && !TextUtils.isEmpty(line.getEnd_time())) {
                Date date = MyConstants.SDF.parse(line.getStart_time());
                Date date1 = MyConstants.SDF.parse(line.getEnd_time());
                // Elapsed whole seconds between the two timestamps, both parsed with
                // MyConstants.SDF.
                long achivedTime = (date1.getTime() - date.getTime()) / 1000;

                // Splits the seconds into parts. Example: 3725 s gives 0 days, 1 hour, 2 minutes
                // and 5 seconds.
                long days = achivedTime / (1 * 24 * 60 * 60);
                long hours = achivedTime % (24 * 60 * 60) / (60 * 60);
                long minutes = achivedTime % (60 * 60) / 60;// 每小时60分钟
                long seconds = achivedTime % 60;

                String d = "";
                String h = "";
                String m = minutes + "′ ";
                String s = seconds + "″ ";
                // Days and hours appear only when non-zero, while minutes and seconds always
                // appear. 3725 s becomes " 1: 2′ 5″ ". The computed text has no "用时:" prefix.
                if (days != 0) {
                    d = days + "d ";
                }
                if (hours != 0) {
                    h = hours + ": ";
                }
                castTimeString = " " + d + h + m + s;
                time = castTimeString;
                // Speed is kilometres divided by hours. Example: 12345 m over 3725 s is 12.345 /
                // 1.0347, about 11.93 km/h, passed to nround.
                if (distance != 0) {
                    double achivedSpeed = (distance / 1000) / ((achivedTime / 60.0) / 60.0);
                    speed = "均速:" + StringTools.nround(achivedSpeed, 2) + " km/h";
                }
            }
        } catch (Exception e) {
        }
        holder.tvCastTime.setText(time);
        holder.tvSpeed.setText(speed);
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
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(entity);
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(null);

    }

    /**
     * Fills the area row. The area body is dereferenced without a null check.
     */
    private void handleArea(AreaViewHolder holder, final CloudDataEntity entity) {
        AreaRespBody area = entity.getArea();

        // 图标
        holder.ivIcon.setImageResource(R.drawable.ic_linetype_0);

        holder.tvTitle.setText(entity.getName());
        holder.tvTime.setText(area.getStart_time());
        // Both branches set visibility so a recycled holder does not keep a previous row's state.
        if (TextUtils.isEmpty(area.getDesc())) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(area.getDesc());
        }
        String areaSize;

        // The area text is read as square metres, and the second figure divides by 666.66666 to
        // get mu (亩). Example: "1333.3333" gives about 1333.33 ㎡ and 2.0 亩. A null or unparsable
        // value throws and falls to the catch.
        try {
            double AreaMJ = Double.parseDouble(area.getArea().trim());
            areaSize = "面积:" + StringTools.nround(AreaMJ, 2) + " ㎡ " + " / " + StringTools.nround(AreaMJ / 666.66666d, 2) + " 亩";
        } catch (Exception e) {
            // The fallback shows the raw trimmed text, or nothing when it is null.
            areaSize = "面积:" + (area.getArea() == null ? "" : area.getArea().trim()) + " ㎡";
        }
        holder.tvArea.setText(areaSize);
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
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(entity);
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(null);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns null instead of throwing for a position outside the list.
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
     * Copies the caller's elements into the internal list. The selection survives only if every
     * selected entity is still present by equals. Otherwise the whole selection is cleared, not
     * just the missing entries.
     */
    public void replace(List<CloudDataEntity> paywayList) {
        datas.clear();
        datas.addAll(paywayList);
        if (!datas.containsAll(selectedDatas)) {
            selectedDatas.clear();
        }
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Leaves selectedDatas untouched, so editMode stays true after this call if anything was
     * selected.
     */
    @Override
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * 添加已选择的到list
     *
     * @param list 已选择的数据
     */
    public void addSelect(Set<CloudDataEntity> list) {
        editMode = true;
        selectedDatas.addAll(list);
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * 追加一批数据
     *
     * @param paywayList 数据列表
     */
    @Override
    public void add(List<CloudDataEntity> paywayList) {
        int pos = datas.size();
        int lenth = paywayList.size();
        datas.addAll(paywayList);
        notifyItemRangeInserted(pos, lenth);
        sortByName();
    }

    /**
     * 追加一条数据
     *
     * @param payWay 数据
     */
    public void add(CloudDataEntity payWay) {
        int pos = datas.size();
        datas.add(payWay);
        notifyItemInserted(pos);
    }

    /**
     * 判断是否是选中的item
     */
    private boolean isChecked(CloudDataEntity entity) {
        for (CloudDataEntity data : selectedDatas) {
            if (data.getServerId() == entity.getServerId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择操作 点击数据
     *
     * @param entity 点击的数据
     */
    public void selectEntity(CloudDataEntity entity) {
        if (isChecked(entity)) {
            CloudDataEntity found = null;
            for (CloudDataEntity data : selectedDatas) {
                if (data.getServerId() == entity.getServerId()) {
                    found = data;
                    break;
                }
            }
            if (found != null) {
                selectedDatas.remove(found);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onSelectOrNot(false, entity);
            }
        } else {
            entity.setExist(true);
            selectedDatas.add(entity);
            if (onItemClickListener != null) {
                onItemClickListener.onSelectOrNot(true, entity);
            }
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

    @Override
    public void sortDatas() {
        if ("name".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new ComparatorByName());
                notifyDataSetChanged();
            } else {
                Collections.sort(datas, new ComparatorByName(ComparatorByName.MODE_DSC));
                notifyDataSetChanged();
            }
        } else if ("style".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new ComparatorByTime());
                notifyDataSetChanged();
            } else {
                Collections.sort(datas, new ComparatorByTime(ComparatorByTime.MODE_DSC));
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setSortKey(String name, String asc) {
        this.orderBy = name;
        this.sort = asc;
    }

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
        //求差
        Set<CloudDataEntity> tagetSet = new HashSet<>(datas);
        tagetSet.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(tagetSet);
        notifyDataSetChanged();
        checkEditMode();
    }


    /**
     * 判断是否需要多选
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
     * Does not redraw. The new value applies on the next bind.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        isShowCheckbox = showCheckbox;
    }

    public void sortByName() {
        Collections.sort(datas, new ComparatorByName());
        notifyDataSetChanged();
    }


    @Override
    public Set<CloudDataEntity> getSelectedEntiry() {
        return selectedDatas;
    }

    public List<CloudDataEntity> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Orders folders first, then items by time. Every result is multiplied by mode, so descending
     * order reverses everything, putting folders and null entities last.
     */
    public static class ComparatorByTime implements Comparator<CloudDataEntity> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative value means descending. Zero or positive means ascending.
         */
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
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                return -1 * mode;
            } else if (rh == null) {
                return 1 * mode;
            }

            // 文件夹排在前面
            if (lh.getType() == CloudDataEntity.TYPE_FOLDER && rh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            } else if (rh.getType() == CloudDataEntity.TYPE_FOLDER && lh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            }

            // In ascending order, entities whose time fails DateUtils.checkFullTime sort before
            // valid ones. Two valid times are compared as strings, character by character.
            if (!DateUtils.checkFullTime(lh.getTime())
                    && !DateUtils.checkFullTime(rh.getTime())) {
                return 0;
            } else if (!DateUtils.checkFullTime(lh.getTime())) {
                return -1 * mode;
            } else if (!DateUtils.checkFullTime(rh.getTime())) {
                return 1 * mode;
            } else {
                return lh.getTime().compareTo(rh.getTime()) * mode;
            }
        }
    }

    /**
     * Orders folders first, then by name length, then by Chinese-locale collation. Example: "B"
     * comes before "AA" because it is shorter. mode flips every result, including the null and
     * folder rules.
     */
    public static class ComparatorByName implements Comparator<CloudDataEntity> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        public ComparatorByName(int mode) {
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
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                return -1 * mode;
            } else if (rh == null) {
                return 1 * mode;
            }

            // 文件夹排在前面
            if (lh.getType() == CloudDataEntity.TYPE_FOLDER
                    && rh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            } else if (rh.getType() == CloudDataEntity.TYPE_FOLDER
                    && lh.getType() != CloudDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            } else {
                // In ascending order, a null name sorts before any non-null name.
                if (lh.getName() == null && rh.getName() == null) {
                    return 0;
                }
                if (lh.getName() == null) {
                    return -1 * mode;
                }
                if (rh.getName() == null) {
                    return 1 * mode;
                }
                if (lh.getName().length() < rh.getName().length()) {
                    return -1 * mode;
                } else if (rh.getName().length() < lh.getName().length()) {
                    return 1 * mode;
                }
                // Builds a Collator for Locale.CHINA on each comparison where lengths are equal,
                // and compares the names by that locale's collation rules.
                Collator collator = Collator.getInstance(Locale.CHINA);
                CollationKey collationKey = collator.getCollationKey(lh.getName());
                CollationKey collationKey1 = collator.getCollationKey(rh.getName());
                if (collationKey == null) {
                    return 1 * mode;
                } else if (collationKey1 == null) {
                    return -1 * mode;
                }

                return collationKey.compareTo(collationKey1) * mode;
            }
        }
    }


    /**
     * 条目目录的监听事件
     */
    public interface OnItemClickListener {
        /**
         * 点击条目
         */
        void onClickItem(CloudDataEntity entityData);

        /**
         * Fired only by folder rows, and only outside edit mode.
         */
        void onLongClickItem(CloudDataEntity entityData);

        /**
         * 选择或者取消选择
         *
         * @param isChecked  true 选中， false 取消
         * @param entityData 对应的数据
         */
        void onSelectOrNot(boolean isChecked, CloudDataEntity entityData);

        /**
         * 选择的条目发生变化了
         */
        void onSelectChanged();
    }
}
