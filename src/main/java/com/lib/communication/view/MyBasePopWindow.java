/*
 * Base for popups whose content view comes from onCreateContentView, which both constructors call
 * and pass to setContentView during construction, before any subclass constructor body or field
 * initializer has run. Subclasses therefore assign their view fields inside that hook and must not
 * give those fields initializers. The remaining helpers find a view by id in the content view and
 * apply one change, treating a missing id as a no-op instead of throwing.
 */
package com.lib.communication.view;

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

    public MyBasePopWindow(Context context, int popMinWidth, int popMinHeight) {
        super(context, popMinWidth, popMinHeight);
        setContentView(onCreateContentView());
    }

    public abstract View onCreateContentView();

    public void setText(int id, String text) {
        // A missing id leaves tv null and the call throws NullPointerException; a view that is not
        // a TextView fails the cast; both are swallowed silently.
        try {
            TextView tv = getContentView().findViewById(id);
            tv.setText(text);
        } catch (NullPointerException e) {
        } catch (Resources.NotFoundException e) {
        } catch (ClassCastException e) {
        }
    }

    public void setVisibility(int id, int visiable) {
        try {
            View view = getContentView().findViewById(id);
            view.setVisibility(visiable);
            // Requests a fresh layout pass so neighbouring views reflow around the changed
            // visibility.
            view.requestLayout();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        try {
            getContentView().findViewById(id).setOnClickListener(listener);
        } catch (NullPointerException e) {
        } catch (Resources.NotFoundException e) {
        }
    }

    public void setTextColor(int id, int color) {
        try {
            View temp = getContentView().findViewById(id);
            // Views that are not TextViews are skipped without error.
            if(temp instanceof TextView){
                TextView view = (TextView) temp;
                view.setTextColor(color);
            }
        } catch (NullPointerException e) {
        } catch (Resources.NotFoundException e) {
        }
    }

    public void setTextColor(int id, ColorStateList colorStateList) {
        try {
            View temp = getContentView().findViewById(id);
            if(temp instanceof TextView){
                TextView view = (TextView) temp;
                view.setTextColor(colorStateList);
            }
        } catch (NullPointerException e) {
        } catch (Resources.NotFoundException e) {
        }
    }

    public void setAutoShowInputMethod(int id, boolean autoShow) {
        try {
            View temp = getContentView().findViewById(id);
            // Only EditText ids are acted on; the call goes to the base library's EditText
            // overload.
            if(temp instanceof EditText){
                EditText editText = (EditText) temp;
                setAutoShowInputMethod(editText, autoShow);
            }
        } catch (NullPointerException e) {
        } catch (Resources.NotFoundException e) {
        }
    }
}
