/*
 * Shows a tabbed screen in which a ViewPager gets its pages from SectionsPagerAdapter and a
 * TabLayout is linked to that pager, so tab selection and page swipes stay in step.
 */
package com.lib.railway.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lib.railway.R;
import com.lib.railway.activitys.ui.main.SectionsPagerAdapter;

public class TabsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_tabs);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // The tabs are rebuilt from the pager's adapter, using the adapter's page titles as
        // labels.
        tabs.setupWithViewPager(viewPager);
    }
}
