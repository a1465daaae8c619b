/*
 * Binds sixteen views of AddMarkerIconFragment from the given root: six ImageViews, a plain View,
 * a RadioGroup, two LinearLayoutCompat containers, two EditTexts, three text views and a
 * RoundedImageView. unbind() nulls all sixteen; no listeners are set here.
 */
package com.zaldalio.gpstoolbox.nova.ui.marker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds AddMarkerIconFragment's views; unbind() undoes it.
 */
public class AddMarkerIconFragment_ViewBinding implements Unbinder {
  private AddMarkerIconFragment target;

  public AddMarkerIconFragment_ViewBinding(final AddMarkerIconFragment target, View source) {
    this.target = target;

    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    // vColor uses findRequiredView without a type, so any View class is accepted under that id; it
    // still throws if the id is absent.
    target.vColor = Utils.findRequiredView(source, R.id.v_color, "field 'vColor'");
    target.rgFill = Utils.findRequiredViewAsType(source, R.id.rg_fill, "field 'rgFill'", RadioGroup.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayoutCompat.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // ivFillImg is the only RoundedImageView here, from the makeramen library; a plain ImageView
    // under this id would fail the cast.
    target.ivFillImg = Utils.findRequiredViewAsType(source, R.id.iv_fill_img, "field 'ivFillImg'", RoundedImageView.class);
    target.tvFillText = Utils.findRequiredViewAsType(source, R.id.tv_fill_text, "field 'tvFillText'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayoutCompat.class);
    // etId is looked up last; if any earlier lookup throws, it and the other later fields stay
    // unset.
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
  }

  @Override
  public void unbind() {
    AddMarkerIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a second unbind throws instead of
    // repeating the work.
    this.target = null;

    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.vColor = null;
    target.rgFill = null;
    target.llText = null;
    target.etText = null;
    target.tvConfirm = null;
    target.ivImage = null;
    target.tvSave = null;
    target.ivIcon = null;
    target.ivFillImg = null;
    target.tvFillText = null;
    target.llImage = null;
    target.etId = null;
  }
}
