/*
 * Keeps the watermark's text rows as Entity objects and binds each one to item_watermark_text with
 * a shared color and sp size. Rows are added one at a time or the whole list is swapped, and
 * replace and replaceTitle change text in place by matching titles. Editing itself happens
 * elsewhere: a tap on an editable title, or on the value or edit icon of a row whose value can be
 * edited, reports the row's adapter position and current text to the matching ResultListener from
 * the constructor. hideEditIcon and resetEditIcon toggle one flag that every bind reads.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.zaldalio.gpstoolbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The text rows of the camera watermark, "title value". A row added as editable (the remarks)
 * lets its title and value be edited; the name row lets its value be edited. The edit icons are
 * hidden while the watermark is drawn into the photo.
 */
public class WatermarkTextAdapter extends RecyclerView.Adapter<WatermarkTextAdapter.ViewHolder> {
    /**
     * Used to inflate the row layout instead of the parent's context.
     */
    private final Context context;
    private final ResultListener<String> onTitleEdit;
    private final ResultListener<String> onContentEdit;
    /**
     * Not final: setDataList swaps in the caller's list.
     */
    private List<Entity> dataList = new ArrayList<>();
    private boolean showEditIcon = true;
    /**
     * Opaque white and 14 sp until setTextStyle is called.
     */
    private int textColor = 0xFFFFFFFF;
    private float textSize = 14;

    public static class Entity {
        private String title;
        private String content;
        /**
         * Governs title editing; value editing also allows the "title" key, as isContentEditable
         * shows.
         */
        private final boolean editable;
        private final String key;

        public Entity(String title, String content, boolean editable, String key) {
            this.title = title;
            this.content = content;
            this.editable = editable;
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isEditable() {
            return editable;
        }

        /**
         * The key of the row in the watermark order ("gps", "time", "desc1", ...).
         */
        public String getKey() {
            return key;
        }
    }

    public WatermarkTextAdapter(Context context, ResultListener<String> onTitleEdit, ResultListener<String> onContentEdit) {
        this.context = context;
        this.onTitleEdit = onTitleEdit;
        this.onContentEdit = onContentEdit;
    }

    /**
     * Rows added this way are not editable.
     */
    public void add(String title, String content, String key) {
        add(title, content, false, key);
    }

    public void add(String title, String content, boolean editable, String key) {
        dataList.add(new Entity(title, content, editable, key));
        // The new row is the last one, so its index is size - 1.
        notifyItemInserted(dataList.size() - 1);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<Entity> getDataList() {
        return dataList;
    }

    public void setDataList(List<Entity> list) {
        // Stores the caller's list itself, so the adapter and the caller share one list from here
        // on.
        dataList = list;
        notifyDataSetChanged();
    }

    public String getItemTitle(int position) {
        // ArrayList.get throws for a position outside 0 to size - 1.
        return dataList.get(position).getTitle();
    }

    /**
     * Sets the value of the rows with this title.
     */
    public void replace(String title, String content) {
        // TextUtils.equals treats two nulls as equal, so a null title updates every row whose
        // title is null. There is no notify, so the new value shows at the next bind, for example
        // after setTextStyle or resetEditIcon.
        for (Entity entity : dataList) {
            if (TextUtils.equals(entity.title, title)) {
                entity.content = content;
            }
        }
    }

    /**
     * Every row with the old title is renamed, and nothing is notified. As with replace, the
     * screen changes only at the next bind.
     */
    public void replaceTitle(String oldTitle, String newTitle) {
        for (Entity entity : dataList) {
            if (TextUtils.equals(entity.title, oldTitle)) {
                entity.title = newTitle;
            }
        }
    }

    public void setTextStyle(int color, float sizeSp) {
        this.textColor = color;
        this.textSize = sizeSp;
        notifyDataSetChanged();
    }

    public void hideEditIcon() {
        showEditIcon = false;
        notifyDataSetChanged();
    }

    public void resetEditIcon() {
        showEditIcon = true;
        notifyDataSetChanged();
    }

    private boolean isContentEditable(Entity entity) {
        // A row can have an editable value without an editable title: the row with key "title"
        // opens the value editor, but a tap on its title does nothing unless it was added as
        // editable.
        return entity.editable || "title".equals(entity.key);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's stored context is used for inflation; the parent still supplies the layout
        // parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_watermark_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Entity entity = dataList.get(position);
        holder.tvTitle.setText(entity.title);
        holder.tvContent.setText(entity.content);
        holder.tvTitle.setTextColor(textColor);
        holder.tvContent.setTextColor(textColor);
        // Sizes are applied in sp, so they follow the user's font scale.
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // The icon shows only when both hold, so hideEditIcon hides it on every row at the next
        // bind.
        holder.ivEdit.setVisibility(showEditIcon && isContentEditable(entity) ? View.VISIBLE : View.GONE);
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.editable && onTitleEdit != null) {
                    // The position is read when the tap happens, so it reflects rows inserted
                    // since binding. The title is the entity's current one.
                    onTitleEdit.onCallback(holder.getAdapterPosition(), entity.title);
                }
            }
        });
        View.OnClickListener contentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isContentEditable(entity) && onContentEdit != null) {
                    // Reports the entity's current value, including one changed by replace since
                    // the last bind.
                    onContentEdit.onCallback(holder.getAdapterPosition(), entity.content);
                }
            }
        };
        holder.tvContent.setOnClickListener(contentClick);
        // The value text and the edit icon share one listener, so either tap opens the same value
        // editor.
        holder.ivEdit.setOnClickListener(contentClick);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        ImageView ivEdit;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }
}
