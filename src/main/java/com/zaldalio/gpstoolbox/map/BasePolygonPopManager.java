/*
 * Drives a popup panel on a map fragment that shows one selected area's title, type, remark and
 * size, with buttons for navigation, edit, details, KML share and delete. show records the id and
 * type, loads the area's record and points on a disk thread from the team, cloud or local store
 * chosen by type, then calls locationCenter and fills the views on the main thread. The id and
 * type fields are the shared state every action reads, and hide resets both to 0. Team and server
 * remark saves and deletes go through RxJava HTTP calls and touch local rows only on a 200 reply.
 */
package com.zaldalio.gpstoolbox.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaReq;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 不同地图fragment中的管理一个
 *
 */
public abstract class BasePolygonPopManager<MapFragment extends BaseFragment> {

   /**
    * Uses the runtime class's simple name, so log lines carry the concrete map manager's name.
    */
   public final String TAG = this.getClass().getSimpleName();

   /**
    * Zero doubles as "nothing selected": hide resets it, show refuses to load for 0, and every
    * action reads it to find the area record.
    */
   protected int mCurrentId = 0;//当前选中的面id 用于切换时做判断
   /**
    * 1 selects the team stores, 2 the cloud store and any other value the local store; load, view
    * update, remark save and delete all branch on it.
    */
   protected int mCurrentType = 0;//当前选中的面的type

   private View layout;
   private TextView tvPolygonTitle;
   private TextView tvPolygonType;
   private TextView tvPolygonRemark;
   private ImageView ivPolygonRemarkIcon;
   private TextView tvPolygonInfo;
   private Button btnPolygonShare;
   private Button btnPolygonDelete;

   private MapFragment mMapFragment;
   public Context mContext;

   /**
    * Filled on a disk thread by actionLoadData and read on the main thread by the views, remark
    * dialog, local delete and share; null until the first successful load.
    */
   private TraceMain mCurrentTraceMain;//当前面信息
   /**
    * Not cleared by hide, so it still holds the last loaded area's points until the next load
    * replaces them; null before any load.
    */
   private List<MyOverlayItem> mCurrentOverlayList;//当前面的所有点

   /**
    * Created on first use from the fragment's child fragment manager by the delete and share
    * paths; onDestroy releases it, so a later use builds a new one.
    */
   private DialogHelper dialogHelper;
   /**
    * Formatted area text for the info line; starts as a placeholder and is replaced on each load
    * by the converted area, or by "-- " when the stored area is missing or not a number.
    */
   public String smi = "-- --";

   /**
    * Binds the panel views and click handlers once; handlers read the id and type fields at click
    * time, so one manager serves every area shown later.
    */
   public BasePolygonPopManager(MapFragment mapFragment) {

      mMapFragment = mapFragment;
      mContext = mMapFragment.getContext();

      // The stub is found only until it is inflated; after that the panel is looked up directly by
      // R.id.layout_polygon.
      ViewStub vs = mMapFragment.getLifecycleActivity().findViewById(R.id.layout_polygon_pop);
      if (vs == null) {
         layout = mMapFragment.getLifecycleActivity().findViewById(R.id.layout_polygon);
      } else {
         //inflate
         layout = vs.inflate();
      }
      // With no panel found every view field stays null; show, hide and isShow check layout first
      // and do nothing.
      if (layout == null) {
         return;
      }

      // The panel becomes visible here, before any area has been loaded.
      layout.setVisibility(View.VISIBLE);

      tvPolygonTitle = layout.findViewById(R.id.tv_polygon_title);
      tvPolygonType = layout.findViewById(R.id.tv_polygon_type);
      tvPolygonRemark = layout.findViewById(R.id.tv_polygon_remark);
      // The remark text and its icon open the same edit dialog.
      tvPolygonRemark.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showRemarkEditDialog();
         }
      });
      ivPolygonRemarkIcon = layout.findViewById(R.id.iv_remark_icon);
      ivPolygonRemarkIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showRemarkEditDialog();
         }
      });
      tvPolygonInfo = layout.findViewById(R.id.tv_polygon_info);
      layout.findViewById(R.id.btn_polygon_navi).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            //导航
            actionStartNavi();
         }
      });
      layout.findViewById(R.id.tv_polygon_image_photo_edit).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            //编辑
            Intent detail = new Intent(mContext, AreaEditActivity.class);
            // Extras are taken from the fields before hide() runs below, because hide resets the
            // id and type to 0.
            detail.putExtra("id", mCurrentId);
            detail.putExtra("type", mCurrentType);
            // The host activity receives the result under request code 10012; the details button
            // uses 10014.
            mMapFragment.getLifecycleActivity().startActivityForResult(detail, 10012);
            hide();
         }
      });
      layout.findViewById(R.id.btn_polygon_details).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            //详情
            Intent detail = new Intent(mContext, AreaInfoActivity.class);
            detail.putExtra("id", mCurrentId);
            detail.putExtra("type", mCurrentType);
            mMapFragment.getLifecycleActivity().startActivityForResult(detail, 10014);
            hide();
         }
      });
      btnPolygonShare = layout.findViewById(R.id.btn_polygon_share);
      btnPolygonShare.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            //分享
            actionShare();
         }
      });
      btnPolygonDelete = layout.findViewById(R.id.btn_polygon_delete);
      btnPolygonDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Same lazy creation as in actionShare, so whichever path runs first builds the
            // helper.
            if (dialogHelper == null) {
               dialogHelper = new DialogHelper(mMapFragment.getChildFragmentManager());
            }
            String dialogUI = StringUtils.getString(R.string.delete_data_to_recycler);
            // Team and server areas get a different confirmation text from local ones.
            if (1 == mCurrentType || 2 == mCurrentType) {
               dialogUI = StringUtils.getString(R.string.recycler_box_delete_data_desc);
            }

            dialogHelper.showOperationDialog(StringUtils.getString(R.string.prompt_info), dialogUI, new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  //删除
                  if (1 == mCurrentType) {
                     actionDeleteByTeamArea();
                  } else if (2 == mCurrentType) {
                     actionDeleteByServerArea();
                  } else {
                     actionDeleteByLocalArea();
                  }
               }
            });

         }
      });

   }

   /**
    * 展示某个面的信息
    */
   public void show(int mid, int type) {

      Log.d(TAG, "show mid = " + mid + " type = " + type);

      if (layout == null) {
         Log.e(TAG, "show layout == null");
         return;
      }

      int currentMid = mCurrentId;// 展示地点的信息id
      // Showing the area that is already open does nothing, so repeated taps on one polygon do not
      // reload it; after a hide the id is 0, so the same area loads again.
      if (currentMid == mid && mCurrentType == type) {
         Log.d(TAG, "show currentMid = " + mCurrentId + " mid = " + mid + ", so ignore.");
         return;
      }

      // Clears the old selection and collapses the panel first, so a zero id below leaves it
      // hidden.
      hide();

      mCurrentId = mid;
      mCurrentType = type;
      // An id of 0 means no selection: the panel stays hidden and nothing loads.
      if (mCurrentId == 0) {
         Log.e(TAG, "show mCurrentId == 0 ");
         return;
      }
      //loadData，定位，更新
      actionLoadData();

      // Visible at once while loading continues on the disk thread; until the load posts back, the
      // texts still show the previous area's values.
      layout.setVisibility(View.VISIBLE);
   }

   public void hide() {
      Log.d(TAG, "hide");

      // This reset is what makes show treat the next call, even for the same area, as a new
      // selection.
      mCurrentId = 0;
      mCurrentType = 0;

      if (layout != null) {
         layout.setVisibility(View.GONE);
      }

   }

   /**
    * Called when the owning map screen is torn down; hides the panel and releases the dialog
    * helper after clearing its fragment manager.
    */
   public void onDestroy() {
      Log.d(TAG, "onDestroy");
      hide();
      if (dialogHelper != null) {
         dialogHelper.clearFragmentManager();
         dialogHelper = null;
      }
   }

   /**
    * True only when the panel exists and is VISIBLE; a missing panel counts as hidden.
    */
   public boolean isShow() {
      return layout != null && layout.getVisibility() == View.VISIBLE;
   }

   /**
    * 编辑备注
    */
   private void showRemarkEditDialog() {

      // Needs a loaded record; taps before the first load finishes are ignored.
      if (mCurrentTraceMain == null) {
         return;
      }

      final InputDialog inputDialog = new InputDialog(mContext);
      inputDialog.setTitle(R.string.remark);
      inputDialog.setCancelable(false);
      inputDialog.setMessage(mCurrentTraceMain.desc);
      inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            inputDialog.dismiss();
         }
      });
      inputDialog.setOnYesListener(StringUtils.getString(R.string.confirm), new InputDialog.OnYesClicklister() {
         @Override
         public void onClickYes(String msg) {
            // The in-memory record and the label change before anything is persisted, so the panel
            // shows the new remark even if the later network save fails.
            inputDialog.dismiss();
            mCurrentTraceMain.desc = msg;
            tvPolygonRemark.setText(msg);

            // Team and server areas are re-read as Area rows by id on the calling thread, given
            // the new remark and sent to the server; their local rows are written only after a 200
            // reply.
            if (1 == mCurrentType) {
               Area area = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(mCurrentId);
               area.setDesc(msg);
               actionSaveTeamArea(area);
            } else if (2 == mCurrentType) {
               Area area = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(mCurrentId);
               area.setDesc(msg);
               actionSaveServerArea(area);
            } else {
               // Local areas are written straight back with all main fields, of which only desc
               // has changed.
               AreaDatabase.getInstance(mContext).updateMain(mCurrentTraceMain.id, mCurrentTraceMain.beginTime, mCurrentTraceMain.endTime, mCurrentTraceMain.memo,
                       mCurrentTraceMain.mi, mCurrentTraceMain.area, mCurrentTraceMain.desc);
            }
         }
      });
      // Allows up to five lines of remark text.
      inputDialog.setMaxLine(5);//多行
      inputDialog.show();
      inputDialog.requestFocus();
   }

   /**
    * 更新显示
    */
   private void updateInfoView() {

      // Runs on the main thread after mCurrentTraceMain is set; actionLoadData posts it only when
      // a record was found.
      tvPolygonTitle.setText(mCurrentTraceMain.memo);
      //根据type判断是本地的区域、还是团队的区域、还是盒子的区域
      if (mCurrentType == 1) {
         //团队
         tvPolygonType.setVisibility(View.VISIBLE);
         // Team and server areas show a type label and local ones hide it; remark, share and
         // delete controls are made visible in all three branches.
         tvPolygonType.setText(R.string.point_type_team);
         tvPolygonRemark.setVisibility(View.VISIBLE);
         ivPolygonRemarkIcon.setVisibility(View.VISIBLE);
         btnPolygonShare.setVisibility(View.VISIBLE);
         btnPolygonDelete.setVisibility(View.VISIBLE);

      } else if (mCurrentType == 2) {
         //盒子
         tvPolygonType.setVisibility(View.VISIBLE);
         tvPolygonType.setText(R.string.point_type_server);
         tvPolygonRemark.setVisibility(View.VISIBLE);
         ivPolygonRemarkIcon.setVisibility(View.VISIBLE);
         btnPolygonShare.setVisibility(View.VISIBLE);
         btnPolygonDelete.setVisibility(View.VISIBLE);

      } else {
         //本地的
         tvPolygonType.setVisibility(View.GONE);
         tvPolygonRemark.setVisibility(View.VISIBLE);
         ivPolygonRemarkIcon.setVisibility(View.VISIBLE);
         btnPolygonShare.setVisibility(View.VISIBLE);
         btnPolygonDelete.setVisibility(View.VISIBLE);
      }

      tvPolygonRemark.setText(mCurrentTraceMain.desc);
      // Fills the area_total format with smi, which actionLoadData sets before posting this call.
      tvPolygonInfo.setText(StringUtils.format(StringUtils.getString(R.string.area_total), smi));
   }

   /**
    * 重新设置 当前地图面 最中心点
    */
   public abstract void locationCenter();

   /**
    * 把坐标转换成在地图上显示用的经纬度对象
    */
   public abstract LatLng getLocalLatLng(LatLng wgs);

   /**
    * 根据id去查询面的中心点位置
    */
   protected abstract LatLng getCenterPointLatLng();

   /**
    * Can be null before any load, and between a new show and its load finishing it still returns
    * the previous area's points.
    */
   public List<MyOverlayItem> getCurrentOverlayList() {
      return mCurrentOverlayList;
   }

   /**
    * 加载数据
    */
   private void actionLoadData() {
      // The whole load runs on the disk executor; the id and type are read when the task runs, not
      // when it is queued.
      AppExecutors.getInstance().diskIO().execute(new Runnable() {
         @Override
         public void run() {
            Log.d(TAG, "actionLoadData ");
            // Team and cloud stores return the record and points directly; the local path opens an
            // AreaDBHelper and closes it after both reads.
            if (1 == mCurrentType) {
               //团队的
               mCurrentTraceMain = TeamDatabase.getInstance(Utils.getContext()).getAreaMainById(mCurrentId);
               mCurrentOverlayList = TeamDatabase.getInstance(Utils.getContext()).getAreaPointByMainId(mCurrentId);
            } else if (2 == mCurrentType) {
               //盒子的
               mCurrentTraceMain = CloudDatabase.getInstance(Utils.getContext()).getAreaMainById(mCurrentId);
               mCurrentOverlayList = CloudDatabase.getInstance(Utils.getContext()).getAreaPointByMainId(mCurrentId);
            } else {
               //本地的
               AreaDBHelper dbHelper = new AreaDBHelper(Utils.getContext());
               mCurrentTraceMain = dbHelper.getMainById(mCurrentId);
               mCurrentOverlayList = dbHelper.getPointByMainId(mCurrentId);
               dbHelper.close();
            }

            // With no record for the id nothing is posted back, so locationCenter is not called
            // and the views keep their previous texts.
            if (mCurrentTraceMain == null) {
               return;
            }
            double area = 0;
            try {
               // Example: a stored area " 1200.5 " trims to 1200.5 and goes to
               // BMapUtil.getAreaTransform; a null string raises NullPointerException and "abc"
               // NumberFormatException, both giving "-- ".
               area = Double.parseDouble(mCurrentTraceMain.area.trim());
               smi = BMapUtil.getAreaTransform(Utils.getContext(), area);
            } catch (NullPointerException exception) {
               exception.printStackTrace();
               smi = "-- ";
            } catch (NumberFormatException e) {
               e.printStackTrace();
               smi = "-- ";
            }
            // Joins the memo and smi with a space, e.g. memo "Field A" with smi "-- " gives "Field
            // A -- ".
            nameAndMu = mCurrentTraceMain.memo + " " + smi;
            //更新显示、定位
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
               @Override
               public void run() {
                  locationCenter();
                  updateInfoView();
               }
            });
         }
      });
   }

   /**
    * 删除地区
    */
   private void actionDeleteByLocalArea() {
      // Needs the loaded record, since the local delete uses its id rather than mCurrentId.
      if (mCurrentTraceMain == null) {
         return;
      }
      Log.d(TAG, "actionDeleteByLocalArea");

      AppExecutors.getInstance().diskIO().execute(new Runnable() {
         @Override
         public void run() {
            // Calls changeHideArea with true on the disk thread; the polygon is removed, the panel
            // hidden and the toast shown only after that returns, back on the main thread.
            AreaDatabase.getInstance(mContext).changeHideArea(mCurrentTraceMain.id, true);

            AppExecutors.getInstance().mainThread().execute(new Runnable() {
               @Override
               public void run() {
                  removePolygon();
                  hide();
                  ToastUtils.showToast(StringUtils.getString(R.string.dialog_delete_success));
               }
            });
         }
      });
   }

   /**
    * 盒子删除区域
    */
   private void actionDeleteByServerArea() {
      Log.d(TAG, "actionDeleteByServerArea");
      // Reads the cloud Area row on the calling thread to get its uuid, then sends user id, token
      // and uuid.
      DelAreaReqBody delAreaReqBody = new DelAreaReqBody();
      delAreaReqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
      delAreaReqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
      final Area area = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(mCurrentId);
      delAreaReqBody.setUuid(area.getUuid());
      // The request runs on the io scheduler and results arrive on the main thread; only code 200
      // deletes the cloud row by uuid and removes the polygon, other codes show the server
      // message, a null body the delete-fail text and errors the throwable's message; the
      // completion action is empty.
      HttpServiceManager.getInstance().getGpsToolServer().delArea(delAreaReqBody.buildHttpBody())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseRespBody<Object>>() {
                 @Override
                 public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                    if (baseRespBody != null) {
                       if (baseRespBody.getCode() == 200) {
                          CloudDatabase.getInstance(Utils.getContext()).deleteByUuid(area.getUuid());
                          removePolygon();
                          hide();
                          ToastUtils.showToast(R.string.dialog_delete_success);
                       } else {
                          ToastUtils.showToast(baseRespBody.getMsg());
                       }
                    } else {
                       ToastUtils.showToast(R.string.dialog_delete_fail);
                    }
                 }
              }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showToast(throwable.getMessage());
                 }
              }, new Action() {
                 @Override
                 public void run() throws Exception {
                 }
              });
   }

   /**
    * 团队删除区域
    */
   private void actionDeleteByTeamArea() {

      Log.d(TAG, "actionDeleteByTeamArea");
      // Members whose current team grade is 3 are stopped here with a toast before any request is
      // built.
      if (TeamManager.getInstance(Utils.getContext()).getCurTeam().getGrade() == 3) {
         ToastUtils.showToastLong(R.string.delete_need_manager);
         return;
      }
      final int userId = UserManager.getInstance(Utils.getContext()).getUserId();
      String userToken = UserManager.getInstance(Utils.getContext()).getUserToken();
      // A team Area's ext serves as its team key: it is the team argument of the relation lookup
      // and is parsed with Integer.parseInt into group_id, so it must hold a decimal integer
      // string.
      final Area area = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(mCurrentId);
      TeamRelation relation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(area.getUuid(), area.getExt(), 3);
      int groupID = Integer.parseInt(area.getExt());
      DeleteDataReq deleteDataReq = new DeleteDataReq();
      deleteDataReq.setUser_id(userId);
      deleteDataReq.setToken(userToken);
      deleteDataReq.setGroup_id(groupID);
      // Without a matching relation the request carries no group data id.
      if (relation != null) {
         deleteDataReq.setGroup_data_id(relation.getDataid());
      }
      HttpServiceManager.getInstance().getGpsToolServer().deleteTeamData(deleteDataReq.buildHttpBody())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseRespBody<Object>>() {
                 @Override
                 public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                    if (baseRespBody != null) {
                       if (baseRespBody.getCode() == 200) {
                          //更新本地
                          TeamDatabase.getInstance(Utils.getContext()).deleteByUuid(area.getUuid(), area.getExt());//删除面
                          removePolygon();
                          hide();
                          ToastUtils.showToast(R.string.dialog_delete_success);
                       } else {
                          ToastUtils.showToast(baseRespBody.getMsg());
                       }
                    } else {
                       ToastUtils.showToast(R.string.dialog_delete_fail);
                    }
                 }
              }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showToast(throwable.getMessage());
                 }
              }, new Action() {
                 @Override
                 public void run() throws Exception {
                 }
              });
   }

   /**
    * 删除地图上的面
    */
   public abstract void removePolygon();

   /**
    * 保存团队区域
    */
   private void actionSaveTeamArea(final Area area) {

      Log.d(TAG, "actionSaveTeamArea");
      // Builds the team change request from the Area row: the same fields as the server save plus
      // group id, is_move and, when known, the server id.
      SaveTeamAreaReq saveTeamAreaReq = new SaveTeamAreaReq();
      saveTeamAreaReq.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
      saveTeamAreaReq.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());

      saveTeamAreaReq.setUuid(area.getUuid());
      // An empty name is sent as a single space.
      saveTeamAreaReq.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());
      saveTeamAreaReq.setFolder_id(area.getFolderUuid());
      saveTeamAreaReq.setVisible(area.isVisible() ? 1 : 0);
      // Times failing DateUtils.checkFullTime are replaced with DateUtils.getDateEN() in the Area
      // object itself, so the row saved after success carries the same times as the request.
      if (!DateUtils.checkFullTime(area.getBeginTime())) {
         area.setBeginTime(DateUtils.getDateEN());
      }
      saveTeamAreaReq.setStart_time(area.getBeginTime());
      if (!DateUtils.checkFullTime(area.getEndTime())) {
         area.setEndTime(DateUtils.getDateEN());
      }
      saveTeamAreaReq.setEnd_time(area.getEndTime());
      saveTeamAreaReq.setStroke_color(area.getStrokeColor());
      saveTeamAreaReq.setStroke_width(area.getStrokeWidth());
      saveTeamAreaReq.setExt(area.getExt());
      saveTeamAreaReq.setDesc(area.getDesc());
      // An empty fill colour is replaced by the fixed string "#00000000"; the server save sends
      // the value unchanged.
      saveTeamAreaReq.setFill_color(TextUtils.isEmpty(area.getFillColor()) ? "#00000000" : area.getFillColor());
      saveTeamAreaReq.setImgs("");
      // The group id is the current team id as text, independent of the area's own ext.
      saveTeamAreaReq.setGroup_id("" + TeamManager.getInstance(Utils.getContext()).getCurTeamId());
      saveTeamAreaReq.setIs_move(2);
      // The relation is looked up under the current team; when found, its server id goes into the
      // request's id.
      TeamRelation relation = TeamDatabase.getInstance(Utils.getContext()).relationDao().selectByUuidAndTeamid(area.getUuid(), "" + TeamManager.getInstance(Utils.getContext()).getCurTeamId(), 3);
      if (relation != null) {
         saveTeamAreaReq.setId(relation.getServerId());
      }
      HttpServiceManager.getInstance().getGpsToolServer().changeTeamArea(saveTeamAreaReq.buildHttpBody())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseRespBody<Object>>() {
                 @Override
                 public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                    if (baseRespBody != null) {
                       if (baseRespBody.getCode() == 200) {
                          // After success ext is set to the current team id before the row is
                          // saved by uuid, tying the local row to that team.
                          area.setExt(String.valueOf(TeamManager.getInstance(Utils.getContext()).getCurTeamId()));
                          TeamDatabase.getInstance(Utils.getContext()).saveAreaByUuid(area);
                          ToastUtils.showToast(R.string.save_success);
                       } else {
                          ToastUtils.showToast(baseRespBody.getMsg());
                       }
                    } else {
                       ToastUtils.showToast(R.string.save_fail);
                    }
                 }
              }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showToast(throwable.getMessage());
                 }
              }, new Action() {
                 @Override
                 public void run() throws Exception {
                 }
              });

   }

   /**
    * 保存服务器区域
    */
   private void actionSaveServerArea(Area area) {
      Log.d(TAG, "actionSaveServerArea");
      // Same request shape as the team save for the shared fields; no group id, is_move or
      // relation id is sent.
      AddAreaReqBody addAreaReqBody = new AddAreaReqBody();
      addAreaReqBody.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
      addAreaReqBody.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());

      addAreaReqBody.setUuid(area.getUuid());
      addAreaReqBody.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());
      addAreaReqBody.setFolder_id(area.getFolderUuid());
      addAreaReqBody.setVisible(area.isVisible() ? 1 : 0);
      if (!DateUtils.checkFullTime(area.getBeginTime())) {
         area.setBeginTime(DateUtils.getDateEN());
      }
      addAreaReqBody.setStart_time(area.getBeginTime());
      if (!DateUtils.checkFullTime(area.getEndTime())) {
         area.setEndTime(DateUtils.getDateEN());
      }
      addAreaReqBody.setEnd_time(area.getEndTime());
      addAreaReqBody.setStroke_color(area.getStrokeColor());
      addAreaReqBody.setStroke_width(area.getStrokeWidth());
      addAreaReqBody.setExt(area.getExt());
      addAreaReqBody.setDesc(area.getDesc());
      addAreaReqBody.setFill_color(area.getFillColor());
      addAreaReqBody.setImgs("");
      HttpServiceManager.getInstance().getGpsToolServer().saveAreaSyncs(addAreaReqBody.buildHttpBody())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseRespBody<Object>>() {
                 @Override
                 public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                    if (baseRespBody != null) {
                       if (baseRespBody.getCode() == 200) {
                          // Only a 200 reply saves the Area, with the new remark and any replaced
                          // times, into the cloud store by uuid.
                          CloudDatabase.getInstance(Utils.getContext()).saveAreaByUuid(area);
                          ToastUtils.showToast(R.string.save_success);
                       } else {
                          ToastUtils.showToast(baseRespBody.getMsg());
                       }
                    } else {
                       ToastUtils.showToast(R.string.save_fail);
                    }
                 }
              }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                    ToastUtils.showToast(throwable.getMessage());
                 }
              }, new Action() {
                 @Override
                 public void run() throws Exception {
                 }
              });

   }

   /**
    * Rebuilt on each successful load; this class writes it but never reads it.
    */
   public String nameAndMu;

   /**
    * 导出KML文件
    */
   private void actionShare() {
      // Export is gated first: without export access from UserManager a dialog offers the VIP
      // page, and the method returns whatever the user chooses.
      if (!UserManager.getInstance(Utils.getApp()).isOpenExportData()) {
         if (dialogHelper == null) {
            dialogHelper = new DialogHelper(mMapFragment.getChildFragmentManager());
         }
         dialogHelper.showOperationDialog(StringUtils.getString(R.string.prompt_info),
                 StringUtils.getString(R.string.need_vip_access), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       CommonActivity.startPageByVip(mMapFragment.getLifecycleActivity());
                    }
                 }
         );
         return;
      }
      // Needs a loaded record for the name, times, area and points.
      if (mCurrentTraceMain == null) {
         return;
      }
      ToastUtils.showToast(R.string.share_data_ing);
      AppExecutors.getInstance().diskIO().execute(new Runnable() {
         @Override
         public void run() {
            try {
               // Both the folder and the file are named from FileTools.transformName(memo); a
               // transformed name "farm" gives GPSToolBox/export_area/farm/farm.kml under external
               // storage.
               String filePath = FileTools.transformName(mCurrentTraceMain.memo);
               String fileName = filePath + ".kml";
               String path = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export_area/" + filePath;
               File filedir = new File(path);
               if (!filedir.exists()) {
                  // mkdirs also creates missing parents; if the folder still cannot be made,
                  // opening the stream throws FileNotFoundException and the no-file toast is
                  // shown.
                  filedir.mkdirs();
               }
               FileOutputStream fos = new FileOutputStream(path + "/" + fileName);// 导出 KML
               String text = "";
               // 版本
               text += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
               text += "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n";
               // start
               text += "<Document>\r\n";
               // 标题
               text += "<name>" + TextUtils.htmlEncode(mCurrentTraceMain.memo) + "</name>\r\n";
               // start
               text += "<open>1</open>\r\n";
               // 描述
               double area = 0;
               try {
                  // Parse failures leave area at 0, so the divided figure in the description
                  // becomes 0 while the raw area text is still included.
                  area = Double.parseDouble(mCurrentTraceMain.area.trim());
               } catch (NumberFormatException | NullPointerException e) {
               }
               // The area is divided by 666.66666 and passed with 2 to StringTools.nround; for
               // example 1333.33332 divides to 2.0.
               String desc = "线路开始时间：" + mCurrentTraceMain.beginTime + ",结束时间：" + mCurrentTraceMain.endTime + ",线路长度："
                       + mCurrentTraceMain.mi + ",面积：" + mCurrentTraceMain.area + ",面积(亩)："
                       + StringTools.nround(area / 666.66666, 2) + ",由GPS工具箱导出。";
               text += "<description>" + desc + "</description>\r\n";
               // start
               text += "<Folder>\r\n";
               // 文件夹标题
               text += "<name>线路标记点</name>\r\n";
               // 标点
               List<MyOverlayItem> pointList = new ArrayList<MyOverlayItem>();
               // Points are copied into pointList and logged one per line; the Folder itself gets
               // only a name. mCurrentOverlayList is iterated directly, so it must be non-null.
               for (MyOverlayItem item : mCurrentOverlayList) {
                  Log.d(TAG,item.alt + ",content="+item.content + ",id="+item.id + "," + item.lat + "," + item.lon + ",mid="+item.mid + ","+item.photoPath + ",pType=" +item.pType + "," + item.time);
                  pointList.add(item);
               }
               // end
               text += "</Folder>\r\n";

               // One style, referenced by the placemark through #yellowLineGreenPoly; KML colours
               // are in aabbggrr order.
               text += "<Style id=\"yellowLineGreenPoly\" >\r\n";
               text += "	<LineStyle>\r\n";
               text += "	<color>7f00ffff</color>\r\n";
               text += "	<width>4</width>\r\n";
               text += "	</LineStyle>\r\n";
               text += "	<PolyStyle>\r\n";
               text += "	<color>7f00ff00</color>\r\n";
               text += "	</PolyStyle>\r\n";
               text += "	</Style>\r\n";
               // start
               text += "<Placemark>\r\n";
               // 标题
               text += "	<name>线路追踪路径</name>\r\n";
               text += "	<visibility>1</visibility>\r\n";
               // 描述
               text += "	<description>GPS工具箱导出数据</description>\r\n";
               text += "	<styleUrl>#yellowLineGreenPoly</styleUrl>\r\n";
               // start
               text += "	<LineString>\r\n";

               // 用于标识该线段是否要跟随地形轮廓走向
               text += "	<tessellate>1</tessellate>\r\n";
               // start
               text += "	<coordinates>\r\n";
               // 标点
               for (MyOverlayItem item : pointList) {
                  // Coordinates use the KML lon,lat,alt order, one point per line in list order,
                  // inside a LineString.
                  text += "		" + item.lon + "," + item.lat + ","
                          + item.alt + "\r\n";
               }
               // end
               text += "	</coordinates>\r\n";
               // end
               text += "	</LineString>\r\n";
               // end
               text += "</Placemark>\r\n";
               // End
               text += "</Document>\r\n";
               // End KML
               text += "</kml>";
               // String.getBytes() uses the platform default charset, which on Android is UTF-8,
               // matching the XML header.
               fos.write(text.getBytes());
               fos.close();
               // The path travels in the message's data bundle with what 0, and mHandlerShare
               // handles it on the main looper.
               Message msg = mHandlerShare.obtainMessage(0, "");
               String filePath2 = path + "/" + fileName;
               msg.getData().putString("path", filePath2);
               mHandlerShare.sendMessage(msg);

            } catch (FileNotFoundException e) {
               e.printStackTrace();
               // Failures are reported on the main thread: FileNotFoundException gets the no-file
               // text, any other IOException the general export-fail text.
               AppExecutors.getInstance().mainThread().execute(new Runnable() {
                  @Override
                  public void run() {
                     ToastUtils.showToast(R.string.export_fail_no_file);
                  }
               });
            } catch (IOException e) {
               e.printStackTrace();
               AppExecutors.getInstance().mainThread().execute(new Runnable() {
                  @Override
                  public void run() {
                     ToastUtils.showToast(R.string.export_fail);
                  }
               });
            }

         }
      });

   }

   /**
    * Bound to the main looper, so the chooser starts on the UI thread even though the message is
    * sent from the disk thread.
    */
   private Handler mHandlerShare = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(final Message msg) {
         if (msg.what == 0) {
            if (msg.getData() != null) {
               // Message.getData() creates an empty bundle when none is set, so here the path is
               // whatever actionShare put under "path".
               String filePath = msg.getData().getString("path");
               ToastUtils.showToast(R.string.share_data_ing);
               Intent shareIntent = new Intent(Intent.ACTION_SEND);
               // The authority must match a FileProvider declared by the app whose paths cover the
               // export folder, otherwise getUriForFile throws IllegalArgumentException.
               Uri photoURI = FileProvider.getUriForFile(mContext, "com.zaldalio.gpstoolbox.fileprovider", new File(filePath));
               Log.d(TAG, "photoURI=" + photoURI.toString());
               shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
               shareIntent.setType("application/zip");
               // The grant flags let the receiving app open the content URI without its own
               // storage permission.
               shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               mContext.startActivity(Intent.createChooser(shareIntent, StringUtils.getString(R.string.share_select_title)));
            } else {
               ToastUtils.showToast(R.string.share_fail);
            }
         } else {
            // Any other what value shows obj as text; actionShare only ever sends what 0.
            ToastUtils.showToast((String) msg.obj);
         }
      }
   };

   /**
    * 点击了导航按钮
    */
   private void actionStartNavi() {
      // The centre comes from getCenterPointLatLng and is captured by the listener below.
      LatLng latLng = getCenterPointLatLng();
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
      builder.setTitle(StringUtils.getString(R.string.select_nav_type));
      String navList[] = new String[]{StringUtils.getString(R.string.nav_baidu), StringUtils.getString(R.string.nav_gaode)};
      builder.setItems(navList, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
               // Option 0 passes the centre unchanged to BMapUtil.startNavi.
               BMapUtil.startNavi(latLng, mContext);

            } else {
               // The other option runs GpsCorrect.transform into xy, whose index 0 is used as
               // latitude and index 1 as longitude for the Gaode navigation call.
               double[] xy = new double[2];
               GpsCorrect.transform(latLng.latitude, latLng.longitude, xy);
               BMapUtil.startNaviGaode(new LatLng(xy[0], xy[1]), mContext);
            }
         }
      }).setNegativeButton(StringUtils.getString(R.string.cancel), null);
      builder.create().show();
   }

   /**
    * Returns 0 whenever no area is shown, since hide resets it.
    */
   public int getCurrentId() {
      return mCurrentId;
   }
}
