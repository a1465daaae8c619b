/*
 * Supplies ViewPager pages that each show one image, given as a local path or as an http URL. Page
 * views come from a pool of four pre-inflated views. instantiateItem() takes a view from the pool
 * and destroyItem() puts it back, and a new view is inflated only when the pool is empty. For an
 * http entry, the decoded last URL segment is first tried as a local file, and the URL is loaded
 * with Glide only when that file does not exist.
 */
package com.lib.railway.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lib.railway.R;
import com.lib.railway.view.photoview.PhotoView;
import com.lib.railway.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ImageBrowserPagerAdapter extends PagerAdapter {

    private static final String TAG = "StoryBrowserAdapter";
    /**
     * Pool of idle page views. A Vector is used here, and views leave the pool at the front and
     * return at the end.
     */
    private Vector<View> views = new Vector<>();
    private List<String> images = new ArrayList<>();
    private Context context;

    public ImageBrowserPagerAdapter(Context context) {
        this.context = context;

        // Four views are inflated up front so the first pages can be shown without inflation.
        for (int i = 0; i < 4; i++) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.railway_item_highvoltage_story_browser_page, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            views.add(convertView);
        }
        mMyPhotoTabListener = new MyPhotoTabListener();
    }

    /**
     * Takes the first pooled view. The catch inflates and tags a new view when the pool is empty.
     */
    private View getView() {
        View convertView = null;
        try {
            convertView = views.remove(0);
        } catch (IndexOutOfBoundsException e) {
            convertView = LayoutInflater.from(context).inflate(R.layout.railway_item_highvoltage_story_browser_page, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * Returns a destroyed page's view to the pool for reuse.
     */
    private void setView(View convertView) {
        try {
            views.add(convertView);
        } catch (Exception e) {
            //do nothing
        }
    }

    public void addImage(String path) {
        images.add(path);
        notifyDataSetChanged();
    }

    public void setImages(List<String> images){
        this.images.clear();
        // A null list makes addAll() throw. The catch swallows it, so the adapter is left empty.
        try {
            this.images.addAll(images);
        }catch (Exception e){
            //do nothing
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
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged(), so replaced images are redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
        // The view goes back into the pool after leaving the container, so the next
        // instantiateItem() can reuse it.
        setView(v);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        String path = images.get(position);
        if(!TextUtils.isEmpty(path) && path.startsWith("http")){
            // Only the part after the last slash is kept and URL-decoded. For example, a URL
            // ending in /a%20b.jpg gives the file name "a b.jpg".
            path = path.substring(path.lastIndexOf("/")+1);
            try {
                path = URLDecoder.decode(path);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        final String fp = path;
        final View convertView = getView();
        View v = convertView;
        final ViewHolder holder = (ViewHolder) v.getTag();
        holder.photoView.setOnPhotoTapListener(mMyPhotoTabListener);
        // A reused view may still have a Glide load pending from its previous page, so it is
        // cleared first.
        Glide.with(holder.photoView).clear(holder.photoView);
        //按文件路径加载图片
        File file = new File(fp);
        // The path is checked as a file. For a URL-derived name this is a bare file name, not an
        // absolute path.
        if (file.exists()) {
            Uri uri = Uri.fromFile(new File(fp));
            Log.d("wgg", "uri=" + uri.toString());
            holder.photoView.setImageURI(uri);
        } else {
            // The original entry is read again here, because fp may have been reduced to a file
            // name.
            String url = images.get(position);
            // A non-http entry with no local file shows the failure image.
            if(url.startsWith("http")){
                Glide.with(holder.photoView).load(url).skipMemoryCache(true).placeholder(R.drawable.loading_failed_img).into(holder.photoView);
            }else {
                holder.photoView.setImageResource(R.drawable.loading_failed_img);
            }
            Log.e("wgg", "文件不存在!! =" + file.getPath());
        }
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class MyPhotoTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {

        }
    }

    private MyPhotoTabListener mMyPhotoTabListener;

    static class ViewHolder {
        PhotoView photoView;

        public ViewHolder(View view) {

            photoView = (PhotoView) view.findViewById(R.id.img_panel);
        }
    }
}
