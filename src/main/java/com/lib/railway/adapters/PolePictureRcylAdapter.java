/*
 * Shows a grid of PowerPicture thumbnails with labels, and reports a tapped picture with its
 * position. For each picture, the file name is resolved against a folder under external storage.
 * The local file is loaded when it exists, otherwise an http url is loaded remotely, otherwise a
 * failure image is shown. getImgsFullPath() applies the same resolution, so a viewer gets one
 * local path or url per picture, in list order.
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
import com.lib.railway.power.beans.PowerPicture;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PolePictureRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PowerPicture> photoItems = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_high_recy_box_photo, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // The item is read from the adapter's own list. The click listener captures it together
        // with the bind-time position.
        final PowerPicture item = getItem(position);

        String path = item.getUrl();
        // For an http url, only the decoded last segment is kept as the local file name.
        if(path != null && path.startsWith("http")){
            path = path.substring(path.lastIndexOf("/")+1);
            try {
                path = URLDecoder.decode(path);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // A null or empty url shows the capture drawable instead of any image.
        if(TextUtils.isEmpty(path)){
            h.ivPhoto.setImageResource(R.drawable.capture);
        }else {
            // Joins the external storage root, the /GPSToolBox/site folder and the name. The name
            // "p1.jpg" becomes <root>/GPSToolBox/site/p1.jpg.
            String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
            // Any exception from the file lookup falls through to the same remote-or-failure
            // branch as a missing file.
            try {
                File file = new File(imgPath);
                // skipMemoryCache(true) makes Glide skip its memory cache for this load, so the
                // file is decoded again on each bind.
                if (file.exists()) {
                    Glide.with(h.ivPhoto).load(file).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(h.ivPhoto);
                }else {
                    // The original url is tested here, not the reduced file name.
                    if(item.getUrl().startsWith("http")){
                        Glide.with(h.ivPhoto).load(item.getUrl()).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(h.ivPhoto);
                    }else {
                        h.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                    }
                }
            } catch (Exception e) {
                if(item.getUrl().startsWith("http")){
                    Glide.with(h.ivPhoto).load(item.getUrl()).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(h.ivPhoto);
                }else {
                    h.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            }
        }
        // The label is set on every bind, whichever image branch was taken.
        h.tvLable.setText(item.getLable());
        h.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener != null){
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
     * Returns null instead of throwing for a position outside the list.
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
     * Replaces the contents of the adapter's own list and then redraws every row.
     */
    public void replace(List<PowerPicture> payWays) {
        this.photoItems.clear();
        this.photoItems.addAll(payWays);
        notifyDataSetChanged();
    }

    public void clear() {
        this.photoItems.clear();
        notifyDataSetChanged();
    }

    public void add(PowerPicture payWay) {
        this.photoItems.add(payWay);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvLable;

        ViewHolder(View v) {
            super(v);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvLable = itemView.findViewById(R.id.tv_lable);
        }
    }

    /**
     * Builds one entry per picture, in list order, so an index in this list matches the adapter
     * position.
     */
    public ArrayList<String> getImgsFullPath(){
        ArrayList<String> list = new ArrayList<>();
        for(PowerPicture photoFile : photoItems){
            String path = photoFile.getUrl();
            if(path != null && path.startsWith("http")){
                path = path.substring(path.lastIndexOf("/")+1);
                try {
                    path = URLDecoder.decode(path);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A null url is formatted as the text null, so the folder is searched for a file with
            // that name.
            String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
            File file = new File(imgPath);
            // An existing local file wins over the remote url, the same choice onBindViewHolder
            // makes.
            if(file.exists()){
                list.add(file.getPath());
            }else {
                // With no local file, the entry is the raw url, or an empty string when the url is
                // null.
                list.add(photoFile.getUrl() == null ? "" : photoFile.getUrl());
            }
        }
        return list;
    }

    private OnClickItemListener onClickItemListener;
    public interface OnClickItemListener{
        void onClickItem(int index, PowerPicture photoFile);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
