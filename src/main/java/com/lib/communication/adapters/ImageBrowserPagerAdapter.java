/*
 * Feeds a ViewPager with zoomable image pages, one per string in images, each either a local file
 * path or an http URL. Page views come from a pool in views that starts with four inflated pages;
 * instantiateItem takes one through getView, or inflates a new one when the pool is empty, and
 * destroyItem hands it back through setView. Because getItemPosition always returns POSITION_NONE,
 * each notifyDataSetChanged from addImage or setImages makes the pager rebuild every page.
 */
package com.lib.communication.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lib.communication.R;
import com.lib.communication.view.photoview.PhotoView;
import com.lib.communication.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ImageBrowserPagerAdapter extends PagerAdapter {
    private static final String TAG = "StoryBrowserAdapter";

    /**
     * Free page views, each tagged with its ViewHolder; it grows with every destroyed page and
     * shrinks with every created one.
     */
    private Vector<View> views = new Vector<>();//卡片缓存池，达到卡片复用

    private List<String> images = new ArrayList<>();

    private Context context;

    private MyPhotoTabListener mMyPhotoTabListener;


    public ImageBrowserPagerAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < 4; i++) {//默认缓存4张
            View view = LayoutInflater.from(context).inflate(R.layout.comm_item_story_browser_page, null);
            view.setTag(new ViewHolder(view));
            views.add(view);
        }
        mMyPhotoTabListener = new MyPhotoTabListener();
    }

    //获取卡片，没有就生成
    private View getView() {
        try {
            return views.remove(0);
        } catch (IndexOutOfBoundsException e) {
            View view = LayoutInflater.from(context).inflate(R.layout.comm_item_story_browser_page, null);
            view.setTag(new ViewHolder(view));
            return view;
        }
    }

    //缓存卡片
    private void setView(View v) {
        try {
            views.add(v);
        } catch (Exception e) {
        }
    }

    public void addImage(String image) {
        this.images.add(image);
        notifyDataSetChanged();
    }

    /**
     * A null list makes addAll throw, which is swallowed, leaving the pager empty.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        try {
            this.images.addAll(images);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so after a data change existing pages are
        // destroyed and recreated instead of keeping their old images.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        setView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String data = images.get(position);
        String path = data;
        // For a URL, the last path segment is URL-decoded and first tried as a local file path: an
        // address ending in "/a%20b.jpg" yields "a b.jpg". Other strings are used as paths
        // unchanged.
        if (!TextUtils.isEmpty(data) && data.startsWith("http")) {//网络图片
            path = data.substring(data.lastIndexOf("/") + 1);
            try {
                path = URLDecoder.decode(path);//解码URL中的文件名
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View view = getView();
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.photoView.setOnPhotoTapListener(mMyPhotoTabListener);
        // A pooled view may still hold a Glide request from its previous page; clearing it stops
        // that image from landing on this page.
        Glide.with(holder.photoView).clear(holder.photoView);
        File file = new File(path);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Log.d("wgg", "uri=" + uri.toString());
            holder.photoView.setImageURI(uri);
        } else {
            // Only URLs are fetched, skipping Glide's memory cache and showing the failure
            // drawable while loading; a missing non-URL path shows that drawable directly.
            if (data.startsWith("http")) {
                Glide.with(holder.photoView)
                        .load(data)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.loading_failed_img)
                        .into(holder.photoView);
            } else {
                holder.photoView.setImageResource(R.drawable.loading_failed_img);
            }
        }

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    static class ViewHolder {

        PhotoView photoView;

        public ViewHolder(View view) {
            photoView = (PhotoView) view.findViewById(R.id.img_panel);
        }
    }

    class MyPhotoTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float v, float v1) {

        }
    }
}
