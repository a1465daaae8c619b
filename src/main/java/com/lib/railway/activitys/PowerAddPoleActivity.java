/*
 * Provides the screen for recording a new power pole or editing a stored one, in a simple or a
 * full mode. The pole's records are loaded or created from intent extras, the local data source
 * and saved preferences: its point, pole, physical pole, physical point and network link. onStart
 * copies them into the views. The view listeners then write each edit straight back into the same
 * objects. Photos, the region line, the owner customer and the superior hook point come back
 * through onActivityResult. save() then caches the objects locally or commits them, or just closes
 * when nothing needs saving.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PolePictureRcylAdapter;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 电力-杆塔采集
 */
public class PowerAddPoleActivity extends BaseActivity {

    /**
     * Preference keys for defaults that save() stores and initInputData reads back when it creates
     * a new pole: pole number, node flag, physical type index and region line number.
     */
    public static String KEY_LAST_NAME = "s_pole_number"; //上一次杆塔编号
    public static String KEY_LAST_NODE = "s_pole_node";//上一次杆塔节点类型 true:下;false:上.
    public static String KEY_LAST_PHY = "s_pole_phy";//上一次杆型
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";//上一次归属台区（台变、给水所）/线路的编号
    //简易模式：隐藏部分高压数据的录入
    public static final String KEY_MODE_SIMPLE_B = "key_mode";

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the three
     * pick codes select which returned extras are read.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;//杆塔：台区-线路 搜索
    public static final int REQUEST_CODE_PICK_ASSETS_OWNER_INFO = 10012;//杆塔：产权客户：搜索
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;//杆塔：挂点：上级杆塔

    //views
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;

    Button btnDelete;

    EditText edtNumber;
    EditText edtHigh;
    Spinner spinnerPhyType;//杆型
    RadioButton radioNatureType0;
    RadioButton radioNatureType1;
    RadioGroup radioGroupNatureType;

    RadioButton radioManyLineType0;
    RadioButton radioManyLineType1;
    RadioButton radioManyLineType2;
    RadioGroup radioGroupOnePoleManyLine;//单杆多回线路类型  false：单回路；true:多回路  默认：0单回路

    RadioButton radioNodeNext;
    RadioButton radioNodeSuperior;

    RadioGroup radioGroupNode;

    ExpandRecyclerView rcylLines;

    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    RadioButton radioOwner0;
    RadioButton radioOwner1;

    ImageView ivChooseOwnerInfo;//搜索客户信息的按钮
    RadioGroup radioOwner;
    EditText edtAssetsOwnerNumber;
    EditText edtAssetsOwnerName;
    LinearLayout llAssetsOwnerInfo;
    LinearLayout llNotSimpleParent;
    LinearLayout llSurperHookpointParent;
    //台区-线路
    private PowerLine powerLine;
    TextView tvTansline;
    ImageView ivChooseTansline;
    //挂点-上级杆塔
    private PowerPoint networkSuperPoint;
    /**
     * Superior hook line and the entity resolved for the hook point; initNetworkEntity reloads
     * them only when their ids differ from powerNetwork's superior ids.
     */
    private PowerLine networkSuperLineEntity;
    private Object networkSuperPointEntity;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    PolePictureRcylAdapter boxPhotoAdapter;
    Button btnUpload;
    //data
    private PowerPoint powerPoint;//杆塔坐标
    /**
     * The five data objects shared by every listener, dialog and save(); initInputData fills each
     * one with either a loaded or a new object.
     */
    private PowerPole powerPole;//杠塔
    private PowerPoint phyPoint;//杠塔的坐标
    private PowerPhyPole powerPhyPole;//杠塔的属性
    private PowerNetwork powerNetwork;//网络连接属性
    private ProgressMsgDialog progressMsgDialog;
    /**
     * Set from KEY_MODE_SIMPLE_B; in simple mode initView hides the non-simple container and the
     * region/superior container.
     */
    private boolean simpleMode = false;

    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Picture slot that the pending camera result is written into; it must be one of the adapter's
     * items so the grid shows the new file name.
     */
    PowerPicture capturingPhoto;
    private static final String STATE_CAPTURING_INDEX = "state_capturing_index";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capturingPhoto != null && boxPhotoAdapter != null) {
            // Only the slot's index in the adapter list is saved; if the slot is no longer in the
            // list, indexOf stores -1 and nothing is restored.
            outState.putInt(STATE_CAPTURING_INDEX, boxPhotoAdapter.getItems().indexOf(capturingPhoto));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the views exist because initView, initPhotoData and onStart all read the
        // model objects this creates.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_power_add_pole);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();

        initView();

        initTextWatcher();

        initPhotosRcylView();
        initPhotoData();

        // Restoring must come after initPhotoData, which rebuilds the adapter list in the same
        // order (stored pictures or the three placeholders), so the saved index points at the
        // equivalent slot again.
        if (savedInstanceState != null) {
            int capturingIndex = savedInstanceState.getInt(STATE_CAPTURING_INDEX, -1);
            List<PowerPicture> items = boxPhotoAdapter.getItems();
            if (capturingIndex >= 0 && capturingIndex < items.size()) {
                capturingPhoto = items.get(capturingIndex);
            }
        }
    }

    /**
     * Binds every view field; it must run after setContentView and before any method that touches
     * those fields.
     */
    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);

        btnDelete = (Button) findViewById(R.id.btnDelete);

        edtNumber = (EditText) findViewById(R.id.edt_number);
        edtHigh = (EditText) findViewById(R.id.edt_high);
        spinnerPhyType = (Spinner) findViewById(R.id.spinner_phy_type);
        radioNatureType0 = (RadioButton) findViewById(R.id.radio_nature_type_0);
        radioNatureType1 = (RadioButton) findViewById(R.id.radio_nature_type_1);
        radioGroupNatureType = (RadioGroup) findViewById(R.id.radioGroup_nature_type);

        radioManyLineType0 = (RadioButton) findViewById(R.id.radio_many_line_type_0);
        radioManyLineType1 = (RadioButton) findViewById(R.id.radio_many_line_type_1);
        radioManyLineType2 = (RadioButton) findViewById(R.id.radio_many_line_type_2);
        radioGroupOnePoleManyLine = (RadioGroup) findViewById(R.id.radioGroup_one_pole_many_line);

        radioGroupNode = (RadioGroup) findViewById(R.id.radioGroup_node);
        radioNodeNext = (RadioButton) findViewById(R.id.radio_next);
        radioNodeSuperior = (RadioButton) findViewById(R.id.radio_superior);

        rcylLines = (ExpandRecyclerView) findViewById(R.id.rcyl_lines);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        radioOwner0 = (RadioButton) findViewById(R.id.radio_owner_0);
        radioOwner1 = (RadioButton) findViewById(R.id.radio_owner_1);

        ivChooseOwnerInfo = (ImageView) findViewById(R.id.iv_choose_owner_info);//搜索客户信息的按钮
        radioOwner = (RadioGroup) findViewById(R.id.radio_owner);//产权是否划分
        edtAssetsOwnerNumber = (EditText) findViewById(R.id.edt_assets_owner_number);//客户编号的编辑框
        edtAssetsOwnerName = (EditText) findViewById(R.id.edt_assets_owner_name);//客户名称的编辑框
        llAssetsOwnerInfo = (LinearLayout) findViewById(R.id.ll_assets_owner_info);//客户编号和名称 父类容器

        llNotSimpleParent = (LinearLayout) findViewById(R.id.ll_not_simple_parent);//非简易模式  部分控件的父类容器
        llSurperHookpointParent = (LinearLayout) findViewById(R.id.ll_surper_hookpoint_parent);// 台区/上级杆塔的父类容器

        tvTansline = (TextView) findViewById(R.id.tv_tansline);//台区-线路的文本显示
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);//选择台区-线路的按钮
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);// 上级杆塔的文本显示
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);// 选择上级杆塔的按钮

        btnUpload = (Button) findViewById(R.id.btnUpload);
    }


    private void initView() {
        // A positive pole id means the pole came from the data source (edit mode, delete allowed);
        // id 0 means a pole created in initInputData.
        if (powerPole.getId() > 0) {
            //编辑已有数据
            layoutStatusBarTitle.setText("杆塔编辑");

            btnDelete.setVisibility(View.VISIBLE);
        } else {
            //新增数据
            if (simpleMode)
                layoutStatusBarTitle.setText("杆塔采集·简易模式");
            else
                layoutStatusBarTitle.setText("杆塔采集·专业模式");

            btnDelete.setVisibility(View.GONE);
        }
        if (simpleMode) {
            llNotSimpleParent.setVisibility(View.GONE);
            llSurperHookpointParent.setVisibility(View.GONE);
        }

        // The upload button is hidden for this app variant, so only the local save path stays
        // available there.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //客户信息
        ivChooseOwnerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseAssetsOwnerInfo();
            }
        });
        //产权是否划分
        radioOwner.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Owner group: the second option marks the assets as privately owned, and that
                // flag also shows or hides the owner number and name inputs.
                powerPhyPole.setAssetsPrivate(checkedId == radioOwner1.getId());
                showOrHideChangerOwnerInfoView(powerPhyPole.isAssetsPrivate());
            }
        });
        //杆塔性质
        radioGroupNatureType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Nature type is stored as 1 for the second radio and 0 for anything else.
                powerPhyPole.setNatureType(checkedId == radioNatureType1.getId() ? 1 : 0);
            }
        });
        //节点类型
        radioGroupNode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The flag is true when the "next" radio is checked; showPoleInfo applies the
                // reverse mapping, so the flag survives a redisplay.
                powerPole.setSuperior(checkedId == radioNodeNext.getId());
            }
        });
        //多回路问题
        radioGroupOnePoleManyLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the second many-line radio sets the flag; the first and third both store
                // false.
                powerPhyPole.setManyLine(checkedId == radioManyLineType1.getId());
            }
        });
        //类型
        spinnerPhyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position itself is stored as the physical type, and showPoleInfo
                // uses that number as the selection index.
                powerPhyPole.setPhyType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //台区-线路
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        //上级杆塔
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseHookItem();
            }
        });
    }

    /**
     * 监听内容改变
     */
    void initTextWatcher() {
        // Text watchers keep the model in step with every keystroke, so the model always holds the
        // latest input.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // An empty field leaves the stored coordinates unchanged instead of zeroing them.
                if (TextUtils.isEmpty(content))
                    return;
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    // Input is "lat,lon,alt". Parsing stops at the first part that fails, and
                    // every part not parsed stays 0. "30.5,114.2" gives lat 30.5, lon 114.2, alt
                    // 0; "abc" gives 0,0,0.
                    String[] phyInfos = content.split(",");
                    lat = Double.parseDouble(phyInfos[0].trim());

                    try {
                        lon = Double.parseDouble(phyInfos[1].trim());
                        alt = Double.parseDouble(phyInfos[2].trim());
                    } catch (NumberFormatException nfe) {
                    } catch (NullPointerException npe) {
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    }
                } catch (NumberFormatException nfe) {
                } catch (NullPointerException npe) {
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                }
                // All three values are written even after a parse failure, so a malformed entry
                // replaces the point's coordinates with zeros.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPole.setDesc(s.toString());

            }
        });

        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPole.setNumber(s.toString());
            }
        });
        edtHigh.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A blank or non-integer height such as "12.5" is stored as 0.
                int h = 0;
                try {
                    h = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerPhyPole.setHigh(h);
            }
        });
        edtAssetsOwnerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPhyPole.setAssetsOwnerNumber(s.toString());
            }
        });

        edtAssetsOwnerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPhyPole.setAssetsOwnerName(s.toString());
            }
        });

    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four picture slots per row in a vertical grid.
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(manager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new PolePictureRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new PolePictureRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final PowerPicture entity) {
                // A slot without a url has no photo yet, so a tap starts capture directly; a slot
                // with a url offers view or retake.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    //拍照
                    if (TextUtils.isEmpty(powerPole.getNumber())) {
                        // The pole number is part of the photo file name and watermark title, so
                        // capture is refused until it is filled in.
                        Toast.makeText(getBaseActivity(), "杆号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    //查看原图 重新拍照
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String url1 = entity.getUrl();
                                    // Stored urls hold only a file name, which is joined to the
                                    // same external-storage folder that capturePhoto writes into.
                                    String localPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", url1);
                                    File localFile = new File(localPath);
                                    // Local names whose file is gone are reported and not opened;
                                    // names starting with "http" skip the existence check.
                                    if (url1 != null && !url1.startsWith("http") && !localFile.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser gets the full path list of every slot plus the
                                    // tapped position, so it can page through all the pole's
                                    // photos.
                                    ArrayList<String> imgs_FullPath0 = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs_FullPath0);
                                    intent.putExtra("position", position);
                                    startActivity(intent);

                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    capturePhoto(entity);
                                }
                            })
                            .show();
                }
            }
        });
    }

    void initPhotoData() {
        // The grid is rebuilt from the pictures stored for the pole id; for a new pole the id is
        // 0.
        boxPhotoAdapter.clear();
        List<PowerPicture> pictures = RailwayPowerDataSource.getInstance(getContext()).powerPictureDao().selectByPoleId(powerPole.getId());
        // With no stored pictures, three empty slots are added in a fixed order; their empty url
        // is what routes a tap to capture.
        if (pictures.isEmpty()) {
            {
                PowerPicture pictureQuan = new PowerPicture();
                pictureQuan.setLable("全貌");
                boxPhotoAdapter.add(pictureQuan);
            }

            {
                PowerPicture pictureQuan = new PowerPicture();
                pictureQuan.setLable("杆头");
                boxPhotoAdapter.add(pictureQuan);
            }
            {
                PowerPicture pictureQuan = new PowerPicture();
                pictureQuan.setLable("铭牌");
                boxPhotoAdapter.add(pictureQuan);
            }
        } else {
            // Stored pictures are shown in the order the data source returns them.
            for (PowerPicture picture : pictures) {
                boxPhotoAdapter.add(picture);
            }
        }

    }

    /**
     * 显示杆塔信息到界面上
     */
    void showPoleInfo() {
        // Writing these views fires the text and check listeners, which copy the same values back
        // into the model.
        edtNumber.setText(powerPole.getNumber());
        edtDesc.setText(powerPole.getDesc());
        // The height is formatted with Locale.ROOT so the edtHigh watcher's Integer.parseInt can
        // read it back.
        edtHigh.setText(String.format(Locale.ROOT, "%d", powerPhyPole.getHigh()));
        spinnerPhyType.setSelection(powerPhyPole.getPhyType());

        if (powerPhyPole.getNatureType() == 0) {
            radioNatureType0.setChecked(true);
        } else {
            radioNatureType1.setChecked(true);
        }

        if (powerPhyPole.isManyLine()) {
            radioManyLineType1.setChecked(true);
        } else {
            radioManyLineType0.setChecked(true);
        }
        if (powerPhyPole.isAssetsPrivate()) {
            radioOwner1.setChecked(true);
        } else {
            radioOwner0.setChecked(true);
        }

        // The superior flag chooses between the two node radios, the inverse of the radioGroupNode
        // listener.
        if (powerPole.isSuperior()) {
            radioNodeNext.setChecked(true);
        } else {
            radioNodeSuperior.setChecked(true);
        }

        // Visibility must follow the private flag here because setChecked fires the listener only
        // when the checked state actually changes.
        showOrHideChangerOwnerInfoView(powerPhyPole.isAssetsPrivate());
    }

    /**
     * Setting these texts fires the owner watchers, which store the same strings back into
     * powerPhyPole.
     */
    void showAssetsOwnerInfo() {
        edtAssetsOwnerNumber.setText(powerPhyPole.getAssetsOwnerNumber());
        edtAssetsOwnerName.setText(powerPhyPole.getAssetsOwnerName());
    }

    /**
     * 显示或隐藏 客户信息控件
     *
     * @param isShow
     */
    void showOrHideChangerOwnerInfoView(boolean isShow) {
        // Showing the owner inputs also reloads them from powerPhyPole, so values picked earlier
        // appear.
        if (isShow) {
            llAssetsOwnerInfo.setVisibility(View.VISIBLE);
            ivChooseOwnerInfo.setVisibility(View.VISIBLE);
            showAssetsOwnerInfo();
        } else {
            llAssetsOwnerInfo.setVisibility(View.GONE);
            ivChooseOwnerInfo.setVisibility(View.GONE);
        }
    }

    private void showTransLineIAndSuperNetworkInfo() {
        // A missing line with a nonzero line id shows "未找到[id]" in red; for line id 57 the text is
        // "未找到[57]". A zero id clears the text.
        if (powerLine == null) {
            if (powerNetwork == null || powerNetwork.getLineId() == 0)
                tvTansline.setText(null);
            else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        // The superior part checks the loaded superior line entity; if it is missing while a
        // superior point id is set, it shows "未找到[line-point]", for example "未找到[3-12]".
        if (networkSuperLineEntity == null) {
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The superior line's name is left out when it is the same line as the pole's own
            // region line, so only the point entity's name follows.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * 初始化数据
     */
    private void initInputData(Intent inputIntent) {
        // Without an intent nothing is loaded, and every model field stays null.
        if (inputIntent == null) {
            return;
        }
        // Each object is resolved in a chain: point by the "id" extra, pole by point id, physical
        // pole by the pole's phyPoleId, physical point by the physical pole's pointId. Any step
        // not found is replaced by a new object.
        simpleMode = inputIntent.getBooleanExtra(KEY_MODE_SIMPLE_B, false);
        //杆塔
        long pointId = inputIntent.getLongExtra("id", 0);
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }
        if (powerPoint == null) {
            double lat = inputIntent.getDoubleExtra("lat", 0);
            double lon = inputIntent.getDoubleExtra("lon", 0);
            double alt = inputIntent.getDoubleExtra("alt", 0);
            float accuracy = inputIntent.getFloatExtra("accuracy", 0);

            // A new pole point uses the lat/lon/alt/accuracy extras, each 0 when absent, and type
            // 3.
            powerPoint = new PowerPoint();
            powerPoint.setType(3);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        if (powerPoint.getId() != 0) {
            powerPole = RailwayPowerDataSource.getInstance(getContext()).powerPoleDao().selectByPointId(powerPoint.getId());
        }

        // A new pole starts from the last saved pole number and node flag; the node flag defaults
        // to true.
        if (powerPole == null) {
            powerPole = new PowerPole();
            powerPole.setNumber(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
            powerPole.setSuperior(SPUtil.getBooleanValue(getContext(), KEY_LAST_NODE, true));
        }

        if (powerPole.getPhyPoleId() != 0) {
            powerPhyPole = RailwayPowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(powerPole.getPhyPoleId());
        }

        if (powerPhyPole == null) {
            powerPhyPole = new PowerPhyPole();

            // A negative stored type becomes 0 so it stays a usable spinner index.
            int phy = SPUtil.getIntValue(getContext(), KEY_LAST_PHY);
            if (phy < 0)
                phy = 0;
            powerPhyPole.setPhyType(phy);
        }

        if (powerPhyPole.getPointId() != 0) {
            phyPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerPhyPole.getPointId());
        }

        if (phyPoint == null) {
            double lat = inputIntent.getDoubleExtra("lat", 0);
            double lon = inputIntent.getDoubleExtra("lon", 0);
            double alt = inputIntent.getDoubleExtra("alt", 0);
            float accuracy = inputIntent.getFloatExtra("accuracy", 0);

            // A new physical point takes the same position extras as the pole point, with type 2.
            phyPoint = new PowerPoint();
            phyPoint.setType(2);
            phyPoint.setLat(lat);
            phyPoint.setLon(lon);
            phyPoint.setAlt(alt);
            phyPoint.setAccuracy(accuracy);
            phyPoint.setLocalTime(System.currentTimeMillis());
        }

        // The network link is looked up by the pole point's id, which is 0 for a new point; if
        // none is found, an empty link is used.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();

        // Only new poles take the last saved region line, and that line overrides any line id the
        // network link already carried.
        if (powerPole.getId() == 0) {
            //新增时，设置台区/线路的默认值
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (line != null) {
                powerLine = line;
                powerNetwork.setLineId(line.getId());
            }
        }
    }

    /**
     * Resolves the objects referenced by powerNetwork's ids and caches them in fields. Each one is
     * reloaded only when it is absent or its id differs, and a zero id leaves the current object
     * unchanged.
     */
    void initNetworkEntity() {
        //台区-线路
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            // selectById may return null, which showTransLineIAndSuperNetworkInfo shows as "not
            // found".
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {

            if (powerNetwork.getSuperLineId() != 0) {
                //上级杆塔线路
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        // The hook point and its entity are reloaded together, so the entity always matches
        // networkSuperPoint.
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {

            if (powerNetwork.getSuperPointId() != 0) {
                //上级杆塔点
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    /**
     * 显示杆塔点各项信息
     */
    void showLocationData() {
        // Lat and lon are printed in full, but alt is rounded to two decimals. The edtLocation
        // watcher parses this text back, so an altitude of 12.3456 is stored as 12.35 after
        // display.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * 刷新为当前坐标
     *
     * @param view
     */
    public void onClickFreshLocation(View view) {
        // Without a known location the method returns silently and the coordinates stay as they
        // are.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null)
            return;

        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());

        // Redisplaying fires the location watcher, which writes back the rounded altitude. The
        // accuracy set above is not part of the text.
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    void onClickChooseAssetsOwnerInfo() {
        Intent intent = new Intent(getContext(), PowerHighCustomersActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("number", powerPhyPole.getAssetsOwnerNumber());
        startActivityForResult(intent, REQUEST_CODE_PICK_ASSETS_OWNER_INFO);
    }

    /**
     * 删除按钮的响应事件
     *
     * @param view
     */
    public void onClickDelete(View view) {
        // Deleting goes through the data source; the caller gets RESULT_OK with "deleted"=true so
        // it can drop its copy of the pole.
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(powerPole);

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Upload and save share save(); the flag decides whether to commit or to cache locally.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * 保存：修改记录，或者 提交杆塔
     *
     * @param isCache 缓存
     */
    void save(final boolean isCache) {
        // A region line is required; without one nothing is saved and no defaults are stored.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        //保存默认值
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());

        // Defaults are stored before the change check, so even an exit with nothing to save
        // remembers the current number, type and node flag.
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerPole.getNumber());
        SPUtil.saveInt(getContext(), KEY_LAST_PHY, powerPhyPole.getPhyType());
        SPUtil.saveBoolean(getContext(), KEY_LAST_NODE, powerPole.isSuperior());

        List<PowerPicture> pictures = boxPhotoAdapter.getItems();
        for (PowerPicture picture : pictures) {
            // Every picture is tied to the current pole id, which is still 0 for a pole that has
            // not been stored yet.
            picture.setPoleId(powerPole.getId());
        }

        // Saving proceeds when any checkUpdate reports a change. For an upload it also proceeds
        // when any object's local and server times differ. For example, with no changes but a pole
        // whose localTime is 5 and serverTime is 3, upload commits, while save-to-cache just
        // finishes.
        if (RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) ||
                RailwayPowerDataSource.getInstance(getContext()).checkUpdate(phyPoint) ||
                RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPhyPole) ||
                RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPole, pictures) ||
                RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) ||
                !(isCache || (powerPoint.getServerTime() == powerPoint.getLocalTime() &&
                        phyPoint.getServerTime() == phyPoint.getLocalTime() &&
                        powerPole.getLocalTime() == powerPole.getServerTime() &&
                        powerPhyPole.getLocalTime() == powerPhyPole.getServerTime() &&
                        powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            // Both branches use the same callback pattern: show progress, report errors on the
            // dialog, and close the screen only on finish.
            if (isCache) {
                Log.i("PowerAddPole", "缓存本地--->");
                RailwayPowerDataSource.getInstance(getContext()).cachePole(powerPoint, powerPole, phyPoint, powerPhyPole, pictures, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String message) {
                        // On error the dialog shows the message and is cancelled after a delay;
                        // the screen stays open so the user can retry.
                        progressMsgDialog.fail(message);
                        progressMsgDialog.cancel(3000);
                    }

                    @Override
                    public void onFinish() {
                        // The screen closes only after the data source reports completion.
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            } else {
                Log.i("PowerAddPole", "提交云端--->");
                RailwayPowerDataSource.getInstance(getContext()).commitPole(powerPoint, powerPole, phyPoint, powerPhyPole, pictures, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在提交..");
                    }

                    @Override
                    public void onError(String message) {
                        progressMsgDialog.fail(message);
                        progressMsgDialog.cancel(3000);
                    }

                    @Override
                    public void onFinish() {
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            }
        } else {
            // With nothing to save, the screen closes without calling the data source.
            Log.i("PowerAddPole", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
            finish();
        }
    }

    /**
     * Opens the line list in pick mode with type 0; its "number" result is resolved in
     * onActivityResult.
     */
    void onClickChooseTransline() {
        Intent intentLines = new Intent(getContext(), PowerLinesActivity.class);
        intentLines.putExtra("pick", true);
        intentLines.putExtra("type", 0);
        startActivityForResult(intentLines, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The hook picker returns line and point ids that become the network's superior ids.
     */
    void onClickChooseHookItem() {
        Intent intentDetail = new Intent(getContext(), PowerDatasActivity.class);
        intentDetail.putExtra("KEY_MODE", 1);//挂点模式
        startActivityForResult(intentDetail, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Remembers the slot, builds a file name and watermark from the current pole data, and starts
     * the watermark camera. The result comes back under REQUEST_CODE_CAPTURE_PHOTO.
     */
    public void capturePhoto(final PowerPicture picturePlaceholder) {
        capturingPhoto = picturePlaceholder;
        // Unlike the location field, lat and lon here use %f, which prints six decimals.
        String poleLocation = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date(); //用于文件名称的 时间戳
        String timestamp = StringTools.sdf_ymdhm.format(date);
        String systemDateTimeStr = StringTools.sdf_full.format(date);
        WatermarkConfig watermarkConfig = new WatermarkConfig();

        // Title is line name plus pole number plus "#杆"; with line "A线" and number "12" it is
        // "A线12#杆". A missing line contributes nothing.
        String title = String.format("%s%s#杆", powerLine == null ? "" : powerLine.getName(), powerPole.getNumber());
        String photoName;
        // Private assets name the file after the owner name, owner number, pole number and label;
        // otherwise the title and label are used. Both end in "_timestamp.jpg".
        if (powerPhyPole.isAssetsPrivate()) {
            photoName = String.format(Locale.ROOT, "%s%s%s%s_%s.jpg", powerPhyPole.getAssetsOwnerName(), powerPhyPole.getAssetsOwnerNumber(), powerPole.getNumber(), picturePlaceholder.getLable(), timestamp);
            //水印添加客户名称和客户编号
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户名称", powerPhyPole.getAssetsOwnerName(), false, false));
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户编号", powerPhyPole.getAssetsOwnerNumber(), false, false));
        } else {
            photoName = String.format(Locale.ROOT, "%s%s_%s.jpg", title, picturePlaceholder.getLable(), timestamp);
        }
        // The assembled name passes through StringUtils.transformName before it is used in the
        // path.
        photoName = StringUtils.transformName(photoName);

        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", title, picturePlaceholder.getLable()));
        watermarkConfig.setLocation(poleLocation);
        watermarkConfig.setSysTime(systemDateTimeStr);

        // The photo is written into the same folder that the view dialog later checks.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoName;
        watermarkConfig.setPath(path);
        // 启用水印拍照
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case that sees a non-OK result returns early, and the super call at the end is
        // skipped.
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (RESULT_OK != resultCode) {
                    return;
                }
                try {
                    // Only the file name after the last '/' is stored, because the view dialog
                    // rebuilds the full path from the fixed folder.
                    String localPath = data.getStringExtra("path");
                    String name = localPath.substring(localPath.lastIndexOf("/") + 1);
                    Log.d("PowerAddPole", "path=" + localPath + "   name=" + name);
                    capturingPhoto.setUrl(name);
                    capturingPhoto.setLocalTime(System.currentTimeMillis());
                    // The grid is redrawn so the slot shows its new photo.
                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Any exception here, such as a missing "path" extra, is logged and the result
                    // is ignored.
                    e.printStackTrace();
                    break;
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO://选择台区 线路
                try {
                    if (RESULT_OK != resultCode)
                        return;
                    // The line is looked up locally by the returned number; the "name" extra is
                    // read but its value is not used.
                    String lineNumber = data.getStringExtra("number");
                    data.getStringExtra("name");

                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lineNumber);

                    // The network's line id is updated first, so initNetworkEntity sees the new id
                    // before the label is redrawn.
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();

                    // The label is refreshed here rather than waiting for onStart.
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    break;
                }
                break;
            case REQUEST_CODE_PICK_ASSETS_OWNER_INFO:
                try {
                    if (RESULT_OK != resultCode)
                        return;
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    // Picked owner values overwrite the physical pole's fields and are then shown
                    // in the owner inputs.
                    powerPhyPole.setAssetsOwnerNumber(number);
                    powerPhyPole.setAssetsOwnerName(name);
                    showAssetsOwnerInfo();
                } catch (Exception e) {
                    break;
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (RESULT_OK != resultCode)
                    return;
                try {
                    // Missing extras give 0, which initNetworkEntity treats as "no superior" and
                    // leaves the cached entities untouched.
                    long hookLineId = data.getLongExtra("result_key_line_id", 0);
                    long hookPointId = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(hookLineId);
                    powerNetwork.setSuperPointId(hookPointId);

                    // The new ids must be applied before the lookup so the superior line and point
                    // are reloaded.
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    break;
                }
                break;
        }
        // Reached only by results that did not return early above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
