/*
 * Edits one surveyed point (a VnetPoint): it loads a stored record by id or seeds a new one from
 * the current fix held in MainFrmtActivity's static fields, fills the form, and shows a grid of
 * sub-items (VnetPointItem) sized by row and column counts. onCreate runs initView, initData and
 * initVkNetView in that order, because initData reads the preferences and adapters made in
 * initView, and initVkNetView needs the site that initData loaded. Picked and captured photos,
 * scanned codes and marker icon choices come back through onActivityResult, keyed by request code.
 * Camera shots may be watermarked on a background task, which then attaches the file name to the
 * box photo list or to the selected grid cell. The isSave flag records unsaved edits so that
 * leaving asks for confirmation.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.IconsListActivity;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteCategoryActivity;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.BoxPhotoRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.BoxUserGridAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ShowImageRecyAdapter;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.view.BoxUserGridView;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.activitys.ScannerActivity;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteDetailActivity extends BaseActivity {
    /**
     * Tag used by every Log call in this activity and in its watermark task.
     */
    private static final String logTag = "wgg";
    /**
     * Request code for a box photo taken with the camera; onActivityResult handles it under the
     * same constant.
     */
    protected static final int ACTIVITY_GET_CAMERA_IMAGE = 0;
    private EditText edtBoxNumber;
    private EditText editName;
    private EditText editDesc;
    private EditText editDesc2, editDesc3, editAccuracy, editSatelliteCount;
    private Button btnIcMore;
    private LinearLayout layInfoMore;
    EditText edtBoxQRcode;

    EditText edt_box_row;
    EditText edt_box_col;

    EditText edt_box_user_qrcode_info;

    private EditText editLocation;
    VnetPoint site;
    SharedPreferences settings;
    /**
     * Set to true after a button-driven grid refresh, a picked or captured photo, a scanned code
     * or a new icon above 5. onClickClose and the back key read it to decide whether to ask before
     * leaving.
     */
    private boolean isSave = false;
    private RadioGroup radioGroup1;
    private Button btnInfoMore;
    View rootView;
    RecyclerView rcyl_photos;
    BoxPhotoRecyAdapter boxImageAdapter;
    /**
     * Timestamp from StringTools.sdf_ymdhm, taken when a box photo capture starts. It goes into
     * the file name and later becomes the bottom watermark line, so the two match.
     */
    String boxPhothSaveTime;

    /**
     * Same timestamp role as boxPhothSaveTime, but for photos of the selected grid cell.
     */
    String boxUserPhothSaveTime;

    RecyclerView rcyl_boxuser_photos;

    ShowImageRecyAdapter boxuserShowImageAdapter;

    /**
     * Request codes for the gallery pick and the two scanner launches; each has its own case in
     * onActivityResult.
     */
    protected static final int REQUEST_CODE_PICK_IMAGE_BOX_USER = 213;
    protected static final int REQUEST_CODE_CAPTURE_BOX_QRCODE = 1005;
    protected static final int REQUEST_CODE_CAPTURE_BOX_USER_QRCODE = 1006;


    protected static final int REQUEST_CODE_PICK_IMAGE_BOX = 102;
    private Button btnSave;
    private int id;
    int markerStyle;
    /**
     * File the camera is told to write for the current box photo. It is kept in a field because
     * the result handler and the watermark task need it after the camera returns.
     */
    private File imgFile;
    private File imgFileBoxuser;
    /**
     * Photo directory set in initData. Every image name stored in the adapters or records is
     * relative to it.
     */
    String imgRootPath;
    /**
     * Progress dialog shown by ImageTaskNew before it starts and dismissed when it finishes.
     */
    ProgressDialog pd;
    /**
     * Stored image list string of the site, handed unchanged to boxImageAdapter.setImgs.
     */
    String memo;
    /**
     * When non-null, the next box photo replaces this item's image and deletes the old file
     * instead of being appended. It is cleared once the replacement is attached.
     */
    BoxPhotoRecyAdapter.PhotoItem reCaptureEntity = null;
    /**
     * Same replace-instead-of-append role as reCaptureEntity, for the image strip of the selected
     * grid cell.
     */
    ShowImageRecyAdapter.ImgPathEntity reCaptureBoxUserEntity = null;

    protected static final int REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER = 212;

    /**
     * Read only in the grid-refresh confirmation; when it has an id above zero, its stored items
     * are cleared through VknetManager before the grid is rebuilt.
     */
    VnetPoint vknet = null;

    /**
     * Current grid size, 3 by 3 by default. It is replaced by the stored size for an existing
     * site, or by the values accepted in onClickFreshGridView.
     */
    int box_row = 3;
    int box_col = 3;


    /**
     * Holds one VnetPointItem per grid cell in row-major order and tracks which cell is selected.
     */
    BoxUserGridAdapter gridBoxUserAdapter;
    BoxUserGridView gridViewBoxUser;


    /**
     * Order matters: initView creates settings and the adapters, initData fills site from the
     * intent or database, and initVkNetView builds the grid from that site.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_detail);
        initView();
        initData();
        initVkNetView();
    }

    private void initData() {
        Intent intent = this.getIntent();
        site = new VnetPoint();

        // An id of 0 means a new point. A nonzero id is looked up, and if no row matches, site
        // stays the blank VnetPoint created above.
        int id = intent.getIntExtra("id", 0);
        if (id != 0) {
            VnetPoint entity = PointDatabase.getInstance(this).vnetPointDao().selectById(id);
            if (entity != null) {
                site = entity;
            }
        } else {

            // A new point takes the latest fix, accuracy and satellite count from MainFrmtActivity
            // at the moment this screen opens.
            site.setLat(MainFrmtActivity.latitude);
            site.setLon(MainFrmtActivity.longitude);
            site.setAlt(MainFrmtActivity.altitude);
            site.setName(intent.getStringExtra("editName"));


            site.setDesc(intent.getStringExtra("desc"));
            site.setMarkerStyle(intent.getIntExtra("markerStyle", 0));

            site.setAccuracy(MainFrmtActivity.accuracy);
            site.setSateliteCount(MainFrmtActivity.useTotal);

            // Style 0 from the intent falls back to the last style saved under P_LAST_MARKSTYLE.
            if (site.getMarkerStyle() == 0) {
                int intMarkStyle = settings.getInt("P_LAST_MARKSTYLE", 0);
                site.setMarkerStyle(intMarkStyle);
            }

        }


        // Restores the expanded or collapsed state that onClickInfoMore saved, with the button
        // label that matches it.
        boolean isShowMoreInfo = settings.getBoolean("P_SITE_SHOW_MORE_INFO", false);
        if (isShowMoreInfo) {
            layInfoMore.setVisibility(View.VISIBLE);
            btnInfoMore.setText("\u25b3\u6536\u8d77");
        } else {
            layInfoMore.setVisibility(View.GONE);
            btnInfoMore.setText("\u25bd\u66f4\u591a");
        }

        // With flag_view set, the bottom button bar is hidden.
        boolean flagView = intent.getBooleanExtra("flag_view", false);
        if (flagView) {
            this.findViewById(R.id.layButtom).setVisibility(View.GONE);
        }

        // Creates the photo directory on external storage if it is missing; the item click
        // handlers rebuild the same path from the storage root.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File dt = new File(imgRootPath);
        if (!dt.exists()) {
            dt.mkdirs();
        }

        // Latitude and longitude print as given, and altitude is rounded to two places. For
        // example, 34.777631, 113.6 and 102.456 give "34.777631,113.6,102.46". setLocView may then
        // convert the first two values to degrees, minutes and seconds.
        setLocView(String.format("%s,%s,%.2f", site.getLat(), site.getLon(), site.getAlt()));
        editName.setText(site.getBoxAreaName());
        edtBoxNumber.setText(site.getBoxNumber());
        editDesc.setText(site.getDesc());
        editDesc2.setText(site.getDesc2());
        editDesc3.setText(site.getDesc3());
        editAccuracy.setText(String.valueOf(site.getAccuracy()));
        editSatelliteCount.setText(String.valueOf(site.getSateliteCount()));

        memo = site.getImgs();

        // Values 0 to 4 select the matching radio button, and any other value leaves radio0
        // chosen. Values above 5 are then unchecked and shown as an icon drawn on btnIcMore
        // instead.
        int j = site.getMarkerStyle();
        markerStyle = j;

        int x = R.id.radio0;
        if (j == 0)
            x = R.id.radio0;
        else if (j == 1)
            x = R.id.radio1;
        else if (j == 2)
            x = R.id.radio2;
        else if (j == 3)
            x = R.id.radio3;
        else if (j == 4)
            x = R.id.radio4;

        radioGroup1.check(x);

        if (markerStyle > 5) {
            radioGroup1.clearCheck();
            btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(markerStyle, SiteDetailActivity.this), null);
        }
        editName.setSelectAllOnFocus(false);
        // Seeds the box photo grid from the stored image string.
        boxImageAdapter.setImgs(memo);
    }

    /**
     * Finds the views and wires the two photo lists and the cell grid. It must run before
     * initData, which uses settings, the views and boxImageAdapter.
     */
    private void initView() {
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        rootView = findViewById(R.id.rootView);

        editLocation = (EditText) findViewById(R.id.editLocation);

        edtBoxNumber = (EditText) findViewById(R.id.edt_box_number);
        editName = (EditText) findViewById(R.id.editName);
        editDesc = (EditText) findViewById(R.id.editDesc);
        editDesc2 = (EditText) findViewById(R.id.editDesc2);
        editDesc3 = (EditText) findViewById(R.id.editDesc3);
        editSatelliteCount = (EditText) findViewById(R.id.editSatelliteCount);
        editAccuracy = (EditText) findViewById(R.id.editAccuracy);
        btnSave = (Button) findViewById(R.id.btnSave);


        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        layInfoMore = (LinearLayout) findViewById(R.id.layInfoMore);
        btnIcMore = (Button) findViewById(R.id.btnIcMore);
        btnInfoMore = (Button) findViewById(R.id.btnInfoMore);

        rcyl_photos = (RecyclerView) findViewById(R.id.rcyl_photos);

        rcyl_boxuser_photos = (RecyclerView) findViewById(R.id.rcyl_boxuser_photos);

        edtBoxQRcode = (EditText) findViewById(R.id.edt_box_qrcode_info);

        gridViewBoxUser = (BoxUserGridView) findViewById(R.id.grid_box_user);

        edt_box_row = findViewById(R.id.edt_box_row);
        edt_box_col = findViewById(R.id.edt_box_col);

        edt_box_user_qrcode_info = findViewById(R.id.edt_box_user_qrcode_info);


        rcyl_photos.setItemAnimator(new DefaultItemAnimator());
        // Box photos show as a vertical grid of four columns.
        GridLayoutManager boxPhotoGridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, RecyclerView.VERTICAL, false);
        rcyl_photos.setLayoutManager(boxPhotoGridLayoutManager);
        rcyl_photos.setHasFixedSize(true);
        boxImageAdapter = new BoxPhotoRecyAdapter();
        rcyl_photos.setAdapter(boxImageAdapter);
        boxImageAdapter.setOnClickItemListener(new BoxPhotoRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final BoxPhotoRecyAdapter.PhotoItem entity) {
                // A slot with no image name only shows a toast.
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "\u6ca1\u6709\u7167\u7247", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stored names are relative, so the full path is rebuilt under the same
                // GPSToolBox/site directory as imgRootPath. A name whose file is gone stops here
                // with a toast.
                String shortPath = entity.getImg();
                String path0 = Environment.getExternalStorageDirectory().getAbsolutePath();
                String path = String.format("%s/%s", path0 + "/GPSToolBox/site", shortPath);
                File file = new File(path);
                if (!file.exists()) {
                    Toast.makeText(getBaseActivity(), "\u6ca1\u6709\u7167\u7247\u6216\u7167\u7247\u6587\u4ef6\u5df2\u635f\u574f", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The browser receives every full path plus the tapped position, so it opens on
                // that photo and can page through the rest.
                ArrayList<String> fullPaths = boxImageAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", fullPaths);
                intent.putExtra("position", position);
                startActivity(intent);

            }
        });


        rcyl_boxuser_photos.setItemAnimator(new DefaultItemAnimator());
        rcyl_boxuser_photos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcyl_boxuser_photos.setHasFixedSize(true);
        boxuserShowImageAdapter = new ShowImageRecyAdapter(getBaseActivity(), false);
        rcyl_boxuser_photos.setAdapter(boxuserShowImageAdapter);

        boxuserShowImageAdapter.setOnClickActionListener(new ShowImageRecyAdapter.OnClickActionListener() {
            @Override
            public void onClickCamera() {
                // The cell photo's file name includes the area name, box number and the cell code
                // field. Each empty field stops the capture with its own toast, checked in that
                // order.
                String siteName = editName.getText().toString();
                String edtBoxNum = edtBoxNumber.getText().toString();
                if (TextUtils.isEmpty(siteName)) {
                    Toast.makeText(getBaseActivity(), "\u5148\u586b\u5199\u53f0\u533a", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtBoxNum)) {
                    Toast.makeText(getBaseActivity(), "\u5148\u586b\u5199\u7f16\u53f7\u540d\u79f0", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(edt_box_user_qrcode_info.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "\u7535\u80fd\u8868\u6761\u7801\u672a\u586b\u5199", Toast.LENGTH_SHORT).show();
                } else {
                    captureBoxUser();
                }

            }

            @Override
            public void onClickBrowser() {
                // Gallery pick for the selected cell; the chooser result arrives under
                // REQUEST_CODE_PICK_IMAGE_BOX_USER.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent = Intent.createChooser(intent, null);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_BOX_USER);
            }
        });

        boxuserShowImageAdapter.setOnClickItemListener(new ShowImageRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final ShowImageRecyAdapter.ImgPathEntity entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    Toast.makeText(getBaseActivity(), "\u6ca1\u6709\u7167\u7247", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same relative-to-site-directory rebuild as the box photo click, so names stored
                // by the cell strip must also live in imgRootPath.
                String shortPath = entity.getImg();
                String path0 = Environment.getExternalStorageDirectory().getAbsolutePath();
                String path = String.format("%s/%s", path0 + "/GPSToolBox/site", shortPath);
                File file = new File(path);
                if (!file.exists()) {
                    Toast.makeText(getBaseActivity(), "\u6587\u4ef6\u5df2\u635f\u574f", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> fullPaths = boxuserShowImageAdapter.getImgsFullPath();
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", fullPaths);
                intent.putExtra("position", position);
                startActivity(intent);


            }


        });

        gridBoxUserAdapter = new BoxUserGridAdapter(gridViewBoxUser);

        // Selecting a cell reloads the code field and image strip from that cell.
        gridBoxUserAdapter.setOnItemSelectListener(new BoxUserGridAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(VnetPointItem entity) {
                freshSelectedEntityView();
            }
        });


        gridViewBoxUser.setAdapter(gridBoxUserAdapter);


    }


    /**
     * A site without a database id (below 1) gets a blank grid built from the row and column
     * fields, through onClickFreshGridView with a null view. That path skips the confirmation
     * dialog and leaves isSave untouched. A stored site restores its names, code, size and cell
     * items.
     */
    private void initVkNetView() {

        if (site.getId() < 1) {
            Log.e(logTag, "initVkNetView id< 1");
            this.onClickFreshGridView(null);
        } else {
            if (!TextUtils.isEmpty(site.getBoxAreaName())) {
                editName.setText(site.getBoxAreaName());
            }
            if (!TextUtils.isEmpty(site.getBoxNumber())) {
                edtBoxNumber.setText(site.getBoxNumber());
            }
            edtBoxQRcode.setText(site.getQrcode());
            box_col = site.getCol();
            box_row = site.getRow();
            edt_box_row.setText(String.valueOf(box_row));
            edt_box_col.setText(String.valueOf(box_col));
            // The column count is set before the items are replaced, so the grid lays them out
            // with the stored width.
            gridViewBoxUser.setNumColumns(box_col);

            // Loads the cell items whose parent id is this site's id.
            List<VnetPointItem> its = PointDatabase.getInstance(getContext()).
                    vnetPointItemDao().selectByMid(site.getId());

            int size = its.size();

            // pad the stored items with empty cells up to the grid size
            for (int i = size; i < box_row * box_col; i++) {
                // For example, a 3 by 3 grid with 4 stored items gets 5 blank items, for 9 in all.
                // When the stored count already reaches row times column, nothing is added.
                its.add(new VnetPointItem());
            }

            gridBoxUserAdapter.replace(its);

            // Shows the code and images of whichever cell the adapter reports as selected after
            // the replace.
            freshSelectedEntityView();
        }

    }


    /**
     * Returns without change when no cell is selected. Otherwise it copies the cell's code into
     * the edit field and passes its image list string to the strip adapter.
     */
    void freshSelectedEntityView() {
        VnetPointItem entity = gridBoxUserAdapter.getSelectedItem();
        if (entity == null) {
            return;
        }
        edt_box_user_qrcode_info.setText(entity.getQrcode());
        String imgs = entity.getImgs();
        boxuserShowImageAdapter.setImgs(imgs);
    }

    /**
     * Builds row times column blank items in row-major order and replaces every item in the
     * adapter. For example, 2 rows and 3 columns gives 6 cells shown in 3 columns.
     */
    private void createData(int row, int col) {
        gridViewBoxUser.setNumColumns(col);
        List<VnetPointItem> its = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                its.add(new VnetPointItem());
            }
        }

        gridBoxUserAdapter.replace(its);
    }


    /**
     * Toggles the extra-info panel and its button label, then saves the new visibility under
     * P_SITE_SHOW_MORE_INFO so that initData restores it next time.
     */
    public void onClickInfoMore(View view) {

        boolean cload = false;
        if (layInfoMore.getVisibility() == View.VISIBLE) {
            layInfoMore.setVisibility(View.GONE);
            btnInfoMore.setText("\u25bd\u66f4\u591a");

        } else {
            layInfoMore.setVisibility(View.VISIBLE);
            btnInfoMore.setText("\u25b3\u6536\u8d77");
            cload = true;
        }

        settings.edit().putBoolean("P_SITE_SHOW_MORE_INFO", cload).apply();
        return;
    }

    /**
     * With unsaved changes a confirmation dialog decides; otherwise the pending capture file
     * reference is dropped and the activity closes.
     */
    public void onClickClose(View view) {

        if (isSave) {
            showtips();
        } else {
            imgFile = null;
            finish();
        }

    }

    /**
     * The radio buttons are cleared because the chosen icon replaces them. The second setClass
     * call replaces the first, so IconSelectorActivity is started, with the current style, under
     * request code 103.
     */
    public void onClickMore(View view) {
        radioGroup1.clearCheck();
        Intent intent = new Intent();
        intent.setClass(this, IconsListActivity.class);

        intent.setClass(this, IconSelectorActivity.class);

        intent.putExtra("markerStyle", markerStyle);
        startActivityForResult(intent, 103);
    }


    /**
     * A null view means a call from code (initVkNetView); a non-null view means the button, which
     * also marks the form as changed.
     */
    public void onClickFreshGridView(View view) {
        if (view != null) {
            isSave = true;
        }

        String edtRow = edt_box_row.getText().toString();
        String edtCol = edt_box_col.getText().toString();
        int col = 0, row = 0;
        // Text that does not parse leaves the value at 0, which then fails the lower-bound check.
        try {
            row = Integer.valueOf(edtRow);
        } catch (NumberFormatException exception) {
        }
        try {
            col = Integer.valueOf(edtCol);
        } catch (NumberFormatException exception) {
        }
        // Both counts must lie between 1 and 10 inclusive; otherwise a toast is shown and the grid
        // is kept.
        if (row < 1 || col < 1) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u884c\u5217\u6570", Toast.LENGTH_LONG).show();
        } else if (row > 10 || col > 10) {
            Toast.makeText(this, "\u6700\u591a\u652f\u630110\u884c10\u5217", Toast.LENGTH_LONG).show();

        } else {
            if (view != null) {
                // From the button, unchanged dimensions do nothing. Changed ones ask first,
                // because createData discards every cell and its codes and images.
                if (box_row != row || box_col != col) {
                    final int newRow = row;
                    final int newCol = col;
                    AlertDialog alertDialog = new AlertDialog.Builder(getBaseActivity())
                            .setTitle("\u63d0\u793a\u4fe1\u606f")
                            .setMessage("\u5237\u65b0\u4f1a\u5220\u9664\u539f\u6765\u884c\u5217\u6570\u636e\uff0c\u786e\u5b9a\uff1f")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Stored items are cleared before the in-memory grid is
                                    // rebuilt, so the record does not keep cells from the old
                                    // size.
                                    if (vknet != null && vknet.getId() > 0) {
                                        VknetManager.getInstance().clearVknetItemByMid(vknet.getId());
                                    }
                                    box_row = newRow;
                                    box_col = newCol;
                                    createData(box_row, box_col);
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            } else {
                // The call from code rebuilds the grid directly, with no dialog.
                box_row = row;
                box_col = col;
                createData(box_row, box_col);
            }
        }


    }


    /**
     * Opens the scanner with key_mode 0. Its text result is written into the box code field in
     * onActivityResult.
     */
    public void onClickScanBoxQRcode(View view) {

        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_QRCODE);
    }


    /**
     * Same scanner launch, but its result becomes the code of the selected grid cell.
     */
    public void onClickScanBoxUserQRcode(View view) {

        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_USER_QRCODE);
    }


    /**
     * Null or empty input is ignored. In DMS mode, text without a degree sign has its first two
     * values converted by StringTools.convertDMS, and a third value is appended as given. For
     * example, "34.5,113.25,100.00" becomes the two converted angles followed by ",100.00".
     */
    private void setLocView(String loc) {
        if (loc == null || loc.equals("")) return;
        if (MainFrmtActivity.isdms) {
            if (!loc.contains("\u00b0")) {
                String[] ss = loc.split(",");
                try {
                    if (ss.length > 1)
                        loc = StringTools.convertDMS(Double.parseDouble(ss[0])) + "," + StringTools.convertDMS(Double.parseDouble(ss[1]));
                } catch (Exception e) {
                }
                if (ss.length > 2)
                    loc = loc + "," + ss[2];
            }

        }
        editLocation.setText(loc);
    }

    public void onClickRef(View v) {
        // Refreshes the location text, accuracy (rounded to two places) and satellite count from
        // the current fix in MainFrmtActivity.
        setLocView(MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);

        editAccuracy.setText("" + StringTools.nround(MainFrmtActivity.accuracy, 2));
        editSatelliteCount.setText("" + MainFrmtActivity.useTotal);
        Toast.makeText(this, "\u5df2\u66f4\u65b0\u4e3a\u5f53\u524d\u5750\u6807", Toast.LENGTH_LONG).show();

    }

    /**
     * The file name joins the area name, box number, the photo item's name and the timestamp, for
     * example "A" + "12" + "front" + "_" + time + ".jpg". Any exception is logged and shown as a
     * toast, and no camera is started.
     */
    private void capture(BoxPhotoRecyAdapter.PhotoItem entity) {
        Log.d(logTag, "capture ");

        try {
            String siteName = editName.getText().toString();
            String edtBoxNum = edtBoxNumber.getText().toString();
            String edtBoxQtc = edtBoxQRcode.getText().toString();

            boxPhothSaveTime = StringTools.sdf_ymdhm.format(new Date());

            String fileName = String.format("%s%s%s_%s.jpg", siteName, edtBoxNum, entity.getName(), boxPhothSaveTime);
            imgFile = new File(imgRootPath, fileName);
            Log.d(logTag, "imgFile=" + imgFile.getAbsolutePath());

            // Inserting a MediaStore row whose DATA column is imgFile yields a content Uri for
            // that path. The camera writes the photo there through EXTRA_OUTPUT.
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            Log.d(logTag, "uri=" + uri);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, ACTIVITY_GET_CAMERA_IMAGE);
        } catch (Exception ex) {
            Log.e(logTag, "capture is error.", ex);
            Toast.makeText(this, "\u5bf9\u4e0d\u8d77\uff0c\u62cd\u7167\u529f\u80fd\u5f02\u5e38.\u8bf7\u68c0\u67e5SD\u5361\u6216\u7cfb\u7edf\u6743\u9650.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Starts the camera for the selected cell. The name adds the cell's row and column text and
     * the code field with hyphens: area + box + "-" + rowcol + "-" + code + "_" + time + ".jpg".
     */
    private void captureBoxUser() {

        try {
            String siteName = editName.getText().toString();
            String edtBoxNum = edtBoxNumber.getText().toString();

            boxUserPhothSaveTime = StringTools.sdf_ymdhm.format(new Date());

            String fileName = String.format("%s%s-%s-%s_%s.jpg",
                    siteName, edtBoxNum,
                    gridBoxUserAdapter.getSelectedItemRowCol(),
                    edt_box_user_qrcode_info.getText().toString(),
                    boxUserPhothSaveTime);


            imgFileBoxuser = new File(imgRootPath, fileName);
            Log.d(logTag, "imgFile=" + imgFileBoxuser.getAbsolutePath());

            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, imgFileBoxuser.getAbsolutePath());
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            Log.d(logTag, "uri=" + uri);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER);
        } catch (Exception ex) {
            Log.e(logTag, "capture is error.", ex);
            Toast.makeText(this, "\u5bf9\u4e0d\u8d77\uff0c\u62cd\u7167\u529f\u80fd\u5f02\u5e38.\u8bf7\u68c0\u67e5SD\u5361\u6216\u7cfb\u7edf\u6743\u9650.", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the Android back key. With unsaved changes it shows the dialog and returns
        // false, so the activity is not closed here.
        if (4 == event.getKeyCode() && isSave) {
            showtips();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the soft keyboard before normal handling.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }


    /**
     * The negative button finishes the activity. The positive button only closes the dialog, so
     * the user stays on the form.
     */
    private void showtips() {
        AlertDialog alertDialog = new AlertDialog.Builder(SiteDetailActivity.this)
                .setTitle("\u63d0\u793a\u4fe1\u606f")
                .setMessage("\u60a8\u8fd8\u6ca1\u6709\u4fdd\u5b58,\u662f\u5426\u7ee7\u7eed\u9000\u51fa?")
                .setNegativeButton("\u7ee7\u7eed\u9000\u51fa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    public void onClickHelp(View view) {

        // Cancelable one-button help dialog about the coordinate format of the location field; the
        // button only dismisses it.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("\u7ecf\u7eac\u5ea6\u683c\u5f0f");
        dialog.setMessage("WGS84(\u4f8b:34.777631)\u6216 \u5ea6\u5206\u79d2(\u4f8b:34\u00b046\u203239.4716\u2033 \u6216 34:46:39.4716)\u683c\u5f0f,\u4f7f\u7528\u9017\u53f7\u5206\u5272.");
        dialog.setOnYesListener("\u786e\u5b9a", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Gallery pick for a box photo; the result is copied into the photo directory under
     * REQUEST_CODE_PICK_IMAGE_BOX.
     */
    public void onClickBrowser(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK_IMAGE_BOX);
        return;
    }

    public void onClickCategory(View v) {
        Intent intent = new Intent();
        intent.setClass(this, SiteCategoryActivity.class);
        // Request code 101 has no case in onActivityResult, so this result falls to the default
        // branch and is ignored.
        startActivityForResult(intent, 101);
        return;
    }


    /**
     * Dispatches every child-activity result by request code. The whole switch sits in one try, so
     * an exception such as a null data intent is logged and the remaining steps of that branch are
     * skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);

        try {


            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE_BOX_USER:
                    if (resultCode == Activity.RESULT_OK) {
                        Uri selectedImage = data.getData();
                        String suri = data.getDataString();

                        String picturePath;
                        // A file Uri already holds the path. Other Uris are resolved through the
                        // MediaStore DATA column.
                        if (selectedImage.getScheme().equals("file")) {
                            picturePath = selectedImage.getPath();
                        } else {
                            picturePath = getAbsoluteImagePath(data.getData());
                        }
                        Log.d(logTag, "picturePath=" + picturePath);

                        File src = new File(picturePath);
                        // The picked file is copied into the photo directory under its own name.
                        // If a file of that name already exists there, it is reused as it is and
                        // not overwritten.
                        File tar = new File(imgRootPath, src.getName());

                        Log.d(logTag, "tar=" + tar.getPath());
                        if (!tar.exists()) {
                            FileTools.copy(src.getPath(), tar.getPath());
                        }

                        // The name is added both to the selected cell's model and to the visible
                        // strip, so the two stay in step.
                        gridBoxUserAdapter.getSelectedItem().addImg(tar.getName());
                        boxuserShowImageAdapter.add(tar.getName());

                        isSave = true;
                    }

                    break;

                case REQUEST_CODE_CAPTURE_BOX_QRCODE:
                    if (resultCode == Activity.RESULT_OK) {
                        // The scanner returns its decoded text under the "result" extra.
                        String result = data.getStringExtra("result");
                        edtBoxQRcode.setText(result);
                        isSave = true;
                    }
                    break;
                case REQUEST_CODE_CAPTURE_BOX_USER_QRCODE:
                    if (resultCode == Activity.RESULT_OK) {
                        String result = data.getStringExtra("result");
                        VnetPointItem entity = gridBoxUserAdapter.getSelectedItem();
                        // With no selected cell, the scanned text is dropped.
                        if (entity == null) return;
                        entity.setQrcode(result);
                        freshSelectedEntityView();
                        isSave = true;
                    }
                    break;


                case ACTIVITY_GET_CAMERA_IMAGE:
                    if (resultCode == Activity.RESULT_OK) {


                        // If either watermark preference is on (both default to true),
                        // ImageTaskNew draws the text first and attaches the file when done.
                        // Otherwise the file is attached right away.
                        boolean isBarcodeImg = PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true);
                        boolean isTitleImg = PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true);

                        if (isBarcodeImg || isTitleImg) {

                            String siteName = editName.getText().toString();
                            String edtBoxNum = edtBoxNumber.getText().toString();
                            // Watermark title: area name + box number + the name of the item being
                            // replaced, or nothing extra for a new photo.
                            String edtBoxQtc = reCaptureEntity != null ? reCaptureEntity.getName() : "";
                            String title = String.format("%s%s%s", siteName, edtBoxNum, edtBoxQtc);
                            new ImageTaskNew(title, boxPhothSaveTime, false, imgFile).execute();

                        } else {

                            // A retake deletes the old file and points the same item at the new
                            // one. Delete errors are ignored so the new name is still stored.
                            if (reCaptureEntity != null) {
                                try {
                                    File orgFile = new File(imgRootPath + "/" + reCaptureEntity.getImg());
                                    if (orgFile.exists()) {
                                        orgFile.delete();
                                    }

                                } catch (Exception ex) {
                                }

                                reCaptureEntity.setImg(imgFile.getName());
                                reCaptureEntity = null;
                                boxImageAdapter.notifyDataSetChanged();
                            } else {
                                boxImageAdapter.add(imgFile.getName());
                            }

                        }

                        isSave = true;
                    }
                    break;


                case REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER:
                    if (resultCode == Activity.RESULT_OK) {


                        boolean isBarcodeImg = PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true);
                        boolean isTitleImg = PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true);

                        if (isBarcodeImg || isTitleImg) {

                            String siteName = editName.getText().toString();
                            String edtBoxNum = edtBoxNumber.getText().toString();
                            // Cell title joins area and box number, then "-", the cell's row and
                            // column text, "-" and the cell code, matching the cell photo's file
                            // name.
                            String edtBoxUserQtc = gridBoxUserAdapter.getSelectedItemRowCol()
                                    + "-" + edt_box_user_qrcode_info.getText().toString();
                            String title = String.format("%s%s-%s", siteName, edtBoxNum, edtBoxUserQtc);
                            new ImageTaskNew(title, boxUserPhothSaveTime, true, imgFileBoxuser).execute();

                        } else {
                            if (reCaptureBoxUserEntity != null) {
                                try {
                                    File orgFile = new File(imgRootPath + "/" + reCaptureBoxUserEntity.getImg());
                                    if (orgFile.exists()) {
                                        orgFile.delete();
                                    }

                                } catch (Exception ex) {
                                }

                                reCaptureBoxUserEntity.setImg(imgFileBoxuser.getName());
                                reCaptureBoxUserEntity = null;


                                boxuserShowImageAdapter.notifyDataSetChanged();
                                // After a retake, the strip's whole list is serialized with
                                // getImgsToSaveInDb and stored on the cell, so the cell model
                                // matches the strip.
                                try {


                                    String imgsStr = boxuserShowImageAdapter.getImgsToSaveInDb();
                                    gridBoxUserAdapter.getSelectedItem().setImgs(imgsStr);

                                } catch (Exception ex) {
                                }

                            } else {
                                gridBoxUserAdapter.getSelectedItem().addImg(imgFileBoxuser.getName());
                                boxuserShowImageAdapter.add(imgFileBoxuser.getName());
                            }

                        }


                        isSave = true;
                    }
                    break;

                case REQUEST_CODE_PICK_IMAGE_BOX:
                    if (resultCode == Activity.RESULT_OK) {
                        Uri selectedImage = data.getData();
                        String suri = data.getDataString();
                        Log.d(logTag, selectedImage + "=" + selectedImage + ", suri=" + suri + ",uri.getScheme()=" + selectedImage.getScheme());

                        String picturePath;
                        if (selectedImage.getScheme().equals("file")) {
                            picturePath = selectedImage.getPath();
                        } else {
                            picturePath = getAbsoluteImagePath(data.getData());
                        }
                        Log.d(logTag, "picturePath=" + picturePath);

                        File src = new File(picturePath);
                        File tar = new File(imgRootPath, src.getName());

                        Log.d(logTag, "tar=" + tar.getPath());
                        if (!tar.exists()) {
                            FileTools.copy(src.getPath(), tar.getPath());
                        }

                        boxImageAdapter.add(tar.getName());

                        isSave = true;
                    }


                    break;
                case 103:
                    // The chosen style is always kept. The radio buttons are cleared, the icon is
                    // drawn on the button and the change is marked only for styles above 5.
                    int newKind = data.getIntExtra("markerStyle", 0);
                    markerStyle = newKind;
                    if (newKind > 5) {
                        radioGroup1.clearCheck();
                        btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(newKind, SiteDetailActivity.this), null);
                        isSave = true;
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {
            Log.e(logTag, "onActivityResult error.", ex);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reads the DATA column for a content Uri and returns the file path of the first row, or null
     * when the query returns no rows. The cursor is closed on both paths.
     */
    public String getAbsoluteImagePath(Uri uri) {
        String result;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
        } else {
            result = null;
        }

        cursor.close();
        return result;
    }


    /**
     * Background task that draws two white text lines with a blue shadow onto a captured photo,
     * rewrites the same file, then attaches its name to the box photo list or to the selected
     * cell, depending on isBoxUser. Callers pass the title as name and the capture timestamp as
     * location.
     */
    private class ImageTaskNew extends AsyncTask<Void, Void, Boolean> {
        private String name;
        private String location;
        private boolean isBoxUser = false;
        private File file;

        public ImageTaskNew(String name, String location, boolean isBoxUser, File file) {
            super();
            this.name = name;
            this.location = location;
            this.isBoxUser = isBoxUser;
            this.file = file;
        }


        /**
         * Setters change the two text lines; they only take effect before execute.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a non-cancelable, indeterminate dialog in the activity's pd field until
            // onPostExecute dismisses it.
            pd = ProgressDialog.show(SiteDetailActivity.this,
                    null, "\u6b63\u5728\u5904\u7406\u7167\u7247\uff0c\u8bf7\u7a0d\u540e...", true);
        }


        /**
         * Any exception during decode, drawing or writing returns false. In that case the file
         * keeps the camera's original image.
         */
        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                List<WatermarkText> watermarkList = new ArrayList<>();
                Bitmap srcBitmap = ImageUtil.getBitmap(file.getAbsolutePath());
                int bitmapHeight = srcBitmap.getHeight();
                int bitmapWidth = srcBitmap.getWidth();

                WatermarkText watermarkText;
                float heightPercent;

                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                int widthPixels = dm.widthPixels;
                // scale the text size so it looks like 16dp on screen, relative to the bitmap width
                float scale = (bitmapWidth * 1.0f) / widthPixels;
                // Text size grows with the bitmap-to-screen width ratio. For example, a 4000 px
                // wide photo on a 1080 px screen gives scale ≈ 3.70 and about 59.3 dp; at density
                // 3, that measures to about 177 px.
                float textSizeInDip = 16 * scale;
                int textSizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeInDip, dm);

                Log.d(logTag, "widthPixelsl=" + widthPixels + "   bitmapWidth=" + bitmapWidth + "   scale=" + scale + "  textSizeInDip=" + textSizeInDip);
                Rect rect = new Rect();
                TextPaint paint = new TextPaint();
                paint.setTextSize(textSizeInPixels);

                // bottom line: the time text
                String text = this.location;
                paint.getTextBounds(text, 0, text.length(), rect);
                // The measured height is padded by half so the lines do not touch. For example,
                // 120 px of text gives 180 px, which is 0.06 of a 3000 px tall image, so the
                // timestamp line sits at Y 0.94.
                float txtHeight = rect.height() * 1.5F;

                heightPercent = (txtHeight * 1.0f) / bitmapHeight;
                Log.d(logTag, "txt height=" + txtHeight + "  y0=" + heightPercent);
                watermarkText = new WatermarkText(this.location)
                        .setPositionX(0.02)
                        .setPositionY((1 - heightPercent))
                        .setTextColor(Color.WHITE)
                        .setTextShadow(0.1f, 5, 5, Color.BLUE)
                        .setTextAlpha(255)
                        .setRotation(0)
                        .setTextSize(textSizeInDip);
                watermarkList.add(watermarkText);

                float heightPercent2;

                // line above it: the title text
                paint.setTextSize(textSizeInPixels);
                text = this.name;
                paint.getTextBounds(text, 0, text.length(), rect);
                txtHeight = rect.height() * 1.5F;

                // The title line is stacked directly above the timestamp. With both lines at 0.06,
                // its Y is 1 − 0.06 − 0.06 = 0.88.
                heightPercent2 = txtHeight / bitmapHeight;
                Log.d(logTag, "txt height=" + txtHeight + "  y1=" + heightPercent2);
                watermarkText = new WatermarkText(this.name)
                        .setPositionX(0.02)
                        .setPositionY(1 - heightPercent2 - heightPercent)
                        .setTextColor(Color.WHITE)
                        .setTextShadow(0.1f, 5, 5, Color.BLUE)
                        .setTextAlpha(255)
                        .setRotation(0)
                        .setTextSize(textSizeInDip);
                watermarkList.add(watermarkText);


                // WatermarkBuilder renders both text entries onto a new output bitmap; the source
                // bitmap is left for recycling below.
                Bitmap newWatermarkBitmap = WatermarkBuilder
                        .create(getApplicationContext(), srcBitmap)
                        .loadWatermarkTexts(watermarkList)
                        .getWatermark()
                        .getOutputImage();

                Log.d(logTag, "bitmapHeight=" + newWatermarkBitmap.getHeight());
                try {
                    FileOutputStream fos;
                    // Writes the watermarked JPEG at quality 100 over the captured file, so the
                    // stored file name does not change.
                    fos = new FileOutputStream(file);
                    if (newWatermarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Both bitmaps are recycled to free their pixel memory; a null reference is
                    // only printed.
                    srcBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    newWatermarkBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } catch (Exception ex) {
                // Logs the failure as a severe error and reports false to onPostExecute.
                Log.wtf(logTag, ex);
                return false;

            }

            return true;
        }


        /**
         * Runs on the main thread after the task. It closes the progress dialog, then stops with a
         * toast if the photo file does not exist, so nothing is attached.
         */
        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);

            if (pd != null) {
                pd.dismiss();
            }

            if (!com.lib.commui.nova.util.FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }


            // A failed watermark only shows a toast. The unmarked photo is still attached below.
            if (!b) {
                Toast.makeText(SiteDetailActivity.this,
                        "\u6dfb\u52a0\u6c34\u5370\u5931\u8d25.", Toast.LENGTH_SHORT).show();
            }


            // Cell photos use the same retake-or-append logic as the unwatermarked path: a retake
            // deletes the old file, renames the entry and re-stores the strip's list on the cell,
            // and a new photo is appended to both.
            if (isBoxUser) {
                if (reCaptureBoxUserEntity != null) {
                    try {
                        File orgFile = new File(imgRootPath + "/" + reCaptureBoxUserEntity.getImg());
                        if (orgFile.exists()) {
                            orgFile.delete();
                        }

                    } catch (Exception ex) {
                    }

                    reCaptureBoxUserEntity.setImg(file.getName());
                    reCaptureBoxUserEntity = null;


                    boxuserShowImageAdapter.notifyDataSetChanged();
                    try {


                        String imgsStr = boxuserShowImageAdapter.getImgsToSaveInDb();
                        gridBoxUserAdapter.getSelectedItem().setImgs(imgsStr);

                    } catch (Exception ex) {
                    }

                } else {
                    gridBoxUserAdapter.getSelectedItem().addImg(file.getName());
                    boxuserShowImageAdapter.add(file.getName());
                }
            } else {

                // Box photos either replace the item being retaken, deleting its old file, or are
                // appended as a new entry.
                if (reCaptureEntity != null) {
                    try {
                        File orgFile = new File(imgRootPath + "/" + reCaptureEntity.getImg());
                        if (orgFile.exists()) {
                            orgFile.delete();
                        }

                    } catch (Exception ex) {
                    }

                    reCaptureEntity.setImg(file.getName());
                    reCaptureEntity = null;
                    boxImageAdapter.notifyDataSetChanged();
                } else {
                    boxImageAdapter.add(file.getName());
                }

            }


        }

    }


}
