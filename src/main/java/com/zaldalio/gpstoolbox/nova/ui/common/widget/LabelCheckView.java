/*
 * A settings row built as a FrameLayout: it inflates a fixed layout holding a title, an optional
 * description, an optional left icon, a checkbox and a bottom divider. Construction copies styled
 * XML attributes into fields, then initView binds the child views and applies those values once.
 * The public setters then change the child views directly. Callers learn of checkbox changes only
 * through setOnCheckChangeListener.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

public class LabelCheckView extends FrameLayout {

    private TextView tvTitle;

    private CheckBox cbStatus;

    private TextView tvTitleDesc;

    private ImageView ivIcon;

    // title:标题,titleDesc:标题描述,isShowBottomLine:是否显示底部分割线,leftViewIcon:左边视图展示图标
    private String titleText, titleDescText;

    /**
     * leftViewIcon holds a drawable resource id, and 0 means no icon, which hides the icon view
     * with GONE.
     */
    private int titleTextColor,titleDescTextColor, leftViewIcon;

    private boolean isChecked,isShowBottomLine;

    private View bottomLineView;

    /**
     * Raw pixel sizes from getDimension; 0 means the attribute was absent, and the layout's own
     * text size is then kept.
     */
    private float titleTextSize,titleDescTextSize;

    public LabelCheckView(Context context) {
        super(context);
        // With no AttributeSet and a style of 0, every attribute read in init falls back to the
        // default given at its getter.
        init(null, 0);
    }

    public LabelCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LabelCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Passing this as the inflate root attaches the layout's views as children and returns this
     * view, so rootView is this. Attributes are read by index from the LabelCheckView styleable
     * array, and the TypedArray is recycled last, so no read may follow that call.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Inflate the view from XML
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_label_check_view, this);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LabelCheckView, defStyle, 0);

        titleText = a.getString(7);
        // Without a color attribute, the title uses the black color resource and the description
        // uses the gray one.
        titleTextColor = a.getColor(6,getResources().getColor(R.color.text_black_444));
        titleTextSize = a.getDimension(8, 0);

        titleDescText = a.getString(4);
        titleDescTextColor = a.getColor(3,getResources().getColor(R.color.text_gray_888));
        titleDescTextSize = a.getDimension(5,0);

        // The checkbox starts unchecked and the divider hidden unless the attributes say
        // otherwise; a missing icon reference yields 0.
        isChecked = a.getBoolean(0, false);
        isShowBottomLine = a.getBoolean(1, false);
        leftViewIcon = a.getResourceId(2, 0);

        initView(rootView);

        a.recycle();
    }

    private void initView(View rootView){
        tvTitle = findViewById(rootView, R.id.tv_label_check_title);
        ivIcon = findViewById(rootView, R.id.iv_label_check_icon);
        cbStatus = findViewById(rootView, R.id.cb_label_check_right_status);
        tvTitleDesc = findViewById(rootView, R.id.tv_label_check_title_desc);
        bottomLineView = findViewById(rootView, R.id.label_check_bottom_line);

        // An empty title leaves the layout's own text, size and color untouched, because the color
        // is applied only together with a title.
        if(!TextUtils.isEmpty(titleText)){
            tvTitle.setText(titleText);
            if (titleTextSize > 0) {
                // COMPLEX_UNIT_PX applies the pixel value as read, with no further scaling: a 14sp
                // attribute at a scaled density of 2.0 arrives as 28.0 and is set as 28px.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            tvTitle.setTextColor(titleTextColor);
        }

        if(TextUtils.isEmpty(titleDescText)){
            // GONE frees the description's space in the layout, unlike the INVISIBLE used for the
            // divider below.
            tvTitleDesc.setVisibility(GONE);
        }else{
            tvTitleDesc.setVisibility(VISIBLE);
            tvTitleDesc.setText(titleDescText);
            if (titleDescTextSize > 0) {
                tvTitleDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDescTextSize);
            }
            tvTitleDesc.setTextColor(titleDescTextColor);
        }

        if(isShowBottomLine){
            bottomLineView.setVisibility(VISIBLE);
        }else{
            // INVISIBLE keeps the divider's space, so the row's measured height does not depend on
            // this flag.
            bottomLineView.setVisibility(INVISIBLE);
        }

        if(leftViewIcon != 0){
            ivIcon.setImageResource(leftViewIcon);
            ivIcon.setVisibility(VISIBLE);
        }else{
            ivIcon.setVisibility(GONE);
        }
        // No listener can exist yet during construction, so setting the initial state here
        // notifies nobody.
        cbStatus.setChecked(isChecked);
    }

    /**
     * Changes only the text. The size and color set at construction stay, and an empty value does
     * not hide the title.
     */
    public void setTitleText(String titleText){
        this.titleText = titleText;
        tvTitle.setText(titleText);
    }

    /**
     * Uses the same rules as initView, so a runtime change shows or hides the description just as
     * XML would, with the size and color read at construction.
     */
    public void setTitleDescText(String titleDescText){
        this.titleDescText = titleDescText;
        if (TextUtils.isEmpty(titleDescText)) {
            tvTitleDesc.setVisibility(View.GONE);
        } else {
            tvTitleDesc.setVisibility(View.VISIBLE);
            tvTitleDesc.setText(titleDescText);
            if (titleDescTextSize > 0) {
                tvTitleDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDescTextSize);
            }
            tvTitleDesc.setTextColor(titleDescTextColor);
        }
    }

    public void setLeftViewIcon(int leftViewIcon){
        this.leftViewIcon = leftViewIcon;
        if(leftViewIcon != 0){
            ivIcon.setImageResource(leftViewIcon);
            ivIcon.setVisibility(VISIBLE);
        }else{
            ivIcon.setVisibility(GONE);
        }
    }

    /**
     * The checkbox itself holds the current state, while the isChecked field keeps the XML value.
     * A listener registered through setOnCheckChangeListener is called when this call changes the
     * state.
     */
    public void setChecked(boolean checked){
        cbStatus.setChecked(checked);
    }


    public void showBottomLine(boolean isShowBottomLine){
        this.isShowBottomLine = isShowBottomLine;
        bottomLineView.setVisibility(isShowBottomLine ? VISIBLE : INVISIBLE);
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        cbStatus.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The target type is inferred from the assignment, so a view of another type under that id
     * throws ClassCastException at the caller. A missing id returns null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }
}
