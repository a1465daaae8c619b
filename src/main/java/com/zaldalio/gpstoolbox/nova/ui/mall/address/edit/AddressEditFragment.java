/*
 * Builds the shipping-address edit form as a PageFragment: getLayoutId names the layout to
 * inflate, and the fields marked @BindView are matched by id to its views. These cover a title
 * bar, a save label, the recipient name, phone, city and street inputs, and a LabelContentView
 * row.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.address.edit;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.widget.TitleView;

/**
 * 收货地址编辑
 */
public class AddressEditFragment extends PageFragment<Object, Object, Object> {
    /**
     * Each bound field stays null until the layout is bound, so none may be read before the view
     * exists.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lc_default)
    LabelContentView lcDefault;

    /**
     * Every id bound above must exist in this layout, or ButterKnife throws when binding a
     * required view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_edit;
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }
}
