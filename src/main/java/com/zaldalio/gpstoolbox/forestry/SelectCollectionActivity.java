/*
 * Lists every stored forestry point and lets the user pick one, or several when the launching
 * intent sets "isMultiple". onCreate loads all points through the database DAO on the calling
 * thread and hands them to CollectionAdapter. It then hides either the hint or the save button,
 * depending on whether any points came back. On save, the adapter's selected ids become the
 * result. In multiple mode they replace the whole shared selection in SelectHelper and the result
 * intent carries no extra; in single mode the id goes back under "id".
 */
package com.zaldalio.gpstoolbox.forestry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.forestry.adapter.CollectionAdapter;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

import java.util.List;

public class SelectCollectionActivity extends BaseActivity {


    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.rv_datas)
    RecyclerView rvDatas;
    private CollectionAdapter adapter;
    /**
     * Read once from the launching intent; it decides both how the adapter treats taps and how
     * save reports the result.
     */
    private boolean isMultiple;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_collection);
        // Binding has to follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        isMultiple = getIntent().getBooleanExtra("isMultiple", false);
        adapter = new CollectionAdapter();
        rvDatas.setHasFixedSize(true);
        rvDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDatas.setAdapter(adapter);


        // The query runs synchronously during onCreate, so the list is complete before the first
        // frame.
        List<ForestryPoint> datas = ForestryDatabase.getInstance(getContext()).pointDao().selectAll();
        // With no points the hint stays visible and save is hidden, leaving only back. The adapter
        // stays empty and keeps its default single-select mode.
        if (datas != null && datas.size() > 0) {
            tvHint.setVisibility(View.GONE);
            adapter.setSelectMultiple(isMultiple);
            adapter.setDataList(datas);
        } else {
            btnSave.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            //保存选择的点
            case R.id.btn_save:
                //获取Id
                List<Long> allSelectId = adapter.getSelectIds();
                if (null != allSelectId && allSelectId.size() > 0) {
                    Intent intent = new Intent();
                    if (isMultiple) {
                        //保存到内存
                        SelectHelper.getInstance().clear();
                        SelectHelper.getInstance().select(allSelectId, SelectHelper.TYPE_POINT);
                    } else {
                        // In single mode every select path clears the set before adding, so the
                        // adapter holds at most one id and index 0 is that id.
                        intent.putExtra("id", allSelectId.get(0));
                    }
                    // RESULT_OK is sent in both modes; in multiple mode the caller has to read the
                    // ids from SelectHelper, since the intent has no extras.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // An empty selection keeps the screen open and only shows a short toast.
                    Toast.makeText(this, "请先选中一项", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
