/*
 * Custom title bar that inflates its own layout into itself. On creation it applies the title, the
 * right text and the back button visibility from XML attributes. By default the back button
 * finishes the Activity found by unwrapping the view's context. The public setters change the same
 * three child views later, and setBackListener replaces the default finish action.
 */
package com.lib.commui.nova.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.commui.R;

/**
 * Page title bar: a back button that closes the hosting activity, the title in the middle and an
 * optional text button on the right. In layouts: app:title_view_text, app:title_view_right_text and
 * app:title_view_back (false hides the back button).
 */
public class TitleView extends RelativeLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this RelativeLayout
        // and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.basic_lib_view_title_commui, this, true);
        ivBack = findViewById(R.id.iv_title_back);
        tvTitle = findViewById(R.id.tv_title_text);
        tvRight = findViewById(R.id.tv_title_right);

        // With attrs null, as from the one-argument constructor, the defaults apply: no title, the
        // right text hidden and the back button shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        setTitleText(a.getString(R.styleable.TitleView_title_view_text));
        setRightText(a.getString(R.styleable.TitleView_title_view_right_text));
        ivBack.setVisibility(a.getBoolean(R.styleable.TitleView_title_view_back, true) ? VISIBLE : GONE);
        a.recycle();

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is looked up at click time. findActivity gives null for a
                // non-Activity context, and then the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Unwraps wrappers such as ContextThemeWrapper until it reaches an Activity. An Application
     * context, or any chain that ends in a non-wrapper, gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Replaces what the back button does (closing the activity).
     */
    public void setBackListener(OnClickListener listener) {
        // The default finish action is removed, so a listener that should still close the page
        // must finish the Activity itself.
        ivBack.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Null or empty text hides the right button entirely, including its click area.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
