/*
 * Shows a list of plain strings as a vertical popup menu and reports the index of the row the user
 * taps. onCreateContentView inflates the layout, finds the ExpandRecyclerView through ViewHolder
 * and builds a SpinnerAdapter, and setMenu and setOnMenuSelectListener then forward to that
 * adapter. Menu items passed to setMenu before the adapter exists are dropped. A listener set that
 * early is kept in a field and handed to the adapter once initView runs.
 */
package com.lib.highvoltage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopWindowSpinner extends MyBasePopWindow {
    /**
     * Null until onCreateContentView has run, which is why both public setters check it before
     * forwarding.
     */
    SpinnerAdapter spinnerAdapter;
    private ViewHolder holder;
    /**
     * Holds a listener registered before the content view exists, so initView can still pass it to
     * the adapter it creates.
     */
    private OnMenuSelectListener onMenuSelectListener;
    public PopWindowSpinner(Context context) {
        super(context);
    }
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popwindow_spinner);
        holder = new ViewHolder(view);
        initView();
        return view;
    }
    /**
     * Reads holder, so it only works after onCreateContentView has built the ViewHolder.
     */
    private void initView(){
        holder.rcyl_datas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        holder.rcyl_datas.setLayoutManager(linearLayoutManager);
        holder.rcyl_datas.setHasFixedSize(true);
        spinnerAdapter = new SpinnerAdapter();
        holder.rcyl_datas.setAdapter(spinnerAdapter);
        // Hands over a listener that was set before the adapter existed; without this, early
        // registrations would never receive clicks.
        if(null != onMenuSelectListener){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    /**
     * Has no effect before the content view is created, and the items are not remembered for
     * later, so callers must call this after the popup content exists.
     */
    public void setMenu(String[] menus){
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
        private List<String> datas = new ArrayList<>();
        private OnMenuSelectListener onMenuSelectListener;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_spinner_item, parent, false);
            return new SpinnerHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String data = getItem(position);
            SpinnerHolder viewHolder = (SpinnerHolder) holder;
            viewHolder.tv_title.setText(data);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the rows
                    // were bound still receives their clicks.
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

        String getItem(int position){
            return datas.get(position);
        }


        /**
         * Copies the array's elements into datas, so later edits to the caller's array do not show
         * until replace is called again; a null array keeps the current items, while an empty one
         * clears the menu.
         */
        public void replace(String[] data){
            if(null == data){
                return;
            }
            datas.clear();
            datas.addAll(Arrays.asList(data));
            notifyDataSetChanged();
        }
        public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
            this.onMenuSelectListener = onMenuSelectListener;
        }
    }

    static class SpinnerHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        SpinnerHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnMenuSelectListener{
        void onSelected(int position);
    }
}
