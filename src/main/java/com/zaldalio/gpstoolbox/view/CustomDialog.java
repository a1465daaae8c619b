/*
 * Centred dialog built from a fixed layout with a title, a message or custom content view, and one
 * or two buttons. The size is given in dp and converted to pixels through the screen density. The
 * setters return the dialog so calls can be chained.
 */
package com.zaldalio.gpstoolbox.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

/**
 * desc:自定义Dialog布局,可以带1-2个按钮
 */
public class CustomDialog extends Dialog {

    /**
     * These static defaults are never assigned here, so they stay 0 and the one-argument
     * constructor gives a full-width, content-height dialog.
     */
    private static int default_width;
    private static int default_height;

    public CustomDialog(Context context) {
        this(context, default_width, default_height);
    }

    public CustomDialog(Context context, int width, int height) {
        super(context, R.style.Dialog);
        // The layout is set first so the later setters can find their views by id.
        setContentView(R.layout.custom_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        float density = getDensity(context);
        // Zero means "use the layout default": MATCH_PARENT for width, WRAP_CONTENT for height.
        // Other values are dp, e.g. 300 at density 2.0 becomes 600 px.
        if(width == 0){
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }else {
            params.width = (int)(width * density);
        }
        if(height == 0){
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else {
            params.height = (int)(height * density);
        }

        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 弹出对话框显示View视图
     */
    public CustomDialog setMessageView(View contentView){
        // The text message is hidden so the supplied view takes its place in the content area, at
        // full width and its own height.
        findViewById(R.id.message).setVisibility(View.GONE);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.content);
        layout.addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CustomDialog setTitleText(CharSequence title){
        // A null title leaves the layout's existing title text unchanged; the same holds for a
        // null message.
        if(title == null)
            return this;
        TextView text = findViewById(R.id.title);
        text.setText(title);
        return this;
    }

    @Override
    public void setTitle(CharSequence title){
        // Routes the standard title call to the layout's title `TextView`, since the window title
        // is not the one displayed.
        setTitleText(title);
    }

    public CustomDialog setMessage(String msg){
        if(msg == null)
            return this;

        TextView text = findViewById(R.id.message);
        text.setText(msg);
        return this;
    }
    /**
     * 默认右侧按钮 为肯定按钮
     */
    public CustomDialog setOnYesListener(String btnName, View.OnClickListener listener){
        Button btn = findViewById(R.id.positiveButton);
        btn.setText(btnName);
        btn.setOnClickListener(listener);
        return this;
    }

    /**
     * 为左侧按钮 为否定按钮
     */
    public CustomDialog setOnNoListener(String btnName, View.OnClickListener listener){
        // Showing the divider and the negative button turns the single-button layout into two
        // buttons.
        findViewById(R.id.viewSplit).setVisibility(View.VISIBLE);
        Button btn = findViewById(R.id.negativeButton);
        btn.setVisibility(View.VISIBLE);
        btn.setText(btnName);
        btn.setOnClickListener(listener);
        return this;
    }

    /**
     * 获取屏幕密度，用于dp到px的转换
     */
    public static float getDensity(Context context){
        // dp to pixel conversion multiplies by this density factor.
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.density;
    }
}
