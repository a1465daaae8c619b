/*
 * Assigns CameraEditActivity's view fields from views found by id under a source view, and sends
 * clicks on six of them to target.onClick. The constructor does every lookup at once. unbind later
 * nulls those fields and removes the listeners, and a second call throws IllegalStateException.
 * The six clickable views are also kept in fields here, so unbind can still reach them after the
 * target's fields have been cleared.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.camera.AutoTextureView;
import com.zaldalio.gpstoolbox.newest.camera.ShowSurfaceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CameraEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private CameraEditActivity target;

    /**
     * Kept apart from the target's fields so unbind can remove the listeners after those fields
     * are nulled.
     */
    private View ibSwitchView;
    private View ivFreshView;
    private View ibCameraView;
    private View ibBackView;
    private View ibSettingView;
    private View ivImgView;

    public CameraEditActivity_ViewBinding(CameraEditActivity target) {
        // Uses the window's decor view as the source, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public CameraEditActivity_ViewBinding(final CameraEditActivity target, View source) {
        this.target = target;

        // Required lookups fail at once if an id is missing or its view has the wrong type, and
        // the message names the field.
        target.sfvCamera = Utils.findRequiredViewAsType(source, R.id.sfv_camera, "field 'sfvCamera'", ShowSurfaceView.class);
        View ibSwitch = Utils.findRequiredView(source, R.id.ib_switch, "field 'ibSwitch' and method 'onClick'");
        target.ibSwitch = Utils.castView(ibSwitch, R.id.ib_switch, "field 'ibSwitch'", ImageButton.class);
        ibSwitchView=ibSwitch;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // reaches onClick once.
        ibSwitch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with id iv_fresh fills the field named ibFresh, so the field name does not
        // follow the id.
        View ivFresh = Utils.findRequiredView(source, R.id.iv_fresh, "field 'ibFresh' and method 'onClick'");
        target.ibFresh = Utils.castView(ivFresh, R.id.iv_fresh, "field 'ibFresh'", ImageView.class);
        ivFreshView=ivFresh;
        ivFresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ibCamera = Utils.findRequiredView(source, R.id.ib_camera, "field 'ibCamera' and method 'onClick'");
        target.ibCamera = Utils.castView(ibCamera, R.id.ib_camera, "field 'ibCamera'", ImageButton.class);
        ibCameraView=ibCamera;
        ibCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ibBack = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
        target.ibBack = Utils.castView(ibBack, R.id.ib_back, "field 'ibBack'", ImageView.class);
        ibBackView=ibBack;
        ibBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ibSetting = Utils.findRequiredView(source, R.id.ib_setting, "field 'ibSetting' and method 'onClick'");
        target.ibSetting = Utils.castView(ibSetting, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
        ibSettingView=ibSetting;
        ibSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get no click listener and are only assigned to the target.
        target.cbRes = Utils.findRequiredViewAsType(source, R.id.cb_res, "field 'cbRes'", CheckBox.class);
        target.cbScale = Utils.findRequiredViewAsType(source, R.id.cb_scale, "field 'cbScale'", CheckBox.class);
        target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
        // vBg is kept as a plain View, with no type cast.
        target.vBg = Utils.findRequiredView(source, R.id.vBg, "field 'vBg'");
        target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
        target.mTextureView =Utils. findRequiredViewAsType(source, R.id.textureView_g,"field 'mTextureView'",AutoTextureView.class);
        target.llWatermark = Utils.findRequiredViewAsType(source, R.id.ll_watermark, "field 'llWatermark'", LinearLayout.class);
        target.rvWatermark = Utils.findRequiredViewAsType(source, R.id.rv_watermark, "field 'rvWatermark'", RecyclerView.class);
        // riv_img must be a RoundedImageView, and its clicks also go to target.onClick.
        View ivImg = Utils.findRequiredView(source, R.id.riv_img, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(ivImg, R.id.riv_img, "field 'ivImg'", RoundedImageView.class);
        ivImgView=ivImg;
        ivImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads and then clears target first, so a second unbind meets the null check and throws.
        CameraEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfvCamera = null;
        target.ibSwitch = null;
        target.ibFresh = null;
        target.ibCamera = null;
        target.ibBack = null;
        target.ibSetting = null;
        target.cbRes = null;
        target.cbScale = null;
        target.rlMark = null;
        target.vBg = null;
        target.ivFocus = null;
        target.mTextureView=null;
        target.llWatermark = null;
        target.rvWatermark = null;
        target.ivImg = null;
        target.tvScene = null;

        // Removing the listeners drops each view's link back to the target through its anonymous
        // click listener.
        ibSwitchView.setOnClickListener(null);
        ibSwitchView = null;
        ivFreshView.setOnClickListener(null);
        ivFreshView = null;
        ibCameraView.setOnClickListener(null);
        ibCameraView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ibSettingView.setOnClickListener(null);
        ibSettingView = null;
        ivImgView.setOnClickListener(null);
        ivImgView = null;
    }
}
