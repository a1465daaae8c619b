/*
 * Expandable list of groups holding points or fellings with checkboxes; all selection state lives
 * in the shared SelectHelper, not in the adapter. It keeps two group lists: datas, the full set
 * from addAll, and dataInShow, what is rendered, which filter rebuilds from datas and clearFilter
 * restores. Group and child checkboxes, the select-all helpers and filtering all write to
 * SelectHelper and then call onCheckChanged, which redraws and reports the total selected count to
 * the listener. A group's type decides whether its children are cast to ForestryPoint or Felling,
 * so each group's list must hold only the matching class.
 */
package com.zaldalio.gpstoolbox.forestry.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Felling;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.forestry.SelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ForestryListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    //数据
    private List<GroupEntity> dataInShow = new ArrayList<>();
    /**
     * The full group list from addAll; filter only reads it, so clearFilter can always restore the
     * complete view.
     */
    private List<GroupEntity> datas = new ArrayList<>();
    /**
     * Optional; every call through it is null-checked, so the adapter works without one.
     */
    private OnItemClicklister onItemClicklister;


    public ForestryListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return dataInShow.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataInShow.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataInShow.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Both id methods return 0 and hasStableIds is false, so rows are tracked by position only.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override

    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (null == convertView) {
            // Inflated without a parent, so the layout root's layout_ attributes are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_forestry_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final GroupEntity entity = (GroupEntity) getGroup(groupPosition);

        holder.title.setText(entity.getName());
        // Shows the child count, falling back to 0 when the list is null.
        holder.size.setText(String.valueOf(entity.getList() == null ? 0 : entity.getList().size()));

        //组内子项全部选中时,组才显示为选中
        holder.checkBox.setChecked(!entity.getIds().isEmpty() && SelectHelper.getInstance().isSelect(entity.getIds(), entity.getType()));
        // The isPressed guard stops the setChecked call above, which fires a recycled view's old
        // listener, from changing the selection of another group.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Uses the group's ids, which after filtering hold only the ids of its shown
                    // children, so hidden children are neither added nor removed.
                    SelectHelper.getInstance().select(entity.getIds(), entity.getType());
                } else {
                    SelectHelper.getInstance().remove(entity.getIds(), entity.getType());
                }
                //刷新数据
                onCheckChanged();
            }
        });
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_forestry_collection, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //先获取组
        final GroupEntity group = (GroupEntity) getGroup(groupPosition);
        // Both branches set location and status visibility explicitly, because a recycled child
        // view may last have shown the other type.
        if (SelectHelper.TYPE_POINT == group.getType()) {
            holder.location.setVisibility(View.VISIBLE);
            // This cast relies on the group's type matching its items; a felling in a point group
            // would throw here.
            final ForestryPoint point = (ForestryPoint) getChild(groupPosition, childPosition);

            holder.title.setText(String.format("森调号：%d \t编号：%d", point.getForNum(), point.getNumber()));

            if (!TextUtils.isEmpty(point.getDesc())) {
                holder.desc.setText(point.getDesc());
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }


            if (point.isStatus())
                holder.status.setVisibility(View.VISIBLE);
            else
                holder.status.setVisibility(View.GONE);

            holder.location.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(point.getLat()),
                    GPSFormatUtil.formatGPS(point.getLon()), point.getAlt()));

            holder.time.setText(!TextUtils.isEmpty(point.getTime()) ? point.getTime() : "0000-00-00 00:00:00");
            if (null == point.getImgs() || TextUtils.isEmpty(point.getImgs()))
                holder.imgs.setVisibility(View.GONE);
            else
                holder.imgs.setVisibility(View.VISIBLE);

            // A child's box reflects only its own id in SelectHelper, so a fully checked group
            // also shows every child checked.
            holder.checkBox.setChecked(SelectHelper.getInstance().isSelect(point.getId(), SelectHelper.TYPE_POINT));

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores programmatic changes, such as the setChecked above, so rebinding
                    // never writes to SelectHelper.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        SelectHelper.getInstance().select(point.getId(), SelectHelper.TYPE_POINT);
                    } else {
                        SelectHelper.getInstance().remove(point.getId(), SelectHelper.TYPE_POINT);
                    }
                    //刷新数据
                    onCheckChanged();
                }
            });
        } else if (SelectHelper.TYPE_FELLING == group.getType()) {
            holder.status.setVisibility(View.GONE);
            holder.location.setVisibility(View.GONE);
            // The felling layout reuses the point row with location and status hidden.
            final Felling felling = (Felling) getChild(groupPosition, childPosition);

            holder.title.setText(String.format("森调号：%d \t编号：%d", felling.getForNum(), felling.getNumber()));

            if (!TextUtils.isEmpty(felling.getDesc())) {
                holder.desc.setText(felling.getDesc());
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }
            holder.time.setText(!TextUtils.isEmpty(felling.getTime()) ? felling.getTime() : "0000-00-00 00:00:00");
            if (null == felling.getImgs() || TextUtils.isEmpty(felling.getImgs()))
                holder.imgs.setVisibility(View.GONE);
            else
                holder.imgs.setVisibility(View.VISIBLE);

            // Read with TYPE_FELLING, so a point and a felling with the same numeric id are
            // tracked separately.
            holder.checkBox.setChecked(SelectHelper.getInstance().isSelect(felling.getId(), SelectHelper.TYPE_FELLING));

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        SelectHelper.getInstance().select(felling.getId(), SelectHelper.TYPE_FELLING);
                    } else {
                        SelectHelper.getInstance().remove(felling.getId(), SelectHelper.TYPE_FELLING);
                    }
                    //刷新数据
                    onCheckChanged();
                }
            });
        }


        // Forwards the raw child object, a ForestryPoint or Felling, so the listener has to check
        // its class. Nothing happens when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClicklister) {
                    onItemClicklister.onClickItem(getChild(groupPosition, childPosition));
                }
            }
        });
        return convertView;
    }

    /**
     * Both lists end up holding the same GroupEntity objects, so any active filter is dropped; the
     * selection in SelectHelper is left as is.
     */
    public void addAll(List<GroupEntity> child) {
        datas.clear();
        datas.addAll(child);
        dataInShow.clear();
        dataInShow.addAll(child);
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Always false; child taps reach the caller through the row view's own click listener
        // instead.
        return false;
    }

    /**
     * Selects only the groups currently shown, so after a filter only matching children are added.
     */
    public void selectAll() {
        for (GroupEntity child : dataInShow) {
            SelectHelper.getInstance().select(child.getIds(), child.getType());
        }
        onCheckChanged();
    }

    /**
     * Toggles: if every shown group is fully selected it unselects them all, otherwise it selects
     * them all. Example: the first group is complete and the second lacks one id, so the loop
     * breaks with all false and selectAll runs. Empty groups count as complete, and with no groups
     * all stays true.
     */
    public void selectAllOrNot() {
        boolean all = true;
        for (GroupEntity child : dataInShow) {
            all = SelectHelper.getInstance().isSelect(child.getIds(), child.getType());
            if (!all) {
                break;
            }
        }
        if (all) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Removes only the shown ids; selections of children hidden by a filter stay in SelectHelper.
     */
    public void unselectAll() {
        for (GroupEntity child : dataInShow) {
            SelectHelper.getInstance().remove(child.getIds(), child.getType());
        }
        onCheckChanged();
    }

    /**
     * Clears both types in the shared holder, which also affects any other screen reading
     * SelectHelper.
     */
    public void clearAllSelect() {
        SelectHelper.getInstance().clear();
        onCheckChanged();
    }

    /**
     * A null or empty option returns with no change, leaving any earlier filter in place;
     * clearFilter is the way to show everything again.
     */
    public void filter(String filterOption, int type) {
        if (TextUtils.isEmpty(filterOption)) {
            return;
        }
        dataInShow.clear();
        for (int i = 0; i < datas.size(); i++) {
            GroupEntity group = datas.get(i);
            // Each group is copied so that datas keeps its full children; the copy's ids are
            // filled by setList from the matched children only.
            GroupEntity entityCopy = new GroupEntity();
            entityCopy.setName(group.getName());
            //拷贝类型
            entityCopy.setType(group.getType());
            //临时的List
            List childList = new ArrayList();
            // Items that are neither ForestryPoint nor Felling never match, whatever the type
            // code.
            for (Object detailItem : group.getList()) {
                boolean bln = false;
                // 1-3 精确匹配字段, 4 时间包含匹配, 5 整体文本模糊匹配
                if (detailItem instanceof ForestryPoint) {
                    // Types 1 to 3 need exact equality of the whole field, e.g. option "A" does
                    // not match "AB"; equals is called on the field, so it must be non-null.
                    if (1 == type) {
                        bln = ((ForestryPoint) detailItem).getCfad().equals(filterOption);
                    } else if (2 == type) {
                        bln = ((ForestryPoint) detailItem).getUfg().equals(filterOption);
                    } else if (3 == type) {
                        bln = ((ForestryPoint) detailItem).getAac().equals(filterOption);
                    } else if (4 == type) {
                        // Type 4 matches on a substring of the time text, e.g. option "05" matches
                        // any time containing "05".
                        bln = ((ForestryPoint) detailItem).getTime().contains(filterOption);
                    } else if (5 == type) {
                        // 不定项查询 只需要模糊匹配
                        bln = detailItem.toString().contains(filterOption);
                    }
                } else if (detailItem instanceof Felling) {
                    if (1 == type) {
                        // Fellings are matched field by field exactly as points are, so one option
                        // filters both kinds of group.
                        bln = ((Felling) detailItem).getCfad().equals(filterOption);
                    } else if (2 == type) {
                        bln = ((Felling) detailItem).getUfg().equals(filterOption);
                    } else if (3 == type) {
                        bln = ((Felling) detailItem).getAac().equals(filterOption);
                    } else if (4 == type) {
                        bln = ((Felling) detailItem).getTime().contains(filterOption);
                    } else if (5 == type) {
                        // 不定项查询 只需要模糊匹配
                        bln = detailItem.toString().contains(filterOption);
                    }
                }

                // Matched items keep their order from the source group.
                if (bln) {
                    childList.add(detailItem);
                }
            }
            //对满足条件的数据重新设置
            entityCopy.setList(childList);
            // Groups with no matches are still added, so they show a count of 0 and an unchecked
            // box, because of the empty-ids check in getGroupView.
            dataInShow.add(entityCopy);
        }

        //刷新一下,以防之前选中的数据
        clearAllSelect();

        notifyDataSetChanged();
    }

    /**
     * Restores the original group objects with their full child and id lists; the selection is
     * left untouched.
     */
    public void clearFilter() {
        dataInShow.clear();
        for (int i = 0; i < datas.size(); i++) {
            dataInShow.add(datas.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Every selection change goes through here: redraw all views so group and child boxes match
     * SelectHelper, then report the count.
     */
    private void onCheckChanged() {
        notifyDataSetChanged();
        if (null != onItemClicklister) {
            onItemClicklister.onCheckChanged(getCheckedSize());
        }
    }

    /**
     * Counts both types in SelectHelper, including ids that are not in this adapter's data.
     */
    public int getCheckedSize() {
        return SelectHelper.getInstance().getSelectSize();
    }

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }

    /**
     * The callback gets both the running selected count and child taps.
     */
    public interface OnItemClicklister {
        void onCheckChanged(int checkedCount);

        void onClickItem(Object data);
    }


    /**
     * Shared by point and felling children, which use the same row layout.
     */
    class ViewHolder {
        View itemView;
        TextView title;
        TextView location;
        TextView time;
        ImageView imgs;
        TextView desc;
        CheckBox checkBox;
        TextView status;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.tv_title);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            imgs = (ImageView) itemView.findViewById(R.id.iv_have_imgs);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_choose);
            status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Caches the group row's title, count and checkbox so recycled views skip the lookups.
     */
    class GroupViewHolder {
        View itemView;
        TextView title;
        TextView size;
        CheckBox checkBox;

        GroupViewHolder(View itemView) {
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.txtTitle);
            size = (TextView) itemView.findViewById(R.id.txtSize);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }


    /**
     * A named list of one class of items, its type code matching SelectHelper's constants, plus
     * the ids of those items.
     */
    public static class GroupEntity<T> {

        private String name;
        private int type;
        private List<T> list = new ArrayList<>();
        private List<Long> ids = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so changes by the caller alter the group.
         */
        public List<Long> getIds() {
            return ids;
        }

        public void setIds(List<Long> ids) {
            this.ids = ids;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public List<T> getList() {
            return list;
        }

        /**
         * Copies the items into the group's own list and appends the id of each ForestryPoint or
         * Felling; items of any other class add no id.
         */
        public void setList(List<T> l) {
            list.clear();
            list.addAll(l);

            if (null != l) {
                for (T t : l) {
                    if (t instanceof ForestryPoint)
                        ids.add(((ForestryPoint) t).getId());
                    else if (t instanceof Felling) {
                        ids.add(((Felling) t).getId());
                    }
                }
            }

        }

        public void clear() {
            list.clear();
        }

        /**
         * Null items are ignored, so list and ids stay in step.
         */
        public void add(T item) {
            if (null != item) {
                this.list.add(item);
                if (item instanceof ForestryPoint)
                    ids.add(((ForestryPoint) item).getId());
                else if (item instanceof Felling)
                    ids.add(((Felling) item).getId());
            }
        }


    }
}
