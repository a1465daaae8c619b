/*
 * Lists villages with their township and reports taps on them. setList copies the data in, and
 * each bind fills a row's two labels and attaches a click handler. That handler passes the row's
 * village to whichever listener is set at the moment of the tap.
 */
package com.zaldalio.gpstoolbox.bankpower.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.bankpower.beans.CountryInfoBody;
import com.zaldalio.gpstoolbox.databinding.ItemBankSelectCountryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Villages with their township. Tapping a row hands that village to the listener, if one is set.
 */
public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.Holder> {

    private final List<CountryInfoBody> list = new ArrayList<>();

    /**
     * May stay null, and taps are then ignored; because the handler reads this field at tap time,
     * a listener set after the rows were bound still receives clicks.
     */
    private OnItemClick click;

    /**
     * A null argument clears the list, and every row is redrawn afterwards.
     */
    public void setList(List<CountryInfoBody> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBankSelectCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CountryInfoBody body = list.get(position);
        holder.binding.tvCountry.setText(body.getName());
        holder.binding.tvTown.setText(body.getCompany_name());
        // A fresh handler is attached on every bind, so a recycled row reports the village it
        // shows now and not the one it showed before; body is final so the handler can capture it.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.click(body);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick {
        /**
         * Receives the object held in the adapter's list itself, not a copy.
         */
        void click(CountryInfoBody body);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBankSelectCountryBinding binding;

        Holder(ItemBankSelectCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
