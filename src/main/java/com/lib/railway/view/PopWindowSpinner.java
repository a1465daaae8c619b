/*
 * Shows a popup holding a vertical list of strings and reports the tapped row's index to an
 * OnMenuSelectListener. The listener may be set before or after the content view is built: it is
 * kept in a field, handed to the adapter in initView, and passed straight on if the adapter
 * already exists. setMenu only takes effect once initView has created the adapter; earlier calls
 * do nothing.
 */
package com.lib.railway.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopWindowSpinner extends MyBasePopWindow {

    private OnMenuSelectListener onMenuSelectListener;
    private ViewHolder holder;
    /**
     * Null until onCreateContentView runs initView; setMenu and setOnMenuSelectListener both check
     * for that.
     */
    SpinnerAdapter spinnerAdapter;


    public PopWindowSpinner(@NonNull Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        //绑定布局
        View root = createPopupById(R.layout.railway_popwindow_spinner);

        holder = new ViewHolder(root);
        initView();
        return root;
    }

    private void initView() {
        //菜单
        holder.rcyl_datas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        holder.rcyl_datas.setLayoutManager(mLayoutManager1);
        holder.rcyl_datas.setHasFixedSize(true);
        spinnerAdapter = new SpinnerAdapter();
        holder.rcyl_datas.setAdapter(spinnerAdapter);
        // Passes on a listener that was set before the view existed.
        if (onMenuSelectListener != null) {
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }


    /**
     * 设置菜单选项
     */
    public void setMenu(String[] menu) {
        // Before the content view is built, the menu is dropped rather than kept for later.
        if (spinnerAdapter != null) {
            spinnerAdapter.replace(menu);
        }
    }

    /**
     * 菜单的点击监听
     */
    public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
        if (spinnerAdapter != null) {
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    public interface OnMenuSelectListener {
        public void onSelected(int pos);
    }

    /**
     * Copies the given strings into its own list and binds one row per string, each row reporting
     * its position on click.
     */
    public static class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> datas = new ArrayList<>();
        private OnMenuSelectListener onMenuSelectListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_popwindow_spinner_item, parent, false);
            return new SpinnerHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            String data = getItem(position);
            SpinnerHolder item = (SpinnerHolder) holder;
            item.tv_title.setText(data);
            // The click handler captures the position at bind time. replace calls
            // notifyDataSetChanged, which rebinds rows, so the captured indices stay correct after
            // a new menu is set.
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so a listener set after binding
                    // still receives it.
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

        String getItem(int position) {
            return datas.get(position);
        }

        public void replace(String[] datas) {
            // A null array is ignored and the previous items stay; an empty array clears the list.
            if (datas == null) {
                return;
            }
            this.datas.clear();
            // The strings are copied into the adapter's own list, so later changes to the caller's
            // array do not show up in the list.
            this.datas.addAll(Arrays.asList(datas));
            notifyDataSetChanged();
        }

        public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
            this.onMenuSelectListener = onMenuSelectListener;
        }
    }

    static class SpinnerHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        SpinnerHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    static class ViewHolder {
        ExpandRecyclerView rcyl_datas;

        ViewHolder(View view) {
            rcyl_datas = view.findViewById(R.id.rcyl_datas);
        }
    }
}
