/*
 * Shows a full-width dialog with three share choices and a cancel entry, each choice a text view
 * with an icon above its label. Every choice dismisses the dialog first and then reports to the
 * ResultListener a code identifying the tapped view, while cancel only dismisses. The listener
 * comes in through the Builder or the one-argument constructor; the no-argument constructor leaves
 * it null, so the choices then just close the dialog.
 */
package com.zaldalio.gpstoolbox.view;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * 描述：选择分享渠道
 */
public class ShareSelectDialog extends BaseDialogFragment {

    /**
     * Null when built through the no-argument constructor; each click checks it before calling.
     */
    private ResultListener<Boolean> listener;

    public ShareSelectDialog() {
    }

    public ShareSelectDialog(ResultListener<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_select;
    }

    @Override
    public void initView(View rootView) {
        final TextView weixinTv = rootView.findViewById(R.id.tv_weixin);
        final TextView qqTv = rootView.findViewById(R.id.tv_qq);
        final TextView cancelTv = rootView.findViewById(R.id.tv_cancel);
        final TextView wxCirCleTv = rootView.findViewById(R.id.tv_weixin_circle);
        // Each icon goes in the top drawable slot, placing it above the label;
        // setCompoundDrawables uses the drawable's existing bounds rather than measuring it.
        qqTv.setCompoundDrawables(null, ImageUtil.getDrawable(getContext(), R.drawable.ic_share_qq,50), null, null);
        weixinTv.setCompoundDrawables(null, ImageUtil.getDrawable(getContext(), R.drawable.ic_share_wx,50), null, null);
        wxCirCleTv.setCompoundDrawables(null, ImageUtil.getDrawable(getContext(), R.drawable.ic_wx_circle,50), null, null);

        weixinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the listener runs while the dialog is
                // already closing; code 0 with true marks tv_weixin, and the other two choices
                // pass false.
                dismiss();
                if (listener != null) {
                    listener.onCallback(0, true);
                }
            }
        });

        wxCirCleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // Code 1 for tv_weixin_circle.
                    listener.onCallback(1, false);
                }
            }
        });

        qqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // Code 2 for tv_qq.
                    listener.onCallback(2, false);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports nothing to the listener.
                dismiss();
            }
        });
    }


    public static class Builder{
        private ResultListener<Boolean> listener;
        public Builder setSelectedListener(ResultListener<Boolean> listener){
            this.listener = listener;
            return this;
        }
        public ShareSelectDialog create(){
            // A builder with no listener set creates a dialog whose choices only dismiss it.
            return new ShareSelectDialog(listener);
        }
    }
}
