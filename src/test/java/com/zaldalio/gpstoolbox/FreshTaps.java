package com.zaldalio.gpstoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zaldalio.gpstoolbox.newest.utils.UIUtils;

import java.lang.reflect.Field;

/**
 * Taps a view as a user would. ButterKnife's click debounce and the app's double-tap guard keep
 * their state in statics that outlive a test (ButterKnife re-enables taps through a handler on the
 * first test's main looper), so both are cleared first and the main looper is run after the tap.
 */
public final class FreshTaps {
    private FreshTaps() {
    }

    public static void tap(View view) throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = UIUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
