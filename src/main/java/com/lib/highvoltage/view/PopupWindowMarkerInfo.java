/*
 * Builds a bottom popup with five map-style thumbnails, slides it in and out vertically, and
 * outlines the thumbnail that matches a map type string. onCreateContentView inflates the layout,
 * keeps references to the thumbnails and sizes a spacer view. Callers wire clicks by view id
 * through setOnClickListener. fershSelectMapType relies on the stored thumbnails, so it must be
 * called after the content view has been created.
 */
package com.lib.highvoltage.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.lib.comm.utils.ScreenUtil;
import com.lib.highvoltage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PopupWindowMarkerInfo extends MyBasePopWindow {

    private RoundedImageView ivStandard,ivSatelite,ivTerrain;
    private RoundedImageView ivOpenCycle,ivOpenStreet;
    public PopupWindowMarkerInfo(Context context) {
        super(context);
    }
    @Override
    public View onCreateContentView()
    {
        View view = createPopupById(R.layout.high_popwindow_map_type);
        ivStandard = view.findViewById(R.id.iv_city);
        ivSatelite = view.findViewById(R.id.iv_satellite);
        ivTerrain = view.findViewById(R.id.iv_terrain);
        ivOpenCycle= view.findViewById(R.id.iv_open_cycle);
        ivOpenStreet= view.findViewById(R.id.iv_open_street);

        // The spacer view's height is set to the navigation bar height that ScreenUtil reports for
        // this context.
        View navigationBarHolder = view.findViewById(R.id.v_nacigation_holder);
        ViewGroup.LayoutParams lp = navigationBarHolder.getLayoutParams();
        lp.height = ScreenUtil.getNavigationBarHeight(view.getContext());
        navigationBarHolder.setLayoutParams(lp);
        return view;
    }
    @Override
    public void setOnClickListener(int resId, View.OnClickListener listener) {
        try {
            getContentView().findViewById(resId).setOnClickListener(listener);
        } catch (final NullPointerException e) {
            e.printStackTrace();
        } catch (final Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected Animator onCreateShowAnimator(){
        // Starts shifted down by getHeight() and moves to its resting place at constant speed;
        // with a height of 600 px it moves from 600 to 0 in 250 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",getHeight(),0f);
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }
    @Override
    protected Animator onCreateDismissAnimator(){
        // Reverses the show motion in 100 ms, moving from 0 down to getHeight().
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",0f,getHeight());
        objectAnimator.setDuration(100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }
    /**
     * Each thumbnail is tested on its own and gets either the highlight colour or white, so any
     * earlier highlight is cleared. The five strings differ, so at most one is outlined, and an
     * unknown or null type leaves all of them white without throwing.
     */
    public void fershSelectMapType(String type){
        if ("GoogleMap".equals(type)){
            ivStandard.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivStandard.setBorderColor(Color.WHITE);
        }
        if ("GoogleSatellite".equals(type)){
            ivSatelite.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivSatelite.setBorderColor(Color.WHITE);
        }
        if ("GoogleTerrain".equals(type)){
            ivTerrain.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivTerrain.setBorderColor(Color.WHITE);
        }
        if ("CycleMap".equals(type)){
            ivOpenCycle.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivOpenCycle.setBorderColor(Color.WHITE);
        }
        if ("Mapnik".equals(type)){
            ivOpenStreet.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivOpenStreet.setBorderColor(Color.WHITE);
        }

    }
}
