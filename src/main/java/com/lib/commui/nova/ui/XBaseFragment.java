package com.lib.commui.nova.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lib.commui.R;
import com.lib.commui.nova.util.BarUtils;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages. onCreateView inflates getLayoutId and binds the ButterKnife fields; then, once
 * the view exists, the hooks run in this order: onDependencyInject, onInitData, onInitView,
 * onObserve, onRequestData. The back button of a TitleView in the page closes the activity unless
 * onHandleTitleLeftViewClick returns true (the page handles it).
 * A page opened through CommonActivity gets its parameter from getArgumentData.
 */
public abstract class XBaseFragment extends Fragment {

    /**
     * Argument key under which CommonActivity passes the page parameter.
     */
    public static final String PAGE_PARAMS_KEY = "PAGE_PARAMS_KEY";

    protected final String TAG = getClass().getSimpleName();

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void onDependencyInject();

    public void onInitData() {
    }

    public void onInitView() {
    }

    public void onObserve() {
    }

    public void onRequestData() {
    }

    public boolean onHandleTitleLeftViewClick() {
        return false;
    }

    /**
     * When true (the default) the page sets the status bar to onGetStatusBarColorId.
     */
    public boolean preInitStatusBarColor() {
        return true;
    }

    public int onGetStatusBarColorId() {
        return R.color.lib_status_bar_commui;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (preInitStatusBarColor()) {
            setStatusBarColor();
        }
        bindTitleBack(view);
        onDependencyInject();
        onInitData();
        onInitView();
        onObserve();
        onRequestData();
    }

    private void bindTitleBack(View view) {
        if (view instanceof TitleView) {
            ((TitleView) view).setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onHandleTitleLeftViewClick() && getLifecycleActivity() != null) {
                        getLifecycleActivity().finish();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindTitleBack(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingView();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Paints the status bar with onGetStatusBarColorId.
     */
    public void setStatusBarColor() {
        BarUtils.setStatusBarColor(getLifecycleActivity(), ColorUtils.getColor(onGetStatusBarColorId()));
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * The view with this id in the page's layout, or null before the view exists.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    /**
     * The "PAGE_PARAMS_KEY" argument, or null when the page got none.
     */
    @SuppressWarnings("unchecked")
    public <T> T getArgumentData() {
        Bundle arguments = getArguments();
        return arguments == null ? null : (T) arguments.getSerializable(PAGE_PARAMS_KEY);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoadingView(String msg) {
        dismissLoadingView();
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog.Builder().setMessage(msg).create();
        loadingDialog.show(getChildFragmentManager(), TAG + "_loading");
    }

    public void dismissLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss();
    }
}
