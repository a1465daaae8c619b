/*
 * Shows a grid or list of photos, each backed by a PhotoItem whose img is either an http address
 * or a local file name. When an image is bound, a copy under the GPSToolBox/site folder on
 * external storage is preferred, with the remote address and then a failure image as fallbacks. An
 * item with an empty img is the add-photo tile and shows the capture drawable. The adapter can
 * also list resolved file paths and join every img into one semicolon-separated string. PhotoItem
 * is Parcelable, so the list can be passed between Android components.
 */
package com.lib.gas.adapters;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lib.gas.R;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SpecialPhotoRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PhotoItem> photoItems = new ArrayList<>();
    private OnClickItemListener onClickItemListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_item_recy_box_photo,parent,false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Assumes index is in range; getItem returns null otherwise and the next line would then
        // throw.
        final PhotoItem item = getItem(index);

        String url = item.getImg();
        String imgFileName = item.getImgFileName();
        // An empty imgFileName comes from an empty img, which marks the add-photo tile.
        if(TextUtils.isEmpty(imgFileName)){
            viewHolder.ivPhoto.setImageResource(R.drawable.capture);
        }else {
            String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath()+"/GPSToolBox/site",imgFileName);
            try {
                File image = new File(path);
                if(image.exists()){
                    // skipMemoryCache makes Glide skip its in-memory cache, so a file replaced on
                    // disk under the same name is read again.
                    Glide.with(viewHolder.ivPhoto).load(image).skipMemoryCache(true)
                            .placeholder(R.drawable.loading_failed_img)
                            .into(viewHolder.ivPhoto);
                }else if(url.startsWith("http")){
                Glide.with(viewHolder.ivPhoto).load(url).skipMemoryCache(true)
                        .placeholder(R.drawable.loading_failed_img)
                        .into(viewHolder.ivPhoto);
                }else {
                    viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            } catch (Exception e) {
                // If building or checking the local path throws, the remote address is tried just
                // as when the file is missing.
                if(url.startsWith("http")){
                    Glide.with(viewHolder.ivPhoto).load(url).skipMemoryCache(true)
                            .placeholder(R.drawable.loading_failed_img)
                            .into(viewHolder.ivPhoto);
                }else {
                    viewHolder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
                }
            }
        }
        // The label gets its text even though it stays hidden.
        viewHolder.tvLable.setVisibility(View.GONE);
        viewHolder.tvLable.setText(item.getName());
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    // The index is the one from binding; every change below calls
                    // notifyDataSetChanged, which rebinds rows, so it matches the current list.
                    onClickItemListener.onClickItem(index,item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    public PhotoItem getItem(int position){
        try {
            return photoItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPhoto;
        TextView tvLable;
        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvLable = itemView.findViewById(R.id.tv_lable);
        }
    }

    public List<PhotoItem> getItems() {
        return photoItems;
    }

    public void replace(List<PhotoItem> items){
        this.photoItems.clear();
        this.photoItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        this.photoItems.clear();
        notifyDataSetChanged();
    }

    public void add(PhotoItem item) {
        this.photoItems.add(item);
        notifyDataSetChanged();
    }
    public void addAll(List<PhotoItem> items){
        this.photoItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Inserting at 0 moves every other item down one place, and the full refresh rebinds all rows
     * with their new indices.
     */
    public void addToFirst(PhotoItem path){
        this.photoItems.add(0,path);
        notifyDataSetChanged();
    }

    /**
     * Skips add-photo tiles. Each other item gives its local path if the file exists, otherwise
     * its img, or an empty string when img is null.
     */
    public ArrayList<String> getImgsFullPath() {
        ArrayList<String> ret = new ArrayList<>();
        for(PhotoItem item:photoItems){
            if(item.isAddPhoto()){
                continue;
            }
            String imgFileName = item.getImgFileName();
            String absolutePath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath()+"/GPSToolBox/site",imgFileName);
            File img = new File(absolutePath);
            if(img.exists()){
                ret.add(img.getPath());
            }else {
                ret.add(item.getImg()==null?"":item.getImg());
            }
        }
        return ret;
    }

    /**
     * Joins img values with semicolons, including those of add-photo tiles. While the result is
     * still empty a value replaces it instead of being appended, so ["", "a", "b"] gives "a;b". An
     * empty list gives null.
     */
    public String getImgsToSaveInDb() {
        String ret = null;
        for(PhotoItem item:photoItems){
            String img = item.getImg();
            if(TextUtils.isEmpty(ret)){
                ret = img;
            }else {
                ret +=(";"+img);
            }
        }
        return ret;
    }


    public static class PhotoItem implements Parcelable {

        private String name;
        private String img;
        private String imgFileName;

        public PhotoItem(String img) {
            this(null,img);
        }

        /**
         * For an http img, imgFileName is the URL-decoded text after the last slash, so an img
         * ending in /photos/b%20c.jpg gives b c.jpg. Any other img, null included, is used as the
         * file name unchanged.
         */
        public PhotoItem(String name, String img) {
            this.name = name;
            this.img = img;
            imgFileName = img;
            if(img!=null && img.startsWith("http")){
                imgFileName = img.substring(img.lastIndexOf("/")+1);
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
         * Recomputes imgFileName by the same rule as the constructor, so the two fields stay
         * consistent.
         */
        public void setImg(String img) {
            this.img = img;
            imgFileName = img;
            if(img!=null && img.startsWith("http")){
                imgFileName = img.substring(img.lastIndexOf("/")+1);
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * An item whose img is null or empty is the add-photo tile.
         */
        public boolean isAddPhoto(){
            return TextUtils.isEmpty(img);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(imgFileName);
        }

        public void readFromParcel(Parcel dest) {
            name = dest.readString();
            img = dest.readString();
            imgFileName = dest.readString();
        }

        protected PhotoItem(Parcel in) {
            this.name = in.readString();
            this.img = in.readString();
            this.imgFileName = in.readString();
        }

        public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
            @Override
            public PhotoItem createFromParcel(Parcel source) {
                return new PhotoItem(source);
            }

            @Override
            public PhotoItem[] newArray(int size) {
                return new PhotoItem[size];
            }
        };
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener{
        void onClickItem(int position,PhotoItem item);
    }

}
