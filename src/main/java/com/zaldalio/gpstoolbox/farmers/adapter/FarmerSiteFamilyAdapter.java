/*
 * Each row's watchers write straight into the FarmerFamilyMember the row is bound to, so the
 * members list is always the edited state. onBindViewHolder unsets member while it fills the
 * fields, so its own setText and setSelection calls do not write back into the previous member.
 * Once the last row gets a non-empty name, a posted check appends a new empty row. For example,
 * with two rows, typing a name into row 2 adds row 3.
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.databinding.ItemClientFamilyMemberBinding;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable family members of a client: name, ID card and kinship (an index into R.array.kinship).
 * Typing a name into the last row appends a new empty row, so there is always one free row.
 */
public class FarmerSiteFamilyAdapter extends RecyclerView.Adapter<FarmerSiteFamilyAdapter.Holder> {

    /**
     * Every row, including the trailing empty one; the holders mutate these objects in place.
     */
    private final List<FarmerFamilyMember> members = new ArrayList<>();

    public void addNullItem() {
        members.add(new FarmerFamilyMember());
        // Only the new last position is notified, so existing rows keep their views and focus.
        notifyItemInserted(members.size() - 1);
    }

    /**
     * Replaces the rows with the given members plus one empty row.
     */
    public void setData(List<FarmerFamilyMember> list) {
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        // The trailing empty row lets the user start a new member without a separate add button.
        members.add(new FarmerFamilyMember());
        notifyDataSetChanged();
    }

    /**
     * All rows, including the empty last one; callers skip rows without name or ID card.
     */
    public List<FarmerFamilyMember> getFamilyMembers() {
        // Returns the live list; the members in it are the same objects the rows edit.
        return members;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClientFamilyMemberBinding binding = ItemClientFamilyMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each row gets its own spinner adapter over R.array.kinship, so the spinner position is
        // the kinship id stored in the member.
        ArrayAdapter<CharSequence> kinship = ArrayAdapter.createFromResource(parent.getContext(), R.array.kinship, android.R.layout.simple_spinner_item);
        kinship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spKinship.setAdapter(kinship);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Unsetting member makes the watchers ignore the text and selection changes caused by
        // binding.
        holder.member = null;
        FarmerFamilyMember member = members.get(position);
        holder.binding.tvTitle.setText("家庭成员" + (position + 1));
        holder.binding.etMemberName.setText(member.getName());
        holder.binding.etMemberCardid.setText(member.getCardId());
        int count = holder.binding.spKinship.getCount();
        // Out-of-range ids fall back to 0: with count entries, an id of -1 or of count selects the
        // first item.
        holder.binding.spKinship.setSelection(member.getKinshipId() >= 0 && member.getKinshipId() < count ? member.getKinshipId() : 0);
        // Set last, so only edits made after binding reach this member.
        holder.member = member;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ItemClientFamilyMemberBinding binding;

        // The member this row edits; null while the row is being bound.
        FarmerFamilyMember member;

        Holder(ItemClientFamilyMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.etMemberName.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Text changes that happen during binding are skipped.
                    if (member == null) {
                        return;
                    }
                    member.setName(s.toString().trim());
                    // Keeps the member this edit belongs to, because the holder may be rebound to
                    // another row before the posted check runs.
                    final Object edited = member;
                    // Only a non-empty name in the last row can append; editing earlier rows never
                    // grows the list.
                    if (!TextUtils.isEmpty(member.getName()) && members.indexOf(member) == members.size() - 1) {
                        // The insert runs later on the UI thread, after this text-change callback
                        // has returned.
                        Holder.this.binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                // Several edits may be posted before this runs; append once.
                                if (members.indexOf(edited) == members.size() - 1) {
                                    addNullItem();
                                }
                            }
                        });
                    }
                }
            });
            binding.etMemberCardid.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The card id is stored trimmed, and appending a row never depends on it.
                    if (member != null) {
                        member.setCardId(s.toString().trim());
                    }
                }
            });
            binding.spKinship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (member != null) {
                        // The spinner position is stored as the kinship id that onBindViewHolder
                        // restores.
                        member.setKinshipId(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Gives no-op bodies for the other two callbacks, so the watchers above override only
     * afterTextChanged.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
