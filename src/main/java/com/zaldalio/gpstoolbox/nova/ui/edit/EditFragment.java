/*
 * Shows one text field for editing a single custom-map value and returns the edited text to the
 * calling activity. The starting text comes from the host activity's "content" intent extra, and
 * the argument data picks the title and maximum length. Tapping the title's right text sends the
 * field's text back as a "content" extra with RESULT_OK and finishes the activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.widget.TitleView;

public class EditFragment extends SimplePageFragment {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_txt)
    EditText editText;

    @Override
    public void onInitView() {
        super.onInitView();
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            String content = intent.getStringExtra("content");
            editText.setText(content);
        }

        // The argument is cast to String; a null or unrecognised type sets no title text and no
        // length limit.
        String editType = (String) getArgumentData();
        if (TextUtils.equals(editType, EditType.CUSTOM_MAP_NAME)) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            titleView.setTitleText(String.format("%s%s", getString(R.string.edit_txt), getString(R.string.map_name)));
        } else if (TextUtils.equals(editType, EditType.CUSTOM_MAP_HOST)) {
            titleView.setTitleText(String.format("%s%s", getString(R.string.edit_txt), getString(R.string.host_name)));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else if (TextUtils.equals(editType, EditType.CUSTOM_MAP_PORT)) {
            titleView.setTitleText(String.format("%s%s", getString(R.string.edit_txt), getString(R.string.port_num)));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (TextUtils.equals(editType, EditType.CUSTOM_MAP_URL)) {
            titleView.setTitleText(String.format("%s%s", getString(R.string.edit_txt), getString(R.string.url)));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
            // Only the URL type allows 500 characters and shows at least five top-aligned lines.
            editText.setGravity(Gravity.TOP | Gravity.LEFT);
            editText.setMinLines(5);
        }

        // Returns whatever the field holds, including an empty string, under the same "content"
        // key used to pass the starting text in.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("content", editText.getText().toString());
                getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
                getLifecycleActivity().finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit;
    }

    /**
     * Keys passed as the fragment's argument data to choose which value is edited and how long it
     * may be.
     */
    public interface EditType {
        String CUSTOM_MAP_NAME = "CUSTOM_MAP_NAME";
        String CUSTOM_MAP_HOST = "CUSTOM_MAP_HOST";
        String CUSTOM_MAP_PORT = "CUSTOM_MAP_PORT";
        String CUSTOM_MAP_URL = "CUSTOM_MAP_URL";
    }
}
