/*
 * Shows five personal-data rows and, when one is tapped, gathers five values for that data type: a
 * title, the collected value, a purpose text, a usage-scenario text and a count. It passes all of
 * them to CommonActivity.startPageByPrivacyInfoTotal to open the detail page. Nickname and phone
 * values come from UserManager's current user. The device, location and image counts come from
 * AppPreferences, and the other texts are string resources. Taps reach onClick through the click
 * listeners that the view binding attaches to each row.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.privacy;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

/**
 * 隐私权限(总览)
 */

public class PrivacyInfoExplainFragment extends SimplePageFragment {

    @BindView(R.id.lh_nickname)
    LabelHeaderView lhNickname;
    @BindView(R.id.lh_phone)
    LabelHeaderView lhPhone;
    @BindView(R.id.lh_device)
    LabelHeaderView lhDevice;
    @BindView(R.id.lh_location)
    LabelHeaderView lhLocation;
    @BindView(R.id.lh_image)
    LabelHeaderView lhImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_info_explain;
    }

    /**
     * Each case fills all five values before the shared launch call at the end, so a new row needs
     * its id both in this annotation and as a case below. An id that matches no case would launch
     * with null strings and a count of 0.
     */
    @OnClick({R.id.lh_nickname, R.id.lh_phone, R.id.lh_device, R.id.lh_location, R.id.lh_image})
    public void onClick(View view) {
        String title = null;
        String content = null;
        String purpose = null;
        String scenario = null;
        // For the nickname and phone rows the count is only 1 or 0, set by whether a value exists;
        // the other rows take a stored tally instead.
        int count = 0;
        switch (view.getId()) {
            case R.id.lh_nickname://昵称
                title = StringUtils.getString(R.string.nickname);
                String nickname = UserManager.getInstance(Utils.getContext()).getUser().getNick_name();
                // An empty or null nickname counts as not collected, giving count 0 and a fixed
                // placeholder string as content instead of the value.
                if (!TextUtils.isEmpty(nickname)) {
                    count = 1;
                    content = nickname;
                } else {
                    count = 0;
                    content = "\u672a\u6536\u96c6";
                }
                purpose = StringUtils.getString(R.string.nickname_purpose);
                scenario = StringUtils.getString(R.string.nickname_use);
                break;
            case R.id.lh_phone://手机号
                title = StringUtils.getString(R.string.phone_num);
                String phoneNum = UserManager.getInstance(Utils.getContext()).getPhoneNumber();
                // Same rule as the nickname: a non-empty number gives count 1 with the number
                // itself as content, while an empty one gives count 0 and the placeholder.
                if (!TextUtils.isEmpty(phoneNum)) {
                    count = 1;
                    content = phoneNum;
                } else {
                    count = 0;
                    content = "\u672a\u6536\u96c6";
                }
                purpose = StringUtils.getString(R.string.phone_purpose);
                scenario = StringUtils.getString(R.string.phone_use);
                break;
            case R.id.lh_device://设备信息
                title = StringUtils.getString(R.string.login_device_info);
                // Device, location and image counts are read from AppPreferences rather than
                // derived here from whether a value is present.
                count = AppPreferences.getPrivacyDeviceCount();
                // Content for this row is the phone model reported by AuthUtils, not a stored user
                // field.
                content = AuthUtils.getPhoneModel();
                purpose = StringUtils.getString(R.string.device_purpose);
                scenario = StringUtils.getString(R.string.device_use);
                break;
            case R.id.lh_location://地理位置
                title = StringUtils.getString(R.string.location_info);
                count = AppPreferences.getPrivacyLocationCount();
                // Location and image rows show a fixed resource text as content rather than the
                // actual collected data.
                content = StringUtils.getString(R.string.location_detail);
                purpose = StringUtils.getString(R.string.location_purpose);
                scenario = StringUtils.getString(R.string.location_use);
                break;
            case R.id.lh_image://图片信息
                title = StringUtils.getString(R.string.image_info);
                count = AppPreferences.getPrivacyImageCount();
                content = StringUtils.getString(R.string.image_detail);
                purpose = StringUtils.getString(R.string.image_purpose);
                scenario = StringUtils.getString(R.string.image_use);
                break;
        }
        // Runs after every case, so all rows share one launch path and differ only in the five
        // values passed.
        CommonActivity.startPageByPrivacyInfoTotal(getContext(), title, content, purpose, scenario, count);
    }
}
