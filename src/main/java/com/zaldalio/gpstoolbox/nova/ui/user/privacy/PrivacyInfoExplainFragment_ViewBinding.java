/*
 * Connects PrivacyInfoExplainFragment to its inflated layout. The constructor looks up five
 * required views by id, stores each in the fragment's field and in a private field here, and gives
 * each a debouncing click listener that calls the fragment's onClick with the tapped view. unbind
 * reverses this by clearing the fragment's fields and removing the listeners, after which this
 * object can't be used again. The layout passed in must contain all five ids.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.privacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;

public class PrivacyInfoExplainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private PrivacyInfoExplainFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach each view to remove its
   * listener after those fields are nulled.
   */
  private View viewLhNickname;
  private View viewLhPhone;
  private View viewLhDevice;
  private View viewLhLocation;
  private View viewLhImage;

  public PrivacyInfoExplainFragment_ViewBinding(final PrivacyInfoExplainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from source;
    // castView throws if the view is not a LabelHeaderView.
    view = Utils.findRequiredView(source, R.id.lh_nickname, "field 'lhNickname' and method 'onClick'");
    target.lhNickname = Utils.castView(view, R.id.lh_nickname, "field 'lhNickname'", LabelHeaderView.class);
    viewLhNickname = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so a quick double tap opens the detail page once. The view is
    // forwarded so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lh_phone, "field 'lhPhone' and method 'onClick'");
    target.lhPhone = Utils.castView(view, R.id.lh_phone, "field 'lhPhone'", LabelHeaderView.class);
    viewLhPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lh_device, "field 'lhDevice' and method 'onClick'");
    target.lhDevice = Utils.castView(view, R.id.lh_device, "field 'lhDevice'", LabelHeaderView.class);
    viewLhDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lh_location, "field 'lhLocation' and method 'onClick'");
    target.lhLocation = Utils.castView(view, R.id.lh_location, "field 'lhLocation'", LabelHeaderView.class);
    viewLhLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lh_image, "field 'lhImage' and method 'onClick'");
    target.lhImage = Utils.castView(view, R.id.lh_image, "field 'lhImage'", LabelHeaderView.class);
    viewLhImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyInfoExplainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so a second unbind call hits the exception above.
    this.target = null;

    target.lhNickname = null;
    target.lhPhone = null;
    target.lhDevice = null;
    target.lhLocation = null;
    target.lhImage = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    viewLhNickname.setOnClickListener(null);
    viewLhNickname = null;
    viewLhPhone.setOnClickListener(null);
    viewLhPhone = null;
    viewLhDevice.setOnClickListener(null);
    viewLhDevice = null;
    viewLhLocation.setOnClickListener(null);
    viewLhLocation = null;
    viewLhImage.setOnClickListener(null);
    viewLhImage = null;
  }
}
