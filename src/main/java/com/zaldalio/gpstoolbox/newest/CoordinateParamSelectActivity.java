/*
 * Lists the coordinate parameter sets for the coordinate type currently chosen in
 * CoordinateParamUtils and lets the user pick one. Each row's check box is checked when its
 * entity's id matches the current parameter's id. Tapping any row stores that entity as the
 * current parameter, returns RESULT_OK and closes the screen, while back closes it with no result
 * set.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.adapter.BaseListAdapter;
import com.zaldalio.gpstoolbox.adapter.BaseViewHolder;
import com.zaldalio.gpstoolbox.newest.beans.CoordinateParamEntity;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;

import java.util.ArrayList;
import java.util.List;

public class CoordinateParamSelectActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_param)
    ListView lvParam;

    private int type;
    private List<CoordinateParamEntity> list;
    private ParamAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coordinate_param_select_activity);
        ButterKnife.bind(this);
        // The type is read once here, so the list reflects the type at the time the screen opens.
        type = CoordinateParamUtils.getInstance().getCoordinateType();
        list = new ArrayList<CoordinateParamEntity>();
        init();
    }

    private void init() {
        tvTitle.setText(R.string.param_type);
        // Only types 3 to 6 have lists; any other value leaves the empty list from onCreate and an
        // empty adapter.
        switch (type) {
            case 6://UTM
                list = CoordinateParamUtils.getInstance().getUTM();
                break;
            case 5://西安80
                list = CoordinateParamUtils.getInstance().getXian80();
                break;
            case 4://北京54
                list = CoordinateParamUtils.getInstance().getBeijing54();
                break;
            case 3://CGCS2000
                list = CoordinateParamUtils.getInstance().getCGCS2000();
                break;
        }
        adapter = new ParamAdapter(getContext());
        lvParam.setAdapter(adapter);
        // Guards against a null or empty list, in which case the adapter is given no items.
        if (list != null && list.size() > 0) {
            adapter.setList(list);
        }
    }

    /**
     * Finishing without setResult leaves the default cancelled result for the caller.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private class ParamAdapter extends BaseListAdapter<CoordinateParamEntity, ParamAdapter.ViewHolder> {
        public ParamAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public int getLayoutResource() {
            return R.layout.param_item;
        }

        /**
         * Rows are reused, so the check state and listener are set on every bind; the non-matching
         * branches uncheck explicitly to clear state left from an earlier row.
         */
        @Override
        public void onBindViewHolder(int position, ViewHolder holder) {
            final CoordinateParamEntity entity = mList.get(position);
            holder.checkBox.setText(entity.getTitle());
            CoordinateParamEntity currentParam = CoordinateParamUtils.getInstance().getCurrentParam();
            if (currentParam != null) {
                if (currentParam.getId().equals(entity.getId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is saved in the CoordinateParamUtils instance before the result
                    // is set, so the caller can read it when it handles RESULT_OK.
                    CoordinateParamUtils.getInstance().setCurrentParam(entity);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        /**
         * Holds the row's check box, looked up once from cb_item when the row view is created.
         */
        public class ViewHolder extends BaseViewHolder {

            CheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.cb_item);
            }
        }
    }
}
