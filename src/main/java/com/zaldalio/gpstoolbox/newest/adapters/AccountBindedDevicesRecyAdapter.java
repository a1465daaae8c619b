/*
 * Keeps its own list of device entries, refilled as a whole by replace, and shows each entry in a
 * row inflated from item_account_device. Row views are recycled, so each bind sets all three texts
 * anew, and none of them keeps a value from an earlier entry.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.AccountDevicesRespBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The devices bound to the account: model and system, device code and when it was bound.
 */
public class AccountBindedDevicesRecyAdapter extends RecyclerView.Adapter<AccountBindedDevicesRecyAdapter.ViewHolder> {
    /**
     * replace copies elements into this list, so later changes to the caller's collection do not
     * reach the rows.
     */
    private final List<AccountDevicesRespBody> devices = new ArrayList<>();

    public void replace(Collection<AccountDevicesRespBody> list) {
        devices.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            devices.addAll(list);
        }
        // The whole list is redrawn because any number of entries may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountDevicesRespBody device = devices.get(position);
        // A missing model or system becomes an empty string, and trim removes the leftover space.
        // Model "X" with no system gives "X", and when both are missing the result is "".
        holder.tvDeviceName.setText(String.format("%s %s", device.getPhone_model() == null ? "" : device.getPhone_model(),
                device.getOs() == null ? "" : device.getOs()).trim());
        holder.tvDeviceCode.setText(device.getDevice_code());
        holder.tvTime.setText(device.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Looks up the three text views once per holder, so each bind only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName;
        TextView tvDeviceCode;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceCode = itemView.findViewById(R.id.tv_device_code);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
