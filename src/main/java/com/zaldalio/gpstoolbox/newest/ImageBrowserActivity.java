/*
 * Shows a swipeable pager of image paths passed in the launching Intent, opening at a given index
 * and keeping a "current / total" title in step with the page. The toolbar acts on whichever page
 * is current. Save opens FolderBrowser and copies the image into the folder it returns. Share
 * sends a FileProvider content URI through the system chooser. Edit needs a local copy of the
 * image, downloading one with Glide if none exists, then opens EditImageActivity. Both the folder
 * pick and the edit come back through onActivityResult, matched by request code, and an accepted
 * edit swaps the new path into the list returned to the caller.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.filebrowser.FolderBrowser;
import com.zaldalio.gpstoolbox.newest.adapters.ImageBrowserPagerAdapter;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.newest.view.PhotoViewPager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Callers should launch it through start so that the extra keys match the ones onCreate reads.
 */
public class ImageBrowserActivity extends BaseActivity {

    /**
     * Request code for the FolderBrowser pick that save starts. Its RESULT_OK reply leads to
     * saveToFolder.
     */
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 202;
    /**
     * Request code for EditImageActivity. Its reply carries the edited file path and an edited
     * flag.
     */
    private static final int ACTION_REQUEST_EDITIMAGE = 1001;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.photoViewPager)
    PhotoViewPager photoViewPager;

    /**
     * Paths shown by the pager, read from the "imgs" extra. After an accepted edit, one entry is
     * replaced in place and the list is handed back to the adapter.
     */
    ArrayList<String> stringList;
    int position = 0;

    ImageBrowserPagerAdapter adapter;
    /**
     * When true, initView hides both the share and the save buttons.
     */
    private boolean closeShare;
    private boolean showEdit = false;
    private DialogHelper dialogHelper;
    private ProgressMsgDialog progressMsgDialog;

    /**
     * @param closeShare      是否关闭分享功能
     * @param showEdit        是否显示编辑功能
     */
    public static void start(Activity context, int requestCode, ArrayList<String> stringArrayList, int position, boolean closeShare, boolean showEdit) {
        // These extra keys ("imgs", "position", "closeShare", "showEdit") must stay identical to
        // the ones read in onCreate.
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putStringArrayListExtra("imgs", stringArrayList);
        intent.putExtra("position", position);
        intent.putExtra("closeShare", closeShare);
        intent.putExtra("showEdit", showEdit);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ButterKnife.bind(this);

        stringList = getIntent().getStringArrayListExtra("imgs");
        position = getIntent().getIntExtra("position", 0);
        closeShare = getIntent().getBooleanExtra("closeShare", false);
        showEdit = getIntent().getBooleanExtra("showEdit", false);

        dialogHelper = new DialogHelper(getSupportFragmentManager());
        progressMsgDialog = new ProgressMsgDialog(this);

        Log.d("wgg", "package：" + getPackageName());
        Log.d("wgg", "查看图片：" + stringList);

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are handled, so a cancelled folder pick or editor does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_EXPORT_PATH:
                    // FolderBrowser returns the chosen directory under "path". An empty value
                    // aborts the save.
                    String path = data.getStringExtra("path");
                    if (TextUtils.isEmpty(path)) return;
                    saveToFolder(path);
                    break;
                case ACTION_REQUEST_EDITIMAGE:
                    String newFilePath = data.getStringExtra("extra_output");
                    // The list and the result are touched only when the editor reports a real
                    // edit.
                    boolean editted = data.getBooleanExtra("image_is_edit", false);
                    if (editted) {
                        int index = photoViewPager.getCurrentItem();
                        // Replaces the entry at the current page. For example, [a, b, c] with page
                        // 1 and output x becomes [a, x, c]. An out-of-range index or an empty
                        // output path leaves the list as it was.
                        if (index < stringList.size() && !TextUtils.isEmpty(newFilePath)) {
                            stringList.remove(index);
                            stringList.add(index, newFilePath);
                        }
                        adapter.setImages(stringList);
                        Intent intent = new Intent();
                        // The caller gets the whole updated list under "path". Each later accepted
                        // edit overwrites this result.
                        intent.putStringArrayListExtra("path", stringList);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    break;
            }
        }
    }

    /**
     * Copies the current page's image into the chosen folder under the same file name. Any
     * exception is reported with the same failure toast as a failed copy.
     */
    private void saveToFolder(String path) {
        try {
            int currentIndex = photoViewPager.getCurrentItem();
            String fileName = adapter.getItem(currentIndex);
            File file = new File(fileName);
            // If the stored value is not an existing file, it is resolved through
            // FileTools.getSiteImgPath. When that returns empty, the original File is still used
            // for the copy.
            if (!file.exists()) {
                fileName = FileTools.getSiteImgPath(fileName);
                if (!TextUtils.isEmpty(fileName)) {
                    file = new File(fileName);
                }
            }
            File destFile = new File(path, file.getName());
            boolean result = FileUtils.copy(file, destFile, true, false);
            if (result) {
                Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {

        adapter = new ImageBrowserPagerAdapter(this);
        // The adapter is attached and filled before setCurrentItem, so the requested index is
        // within the loaded pages.
        photoViewPager.setAdapter(adapter);
        adapter.setImages(stringList);

        photoViewPager.setCurrentItem(position);

        // The title is 1-based: position 2 with 10 images shows "3 / 10".
        tvTitle.setText(String.format("%d / %d", position + 1, adapter.getCount()));

        if (!showEdit) {
            tvEdit.setVisibility(View.GONE);
        }

        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the counter on every page change, using the adapter's current count.
                tvTitle.setText(String.format("%d / %d", i + 1, adapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        if (closeShare) {
            tvShare.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }

        initIcon();
    }

    /**
     * iv_menu is bound here but has no case, so clicks on it do nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_share, R.id.tv_edit, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_edit:
                // Editing opens only when UserManager allows it. Otherwise a dialog offers a
                // button that opens the VIP page.
                if (UserManager.getInstance(getContext()).isOpenImageEdit()) {
                    editImage();
                } else {
                    dialogHelper.showOperationDialog(getString(R.string.hint_txt), getString(R.string.need_vip_level), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonActivity.startPageByVip(getContext());
                        }
                    });
                }
                break;
        }
    }

    private void save() {
        Intent intent = new Intent();
        intent.setClass(ImageBrowserActivity.this, FolderBrowser.class);
        // The folder picker starts at the root of external storage.
        intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
        startActivityForResult(intent, REQUEST_CODE_SELECT_EXPORT_PATH);
    }

    private void share() {
        Toast.makeText(getActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
        int currentIndex = photoViewPager.getCurrentItem();
        // Resolves the file the same way saveToFolder does: the stored path first, then
        // getSiteImgPath.
        String fileName = adapter.getItem(currentIndex);
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                fileName = FileTools.getSiteImgPath(fileName);
                if (!TextUtils.isEmpty(fileName)) {
                    file = new File(fileName);
                }
            }
            // The content URI uses the authority packageName + ".fileprovider". If the file is
            // outside that provider's configured paths, getUriForFile throws, and the exception is
            // only printed.
            Uri imageUri = FileProvider.getUriForFile(getActivity(), getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            // Grants the receiving app read and write access to the URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//必须加的权限
            startActivity(Intent.createChooser(shareIntent, "请选择分享方式"));//这里分享
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void editImage() {
        int currentIndex = photoViewPager.getCurrentItem();
        String fileName = adapter.getItem(currentIndex);
        // Unlike save and share, edit looks for a cached copy through getSiteImgPath first. Only
        // when that is empty does it download the full URL.
        String cacheName = FileTools.getSiteImgPath(fileName);
        if (TextUtils.isEmpty(cacheName)) {
            String imageUrl = ImageUtil.getCompleteImageUrl(fileName);
            progressMsgDialog.show("下载图片中");
            Glide.with(getActivity())
                    .downloadOnly()
                    .load(imageUrl)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            progressMsgDialog.fail("下载图片失败，请稍后再试！");
                            progressMsgDialog.cancel(1500);
                            // Returning false leaves Glide's normal failure handling in place
                            // after the dialog shows the message.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            progressMsgDialog.cancel();
                            String newcast = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/";
                            // The download is copied into the site folder under a timestamped name
                            // such as img_<millis>.jpg, so the editor gets a path there rather
                            // than Glide's cache file.
                            String downloadedName = newcast + "img_" + System.currentTimeMillis() + ".jpg";
                            StringTools.copy(resource.getAbsolutePath(), downloadedName);
                            startEdit(downloadedName);
                            return false;
                        }
                    }).preload();
        } else {
            startEdit(cacheName);
        }
    }

    private void startEdit(String filePath) {
        String newcast = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/";
        // The editor writes to a new timestamped file, leaving the source file untouched. That new
        // path comes back as "extra_output".
        String targetPath = newcast + System.currentTimeMillis() + ".jpg";
        EditImageActivity.start(this, filePath, targetPath, ACTION_REQUEST_EDITIMAGE);
    }

    private void initIcon() {
        // Each icon is drawn above its label, and 6 dp is converted to pixels before being passed
        // as the size argument.
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.ic_img_edit_save, DensityUtil.dip2px(getContext(), 6));
        tvSave.setCompoundDrawables(null, drawable, null, null);

        Drawable drawable1 = ImageUtil.getDrawable(getContext(), R.drawable.ic_img_edit_share, DensityUtil.dip2px(getContext(), 6));
        tvShare.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = ImageUtil.getDrawable(getContext(), R.drawable.ic_img_edit_edt, DensityUtil.dip2px(getContext(), 6));
        tvEdit.setCompoundDrawables(null, drawable2, null, null);
    }
}
