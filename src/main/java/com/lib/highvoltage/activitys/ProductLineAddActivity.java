/*
 * Edits one transmission line record and its linked voltage-level record in HighvoltageDatabase.
 * onCreate reads the "lineId" extra, binds the views and their click handlers, then initData loads
 * the Line with that id and the ProductTransLine linked to it, creating a new object for either
 * one that is not found, and fills the form. The width buttons and the color picker change only
 * the in-memory line and redraw the preview views. Nothing is written until save, which stores the
 * line first so that its id can go into the ProductTransLine before that is saved, then closes the
 * screen.
 */
package com.lib.highvoltage.activitys;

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
import com.lib.highvoltage.R;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.ProductTransLine;
import com.lib.highvoltage.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * activity:
 * 输电页面
 */
public class ProductLineAddActivity extends BaseActivity {

    Guideline toolbarTopGuideline;

    TextView layoutStatusBarTitle;

    ImageView layoutStatusBarBack;

    TextView layoutStatusBarRightMenuTv;

    ImageView layoutStatusBarRightMenuIv;

    ConstraintLayout layoutStatusBarRoot;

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
     * Set from the "lineId" extra and 0 when the extra is absent; initData uses a new Line
     * whenever the lookup by this id returns null.
     */
    long inputLineId = 0;

    /**
     * Never null once initData has run, which is what lets the width and color handlers call it
     * directly.
     */
    Line line;

    /**
     * Looked up by the loaded line's id; a new record is used when none exists, so it is also
     * never null after initData.
     */
    ProductTransLine productTransLine;

    /**
     * Built on the first color tap and reused after that, so its listeners are set only once.
     */
    private PopWindowColorPicker popWindowColorPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inputLineId = getIntent().getLongExtra("lineId", 0);

        setContentView(R.layout.activity_product_line_add);
        // findView must run before initView and initData, because both read the view fields it
        // assigns.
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
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvLineColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker();
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes only the in-memory line; the new width reaches the database only through
                // save.
                line.setLineWidth(line.getLineWidth() + 1);
                showLineWidth();
            }
        });
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                line.setLineWidth(line.getLineWidth() - 1);
                // Keeps the width at a minimum of 1: for example, a width of 1 minus 1 gives 0,
                // which is reset to 1.
                if (line.getLineWidth() < 1) {
                    line.setLineWidth(1);
                }
                showLineWidth();
            }
        });

    }

    private void initData() {


        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(inputLineId);
        if (line == null) {
            line = new Line();
        }
        // Looked up by line.getId() rather than inputLineId; a null result is replaced by a new
        // record just below.
        productTransLine = HighvoltageDatabase.getInstance(getContext()).productTransLineDao().selectByLineId(line.getId());
        if (productTransLine == null) {
            productTransLine = new ProductTransLine();
        }


        edtLineName.setText(line.getName());
        // Formats the stored level with Locale.ROOT, so the number is written without
        // locale-specific formatting.
        edtLineLevel.setText(String.format(Locale.ROOT, "%d", productTransLine.getVoltageLevel()));
        showLineColor();
        showLineWidth();

    }


    private void showLineWidth() {
        ViewGroup.LayoutParams p = tvLineWidth.getLayoutParams();
        // Floor for the preview height, so a width below 1 still shows a bar 1 dp tall.
        int w = 1;
        // The line width in dp becomes the height of the preview bar in pixels; for example, a
        // width of 3 at density 2.0 gives 6 px.
        p.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(w, line.getLineWidth()), ProductLineAddActivity.this.getResources().getDisplayMetrics());
        tvLineWidth.setLayoutParams(p);
    }

    private void showLineColor() {
        // The swatch and the width preview both take the stored color and fall back to #78F443
        // when it is empty; Color.parseColor throws on a string it cannot parse.
        tvLineColor.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor()));
        tvLineWidth.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor()));
    }


    private void save() {
        String name = edtLineName.getText().toString();
        line.setName(name);
        // Every save here sets the type to 1 and resets the begin time, including when an existing
        // line is edited.
        line.setType(1);
        line.setBeginTime(DateUtils.getDateEN());
        int lineLevel = 0;
        try {
            // Empty or non-numeric input leaves lineLevel at 0: for example, "" or "11kV" is saved
            // as 0.
            lineLevel = Integer.parseInt(edtLineLevel.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productTransLine.setVoltageLevel(lineLevel);
        // The line is saved before productTransLine because the next step copies line.getId() into
        // it as the link.
        HighvoltageDatabase.getInstance(getContext()).save(line);
        productTransLine.setLineId(line.getId());
        HighvoltageDatabase.getInstance(getContext()).save(productTransLine);
        finish();
    }


    /**
     * 调色板
     */
    void showColorPicker() {
        // The picker is configured only on first use; later taps reuse the same instance.
        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(ProductLineAddActivity.this);
            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Outside taps and the back key do not close the picker, so it is closed by the pick
            // callback below.
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);
            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String data) {
                    if (popWindowColorPicker != null && popWindowColorPicker.isShowing()) {
                        popWindowColorPicker.dismiss();
                    }
                    line.setLineColor(data);
                    showLineColor();
                }
            });
        }
        // Set on every open, so the picker starts from the line's current color or the default.
        popWindowColorPicker.setCenterColor(TextUtils.isEmpty(line.getLineColor()) ? "#78F443" : line.getLineColor());
        if (!popWindowColorPicker.isShowing()) {
            popWindowColorPicker.showPopupWindow();
        }
    }


    /**
     * 未保存退出提示
     */
    private void showtips() {
        // The negative button closes the screen without saving, and the positive button only
        // dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        finish();

                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
            }
        }).show();
    }
}
