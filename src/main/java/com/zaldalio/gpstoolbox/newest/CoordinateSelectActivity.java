/*
 * Lets the user pick a coordinate type with a radio group, writes the choice to the shared
 * CoordinateParamUtils singleton, and shows the settings row that belongs to the checked option.
 * onCreate attaches the group listener before restoring the stored type, so the restore goes
 * through the same listener that later user changes use. The UTM and Merc rows open further
 * settings screens through onViewClicked, which the ButterKnife binding connects to the clicks.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;

public class CoordinateSelectActivity extends BaseActivity {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_utm)
    RadioButton rbUtm;
    @BindView(R.id.rb_wgs)
    RadioButton rbWgs;
    @BindView(R.id.rb_merc)
    RadioButton rbMerc;
    @BindView(R.id.tv_utm)
    TextView tvUtm;
    @BindView(R.id.rl_utm)
    RelativeLayout rlUtm;
    @BindView(R.id.tv_merc)
    TextView tvMerc;
    @BindView(R.id.rl_merc)
    RelativeLayout rlMerc;
    @BindView(R.id.rb_gcj) RadioButton rbGcj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coordinate_select_activity);
        // Fills the @BindView fields; rgType and the other views are null until this runs, so the
        // listener setup below must come after it.
        ButterKnife.bind(this);


        // coordinate types: 0 = WGS84, 1 = GCJ02, 2 = UTM
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Both rows are hidden first so that at most one is visible after the switch; the Merc
            // case shows its row but writes no coordinate type.
            rlMerc.setVisibility(View.GONE);
            rlUtm.setVisibility(View.GONE);
            switch (checkedId){
                case R.id.rb_merc:
                    rlMerc.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_utm:
                    rlUtm.setVisibility(View.VISIBLE);
                    CoordinateParamUtils.getInstance().setCoordinateType(2);
                    break;
                case R.id.rb_wgs:
                    CoordinateParamUtils.getInstance().setCoordinateType(0);
                    break;
                case R.id.rb_gcj:
                    CoordinateParamUtils.getInstance().setCoordinateType(1);
                    break;
                default:break;
            }
        });

        // Because the listener is already attached, checking a button here fires it and shows the
        // matching row; any stored value other than 0, 1 or 2 falls through to the Merc button,
        // e.g. 3 checks rbMerc.
        int ct = CoordinateParamUtils.getInstance().getCoordinateType();
        if(ct == 2) rbUtm.setChecked(true);
        else if(ct == 0) rbWgs.setChecked(true);
        else if(ct == 1) rbGcj.setChecked(true);
        else rbMerc.setChecked(true);
    }

    @OnClick({R.id.btn_back, R.id.rl_merc, R.id.rl_utm})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_merc:
                intent.setClass(CoordinateSelectActivity.this, MercSetActivity.class);
                startActivityForResult(intent,102);
                break;
            case R.id.rl_utm:
                intent.setClass(CoordinateSelectActivity.this, CoordinateParamSelectActivity.class);
                startActivityForResult(intent,101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);

    }
}
