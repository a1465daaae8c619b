/*
 * Edits a transmission line and its linked ProductTransLine record in one form. onCreate binds the
 * views and listeners, then initData loads the Line by the "lineId" extra and the record by that
 * line's id, using new empty objects when a lookup returns null. The colour picker and width
 * buttons change only the in-memory `line` and refresh its previews. Nothing is written until save
 * stores the line first and then the record, which takes the line's id, and closes the screen.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lib.comm.utils.DateUtils;
import com.lib.railway.R;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.db.ProductTransLine;
import com.lib.railway.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class ProductLineAddActivity extends BaseActivity {
    ConstraintLayout layoutStatusBarRoot;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;
    LinearLayout llBottom;
    Button btnSave;
    Button btnDelete;
    EditText edtLineName;
    EditText edtLineLevel;
    TextView tvLineColor;
    TextView btnReduce;
    TextView tvLineWidth;
    TextView btnPlus;
    TextView tvCopyright;

    /**
     * Taken from the "lineId" extra, 0 when the extra is absent; initData uses it only for the
     * first lookup.
     */
    long inputLineId;
    /**
     * Shared state for the whole screen: the width buttons, colour picker and save all read and
     * change this object, so every edit stays in memory until save runs.
     */
    Line line;
    /**
     * Holds the voltage level shown in edtLineLevel; save links it to `line` through lineId.
     */
    ProductTransLine productTransLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputLineId = getIntent().getLongExtra("lineId", 0);

        // The layout must be inflated before findView, and findView must run before initData,
        // because initData writes straight into the bound views.
        setContentView(R.layout.railway_activity_product_line_add);
        findView();
        initView();
        initData();
    }

    private void initView() {
        layoutStatusBarTitle.setText("输电线路");
    }

    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        llBottom = findViewById(R.id.ll_bottom);
        edtLineName = findViewById(R.id.edt_line_name);
        edtLineLevel = findViewById(R.id.edt_line_level);
        tvLineColor = findViewById(R.id.tv_line_color);
        btnReduce = findViewById(R.id.btn_reduce);
        tvLineWidth = findViewById(R.id.tv_line_width);
        btnPlus = findViewById(R.id.btn_plus);
        tvCopyright = findViewById(R.id.tv_copyright);

        // The listeners below use `line`, which initData assigns right after this method returns,
        // so they rely on initData running before any click.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLineColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here; showLineWidth turns the new value straight into
                // the preview height.
                line.setLineWidth(1 + line.getLineWidth());
                showLineWidth();
            }
        });
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement, then clamp: with a width of 1 this yields 0, which is put back to 1,
                // so the stored width never drops below 1 through this button.
                line.setLineWidth(-1 + line.getLineWidth());
                if(line.getLineWidth() < 1){
                    line.setLineWidth(1);
                }
                showLineWidth();
            }
        });

    }

    /**
     * Runs once from onCreate, so the form shows the stored values as they were when the screen
     * opened.
     */
    private void initData() {
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(inputLineId);
        if(line == null){
            line = new Line();
        }
        // Looked up by the id held by `line`, so for a freshly created Line this searches with
        // whatever id a new Line carries.
        productTransLine = HighvoltageDatabase.getInstance(getContext()).productTransLineDao().selectByLineId(line.getId());
        if(productTransLine == null){
            productTransLine = new ProductTransLine();
        }
        edtLineName.setText(line.getName());
        // Locale.ROOT keeps the number in ASCII digits whatever the device locale is, so save can
        // parse it back with Integer.parseInt.
        edtLineLevel.setText(String.format(Locale.ROOT, "%d", productTransLine.getVoltageLevel()));
        showLineColor();
        showLineWidth();
    }

    /**
     * Uses tvLineWidth as a bar whose height is the line width in dp, e.g. width 3 on a display
     * with density 2.0 gives 3 × 2.0 = 6 pixels; Math.max keeps the bar at least 1 dp even if the
     * stored width is 0.
     */
    private void showLineWidth() {
        ViewGroup.LayoutParams params = tvLineWidth.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, Math.max(1, line.getLineWidth()), getResources().getDisplayMetrics());
        tvLineWidth.setLayoutParams(params);
    }

    private void showLineColor() {
        // "#78F443" is the fallback when the line has no colour yet; both the colour swatch and
        // the width bar take the same colour so the preview matches.
        tvLineColor.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor()));
        tvLineWidth.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor()));
    }

    /**
     * Collects the form into the in-memory objects, persists them and closes the screen; the type
     * and begin time are overwritten on every save, new or existing.
     */
    private void save() {
        String lineName = edtLineName.getText().toString();
        line.setName(lineName);
        line.setType(1);
        line.setBeginTime(DateUtils.getDateEN());

        // Input that is empty or not a whole number raises NumberFormatException, which is caught
        // here, so the record is saved with a voltage level of 0 instead.
        int voltageLevel = 0;
        try {
            voltageLevel = Integer.parseInt(edtLineLevel.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productTransLine.setVoltageLevel(voltageLevel);
        // The line is saved before its id is read on the next step, so the record is linked to the
        // id the line holds after saving.
        HighvoltageDatabase.getInstance(getContext()).save(line);

        productTransLine.setLineId(line.getId());
        HighvoltageDatabase.getInstance(getContext()).save(productTransLine);

        finish();
    }

    private PopWindowColorPicker popWindowColorPicker;

    /**
     * The popup is built once and reused on later calls; its listener applies the picked colour to
     * `line` and refreshes both previews.
     */
    void showColorPicker() {
        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(this);
            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // With outside taps and the back key disabled, the popup closes only through its
            // picker listener, which dismisses it before applying the colour.
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);
            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String colorString) {
                    if (popWindowColorPicker != null && popWindowColorPicker.isShowing()) {
                        popWindowColorPicker.dismiss();
                    }
                    line.setLineColor(colorString);
                    showLineColor();
                }
            });
        }
        // Set again on every opening so the picker starts from the line's current colour, or the
        // same fallback used by showLineColor.
        popWindowColorPicker.setCenterColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor());
        // The isShowing check stops a second tap from showing the same popup again while it is
        // already open.
        if (!popWindowColorPicker.isShowing()) {
            popWindowColorPicker.showPopupWindow();
        }
    }

    /**
     * Builds a two-button confirmation dialog: the negative button closes the screen and the
     * positive button only dismisses the dialog.
     */
    private void showtips() {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
