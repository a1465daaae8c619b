/*
 * A popup listing five map-style thumbnails that marks the current style with a blue border and
 * the rest with white. The content view is built during base construction, which also sets a
 * spacer view to the navigation bar height. It slides up over 250 ms on show and down over 100 ms
 * on dismiss. Clicks are wired by id through setOnClickListener, and fershSelectMapType repaints
 * the borders for a given style name.
 */
package com.lib.communication.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.lib.comm.utils.ScreenUtil;
import com.lib.communication.R;
import com.makeramen.roundedimageview.RoundedImageView;

// 地图展示更换底图
public class PopupWindowMarkerInfo extends MyBasePopWindow {
    private RoundedImageView ivStandard;
    private RoundedImageView ivSatelite;
    private RoundedImageView ivTerrain;
    private RoundedImageView ivOpenCycle;
    private RoundedImageView ivOpenStreet;

    public PopupWindowMarkerInfo(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.comm_popwindow_map_type);
        ivStandard = (RoundedImageView) view.findViewById(R.id.iv_city);
        ivSatelite = (RoundedImageView) view.findViewById(R.id.iv_satellite);
        ivTerrain = (RoundedImageView) view.findViewById(R.id.iv_terrain);
        ivOpenCycle = (RoundedImageView) view.findViewById(R.id.iv_open_cycle);
        ivOpenStreet = (RoundedImageView) view.findViewById(R.id.iv_open_street);

        // The layout must contain this view; if it is missing, getLayoutParams throws
        // NullPointerException and construction fails.
        View vNavigationHolder = view.findViewById(R.id.v_nacigation_holder);
        ViewGroup.LayoutParams layoutParams = vNavigationHolder.getLayoutParams();
        layoutParams.height = ScreenUtil.getNavigationBarHeight(view.getContext());
        vNavigationHolder.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void setOnClickListener(int id, View.OnClickListener listener) {
        try {
            getContentView().findViewById(id).setOnClickListener(listener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts one popup height below its rest position and slides up linearly over 250 ms,
        // slower than the 100 ms dismiss.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        obj.setDuration(250);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        obj.setDuration(100);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    public void fershSelectMapType(String mapNameAlias){
        // Each thumbnail is checked on its own, so at most one alias matches and gets the blue
        // border; an unknown alias or null turns every border white, e.g. "Mapnik" marks only
        // ivOpenStreet.
        if("GoogleMap".equals(mapNameAlias)){
            ivStandard.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivStandard.setBorderColor(Color.WHITE);
        }
        if("GoogleSatellite".equals(mapNameAlias)){
            ivSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivSatelite.setBorderColor(Color.WHITE);
        }
        if("GoogleTerrain".equals(mapNameAlias)){
            ivTerrain.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivTerrain.setBorderColor(Color.WHITE);
        }
        if("CycleMap".equals(mapNameAlias)){
            ivOpenCycle.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivOpenCycle.setBorderColor(Color.WHITE);
        }
        if("Mapnik".equals(mapNameAlias)){
            ivOpenStreet.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivOpenStreet.setBorderColor(Color.WHITE);
        }
    }
}
