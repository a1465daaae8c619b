/*
 * Builds an .xlsx workbook in memory with Apache POI, one row per call, and writes it to a file.
 * Rows come from bean objects, where each declared field's public getter gives one cell, or from
 * string collections. Images can be copied to a folder and embedded as pictures to the right of
 * the row. A single shared instance holds the workbook, the fixed point, line, area and object
 * sheets with their own row counters, a list of named sheets tracked by Entity, and the widest
 * point row so far. Calls run in order: init, then the sheet creators, then the writers, then
 * writeExcel, with showExportSuccessDialog optionally afterwards to show the path and offer
 * sharing.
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
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.impl.piccolo.util.DuplicateKeyException;

public class ExportExcelUtils {

    /**
     * Null until init runs, so creating a sheet before init fails with a NullPointerException on
     * this field.
     */
    private XSSFWorkbook workbook;
    /**
     * Created lazily by getInstance and then shared by every caller of it.
     */
    private static ExportExcelUtils instance;
    private static Object lock = new Object();
    /**
     * Each stays null until its create method runs after init; the isInit methods report this.
     */
    private XSSFSheet pointSheet, lineSheet, areaSheet, objSheet;
    /**
     * Index of the next row to write in each fixed sheet. The create methods write a header at row
     * 0 and set these to 1.
     */
    private int pointRow = 0, lineRow = 0, areaRow = 0, objRow = 0;
    private final int MIN_WIDTH = 15;
    /**
     * Named sheets made by the createSheet(String...) overloads. Title lookups return the list
     * position, while the int overloads match on Entity id.
     */
    private List<Entity> sheetList = new ArrayList<>();
    /**
     * Widest column count seen by writePoint and the title-only six-argument writeData. fillPoint
     * reads it to decide how custom descriptions are laid out, and it sets where point pictures
     * start.
     */
    private int maxCell;
    /**
     * Passed to String.split as a regular expression. Neither ";" nor "!!" has special meaning
     * there, so both split literally.
     */
    private String IMG_Separator = ";";
    public final static String IMG_POWER_SEPARATOR = "!!";

    public ExportExcelUtils() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ExportExcelUtils getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ExportExcelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Starts an empty workbook for a new export. This must come before any create or write call,
     * and it must come again after writeExcel, because that method closes the workbook.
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
     * Must be called after init, since init puts the separator back to ";".
     */
    public void setPowerSeparator() {
        this.IMG_Separator = IMG_POWER_SEPARATOR;
    }

    /**
     * 初始化PointSheet
     *
     * @param title
     */
    public void createPointSheet(Object title) {
        // createSafeSheetName replaces characters Excel forbids in sheet names and cuts the name
        // to 31 characters. POI rejects a second sheet with the same name, so calling this twice
        // without init throws.
        pointSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.add_site)));
        this.pointRow = 0;
        //填充行首标题
        fillPointData(pointRow, title, pointSheet);
        pointRow++;
    }

    /**
     * 初始化LineSheet
     *
     * @param title
     */
    public void createLineSheet(Object title) {
        lineSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.lines_trace)));
        this.lineRow = 0;
        //填充行首标题
        fillData(lineRow, title, lineSheet);
        lineRow++;
    }

    /**
     * 初始化AreaSheet
     *
     * @param title
     */
    public void createAreaSheet(Object title) {
        areaSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.getString(R.string.area_hand)));
        this.areaRow = 0;
        //填充行首标题
        fillData(areaRow, title, areaSheet);
        areaRow++;
    }

    /**
     * 初始化objSheet
     *
     * @param title
     */
    public void createSheet(Object title, String sheetName) {
        // TextUtils.isEmpty covers both null and "", and either one is reported as a
        // NullPointerException.
        if (TextUtils.isEmpty(sheetName)) {
            throw new NullPointerException("The title cannot be empty");
        }
        // Replaces any earlier object sheet, so writeObj always targets the one created most
        // recently.
        objSheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
        this.objRow = 0;
        //填充行首标题
        fillData(objRow, title, objSheet);
        objRow++;
    }

    /**
     * 初始化SheetList
     *
     * @param sheetName
     * @param index
     * @throws Exception
     */
    public void createSheet(String sheetName, int index) throws Exception {
        if (TextUtils.isEmpty(sheetName)) {
            throw new NullPointerException("The title cannot be empty");
        }
        // Ids must be unique, because the private writeData matches on id alone. Titles are not
        // checked here.
        if (isCreateSheet(index)) {
            throw new DuplicateKeyException("Table id duplicate");
        }
        XSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
        // The row counter starts at 0 and no header is written, so the first writeData call fills
        // row 0.
        sheetList.add(new Entity(sheet, sheetName, 0, index));
    }

    /**
     * 初始化SheetList
     *
     * @param sheetName
     */
    public void createSheet(String sheetName) {
        // An empty or already used title returns silently without error. The new id is the list
        // size, or the next id above it that no sheet uses yet.
        if (TextUtils.isEmpty(sheetName)) {
            return;
        }
        if (isCreateSheet(sheetName)) {
            return;
        }
        XSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
        // Example: with existing ids 0 and 2 the size is 2, which is taken, so the new id is 3.
        // With ids 0 and 5, id 2 is free and is used.
        int id = sheetList.size();
        while (isCreateSheet(id)) {
            id++;
        }
        sheetList.add(new Entity(sheet, sheetName, 0, id));
    }

    /**
     * 判断当前Sheet是否在SheetList中
     *
     * @param index
     * @return
     */
    public boolean isCreateSheet(int index) {
        // Scans the whole list and returns true if any entry carries this id.
        boolean isOk = false;
        for (Entity entity : sheetList) {
            if (entity.getId() == index) {
                isOk = true;
            }
        }
        return isOk;
    }

    /**
     * 判断当前Sheet是否在SheetList中
     *
     * @param title
     * @return
     */
    public boolean isCreateSheet(String title) {
        boolean isOk = false;
        for (Entity entity : sheetList) {
            // TextUtils.equals treats two nulls as equal, so a null title would match an entry
            // stored with a null title.
            if (TextUtils.equals(entity.getTitle(), title)) {
                isOk = true;
                break;
            }
        }
        return isOk;
    }

    /**
     * 根据Sheet名从SheetList中返回Sheet索引
     *
     * @param title
     * @return
     */
    public int getSheetIndex(String title) {
        // Returns the position in sheetList, not the Entity id. The title-based writeData
        // overloads convert that position into the id.
        int index = -1;
        for (int i = 0; i < sheetList.size(); i++) {
            if (TextUtils.equals(sheetList.get(i).getTitle(), title)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * pointSheet是否为NULL
     */
    public boolean isInitPointSheet() {
        // True once createPointSheet has run since the last init.
        return pointSheet != null;
    }

    /**
     * lineSheet是否为NULL
     */
    public boolean isInitLineSheet() {
        return lineSheet != null;
    }

    /**
     * areaSheet是否为NULL
     */
    public boolean isInitAreaSheet() {
        return areaSheet != null;
    }

    /**
     * @param content
     * @param images  每张图片的路径以";"隔开
     * @param isCopy
     */
    public void writePoint(Object content, String images, String path, boolean isImg, boolean isCopy) {
        // isAddImg is false, so a JSON custom-description field is expanded into extra columns.
        // The largest count across all rows is kept, so each row's pictures start at the same
        // column as the widest row's.
        int maxCell = fillPoint(pointRow, content, pointSheet, false);
        if (maxCell > this.maxCell) {
            this.maxCell = maxCell;
        }
        // Runs before pointRow is incremented, so the pictures land on the row just written.
        fillImg(this.maxCell, images, path, isImg, isCopy);
        pointRow++;
    }

    /**
     * @param content
     */
    public void writeLine(Object content) {
        // lineSheet must have been created since init; otherwise sheet.createRow inside fillData
        // is called on null.
        fillData(lineRow, content, lineSheet);
        lineRow++;
    }

    /**
     * @param content
     */
    public void writeArea(Object content) {
        fillData(areaRow, content, areaSheet);
        areaRow++;
    }

    /**
     * @param content
     */
    public void writeObj(Object content) {
        // Writes to whichever sheet the latest createSheet(Object, String) made.
        fillData(objRow, content, objSheet);
        objRow++;
    }

    /**
     * @param content
     * @param title
     */
    public void writeData(Object content, String title) {
        int index = getSheetIndex(title);
        // An unknown title gives -1, which is passed on as the id. The private writeData then
        // finds no entity and throws "Table not found", unless a sheet was created with id -1.
        writeData(content, index < 0 ? index : sheetList.get(index).getId(), null, null, false, false, 0);
    }

    /**
     * @param content
     * @param title
     * @param images  每张图片的路径以;分隔
     * @param isCopy
     */
    public void writeData(Object content, String title, String images, String path, boolean isImg, boolean isCopy, int imgReplaceIndaex) {
        int index = getSheetIndex(title);
        writeData(content, index < 0 ? index : sheetList.get(index).getId(), images, path, isImg, isCopy, imgReplaceIndaex);
    }

    /**
     * @param content
     * @param title
     * @param images  每张图片的路径以;分隔
     * @param isCopy
     */
    public void writeData(Object content, String title, String images, String path, boolean isImg, boolean isCopy) {
        // A title that is not found gives -1, and then NullPointerException "Table not found".
        int index = getSheetIndex(title);
        Entity entity = index >= 0 ? sheetList.get(index) : null;
        Objects.requireNonNull(entity, "Table not found");
        // Unlike the id-based path, this overload updates maxCell. Its pictures start at
        // cellIndex, the first empty column of this row.
        int cellIndex = fillData(entity.getRow(), content, entity.getSheet());
        if (cellIndex > this.maxCell) {
            this.maxCell = cellIndex;
        }
        fillImg(cellIndex, entity, images, path, isImg, isCopy);
        entity.setRow(entity.getRow() + 1);
    }


    /**
     * @param content
     * @param index
     */
    public void writeData(Object content, int index) {
        // No images, so fillImg returns at once.
        writeData(content, index, null, null, false, false, 0);
    }

    /**
     * @param content
     * @param index
     * @param images  每张图片的路径以;分隔
     */
    public void writeData(Object content, int index, String images, int imgReplaceIndaex) {
        // Embeds pictures without copying them, which is why no copy target path is needed.
        writeData(content, index, images, null, true, false, imgReplaceIndaex);
    }

    /**
     * @param content 行填充的数据对象
     * @param index   需要写入Sheet所在的位置
     * @param images  图片路径以";"隔开
     * @param path    图片拷贝的目标路径
     * @param isImg   是否将图片写入excel
     * @param isCopy  是否拷贝图片
     */
    private void writeData(Object content, int index, String images, String path, boolean isImg, boolean isCopy, int imgReplaceIndaex) {
        Log.d("ExportExcelUtils", "writeData images = " + images);
        Entity entity = null;
        // Both creators reject duplicate ids, so at most one entry matches.
        for (Entity en : sheetList) {
            if (en.getId() == index) {
                entity = en;
            }
        }
        Objects.requireNonNull(entity, "Table not found");
        // col is the number of cells written, so pictures begin in the first empty column of the
        // row.
        int col = fillData(entity.getRow(), content, entity.getSheet());
        fillImg(col, entity, images, path, isImg, isCopy);
        entity.setRow(entity.getRow() + 1);
    }

    /**
     * @param maxCell
     * @param entity
     * @param images
     */
    private synchronized void fillImg(int maxCell, Entity entity, String images, String path, boolean isImg, boolean isCopy) {
        // Returns quietly when there are no images, or when the caller asked neither to copy nor
        // to embed.
        if (TextUtils.isEmpty(images)) {
            return;
        }
        if (!isImg && !isCopy) {
            return;
        }
        // Example: "a.jpg;b.jpg" with the default separator gives two entries. Each entry is
        // passed through FileTools.getSiteImgPath before it is used.
        String[] path_arr = images.split(IMG_Separator);
        try {
            for (String s : path_arr) {
                String src = FileTools.getSiteImgPath(s);
                if (isCopy) {
                    // The copy keeps only the source file name, placed under path. Two sources
                    // with the same name map to the same target.
                    String targetPath = path + "/" + FileUtils.getFileName(src);
                    StringTools.copy(src, targetPath);
                }
                if (isImg) {
                    // The copy, if requested, has already happened by now. A null byte result only
                    // skips embedding that image.
                    byte[] image = ImageUtil.imgToByte(src);
                    if (image == null) {
                        continue;
                    }
                    // The anchor covers exactly one cell, from column maxCell and the current row
                    // to the next column and row. Example: row 3, maxCell 5 puts the picture in
                    // cell F4. The next image moves one column right.
                    XSSFClientAnchor clientAnchor = new XSSFClientAnchor(0, 0, 0, 0,
                            maxCell, entity.getRow(), maxCell + 1, (entity.getRow() + 1));
                    clientAnchor.setAnchorType(0);
                    // In POI, createDrawingPatriarch returns the sheet's existing drawing if it
                    // has one, so pictures accumulate on one drawing.
                    XSSFDrawing patriarch = entity.getSheet().createDrawingPatriarch();
                    // Every image is added with the JPEG picture type, whatever the file's real
                    // format.
                    patriarch.createPicture(clientAnchor, workbook.addPicture(image, XSSFWorkbook.PICTURE_TYPE_JPEG));
                    // POI column widths are in 1/256 of a character, so 255 * 10 gives about ten
                    // characters.
                    entity.getSheet().setColumnWidth(maxCell, 255 * 10);
                    maxCell++;
                }
            }
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
        }
    }

    /**
     * The point-sheet variant always targets pointSheet and pointRow. Unlike the Entity variant,
     * it skips entries whose resolved path is empty before copying.
     */
    private void fillImg(int maxCell, String images, String path, boolean isImg, boolean isCopy) {
        if (TextUtils.isEmpty(images)) {
            return;
        }
        if (!isImg && !isCopy) {
            return;
        }
        String[] path_arr = images.split(IMG_Separator);
        try {
            for (String s : path_arr) {
                String src = FileTools.getSiteImgPath(s);
                if (TextUtils.isEmpty(src)) {
                    continue;
                }
                if (isCopy) {
                    String targetPath = path + "/" + FileUtils.getFileName(src);
                    StringTools.copy(src, targetPath);
                }
                if (isImg) {
                    byte[] image = ImageUtil.imgToByte(src);
                    if (image == null) {
                        continue;
                    }
                    // Starts at column maxCell - 1. When fillPoint expanded descriptions it added
                    // one extra to its count, so this is the first free column. Otherwise it is
                    // the last written column of the widest row. Example: maxCell 7 anchors the
                    // first picture in column index 6.
                    XSSFClientAnchor clientAnchor = new XSSFClientAnchor(0, 0, 0, 0,
                            maxCell - 1, pointRow, maxCell, (pointRow + 1));
                    clientAnchor.setAnchorType(0);
                    XSSFDrawing patriarch = pointSheet.createDrawingPatriarch();
                    patriarch.createPicture(clientAnchor, workbook.addPicture(image, XSSFWorkbook.PICTURE_TYPE_JPEG));
                    pointSheet.setColumnWidth(maxCell - 1, 255 * 10);
                    maxCell++;
                }
            }
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
        }
    }

    /**
     * @param startRow
     * @param content
     * @param sheet
     * @param isAddImg 为true时不展开倒数第二列的自定义描述
     * @return
     */
    private synchronized int fillPoint(int startRow, Object content, XSSFSheet sheet, boolean isAddImg) {
        // Reads fields in the order getDeclaredFields returns them, which Java does not guarantee
        // to be declaration order. Each field with a public no-argument getter gives one cell,
        // except the custom-description field, which may spread over several columns.
        int col = 0;
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);
        Class clazz = content.getClass();
        Field[] sourceFields = clazz.getDeclaredFields();
        // createRow replaces any row already at this index, so writing the same index twice
        // discards the earlier cells.
        Row createRow = sheet.createRow(startRow);
        // Row height is in twentieths of a point, so 765 gives 38.25 points.
        createRow.setHeight((short) 765);
        boolean flag = false;
        // The label lets the inner while loop skip straight to the next field, so the expanded
        // field's own raw JSON is never written as a cell.
        x:
        for (int i = 0; i < sourceFields.length; i++) {
            Field f = sourceFields[i];
            String fieldName = f.getName();
            // Inner classes get a synthetic this$0 field pointing to the enclosing instance. It
            // has no getter, so it is skipped.
            if ("this$0".equals(fieldName)) {
                continue;
            }
            String firstLetter = fieldName.substring(0, 1).toUpperCase(); // 获取第一个字符，并且进行转大写
            // Example: field "lat" gives "getLat". Boolean getters named isX are not found, which
            // throws NoSuchMethodException. That column is then left out and later fields shift
            // left.
            String getter = "get" + firstLetter + fieldName.substring(1); // 拼接字符串，get + 字段的第一个字符大写 + 字段第二个字符至最后一个字符

            try {
                Method method = clazz.getMethod(getter);
                Object value = method.invoke(content);
                // The index counts every declared field, including a skipped this$0. A non-empty
                // value at the second-to-last position other than 照片 is parsed by Gson as a JSON
                // list of CustomDescEntity.
                if (i == (sourceFields.length - 2) && value != null && !TextUtils.isEmpty(String.valueOf(value))
                        && !"照片".equals(String.valueOf(value)) && !isAddImg) {
                    //解析多余数据
                    List<CustomDescEntity> datas = new Gson().fromJson(String.valueOf(value), new TypeToken<List<CustomDescEntity>>() {
                    }.getType());
                    if (datas != null && datas.size() > 0) {
                        while (true) {
                            // Items fill data columns until col reaches maxCell - 1, and the rest
                            // go through the header-extending branch. Example: maxCell 8, col 5,
                            // four items: two are written at columns 5 and 6, then the other two
                            // at columns 7 and 8. On the first row maxCell is 0, so every item
                            // takes the header branch.
                            if (col >= maxCell - 1 || datas.size() == 0) {
                                if (datas.size() > 0) {
                                    for (int j = 0; j < datas.size(); j++) {
                                        CustomDescEntity descEntity = datas.get(j);
                                        Row row = sheet.getRow(0);
                                        // getLastCellNum is one past the last header cell.
                                        // Example: header cells 0 to 7 give 8.
                                        short lastCellNum = row.getLastCellNum();
                                        Cell cell = row.getCell(lastCellNum - 1);
                                        // The last header title is copied one column right along
                                        // with its width. Its old cell then takes the item's
                                        // title, or 未定义 when the title is blank. Repeating this
                                        // slides the last header title rightward once per item.
                                        Cell topCell = row.createCell(lastCellNum);
                                        topCell.setCellStyle(style);
                                        topCell.setCellValue(cell.getStringCellValue() == null ? "" : cell.getStringCellValue());
                                        sheet.setColumnWidth(lastCellNum, sheet.getColumnWidth(lastCellNum - 1));
                                        Cell topDesc = row.createCell(lastCellNum - 1);
                                        topDesc.setCellStyle(style);
                                        topDesc.setCellValue(TextUtils.isEmpty(descEntity.getTitle()) ? "未定义" : descEntity.getTitle());
                                        Cell descCell = createRow.createCell(col);
                                        String value2 = "";
                                        if (!TextUtils.isEmpty(descEntity.getDesc())) {
                                            value2 = descEntity.getDesc();
                                        }
                                        descCell.setCellStyle(style);
                                        descCell.setCellValue(value2);
                                        //设置自适应宽度
                                        int width;
                                        int length = getStringLength(value2);
                                        if (length > 30) {
                                            width = 255 * 35;
                                        } else if (length < 10) {
                                            width = 255 * 10;
                                        } else {
                                            width = length * 255;
                                        }
                                        // Widths only grow, so each column ends as wide as its
                                        // widest cell across all rows.
                                        if (sheet.getColumnWidth(col) < width) {
                                            sheet.setColumnWidth(col, width);
                                        }
                                        col++;
                                    }
                                }
                                // Marks that descriptions were expanded. The method then returns
                                // one more than the cells written.
                                flag = true;
                                continue x;
                            }
                            // Consuming items from the front leaves only the unplaced ones for the
                            // header branch.
                            CustomDescEntity remove = datas.remove(0);
                            String value2 = "";
                            if (!TextUtils.isEmpty(remove.getDesc())) {
                                value2 = remove.getDesc();
                            }
                            Cell cell = createRow.createCell(col);
                            cell.setCellStyle(style);
                            cell.setCellValue(value2);
                            //设置自适应宽度
                            int width;
                            int length = getStringLength(value2);
                            if (length > 30) {
                                width = 255 * 35;
                            } else if (length < 10) {
                                width = 255 * 10;
                            } else {
                                width = length * 255;
                            }
                            if (sheet.getColumnWidth(col) < width)
                                sheet.setColumnWidth(col, width);
                            col++;
                        }
                    }

                }

                Cell cell = createRow.createCell(col);
                cell.setCellStyle(style);
                cell.setCellValue(value == null ? "" : String.valueOf(value));
                //设置自适应宽度
                int width;
                // For a null value, String.valueOf gives "null", which is four characters. That is
                // below 10, so the column only gets the minimum width.
                int length = getStringLength(String.valueOf(value));
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = length * 255;
                }
                if (sheet.getColumnWidth(col) < width) {
                    sheet.setColumnWidth(col, width);
                }
                col++;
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
        if (flag) {
            col++;
        }
        return col;
    }

    /**
     * @param startRow
     * @param content
     * @param sheet
     * @return
     */
    private int fillData(int startRow, Object content, XSSFSheet sheet) {
        // Shares fillPoint's reflection walk, without the description expansion. It returns the
        // number of cells written, which callers use as the first column for pictures.
        int col = 0;
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);
        Class clazz = content.getClass();
        Field[] sourceFields = clazz.getDeclaredFields();
        Row createRow = sheet.createRow(startRow);
        createRow.setHeight((short) 765);
        for (int i = 0; i < sourceFields.length; i++) {
            Field f = sourceFields[i];
            String fieldName = f.getName();
            if ("this$0".equals(fieldName)) {
                continue;
            }
            String firstLetter = fieldName.substring(0, 1).toUpperCase(); // 获取第一个字符，并且进行转大写
            String getter = "get" + firstLetter + fieldName.substring(1); // 拼接字符串，get + 字段的第一个字符大写 + 字段第二个字符至最后一个字符

            try {
                Method method = clazz.getMethod(getter);
                Object value = method.invoke(content);

                Cell cell = createRow.createCell(col);
                cell.setCellStyle(style);
                cell.setCellValue(value == null ? "" : String.valueOf(value));
                //设置自适应宽度
                int width;
                int length = getStringLength(String.valueOf(value));
                // Width rule: over 30 gives 35 characters (8925 units), under 10 gives 10
                // characters (2550), otherwise length times 255. Example: a weighted length of 12
                // gives 3060.
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = length * 255;
                }
                if (sheet.getColumnWidth(col) < width) {
                    sheet.setColumnWidth(col, width);
                }
                col++;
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
        return col;
    }

    /**
     * 初始化标题
     *
     * @param content
     * @param sheet
     * @return
     */
    private int fillPointData(int startRow, Object content, XSSFSheet sheet) {
        // Builds the point header the same way fillData builds rows, but clears the second-to-last
        // title.
        int col = 0;
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);
        Class clazz = content.getClass();
        Field[] sourceFields = clazz.getDeclaredFields();
        Row createRow = sheet.createRow(startRow);
        createRow.setHeight((short) 765);
        for (int i = 0; i < sourceFields.length; i++) {
            Field f = sourceFields[i];
            String fieldName = f.getName();
            if ("this$0".equals(fieldName)) {
                continue;
            }
            String firstLetter = fieldName.substring(0, 1).toUpperCase(); // 获取第一个字符，并且进行转大写
            String getter = "get" + firstLetter + fieldName.substring(1); // 拼接字符串，get + 字段的第一个字符大写 + 字段第二个字符至最后一个字符

            try {
                //获取值
                Method method = clazz.getMethod(getter);
                Object value = method.invoke(content);
                // Example: a value "remark" at that position becomes an empty header cell, while
                // 照片 is kept.
                if (i == (sourceFields.length - 2) && value != null
                        && !"照片".equals(String.valueOf(value))) {
                    //倒数第二列的标题只保留“照片”
                    value = null;
                }
                Cell cell = createRow.createCell(col);
                cell.setCellStyle(style);
                cell.setCellValue(value == null ? "" : String.valueOf(value));
                //设置自适应宽度
                int width;
                int length = getStringLength(String.valueOf(value));
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = length * 255;
                }
                if (sheet.getColumnWidth(col) < width) {
                    sheet.setColumnWidth(col, width);
                }
                col++;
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
        return col;
    }

    /**
     * 获取字符串长度
     *
     * @param s
     * @return
     */
    private int getStringLength(String s) {
        // Null or empty strings count as 0.
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        char[] c = s.toCharArray();
        int len = 0;
        for (int i = 0; i < c.length; i++) {
            // A char whose code needs more than 8 binary digits, meaning above 255, counts as 2.
            // Example: "é" (233) counts 1, "中" counts 2, so "ab中" is 4.
            int binaryStringLen = Integer.toBinaryString(c[i]).length();
            //二进制长度超过8位的字符按2个长度计算
            if (binaryStringLen > 8) {
                len = len + 2;
            } else {
                len = len + 1;
            }
        }
        return len;
    }

    /**
     * Creates or overwrites the file at path. Closing the workbook afterwards means init must run
     * before another export.
     */
    public void writeExcel(String path) throws IOException {
        FileOutputStream fis = new FileOutputStream(path);
        workbook.write(fis);
        fis.flush();
        fis.close();
        workbook.close();
    }

    /**
     * 导出完成后弹出提示
     */
    public void showExportSuccessDialog(final Activity activity, String path) {
        final File file = new File(path);
        String storagePath = file.getPath();
        //将外部存储根路径替换为可读名称
        String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        // Example: a file under the external storage root shows as the mobile_storage label
        // followed by the rest of the path.
        storagePath = storagePath.replace(externalStoragePath, activity.getString(R.string.mobile_storage));
        String msg = String.format(activity.getString(R.string.save_path), storagePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(msg);
        builder.setTitle(activity.getString(R.string.export_success));
        builder.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(activity.getString(R.string.share_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(activity, R.string.share_data_ing, Toast.LENGTH_SHORT).show();
                // The authority is the package name plus ".fileprovider". FileProvider throws
                // IllegalArgumentException if no provider with that authority can serve the file.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("application/zip");
                // Grants the app chosen from the chooser temporary access to the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时许可
                activity.startActivity(Intent.createChooser(shareIntent, StringUtils.getString(R.string.share_select_title)));
            }
        });

        builder.create().show();
    }

    /**
     * 将数据作为一行写入当前工作簿中
     *
     * @param content
     * @param title
     */
    public void writeSheet(Collection<String> content, String title) {
        writeSheet(content, title, null, null, false, false);
    }

    /**
     * 将数据作为一行写入当前工作簿中
     *
     * @param content
     * @param title
     * @param images
     * @param path
     * @param isImg
     * @param isCopy
     */
    public void writeSheet(Collection<String> content, String title, String images, String path, boolean isImg, boolean isCopy) {
        // A null or empty collection is rejected before the sheet lookup. An unknown title then
        // throws "Table not found".
        if (content == null || content.size() == 0) {
            throw new NullPointerException("The content cannot be empty");
        }
        int index = getSheetIndex(title);
        Entity entity = index >= 0 ? sheetList.get(index) : null;
        Objects.requireNonNull(entity, "Table not found");
        // This path neither reads nor updates maxCell. Pictures start right after this row's own
        // cells.
        int maxCell = fillData(content, entity.getRow(), entity.getSheet());
        fillImg(maxCell, entity, images, path, isImg, isCopy);
        entity.setRow(entity.getRow() + 1);
    }

    /**
     * 将数据作为一行写入当前工作簿中
     *
     * @param content
     * @param startRow
     * @param sheet
     * @return
     */
    private synchronized int fillData(Collection<String> content, int startRow, XSSFSheet sheet) {
        // Writes values in the collection's iteration order. Null or empty entries become "" with
        // minimum width, and the row keeps POI's default height.
        int col = 0;
        XSSFCellStyle style = workbook.createCellStyle();
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setWrapText(true);
        Row createRow = sheet.createRow(startRow);
        try {
            Iterator<String> iterator = content.iterator();
            while (iterator.hasNext()) {
                String value = iterator.next();
                Cell cell = createRow.createCell(col);
                cell.setCellStyle(style);
                cell.setCellValue(TextUtils.isEmpty(value) ? "" : String.valueOf(value));
                //设置自适应宽度
                int width;
                int length = getStringLength(value);
                if (length > 30) {
                    width = 255 * 35;
                } else if (length < 10) {
                    width = 255 * 10;
                } else {
                    width = length * 255;
                }
                if (sheet.getColumnWidth(col) < width) {
                    sheet.setColumnWidth(col, width);
                }
                col++;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return col;
    }

    /**
     * 结构体，作为实际sheet和人为自定义Sheet的中间处理
     */
    private class Entity {

        XSSFSheet sheet;

        String title;
        //行
        int row = 0;
        //生成的id
        int id;

        public Entity(XSSFSheet sheet, String title, int row, int id) {
            this.sheet = sheet;
            this.row = row;
            this.id = id;
            this.title = title;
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

        public String getTitle() {
            return title;
        }

    }

}
