/*
 * Ties a DialogFragment's lifecycle to a few overridable hooks. onCreate applies the theme,
 * onCreateDialog applies cancelability, and onCreateView inflates the layout, binds it and calls
 * initView. onStart sizes and places the window each time the dialog starts, and onDestroyView
 * releases the bindings. Subclasses supply the layout and initView and may override the other
 * getters.
 */
package com.lib.commui.nova.widget.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lib.commui.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog base: inflates getLayoutId, binds its views (ButterKnife), hands the view to initView,
 * and places the window with the gravity, width, animation and theme that subclasses may change.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the simple name of the runtime subclass, not of this class.
     */
    protected final String TAG = getClass().getSimpleName();

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public int getDialogAnimation() {
        return 0;
    }

    public int getDialogThemesStyleId() {
        return R.style.basicLibDialogMask;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so that the style and theme take effect.
        setStyle(STYLE_NO_TITLE, getDialogThemesStyleId());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The same flag governs both the back key and touches outside the window.
        setCancelable(isDialogCancelable());
        dialog.setCanceledOnTouchOutside(isDialogCancelable());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass returning 0 gets no content view, so neither binding nor initView runs.
        if (getLayoutId() == 0) {
            return null;
        }
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared after unbinding so that a later onDestroyView does not unbind a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Without a dialog window there is nothing to place.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getDialogGravity();
        params.width = getDialogWidth();
        // Height is always wrap content; only gravity, width and animation vary by subclass.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0 leaves the window's existing animation in place.
        if (getDialogAnimation() != 0) {
            params.windowAnimations = getDialogAnimation();
        }
        window.setAttributes(params);
    }
}
