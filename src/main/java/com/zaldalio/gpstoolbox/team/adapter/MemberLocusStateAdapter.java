/*
 * Lists members' latest tracks as checkboxes and keeps the user's selection as a set of user ids.
 * A member can be selected only when its status is 1. A tap sticks only if that member has
 * is_locus 1; otherwise the list is redrawn from the set, which undoes the tap, and a toast is
 * shown. Callers read the selection through getIds or getSelectData, and the listener hears each
 * accepted change.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.MemberLastLocusBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberLocusStateAdapter extends RecyclerView.Adapter<MemberLocusStateAdapter.ViewHolder> {

    private Context mContext;
    private List<MemberLastLocusBody> dataList = new ArrayList<MemberLastLocusBody>();
    /**
     * Selected user ids. setData does not clear this set, so a selection survives a reload, and
     * ids of members no longer listed stay in it.
     */
    private Set<Integer> ids = new HashSet<Integer>();
    private OnSelectChangeListener listener;

    public MemberLocusStateAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MemberLocusStateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_locus_state, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MemberLastLocusBody body = dataList.get(i);
        // Status 1 makes the box usable and checks it only if its id is selected. Any other status
        // shows it unchecked and disabled, whatever the set holds.
        if (1 == body.getStatus()) {
            viewHolder.cbState.setEnabled(true);
            if (ids.contains(body.getUser_id())) {
                viewHolder.cbState.setChecked(true);
            } else {
                viewHolder.cbState.setChecked(false);
            }
        } else {
            viewHolder.cbState.setChecked(false);
            viewHolder.cbState.setEnabled(false);
        }
        viewHolder.cbState.setText(body.getName());

        // On a recycled holder the previous listener is still attached when setChecked runs above.
        // The isPressed guard makes it ignore that call, as it does any programmatic change.
        viewHolder.cbState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }

                if (body.getIs_locus() == 1) //已向大家开启轨迹
                {
                    if (isChecked) {
                        ids.add(body.getUser_id());
                    } else {
                        ids.remove(body.getUser_id());
                    }
                    if (listener != null) {
                        listener.change(body.getUser_id());
                    }
                } else //未向大家开启轨迹
                {
                    // ids is untouched on this path, so the rebind puts the box back to its
                    // earlier state.
                    notifyDataSetChanged();
                    ToastUtils.showToast(R.string.locus_shared_not);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<MemberLastLocusBody> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so any change the caller makes alters the adapter's selection.
     */
    public Set<Integer> getIds() {
        return ids;
    }

    /**
     * Returns selected members in list order. Selected ids that have no member in the current list
     * are left out.
     */
    public List<MemberLastLocusBody> getSelectData() {
        List<MemberLastLocusBody> newData = new ArrayList<MemberLastLocusBody>();
        for (MemberLastLocusBody item : dataList) {
            if (ids.contains(item.getUser_id())) {
                newData.add(item);
            }
        }
        return newData;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbState = itemView.findViewById(R.id.cb_state);
            // setCompoundDrawables uses the drawable's own bounds, so they are first set to a 16dp
            // square converted to pixels for the screen density.
            Drawable cbDrawable = mContext.getResources().getDrawable(R.drawable.cb_locus_state);
            cbDrawable.setBounds(0, 0, DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
            cbState.setCompoundDrawables(cbDrawable, null, null, null);
        }
    }

    public interface OnSelectChangeListener {
        void change(int userId);
    }
}
