/*
 * Reuses the list adapter's data, selection and edit mode, and replaces only the row layout and
 * binding. Every row is a PhotoViewHolder because getItemViewType reports a single type, and
 * binding casts to it. A tap either changes the selection through the parent or goes to the
 * listener kept in this class, depending on isEditMode.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

import java.util.List;

/**
 * The team data as a photo grid: each point shows its first photo, other rows their name. Sorting
 * and selection are those of the list adapter.
 */
public class TeamPhotoAdapter extends TeamDataAdapter {
    /**
     * Kept here as well as in the parent so the grid's own click handlers can call it directly.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener extends TeamDataAdapter.OnItemClickListener {
    }

    public TeamPhotoAdapter() {
        super(null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        // Also passed up, so any handling in the parent sees the same listener.
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setOnItemClickListener(TeamDataAdapter.OnItemClickListener listener) {
        // A null or base-type listener fails this check and leaves the local field as it was; only
        // the parent receives it.
        if (listener instanceof OnItemClickListener) {
            this.listener = (OnItemClickListener) listener;
        }
        super.setOnItemClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context because the constructor gives the parent no context
        // of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_team, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        final CloudDataEntity entity = getItem(position);
        photoHolder.tvName.setText(entity.getName());
        String url = null;
        PointRespBody point = entity.getPoint();
        // Only the first image of a point is shown. Rows without a point, or with a null or empty
        // image list, fall through with no URL.
        if (point != null && point.getImgs() != null && !point.getImgs().isEmpty()) {
            url = point.getImgs().get(0);
            // Relative paths get the OSS prefix, so "a/b.jpg" becomes OSS_PREFIX + "a/b.jpg".
            // Anything starting with "http", https included, is used as is.
            if (url != null && !url.startsWith("http")) {
                url = HttpServiceManager.OSS_PREFIX + url;
            }
        }
        if (url != null) {
            Glide.with(photoHolder.ivPhoto.getContext()).load(url)
                    .placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_picture_loadfailed)
                    .into(photoHolder.ivPhoto);
        } else {
            // Set directly so a recycled holder does not keep the previous row's picture.
            photoHolder.ivPhoto.setImageResource(R.drawable.ic_picture_loadfailed);
        }
        // The checked state comes from the parent's selection list, matched with contains.
        photoHolder.cbxChoose.setChecked(getSelectedEntiry().contains(entity));
        photoHolder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEntity(entity);
            }
        });
        photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap toggles selection instead of opening the item.
                if (isEditMode()) {
                    selectEntity(entity);
                } else if (listener != null) {
                    listener.onClickItem(entity);
                }
            }
        });
        photoHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isEditMode()) {
                    // Leaving the long press unconsumed lets the click listener run on release, so
                    // in edit mode the press acts as a selection.
                    return false;
                }
                if (listener != null) {
                    listener.onLongClickItem(entity);
                }
                // Consumes the long press even when no listener is set, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Uses one view type for every row, which the cast in onBindViewHolder relies on.
        return 0;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        CheckBox cbxChoose;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            cbxChoose = itemView.findViewById(R.id.cbx_choose);
        }
    }
}
