/*
 * Shows the current projection settings held in CoordinateParamUtils and opens picker screens for
 * the type (request 101), a parameter set (102) and a saved custom set (103). Any picker that
 * returns RESULT_OK triggers init again, so the screen redraws from what CoordinateParamUtils now
 * holds, not from data in the returned intent. The save button names the current parameter set and
 * stores it through saveCustomParam. The custom picker opened by the load button lists entries
 * from getCustomParam.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CoordinateParamEntity;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;

public class MercSetActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_transform)
    TextView tvTransform;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_lon)
    TextView tvLon;
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_xoffset)
    TextView tvXoffset;
    @BindView(R.id.tv_yoffset)
    TextView tvYoffset;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_transform)
    RelativeLayout rlTransform;
    @BindView(R.id.rl_param)
    RelativeLayout rlParam;
    @BindView(R.id.rl_scale)
    RelativeLayout rlScale;
    @BindView(R.id.rl_lon)
    RelativeLayout rlLon;
    @BindView(R.id.rl_lat)
    RelativeLayout rlLat;
    @BindView(R.id.rl_xoffset)
    RelativeLayout rlXoffset;
    @BindView(R.id.rl_yoffset)
    RelativeLayout rlYoffset;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds the last value init read from getCurrentParam; the save dialog reads the current param
     * afresh instead of using this field.
     */
    private CoordinateParamEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merc_set_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Values 3 to 6 select the type label below. The fallback writes 3 back to
        // CoordinateParamUtils so later readers see the same type. A stored 2 passes the check but
        // matches no case, which leaves tvType unchanged.
        int type = CoordinateParamUtils.getInstance().getCoordinateType();
        // Fall back to CGCS2000 when no projected coordinate type is set yet
        if (type < 2) {
            CoordinateParamUtils.getInstance().setCoordinateType(3);
            type = 3;
        }
        switch (type) {
            case 3:
                tvType.setText(R.string.tocgcs2000);
                break;
            case 4:
                tvType.setText(R.string.tobeijing54);
                break;
            case 5:
                tvType.setText(R.string.toxian80);
                break;
            case 6:
                tvType.setText(R.string.toutm);
                break;
        }

        entity=CoordinateParamUtils.getInstance().getCurrentParam();
        // With no current parameter set, the value views keep their previous text.
        if (entity!=null){
            tvParam.setText(entity.getTitle());
            tvScale.setText(entity.getScale());
            tvLon.setText(entity.getLon());
            tvLat.setText(entity.getLat());
            tvXoffset.setText(entity.getXoffset());
            tvYoffset.setText(entity.getYoffset());
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_update, R.id.rl_type, R.id.rl_transform, R.id.rl_param, R.id.rl_scale, R.id.rl_lon, R.id.rl_lat
            , R.id.rl_xoffset, R.id.rl_yoffset, R.id.btn_load, R.id.btn_save})
    public void onViewClicked(View view) {
        // One Intent is built per click and is used only by the cases that start a picker.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
            // Both buttons just close the screen.
            case R.id.btn_update:
                finish();
                break;
            case R.id.rl_type:
                intent.setClass(this, MercCoordinateActivity.class);
                // Request codes are not checked on return; only the result code decides whether
                // the screen refreshes.
                startActivityForResult(intent, 101);
                break;
            case R.id.rl_param:
                Log.d("xxx", "--------rl_param-----");
                intent.setClass(this, CoordinateParamSelectActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_load:
                intent.setClass(this, MercCutsomParamSelectActivity.class);
                startActivityForResult(intent,103);
                break;
            case R.id.btn_save:
                saveParam();
                break;
        }
    }

    /**
     * Asks for a name in a one-line field. On confirm, it stamps that name and the current
     * coordinate type onto the entity from getCurrentParam, then passes the entity to
     * saveCustomParam.
     */
    private void saveParam(){
        final EditText editText=new EditText(this);
        editText.setLines(1);
        editText.setMaxEms(10);
        editText.setBackgroundResource(R.drawable.mm_edit_normal);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.name)).setView(editText);
        builder.setPositiveButton("确定",(dialog, i) -> {
            String name=editText.getText().toString().trim();
            // A blank or whitespace-only name shows a toast and saves nothing.
            if (TextUtils.isEmpty(name)){
                Toast.makeText(getActivity(),"请输入名称",Toast.LENGTH_SHORT).show();
                return;
            }

            CoordinateParamEntity entity=CoordinateParamUtils.getInstance().getCurrentParam();
            // With no current parameter set, nothing is saved and no message appears.
            if (entity==null){
                return;
            }
            entity.setName(name);
            entity.setCoordinatetype(CoordinateParamUtils.getInstance().getCoordinateType());
            CoordinateParamUtils.getInstance().saveCustomParam(entity);
            Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
        });

        builder.setNegativeButton("取消",null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK rereads everything. For example, after
        // MercCutsomParamSelectActivity confirms an entry, init shows that entry's type and
        // values.
        if (Activity.RESULT_OK == resultCode) {
            init();
        }
    }
}
