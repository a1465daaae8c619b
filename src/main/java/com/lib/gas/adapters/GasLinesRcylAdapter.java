/*
 * Feeds a RecyclerView of gas lines from a master list, showing a filtered copy and tracking one
 * selected line by its number. replace() and search() both rebuild the shown list through
 * fillter() and then call notifyDataSetChangedPrivate(), which also passes the current key to the
 * EmptyListener so the host can react to an empty result. Each row binds the name, a type badge,
 * the number and a last-used tag, and in pick mode a checkbox takes the place of the settings
 * icon. Tapping a row or its checkbox moves the selection and redraws every row, so only rows
 * matching selectNumber show checked.
 */
package com.lib.gas.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.gas.R;
import com.lib.gas.model.beans.GasLine;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 加气线路列表
 */
public class GasLinesRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Numbers of recently used lines; a row whose number is in here shows the last-used tag. Only
     * addLastUsed fills it.
     */
    private List<String> lastUsed = new ArrayList<>();

    /**
     * Rows the RecyclerView actually sees; positions in onBindViewHolder and getItem index this
     * list, not datas.
     */
    private List<GasLine> dataInShow = new ArrayList<>();
    /**
     * Full unfiltered list set by replace; searches always filter from here, so clearing the key
     * brings back every line.
     */
    private List<GasLine> datas = new ArrayList<>();
    private boolean pickMode = false;
    /**
     * Number of the selected line, or null; rows are matched with equals, so two lines sharing a
     * number would both show checked.
     */
    private String selectNumber;

    private EmptyListener emptyListener;

    private String fillterKey;

    /**
     * Rebuilds dataInShow from datas: a null or empty key copies every line, any other key keeps
     * only the name matches.
     */
    private void fillter(){
        dataInShow.clear();
        if(TextUtils.isEmpty(fillterKey)){
            dataInShow.addAll(datas);
            return;
        }

        dataInShow.addAll(doSearch(fillterKey,datas));

    }

    public void search(String key){
        this.fillterKey =key;

        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Case-sensitive substring match on the name, keeping input order; lines with a null or empty
     * name never match. For key "路", names "幸福路" and "路口" are kept and "小区" is dropped.
     */
    private List<GasLine> doSearch(String key,List<GasLine> all){
        List<GasLine> result = new ArrayList<>();
        for(int i=0;i<all.size();i++){
            String name = all.get(i).getName();
            if(!TextUtils.isEmpty(name) && name.contains(key)){
                result.add(all.get(i));
            }
        }
        return result;
    }

    /**
     * Runs after each change to the shown list so the listener learns which key produced it;
     * selection and last-used changes call notifyDataSetChanged directly and skip the listener.
     */
    void notifyDataSetChangedPrivate(){
        notifyDataSetChanged();
        if(emptyListener!=null){
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    public interface EmptyListener{
        void onEmptyStateChanged(String fillKey);
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onLongClick(GasLine customer);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GasLinesRcylAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_item_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base,position);
    }

    private void handleItem(ViewHolder holder, final int position){
        final GasLine customer = getItem(position);
        if(isLastUsed(customer.getNumber())){
            holder.tv_last_used.setVisibility(View.VISIBLE);
        }else{
            holder.tv_last_used.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(String.format("%s",customer.getName()));
        // Only type 1 gets a named badge; every other type value shows "未知" on the same
        // background.
        if(customer.getType() == 1){
            holder.tvFlag.setText("道路/小区");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        }else {
            holder.tvFlag.setText("未知");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        }
        holder.tv_number.setText(String.format("%s:%s","编号",customer.getNumber()));
        if(pickMode){
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        }else{
            holder.cbxChoose.setVisibility(View.GONE);
            holder.ivSetting.setVisibility(View.VISIBLE);
        }
        // Checked state is set on every bind because rows are recycled; without the else branch a
        // reused row would keep the previous row's tick.
        if(selectNumber!=null && selectNumber.equals(customer.getNumber())){
            holder.cbxChoose.setChecked(true);
        }else{
            holder.cbxChoose.setChecked(false);
        }

        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked above can fire the listener still attached to this recycled checkbox
                // from an earlier bind, so only a change caused by the user's press may move the
                // selection.
                if(!buttonView.isPressed()){
                    return;
                }
                selectNumber =customer.getNumber();
                notifyDataSetChanged();
            }
        });

        // The settings icon reports through the onLongClick callback, although it reacts to a
        // plain click.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onLongClick(customer);
                }
            }
        });
        // A tap anywhere on the row selects it, even outside pick mode, so getSelectedLine follows
        // the last tapped row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * 是否是最近使用的
     */
    private boolean isLastUsed(String number){
        return lastUsed.contains(number);
    }

    /**
     * Gives null for a position outside dataInShow instead of throwing.
     */
    public GasLine getItem(int position){
        try{
            return dataInShow.get(position);
        }catch (IndexOutOfBoundsException e){
            return null;
        }

    }

    /**
     * Returns the live shown list, not a copy; changes made through it bypass fillter and the
     * listener.
     */
    public List<GasLine> getItems(){
        return dataInShow;
    }

    public void replace(List<GasLine> payWays){
        // The lines are copied into datas, so adding to or removing from the caller's list later
        // has no effect here; the current search key is then reapplied.
        this.datas.clear();
        this.datas.addAll(payWays);

        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * 设置最近使用的
     */
    public void addLastUsed(List<String> lastUsed){
        // Replaces the whole set; only tag visibility changes, so the empty listener is not told.
        this.lastUsed.clear();
        this.lastUsed.addAll(lastUsed);
        notifyDataSetChanged();

    }

    /**
     * 名称排序
     */
    public static class ComparatorByName implements Comparator<GasLine>{
        /**
         * Sorts lines whose number is in the given list ahead of the rest, then by name under the
         * Chinese collator. Every result is multiplied by mode, so MODE_DSC reverses the whole
         * order, that group included. In ascending mode null lines and null names sort first.
         */
        private int mode = MODE_ASC;
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private List<String> numbers;

        public ComparatorByName(int mode,List<String> lastUser){
            // Any negative mode becomes MODE_DSC and zero or positive becomes MODE_ASC, so results
            // are only flipped, never scaled.
            if(mode<0){
                this.mode = MODE_DSC;
            }else{
                this.mode = MODE_ASC;
            }
            numbers = new ArrayList<>();
            if(lastUser!=null){
                numbers.addAll(lastUser);
            }
        }

        public ComparatorByName(){
            this(MODE_ASC,null);
        }

        @Override
        public int compare(GasLine lh, GasLine rh) {

            if(lh == null && rh == null){
                return 0;
            }else if(lh == null){
                return mode*-1;
            }else if(rh == null){
                return mode*1;
            }

            // Example with list ["A1"], ascending: lh numbered A1 against rh numbered B2 returns
            // -1, so lh comes first; in descending mode it returns 1.
            if(numbers.contains(lh.getNumber()) && !numbers.contains(rh.getNumber())){
                return mode*-1;
            }else if(!numbers.contains(lh.getNumber()) && numbers.contains(rh.getNumber())){
                return mode*1;
            }


            if(lh.getName() == null && rh.getName() == null){
                return 0;
            }else if(lh.getName() == null){
                return mode*-1;
            }else if(rh.getName() == null){
                return mode*1;
            }

            // A Collator is fetched on each call, and names are ordered by their collation keys
            // for the Chinese locale, not by raw char values.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey c1=collator.getCollationKey(lh.getName());
            CollationKey c2=collator.getCollationKey(rh.getName());
            if(c1 == null){
                return mode*-1;
            }else if(c2 == null){
                return mode *1;
            }
            return c1.compareTo(c2)*mode;
        }
    }

    /**
     * No redraw happens here; the list must be refreshed before rows swap the settings icon for
     * the checkbox.
     */
    public void setPickMode(boolean pickMode) {
        this.pickMode = pickMode;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    /**
     * Also does not redraw, so checkboxes update only on the next bind.
     */
    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    /**
     * Looks only in dataInShow, so a selected line hidden by the current search key gives null.
     */
    public GasLine getSelectedLine(){
        if(TextUtils.isEmpty(selectNumber)){
            return null;
        }
        for(GasLine line:dataInShow){
            if(selectNumber.equals(line.getNumber())){
                return line;
            }
        }
        return null;
    }

    /**
     * Holds the row's child views, looked up once when a row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvFlag;
        TextView tv_number;
        CheckBox cbxChoose;
        TextView tv_last_used;
        ImageView ivSetting;
        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvFlag = (TextView) view.findViewById(R.id.tv_flag);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
            tv_last_used = (TextView)view.findViewById(R.id.tv_last_used);
            ivSetting = (ImageView)view.findViewById(R.id.iv_setting);
        }
    }
}
