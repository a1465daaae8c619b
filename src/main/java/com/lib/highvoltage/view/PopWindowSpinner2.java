/*
 * Shows a popup menu whose rows each pair an icon with a title and reports the index of the row
 * the user taps. onCreateContentView inflates the layout, finds the list view through ViewHolder
 * and creates the SpinnerAdapter, and setMenu and setOnMenuSelectListener forward to that adapter.
 * Items given before the content view exists are dropped. A listener given that early is stored
 * and attached in initView.
 */
package com.lib.highvoltage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;

import java.util.ArrayList;
import java.util.List;

public class PopWindowSpinner2 extends MyBasePopWindow {
    /**
     * Stays null until onCreateContentView runs; the null checks in the setters depend on this.
     */
    SpinnerAdapter spinnerAdapter;
    private ViewHolder holder;
    /**
     * Lets a listener registered before content creation reach the adapter that initView builds
     * later.
     */
    private OnMenuSelectListener onMenuSelectListener;
    public PopWindowSpinner2(Context context) {
        super(context);
    }
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popwindow_spinner2);
        holder = new ViewHolder(view);
        initView();
        return view;
    }
    private void initView(){
        holder.rcyl_datas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        holder.rcyl_datas.setLayoutManager(linearLayoutManager);
        holder.rcyl_datas.setHasFixedSize(true);
        spinnerAdapter = new SpinnerAdapter();
        holder.rcyl_datas.setAdapter(spinnerAdapter);
        // Applies a listener stored before the adapter existed, so early callers still get click
        // events.
        if(null != onMenuSelectListener){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    /**
     * Does nothing if the adapter is not built yet, and the list is not kept for later, so call it
     * after the content view exists.
     */
    public void setMenu(List<MenuItem> menus){
        if(null != spinnerAdapter){
            spinnerAdapter.replace(menus);
        }
    }
    public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
        if(null != spinnerAdapter){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    static class ViewHolder {
        ExpandRecyclerView rcyl_datas;
        ViewHolder(View view)
        {
            rcyl_datas = view.findViewById(R.id.rcyl_datas);
        }
    }

    public static class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<MenuItem> datas = new ArrayList<>();
        private OnMenuSelectListener onMenuSelectListener;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_spinner_item2, parent, false);
            return new SpinnerHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // For position 2 of a three-item list this reads datas.get(2) and shows that item's
            // icon and title.
            MenuItem data = getItem(position);
            SpinnerHolder viewHolder = (SpinnerHolder) holder;
            // The id is passed straight to setImageResource, so each MenuItem needs a resource id
            // the view can load.
            viewHolder.iv_icon.setImageResource(data.getIconResId());
            viewHolder.tv_title.setText(data.getTitle());
            // The bound position is captured, and notifyDataSetChanged in replace rebinds all
            // rows, so reported indexes match datas after a swap.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after binding still gets the event.
                    if(null != onMenuSelectListener){
                        onMenuSelectListener.onSelected(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        MenuItem getItem(int position){
            return datas.get(position);
        }


        /**
         * Copies the element references into datas, so adding to or removing from the caller's
         * list later does not change the rows; null keeps the current items, and an empty list
         * clears them.
         */
        public void replace(List<MenuItem> data){
            if(null == data){
                return;
            }
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
        public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
            this.onMenuSelectListener = onMenuSelectListener;
        }
    }

    static class SpinnerHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        SpinnerHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnMenuSelectListener{
        void onSelected(int position);
    }

    /**
     * Pairs a drawable resource id with a row label; onBindViewHolder reads both through the
     * getters.
     */
    public static class MenuItem{
        int iconResId;
        String title;

        public MenuItem(int iconResId, String title) {
            this.iconResId = iconResId;
            this.title = title;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getTitle() {
            return title;
        }
    }
}
