/*
 * Static helpers that show, hide or toggle the on-screen keyboard for a given view; each looks up
 * the input method service through the view's context and does nothing if that service is
 * unavailable.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            // The view is focused first, since the input method shows its keyboard for the focused
            // view.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void toggleSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) imm.toggleSoftInput(0,0);
    }

}
