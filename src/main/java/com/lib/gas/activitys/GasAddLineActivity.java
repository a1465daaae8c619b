/*
 * Lets the user create or edit one line record and choose its number, name, description, drawing
 * colour, drawing width and the hooked line it refers to. onCreate loads or builds the record from
 * the launching Intent, then binds the views, click handlers and text watchers. onStart copies the
 * record into the views. The watchers, buttons, colour popup and picker result all write straight
 * into the shared gasLine object. Nothing reaches storage until onClickSave validates the record
 * and saves or inserts it, or onClickDelete removes it.
 */
package com.lib.gas.activitys;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.gas.R;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.utils.MyConstants;
import com.lib.gas.utils.SimpleTextWatcher;
import com.lib.gas.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class GasAddLineActivity extends BaseActivity {

    private static final String TAG = GasAddLineActivity.class.getSimpleName();
    /**
     * Request code that ties the line-picker launch in onClickChooseTransline to its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final String KEY_TYPE_EDITABLE = "type_editable";
    public static final String KEY_TYPE_INPUT = "type";

    /**
     * Filled from the Intent in initInputData; the default of 1 applies only when the extra is
     * missing or no Intent is given.
     */
    private boolean typeEditable = false;
    private int typeInput = 1;

    /**
     * gasLine is the record being edited and is mutated in place by every handler; hookLine is the
     * stored line whose number matches gasLine's hook number, or null when there is no match.
     */
    private GasLine gasLine, hookLine;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnSave, btnDelete;
    EditText edtNumber, edtName, edtDesc;
    RelativeLayout rootView;
    View llLineInfo;

    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvLineColorViewer;
    TextView btnLineWidthReduce, tvLineWidthViewer, btnLineWidthPlus;

    private PopWindowColorPicker popWindowColorPicker;

    /**
     * An id extra of 0 or a missing id means a new record, and a failed lookup also falls back to
     * a fresh record with default type, colour and width. The hook line is looked up in every
     * case, so it is set before any view shows it.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long id = intent.getLongExtra("id", 0);
        typeEditable = intent.getBooleanExtra(KEY_TYPE_EDITABLE, false);
        typeInput = intent.getIntExtra(KEY_TYPE_INPUT, 1);
        if (id != 0) {
            gasLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(id);
        }
        if (gasLine == null) {
            gasLine = new GasLine();
            gasLine.setType(typeInput);
            gasLine.setLineColor(MyConstants.LINE_DEFAULT_COLOR_VALUE);
            gasLine.setLineWidth(MyConstants.LINE_WIDTH);
        }
        hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(gasLine.getHookLineNumber());
    }

    /**
     * initInputData must run before initView, because initView reads gasLine's id to pick the
     * title and show or hide the delete button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_gas_add_line);
        findView();
        initView();
        initTextWatcher();
    }

    /**
     * The watchers are already attached here, so each setText in showLinenfoData fires
     * afterTextChanged and writes the shown text back into gasLine.
     */
    @Override
    protected void onStart() {
        super.onStart();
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

    /**
     * Activity.onTouchEvent only sees touches that no view consumed, so tapping empty space hides
     * the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
        edtDesc = findViewById(R.id.edt_desc);
        rootView = findViewById(R.id.rootView);
        llLineInfo = findViewById(R.id.ll_line_info);
        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvLineColorViewer = findViewById(R.id.tv_line_color_viewer);
        btnLineWidthReduce = findViewById(R.id.btn_line_width_reduce);
        tvLineWidthViewer = findViewById(R.id.tv_line_width_viewer);
        btnLineWidthPlus = findViewById(R.id.btn_line_width_plus);
    }

    void initView() {
        String txtTitle = "";
        // Only type 1 gets a title suffix; any other type shows just the edit or new prefix.
        if (typeInput == 1) {
            txtTitle = "道路/小区";
        }
        // A positive id means the record is already stored, so only stored records offer deletion.
        if (gasLine.getId() > 0) {
            layoutStatusBarTitle.setText("编辑" + txtTitle);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("新建" + txtTitle);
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
        btnLineWidthPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasLine.setLineWidth(gasLine.getLineWidth() + 1);
                showLineWidth();
            }
        });
        // The width is clamped at 1. For example, a width of 1 becomes 0 and is set back to 1, so
        // the preview never collapses.
        btnLineWidthReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gasLine.setLineWidth(gasLine.getLineWidth() - 1);
                if (gasLine.getLineWidth() < 1) {
                    gasLine.setLineWidth(1);
                }
                showLineWidth();
            }
        });
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        // The hook-line row starts hidden, and nothing in this class calls this with true.
        showOrHideLineInfoView(false);
    }

    void initTextWatcher() {
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                gasLine.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                gasLine.setName(s.toString());
            }
        });
        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                gasLine.setNumber(s.toString());
            }
        });
    }

    /**
     * Showing the row also refreshes its text, so it never shows stale hook data.
     */
    void showOrHideLineInfoView(boolean show) {
        if (show) {
            llLineInfo.setVisibility(View.VISIBLE);
            showHookTransLineInfo();
        } else {
            llLineInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Covers three cases: no hook number clears the text, a hook number with no stored match shows
     * a red not-found hint with the number, and a match shows the hooked line's name in blue.
     */
    private void showHookTransLineInfo() {
        if (hookLine == null) {
            if (TextUtils.isEmpty(gasLine.getHookLineNumber())) {
                tvTansline.setText(null);
            } else {
                String hint = String.format(Locale.ROOT, "未找到线路[%s]", gasLine.getHookLineNumber());
                tvTansline.setText(hint);
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(hookLine.getName());
        }
    }

    void showLinenfoData() {
        edtNumber.setText(gasLine.getNumber());
        edtName.setText(gasLine.getName());
        edtDesc.setText(gasLine.getDesc());
    }

    /**
     * The width is shown as the preview's height in dp. For example, a width of 3 on a display
     * with density 2.0 gives 6 pixels; Math.max keeps it at least 1 dp.
     */
    private void showLineWidth() {
        ViewGroup.LayoutParams layoutParams = tvLineWidthViewer.getLayoutParams();
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, gasLine.getLineWidth()), getResources().getDisplayMetrics());
        tvLineWidthViewer.setLayoutParams(layoutParams);
    }

    /**
     * Any parse failure, such as a malformed or null colour string, leaves the fallback
     * MyConstants.LINE_COLOR. The same colour tints both the swatch and the width preview.
     */
    private void showLineColor() {
        int colorLine = MyConstants.LINE_COLOR;
        try {
            colorLine = Color.parseColor(gasLine.getLineColor());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvLineColorViewer.setBackgroundColor(colorLine);
        tvLineWidthViewer.setBackgroundColor(colorLine);
    }

    /**
     * The popup is built once on first use and reused later. Each call seeds its centre colour
     * from the record's current colour, parsed with the same fallback as showLineColor.
     */
    void showColorPicker() {
        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(GasAddLineActivity.this);
            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // Outside taps and the back key do not dismiss it, so within this class it closes only
            // through the picker listener below.
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);
            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String inputText) {
                    // The popup is dismissed before the picked string is stored and redrawn. The
                    // string is stored as given and is only parsed, with fallback, when shown.
                    if (popWindowColorPicker != null && popWindowColorPicker.isShowing()) {
                        popWindowColorPicker.dismiss();
                    }
                    gasLine.setLineColor(inputText);
                    showLineColor();
                }
            });
        }
        int color = MyConstants.LINE_COLOR;
        try {
            color = Color.parseColor(gasLine.getLineColor());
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

    /**
     * Opens GasLinesActivity in pick mode for type 2 lines. The chosen number comes back in
     * onActivityResult under REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), GasLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Deletion runs only from the dialog's negative button. It removes the line through
     * deleteLineWithAll and returns RESULT_OK with a deleted flag, so the caller can tell a
     * deletion from a plain close.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("删除道路/小区后，其下的所有数据也会一起被删除！请注意！")
                .setTitle("确定要删除数据吗")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModuleDataSource.getInstance(getContext()).deleteLineWithAll(gasLine);
                        ToastUtils.showToast("删除成功！");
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
        // The timestamp is set before validation, so a rejected save still changes the in-memory
        // record's local time.
        gasLine.setLocalTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(gasLine.getNumber())) {
            ToastUtils.showToast("请输入编号");
            return;
        }
        if (TextUtils.isEmpty(gasLine.getName())) {
            ToastUtils.showToast("请输入名称");
            return;
        }
        // Stored lines are checked only when their number changed; new lines are refused when
        // their number is already taken.
        GasLine stored = gasLine.getId() > 0 ? ModuleDataSource.getInstance(getContext()).commLineDao().selectById(gasLine.getId()) : null;
        if ((stored == null || !TextUtils.equals(stored.getNumber(), gasLine.getNumber()))
                && ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(gasLine.getNumber()) != null) {
            ToastUtils.showToast("此编号已存在！");
            return;
        }
        // Stored records go through ModuleDataSource.save and new records through the DAO insert.
        // The activity then finishes without setting a result.
        if (gasLine.getId() > 0) {
            ModuleDataSource.getInstance(getContext()).save(gasLine);
        } else {
            ModuleDataSource.getInstance(getContext()).commLineDao().insert(gasLine);
        }
        ToastUtils.showToast("数据保存成功！");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        // Any other request code falls through to the superclass. A cancelled pick leaves the
        // current hook untouched.
        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            String hookTransLineNumber = data.getStringExtra("number");
            data.getStringExtra("name");

            // The hook number only changes the in-memory record; it is written to storage on the
            // next successful save. The lookup result replaces hookLine so the view matches the
            // new number.
            gasLine.setHookLineNumber(hookTransLineNumber);
            hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(hookTransLineNumber);
            showHookTransLineInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
