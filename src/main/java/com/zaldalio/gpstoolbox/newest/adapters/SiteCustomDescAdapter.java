/*
 * A RecyclerView adapter for a list of editable description rows. Each EditText shows its entity's
 * title as the hint and its description as the text, and writes every edit back into that entity.
 * Each bound EditText keeps its current TextWatcher in its view tag, so a recycled row can detach
 * the old watcher before it is reused. A click on the QR icon is passed to the ResultListener with
 * the position and the entity.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SiteCustomDescAdapter extends RecyclerView.Adapter<SiteCustomDescAdapter.ViewHolder> {
    private List<CustomDescEntity> dataList = new ArrayList<>();
    private Context context;

    public SiteCustomDescAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_desc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CustomDescEntity entity = dataList.get(position);

        // The old watcher must be removed before setText. Otherwise setText would fire it and
        // write this row's text into the entity the view was last bound to.
        holder.etDesc.clearFocus();
        if(holder.etDesc.getTag() instanceof TextWatcher){
            holder.etDesc.removeTextChangedListener((TextWatcher) holder.etDesc.getTag());
        }
        holder.etDesc.setHint(entity.getTitle());
        holder.etDesc.setText(entity.getDesc());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as null, so isNull counts a cleared field as empty.
                if(TextUtils.isEmpty(s)){
                    entity.setDesc(null);
                }
                else{
                    entity.setDesc(String.valueOf(s));
                }
            }
        };

        holder.etDesc.addTextChangedListener(watcher);
        //set tag
        holder.etDesc.setTag(watcher);

        holder.ivQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The listener field is declared and set near the end of the class.
                    listener.onCallback(position,entity);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The list is copied, but the entities are shared, so edits in the rows show up in the
     * caller's objects.
     */
    public void setDataList(List<CustomDescEntity> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData(){
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<CustomDescEntity> getDataList(){
        return dataList;
    }

    public void addItem(){
        CustomDescEntity desc = new CustomDescEntity();
        // The title is the remark string followed by size + 4. For example, with two rows the new
        // title ends in 6.
        desc.setTitle(context.getString(R.string.remark_msg)+(dataList.size()+4));
        dataList.add(desc);
        notifyDataSetChanged();
    }

    /**
     * This returns true when no row has a non-empty description, including when the list is empty.
     */
    public boolean isNull(){
        boolean isNull = true;
        for(CustomDescEntity desc : dataList){
            if(!TextUtils.isEmpty(desc.getDesc())){
                isNull = false;
            }
        }
        return isNull;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText etDesc;
        ImageView ivQr;

        public ViewHolder(View itemView) {
            super(itemView);
            etDesc = (EditText) itemView.findViewById(R.id.et_desc);
            ivQr = (ImageView) itemView.findViewById(R.id.iv_qr);
        }
    }

    private ResultListener<CustomDescEntity> listener;
    public void setOnQrClickListener(ResultListener<CustomDescEntity> listener){
        this.listener = listener;
    }
}
