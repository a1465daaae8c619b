/*
 * A RecyclerView adapter that shows site images by string and reports clicks by position. It uses
 * the same remote-or-local rule as PointImageAdapter, and also passes the ImageView's layout width
 * to Glide's override. Strings can be appended, inserted at the front, prepended in bulk, removed
 * or cleared. Each of these refreshes the whole list, except that setDataList returns without a
 * refresh on null or empty input. PointImageAdapter also uses this class's OnItemClickListener.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.FileTools;

import java.util.ArrayList;
import java.util.List;

public class SiteImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> imgList = new ArrayList<>();
    private OnItemClickListener listener;

    public SiteImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, final int position) {
        ViewHolder holder = (ViewHolder) myViewHolder;
        String url = imgList.get(position);
        // The width from these layout params is passed as Glide's override width on both branches
        // below.
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();

        if (url.startsWith("upload") || url.startsWith("http://")) {
            if(!url.startsWith("http://")){
                url = "http://oss-bucket.example/"+url;
            }
            Glide.with(mContext).load(url).placeholder(R.drawable.ic_picture_loadfailed).override(lp.width, Integer.MAX_VALUE).into(holder.image);
        } else {
            String imgPath = FileTools.getSiteImgPath(url);
            Glide.with(mContext).load(imgPath).placeholder(R.drawable.ic_picture_loadfailed).override(lp.width, Integer.MAX_VALUE).into(holder.image);
        }

        // The click reports the position captured at the last bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position);
                }
            }
        });
    }

    public String getItemData(int position){
        return imgList.get(position);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * Null or empty strings are ignored. Otherwise the new image goes to index 0, shifting the
     * others down by one.
     */
    public void addImageToFirst(String img){
        if (TextUtils.isEmpty(img)) {
            return;
        }
        this.imgList.add(0, img);
        notifyDataSetChanged();
    }

    public void addImage(String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        this.imgList.add(img);
        notifyDataSetChanged();
    }

    public void clear() {
        this.imgList.clear();
        notifyDataSetChanged();
    }

    /**
     * This adds to the current list rather than replacing it, with each item inserted at index 0.
     * For example, [x] plus [a, b] becomes [b, a, x].
     */
    public void setDataList(List<String> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (String st : dataList) {
            this.imgList.add(0, st);
        }
        notifyDataSetChanged();
    }

    public List<String> getDataList() {
        return imgList;
    }

    public void remove(int position) {
        // Out-of-range positions are ignored without a refresh.
        if (position < imgList.size() && position >= 0) {
            imgList.remove(position);
            notifyDataSetChanged();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
