/*
 * Full-screen pager over image file paths passed in the launching Intent, with a title showing the
 * current page as "n / total", a back button, a share action and a save-to-folder path. onCreate
 * binds the views, reads the "imgs" list and the start "position", then initView wires the
 * buttons, fills the adapter and registers the page listener. The save button is hidden; saving
 * happens when a result carrying a folder path arrives for REQUEST_CODE_SELECT_EXPORT_PATH, and it
 * copies whichever page is shown at that moment.
 */
package com.lib.communication.activitys;

import android.app.Activity;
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
import com.lib.communication.R;
import com.lib.communication.adapters.ImageBrowserPagerAdapter;
import com.lib.communication.view.PhotoViewPager;

import java.io.File;
import java.util.ArrayList;

public class ImageBrowserActivity extends BaseActivity{
    /**
     * Request code that onActivityResult matches before reading a "path" extra as the destination
     * folder.
     */
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 0xCA;


    int position=0;
    ImageBrowserPagerAdapter adapter;
    ArrayList<String> stringList;

    Guideline toolbarTopGuideline;
    TextView tvBack;
    TextView tvTitle;
    TextView tvSave;
    TextView tvShare;
    PhotoViewPager photoViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_image_browser);
        findView();
        stringList = getIntent().getStringArrayListExtra("imgs");
        // Start page index, which falls back to 0 when the extra is absent.
        position= getIntent().getIntExtra("position",0);
        Log.d("wgg","package：" + getPackageName());
        Log.d("wgg","查看图片："+ stringList);
        initView();
    }

    private void findView(){
        photoViewPager = findViewById(R.id.photoViewPager);

        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        // Hidden from the start, and its click handler in initView does nothing.
        tvSave.setVisibility(View.GONE);
        tvShare = findViewById(R.id.tv_share);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_EXPORT_PATH) {
            String folderPath = data.getStringExtra("path");
            // A null or empty folder path ends handling silently, without a toast.
            if(TextUtils.isEmpty(folderPath)) return;

            saveToFolder(folderPath);



        }
    }

    private void saveToFolder(String folderPath){
        try {
            // Copies the image on the currently visible page into the folder under its own file
            // name; for example /x/a/img1.jpg into /y becomes /y/img1.jpg. A false return and any
            // exception both show the same failure toast.
            int currentItem = photoViewPager.getCurrentItem();
            String imagePath = adapter.getItem(currentItem);
            File src = new File(imagePath);

            boolean success = FileUtils.copy(src, new File(folderPath, src.getName()), true, false);
            if(success){
                Toast.makeText(getActivity(),"已保存",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getActivity(),"保存失败！",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(),"保存失败！",Toast.LENGTH_SHORT).show();
        }
    }

    private void initView(){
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
                String imagePath = adapter.getItem(currentItem);
                try {
                    File file = new File(imagePath);
                    // A missing file is reported and sharing stops before FileProvider is asked
                    // for a URI.
                    if(!file.exists()){
                        Toast.makeText(getActivity(), "照片已损坏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                    //通过符转器构建URI，第二个参数是manfiest里的authorities属性
                    Uri mShareImgUri = FileProvider.getUriForFile(getActivity(),getPackageName()+".fileprovider",file   );
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, mShareImgUri);
                    shareIntent.setType("image/jpeg");
                    //授予某个权限
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The chooser lets the user pick the target app; exceptions from the URI
                    // lookup or the launch are only printed, with no toast.
                    startActivity(Intent.createChooser(shareIntent, "请选择分享方式"));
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


        // The adapter is attached before the images are set, and setCurrentItem then moves to the
        // start index. The title is computed here by hand, e.g. position 2 with 5 images shows "3
        // / 5", because the page listener is registered only afterwards.
        adapter=new ImageBrowserPagerAdapter(this);
        photoViewPager.setAdapter(adapter);
        adapter.setImages(stringList);
        photoViewPager.setCurrentItem(position);
        tvTitle.setText(String.format("%d / %d", position+1, adapter.getCount()));

        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step on each page change, using the same 1-based format as
                // the initial title.
                tvTitle.setText(String.format("%d / %d", position+1, adapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
}
