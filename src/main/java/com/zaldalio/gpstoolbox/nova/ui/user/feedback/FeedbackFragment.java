/*
 * Collects a typed problem description and picked images, then on submit zips recent crash logs,
 * uploads the images and the zip, and commits the resulting ids through the view model. onInitView
 * wires the image list and the text watcher that enables the done button. onClick checks
 * write-storage permission before adding or submitting, and onActivityResult appends picked paths
 * to imageList. saveLogInfo fills a RequestEntity step by step on the io scheduler and calls
 * commitPageData only when every upload succeeded. zipPath is shared between that background chain
 * and the main-thread callbacks, which delete the zip once the request ends.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.feedback;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.feedback.RequestSendFeedbackInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.adapter.HorizontalItemDecoration;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.lib.comm.StorageMaster;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.DateUtils;
import com.lib.comm.utils.PermissionUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.LogSaveUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ZipUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The first type argument is the request committed through mViewModel; the response payload stays
 * untyped Object.
 */
public class FeedbackFragment extends PageFragment<RequestSendFeedbackInfo, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edt_input_problem)
    EditText edtInputProblem;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.cl_input_problem_parent)
    ConstraintLayout clInputProblemParent;
    @BindView(R.id.tv_done)
    TextView tvDone;
    private FeedbackViewModel mViewModel;
    /**
     * Paths of picked images, in pick order. The delete handler removes rows by adapter position
     * from this list, so it must stay in the same order as the adapter rows.
     */
    private List<String> imageList = new ArrayList<>();
    private BusinessBaseAdapter<String, FeedbackImageViewHolder> adapter;
    RxPermissions rxPermissions;

    /**
     * Written on the io thread in saveLogInfo and read on the main thread by the finish and
     * failure handlers, which delete the file. It is null when no logs were found or zipping
     * reported failure.
     */
    private String zipPath;

    @Override
    protected PageViewModel<RequestSendFeedbackInfo, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String msg) {
        dismissLoadingView();
        showToast(msg);
        // Each way the request can end removes the temporary zip, so archives do not pile up in
        // the crash directory.
        FileUtils.delete(zipPath);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resource) {
        dismissLoadingView();

        // The zip is deleted before the status is checked, so it goes for both ERROR and SUCCESS.
        FileUtils.delete(zipPath);
        switch (resource.getStatus()) {
            case ERROR:
                showToast(resource.getMessage());
                break;
            case SUCCESS:
                showToast(R.string.save_success);
                // Only a successful commit closes the hosting activity; an ERROR status leaves the
                // form filled in for another try.
                getLifecycleActivity().finish();
                break;
        }
    }

    @Override
    public void onDependencyInject() {
        // The view model is scoped to this fragment through ViewModelProvider and is returned by
        // getViewModel.
        mViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        rxPermissions = new RxPermissions(this);
        initRecycleView();
        edtInputProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is the only check against an empty remark; saveLogInfo does not test the
                // text again.
                if (TextUtils.isEmpty(editable)) {
                    tvDone.setEnabled(false);
                } else {
                    tvDone.setEnabled(true);
                }
            }
        });
    }


    /**
     * With write-storage permission the photo album opens at once. Otherwise the camera permission
     * is requested, and a denial opens the settings prompt. A grant starts nothing more, so the
     * user must tap add again. Errors from the request are ignored.
     */
    private void addImg() {
        boolean hasWriteStoragePermission = PermissionUtil.checkPermissionGranted(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission) {
            ImageUtils.startPhotoAlbum(getLifecycleActivity());
        } else {
            rxPermissions
                    .requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                                if (!permission.granted) {
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        PermissionUtils.openSettingActivity(getLifecycleActivity(), "添加照片需要授权相机权限，请点击确定到权限设置中打开“存储”和“手机信息”。");

                                    } else {
                                        PermissionUtils.openSettingActivity(getLifecycleActivity(), "添加照片需要授权相机权限，请点击确定到权限设置中打开“存储”和“手机信息”。");
                                    }
                                }
                            },
                            throwable -> {

                            });
        }
    }

    /**
     * requestEachCombined emits one result for both permissions, granted only when both are
     * granted. READ_PHONE_STATE is requested alongside storage, and saveLogInfo later reads the
     * device identifier. A grant does not resume the tapped action.
     */
    private void requestMultPermissions() {
        rxPermissions
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                )
                .subscribe(permission -> {
                            if (!permission.granted) {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    PermissionUtils.openSettingActivity(getLifecycleActivity(),
                                            "问题反馈需要读取和保存您的设备信息，请点击确定到权限设置中打开“存储”和“手机信息”。");
                                } else {
                                    PermissionUtils.openSettingActivity(getLifecycleActivity(),
                                            "问题反馈需要读取和保存您的设备信息，请点击确定到权限设置中打开“存储”和“手机信息”。");

                                }
                            }
                        },
                        throwable -> {

                        });
    }

    /**
     * Each view holder reports a tap with its row position. The tap opens a confirmation dialog,
     * and only its confirm button removes the image.
     */
    private BusinessBaseAdapter<String, FeedbackImageViewHolder> getAdapter() {
        return new BusinessBaseAdapter<String, FeedbackImageViewHolder>() {
            @Override
            public FeedbackImageViewHolder onCreateContentViewHolder() {
                return new FeedbackImageViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int pos, String s) {
                        mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                                StringUtils.getString(R.string.delete_photo),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // pos indexes imageList directly, which holds because the
                                        // adapter was last given this same list.
                                        imageList.remove(pos);
                                        // An emptied list goes through clearData rather than
                                        // setListData with an empty list.
                                        if (imageList.size() > 0) {
                                            adapter.setListData(imageList);
                                        } else {
                                            adapter.clearData();
                                        }
                                        // After any delete the count is below four, so the add
                                        // button is shown again.
                                        ivAdd.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                });
            }
        };
    }

    private void initRecycleView() {
        // The 5 dp spacing between thumbnails is converted to pixels for the current screen
        // density.
        HorizontalItemDecoration horizontalItemDecoration = new HorizontalItemDecoration(DensityUtil.dip2px(getContext(), 5.0F));
        rvImage.addItemDecoration(horizontalItemDecoration);
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        adapter = getAdapter();
        rvImage.setAdapter(adapter);
    }

    /**
     * Both buttons first require write-storage permission. Without it, a dialog explains why, and
     * its confirm button starts requestMultPermissions instead of the tapped action.
     */
    @OnClick({R.id.iv_add, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_feed),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestMultPermissions();
                                }
                            }, true, 3);
                } else {
                    addImg();
                }
                break;
            case R.id.tv_done:
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_feed),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestMultPermissions();
                                }
                            }, true, 3);
                } else {
                    // Submitting needs no images; only a non-empty remark, enforced by the done
                    // button state.
                    saveLogInfo();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 3333 are handled. An empty path, for example after the
        // picker is cancelled, adds nothing.
        if (3333 == requestCode) {
            String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
            if (!TextUtils.isEmpty(path)) {
                imageList.add(path);
                adapter.setListData(imageList);
                // The add button is hidden once four images are listed. For example, the third
                // pick leaves it visible and the fourth hides it.
                if (adapter.getItemCount() >= 4) {
                    ivAdd.setVisibility(View.GONE);
                }
                // The stored counter goes up by one for each image actually added.
                AppPreferences.savePrivacyImageCount(AppPreferences.getPrivacyImageCount() + 1);
            }
        }
    }

    /**
     * Runs in order: show loading, fill the request, then on the io thread save and zip logs,
     * upload images, upload the zip, and finally commit or report failure on the main thread.
     */
    private void saveLogInfo() {
        showLoadingView(getString(R.string.save_ing));
        AppPreferences.savePrivacyDeviceCount(AppPreferences.getPrivacyDeviceCount() + 1);

        RequestSendFeedbackInfo info = new RequestSendFeedbackInfo();
        info.setRemark(edtInputProblem.getText().toString());
        // The device model goes into os_name and the SDK level as a string (for example "33") into
        // os_version.
        info.setOs_name(Build.MODEL);
        info.setOs_version(String.valueOf(Build.VERSION.SDK_INT));
        info.setSoftware_version(SystemUtils.getVersionName(getContext()));
        info.setDevices(AuthUtils.getIMEI(getContext()));


        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setBody(info);
        // The adapter's current list is passed as the file list, so only images still shown are
        // uploaded.
        requestEntity.setFileList(adapter.getListData());
        Observable.just(requestEntity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<RequestEntity>() {
                    @Override
                    public void accept(RequestEntity requestEntity) throws Exception {
                        // The field is reset so a path from an earlier submit is never reused or
                        // deleted twice.
                        zipPath = null;
                        LogSaveUtils.getInstance().start();
                        // The 600 ms wait between start and stop blocks only the io thread, not
                        // the UI.
                        Thread.sleep(600);
                        LogSaveUtils.getInstance().stop();

                        List<File> logs = FileUtils.listFilesInDir(StorageMaster.getCrashPath(getContext()));
                        long currentTime = System.currentTimeMillis();
                        List<File> subLogs = new ArrayList<>();
                        // only .log files changed within the last three days
                        for (File log : logs) {
                            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which still fits in an
                            // int before it is subtracted from the long time.
                            if (log.lastModified() > currentTime - 3 * 24 * 60 * 60 * 1000 && log.getName().endsWith(".log")) {

                                subLogs.add(log);
                            }
                        }
                        if (subLogs.size() > 0) {
                            // The archive is written into the crash directory itself, named by the
                            // current timestamp.
                            zipPath = StorageMaster.getCrashPath(getContext()) +
                                    File.separator + DateUtils.getDateyyyyMMddHHmmss() + ".zip";
                            try {
                                boolean isSuccess = ZipUtils.zipFiles(subLogs, new File(zipPath));
                                // Clearing zipPath on a reported failure makes the upload step
                                // skip the zip.
                                if (!isSuccess) {
                                    zipPath = null;
                                    Logger.i("日志打包压缩失败！");
                                }
                            } catch (IOException e) {

                            }
                        }
                        requestEntity.setLogZipPath(zipPath);
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<RequestEntity>() {
                    @Override
                    public void accept(RequestEntity entity) throws Exception {
                        // Images go first. Any image failure returns early with successFull still
                        // false, so the zip is not sent.
                        List<String> imgList = new ArrayList<>();
                        if (entity.getFileList() != null && entity.getFileList().size() > 0) {
                            boolean isSuccess = uploadFile(entity.getFileList(), imgList);
                            if (!isSuccess) {
                                entity.setSuccessFull(false);
                                return;
                            }
                        }
                        // Arrays.toString gives a bracketed list, for example "[12, 34]", or "[]"
                        // when no image was uploaded.
                        entity.getBody().setImgs(Arrays.toString(imgList.toArray()));

                        if (!TextUtils.isEmpty(entity.getLogZipPath())) {
                            String zipId = uploadZip(entity.getLogZipPath());
                            // A null or empty id from uploadZip marks the whole submit as failed.
                            if (TextUtils.isEmpty(zipId)) {
                                entity.setSuccessFull(false);
                                return;
                            }
                            entity.getBody().setZip(zipId);
                        }
                        entity.setSuccessFull(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<RequestEntity>() {
                    @Override
                    public void accept(RequestEntity entity) throws Exception {
                        Log.i("xxx", "------->" + entity.isSuccessFull());
                        if (entity.isSuccessFull()) {
                            // The commit result comes back through onShowSuccessView or
                            // onShowErrorView, which hide the loading view and delete the zip.
                            mViewModel.commitPageData(entity.getBody());
                        } else {
                            dismissLoadingView();
                            showToast(R.string.save_fail);
                            FileUtils.delete(zipPath);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown in either doOnNext step ends up here and is handled
                        // like a false successFull.
                        dismissLoadingView();
                        showToast(R.string.save_fail);
                        FileUtils.delete(zipPath);
                    }
                });

    }


    /**
     * Uploads images one at a time with blocking calls, so it must run off the main thread. Ids
     * are appended to idList in upload order. Empty paths and missing files are skipped, so idList
     * can be shorter than imageList. Returns false at the first image that fails all attempts.
     */
    private boolean uploadFile(List<String> imageList, List<String> idList) {
        boolean uploadResult;
        for (String finalImgPath : imageList) {
            try {
                if (TextUtils.isEmpty(finalImgPath)) {
                    continue;
                }
                File file = new File(finalImgPath);
                if (file.exists()) {
                    Logger.d("xxx", " sub  upload ,file exist! path== " + finalImgPath);
                    int tryCount = 0;
                    // each image gets up to three attempts
                    while (true) {
                        // Reset on each pass so that only the attempt that broke the loop decides
                        // the result.
                        uploadResult = false;
                        // The user id and token are sent as plain-text parts and rebuilt for every
                        // attempt.
                        RequestBody userId = RequestBody.create(
                                MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                        RequestBody description = RequestBody.create(
                                MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                        RequestBody requestFile = RequestBody.create(
                                MediaType.parse("application/octet-stream"), file);
                        String oldName = file.getName();
                        // For "photo.jpg": newName "photo", ext ".jpg". Only the base name is
                        // URL-encoded. A name without a dot is sent whole, with no ext.
                        String newName = oldName.contains(".") ? oldName.substring(0, oldName.lastIndexOf(".")) : oldName;
                        String ext = oldName.substring(newName.length());
                        MultipartBody.Part body = MultipartBody.Part.createFormData(
                                "file", URLEncoder.encode(newName, "utf-8") + ext, requestFile);
                        Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().upFileLogInfo(
                                userId, description, body
                        );
                        // execute runs the call synchronously on the calling io thread.
                        Response<BaseRespBody<IdBody>> execute = call.execute();
                        BaseRespBody<IdBody> body1 = execute.body();
                        // An attempt counts as success only with a body whose code is 200. A
                        // non-2xx HTTP response gives a null body and counts as a failed attempt.
                        if (body1 != null && body1.getCode() == 200) {
                            uploadResult = true;
                            IdBody data = body1.getData();
                            Logger.d("xxx", "-上传成功-img->" + newName);
                            idList.add(data.getId() + "");
                        } else {
                            tryCount++;
                            // For example, attempts one and two fail and retry. The third failure
                            // makes tryCount 3, and the loop breaks with uploadResult false.
                            if (tryCount < 3) {
                                continue;
                            }
                        }

                        break;
                    }
                    if (!uploadResult) {
                        Log.w("xxx", String.format("图片上传失败!!   %s", file.getName()));
                        return false;
                    }
                }
            } catch (Exception e) {
                // An exception logs and fails the whole upload, so no image is dropped silently.
                Log.wtf("xxx", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the zip with the same request as an image, once, with no retry. Returns the server id
     * as a string, or null on an empty path, a missing file, a non-200 reply or any exception.
     */
    private String uploadZip(String zipPath) {
        try {
            if (TextUtils.isEmpty(zipPath)) {
                return null;
            }
            File file = new File(zipPath);
            if (file.exists()) {
                Logger.d(" sub  upload ,file exist! path== " + zipPath);
                RequestBody userId = RequestBody.create(
                        MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                RequestBody description = RequestBody.create(
                        MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("application/octet-stream"), file);
                String oldName = file.getName();
                // This needs a dot in the name. Names built in saveLogInfo end in ".zip"; without
                // a dot, substring throws and the catch returns null.
                String newName = oldName.substring(0, oldName.lastIndexOf("."));
                String ext = oldName.substring(oldName.lastIndexOf("."));
                MultipartBody.Part body = MultipartBody.Part.createFormData(
                        "file", URLEncoder.encode(newName, "utf-8") + ext, requestFile);
                Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().upFileLogInfo(
                        userId, description, body
                );
                Response<BaseRespBody<IdBody>> execute = call.execute();
                BaseRespBody<IdBody> body1 = execute.body();
                if (body1 != null && body1.getCode() == 200) {
                    IdBody data = body1.getData();
                    Logger.d("-上传成功-zip->" + newName);
                    return data.getId() + "";
                }

            }

        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    /**
     * Carries the submit state through the Rx chain, and each step changes it in place.
     * successFull starts false, so any step that returns early leaves a failure.
     */
    public static class RequestEntity {
        RequestSendFeedbackInfo body;
        List<String> fileList;
        String logZipPath;
        boolean successFull;

        public RequestSendFeedbackInfo getBody() {
            return body;
        }

        public void setBody(RequestSendFeedbackInfo body) {
            this.body = body;
        }

        public List<String> getFileList() {
            return fileList;
        }

        public void setFileList(List<String> fileList) {
            this.fileList = fileList;
        }

        public boolean isSuccessFull() {
            return successFull;
        }

        public void setSuccessFull(boolean successFull) {
            this.successFull = successFull;
        }

        public String getLogZipPath() {
            return logZipPath;
        }

        public void setLogZipPath(String logZipPath) {
            this.logZipPath = logZipPath;
        }
    }
}
