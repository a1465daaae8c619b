/*
 * Base for this package's popups on razerdp's BasePopupWindow: each constructor sets the content
 * view from the abstract onCreateContentView, which subclasses implement by inflating their
 * layout. The id-based helpers find a view in that content and change its text, visibility, click
 * listener, text color or input method behavior. They catch the lookup errors, so an id that is
 * missing or of the wrong type does nothing instead of crashing.
 */
package com.lib.gas.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 说明 : 对BasePopupWindow进行一些释义处理
 */
public abstract class MyBasePopWindow extends BasePopupWindow {

    public MyBasePopWindow( Context context) {
        super(context);
        // Runs during construction, before subclass field initializers and constructor bodies, so
        // onCreateContentView may rely only on what it creates itself.
        setContentView(onCreateContentView());
    }

    public MyBasePopWindow( Context context, int width, int height) {
        super(context, width, height);
        setContentView(onCreateContentView());
    }

    /**
     * A missing id yields a null view and a NullPointerException, and a view that is not a
     * TextView yields a ClassCastException; both are caught silently.
     */
    public void setText(int stringId, String text) {
        try {
            ((TextView) getContentView().findViewById(stringId)).setText(text);
        } catch (NullPointerException | Resources.NotFoundException | ClassCastException e) {
        }
    }

    /**
     * Unlike the other helpers, failures here print a stack trace; requestLayout makes the new
     * visibility take effect in the layout.
     */
    public void setVisibility(int stringId, int visiblity) {
        try {
            View view = getContentView().findViewById(stringId);
            view.setVisibility(visiblity);
            view.requestLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    public void setOnClickListener(int stringId,  View.OnClickListener listener) {
        try {
            getContentView().findViewById(stringId).setOnClickListener(listener);
        } catch (NullPointerException | Resources.NotFoundException e) {
        }
    }

    /**
     * Views that are not TextViews are skipped by the instanceof check instead of throwing.
     */
    public void setTextColor(int stringId, int color) {
        try {
            View view = getContentView().findViewById(stringId);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        } catch (NullPointerException | Resources.NotFoundException e) {
        }
    }

    public void setTextColor(int stringId, ColorStateList colorStateList) {
        try {
            View view = getContentView().findViewById(stringId);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(colorStateList);
            }
        } catch (NullPointerException | Resources.NotFoundException e) {
        }
    }

    /**
     * Only EditText views are passed on to the BasePopupWindow overload; any other view type is
     * ignored.
     */
    public void setAutoShowInputMethod(int stringId, boolean autoShowInput) {
        try {
            View view = getContentView().findViewById(stringId);
            if (view instanceof EditText) {
                setAutoShowInputMethod(((EditText) view), autoShowInput);
            }
        } catch (NullPointerException | Resources.NotFoundException e) {
        }
    }

    /**
     * Called once from each constructor and must return the root view the popup shows.
     */
    public abstract View onCreateContentView();

}
