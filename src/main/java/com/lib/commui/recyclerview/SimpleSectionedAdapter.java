/*
 * Maps flat adapter positions onto sections: every section takes one title row plus its item rows,
 * and locate recomputes this mapping from the subclass's counts on each call. Title rows use a
 * built-in layout and holder, while item rows go to the subclass's create and bind methods along
 * with their section and their index within it.
 */
package com.lib.commui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.R;

/**
 * A list cut into sections: each section is a title row followed by its item rows. Subclasses give
 * the sections and make and fill the item rows.
 */
public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it cannot clash with the 0 that getItemViewType gives every item row.
     */
    private static final int TYPE_SECTION_HEADER = -1;

    protected abstract String getSectionHeaderTitle(int sectionIndex);

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int sectionIndex);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int sectionIndex, int itemIndexInSection);

    @Override
    public int getItemCount() {
        // A section with no items still counts its title row: counts 2, 0 and 3 give 3 + 1 + 4 = 8
        // rows.
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s);
        }
        return count;
    }

    /**
     * {section, -1} for a title row, {section, index in section} for an item row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getItemCountForSection(s);
            // With counts 2 and 3, position 4 fails 4 < 3, moves start to 3, then passes 4 < 7 and
            // gives {1, 0}; position 3 gives {1, -1}, the title row.
            if (position < start + size) {
                return new int[]{s, position - start - 1};
            }
            start += size;
        }
        // Positions past the last row throw instead of returning a location.
        throw new IndexOutOfBoundsException("position " + position);
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? TYPE_SECTION_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.basic_lib_item_section_header_commui, parent, false);
            return new HeaderViewHolder(view);
        }
        // Item rows always arrive here with viewType 0.
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            ((HeaderViewHolder) holder).tvTitle.setText(getSectionHeaderTitle(at[0]));
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
        }
    }
}
