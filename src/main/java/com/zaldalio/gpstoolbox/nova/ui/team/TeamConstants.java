/*
 * Holds the shared constants of the team screens in nested interfaces, so every field is
 * implicitly public static final. The groups are intent extra keys, default extra values, point
 * data and work type codes, request codes for activity results, and the kinds of custom marks and
 * areas. The screen that sends an extra or a result and the screen that reads it must use the same
 * constant.
 */
package com.zaldalio.gpstoolbox.nova.ui.team;

public class TeamConstants {

  /**
   * 页面参数名称
   */
  public interface PageParamName {

    String IS_SHOW_TITLE = "IS_SHOW_TITLE";
    String IS_SHOW_STATUS_BAR = "IS_SHOW_STATUS_BAR";

    String SHOW_WORK_ORDER_BY_FOLDER_ID = "SHOW_WORK_ORDER_BY_FOLDER_ID";
    /**
     * Extra keys are matched as exact, case-sensitive strings, and their casing differs, as with
     * teamid here and IS_SHOW_TITLE above, so retyping the text instead of using the constant can
     * break the match.
     */
    String TEAM_ID = "teamid";
    String TASK_ID = "task_id";
    String USER_ID = "userid";
    String FOLDER_ID = "folder_id";
    String INSPECTION_TASK_ID = "INSPECTION_TASK_ID";
    String IS_INSPECTION_SELECT_MEMBER = "IS_INSPECTION_SELECT_MEMBER";
    String IS_WORK_ORDER_SELECT_MEMBER = "IS_WORK_ORDER_SELECT_MEMBER";
    String IS_WORK_ORDER_SELECT_DATA = "IS_WORK_ORDER_SELECT_DATA";

    String UUID = "uuid";
    String TYPE = "type";
    String IS_TRANSFER_SELECT_MEMBER = "IS_TRANSFER_SELECT_MEMBER";
    String ID = "id";

    String PAGE_INDEX = "PAGE_INDEX";
    String DATA = "DATA";
    String SHOW_INSPECTION_BY_TASK_ID = "SHOW_INSPECTION_BY_TASK_ID";
    String INSPECTION_DATA_MODEL = "INSPECTION_DATA_MODEL";
    String IS_MOVE_DATA = "IS_MOVE_DATA";
    /**
     * InspectionAddDescFragment reads this key with getIntExtra and falls back to 0 when it is
     * missing.
     */
    String POINT_ID = "point_id";
    String SELECT_CLOUD_FOLDER = "select_cloud_folder";
    String IS_PREVIEW_DATA = "IS_PREVIEW_DATA";
    String IS_AREA_STYLE_EDIT = "is_area_style_edit";
  }

  /**
   * 页面参数默认值
   */

  public interface PageParamValue {

    int INSPECTION_MODEL_NORMAL = 0;
    int INSPECTION_MODEL_SELECT = 1;
    int DEFAULT_PAGE_INDEX = 0;
    int DEFAULT_VALUE_TEAM_ID = 0;
  }

  /**
   * 数据类型
   */
  public interface PointDataType {

    // 正常打点数据
    int NORMAL = 0;

    // 工单数据
    int WORK_ORDER = 2;

    // 巡检任务数据
    int INSPECTION = 3;

    // 数据自定义样式
    int CUSTOM_MARK = 4;
  }
  /**
   * 工单类型
   */
  public interface WorkType{
    int NORMAL=-1;
    int CUSTOM_MARK=10;
  }
  /**
   * 上传文件夹数据样式
   */
  public interface UploadFolderModel {

    // 普通模式
    int NORMAL_MODEL = 0;
    // 选择模式
    int SELECT_MODEL = 1;
  }

  /**
   * 工单/巡检操作数据类型，移动/复制
   */
  public interface DataUpdateType {
    // 移动数据
    int DATA_MOVE = 0;
    // 复制数据
    int DATA_COPY = 1;
    // 编辑数据
    int DATA_EDIT = 2;
  }

  /**
   * Request codes passed when a screen is started for a result; the values here are distinct from
   * each other, so an onActivityResult branch can tell which screen returned.
   */
  public interface PageRequestCode {
    // 选择工单分配对象
    int WORK_ORDER_SELECT_MEMBER = 10001;
    // 工单选择数据
    int WORK_ORDER_SELECT_DATA = 10002;
    // 自定义水印
    int CUSTOM_WATERMARK = 103;
    // 巡检移动数据
    int INSPECTION_MOVE_DATA = 1003;
    // 巡检添加数据
    int INSPECTION_DATA_ADD = 1004;
    // 巡检发布，选择数据
    int INSPECTION_PUBLISH_SELECT_DATA = 1005;
    // 巡检发布
    int INSPECTION_PUBLISH = 1006;
    // 巡检编辑数据
    int INSPECTION_DATA_EDIT = 1007;
    // 修改标记描述
    int EDIT_CUSTOM_MARK_DESC = 1008;
    // 修改区域样式
    int EDIT_AREA_STYLE=1009;
  }

  /**
   * 自定义类型，标记/区域
   */
  public interface CustomType {

    int MARK = 0;
    int AREA = 1;
  }

  public interface CustomMarkType{
    /// 0 纯文本 1 时间类型 2 单选 3 多选
    int TYPE_TEXT=0;
    int TYPE_TIME=1;
    int TYPE_RADIO=2;
    int TYPE_MULTIPLE=3;
  }
}
