/*
 * Gathers shared constants in nested interfaces, whose fields are implicitly public static final.
 * They cover file extensions, numeric type and result codes, and string names for page parameters,
 * point stats and watermark items. A lookup maps a line type to its icon.
 */
package com.zaldalio.gpstoolbox.frmt;

import com.zaldalio.gpstoolbox.R;

public class LocalConstants {

  /**
   * Extensions are stored in lowercase without a leading dot; EXCEL maps to xlsx.
   */
  public interface FileFormat {
    String DXF = "dxf";
    String SHP = "shp";
    String KMZ = "kmz";
    String KML = "kml";
    String EXCEL = "xlsx";
    String CSV = "csv";
    String TXT = "txt";
    String PLT = "plt";
  }

  public interface MapDataType {
    int POINT = 0;
    int LINE = 1;
    int AREA = 2;
  }

  public interface DataUpdateType {
    int DATA_MOVE = 0;//移动数据
    int DATA_COPY = 1;//复制数据
    int DATA_EDIT = 2;//编辑数据
  }

  /**
   * The message codes, 1987 to 1988, and the result codes, 10010 to 10014, use separate number
   * ranges, so none of them collide.
   */
  public interface PageResultCode {
    int MESSAGE_ANALYZE_FILED = 1987;//解析失败
    int MESSAGE_ANALYZE_SUCCESS = 1988;//解析成功

    int RESULT_SITE_ADD = 10010;//录点
    int RESULT_EDIT_LINE = 10011;//编辑线
    int RESULT_EDIT_AREA = 10012;//编辑面
    int RESULT_INFO_LINE = 10013;//线详情
    int RESULT_INFO_AREA = 10014;//面详情
  }

  /**
   * POINT_ID here and PageParamName.ID both hold "id", so they name the same entry wherever both
   * are used.
   */
  public interface PointStats {
    String POINT_ID = "id";
    String TEMP_TYPE = "tempType";
    String MARKER_STYLE = "markerStyle";
    String MARKER_ITEM = "item";
    String DELIMITER = "!";
  }

  /**
   * Every style in this group is negative, from -10 to -15.
   */
  public interface PointMarkerStyle {
    int INSPECTION_PROGRESS = -12;//巡检进行中
    int INSPECTION_COMPLETED = -13;//巡检完成
    int WORK_ORDER_PROGRESS = -10;//工单进行中
    int WORK_ORDER_COMPLETED = -11;//工单完成
    int HIGHWAY_PILE = -14;//永临一体 桩
    int HIGHWAY_KM_PILE = -15;//永临一体 公里桩
  }

  public interface NaviType {
    int GUIDE_TYPE_DRIVING = 0;
    int GUIDE_TYPE_WALKING = 1;
    int GUIDE_TYPE_BIKING = 2;
  }

  public interface CoordinateType {//地图坐标系
    int WGS84 = 0;//国际标准 GPS坐标
    int GCJ02 = 1;//国测局坐标
    int BD09 = 2;//百度墨卡托坐标
  }

  /**
   * A constant's name does not always match its value: SITE_NAME is "editName" and
   * IS_TOKE_CONTINUOUS is "continuous". Refer to entries by constant, not by text.
   */
  public interface PageParamName {
    String LEVEL = "level";
    String MAP_TYPE = "map_type";
    String TITLE = "title";
    String COUNT = "count";
    String LAT = "lat";
    String LON = "lon";
    String CODE = "code";
    String IS_HIGHWAY = "is_highway";
    String OPEN_GPS = "open_gps";
    String LINE_POINT_TYPE = "line_point_type";//线上点的类型
    String AREA_ID = "area_id";
    String LINE_ID = "line_id";
    String SITE_NAME = "editName";
    String SITE_LOCATION = "editLocation";
    String SITE_TYPE = "type";
    String SELECT_CLOUD_FOLDER = "select_cloud_folder";
    String CUSTOM_MAP_ID = "custom_map_id";
    String STORAGE_TYPE = "storage_type";
    String IS_TOKE_CONTINUOUS = "continuous";
    String IS_SPECIFY_SEARCH = "is_specify_search";
    String IS_TRACE_HAND = "is_trace_hand";
    String IS_FAVORITE = "is_favorite";
    String ID = "id";
    String ID_LINE_LIST = "lineIdList";
    String ID_AREA_LIST = "areaIdList";
    String ID_POINT_LIST = "idList";
    String FOLDER_UUID = "folderUUid";
    String FOLDER_UUID_LIST = "folderUUidList";
    String LINE_TYPE = "line_type";//点、线、面类型
    String PURPOSE = "purpose";//文件类型
    String AUTO_MODEL = "auto";
    String SCENARIO = "scenario";
    String IS_PLAN_LINE = "is_plan_line";
    String FILE_FORMAT = "file_format";
    String DATA_IDS = "ids";
    String IS_MOVE_DATA = "IS_MOVE_DATA";
    String IS_LOGIN = "is_login";
    String CUSTOM_KEY = "Custom";
    String IS_DELIVER = "is_deliver";//是否交付完成
    String IS_OPEN = "isOpen";//判断工单和巡检是否打开
    String SHOW_SELECT = "show_select";
    String CONTENT = "content";//筛选条件
    String WEB_SHARE = "web_share";//分享需要
  }

  public interface WatermarkItem {
    String TIME = "time";
    String WEEK = "week";
    String ALT = "alt";
    String PLACE = "place";
    String TITLE = "title";
    String CUSTOM = "custom";
    String ACCURACY = "accuracy";
    String DESC1 = "desc1";
    String DESC2 = "desc2";
    String DESC3 = "desc3";
    String WEATHER = "weather";
    String AZIMUTH = "azimuth";
    String PITCH = "pitch";
    String GPS = "gps";
  }



  /**
   * Seven icons, indexed 0 to 6 by line type.
   */
  private static int[] imgs = {
      R.drawable.ic_linetype_0,
      R.drawable.ic_linetype_1,
      R.drawable.ic_linetype_2,
      R.drawable.ic_linetype_3,
      R.drawable.ic_linetype_4,
      R.drawable.ic_linetype_5,
      R.drawable.ic_linetype_6};

  //获取图标
  public static int getLineDrawableResId(int lineType) {
    // Any lineType of 7 or more falls back to index 0, so 3 returns ic_linetype_3 and 9 returns
    // ic_linetype_0. Values below 7 are used as the index unchanged.
    return imgs[((lineType >= imgs.length) ? 0 : lineType)];//超出范围时使用第一个图标
  }
}
