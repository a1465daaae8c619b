/*
 * Shows the power-system explanation page, where the user picks between a power model and a normal
 * model, plus a tappable note that holds a download address. The radio group starts from the saved
 * model choice. Each later change saves the new value and shows a restart dialog. The address in
 * the note is colored, and tapping the note copies the address to the clipboard.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.util.StringUtils;

public class PowerExplainFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.radio_group_model)
    RadioGroup radioGroupModel;
    @BindView(R.id.tv_create_desc)
    TextView tvCreateDesc;

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_explain_power_system;
    }

    /**
     * The new model value has already been saved by the time this dialog is shown; the dialog only
     * tells the user about it.
     */
    private void showRestartAppDialog() {
        mDialog.showRestartAppDialog(StringUtils.getString(R.string.model_select), StringUtils.getString(R.string.model_select_success_tips));
    }

    @Override
    public void onInitView() {
        super.onInitView();
        String model = AppPreferences.getAppModelSelectValue();
        // A saved value matching neither case leaves no button checked.
        switch (model) {
            case "POWER_MODEL":
                radioGroupModel.check(R.id.rb_power_model);
                break;
            case "NORMAL_MODEL":
                radioGroupModel.check(R.id.rb_normal_model);
                break;
        }
        // The listener is attached after the initial check() so that restoring the saved choice
        // does not save it again or pop up the restart dialog.
        radioGroupModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_power_model:
                        AppPreferences.saveAppModelSelect("POWER_MODEL");
                        showRestartAppDialog();
                        break;
                    case R.id.rb_normal_model:
                        AppPreferences.saveAppModelSelect("NORMAL_MODEL");
                        showRestartAppDialog();
                        break;
                }
            }
        });

        String msg = getString(R.string.ele_create_desc);
        SpannableString msp = new SpannableString(msg);
        // The description string must contain this exact literal; if it is missing, indexOf
        // returns -1 and setSpan rejects the negative start.
        int startIndex = msg.indexOf("https://dl.app.example");
        // 22 is the length of the searched literal, so the span covers exactly the address; for
        // example, if it starts at index 40, characters 40 to 61 are colored.
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue_new)), startIndex, startIndex + 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCreateDesc.setText(msp);
    }

    @Override
    public boolean useBusinessDialog() {
        // Returning true asks the base class to use its business dialog, which is the one called
        // in showRestartAppDialog.
        return true;
    }

    @OnClick(R.id.tv_create_desc)
    public void onClickView() {
        ClipboardManager clipboardManager = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the same fixed literal with no label, not the text shown in the view; a toast
        // then confirms the copy.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "https://dl.app.example"));
        showToast(R.string.copy_url_hint);
    }
}
