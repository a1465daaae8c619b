/*
 * Lets the user pick the coordinate system kept in the CoordinateParamUtils singleton. onCreate
 * checks the radio button that matches the stored type and leaves all of them unchecked for any
 * other value. Picking a button saves its type, makes the first parameter set of that system
 * current, returns RESULT_OK and closes the screen. The back button closes without setting a
 * result.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CoordinateParamEntity;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;

import java.util.List;

public class MercCoordinateActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rb_beijing54)
    RadioButton rbBeijing54;
    @BindView(R.id.rb_xian80)
    RadioButton rbXian80;
    @BindView(R.id.rb_cgcs2000)
    RadioButton rbCgcs2000;
    @BindView(R.id.rb_utm)
    RadioButton rbUtm;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merc_coordinate_activity);
        // Binding must follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);
        // 坐标类型：3 CGCS2000，4 北京54，5 西安80，6 UTM
        switch (CoordinateParamUtils.getInstance().getCoordinateType()) {
            case 4:
                rbBeijing54.setChecked(true);
                break;
            case 5:
                rbXian80.setChecked(true);
                break;
            case 3:
                rbCgcs2000.setChecked(true);
                break;
            case 6:
                rbUtm.setChecked(true);
                break;
        }
        // The listener is attached after the initial setChecked, so restoring the stored choice
        // neither saves it again nor closes the screen.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            CoordinateParamEntity entity = null;
            List<CoordinateParamEntity> paramEntityList;
            switch (checkedId) {
                case R.id.rb_beijing54:
                    CoordinateParamUtils.getInstance().setCoordinateType(4);
                    paramEntityList = CoordinateParamUtils.getInstance().getBeijing54();
                    // A null or empty list leaves entity null, which clears the current parameter
                    // set below.
                    if (paramEntityList != null && paramEntityList.size() > 0) {
                        entity = paramEntityList.get(0);
                    }
                    break;
                case R.id.rb_xian80:
                    CoordinateParamUtils.getInstance().setCoordinateType(5);
                    paramEntityList = CoordinateParamUtils.getInstance().getXian80();
                    if (paramEntityList != null && paramEntityList.size() > 0) {
                        entity = paramEntityList.get(0);
                    }
                    break;
                case R.id.rb_cgcs2000:
                    CoordinateParamUtils.getInstance().setCoordinateType(3);
                    paramEntityList = CoordinateParamUtils.getInstance().getCGCS2000();
                    if (paramEntityList != null && paramEntityList.size() > 0) {
                        entity = paramEntityList.get(0);
                    }
                    break;
                case R.id.rb_utm:
                    CoordinateParamUtils.getInstance().setCoordinateType(6);
                    paramEntityList = CoordinateParamUtils.getInstance().getUTM();
                    if (paramEntityList != null && paramEntityList.size() > 0) {
                        entity = paramEntityList.get(0);
                    }
                    break;
            }
            // This also runs with null if checkedId matched no case.
            CoordinateParamUtils.getInstance().setCurrentParam(entity);
            // RESULT_OK tells the caller the choice may have changed; leaving through the back
            // button keeps the default canceled result.
            setResult(RESULT_OK);
            finish();
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
