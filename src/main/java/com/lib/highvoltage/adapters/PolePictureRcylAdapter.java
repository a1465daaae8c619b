/*
 * Lists PowerPicture entries in a RecyclerView as a thumbnail plus label and reports thumbnail
 * taps to OnClickItemListener. Each URL is mapped to a local file name under GPSToolBox/site on
 * external storage. The local copy is shown when it exists; otherwise an http URL is loaded with
 * Glide, or a failure image is shown. getImgsFullPath() applies the same mapping to build a list
 * of local paths or URLs.
 */
package com.lib.highvoltage.adapters;

import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerPicture;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PolePictureRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnClickItemListener onClickItemListener;

    /**
     * Backing list for the rows; getItems() exposes it directly.
     */
    List<PowerPicture> photoItems = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_recy_box_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final PowerPicture item = getItem(position);

        String pathOld = item.getUrl();
        String path;
        // An http URL contributes only its decoded last segment as the file name, so a URL ending
        // in /pole%2001.jpg maps to pole 01.jpg; any other value is used as it stands.
        if (null != pathOld && pathOld.startsWith("http")) {
            path = pathOld.substring(pathOld.lastIndexOf("/") + 1);
            try {
                path = URLDecoder.decode(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            path = pathOld;
        }
        // A null or empty name shows the capture drawable without attempting any load.
        if (TextUtils.isEmpty(path)) {
            vh.ivPhoto.setImageResource(R.drawable.capture);
        } else {
            // Builds <external storage>/GPSToolBox/site/<name>, so a local url such as a.jpg
            // becomes .../GPSToolBox/site/a.jpg.
            String fullName = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
            try {
                File file = new File(fullName);
                if (file.exists()) {
                    // The local file is preferred over the network even for http entries; Glide
                    // loads skip the memory cache and use the failure image as a placeholder.
                    Glide.with(vh.ivPhoto).load(file).skipMemoryCache(true).
                            placeholder(R.drawable.loading_failed_img).into(vh.ivPhoto);
                } else if (pathOld.startsWith("http")) {
                    Glide.with(vh.ivPhoto).load(pathOld).skipMemoryCache(true).
                            placeholder(R.drawable.loading_failed_img).into(vh.ivPhoto);
                } else {
                    vh.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            } catch (Exception e) {
                // If building or checking the file throws, falls back to the same choice as a
                // missing file: load the http URL, or show the failure image.
                if (pathOld.startsWith("http")) {
                    Glide.with(vh.ivPhoto).load(pathOld).skipMemoryCache(true).
                            placeholder(R.drawable.loading_failed_img).into(vh.ivPhoto);
                } else {
                    vh.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            }
        }
        vh.tvLable.setText(item.getLable());
        // The click reports the position this holder was bound at, together with its item.
        vh.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public PowerPicture getItem(int position) {
        try {
            return photoItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<PowerPicture> getItems() {
        return photoItems;
    }


    /**
     * Copies the references from the given list and redraws every row.
     */
    public void replace(List<PowerPicture> payWays) {
        photoItems.clear();
        photoItems.addAll(payWays);
        notifyDataSetChanged();
    }
    public void clear() {
        photoItems.clear();
        notifyDataSetChanged();
    }

    public void add(PowerPicture payWay) {
        photoItems.add(payWay);
        notifyDataSetChanged();
    }

    /**
     * Returns one entry per picture, in list order: the local file path when the mapped file
     * exists, otherwise the original URL, or an empty string for a null URL. For example, with
     * pole 01.jpg on disk, the matching http entry becomes .../GPSToolBox/site/pole 01.jpg.
     */
    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> list = new ArrayList<>();
        for (PowerPicture photoItem : photoItems) {
            String pathOld = photoItem.getUrl();
            String path;
            if (null != pathOld && pathOld.startsWith("http")) {
                path = pathOld.substring(pathOld.lastIndexOf("/") + 1);
                try {
                    path = URLDecoder.decode(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                path = pathOld;
            }
            String fullName = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
            File file = new File(fullName);
            if (file.exists()) {
                list.add(file.getPath());
            } else {
                list.add(photoItem.getUrl() == null ? "" : photoItem.getUrl());
            }
        }
        return list;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    // 按钮点击回调接口
    public interface OnClickItemListener {
        /**
         * index is the adapter position at bind time, and photoItem is the PowerPicture shown
         * there.
         */
        public void onClickItem(int index, PowerPicture photoItem);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvLable;

        ViewHolder(View convertView) {
            super(convertView);
            ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            tvLable = (TextView) convertView.findViewById(R.id.tv_lable);
        }
    }
}
