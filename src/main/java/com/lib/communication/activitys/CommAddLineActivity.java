/*
 * Creates or edits one CommLine record on a form screen. initInputData reads an id, a type and a
 * flag from the launching Intent, then loads the stored line or builds a default one; it also
 * looks up the line named by its hook number. Text watchers, the width buttons, the popup color
 * picker and the pick-result handler all write straight into the shared commLine object, and the
 * on-screen previews are redrawn from it. onClickSave checks the number and name, rejects a
 * clashing number, then inserts or saves the record. onClickDelete removes the line and its data
 * after a confirmation dialog.
 */
package com.lib.communication.activitys;

import android.app.Activity;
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
import com.lib.communication.R;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.utils.MyConstants;
import com.lib.communication.utils.SimpleTextWatcher;
import com.lib.communication.view.PopWindowColorPicker;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * 新建/编辑片区
 */
public class CommAddLineActivity extends BaseActivity {

    private static final String TAG = CommAddLineActivity.class.getSimpleName();


    /**
     * Intent extra keys. The type value is given to newly built lines, and a value of 1 selects
     * the 片区 wording in the title.
     */
    public static final String KEY_TYPE_INPUT = "type";
    public static final String KEY_TYPE_EDITABLE = "type_editable"; // 是否可编辑

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnSave;
    Button btnDelete;
    EditText edtNumber, edtName, edtDesc;
    RelativeLayout rootView;

    View llLineInfo;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvLineColorViewer; // 显示线路颜色的
    TextView btnLineWidthReduce, btnLineWidthPlus; // 减增线宽
    TextView tvLineWidthViewer; // 显示线宽的

    /**
     * commLine is the record being edited and every listener changes it in place; hookLine is the
     * record whose number equals commLine's hook number, or null when none matches.
     */
    private CommLine commLine, hookLine;

    /**
     * Request code used when starting the line picker; onActivityResult matches on it to recognise
     * the pick result.
     */
    public final static int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    private boolean typeEditable = false;
    private int typeInput = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, which reads commLine's id to choose the title and the Delete
        // button's visibility.
        initInputData(getIntent());
        setContentView(R.layout.activity_comm_add_line);
        findView();
        initView();
        initTextWatcher();
    }

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        long id = intent.getLongExtra("id", 0);
        typeEditable = intent.getBooleanExtra(KEY_TYPE_EDITABLE, false);
        typeInput = intent.getIntExtra(KEY_TYPE_INPUT, 1);

        // An id of 0 means a new line. A nonzero id whose record is not found also falls through
        // to the default branch below.
        if (id != 0) {
            commLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(id);
        }
        // A new line gets the requested type plus the default color string and width, so the
        // previews have valid values to show.
        if (commLine == null) {
            commLine = new CommLine();
            commLine.setType(typeInput);
            commLine.setLineColor(MyConstants.LINE_DEFAULT_COLOR_VALUE);
            commLine.setLineWidth(MyConstants.LINE_WIDTH);
        }

        // 查找所属通道
        hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(commLine.getHookLineNumber());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, such as after returning from the
        // picker. The watchers are already attached, so these setText calls copy the same values
        // straight back into commLine.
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
     * 点击其他位置隐藏键盘（如果有）
     *
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives only touches that no child view handled, so tapping empty space closes the soft
        // keyboard.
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
        // 设置信息
        String typeTitle = typeInput == 1 ? "片区" : "";
        // Only a record that already has a stored id (greater than 0) can be deleted, so Delete is
        // hidden for new lines.
        if (commLine.getId() > 0) {
            layoutStatusBarTitle.setText("编辑" + typeTitle);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("新建" + typeTitle);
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
                commLine.setLineWidth(commLine.getLineWidth() + 1);
                showLineWidth();
            }
        });
        btnLineWidthReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Width is clamped to at least 1; for example, pressing minus at width 1 gives 0,
                // which is reset to 1.
                commLine.setLineWidth(commLine.getLineWidth() - 1);
                if (commLine.getLineWidth() < 1) {
                    commLine.setLineWidth(1);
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

        // The hook-line area starts hidden; it is filled from showHookTransLineInfo only when
        // shown.
        showOrHideLineInfoView(false);
    }

    void initTextWatcher() {

        // Each edit is copied into commLine as it happens, so onClickSave validates and stores the
        // object rather than reading the views.
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commLine.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commLine.setName(s.toString());
            }
        });
        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commLine.setNumber(s.toString());
            }
        });
    }

    /**
     * 显示或隐藏所属通道信息区域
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
     * 显示所属通道信息
     */
    private void showHookTransLineInfo() {

        // Three cases. With no hook number, the label is cleared. With a number but no matching
        // record, it shows 未找到线路[number] in red. With a matching record, it shows that record's
        // name in blue.
        if (hookLine == null) {
            if (TextUtils.isEmpty(commLine.getHookLineNumber())) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到线路[%s]", commLine.getHookLineNumber()));
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(hookLine.getName());
        }
    }

    /**
     * 显示线路信息
     */
    void showLinenfoData() {
        edtNumber.setText(commLine.getNumber());
        edtName.setText(commLine.getName());
        edtDesc.setText(commLine.getDesc());
    }

    /**
     * 显示线宽调节高度
     */
    private void showLineWidth() {
        ViewGroup.LayoutParams params = tvLineWidthViewer.getLayoutParams();
        int lineWidth = commLine.getLineWidth();
        // The preview bar's height in dp equals the line width, with 1 as the minimum; for
        // example, width 3 on a display with density 3.0 gives 9 pixels.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, lineWidth), getResources().getDisplayMetrics());
        tvLineWidthViewer.setLayoutParams(params);
    }

    /**
     * 显示线颜色
     */
    private void showLineColor() {
        // 设置线颜色
        int logoColor = MyConstants.LINE_COLOR;
        // A color string that Color.parseColor cannot handle (malformed, or null, which ends up in
        // the generic catch) leaves the MyConstants.LINE_COLOR fallback in place. The same color
        // then paints both the swatch and the width bar.
        try {
            logoColor = Color.parseColor(commLine.getLineColor());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvLineColorViewer.setBackgroundColor(logoColor);
        tvLineWidthViewer.setBackgroundColor(logoColor);
    }

    /**
     * 线颜色选择器
     */
    private PopWindowColorPicker popWindowColorPicker;

    void showColorPicker() {
        // The popup is built once and reused. Its callback closes it, stores the picked string on
        // commLine and repaints the previews.
        if (popWindowColorPicker == null) {
            popWindowColorPicker = new PopWindowColorPicker(this);
            popWindowColorPicker.setPopupGravity(Gravity.CENTER);
            popWindowColorPicker.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // Outside taps and Back do not close the popup, so it closes only through the pick
            // callback.
            popWindowColorPicker.setOutSideDismiss(false);
            popWindowColorPicker.setBackPressEnable(false);
            popWindowColorPicker.setOnPickerListener(new PopWindowColorPicker.OnPickerListener() {
                @Override
                public void onPicker(String inputText) {
                    if (popWindowColorPicker != null && popWindowColorPicker.isShowing()) {
                        popWindowColorPicker.dismiss();
                    }
                    commLine.setLineColor(inputText);
                    showLineColor();
                }
            });
        }
        // Runs on every open, so the picker is centred on the line's current color, with the same
        // fallback as showLineColor.
        int logocolor = MyConstants.LINE_COLOR;
        try {
            logocolor = Color.parseColor(commLine.getLineColor());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        popWindowColorPicker.setCenterColor(logocolor);

        // Keeps a second tap from re-showing a popup that is already open.
        if (!popWindowColorPicker.isShowing()) {
            // 显示窗口
            popWindowColorPicker.showPopupWindow();
        }
    }

    /**
     * 选择所属通道
     */
    void onClickChooseTransline() {
        // Opens the lines list in pick mode for type 2 lines; the choice comes back to
        // onActivityResult under REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), CommunicationLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * 删除片区
     */
    public void onClickDelete(View view) {
        // The negative button, labelled 删除, performs the delete, and the neutral one only closes
        // the dialog. After deleting, the result is RESULT_OK with deleted=true so the caller can
        // react.
        new AlertDialog.Builder(getActivity())
                .setMessage("删除片区后，其下的所有数据也会一起被删除！请注意！")
                .setTitle("确定要删除数据吗")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 物理删除线路和下面的数据
                        ModuleDataSource.getInstance(getContext()).deleteLineWithAll(commLine);

                        ToastUtils.showToast("删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * 保存
     */
    public void onClickSave(View view) {
        // The timestamp is set before validation, so a save rejected below still changes the
        // in-memory record.
        commLine.setLocalTime(System.currentTimeMillis());

        if (TextUtils.isEmpty(commLine.getNumber())) {
            ToastUtils.showToast("请输入编号");
            return;
        }
        if (TextUtils.isEmpty(commLine.getName())) {
            ToastUtils.showToast("请输入名称");
            return;
        }

        // The duplicate-number check runs on insert, and on update only when the number changed,
        // so records that already share a number stay editable.
        CommLine stored = commLine.getId() > 0 ? ModuleDataSource.getInstance(getContext()).commLineDao().selectById(commLine.getId()) : null;
        // Example: editing id 5, stored with number A1 and still A1, skips the lookup. Changing it
        // to A2 while another line holds A2 is rejected. For a new line, stored is null, so the
        // lookup always runs.
        if ((stored == null || !TextUtils.equals(stored.getNumber(), commLine.getNumber()))
                && ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(commLine.getNumber()) != null) {
            ToastUtils.showToast("此编号已存在！");
            return;
        }
        // Stored records go through the data source's save, and new ones through a direct DAO
        // insert.
        if (commLine.getId() > 0) { // 更新
            ModuleDataSource.getInstance(getContext()).save(commLine);
        } else { // 新建
            ModuleDataSource.getInstance(getContext()).commLineDao().insert(commLine);
        }
        ToastUtils.showToast("数据保存成功！");
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);

        // 选择所属通道
        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO ) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            // Only the returned number is kept; the record itself is looked up again by that
            // number to fill hookLine.
            String number = data.getStringExtra("number");
            String name = data.getStringExtra("name");
            // The hook number changes only the in-memory line until Save is pressed.
            commLine.setHookLineNumber(number);

            hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(number);
            showHookTransLineInfo();
        }

        // Every request code, including this one, is passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
