/*
 * A section header row: it inflates a fixed layout with a title, an optional right icon and a
 * bottom divider, and reads their appearance from styled XML attributes. init copies the
 * attributes into fields, and initView applies them once. After construction, only the divider and
 * the icon image are changed through public methods.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.util.ScreenUtils;

public class LabelHeaderView extends FrameLayout {

    private TextView tvTitle;

    private ImageView ivRightIcon;

    // 标题尺寸颜色,标题,右边Icon,底部分割线显示标识
    private float titleTextSize;
    private int titleTextColor;
    private String titleText;
    private Drawable rightViewIcon;
    private boolean isShowBottomLine;
    private View bottomLineView;

    public LabelHeaderView(Context context) {
        super(context);
        init(null, 0);
    }

    public LabelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LabelHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Inflating with this as root makes rootView this view. Unlike the content row, the title here
     * defaults to the gray color resource. Its size goes through ScreenUtils.px2sp because
     * initView applies it with setTextSize(float), whose unit is sp.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Inflate the view from XML
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.x_layout_label_header_view, this);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LabelHeaderView, defStyle, 0);

        titleText = a.getString(3);
        titleTextColor = a.getColor(2,getResources().getColor(R.color.text_gray_888));
        titleTextSize = ScreenUtils.px2sp(getContext(), a.getDimension(4, 0));

        rightViewIcon = a.getDrawable(1);

        isShowBottomLine = a.getBoolean(0, false);

        initView(rootView);

        a.recycle();
    }

    private void initView(View rootView){
        tvTitle = findViewById(rootView, R.id.tv_label_header_title);
        ivRightIcon = findViewById(rootView, R.id.label_header_right_iv_icon);
        bottomLineView = findViewById(rootView, R.id.label_header_bottom_line);

        // An empty title keeps the layout's text, size and color, and a size of 0 keeps the
        // layout's size.
        if(!TextUtils.isEmpty(titleText)){
            tvTitle.setText(titleText);
            if (titleTextSize > 0) {
                tvTitle.setTextSize(titleTextSize);
            }
            tvTitle.setTextColor(titleTextColor);
        }

        if(rightViewIcon != null){
            ivRightIcon.setVisibility(VISIBLE);
            ivRightIcon.setImageDrawable(rightViewIcon);
        }else{
            // GONE removes the icon from the layout, while the divider below uses INVISIBLE and
            // keeps its space.
            ivRightIcon.setVisibility(GONE);
        }

        if(isShowBottomLine){
            bottomLineView.setVisibility(VISIBLE);
        }else{
            bottomLineView.setVisibility(INVISIBLE);
        }
    }

    public void setRightViewIcon(int resId){
        if(rightViewIcon != null){
            ivRightIcon.setVisibility(VISIBLE);
            ivRightIcon.setImageResource(resId);
        }
    }

    /**
     * Stores the flag and applies it at once. INVISIBLE keeps the divider's space, so the header's
     * measured height is the same either way.
     */
    public void setShowBottomLine(boolean show){
        isShowBottomLine = show;
        if(isShowBottomLine){
            bottomLineView.setVisibility(VISIBLE);
        }else{
            bottomLineView.setVisibility(INVISIBLE);
        }
    }

    /**
     * The target type is inferred at the call site, and a view of another type throws
     * ClassCastException there. A missing id returns null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
