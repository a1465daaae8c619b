/*
 * Builds an Excel .xlsx workbook from plain objects by reflection, then saves it to a file and
 * offers a dialog to share the result. One shared instance holds the workbook: init() starts a new
 * one, the create methods add sheets and write their first row, the write methods each append one
 * row per object, and writeExcel saves and closes it. Each row takes its cells from the object's
 * public getX() getters in declared-field order, and column widths grow to fit the text. Point
 * rows and rows of registered sheets can also embed or copy the image files listed in a separated
 * string, placing the pictures in columns after or among the data.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.impl.piccolo.util.DuplicateKeyException;

public class ModuleExportExcelUtils {
    /**
     * Alternative image separator installed by setPowerSeparator(); it stays in effect until
     * init() restores ";".
     */
    public static final String IMG_POWER_SEPARATOR = "!!";
    /**
     * Monitor for the double-checked creation in getInstance().
     */
    private static Object lock = new Object();
    private static ModuleExportExcelUtils instance;

    private XSSFWorkbook workbook;
    private XSSFSheet pointSheet;
    private XSSFSheet lineSheet;
    private XSSFSheet areaSheet;
    private XSSFSheet objSheet;
    /**
     * Next row index for each fixed sheet. The create methods write row 0 and leave the counter at
     * 1; every write call uses the current value and then increments it.
     */
    private int pointRow = 0;
    private int lineRow = 0;
    private int areaRow = 0;
    private int objRow = 0;
    /**
     * Largest column count returned so far by writePoint and by the title-based six-argument
     * writeData. Point pictures start at column maxCell - 1, and fillPoint puts custom
     * descriptions only in columns below maxCell - 1 before it extends the header. init() resets
     * it to 0.
     */
    private int maxCell;
    private final int MIN_WIDTH = 15;
    /**
     * Sheets registered through the createSheet(String...) overloads, each with its own id and
     * next row; they are looked up by id or by sheet name.
     */
    private List<Entity> sheetList = new ArrayList<>();

    /**
     * Passed to String.split, so it is read as a regular expression; neither ";" nor "!!" has a
     * special meaning there.
     */
    private String IMG_Separator = ";";

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ModuleExportExcelUtils getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ModuleExportExcelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any sheet is created, because it makes the workbook the other methods write
     * into. It also forgets the point, line, area and registered sheets, so the isInit methods
     * report false again.
     */
    public void init() {
        workbook = new XSSFWorkbook();
        pointSheet = null;
        lineSheet = null;
        areaSheet = null;
        pointRow = 0;
        lineRow = 0;
        areaRow = 0;
        sheetList.clear();
        maxCell = 0;
        IMG_Separator = ";";
    }

    /**
     * Affects every later split in fillImg until the next init().
     */
    public void setPowerSeparator() {
        IMG_Separator = IMG_POWER_SEPARATOR;
    }

    /**
     * Row 0 goes through fillPointData, so its second-to-last field shows blank unless it holds
     * "照片". pointRow ends at 1.
     */
    public void createPointSheet(Object object) {
        pointSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.add_site)));
        pointRow = 0;
        fillPointData(pointRow, object, pointSheet);
        pointRow++;
    }

    /**
     * Line and area sheets use fillData for row 0, so every getter value is written as plain text.
     */
    public void createLineSheet(Object object) {
        lineSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.lines_trace)));
        lineRow = 0;
        fillData(lineRow, object, lineSheet);
        lineRow++;
    }

    public void createAreaSheet(Object object) {
        areaSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.area_hand)));
        areaRow = 0;
        fillData(areaRow, object, areaSheet);
        areaRow++;
    }

    /**
     * Only one generic sheet is tracked: a second call points objSheet at the new sheet and
     * restarts objRow, so writeObj writes there from then on. An empty title throws
     * NullPointerException before any sheet is made.
     */
    public void createSheet(Object object, String sheetTitle) {
        if (TextUtils.isEmpty(sheetTitle)) {
            throw new NullPointerException("The title cannot be empty");
        }
        objSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetTitle));
        objRow = 0;
        fillData(objRow, object, objSheet);
        objRow++;
    }

    /**
     * 创建表
     *
     * @param sheetTitle 表名
     * @param sheetId    表id 1,2,3,4,5...
     * @throws Exception
     */
    public void createSheet(String sheetTitle, int sheetId) throws Exception {
        // Unlike createSheet(String), this overload fails loudly: an empty title throws
        // NullPointerException and a reused id throws DuplicateKeyException, both before the
        // workbook is touched. Name clashes are not checked here; POI's createSheet rejects a
        // duplicate name with IllegalArgumentException.
        if (TextUtils.isEmpty(sheetTitle)) {
            throw new NullPointerException("The title cannot be empty");
        }
        if (isCreateSheet(sheetId)) {
            throw new DuplicateKeyException("Table id duplicate");
        }
        XSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetTitle));
        sheetList.add(new Entity(sheet, 0, sheetId));
    }

    /**
     * 创建表
     *
     * @param sheetTitle 表名
     */
    public void createSheet(String sheetTitle) {
        // An empty title or a name that is already registered is ignored without an error, so
        // repeated calls with the same title do nothing.
        if (TextUtils.isEmpty(sheetTitle)) return;
        // The check compares against the stored name, which is the createSafeSheetName result, so
        // the title is converted the same way first.
        String safeTitle = WorkbookUtil.createSafeSheetName(sheetTitle);
        if (isCreateSheet(safeTitle))
            return;
        XSSFSheet sheet = workbook.createSheet(safeTitle);
        // The id is the list position at creation time, or the next id above it that no sheet
        // uses yet.
        int id = sheetList.size();
        // Example: sheets registered with ids 1 and 2 give a list size of 2; id 2 is taken, so the
        // loop moves on to 3.
        while (isCreateSheet(id)) {
            id++;
        }
        sheetList.add(new Entity(sheet, 0, id));
    }

    /**
     * 表是否已经创建
     *
     * @param sheetId 表 id
     * @return
     */
    public boolean isCreateSheet(int sheetId) {
        // Scans the whole list; the result is true if any entry carries this id.
        boolean is = false;
        for (Entity entity : sheetList) {
            if (entity.getId() == sheetId) {
                is = true;
            }
        }
        return is;
    }

    /**
     * 表是否已经创建
     *
     * @param sheetTitle 表名
     * @return
     */
    public boolean isCreateSheet(String sheetTitle) {
        // Compares against the stored sheet names exactly as given, so the caller must pass the
        // createSafeSheetName form, as createSheet(String) does.
        boolean is = false;
        for (Entity entity : sheetList) {
            if (TextUtils.equals(entity.getSheet().getSheetName(), sheetTitle)) {
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * 获取表在列表中的索引，未找到返回 -1
     *
     * @param sheetTitle 表名
     * @return
     */
    public int getSheetIndex(String sheetTitle) {
        // Returns a position in sheetList, not a sheet id; the writeData overloads convert it with
        // sheetList.get(index).getId(). The title goes through createSafeSheetName so that it
        // matches the stored name.
        int index = -1;
        String safeTitle = WorkbookUtil.createSafeSheetName(sheetTitle);
        for (int i = 0; i < sheetList.size(); i++) {
            if (TextUtils.equals(sheetList.get(i).getSheet().getSheetName(), safeTitle)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * True once createPointSheet has run since the last init(); the line and area checks below
     * work the same way.
     */
    public boolean isInitPointSheet() {
        return pointSheet != null;
    }

    public boolean isInitLineSheet() {
        return lineSheet != null;
    }

    public boolean isInitAreaSheet() {
        return areaSheet != null;
    }

    /**
     * 排序插入点表格
     *
     * @param site
     * @param images
     * @param dirPath
     * @param isExportImg
     * @param isExport
     */
    public void writePoint(Object site, String images, String dirPath, boolean isExportImg, boolean isExport) {
        int cellIndex;
        // When images are embedded, the point's second-to-last field shows only the "照片" marker
        // (fillPointData). Otherwise fillPoint spreads the JSON custom descriptions in that field
        // over extra columns.
        if (isExportImg) {
            cellIndex = fillPointData(pointRow, site, pointSheet);
        } else {
            cellIndex = fillPoint(pointRow, site, pointSheet, isExportImg);
        }
        if (cellIndex > maxCell)
            maxCell = cellIndex;
        // Pictures are anchored on pointRow before the increment below, so they land on this
        // point's row. With maxCell 8, the first picture fills column 7 and the next fills column
        // 8.
        fillImg(maxCell, images, dirPath, isExportImg, isExport);
        pointRow++;
    }

    /**
     * 排序插入线表格
     *
     * @param line
     */
    public void writeLine(Object line) {
        // lineSheet is null until createLineSheet runs, and fillData would then fail on createRow,
        // so that call must come first.
        fillData(lineRow, line, lineSheet);
        lineRow++;
    }

    /**
     * 排序插入面表格
     *
     * @param area
     */
    public void writeArea(Object area) {
        // Same precondition as writeLine: createAreaSheet must have run.
        fillData(areaRow, area, areaSheet);
        areaRow++;
    }

    public void writeObj(Object object) {
        // Writes into whichever sheet the latest createSheet(Object, String) made.
        fillData(objRow, object, objSheet);
        objRow++;
    }

    public void writeData(Object site, String sheetTitle) {
        int index = getSheetIndex(sheetTitle);
        // An unknown title gives index -1, which is passed on as the sheet id. The id lookup then
        // throws NullPointerException("Table not found") unless a sheet was registered with id -1.
        writeData(site, index < 0 ? index : sheetList.get(index).getId(), null, null, false, false, 0);
    }

    public void writeData(Object site, String sheetTitle, String images, String dirPath, boolean isExportImg, boolean isExport, int imgWidth) {
        int index = getSheetIndex(sheetTitle);
        // Same conversion from title to id as above, passing on the images, copy directory and
        // picture offset.
        writeData(site, index < 0 ? index : sheetList.get(index).getId(), images, dirPath, isExportImg, isExport, imgWidth);
    }

    public void writeData(Object site, String sheetTitle, String images, String dirPath, boolean isExportImg, boolean isExport) {
        int index = getSheetIndex(sheetTitle);
        // Unlike the other overloads, this one takes the entry by list position, raises maxCell,
        // and places pictures with offset 0, which starts them in the first column after the data.
        Entity entity = index >= 0 ? sheetList.get(index) : null;
        Objects.requireNonNull(entity, "Table not found");
        int cellIndex = fillData(entity.getRow(), site, entity.getSheet());
        if (cellIndex > maxCell)
            maxCell = cellIndex;
        fillImg(cellIndex, entity, images, dirPath, isExportImg, isExport, 0);
        entity.setRow(entity.getRow() + 1);
    }

    public void writeData(Object object, int sheetId) {
        // Writes the data only; with images null, fillImg returns at once.
        writeData(object, sheetId, null, null, false, false, 0);
    }

    public void writeData(Object object, int sheetId, String images, int imgWidth) {
        // Embeds pictures without copying files. imgWidth says how many columns before the end of
        // the data the first picture goes (see fillImg).
        writeData(object, sheetId, images, null, true, false, imgWidth);
    }

    /**
     * 排序插入线 面表格
     *
     * @param data    数据
     * @param sheetId 表id
     */
    private void writeData(Object data, int sheetId, String images, String dirPath, boolean isExportImg, boolean isExport, int imgWidth) {
        Log.d("ModuleExportExcelUtils", "writeData images = " + images);
        // Finds the entry by id; if ids were repeated the last match would win, but the
        // createSheet overloads keep ids unique. Cells and pictures both use the entry's current
        // row, so the row increment must stay last.
        Entity entity = null;
        for (Entity sheetEntity : sheetList) {
            if (sheetEntity.getId() == sheetId) {
                entity = sheetEntity;
            }
        }
        Objects.requireNonNull(entity, "Table not found");
        int cellIndex = fillData(entity.getRow(), data, entity.getSheet());
        fillImg(cellIndex, entity, images, dirPath, isExportImg, isExport, imgWidth);
        entity.setRow(entity.getRow() + 1);
    }

    /**
     * 在表格中插入图片
     *
     * @param cellIndex   图片列
     * @param entity
     * @param images
     * @param dirPath
     * @param isExportImg
     * @param isExport
     */
    private synchronized void fillImg(int cellIndex, Entity entity, String images, String dirPath, boolean isExportImg, boolean isExport, int imgWidth) {
        // Returns without doing anything for an empty string, or when neither embedding nor
        // copying is asked for.
        if (TextUtils.isEmpty(images)) return;
        if (!isExportImg && !isExport) return;
        // Each part is resolved to a file path by FileTools.getSiteImgPath; a part with no path
        // produces no picture.
        String[] imgList = images.split(IMG_Separator);
        try {
            for (String imgDetail : imgList) {
                String imgPath = FileTools.getSiteImgPath(imgDetail);
                if (TextUtils.isEmpty(imgPath)) {
                    // With imgWidth above 1 the images own a fixed block of columns, so an
                    // unresolved image still uses up its column and later pictures keep their
                    // places. With 0 or 1 the next picture simply moves up.
                    if (imgWidth > 1) {
                        cellIndex++;
                    }
                    continue;
                }
                if (isExport) {
                    // Runs only when isExport is set, which the sheetId-and-imgWidth overload
                    // never does; the file is copied into dirPath under its own file name.
                    StringTools.copy(imgPath, dirPath + "/" + FileUtils.getFileName(imgPath));
                }
                if (isExportImg) {
                    byte[] imgByte = ImageUtil.imgToByte(imgPath);
                    if (imgByte != null) {
                        // The anchor covers one cell: column cellIndex - imgWidth on the entity's
                        // current row. Example: 10 data cells with imgWidth 3 put pictures in
                        // columns 7, 8 and 9; with imgWidth 0 they start at column 10, just after
                        // the data.
                        XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 0, 0, cellIndex - imgWidth, entity.getRow(), cellIndex - imgWidth + 1, entity.getRow() + 1);
                        // 0: move and resize with cells
                        anchor.setAnchorType(0);
                        // The bytes are registered with the JPEG picture type, and the picture
                        // column is then set to 10 character widths.
                        entity.getSheet().createDrawingPatriarch().createPicture(anchor, workbook.addPicture(imgByte, Workbook.PICTURE_TYPE_JPEG));
                        entity.getSheet().setColumnWidth(cellIndex - imgWidth, 255 * 10);
                        // Only an image that was read successfully advances the column, so after a
                        // null byte array the next picture takes that slot.
                        cellIndex++;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
        }
    }

    /**
     * Point-sheet version: it always anchors on pointRow, starts at column cellIndex - 1 (the last
     * column of the widest point row) and gives no column to an unresolved image.
     */
    private void fillImg(int cellIndex, String images, String dirPath, boolean isExportImg, boolean isExport) {
        if (TextUtils.isEmpty(images)) return;
        if (!isExportImg && !isExport) return;
        String[] imgList = images.split(IMG_Separator);
        try {
            for (String imgDetail : imgList) {
                String imgPath = FileTools.getSiteImgPath(imgDetail);
                if (TextUtils.isEmpty(imgPath)) continue;
                if (isExport) {
                    StringTools.copy(imgPath, dirPath + "/" + FileUtils.getFileName(imgPath));
                }
                if (isExportImg) {
                    byte[] imgByte = ImageUtil.imgToByte(imgPath);
                    if (imgByte != null) {
                        XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 0, 0, cellIndex - 1, pointRow, cellIndex, pointRow + 1);
                        // 0: move and resize with cells
                        anchor.setAnchorType(0);
                        pointSheet.createDrawingPatriarch().createPicture(anchor, workbook.addPicture(imgByte, Workbook.PICTURE_TYPE_JPEG));
                        pointSheet.setColumnWidth(cellIndex - 1, 255 * 10);
                        cellIndex++;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
        }
    }

    /**
     * 插入点表格中
     *
     * @param rowIndex
     * @param data
     * @param sheet
     * @return 写入的列数
     */
    private synchronized int fillPoint(int rowIndex, Object data, XSSFSheet sheet, boolean isExportImg) {
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);

        // Each declared field with a public getter named "get" plus the capitalised field name
        // becomes cells in field order. A field without such a getter, or whose getter throws,
        // writes nothing and takes no column.
        Class<?> clz = data.getClass();
        Field[] field = clz.getDeclaredFields();

        Field f;
        String name;
        String getMethodName;
        Object method;
        Row row = sheet.createRow(rowIndex);
        // 51 * 15 = 765 in POI's units of 1/20 point, so every row is about 38 points tall.
        row.setHeight((short) (51 * 15));
        int cellIndex = 0;
        for (int j = 0; j < field.length; j++) {
            f = field[j];
            name = f.getName();
            // 不能取this$0
            if ("this$0".equals(name)) {
                continue;
            }
            getMethodName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
            Cell cell;
            try {
                method = clz.getMethod(getMethodName).invoke(data);
                // The second-to-last entry of getDeclaredFields is treated as the
                // custom-description field. j counts raw array entries, including skipped ones
                // such as this$0.
                if (j == field.length - 2) {
                    if (method != null) {
                        String temp = String.valueOf(method);
                        // Values that are empty or equal to the "照片" marker fall through to the
                        // plain-cell write below.
                        if (!TextUtils.isEmpty(temp) && !"照片".equals(temp)) {
                            if (!isExportImg) {
                                // The text must be a JSON array of CustomDescEntity. Malformed
                                // JSON raises JsonSyntaxException, caught below, so the field then
                                // writes no cell. A null or empty list falls through to a plain
                                // cell that holds the raw text.
                                List<CustomDescEntity> customDescEntityList = new Gson()
                                        .fromJson(temp, new TypeToken<List<CustomDescEntity>>() {
                                        }.getType());
                                if (customDescEntityList != null && customDescEntityList.size() > 0) {
                                    // Descriptions first fill this row's columns while cellIndex
                                    // is below maxCell - 1, which are columns earlier and wider
                                    // rows have already used. Right after init maxCell is 0, so on
                                    // the first point row every description takes the
                                    // header-extending path below.
                                    while (cellIndex < maxCell - 1) {
                                        if (customDescEntityList.size() == 0) {
                                            break;
                                        }
                                        CustomDescEntity customDescEntity = customDescEntityList.remove(0);
                                        String str = TextUtils.isEmpty(customDescEntity.getDesc())
                                                ? ""
                                                : customDescEntity.getDesc();
                                        cell = row.createCell(cellIndex);
                                        cell.setCellStyle(style);
                                        cell.setCellValue(str);
                                        int length = getStringLength(str);
                                        int width;
                                        // Same width rule as fillData: more than 30 counted
                                        // characters caps at 35, fewer than 10 floors at 10.
                                        if (length > 30) {
                                            width = 255 * 35;
                                        } else if (length < 10) {
                                            width = 255 * 10;
                                        } else {
                                            width = 255 * (length);
                                        }
                                        if (sheet.getColumnWidth(cellIndex) < width) {
                                            sheet.setColumnWidth(cellIndex, width);
                                        }
                                        cellIndex++;
                                    }
                                    // Descriptions that do not fit the known columns extend the
                                    // header row, so row 0 must already exist (createPointSheet
                                    // writes it).
                                    if (customDescEntityList.size() > 0) {
                                        for (CustomDescEntity item : customDescEntityList) {
                                            Row headerRow = sheet.getRow(0);
                                            // Each pass moves the last header cell one column
                                            // right, copying its text and width, and writes the
                                            // item's title where it was. Example: headers A, B, C,
                                            // D become A, B, C, T, D, so new titles always sit
                                            // before the final header.
                                            short lastCellNum = headerRow.getLastCellNum();
                                            Cell headerCell = headerRow.getCell(lastCellNum - 1);
                                            Cell cell00 = headerRow.createCell(lastCellNum);
                                            cell00.setCellStyle(style);
                                            cell00.setCellValue(headerCell.getStringCellValue() == null ? ""
                                                    : headerCell.getStringCellValue());
                                            sheet.setColumnWidth(lastCellNum, sheet.getColumnWidth(lastCellNum - 1));
                                            Cell cell01 = headerRow.createCell((short) (lastCellNum - 1));
                                            cell01.setCellStyle(style);
                                            cell01.setCellValue(String.valueOf(item.getTitle()));

                                            // The matching description goes in this data row's
                                            // next free column.
                                            Cell cell02 = row.createCell(cellIndex);
                                            String str = TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc();
                                            cell02.setCellStyle(style);
                                            cell02.setCellValue(str);
                                            int length = getStringLength(str);
                                            int width;
                                            if (length > 30) {
                                                width = 255 * 35;
                                            } else if (length < 10) {
                                                width = 255 * 10;
                                            } else {
                                                width = 255 * (length);
                                            }
                                            if (sheet.getColumnWidth(cellIndex) < width) {
                                                sheet.setColumnWidth(cellIndex, width);
                                            }
                                            cellIndex++;
                                        }
                                    }
                                    // Skips the plain-cell write below, because this field's cells
                                    // are already written.
                                    continue;
                                }
                            }
                        }
                    }
                }
                cell = row.createCell(cellIndex);
                cell.setCellStyle(style);
                if (method == null) {
                    cell.setCellValue("");
                } else {
                    cell.setCellValue(String.valueOf(method));
                }
                // A null getter result gives an empty cell, but the width is measured on the text
                // "null", four characters, so the floor of 10 widths applies.
                int length = getStringLength(String.valueOf(method));
                int width;
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = 255 * (length);
                }
                if (sheet.getColumnWidth(cellIndex) < width) {
                    sheet.setColumnWidth(cellIndex, width);
                }
                cellIndex++;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return cellIndex;
    }

    /**
     * @param rowIndex 行号
     * @param data     数据对象
     * @param sheet
     * @return 写入的列数
     */
    private int fillData(int rowIndex, Object data, XSSFSheet sheet) {
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);

        // Same reflection rules as fillPoint, with no special field. The return value is the
        // number of cells written, which is also the next free column; callers use it to place
        // pictures.
        Class<?> clz = data.getClass();
        Field[] field = clz.getDeclaredFields();

        Field f;
        String name;
        String getMethodName;
        Object method;
        Row row = sheet.createRow(rowIndex);
        row.setHeight((short) (51 * 15));
        int cellIndex = 0;
        for (int j = 0; j < field.length; j++) {
            f = field[j];
            name = f.getName();
            // 不能取this$0
            if ("this$0".equals(name)) {
                continue;
            }
            getMethodName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
            Cell cell;
            try {
                method = clz.getMethod(getMethodName).invoke(data);
                cell = row.createCell(cellIndex);
                cell.setCellStyle(style);
                if (method == null) {
                    cell.setCellValue("");
                } else {
                    cell.setCellValue(String.valueOf(method));
                }
                int length = getStringLength(String.valueOf(method));
                // Widths use 255 units per counted character. Example: a 12-count value gives 255
                // * 12, 40 gives the cap 255 * 35, and 3 gives the floor 255 * 10.
                int width;
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = 255 * (length);
                }
                // Widths only ever grow, so each column keeps the widest value seen in any row.
                if (sheet.getColumnWidth(cellIndex) < width) {
                    sheet.setColumnWidth(cellIndex, width);
                }
                cellIndex++;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return cellIndex;
    }

    /**
     * 在point表格中插入数据
     *
     * @param rowIndex
     * @param data
     * @return
     */
    private int fillPointData(int rowIndex, Object data, XSSFSheet sheet) {

        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);

        Class<?> clz = data.getClass();
        Field[] field = clz.getDeclaredFields();

        Field f;
        String name;
        String getMethodName;
        Object method;
        Row row = sheet.createRow(rowIndex);
        row.setHeight((short) (51 * 15));
        int cellIndex = 0;
        for (int j = 0; j < field.length; j++) {
            f = field[j];
            name = f.getName();

            if ("this$0".equals(name)) {
                continue;
            }
            getMethodName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
            Cell cell;
            try {
                method = clz.getMethod(getMethodName).invoke(data);
                // j indexes the raw field array, so this targets the second-to-last declared field
                // even when earlier entries were skipped; any value other than the marker is
                // cleared to a blank cell.
                if (j == field.length - 2) {
                    // 照片仅 显示一行文字照片提示
                    if (method != null && !"照片".equals(String.valueOf(method)))
                        method = null;
                }
                cell = row.createCell(cellIndex);
                cell.setCellStyle(style);
                cell.setCellValue(method == null ? "" : String.valueOf(method));
                int length = getStringLength(String.valueOf(method));
                int width;
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = 255 * (length);
                }
                if (sheet.getColumnWidth(cellIndex) < width) {
                    sheet.setColumnWidth(cellIndex, width);
                }
                cellIndex++;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return cellIndex;
    }

    /**
     * Counts display width: a char whose code is above 255 (binary form longer than 8 digits)
     * counts 2, and any other char counts 1. Example: "ab中" gives 1 + 1 + 2 = 4.
     */
    private int getStringLength(String str) {
        int ch;
        char[] temp = str.toCharArray();
        int n = 0;
        for (int i = 0; i < temp.length; i++) {
            ch = (int) temp[i];
            if (Integer.toBinaryString(ch).length() > 8) {
                n += 2;
            } else {
                n += 1;
            }
        }
        return n;
    }

    /**
     * 导出文件，释放资源
     *
     * @param filePath
     * @throws IOException
     */
    public void writeExcel(String filePath) throws IOException {
        // Creates or overwrites filePath with the whole workbook, then closes the stream and the
        // workbook. Another workbook can only be built after init(), which creates a new one.
        OutputStream outputStream = new FileOutputStream(filePath);
        workbook.write(outputStream);
        outputStream.flush();
        outputStream.close();
        workbook.close();
    }

    public void showExportSuccessDialog(final Activity activity, String path) {
        final File file = new File(path);
        // Shows the saved path with the external-storage root replaced by a localized label; the
        // file object itself keeps the real path for sharing.
        String savePath = file.getPath().replace(Environment.getExternalStorageDirectory().getPath(), activity.getString(R.string.mobile_storage));
        String str = String.format(activity.getString(R.string.save_path), savePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(str);
        builder.setTitle(activity.getString(R.string.export_success));
        builder.setPositiveButton(activity.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(activity.getString(R.string.share_txt),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, R.string.share_data_ing, Toast.LENGTH_SHORT).show();
                        // The authority is the package name plus ".fileprovider", which must match
                        // a FileProvider declared for the app, or getUriForFile throws. The intent
                        // labels the file application/zip and lets the receiving app read and
                        // write it.
                        Uri shareUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        shareIntent.setType("application/zip");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(shareIntent,
                                StringUtils.getString(R.string.share_select_title)));
                    }
                });
        builder.create().show();
    }

    /**
     * A registered sheet with its given or generated id and the index of the next row to write.
     * The writeData overloads use row for both the cells and the picture anchors, and only then
     * advance it.
     */
    private class Entity {
        XSSFSheet sheet;
        int row = 0;
        int id;

        public Entity(XSSFSheet sheet, int row, int id) {
            this.sheet = sheet;
            this.row = row;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public XSSFSheet getSheet() {
            return sheet;
        }

        public void setSheet(XSSFSheet sheet) {
            this.sheet = sheet;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }
}
