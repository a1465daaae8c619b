/*
 * Lets the user edit the filter keys held by the PowerFilterManager singleton. Line keys are shown
 * in a RecyclerView and added by picking a line in PowerLinesActivity. Type keys are toggled with
 * eight check boxes, each bound to one fixed string key. Every change runs the same sequence on
 * the manager: add or remove the key, saveKeys, then initFilters. onCreate binds views and
 * listeners once, and onStart redraws both groups from the manager each time the screen becomes
 * visible, so the display is rebuilt from stored keys rather than from earlier widget state.
 */
package com.lib.highvoltage.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerFilterKeySelectRcylAdapter;
import com.lib.highvoltage.filter.Filter;
import com.lib.highvoltage.filter.PowerFilterManager;
import com.lib.highvoltage.utils.SpacesItemDecoration;
import com.lib.highvoltage.view.ExpandRecyclerView;

import java.util.List;

public class PowerFilterFlagSettingActivity extends BaseActivity {
    /**
     * Request code for the line picker; onActivityResult handles only this code, so it must match
     * the value passed in onClickChooseTransline.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv1;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    LinearLayout llRightMenus;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    NestedScrollView scrollView;
    ExpandRecyclerView rcylRegions;
    ExpandRecyclerView rcylLines;
    CheckBox radioTypeChanger;
    CheckBox radioTypePole;
    CheckBox radioTypeDistributor;
    CheckBox radioTypeSwitcher;
    CheckBox radioTypeRingDistributor;
    CheckBox radioTypeBreakPoint;
    CheckBox radioTypeBox;
    CheckBox radio_type_bracket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_power_filter_flag_setting);

        // Order matters: findView fills the view fields that the next two calls dereference, and
        // initLineRcylView creates lineFilterAdapter, which showLineKeys in onStart needs.
        findView();
        initView();
        initLineRcylView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the line picker. That return reaches
        // onStart before onActivityResult stores the new key, so onActivityResult has to redraw
        // the lines again.
        showLineKeys();
        showTypeKeys();
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv1 = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        llRightMenus = (LinearLayout) findViewById(R.id.ll_right_menus);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        rcylRegions = (ExpandRecyclerView) findViewById(R.id.rcyl_regions);
        rcylLines = (ExpandRecyclerView) findViewById(R.id.rcyl_lines);
        radioTypeChanger = (CheckBox) findViewById(R.id.radio_type_changer);
        radioTypePole = (CheckBox) findViewById(R.id.radio_type_pole);
        radioTypeDistributor = (CheckBox) findViewById(R.id.radio_type_distributor);
        radioTypeSwitcher = (CheckBox) findViewById(R.id.radio_type_switcher);
        radioTypeRingDistributor = (CheckBox) findViewById(R.id.radio_type_ring_distributor);
        radioTypeBreakPoint = (CheckBox) findViewById(R.id.radio_type_break_point);
        radioTypeBox = (CheckBox) findViewById(R.id.radio_type_box);
        radio_type_bracket = (CheckBox) findViewById(R.id.radio_type_bracket);
    }

    private void initView() {
        layoutStatusBarTitle.setText("筛选数据");

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each box below maps to one fixed type key, added when checked and removed when
        // unchecked. The box-to-key pairs must match the switch in showTypeKeys, e.g. this box is
        // "1" in both places.
        radioTypeChanger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // showTypeKeys also fires this listener through setChecked; the isPressed check
                // lets only a user's touch write to the manager, so redrawing from stored keys
                // never adds or removes keys.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("1");
                } else {
                    onClickRemoveType("1");
                }
            }
        });

        radioTypePole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("3");
                } else {
                    onClickRemoveType("3");
                }
            }
        });

        radioTypeDistributor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("4");
                } else {
                    onClickRemoveType("4");
                }
            }
        });

        radioTypeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("6");
                } else {
                    onClickRemoveType("6");
                }
            }
        });

        radioTypeRingDistributor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("5");
                } else {
                    onClickRemoveType("5");
                }
            }
        });

        radioTypeBreakPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("7");
                } else {
                    onClickRemoveType("7");
                }
            }
        });

        radio_type_bracket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("9");
                } else {
                    onClickRemoveType("9");
                }
            }
        });

        radioTypeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    onClickAddType("8");
                } else {
                    onClickRemoveType("8");
                }
            }
        });
    }

    /**
     * Created in initLineRcylView and null before it, so showLineKeys must not run earlier.
     */
    PowerFilterKeySelectRcylAdapter lineFilterAdapter;

    void initLineRcylView() {
        rcylLines.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager skillLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylLines.setLayoutManager(skillLayoutManager);
        rcylLines.setHasFixedSize(true); // 使Recycleview固定大小（适当提高效率）
        SpacesItemDecoration rcylDecoration = new SpacesItemDecoration();
        // 3dp is converted to pixels by screen density and truncated to int, e.g. density 2.75
        // gives 8.25, so 8px of spacing.
        rcylDecoration.setItemSpace((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        rcylLines.addItemDecoration(rcylDecoration);
        lineFilterAdapter = new PowerFilterKeySelectRcylAdapter();
        rcylLines.setAdapter(lineFilterAdapter);
        lineFilterAdapter.setCanAddBySelf(true);
        lineFilterAdapter.setCanRemoveBySelf(true);
        // The adapter's add entry opens the line picker, and its remove entry drops one line key.
        lineFilterAdapter.setOnItemClickListener(new PowerFilterKeySelectRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickAdd() {
                onClickChooseTransline();
            }

            @Override
            public void onClickRemove(Filter filter) {
                // The adapter row goes first so it disappears at once; the manager is then
                // updated, saved and re-initialised in the same order used for type keys, without
                // a round trip through showLineKeys.
                lineFilterAdapter.remove(filter);
                PowerFilterManager.getInstance(getContext()).removeLineKey(filter.getKey());
                PowerFilterManager.getInstance(getContext()).saveKeys();
                PowerFilterManager.getInstance(getContext()).initFilters();
            }
        });
    }

    void showLineKeys() {
        // Replaces the whole adapter content with the manager's line filters instead of merging,
        // so keys removed elsewhere also disappear.
        lineFilterAdapter.replace(PowerFilterManager.getInstance(getContext()).getLineFilters());

        // Makes the scroll container lay out again after the list content changes; when called
        // from the UI thread, as here, runOnUiThread runs it immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.requestLayout();
            }
        });
    }

    /**
     * Clears all eight boxes, then checks each one whose key appears among the manager's type
     * filters, so boxes for removed keys end up unchecked. Keys are parsed as decimal integers,
     * and a key matching no case checks nothing.
     */
    void showTypeKeys() {
        // 先全部取消
        radioTypeBox.setChecked(false);
        radioTypeBreakPoint.setChecked(false);
        radioTypeChanger.setChecked(false);
        radioTypeDistributor.setChecked(false);
        radioTypePole.setChecked(false);
        radioTypeRingDistributor.setChecked(false);
        radioTypeSwitcher.setChecked(false);
        radio_type_bracket.setChecked(false);

        List<Filter> typeFilterList = PowerFilterManager.getInstance(getContext()).getTypeFilters();
        for (Filter filter: typeFilterList){
            switch (Integer.parseInt(filter.getKey())){
                case 1:
                    radioTypeChanger.setChecked(true);
                    break;
                case 3:
                    radioTypePole.setChecked(true);
                    break;
                case 4:
                    radioTypeDistributor.setChecked(true);
                    break;
                case 5:
                    radioTypeRingDistributor.setChecked(true);
                    break;
                case 6:
                    radioTypeSwitcher.setChecked(true);
                    break;
                case 7:
                    radioTypeBreakPoint.setChecked(true);
                    break;
                case 8:
                    radioTypeBox.setChecked(true);
                    break;
                case 9:
                    radio_type_bracket.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Opens PowerLinesActivity with the "pick" extra set to true; the chosen line comes back in
     * onActivityResult under REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Called only from a user-pressed check; e.g. checking the pole box passes "3". saveKeys
     * stores the key set before initFilters runs on it.
     */
    void onClickAddType(String key){
        PowerFilterManager.getInstance(getContext()).addTypeKey(key);
        PowerFilterManager.getInstance(getContext()).saveKeys();
        PowerFilterManager.getInstance(getContext()).initFilters();
    }

    /**
     * Mirror of onClickAddType for an unchecked box, with the same save-then-initFilters order.
     */
    void onClickRemoveType(String key){
        PowerFilterManager.getInstance(getContext()).removeTypeKey(key);
        PowerFilterManager.getInstance(getContext()).saveKeys();
        PowerFilterManager.getInstance(getContext()).initFilters();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes skip this handling and go straight to the superclass call below.
        switch (requestCode){
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                // A cancelled pick gives no RESULT_OK and leaves the line keys unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // Any exception here, such as from a null result intent, is caught and
                    // ignored, so the shown list stays as it was.
                    try {
                        String number = data.getStringExtra("number");
                        String name = data.getStringExtra("name");

                        // The picked line's "number" extra is what becomes the line key; the
                        // redraw after saving shows it at once.
                        PowerFilterManager.getInstance(getContext()).addLineKey(number);
                        PowerFilterManager.getInstance(getContext()).saveKeys();
                        PowerFilterManager.getInstance(getContext()).initFilters();

                        showLineKeys();
                    } catch (Exception e) {
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
