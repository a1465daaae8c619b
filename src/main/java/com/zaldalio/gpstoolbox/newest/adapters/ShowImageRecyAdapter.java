/*
 * A RecyclerView adapter for a list of site images that may end with an action cell holding camera
 * and browser buttons. Image entries keep relative names, and both binding and getImgsFullPath
 * resolve them under "<external storage>/GPSToolBox/site". setImgs splits a semicolon-joined
 * string into entries, and getImgsToSaveInDb joins them back the same way, so the two round-trip.
 * Every public mutator except the getters refreshes the whole list. Clicks go either to
 * OnClickItemListener with the index and entity, or to OnClickActionListener for the two action
 * buttons.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view types returned by getItemViewType; the values only need to differ from each
     * other.
     */
    public final static int ITEM_TYPE_ITEM = 10001;
    public final static int ITEM_TYPE_ACTION = 10002;

    private List<ImgPathEntity> imgs = new ArrayList<>();
    /**
     * This holds at most one entry. Only its size is read, and it adds the trailing action cell to
     * getItemCount.
     */
    private List<String> add = new ArrayList<>();//placeholder entry for the action item
    private Context context;

    private OnClickActionListener onClickActionListener;
    private OnClickItemListener onClickItemListener;

    public ShowImageRecyAdapter(Context context) {
        this(context, true);
    }

    /**
     * With initInsertAction false, add stays empty, so there is no action cell and the count
     * equals the number of images.
     */
    public ShowImageRecyAdapter(Context context, boolean initInsertAction) {
        this.context = context;
        if (initInsertAction) {
            if (add.size() == 0) {
                add.add("add");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case ITEM_TYPE_ITEM:
                View viewItem = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recy_show_img, viewGroup, false);
                return new ViewHolder(viewItem);
            case ITEM_TYPE_ACTION:
                View viewAdd = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recy_add_img, viewGroup, false);
                return new AddViewHolder(viewAdd);
        }
        // Any unknown view type falls back to the action layout.
        View viewAdd = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recy_add_img, viewGroup, false);
        return new AddViewHolder(viewAdd);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int index) {
        if (getItemViewType(index) == ITEM_TYPE_ACTION) {
            // This is the offset of the action cell past the images, which is 0 for the single
            // cell. handleActionItem does not read it.
            handleActionItem((AddViewHolder) viewHolder, index - imgs.size());
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        final ImgPathEntity entity = getItem(index);
        String path = entity.getImg();

        // For example, the entry "p/1.jpg" becomes "<external storage
        // path>/GPSToolBox/site/p/1.jpg".
        path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
        //can null
        try {
            File file = new File(path);
            // If the file is missing, the failure drawable is set directly and Glide is not called
            // for this row.
            if (file != null && file.exists()) {
                Glide.with(holder.ivShow)
                        .load(file)
                        .placeholder(R.drawable.loading_failed_img)
                        .into(holder.ivShow);
            } else {
                holder.ivShow.setImageResource(R.drawable.loading_failed_img);
            }
        } catch (NullPointerException e) {
            holder.ivShow.setImageResource(R.drawable.loading_failed_img);
        }
        // The index and entity are the ones captured at bind time.
        holder.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(index, entity);
                }
            }
        });
    }

    private void handleActionItem(AddViewHolder holder, final int index) {
        holder.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickActionListener != null) {
                    onClickActionListener.onClickCamera();
                }
            }
        });
        holder.tvBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickActionListener != null) {
                    onClickActionListener.onClickBrowser();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with the action cell enabled give 4 items, and the action cell is
        // at position 3.
        return imgs.size() + add.size();
    }

    public List<ImgPathEntity> getImgs() {
        return imgs;
    }

    /**
     * This applies the same prefix used in onBindViewHolder and keeps the list order.
     */
    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> ims = new ArrayList<>();
        List<ImgPathEntity> imip = getImgs();
        for (ImgPathEntity entity : imip) {
            String path = entity.getImg();
            path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
            ims.add(path);
        }

        return ims;
    }


    /**
     * For example, entries "a.jpg" and "b.jpg" give "a.jpg;b.jpg". An empty list gives null, not
     * an empty string.
     */
    public String getImgsToSaveInDb() {
        String imgs = null;
        List<ImgPathEntity> imip = getImgs();
        for (ImgPathEntity entity : imip) {
            String path = entity.getImg();
            if (TextUtils.isEmpty(imgs)) {
                imgs = path;
            } else {
                imgs += ";" + path;
            }
        }
        return imgs;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions below the image count are images, and every later position is the action cell.
        if (!imgs.isEmpty() && position < imgs.size()) {
            return ITEM_TYPE_ITEM;
        } else {
            return ITEM_TYPE_ACTION;
        }
    }

    /**
     * Null or empty strings are skipped, so they never become entries.
     */
    public void replace(final List<String> imagesList) {
        imgs.clear();

        for (String singleImgPath : imagesList) {
            if (TextUtils.isEmpty(singleImgPath)) {
                continue;
            }
            ImgPathEntity entity = new ImgPathEntity(singleImgPath);
            imgs.add(entity);
        }
        notifyDataSetChanged();
    }

    public void remove(ImgPathEntity imgEntity) {
        // ImgPathEntity does not override equals, so this removes by reference. Pass the instance
        // obtained from getItem or getImgs.
        imgs.remove(imgEntity);
        notifyDataSetChanged();
    }

    /**
     * A null array only clears the list; null or empty elements are skipped.
     */
    public void replace(final String[] images) {
        imgs.clear();

        if (images != null) {
            for (int i = 0; i < images.length; i++) {
                String singleImgPath = images[i];
                if (!TextUtils.isEmpty(singleImgPath)) {
                    ImgPathEntity entity = new ImgPathEntity(singleImgPath);

                    imgs.add(entity);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void add(String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        ImgPathEntity entity = new ImgPathEntity(img);
        imgs.add(entity);
        notifyDataSetChanged();
    }

    /**
     * For example, "a.jpg;;b.jpg" yields two entries, and null leaves the list empty. In both
     * cases the view is refreshed.
     */
    public void setImgs(String images) {
        imgs.clear();
        if (images != null) {//can null
            try {
                String[] imageArray = images.split(";");
                if (imageArray != null) {
                    for (int i = 0; i < imageArray.length; i++) {
                        String singleImgPath = imageArray[i];
                        if (!TextUtils.isEmpty(singleImgPath)) {
                            ImgPathEntity entity = new ImgPathEntity(singleImgPath);
                            imgs.add(entity);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be below getImgs().size(); action-cell positions are not valid here.
     */
    public ImgPathEntity getItem(int position) {
        return imgs.get(position);
    }

    /**
     * Its fields are filled by the generated ShowImageRecyAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show)
        ImageView ivShow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both layouts are bound by ButterKnife; in handleActionItem, ivCamera triggers onClickCamera
     * and tvBrowser triggers onClickBrowser.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_camera)
        RelativeLayout ivCamera;
        @BindView(R.id.rl_browser)
        RelativeLayout tvBrowser;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * This is an inner, non-static class, so every instance belongs to an adapter instance.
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

    public interface OnClickItemListener {
        void onClickItem(int index, ImgPathEntity entity);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    public void setOnClickActionListener(OnClickActionListener l) {
        this.onClickActionListener = l;
    }

    public interface OnClickActionListener {
        void onClickCamera();

        void onClickBrowser();
    }
}
