/*
 * A popup offering nine map-style thumbnails and marking the current style with a blue border
 * while all others get white. Its content view is built during base construction: the thumbnails
 * are looked up into fields and a spacer view is sized to the navigation bar height. Callers
 * attach per-thumbnail click listeners by id and call fershSelectMapType with a style name after a
 * change so the highlight follows. The sheet slides up over 250 ms and back down over 100 ms.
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
public class PopupWindowSelectMapType extends MyBasePopWindow {
    /**
     * All thumbnail fields are assigned in onCreateContentView during the base constructor and
     * have no initializers, which would otherwise reset them to null.
     */
    private RoundedImageView ivStandard;
    private RoundedImageView ivSatelite;
    private RoundedImageView ivTerrain;
    private RoundedImageView ivOpenCycle;
    private RoundedImageView ivOpenStreet;
    private RoundedImageView ivTiandi;
    private RoundedImageView ivTiandiSatelite;
    private RoundedImageView ivArcGisSatelite;
    private RoundedImageView ivGaodeSatelite;

    public PopupWindowSelectMapType(Context context) {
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
        ivTiandi = (RoundedImageView) view.findViewById(R.id.iv_tiandi);
        ivTiandiSatelite = (RoundedImageView) view.findViewById(R.id.iv_tiandi_satellite);
        ivGaodeSatelite = (RoundedImageView) view.findViewById(R.id.iv_gaode_satellite);
        ivArcGisSatelite = (RoundedImageView) view.findViewById(R.id.iv_arcgis_satellite);

        // Without this view in the layout, getLayoutParams throws NullPointerException and the
        // popup cannot be constructed.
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
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        obj.setDuration(250);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        // Reverse of the show animation, from rest to one popup height down, but over 100 ms.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        obj.setDuration(100);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    public void fershSelectMapType(String mapNameAlias){
        // Each thumbnail is tested independently against exact, case-sensitive names, so an alias
        // outside the list, or null, leaves every border white.
        if("GoogleMap".equals(mapNameAlias)){
            ivStandard.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivStandard.setBorderColor(Color.WHITE);
        }
        if("GoogleSatellite".equals(mapNameAlias)){
            ivSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else if("GoogleSatelliteNoHybrid".equals(mapNameAlias)){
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
        if("TiandiMap".equals(mapNameAlias)){
            ivTiandi.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivTiandi.setBorderColor(Color.WHITE);
        }
        if("TiandiSatellite".equals(mapNameAlias)){
            ivTiandiSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivTiandiSatelite.setBorderColor(Color.WHITE);
        }
        // "ArcGisSatellite" and "GaodeSatellite" each light their own thumbnail; only one alias
        // can match per call, so at most one border is blue.
        if("ArcGisSatellite".equals(mapNameAlias)){
            ivArcGisSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivArcGisSatelite.setBorderColor(Color.WHITE);
        }
        if("GaodeSatellite".equals(mapNameAlias)){
            ivGaodeSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else  {
            ivGaodeSatelite.setBorderColor(Color.WHITE);
        }
    }
}
