/*
 * Wires the views of a VIP screen layout into fields of a NewVipFragment and routes clicks on four
 * of them to the fragment's onClick. The constructor looks up every view in the inflated source
 * tree by id, checks its type and stores it on the target. It also keeps its own references to the
 * four clickable views. unbind later nulls every target field and detaches those four listeners,
 * so it has to run after the constructor and only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.neww;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Holds the bound fragment until unbind. The four View fields exist because unbind clears the
 * target's fields first and still needs these views to remove their click listeners.
 */
public class NewVipFragment_ViewBinding implements Unbinder {
    private NewVipFragment target;

    private View tvHintView;
    private View v1View;
    private View v2View;
    private View v3View;

    /**
     * source must be the inflated layout root that contains every listed id. A missing id or a
     * view of the wrong class makes the lookup throw, and the quoted field description is used in
     * that error message.
     */
    public NewVipFragment_ViewBinding(final NewVipFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
        target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
        target.tvVipValidity = Utils.findRequiredViewAsType(source, R.id.tv_vip_validity, "field 'tvVipValidity'", TextView.class);
        target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
        target.groupCardView = Utils.findRequiredViewAsType(source, R.id.group_card_view, "field 'groupCardView'", Group.class);
        target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
        target.tvCapacityRatio = Utils.findRequiredViewAsType(source, R.id.tv_capacity_ratio, "field 'tvCapacityRatio'", TextView.class);
        target.progressBarCapacity = Utils.findRequiredViewAsType(source, R.id.progress_bar_capacity, "field 'progressBarCapacity'", ProgressBar.class);
        target.cardViewCapacity = Utils.findRequiredViewAsType(source, R.id.card_view_capacity, "field 'cardViewCapacity'", ConstraintLayout.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvPointsRatio = Utils.findRequiredViewAsType(source, R.id.tv_points_ratio, "field 'tvPointsRatio'", TextView.class);
        target.progressBarPoints = Utils.findRequiredViewAsType(source, R.id.progress_bar_points, "field 'progressBarPoints'", ProgressBar.class);
        target.cardViewPoints = Utils.findRequiredViewAsType(source, R.id.card_view_points, "field 'cardViewPoints'", ConstraintLayout.class);
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);

        // For clickable views, lookup and cast are done in two steps so the uncast view can be
        // kept in a local field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onClick'");
        target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        tvHintView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so rapid taps do not call onClick twice. All four views share the same
        // onClick, which receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onClick'");
        target.v1 = Utils.castView(view, R.id.v1, "field 'v1'", CardView.class);
        v1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2, "field 'v2' and method 'onClick'");
        target.v2 = Utils.castView(view, R.id.v2, "field 'v2'", RelativeLayout.class);
        v2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onClick'");
        // The v3 field is assigned the found view without a cast, so that field accepts a plain
        // View.
        target.v3 = view;
        v3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
        target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tvRegisterHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets target be set to null before its fields are cleared. A second unbind
        // then finds null and throws instead of touching views that are already released.
        NewVipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from keeping references to views of a
        // destroyed layout.
        target.titleView = null;
        target.ivHeadText = null;
        target.tvNickname = null;
        target.tvUserAccount = null;
        target.ivVipLevel = null;
        target.tvVipValidity = null;
        target.tvLoginRegister = null;
        target.groupCardView = null;
        target.tvCapacity = null;
        target.tvCapacityRatio = null;
        target.progressBarCapacity = null;
        target.cardViewCapacity = null;
        target.tvPoints = null;
        target.tvPointsRatio = null;
        target.progressBarPoints = null;
        target.cardViewPoints = null;
        target.clInfo = null;
        target.tvHint = null;
        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.rvList = null;
        target.tvRegisterHint = null;

        // Each listener captures the fragment, so it is removed here to drop the view's reference
        // to the fragment.
        tvHintView.setOnClickListener(null);
        tvHintView = null;
        v1View.setOnClickListener(null);
        v1View = null;
        v2View.setOnClickListener(null);
        v2View = null;
        v3View.setOnClickListener(null);
        v3View = null;
    }
}
