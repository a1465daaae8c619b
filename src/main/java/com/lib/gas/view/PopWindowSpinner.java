/*
 * Dropdown-style popup that lists strings in a vertical RecyclerView and reports the position of
 * the tapped row. onCreateContentView, run from the base constructor, sets up the list and its
 * adapter. setMenu replaces the rows, and setOnMenuSelectListener stores the listener and forwards
 * it to the adapter, which is what calls it on a tap.
 */
package com.lib.gas.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.gas.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopWindowSpinner extends MyBasePopWindow {

    private ViewHolder holder;

    public PopWindowSpinner(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.gas_popwindow_spinner);
        holder = new ViewHolder(v);
        initView();
        return v;
    }


    private void initView() {
        holder.rcyl_datas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        holder.rcyl_datas.setLayoutManager(manager);
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size, so it can skip relayout of its parent.
        holder.rcyl_datas.setHasFixedSize(true);

        spinnerAdapter = new SpinnerAdapter();
        holder.rcyl_datas.setAdapter(spinnerAdapter);
        // This runs inside the superclass constructor, while onMenuSelectListener is still null,
        // so the listener normally reaches the adapter through setOnMenuSelectListener.
        if(onMenuSelectListener!=null){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }


    /**
     * The adapter is created during construction, so this always reaches replace, which ignores a
     * null array and keeps the current rows.
     */
    public void setMenu( String[] menu) {
        if (spinnerAdapter != null) {
            spinnerAdapter.replace(menu);
        }
    }

    /**
     * Declared without an initializer, so the adapter assigned in onCreateContentView during the
     * super constructor is kept afterwards.
     */
    SpinnerAdapter spinnerAdapter;


    public static class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_popwindow_spinner_item, parent, false);
            return new SpinnerHolder(v);
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            String data = getItem(position);
            SpinnerHolder viewHolder = (SpinnerHolder) holder;
            viewHolder.tv_title.setText(data);
            // Reports the position captured at bind time; replace calls notifyDataSetChanged,
            // which rebinds the rows so the positions match the new data.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuSelectListener != null) {
                        onMenuSelectListener.onSelected(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        private List<String> datas = new ArrayList<>();

        /* 根据位置获取数据 */
        String getItem(int position) {
            return datas.get(position);
        }

        /* 替换item数据 */
        public void replace( String[] lines) {
            // A null array keeps the existing rows, while an empty array clears the list; addAll
            // copies the elements, so later changes to the caller's array do not affect the rows.
            if (lines == null)
                return;
            datas.clear();
            datas.addAll(Arrays.asList(lines));
            notifyDataSetChanged();
        }


        /* 添加条目选择监听 */
        public void setOnMenuSelectListener( OnMenuSelectListener onMenuSelectListener) {
            this.onMenuSelectListener = onMenuSelectListener;
        }

        private OnMenuSelectListener onMenuSelectListener;
    }

    public interface OnMenuSelectListener {
        void onSelected(int position);
    }

    /**
     * Keeps a copy in the popup and passes it to the adapter, which calls it with the tapped
     * position.
     */
    public void setOnMenuSelectListener( OnMenuSelectListener onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
        if(spinnerAdapter!=null){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    private OnMenuSelectListener onMenuSelectListener;

    static class ViewHolder {
        ExpandRecyclerView rcyl_datas;

        ViewHolder(View v) {
            // The list is the package's ExpandRecyclerView, and the cast throws if the layout uses
            // another type for this id.
            rcyl_datas = (ExpandRecyclerView) v.findViewById(R.id.rcyl_datas);
        }
    }

    static class SpinnerHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        SpinnerHolder( View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

}
