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

public class PointImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * getDataList hands out this same list, so any change made through it shows on the next
     * refresh.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private SiteImageAdapter.OnItemClickListener listener;

    public PointImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_info_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, final int position) {
        ViewHolder holder = (ViewHolder) mholder;
        String url = imgList.get(position);

        if (url.startsWith("upload") || url.startsWith("http://")) {
            if(!url.startsWith("http://")){
                url = "http://oss-bucket.example/"+url;
            }
            // The placeholder shows while loading, and the error drawable replaces it if the load
            // fails.
            Glide.with(mContext).load(url).placeholder(R.drawable.loading_failed_img).error(R.drawable.ic_picture_loadfailed).into(holder.image);
        } else {
            String imgPath = FileTools.getSiteImgPath(url);
            Glide.with(mContext).load(imgPath).placeholder(R.drawable.loading_failed_img).error(R.drawable.ic_picture_loadfailed).into(holder.image);
        }

        // The position is captured when the row is bound, so a click reports the position the row
        // had at its last bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    public void addData(String dataStr) {
        // Null or empty strings are dropped, so every stored entry is non-empty.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        this.imgList.add(dataStr);
    }

    public void addData(List<String> dataList) {
        this.imgList.addAll(dataList);
    }

    /**
     * Replaces the whole list and refreshes. The caller's list is copied into the adapter's own
     * list, not kept.
     */
    public void setData(List<String> dataList) {
        this.imgList.clear();
        this.imgList.addAll(dataList);
        notifyDataSetChanged();
    }

    public ArrayList<String> getDataList() {
        return imgList;
    }

    public void remove(int position) {
        // Out-of-range positions are ignored, with no exception and no refresh.
        if (position < imgList.size() && position >= 0) {
            imgList.remove(position);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * setItemClickListener takes SiteImageAdapter.OnItemClickListener, not this interface.
     */
    public interface OnItemClickListener {
        void click(int position);
    }

    public void setItemClickListener(SiteImageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
