/*
 * Shows a tree of gas lines and point devices as a flat RecyclerView list whose rows are whatever
 * the Tree object returns from getItem and getItemCount. Each bind first resets a recycled row,
 * then turns on controls by mode: a setting button in normal mode, a radio button in pick mode,
 * and a checkbox in visibility and multi-select modes. Clicks change either adapter state
 * (pickedNode, selectedData) or the bound GasLine or CommNode, then redraw the affected rows and
 * report to the OnItemClickListener. The Tree observer set in the constructor turns tree changes
 * into RecyclerView notifications, and expanding a line that has not loaded yet hands loading to
 * the listener.
 */
package com.lib.gas.treeview;

import android.graphics.Color;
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

import com.lib.gas.MarkerIconManger;
import com.lib.gas.R;
import com.lib.gas.adapters.GasDatasRcylAdapter;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.beans.GasLine;
import com.lib.map.utils.ModuleSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four modes are compared only through the is*Mode methods. An int outside 0 to 3 passed
     * to setMode makes all four false, so rows show none of the mode controls and a name click
     * falls through to onClickItem.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIBILITY = 2;
    public static final int MODE_MUL_SELECT = 3;
    private static final String TAG = "TreeViewAdapter";
    /**
     * Owns the rows that are shown. Position, count, expansion and search all go through it, so
     * row indexes in this adapter are indexes into its shown list.
     */
    private Tree tree = new Tree();
    private GasDatasRcylAdapter.EmptyListener emptyListener;
    /**
     * -1 means not yet measured. The first onCreateViewHolder sets it to 25dp in pixels, and rows
     * are then indented by this amount times their level.
     */
    private int paddingLeft = -1;// 每层padding值
    private int mode = MODE_NORMAL;//正常模式
    /**
     * Set in pick mode by a name click or the radio button. Rows compare against it by point id,
     * not by reference, so a different CommNode object with the same id still shows as picked.
     */
    private CommNode pickedNode;//当前选中的设备
    private OnItemClickListener onItemClickListener;
    /**
     * Holds TreeNodes in the order they were selected, and isSelected tests membership with
     * contains. Only the multi-select controls and the select-all methods change it.
     */
    private List<TreeNode> selectedData = new ArrayList<>();

    public boolean isNormalMode() {
        return mode == MODE_NORMAL;
    }

    public boolean isPickMode() {
        return mode == MODE_PICK;
    }

    public boolean isVisiableMode() {
        return mode == MODE_VISIBILITY;
    }

    //多选管理
    public boolean isMultiSelectMode() {
        return mode == MODE_MUL_SELECT;
    }

    /**
     * Only stores the mode. Rows that are already bound keep their old controls until they are
     * bound again, so the caller has to refresh the list after a change.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public CommNode getPickedNode() {
        return pickedNode;
    }

    public TreeViewAdapter() {
        // Links the tree to RecyclerView notifications. A full change goes through
        // notifyDataSetChangedPrivate so the empty listener also hears about it. Range inserts and
        // removes only notify the RecyclerView, and the empty listener is not told.
        tree.setObserver(new Tree.DataInShowObserver() {
            @Override
            public void onDataChanged() {
                TreeViewAdapter.this.notifyDataSetChangedPrivate();
            }

            @Override
            public void onInserted(int index, int size, List<TreeNode> dataInShow) {
                TreeViewAdapter.this.notifyItemRangeInserted(index, size);
            }

            @Override
            public void onRemoved(int index, int size, List<TreeNode> dataInShow) {
                TreeViewAdapter.this.notifyItemRangeRemoved(index, size);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_item_data_tree, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(v);
        // Measured once from the first parent's display metrics and then reused for every row. For
        // example, at a density of 3.0, 25dp becomes 75 pixels.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, parent.getContext().getResources().getDisplayMetrics());
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handle((ViewHolder) holder, position);
    }

    /**
     * Binds one row. The order matters: defaults first, then mode controls, then the type-specific
     * parts, and the setChecked calls run before new listeners are attached. A GasLine row and a
     * CommNode row are handled by two separate type checks.
     */
    private void handle(final ViewHolder holder, final int position) {
        final TreeNode treeNode = getItem(position);
        final Object value = treeNode.getValue();

        // originSonCount decides whether the arrow shows for rows that are not lines. A GasLine
        // row always shows it, because it is forced visible further down.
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

        //默认隐藏
        holder.ivSetting.setVisibility(View.GONE);
        holder.llStatusBar.setVisibility(View.GONE);
        holder.cbxMultiSelect.setVisibility(View.GONE);
        holder.radioSingle.setVisibility(View.GONE);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvLineIcon.setVisibility(View.GONE);
        holder.tvSubName.setVisibility(View.GONE);

        if (isVisiableMode() || isMultiSelectMode()) {
            holder.cbxMultiSelect.setVisibility(View.VISIBLE);
        }

        if (isPickMode() && value instanceof CommNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }

        // In visibility mode this checked state is replaced by the item's own visible flag further
        // down, so the checkbox means selection only in multi-select mode.
        if(isMultiSelectMode()) {
            holder.cbxMultiSelect.setChecked(isSelected(treeNode));
        }

        if (value instanceof GasLine) {
            // The setting icon and the click handler on ivSetting make the same choice. Outside
            // the personal app, or in cloud mode, the row downloads; only in the personal app
            // without cloud mode does it open line settings.
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    if (ModuleSettings.getInstance().isCloudMode()) {
                        holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                    } else {
                        holder.ivSetting.setImageResource(R.drawable.icon_setting);
                    }
                } else {
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                }
            }

            // Forced visible even when the line has no origin sons yet, so that a line whose
            // children have not been fetched can still be expanded and trigger onClickExpandLine.
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvSubName.setVisibility(View.VISIBLE);
            GasLine line = (GasLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }

            // Highlights the search hit in red. For example, with matchIndex 2 and matchSize 3,
            // characters 2, 3 and 4 of the name are colored, because the end index 5 is exclusive.
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(line.getName());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan
                        , treeNode.getMatchIndex()
                        , treeNode.getMatchIndex() + treeNode.getMatchSize()
                        , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(builder);
            } else {
                holder.tvName.setText(line.getName());
            }

            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", TextUtils.isEmpty(line.getNumber()) ? "" : line.getNumber()));
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);
            // Only type 1 gets the road or estate label and its background. Every other type value
            // shows the unknown label.
            if (line.getType() == 1) {//小区或道路
                holder.tvLineIcon.setText("道路/小区");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
            } else {
                holder.tvLineIcon.setText("未知");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_unknow_corner_bg);
            }
        }

        if (value instanceof CommNode) {
            CommNode node = (CommNode) value;
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                holder.ivSetting.setImageResource(R.drawable.ic_fav_0);
            }

            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(node.isVisiable());
            }

            // Set on every CommNode row, including rows where the radio is hidden, so a reused
            // view never keeps a stale check.
            holder.radioSingle.setChecked(pickedNode != null
                    && pickedNode.getPointId() == node.getPointId()
            );

            // The status bar holds the waiting-upload and waiting-verification labels, and those
            // are hidden in visibility mode.
            if (!isVisiableMode()) {
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }

            holder.tvName.setText(node.getSimpleName());
            holder.ivIcon.setImageResource(MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));

            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCommit.setVisibility(View.GONE);
            }

            if (node.isWaitVertify()) {
                // A node waiting for verification shows no label inside the personal app.
                // Elsewhere it shows the label.
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    holder.tvWaitCheckStatus.setVisibility(View.GONE);
                } else {
                    holder.tvWaitCheckStatus.setVisibility(View.VISIBLE);
                }

            } else {
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In pick mode only CommNode rows can be picked. A full refresh is used instead of
                // a single-row change, so the radio of the row picked before also unchecks.
                if (isPickMode()) {
                    if (!(value instanceof CommNode)) {
                        return;
                    }
                    CommNode node = (CommNode) value;
                    pickedNode = node;
                    notifyDataSetChangedPrivate();
                } else if (isMultiSelectMode()) {
                    // Toggles selection. Unselecting a row that has origin sons also drops its
                    // sons and refreshes the whole list. The listener gets the new state, which is
                    // the inverse of the state read before.
                    boolean select = isSelected(treeNode);
                    if(select) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !select);
                    }
                } else if (isVisiableMode()) {
                    // Flips the item's own visibility flag rather than adapter state, then redraws
                    // the row so the checkbox matches. If the value is neither type, the listener
                    // receives false.
                    boolean visiable = false;
                    if (value instanceof GasLine) {//是管线
                        GasLine line = (GasLine) value;
                        visiable = !line.isVisible();
                        line.setVisible(visiable);
                    }

                    if (value instanceof CommNode) {//普通点
                        CommNode node = (CommNode) value;
                        visiable = !node.isVisiable();
                        node.changeVisiable(visiable);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, visiable);
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(treeNode);
                    }
                }
            }
        });
        holder.cbxMultiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during binding runs before this listener replaces the old one, so the
                // old listener of a recycled row would fire for the wrong node. Acting only on
                // presses ignores those programmatic changes.
                if (!buttonView.isPressed()) {
                    return;
                }

                if(isMultiSelectMode()) {
                    boolean select = isSelected(treeNode);
                    if(select) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !select);
                    }
                }  else {
                    // Unlike the name click, which toggles, this applies the checkbox's new
                    // checked state directly to the line or node.
                    if (isVisiableMode()) {
                        if (value instanceof GasLine) {
                            GasLine line = (GasLine) value;
                            line.setVisible(isChecked);
                        }

                        if (value instanceof CommNode) {
                            CommNode node = (CommNode) value;
                            node.changeVisiable(isChecked);
                        }

                        notifyItemChanged(tree.getItemIndex(treeNode));

                        if (onItemClickListener != null) {
                            onItemClickListener.onVisiableChanged(treeNode, isChecked);
                        }
                    }
                }
            }
        });

        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The same guard against setChecked calls made while binding, as on the checkbox.
                if (!buttonView.isPressed()) {
                    return;
                }

                if (!(value instanceof CommNode)) {
                    return;
                }

                CommNode node = (CommNode) value;

                if (isChecked) {
                    pickedNode = node;
                } else {
                    pickedNode = null;
                }
                // Refreshes every row so that only the row whose point id matches pickedNode shows
                // as checked.
                notifyDataSetChangedPrivate();
            }
        });

        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any CommNode row reports a location click. Any other value, which in practice is
                // a line row, follows the same download-or-setting choice as the icon picked while
                // binding.
                if (treeNode.getValue() instanceof CommNode) {//按照正常的处理
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLocation((CommNode) treeNode.getValue());
                    }
                } else {
                    if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                        if (ModuleSettings.getInstance().isCloudMode()) {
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

        // The arrow icon is changed on the view right away, and a later bind redraws it from
        // isExpanded. A line that has not loaded is expanded with false and the listener loads it.
        // Loaded lines and every other node are expanded with true. autoExpandAllLine and
        // expandLine repeat this rule, so keep all three the same.
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivArrow = (ImageView) v;
                if (treeNode.isExpanded()) {
                    treeNode.close(true);
                    ivArrow.setImageResource(R.drawable.arrow_enter);
                } else {
                    ivArrow.setImageResource(R.drawable.arrow_down);
                    if (value instanceof GasLine) {//是管线
                        GasLine line = (GasLine) value;
                        boolean loadData = treeNode.isLoadData();
                        if (!loadData) {//没有请求前，不做分页
                            treeNode.expand(false);

                            if (onItemClickListener != null) {
                                //这个回调后，应该异步，开启展示等待框
                                onItemClickListener.onClickExpandLine(treeNode, line);
                            }
                        } else {
                            treeNode.expand(true);
                        }
                    } else {
                        treeNode.expand(true);
                    }
                }
            }
        });

        // Padding is set on every bind, including a reset to 0 for level 0, because recycled rows
        // keep the indent of the row they showed before. For example, with 75 pixel steps a level
        // 2 row gets 150 pixels of left padding.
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
        return tree.getItemCount();
    }

    public TreeNode getItem(int position) {
        return tree.getItem(position);
    }

    /**
     * Looks each child view up once per inflated row, so binding does not search the view tree
     * again.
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

            ivArrow = itemView.findViewById(R.id.iv_arrow);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSubName = itemView.findViewById(R.id.tv_sub_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvLineIcon = itemView.findViewById(R.id.tv_line_icon);
            ivSetting = itemView.findViewById(R.id.iv_setting);
            cbxMultiSelect = itemView.findViewById(R.id.cbx_multi_select);
            radioSingle = itemView.findViewById(R.id.radio_single);
            tvWaitCheckStatus = itemView.findViewById(R.id.tv_wait_check_status);
            tvWaitCommit = itemView.findViewById(R.id.tv_wait_commit);
            llStatusBar = itemView.findViewById(R.id.ll_status_bar);
        }
    }

    /**
     * Expands every line row that is currently shown, using the same loaded or not-loaded rule as
     * the arrow click. The count is read once before the loop.
     */
    private void autoExpandAllLine() {
        int count = tree.getItemCount();
        Log.d(TAG, "autoExpandAllLine count = " + count);
        for (int i = 0; i < count; i++) {
            TreeNode node = tree.getItem(i);
            if(node.getValue() instanceof GasLine) {
                GasLine line = (GasLine) node.getValue();
                if (!node.isLoadData()) {//没有请求前，不做分页
                    node.expand(false);

                    if (onItemClickListener != null) {
                        //这个回调后，应该异步，开启展示等待框
                        onItemClickListener.onClickExpandLine(node, line);
                    }
                } else {
                    node.expand(true);
                }
            }
        }
        Log.d(TAG, "autoExpandAllLine end");
    }

    //根据线编号，主动去展开
    public int expandLine(String lineNumber) {
        Log.d(TAG, "expandLine lineNumber = " + lineNumber);
        if(TextUtils.isEmpty(lineNumber)) {
            return -1;
        }

        int count = tree.getItemCount();
        Log.d(TAG, "expandLine count = " + count);
        for (int i = 0; i < count; i++) {
            TreeNode node = tree.getItem(i);
            if(node.getValue() instanceof GasLine) {
                GasLine line = (GasLine) node.getValue();
                if(TextUtils.equals(lineNumber, line.getNumber())) {
                    Log.d(TAG, "expandLine find line. "+line.getNumber());
                    if (!node.isLoadData()) {//没有请求前，不做分页
                        node.expand(false);

                        if (onItemClickListener != null) {
                            //这个回调后，应该异步，开启展示等待框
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
     * Swaps the tree's rows and then makes the same notifyDataChanged call that
     * notifyTreeDataChanged makes.
     */
    public void replace(List<TreeNode> datas) {
        tree.replace(datas);

        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Package-private so the tree observer and the click handlers can refresh the rows and tell
     * the empty listener in one step. The current search key is passed along with it.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    /**
     * Runs the search on the tree. The rows bound afterwards show the match through matchIndex and
     * matchSize.
     */
    public void search(String key) {
        tree.search(key);
    }

    //条目点击、勾选和设置按钮的回调
    public interface OnItemClickListener {
        /**
         * Called from a name click when no mode applies, including normal mode.
         */
        void onClickItem(TreeNode treeNode);

        /**
         * Called when the setting icon of a CommNode row is clicked.
         */
        void onClickLocation(CommNode node);

        /**
         * Called from the setting icon of a line row outside the personal app or in cloud mode.
         */
        void onClickDownloadLine(TreeNode treeNode);
        // 展示加载loading
        void onClickExpandLine(TreeNode treeNode, GasLine line);

        /**
         * Called from the setting icon of a line row in the personal app without cloud mode.
         */
        void onClickLineSetting(TreeNode node);

        /**
         * Called after a name click or checkbox press in visibility mode has already changed the
         * item.
         */
        void onVisiableChanged(TreeNode node, boolean visiable);

        /**
         * Called from name clicks and checkbox presses in multi-select mode, for each line newly
         * selected by selectAll, and for every line in unselectAll.
         */
        void onSelectedChanged(TreeNode node, boolean select);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(GasDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public int getSelectedSize() {
        return selectedData.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes the caller makes to it change what
     * the rows show.
     */
    public List<TreeNode> getSelectedData() {
        return selectedData;
    }

    public boolean isSelected(TreeNode node) {
        return selectedData.contains(node);
    }

    /**
     * Does not check for duplicates, and remove drops only one occurrence. For that reason the
     * adapter's own callers test isSelected first.
     */
    public void select(TreeNode node) {
        selectedData.add(node);
    }

    /**
     * Sons are removed only when originSonCount is above 0. getAllSons decides which nodes those
     * are. Selecting a node never adds its sons.
     */
    public void unselect(TreeNode node) {
        selectedData.remove(node);
        int count = node.getOriginSonCount();
        if (count > 0) {
            selectedData.removeAll(node.getAllSons());
            notifyDataSetChanged();
        }
    }

    public void clearAllSelect() {
        selectedData.clear();
    }

    /**
     * When no line row is shown, allLinesSelected stays true, so the call goes to unselectAll.
     */
    public void selectAllOrNot() {
        // Selects all unless every line row is already selected. Only then does it clear.
        boolean allLinesSelected = true;
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof GasLine && !isSelected(treeNode)) {
                allLinesSelected = false;
                break;
            }
        }
        if (!allLinesSelected) {
            selectAll();
        } else {
            unselectAll();
        }
    }

    /**
     * Only GasLine rows in the current shown list are selected. Collapsed or filtered-out rows are
     * skipped. The listener hears only about lines that were not selected before.
     */
    public void selectAll() {
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof GasLine) {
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

    /**
     * Only lines in the current shown list are visited, so selected nodes that are not shown as
     * line rows remain in selectedData.
     */
    public void unselectAll() {
        // Each line is unselected with its sons, and the listener gets false for every line.
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof GasLine) {
                unselect(treeNode);
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectedChanged(treeNode, false);
                }
            }
        }
        notifyTreeDataChanged();
    }
}
