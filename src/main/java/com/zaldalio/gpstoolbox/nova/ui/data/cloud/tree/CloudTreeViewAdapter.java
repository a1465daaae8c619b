/*
 * Shows a hierarchical tree of cloud power data (lines, nodes, box items and text header rows) in
 * a RecyclerView. CloudTree holds the list of rows currently shown and reports its changes back
 * through an observer, which this adapter turns into RecyclerView notifications. Binding reads
 * each CloudTreeNode and the type of its value to decide which row widgets appear, and the current
 * mode decides what taps on the name, check box, radio button, action icon and arrow do. Row
 * events go to an OnItemClickListener, and lines whose data is not loaded are handed to it when
 * expanded. Two pieces of state outlive any row: the node picked in pick mode and the nodes
 * selected in multi-select mode.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.highvoltage.MarkerIconManger;
import com.lib.highvoltage.adapters.PowerDatasRcylAdapter;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.map.utils.HighvoltageSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description 云端数据树形目录
 */
public class CloudTreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CloudTreeViewAdapter";
    /**
     * Modes choose which controls each row shows and how taps behave. Normal mode shows the action
     * icon, pick mode shows a radio button on PowerNode rows, and visibility and multi-select
     * modes show a check box on non-header rows.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIBILITY = 2;
    public static final int MODE_MUL_SELECT = 3;

    /**
     * Holds the node hierarchy and the list of rows shown; item count, positions and lookups all
     * go through it.
     */
    private CloudTree tree = new CloudTree();
    private OnItemClickListener onItemClickListener;
    private PowerDatasRcylAdapter.EmptyListener emptyListener;
    /**
     * Indent step in pixels per tree level. -1 means it is not computed yet; the first
     * onCreateViewHolder fills it from 12dp, so it is set before any bind uses it.
     */
    private int paddingLeft = -1;
    private int mode = MODE_NORMAL;
    /**
     * Pick-mode choice, matched against rows by point id rather than by reference; null means
     * nothing is picked.
     */
    private PowerNode pickedNode;
    /**
     * Multi-select state is kept here so it survives row recycling; membership is tested with
     * contains, so it relies on CloudTreeNode equality.
     */
    private List<CloudTreeNode> selectedData = new ArrayList<>();

    public boolean isNormalMode() {
        return mode == MODE_NORMAL;
    }

    public boolean isPickMode() {
        return mode == MODE_PICK;
    }

    public boolean isVisiableMode() {
        return mode == MODE_VISIBILITY;
    }

    public boolean isMultiSelectMode() {
        return mode == MODE_MUL_SELECT;
    }

    /**
     * Only stores the mode; rows already on screen keep their old controls until the adapter is
     * refreshed, for example through notifyTreeDataChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public PowerNode getPickedNode() {
        return pickedNode;
    }

    /**
     * Hooks the tree so each change it reports becomes the matching RecyclerView notification; the
     * node lists passed with inserts and removals are not used here.
     */
    public CloudTreeViewAdapter() {
        tree.setObserver(new CloudTree.DataInShowObserver() {
            @Override
            public void onDataChanged() {
                notifyDataSetChangedPrivate();
            }

            @Override
            public void onInserted(int position, int count, List<CloudTreeNode> overed) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count, List<CloudTreeNode> overed) {
                notifyItemRangeRemoved(position, count);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cloud_data_tree, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // Computed once from the first parent's display metrics; for example, at a density of 2.0,
        // 12dp becomes 24 pixels.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, viewGroup.getContext().getResources().getDisplayMetrics());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every row is inflated as ViewHolder in onCreateViewHolder, so this cast holds.
        handle((ViewHolder) viewHolder, position);
    }

    /**
     * Binds one row: it resets the optional widgets, applies the header, mode and value-type rules
     * in order, then installs fresh listeners that capture this row's node and value. Later steps
     * override earlier ones, so the order matters.
     */
    private void handle(final ViewHolder holder, final int position) {
        final CloudTreeNode treeNode = getItem(position);
        final Object value = treeNode.getValue();
        // INVISIBLE rather than GONE keeps the arrow's space, so names at the same level line up
        // whether or not they have children.
        if (treeNode.getOriginSonCount() > 0) {
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        if (treeNode.isExpanded()) {
            holder.ivArrow.setImageResource(R.drawable.arrow_down);
        } else {
            holder.ivArrow.setImageResource(R.drawable.arrow_enter);
        }
        // Holders are recycled, so every optional widget is reset here; without this, a row could
        // keep a check box or status bar left over from a different kind of node.
        holder.ivSetting.setVisibility(View.GONE);
        holder.llStatusBar.setVisibility(View.GONE);
        holder.cbxMultiSelect.setVisibility(View.GONE);
        holder.radioSingle.setVisibility(View.GONE);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvLineIcon.setVisibility(View.GONE);
        holder.tvSubName.setVisibility(View.GONE);
        // Header rows carry a String as their value and show it directly, without an icon.
        if (treeNode.isHeaderNode()) {
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvName.setText((String) treeNode.getValue());
            holder.tvName.setTextColor(Color.parseColor("#0c89d9"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#444444"));
        }

        // The check box appears for all non-header rows in these modes; PowerBoxItem rows hide it
        // again further down.
        if ((isVisiableMode() || isMultiSelectMode()) && !treeNode.isHeaderNode()) {
            holder.cbxMultiSelect.setVisibility(View.VISIBLE);
        }
        if (isPickMode() && value instanceof PowerNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }
        // In multi-select mode the check state comes from selectedData; in visibility mode the
        // PowerLine and PowerNode branches set it from the value's own visibility instead.
        if (isMultiSelectMode()) {
            holder.cbxMultiSelect.setChecked(isSelected(treeNode));
        }
        // Lines always show the arrow, even before any children exist, so an unloaded line can
        // still be expanded.
        if (value instanceof PowerLine) {
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                // The icon chosen here follows the same two settings the ivSetting click handler
                // uses to choose between a download request and line settings, so the icon and the
                // action stay consistent.
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    if (HighvoltageSettings.getInstance().isNotPowerSystemVip()) {
                        holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                    } else {
                        holder.ivSetting.setImageResource(R.drawable.icon_setting);
                    }
                } else {
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                }
            }
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvSubName.setVisibility(View.VISIBLE);
            PowerLine line = (PowerLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }
            // A search hit colours the matched range red. For example, name "ABCDE" with match
            // index 1 and size 2 colours "BC". The range has to lie inside the name or setSpan
            // throws.
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder spb = new SpannableStringBuilder(line.getName());
                spb.setSpan(new ForegroundColorSpan(Color.RED), treeNode.getMatchIndex(), treeNode.getMatchIndex() + treeNode.getMatchSize(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(spb);
            } else {
                holder.tvName.setText(line.getName());
            }
            // An empty or null number prints the label with nothing after it, rather than the text
            // null.
            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", TextUtils.isEmpty(line.getNumber()) ? "" : line.getNumber()));
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);

            // Type codes 0, 1 and 2 each get their own label and background; any other code falls
            // back to the unknown badge.
            if (line.getType() == 1) {
                holder.tvLineIcon.setText("台区");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
            } else if (line.getType() == 0) {
                holder.tvLineIcon.setText("线路");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_line_corner_bg);
            } else if (line.getType() == 2) {
                holder.tvLineIcon.setText("用户");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_high_customer_corner_bg);
            } else {
                holder.tvLineIcon.setText("未知");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_unknow_corner_bg);
            }
        }
        if (value instanceof PowerNode) {
            PowerNode node = (PowerNode) value;
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                holder.ivSetting.setImageResource(R.drawable.ic_fav_0);
            }
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(node.isVisiable());
            }
            // Set for every PowerNode, not only in pick mode, so a recycled radio button never
            // stays checked by mistake; matching is by point id.
            holder.radioSingle.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());
            if (!isVisiableMode()) {
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(node.getSimpleName());
            holder.ivIcon.setImageResource(MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));
            if (node.getValue() instanceof PowerChanger) {
                PowerChanger powerChanger = (PowerChanger) node.getValue();
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", !TextUtils.isEmpty(powerChanger.getNumber()) ? powerChanger.getNumber() : ""));
            }
            // Both the pending-upload and pending-verify badges are set on every branch because
            // the views are reused; in the personal app the verify badge stays hidden even when
            // verification is pending.
            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCommit.setVisibility(View.GONE);
            }
            if (node.isWaitVertify()) {
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    holder.tvWaitCheckStatus.setVisibility(View.GONE);
                } else {
                    holder.tvWaitCheckStatus.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }
        // Box items never take part in selection or picking, so the controls shown by the mode
        // checks above are hidden again. The name becomes row-column; for example, row 2 and
        // column 5 give "2-5".
        if (value instanceof PowerBoxItem) {
            holder.cbxMultiSelect.setVisibility(View.GONE);
            holder.radioSingle.setVisibility(View.GONE);
            PowerBoxItem item = (PowerBoxItem) value;
            holder.tvName.setText(String.format(Locale.ROOT, "%d-%d", item.getRowIndex(), item.getColIndex()));
            holder.ivIcon.setImageResource(R.drawable.shape_marker_box_item);
        }
        // Name taps are dispatched by mode; only normal mode reports a plain item click to the
        // listener.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPickMode()) {
                    if (value instanceof PowerNode) {
                        PowerNode powerNode = ((PowerNode) value);
                        // Any other row may now show a stale radio state, so the whole list is
                        // redrawn.
                        pickedNode = powerNode;
                        notifyDataSetChangedPrivate();
                    }
                } else if (isMultiSelectMode()) {
                    // Header and box-item rows cannot be selected.
                    if (treeNode.isHeaderNode() || value instanceof PowerBoxItem) {
                        return;
                    }
                    // When a listener is set, a tap on an unloaded line expands it and hands it to
                    // the listener, leaving the selection unchanged. Without a listener, the tap
                    // falls through to selection.
                    if (value instanceof PowerLine && !treeNode.isLoadData() && onItemClickListener != null) {
                        holder.ivArrow.setImageResource(R.drawable.arrow_down);
                        treeNode.expand(false);
                        onItemClickListener.onClickExpandLine(treeNode, (PowerLine) value);
                        return;
                    }
                    boolean selected = isSelected(treeNode);
                    if (selected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    // Redraws only this node's row; unselect has already redrawn everything when
                    // the node has children.
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !selected);
                    }
                } else if (isVisiableMode()) {
                    // Flips the visibility flag stored on the line or node itself, then redraws
                    // the row and reports the new value.
                    boolean visiable = false;
                    if (value instanceof PowerLine) {
                        PowerLine line = (PowerLine) value;
                        visiable = !line.isVisible();
                        line.setVisible(visiable);
                    }
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        visiable = !node.isVisiable();
                        node.changeVisiable(visiable);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, visiable);
                    }
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(treeNode);
                }

            }
        });

        // Check box changes are acted on only when the user pressed the box. isPressed filters out
        // the setChecked calls made during binding, which would otherwise toggle selection or
        // visibility for every rebound row.
        holder.cbxMultiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Multi-select toggles based on selectedData rather than on the new checked value,
                // so the list stays the single source of truth.
                if (isMultiSelectMode()) {
                    boolean selected = isSelected(treeNode);
                    if (selected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        boolean beSelected = !selected;
                        onItemClickListener.onSelectedChanged(treeNode, beSelected);
                    }
                } else if (isVisiableMode()) {
                    // Visibility mode takes the new checked value directly.
                    if (value instanceof PowerLine) {
                        PowerLine line = (PowerLine) value;
                        line.setVisible(b);
                    }
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        node.changeVisiable(b);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, b);
                    }
                }

            }
        });

        // Checking picks this node and unchecking clears the pick. Either way the whole list is
        // redrawn, so only the picked node's radio stays on.
        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (!(value instanceof PowerNode)) {
                    return;
                }
                PowerNode powerNode = (PowerNode) value;
                if (b) {
                    pickedNode = powerNode;
                } else {
                    pickedNode = null;
                }
                notifyDataSetChangedPrivate();
            }
        });

        // PowerNode rows report a location request. Every other row uses the same settings that
        // chose the icon during binding to request either a download of the line or its settings.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (treeNode.getValue() instanceof PowerNode) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLocation((PowerNode) treeNode.getValue());
                    }
                } else {
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        if (HighvoltageSettings.getInstance().isNotPowerSystemVip()) {
                            //下载此线路的所有数据
                            if (onItemClickListener != null) {
                                onItemClickListener.onClickDownloadLine(treeNode);
                            }
                        } else {
                            if (onItemClickListener != null) {
                                onItemClickListener.onClickLineSetting(treeNode);
                            }
                        }
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickDownloadLine(treeNode);
                        }
                    }
                }
            }
        });
        // Expanding updates the arrow at once, before any data arrives. A line whose data is not
        // loaded is expanded with false and passed to the listener; every other node is expanded
        // with true. Collapsing uses close(true).
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imageView = (ImageView) view;
                if (treeNode.isExpanded()) {
                    treeNode.close(true);
                    imageView.setImageResource(R.drawable.arrow_enter);
                } else {
                    imageView.setImageResource(R.drawable.arrow_down);
                    if (value instanceof PowerLine && !treeNode.isLoadData()) {
                        treeNode.expand(false);
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickExpandLine(treeNode, (PowerLine) value);
                        }
                    } else {
                        treeNode.expand(true);
                    }
                }
            }
        });
        // The indent grows with depth: at 24 pixels per level, a level-3 row gets 72 pixels of
        // left padding. Level-0 rows reset the padding to 0 because holders are reused.
        if (treeNode.getLevel() > 0) {
            if (holder.itemView instanceof ViewGroup) {
                ((ViewGroup) holder.itemView).setPadding(paddingLeft * treeNode.getLevel(), 0, 0, 0);
            }
        } else {
            if (holder.itemView instanceof ViewGroup) {
                ((ViewGroup) holder.itemView).setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count and every adapter position come from the tree's list of shown rows.
        return tree.getItemCount();
    }

    public CloudTreeNode getItem(int index) {
        return tree.getItem(index);
    }


    /**
     * Removes each node from the tree, then empties the caller's list and issues one full refresh,
     * so the list passed in is consumed. Each removal result is only logged.
     */
    public void removeSons(List<CloudTreeNode> deleteCloudTreeNodeList) {
        for (CloudTreeNode node : deleteCloudTreeNodeList) {
            boolean removed = tree.removeSon(node);
            Log.d(TAG, "removeData " + removed);
        }
        deleteCloudTreeNodeList.clear();
        tree.notifyDataChanged();
    }

    //通过线路编号，自动展开线路
    public int expandLine(String lineNumber) {
        // Scans only the rows currently shown, so a line under a collapsed parent is not found.
        // The first line whose number matches is expanded the same way as an arrow tap, and its
        // row index is returned; an empty key or no match returns -1.
        Log.d(TAG, "expandLine lineNumber = " + lineNumber);
        if (TextUtils.isEmpty(lineNumber)) {
            return -1;
        }
        int count = tree.getItemCount();
        Log.d(TAG, "expandLine count = " + count);
        for (int i = 0; i < count; i++) {
            CloudTreeNode node = tree.getItem(i);
            if (node.getValue() instanceof PowerLine) {
                PowerLine line = (PowerLine) node.getValue();
                if (TextUtils.equals(lineNumber, line.getNumber())) {
                    Log.d(TAG, "expandLine find line. " + line.getNumber());
                    if (!node.isLoadData()) {
                        node.expand(false);
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickExpandLine(node, line);
                        }
                    } else {
                        node.expand(true);
                    }
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Swaps the tree's content and then refreshes the whole list.
     */
    public void replace(List<CloudTreeNode> clouddatas) {
        tree.replace(clouddatas);
        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Package-private full refresh used by the tree observer and by pick changes; it also passes
     * the tree's current search key to the empty listener.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    /**
     * Delegates to the tree, which keeps the key that later goes to the empty listener.
     */
    public void search(String key) {
        tree.search(key);
    }

    /**
     * Looks up every row widget once per inflated view, so binding only reads fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivArrow;
        TextView tvName;
        TextView tvSubName;
        ImageView ivIcon;
        TextView tvLineIcon;
        ImageView ivSetting;
        CheckBox cbxMultiSelect;
        RadioButton radioSingle;
        TextView tvWaitCheckStatus;
        TextView tvWaitCommit;
        LinearLayout llStatusBar;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSubName = itemView.findViewById(R.id.tv_sub_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvLineIcon = itemView.findViewById(R.id.tv_line_icon);
            ivSetting = itemView.findViewById(R.id.iv_setting);
            cbxMultiSelect = itemView.findViewById(R.id.cbx_multi_select);
            // The check box draws its selector as a left compound drawable, built by ImageUtil
            // with a size argument of 18.
            Drawable cbxSelector = ImageUtil.getDrawable(itemView.getContext(), R.drawable.cbx_member_selector, 18);
            cbxMultiSelect.setCompoundDrawables(cbxSelector, null, null, null);
            radioSingle = itemView.findViewById(R.id.radio_single);
            tvWaitCheckStatus = itemView.findViewById(R.id.tv_wait_check_status);
            tvWaitCommit = itemView.findViewById(R.id.tv_wait_commit);
            llStatusBar = itemView.findViewById(R.id.ll_status_bar);
        }
    }

    /**
     * Every call site checks for null, so with no listener the adapter still updates its own
     * selection, pick and visibility state but reports nothing.
     */
    public interface OnItemClickListener {
        void onClickItem(CloudTreeNode treeNode);

        void onClickExpandLine(CloudTreeNode treeNode, PowerLine line);

        void onClickLocation(PowerNode node);

        void onClickDownloadLine(CloudTreeNode treeNode);

        void onClickLineSetting(CloudTreeNode treeNode);

        void onVisiableChanged(CloudTreeNode treeNode, boolean visiable);

        void onSelectedChanged(CloudTreeNode treeNode, boolean selected);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(PowerDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    //===========================多选========================

    public int getSelectedSize() {
        return selectedData.size();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes alter the selection directly.
     */
    public List<CloudTreeNode> getSelectedData() {
        return selectedData;
    }

    public boolean isSelected(CloudTreeNode treeNode) {
        return selectedData.contains(treeNode);
    }

    /**
     * Adds without checking for duplicates; the tap handlers call it only after isSelected returns
     * false.
     */
    public void select(CloudTreeNode node) {
        selectedData.add(node);
    }

    /**
     * Unselecting a parent also drops all its descendants and redraws every row, because their
     * check boxes may be shown elsewhere in the list.
     */
    public void unselect(CloudTreeNode node) {
        selectedData.remove(node);
        if (node.getOriginSonCount() > 0) {//删除子节点
            selectedData.removeAll(node.getAllSons());
            notifyDataSetChanged();
        }
    }

    public void selectAllOrNot() {

    }

    /**
     * Does not redraw; callers must refresh the adapter to clear the check boxes shown on screen.
     */
    public void clearAllSelect() {
        selectedData.clear();
    }

    public void selectAll() {

    }

    public void unselectAll() {

    }
}
