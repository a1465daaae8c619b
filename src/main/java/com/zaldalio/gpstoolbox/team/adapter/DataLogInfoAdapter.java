/*
 * Binds the MemberLogBody rows held in ListBaseAdapter's mDataList to item_member_log_info_team
 * rows. Name, info and time are filled according to each row's logType, and member rows that have
 * edit logs get a nested EditLogAdapter. The selection is kept in selectDataSet, which toggle,
 * selectAllOrNot, unSelectAll, setData and clear all change. Each change made by toggle,
 * selectAllOrNot and unSelectAll goes through selectChanged, which redraws every row so the
 * checkbox visibility follows isEditMode, and then tells the OnItemSelectListener. Edit mode has
 * no flag of its own: it is on exactly while the set is non-empty.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The day's log rows. logType 0 is a member's data changes (with the edit logs below it), 1 a
 * work order, 2 a power survey check and 3 an inspection. A tap reports onClick(logType, position);
 * a tap on the detail line reports onChildClick(logType, detail object). A long press starts
 * selecting; while anything is selected, taps toggle the selection.
 */
public class DataLogInfoAdapter extends ListBaseAdapter<MemberLogBody> {
    public static final int LOG_TYPE_MEMBER = 0;
    public static final int LOG_TYPE_WORK_ORDER = 1;
    public static final int LOG_TYPE_POWER = 2;
    public static final int LOG_TYPE_INSPECTION = 3;

    /**
     * Selected rows, keyed by the MemberLogBody objects themselves, so membership follows that
     * class's equals and hashCode.
     */
    private final Set<MemberLogBody> selectDataSet = new HashSet<>();
    /**
     * Time text shown on every row except inspection rows that carry their own created_at. It
     * stays null until setTiemStr is called.
     */
    private String timeStr;
    private OnItemViewClick onItemViewClick;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onSelectChanged();
    }

    public DataLogInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Every row reads timeStr at bind time, so all rows are redrawn to show the new value.
     */
    public void setTiemStr(String timeStr) {
        this.timeStr = timeStr;
        notifyDataSetChanged();
    }

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /**
     * Appends one row; the caller notifies.
     */
    public void add(MemberLogBody body) {
        mDataList.add(body);
    }

    /**
     * Clears the selection before the rows are swapped, so nothing from the old list keeps edit
     * mode on. It does not call selectChanged, so the select listener is not told.
     */
    public void setData(List<MemberLogBody> list) {
        selectDataSet.clear();
        setDataList(list);
    }

    @Override
    public void clear() {
        // Drops the selection together with the rows; as with setData, the select listener is not
        // told.
        selectDataSet.clear();
        super.clear();
    }

    public boolean isEditMode() {
        return !selectDataSet.isEmpty();
    }

    public Set<MemberLogBody> getSelectDataSet() {
        return selectDataSet;
    }

    public int getSelectDataSetSize() {
        return selectDataSet.size();
    }

    public void unSelectAll() {
        selectDataSet.clear();
        selectChanged();
    }

    /**
     * Selects every row, or clears the selection when every row is selected already.
     */
    public void selectAllOrNot() {
        // Example: with 3 rows of which 2 are selected, all 3 become selected; with all 3 already
        // selected, the set is cleared to 0. With no rows, the else branch runs and adds nothing.
        if (!mDataList.isEmpty() && selectDataSet.containsAll(mDataList)) {
            selectDataSet.clear();
        } else {
            selectDataSet.addAll(mDataList);
        }
        selectChanged();
    }

    private void toggle(MemberLogBody body) {
        // Set.remove returns false when body was not selected, so one call both tests for the row
        // and removes it; the row is added only in that case. Example: with {A} selected,
        // toggle(A) leaves {}, which ends edit mode, while toggle(B) gives {A, B}.
        if (!selectDataSet.remove(body)) {
            selectDataSet.add(body);
        }
        selectChanged();
    }

    /**
     * A full redraw is needed because entering or leaving edit mode changes the checkbox
     * visibility of every row, not just the row that was toggled.
     */
    private void selectChanged() {
        notifyDataSetChanged();
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_log_info_team;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MemberLogBody body = mDataList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvInfo = holder.getView(R.id.tv_info);
        TextView tvTime = holder.getView(R.id.tv_time);
        CheckBox cbSelect = holder.getView(R.id.cb_select);
        RecyclerView rvEditLog = holder.getView(R.id.rv_edit_log);

        // The object passed to onChildClick, chosen by logType: the WorkOrderItemInfo, the power
        // survey body, the InspectionInfo or the list of edit logs. It is null when the body lacks
        // that part.
        final Object detail;
        // Hidden first because holders are recycled; only a member row that has logs turns it back
        // on below.
        rvEditLog.setVisibility(View.GONE);
        switch (body.getLogType()) {
            case LOG_TYPE_WORK_ORDER: {
                WorkOrderItemInfo info = body.getWorkOrderItemInfo();
                detail = info;
                // A null info blanks the name and info lines instead of failing; the time still
                // shows timeStr.
                tvName.setText(info == null ? "" : info.getPublisherName());
                tvInfo.setText(info == null ? "" : mContext.getString(R.string.log_work_order_team, info.getName()));
                tvTime.setText(timeStr);
                break;
            }
            case LOG_TYPE_POWER:
                detail = body.getPowerVerifyLogBody();
                tvName.setText(body.getGroup_nick_name());
                tvInfo.setText(R.string.log_power_check_team);
                tvTime.setText(timeStr);
                break;
            case LOG_TYPE_INSPECTION: {
                InspectionInfo info = body.getInspectionInfo();
                detail = info;
                tvName.setText(info == null ? "" : info.getPublisherName());
                tvInfo.setText(info == null ? "" : mContext.getString(R.string.log_inspection_team, info.getName()));
                // Uses the inspection's own created_at when there is one. It falls back to timeStr
                // when info is null or created_at is null or empty.
                tvTime.setText(info == null || TextUtils.isEmpty(info.getCreated_at()) ? timeStr : info.getCreated_at());
                break;
            }
            // Any logType other than 1, 2 or 3 is bound as a member row, not only LOG_TYPE_MEMBER.
            default:
                detail = body.getLogs();
                tvName.setText(body.getGroup_nick_name());
                // The string is formatted with the add count first and the update count second.
                tvInfo.setText(mContext.getString(R.string.log_member_count_team, body.getAdd_count(), body.getUp_count()));
                tvTime.setText(timeStr);
                if (body.getLogs() != null && !body.getLogs().isEmpty()) {
                    rvEditLog.setVisibility(View.VISIBLE);
                    // A new layout manager and EditLogAdapter are made on each bind, so the nested
                    // list never keeps another row's logs. The new EditLogAdapter starts collapsed
                    // and shows at most two logs.
                    rvEditLog.setLayoutManager(new LinearLayoutManager(mContext));
                    EditLogAdapter editLogAdapter = new EditLogAdapter(mContext);
                    rvEditLog.setAdapter(editLogAdapter);
                    editLogAdapter.setData(body.getLogs());
                }
                break;
        }

        // Checkboxes show on every row at once while any row is selected.
        cbSelect.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        cbSelect.setChecked(selectDataSet.contains(body));
        // This is a click listener, not a checked-change listener, so the setChecked call above
        // does not toggle the selection on its own.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(body);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode()) {
                    toggle(body);
                } else if (onItemViewClick != null) {
                    // Outside edit mode, a tap on the row reports the logType and the position
                    // captured when the row was bound.
                    onItemViewClick.onClick(body.getLogType(), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // While rows are selected, a long press is not consumed and does not toggle
                // anything here. Otherwise it selects this row, which starts edit mode, and
                // consumes the event.
                if (isEditMode()) {
                    return false;
                }
                toggle(body);
                return true;
            }
        });
        // The detail line has its own listener with the same edit-mode toggle, so selecting still
        // works when the tap lands on it.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode()) {
                    toggle(body);
                } else if (onItemViewClick != null) {
                    onItemViewClick.onChildClick(body.getLogType(), detail);
                }
            }
        });
    }
}
