/*
 * Binds the pop_team_pay layout, rooted in a LinearLayout, to seven typed views: two radio
 * buttons, a radio group and four text views. Callers get an instance through inflate, which
 * creates the tree detached and optionally adds it to a parent, or through bind on an existing
 * tree. bind checks each ID in order and throws on the first one missing.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PopTeamPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWeixin;

  /**
   * Looked up on its own, apart from the two radio buttons; findViewById searches the whole tree
   * under the root, so the buttons are found wherever they sit in it.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  private PopTeamPayBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWeixin, @NonNull RadioGroup rgPay, @NonNull TextView tvClose,
      @NonNull TextView tvMoney, @NonNull TextView tvPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbAlipay = rbAlipay;
    this.rbWeixin = rbWeixin;
    this.rgPay = rgPay;
    this.tvClose = tvClose;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_team_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamPayBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup breaks out, id still holds that view's ID. For example, with rb_weixin absent
    // the checks stop after rb_alipay and the message names rb_weixin.
    missingId: {
      id = R.id.rb_alipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_weixin;
      RadioButton rbWeixin = rootView.findViewById(id);
      if (rbWeixin == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // This is the shared R.id.tv_title constant also bound by the privacy and point-info
      // bindings, and it resolves here only within this rootView.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PopTeamPayBinding((LinearLayout) rootView, rbAlipay, rbWeixin, rgPay, tvClose,
          tvMoney, tvPay, tvTitle);
    }
    // getResourceName converts the ID to its full name for the message, and the failure is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
