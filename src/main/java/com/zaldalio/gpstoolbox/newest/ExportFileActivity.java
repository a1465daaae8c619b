/*
 * Gathers the sites, lines and areas to export once in onCreate, then on the export button writes
 * them in the format chosen by the radio group. collectData reads the pre-export selection from
 * LargeLocalDataSelectHelper, expanding folders recursively and dropping repeated ids, into three
 * lists every writer shares. export runs on an io thread through RxJava, creates the target
 * folder, picks a writer from the checked radio button and may copy site photos into a name_images
 * folder beside the output. getSuffix ties the shown file ending to the format and must agree with
 * export's choice of writer.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lib.commui.filebrowser.FolderBrowser;
import com.lib.commui.nova.export.dxf.model.EntAttribute;
import com.lib.commui.nova.export.dxf.model.EntPoint;
import com.lib.commui.nova.export.dxf.model.EntPolyline;
import com.lib.commui.nova.export.dxf.model.EntText;
import com.lib.commui.nova.export.dxf.model.EntVertex;
import com.lib.commui.nova.export.dxf.model.SecHeader;
import com.lib.commui.nova.export.dxf.model.wPoint;
import com.lib.commui.nova.export.geojson.FileGeoJson;
import com.lib.commui.nova.export.geojson.model.geometry.LineStringGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PointGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PolygonGeometry;
import com.lib.commui.nova.export.geojson.model.properties.LineStringProperties;
import com.lib.commui.nova.export.geojson.model.properties.PointProperties;
import com.lib.commui.nova.export.geojson.model.properties.PolygonProperties;
import com.lib.commui.nova.export.plt.model.FilePLT;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.KmlManager;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.kml.ColorStyle;
import com.zaldalio.gpstoolbox.newest.kml.GPXParser;
import com.zaldalio.gpstoolbox.newest.kml.KmlDocument;
import com.zaldalio.gpstoolbox.newest.kml.KmlFolder;
import com.zaldalio.gpstoolbox.newest.kml.KmlLineString;
import com.zaldalio.gpstoolbox.newest.kml.KmlPlacemark;
import com.zaldalio.gpstoolbox.newest.kml.KmlPolygon;
import com.zaldalio.gpstoolbox.newest.kml.LineStyle;
import com.zaldalio.gpstoolbox.newest.kml.Style;
import com.zaldalio.gpstoolbox.newest.utils.ExportExcelUtils;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.utils.FileTools;

import org.alternativevision.gpx.beans.GPX;
import org.osmdroid.util.GeoPoint;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Exports the data chosen on the data page (LargeLocalDataSelectHelper: entries and whole
 * folders, sub-folders included) into one file of the chosen format in the chosen folder:
 * KML, KMZ (KML and photos), GPX, CSV (with the photos copied beside it), Excel (with the photos
 * in the sheet), DXF, PLT or SHP. "Copy photos" copies the photos next to the file as well.
 */
public class ExportFileActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to take the folder chosen in FolderBrowser.
     */
    private static final int REQUEST_CODE_SELECT_FOLDER = 301;

    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tv_save_folder_lable)
    TextView tvSaveFolderLable;
    @BindView(R.id.tv_save_folder)
    TextView tvSaveFolder;
    @BindView(R.id.tv_save_file_name_subfix)
    TextView tvSaveFileNameSubfix;
    @BindView(R.id.iv_scan_folder)
    ImageView ivScanFolder;
    @BindView(R.id.cl_top_1)
    ConstraintLayout clTop1;
    @BindView(R.id.tv_save_file_name_lable)
    TextView tvSaveFileNameLable;
    @BindView(R.id.edt_save_file_name)
    EditText edtSaveFileName;
    @BindView(R.id.cl_top_2)
    ConstraintLayout clTop2;
    @BindView(R.id.tv_config_lable)
    TextView tvConfigLable;
    @BindView(R.id.radio_kml)
    RadioButton radioKml;
    @BindView(R.id.radio_gpx)
    RadioButton radioGpx;
    @BindView(R.id.radio_kmz)
    RadioButton radioKmz;
    @BindView(R.id.radio_csv)
    RadioButton radioCsv;
    @BindView(R.id.radio_csv_with_img)
    RadioButton radioCsvImg;
    @BindView(R.id.radio_group_config)
    RadioGroup radioGroupConfig;
    @BindView(R.id.radio_excel_with_img)
    RadioButton radioExcelWithImg;
    @BindView(R.id.radio_dxf)
    RadioButton radioDxf;
    @BindView(R.id.radio_plt)
    RadioButton radioPlt;
    @BindView(R.id.radio_shp)
    RadioButton radioShp;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.cbx_copy_img)
    CheckBox cbxCopyImg;
    @BindView(R.id.ll_copy_img)
    LinearLayout llCopyImg;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.radio_excel)
    RadioButton radioExcel;
    @BindView(R.id.tv_csv_hint)
    TextView tvCsvHint;
    @BindView(R.id.tv_csv_img_hint)
    TextView tvCsvImgHint;

    /**
     * KML with the photos copied beside it; in the layout, not in the binding.
     */
    RadioButton radioKmlWithImg;

    /**
     * Default output folder; onActivityResult replaces it with the browsed path, and export
     * creates it if needed.
     */
    private String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";
    /**
     * Read from the is_highway intent extra; it only changes the default file name prefix.
     */
    private boolean isHighway;

    /**
     * Filled once by collectData and shared by every writer; each list keeps the order items were
     * first met and holds each id once.
     */
    private final List<Point> points = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<Area> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_file);
        ButterKnife.bind(this);
        // Looked up by hand with findViewById, so it is null when the layout has no such id;
        // export checks for that.
        radioKmlWithImg = findViewById(R.id.radio_kml_with_img);
        // The default name is the prefix followed by fourteen digits from year down to second.
        isHighway = getIntent().getBooleanExtra("is_highway", false);
        layoutStatusBarTitle.setText(R.string.export_data_newest);
        layoutStatusBarRightMenuTv.setVisibility(View.GONE);
        layoutStatusBarRightMenuIv.setVisibility(View.GONE);
        tvSaveFolder.setText(folderPath);
        // Highway lines (from the highway data list) get their own default name.
        edtSaveFileName.setText((isHighway ? "highway_" : "export_") + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        // Every change of format updates the suffix, the hints and the photo option.
        radioGroupConfig.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refreshFormatView();
            }
        });
        // KML is the initial format; refreshFormatView runs again because the listener does not
        // fire if the button was already checked.
        radioKml.setChecked(true);
        refreshFormatView();
        // Data is loaded once on the main thread, before any export tap can read the lists.
        collectData();
    }

    /**
     * The file ending of the chosen format, and the hints and the photo option that go with it.
     */
    private void refreshFormatView() {
        tvSaveFileNameSubfix.setText(getSuffix());
        tvCsvHint.setVisibility(radioCsv.isChecked() ? View.VISIBLE : View.GONE);
        tvCsvImgHint.setVisibility(radioCsvImg.isChecked() ? View.VISIBLE : View.GONE);
        // The copy-photos row is offered only for KML, GPX and Excel; export honours the checkbox
        // only while this row is visible.
        boolean photos = radioKml.isChecked() || radioGpx.isChecked() || radioExcel.isChecked();
        llCopyImg.setVisibility(photos ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the formats in a fixed order and falls back to .kml, which also covers KML with
     * photos. SHP gets no ending because export writes a folder named after the file instead.
     */
    String getSuffix() {
        if (radioKmz.isChecked()) return ".kmz";
        if (radioGpx.isChecked()) return ".gpx";
        if (radioCsv.isChecked() || radioCsvImg.isChecked()) return ".csv";
        if (radioExcel.isChecked() || radioExcelWithImg.isChecked()) return ".xlsx";
        if (radioDxf.isChecked()) return ".dxf";
        if (radioPlt.isChecked()) return ".plt";
        if (radioShp.isChecked()) return "";
        return ".kml";
    }

    /**
     * The chosen sites, lines and areas, with everything inside the chosen folders.
     */
    private void collectData() {
        // LinkedHashSet add returns false for a repeated id, so an item chosen directly and again
        // through its folder is listed once.
        Set<Long> pointIds = new LinkedHashSet<>();
        Set<Long> lineIds = new LinkedHashSet<>();
        Set<Long> areaIds = new LinkedHashSet<>();
        // null when nothing was handed over; then only the folder uuids below can supply data.
        List<LocalDataEntity> entitys = LargeLocalDataSelectHelper.getInstance(this).getPreExportEntitys();
        if (entitys != null) {
            for (LocalDataEntity entity : entitys) {
                // The id check sits in the same condition, so a duplicate falls through the
                // remaining branches without matching any.
                if (entity.getType() == LocalDataEntity.TYPE_POINT && pointIds.add(entity.getPoint().getId())) {
                    points.add(entity.getPoint());
                } else if (entity.getType() == LocalDataEntity.TYPE_LINE && lineIds.add(entity.getLine().getId())) {
                    lines.add(entity.getLine());
                } else if (entity.getType() == LocalDataEntity.TYPE_AREA && areaIds.add(entity.getArea().getId())) {
                    areas.add(entity.getArea());
                } else if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                    collectFolder(entity.getFolder(), pointIds, lineIds, areaIds);
                }
            }
        }
        // Folders handed over as uuids are resolved through FolderManager; a uuid with no matching
        // folder is skipped.
        List<String> folderUuids = LargeLocalDataSelectHelper.getInstance(this).getPreExportFolderUUids();
        if (folderUuids != null) {
            for (String uuid : folderUuids) {
                Folder folder = FolderManager.getInstance().getFolderById(uuid);
                if (folder != null) {
                    collectFolder(folder, pointIds, lineIds, areaIds);
                }
            }
        }
    }

    /**
     * Depth first: the folder's own sites, lines and areas, then each subfolder with the same id
     * sets, so nested content is included once.
     */
    private void collectFolder(Folder folder, Set<Long> pointIds, Set<Long> lineIds, Set<Long> areaIds) {
        for (Point point : PointDatabase.getInstance(this).pointDao().selectByFolderUuid(folder.getUuid(), 0)) {
            if (pointIds.add(point.getId())) points.add(point);
        }
        for (Line line : LineDatabase.getInstance(this).lineDao().selectByFolderUuid(folder.getUuid(), 0)) {
            if (lineIds.add(line.getId())) lines.add(line);
        }
        for (Area area : AreaDatabase.getInstance(this).areaDao().selectByFolderUuid(folder.getUuid(), 0)) {
            if (areaIds.add(area.getId())) areas.add(area);
        }
        for (Folder child : folder.getChilds()) {
            collectFolder(child, pointIds, lineIds, areaIds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled browsing and results without data.
        if (requestCode == REQUEST_CODE_SELECT_FOLDER && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            // An empty path keeps the previous folder.
            if (!TextUtils.isEmpty(path)) {
                folderPath = path;
                tvSaveFolder.setText(path);
            }
        }
    }

    @OnClick({R.id.layout_status_bar_back, R.id.iv_scan_folder, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.iv_scan_folder:
                Intent intent = new Intent(this, FolderBrowser.class);
                // Browsing always starts at the storage root, not at the current folderPath.
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(intent, REQUEST_CODE_SELECT_FOLDER);
                break;
            case R.id.btn_export:
                onClickExport();
                break;
        }
    }

    private void onClickExport() {
        // Nothing to write: stop before the name is even checked.
        if (points.isEmpty() && lines.isEmpty() && areas.isEmpty()) {
            showToast(getString(R.string.not_select_data));
            return;
        }
        // The trimmed name goes through FileTools.transformName; an empty result stops the export.
        final String name = FileTools.transformName(edtSaveFileName.getText().toString().trim());
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.export_name_empty_newest));
            return;
        }
        showLoadingView(getString(R.string.export_ing_newest));
        // export runs on an io thread; its result or exception comes back on the main thread, and
        // the loading view is closed in both cases.
        Observable.fromCallable(() -> export(new File(folderPath), name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    dismissLoadingView();
                    // The dialog gets the path export returned: the file, or the folder for SHP.
                    ExportExcelUtils.getInstance().showExportSuccessDialog(this, file.getPath());
                }, throwable -> {
                    dismissLoadingView();
                    // The exception's message is appended to the failure text.
                    showToast(getString(R.string.export_fail_newest) + throwable.getMessage());
                });
    }

    private void showToast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the file (for SHP, the folder of shape files) and returns it.
     */
    File export(File folder, String name) throws Exception {
        // A folder that cannot be created becomes an IOException carrying its path, shown by the
        // failure toast.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException(folder.getPath());
        }
        // Uses the same ending as shown beside the name field; empty for SHP.
        File file = new File(folder, name + getSuffix());
        if (radioKmz.isChecked()) {
            writeKmz(file);
        } else if (radioGpx.isChecked()) {
            writeGpx(file);
        } else if (radioCsv.isChecked() || radioCsvImg.isChecked()) {
            writeCsv(file);
            if (radioCsvImg.isChecked()) {
                // CSV with photos also copies the site photos into name_images beside the csv.
                copyPhotos(new File(folder, name + "_images"));
            }
        } else if (radioExcel.isChecked() || radioExcelWithImg.isChecked()) {
            writeExcel(file, radioExcelWithImg.isChecked());
        } else if (radioDxf.isChecked()) {
            writeDxf(file);
        } else if (radioPlt.isChecked()) {
            writePlt(file);
        } else if (radioShp.isChecked()) {
            // SHP replaces file with the folder it writes, so the caller receives that folder.
            file = writeShp(folder, name);
        } else {
            // This branch covers plain KML and KML with photos; the null check covers a layout
            // without that button.
            if (radioKmlWithImg != null && radioKmlWithImg.isChecked()) {
                copyPhotos(new File(folder, name + "_images"));
            }
            // Closing the writer through try-with-resources flushes the KML to disk.
            try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
                buildKml(name).saveAsKML(writer);
            }
        }
        // Extra copy only when the box is ticked and its row is visible, that is for KML, GPX or
        // Excel.
        if (cbxCopyImg.isChecked() && llCopyImg.getVisibility() == View.VISIBLE) {
            copyPhotos(new File(folder, name + "_images"));
        }
        return file;
    }

    /**
     * Splits a site's semicolon-separated photo names and skips empty parts: "a.jpg;;b.jpg" gives
     * [a.jpg, b.jpg]; null or empty gives an empty list.
     */
    private static List<String> photoNames(String imgs) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            for (String img : imgs.split(";")) {
                if (!TextUtils.isEmpty(img)) {
                    list.add(img);
                }
            }
        }
        return list;
    }

    /**
     * Only site photos are visited; lines and areas are not read here.
     */
    private void copyPhotos(File dir) {
        for (Point point : points) {
            for (String img : photoNames(point.getImgs())) {
                String src = FileTools.getSiteImgPath(img);
                // A name whose resolved path is empty or not an existing file is skipped.
                if (!TextUtils.isEmpty(src) && new File(src).isFile()) {
                    // The folder is created only once a photo exists, so no empty image folder is
                    // left behind.
                    dir.mkdirs();
                    FileUtils.copy(src, new File(dir, FileUtils.getFileName(src)).getPath(), true, false);
                }
            }
        }
    }

    /**
     * The line's stored points minus those typed as markers, in the order the dao returns them.
     */
    private List<LinePoint> linePoints(Line line) {
        List<LinePoint> list = new ArrayList<>();
        for (LinePoint point : LineDatabase.getInstance(this).linePointDao().selectByLineId(line.getId())) {
            if (!LinePoint.P_TYPE_MARKER.equals(point.getPtype())) {
                list.add(point);
            }
        }
        return list;
    }

    private List<AreaPoint> areaPoints(Area area) {
        List<AreaPoint> list = new ArrayList<>();
        for (AreaPoint point : AreaDatabase.getInstance(this).areaPointDao().selectByAreaId(area.getId())) {
            // Area points with ptype "p" are left out of the outline.
            if (!"p".equals(point.getPtype())) {
                list.add(point);
            }
        }
        return list;
    }

    /**
     * Returns def for any string Color.parseColor rejects, null included.
     */
    private static int parseColor(String color, int def) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * One document: a placemark per site with the ExtendedData the app's import reads back, one
     * per line and area with its colours.
     */
    KmlDocument buildKml(String name) {
        KmlDocument doc = new KmlDocument();
        // All placemarks go flat into the root folder, named after the export.
        KmlFolder root = doc.mKmlRoot;
        root.mName = name;
        for (Point point : points) {
            // Sites keep their altitude in the coordinate.
            KmlPlacemark placemark = new KmlPlacemark(new GeoPoint(point.getLat(), point.getLon(), point.getAlt()));
            placemark.mName = point.getName();
            placemark.mVisibility = point.isVisible();
            placemark.mDescription = point.getDesc();
            HashMap<String, String> ext = new HashMap<>();
            // markerStyle is always written; the other keys are left out when empty.
            ext.put("markerStyle", String.valueOf(point.getMarkerStyle()));
            putIfNotEmpty(ext, "desc", point.getDesc());
            putIfNotEmpty(ext, "desc2", point.getDesc2());
            putIfNotEmpty(ext, "desc3", point.getDesc3());
            putIfNotEmpty(ext, "saveTime", point.getTime());
            // memo holds the photo names as FileUtils.deleteFolderPath returns them.
            putIfNotEmpty(ext, "memo", FileUtils.deleteFolderPath(point.getImgs()));
            placemark.mExtendedData = ext;
            root.add(placemark);
        }
        for (Line line : lines) {
            KmlLineString geometry = new KmlLineString();
            for (LinePoint p : linePoints(line)) {
                geometry.mCoordinates.add(new GeoPoint(p.getLat(), p.getLon(), p.getAlt()));
            }
            KmlPlacemark placemark = new KmlPlacemark();
            placemark.mName = line.getName();
            placemark.mVisibility = line.isVisible();
            placemark.mDescription = line.getDesc();
            placemark.mGeometry = geometry;
            Style style = new Style();
            // An unparsable colour falls back to the given default, and the width is at least 1: a
            // stored 0 becomes 1.
            style.mLineStyle = new LineStyle(parseColor(line.getLineColor(), 0xEE3E84F7), Math.max(1, line.getLineWidth()));
            // The placemark keeps the value addStyle returns for the style registered with the
            // document.
            placemark.mStyle = doc.addStyle(style);
            HashMap<String, String> ext = new HashMap<>();
            putIfNotEmpty(ext, "desc", line.getDesc());
            putIfNotEmpty(ext, "begin_time", line.getBeginTime());
            putIfNotEmpty(ext, "end_time", line.getEndTime());
            // mi holds the line's stored distance as text.
            ext.put("mi", String.valueOf(line.getDistance()));
            placemark.mExtendedData = ext;
            root.add(placemark);
        }
        for (Area area : areas) {
            KmlPolygon geometry = new KmlPolygon();
            for (AreaPoint p : areaPoints(area)) {
                // Area vertices are written without altitude, unlike line vertices.
                geometry.mCoordinates.add(new GeoPoint(p.getLat(), p.getLon()));
            }
            KmlPlacemark placemark = new KmlPlacemark();
            placemark.mName = area.getName();
            placemark.mVisibility = area.isVisible();
            placemark.mDescription = area.getDesc();
            placemark.mGeometry = geometry;
            Style style = new Style();
            // Fill and outline colours fall back separately; the outline width is at least 1.
            style.mPolyStyle = new ColorStyle(parseColor(area.getFillColor(), 0x993E84F7));
            style.mLineStyle = new LineStyle(parseColor(area.getStrokeColor(), 0xCCFF0000), Math.max(1, area.getStrokeWidth()));
            placemark.mStyle = doc.addStyle(style);
            HashMap<String, String> ext = new HashMap<>();
            putIfNotEmpty(ext, "desc", area.getDesc());
            ext.put("mi", String.valueOf(area.getDistance()));
            ext.put("area", String.valueOf(area.getArea()));
            placemark.mExtendedData = ext;
            root.add(placemark);
        }
        return doc;
    }

    private static void putIfNotEmpty(HashMap<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * doc.kml and the photos under files/.
     */
    private void writeKmz(File file) throws IOException {
        // Closing the zip stream through try-with-resources finishes the archive after the last
        // entry.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("doc.kml"));
            // This writer is flushed, not closed: closing it would close the zip stream before the
            // photos are added.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(zip, StandardCharsets.UTF_8));
            // The document is named after the kmz file, ending included.
            buildKml(file.getName()).saveAsKML(writer);
            writer.flush();
            zip.closeEntry();
            // ZipOutputStream rejects a repeated entry name, so a photo shared by sites, or two
            // photos with the same file name, is stored once.
            Set<String> added = new LinkedHashSet<>();
            for (Point point : points) {
                for (String img : photoNames(point.getImgs())) {
                    String src = FileTools.getSiteImgPath(img);
                    String entry = "files/" + FileUtils.getFileName(img);
                    // Skips photos whose path is empty or missing, and entry names already added.
                    if (TextUtils.isEmpty(src) || !new File(src).isFile() || !added.add(entry)) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(entry));
                    try (InputStream in = new FileInputStream(src)) {
                        copy(in, zip);
                    }
                    zip.closeEntry();
                }
            }
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1 and leaves both streams open, so the caller can
     * close the zip entry.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    private void writeGpx(File file) throws Exception {
        // GPX 1.1 with the app name as creator; the KmlManager fill methods add each site, line
        // and area to it.
        GPX gpx = new GPX();
        gpx.setVersion("1.1");
        gpx.setCreator(getString(R.string.app_name));
        for (Point point : points) {
            KmlManager.fillGpxPoint(point, gpx);
        }
        for (Line line : lines) {
            KmlManager.fillGpxLine(line, gpx, this);
        }
        for (Area area : areas) {
            KmlManager.fillGpxArea(area, gpx, this);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            new GPXParser().writeGPX(gpx, out);
        }
    }

    /**
     * null becomes empty; a value with a comma, quote or newline is wrapped in quotes with inner
     * quotes doubled, so He said "hi" becomes "He said ""hi""".
     */
    private static String csv(String value) {
        if (value == null) {
            return "";
        }
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * Joins with commas and ends with CRLF: ("a", null, "b,c") gives a,,"b,c" followed by CRLF.
     */
    private static String joinCsv(String... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(csv(values[i]));
        }
        return sb.append("\r\n").toString();
    }

    /**
     * One row per site in the column order of the app's text import (ImportDataNewHelper's
     * TextParser), then one per line and area with its points as "lat lon alt;...". The header and
     * the line and area rows start with "#", which that import skips. UTF-8 with a byte order
     * mark, so spreadsheet programs read the Chinese text.
     */
    private void writeCsv(File file) throws IOException {
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            // The byte order mark goes first, before the header.
            writer.write('\ufeff');
            // Header columns: name, lat, lon, altitude, photos, time, marker style, type and
            // descriptions 1 to 3.
            writer.write("#" + joinCsv(getString(R.string.name), getString(R.string.csv_lat_newest), getString(R.string.csv_lon_newest),
                    getString(R.string.altitude), getString(R.string.csv_photos_newest), getString(R.string.time), getString(R.string.csv_marker_style_newest),
                    getString(R.string.csv_type_newest), getString(R.string.desc) + "1", getString(R.string.desc) + "2", getString(R.string.desc) + "3"));
            for (Point p : points) {
                // The type column holds the category id; photos are written as deleteFolderPath
                // returns them.
                writer.write(joinCsv(p.getName(), String.valueOf(p.getLat()), String.valueOf(p.getLon()), String.valueOf(p.getAlt()),
                        FileUtils.deleteFolderPath(p.getImgs()), p.getTime(), String.valueOf(p.getMarkerStyle()), String.valueOf(p.getCategoryId()),
                        p.getDesc(), p.getDesc2(), p.getDesc3()));
            }
            for (Line l : lines) {
                StringBuilder sb = new StringBuilder();
                for (LinePoint p : linePoints(l)) {
                    // Each vertex as "lat lon alt;", so two points give "30.1 120.2 5.0;30.2 120.3
                    // 6.0;".
                    sb.append(p.getLat()).append(' ').append(p.getLon()).append(' ').append(p.getAlt()).append(';');
                }
                // Eleven columns like the header: the kind, the name, three blanks, the begin
                // time, the description, three blanks and the vertex list last.
                writer.write("#" + joinCsv("line", l.getName(), "", "", "", l.getBeginTime(), l.getDesc(), "", "", "", sb.toString()));
            }
            for (Area a : areas) {
                StringBuilder sb = new StringBuilder();
                for (AreaPoint p : areaPoints(a)) {
                    sb.append(p.getLat()).append(' ').append(p.getLon()).append(' ').append(p.getAlt()).append(';');
                }
                // Areas use the same layout with "area" as the kind.
                writer.write("#" + joinCsv("area", a.getName(), "", "", "", a.getBeginTime(), a.getDesc(), "", "", "", sb.toString()));
            }
        }
    }

    private void writeExcel(File file, boolean withImg) throws IOException {
        ExportExcelUtils excel = ExportExcelUtils.getInstance();
        // init is called on the shared helper before any sheet is created.
        excel.init();
        String pointSheet = getString(R.string.add_site);
        String lineSheet = getString(R.string.lines_trace);
        String areaSheet = getString(R.string.area_hand);
        // Photo folder beside the workbook: for survey.xlsx it is survey_images.
        String imgDir = new File(file.getParentFile(), file.getName().replace(".xlsx", "") + "_images").getPath();
        // Photos are copied into it only with the box ticked, and only then is the folder created
        // up front.
        boolean copy = cbxCopyImg.isChecked();
        if (copy) {
            new File(imgDir).mkdirs();
        }
        // Each sheet is created only when it has rows.
        if (!points.isEmpty()) {
            excel.createSheet(pointSheet);
            // The column order of the app's sheet import (ImportDataNewHelper.importExcel).
            excel.writeSheet(Arrays.asList(getString(R.string.name), getString(R.string.csv_lon_newest), getString(R.string.csv_lat_newest),
                    getString(R.string.altitude), getString(R.string.time), getString(R.string.csv_marker_style_newest), "",
                    getString(R.string.desc) + "1", getString(R.string.desc) + "2", getString(R.string.desc) + "3"), pointSheet);
            for (Point p : points) {
                // Site rows pass the photo names, image folder and both flags on to writeSheet;
                // longitude comes before latitude here, unlike the CSV.
                excel.writeSheet(Arrays.asList(p.getName(), String.valueOf(p.getLon()), String.valueOf(p.getLat()), String.valueOf(p.getAlt()),
                        p.getTime(), String.valueOf(p.getMarkerStyle()), "", p.getDesc(), p.getDesc2(), p.getDesc3()), pointSheet, p.getImgs(), imgDir, withImg, copy);
            }
        }
        if (!lines.isEmpty()) {
            excel.createSheet(lineSheet);
            excel.writeSheet(Arrays.asList(getString(R.string.name), getString(R.string.time), getString(R.string.desc),
                    getString(R.string.csv_distance_newest)), lineSheet);
            for (Line l : lines) {
                // Line and area rows hold name, begin time, description and distance or area,
                // without photos.
                excel.writeSheet(Arrays.asList(l.getName(), l.getBeginTime(), l.getDesc(), String.valueOf(l.getDistance())), lineSheet);
            }
        }
        if (!areas.isEmpty()) {
            excel.createSheet(areaSheet);
            excel.writeSheet(Arrays.asList(getString(R.string.name), getString(R.string.time), getString(R.string.desc),
                    getString(R.string.csv_area_newest)), areaSheet);
            for (Area a : areas) {
                excel.writeSheet(Arrays.asList(a.getName(), a.getBeginTime(), a.getDesc(), String.valueOf(a.getArea())), areaSheet);
            }
        }
        excel.writeExcel(file.getPath());
    }

    /**
     * HEADER and ENTITIES sections: a point and its name for each site, a polyline for each line
     * and a closed, filled one for each area. Coordinates are longitude, latitude, altitude.
     */
    private void writeDxf(File file) throws IOException {
        // This local list named lines shadows the lines field; the loops below read the field
        // through this.lines.
        List<String> lines = new ArrayList<>(new SecHeader().GetDXFData());
        // Opens the ENTITIES section after HEADER; DXF data is written as pairs of code and value
        // lines.
        lines.addAll(Arrays.asList("  0", "SECTION", "  2", "ENTITIES"));
        // Handles start at 0x100 (256); each site uses two, so two sites take 256 to 259.
        int handle = 0x100;
        for (Point p : points) {
            wPoint location = new wPoint(p.getLon(), p.getLat(), p.getAlt());
            lines.addAll(new EntPoint(location).GetDXFData(handle++));
            lines.addAll(new EntText("site", location, p.getName() == null ? "" : p.getName(),
                    Collections.<EntAttribute>emptyList()).GetDXFData(handle++));
        }
        // this.lines is the field of lines to export, not the local list of output lines.
        for (Line l : this.lines) {
            List<EntVertex> vertices = new ArrayList<>();
            for (LinePoint p : linePoints(l)) {
                vertices.add(new EntVertex(p.getLon(), p.getLat(), p.getAlt()));
            }
            EntPolyline polyline = new EntPolyline("line", vertices, Collections.<EntAttribute>emptyList(), EntPolyline.PolylineType.LINE);
            lines.addAll(polyline.GetDXFData(handle));
            // Numbering goes on one past the id the polyline reports after writing, since
            // GetDXFData was given only the starting handle.
            handle = polyline.getHandleId() + 1;
        }
        for (Area a : areas) {
            List<EntVertex> vertices = new ArrayList<>();
            for (AreaPoint p : areaPoints(a)) {
                vertices.add(new EntVertex(p.getLon(), p.getLat(), p.getAlt()));
            }
            EntPolyline polyline = new EntPolyline("area", vertices, Collections.<EntAttribute>emptyList(), EntPolyline.PolylineType.AREA);
            lines.addAll(polyline.GetDXFData(handle));
            handle = polyline.getHandleId() + 1;
        }
        // Closes the ENTITIES section and ends the file.
        lines.addAll(Arrays.asList("  0", "ENDSEC", "  0", "EOF"));
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            for (String line : lines) {
                writer.write(line);
                // Each code and value on its own CRLF-terminated line.
                writer.write("\r\n");
            }
        }
    }

    /**
     * One track per line and per area (closed), as {lat, lon} pairs.
     */
    private void writePlt(File file) throws Exception {
        FilePLT plt = new FilePLT();
        for (Line l : lines) {
            List<LinePoint> list = linePoints(l);
            // Points in {lat, lon} order with altitude dropped; a line with no points is still
            // passed on, unlike empty areas below.
            double[][] location = new double[list.size()][];
            for (int i = 0; i < list.size(); i++) {
                location[i] = new double[]{list.get(i).getLat(), list.get(i).getLon()};
            }
            plt.addPolyline(location);
        }
        for (Area a : areas) {
            List<AreaPoint> list = areaPoints(a);
            // Areas with no outline points are skipped, since the closing step reads the first
            // point.
            if (list.isEmpty()) {
                continue;
            }
            double[][] location = new double[list.size() + 1][];
            for (int i = 0; i < list.size(); i++) {
                location[i] = new double[]{list.get(i).getLat(), list.get(i).getLon()};
            }
            // Repeats the first point at the end to close the track: three points become four
            // rows.
            location[list.size()] = location[0];
            plt.addPolyline(location);
        }
        plt.savePLT(file.getPath());
    }

    private File writeShp(File folder, String name) throws Exception {
        // The SHP output is a folder named after the file, created if missing.
        File dir = new File(folder, name);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException(dir.getPath());
        }
        // All features are collected in one FileGeoJson and turned into shape files in that folder
        // at the end.
        FileGeoJson geoJson = new FileGeoJson(name);
        geoJson.setDirFilePath(dir.getPath());
        for (Point p : points) {
            PointProperties properties = new PointProperties();
            properties.setName(p.getName());
            properties.setLng(p.getLon());
            properties.setLat(p.getLat());
            properties.setAlt(p.getAlt());
            properties.setMarkerStyle(p.getMarkerStyle());
            properties.setSaveTime(p.getTime());
            // Point geometry in lon, lat, alt order, as in the properties above.
            geoJson.addFeatureByPoint(properties, new PointGeometry(p.getLon(), p.getLat(), p.getAlt()));
        }
        for (Line l : lines) {
            List<LinePoint> list = linePoints(l);
            double[][] coordinates = new double[list.size()][];
            for (int i = 0; i < list.size(); i++) {
                // Line positions in lon, lat, alt order.
                coordinates[i] = new double[]{list.get(i).getLon(), list.get(i).getLat(), list.get(i).getAlt()};
            }
            LineStringProperties properties = new LineStringProperties();
            properties.setName(l.getName());
            properties.setlWidth(l.getLineWidth());
            properties.setlClr(parseColor(l.getLineColor(), 0xEE3E84F7));
            properties.setBeginTime(l.getBeginTime());
            properties.setEndTime(l.getEndTime());
            properties.setDistance(l.getDistance());
            geoJson.addFeatureByLine(properties, new LineStringGeometry(coordinates));
        }
        for (Area a : areas) {
            List<AreaPoint> list = areaPoints(a);
            // Empty areas are skipped here too, for the same closing step.
            if (list.isEmpty()) {
                continue;
            }
            // One outer ring with the first point repeated at the end: four points give five
            // positions.
            double[][][] coordinates = new double[1][list.size() + 1][];
            for (int i = 0; i < list.size(); i++) {
                coordinates[0][i] = new double[]{list.get(i).getLon(), list.get(i).getLat()};
            }
            coordinates[0][list.size()] = coordinates[0][0];
            PolygonProperties properties = new PolygonProperties();
            properties.setName(a.getName());
            geoJson.addFeatureByPolygon(properties, new PolygonGeometry(coordinates));
        }
        // Writes the shape files into the directory set with setDirFilePath.
        geoJson.generateShpFile();
        // Returns the folder, whose path the success dialog shows.
        return dir;
    }
}
