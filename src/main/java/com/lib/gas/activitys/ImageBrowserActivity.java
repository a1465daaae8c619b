/*
 * Shows a swipeable pager over the image file paths passed in the intent, starting at a given
 * index, with a title of the form position / count. The page currently in view is the target of
 * both file actions: share sends that file to a chooser through a FileProvider URI, and a folder
 * path returned from another screen copies it into that folder.
 */
package com.lib.gas.activitys;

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
import com.lib.gas.R;
import com.lib.gas.adapters.ImageBrowserPagerAdapter;
import com.lib.gas.view.PhotoViewPager;

import java.io.File;
import java.util.ArrayList;

public class ImageBrowserActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; a result with this code and a non-empty "path"
     * extra copies the current image into that folder.
     */
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 202;

    PhotoViewPager photoViewPager;
    ImageBrowserPagerAdapter adapter;
    Guideline toolbarTopGuideline;
    TextView tvBack;
    TextView tvTitle;
    TextView tvSave;
    TextView tvShare;

    /**
     * Zero-based index of the first image shown, read from the "position" extra with 0 as the
     * default.
     */
    int position = 0;

    ArrayList<String> stringList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_activity_image_browser);
        findView();
        // Both extras are read before initView, which hands the list and the start index to the
        // adapter and pager.
        stringList = getIntent().getStringArrayListExtra("imgs");
        position = getIntent().getIntExtra("position", 0);
        Log.d("wgg", "package：" + getPackageName());
        Log.d("wgg", "查看图片：" + stringList);
        initView();
    }

    private void findView() {
        photoViewPager        = findViewById(R.id.photoViewPager);
        toolbarTopGuideline   = findViewById(R.id.toolbar_top_guideline);
        tvBack   = findViewById(R.id.tv_back);
        tvTitle  = findViewById(R.id.tv_title);
        tvSave   = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.GONE);
        tvShare  = findViewById(R.id.tv_share);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before any extra is read, so data is only used on
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_EXPORT_PATH: {
                String folder = data.getStringExtra("path");
                if (TextUtils.isEmpty(folder)) {
                    return;
                }
                saveToFolder(folder);
                break;
            }
        }
    }

    private void saveToFolder(String dir) {
        try {
            // Copies the image on the current page into dir under the same file name; a false
            // result from FileUtils.copy and any exception both show the failure toast.
            int currentItem = photoViewPager.getCurrentItem();
            String item = adapter.getItem(currentItem);
            File imageFile = new File(item);
            boolean copy = FileUtils.copy(imageFile, new File(dir, imageFile.getName()), true, false);
            if (copy) {
                Toast.makeText(getActivity(), "已保存", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "保存失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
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
                int currentItem = photoViewPager.getCurrentItem();
                String item = adapter.getItem(currentItem);
                try {
                    File imageFile = new File(item);
                    // A path whose file no longer exists shows a toast instead of opening the
                    // share chooser.
                    if (!imageFile.exists()) {
                        Toast.makeText(getActivity(), "照片已损坏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                        // The file is exposed as a content URI from the provider whose authority
                        // is the package name plus ".fileprovider", and the flags grant URI access
                        // to the app picked from the chooser.
                        Uri uri = FileProvider.getUriForFile(getActivity(), getPackageName() + ".fileprovider", imageFile);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "请选择分享方式"));
                    }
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
        // Images are set before setCurrentItem and before the title reads getCount, so both see
        // the full list.
        adapter = new ImageBrowserPagerAdapter(this);
        photoViewPager.setAdapter(adapter);
        adapter.setImages(stringList);
        photoViewPager.setCurrentItem(position);
        // The title is one-based: position 0 of 5 images shows "1 / 5"; onPageSelected keeps it in
        // step as the user swipes.
        tvTitle.setText(String.format("%d / %d", (position + 1), adapter.getCount()));
        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(String.format("%d / %d", (position + 1), adapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
