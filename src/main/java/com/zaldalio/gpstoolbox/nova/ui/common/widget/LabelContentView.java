/*
 * A settings row that inflates a fixed layout with a title, an optional description, optional
 * right-side text, icon and switch, and a bottom divider. init copies styled XML attributes into
 * fields, and initView applies them once to the child views. The public setters then update single
 * children at runtime. isCheckedRightSwitch reads the switch's state live from the widget, and
 * callers learn of switch changes only through the listener setter.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.util.ScreenUtils;

public class LabelContentView extends FrameLayout {

    private TextView tvTitle;

    private TextView tvTitleDesc;

    private TextView tvRightText;

    private ImageView ivRightIcon;

    // 标题尺寸颜色,标题描述尺寸颜色,标题,标题描述,右边字体,右边字体颜色,右边字体尺寸,右边Icon，右边Switch 显示设置标识，右边switch 选中标识
    private float titleTextSize,titleDescTextSize,rightTextSize;
    private int titleTextColor,titleDescTextColor,rightTextColor;
    private String titleText, titleDescText, rightText;
    /**
     * A null rightViewIcon hides the right icon with INVISIBLE.
     */
    private Drawable rightViewIcon, layoutBackground;
    /**
     * isCheckedRightSwitch holds only the XML or last programmatically set value; the live state,
     * including user toggles, comes from the widget.
     */
    private boolean isCheckedRightSwitch, isShowRightSwitch, isShowBottomLine;

    private Switch switchView;
    private View bottomLineView;

    public LabelContentView(Context context) {
        super(context);
        init(null, 0);
    }

    public LabelContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LabelContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Inflating with this as root makes rootView this view. Text sizes are passed through
     * ScreenUtils.px2sp before they are stored, because initView applies them with
     * setTextSize(float), whose unit is sp.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Inflate the view from XML
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.x_layout_label_content_view, this);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LabelContentView, defStyle, 0);

        titleText = a.getString(12);
        titleTextColor = a.getColor(11,getResources().getColor(R.color.text_black_444));
        // A missing size attribute gives 0 pixels here, and initView applies a converted size only
        // when it is above 0.
        titleTextSize = ScreenUtils.px2sp(getContext(), a.getDimension(13, 0));

        titleDescText = a.getString(8);
        titleDescTextColor = a.getColor(9,getResources().getColor(R.color.text_gray_888));
        titleDescTextSize = ScreenUtils.px2sp(getContext(), a.getDimension(10,0));

        rightText = a.getString(5);
        rightTextColor = a.getColor(4,getResources().getColor(R.color.text_black_444));
        rightTextSize = ScreenUtils.px2sp(getContext(), a.getDimension(6,0));

        rightViewIcon = a.getDrawable(7);

        isShowRightSwitch = a.getBoolean(2, false);
        // The checked flag is read even when the switch is hidden, but initView applies it only
        // when the switch is shown.
        isCheckedRightSwitch = a.getBoolean(0, false);

        isShowBottomLine = a.getBoolean(1, false);

        layoutBackground = a.getDrawable(3);

        initView(rootView);

        a.recycle();
    }

    private void initView(View rootView){
        tvTitle = findViewById(rootView, R.id.tv_label_content_title);
        tvTitleDesc = findViewById(rootView, R.id.tv_label_content_title_desc);
        tvRightText = findViewById(rootView, R.id.label_content_right_tv_text);
        ivRightIcon = findViewById(rootView, R.id.label_content_right_iv_icon);
        switchView = findViewById(rootView, R.id.label_content_right_switch);
        bottomLineView = findViewById(rootView, R.id.label_content_bottom_line);

        // An empty title keeps the layout's text, size and color.
        if(!TextUtils.isEmpty(titleText)){
            tvTitle.setText(titleText);
            if (titleTextSize > 0) {
                // setTextSize(float) interprets the value as sp, which matches the conversion done
                // in init.
                tvTitle.setTextSize(titleTextSize);
            }
            tvTitle.setTextColor(titleTextColor);
        }

        if(TextUtils.isEmpty(titleDescText)){
            tvTitleDesc.setVisibility(GONE);
        }else{
            tvTitleDesc.setVisibility(VISIBLE);
            tvTitleDesc.setText(titleDescText);
            if (titleDescTextSize > 0) {
                tvTitleDesc.setTextSize(titleDescTextSize);
            }
            tvTitleDesc.setTextColor(titleDescTextColor);
        }

        if(TextUtils.isEmpty(rightText)){
            // Empty description or right text uses GONE, so it takes no space.
            tvRightText.setVisibility(GONE);
        }else{
            tvRightText.setVisibility(VISIBLE);
            tvRightText.setText(rightText);
            if (rightTextSize > 0) {
                tvRightText.setTextSize(rightTextSize);
            }
            tvRightText.setTextColor(rightTextColor);
        }

        if(rightViewIcon != null){
            ivRightIcon.setVisibility(VISIBLE);
            ivRightIcon.setImageDrawable(rightViewIcon);
        }else{
            // The icon and the switch are hidden with INVISIBLE rather than GONE, so they keep
            // their space and the right edge of the row keeps its width whether or not they show.
            ivRightIcon.setVisibility(INVISIBLE);
        }

        if(isShowRightSwitch){
            switchView.setVisibility(VISIBLE);
            // The initial checked state is applied only here. With the switch hidden, it keeps the
            // layout's default state.
            switchView.setChecked(isCheckedRightSwitch);
        }else{
            switchView.setVisibility(INVISIBLE);
        }

        if(isShowBottomLine){
            bottomLineView.setVisibility(VISIBLE);
        }else{
            bottomLineView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Changes only the text; an empty value does not hide the title, and the size and color stay
     * as set at construction.
     */
    public void setTitleText(String titleText){
        this.titleText = titleText;
        tvTitle.setText(titleText);
    }

    /**
     * Storing the color makes a later setRightText apply this color instead of the one from XML.
     */
    public void setRightTextColor(int color){
        this.rightTextColor = color;
        tvRightText.setTextColor(color);
    }

    /**
     * Empty or null text hides the right text with GONE; otherwise the text is shown with the
     * stored size and color.
     */
    public void setRightText(String rightText){
        this.rightText = rightText;
        if (TextUtils.isEmpty(rightText)) {
            tvRightText.setVisibility(View.GONE);
        } else {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(rightText);
            if (rightTextSize > 0) {
                tvRightText.setTextSize(rightTextSize);
            }
            tvRightText.setTextColor(rightTextColor);
        }
    }

    public void setTitleDescText(String titleDescText){
        this.titleDescText = titleDescText;
        if (TextUtils.isEmpty(titleDescText)) {
            tvTitleDesc.setVisibility(View.GONE);
        } else {
            tvTitleDesc.setVisibility(View.VISIBLE);
            tvTitleDesc.setText(titleDescText);
            if (titleDescTextSize > 0) {
                tvTitleDesc.setTextSize(titleDescTextSize);
            }
            tvTitleDesc.setTextColor(titleDescTextColor);
        }
    }

    /**
     * The field is updated too. The null check covers a layout without the switch id, and a
     * registered listener is called when the state actually changes.
     */
    public void setRightSwitchChecked(boolean isChecked){
        this.isCheckedRightSwitch = isChecked;
        if (switchView != null) {
            switchView.setChecked(isChecked);
        }
    }

    public void setRightSwitchOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * Returns the widget's live state, including the user's toggles, rather than the stored field,
     * and returns false when no switch was found.
     */
    public boolean isCheckedRightSwitch() {
        if (switchView != null) {
            return switchView.isChecked();
        }
        return false;
    }

    /**
     * The target type is inferred at the call site, so a view of another type under that id throws
     * ClassCastException there. A missing id returns null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
