/*
 * A form for entering or viewing one farmer check record that is linked to a map point. onInitData
 * reads the launching intent to choose the mode: type 1 loads the check of an existing point or
 * starts a new point, type 2 loads a check by its own id and locks the form, and any other value
 * starts a blank point. init fills the fields from checkInfo. Choosing a client, taking a photo
 * and picking from the album all come back through onActivityResult, which changes checkInfo,
 * pointInfo and the image adapter. save copies the fields back, saves the point first so the check
 * can store its id, then either finishes with RESULT_OK or, in type 2, calls upload.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCheck;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FarmerCheckFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.et_term)
    EditText etTerm;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.et_overdue)
    EditText etOverdue;
    @BindView(R.id.et_interest)
    EditText etInterest;
    @BindView(R.id.et_mortgage)
    EditText etMortgage;
    @BindView(R.id.et_mortgage_men)
    EditText etMortgageMen;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.et_guarantee_detail)
    EditText etGuaranteeDetail;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnBrowser)
    Button btnBrowser;
    @BindView(R.id.layButtom)
    LinearLayout layButtom;

    private ProgressMsgDialog msgDialog;
    /**
     * Holds the image entries shown in rvPhoto, mostly file names relative to imgRootPath. save
     * joins this list into the stored imgs string.
     */
    private SiteImageAdapter imageAdapter;


    private RxPermissions rxPermissions;
    /**
     * These request codes tell a camera result apart from a client-search result in
     * onActivityResult. Album picks are matched on code 3333 instead.
     */
    private final int REQUEST_CODE_CAPTURE_PHOTO = 1120;
    private final int REQUEST_CODE_SELECT_CLIENT = 1121;

    /**
     * Creates one RxPermissions bound to this fragment on first use, so later captures reuse it.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitData() {
        // A missing extra defaults to 0. A point id of 0 means there is no existing point, and a
        // mode of 0 falls into the last branch, which starts a blank point.
        long pointId = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0);
        type = getLifecycleActivity().getIntent().getIntExtra("CHECK_MODEL", 0);
        // With an id above 0, both records are looked up by point id. checkInfo can come back null
        // when the point has no check, and init then creates an empty one.
        if (type == 1) {
            if (pointId > 0) {
                pointInfo = FarmerDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
                checkInfo = FarmerDatabase.getInstance(Utils.getApp()).checkDao().selectByPointId(pointId);
            } else {
                // A new point gets type 2 and marker style 11, the same values as the final
                // branch.
                pointInfo = new TPoint();
                pointInfo.setType(2);
                pointInfo.setMarkerStyle(11);
            }
        } else if (type == 2) {
            // In mode 2 the extra holds the check's own id. The point is reached through the
            // check's pointId, so the check must exist.
            checkInfo = FarmerDatabase.getInstance(Utils.getApp()).checkDao().selectById(pointId);
            pointInfo = FarmerDatabase.getInstance(Utils.getApp()).pointDao().selectById(checkInfo.getPointId());
            // Makes mode 2 read-only: inputs are disabled and the client selector, the add icon
            // and the bottom buttons are hidden.
            uneditable();
        } else {
            pointInfo = new TPoint();
            pointInfo.setType(2);
            pointInfo.setMarkerStyle(11);
        }
    }

    /**
     * Directory for site photos on external storage. Deleting a photo and copying one from the
     * album both build full paths as this root plus "/" plus the stored name.
     */
    private String imgRootPath;
    /**
     * Record edited by the form. It is non-null once init has run, and every click handler reads
     * it without a null check.
     */
    private FarmerCheck checkInfo;
    private TPoint pointInfo;
    /**
     * Mode from the CHECK_MODEL extra. 2 means a read-only view whose save uploads; any other
     * value finishes the screen after saving.
     */
    private int type;

    @Override
    public void onInitView() {
        // The directory is created if it is absent, and the result of mkdirs is not checked.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File file = new File(imgRootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        // initImageRecycle must run before init, because init pushes stored image names into
        // imageAdapter.
        initImageRecycle();
        init();
    }

    private void uneditable() {
        etBalance.setEnabled(false);
        etDetail.setEnabled(false);
        etCredit.setEnabled(false);
        etInterest.setEnabled(false);
        etGuaranteeDetail.setEnabled(false);
        etMortgage.setEnabled(false);
        etMortgageMen.setEnabled(false);
        etName.setEnabled(false);
        etOverdue.setEnabled(false);
        etPurpose.setEnabled(false);
        etTerm.setEnabled(false);
        tvSelectName.setVisibility(View.GONE);
        layButtom.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
    }

    public void init() {
        if (checkInfo != null) {
            etCredit.setText(String.valueOf(checkInfo.getCredit()));
            etTerm.setText(checkInfo.getTerm());
            etBalance.setText(String.valueOf(checkInfo.getBalance()));
            etOverdue.setText(String.valueOf(checkInfo.getOverdue()));
            etInterest.setText(String.valueOf(checkInfo.getInterest()));
            etMortgage.setText(checkInfo.getMortgage());
            etMortgageMen.setText(checkInfo.getMortgageMan());
            etPurpose.setText(checkInfo.getPurpose());
            etDetail.setText(checkInfo.getDetail());
            etGuaranteeDetail.setText(checkInfo.getGuaranteeDetail());
            // The name is written only when it is non-empty; otherwise etName keeps its current
            // text.
            if (!TextUtils.isEmpty(checkInfo.getName())) {
                etName.setText(checkInfo.getName());
            }

            String imgs = checkInfo.getImgs();
            if (!TextUtils.isEmpty(imgs)) {
                // Images are stored as one semicolon-joined string. For example, "a.jpg;b.jpg"
                // becomes two adapter items.
                String[] names = imgs.split(";");
                imageAdapter.setDataList(Arrays.asList(names));
            }

        } else {
            // A blank record lets the handlers run. They treat a client id of 0 as no borrower
            // chosen and refuse photos and saving until one is picked.
            checkInfo = new FarmerCheck();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_check_add;
    }


    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // No view model is supplied, and the success and error callbacks below do nothing.
        return null;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * One handler serves five views. Album, camera and the add icon first require a chosen client
     * and otherwise show a toast and return. The name selector opens the search screen, whose
     * result arrives as REQUEST_CODE_SELECT_CLIENT.
     */
    @OnClick({R.id.btnBrowser, R.id.btnPhoto, R.id.btnSave, R.id.tv_select_name, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBrowser:
                if (checkInfo.getClientId() == 0) {
                    showToast("请先选借款人");
                    return;
                }
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btnPhoto:
            case R.id.iv_add:
                if (checkInfo.getClientId() == 0) {
                    showToast("请先选借款人");
                    return;
                }
                capture();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.tv_select_name:
                FarmerSearchActivity.start(getLifecycleActivity(), REQUEST_CODE_SELECT_CLIENT,  1);
                break;
        }
    }

    /**
     * Writes the form into checkInfo and stores both records. Nothing is written unless a client
     * has been chosen.
     */
    private void save() {
        if (checkInfo.getClientId() == 0) {
            showToast("请先选借款人");
            return;
        }
        // Empty or non-numeric input is stored as 0 via strToDouble.
        checkInfo.setCredit(strToDouble(etCredit.getText().toString()));
        checkInfo.setTerm(etTerm.getText().toString());
        checkInfo.setBalance(strToDouble(etBalance.getText().toString()));
        checkInfo.setOverdue(strToDouble(etOverdue.getText().toString()));
        checkInfo.setInterest(strToDouble(etInterest.getText().toString()));

        checkInfo.setMortgage(etMortgage.getText().toString());
        checkInfo.setMortgageMan(etMortgageMen.getText().toString());
        checkInfo.setPurpose(etPurpose.getText().toString());
        checkInfo.setDetail(etDetail.getText().toString());
        checkInfo.setGuaranteeDetail(etGuaranteeDetail.getText().toString());
        // Any type other than 1 is reset to 0. For example, 5 becomes 0, while 1 is kept.
        if (checkInfo.getType() != 1) {
            checkInfo.setType(0);
        }
        List<String> list = imageAdapter.getDataList();
        // The image list is joined with ";". For example, ["a.jpg","b.jpg"] gives "a.jpg;b.jpg",
        // and an empty list leaves null.
        String imsStr = null;
        for (String item : list) {
            if (TextUtils.isEmpty(imsStr)) {
                imsStr = item;
            } else {
                imsStr += ";" + item;
            }
        }
        checkInfo.setImgs(imsStr);
        // The point's local time is refreshed and the point is saved first, so its returned id can
        // link the check before the check is saved.
        pointInfo.setLocalTime(System.currentTimeMillis());
        long pointId = FarmerDatabase.getInstance(Utils.getApp()).save(pointInfo);
        checkInfo.setPointId(pointId);
        FarmerDatabase.getInstance(Utils.getApp()).save(checkInfo);

        // Mode 2 stays on screen and calls upload. Every other mode reports RESULT_OK and closes
        // the activity.
        if (type == 2) {
            upload();
        } else {
            getLifecycleActivity().setResult(getLifecycleActivity().RESULT_OK);
            getLifecycleActivity().finish();
        }

    }

    /**
     * Only tests whether a user is signed in, and shows a login toast when not.
     */
    private void upload() {
        boolean isSignIn = UserManager.getInstance(getContext()).isSignIn();
        if (!isSignIn) {
            ToastUtils.showToast(R.string.login_to);
        }
    }

    /**
     * 拍照
     */
    private void capture() {
        // requestEachCombined emits one combined result for the camera permission. When granted,
        // the photo is taken; both refusal branches open the settings screen with the same
        // message. Errors are swallowed by the empty consumer.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        capturePhoto();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        PermissionUtils.openSettingActivity(getLifecycleActivity(), "拍照需要授权相机权限");
                    } else {
                        PermissionUtils.openSettingActivity(getLifecycleActivity(), "拍照需要授权相机权限");
                    }
                }, throwable -> {

                });
    }

    /**
     * Builds a watermark with the entered name as its title and the current time in full format.
     * It then starts capture, whose path returns as REQUEST_CODE_CAPTURE_PHOTO.
     */
    public void capturePhoto() {
        String name = etName.getText().toString();
        Date date = new Date();
        String fileName = String.format(Locale.ROOT, "%s_%s.jpg", name, StringTools.sdf_ymdhm.format(date));
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        watermarkConfig.setTitle(name);
        watermarkConfig.setSysTime(StringTools.sdf_full.format(date));
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }


    /**
     * Any parse failure yields 0, including null, which makes parseDouble throw. For example,
     * "12.5" gives 12.5 and "abc" gives 0.
     */
    private double strToDouble(String val) {
        double result = 0;
        try {
            result = Double.parseDouble(val);
        } catch (Exception e) {
        }
        return result;
    }


    private void initImageRecycle() {
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        // A staggered grid with one vertical span lays the photos out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setHasFixedSize(true);
        imageAdapter = new SiteImageAdapter(getContext());
        rvPhoto.setAdapter(imageAdapter);
        // Tapping a photo offers three choices: view, retake or delete. In mode 2, retake and
        // delete stop with a toast, so only viewing works.
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                new AlertDialog.Builder(getContext())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String imagePath = imageAdapter.getItemData(position);
                                ArrayList<String> imgs = new ArrayList<>();
                                // Entries containing "upload" are passed to the browser as they
                                // are. Other entries are resolved through FileTools.getSiteImgPath
                                // and must exist on disk, otherwise a toast is shown and nothing
                                // opens.
                                if (!imagePath.contains("upload")) {
                                    imagePath = FileTools.getSiteImgPath(imagePath);
                                    File file = new File(imagePath);
                                    if (file.exists()) {
                                        imgs.add(imagePath);
                                    } else {
                                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    imgs.add(imagePath);
                                }
                                // Opens the browser on this single image at index 0, with sharing
                                // turned off through the closeShare extra.
                                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgs);
                                intent.putExtra("position", 0);
                                intent.putExtra("closeShare", true);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (type == 2) {
                                    showToast("不可编辑");
                                    return;
                                }
                                // Retaking starts a new capture. onActivityResult adds the new
                                // photo as another entry and leaves the tapped one in place.
                                capture();
                            }
                        })
                        .setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (type == 2) {
                                    showToast("不可编辑");
                                    return;
                                }
                                deleteHint(position);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * After the delete dialog is confirmed, the file under imgRootPath is deleted and the entry is
     * removed from the adapter. A failed delete is ignored, and the entry is still removed.
     */
    private void deleteHint(int position) {
        mDialog.showOperationDialog(StringUtils.getString(R.string.delete),
                StringUtils.getString(R.string.delete_photo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imagePath = imageAdapter.getItemData(position);
                        if (imagePath != null) {
                            try {
                                new File(imgRootPath + "/" + imagePath).delete();
                            } catch (Exception e) {

                            }
                            imageAdapter.remove(position);
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera, search or album leaves all
        // state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getLifecycleActivity().RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                try {
                    // Only the last path segment is stored; for example, "/x/site/a_1.jpg" gives
                    // "a_1.jpg". A null intent or path is caught and logged, and no image is
                    // added.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    imageAdapter.addImage(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_CLIENT) {
                // The search screen returns a point id, which is used to look up both the point
                // and its client. The check takes the client's cloud id as clientId, so a client
                // whose cloud id is 0 still counts as not chosen.
                long pointId = data.getLongExtra("SELECTED_POINT_ID", 0);
                TPoint selectPoint = FarmerDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
                FarmerClient selectClient = FarmerDatabase.getInstance(Utils.getApp()).clientDao().selectByPointId(pointId);
                checkInfo.setName(selectClient.getName());
                checkInfo.setClientId(selectClient.getCloudId());
                etName.setText(selectClient.getName());

                // Only the coordinates are copied, so this check's own point keeps its type and
                // marker style.
                pointInfo.setLat(selectPoint.getLat());
                pointInfo.setLon(selectPoint.getLon());
                pointInfo.setAlt(selectPoint.getAlt());
            } else if (requestCode == 3333) {
                // Album pick: the library resolves the chosen image to a file path.
                String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                if (!TextUtils.isEmpty(imagePath)) {
                    String tmpName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    // An image outside imgRootPath is copied into it under the same name, so the
                    // relative name stored in the adapter resolves there. An image already inside
                    // the root is only referenced.
                    if (TextUtils.indexOf(imagePath, imgRootPath) == -1) {
                        // 通过相册复制立地条件照
                        FileUtils.copy(imagePath, imgRootPath + "/" + tmpName);
                    }
                    imageAdapter.addImage(tmpName);
                }
            }
        }
    }
}
