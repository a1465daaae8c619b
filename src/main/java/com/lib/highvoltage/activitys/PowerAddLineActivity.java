/*
 * Edits one power line record of one of three types (0, 1 or 2), either loaded by the "id" extra
 * or created fresh with the caller's "type" extra. onCreate loads the record, binds the views,
 * wires click handlers and attaches text watchers; onStart then writes the record's values back
 * into the views. From then on, every edit, button press and picker result is written straight
 * into the single powerLine object. Save checks that the number is unique before writing to the
 * database, and delete removes the record through deleteLineWithAll. Picking a linked record
 * starts PowerLinesActivity and reads back its number in onActivityResult.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.utils.MyConstants;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * 创建线路/台区的界面
 */
public class PowerAddLineActivity extends BaseActivity {

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    RelativeLayout rootView;
    Button btnSave;
    Button btnDelete;

    ImageView ivChooseTansline;
    TextView tvTansline;
    EditText edtNumber;
    EditText edtName;
    EditText edtVoltageLevel;
    EditText edtDesc;

    RadioButton radioType0;
    RadioButton radioType1;
    RadioButton radioType2;
    RadioGroup radioType;

    View llLineInfo;
    TextView tvLineColorViewer;
    TextView btnLineWidthReduce;
    TextView tvLineWidthViewer;
    TextView btnLineWidthPlus;

    private static final String TAG = "wgg";

    private boolean typeEditable = false; //是否可修改 线路类型
    /**
     * Type requested by the caller. It picks the title word and the type of a new record, even
     * when a loaded record has a different type.
     */
    private int typeInput = 0;

    public static final String KEY_TYPE_EDITABLE = "type_editable";

    /**
     * The record being edited and the only copy of the user's changes. Watchers, buttons and
     * pickers mutate it; onClickSave persists it.
     */
    private PowerLine powerLine;
    /**
     * Re-queried by number whenever powerLine's hook number is set, so the label shown by
     * showHookTransLineInfo follows the current choice.
     */
    private PowerLine hookLine;     //选中的需要关联的台区

    /**
     * 线路类型
     */
    public static final String KEY_TYPE_INPUT = "type";

    /**
     * Reads the caller's extras and loads or creates powerLine. It must run before any view code,
     * since initView and the watchers dereference powerLine.
     */
    private void initInputData(Intent intent) {
        if (intent == null)
            return;

        // An id of 0 (also the default when the extra is absent) means a new record, so the
        // database is not queried.
        long id = intent.getLongExtra("id", 0);
        typeEditable = intent.getBooleanExtra(KEY_TYPE_EDITABLE, false);
        typeInput = intent.getIntExtra(KEY_TYPE_INPUT, 0);

        if (id != 0) {
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(id);
        }
        // Covers both a new record and an id with no stored row; either way an empty record of the
        // requested type is used.
        if (powerLine == null) {
            powerLine = new PowerLine();
            powerLine.setType(typeInput);
        }

        // Looked up even for a new record, using whatever hook number the record holds.
        hookLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getHookLineNumber());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initInputData(getIntent());

        setContentView(R.layout.activity_power_add_line);

        // Views must be found before initView and initTextWatcher use them. The watchers are
        // attached after initView, and onStart fills the fields afterwards, so that filling also
        // passes through the watchers.
        findView();
        initView();
        initTextWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs again when returning from the picker activity. Because the fields are refilled from
        // powerLine, which already holds the edits, typed text is kept rather than lost.
        showLinenfoData();
        showLineColor();
        showLineWidth();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed, so tapping empty space
        // closes the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void findView() {

        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);

        edtNumber = findViewById(R.id.edt_number);
        edtName = findViewById(R.id.edt_name);
        edtVoltageLevel = findViewById(R.id.edt_voltage_level);
        edtDesc = findViewById(R.id.edt_desc);

        rootView = findViewById(R.id.rootView);
        radioType0 = findViewById(R.id.radio_type_0);
        radioType1 = findViewById(R.id.radio_type_1);
        radioType2 = findViewById(R.id.radio_type_2);
        radioType = findViewById(R.id.radio_type);

        llLineInfo = findViewById(R.id.ll_line_info);
        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvLineColorViewer = findViewById(R.id.tv_line_color_viewer);
        btnLineWidthReduce = findViewById(R.id.btn_line_width_reduce);
        tvLineWidthViewer = findViewById(R.id.tv_line_width_viewer);
        btnLineWidthPlus = findViewById(R.id.btn_line_width_plus);
    }

    void initView() {

        // Types other than 0, 1 and 2 leave the word empty, giving a bare "编辑" or "新建" title.
        String typeName = "";
        switch (typeInput) {
            case 0:
                typeName = "线路";
                break;

            case 1:
                typeName = "台区";
                break;

            case 2:
                typeName = "高压用户";
                break;
        }

        // A positive id means the record came from the database, so only then is delete offered.
        if (powerLine.getId() > 0) {
            layoutStatusBarTitle.setText("编辑" + typeName);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("新建" + typeName);
            btnDelete.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvLineColorViewer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });

        btnLineWidthReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements with a floor of 1; for example, a width of 1 goes to 0 and is clamped
                // back to 1.
                powerLine.setLineWidth(powerLine.getLineWidth() - 1);
                if (powerLine.getLineWidth() < 1) {
                    powerLine.setLineWidth(1);
                }
                showLineWidth();
            }
        });

        btnLineWidthPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powerLine.setLineWidth(powerLine.getLineWidth() + 1);
                showLineWidth();
            }
        });

        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });

        // Checking a button here fires no listener yet, because the change listener is attached
        // further down.
        switch (powerLine.getType()) {
            case 0:
                radioType0.setChecked(true);
                break;

            case 1:
                radioType1.setChecked(true);
                break;

            case 2:
                radioType2.setChecked(true);
                break;

            default:
                break;
        }

        // The extra section is shown for every non-zero type, that is types 1 and 2.
        showOrHideLineInfoView(powerLine.getType() != 0);

        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The ternary gives 1 or 0, and the three checks below overwrite it with the exact
                // index, so checking radioType2 ends as type 2.
                powerLine.setType(checkedId == radioType1.getId() ? 1 : 0);

                if (checkedId == radioType0.getId()) {
                    powerLine.setType(0);
                }
                if (checkedId == radioType1.getId()) {
                    powerLine.setType(1);
                }
                if (checkedId == radioType2.getId()) {
                    powerLine.setType(2);
                }

                showOrHideLineInfoView(powerLine.getType() != 0);
            }
        });

        if (typeEditable) {
            radioType.setVisibility(View.VISIBLE);
        } else {
            radioType.setVisibility(View.GONE);
        }
    }

    void initTextWatcher() {
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Name and number are stored trimmed, so " A1 " saves as "A1" and text of only
                // spaces counts as empty when saving.
                powerLine.setName(s.toString().trim());
            }
        });

        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setNumber(s.toString().trim());
            }
        });

        edtVoltageLevel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text, for example "" or "10kV", stores 0. The field then
                // still shows the typed text while the record holds 0.
                int tmp = 0;
                try {
                    tmp = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerLine.setVoltageLevel(tmp);
            }
        });
    }

    void showOrHideLineInfoView(boolean show) {
        if (show) {
            llLineInfo.setVisibility(View.VISIBLE);
            showHookTransLineInfo();
        } else {
            llLineInfo.setVisibility(View.GONE);
        }
    }

    private void showHookTransLineInfo() {
        // Three cases: no hook number shows a blank label; a number with no matching record shows
        // a red "not found" message; a found record shows its name in blue.
        if (hookLine == null) {
            if (TextUtils.isEmpty(powerLine.getHookLineNumber())) {
                tvTansline.setText(null);
            } else {
                String noData = String.format(Locale.ROOT, "未找到线路[%s]", powerLine.getHookLineNumber());
                tvTansline.setText(noData);
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(hookLine.getName());
        }
    }

    /**
     * 显示数据
     */
    void showLinenfoData() {
        edtNumber.setText(powerLine.getNumber());
        edtName.setText(powerLine.getName());
        // Formats the int as plain digits, so 0 is shown as "0". The watcher then parses it back
        // to the same value.
        edtVoltageLevel.setText(String.format(Locale.ROOT, "%d", powerLine.getVoltageLevel()));
        edtDesc.setText(powerLine.getDesc());
    }

    /**
     * 显示线宽
     */
    private void showLineWidth() {

        ViewGroup.LayoutParams layoutParams = tvLineWidthViewer.getLayoutParams();
        // The viewer's height, in dp, equals the line width, with at least 1 dp. For example,
        // width 3 on a display with density 2.0 becomes 6 px.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, powerLine.getLineWidth()), getResources().getDisplayMetrics());
        tvLineWidthViewer.setLayoutParams(layoutParams);
    }

    /**
     * 显示线颜色
     */
    private void showLineColor() {

        // When the stored color string fails to parse, the view falls back to the default line
        // color.
        int color = MyConstants.LINE_COLOR;

        try {
            color = Color.parseColor(powerLine.getLineColor());
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }

        tvLineColorViewer.setBackgroundColor(color);
        tvLineWidthViewer.setBackgroundColor(color);
    }

    /**
     * Created on first use and then reused, so its listeners are set only once.
     */
    private PopWindowColorPicker popWindowColorPicker;

    void showColorPicker() {

        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(this);

            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Outside taps and the back key cannot close the popup, so it closes through the
            // dismiss in onPicker.
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);

            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String inputText) {
                    if (popWindowColorPicker != null) {
                        if (popWindowColorPicker.isShowing()) {
                            popWindowColorPicker.dismiss();
                        }
                    }

                    // The picked string is stored as given; if it later fails to parse,
                    // showLineColor displays the default color.
                    powerLine.setLineColor(inputText);
                    showLineColor();
                }
            });
        }

        // The same parse-with-fallback as showLineColor, so the picker opens centred on the color
        // currently shown.
        int color = MyConstants.LINE_COLOR;
        try {
            color = Color.parseColor(powerLine.getLineColor());
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        popWindowColorPicker.setCenterColor(color);

        if (!popWindowColorPicker.isShowing()) {
            popWindowColorPicker.showPopupWindow();
        }
    }

    void onClickChooseTransline() {
        // Opens the list in pick mode limited to type 1. The chosen record comes back through
        // onActivityResult with this request code.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("删除线路/台区后，其下的杆塔、计量箱等数据也会一起被删除！请注意！")
                .setTitle("确定要删除数据吗")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // As the dialog text warns, this removes the record together with its
                        // dependent data. The negative button is the one labelled delete.
                        PowerDataSource.getInstance(getContext()).deleteLineWithAll(powerLine);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();

                        // 通知上层
                        Intent intent = new Intent();
                        // Tells the caller the record no longer exists, so it can drop it rather
                        // than refresh it.
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);

                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    public void onClickSave(View view) {
        // The timestamp is set before validation, so a rejected save still leaves the new time on
        // the in-memory record.
        powerLine.setLocalTime(System.currentTimeMillis());

        if (TextUtils.isEmpty(powerLine.getNumber())) {
            ToastUtils.showToast("请输入编号");
            return;
        }
        if (TextUtils.isEmpty(powerLine.getName())) {
            ToastUtils.showToast("请输入名称");
            return;
        }

        // Existing records are checked only when their number changed. New records are always
        // checked for a duplicate number.
        if (powerLine.getId() > 0) {
            PowerLine stored = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerLine.getId());
            // Example: record 5 stored as "A1". Saving it with "A1" skips the lookup. Changing it
            // to "B2" while another record has "B2" is rejected.
            if ((stored == null || !TextUtils.equals(stored.getNumber(), powerLine.getNumber()))
                    && PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getNumber()) != null) {
                ToastUtils.showToast("此编号已存在！");
                return;
            }
            // Existing records go through save, while new ones below are inserted through the DAO.
            PowerDataSource.getInstance(getContext()).save(powerLine);
            ToastUtils.showToast("数据保存成功！");
            finish();
        } else {
            PowerLine exist = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getNumber());
            if (exist != null) {
                ToastUtils.showToast("此编号已存在！");
                return;
            }

            PowerDataSource.getInstance(getContext()).powerLineDao().insert(powerLine);
            ToastUtils.showToast("数据保存成功！");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);

        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {

            // A cancelled pick returns here before super is called and leaves the current hook
            // untouched.
            if (resultCode != RESULT_OK) {
                return;
            }

            String transNumber = data.getStringExtra("number");
            // The name extra is read and discarded; the label text comes from the re-queried
            // record instead.
            data.getStringExtra("name");

            // Storing the number and re-querying together keeps hookLine consistent with
            // powerLine's hook number.
            powerLine.setHookLineNumber(transNumber);
            hookLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(transNumber);
            showHookTransLineInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
