/*
 * Shows labelled photo slots, each PhotoItem holding a name and an image reference that is either
 * a bare file name or an http url. Binding prefers a local copy under the GPSToolBox/site folder
 * of external storage, found through the item's derived file name, then the remote url, then a
 * failure drawable; an item with no file name shows a capture placeholder. getImgsFullPath applies
 * the same local-then-remote choice to build a path list, while getImgsToSaveInDb joins the raw
 * image references with ";". Every change to the list redraws all rows.
 */
package com.lib.railway.adapters;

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
import com.lib.railway.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SpecialPhotoRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PhotoItem> photoItems = new ArrayList<>();
    private OnClickItemListener onClickItemListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_high_recy_box_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int index) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PhotoItem photoItem = getItem(index);
        final String img = photoItem.getImg();
        String imgFileName = photoItem.getImgFileName();

        // An empty or null file name means no photo is set for this slot yet.
        if (TextUtils.isEmpty(imgFileName)) {
            viewHolder.ivPhoto.setImageResource(R.drawable.capture);
        } else {
            // prefer the local copy; fall back to the remote url
            final String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgFileName);
            try {
                final File fileImg = new File(path);
                if (fileImg.exists()) {
                    // skipMemoryCache makes Glide decode again on each bind rather than reuse an
                    // in-memory bitmap for the same file or url.
                    Glide.with(viewHolder.ivPhoto).load(fileImg).skipMemoryCache(true)
                            .placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                } else if (img.startsWith("http")) {
                    Glide.with(viewHolder.ivPhoto).load(img).skipMemoryCache(true)
                            .placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                } else {
                    viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }

            } catch (Exception e) {
                if (img.startsWith("http")) {
                    Glide.with(viewHolder.ivPhoto).load(img).skipMemoryCache(true)
                            .placeholder(R.drawable.loading_failed_img).into(viewHolder.ivPhoto);
                } else {
                    viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            }

        }

        viewHolder.tvLable.setText(photoItem.getName());
        // index is the position at bind time; the listener receives it together with the item.
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(index, photoItem);
                }
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvLable;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvLable = view.findViewById(R.id.tv_lable);
        }
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    /**
     * Returns null rather than throwing for an out-of-range position.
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
     * Copies the elements of payWays into the adapter's own list; payWays must not be null.
     */
    public void replace(List<PhotoItem> payWays) {
        photoItems.clear();
        this.photoItems.addAll(payWays);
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


    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (PhotoItem entity : photoItems) {
            String img = entity.getImgFileName();
            String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
            File file = new File(path);
            if (file.exists()) {
                arrayList.add(file.getPath());
            } else {
                arrayList.add(entity.getImg() == null ? "" : entity.getImg());
            }
        }
        return arrayList;
    }


    public String getImgsToSaveInDb() {
        String imgs = null;

        for (PhotoItem entity : photoItems) {
            String img = entity.getImg();
            if (TextUtils.isEmpty(imgs)) {
                imgs = img;
            } else {
                imgs = String.format("%s;%s", imgs, img);
            }
        }
        return imgs;
    }


    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int index, PhotoItem photoItem);
    }

    /**
     * Static nested class, so callers can build items without an adapter instance.
     */
    public static class PhotoItem {
        /**
         * Several keys share one value, so comparing a name against one of those keys matches all
         * of them alike.
         */
        public static final String KEY_LIGHTHOUSE_SPOT = "投光灯";
        public static final String KEY_CHANGER_FULL = "全貌";
        public static final String KEY_CHANGER_NAMEPLATE = "铭牌";
        public static final String KEY_CHANGER_STATION = "站房";

        public static final String KEY_BREAK_POINT_FULL = "全貌";

        public static final String KEY_POLE_FULL = "全貌";

        public static final String KEY_POLE_HEAD = "杆头";
        public static final String KEY_POLE_NAMEPLATE = "铭牌";

        public static final String KEY_DISTRIBUTOR_FULL = "全貌";

        public static final String KEY_DISTRIBUTOR_NAMEPLATE = "铭牌";

        public static final String KEY_BOX_FULL = "全貌";

        public static final String KEY_BOX_QRCODE = "条码";
        public static final String KEY_BOX_ITEMS = "箱表关系";
        public static final String KEY_BOX_SUPER_HOOK = "上级设备";

        public static final String KEY_SPAN_FULL = "全貌";
        public static final String KEY_SPAN_POLE_NUMBER = "杆号";
        public static final String KEY_SPAN_PROPERTY = "产权";
        public static final String KEY_HIGH_CUSTOMER="用户点";
        private String name;
        private String img;
        private String imgFileName;

        public PhotoItem(String name, String img) {
            this.name = name;
            this.img = img;
            this.imgFileName = img;
            // for remote images the local file name is the decoded last url segment
            if (img != null && img.startsWith("http")) {
                this.imgFileName = img.substring(img.lastIndexOf("/") + 1);
                try {
                    // The one-argument URLDecoder.decode uses the platform default charset and
                    // also turns "+" into a space; if decoding throws, the undecoded segment is
                    // kept.
                    this.imgFileName = URLDecoder.decode(imgFileName);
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
         * Repeats the constructor's derivation so imgFileName always matches the new img.
         */
        public void setImg(String img) {
            this.img = img;
            this.imgFileName = img;
            if (img != null && img.startsWith("http")) {
                this.imgFileName = img.substring(img.lastIndexOf("/") + 1);
                try {
                    this.imgFileName = URLDecoder.decode(imgFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String getImgFileName() {
            return imgFileName;
        }


    }
}
