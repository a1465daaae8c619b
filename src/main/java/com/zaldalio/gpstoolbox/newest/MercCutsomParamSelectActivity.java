/*
 * Lists the custom coordinate parameter sets returned by CoordinateParamUtils.getCustomParam. The
 * user can tick exactly one, and tapping a row's name shows a detail dialog. The current choice
 * lives only in the adapter's checked field: ticking a box replaces it and redraws every row.
 * Confirming copies the chosen entry's coordinate type and the entry itself into
 * CoordinateParamUtils as the current values, then returns RESULT_OK so the caller can reread
 * them.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.adapter.BaseListAdapter;
import com.zaldalio.gpstoolbox.adapter.BaseViewHolder;
import com.zaldalio.gpstoolbox.newest.beans.CoordinateParamEntity;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;

import java.util.List;

public class MercCutsomParamSelectActivity extends BaseActivity {

    /**
     * Created in init and read by the confirm button to fetch the ticked entry.
     */
    private ParamAdapter adapter;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.lv_param)
    ListView lvParam;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android accepts window features only before content is set, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merc_cutsom_param_select_activity);
        // Binding must follow setContentView so the bound views exist; init then relies on lvParam
        // being bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        adapter = new ParamAdapter(this);
        lvParam.setAdapter(adapter);
        List<CoordinateParamEntity> list=CoordinateParamUtils.getInstance().getCustomParam();
        // A null or empty result skips setList, so setList is never called with null or an empty
        // list.
        if (list!=null&&list.size()>0){
            adapter.setList(list);
        }
    }

    /**
     * Single-choice adapter where the selection is one entity reference, and every bind derives
     * its row's tick from that reference.
     */
    private class ParamAdapter extends BaseListAdapter<CoordinateParamEntity,ParamAdapter.ViewHolder>{
        /**
         * Null means nothing is selected yet; the confirm button refuses to continue while it is
         * null.
         */
        CoordinateParamEntity checked=null;

        public ParamAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(int position, ViewHolder holder) {
            CoordinateParamEntity entity=mList.get(position);

            holder.tvName.setText("名称："+entity.getName());

            // Rows are matched by id, not by reference. Every branch sets the box explicitly, so a
            // row's tick depends only on checked and never on what the row showed before.
            if (checked!=null){
                if (checked.getId().equals(entity.getId())){
                    holder.checkBox.setChecked(true);
                }else{
                    holder.checkBox.setChecked(false);
                }
            }else{
                holder.checkBox.setChecked(false);
            }

            // Tapping any box makes its entity the selection and redraws all rows. For example,
            // with row A ticked, tapping B ticks B and clears A, while tapping A again just keeps
            // A ticked, so the selection cannot be cleared from here.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checked=entity;
                    notifyDataSetChanged();
                }
            });

            // The name text opens the details, not the whole row.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetail(entity);
                }
            });
        }

        @Override
        public int getLayoutResource() {
            return R.layout.cutsom_param_item;
        }

        public class ViewHolder extends BaseViewHolder {
            CheckBox checkBox;
            TextView tvName;
            public ViewHolder(View itemView) {
                super(itemView);
                checkBox=itemView.findViewById(R.id.cb_param);
                tvName=itemView.findViewById(R.id.tv_name);
            }
        }

        /**
         * Only stores the selection; the rows change only after the next notifyDataSetChanged or
         * rebind.
         */
        public void setChecked(CoordinateParamEntity paramEntity){
            checked=paramEntity;
        }

        public CoordinateParamEntity getChecked(){
            return checked;
        }
    }

    /**
     * Builds a multi-line summary of one entry and shows it in a dialog with a single close
     * button; a null entry shows nothing.
     */
    private void showDetail(CoordinateParamEntity entity){
        if (entity==null){
            return;
        }
        StringBuilder msg=new StringBuilder();
        msg.append(StringUtils.getStringColon(R.string.name)+entity.getName()+" \n");
        msg.append(StringUtils.getStringColon(R.string.coo_type));
        // Types 3 to 6 use the same labels MercSetActivity shows. Any other value appends nothing,
        // so the conversion label follows straight after the type label.
        switch (entity.getCoordinatetype()){
            case 3:
                msg.append(getResources().getString(R.string.tocgcs2000)+" \n");
                break;
            case 4:
                msg.append(getResources().getString(R.string.tobeijing54)+" \n");
                break;
            case 5:
                msg.append(getResources().getString(R.string.toxian80)+" \n");
                break;
            case 6:
                msg.append(getResources().getString(R.string.toutm)+" \n");
                break;
        }

        msg.append(StringUtils.getString(R.string.conversion_type)+"\n");
        msg.append("参数类型："+entity.getTitle()+" \n");
        msg.append("投影比例尺："+entity.getScale()+" \n");
        msg.append("中央经线："+entity.getLon()+" \n");
        msg.append("纬度基线："+entity.getLat()+" \n");
        msg.append("东偏移[米]："+entity.getXoffset()+" \n");
        msg.append("北偏移[米]："+entity.getYoffset()+" \n");
        TextView textView=new TextView(this);
        textView.setTextSize(DensityUtil.dip2px(getContext(),6));
        textView.setText(msg.toString());
        textView.setPadding(12,8,8,8);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        builder.setTitle("配置详情").setView(textView);
        // A null click listener means the button only dismisses the dialog.
        builder.setPositiveButton("关闭",null).show();
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // With no ticked row, a toast asks for a choice and the screen stays open.
                CoordinateParamEntity checked=adapter.getChecked();
                if (checked==null){
                    Toast.makeText(getActivity(),"请选择条目",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The type is written before the entry itself. MercSetActivity.init reads both
                // after RESULT_OK, so both must be set before finish.
                CoordinateParamUtils.getInstance().setCoordinateType(checked.getCoordinatetype());
                Log.d("xxx","---name-->"+checked.getName());
                CoordinateParamUtils.getInstance().setCurrentParam(checked);
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
