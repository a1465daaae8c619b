/*
 * Shows a flattened tree of power lines, point nodes and box items in a RecyclerView, with one row
 * per item the Tree currently exposes and each row indented by its level. The adapter hands the
 * Tree an observer, so inserts, removals and full changes caused by expanding, collapsing,
 * replacing or searching become RecyclerView notifications. A single mode field (normal, pick,
 * visibility, multi-select) decides which controls each row shows and what a tap on the name or
 * checkbox does. Pick state lives in pickedNode and multi-select state in selectedData, so both
 * survive row rebinding, and user actions are reported to one optional OnItemClickListener.
 */
package com.lib.highvoltage.treeview;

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

import com.lib.commui.nova.util.StringUtils;
import com.lib.highvoltage.MarkerIconManger;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerDatasRcylAdapter;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.map.utils.HighvoltageSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for the debug logs written by expandLine.
     */
    private static final String TAG = "TreeViewAdapter";
    /**
     * Source of all rows: every adapter position is an index into this tree's item list.
     */
    private Tree tree = new Tree();

    /**
     * Indent per tree level in pixels. -1 means not computed yet; it is filled on the first
     * onCreateViewHolder because converting 25dp needs a Context.
     */
    private int paddingLeft = -1;
    /**
     * May be null; every callback site checks before calling.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the current search key after each full refresh made through
     * notifyDataSetChangedPrivate, so the host can update its empty-state view.
     */
    private PowerDatasRcylAdapter.EmptyListener emptyListener;

    /**
     * setMode only stores one of these values and does not rebind rows, so a caller must refresh
     * afterwards for visible rows to swap their controls.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIBILITY = 2;//可见
    public static final int MODE_MUL_SELECT = 3;//多选

    private int mode = MODE_NORMAL;

    public boolean isNormalMode() {
        return mode == MODE_NORMAL;
    }

    public boolean isPickMode() {
        return mode == MODE_PICK;
    }

    public boolean isVisiableMode() {
        return mode == MODE_VISIBILITY;
    }

    /**
     * Walks every row and counts PowerLine and PowerNode values whose visible flag is set; box
     * items and other values never count. For example, rows of two visible lines, one hidden node
     * and one box item give 2.
     */
    public int getVisibilityCount() {
        int count = 0;
        for (int i = 0; i < tree.getItemCount(); i++) {
            TreeNode treeNode = tree.getItem(i);
            Object value = treeNode.getValue();
            if (value instanceof PowerLine) {
                PowerLine line = (PowerLine) value;
                if (line.isVisible()) count++;
            }
            if (value instanceof PowerNode) {
                PowerNode node = (PowerNode) value;
                if (node.isVisiable()) count++;
            }
        }
        return count;
    }

    /**
     * 全部显示或取消全部显示
     */
    public void visibleAllOrNot() {
        int count = getVisibilityCount();
        // The request is "show all" whenever the visible count differs from the total row count,
        // and "hide all" only when they are equal. For example, 3 visible of 5 rows gives true.
        // The adapter changes nothing itself; the listener must apply the result.
        boolean visiable = count != getItemCount();
        if (onItemClickListener != null) {
            onItemClickListener.onSelectAllOrNot(visiable);
        }
    }

    public boolean isMultiSelectMode() {
        return mode == MODE_MUL_SELECT;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    //记录选中状态
    private PowerNode pickedNode;

    public PowerNode getPickedNode() {
        return pickedNode;
    }

    /**
     * Full changes go through notifyDataSetChangedPrivate so the empty listener hears about them.
     * Inserts and removals use range notifications only, which keeps expand and collapse animated
     * but does not call the empty listener.
     */
    public TreeViewAdapter() {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved.
        View convertView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_power_data_tree,
                        parent,
                        false);
        ViewHolder holder = new ViewHolder(convertView);
        // Computed only once, from the first parent's display metrics.
        if (paddingLeft == -1) {
            paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, parent.getContext().getResources().getDisplayMetrics());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        handle(h, position);
    }

    /**
     * Rows are recycled, so each bind first resets every control to a default and then overrides
     * it by mode and value type. Listeners are also replaced on every bind so they capture this
     * row's node and value.
     */
    private void handle(final ViewHolder holder, final int position) {

        final TreeNode treeNode = getItem(position);
        Object value = treeNode.getValue();
        // The arrow depends on the original child count, not the current expansion. INVISIBLE
        // rather than GONE keeps its space, so names stay aligned across rows.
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
        holder.ivSetting.setVisibility(View.GONE);
        holder.llStatusBar.setVisibility(View.GONE);

        holder.cbxMultiSelect.setVisibility(View.GONE);
        holder.radioSingle.setVisibility(View.GONE);
        holder.ivIcon.setVisibility(View.VISIBLE);//默认显示图标
        holder.tvLineIcon.setVisibility(View.GONE);//默认隐藏类型
        holder.tvSubName.setVisibility(View.GONE);//默认隐藏编号
        if (isVisiableMode() || isMultiSelectMode()) {
            holder.cbxMultiSelect.setVisibility(View.VISIBLE);
        }
        if (isPickMode() && value instanceof PowerNode) {
            holder.radioSingle.setVisibility(View.VISIBLE);
        }
        // Multi-select check state comes from selectedData, not from the model object.
        if (isMultiSelectMode()) {
            boolean selected = isSelected(treeNode);
            holder.cbxMultiSelect.setChecked(selected);
        }

        if (value instanceof PowerLine) {
            // The personal-app and VIP checks here must stay in step with the same checks in the
            // ivSetting click listener, because the icon tells the user which callback a tap will
            // fire.
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    if (HighvoltageSettings.getInstance().isNotPowerSystemVip()) {
                        holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                    } else {
                        holder.ivSetting.setImageResource(R.drawable.icon_setting);
                    }

                } else {
                    //非个人版线路显示下载按钮
                    holder.ivSetting.setImageResource(R.drawable.ic_found_down);
                }
            }
            // Lines always show the arrow, even with no original children, because their children
            // may be loaded on demand through onClickExpandLine.
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvSubName.setVisibility(View.VISIBLE);
            PowerLine line = (PowerLine) value;
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(line.isVisible());
            }
            String title = "";
            // The distance is divided by 1000 and labelled km. For example, 1534 becomes
            // "name[1.53km]", and zero or a negative value gives "name[0km]".
            if (treeNode.getDistance() > 0) {
                float distance = treeNode.getDistance() / 1000f;
                title = StringUtils.format("%s[%.2fkm]", line.getName(), distance);
            } else {
                title = StringUtils.format("%s[0km]", line.getName());
            }
            // The match offsets index into the whole title, which begins with the line name. For
            // example, index 2 and size 3 colours title characters 2 to 4 red, with the end
            // exclusive.
            if (treeNode.getMatchSize() > 0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                ForegroundColorSpan bSpan = new ForegroundColorSpan(Color.RED);
                ssb.setSpan(bSpan, treeNode.getMatchIndex(), treeNode.getMatchIndex() + treeNode.getMatchSize(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvName.setText(ssb);
            } else {
                holder.tvName.setText(title);
            }
            // A null or empty number still shows the label with nothing after it.
            holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", TextUtils.isEmpty(line.getNumber()) ? "" : line.getNumber()));
            //显示类型Type(1:台区;0:线路;2:用户)
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvLineIcon.setVisibility(View.VISIBLE);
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
            // In normal mode the star-like setting icon on a node row triggers onClickLocation
            // through the ivSetting listener below.
            if (isNormalMode()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
                holder.ivSetting.setImageResource(R.drawable.ic_fav_0);
            }
            if (isVisiableMode()) {
                holder.cbxMultiSelect.setChecked(node.isVisiable());
            }
            // The radio state is set on every bind, even while the radio is hidden, so a recycled
            // row never keeps another row's pick.
            holder.radioSingle.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());
            // The status bar shows in every mode except visibility mode.
            if (!isVisiableMode()) {
                holder.llStatusBar.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(node.getSimpleName());
            // The icon is chosen from the node's type and the wrapped value, so different
            // equipment kinds get different menu icons.
            holder.ivIcon.setImageResource(MarkerIconManger.getMenuIcon(node.getType(), node.getValue()));
            // Only a node wrapping a PowerChanger shows a number line.
            if (node.getValue() instanceof PowerChanger) {
                PowerChanger changer = (PowerChanger) node.getValue();
                //编号
                holder.tvSubName.setVisibility(View.VISIBLE);
                holder.tvSubName.setText(String.format(Locale.ROOT, "编号:%s", !TextUtils.isEmpty(changer.getNumber()) ? changer.getNumber() : ""));
            }
            //待提交和待审核状态 显示逻辑
            if (node.isWaitUpload()) {
                holder.tvWaitCommit.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaitCommit.setVisibility(View.GONE);
            }
            if (node.isWaitVertify()) {
                //个人版不显示审核状态标识
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    holder.tvWaitCheckStatus.setVisibility(View.GONE);
                } else {
                    holder.tvWaitCheckStatus.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvWaitCheckStatus.setVisibility(View.GONE);
            }
        }

        // Box items hide the checkbox even in visibility or multi-select mode, and are labelled
        // "row-col", for example "3-5".
        if (value instanceof PowerBoxItem) {
            //多选框
            holder.cbxMultiSelect.setVisibility(View.GONE);
            PowerBoxItem node = (PowerBoxItem) value;
            holder.tvName.setText(String.format(Locale.ROOT, "%d-%d", node.getRowIndex(), node.getColIndex()));
            holder.ivIcon.setImageResource(R.drawable.shape_marker_box_item);
        }

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In pick mode only PowerNode rows react. A full refresh is needed so the
                // previously picked row clears its radio.
                if (isPickMode()) {
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        pickedNode = node;
                        notifyDataSetChangedPrivate();
                    }

                } else if (isMultiSelectMode()) {
                    // Box items can never be multi-selected.
                    if (value instanceof PowerBoxItem) {
                        return;
                    }
                    boolean selected = isSelected(treeNode);
                    if (selected) {
                        unselect(treeNode);
                    } else {

                        select(treeNode);
                    }
                    // The index is looked up again instead of using the bound position, because
                    // rows may have shifted through inserts or removals since this row was bound.
                    notifyItemChanged(tree.getItemIndex(treeNode));
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelectedChanged(treeNode, !selected);
                    }
                } else if (isVisiableMode()) {
                    // The visibility flag on the model object is flipped. For a value that is
                    // neither a line nor a node, nothing changes and false is reported.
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
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(treeNode);
                    }
                }
            }
        });
        holder.cbxMultiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed limits this to user touches. setChecked during the next bind runs
                // while this old listener is still attached, and without the guard it would toggle
                // selection for whatever row the view now shows.
                if (compoundButton.isPressed()) {
                    if (isMultiSelectMode()) {
                        // Toggles from the stored selection rather than from isChecked, so a
                        // checkbox tap and a name tap behave the same.
                        boolean selected = isSelected(treeNode);
                        if (selected) {
                            unselect(treeNode);
                        } else {

                            select(treeNode);
                        }
                        notifyItemChanged(tree.getItemIndex(treeNode));
                        if (onItemClickListener != null) {
                            onItemClickListener.onSelectedChanged(treeNode, !selected);
                        }
                    } else if (isVisiableMode()) {
                        // In visibility mode the checkbox state is written to the model directly.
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
            }
        });
        holder.radioSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (compoundButton.isPressed()) {
                    // Unchecking clears the pick. The full refresh makes sure at most one radio
                    // stays checked across all rows.
                    if (value instanceof PowerNode) {
                        PowerNode node = (PowerNode) value;
                        if (isChecked) {
                            pickedNode = node;
                        } else {
                            pickedNode = null;
                        }
                        notifyDataSetChangedPrivate();
                    }
                }
            }
        });
        //定位、下载或设置事件
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //定位此处
                if (treeNode.getValue() instanceof PowerNode) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLocation((PowerNode) treeNode.getValue());
                    }
                } else {
                    // Mirrors the icon choice made during binding: personal non-VIP and
                    // non-personal apps download, and personal VIP users open line settings.
                    if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                        if (HighvoltageSettings.getInstance().isNotPowerSystemVip()) {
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
        //线路展开收缩事件
        holder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView v = (ImageView) view;
                // The icon is updated directly on the clicked view, while the Tree's observer
                // reports the row inserts or removals.
                if (treeNode.isExpanded()) {
                    treeNode.close(true);
                    v.setImageResource(R.drawable.arrow_enter);
                } else {
                    v.setImageResource(R.drawable.arrow_down);
                    if (value instanceof PowerLine) {
                        // Children not loaded yet: the node is expanded with false and the
                        // listener is asked to fetch its children. Once loaded, it expands with
                        // true like any other node.
                        if (!treeNode.isLoadData()) {
                            treeNode.expand(false);
                            //发送消息
                            if (onItemClickListener != null) {
                                onItemClickListener.onClickExpandLine(treeNode, (PowerLine) value);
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


        // The indent grows with level. For example, level 2 with 25dp per level gives 50dp. Level
        // 0 resets to zero because a recycled view may still carry a deeper row's padding, and
        // top, right and bottom padding are always set to zero.
        if (treeNode.getLevel() > 0) {
            if (holder.itemView instanceof ViewGroup)
                ((ViewGroup) holder.itemView).setPadding(paddingLeft * treeNode.getLevel(), 0, 0, 0);
        } else {
            if (holder.itemView instanceof ViewGroup)
                ((ViewGroup) holder.itemView).setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public int getItemCount() {
        return tree.getItemCount();
    }

    public TreeNode getItem(int index) {
        return tree.getItem(index);
    }

    /**
     * Searches only the rows the Tree currently exposes for the first PowerLine whose number
     * matches, and expands it the same way the arrow does. Returns that row index, for example for
     * scrolling, or -1 for an empty key or no match.
     */
    public int expandLine(String lineNumber) {

        //展开线路
        Log.d(TAG, "expandLine lineNumber = " + lineNumber);
        if (TextUtils.isEmpty(lineNumber)) {
            return -1;
        }
        int count = tree.getItemCount();
        Log.d(TAG, "expandLine count = " + count);
        for (int i = 0; i < count; i++) {
            TreeNode node = tree.getItem(i);
            if (node.getValue() instanceof PowerLine) {
                //只处理找到的第一条
                PowerLine line = (PowerLine) node.getValue();
                if (TextUtils.equals(lineNumber, line.getNumber())) {
                    Log.d(TAG, "expandLine find line. " + line.getNumber());
                    if (!node.isLoadData()) {
                        node.expand(false);
                        //发送消息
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
     * The Tree is replaced first and then a full change is raised, which reaches
     * notifyDataSetChangedPrivate through the observer.
     */
    public void replace(List<TreeNode> data) {
        tree.replace(data);
        tree.notifyDataChanged();
    }

    public void notifyTreeDataChanged() {
        tree.notifyDataChanged();
    }

    /**
     * Every full refresh from a pick or a tree change goes through here, so the empty listener
     * always sees the current search key.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(tree.getSearchKey());
        }
    }

    public void search(String key) {
        // Results arrive through the Tree's observer, not through a return value.
        tree.search(key);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(PowerDatasRcylAdapter.EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Looks up each row view once per inflated row, so binding never searches the hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivArrow;
        TextView tvName, tvSubName;//显示编号
        ImageView ivIcon;//显示杆塔的图标 或者 tvLineIcon.setText("台区");显示为 台区
        TextView tvLineIcon;//显示类型Type(1:台区;0:线路;2:用户)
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
            // 线杆塔类型显示
            ivIcon = view.findViewById(R.id.iv_icon);
            // 线路或台区类型显示
            tvLineIcon = view.findViewById(R.id.tv_line_icon);
            ivSetting = view.findViewById(R.id.iv_setting);
            cbxMultiSelect = view.findViewById(R.id.cbx_multi_select);
            radioSingle = view.findViewById(R.id.radio_single);
            tvWaitCheckStatus = view.findViewById(R.id.tv_wait_check_status);
            tvWaitCommit = view.findViewById(R.id.tv_wait_commit);
            llStatusBar = view.findViewById(R.id.ll_status_bar);
        }
    }

    public interface OnItemClickListener {

        /**
         * Fired only by a name tap in normal mode.
         */
        void onClickItem(TreeNode item);

        /**
         * Fired by the setting icon on a line row when the app build and VIP state choose
         * download.
         */
        void onClickDownloadLine(TreeNode item);

        void onClickLineSetting(TreeNode item);

        void onClickLocation(PowerNode node);

        /**
         * Fired when a line is expanded before its children are loaded, either from the arrow or
         * from expandLine.
         */
        void onClickExpandLine(TreeNode node, PowerLine line);

        void onVisiableChanged(TreeNode node, boolean show);

        /**
         * Fired by visibleAllOrNot: true asks to show all, false asks to hide all.
         */
        void onSelectAllOrNot(boolean isSelectAll);

        /**
         * Fired for single toggles and once per affected line row in selectAll or unselectAll.
         */
        void onSelectedChanged(TreeNode node, boolean isSelected);
    }


    /**
     * Selected nodes, matched with equals. select does not check for duplicates, so every caller
     * here checks isSelected first.
     */
    private List<TreeNode> selectedData = new ArrayList<>();

    public int getSelectedSize() {
        return selectedData.size();
    }

    public List<TreeNode> getSelectedData() {
        // Returns the live list, so changes made by a caller change the adapter's selection.
        return selectedData;
    }

    public boolean isSelected(TreeNode treeNode) {
        return selectedData.contains(treeNode);
    }

    public void select(TreeNode treeNode) {
        selectedData.add(treeNode);
    }

    /**
     * List.remove drops only the first equal entry. A node that originally had children also drops
     * all its descendants, followed by a full refresh.
     */
    public void unselect(TreeNode treeNode) {
        selectedData.remove(treeNode);
        if (treeNode.getOriginSonCount() > 0) {
            List<TreeNode> sons = treeNode.getAllSons();
            selectedData.removeAll(sons);
            notifyDataSetChanged();
        }
    }

    public void selectAllOrNot() {
        // Selects all unless every displayed line row is already selected. Only then does it
        // clear.
        boolean allSelected = true;
        // Only PowerLine rows are checked. With no line rows at all, allSelected stays true, so
        // the call clears the selection.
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

    /**
     * Adds only line rows not yet selected, with one callback each. Their children are not added,
     * and the final tree notification refreshes every row.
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

    /**
     * Every line row gets an unselect callback even if it was not selected. Each unselect of a
     * line with children also triggers its own full refresh before the final one.
     */
    public void unselectAll() {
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

    /**
     * Empties the selection without calling the listener or refreshing rows, so visible checkboxes
     * keep their old state until the next bind.
     */
    public void clearAllSelect() {
        selectedData.clear();
    }
}
