/*
 * Shows restore items as a RecyclerView list of folder, point, line and area rows, with
 * multi-selection and optional sorting. Each RestoreDataEntity's getType() value picks both the
 * layout in onCreateViewHolder and the binder in onBindViewHolder. Types 2, 5 and 7 share the
 * point row, 3 and 6 share the line row, 4 uses the area row, and any other value gets the folder
 * row. The item list and the selection set are shared state: selection calls change the set, then
 * checkEditMode ties edit mode to whether anything is selected and notifies the listener. Sorting
 * happens only after setSortKey has stored a key and replace, the collection add or sortDatas then
 * runs.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.beans.RestoreDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * adapter for data restore items
 */
public class DataRestoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_FOLDER = 11;
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;
    /**
     * Set only by showDesc and never reset here, so once on, description rows are shown for every
     * later bind.
     */
    private boolean isShowDesc = false;
    private boolean isDMS = false;
    /**
     * Backing list in display order; the sort methods reorder it in place, so positions change
     * after sortDatas.
     */
    private List<RestoreDataEntity> datas = new ArrayList<>();
    /**
     * Selected entries are matched through the HashSet, so membership depends on
     * RestoreDataEntity's equals and hashCode rather than on list position.
     */
    private Set<RestoreDataEntity> selectedDatas = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * After any selection change, checkEditMode sets this to true exactly when selectedDatas is
     * non-empty; while true, row taps toggle selection instead of reporting a click.
     */
    private boolean editMode = false;
    /**
     * Sort key read by sortDatas: "name" sorts by collated name, "style" sorts by time, and any
     * other value leaves the order untouched.
     */
    String orderBy;
    /**
     * Sort direction: only the exact string "asc" gives ascending order, and every other value,
     * null included, gives descending.
     */
    String sort;

    public DataRestoreAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType here comes from getItemViewType, so the case labels must match the values
        // the binder switch in onBindViewHolder expects for each holder class; a mismatch would
        // make that switch's cast fail.
        View v;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2:
            case 5:
            case 7:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_cloud_point, parent, false);
                holder = new PointViewHolder(v);
                break;
            case 3:
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_cloud_line, parent, false);
                holder = new LineViewHolder(v);
                break;
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_cloud_area, parent, false);
                holder = new AreaViewHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_server_folders, parent, false);
                holder = new FolderViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for an out-of-range position; getItemViewType then reports 0, which
        // falls to the folder branch.
        RestoreDataEntity restoreDataEntity = getItem(position);
        switch (getItemViewType(position)) {
            // Each case casts to the holder class that onCreateViewHolder built for the same type.
            // The three point variants share PointViewHolder but differ in the entity getter they
            // read: getPoint, getLinePoint or getTraceItem.
            case 2:
                handlePoint(((PointViewHolder) holder), restoreDataEntity);
                break;
            case 5:
                handleLinePoint(((PointViewHolder) holder), restoreDataEntity);
                break;
            case 7:
                handleMeaPoint(((PointViewHolder) holder), restoreDataEntity);
                break;
            case 3:
                handleLine(((LineViewHolder) holder), restoreDataEntity);
                break;
            case 6:
                handleMeaLine(((LineViewHolder) holder), restoreDataEntity);
                break;
            case 4:
                handleArea(((AreaViewHolder) holder), restoreDataEntity);
                break;
            default:
                handleFolder(((FolderViewHolder) holder), restoreDataEntity);
                break;
        }
    }

    private void handleFolder(FolderViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        // Only the folder row reads getFolder, so an entity routed here by the default type is
        // expected to carry a folder.
        Folder folder = restoreDataEntity.getFolder();
        holder.ivIcon.setImageResource(R.drawable.folder32);
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        // An empty save time is shown as a zero timestamp placeholder rather than a blank line.
        holder.tvTime.setText(TextUtils.isEmpty(folder.getSaveTime()) ? "0000-00-00 00:00:00" : folder.getSaveTime());
        // The default folder's title is drawn red, and others reset to the normal title color,
        // because recycled holders keep the last color set.
        if (folder.isDefault()) {
            holder.tvTitle.setTextColor(Color.RED);
        } else {
            holder.tvTitle.setTextColor(holder.itemView.getResources().getColor(R.color.text_title));
        }
        // Counts of zero or below are all shown as "0".
        if (restoreDataEntity.getCount() > 0) {
            holder.tvFileCount.setText(restoreDataEntity.getCount() + "");
        } else {
            holder.tvFileCount.setText(0 + "");
        }
        // The checkbox state is reapplied on every bind, since a recycled row would otherwise show
        // a previous item's selection.
        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks delivered while the box is not in the pressed state are ignored, so only
                // a press on the box itself toggles the selection.
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap toggles selection. Otherwise the tap is forwarded, and
                // nothing happens when no listener is set.
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false in edit mode leaves the long press unconsumed. Outside edit mode
                // the press is consumed even when no listener is set.
                if (editMode) return false;
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(restoreDataEntity);
                }
                return true;
            }
        });
    }

    private void handleLinePoint(PointViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        final LinePoint point = restoreDataEntity.getLinePoint();
        // The marker icon is built from the point's marker style by
        // MainFrmtActivity.getIconsDrawable.
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), holder.itemView.getContext()));
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        // Location text is latitude and longitude as formatted by GPSFormatUtil, then altitude
        // with two decimals. For example, an altitude of 12.345 gives "12.35", with the separator
        // taken from the default locale.
        holder.tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon()), point.getAlt()));
        holder.tvTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());
        // Point rows share one holder across three types, so each binder sets tvType visibility
        // explicitly; this one shows a line-point label.
        holder.tvType.setVisibility(View.VISIBLE);
        holder.tvType.setText(mContext.getString(R.string.item_type_point_line));
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(point.getDesc());
        }
        holder.ivFavoriteCion.setVisibility(View.GONE);
        // The image badge appears only when the image string is non-null and non-empty.
        if (point.getImgs() != null && !TextUtils.isEmpty(point.getImgs())) {
            holder.ivHaveImgs.setVisibility(View.VISIBLE);
        } else {
            holder.ivHaveImgs.setVisibility(View.GONE);
        }
        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        // Long-click handlers are cleared so that only folder rows report onLongClickItem.
        holder.itemView.setOnLongClickListener(null);
    }

    private void handleMeaPoint(PointViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        // Measured points come from a MyOverlayItem and are read through its public fields, not
        // getters.
        final MyOverlayItem point = restoreDataEntity.getTraceItem();
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.markerStyle, holder.itemView.getContext()));
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        holder.tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(point.lat), GPSFormatUtil.formatGPS(point.lon), point.alt));
        holder.tvTime.setText(TextUtils.isEmpty(point.time) ? "0000-00-00 00:00:00" : point.time);
        holder.tvType.setVisibility(View.VISIBLE);
        holder.tvType.setText(mContext.getString(R.string.item_type_point_mea));
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(point.desc);
        }
        holder.ivFavoriteCion.setVisibility(View.GONE);
        // The badge here keys off the overlay item's photoPath instead of an image list.
        if (point.photoPath != null && !TextUtils.isEmpty(point.photoPath)) {
            holder.ivHaveImgs.setVisibility(View.VISIBLE);
        } else {
            holder.ivHaveImgs.setVisibility(View.GONE);
        }
        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    private void handlePoint(PointViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        final Point point = restoreDataEntity.getPoint();
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), holder.itemView.getContext()));
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        holder.tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon()), point.getAlt()));
        holder.tvTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());
        // Plain points hide the type label that the line-point and measured-point rows show on the
        // same holder class.
        holder.tvType.setVisibility(View.GONE);
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(point.getDesc());
        }
        holder.ivFavoriteCion.setVisibility(View.GONE);
        if (point.getImgs() != null && !TextUtils.isEmpty(point.getImgs())) {
            holder.ivHaveImgs.setVisibility(View.VISIBLE);
        } else {
            holder.ivHaveImgs.setVisibility(View.GONE);
        }
        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    private void handleMeaLine(LineViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        final TraceMain line = restoreDataEntity.getTraceMain();
        // Measured lines always use the hand-trace icon, unlike handleLine, which picks the icon
        // from the line type.
        holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(line.beginTime) ? "0000-00-00 00:00:00" : line.beginTime);
        holder.tvType.setVisibility(View.VISIBLE);
        holder.tvType.setText(mContext.getString(R.string.item_type_mea));
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(line.desc);
        }
        String distanceString = "";
        double distanceDouble = 0.0D;
        try {
            // The distance string is trimmed and parsed as metres. A null string throws
            // NullPointerException and a non-numeric one NumberFormatException; both show "--" and
            // leave distanceDouble at 0, which also keeps speed at "--".
            distanceDouble = Double.parseDouble(line.mi.trim());
            // The shown length is metres divided by 1000 and passed through StringTools.nround
            // with 2 places; for 5230 metres that is 5.23.
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), String.valueOf(StringTools.nround(distanceDouble / 1000, 2)));
        } catch (NullPointerException e) {
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        } catch (NumberFormatException e) {
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        }
        holder.tvDistance.setText(distanceString);

        // Both texts start as "--" so that a parse failure in the try below leaves placeholders
        // rather than stale values.
        String castTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), "--");
        String speedCount = StringUtils.format(StringUtils.getString(R.string.average_speed), "--");
        try {
            if (!"".equals(line.beginTime) && !"".equals(line.beginTime)) {
                // Both times are parsed with the shared MyConstants.SDF pattern. A ParseException,
                // or a null time, is swallowed by the catch below and keeps the "--" defaults.
                Date beginDate = MyConstants.SDF.parse(line.beginTime);
                Date endDate = MyConstants.SDF.parse(line.endTime);
                // The duration in milliseconds is split into days, hours, minutes and seconds. For
                // 3,725,000 ms: second = 3725, day = 0, hour = 1, minute = 2, sec = 5, giving " 1:
                // 2′ 5″ ".
                long duration = endDate.getTime() - beginDate.getTime();
                long second = duration / 1000;
                long day = second / (24 * 3600);
                long hour = second % (24 * 3600) / 3600;
                long minute = second % 3600 / 60;
                long sec = second % 60;
                // Zero days and zero hours are dropped from the text, but minutes and seconds
                // always appear, marked with prime and double prime signs.
                String dayStr = day == 0 ? "" : day + "d ";
                String hourStr = hour == 0 ? "" : hour + ": ";
                String minuteStr = minute + "\u2032 ";
                String secStr = "" + sec + "\u2033 ";
                // In this binder the assembled text is set as is, without the used-time format
                // string that handleLine wraps around it.
                castTime = " " + dayStr + hourStr + minuteStr + secStr;
                // Speed is computed only when a distance was parsed. It is kilometres over hours:
                // 5000 m across 3600 s gives 5.0. A zero duration yields an infinite double, not
                // an exception.
                if (distanceDouble != 0.0) {
                    double speedDouble = (distanceDouble / 1000) / (((double) second / 60) / 60);
                    speedCount = StringUtils.format(StringUtils.getString(R.string.average_speed), String.valueOf(StringTools.nround(speedDouble, 2)));
                }
            }
        } catch (Exception e) {
        }
        holder.tvCastTime.setText(castTime);
        holder.tvSpeed.setText(speedCount);

        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    private void handleLine(LineViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        final Line line = restoreDataEntity.getLine();
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(line.getBeginTime()) ? "0000-00-00 00:00:00" : line.getBeginTime());
        holder.tvType.setVisibility(View.VISIBLE);
        // Line type 1 and type 2 both use the hand-trace icon but get different labels; every
        // other type gets the route icon and the line label.
        if (line.getType() == 1) {
            holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
            holder.tvType.setText(mContext.getString(R.string.item_type_mea));
        } else if (line.getType() == 2) {
            holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
            holder.tvType.setText(mContext.getString(R.string.item_type_highway));
        } else {
            holder.ivIcon.setImageResource(R.drawable.as_route);
            holder.tvType.setText(mContext.getString(R.string.item_type_line));
        }
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(line.getDesc());
        }
        String distanceString = "";
        double distanceDouble = 0.0D;
        try {
            // Same metre parsing as handleMeaLine; a null or non-numeric distance shows "--" and
            // leaves speed unset.
            distanceDouble = Double.parseDouble(line.getDistanceStr().trim());
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), String.valueOf(StringTools.nround(distanceDouble / 1000, 2)));
        } catch (NullPointerException e) {
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        } catch (NumberFormatException e) {
            distanceString = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        }
        holder.tvDistance.setText(distanceString);

        String castTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), "--");
        String speedCount = StringUtils.format(StringUtils.getString(R.string.average_speed), "--");
        try {
            // Both times must be non-empty before parsing; otherwise used time and speed stay at
            // "--".
            if (!"".equals(line.getBeginTime()) && !"".equals(line.getEndTime())) {
                Date beginDate = MyConstants.SDF.parse(line.getBeginTime());
                Date endDate = MyConstants.SDF.parse(line.getEndTime());
                long duration = endDate.getTime() - beginDate.getTime();
                long second = duration / 1000;
                long day = second / (24 * 3600);
                long hour = second % (24 * 3600) / 3600;
                long minute = second % 3600 / 60;
                long sec = second % 60;
                String dayStr = day == 0 ? "" : day + "d ";
                String hourStr = hour == 0 ? "" : hour + ": ";
                String minuteStr = minute + "\u2032 ";
                String secStr = "" + sec + "\u2033 ";
                castTime = " " + dayStr + hourStr + minuteStr + secStr;
                // The assembled duration is substituted into the used-time format string. For
                // 90,061 seconds this gives " 1d 1: 1′ 1″ " inside it.
                castTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), castTime);
                if (distanceDouble != 0.0) {
                    // Average speed divides kilometres by hours. For 12,000 m over 7200 s it is 12
                    // / 2 = 6.0 before rounding.
                    double speedDouble = (distanceDouble / 1000) / (((double) second / 60) / 60);
                    speedCount = StringUtils.format(StringUtils.getString(R.string.average_speed), String.valueOf(StringTools.nround(speedDouble, 2)));
                }
            }
        } catch (Exception e) {
        }
        holder.tvCastTime.setText(castTime);
        holder.tvSpeed.setText(speedCount);

        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null)
                        onItemClickListener.onClickItem(restoreDataEntity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    private void handleArea(AreaViewHolder holder, final RestoreDataEntity restoreDataEntity) {
        final Area area = restoreDataEntity.getArea();
        // Every area row uses the same fixed icon, whatever the area data holds.
        holder.ivIcon.setImageResource(R.drawable.ic_linetype_0);
        holder.tvTitle.setText(TextUtils.isEmpty(restoreDataEntity.getName()) ? "" : restoreDataEntity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(area.getBeginTime()) ? "0000-00-00 00:00:00" : area.getBeginTime());
        if (isShowDesc) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(area.getDesc());
        }
        String totalArea = "";
        try {
            // The area value is shown twice: rounded as is, and divided by 666.66666 as the mu
            // figure. For 1333.33332 this gives 1333.33 and 2.0. Both go into the area_total_mu
            // format string.
            double numberTotalMetre = area.getArea();
            String convertedMetre = StringUtils.getString(R.string.area_total_mu);
            String metre = String.valueOf(StringTools.nround(numberTotalMetre, 2));
            String mu = String.valueOf(StringTools.nround(numberTotalMetre / 666.66666D, 2));
            totalArea = String.format(convertedMetre, metre, mu);
        } catch (NullPointerException e) {
            // If getArea fails with either exception, the row falls back to the area_total_m
            // format with "--".
            totalArea = StringUtils.format(StringUtils.getString(R.string.area_total_m), "--");
        } catch (NumberFormatException e) {
            totalArea = StringUtils.format(StringUtils.getString(R.string.area_total_m), "--");
        }
        holder.tvArea.setText(totalArea);

        holder.cbxChoose.setChecked(isChecked(restoreDataEntity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(restoreDataEntity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(restoreDataEntity);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(restoreDataEntity);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    public void showDesc() {
        isShowDesc = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to 0 when getItem gives null, so an out-of-range position still maps to the
        // folder layout instead of throwing here.
        int type = 0;
        try {
            type = getItem(position).getType();
        } catch (NullPointerException e) {
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public RestoreDataEntity getItem(int position) {
        try {
            // Out-of-range indices are caught and turned into a null return, so callers must
            // handle null.
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
        }
        return null;
    }

    public void setEditMode(boolean isEdit) {
        // This only sets the flag. The next selection change runs checkEditMode, which overrides
        // it from the selection, so edit mode with nothing selected lasts only until then.
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Replaces the whole list. The old selection is kept only if every selected entity is still
     * present; if even one is missing, the selection is cleared. With selection {A} and a new list
     * {A, B}, A stays selected.
     */
    public void replace(Collection<RestoreDataEntity> newPlaces) {
        datas.clear();
        datas.addAll(newPlaces);
        if (!datas.containsAll(selectedDatas))
            selectedDatas.clear();
        // The full refresh comes before sorting; sortDatas notifies again only when a sort key
        // matches.
        notifyDataSetChanged();
        // Re-derives edit mode from the possibly cleared selection and tells the listener.
        checkEditMode();
        sortDatas();
    }

    public void clear() {
        // The selection is left as is here, so entries removed from the list can stay in
        // selectedDatas.
        datas.clear();
        notifyDataSetChanged();
    }

    public void add(Collection<RestoreDataEntity> newPlaces) {
        // New items are announced as inserted at the old end, and sortDatas may then reorder and
        // fully refresh the list.
        int start = datas.size();
        int len = newPlaces.size();
        datas.addAll(newPlaces);
        notifyItemRangeInserted(start, len);
        sortDatas();
    }

    /**
     * Appends one entity without sorting, so it stays at the end even when a sort key is set.
     */
    public void add(RestoreDataEntity payWay) {
        int start = datas.size();
        datas.add(payWay);
        notifyItemInserted(start);
    }

    private boolean isChecked(RestoreDataEntity place) {
        return selectedDatas.contains(place);
    }

    /**
     * Toggles membership: a selected entity is removed, anything else is added. The whole list is
     * then refreshed so every checkbox is rebound.
     */
    public void selectEntity(RestoreDataEntity place) {
        if (selectedDatas.contains(place)) {
            selectedDatas.remove(place);
        } else {
            selectedDatas.add(place);
        }
        notifyDataSetChanged();
        checkEditMode();
    }

    public void clearSelect() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    public void selectAll() {
        // Adds every listed entity to the existing set, so any already selected entity outside the
        // list stays selected.
        selectedDatas.addAll(datas);
        notifyDataSetChanged();
        checkEditMode();
    }

    public void selectAllOrNot() {
        // An empty list counts as fully selected, so this path clears the selection.
        if (selectedDatas.containsAll(datas)) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    public void unselectAll() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    public void reverseSelectAll() {
        // Inverts the selection within the current list. With items {A, B, C} and {A} selected,
        // the result is {B, C}; selected entries not in the list are dropped.
        Set<RestoreDataEntity> tmpSelectedDatas = new HashSet<>(datas);
        tmpSelectedDatas.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(tmpSelectedDatas);
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * 检查是否有选择项，如果选择的项为空，则退出编辑模式
     */
    private void checkEditMode() {
        // Edit mode follows the selection, and the listener hears about every change made through
        // the selection methods.
        if (selectedDatas.isEmpty()) {
            editMode = false;
        } else {
            editMode = true;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onSelectChanged();
        }
    }

    /********************
     * datas sort start
     *******************/
    public void sortDatas() {
        // Each branch sorts the list in place and refreshes; when no branch matches, the list and
        // the views are left unchanged.
        if ("name".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new ComparatorByName());
                notifyDataSetChanged();
            } else {
                Collections.sort(datas, new ComparatorByName(
                        ComparatorByName.MODE_DSC));
                notifyDataSetChanged();
            }
        } else if ("style".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new ComparatorByTime());
                notifyDataSetChanged();
            } else {
                // MODE_DSC is taken from ComparatorByName, but both classes define it as -1, so
                // this still gives descending order.
                Collections.sort(datas, new ComparatorByTime(
                        ComparatorByName.MODE_DSC));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Orders entities by time string, multiplying each result by mode so that -1 reverses the
     * whole order.
     */
    public static class ComparatorByTime implements Comparator<RestoreDataEntity> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        public ComparatorByTime(int mode) {
            // Any negative argument selects descending and anything else ascending, so mode is
            // always exactly 1 or -1.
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
        public int compare(RestoreDataEntity lh, RestoreDataEntity rh) {
            // In ascending mode, nulls sort first and type-1 entries (drawn with the folder row)
            // come before all other types; descending mode puts both last.
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                return mode * -1;
            } else if (rh == null) {
                return mode * 1;
            } else if (lh.getType() == 1 && rh.getType() != 1) {
                return mode * -1;
            } else if (rh.getType() == 1 && lh.getType() != 1) {
                return mode * 1;
            } else if (DateUtils.checkFullTime(lh.getTime()) || DateUtils.checkFullTime(rh.getTime())) {
                if (!DateUtils.checkFullTime(lh.getTime())) {
                    return mode * -1;
                } else if (!DateUtils.checkFullTime(rh.getTime())) {
                    return mode * 1;
                } else {
                    return mode * lh.getTime().compareTo(rh.getTime());
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Orders entities by name using Chinese-locale collation, with the same null and type-1
     * handling as ComparatorByTime.
     */
    public static class ComparatorByName implements Comparator<RestoreDataEntity> {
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
        public int compare(RestoreDataEntity lh, RestoreDataEntity rh) {
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                return mode * -1;
            } else if (rh == null) {
                return mode * 1;
            } else if (lh.getType() == 1 && rh.getType() != 1) {
                return mode * -1;
            } else if (rh.getType() == 1 && lh.getType() != 1) {
                return mode * 1;
            } else if (lh.getName() == null && rh.getName() == null) {
                return 0;
            } else if (lh.getName() == null) {
                return mode * -1;
            } else if (rh.getName() == null) {
                return mode * 1;
            } else {
                // A Collator instance is fetched on every comparison, and the names are compared
                // through their collation keys for that locale.
                Collator instance = Collator.getInstance(Locale.CHINA);
                CollationKey c1 = instance.getCollationKey(lh.getName());
                CollationKey c2 = instance.getCollationKey(rh.getName());
                if (c1 == null) {
                    return mode * 1;
                } else if (c2 == null) {
                    return mode * -1;
                } else {
                    return mode * c1.compareTo(c2);
                }
            }
        }
    }

    /**
     * Only stores the key and direction; nothing is reordered until sortDatas, replace or the
     * collection add runs.
     */
    public void setSortKey(String key, String mode) {
        this.orderBy = key;
        this.sort = mode;
    }

    /********************
     * datas sort end
     *******************/

    public void showDMS(boolean flag) {
        isDMS = flag;
    }

    /**
     * Returns the adapter's own set rather than a copy, so changes made through it skip the notify
     * and checkEditMode steps.
     */
    public Set<RestoreDataEntity> getSelectedEntiry() {
        return selectedDatas;
    }

    /**
     * Holds the folder row's views. ButterKnife fills the annotated fields from the inflated
     * layout, so every listed id must exist in x_item_server_folders.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_file_count)
        TextView tvFileCount;
        @BindView(R.id.tv_time)
        TextView tvTime;

        FolderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Binds the area row's views from x_item_cloud_area; handleArea uses tvArea for its text and
     * does not set tvDistance.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        AreaViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Binds the line row from x_item_cloud_line and is shared by types 3 and 6.
     */
    static class LineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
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
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_cast_time)
        TextView tvCastTime;
        @BindView(R.id.iv_cast_time_icon)
        ImageView ivCastTimeIcon;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;

        LineViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Binds x_item_cloud_point for types 2, 5 and 7, so each point binder sets every view it cares
     * about on every bind.
     */
    static class PointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_favorite_cion)
        ImageView ivFavoriteCion;
        @BindView(R.id.iv_have_imgs)
        ImageView ivHaveImgs;
        @BindView(R.id.tv_type)
        TextView tvType;

        PointViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Once set, the listener receives row clicks outside edit mode, long presses on folder rows,
     * and onSelectChanged from checkEditMode.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks to the host screen; each handler in this adapter checks for a null listener before
     * calling.
     */
    public interface OnItemClickListener {
        void onLongClickItem(RestoreDataEntity restoreDataEntity);

        void onClickItem(RestoreDataEntity restoreDataEntity);

        void onFavoriteChanged(Point point);

        void onSelectChanged();
    }
}
