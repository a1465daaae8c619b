/*
 * Abstract base for popups built on BasePopupWindow. Both constructors install the view returned
 * by onCreateContentView, so a subclass's implementation runs before its own constructor body and
 * field initializers. The id-based helpers look up a view in the content view and set text,
 * visibility, click listener, text color or automatic keyboard display, and they swallow lookup
 * failures instead of throwing.
 */
package com.lib.commui.views.popwin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

import razerdp.basepopup.BasePopupWindow;

public abstract class  MyBasePopWindow extends BasePopupWindow {

    public MyBasePopWindow(Context context) {
        super(context);
        // Calls the abstract method from the constructor, so onCreateContentView must not depend
        // on subclass fields that are set later.
        setContentView(onCreateContentView());
    }

    public MyBasePopWindow(Context context, int width, int height) {
        super(context, width, height);
        setContentView(onCreateContentView());
    }



    /**
     * An id that is not found gives null and a NullPointerException, and a view that is not a
     * TextView gives a ClassCastException; both are ignored, so the call silently does nothing.
     */
    public void setText(@IdRes int id, String text) {
        try {
            TextView textView = getContentView().findViewById(id);
            textView.setText(text);
        } catch (NullPointerException | Resources.NotFoundException | ClassCastException ignore) {
        }
    }

    /**
     * Unlike the other helpers, it prints failures instead of ignoring them, and it requests a new
     * layout so the change in size is applied.
     */
    public void setVisibility(@IdRes int id, int visibility) {
        try {
            View textView = getContentView().findViewById(id);
            textView.setVisibility(visibility);
            textView.requestLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener clickListener) {
        try {
            View textView = getContentView().findViewById(id);
            textView.setOnClickListener(clickListener);
        } catch (NullPointerException | Resources.NotFoundException ignore) {
        }
    }

    /**
     * Checks the type instead of catching a cast failure; views that are not TextViews are left
     * unchanged.
     */
    public void setTextColor(@IdRes int id, @ColorInt int color) {
        try {
            View v = getContentView().findViewById(id);
            if (v instanceof TextView) {
                TextView nameTv = (TextView) v;
                nameTv.setTextColor(color);
            }
        } catch (NullPointerException | Resources.NotFoundException ignore) {
        }
    }

    public void setTextColor(@IdRes int id, ColorStateList colors) {
        try {
            View v = getContentView().findViewById(id);
            if (v instanceof TextView) {
                TextView nameTv = (TextView) v;
                nameTv.setTextColor(colors);
            }
        } catch (NullPointerException | Resources.NotFoundException ignore) {
        }
    }

    /**
     * Works only on an EditText and passes it to the base class overload that takes the field
     * itself; any other view type is ignored.
     */
    public void setAutoShowInputMethod(@IdRes int id, boolean needAuto) {
        try {
            View textView = getContentView().findViewById(id);
            if (textView instanceof EditText) {
                setAutoShowInputMethod(((EditText) textView), needAuto);
            }
        } catch (NullPointerException | Resources.NotFoundException ignore) {
        }
    }

    public abstract View onCreateContentView();
}
