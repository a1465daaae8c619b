/*
 * Pages through a list of local image paths or http URLs, each shown in a zoomable PhotoView. Page
 * views come from a pool that starts with four inflated pages: instantiateItem takes one out,
 * destroyItem puts it back, and an empty pool inflates a new page. Because getItemPosition always
 * returns POSITION_NONE, each notifyDataSetChanged from addImage or setImages makes the ViewPager
 * drop and rebuild the pages it holds, so they show the new list.
 */
package com.lib.gas.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lib.gas.R;
import com.lib.gas.view.photoview.PhotoView;
import com.lib.gas.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ImageBrowserPagerAdapter extends PagerAdapter {
    private Context context;
    private static final String TAG = "StoryBrowserAdapter";
    /**
     * Pool of idle page views, each carrying its ViewHolder as tag.
     */
    private Vector<View> views = new Vector<>();
    private List<String> images = new ArrayList<>();
    private MyPhotoTabListener mMyPhotoTabListener;

    public ImageBrowserPagerAdapter(Context context) {
        this.context = context;
        for(int i = 0;i< 4;i++){
            View view = LayoutInflater.from(context).inflate(R.layout.gas_item_story_browser_page,null);
            view.setTag(new ViewHolder(view));
            views.add(view);
        }
        mMyPhotoTabListener = new MyPhotoTabListener();
    }

    /**
     * remove(0) throws on an empty pool, and that case inflates a fresh page with its own holder
     * tag.
     */
    private View getView(){
        try{
            return views.remove(0);
        }catch (IndexOutOfBoundsException e){
            View view = LayoutInflater.from(context).inflate(R.layout.gas_item_story_browser_page,null);
            view.setTag(new ViewHolder(view));
            return view;
        }
    }

    private void setView(View view){
        try{
            views.add(view);
        }catch (Exception e){}
    }

    public void addImage(String image){
        images.add(image);
        notifyDataSetChanged();
    }

    public void setImages(List<String> image){
        this.images.clear();
        try{
            // addAll throws on a null list; the exception is caught, leaving the adapter empty.
            images.addAll(image);
        }catch (Exception e){}
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images==null ? 0:images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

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

    public String getItem(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return images.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        String imageUrl = images.get(position);
        String path;
        // For an http URL the decoded last path segment is tried as a local file path first; a URL
        // ending in "/a%20b.jpg" gives "a b.jpg". Any other string is used whole as the path.
        if(!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")){
            path = imageUrl.substring(imageUrl.lastIndexOf("/")+1);
            try {
                path = URLDecoder.decode(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            path = imageUrl;
        }
        View view = getView();
        ViewHolder holder = (ViewHolder)view.getTag();
        holder.photoView.setOnPhotoTapListener(mMyPhotoTabListener);
        // Cancels any Glide load still bound to this recycled view so an earlier image cannot land
        // on the new page.
        Glide.with(holder.photoView).clear(holder.photoView);

        File f = new File(path);
        // An existing local file wins over the network, even when the entry is an http URL.
        if(f.exists()){
            Uri uri = Uri.fromFile(f);
            Log.d("wgg", "uri=" + uri.toString());
            holder.photoView.setImageURI(uri);
        }else if(imageUrl.startsWith("http")){
            // Remote images skip the memory cache and show the failure drawable as a placeholder
            // while loading.
            Glide.with(holder.photoView)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading_failed_img)
                    .into(holder.photoView);
        }else {
            // Neither an existing file nor an http URL, so the failure drawable is shown.
            holder.photoView.setImageResource(R.drawable.loading_failed_img);
        }
        container.addView(view);
        return view;
    }

    class MyPhotoTabListener implements PhotoViewAttacher.OnPhotoTapListener {
        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    }

    /**
     * Stored as the page view's tag so a recycled page needs no new lookup.
     */
    static class ViewHolder{
        PhotoView photoView;

        public ViewHolder(View parent) {
            photoView = (PhotoView)parent.findViewById(R.id.img_panel);
        }
    }
}
