/*
 * Lets the user choose which filter keys are active: a list of line keys plus a set of checkboxes,
 * each tied to one type code string. All filter state lives in the PowerFilterManager singleton.
 * Every change made here follows the same steps: add or remove the key, then saveKeys, then
 * initFilters. Views are bound once in onCreate and refilled from the manager in each onStart, so
 * the screen shows keys changed while it was stopped. Line keys are added by opening
 * PowerLinesActivity in pick mode and reading its answer in onActivityResult, while type keys
 * change directly from checkbox touches.
 */
package com.lib.railway.activitys;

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

import com.lib.railway.R;
import com.lib.railway.adapters.PowerFilterKeySelectRcylAdapter;
import com.lib.railway.filter.Filter;
import com.lib.railway.filter.PowerFilterManager;
import com.lib.railway.utils.SpacesItemDecoration;
import com.lib.railway.view.ExpandRecyclerView;

/**
 * Settings screen for the line and type keys held by PowerFilterManager; apart from its views and
 * the line adapter it keeps no filter state, and it reads every key back from the manager when it
 * shows them.
 */
public class PowerFilterFlagSettingActivity extends BaseActivity  {
    /**
     * Request code that links the pick started in onClickChooseTransline to the branch in
     * onActivityResult; results with any other code are passed only to the superclass.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_power_filter_flag_setting);
        // findView must run before initView and initLineRcylView, because both dereference the
        // bound fields and would throw NullPointerException on unbound views.
        findView();
        initView();
        // No keys are loaded here; onStart does that, so loading also repeats each time the screen
        // comes back into view.
        initLineRcylView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so key changes made while this screen was
        // stopped appear here. It relies on lineFilterAdapter, which initLineRcylView creates in
        // onCreate, and onCreate always runs before onStart.
        showLineKeys();
        // Must not write back to the manager, because it changes every checkbox through code; the
        // isPressed guard in each listener prevents that.
        showTypeKeys();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 界面相关
    ///////////////////////////////////////////////////////////////////////////
    Guideline toolbarTopGuideline;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    TextView layoutStatusBarRightMenuTv1;
    LinearLayout llRightMenus;
    /**
     * Holds the list and the checkboxes; showLineKeys asks it to lay out again after the line list
     * changes.
     */
    NestedScrollView scrollView;
    ExpandRecyclerView rcylRegions;
    ExpandRecyclerView rcylLines;
    /**
     * Each checkbox below stands for exactly one type code. The mapping is written twice, once in
     * the initView listeners and once in the switch in showTypeKeys, and the two must stay
     * identical.
     */
    CheckBox radioTypeChanger;
    CheckBox radioTypePole;
    CheckBox radioTypeDistributor;
    CheckBox radioTypeSwitcher;
    CheckBox radioTypeRingDistributor;
    CheckBox radioTypeBreakPoint;
    CheckBox radioTypeBox;
    CheckBox radio_type_bracket;
    CheckBox radioTypeSpan;
    CheckBox radioTypeLightBridge;
    CheckBox radioTypeLighthouse;
    CheckBox radioTypeWaterHouse;
    CheckBox radioTypeWaterPump;
    CheckBox radioTypeWaterPumpConsole;
    CheckBox radioTypeWaterSourceWell;
    CheckBox radioTypeWaterPool;
    CheckBox radioTypeWaterTower;
    CheckBox radioTypeWaterDisinfection;
    CheckBox radioTypeWaterValveWell;
    CheckBox radioTypeWaterMeterWell;
    CheckBox radioTypeWaterBreakPoint;
    CheckBox radioTypeWaterFireHydrant;
    CheckBox radioTypeWaterCarHydrant;

    /**
     * Binds every view field from the layout set in onCreate. A field whose id is missing from
     * that layout stays null and fails later, when initView or showTypeKeys first uses it.
     */
    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv1 = findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        llRightMenus = findViewById(R.id.ll_right_menus);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        scrollView = findViewById(R.id.scrollView);
        rcylRegions = findViewById(R.id.rcyl_regions);
        rcylLines = findViewById(R.id.rcyl_lines);
        radioTypeChanger = findViewById(R.id.radio_type_changer);
        radioTypePole = findViewById(R.id.radio_type_pole);
        radioTypeDistributor = findViewById(R.id.radio_type_distributor);
        radioTypeSwitcher = findViewById(R.id.radio_type_switcher);
        radioTypeRingDistributor = findViewById(R.id.radio_type_ring_distributor);
        radioTypeBreakPoint = findViewById(R.id.radio_type_break_point);
        radioTypeBox = findViewById(R.id.radio_type_box);
        radio_type_bracket = findViewById(R.id.radio_type_bracket);

        radioTypeLighthouse = findViewById(R.id.radio_type_lighthouse);
        radioTypeSpan = findViewById(R.id.radio_type_span);
        radioTypeLightBridge = findViewById(R.id.radio_type_lightBridge);

        radioTypeWaterHouse = findViewById(R.id.radio_type_water_house);
        radioTypeWaterPump = findViewById(R.id.radio_type_water_pump);
        radioTypeWaterPumpConsole = findViewById(R.id.radio_type_water_pump_console);

        radioTypeWaterSourceWell = findViewById(R.id.radio_type_water_source_well);
        radioTypeWaterPool = findViewById(R.id.radio_type_water_pool);
        radioTypeWaterTower = findViewById(R.id.radio_type_water_tower);

        radioTypeWaterDisinfection = findViewById(R.id.radio_type_water_disinfection);
        radioTypeWaterValveWell = findViewById(R.id.radio_type_water_valve_well);
        radioTypeWaterMeterWell = findViewById(R.id.radio_type_water_meter_well);

        radioTypeWaterBreakPoint = findViewById(R.id.radio_type_water_break_point);
        radioTypeWaterCarHydrant = findViewById(R.id.radio_type_water_car_hydrant);
        radioTypeWaterFireHydrant = findViewById(R.id.radio_type_water_fire_hydrant);


    }

    private void initView() {
        layoutStatusBarTitle.setText("筛选数据");
        // Back only closes the screen; there is nothing to save on exit because each toggle and
        // each line change is saved as soon as it happens.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each listener turns one touch into one add or remove of its own type code through
        // onClickAddType or onClickRemoveType. The code string must equal the matching case number
        // in showTypeKeys, otherwise a stored key would never show its box as checked.
        radioTypeChanger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the box. setChecked calls made
                // by showTypeKeys fire this callback too. Without this guard, the reset to false
                // there would remove every stored type key before the loop read them back.
                if(!buttonView.isPressed()){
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
                if(!buttonView.isPressed()){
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
                if(!buttonView.isPressed()){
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
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("6");
                } else {
                    onClickRemoveType("6");
                }
            }
        });
        // Codes do not follow the order of the views: this box sends "5" while the switcher above
        // sends "6". Match each box to the switch in showTypeKeys, not to its position on screen.
        radioTypeRingDistributor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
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
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("7");
                } else {
                    onClickRemoveType("7");
                }
            }
        });

        // Uses code "9" and the same isPressed guard; the field keeps its name radio_type_bracket,
        // which must also be used in findView and showTypeKeys.
        radio_type_bracket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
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
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("8");
                } else {
                    onClickRemoveType("8");
                }
            }
        });
        // Codes jump from single digits to 20, 21 and 22 for this group and to 30 through 41 for
        // the boxes below. Only exact equality with the manager's keys matters, and showTypeKeys
        // reads them as decimal ints.
        radioTypeSpan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("20");
                } else {
                    onClickRemoveType("20");
                }
            }
        });


        radioTypeLighthouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("21");
                } else {
                    onClickRemoveType("21");
                }
            }
        });



        radioTypeLightBridge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("22");
                } else {
                    onClickRemoveType("22");
                }
            }
        });

        radioTypeWaterHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("30");
                } else {
                    onClickRemoveType("30");
                }
            }
        });
        radioTypeWaterPump.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("32");
                } else {
                    onClickRemoveType("32");
                }
            }
        });
        // Sends "31" although it is registered after the "32" box; as elsewhere, only the pairing
        // with the switch case counts.
        radioTypeWaterPumpConsole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("31");
                } else {
                    onClickRemoveType("31");
                }
            }
        });

        radioTypeWaterPool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("33");
                } else {
                    onClickRemoveType("33");
                }
            }
        });
        radioTypeWaterSourceWell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("34");
                } else {
                    onClickRemoveType("34");
                }
            }
        });
        radioTypeWaterTower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("35");
                } else {
                    onClickRemoveType("35");
                }
            }
        });
        radioTypeWaterDisinfection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("39");
                } else {
                    onClickRemoveType("39");
                }
            }
        });
        radioTypeWaterValveWell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("36");
                } else {
                    onClickRemoveType("36");
                }
            }
        });
        radioTypeWaterMeterWell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("37");
                } else {
                    onClickRemoveType("37");
                }
            }
        });
        radioTypeWaterBreakPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("38");
                } else {
                    onClickRemoveType("38");
                }
            }
        });
        radioTypeWaterCarHydrant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if (isChecked) {
                    onClickAddType("41");
                } else {
                    onClickRemoveType("41");
                }
            }
        });
        // Last listener; a new checkbox needs a field, a findView line, a listener like this one,
        // a reset line and a case in showTypeKeys.
        radioTypeWaterFireHydrant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                   return;
                }
                if (isChecked) {
                    onClickAddType("40");
                } else {
                    onClickRemoveType("40");
                }
            }
        });
    }

    /**
     * Shared by initLineRcylView, the remove callback and showLineKeys; it stays null until
     * onCreate has run initLineRcylView.
     */
    PowerFilterKeySelectRcylAdapter lineFilterAdapter;

    /**
     * Sets up rcylLines as a vertical list with small gaps and connects its add and remove
     * callbacks to the manager. It must run before the first showLineKeys, which calls into
     * lineFilterAdapter.
     */
    void initLineRcylView() {
        rcylLines.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(),
                RecyclerView.VERTICAL, false);
        rcylLines.setLayoutManager(manager);
        rcylLines.setHasFixedSize(true);
        SpacesItemDecoration decoration = new SpacesItemDecoration();
        // Converts 3 dp to pixels for the current screen. At density 2.0 that gives 6.0 pixels; at
        // density 1.5 it gives 4.5, which the int cast truncates to 4.
        decoration.setItemSpace((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, getResources().getDisplayMetrics()));
        rcylLines.addItemDecoration(decoration);

        lineFilterAdapter = new PowerFilterKeySelectRcylAdapter();
        rcylLines.setAdapter(lineFilterAdapter);
        lineFilterAdapter.setCanAddBySelf(true);
        lineFilterAdapter.setCanRemoveBySelf(true);
        // onClickAdd only opens the line picker. The chosen line comes back through
        // onActivityResult, not through the adapter.
        lineFilterAdapter.setOnItemClickListener(new PowerFilterKeySelectRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickAdd() {
                onClickChooseTransline();
            }

            @Override
            public void onClickRemove(Filter target) {
                // The row leaves the adapter at once. The key is then removed from the manager,
                // saved and the filters rebuilt, so the list and the stored keys agree without a
                // full refill.
                lineFilterAdapter.remove(target);
                PowerFilterManager.getInstance(getContext()).removeLineKey(target.getKey());
                PowerFilterManager.getInstance(getContext()).saveKeys();
                PowerFilterManager.getInstance(getContext()).initFilters();
            }
        });
    }

    void showLineKeys() {
        // Gives the adapter the manager's current line filters, so the list reflects storage
        // rather than earlier edits on this screen.
        lineFilterAdapter.replace(PowerFilterManager.getInstance(getContext()).getLineFilters());
        // Activity.runOnUiThread runs the task at once when it is already on the main thread, as
        // in onStart and onActivityResult, and otherwise posts it. requestLayout makes the
        // NestedScrollView measure again after the list contents change.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.requestLayout();
            }
        });
    }

    /**
     * Unchecks all 23 boxes first, so a key removed elsewhere also clears its box, and then checks
     * one box per stored type key. Because these are setChecked calls, the isPressed guards keep
     * them from changing the manager.
     */
    void showTypeKeys() {
        radioTypeBox.setChecked(false);
        radioTypeBreakPoint.setChecked(false);
        radioTypeChanger.setChecked(false);
        radioTypeDistributor.setChecked(false);
        radioTypePole.setChecked(false);
        radioTypeRingDistributor.setChecked(false);
        radioTypeSwitcher.setChecked(false);
        radio_type_bracket.setChecked(false);
        radioTypeSpan.setChecked(false);
        radioTypeLighthouse.setChecked(false);
        radioTypeLightBridge.setChecked(false);
        radioTypeWaterHouse.setChecked(false);
        radioTypeWaterPump.setChecked(false);
        radioTypeWaterPumpConsole.setChecked(false);
        radioTypeWaterPool.setChecked(false);
        radioTypeWaterSourceWell.setChecked(false);
        radioTypeWaterTower.setChecked(false);
        radioTypeWaterDisinfection.setChecked(false);
        radioTypeWaterValveWell.setChecked(false);
        radioTypeWaterMeterWell.setChecked(false);
        radioTypeWaterBreakPoint.setChecked(false);
        radioTypeWaterCarHydrant.setChecked(false);
        radioTypeWaterFireHydrant.setChecked(false);
        for (Filter filter : PowerFilterManager.getInstance(getContext()).getTypeFilters()) {
            // Each key is parsed as a decimal int, so "21" checks radioTypeLighthouse. A number
            // with no matching case is ignored, a repeated key checks the same box again, and a
            // key that is not a number throws NumberFormatException out of onStart.
            switch (Integer.parseInt(filter.getKey())) {
                case 1:
                    radioTypeChanger.setChecked(true);
                    break;
                case 3:
                    radioTypePole.setChecked(true);
                    break;
                case 4:
                    radioTypeDistributor.setChecked(true);
                    break;
                case 6:
                    radioTypeSwitcher.setChecked(true);
                    break;
                case 5:
                    radioTypeRingDistributor.setChecked(true);
                    break;
                case 7:
                    radioTypeBreakPoint.setChecked(true);
                    break;
                case 9:
                    radio_type_bracket.setChecked(true);
                    break;
                case 8:
                    radioTypeBox.setChecked(true);
                    break;
                case 20:
                    radioTypeSpan.setChecked(true);
                    break;
                case 21:
                    radioTypeLighthouse.setChecked(true);
                    break;
                case 22:
                    radioTypeLightBridge.setChecked(true);
                    break;
                case 30:
                    radioTypeWaterHouse.setChecked(true);
                    break;
                case 31:
                    radioTypeWaterPumpConsole.setChecked(true);
                    break;
                case 32:
                    radioTypeWaterPump.setChecked(true);
                    break;
                case 33:
                    radioTypeWaterPool.setChecked(true);
                    break;
                case 34:
                    radioTypeWaterSourceWell.setChecked(true);
                    break;
                case 35:
                    radioTypeWaterTower.setChecked(true);
                    break;
                case 36:
                    radioTypeWaterValveWell.setChecked(true);
                    break;
                case 37:
                    radioTypeWaterMeterWell.setChecked(true);
                    break;
                case 38:
                    radioTypeWaterBreakPoint.setChecked(true);
                    break;
                case 39:
                    radioTypeWaterDisinfection.setChecked(true);
                    break;
                case 40:
                    radioTypeWaterFireHydrant.setChecked(true);
                    break;
                case 41:
                    radioTypeWaterCarHydrant.setChecked(true);
                    break;
            }
        }
    }


    /**
     * Opens PowerLinesActivity with the boolean extra "pick" set to true; its answer is handled
     * under REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Called only from touch-driven listeners. It changes the key set, saves it with saveKeys and
     * rebuilds with initFilters, the same three steps used for line keys.
     */
    void onClickAddType(String number) {
        PowerFilterManager.getInstance(getContext()).addTypeKey(number);
        PowerFilterManager.getInstance(getContext()).saveKeys();
        PowerFilterManager.getInstance(getContext()).initFilters();
    }

    /**
     * Same steps as onClickAddType but with removeTypeKey; what happens for a code that is not
     * stored depends on removeTypeKey.
     */
    void onClickRemoveType(String number) {
        PowerFilterManager.getInstance(getContext()).removeTypeKey(number);
        PowerFilterManager.getInstance(getContext()).saveKeys();
        PowerFilterManager.getInstance(getContext()).initFilters();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pick request is handled here; a cancelled or failed pick returns before any key
        // is changed.
        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // A null data Intent or any exception from the manager calls is caught and dropped
            // silently, and the list refresh below is then skipped.
            try {
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");
                // Only the "number" extra becomes the line key; it is added, saved and the filters
                // rebuilt in the same order as the type keys.
                PowerFilterManager.getInstance(getContext()).addLineKey(number);
                PowerFilterManager.getInstance(getContext()).saveKeys();
                PowerFilterManager.getInstance(getContext()).initFilters();

                // Needed because Android delivers onActivityResult after onStart when this screen
                // restarts, so the refill in onStart ran before this key was added.
                showLineKeys();
            } catch (Exception e) {
            }
        }
        // Reached for other request codes and after a handled pick, so the superclass still sees
        // those results.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
