/*
 * Builds a bottom popup of map-style thumbnails from the map-type layout and keeps five of them
 * for highlighting. A spacer view is sized to the navigation bar height, and the popup slides in
 * from below over 250 ms and out over 100 ms. fershSelectMapType gives the thumbnail matching a
 * type key a blue border and every other one a white border.
 */
package com.lib.railway.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.lib.comm.utils.ScreenUtil;
import com.lib.railway.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 瓦片地图
 */

public class PopupWindowMarkerInfo extends MyBasePopWindow {

    private RoundedImageView ivStandard, ivSatelite, ivTerrain, ivOpenCycle, ivOpenStreet;

    public PopupWindowMarkerInfo(@NonNull Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View root = createPopupById(R.layout.railway_high_popwindow_map_type);
        ivStandard = root.findViewById(R.id.iv_city);
        ivSatelite = root.findViewById(R.id.iv_satellite);
        ivTerrain = root.findViewById(R.id.iv_terrain);
        ivOpenCycle = root.findViewById(R.id.iv_open_cycle);
        ivOpenStreet = root.findViewById(R.id.iv_open_street);

        //底部导航栏高度
        View bottomHolder = root.findViewById(R.id.v_nacigation_holder);
        ViewGroup.LayoutParams vgp = bottomHolder.getLayoutParams();
        // Sizing the bottom spacer to the navigation bar height keeps the thumbnails clear of the
        // system navigation bar.
        vgp.height = ScreenUtil.getNavigationBarHeight(root.getContext());
        bottomHolder.setLayoutParams(vgp);
        return root;
    }


    @Override
    public void setOnClickListener(int res, View.OnClickListener l) {
        try {
            // If the id is not in the content view, findViewById returns null and the resulting
            // NullPointerException is printed rather than thrown.
            getContentView().findViewById(res).setOnClickListener(l);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts the content offset downward by the popup's height and moves it to 0, so it slides
        // up into place at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        // Reverses the show motion, from 0 down by the popup height, in 100 ms instead of 250.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 更新选中的地图样式
     */
    public void fershSelectMapType(String type) {
        // Each test calls equals on the constant, so a null or unknown type gives every thumbnail
        // a white border without throwing.
        if ("GoogleMap".equals(type)) {
            ivStandard.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivStandard.setBorderColor(Color.WHITE);
        }
        if ("GoogleSatellite".equals(type)) {
            ivSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivSatelite.setBorderColor(Color.WHITE);
        }
        if ("GoogleTerrain".equals(type)) {
            ivTerrain.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivTerrain.setBorderColor(Color.WHITE);
        }
        if ("CycleMap".equals(type)) {
            ivOpenCycle.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivOpenCycle.setBorderColor(Color.WHITE);
        }
        if ("Mapnik".equals(type)) {
            ivOpenStreet.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivOpenStreet.setBorderColor(Color.WHITE);
        }
    }
}
