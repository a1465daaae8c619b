/*
 * Base popup over BasePopupWindow in which each subclass supplies its content view through
 * onCreateContentView, which both constructors call and install before they return. The id-based
 * helpers look up a view in that content view and change it, absorbing failures such as a missing
 * id, so callers can address views that a given layout lacks.
 */
package com.lib.highvoltage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 封装BasePopupWindow
 */
public abstract class MyBasePopWindow extends BasePopupWindow {
    /**
     * onCreateContentView runs inside this constructor, before subclass field initializers, so
     * subclasses set up their views within that method.
     */
    public MyBasePopWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public MyBasePopWindow(Context context, int width, int height) {
        super(context, width, height);
        setContentView(onCreateContentView());
    }

    /**
     * Every subclass builds its own content view; the constructors install it.
     */
    public abstract View onCreateContentView();

    public void setText(int id, String text) {
        // A missing id or a view that is not a TextView is swallowed, and the popup stays
        // unchanged.
        try {
            ((TextView) getContentView()
                    .findViewById(id)).setText(text);
        } catch (NullPointerException | Resources.NotFoundException | ClassCastException ignored) {
        }
    }

    public void setVisibility(int id, int visibility) {
        try {
            // requestLayout follows so that a change to or from GONE is measured again; failures
            // are printed, not rethrown.
            View v = getContentView()
                    .findViewById(id);
            v.setVisibility(visibility);
            v.requestLayout();
        } catch (NullPointerException npE) {
            npE.printStackTrace();
        } catch (Resources.NotFoundException nfE) {
            nfE.printStackTrace();
        }
    }

    public void setOnClickListener(int id, View.OnClickListener l) {
        try {
            getContentView().findViewById(id).setOnClickListener(l);
        } catch (NullPointerException | Resources.NotFoundException ignored) {
        }
    }

    public void setTextColor(int id, int color) {
        try {
            View v = getContentView().findViewById(id);
            // Non-text views are skipped by the instanceof check, without going through an
            // exception.
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(color);
            }
        } catch (NullPointerException | Resources.NotFoundException ignored) {
        }
    }

    public void setTextColor(int id, ColorStateList colorStateList) {
        try {
            View v = getContentView().findViewById(id);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(colorStateList);
            }
        } catch (NullPointerException | Resources.NotFoundException ignored) {
        }
    }

    public void setAutoShowInputMethod(int id, boolean run) {
        try {
            View v = getContentView().findViewById(id);
            // Delegates to the library's EditText overload only when the id names an EditText;
            // other views are ignored.
            if (v instanceof EditText) {
                setAutoShowInputMethod((EditText) v, run);
            }
        } catch (NullPointerException | Resources.NotFoundException ignored) {
        }
    }
}
