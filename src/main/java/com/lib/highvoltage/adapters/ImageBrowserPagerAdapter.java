/*
 * Pages through a list of image paths or http URLs in a ViewPager, each page holding a zoomable
 * PhotoView. Page views come from a pool: four are inflated up front, instantiateItem() takes one
 * or inflates another when the pool is empty, and destroyItem() returns it. Each page first tries
 * its string as a local file, then falls back to loading the URL with Glide or to a failure image.
 */
package com.lib.highvoltage.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lib.highvoltage.R;
import com.lib.highvoltage.view.photoview.PhotoView;
import com.lib.highvoltage.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ImageBrowserPagerAdapter extends PagerAdapter {
    private static final String TAG = "StoryBrowserAdapter";
    private Context context;
    private MyPhotoTabListener mMyPhotoTabListener;

    public ImageBrowserPagerAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < 4; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_highvoltage_story_browser_page, null);
            ViewHolder vh = new ViewHolder(view);
            view.setTag(vh);
            views.add(view);
        }
        mMyPhotoTabListener = new MyPhotoTabListener();
    }

    /**
     * Field initializers run before the constructor body, so this pool already exists when the
     * constructor fills it.
     */
    private Vector<View> views = new Vector<View>();

    /**
     * Removing index 0 from an empty Vector throws IndexOutOfBoundsException, which is the signal
     * to inflate a fresh page with its holder.
     */
    private View getView() {
        View ret = null;
        try {
            ret = views.remove(0);
        } catch (IndexOutOfBoundsException e) {
            ret = LayoutInflater.from(context).inflate(R.layout.item_highvoltage_story_browser_page, null);
            ViewHolder vh = new ViewHolder(ret);
            ret.setTag(vh);
        }
        return ret;
    }

    private void setView(View view) {
        try {
            views.add(view);
        } catch (Exception e) {
        }
    }

    private List<String> images = new ArrayList<>();

    public void addImage(String images1) {
        images.add(images1);
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the adapter empty, because addAll throws after clear() and the exception
     * is swallowed.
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

    public String getItem(int index) {
        return images.get(index);
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and recreate every page on notifyDataSetChanged(),
     * so no page keeps an image from before the list changed.
     */
    @Override
    public int getItemPosition(Object object) {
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
        String pathOld = images.get(position);
        String path;
        // For an http URL only the decoded last segment is tried as a file, so a URL ending in
        // /P%201.jpg is checked as P 1.jpg; other strings are used as they stand.
        if (!TextUtils.isEmpty(pathOld) && pathOld.startsWith("http")) {
            path = pathOld.substring(pathOld.lastIndexOf("/") + 1);
            try {
                path = URLDecoder.decode(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            path = pathOld;
        }

        View view = getView();
        ViewHolder vh = (ViewHolder) view.getTag();

        vh.photoView.setOnPhotoTapListener(this.mMyPhotoTabListener);

        File file = new File(path);
        // Cancels any Glide request still bound to this recycled view, so an earlier page's image
        // cannot land on the new page.
        Glide.with(vh.photoView).clear(vh.photoView);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Log.d("wgg", "uri=" + uri.toString());
            vh.photoView.setImageURI(uri);
        } else if (pathOld.startsWith("http")) {
            Glide.with(vh.photoView).load(pathOld).skipMemoryCache(true).
                    placeholder(R.drawable.loading_failed_img).into(vh.photoView);
        } else {
            vh.photoView.setImageResource(R.drawable.loading_failed_img);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Attached to every page, but a tap does nothing.
     */
    class MyPhotoTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    }

    static class ViewHolder {
        PhotoView photoView;

        public ViewHolder(View parent) {
            photoView = (PhotoView) parent.findViewById(R.id.img_panel);
        }
    }
}
