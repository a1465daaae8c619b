/*
 * Adds or edits a free-form device whose look is a numeric marker style rather than a type from a
 * constants list. Four fixed radio buttons stand for styles 0 to 3. A fifth button, radio_other,
 * is made visible for any other style and carries that style in its tag. checkMarkerStyleView
 * moves the selection to match mDevice, and the group listener writes the style back and redraws
 * ivDeviceIcon. The more button opens the icon picker from CommunicationSettings, and its result
 * returns through onActivityResult. As on the sibling screens, mDevice must be assigned before
 * view setup, and persistence is delegated to ModuleDataSource.
 */
package com.lib.communication.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lib.communication.R;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.map.utils.CommunicationSettings;

/**
 * 设备添加其他界面
 */
public class DeviceAddOtherActivity extends DeviceAddBaseActivity {


    private static final String KEY_LAST_NAME = "last_name_by_other";
    /**
     * Request code passed to the icon picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_ICON_SELECTED = 0x0067;
    private DeviceOther mDevice;
    /**
     * Group holding radio0 to radio3 and radio_other.
     */
    private RadioGroup radioGroup;
    /**
     * Extra button for styles outside 0 to 3; checkMarkerStyleView shows it and stores the style
     * in its tag.
     */
    private RadioButton radioOther;

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_other;
    }

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();
        // This screen hides the description text view from the base layout.
        tvDeviceDesc.setVisibility(View.GONE);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioOther = (RadioButton) findViewById(R.id.radio_other);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio0) {
                    mDevice.setMarkerStyle(0);
                } else if (checkedId == R.id.radio1) {
                    mDevice.setMarkerStyle(1);
                } else if (checkedId == R.id.radio2) {
                    mDevice.setMarkerStyle(2);
                } else if (checkedId == R.id.radio3) {
                    mDevice.setMarkerStyle(3);
                } else {
                    // Any other checked id is radio_other, whose tag checkMarkerStyleView set to
                    // the custom style before checking it; for example, style 7 gives tag 7, and
                    // mDevice gets 7 back.
                    mDevice.setMarkerStyle((Integer) radioOther.getTag());
                }
                // The drawable is looked up from the stored style, so fixed and custom styles take
                // the same path to the header icon.
                Drawable drawable = CommunicationSettings.getInstance().getDrawableById(mDevice.getMarkerStyle());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ivDeviceIcon.setImageDrawable(drawable);
            }
        });
        // Called after the listener is attached, so the initial selection also draws the icon.
        checkMarkerStyleView();
        findViewById(R.id.btnIcMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with the current style; the chosen style arrives in
                // onActivityResult under REQUEST_CODE_ICON_SELECTED.
                CommunicationSettings.getInstance().startActivityIconSelector(getActivity(), mDevice.getMarkerStyle(), REQUEST_CODE_ICON_SELECTED);
            }
        });
    }

    /**
     * Selects the button matching mDevice's style. For example, style 2 checks radio2, while style
     * 7 reveals radio_other, tags it with 7, shows that icon on it and checks it.
     */
    private void checkMarkerStyleView() {
        switch (mDevice.getMarkerStyle()) {
            case 0:
                radioGroup.check(R.id.radio0);
                break;
            case 1:
                radioGroup.check(R.id.radio1);
                break;
            case 2:
                radioGroup.check(R.id.radio2);
                break;
            case 3:
                radioGroup.check(R.id.radio3);
                break;
            default:
                radioOther.setVisibility(View.VISIBLE);
                // The tag must be set before the check below, because the listener reads it.
                radioOther.setTag(mDevice.getMarkerStyle());
                Drawable drawable = CommunicationSettings.getInstance().getDrawableById(mDevice.getMarkerStyle());
                // setCompoundDrawables draws with the drawable's own bounds, so they are first set
                // to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                radioOther.setCompoundDrawables(null, null, drawable, null);
                radioGroup.check(R.id.radio_other);
                break;
        }
    }

    @Override
    public boolean onHasSuperNode() {
        // Overrides the base hook to report that this device kind has no super node; the other
        // shown add screens keep the base behaviour.
        return false;
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        // The DAO result for this point, null included, becomes mDevice and the value the base
        // screen receives.
        mDevice = ModuleDataSource.getInstance(getContext()).deviceOtherDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        mDevice = new DeviceOther();
        return mDevice;
    }

    @Override
    protected void onDeleteDeviceByDB() {
        ModuleDataSource.getInstance(getContext()).delete(mDevice);
    }

    @Override
    protected boolean onCheckUpdate() {
        return ModuleDataSource.getInstance(getContext()).checkUpdate(mDevice);
    }

    @Override
    protected void onCacheDeviceToDB(CommPoint commPoint, CommNetwork parentNode, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(commPoint, mDevice, parentNode, callback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint commPoint, CommNetwork parentNode, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(commPoint, mDevice, parentNode, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this screen's own request code changes the style.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_ICON_SELECTED) {
            // A result without the extra falls back to style 0, which checkMarkerStyleView then
            // maps to radio0.
            int markerStyle = data.getIntExtra("markerStyle", 0);
            mDevice.setMarkerStyle(markerStyle);
            checkMarkerStyleView();
        }
    }

    @Override
    protected int onGetDeviceType() {
        // Kind code 10, set apart from the 2 to 5 used by the other add screens.
        return 10;
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }

}
