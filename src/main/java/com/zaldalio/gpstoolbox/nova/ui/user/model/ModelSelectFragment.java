/*
 * Lets the user pick between two app modes with a radio group. On start it reads the saved mode
 * string from AppPreferences and checks the matching button. After that, each change saves the
 * chosen string and shows a dialog asking for an app restart. The strings "NORMAL_MODEL" and
 * "POWER_MODEL" must match between the read and the save.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.model;

import android.widget.RadioGroup;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.util.StringUtils;

public class ModelSelectFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.radio_group_model)
    RadioGroup radioGroupModel;

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_model_select;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        final String modelSelect = AppPreferences.getAppModelSelectValue();
        // A saved value that matches neither case leaves every button unchecked.
        switch (modelSelect) {
            case "NORMAL_MODEL":
                radioGroupModel.check(R.id.rb_normal_model);
                break;
            case "POWER_MODEL":
                radioGroupModel.check(R.id.rb_power_model);
                break;
        }
        // The listener is attached after the initial check, so restoring the saved choice does not
        // save it again or show the restart dialog.
        radioGroupModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal_model) {
                    AppPreferences.saveAppModelSelect("NORMAL_MODEL");
                    showRestartAppDialog();
                } else if (checkedId == R.id.rb_power_model) {
                    AppPreferences.saveAppModelSelect("POWER_MODEL");
                    showRestartAppDialog();
                }
            }
        });
    }

    private void showRestartAppDialog() {
        // mDialog is available because useBusinessDialog returns true.
        mDialog.showRestartAppDialog(StringUtils.getString(R.string.model_select), StringUtils.getString(R.string.model_select_success_tips));
    }
}
