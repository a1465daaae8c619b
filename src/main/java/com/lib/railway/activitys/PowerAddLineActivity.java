/*
 * Edits or creates one PowerLine record, which can be a line, an area (transformer or water supply
 * station) or a substation customer. initInputData loads the record named by the "id" extra, or
 * builds a new one of the requested type, and looks up the record it hooks onto by number. Text
 * watchers, the type radios, the width buttons and the color picker write their changes straight
 * into the shared powerLine object, and onStart copies that object back into the form. Picking a
 * hook goes through PowerLinesActivity and comes back in onActivityResult. onClickSave checks that
 * the number is unique before it saves or inserts, and onClickDelete removes the record together
 * with its dependent data.
 */
package com.lib.railway.activitys;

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
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.utils.MyConstants;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * PowerAddLineActivity
 * 编辑或新建线路，需要输入参数 {@value #KEY_TYPE_EDITABLE} {@value #KEY_TYPE_INPUT}, "id"
 */
public class PowerAddLineActivity extends BaseActivity {
    private static final String TAG = "wgg";
    /**
     * Intent extra keys read by initInputData; the KEY_TYPE_INPUT value also sets the type of a
     * new record and the word used in the title.
     */
    public static final String KEY_TYPE_EDITABLE = "type_editable";
    public static final String KEY_TYPE_INPUT = "type";

    // 编辑对象
    private PowerLine powerLine;
    /**
     * Record whose number equals powerLine's hook line number, or null when selectByNumber finds
     * no row; showHookTransLineInfo renders both cases.
     */
    private PowerLine hookLine;
    // 是否可编辑输入类型
    private boolean typeEditable = false;
    // 输入设备类型
    private int typeInput = 0;

    /**
     * Created on the first showColorPicker call and reused on later calls.
     */
    private PopWindowColorPicker popWindowColorPicker;
    /**
     * Matched in onActivityResult to recognise a result coming back from the hook picker.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 (also the default when the extra is absent) means a new record is being
        // created.
        long lineId = intent.getLongExtra("id", 0);
        typeEditable = intent.getBooleanExtra(KEY_TYPE_EDITABLE, false);
        typeInput = intent.getIntExtra(KEY_TYPE_INPUT, 0);
        if (lineId != 0) {
            powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(lineId);
        }
        // Also covers a non-zero id that selectById cannot find, so a stale id opens a create form
        // whose type is typeInput.
        if (powerLine == null) {
            powerLine = new PowerLine();
            powerLine.setType(typeInput);
        }
        // Runs for loaded and new records alike, so hookLine is set before initView decides
        // whether to show the hook section.
        hookLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getHookLineNumber());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and initView, because initView reads powerLine's id and
        // type to build the title and the radios.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_line);
        findView();
        initView();
        initTextWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refills the form each time the activity becomes visible, including on return from the
        // hook picker. The setText calls fire the watchers attached in onCreate, which write the
        // same values back into powerLine.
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
        // Reached only for touches no child view consumed, so tapping empty space closes the soft
        // keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    //----------------------------------------------------------------
    // UI操作
    //----------------------------------------------------------------
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnSave, btnDelete;
    EditText edtNumber, edtName, edtVoltageLevel, edtDesc;
    RelativeLayout rootView;
    RadioButton radioType0, radioType1, radioType2;
    RadioGroup radioType;
    View llLineInfo;
    TextView tvLineColorViewer, tvTansline, btnLineWidthReduce, tvLineWidthViewer, btnLineWidthPlus;
    ImageView ivChooseTansline;

    private void findView() {
        this.layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        this.layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        this.btnSave = (Button) findViewById(R.id.btnSave);
        this.btnDelete = (Button) findViewById(R.id.btnDelete);
        this.edtNumber = (EditText) findViewById(R.id.edt_number);
        this.edtName = (EditText) findViewById(R.id.edt_name);
        this.edtVoltageLevel = (EditText) findViewById(R.id.edt_voltage_level);
        this.edtDesc = (EditText) findViewById(R.id.edt_desc);
        this.rootView = (RelativeLayout) findViewById(R.id.rootView);
        this.radioType0 = (RadioButton) findViewById(R.id.radio_type_0);
        this.radioType1 = (RadioButton) findViewById(R.id.radio_type_1);
        this.radioType2 = (RadioButton) findViewById(R.id.radio_type_2);
        this.radioType = (RadioGroup) findViewById(R.id.radio_type);
        this.llLineInfo = findViewById(R.id.ll_line_info);
        this.tvTansline = (TextView) findViewById(R.id.tv_tansline);
        this.ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        this.tvLineColorViewer = (TextView) findViewById(R.id.tv_line_color_viewer);
        this.btnLineWidthReduce = (TextView) findViewById(R.id.btn_line_width_reduce);
        this.tvLineWidthViewer = (TextView) findViewById(R.id.tv_line_width_viewer);
        this.btnLineWidthPlus = (TextView) findViewById(R.id.btn_line_width_plus);
    }


    /**
     * The title uses typeInput, not the loaded record's type. A typeInput outside 0–2 leaves
     * typeString empty, which gives the title "编辑" or "新建" alone.
     */
    void initView() {
        String typeString = "";
        switch (typeInput) {
            case 0:
                typeString = "线路";
                break;
            case 1:
                typeString = "台区（台变、给水所）";
                break;
            case 2:
                typeString = "变电客户";
                break;
        }
        // An id above 0 marks a stored record; only stored records show the delete button.
        if (powerLine.getId() > 0) {
            this.layoutStatusBarTitle.setText("编辑" + typeString);
            this.btnDelete.setVisibility(View.VISIBLE);
        } else {
            this.layoutStatusBarTitle.setText("新建" + typeString);
            this.btnDelete.setVisibility(View.GONE);
        }
        // 返回
        this.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerAddLineActivity.this.finish();
            }
        });

        this.tvLineColorViewer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker();
            }
        });
        this.btnLineWidthPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one to the width, with no upper limit here, and then resizes the
                // preview bar.
                powerLine.setLineWidth(powerLine.getLineWidth() + 1);
                showLineWidth();
            }
        });
        this.btnLineWidthReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped to a minimum of 1: a width of 1 becomes 0 and is reset to 1, so the bar
                // never goes below 1 dp.
                powerLine.setLineWidth(powerLine.getLineWidth() - 1);
                if (powerLine.getLineWidth() < 1) {
                    powerLine.setLineWidth(1);
                }
                showLineWidth();
            }
        });
        this.ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        // A type outside 0–2 leaves every radio unchecked.
        switch (powerLine.getType()) {
            case 0:
                this.radioType0.setChecked(true);
                break;
            case 1:
                this.radioType1.setChecked(true);
                break;
            case 2:
                this.radioType2.setChecked(true);
                break;
        }

        // 类型为0（线路）时不显示挂接信息
        showOrHideLineInfoView(powerLine.getType() == 0 ? false : true);
        // Attached after the initial setChecked, so loading the form does not run this handler or
        // change powerLine's type.
        this.radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets a default of 1 or 0 first; the three checks below then override it. For
                // example, radioType2 ends at 2, and an id matching no button (such as -1 after
                // clearCheck) ends at 0.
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
                showOrHideLineInfoView(powerLine.getType() == 0 ? false : true);
            }
        });
        // Unless the caller passes type_editable=true, the radios are hidden and the type stays as
        // loaded, or as typeInput for a new record.
        if (this.typeEditable) {
            this.radioType.setVisibility(View.VISIBLE);
        } else {
            this.radioType.setVisibility(View.GONE);
        }
    }

    void initTextWatcher() {
        this.edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setDesc(s.toString());
            }
        });
        this.edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setName(s.toString());
            }
        });
        this.edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setNumber(s.toString());
            }
        });
        this.edtVoltageLevel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty, non-numeric or out-of-int-range text stores 0. For example, "" gives 0
                // and "35" gives 35.
                int voltage = 0;
                try {
                    voltage = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerLine.setVoltage(voltage);
            }
        });
    }


    // 类型为线路时，隐藏挂接信息
    void showOrHideLineInfoView(boolean visible) {
        // Showing the hook section also refreshes its text from hookLine.
        if (visible) {
            this.llLineInfo.setVisibility(View.VISIBLE);
            // 显示信息
            showHookTransLineInfo();

        } else {
            this.llLineInfo.setVisibility(View.GONE);
        }
    }

    private void showHookTransLineInfo() {
        // Three outcomes: no hook number leaves the text blank; a number with no matching record
        // shows it in red as not found; a match shows the hooked record's name in blue.
        if (hookLine == null) {
            if (TextUtils.isEmpty(powerLine.getHookLineNumber())) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到线路[%s]", powerLine.getHookLineNumber()));
                tvTansline.setTextColor(Color.RED);
            }

        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(hookLine.getName());
        }
    }

    void showLinenfoData() {
        this.edtNumber.setText(powerLine.getNumber());
        this.edtName.setText(powerLine.getName());
        // Formatted with Locale.ROOT, so the voltage appears as plain ASCII digits that the
        // voltage watcher's parseInt can read back.
        this.edtVoltageLevel.setText(String.format(Locale.ROOT, "%d", powerLine.getVoltage()));
        this.edtDesc.setText(powerLine.getDesc());
    }

    private void showLineWidth() {
        ViewGroup.LayoutParams layoutParams = this.tvLineWidthViewer.getLayoutParams();
        // The bar's height in dp equals the line width, with a minimum of 1. For example, a width
        // of 3 gives 3 dp, converted to pixels using the screen density.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, powerLine.getLineWidth()), this.getResources().getDisplayMetrics());
        this.tvLineWidthViewer.setLayoutParams(layoutParams);
    }

    // 显示线路颜色
    private void showLineColor() {
        // MyConstants.LINE_COLOR is used when the stored string cannot be parsed; the general
        // catch covers other failures, such as a null string.
        int color = MyConstants.LINE_COLOR;
        try {
            color = Color.parseColor(powerLine.getLineColor());

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both previews get the same color, so the width bar is drawn in the line's own color.
        this.tvLineColorViewer.setBackgroundColor(color);
        this.tvLineWidthViewer.setBackgroundColor(color);
    }


    /**
     * 显示颜色选择器
     */
    void showColorPicker() {
        // Built only once. Outside taps and the back key do not close it, so the picker callback
        // below is what dismisses it.
        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(this);
            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);
            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String inputText) {
                    if (popWindowColorPicker != null && popWindowColorPicker.isShowing()) {
                        popWindowColorPicker.dismiss();
                    }
                    // 显示颜色
                    powerLine.setLineColor(inputText);
                    showLineColor();
                }
            });
        }
        // Each time the picker opens, it centres on the record's current color, using the same
        // fallback as showLineColor.
        int color = MyConstants.LINE_COLOR;
        try {
            color = Color.parseColor(powerLine.getLineColor());

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        popWindowColorPicker.setCenterColor(color);

        if (!popWindowColorPicker.isShowing()) {
            popWindowColorPicker.showPopupWindow();
        }
    }


    //-----------------------------------------------------------
    // 按钮点击
    //-----------------------------------------------------------

    void onClickChooseTransline() {
        // 选线路或台区（台变、给水所）
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        // Opens PowerLinesActivity as a picker limited to type 1 records; the chosen record's
        // number comes back through onActivityResult.
        intent.putExtra("pick", true);
        // 仅台区
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }


    /**
     * The destructive action sits on the negative button and cancel on the neutral one. After
     * deleting, the caller receives RESULT_OK with "deleted" set to true.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("删除线路/台区（台变、给水所）后，其下的杆塔、计量箱等数据也会一起被删除！请注意！")
                .setTitle("确定要删除数据吗")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the record along with its dependent data, as the dialog message
                        // warns.
                        RailwayPowerDataSource.getInstance(getContext()).deleteLineWithAll(powerLine);

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void onClickSave(View view) {
        // The local time is stamped before the uniqueness check, so a refused save still leaves
        // the new time on the in-memory record.
        powerLine.setLocalTime(System.currentTimeMillis());

        // Existing records get the duplicate-number check only when their number changed. New
        // records are refused when selectByNumber already finds a row with the same number.
        if (powerLine.getId() > 0) {
            PowerLine stored = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerLine.getId());
            // For example, a stored number "A1" left unchanged skips the lookup and saves.
            // Changing it to "A2" while another row holds "A2" refuses the save. A stored row that
            // can no longer be found also gets the check.
            if ((stored == null || !TextUtils.equals(stored.getNumber(), powerLine.getNumber()))
                    && RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getNumber()) != null) {
                Toast.makeText(getContext(), "线路编号已存在！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Existing records go through the data source's save, while new records go through the
            // DAO insert below.
            RailwayPowerDataSource.getInstance(getContext()).save(powerLine);
            Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();
            finish();

        } else {
            if (RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getNumber()) != null) {
                Toast.makeText(getContext(), "线路编号已存在！", Toast.LENGTH_SHORT).show();
                return;
            }
            RailwayPowerDataSource.getInstance(getContext()).powerLineDao().insert(powerLine);
            Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs every result, whichever request it belongs to.
        Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);

        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            // A cancelled pick leaves the current hook unchanged.
            if (resultCode != RESULT_OK) return;
            // The hook is kept only as a number; the returned name extra is read and not used.
            String lineNumber = data.getStringExtra("number");
            data.getStringExtra("name");
            this.powerLine.setHookLineNumber(lineNumber);
            // Refreshing hookLine means the display below, and any later toggle of the hook
            // section, use the picked record.
            hookLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lineNumber);
            showHookTransLineInfo();
        }
        // Called for every request code, including the picker's.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
