/*
 * Builds a bottom popup of map-style thumbnails from the same layout that PopupWindowMarkerInfo
 * uses, but keeps nine thumbnails instead of five. A spacer is sized to the navigation bar height,
 * and the popup slides up over 250 ms and down over 100 ms. fershSelectMapType compares one type
 * key against nine constants, giving the single matching thumbnail a blue border and all the
 * others white. setOnClickListener lets callers attach handlers to any view in the popup by id.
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

public class PopupWindowSelectMapType extends MyBasePopWindow {
    private RoundedImageView ivStandard, ivSatelite, ivTerrain, ivOpenCycle, ivOpenStreet;
    /**
     * These four are looked up by id like the first five; fershSelectMapType dereferences all
     * nine, so each id must be present in the layout.
     */
    private RoundedImageView ivTiandi, ivTiandiSatelite, ivGaodeSatelite, ivArcGisSatelite;

    public PopupWindowSelectMapType(@NonNull Context context) {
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
        ivTiandi = root.findViewById(R.id.iv_tiandi);
        ivTiandiSatelite = root.findViewById(R.id.iv_tiandi_satellite);
        ivGaodeSatelite = root.findViewById(R.id.iv_gaode_satellite);
        ivArcGisSatelite = root.findViewById(R.id.iv_arcgis_satellite);

        //底部导航栏高度
        View bottomHolder = root.findViewById(R.id.v_nacigation_holder);
        ViewGroup.LayoutParams vgp = bottomHolder.getLayoutParams();
        // Matches the spacer's height to the navigation bar so the bottom row of thumbnails is not
        // covered by it.
        vgp.height = ScreenUtil.getNavigationBarHeight(root.getContext());
        bottomHolder.setLayoutParams(vgp);
        return root;
    }


    @Override
    public void setOnClickListener(int res, View.OnClickListener l) {
        try {
            // A missing id makes findViewById return null; the NullPointerException is caught and
            // printed, so nothing is attached and no crash follows.
            getContentView().findViewById(res).setOnClickListener(l);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts offset downward by getHeight() and moves linearly to 0 over 250 ms, giving a
        // slide-up entrance.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        // Slides from 0 down by the popup height over 100 ms, a faster exit than the entrance.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 更新选中的地图样式
     */
    public void fershSelectMapType(String type) {
        // Every key is checked on its own, so exactly one border turns blue when the type matches
        // a key, and all stay white for null or an unknown string.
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
        if ("TiandiMap".equals(type)) {
            ivTiandi.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivTiandi.setBorderColor(Color.WHITE);
        }
        if ("TiandiSatellite".equals(type)) {
            ivTiandiSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivTiandiSatelite.setBorderColor(Color.WHITE);
        }
        // The ArcGIS and Gaode checks are written in the reverse order of their field
        // declarations; this has no effect, because each check sets only its own thumbnail.
        if ("ArcGisSatellite".equals(type)) {
            ivArcGisSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivArcGisSatelite.setBorderColor(Color.WHITE);
        }
        if ("GaodeSatellite".equals(type)) {
            ivGaodeSatelite.setBorderColor(Color.parseColor("#078BFB"));
        } else {
            ivGaodeSatelite.setBorderColor(Color.WHITE);
        }
    }
}
