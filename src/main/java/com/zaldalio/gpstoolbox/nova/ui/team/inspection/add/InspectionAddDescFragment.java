/*
 * Screen for adding an inspection remark with photos to one point. It loads the point from the
 * local team database by the point id extra, shows its icon, name, time and description, and keeps
 * a grid of photo file names whose first slot is an add placeholder. Photos come from the
 * watermarking camera or from the request-code-3333 result, and both paths store only the file
 * name in the grid. Saving writes a TeamInspectionRemark locally, registers it with
 * TeamManager.addSyncData, sets the point's work type to 1 and closes with RESULT_OK. A view-model
 * observer also uploads images one after another and commits the request once all of them are
 * uploaded.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInspectionRemark;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestSaveInspectionDesc;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.TeamConstants.PageParamName;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 巡检录入
 */
public class InspectionAddDescFragment extends
    PageFragment<RequestSaveInspectionDesc, Object, Object> {

  /**
   * Request code for the camera screen; onActivityResult compares against it to handle the
   * captured photo.
   */
  private final int REQUEST_CODE_CAPTURE_PHOTO = 1001;
  @BindView(R.id.title_view)
  TitleView titleView;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.rv_image)
  RecyclerView rvImage;
  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.layButtom)
  LinearLayout layButtom;
  @BindView(R.id.imgView)
  ImageView imgView;
  @BindView(R.id.btnPhoto)
  Button btnPhoto;
  @BindView(R.id.btnBrowser)
  Button btnBrowser;
  @BindView(R.id.btnSave)
  Button btnSave;
  private InspectionAddDescViewModel viewModel;
  private BusinessBaseAdapter<String, ImageAddViewHolder> mAdapter;
  /**
   * -1 means a new photo is appended; a positive value is the grid position of a photo being
   * retaken, and that item is removed when the new photo arrives.
   */
  private int currentImagePosition;
  private int teamId;
  /**
   * Stays 0 when onInitData finds no team relation for the point.
   */
  private int taskId;
  private Point point;

  /**
   * File ids collected from successful uploads, in order; the list's size also decides which grid
   * item is uploaded next.
   */
  private List<String> imageIds = new ArrayList<>();

  @Override
  protected PageViewModel<RequestSaveInspectionDesc, Object, Object> getViewModel() {
    return viewModel;
  }

  @Override
  protected void onShowErrorView(String tips) {
    showToast(tips);
  }

  /**
   * Built in save and read later by the upload observer, which sets its imgs field before
   * committing.
   */
  private RequestSaveInspectionDesc saveInspectionDesc;

  @Override
  protected void onShowSuccessView(Resource<Object> resource) {
    showToast(R.string.save_success);
    // Same marking as at the end of save: work type 1 is written back through savePointByUuid
    // before the activity returns RESULT_OK.
    point.setWorkType(1);
    TeamDatabase.getInstance(getContext()).savePointByUuid(point);
    getLifecycleActivity().setResult(Activity.RESULT_OK);
    getLifecycleActivity().finish();
  }

  @Override
  public void onObserve() {
    super.onObserve();
    viewModel.saveImageResponseDataLiveData.observe(this,
        new Observer<Resource<OssUpFileRespBody>>() {
          @Override
          public void onChanged(Resource<OssUpFileRespBody> ossUpFileRespBodyResource) {
            switch (ossUpFileRespBodyResource.getStatus()) {
              case SUCCESS:
                OssUpFileRespBody data = ossUpFileRespBodyResource.getData();
                if (data != null) {
                  imageIds.add(data.getFile_id());
                  // The grid holds a placeholder at index 0, so every image has been uploaded when
                  // the id count equals the item count minus one. With three images the item count
                  // is 4; after the first id the item at index 2 is requested, and after the third
                  // id the ids are joined by ArrayUtils.toString and the request is committed.
                  if (imageIds.size() == (mAdapter.getItemCount() - 1)) {
                    saveInspectionDesc.setImgs(ArrayUtils.toString(imageIds));
                    viewModel.commitPageData(saveInspectionDesc);
                  } else {
                    viewModel.requestSaveTeamImage(mAdapter.getListData().get(imageIds.size() + 1));
                  }
                } else {
                  // A success that carries no data is handled as a failure: the loading view is
                  // hidden and no further upload is requested.
                  showToast(R.string.save_fail);
                  dismissLoadingView();
                }
                break;
              case ERROR:
                showToast(R.string.save_fail);
                dismissLoadingView();
                break;
            }
          }
        });
  }

  @Override
  public void onDependencyInject() {
    viewModel = new ViewModelProvider(this).get(InspectionAddDescViewModel.class);
  }

  private BusinessBaseAdapter<String, ImageAddViewHolder> getImageAdapter() {
    return new BusinessBaseAdapter<String, ImageAddViewHolder>() {
      @Override
      public ImageAddViewHolder onCreateContentViewHolder() {
        return new ImageAddViewHolder(this, new ResultListener<String>() {
          @Override
          public void onCallback(int position, String path) {
            // Tapping the placeholder starts a new capture. Tapping an image opens a list dialog,
            // and the chosen index selects view, retake or delete.
            if (position == 0) {
              currentImagePosition = -1;
              capture();
            } else {
              String[] images = getResources().getStringArray(R.array.image_click_item);
              mDialog.showListDialog(Arrays.asList(images), new ResultListener<String>() {
                @Override
                public void onCallback(int position1, String s) {
                  switch (position1) {
                    case 0:
                      // The path is read from the adapter list, not from the holder's resolved
                      // path, so it is the stored name or address.
                      String path1 = mAdapter.getListData().get(position);
                      ArrayList<String> lsts = new ArrayList<>();
                      // Entries containing upload are passed to the browser as they are. Local
                      // names are resolved to the site image path, and if that file no longer
                      // exists the viewer is not opened.
                      if (path1.contains("upload")) {
                        lsts.add(path1);
                      } else {
                        String imgPath = FileTools.getSiteImgPath(path1);
                        //先判断一下图片是否删除了
                        File cacheFile = new File(imgPath);
                        if (!cacheFile.exists()) {
                          Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                          return;
                        }
                        lsts.add(imgPath);
                      }
                      Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                      intent.putStringArrayListExtra("imgs", lsts);
                      intent.putExtra("position", 0);
                      intent.putExtra("closeShare", true);
                      startActivity(intent);
                      break;
                    case 1:
                      // The remembered position lets onActivityResult delete this item once the
                      // new photo returns; the replacement is appended at the end, not put back in
                      // place.
                      currentImagePosition = position;
                      capture();
                      break;
                    case 2:
                      deleteHint(position);
                      break;
                  }
                }
              });
            }
          }
        });
      }
    };
  }

  @Override
  public void onInitData() {
    super.onInitData();
    Intent intent = getLifecycleActivity().getIntent();
    if (intent == null) {
      ToastUtils.showToast(R.string.data_exception);
      getLifecycleActivity().finish();
      return;
    }
    // The team id comes from TeamManager, not from the intent.
    teamId = TeamManager.getInstance(getContext()).getCurTeamId();
    // A missing point id extra defaults to 0. If no point is found the activity finishes, and
    // onInitView then skips binding because point is null.
    int pointId = intent.getIntExtra(PageParamName.POINT_ID, 0);
    point = TeamDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
    if (point == null) {
      ToastUtils.showToast(R.string.data_exception);
      getLifecycleActivity().finish();
      return;
    }
    // The relation row for this point's uuid and the current team, queried with 5 as the third
    // argument, supplies the task id.
    TeamRelation teamRelation = TeamDatabase.getInstance(Utils.getApp()).relationDao()
        .selectByUuidAndTeamid(point.getUuid(), String.valueOf(teamId), 5);
    if (teamRelation != null) {
      taskId = teamRelation.getDataid();
    }
  }

  @Override
  public void onInitView() {
    super.onInitView();
    // Covers the case where onInitData finished the activity without loading a point.
    if (point == null) {
      return;
    }
    ivIcon.setImageDrawable(
        IconManager.getInstance().getDrawableById(point.getMarkerStyle()));
    tvName.setText(point.getName());
    tvTime.setText(point.getTime());
    tvDesc.setText(point.getDesc());
    initImageRecycle();
  }

  @OnClick({R.id.imgView, R.id.btnPhoto, R.id.btnBrowser, R.id.btnSave})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgView:
      case R.id.btnPhoto:
        // Both the image and the photo button start a new capture whose result is appended.
        currentImagePosition = -1;
        capture();
        break;
      case R.id.btnBrowser:
        ImageUtils.startPhotoAlbum(getLifecycleActivity());
        break;
      case R.id.btnSave:
        save();
        break;
    }
  }

  private RxPermissions rxPermissions;

  /**
   * Created on first use and kept, so repeated captures reuse one RxPermissions instance bound to
   * this fragment.
   */
  public RxPermissions getRxPermissions() {
    if (rxPermissions == null) {
      rxPermissions = new RxPermissions(this);
    }
    return rxPermissions;
  }

  private void save() {
    String remark = etRemark.getText().toString();
    List<String> listData = mAdapter.getListData();
    // The request object and the id list are reset before the remark check, so an empty remark
    // still discards the previous request state.
    saveInspectionDesc = new RequestSaveInspectionDesc();
    imageIds.clear();
    if (TextUtils.isEmpty(remark)) {
      showToast("请输入备注");
      return;
    }
    CustomDescEntity customDescEntity = new CustomDescEntity();
    // The remark is stored as JSON of a CustomDescEntity, with today's date in yyyy-MM-dd form as
    // its title and the typed text as its description.
    customDescEntity.setTitle(DateUtils.getDateEN("yyyy-MM-dd"));
    customDescEntity.setDesc(remark);
    String desc = JsonUtils.toJson(customDescEntity);
    saveInspectionDesc.setInfo(desc);
    saveInspectionDesc.setGroup_id(teamId);
    saveInspectionDesc.setTask_id(taskId);
    saveInspectionDesc.setUuid(point.getUuid());
    TeamInspectionRemark teamRemark = new TeamInspectionRemark();
    teamRemark.setTaskId(taskId);
    teamRemark.setTeamId(teamId);
    teamRemark.setUserId(UserManager.getInstance(getContext()).getUserId());
    teamRemark.setUuid(point.getUuid());
    teamRemark.setDesc(desc);
    // Only entries after the placeholder are joined with semicolons; for example [null, a.jpg,
    // b.jpg] gives a.jpg;b.jpg. With no photos the image field is left unset.
    if (listData.size() > 1) {
      String imgs = null;
      for (int i = 1; i < listData.size(); i++) {
        String s = listData.get(i);
        if (TextUtils.isEmpty(imgs)) {
          imgs = s;
          continue;
        }
        imgs = imgs + ";" + s;
      }
      teamRemark.setImg(imgs);
    }

    long insert = TeamDatabase.getInstance(getContext()).remarkDao().insert(teamRemark);
    // The row id returned by insert is passed to TeamManager.addSyncData with 4 as its last
    // argument.
    TeamManager.getInstance(getContext()).addSyncData(getContext(), insert, 4);

    // The point's work type is set to 1 and saved by uuid before the caller receives RESULT_OK.
    point.setWorkType(1);
    TeamDatabase.getInstance(getContext()).savePointByUuid(point);
    getLifecycleActivity().setResult(Activity.RESULT_OK);
    getLifecycleActivity().finish();
  }

  private void initImageRecycle() {
    rvImage.setItemAnimator(new DefaultItemAnimator());
    // Four columns in vertical orientation.
    StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(4,
        StaggeredGridLayoutManager.VERTICAL);
    rvImage.setLayoutManager(staggeredLayoutManager);
    rvImage.setHasFixedSize(true);
    mAdapter = getImageAdapter();
    rvImage.setAdapter(mAdapter);
    // The string null is inserted first as the placeholder item, which position 0 renders as the
    // add button.
    mAdapter.addDataToFirst("null");
  }

  private void deleteHint(final int position) {
    mDialog.showOperationDialog(StringUtils.getString(R.string.delete),
        StringUtils.getString(R.string.delete_photo),
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The item is removed only after the user confirms in the operation dialog.
            mAdapter.deleteListItem(position);
          }
        });
  }

  private void capture() {
    getRxPermissions()
        .requestEachCombined(
            Manifest.permission.CAMERA)
        .subscribe(
            new Consumer<Permission>() {
              @Override
              public void accept(Permission permission) throws Throwable {
                // If the camera permission is granted the capture starts; otherwise the settings
                // screen opens with the same message, whether or not a rationale should be shown.
                if (permission.granted) {
                  capturePhoto();
                } else if (permission.shouldShowRequestPermissionRationale) {
                  PermissionUtils.openSettingActivity(getLifecycleActivity(),
                      StringUtils.getString(R.string.request_photo));
                } else {
                  PermissionUtils.openSettingActivity(getLifecycleActivity(),
                      StringUtils.getString(R.string.request_photo));
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable e) throws Throwable {

              }
            });
  }

  public void capturePhoto() {

    // Locale.ROOT keeps a dot as the decimal separator on every device; for example latitude 31.2,
    // longitude 121.5 and altitude 12 give 31.20000000,121.50000000,12.00.
    String latLongStr = String
        .format(Locale.ROOT, "%.8f,%.8f,%.2f", MainFrmtActivity.latitude,
            MainFrmtActivity.longitude, MainFrmtActivity.altitude);
    Date now = new Date();
    String time = StringTools.sdf_ymdhm.format(now);
    String systemTime = StringTools.sdf_full.format(now);
    WatermarkConfig config = new WatermarkConfig();
    // The photo is named after the point and the formatted time, as pointName_time.jpg, and its
    // full path under the site image directory goes into the watermark config with the title,
    // location and system time.
    String fileName = String
        .format(Locale.ROOT, "%s_%s.jpg", point.getName(), time);
    config.setTitle(point.getName());
    config.setLocation(latLongStr);
    config.setSysTime(systemTime);
    config.setPath(FileTools.getSiteImageDir() + "/" + fileName);
    HighvoltageSettings.getInstance()
        .startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO,
            config);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getLifecycleActivity();
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
        try {
          // Only the file name after the last slash is kept in the grid, because the holder
          // resolves local names through FileTools.getSiteImgPath. A null intent or a missing path
          // extra throws inside the try, and the exception is only printed.
          String imgPath = data.getStringExtra("path");
          String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
          Log.d("wgg", "path=" + imgPath + "   name=" + fileName);
          // A positive position means a retake, so the old item is removed before the new name is
          // appended; -1 only appends.
          if (currentImagePosition > 0) {
            mAdapter.deleteListItem(currentImagePosition);
          }
          mAdapter.addListData(Collections.singletonList(fileName));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (requestCode == 3333) {
        // For request code 3333 the picked path is read through ImageUtils, and an empty path adds
        // nothing.
        String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(),
            requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
          String fileName = path.substring(path.lastIndexOf("/") + 1);
          // Images outside the site image directory are copied into it under the same file name,
          // so the stored name resolves the same way as a captured photo.
          if (TextUtils.indexOf(path, FileTools.getSiteImageDir()) == -1) {
            FileUtils.copy(path, FileTools.getSiteImageDir() + "/" + fileName);
          }
          mAdapter.addListData(Collections.singletonList(fileName));
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_inspection_add_desc;
  }

  @Override
  public boolean useBusinessDialog() {
    return true;
  }

}
