/*
 * Backs a ViewPager that shows a list of image locations, one PhotoView page each. Page views are
 * pooled: the constructor inflates four, instantiateItem takes one from the pool or inflates a new
 * one, and destroyItem puts it back. A page first looks for a local file, either the path itself
 * or the one FileTools.getSiteImgPath maps it to. If neither exists, it loads the image through
 * Glide from a URL. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged rebuilds
 * every page.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.photoview.PhotoView;
import com.zaldalio.gpstoolbox.newest.view.photoview.PhotoViewAttacher;
import com.zaldalio.gpstoolbox.utils.FileTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ImageBrowserPagerAdapter extends PagerAdapter {

    private static final String TAG = "StoryBrowserAdapter";

    /**
     * Idle page views waiting for reuse; each carries its ViewHolder as its tag, which
     * instantiateItem relies on.
     */
    private Vector<View> views = new Vector<>();
    private List<String> images = new ArrayList<>();
    private Context context;
    private MyPhotoTabListener mMyPhotoTabListener;

    public ImageBrowserPagerAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < 4; i++) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_story_browser_page,null);
            view.setTag(new ViewHolder(view));
            views.add(view);
        }
        mMyPhotoTabListener = new MyPhotoTabListener();
    }

    /**
     * remove(0) throws when the pool is empty, and the catch falls through to inflating a fresh
     * view, so the pool size never limits how many pages exist.
     */
    private View getView() {
        try {
            return views.remove(0);
        } catch (IndexOutOfBoundsException e) {}

        final View view = LayoutInflater.from(context).inflate(R.layout.item_story_browser_page, null);
        view.setTag(new ViewHolder(view));

        return view;
    }

    private void setView(View v) {
        try {
            views.add(v);
        } catch (Exception ignore) {
        }
    }

    public void addImage(String image) {
        images.add(image);
        notifyDataSetChanged();
    }


    /**
     * The list is cleared first, so if addAll throws (for example, on a null list) the adapter
     * ends up empty.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        try {
            this.images.addAll(images);
        } catch (Exception ignore) {
        }
        notifyDataSetChanged();
    }

    /**
     * The entry is replaced only when position is below the size and path is non-empty. Unlike
     * addImage and setImages, this does not call notifyDataSetChanged, so a page already shown
     * keeps its old image until something else triggers a rebuild.
     */
    public void update(String path,int position) {

        if(position < images.size() && !TextUtils.isEmpty(path)) {
            images.remove(position);
            images.add(position,path);
        }
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        setView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String image = images.get(position);
        View view = getView();
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.photoView.setOnPhotoTapListener(mMyPhotoTabListener);
        // Resolution order: the string as a local file path, then the site image path from
        // FileTools if that is non-empty, then network loading.
        File localFile = new File(image);

        if (!localFile.exists()) {
            String localSiteFile = FileTools.getSiteImgPath(image);
            if (!TextUtils.isEmpty(localSiteFile)) {
                localFile = new File(localSiteFile);
            }
        }
        if (localFile.exists()) {
            Uri uri = Uri.fromFile(localFile);
            Log.d("viewer","uri="+uri.toString());
            holder.photoView.setImageURI(uri);
        } else {
            // A value without an http or https scheme gets the fixed host prefix, so "a.jpg"
            // becomes that prefix followed by "a.jpg".
            if (!image.startsWith("http://") && !image.startsWith("https://")) {
                image = "http://images.example/" + image;
            }
            Glide.with(context).load(image).error(R.drawable.loading_failed_img).into(holder.photoView);
        }
        container.addView(view);
        return view;
    }

    static class ViewHolder {
        PhotoView photoView;


        public ViewHolder(View findViewById) {
            photoView = (PhotoView) findViewById.findViewById(R.id.img_panel);
        }
    }

    class MyPhotoTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on each data
        // change, which returns the views to the pool and reloads their images.
        return POSITION_NONE;
    }

}
