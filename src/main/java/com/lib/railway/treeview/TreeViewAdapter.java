/*
 * Shows a tree of power lines, power nodes and box items as indented RecyclerView rows, and turns
 * taps on them into pick, selection or visibility changes according to one of four modes. The Tree
 * holds the rows and reports changes through the observer set in the constructor, which maps them
 * onto RecyclerView notifications. onBindViewHolder sends each row through handle, which resets
 * the optional widgets and then shows the ones that the value type and mode need. The click
 * handlers set in handle change pickedNode, selectedData or a value's visibility flag, then
 * refresh rows and call OnItemClickListener.
 */
package com.lib.railway.treeview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import androidx.recyclerview.widget.RecyclerView;

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.MarkerIconManger;
import com.lib.railway.R;
import com.lib.railway.adapters.PowerDatasRcylAdapter;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * mode holds one of these and the is...Mode methods compare against it; a value outside 0 to 3
     * makes all four false, so rows bind with no checkbox, radio or settings icon and name taps
     * fall through to onClickItem.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIBILITY = 2;
    public static final int MODE_MUL_SELECT = 3;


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
     * Source of every row: adapter position i is tree.getItem(i), and the count comes from the
     * tree too.
     */
    private Tree tree = new Tree();
    private PowerDatasRcylAdapter.EmptyListener emptyListener;
    /**
     * Per-level indent in pixels, -1 until the first holder is created, then 25dp converted with
     * the display metrics, e.g. 75 px at density 3.0.
     */
    private int paddingLeft = -1;
    private int mode = MODE_NORMAL;
    private OnItemClickListener onItemClickListener;
    /**
     * The node chosen in pick mode, matched against rows by point id rather than by reference;
     * null when nothing is picked.
     */
    private PowerNode pickedNode;
    /**
     * Nodes selected in multi-select mode; membership uses contains, so it relies on TreeNode
     * equality.
     */
    private List<TreeNode> selectedData = new ArrayList<>();

    public TreeViewAdapter() {
        // A full data change goes through notifyDataSetChangedPrivate rather than
        // notifyDataSetChanged so the empty listener also hears about it.
        tree.setObserver(new Tree.DataInShowObserver() {
            @Override
            public void onDataChanged() {
                notifyDataSetChangedPrivate();
            }

            @Override
            public void onInserted(int position, int count, List<TreeNode> affectedData) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int start, int end, List<TreeNode> needRemoves) {
                notifyItemRangeRemoved(start, end);
            }
        });
    }

    /**
     * Only stores the mode and triggers no refresh, so checkboxes and radios change on screen only
     * when rows are bound again; click handlers read the new mode at once.
     */
    public void setMode(int mode) {
        this.mode = mode;

    }

    public PowerNode getPickedNode() {
        return pickedNode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; getItemViewType isn't overridden, so viewType is
        // ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_data_tree, parent, false);
        ViewHolder itemRowHolder = new ViewHolder(itemView);
        // The indent is computed once, from the first parent seen, and reused for all later rows.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, parent.getContext().getResources().getDisplayMetrics());
        }
        return itemRowHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        handle((ViewHolder) holder, pos);
    }


    /**
     * Holders are recycled, so every widget state and listener that depends on the row is set here
     * on each bind; later blocks switch widgets on by value type and mode.
     */
    private void handle(final ViewHolder holder, final int pos) {
        final TreeNode treeNode = getItem(pos);
        final Object value = treeNode.getValue();

        //开启关闭节点的箭头
        if (treeNode.getOriginSonCount() > 0) {
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        // The arrow picture follows the expanded flag even while the arrow is invisible.
        if (treeNode.isExpanded()) {
            holder.ivArrow.setImageResource(R.drawable.arrow_down);
        } else {
            holder.ivArrow.setImageResource(R.drawable.arrow_enter);
        }
        // Defaults for a recycled row: optional controls hidden and the plain icon shown, so a row
        // only shows what the blocks below turn on.
        holder.ivSetting.setVisibility(View.GONE);
        holder.llStatusBar.setVisibility(View.GONE);
        holder.cbxMultiSelect.setVisibility(View.GONE);
        holder.radioSingle.setVisibility(View.GONE);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvLineIcon.setVisibility(View.GONE);
        holder.tvSubName.setVisibility(View.GONE);
        // Both modes use the checkbox, but its check comes from selectedData in multi-select mode
        // and from the value's own visibility flag in visibility mode, set in the type blocks
        // below.
        if (isVisiableMode() || isMultiSelectMode()) {
            holder.cbxMultiSelect.setVisibility(View.VISIBLE);
        }

        if (isPickMode() && value instanceof PowerNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }

        if (isMultiSelectMode()) {
            holder.cbxMultiSelect.setChecked(isSelected(treeNode));
        }

        if (value instanceof PowerLine) {
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    holder.ivSetting.setImageResource(R.drawable.icon_setting);
                } else {
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                }

            }
            // Line rows always show the arrow, overriding the son-count check above, so a line
            // whose sons are not loaded yet can still be expanded.
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvSubName.setVisibility(View.VISIBLE);
            final PowerLine line = (PowerLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }
            // Colors the search hit red from matchIndex up to matchIndex + matchSize; index 2 and
            // size 3 color characters 2 to 4. The range must lie inside the name or setSpan
            // throws.
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder sb = new SpannableStringBuilder(line.getName());
                sb.setSpan(new ForegroundColorSpan(0xffff0000), treeNode.getMatchIndex(),
                        treeNode.getMatchIndex() + treeNode.getMatchSize(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(sb);
            } else {
                holder.tvName.setText(line.getName());
            }
            // A null or empty number leaves nothing after the colon.
            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", TextUtils.isEmpty(line.getNumber()) ? "" : line.getNumber()));
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);
            // Types 1, 0 and 2 each get their own tag text and background; every other type value
            // takes the last branch.
            if (line.getType() == 1) {
                holder.tvLineIcon.setText("台区（台变、给水所）");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
            } else if (line.getType() == 0) {
                holder.tvLineIcon.setText("线路");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_line_corner_bg);
            } else if (line.getType() == 2) {
                holder.tvLineIcon.setText("变电");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_high_customer_corner_bg);
            } else {
                holder.tvLineIcon.setText("未知");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_unknow_corner_bg);
            }
        }
        if (value instanceof PowerNode) {
            final PowerNode node = (PowerNode) value;
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                holder.ivSetting.setImageResource(R.drawable.ic_fav_0);

            }
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(node.isVisiable());
            }

            // Recomputed on every bind from point ids, so the pick survives recycling; it is set
            // even when the radio is hidden.
            holder.radioSingle.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());

            // The status bar shows outside visibility mode, and only when the settings say this
            // isn't the GPS personal app.
            if (!isVisiableMode() && !HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }

            holder.tvName.setText(node.getSimpleName());
            holder.ivIcon.setImageResource(MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));

            if (node.getValue() instanceof PowerChanger) {
                PowerChanger changer = (PowerChanger) node.getValue();
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", !TextUtils.isEmpty(changer.getNumber()) ? changer.getNumber() : ""));
            }

            // tvWaitCommit and tvWaitCheckStatus are not in the reset list above, so both branches
            // are needed to clear a recycled row.
            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCommit.setVisibility(View.GONE);
            }

            if (node.isWaitVertify()) {
                holder.tvWaitCheckStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }

        // Runs after the mode blocks so that box items never show a checkbox, whatever the mode.
        // The radio shows only on PowerNode rows.
        if (value instanceof PowerBoxItem) {
            holder.cbxMultiSelect.setVisibility(View.GONE);
            PowerBoxItem item = (PowerBoxItem) value;
            // Box items are labelled by row and column, e.g. row 3, column 5 gives "3-5".
            holder.tvName.setText(String.format(Locale.ROOT, "%d-%d", item.getRowIndex(), item.getColIndex()));
            holder.ivIcon.setImageResource(R.drawable.shape_marker_box_item);
        }

        // A name tap does one thing, checked in the order pick, multi-select, visibility, then the
        // normal click; each mode branch returns so later ones don't run.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPickMode()) {
                    // Only power nodes can be picked; taps on other rows do nothing in pick mode.
                    if (!(value instanceof PowerNode)) {
                        return;
                    }
                    PowerNode node = (PowerNode) value;
                    pickedNode = node;
                    // A full refresh is used because only the picked node is stored, not the row
                    // position of the previous pick.
                    notifyDataSetChangedPrivate();
                    return;
                }

                //多选
                if (isMultiSelectMode()) {
                    if (value instanceof PowerBoxItem) {
                        return;
                    }
                    // The listener gets the new state, the opposite of wasSelected; unselecting a
                    // node with sons drops the sons as well.
                    boolean wasSelected = isSelected(treeNode);
                    if (wasSelected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    // The position is looked up from the tree again instead of reusing the bound
                    // pos, which may have shifted since binding.
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !wasSelected);
                    }

                    return;
                }

                //显隐性编辑
                if (isVisiableMode()) {
                    // Stays false for values that are neither line nor node, so a box item reports
                    // false without any flag changing.
                    boolean newChecked = false;
                    if (value instanceof PowerLine) {
                        PowerLine line = (PowerLine) value;
                        newChecked = !line.isVisible();
                        line.setVisible(newChecked);
                    }
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        newChecked = !node.isVisiable();
                        node.changeVisiable(newChecked);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));

                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, newChecked);
                    }
                    return;
                }
                //正常模式
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(treeNode);
                }

            }
        });
        // The checkbox repeats the name tap's multi-select and visibility handling; in other modes
        // it is hidden and its changes are ignored.
        holder.cbxMultiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Binding calls setChecked before this listener is replaced, which would fire the
                // previous row's listener; isPressed lets only a user touch through.
                if (!buttonView.isPressed()) {
                    return;
                }

                //多选
                if (isMultiSelectMode()) {
                    // Toggles from selectedData instead of trusting isChecked, so the list decides
                    // and the rebind brings the box in line.
                    boolean wasSelected = isSelected(treeNode);
                    if (wasSelected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !wasSelected);
                    }

                    return;
                }

                //显隐性编辑
                if (isVisiableMode()) {
                    // Applies the box state itself, unlike the name tap, which flips the stored
                    // flag.
                    if (value instanceof PowerLine) {
                        PowerLine line = (PowerLine) value;
                        line.setVisible(isChecked);
                    }
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        node.changeVisiable(isChecked);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));

                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, isChecked);
                    }
                }
            }
        });

        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same isPressed guard as the checkbox: setChecked during binding must not change
                // the pick.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!(value instanceof PowerNode)) {
                    return;
                }
                PowerNode node = (PowerNode) value;
                // Every row is refreshed so the radio on the previously picked node clears.
                if (isChecked) {
                    pickedNode = node;
                } else {
                    pickedNode = null;
                }
                notifyDataSetChangedPrivate();
            }
        });

        // The icon is visible only on line and node rows in normal mode; non-node rows go to line
        // setting in the GPS personal app and to download otherwise, matching the icon chosen at
        // bind.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(treeNode.getValue() instanceof PowerNode)) {
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickLineSetting(treeNode);
                        }
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickDownloadLine(treeNode);
                        }
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLocation((PowerNode) treeNode.getValue());
                    }
                }
            }
        });


        // Changes the image at once rather than waiting for a rebind. A line whose data isn't
        // loaded is expanded with false and handed to onClickExpandLine to load its sons; other
        // rows expand or close with true.
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivArrow = (ImageView) v;
                if (treeNode.isExpanded()) {
                    treeNode.close(true);
                    ivArrow.setImageResource(R.drawable.arrow_enter);
                } else {
                    ivArrow.setImageResource(R.drawable.arrow_down);
                    if (value instanceof PowerLine) {
                        if (!treeNode.isLoadData()) {
                            treeNode.expand(false);
                            if (onItemClickListener != null) {
                                onItemClickListener.onClickExpandLine(treeNode, (PowerLine) value);
                            }
                            return;
                        }
                    }
                    treeNode.expand(true);
                }
            }
        });
        //缩进
        if (treeNode.getLevel() > 0) {
            // Left padding grows by paddingLeft per level, e.g. level 2 at 75 px gives 150 px.
            if (holder.itemView instanceof ViewGroup) {
                ((ViewGroup) holder.itemView).setPadding(paddingLeft * treeNode.getLevel(), 0, 0, 0);
            }
        } else {
            // Reset to 0 because a holder used by a deeper row can be rebound to a top-level one.
            if (holder.itemView instanceof ViewGroup) {
                ((ViewGroup) holder.itemView).setPadding(0, 0, 0, 0);
            }

        }
    }

    @Override
    public int getItemCount() {
        return tree.getItemCount();
    }

    public TreeNode getItem(int position) {
        return tree.getItem(position);
    }

    /**
     * Swaps the rows and then raises the tree's data-changed notice.
     */
    public void replace(List<TreeNode> children) {
        tree.replace(children);
        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Full redraw plus an empty-state callback carrying the current search key.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    public void search(String search) {
        tree.search(search);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(PowerDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }


    /**
     * Callbacks for row actions; every call site checks for a null listener, so setting none is
     * allowed.
     */
    public interface OnItemClickListener {
        void onClickItem(TreeNode data);

        void onVisiableChanged(TreeNode data, boolean visiable);

        void onClickDownloadLine(TreeNode data);

        void onClickLineSetting(TreeNode data);

        void onClickLocation(PowerNode data);

        void onClickExpandLine(TreeNode data, PowerLine line);

        void onSelectedChanged(TreeNode data, boolean isSelected);
    }

    /**
     * Caches the row's views once per holder by id in the inflated layout, so binding does no
     * lookups.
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

        ViewHolder(View itemView) {
            super(itemView);
            this.ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvSubName = (TextView) itemView.findViewById(R.id.tv_sub_name);
            this.ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.tvLineIcon = (TextView) itemView.findViewById(R.id.tv_line_icon);
            this.ivSetting = (ImageView) itemView.findViewById(R.id.iv_setting);
            this.cbxMultiSelect = (CheckBox) itemView.findViewById(R.id.cbx_multi_select);
            this.radioSingle = (RadioButton) itemView.findViewById(R.id.radio_single);
            this.tvWaitCheckStatus = (TextView) itemView.findViewById(R.id.tv_wait_check_status);
            this.tvWaitCommit = (TextView) itemView.findViewById(R.id.tv_wait_commit);
            this.llStatusBar = (LinearLayout) itemView.findViewById(R.id.ll_status_bar);
        }
    }


    public int getSelectedSize() {
        return selectedData.size();
    }

    /**
     * Returns the live list, not a copy; changes made through it change the selection directly.
     */
    public List<TreeNode> getSelectedData() {
        return selectedData;
    }

    public boolean isSelected(TreeNode item) {
        return selectedData.contains(item);
    }

    /**
     * Adds without a duplicate check; the callers here check isSelected first.
     */
    public void select(TreeNode data) {
        selectedData.add(data);
    }

    /**
     * Removes the node and, if it has sons, all of them, then redraws every row since those sons
     * may be showing elsewhere in the list.
     */
    public void unselect(TreeNode data) {
        selectedData.remove(data);

        if (data.getOriginSonCount() > 0) {
            selectedData.removeAll(data.getAllSons());
            notifyDataSetChanged();
        }
    }

    public void clearAllSelect() {
        selectedData.clear();
    }

    /**
     * Selects only PowerLine rows in the tree's current item list, calling the listener once per
     * newly selected line; lines already selected are skipped silently.
     */
    public void selectAll() {
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof PowerLine) {
                if (!isSelected(treeNode)) {
                    select(treeNode);
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, true);
                    }
                }
            }
        }
        notifyTreeDataChanged();
    }

    public void unselectAll() {
        // Each line is unselected with its sons, and the listener gets false for every line.
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof PowerLine) {
                unselect(treeNode);
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectedChanged(treeNode, false);
                }
            }
        }
        notifyTreeDataChanged();
    }

    public void selectAllOrNot() {
        // Selects all unless every line row is already selected. Only then does it clear.
        boolean allSelected = true;
        // A tree with no line rows counts as all selected, so it goes to unselectAll.
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof PowerLine && !isSelected(treeNode)) {
                allSelected = false;
                break;
            }
        }
        if (!allSelected) {
            selectAll();
        } else {
            unselectAll();
        }
    }
}
