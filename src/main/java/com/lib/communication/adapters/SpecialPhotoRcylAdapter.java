/*
 * Shows a list of photo items in a RecyclerView. For each item it loads a local file from a fixed
 * site folder under external storage when that file exists, otherwise the item's http URL,
 * otherwise a fallback drawable. PhotoItem keeps a name, the stored image string and a file name
 * derived from that string. Every list mutator calls notifyDataSetChanged, so the whole list
 * rebinds. getImgsFullPath and getImgsToSaveInDb turn the list into paths or one joined string,
 * and image clicks go to an optional listener.
 */
package com.lib.communication.adapters;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.communication.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SpecialPhotoRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's backing list; getItems hands out this same list, so changes made through it
     * are not followed by a notify call.
     */
    List<PhotoItem> photoItems = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comm_item_recy_box_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        final PhotoItem item = getItem(i);
        String img = item.getImg();
        final String imgFileName = item.getImgFileName();
        // An empty or null file name shows the capture drawable; an item with an empty img gets an
        // empty file name, so isAddPhoto items land here.
        if (TextUtils.isEmpty(imgFileName)) {
            holder.ivPhoto.setImageResource(R.drawable.capture);
        } else {
            // Builds storage root + site folder + "/" + file name, e.g. file name "a.jpg" gives
            // ".../site/a.jpg"; getImgsFullPath builds the same path, so both must change
            // together.
            String fileName = String.format("%s/%s",
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgFileName);
            try {
                File file = new File(fileName);
                if (file.exists()) {
                    // A local file wins over the URL; skipMemoryCache(true) stops Glide reusing a
                    // memory-cached bitmap, so a file replaced at the same path is reloaded.
                    Glide.with(holder.ivPhoto).load(file).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(holder.ivPhoto);
                } else {
                    // Only strings starting with "http" (which includes "https") are loaded as
                    // URLs; any other value with no local file shows the failure image.
                    if (img.startsWith("http")) {
                        Glide.with(holder.ivPhoto).load(img).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(holder.ivPhoto);
                    } else {
                        holder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                    }
                }
            } catch (Exception e) {
                // If building or checking the file throws, the same URL-or-failure-image fallback
                // is used.
                if (img.startsWith("http")) {
                    Glide.with(holder.ivPhoto).load(img).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(holder.ivPhoto);
                } else {
                    holder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            }
        }
        // The label is hidden but still gets the item name.
        holder.tvLable.setVisibility(View.GONE);
        holder.tvLable.setText(item.getName());
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; i is the position captured when this row was bound.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickItemListener) {
                    onClickItemListener.onClickItem(i, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }


    /**
     * An out-of-range position returns null instead of throwing.
     */
    public PhotoItem getItem(int position) {
        try {
            return photoItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<PhotoItem> getItems() {
        return photoItems;
    }

    /**
     * Clears then copies the elements, so later changes to the passed list do not reach the
     * adapter.
     */
    public void replace(List<PhotoItem> payWays) {
        photoItems.clear();
        photoItems.addAll(payWays);
        notifyDataSetChanged();
    }

    public void clear() {
        photoItems.clear();
        notifyDataSetChanged();
    }

    public void add(PhotoItem payWay) {
        photoItems.add(payWay);
        notifyDataSetChanged();
    }

    public void addAll(List<PhotoItem> f_quesTypeDVs) {
        photoItems.addAll(f_quesTypeDVs);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, shifting every existing item down by one.
     */
    public void addToFirst(PhotoItem file) {
        photoItems.add(0, file);
        notifyDataSetChanged();
    }

    /**
     * Skips items with an empty img; for the rest, gives the local file path if it exists, else
     * img, or "" when img is null.
     */
    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> list = new ArrayList<>();
        for (PhotoItem item : photoItems) {
            if (item.isAddPhoto()) {
                continue;
            }
            final String imgFileName = item.getImgFileName();
            String fileName = String.format("%s/%s",
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgFileName);
            File file = new File(fileName);
            if (file.exists()) {
                list.add(file.getPath());
            } else {
                list.add(item.getImg() == null ? "" : item.getImg());
            }
        }
        return list;
    }

    /**
     * Joins img values with ";" in list order, e.g. "a" and "b" give "a;b"; an empty list returns
     * null.
     */
    public String getImgsToSaveInDb() {
        String img = null;
        for (PhotoItem item : photoItems) {
            String itemImgStr = item.getImg();
            if (TextUtils.isEmpty(img)) {
                img = itemImgStr;
            } else {
                img = img + ";" + itemImgStr;
            }
        }
        return img;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoto;
        TextView tvLable;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvLable = view.findViewById(R.id.tv_lable);
        }
    }

    /**
     * Parcelled as three strings in the order name, img, imgFileName; writeToParcel,
     * readFromParcel and the Parcel constructor must keep that order.
     */
    public static class PhotoItem implements Parcelable {

        private String name;
        private String img;
        private String imgFileName;

        public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
            @Override
            public PhotoItem createFromParcel(Parcel source) {
                return new PhotoItem(source);
            }

            @Override
            public PhotoItem[] newArray(int size) {
                return new PhotoItem[size];
            }
        };

        public PhotoItem(String img) {
            this(null, img);
        }

        public PhotoItem(String name, String img) {
            this.name = name;
            this.img = img;
            this.imgFileName = img;
            if (img != null && img.startsWith("http")) {
                imgFileName = img.substring(img.lastIndexOf("/") + 1);
                try {
                    imgFileName = URLDecoder.decode(imgFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        /**
         * Repeats the constructor's derivation so imgFileName always follows img.
         */
        public void setImg(String img) {
            this.img = img;
            this.imgFileName = img;
            if (img != null && img.startsWith("http")) {
                imgFileName = img.substring(img.lastIndexOf("/") + 1);
                try {
                    imgFileName = URLDecoder.decode(imgFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String getImgFileName() {
            return imgFileName;
        }

        /**
         * An empty or null img marks the entry that getImgsFullPath skips and that binding shows
         * with the capture drawable.
         */
        public boolean isAddPhoto() {
            return TextUtils.isEmpty(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(imgFileName);
        }

        public void readFromParcel(Parcel source) {
            name = source.readString();
            img = source.readString();
            imgFileName = source.readString();
        }

        protected PhotoItem(Parcel in) {
            this.name = in.readString();
            this.img = in.readString();
            this.imgFileName = in.readString();
        }
    }

    /**
     * Null is allowed; clicks are then ignored.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {

        public void onClickItem(int position, PhotoItem item);
    }
}
