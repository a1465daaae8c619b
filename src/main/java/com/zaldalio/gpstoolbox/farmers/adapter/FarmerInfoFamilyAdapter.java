/*
 * Shows a client's family members in a RecyclerView, one card per member, from a list the caller
 * hands to setData. setData copies the entries into the adapter's own list, and onBindViewHolder
 * fills each card by position from that copy. Adding to or removing from the caller's list
 * afterwards shows only after another setData call.
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.databinding.ItemClientInfoFamilyBinding;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only family members of a client: name, ID card and kinship.
 */
public class FarmerInfoFamilyAdapter extends RecyclerView.Adapter<FarmerInfoFamilyAdapter.Holder> {

    private final List<FarmerFamilyMember> members = new ArrayList<>();

    /**
     * A null list empties the adapter. Every call redraws the whole list.
     */
    public void setData(List<FarmerFamilyMember> list) {
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemClientInfoFamilyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FarmerFamilyMember member = members.get(position);
        // Cards are numbered from 1, so position 0 is titled 家庭成员1.
        holder.binding.tvTitle.setText("家庭成员" + (position + 1));
        holder.binding.etMemberName.setText(member.getName());
        holder.binding.etMemberCardid.setText(member.getCardId());
        holder.binding.etKinship.setText(member.getKinship());
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemClientInfoFamilyBinding binding;

        Holder(ItemClientInfoFamilyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
