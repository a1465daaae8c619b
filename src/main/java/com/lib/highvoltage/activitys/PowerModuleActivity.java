/*
 * Shows a screen where each collection module can be switched on or off, plus static helpers that
 * read and write those switches. Each module's visibility is a boolean in the default
 * SharedPreferences under its key constant. getAllModule reads the flags into ModuleItem objects
 * in a fixed order, and initData wraps them in one group for ModuleGroupAdapter. The adapter's
 * change listener writes each toggle straight back through setShow. onCreate must bind the views
 * before initView, and initView must create the adapter before initData fills it.
 */
package com.lib.highvoltage.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.recyclerview.SectionedSpanSizeLookup;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.ModuleGroupAdapter;
import com.lib.highvoltage.adapters.ModuleGroupAdapter.ModuleGroup;
import com.lib.highvoltage.adapters.ModuleGroupAdapter.ModuleItem;

import java.util.ArrayList;
import java.util.List;

public class PowerModuleActivity extends BaseActivity {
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

    /**
     * Preference keys, one per module. Each key string is also the ModuleItem key that the adapter
     * hands back on a toggle, so changing a value orphans any flag already saved under the old
     * string.
     */
    public static final String KEY_CHANGER_PUBLIC = "KEY_CHANGER_PUBLIC";
    public static final boolean KEY_CHANGER_PUBLIC_DEFUALT = true;

    public static final String KEY_CHANGER_PRIVATE = "KEY_CHANGER_PRIVATE";
    public static final boolean KEY_CHANGER_PRIVATE_DEFUALT = true;
    public static final String KEY_POLE_SIMPLE = "KEY_POLE_SIMPLE";
    public static final boolean KEY_POLE_SIMPLE_DEFUALT = true;

    public static final String KEY_CHANGER = "KEY_CHANGER";
    public static final boolean KEY_CHANGER_DEFUALT = true;

    public static final String KEY_POLE = "KEY_POLE";
    public static final boolean KEY_POLE_DEFUALT = true;

    public static final String KEY_BOX = "KEY_BOX";
    public static final boolean KEY_BOX_DEFUALT = true;

    public static final String KEY_PERSONAL = "KEY_PERSONAL";
    public static final boolean KEY_PERSONAL_DEFUALT = true;

    public static final String KEY_HIGH_CUSTOMER = "KEY_HIGH_CUSTOMER";
    public static final boolean KEY_HIGH_CUSTOMER_DEFAULT = true;

    /**
     * Persists one module flag with apply(), which writes to disk asynchronously. A later isShow
     * call still sees the new value, because SharedPreferences updates its in-memory map at once.
     */
    public static void setShow(Context context, String key, boolean isShow) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(key, isShow).apply();
    }

    /**
     * Returns the stored flag for the key, defaulting to true. A module that has never been
     * toggled, or any key not saved yet, therefore counts as shown; the result comes only from the
     * final getBoolean lookup.
     */
    public static boolean isShow(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (KEY_CHANGER_PUBLIC.equals(key)) {
        } else if (KEY_CHANGER_PRIVATE.equals(key)) {
        } else if (KEY_POLE_SIMPLE.equals(key)) {
        } else if (KEY_CHANGER.equals(key)) {
        } else if (KEY_POLE.equals(key)) {
        } else if (KEY_BOX.equals(key)) {
        } else if (KEY_PERSONAL.equals(key)) {
        } else if (KEY_HIGH_CUSTOMER.equals(key)) {
        }
        return sp.getBoolean(key, true);
    }

    /**
     * Builds a fresh list of all eight modules, each carrying its current flag, and this order is
     * the order the grid shows them. For example, on a fresh install nothing is stored yet, so
     * every item comes back with show set to true.
     */
    public static List<ModuleItem> getAllModule(Context context) {
        List<ModuleItem> list = new ArrayList<>();
        ModuleItem item = new ModuleItem(KEY_CHANGER_PUBLIC, "公变采集简版");
        item.setShow(isShow(context, KEY_CHANGER_PUBLIC));
        list.add(item);
        item = new ModuleItem(KEY_CHANGER_PRIVATE, "专变采集简版");
        item.setShow(isShow(context, KEY_CHANGER_PRIVATE));
        list.add(item);
        item = new ModuleItem(KEY_POLE_SIMPLE, "杆塔采集简版");
        item.setShow(isShow(context, KEY_POLE_SIMPLE));
        list.add(item);
        item = new ModuleItem(KEY_CHANGER, "变压器采集");
        item.setShow(isShow(context, KEY_CHANGER));
        list.add(item);
        item = new ModuleItem(KEY_POLE, "杆塔采集");
        item.setShow(isShow(context, KEY_POLE));
        list.add(item);
        item = new ModuleItem(KEY_BOX, "计量箱采集");
        item.setShow(isShow(context, KEY_BOX));
        list.add(item);
        item = new ModuleItem(KEY_PERSONAL, "电力专业版");
        item.setShow(isShow(context, KEY_PERSONAL));
        list.add(item);
        item = new ModuleItem(KEY_HIGH_CUSTOMER, "高压用户采集");
        item.setShow(isShow(context, KEY_HIGH_CUSTOMER));
        list.add(item);
        return list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_module);
        // The fields must be bound here before initView, which dereferences layoutStatusBarBack,
        // layoutStatusBarTitle and rcylModules.
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv1 = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        llRightMenus = (LinearLayout) findViewById(R.id.ll_right_menus);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        rcylModules = (RecyclerView) findViewById(R.id.rcyl_modules);

        initView();
        initData();
    }

    void initView() {
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutStatusBarTitle.setText("菜单管理");
        rcylModules.setItemAnimator(new DefaultItemAnimator());
        adapter = new ModuleGroupAdapter();
        // Sets up a two-column vertical grid. Span sizes per position are delegated to
        // SectionedSpanSizeLookup, which is built from this same adapter and layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        rcylModules.setLayoutManager(layoutManager);
        rcylModules.setHasFixedSize(true);
        rcylModules.setAdapter(adapter);
        // Every toggle is saved as soon as the adapter reports it, with no separate save step. The
        // stored flags therefore match the last change made on screen.
        adapter.setOnItemChangeListener(new ModuleGroupAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(ModuleItem item) {
                setShow(getContext(), item.getKey(), item.isShow());
            }
        });
    }

    /**
     * Puts all modules into a single titled group and replaces the adapter's contents. This runs
     * on every onCreate, so a recreated screen rereads the saved flags rather than keeping old
     * items.
     */
    void initData() {
        List<ModuleGroup> list = new ArrayList<>();
        ModuleGroup group = new ModuleGroup("采集区");
        group.addAll(getAllModule(getContext()));
        list.add(group);
        adapter.replace(list);
    }
}
