/*
 * Base for popups whose content view comes from the subclass. Both constructors call the abstract
 * onCreateContentView and install its result, so subclass state must be set up inside that method
 * rather than in the subclass constructor, which runs afterwards. The remaining helpers look up a
 * child by id in the content view and act on it, skipping the action when the id is not found.
 */
package com.lib.railway.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public abstract class MyBasePopWindow extends BasePopupWindow {
    public MyBasePopWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public MyBasePopWindow(Context context, int width, int height) {
        super(context, width, height);
        setContentView(onCreateContentView());
    }

    public void setText(int id, String text) {
        try {
            // A missing id gives null and a NullPointerException, and a non-TextView gives a
            // ClassCastException. Both are swallowed, so the call then does nothing.
            TextView v = (TextView) getContentView().findViewById(id);
            v.setText(text);
        } catch (NullPointerException e) {

        } catch (Resources.NotFoundException e) {

        } catch (ClassCastException e) {

        }
    }

    public void setVisibility(int id, int visibity) {
        try {
            View v = getContentView().findViewById(id);
            v.setVisibility(visibity);
            // Unlike the other helpers, this one prints a stack trace when the view is missing
            // instead of ignoring it silently.
            v.requestLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        try {
            View v = getContentView().findViewById(id);
            v.setOnClickListener(listener);
        } catch (NullPointerException e) {

        } catch (Resources.NotFoundException e) {

        }
    }

    public void setTextColor(int id, int color) {
        try {
            View v = getContentView().findViewById(id);
            // Views that are not a TextView are skipped by the instanceof check rather than by an
            // exception.
            if (v instanceof TextView)
                ((TextView) v).setTextColor(color);
        } catch (NullPointerException e) {

        } catch (Resources.NotFoundException e) {

        }
    }

    public void setTextColor(int id, ColorStateList colors) {
        try {
            View v = getContentView().findViewById(id);
            if (v instanceof TextView)
                ((TextView) v).setTextColor(colors);
        } catch (NullPointerException e) {

        } catch (Resources.NotFoundException e) {

        }
    }

    public void setAutoShowInputMethod(int id, boolean enable) {
        try {
            View v = getContentView().findViewById(id);
            // Only an EditText is passed on to the base library's overload that takes a view.
            if (v instanceof EditText)
                setAutoShowInputMethod(((EditText) v), enable);

        } catch (NullPointerException e) {

        } catch (Resources.NotFoundException e) {

        }
    }

    public abstract View onCreateContentView();
}
