/*
 * A list popup: an array of menu strings is shown as a vertical RecyclerView list and a tap
 * reports the tapped index to a listener. The base constructor builds the content view and adapter
 * before any setter can run, so setMenu and setOnMenuSelectListener both work through the adapter
 * once it exists. The listener is stored on the popup and forwarded to the adapter, which is what
 * actually calls it.
 */
package com.lib.communication.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.communication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 列表弹框
public class PopWindowSpinner extends MyBasePopWindow {
    private ViewHolder holder;
    /**
     * Created in initView while the base constructor runs; left without an initializer so that
     * assignment survives.
     */
    SpinnerAdapter spinnerAdapter;
    private OnMenuSelectListener onMenuSelectListener;

    public PopWindowSpinner(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.comm_popwindow_spinner);
        holder = new ViewHolder(view);
        initView();
        return view;
    }

    private void initView(){
        //默认条目动画
        holder.rcyl_datas.setItemAnimator(new DefaultItemAnimator());
        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rcyl_datas.setLayoutManager(layoutManager);
        //高度一定的情况下可以使用
        holder.rcyl_datas.setHasFixedSize(true);//固定大小
        spinnerAdapter = new SpinnerAdapter();
        holder.rcyl_datas.setAdapter(spinnerAdapter);
        // Runs inside the base constructor, before setOnMenuSelectListener can be called, so a
        // listener normally reaches the adapter through that setter.
        if(onMenuSelectListener != null){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    public void setMenu(String[] menus){
        // A null array leaves the current list unchanged, since replace returns early on null.
        if(spinnerAdapter != null){
            spinnerAdapter.replace(menus);
        }
    }

    static class ViewHolder {
        ExpandRecyclerView rcyl_datas;

        ViewHolder(View itemView) {
            rcyl_datas = itemView.findViewById(R.id.rcyl_datas);
        }
    }

    public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
        // Forwarding right away means a listener set after construction takes effect on the next
        // tap without rebuilding rows, since each row's click handler reads the adapter field when
        // clicked.
        if(spinnerAdapter != null){
            spinnerAdapter.setOnMenuSelectListener(onMenuSelectListener);
        }
    }

    public interface OnMenuSelectListener{
        public void onSelected(int index);
    }

    /**
     * Holds its own copy of the menu strings; rows are inflated from a single item layout and each
     * click reports its bound position.
     */
    public static class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> datas = new ArrayList<>();
        private OnMenuSelectListener onMenuSelectListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_popwindow_spinner_item, parent, false);
            SpinnerHolder holder = new SpinnerHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
            String displayString = getItem(position);
            final SpinnerHolder holder = (SpinnerHolder) vh;
            holder.tv_title.setText(displayString);
            // position is captured at bind time; replace calls notifyDataSetChanged, so every row
            // is rebound and the index matches the current list, e.g. tapping the third row of
            // {"A","B","C"} reports 2.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onMenuSelectListener != null){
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

        public void replace(String[] data) {
            if(data == null){
                return;
            }
            datas.clear();
            // addAll copies the elements into the list, so later edits to the caller's array do
            // not show; an empty array clears the menu.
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
}
