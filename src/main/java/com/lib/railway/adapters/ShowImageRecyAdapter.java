/*
 * Shows image thumbnails followed by an optional trailing action cell that reports camera clicks.
 * Image names are kept relative to the GPSToolBox/site folder under external storage and resolved
 * to full paths when bound or when getImgsFullPath runs. The list can be loaded from a List, an
 * array or a semicolon-joined string, all of which skip empty names, and getImgsToSaveInDb joins
 * the names back into that string form. Every change redraws the whole list, and thumbnail taps
 * and action taps go to two separate optional listeners.
 */
package com.lib.railway.adapters;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.railway.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_ITEM = 10001;
    public static final int ITEM_TYPE_ACTION = 10002;
    private Context context;
    private List<ImgPathEntity> imgs = new ArrayList<>();

    private OnClickActionListener onClickActionListener;
    /**
     * Holds one placeholder entry when the action cell is enabled and none otherwise, so its size
     * is the number of extra cells after the images.
     */
    private List<String> add = new ArrayList<String>();

    private OnClickItemListener onClickItemListener;

    public ShowImageRecyAdapter(Context context) {
        this(context, true);
    }

    /**
     * Passing add=false hides the trailing action cell; the one-argument constructor enables it.
     */
    public ShowImageRecyAdapter(Context context, boolean add) {
        this.context = context;
        if (add)
            this.add.add("add");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_ACTION:
                View add = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_high_recy_show_img_camera, parent, false);
                return new AddViewHolder(add);
            case ITEM_TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_high_recy_show_img, parent, false);
                return new ViewHolder(view);
            // Unknown view types fall back to the action cell layout.
            default:
                View addDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_high_recy_show_img_camera, parent, false);
                return new AddViewHolder(addDefault);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int index) {
        int type = getItemViewType(index);
        if (type == ITEM_TYPE_ACTION) {
            // Positions after the images map to action cells, counted from 0; with 3 images,
            // position 3 becomes action index 0.
            handleActionItem((AddViewHolder) holder, index - imgs.size());
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final ImgPathEntity imgPathEntity = getItem(index);
        String img = imgPathEntity.getImg();
        // Image names are relative; "a.jpg" resolves to the external storage root followed by
        // /GPSToolBox/site/a.jpg.
        final String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);

        try {
            File fileImg = new File(path);
            // A missing file shows the failure drawable directly instead of asking Glide to load
            // it.
            if (fileImg.exists()) {
                Glide.with(viewHolder.ivShow).load(fileImg)
                        .placeholder(R.drawable.loading_failed_img).into(viewHolder.ivShow);
            } else {
                viewHolder.ivShow.setImageResource(R.drawable.loading_failed_img);
            }
        } catch (NullPointerException e) {
            viewHolder.ivShow.setImageResource(R.drawable.loading_failed_img);
        }


        // index is the position at bind time and is what the listener receives together with the
        // entity.
        viewHolder.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(index, imgPathEntity);
                }
            }
        });
    }

    private void handleActionItem(AddViewHolder addViewHolder, int ind) {
        addViewHolder.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickActionListener != null) {
                    onClickActionListener.onClickCamera();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Images plus the extra cells; 3 images with the action cell enabled gives 4.
        return imgs.size() + add.size();
    }

    public List<ImgPathEntity> getImgs() {
        return imgs;
    }

    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (ImgPathEntity entity : getImgs()) {
            String img = entity.getImg();
            String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
            arrayList.add(path);
        }
        return arrayList;
    }

    /**
     * Joins the stored names with ";", so "a.jpg" and "b.jpg" give "a.jpg;b.jpg"; returns null
     * rather than an empty string when there are no images. setImgs reads this format back.
     */
    public String getImgsToSaveInDb() {
        String imgs = null;

        for (ImgPathEntity entity : getImgs()) {
            String img = entity.getImg();
            if (TextUtils.isEmpty(imgs)) {
                imgs = img;
            } else {
                imgs = String.format("%s;%s", imgs, img);
            }
        }
        return imgs;
    }

    /**
     * With no images every position is an action cell; otherwise positions below the image count
     * are images and the rest are action cells.
     */
    @Override
    public int getItemViewType(int position) {
        if (imgs.isEmpty()) {
            return ITEM_TYPE_ACTION;
        }
        if (position < imgs.size()) {
            return ITEM_TYPE_ITEM;
        }
        return ITEM_TYPE_ACTION;
    }

    public void replace(List<String> imgs) {
        this.imgs.clear();
        for (String img : imgs) {
            if (TextUtils.isEmpty(img)) {
                continue;
            }
            ImgPathEntity imgPathEntity = new ImgPathEntity(img);
            this.imgs.add(imgPathEntity);
        }
        notifyDataSetChanged();

    }

    /**
     * ImgPathEntity does not override equals, so only the very instance held by the adapter (from
     * getImgs or getItem) is removed; a new entity made from the same name is not.
     */
    public void remove(ImgPathEntity entity) {
        imgs.remove(entity);
        notifyDataSetChanged();
    }

    public void replace(String[] imgs) {
        this.imgs.clear();
        if (imgs != null) {
            for (int i = 0; i < imgs.length; i++) {
                if (TextUtils.isEmpty(imgs[i])) {
                    continue;
                }
                ImgPathEntity imgPathEntity = new ImgPathEntity(imgs[i]);
                this.imgs.add(imgPathEntity);
            }
        }
        notifyDataSetChanged();

    }

    public void add(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ImgPathEntity imgPathEntity = new ImgPathEntity(path);
        imgs.add(imgPathEntity);
        notifyDataSetChanged();
    }

    /**
     * Splits a semicolon-joined string such as one from getImgsToSaveInDb, skipping empty pieces,
     * so "a.jpg;;b.jpg" yields two images; null leaves the list empty.
     */
    public void setImgs(String imgs) {
        this.imgs.clear();
        if (imgs != null) {
            try {
                String[] split = imgs.split(";");
                for (String img : split) {
                    if (TextUtils.isEmpty(img)) {
                        continue;
                    }
                    ImgPathEntity imgPathEntity = new ImgPathEntity(img);
                    this.imgs.add(imgPathEntity);
                }
            } catch (Exception e) {
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the image range, including the action
     * cell's position.
     */
    public ImgPathEntity getItem(int index) {
        return imgs.get(index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;

        ViewHolder(View view) {
            super(view);
            ivShow = view.findViewById(R.id.iv_show);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ivCamera;

        AddViewHolder(View view) {
            super(view);
            ivCamera = view.findViewById(R.id.rl_camera);
        }
    }

    /**
     * Inner non-static class, so each entity is created through, and keeps a reference to, an
     * adapter instance.
     */
    public class ImgPathEntity {
        private String img;

        public ImgPathEntity(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickActionListener(OnClickActionListener onClickActionListener) {
        this.onClickActionListener = onClickActionListener;
    }

    public interface OnClickActionListener {
        void onClickCamera();

        void onClickBrowser();
    }

    public interface OnClickItemListener {
        void onClickItem(int index, ImgPathEntity imgPathEntity);
    }
}
