/*
 * Lets the user pick an .xls file in FileBrowser, then imports its first sheet row by row through
 * saveRow. The button starts FileBrowser for a result, and onActivityResult reads the file on an
 * IO thread with importFile. The count of saved rows, or the error, is shown on the main thread
 * after the progress dialog closes. Subclasses override getTitleText, getHintText and saveRow, and
 * saveLine is static so that other importers can store lines with a different type.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.power.beans.PowerLine;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Imports power lines from the first sheet of an Excel (.xls) file: one line a row, column A its
 * name and column B its number; the first row is a header. Rows without a name are skipped.
 * AddRegionActivity and AddCustomerActivity import regions and customers the same way.
 */
public class AddLineActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult so that only the file picker's result starts an
     * import.
     */
    private static final int REQUEST_CODE_FILE = 401;

    private TextView tvResult;
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_import_excel);
        // Created once here and shown in onActivityResult while a file is imported.
        msgDialog = new ProgressMsgDialog(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_import_hint)).setText(getHintText());
        tvResult = findViewById(R.id.tv_import_result);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_import_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FileBrowser.class);
                // FileBrowser receives the external storage root as path and xls as ext.
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                intent.putExtra("ext", "xls");
                startActivityForResult(intent, REQUEST_CODE_FILE);
            }
        });
    }

    /**
     * Overridable so that subclasses supply their own title and hint.
     */
    protected String getTitleText() {
        return "导入线路";
    }

    protected String getHintText() {
        return "Excel第一行为表头，从第二行起每行一条线路：A列线路名称，B列线路编号。";
    }

    /**
     * Saves one data row. Returns false when the row is skipped.
     */
    protected boolean saveRow(PowerDataSource db, String[] cells) {
        // Lines imported by this screen get type 0.
        return saveLine(db, cells, 0);
    }

    /**
     * Returns false without saving when column A is empty; for example, a row with an empty column
     * A and L12 in column B is skipped and not counted.
     */
    static boolean saveLine(PowerDataSource db, String[] cells, int type) {
        if (TextUtils.isEmpty(cells[0])) {
            return false;
        }
        PowerLine line = new PowerLine();
        line.setType(type);
        line.setName(cells[0]);
        // importFile pads short rows, so a blank column B is saved as an empty string, not null.
        line.setNumber(cells[1]);
        // The local time is the moment of the import, not a value taken from the sheet.
        line.setLocalTime(System.currentTimeMillis());
        line.setVisible(true);
        db.save(line);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on other request codes, on a cancelled picker, or when no data comes back.
        if (requestCode != REQUEST_CODE_FILE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String files = data.getStringExtra("files");
        if (TextUtils.isEmpty(files)) {
            return;
        }
        // FileBrowser returns a comma list; the first file is imported.
        final String path = files.split(",")[0];
        // Shown before the work starts and cancelled in both the success and the error consumer.
        msgDialog.show("正在导入...");
        // importFile runs on the IO scheduler so the sheet is read off the main thread; any
        // exception it throws goes to the error consumer.
        Observable.just(path).subscribeOn(Schedulers.io()).map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
                return importFile(new File(s));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                msgDialog.cancel();
                // The count includes only the rows that saveRow accepted, not every row read.
                tvResult.setText("已导入 " + count + " 条数据");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                msgDialog.cancel();
                // A throwable without a message shows the word null after the prefix.
                ToastUtils.showToast("导入失败：" + throwable.getMessage());
            }
        });
    }

    /**
     * Opens the file as an .xls workbook with jxl, and the call throws if the file cannot be read
     * as one.
     */
    int importFile(File file) throws Exception {
        Workbook workbook = Workbook.getWorkbook(file);
        try {
            Sheet sheet = workbook.getSheet(0);
            PowerDataSource db = PowerDataSource.getInstance(getContext());
            int count = 0;
            // Starts at 1 to skip the header; for example, a sheet with 5 rows sends rows 1 to 4
            // to saveRow, so at most 4 are counted.
            for (int row = 1; row < sheet.getRows(); row++) {
                Cell[] cells = sheet.getRow(row);
                // Eight slots let saveRow read cells[0] to cells[7] without a bounds check; for
                // example, a row with only A and B filled gives values[2] to values[7] as empty
                // strings.
                String[] values = new String[8];
                for (int i = 0; i < values.length; i++) {
                    // Cell contents are trimmed, so a cell holding only spaces counts as empty.
                    values[i] = i < cells.length ? cells[i].getContents().trim() : "";
                }
                if (saveRow(db, values)) {
                    count++;
                }
            }
            return count;
        } finally {
            // The workbook is closed even when a row throws partway through the sheet.
            workbook.close();
        }
    }
}
