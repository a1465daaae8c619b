/*
 * Shows the pictures of a site as a stack of images read from the "imgPath" extra, a
 * semicolon-separated list of files. Names without a slash are resolved under GPSToolBox/site on
 * external storage, while entries containing a slash are used as given. Each file is decoded at
 * reduced size into an ImageView. Tapping that view opens the full file in an outside viewer
 * through the app's FileProvider.
 */
package com.zaldalio.gpstoolbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.io.File;

public class SitePictureViewActivity extends BaseActivity {
    private static final String LOG_TAG = "SitePictureViewActivity";
    private LinearLayout layImages;
    String imgRootPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.site_picture_view);
        // Base directory for bare file names in the extra.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        layImages = (LinearLayout) findViewById(R.id.layImages);
        String imgPath = getIntent().getStringExtra("imgPath");
        if (imgPath != null && !imgPath.equals("")) {
            // For example "a.jpg;/sdcard/x/b.jpg" yields imgRootPath + "/a.jpg" and
            // "/sdcard/x/b.jpg".
            String[] pList = imgPath.split(";");
            for (String s : pList) {
                if (s.indexOf("/") == -1) {
                    s = imgRootPath + "/" + s;
                }
                Log.d(LOG_TAG, "imgPath=" + s);
                File file = new File(s);
                // A missing file is only logged; showImage is still called with it.
                if (!file.exists()) {
                    Log.d(LOG_TAG, "imgFile.exists()...............................");
                }
                showImage(file);
            }
        }
    }

    public void onClickClose(View v) {
        this.finish();
    }


    /**
     * Builds one full-width image view for the file and appends it to layImages.
     */
    private void showImage(File tempFile) {
        if (tempFile != null) {
            Log.d(LOG_TAG, "onActivityResult imgFile=" + tempFile.getAbsolutePath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;// 图片宽高都为原来的8分之一，即图片为原来的64分之一
            // Decoding at this scale keeps memory low when several photos are listed; decodeFile
            // returns null if the file cannot be decoded, leaving the view blank.
            Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
            // A child tagged "renew" is reused if present; otherwise a new ImageView is made.
            View oldView = layImages.findViewWithTag("renew");
            ImageView imageView;
            if (oldView != null) {
                imageView = (ImageView) oldView;
            }else {
                imageView = new ImageView(this);
            }
            imageView.setImageBitmap(bitmap);
            //设置图片居中裁剪填充
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The height is 200 converted by DensityUtil.dip2px, while the margins are 4 raw
            // pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 200f));
            layoutParams.setMargins(4, 4, 4, 4);
            imageView.setLayoutParams(layoutParams);
            // The full path is kept, and the click handler opens that file.
            imageView.setTag(tempFile.getAbsolutePath());
            //点击弹出预览
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (v.getTag() != null) {
                        String imgName = v.getTag().toString();

                        File file = new File(imgName);
                        // The authority must match the FileProvider declared for the app and the
                        // file must lie under a path it shares, or getUriForFile throws.
                        Uri photoURI = FileProvider.getUriForFile(SitePictureViewActivity.this,
                                "com.zaldalio.gpstoolbox.fileprovider", file);

                        Log.d(LOG_TAG, "photoURI=" + photoURI.toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The grant flags let the receiving viewer open the content URI, which it
                        // has no access to otherwise.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(photoURI, "image/*");
                        startActivity(intent);
                    }
                }
            });
            layImages.addView(imageView);

        }
    }

}
