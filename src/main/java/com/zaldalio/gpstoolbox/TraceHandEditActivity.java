/*
 * Lets the user create a manually measured line or edit an existing one, then saves it to the
 * local line database. onCreate reads the "type" (0 local, 1 team, 2 cloud) and "id" extras and
 * either fills the form from the matching database or fills in a timestamped default name and
 * start time. The folder picker returns through onActivityResult, which updates the shown save
 * path. onClickSave checks the name and dates, copies the form into a Line, saves it with
 * LineDatabase, and returns the line id, source type and color to the caller.
 */
package com.zaldalio.gpstoolbox;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mummyding.colorpickerdialog.ColorPickerDialog;
import com.github.mummyding.colorpickerdialog.OnColorChangedListener;
import com.zaldalio.gpstoolbox.adapter.LineTypeAdapter;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.Date;
import java.util.UUID;

public class TraceHandEditActivity extends BaseActivity {
    /**
     * Palette handed to ColorPickerDialog in onClickColor; the first ten entries are opaque ARGB
     * literals and Color.rgb also sets alpha to 255, so every choice is fully opaque.
     */
    int[] colors = new int[]{
            0xFFFFFF00,
            0xFF000000,
            0xFF0000FF,
            0xFF888888,
            0xFF00FF00,
            0xFF00FFFF,
            0xFFFF0000,
            0xFF444444,
            0xFFCCCCCC,
            0xFFFF00FF,
            Color.rgb(100, 22, 33),
            Color.rgb(82, 182, 2),
            Color.rgb(122, 32, 12),
            Color.rgb(82, 12, 2),
            Color.rgb(89, 23, 200),
            Color.rgb(13, 222, 23),
            Color.rgb(222, 22, 2),
            Color.rgb(2, 22, 222),
    };
    private static final String logTag = "TraceEditActivity";
    EditText editContent;
    EditText editStartTime;
    EditText editEndTime;
    EditText editDesc;
    EditText editDesc1;
    EditText editMi;
    EditText edt_line_width;
    /**
     * Matched in onActivityResult to tell the folder picker's result apart from other requests.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;
    Button btnSave;
    TextView editColor;
    ConstraintLayout clSaveFolder;
    Spinner spinner1;
    /**
     * Zero means a new line, any other value is the record being edited; onClickSave replaces zero
     * with the id generated when a new line is stored.
     */
    int id;
    //    扫描本地文件夹图标的布局;
    ImageView ivScanFolder;
    //    用于存储的文件夹唯一号;
    String saveFolderUUid;
    //    保存的文件夹名称;
    TextView tvSaveFolder;
    //    是否使用最近一次的文件夹;
    boolean showLastFolder;
    //线路来源：0:本地；1：团队；2：云端
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trace_hand_edit_layout);
        editContent = (EditText) findViewById(R.id.editContent);
        editStartTime = (EditText) findViewById(R.id.editStartTime);
        editEndTime = (EditText) findViewById(R.id.editEndTime);
        editDesc = (EditText) findViewById(R.id.editDesc);
        editDesc1 = (EditText) findViewById(R.id.editDesc1);
        editMi = (EditText) findViewById(R.id.editMi);
        edt_line_width = (EditText) findViewById(R.id.edt_line_width);
        btnSave = (Button) findViewById(R.id.btnSave);
        editColor = (TextView) findViewById(R.id.editColor);
        clSaveFolder=(ConstraintLayout)findViewById(R.id.cl_save_folder);

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        // Spinner positions double as line type values: setSelection(trace_info.lineType) on load
        // and getSelectedItemPosition() on save.
        LineTypeAdapter adapter = new LineTypeAdapter(this);
        spinner1.setAdapter(adapter);
        // Selecting all on focus lets the user overwrite the generated default name in one step.
        editContent.setSelectAllOnFocus(true);
        tvSaveFolder=(TextView)findViewById(R.id.tv_save_folder);
        ivScanFolder=(ImageView) findViewById(R.id.iv_scan_folder);
        ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current folder uuid is passed so the picker knows the present choice; the
                // chosen folder comes back in onActivityResult.
                Intent intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
                intent.putExtra("currentFolderUUid", saveFolderUUid);
                startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
            }
        });
        //编辑项目
        type = getIntent().getIntExtra("type", 0);
        // A missing or zero "id" extra selects new-line mode in the else branch.
        if (getIntent() != null && getIntent().getIntExtra("id", 0) != 0) {
            id = getIntent().getIntExtra("id", 0);
            showLastFolder = getIntent().getBooleanExtra("showLastFolder", false);
            TraceMain trace_info = null;

            // Team and cloud lines hide the folder row because onClickSave gives them the root
            // folder "0" whatever is picked.
            if (1 == type) {
                trace_info = TeamDatabase.getInstance(getContext()).getMainById(id);
                clSaveFolder.setVisibility(View.GONE);
                edt_line_width.setText(trace_info.lineWidth + "");
            } else if (2 == type) {
                trace_info = CloudDatabase.getInstance(getContext()).getMainById(id);
                clSaveFolder.setVisibility(View.GONE);
                edt_line_width.setText(trace_info.lineWidth + "");
            } else {
//                本地配置文件;
                trace_info = LineDatabase.getInstance(getContext()).getMainById(id);
                // For local lines TraceMain supplies the display fields, while the Line entity
                // supplies the folder uuid and width; if no Line exists those two stay unset.
                Line line = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
                if (null != line) {
                    saveFolderUUid = line.getFolderUuid();
                    edt_line_width.setText(line.getLineWidth() + "");
                }
            }
            // Overrides the folder loaded from the line with the value stored under
            // "lastFolderUuid".
            if (showLastFolder) {
                saveFolderUUid = SPMainUtils.getStringValue(this, "lastFolderUuid");
            }
            editContent.setText(trace_info.memo);
            editStartTime.setText(trace_info.beginTime);
            editEndTime.setText(trace_info.endTime);
            editMi.setText(trace_info.mi);
            spinner1.setSelection(trace_info.lineType);
            editDesc.setText(trace_info.desc);
            // The chosen color is kept only as this view's background until onClickSave reads it
            // back.
            editColor.setBackgroundColor(trace_info.color);
        } else {
//            新建项目，直接以当前时间命名线路名称;
            String beginTime = StringTools.sdf_full.format(new Date());
            editContent.setText("手动测量_" + DateUtils.getDateMillisecondEN());
            editStartTime.setText(beginTime);
            id = 0;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early and keeps the current folder.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_LOCAL_FOLDER:
                saveFolderUUid = data.getStringExtra(("folderUUid"));
                freshSaveFolderView();
                break;
        }
    }

    /**
     * Falls back to the root folder when the uuid is empty or unknown to FolderManager. A new line
     * shows the folder path followed by the current name and a slash, so path P and name N give
     * "PN/"; an edited line shows only the folder path.
     */
    void freshSaveFolderView() {
        if (TextUtils.isEmpty(saveFolderUUid)) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        if (null == FolderManager.getInstance().getFolderById(saveFolderUUid)) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }

        if (id == 0) {
            tvSaveFolder.setText(String.format("%s%s/", FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid), editContent.getText().toString()));
        } else {
            tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
        }
    }

    /**
     * Each pick only recolors editColor's background; nothing is stored until save.
     */
    public void onClickColor(View view) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, colors);
        colorPickerDialog.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The toast shows the signed int, so opaque red 0xFFFF0000 appears as "Color
                // -65536".
                Toast.makeText(getApplicationContext(), "Color " + color, Toast.LENGTH_SHORT).show();

                editColor.setBackgroundColor(color);
                Log.d(logTag, "editColor=" + color);
            }
        });
        colorPickerDialog.build().show();
    }

    /**
     * Rejects an empty name or unparseable dates, then updates or creates the Line, writes it to
     * LineDatabase and finishes with RESULT_OK.
     */
    public void onClickSave(View view) {
        // Only an exactly empty name is rejected; a name of spaces passes.
        if ("".equals(editContent.getText().toString())) {
            Toast.makeText(TraceHandEditActivity.this, "抱歉，线路名称不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The parsed dates are discarded and only serve as a check. The start time must parse,
            // so an empty one fails; the end time is checked only when it is not empty.
            MyConstants.SDF.parse(editStartTime.getText().toString());
            if (!"".equals(editEndTime.getText().toString())) {
                MyConstants.SDF.parse(editEndTime.getText().toString());
            }
        } catch (Exception e) {
            Toast.makeText(TraceHandEditActivity.this, "抱歉，日期格式有误！\nyyyy-MM-dd HH:mm:ss", Toast.LENGTH_LONG).show();
            return;
        }

        // setBackgroundColor gives the view a ColorDrawable, which is why the background can be
        // cast to read the int color.
        ColorDrawable colorDrawable = (ColorDrawable) editColor.getBackground();
        int mainLineColor = colorDrawable.getColor();

//        处理保存;
        Line line = null;
        // An existing line is looked up in the database for its source type; only a local line
        // takes the folder currently selected.
        if (id > 0) {
            if (1 == type) {
                line = TeamDatabase.getInstance(getContext()).lineDao().selectById(id);
            } else if (2 == type) {
                line = CloudDatabase.getInstance(getContext()).lineDao().selectById(id);
            } else {
                line = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
                line.setFolderUuid(saveFolderUUid);
            }
        }

//        新建项目将本地文件保存至根目录下;
        if (null == line) {
            // Also used when no stored Line matches the id. After save, line1.getId() becomes the
            // id sent back to the caller.
            Line line1 = new Line();
            line1.setUuid(UUID.randomUUID().toString());
            line1.setType(1);
            line1.setFolderUuid("0");
            line1.setName(editContent.getText().toString());
            line1.setBeginTime(editStartTime.getText().toString());
            line1.setEndTime(editEndTime.getText().toString());
            line1.setDistanceStr(editMi.getText().toString());
            line1.setLineType(spinner1.getSelectedItemPosition());
            line1.setLineWidth(3);
            line1.setDesc(editDesc.getText().toString());
            line1.setDesc2(editDesc1.getText().toString());
            // The line keeps the color as a string from colorAsAndroidString, while the caller
            // gets the raw int as mainLineColor.
            line1.setLineColor(UIUtils.colorAsAndroidString(colorDrawable.getColor()));
            LineDatabase.getInstance(getContext()).save(line1);
            id = (int) line1.getId();
        } else {
            // Team and cloud lines get a new UUID and the root folder "0" before being written to
            // the local LineDatabase.
            if (1 == type || 2 == type) {
                line.setUuid(UUID.randomUUID().toString());
                line.setFolderUuid("0");
            }
            line.setType(1);
            line.setName(editContent.getText().toString());
            line.setBeginTime(editStartTime.getText().toString());
            line.setEndTime(editEndTime.getText().toString());
            line.setDistanceStr(editMi.getText().toString());
            line.setLineType(spinner1.getSelectedItemPosition());
            line.setLineWidth(3);
            line.setDesc(editDesc.getText().toString());
            line.setDesc2(editDesc1.getText().toString());
            line.setLineColor(UIUtils.colorAsAndroidString(colorDrawable.getColor()));
            LineDatabase.getInstance(getContext()).save(line);
        }

        // line_id is the stored id, including one just generated; line_type echoes the source type
        // given at start.
        Intent intent = new Intent();
        intent.putExtra("line_id", id);
        intent.putExtra("line_type", type);
        intent.putExtra("mainLineColor", mainLineColor);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED.
     */
    public void onClickClose(View view) {
        finish();
    }
}
