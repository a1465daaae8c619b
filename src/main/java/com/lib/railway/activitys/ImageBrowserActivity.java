package com.lib.railway.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lib.comm.utils.FileUtils;
import com.lib.railway.R;
import com.lib.railway.adapters.ImageBrowserPagerAdapter;
import com.lib.railway.view.PhotoViewPager;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览页面
 * 需要配置 fileprovider
 */
public class ImageBrowserActivity extends BaseActivity {

    /**
     * onActivityResult only acts on this request code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 202;
    PhotoViewPager photoViewPager;
    Guideline toolbarTopGuideline;
    TextView tvBack;
    TextView tvTitle;
    TextView tvSave;
    TextView tvShare;
    ImageBrowserPagerAdapter adapter;
    ArrayList<String> stringList;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_image_browser);
        findView();
        // "imgs" holds file paths. "position" is the index of the first page to show and defaults
        // to 0.
        stringList = getIntent().getStringArrayListExtra("imgs");
        position = getIntent().getIntExtra("position", 0);
        Log.d("wgg", "package：" + getPackageName());
        Log.d("wgg", "查看图片：" + stringList);
        initView();
    }

    private void findView() {
        photoViewPager = findViewById(R.id.photoViewPager);
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.GONE);
        tvShare = findViewById(R.id.tv_share);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_EXPORT_PATH) {
            String path = data.getStringExtra("path");
            // An empty or null path means no folder was chosen, so nothing is saved.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            saveToFolder(path);
        }
    }

    private void saveToFolder(String folder) {
        try {
            // Uses the page shown now, not the start position. This local shadows the field.
            int position = photoViewPager.getCurrentItem();
            String path = adapter.getItem(position);
            File file = new File(path);
            // The copy keeps the source file name inside the chosen folder.
            boolean res = FileUtils.copy(file, new File(folder, file.getName()), true, false);
            if(res){
                Toast.makeText(getActivity(), "已保存", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(), "保存失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while copying, or while reading the current item, shows the failure
            // message instead of crashing.
            Toast.makeText(getActivity(), "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = photoViewPager.getCurrentItem();
                String path = adapter.getItem(position);
                try {
                    File f = new File(path);
                    // A missing file shows a message and the share sheet does not open.
                    if (!f.exists()) {
                        Toast.makeText(getActivity(), "照片已损坏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                    // The authority must be the package name plus ".fileprovider", matching the
                    // provider in the manifest. getUriForFile throws for files outside the
                    // provider's paths, and the catch below handles that.
                    Uri uri = FileProvider.getUriForFile(getActivity(), getPackageName() + ".fileprovider", f);
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);//分享内容
                    share_intent.setType("image/jpeg");//分享内容的类型
                    // The grant lets the receiving app open the content URI.
                    share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    share_intent = Intent.createChooser(share_intent, "请选择分享方式");
                    startActivity(share_intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adapter = new ImageBrowserPagerAdapter(this);
        photoViewPager.setAdapter(adapter);
        adapter.setImages(stringList);
        // setImages runs before setCurrentItem, so the start page is applied to a pager that
        // already has pages.
        photoViewPager.setCurrentItem(position);
        // The title is 1-based. Start position 0 of 5 images shows "1 / 5".
        tvTitle.setText(String.format("%d / %d", position + 1, adapter.getCount()));
        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a 0-based index, so add 1 for display.
                tvTitle.setText(String.format("%d / %d", position + 1, adapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
