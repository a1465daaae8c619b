/*
 * Shows a tabbed pager of data pages: home, local storage and, depending on user configuration,
 * cloud storage. The tabs are built on the first onResume after each onCreateView. The fragment
 * reports which page is on screen by posting that page's simple class name to
 * showedFragmentClassName in a shared MainActivityViewModel. It also observes that same LiveData
 * and republishes its current tab when its own name appears there. Back presses return to the
 * first tab, and activity results are passed on to the child fragments.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudDataListFragment;
import com.zaldalio.gpstoolbox.team.LogUtils;

public class DatasFragment extends BaseFragment {
    private static final String TAG = DatasFragment.class.getSimpleName();

    public static DatasFragment newInstance() {
        return new DatasFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        MainActivityViewModel viewModel = new ViewModelProvider(getLifecycleActivity(), factory)
                .get(MainActivityViewModel.class);
        viewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only this class's own name triggers a refresh. The refresh then posts the
                // selected child page's name, which is a different class name, so it does not
                // trigger itself again.
                if (DatasFragment.class.getSimpleName().equals(s)) {
                    freshData();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_datas, container, false);
        ButterKnife.bind(this, rootView);
        LogUtils.i("xxx", "-----DatasFragment onCreateView----");
        // Marks the new view as unbuilt and drops the old adapter, so the next onResume builds
        // tabs for this view instead of reusing pages tied to the previous one.
        isCreate = true;
        mAdapter = null;
        return rootView;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;

    private boolean isCreate = true;

    private MainFragmentAdapter mAdapter;

    /**
     * Tabs are added in order, so the positions are 0 for home, 1 for local storage and 2 for
     * cloud storage when present. freshData relies on the tab positions matching the adapter
     * items.
     */
    private void initView() {
        mAdapter = new MainFragmentAdapter(getChildFragmentManager());
        mAdapter.addFragment(MainFragment.newInstance(), getString(R.string.home_page));
        mAdapter.addFragment(LocalFolderFragment.newInstance(), getString(R.string.local_storage));
        // The cloud tab is skipped only when the app config is loaded and isAuditingClosePay is
        // true; if the config is not loaded yet, the tab is added regardless.
        if (!UserManager.getInstance(getContext()).isLoadedAppConfig() || !UserManager.getInstance(getContext()).isAuditingClosePay())
            mAdapter.addFragment(CloudDataListFragment.newInstance(), getString(R.string.cloud_storage));//审核的时候不添加云端Fragment
        vpFragments.setAdapter(mAdapter);
        vpFragments.setCurrentItem(0);
        tabLayout.setupWithViewPager(vpFragments);
        // Every tab switch republishes the name of the page now shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                freshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isCreate limits building to the first resume after a view is created; later resumes
        // leave the existing tabs as they are.
        if (isCreate) {
            initView();
            freshData();
            isCreate = false;
        }
    }

    void freshData() {
        // Until onResume builds the tabs for the current view there are no tabs to report.
        if (mAdapter == null) {
            return;
        }
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        Log.d("wgg", "d freshData()   # " + selectedTabPosition);
        Fragment item = mAdapter.getItem(selectedTabPosition);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        MainActivityViewModel viewModel = new ViewModelProvider(getLifecycleActivity(), factory)
                .get(MainActivityViewModel.class);
        // postValue hands the value to the main thread later; if several posts happen before
        // delivery, observers see only the last one.
        viewModel.getShowedFragmentClassName().postValue(item.getClass().getSimpleName());
    }

    @Override
    public boolean onBackPressed() {
        int currentItem = vpFragments.getCurrentItem();
        Log.d(TAG, "onBackPressed currentItem = " + currentItem);
        // On any tab but the first, the back press is consumed by switching to tab 0; on the first
        // tab, returning false lets the caller handle it.
        if (currentItem != 0) {
            vpFragments.setCurrentItem(0);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment receives every result, so each child has to ignore request codes it
        // did not start.
        if (getChildFragmentManager().getFragments().size() > 0)
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
    }
}
