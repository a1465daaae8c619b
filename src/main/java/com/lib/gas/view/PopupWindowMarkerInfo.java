/*
 * Map type popup: inflates the map type layout, keeps five thumbnail views, and sets the height of
 * a bottom spacer to what ScreenUtil reports for the navigation bar. Callers attach click handlers
 * by view id through setOnClickListener and call fershSelectMapType so the thumbnail for the
 * current map type gets a highlight border. It slides in from below over 250 ms and slides out
 * over 100 ms.
 */
package com.lib.gas.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.lib.comm.utils.ScreenUtil;
import com.lib.gas.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 说明 : 地图类型选择弹窗
 */
public class PopupWindowMarkerInfo extends MyBasePopWindow {

    private RoundedImageView ivStandard;
    private RoundedImageView ivSatelite;
    private RoundedImageView ivTerrain;
    private  RoundedImageView ivOpenCycle;
    private   RoundedImageView ivOpenStreet;

    public PopupWindowMarkerInfo(Context context) {
        super(context);
    }



    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.gas_popwindow_map_type);
        ivStandard = (RoundedImageView) v.findViewById(R.id.iv_city);
        ivSatelite = (RoundedImageView) v.findViewById(R.id.iv_satellite);
        ivTerrain = (RoundedImageView) v.findViewById(R.id.iv_terrain);
        ivOpenCycle = (RoundedImageView) v.findViewById(R.id.iv_open_cycle);
        ivOpenStreet = (RoundedImageView) v.findViewById(R.id.iv_open_street);

        // The spacer's layout params are changed and then set again so the new height is applied
        // to the view.
        View view = v.findViewById(R.id.v_nacigation_holder);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtil.getNavigationBarHeight(v.getContext());
        view.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public void setOnClickListener( int resId,  View.OnClickListener onClickListener) {
        try {
            getContentView().findViewById(resId).setOnClickListener(onClickListener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示动画
     *
     * @return
     */
    @Override
    protected Animator onCreateShowAnimator() {
        // Rises from one popup height below to its resting position, more slowly than the 100 ms
        // dismiss.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * dismiss动画(其实是退出动画)
     *
     * @return
     */
    @Override
    protected Animator onCreateDismissAnimator() {
        // Slides from the resting position down by the popup height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Each thumbnail gets the highlight color only when mapType equals its name, and white
     * otherwise. The names differ, so at most one thumbnail is highlighted, and null or an unknown
     * name leaves all five white. Example: "CycleMap" highlights ivOpenCycle and turns the other
     * four white.
     */
    public void fershSelectMapType(String mapType){
        if("GoogleMap".equals(mapType)){
            ivStandard.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivStandard.setBorderColor(Color.WHITE);
        }

        if("GoogleSatellite".equals(mapType)){
            ivSatelite.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivSatelite.setBorderColor(Color.WHITE);
        }

        if("GoogleTerrain".equals(mapType)){
            ivTerrain.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivTerrain.setBorderColor(Color.WHITE);
        }

        if("CycleMap".equals(mapType)){
            ivOpenCycle.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivOpenCycle.setBorderColor(Color.WHITE);
        }

        if("Mapnik".equals(mapType)){
            ivOpenStreet.setBorderColor(Color.parseColor("#078BFB"));
        }else{
            ivOpenStreet.setBorderColor(Color.WHITE);
        }
    }



}
