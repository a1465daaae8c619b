/*
 * Shows image file names as thumbnails and can add one trailing "add" cell. Positions below
 * imgs.size() are image cells. Any later positions are action cells, and there are as many of them
 * as the add list has entries. Names come in through replace, setImgs or add, each of which skips
 * empty names. They go out as absolute paths (getImgsFullPath) or as one semicolon-joined string
 * (getImgsToSaveInDb). Taps on an image go to OnClickItemListener with its position and entity,
 * and taps on the add cell go to OnClickActionListener.onClickCamera.
 */
package com.lib.highvoltage.adapters;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lib.highvoltage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_ITEM = 10001;
    public static final int ITEM_TYPE_ACTION = 10002;
    private Context context;
    private List<ImgPathEntity> imgs = new ArrayList<>();
    /**
     * Only the size of this list matters: it holds one marker entry when the add button is enabled
     * and none otherwise, which adds zero or one to getItemCount.
     */
    private List<String> add = new ArrayList<>();
    private OnClickItemListener onClickItemListener;
    private OnClickActionListener onClickActionListener;


    public ShowImageRecyAdapter(Context context) {
        this(context, true);
    }

    //addAddBtn 为 true 时末尾显示添加按钮
    public ShowImageRecyAdapter(Context context, boolean addAddBtn) {
        super();
        this.context = context;
        if (addAddBtn)
            add.add("add");
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls back to the same camera layout as the action cell.
        switch (viewType) {
            case ITEM_TYPE_ITEM:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_recy_show_img, parent, false);
                return new ViewHolder(view1);
            case ITEM_TYPE_ACTION:
                View viewadd = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_recy_show_img_camera, parent, false);
                return new AddViewHolder(viewadd);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_recy_show_img_camera, parent, false);
                return new AddViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int index) {
        if (getItemViewType(index) == ITEM_TYPE_ACTION) {
            // The index is rebased so the first action cell is 0; handleActionItem does not use
            // it.
            handleActionItem((AddViewHolder) baseViewHolder, index- imgs.size());
            return;
        }
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        final ImgPathEntity entity = getItem(index);
        String imgName = entity.getImg();
        // The full path is the external storage root plus "/GPSToolBox/site/" plus the stored
        // name; for example, "a.jpg" becomes "<root>/GPSToolBox/site/a.jpg".
        String imgpath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
        try {
            File file = new File(imgpath);
            // A missing file shows the failure drawable directly instead of asking Glide to load
            // it.
            if (file.exists()) {
                Glide.with(viewHolder.ivShow).load(file).placeholder(R.drawable.loading_failed_img).into(viewHolder.ivShow);
            } else {
                viewHolder.ivShow.setImageResource(R.drawable.loading_failed_img);
            }
        } catch (NullPointerException e) {
            viewHolder.ivShow.setImageResource(R.drawable.loading_failed_img);
        }
        viewHolder.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(index, entity);
                }
            }
        });
    }

    private void handleActionItem(AddViewHolder addViewHolder, int index) {
        addViewHolder.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickActionListener != null) {
                    onClickActionListener.onClickCamera();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.size() + add.size();
    }

    public List<ImgPathEntity> getImgs() {
        return imgs;
    }

    public ArrayList<String> getImgsFullPath() {
        List<ImgPathEntity> imgs = getImgs();
        ArrayList<String> imglist = new ArrayList<>();
        for (ImgPathEntity entity : imgs) {
            String img = entity.getImg();
            String imgpath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
            imglist.add(imgpath);
        }
        return imglist;
    }

    /**
     * Joins names in list order with ";", for example ["a.jpg","b.jpg"] gives "a.jpg;b.jpg". It
     * returns null when there are no images. setImgs reverses this.
     */
    public String getImgsToSaveInDb() {
        String imgEntityStringList = null;
        for (ImgPathEntity imgPathEntity : getImgs()) {
            String img = imgPathEntity.getImg();
            if (TextUtils.isEmpty(imgEntityStringList)) {
                imgEntityStringList = img;
            } else {
                imgEntityStringList += ";" + img;
            }
        }
        return imgEntityStringList;
    }

    @Override
    public int getItemViewType(int position) {
        // Once the position passes the last image, the cell is an action cell. With no images,
        // every position is an action cell, so an empty adapter shows only the add button.
        return (imgs.isEmpty() || position >= imgs.size()) ? ITEM_TYPE_ACTION : ITEM_TYPE_ITEM;
    }

    public void replace(List<String> imgs) {
        this.imgs.clear();
        for (String img : imgs) {
            if (TextUtils.isEmpty(img)) {
                continue;
            }
            ImgPathEntity entity = new ImgPathEntity(img);
            this.imgs.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * ImgPathEntity does not override equals, so this removes by reference; pass an instance taken
     * from getImgs or a click callback.
     */
    public void remove(ImgPathEntity entity) {
        this.imgs.remove(entity);
        notifyDataSetChanged();
    }

    public void replace(String[] str) {
        this.imgs.clear();
        if (str != null) {
            for (int i = 0; i < str.length; i++) {
                if (!TextUtils.isEmpty(str[i])) {
                    ImgPathEntity entity = new ImgPathEntity(str[i]);
                    this.imgs.add(entity);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void add(String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        ImgPathEntity entity = new ImgPathEntity(file);
        imgs.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Splits on ";" and drops empty pieces, so "a.jpg;;b.jpg" yields two entries. A null string
     * just clears the list.
     */
    public void setImgs(String photosStr) {
        this.imgs.clear();
        if (photosStr != null) {
            try {
                String[] str = photosStr.split(";");
                for (int i = 0; i < str.length; i++) {
                    if (!TextUtils.isEmpty(str[i])) {
                        ImgPathEntity entity = new ImgPathEntity(str[i]);
                        this.imgs.add(entity);
                    }
                }
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike the other adapters, this throws for an index outside imgs, so it must only be called
     * for image positions.
     */
    public ImgPathEntity getItem(int index) {
        return imgs.get(index);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickActionListener(OnClickActionListener onClickActionListener) {
        this.onClickActionListener = onClickActionListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int index, ImgPathEntity pic);
    }

    public interface OnClickActionListener {
        void onClickCamera();

        /**
         * This adapter calls only onClickCamera.
         */
        void onClickBrowser();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;

        ViewHolder(View view) {
            super(view);
            this.ivShow = (ImageView) view.findViewById(R.id.iv_show);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ivCamera;

        AddViewHolder(View view) {
            super(view);
            this.ivCamera = (RelativeLayout) view.findViewById(R.id.rl_camera);

        }
    }

    /**
     * This is a non-static inner class, so each entity holds a reference to the adapter that
     * created it.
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
}
