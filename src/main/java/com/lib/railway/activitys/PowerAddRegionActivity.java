/*
 * Edits or creates a type-1 PowerLine record (an area, transformer or water supply station) that
 * holds only a number and a name. initInputData loads the record named by the "id" extra or makes
 * a new one; onCreate binds the views and attaches watchers that write edits into powerLine, and
 * onStart fills the fields from it. Saving updates stored records directly and refuses new records
 * whose number already exists. Deleting removes this record by id and reports the deletion to the
 * caller.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.utils.SimpleTextWatcher;

/**
 * PowerAddRegionActivity
 * 编辑或新建台区/台变/给水所，需要输入参数 "id"
 */
public class PowerAddRegionActivity extends BaseActivity {
    @SuppressWarnings("unused")
    private static final String TAG = "wgg";

    // 编辑对象
    private PowerLine powerLine;

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 or a missing extra means a new record; an id that selectById cannot find also
        // falls back to a new type-1 record.
        long lineId = intent.getLongExtra("id", 0);
        if (lineId != 0) {
            powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(lineId);
        }
        if (powerLine == null) {
            powerLine = new PowerLine();
            powerLine.setType(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads powerLine's id to choose the title, the delete
        // button and whether the number can be edited.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_region);
        findView();
        initView();
        initTextWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showChangerAreaData();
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
    EditText edtChangerRegionNumber, edtChangerRegionName;
    RelativeLayout rootView;

    private void findView() {
        this.layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        this.layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        this.btnSave = (Button) findViewById(R.id.btnSave);
        this.btnDelete = (Button) findViewById(R.id.btnDelete);
        this.edtChangerRegionNumber = (EditText) findViewById(R.id.edt_changer_region_number);
        this.edtChangerRegionName = (EditText) findViewById(R.id.edt_changer_region_name);
        this.rootView = (RelativeLayout) findViewById(R.id.rootView);
    }

    void initView() {
        if (powerLine.getId() > 0) {
            this.layoutStatusBarTitle.setText("台区（台变、给水所）编辑");
            // Stored records cannot change their number, which is why onClickSave checks
            // uniqueness only for new records.
            this.edtChangerRegionNumber.setEnabled(false);
            this.btnDelete.setVisibility(View.VISIBLE);
        } else {
            this.layoutStatusBarTitle.setText("新建台区（台变、给水所）");
            this.btnDelete.setVisibility(View.GONE);
        }
        // 返回
        this.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerAddRegionActivity.this.finish();
            }
        });
    }

    void initTextWatcher() {
        this.edtChangerRegionNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Also fired by showChangerAreaData's setText, which writes the same value back
                // into powerLine.
                powerLine.setNumber(s.toString());
            }
        });
        this.edtChangerRegionName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerLine.setName(s.toString());
            }
        });
    }

    void showChangerAreaData() {
        // Runs on every onStart, so the fields always show the in-memory record, including edits
        // already made through the watchers.
        this.edtChangerRegionNumber.setText(powerLine.getNumber());
        this.edtChangerRegionName.setText(powerLine.getName());
    }

    /**
     * The destructive action sits on the negative button and cancel on the neutral one. After
     * deleting, the caller receives RESULT_OK with "deleted" set to true.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes only the row with this id through the DAO, unlike the line
                        // editor, which uses deleteLineWithAll.
                        RailwayPowerDataSource.getInstance(getBaseContext()).powerLineDao().deleteById(powerLine.getId());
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

        // No duplicate-number check here, because initView disabled the number field for stored
        // records.
        if (powerLine.getId() > 0) {
            RailwayPowerDataSource.getInstance(getContext()).save(powerLine);
            Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();
            finish();

        } else {
            // A new record is refused when any row already has the same number, whatever that
            // row's type.
            if (RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getNumber()) != null) {
                Toast.makeText(getContext(), "台区（台变、给水所）编号已存在！", Toast.LENGTH_SHORT).show();
                return;
            }
            RailwayPowerDataSource.getInstance(getContext()).powerLineDao().insert(powerLine);
            Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
