/*
 * Supplies pages and titles to a fragment pager. The page count and titles come from TAB_TITLES.
 * getItem makes a new PlaceholderFragment for each request and passes it the 1-based page number,
 * which the fragment shows as centred text.
 */
package com.lib.railway.activitys.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lib.railway.R;

/**
 * The pages of TabsActivity: one page per title in TAB_TITLES, each showing its section number.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.railway_tab_text_1, R.string.railway_tab_text_2};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the
        // other loaded pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Pager positions are 0-based, so position 0 shows 1 and position 1 shows 2.
        return PlaceholderFragment.newInstance(position + 1);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below TAB_TITLES.length, or the array lookup throws.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    /**
     * A page that shows its section number.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The number goes into the arguments bundle, so it comes back when the system recreates
         * the fragment.
         */
        public static PlaceholderFragment newInstance(int index) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_SECTION_NUMBER, index);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            // Missing arguments and a missing key both fall back to 1.
            int index = getArguments() == null ? 1 : getArguments().getInt(ARG_SECTION_NUMBER, 1);
            textView.setText(String.valueOf(index));
            return textView;
        }
    }
}
