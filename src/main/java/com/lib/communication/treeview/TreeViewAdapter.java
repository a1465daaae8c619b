/*
 * Shows a hierarchical list of lines and their point nodes in a RecyclerView, backed by a Tree
 * that flattens expanded nodes into row positions. The constructor registers an observer so the
 * tree's data-changed, insert and remove events become RecyclerView notifications. One of four
 * modes decides which row controls appear and what tapping a row does: normal browsing, picking a
 * single point, toggling visibility, or multi-selecting. Selection state is kept in the adapter
 * itself, in selectedData for multi-select and pickedNode for pick mode. User actions go out
 * through OnItemClickListener, and full refreshes also report the current search key to the
 * empty-state listener.
 */
package com.lib.communication.treeview;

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

import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.adapters.CommDatasRcylAdapter;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.map.utils.CommunicationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TreeViewAdapter";
    /*通常的页面*/
    public final static int MODE_NORMAL = 0;
    /*选择听过页面*/
    public final static int MODE_PICK = 1;
    /**
     * Visibility mode shows the checkbox on every row and uses it to toggle each value's visible
     * flag.
     */
    public final static int MODE_VISIBILITY = 2;
    /**
     * Multi-select mode shows the checkbox and ties its state to membership in selectedData.
     */
    public final static int MODE_MUL_SELECT = 3;

    /**
     * Source of every row: positions, counts and row indexes all come from this tree's flattened
     * view.
     */
    private Tree tree = new Tree();
    /**
     * Left indent in pixels for one tree level; -1 means it has not been measured yet, and
     * onCreateViewHolder fills it in before any row is bound.
     */
    private int paddingLeft = -1;

    /**
     * Read on every bind and every click, so a change takes effect on the next rebind or tap.
     */
    private int mode = MODE_NORMAL;
    /*多选模式下，被选择的数据*/
    private List<TreeNode> selectedData;

    private CommNode pickedNode; /*选择模式下，设置被选择的数据点*/

    /**
     * Told the current search key after each full refresh made through
     * notifyDataSetChangedPrivate.
     */
    private CommDatasRcylAdapter.EmptyListener emptyListener;

    public TreeViewAdapter() {
        selectedData = new ArrayList<>();
        // Forwards tree changes as RecyclerView notifications; the full refresh goes through
        // notifyDataSetChangedPrivate so the empty listener also hears about it.
        tree.setObserver(new Tree.DataInShowObserver() {
            @Override
            public void onDataChanged() {
                notifyDataSetChangedPrivate();
            }

            @Override
            public void onInserted(int positionStart, int itemCount, List<TreeNode> items) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onRemoved(int positionStart, int itemCount, List<TreeNode> items) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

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
     * Only stores the mode, with no refresh; rows already on screen keep their old controls until
     * they are rebound, so a caller switching modes also has to refresh the list.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public CommNode getPickedNode() {
        return pickedNode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.comm_item_data_tree, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The indent is 25dp converted with the display density, computed once; for example, at
        // density 2.0 it becomes 50px.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                            parent.getContext().getResources().getDisplayMetrics());
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handle(((ViewHolder) holder), position);
    }

    /**
     * Binds one row. Holders are recycled, so every control whose state depends on the row is
     * reset or set on both branches; otherwise a row would keep checkboxes, badges or indentation
     * from the row it last showed. The click listeners capture this row's TreeNode and value, not
     * the position.
     */
    private void handle(ViewHolder holder, final int position) {
        final TreeNode treeNode = getItem(position);
        final Object value = treeNode.getValue();

        // Counts the node's original sons, so the arrow stays visible for a parent even when none
        // of its sons are currently shown.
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

        // Every optional control starts hidden, and the mode and value type checks below turn back
        // on only the ones this row needs.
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

        // Only point rows get a radio button; line rows cannot be picked.
        if (isPickMode() && value instanceof CommNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }
        if (isMultiSelectMode()) {
            holder.cbxMultiSelect.setChecked(isSelected(treeNode));
        }

        // Line rows always show the arrow, even with no sons yet, because a line's children may
        // still need loading when it is expanded.
        if (value instanceof CommLine) {
            // The setting icon must match the ivSetting click handler: a cloud-mode personal app
            // and any non-personal app get the download icon, and a personal app outside cloud
            // mode gets the settings icon.
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    if (CommunicationSettings.getInstance().isCloudMode()) {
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

            final CommLine line = (CommLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }

            // The search hit is painted red from matchIndex for matchSize characters; for example,
            // a name "North feeder" with index 6 and size 6 turns "feeder" red. The range has to
            // lie inside the name.
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(line.getName());
                builder.setSpan(new ForegroundColorSpan(Color.RED), treeNode.getMatchIndex(),
                                treeNode.getMatchIndex() + treeNode.getMatchSize(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(builder);
            } else {
                holder.tvName.setText(line.getName());
            }
            // A missing number is shown as an empty value after the label, never as the text
            // "null".
            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s",
                                                   TextUtils.isEmpty(line.getNumber()) ? "" :
                                                           line.getNumber()));
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);
            // Type 1 gets the first badge text and background; any other type falls back to the
            // second.
            if (line.getType() == 1) {
                holder.tvLineIcon.setText("片区");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
            } else {
                holder.tvLineIcon.setText("未知");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_unknow_corner_bg);
            }
        }
        if (value instanceof CommNode) {
            final CommNode node = (CommNode) value;
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                holder.ivSetting.setImageResource(R.drawable.ic_fav_0);
            }
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(node.isVisiable());
            }

            // Set on every bind, even outside pick mode, so a recycled radio never stays checked.
            // The pick is matched by point id, not by object identity.
            holder.radioSingle.setChecked(
                    pickedNode != null && pickedNode.getPointId() == node.getPointId());

            // The upload and verify status bar is hidden only in visibility mode.
            if (!isVisiableMode()) {
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }

            holder.tvName.setText(node.getSimpleName());
            // 类型10的节点值为DeviceOther，图标按其标记样式取
            if (node.getType() == 10) {
                DeviceOther other = ((DeviceOther) node.getValue());
                holder.ivIcon.setImageDrawable(CommunicationSettings.getInstance()
                                                                    .getDrawableById(
                                                                            other.getMarkerStyle()));
            } else {
                holder.ivIcon.setImageResource(
                        MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));
            }
            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCommit.setVisibility(View.GONE);
            }

            // A node waiting for verification shows its status except in the personal app, where
            // that label stays hidden.
            if (node.isWaitVertify()) {
                if (CommunicationSettings.getInstance().isGPSPersonalApp()){
                    holder.tvWaitCheckStatus.setVisibility(View.GONE);
                } else {
                    holder.tvWaitCheckStatus.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }

        // The tap on the name is handled by the first matching mode, each of which returns: pick,
        // then multi-select, then visibility. Only normal mode reaches onClickItem.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPickMode()) {
                    if (!(value instanceof CommNode)) {
                        return;
                    }
                    // Picking a new node does a full refresh, not a single-item one, so the radio
                    // on the previously picked row is unchecked too.
                    CommNode tempNode = (CommNode) value;
                    pickedNode = tempNode;

                    notifyDataSetChangedPrivate();
                    return;
                }

                if (isMultiSelectMode()) {
                    // Toggling relies on selectedData rather than the checkbox state. The reported
                    // new state is the opposite of the old membership.
                    boolean isSelect = isSelected(treeNode);
                    if (isSelect) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    // The row index is looked up again because the bound position may have shifted
                    // after rows were inserted or removed above it.
                    notifyItemChanged(tree.getItemIndex(treeNode));

                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !isSelect);
                    }
                    return;
                }

                if (isVisiableMode()) {
                    // Stays false when the value is neither a line nor a node, so the listener
                    // then reports false.
                    boolean isVisiable = false;

                    if (value instanceof CommLine) {
                        CommLine line = (CommLine) value;
                        isVisiable = !line.isVisible();
                        line.setVisible(isVisiable);
                    }
                    if (value instanceof CommNode) {
                        CommNode node = (CommNode) value;
                        isVisiable = !node.isVisiable();
                        node.changeVisiable(isVisiable);
                    }

                    notifyItemChanged(tree.getItemIndex(treeNode));

                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(treeNode, isVisiable);
                    }
                    return;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(treeNode);
                }
            }
        });

        // In multi-select the checkbox and the name tap take the same path; in visibility mode the
        // checkbox's own new state is applied instead of flipping the stored flag.
        holder.cbxMultiSelect.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        /*主动触发*/
                        if (!buttonView.isPressed()) {
                            return;
                        }

                        if (isMultiSelectMode()) {
                            boolean isSelect = isSelected(treeNode);
                            if (isSelect) {
                                unselect(treeNode);
                            } else {
                                select(treeNode);
                            }
                            notifyItemChanged(tree.getItemIndex(treeNode));
                            if (onItemClickListener != null) {
                                onItemClickListener.onSelectedChanged(treeNode, !isSelect);
                            }
                            return;
                        }

                        if (isVisiableMode()) {
                            if (value instanceof CommLine) {
                                CommLine line = (CommLine) value;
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
                            return;
                        }
                    }
                });

        // Same guard as the checkbox, because setChecked on the radio runs above while the
        // previous binding's listener is still attached. Unchecking clears pickedNode, and every
        // row is refreshed so the radio on the previously picked node clears.
        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /*主动触发*/
                if (!buttonView.isPressed()) {
                    return;
                }

                if (!(value instanceof CommNode)) {
                    return;
                }
                CommNode tempNode = (CommNode) value;
                if (isChecked) {
                    pickedNode = tempNode;
                } else {
                    pickedNode = null;
                }
                notifyDataSetChangedPrivate();
            }
        });

        // The setting icon is only visible in normal mode. Point rows report a location request;
        // line rows choose download or settings with the same conditions that chose the icon
        // during binding.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (treeNode.getValue() instanceof CommNode) { // 定位点
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLocation((CommNode) treeNode.getValue());
                    }
                    return;
                }

                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    if (CommunicationSettings.getInstance().isCloudMode()) {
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
        });

        // The arrow image is switched right away, without waiting for a rebind.
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivArrow = (ImageView) v;
                if (treeNode.isExpanded()) { // 收起
                    treeNode.close(true);
                    ivArrow.setImageResource(R.drawable.arrow_enter);
                } else { // 展开
                    ivArrow.setImageResource(R.drawable.arrow_down);

                    // Non-line rows and lines whose data is already loaded are expanded with true.
                    // An unloaded line is expanded with false and the listener is asked to load
                    // its children through onClickExpandLine.
                    if (!(value instanceof CommLine) || treeNode.isLoadData()) {
                        treeNode.expand(true);
                    } else {
                        treeNode.expand(false);
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickExpandLine(treeNode, (CommLine) value);
                        }
                    }

                }

            }
        });

        int itemPaddingLeft = 0;

        // Indent grows linearly with depth; at 50px per level, a level-2 row gets 100px. Level 0
        // is reset to zero because a recycled holder may still carry a deeper row's padding.
        if (treeNode.getLevel() > 0) {
            itemPaddingLeft = paddingLeft * treeNode.getLevel();
            if (holder.itemView instanceof ViewGroup) {
                ((ViewGroup) holder.itemView).setPadding(itemPaddingLeft, 0, 0, 0);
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
     * Expands each line row among the rows counted before the loop, following the same loaded and
     * unloaded rules as the arrow click.
     */
    private void autoExpandAllLine() {
        int count = tree.getItemCount();
        Log.d(TAG, "autoExpandAllLine count = " + count);
        for (int i = 0; i < count; i++) {
            final TreeNode treeNode = tree.getItem(i);

            if (treeNode.getValue() instanceof CommLine) {
                CommLine line = (CommLine) treeNode.getValue();
                if (!treeNode.isLoadData()) {
                    treeNode.expand(false);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickExpandLine(treeNode, line);
                    }
                } else {
                    treeNode.expand(true);
                }
            }
        }
        Log.d(TAG, "autoExpandAllLine end");
    }

    // 返回line的下标
    public int expandLine(String lineNumber) {
        Log.d(TAG, "expandLine lineNumber = " + lineNumber);
        if (TextUtils.isEmpty(lineNumber)) {
            return -1;
        }
        int count = tree.getItemCount();
        Log.d(TAG, "expandLine count = " + count);
        for (int i = 0; i < count; i++) {
            final TreeNode treeNode = tree.getItem(i);

            if (treeNode.getValue() instanceof CommLine) {
                CommLine line = (CommLine) treeNode.getValue();
                if (TextUtils.equals(lineNumber, line.getNumber())) {
                    Log.d(TAG, "expandLine find line. " + line.getNumber());
                    if (!treeNode.isLoadData()) {
                        treeNode.expand(false);
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickExpandLine(treeNode, line);
                        }
                    } else {
                        treeNode.expand(true);
                    }
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Hands the new roots to the tree and then asks the tree to announce the change, which reaches
     * this adapter through the observer set up in the constructor.
     */
    public void replace(List<TreeNode> datas) {
        tree.replace(datas);
        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Package-private full refresh that also reports the tree's current search key to the empty
     * listener, so the host can show a search-aware empty state.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    /**
     * Filtering is done entirely by the tree; any row changes come back through the observer.
     */
    public void search(String key) {
        tree.search(key);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    public void setEmptyListener(CommDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Callbacks through which the host reacts to taps, to requests to load or download a line, and
     * to changes in visibility and selection; each call is skipped while no listener is set.
     */
    public interface OnItemClickListener {

        void onClickItem(TreeNode treeNode);

        void onClickDownloadLine(TreeNode treeNode);

        /**
         * Called when a line whose data has not been loaded is expanded, so the host can fetch its
         * children.
         */
        void onClickExpandLine(TreeNode treeNode, CommLine line);

        void onVisiableChanged(TreeNode treeNode, boolean isVisiable);

        void onClickLineSetting(TreeNode node);

        void onClickLocation(CommNode node);

        void onSelectedChanged(TreeNode treeNode, boolean isSelected);
    }

    public int getSelectedSize() {
        return selectedData.size();
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it change the selection
     * directly.
     */
    public List<TreeNode> getSelectedData() {
        return selectedData;
    }

    /**
     * Membership uses the list's equality check and takes a linear scan.
     */
    public boolean isSelected(TreeNode node) {
        return selectedData.contains(node);
    }

    /**
     * Adds without checking for duplicates; the callers here check isSelected first.
     */
    public void select(TreeNode node) {
        selectedData.add(node);
    }

    /**
     * Removes one occurrence of the node. A node with sons also drops all of them and forces a
     * full refresh, so their checkboxes clear too.
     */
    public void unselect(TreeNode node) {
        selectedData.remove(node);

        // 取消父节点时, 同时取消其所有子节点
        if (node.getOriginSonCount() > 0) {
            selectedData.removeAll(node.getAllSons());
            notifyDataSetChanged();
        }
    }

    public void clearAllSelect() {
        selectedData.clear();
    }

    /**
     * Only line rows currently in the flattened list are selected. The listener hears about each
     * newly selected line only, not lines that were already selected.
     */
    public void selectAll() {
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof CommLine) {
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
            if (treeNode.getValue() instanceof CommLine) {
                unselect(treeNode);
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectedChanged(treeNode, false);
                }
            }
        }
        notifyTreeDataChanged();
    }

    /**
     * For example, with three lines of which two are selected, the check fails and selectAll adds
     * the third, calling the listener once.
     */
    public void selectAllOrNot() {
        // Selects all unless every line row is already selected. Only then does it
        // clear.
        if (!isAllLinesSelected()) {
            selectAll();
        } else {
            unselectAll();
        }
    }

    /**
     * Point rows are ignored. With no line rows at all this returns true, so selectAllOrNot then
     * goes on to unselect.
     */
    private boolean isAllLinesSelected() {
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            if (treeNode.getValue() instanceof CommLine && !isSelected(treeNode)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the row's views, looked up once when the row is created, so binding does not search
     * the layout again.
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

        ViewHolder(View view) {
            super(view);
            ivArrow = view.findViewById(R.id.iv_arrow);
            tvName = view.findViewById(R.id.tv_name);
            tvSubName = view.findViewById(R.id.tv_sub_name);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvLineIcon = view.findViewById(R.id.tv_line_icon);
            ivSetting = view.findViewById(R.id.iv_setting);
            cbxMultiSelect = view.findViewById(R.id.cbx_multi_select);
            radioSingle = view.findViewById(R.id.radio_single);
            tvWaitCheckStatus = view.findViewById(R.id.tv_wait_check_status);
            tvWaitCommit = view.findViewById(R.id.tv_wait_commit);
            llStatusBar = view.findViewById(R.id.ll_status_bar);
        }
    }
}
