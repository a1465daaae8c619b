/*
 * Shows a CloudTree as an indented RecyclerView list of header, line (CommLine) and point
 * (CommNode) rows, and routes taps on those rows to an OnItemClickListener. The constructor
 * registers an observer so that tree changes turn into RecyclerView notifications. Each bind
 * resets the recycled row, fills it by node kind and current mode, then attaches fresh click
 * handlers that capture that row's node. The mode, the selectedData list and pickedNode are shared
 * state that both binding and the handlers read and change. Lines whose children are not loaded
 * yet are expanded first, and the listener is then asked to load them through onClickExpandLine.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.lib.communication.MarkerIconManger;
import com.lib.communication.adapters.CommDatasRcylAdapter;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.map.utils.CommunicationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 数据浏览单个列表
 */
public class CommCloudTreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CommCloudTreeViewAdapter";

    /**
     * The mode constants decide which controls a row shows and what a name tap does: NORMAL shows
     * setting icons, PICK shows radios on point rows, VISIBILITY and MUL_SELECT show checkboxes on
     * non-header rows.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIBILITY = 2;
    public static final int MODE_MUL_SELECT = 3;

    /**
     * -1 means not computed yet. onCreateViewHolder sets it once to 12dp in pixels, and handle
     * multiplies it by the node level. For example, at density 2.0 it becomes 24px, so a level-3
     * row gets 72px of left padding.
     */
    private int paddingLeft = -1;
    /**
     * Adapter positions are the tree's visible item indices, so getItem and getItemCount both
     * delegate here.
     */
    private CloudTree tree = new CloudTree();
    private OnItemClickListener onItemClickListener;
    /**
     * Called only from notifyDataSetChangedPrivate, which passes the tree's current search key.
     */
    private CommDatasRcylAdapter.EmptyListener emptyListener;

    private int mode = MODE_NORMAL;
    //树列表的选择状态
    private List<CloudTreeNode> selectedData = new ArrayList<>();
    //设置点位选择状态
    private CommNode pickedNode;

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
     * Only stores the value, without refreshing any rows. Rows already on screen keep their old
     * controls until the caller triggers a rebind, for example with notifyTreeDataChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 获取选中的设备数据
     *
     * @return 选中的数据
     */
    public CommNode getPickedNode() {
        return pickedNode;
    }

    /**
     * A full tree change goes through notifyDataSetChangedPrivate, so the empty listener also
     * hears about it. Inserts and removals become ranged notifications that do not reach the empty
     * listener.
     */
    public CommCloudTreeViewAdapter() {
        tree.setObserver(new CloudTree.DataInShowObserver() {
            @Override
            public void onDataChanged() {
                notifyDataSetChangedPrivate();
            }

            @Override
            public void onInserted(int positionStart, int itemCount, List<CloudTreeNode> allData) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onRemoved(int positionStart, int itemCount, List<CloudTreeNode> allData) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_data_tree, parent, false);
        CommCloudTreeViewAdapter.ViewHolder holder = new CommCloudTreeViewAdapter.ViewHolder(view);
        // Computed lazily here because converting dp needs a Context's display metrics. Holder
        // creation always comes before the first bind, so handle never sees the -1 value.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getContext().getResources().getDisplayMetrics());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        handle((CommCloudTreeViewAdapter.ViewHolder) holder, position);
    }

    /**
     * Because holders are recycled, every optional view is reset to its default first. Header,
     * line and point rows then each override those defaults. The listeners are rebound on each
     * call so that they capture this row's treeNode and value, not those of the previous row.
     */
    private void handle(final CommCloudTreeViewAdapter.ViewHolder holder, final int position) {
        final CloudTreeNode treeNode = getItem(position);
        final Object value = treeNode.getValue();

        /**
         * 如果有子节点，展示展开/收起的按钮，没有就不展示
         * 根据是否有子节点，来显示不同的资源文件
         */

        if (treeNode.getOriginSonCount() > 0) {
            // The arrow follows getOriginSonCount, but line rows force it visible later so that a
            // line whose children are not loaded can still be expanded.
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            //只有一个展开按钮占位，这里不应该不可见，不然文字会跟着抖动
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        if (treeNode.isExpanded()) {
            holder.ivArrow.setImageResource(R.drawable.arrow_down);
        } else {
            holder.ivArrow.setImageResource(R.drawable.arrow_enter);
        }

        /**
         * 设置文字信息
         */
        holder.ivSetting.setVisibility(View.GONE);
        //右侧状态栏
        holder.llStatusBar.setVisibility(View.GONE);
        //多选
        holder.cbxMultiSelect.setVisibility(View.GONE);
        holder.radioSingle.setVisibility(View.GONE);

        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvLineIcon.setVisibility(View.GONE);
        holder.tvSubName.setVisibility(View.GONE);

        // A header row's value is cast to String, so a header holding any other type throws
        // ClassCastException here.
        if (treeNode.isHeaderNode()) {
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvName.setText((String) treeNode.getValue());
            holder.tvName.setTextColor(Color.parseColor("#0c89d9"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#444444"));
        }

        //可视和多选模式下，非标题节点才显示出可选框
        if (isVisiableMode() || isMultiSelectMode()) {
            if (!treeNode.isHeaderNode()) {
                holder.cbxMultiSelect.setVisibility(View.VISIBLE);
            }
        }

        if (isPickMode() && value instanceof CommNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }

        // In multi-select mode the checkbox reflects membership in selectedData. Line and point
        // rows in visibility mode set the checkbox from their own visible flag further down
        // instead.
        if (isMultiSelectMode()) {
            holder.cbxMultiSelect.setChecked(isSelected(treeNode));
        }

        if (value instanceof CommLine) {
            //展示线路和点面文字信息
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                if (CommunicationSettings.getInstance().isCloudMode()) {
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                } else {
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                }
            }

            // Lines always get an arrow, even with an origin son count of 0, because their points
            // may only arrive after onClickExpandLine loads them.
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvSubName.setVisibility(View.VISIBLE);

            CommLine line = (CommLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }

            //读取匹配信息，进行局部渲染
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(line.getName());
                ssb.setSpan(new ForegroundColorSpan(Color.RED), treeNode.getMatchIndex(), treeNode.getMatchIndex() + treeNode.getMatchSize(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(ssb);
            } else {
                holder.tvName.setText(line.getName());
            }
            // TextUtils.isEmpty treats null as empty, so a missing number prints the label
            // followed by nothing, not the text "null".
            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", TextUtils.isEmpty(line.getNumber()) ? "" : line.getNumber()));
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);
            // Only type 1 gets the badge text and background. Every other type clears both, so a
            // recycled row that last showed a type-1 line does not keep the badge.
            if (line.getType() == 1) {
                holder.tvLineIcon.setText("片区");
                holder.tvLineIcon.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
            } else {
                holder.tvLineIcon.setText(null);
                holder.tvLineIcon.setBackground(null);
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

            // The picked node is matched by pointId rather than by object identity, so a different
            // CommNode instance with the same id still shows as picked.
            holder.radioSingle.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());

            //非查询模式下状态栏才显示
            if (!isVisiableMode()) {
                // The status bar is shown in every mode except visibility mode.
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }

            holder.tvName.setText(node.getSimpleName());
            // Type 10 points carry a DeviceOther value and take their icon from its marker style.
            // All other types ask MarkerIconManger using the type and the value.
            if (node.getType() == 10) {
                DeviceOther deviceOther = (DeviceOther) node.getValue();
                holder.ivIcon.setImageDrawable(CommunicationSettings.getInstance().getDrawableById(deviceOther.getMarkerStyle()));
            } else {
                holder.ivIcon.setImageResource(MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));
            }

            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                //默认隐藏
                holder.tvWaitCommit.setVisibility(View.GONE);
            }

            if (node.isWaitVertify()) {
                if (CommunicationSettings.getInstance().isCloudMode()) {
                    holder.tvWaitCheckStatus.setVisibility(View.GONE);
                }
            } else {
                //默认隐藏
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }

        //子节点信息整理完毕

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What a name tap does depends on the mode: pick a point, toggle selection, toggle
                // visibility, or in normal mode forward the tap to onClickItem.
                if (isPickMode()) {
                    if (!(value instanceof CommNode)) {
                        return;
                    }
                    // The whole list is refreshed so that the previously picked row's radio is
                    // redrawn unchecked.
                    pickedNode = (CommNode) value;
                    notifyDataSetChangedPrivate();
                } else if (isMultiSelectMode()) {
                    if (treeNode.isHeaderNode()) return;
                    //检查该节点是否加载数据
                    if (value instanceof CommLine && !treeNode.isLoadData() && onItemClickListener != null) {
                        holder.ivArrow.setImageResource(R.drawable.arrow_down);
                        treeNode.expand(false);
                        onItemClickListener.onClickExpandLine(treeNode, (CommLine) value);
                        return;
                    }
                    //记录原始选择状态
                    boolean originSelected = isSelected(treeNode);
                    if (originSelected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    // The row is looked up again with getItemIndex instead of using the captured
                    // position, because inserts or removals may have shifted it since binding.
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener == null) return;
                    onItemClickListener.onSelectedChanged(treeNode, !originSelected);
                } else if (isVisiableMode()) {
                    // originVisiable ends up holding the new, toggled visibility, and that is what
                    // the listener receives. A value that is neither a line nor a point is left
                    // unchanged and is reported as false.
                    boolean originVisiable = false;
                    if (value instanceof CommLine) {
                        CommLine line = (CommLine) value;
                        originVisiable = !line.isVisible();
                        line.setVisible(originVisiable);
                    }
                    if (value instanceof CommNode) {
                        CommNode node = (CommNode) value;
                        originVisiable = !node.isVisiable();
                        node.changeVisiable(originVisiable);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener == null) return;
                    onItemClickListener.onVisiableChanged(treeNode, originVisiable);
                } else {
                    if (onItemClickListener == null) return;
                    onItemClickListener.onClickItem(treeNode);
                }
            }
        });

        holder.cbxMultiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果不是手动选择的，就不操作
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isMultiSelectMode()) {
                    //记录原始选择状态
                    boolean originSelected = isSelected(treeNode);
                    // Selection toggles according to membership in selectedData, not according to
                    // isChecked, so the list and the redrawn checkbox stay in agreement.
                    if (originSelected) {
                        unselect(treeNode);
                    } else {
                        select(treeNode);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener == null) return;
                    onItemClickListener.onSelectedChanged(treeNode, !originSelected);
                } else if (isVisiableMode()) {
                    // In visibility mode the checkbox state is written straight to the line or
                    // point and then reported to the listener.
                    if (value instanceof CommLine) {
                        CommLine line = (CommLine) value;
                        line.setVisible(isChecked);
                    }
                    if (value instanceof CommNode) {
                        CommNode node = (CommNode) value;
                        node.changeVisiable(isChecked);
                    }
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener == null) return;
                    onItemClickListener.onVisiableChanged(treeNode, isChecked);
                }
            }
        });

        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果不是手动选择的，就不操作
                if (!buttonView.isPressed()) {
                    return;
                }
                // Radios are only shown for points, but the type is checked anyway before the
                // value is cast.
                if (!(value instanceof CommNode)) {
                    return;
                }
                CommNode node = (CommNode) value;
                if (isChecked) {
                    pickedNode = node;
                } else {
                    pickedNode = null;
                }
                // A full refresh is needed so that other rows' radios clear after a new pick or an
                // uncheck.
                notifyDataSetChangedPrivate();
            }
        });

        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Point rows ask the listener to locate the point, and any other row asks it to
                // download the line. Header rows never reach this handler because their setting
                // icon stays hidden.
                if (treeNode.getValue() instanceof CommNode) {
                    if (onItemClickListener == null) return;
                    onItemClickListener.onClickLocation((CommNode) treeNode.getValue());
                } else {
                    if (CommunicationSettings.getInstance().isCloudMode()) {
                        if (onItemClickListener == null) return;
                        onItemClickListener.onClickDownloadLine(treeNode);
                    } else {
                        if (onItemClickListener == null) return;
                        onItemClickListener.onClickDownloadLine(treeNode);
                    }

                }

            }
        });

        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivArrow = (ImageView) v;
                // The arrow image is changed directly so the tap shows at once, before any rebind.
                // Collapsing calls close(true).
                if (treeNode.isExpanded()) {
                    treeNode.close(true);
                    ivArrow.setImageResource(R.drawable.arrow_enter);
                } else {
                    ivArrow.setImageResource(R.drawable.arrow_down);

                    //判断是否加载过数据
                    if (!(value instanceof CommLine) || treeNode.isLoadData()) {
                        treeNode.expand(true);
                        return;
                    }
                    //线路没有加载数据，下一步加载数据
                    treeNode.expand(false);
                    if (onItemClickListener == null) return;
                    onItemClickListener.onClickExpandLine(treeNode, (CommLine) value);
                }
            }
        });
        // The indent is paddingLeft times the level. Level 0 resets the padding to 0, because a
        // recycled view may still carry padding from a deeper row.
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

    public CloudTreeNode getItem(int position) {
        return tree.getItem(position);
    }

    /**
     * Removes each node from the tree and logs whether it succeeded. It then empties the caller's
     * list and sends a single full-change notification.
     */
    public void removeSons(List<CloudTreeNode> removeSons) {
        for (CloudTreeNode node : removeSons) {
            boolean removeResult = tree.removeSon(node);
            Log.d(TAG, "removeData " + removeResult);
        }
        removeSons.clear();
        tree.notifyDataChanged();
    }

    /**
     * Searches only the currently visible items, so a line hidden inside a collapsed parent is not
     * found. Returns the visible index of the first line whose number matches, or -1 when the
     * number is empty or no line matches. It uses the same load-or-expand logic as an arrow tap.
     */
    public int expandLine(String lineNumber) {
        Log.d(TAG, "expandLine lineNumber = " + lineNumber);
        if (TextUtils.isEmpty(lineNumber)) return -1;
        int count = tree.getItemCount();
        Log.d(TAG, "expandLine count = " + count);
        for (int i = 0; i < count; i++) {
            CloudTreeNode node = tree.getItem(i);
            if (node.getValue() instanceof CommLine) {
                CommLine line = (CommLine) node.getValue();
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
     * Swaps in the new top-level data, then forces a full refresh through the observer, which also
     * updates the empty listener.
     */
    public void replace(List<CloudTreeNode> data) {
        tree.replace(data);
        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Every full refresh made from inside this adapter goes through here so that the empty
     * listener gets the current search key. unselect calls notifyDataSetChanged directly and skips
     * the listener.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    /**
     * Only forwards the key to the tree. Any redraw depends on the tree reporting back through the
     * observer registered in the constructor.
     */
    public void search(String key) {
        tree.search(key);
    }

    public interface OnItemClickListener {
        void onClickItem(CloudTreeNode node);

        void onClickLocation(CommNode line);

        void onClickLineSetting(CloudTreeNode node);

        void onClickDownloadLine(CloudTreeNode node);

        void onSelectedChanged(CloudTreeNode node, boolean selected);

        void onVisiableChanged(CloudTreeNode node, boolean visiable);

        /**
         * 展开线路，加载对应的标注数据
         *
         * @param node
         */
        void onClickExpandLine(CloudTreeNode node, CommLine line);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(CommDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Caches the row's child views once, so each bind avoids repeated findViewById calls.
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

        //两个状态栏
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
            // Replaces the checkbox's left compound drawable with the selector loaded through
            // ImageUtil at size 18.
            Drawable drawable = ImageUtil.getDrawable(itemView.getContext(), R.drawable.cbx_member_selector, 18);
            cbxMultiSelect.setCompoundDrawables(drawable, null, null, null);
            radioSingle = itemView.findViewById(R.id.radio_single);

            tvWaitCheckStatus = itemView.findViewById(R.id.tv_wait_check_status);
            tvWaitCommit = itemView.findViewById(R.id.tv_wait_commit);
            llStatusBar = itemView.findViewById(R.id.ll_status_bar);
        }
    }

    /**
     * 选中的节点数
     *
     * @return
     */
    public int getSelectedSize() {
        return selectedData.size();
    }

    /**
     * 当前选择的内容
     *
     * @return
     */
    public List<CloudTreeNode> getSelectedData() {
        // Returns the live list, so a caller that changes it also changes what isSelected reports
        // and what rows draw as checked.
        return selectedData;
    }

    /**
     * 是否是选择状态
     *
     * @param node
     * @return
     */
    public boolean isSelected(CloudTreeNode node) {
        // Membership uses List.contains, so it relies on the node's equals and scans the list
        // linearly.
        return selectedData.contains(node);
    }

    /**
     * 选择
     *
     * @param node
     */
    public void select(CloudTreeNode node) {
        // Adds without checking for an existing entry. A node selected twice is stored twice, and
        // one unselect removes only one of those entries.
        selectedData.add(node);
    }

    /**
     * 取消选择
     *
     * @param node
     */
    public void unselect(CloudTreeNode node) {
        // Removes one occurrence of the node. If it has children, every child is removed from the
        // selection too, and the whole list is redrawn so their checkboxes clear.
        selectedData.remove(node);
        //取消选中有子节点的节点时，同时取消其子节点的选中并整体重绘
        if (node.getOriginSonCount() > 0) {
            selectedData.removeAll(node.getAllSons());
            notifyDataSetChanged();
        }
    }

    /**
     * 全选
     * TODO: 未实现
     */
    public void selectAll() {
    }

    /**
     * 取消全选
     * TODO: 未实现
     */
    public void unselectAll() {
    }

    /**
     * 全选或取消全选
     * TODO: 未实现
     */
    public void selectAllOrNot() {
    }

    /**
     * 清除选中容器
     */
    public void clearAllSelect() {
        // Empties the selection without notifying, so rows keep their checked look until the
        // caller refreshes the list.
        selectedData.clear();
    }

}
