/*
 * A radio option paired with a text field: it inflates a fixed layout holding a RadioButton and an
 * EditText and exposes small pass-through methods for each. Unlike the label rows, it reads no XML
 * attributes, and init only inflates and binds the two children. Text, drawables and check state
 * are set only through the public methods after construction.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.zaldalio.gpstoolbox.R;

public class XRadioView extends FrameLayout {
    private RadioButton rbRadioTitle;
    private EditText etRadioEdit;

    public XRadioView(Context context) {
        super(context);
        init(null, 0);
    }

    public XRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public XRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * The target type is inferred from the assignment, so a view of another type under that id
     * throws ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * Passing this as the inflate root attaches the layout as children and returns this view.
     */
    private void init(AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.x_layout_radio_view, this);

        initView(rootView);
    }

    private void initView(View rootView) {
        rbRadioTitle = findViewById(rootView, R.id.rb_radio_title);
        etRadioEdit = findViewById(rootView, R.id.et_radio_edit);
    }

    public void setRadioEditText(String text) {
        etRadioEdit.setText(text);
    }

    /**
     * Returns the field's current contents as a String, which is empty when nothing is typed.
     */
    public String getRadioEditText() {
        return etRadioEdit.getText().toString();
    }

    /**
     * Exposes the EditText itself for listeners or input settings that have no wrapper here.
     */
    public EditText getRadioEditTextView() {
        return etRadioEdit;
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE and affects only the text field.
     */
    public void setRadioEditVisibility(int visibility) {
        etRadioEdit.setVisibility(visibility);
    }

    public void setRadioTitleChecked(boolean checked) {
        rbRadioTitle.setChecked(checked);
    }

    /**
     * Set on the RadioButton only, so typing in the text field does not call this listener.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        rbRadioTitle.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setText(String str) {
        rbRadioTitle.setText(str);
    }

    public void setButtonDrawable(Drawable drawable) {
        rbRadioTitle.setButtonDrawable(drawable);
    }

    /**
     * setCompoundDrawables draws each drawable within the bounds it already has, so callers set
     * the bounds first.
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        rbRadioTitle.setCompoundDrawables(left, top, right, bottom);
    }

    public void setCompoundDrawablePadding(int padding) {
        rbRadioTitle.setCompoundDrawablePadding(padding);
    }

    /**
     * Applies the flag to both children, so the radio and its text field are enabled or disabled
     * together.
     */
    @Override
    public void setEnabled(boolean enabled) {
        rbRadioTitle.setEnabled(enabled);
        etRadioEdit.setEnabled(enabled);
    }

    /**
     * Forwards the flag to both children, so they accept or ignore clicks together.
     */
    @Override
    public void setClickable(boolean clickable) {
        rbRadioTitle.setClickable(clickable);
        etRadioEdit.setClickable(clickable);
    }
}
