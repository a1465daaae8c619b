/*
 * Lets the user fill in a loan check record for a borrower, attach photos and save it, together
 * with its map point, to the local BankDatabase. onInitData reads SELECTED_POINT_ID and
 * CHECK_MODEL from the host activity's intent and loads or creates pointInfo and checkInfo.
 * onInitView then prepares the photo folder, the photo list and the form fields. Picking a client,
 * taking a photo and choosing from the gallery each start another screen, and onActivityResult
 * brings back the client's name, id and coordinates or a photo file name. save() needs a client,
 * copies the form into checkInfo, stores the point first and then stores the check with that
 * point's id.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.db_new.BankCheck;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.TPoint;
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
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BankCheckFragment extends PageFragment<Object, Object, Object> {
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

    private SiteImageAdapter imageAdapter;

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

    /**
     * Map point the check is attached to; save() stores it first and uses the returned id as the
     * check's pointId, and choosing a client copies that client's coordinates into it.
     */
    private TPoint pointInfo;
    /**
     * Check being edited; init() replaces a null value with a blank BankCheck, and onClick, save
     * and onActivityResult call methods on it without a null test.
     */
    private BankCheck checkInfo;
    /**
     * Mode from the CHECK_MODEL extra; 2 shows a saved check read-only.
     */
    private int type;

    /**
     * Folder where photos are kept; the adapter stores only file names, and gallery copies and
     * deletes are resolved against this path.
     */
    private String imgRootPath;

    private ProgressMsgDialog msgDialog;
    private RxPermissions rxPermissions;

    /**
     * Creates the RxPermissions object on first use and reuses it on each later capture() call.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Request codes for the capture screen and the client search; onActivityResult switches on
     * them to tell the two results apart.
     */
    private final int REQUEST_CODE_CAPTURE_PHOTO = 1120;
    private final int REQUEST_CODE_SELECT_CLIENT = 1121;

    @Override
    public void onDependencyInject() {
    }

    @Override
    public void onInitData() {
        // A missing extra gives id 0; in mode 1 that means a new point rather than a lookup.
        long id = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0);
        type = getLifecycleActivity().getIntent().getIntExtra("CHECK_MODEL", 0);
        // Mode 1 with an id loads the point and its check by point id; if no check is returned,
        // init() later creates a blank one.
        if (type == 1) {
            if (id > 0) {
                pointInfo = BankDatabase.getInstance(Utils.getApp()).pointDao().selectById(id);
                checkInfo = BankDatabase.getInstance(Utils.getApp()).checkDao().selectByPointId(id);
            } else {
                // A new point gets type 2 and marker style 11, the same defaults the final else
                // branch uses.
                pointInfo = new TPoint();
                pointInfo.setType(2);
                pointInfo.setMarkerStyle(11);
            }
        } else if (type == 2) {
            // In mode 2 the extra holds a check id, not a point id, and the point is then found
            // through the check's pointId.
            checkInfo = BankDatabase.getInstance(Utils.getApp()).checkDao().selectById(id);
            pointInfo = BankDatabase.getInstance(Utils.getApp()).pointDao().selectById(checkInfo.getPointId());
            uneditable();
        } else {
            pointInfo = new TPoint();
            pointInfo.setType(2);
            pointInfo.setMarkerStyle(11);
        }
    }

    @Override
    public void onInitView() {
        // The folder is created here so gallery copies in onActivityResult have a place to land.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File file = new File(imgRootPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        initImageRecycle();
        // init() has to run after initImageRecycle() because it fills imageAdapter with the saved
        // photo names.
        init();
    }

    /**
     * Read-only setup for mode 2: disables every text field and hides the client picker, the
     * bottom button layout and the add-photo icon.
     */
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

    /**
     * Fills the form from checkInfo; the name is set only when it is not empty. The saved photo
     * string is split on ';', the reverse of the join in save(), so "a.jpg;b.jpg" becomes two list
     * entries.
     */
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

            if (!TextUtils.isEmpty(checkInfo.getName())) {
                etName.setText(checkInfo.getName());
            }

            String imgs = checkInfo.getImgs();
            if (!TextUtils.isEmpty(imgs)) {
                String[] imgArray = imgs.split(";");
                imageAdapter.setDataList(Arrays.asList(imgArray));
            }

        } else {
            // With nothing loaded, a blank check is used so later code can read and set its
            // fields.
            checkInfo = new BankCheck();
        }

    }

    /**
     * Photo and gallery actions need a client first, and a clientId of 0 counts as no client. The
     * name picker opens BankSearchActivity, and the chosen client comes back in onActivityResult
     * under REQUEST_CODE_SELECT_CLIENT.
     */
    @OnClick({R.id.iv_add, R.id.btnSave, R.id.btnPhoto, R.id.btnBrowser, R.id.tv_select_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.btnPhoto:
                if (checkInfo.getClientId() == 0) {
                    showToast("请先选借款人");
                    return;
                }

                capture();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btnBrowser:
                if (checkInfo.getClientId() == 0) {
                    showToast("请先选借款人");
                    return;
                }

                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.tv_select_name:
                BankSearchActivity.start(getLifecycleActivity(), REQUEST_CODE_SELECT_CLIENT, 1);
                break;
        }
    }

    /**
     * Copies the form into checkInfo, joins the photo names and stores the point and then the
     * check.
     */
    private void save() {
        if (checkInfo.getClientId() == 0) {
            showToast("请先选借款人");
            return;
        }

        // strToDouble turns empty or invalid text into 0, so a numeric field left blank is saved
        // as 0.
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
        // A type of 1 is kept; any other value is stored as 0.
        if (checkInfo.getType() != 1) {
            checkInfo.setType(0);
        }

        List<String> images = imageAdapter.getDataList();
        // imgs starts as null, so a check with no photos is saved with null; ["a.jpg", "b.jpg"]
        // gives "a.jpg;b.jpg".
        String imgs = null;
        for (String s : images) {
            if (TextUtils.isEmpty(imgs))
                imgs = s;
            else
                imgs += ";" + s;
        }
        checkInfo.setImgs(imgs);

        pointInfo.setLocalTime(System.currentTimeMillis());
        // The point is stored first because the check needs the point's id.
        long pointId = BankDatabase.getInstance(Utils.getApp()).save(pointInfo);
        checkInfo.setPointId(pointId);
        BankDatabase.getInstance(Utils.getApp()).save(checkInfo);

        // Mode 2 goes on to upload(); the other modes return RESULT_OK and close the host
        // activity.
        if (type == 2) {
            upload();
        } else {
            getLifecycleActivity().setResult(getLifecycleActivity().RESULT_OK);
            getLifecycleActivity().finish();
        }
    }

    /**
     * Without a signed-in user it shows the login message and stops.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
    }

    /**
     * requestEachCombined emits one combined Permission for the camera. If it is granted, the
     * camera opens; otherwise the settings screen opens with a message. Errors from the request
     * are ignored.
     */
    private void capture() {
        getRxPermissions()
                .requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission result) throws Throwable {
                        if (result.granted) {
                            capturePhoto();
                        } else if (result.shouldShowRequestPermissionRationale) {
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), "拍照需要授权相机权限");
                        } else {
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), "拍照需要授权相机权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Builds a watermark from the borrower name in etName and the current time, then opens the
     * capture screen; the saved file's path comes back through onActivityResult under
     * REQUEST_CODE_CAPTURE_PHOTO.
     */
    public void capturePhoto() {
        String name = etName.getText().toString();
        Date date = new Date();
        String sdf1 = StringTools.sdf_ymdhm.format(date);
        String sdf2 = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();
        String imageName = String.format(Locale.ROOT, "%s_%s.jpg", name, sdf1);
        config.setTitle(name);
        config.setSysTime(sdf2);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    /**
     * Returns 0 whenever parsing fails: "12.5" gives 12.5, while "" or "abc" gives 0.
     */
    private double strToDouble(String s) {
        double d = 0;
        try {
            d = Double.parseDouble(s);
        } catch (Exception ex) {
        }
        return d;
    }

    /**
     * Shows the photos in a single-column vertical grid. Tapping a photo opens a dialog to view,
     * retake or delete it, and retake and delete are refused in mode 2.
     */
    private void initImageRecycle() {
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvPhoto.setHasFixedSize(true);
        imageAdapter = new SiteImageAdapter(getContext());
        rvPhoto.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(final int position) {
                new AlertDialog.Builder(getContext())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String file = imageAdapter.getItemData(position);
                                ArrayList<String> imagePaths = new ArrayList<String>();
                                // A name without "upload" is treated as a local file, resolved
                                // with FileTools.getSiteImgPath and checked before it is shown;
                                // any other value goes to the browser unchanged.
                                if (!file.contains("upload")) {
                                    file = FileTools.getSiteImgPath(file);
                                    File imgFile = new File(file);
                                    if (!imgFile.exists()) {
                                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    imagePaths.add(file);
                                } else {
                                    imagePaths.add(file);
                                }
                                // The browser gets a one-item list, so position 0 is always the
                                // tapped photo.
                                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imagePaths);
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

                                capture();
                            }
                        })
                        .setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
     * After the user confirms, the file named by the entry is deleted under imgRootPath and the
     * entry is removed from the list whether or not the delete worked. The stored check keeps the
     * old list until save() runs again.
     */
    private void deleteHint(final int position) {
        mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_photo),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String file = imageAdapter.getItemData(position);
                        if (file != null) {//删除掉该图片
                            try {
                                new File(imgRootPath + "/" + file).delete();
                            } catch (Exception e) {

                            }
                            imageAdapter.remove(position);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == getLifecycleActivity().RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_PHOTO:
                    try {
                        // Only the part after the last '/' is kept: "/x/site/a_1.jpg" gives
                        // "a_1.jpg". Any exception, for example from a null intent, is logged and
                        // the photo is skipped.
                        String path = data.getStringExtra("path");
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        Log.d("wgg", "path=" + path + "   name=" + name);
                        imageAdapter.addImage(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The path comes from ImageUtils.onActivityResultByGetPhotoPath. A file outside
                // imgRootPath is copied into it under the same name, so the bare name added to the
                // list later resolves inside the folder.
                case 3333:
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    if (!TextUtils.isEmpty(path)) {
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        // 从图库中拷贝过来的图片
                        if (TextUtils.indexOf(path, imgRootPath) == -1) {
                            FileUtils.copy(path, imgRootPath + "/" + name);
                        }

                        imageAdapter.addImage(name);
                    }
                    break;
                // Looks up the point and the client by the returned point id. The client's name
                // and cloud id become the check's name and clientId, which the photo, gallery and
                // save checks test, and the client's position is copied into pointInfo.
                case REQUEST_CODE_SELECT_CLIENT:
                    long pointId = data.getLongExtra("SELECTED_POINT_ID", 0);
                    TPoint tPoint = BankDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
                    BankClient bankClient = BankDatabase.getInstance(Utils.getApp()).clientDao().selectByPointId(pointId);
                    checkInfo.setName(bankClient.getName());
                    checkInfo.setClientId(bankClient.getCloudId());
                    etName.setText(bankClient.getName());

                    pointInfo.setLat(tPoint.getLat());
                    pointInfo.setLon(tPoint.getLon());
                    pointInfo.setAlt(tPoint.getAlt());
                    break;
            }

        }
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_check_add;
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    public void onObserve() {

    }
}
