/*
 * Lets the user choose which data-collection modules are shown, storing each module's visibility
 * as a boolean in the app's default SharedPreferences under that module's key. The static helpers
 * getAllModule, isShow and setShow read and write those flags and can be called from elsewhere
 * with any Context. The activity itself lists the modules in one sectioned two-column grid.
 * onCreate binds the views, then initView creates the adapter and wires each toggle to setShow,
 * and only then does initData fill that adapter, so this order must hold.
 */
package com.lib.railway.activitys;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.recyclerview.SectionedSpanSizeLookup;
import com.lib.railway.R;
import com.lib.railway.adapters.ModuleGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class PowerModuleActivity extends BaseActivity {
    /**
     * Each KEY_* string is both a module identifier and its preference key. The paired *_DEFUALT
     * constants are all true, which matches the literal default that isShow passes to getBoolean,
     * so a module that was never toggled counts as shown.
     */
    public final static String KEY_CHANGER_PUBLIC = "KEY_CHANGER_PUBLIC";
    public final static boolean KEY_CHANGER_PUBLIC_DEFUALT = true;
    public final static String KEY_CHANGER_PRIVATE = "KEY_CHANGER_PRIVATE";
    public final static boolean KEY_CHANGER_PRIVATE_DEFUALT = true;
    public final static String KEY_POLE_SIMPLE = "KEY_POLE_SIMPLE";
    public final static boolean KEY_POLE_SIMPLE_DEFUALT = true;
    public final static String KEY_CHANGER = "KEY_CHANGER";
    public final static boolean KEY_CHANGER_DEFUALT = true;
    public final static String KEY_POLE = "KEY_POLE";
    public final static boolean KEY_POLE_DEFUALT = true;
    public final static String KEY_BOX = "KEY_BOX";
    public final static boolean KEY_BOX_DEFUALT = true;
    public final static String KEY_PERSONAL = "KEY_PERSONAL";
    public final static boolean KEY_PERSONAL_DEFUALT = true;

    /**
     * Builds a fresh list on each call in a fixed display order, with the three simple variants
     * first. Each item's shown flag is read from preferences at call time, so later preference
     * changes are not reflected in a list already returned.
     */
    public static List<ModuleGroupAdapter.ModuleItem> getAllModule(Context context) {
        List<ModuleGroupAdapter.ModuleItem> modules = new ArrayList<>();

        ModuleGroupAdapter.ModuleItem item4 = new ModuleGroupAdapter.ModuleItem(KEY_CHANGER_PUBLIC, "公变采集简版");
        item4.setShow(isShow(context, KEY_CHANGER_PUBLIC));
        modules.add(item4);
        ModuleGroupAdapter.ModuleItem item5 = new ModuleGroupAdapter.ModuleItem(KEY_CHANGER_PRIVATE, "专变采集简版");
        item5.setShow(isShow(context, KEY_CHANGER_PRIVATE));
        modules.add(item5);
        ModuleGroupAdapter.ModuleItem item6 = new ModuleGroupAdapter.ModuleItem(KEY_POLE_SIMPLE, "杆塔采集简版");
        item6.setShow(isShow(context, KEY_POLE_SIMPLE));
        modules.add(item6);
        ModuleGroupAdapter.ModuleItem item1 = new ModuleGroupAdapter.ModuleItem(KEY_CHANGER, "变压器采集");
        item1.setShow(isShow(context, KEY_CHANGER));
        modules.add(item1);
        ModuleGroupAdapter.ModuleItem item2 = new ModuleGroupAdapter.ModuleItem(KEY_POLE, "杆塔采集");
        item2.setShow(isShow(context, KEY_POLE));
        modules.add(item2);
        ModuleGroupAdapter.ModuleItem item3 = new ModuleGroupAdapter.ModuleItem(KEY_BOX, "计量箱采集");
        item3.setShow(isShow(context, KEY_BOX));
        modules.add(item3);
        ModuleGroupAdapter.ModuleItem item7 = new ModuleGroupAdapter.ModuleItem(KEY_PERSONAL, "电力专业版");
        item7.setShow(isShow(context, KEY_PERSONAL));
        modules.add(item7);

        return modules;
    }


    /**
     * The result comes solely from the getBoolean call, so every key behaves the same way,
     * including one not listed in the switch. A key with nothing stored yields true.
     */
    public static boolean isShow(Context context, String key) {
        boolean result = true;
        switch (key) {
            case KEY_CHANGER_PUBLIC:
                break;
            case KEY_CHANGER_PRIVATE:
                break;
            case KEY_POLE_SIMPLE:
                break;
            case KEY_CHANGER:
                break;
            case KEY_POLE:
                break;
            case KEY_BOX:
                break;
            case KEY_PERSONAL:
                break;
        }
        result = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, true);

        return result;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an isShow call made right afterwards already sees the new value.
     */
    public static void setShow(Context context, String key, boolean isShow) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(key, isShow)
                .apply();
    }


    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv1;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    LinearLayout llRightMenus;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    RecyclerView rcylModules;
    private ModuleGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.railway_activity_power_module);
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv1 = findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        llRightMenus = findViewById(R.id.ll_right_menus);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        rcylModules = findViewById(R.id.rcyl_modules);
        initView();
        initData();
    }


    /**
     * Must run before initData, which fills the adapter created here.
     */
    void initView() {
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutStatusBarTitle.setText("菜单管理");


        rcylModules.setItemAnimator(new DefaultItemAnimator());
        adapter = new ModuleGroupAdapter();

        // Two columns. The sectioned lookup is given this same adapter and manager so it can
        // decide, per position, how many of the two spans an item takes; the adapter therefore has
        // to exist before this point.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));

        rcylModules.setLayoutManager(manager);
        rcylModules.setHasFixedSize(true);
        rcylModules.setAdapter(adapter);

        // Persists every toggle immediately, so the screen has no separate save step. Whatever
        // item.isShow() holds when the adapter calls back is what gets stored.
        adapter.setOnItemChangeListener(new ModuleGroupAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(ModuleGroupAdapter.ModuleItem item) {

                setShow(getContext(), item.getKey(), item.isShow());
            }
        });
    }

    /**
     * All modules go into a single titled group, and replace hands the whole group list to the
     * adapter in one call.
     */
    void initData() {

        List<ModuleGroupAdapter.ModuleGroup> groups = new ArrayList<>();

        ModuleGroupAdapter.ModuleGroup group1 = new ModuleGroupAdapter.ModuleGroup("采集区");
        List<ModuleGroupAdapter.ModuleItem> modules = getAllModule(getContext());
        group1.addAll(modules);
        groups.add(group1);

        adapter.replace(groups);
    }
}
