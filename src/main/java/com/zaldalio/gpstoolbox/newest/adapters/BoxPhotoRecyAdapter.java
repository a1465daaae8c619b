package com.zaldalio.gpstoolbox.newest.adapters;

import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a power box, one slot each, and an empty slot at the end for the next photo.
 * Slots are named by their number, which goes into the photo's file name.
 */
public class BoxPhotoRecyAdapter extends RecyclerView.Adapter<BoxPhotoRecyAdapter.ViewHolder> {
    private final List<PhotoItem> items = new ArrayList<>();
    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void onClickItem(int position, PhotoItem entity);
    }

    public static class PhotoItem {
        private final String name;
        private String img;

        public PhotoItem(String name, String img) {
            this.name = name;
            this.img = img;
        }

        public String getName() {
            return name;
        }

        /**
         * The photo's file name in the site folder (or its url), null in the empty slot.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public BoxPhotoRecyAdapter() {
        setImgs(null);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    /**
     * The photos as the site stores them, file names joined with ';'.
     */
    public void setImgs(String imgs) {
        items.clear();
        if (!TextUtils.isEmpty(imgs)) {
            for (String img : imgs.split(";")) {
                if (!TextUtils.isEmpty(img)) {
                    items.add(new PhotoItem(String.valueOf(items.size() + 1), img));
                }
            }
        }
        items.add(new PhotoItem(String.valueOf(items.size() + 1), null));
        notifyDataSetChanged();
    }

    /**
     * Fills the empty slot and opens a new one after it.
     */
    public void add(String img) {
        PhotoItem last = items.get(items.size() - 1);
        last.setImg(img);
        items.add(new PhotoItem(String.valueOf(items.size() + 1), null));
        notifyDataSetChanged();
    }

    /**
     * The slots that hold a photo.
     */
    public List<PhotoItem> getItems() {
        List<PhotoItem> list = new ArrayList<>();
        for (PhotoItem item : items) {
            if (!TextUtils.isEmpty(item.getImg())) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The photos as paths in the site folder (urls as they are), in slot order.
     */
    public ArrayList<String> getImgsFullPath() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        ArrayList<String> list = new ArrayList<>();
        for (PhotoItem item : getItems()) {
            list.add(item.getImg().startsWith("http") ? item.getImg() : root + "/" + item.getImg());
        }
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PhotoItem item = items.get(position);
        holder.tvName.setText(item.getName());
        if (TextUtils.isEmpty(item.getImg())) {
            holder.ivPhoto.setImageResource(R.drawable.ic_add_photo_newest);
        } else {
            String path = item.getImg().startsWith("http") ? item.getImg()
                    : Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + item.getImg();
            Glide.with(holder.ivPhoto).load(path).placeholder(R.drawable.ic_add_photo_newest).into(holder.ivPhoto);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
