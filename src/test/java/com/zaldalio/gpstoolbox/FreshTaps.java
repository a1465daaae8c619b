package com.zaldalio.gpstoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Taps a view as a user would. ButterKnife's click debounce and the app's double-tap guards keep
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
        Field lastLibClick = Utils.class.getDeclaredField("sLastClickTime");
        lastLibClick.setAccessible(true);
        lastLibClick.setLong(null, Long.MIN_VALUE / 2);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view with a finger, down and up at its middle: for controls that act only on a real press. */
    public static void press(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks, with a finger, the check box of the list's row that shows the text. */
    public static void tick(View list, String text) {
        View row = reveal(list, text);
        if (row == null) {
            throw new AssertionError("\"" + text + "\" is not in the list");
        }
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        press(row.findViewById(R.id.cbx_choose));
    }

    /** Taps what shows the text on the screen (a grid cell, a row, a button), scrolling a list to it as a user does. */
    public static void tapText(View root, String text) throws Exception {
        View view = reveal(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on the screen");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list: the list reports the tap on its row
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view showing the text, after scrolling the lists under root through their rows if need be; or null. */
    public static View reveal(View root, String text) {
        View view = shown(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                view = shown(root, text);
            }
        }
        return view;
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.isShown()) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Whether a visible text under root reads the text (laid out or not). */
    public static boolean says(View view, String text) {
        return first(view, v -> v.getVisibility() == View.VISIBLE, v -> reads(v, text)) != null;
    }

    /** The view showing the text, laid out with a size, or null. */
    public static View shown(View view, String text) {
        return first(view, v -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0, v -> reads(v, text));
    }

    private static boolean reads(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** The first view that matches, looking only into the views that look lets through; or null. */
    public static View first(View view, Predicate<View> look, Predicate<View> match) {
        if (!look.test(view)) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), look, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen that the activity asked for, as Android would, and checks which it is. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + intent);
        }
        T opened = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Hands the result that the opened screen finished with back to the screen that asked for it. */
    public static void answer(Activity caller, Activity opened) {
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper with frames (a screen waiting for a frame holds back what it posted)
     * while a screen's loaders work on their own threads, until done or some seconds passed.
     */
    public static void settle(BooleanSupplier done) {
        // a bound in real time: on a busy machine the loaders' threads take longer, not the screen's clock
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
