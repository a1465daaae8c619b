/*
 * Builds a custom map-marker icon from one of four outline shapes, tinted with a picked color and
 * overlaid with either short text or a picked photo, then uploads it. Each listener set up in
 * onInitView updates the shared state (selected, the color view's background, fillText,
 * fillImagePath, isFillText) and calls drawIcon, which recomposes the preview and keeps the latest
 * result in iconBit. Saving writes iconBit to a PNG file and hands its path to saveIcon. saveIcon
 * uploads the file and registers it in two blocking requests on a network thread, moving each UI
 * update back to the main thread.
 */
package com.zaldalio.gpstoolbox.nova.ui.marker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.mummyding.colorpickerdialog.ColorPickerDialog;
import com.github.mummyding.colorpickerdialog.OnColorChangedListener;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SaveMarkerIconReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * 添加图标
 */

public class AddMarkerIconFragment extends SimplePageFragment {
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.v_color)
    View vColor;
    @BindView(R.id.rg_fill)
    RadioGroup rgFill;
    @BindView(R.id.ll_text)
    LinearLayoutCompat llText;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_fill_img)
    RoundedImageView ivFillImg;
    @BindView(R.id.tv_fill_text)
    TextView tvFillText;
    @BindView(R.id.ll_image)
    LinearLayoutCompat llImage;
    @BindView(R.id.et_id)
    EditText etId;

    /**
     * Index 0 to 3 of the outline shape; it maps both to ivOne..ivFour for the selection highlight
     * and to ic_point_1..ic_point_4 in getOutlineIcon.
     */
    private int selected = 0;
    /**
     * Mirrors the fill radio group: true for text fill, false for image fill; it starts true so
     * the text panel applies first.
     */
    private boolean isFillText = true;


    /**
     * Color ints offered as the choices of the color picker dialog in onClickColor.
     */
    private int[] colors = {
            -10716417,
            -11102229,
            -12339717,
            -15481201,
            -22014,
            -165069,
            -2069671,
            -436908,
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_marker_icon;
    }

    @Override
    public void onInitView() {
        // Highlights the first shape so the UI matches the initial selected value of 0.
        ivOne.setSelected(true);
        // Each of the four shape listeners follows the same pattern: refuse while image fill is
        // active, otherwise record the index, move the highlight and redraw.
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFillText) {
                    showToast(R.string.fill_image_hint);
                    return;
                }
                selected = 0;
                updateSelectImageBg();
                drawIcon();
            }
        });

        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFillText) {
                    showToast(R.string.fill_image_hint);
                    return;
                }
                selected = 1;
                updateSelectImageBg();
                drawIcon();
            }
        });

        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFillText) {
                    showToast(R.string.fill_image_hint);
                    return;
                }
                selected = 2;
                updateSelectImageBg();
                drawIcon();
            }
        });

        ivFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFillText) {
                    showToast(R.string.fill_image_hint);
                    return;
                }
                selected = 3;
                updateSelectImageBg();
                drawIcon();
            }
        });

        vColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickColor();
                drawIcon();
            }
        });

        // Switching to image fill forces shape index 2 and highlights it; because the shape
        // listeners refuse changes in image mode, an image is always drawn on that shape.
        rgFill.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_txt) {
                    isFillText = true;
                    llText.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.GONE);
                } else {
                    selected = 2;
                    updateSelectImageBg();
                    isFillText = false;
                    llText.setVisibility(View.GONE);
                    llImage.setVisibility(View.VISIBLE);
                }
            }
        });

        // The typed text replaces fillText only if it passes isValidString; on rejection the icon
        // is still redrawn, using the previously accepted text.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etText.getText().toString();
                if (isValidString(text)) {
                    fillText = text;
                } else {
                    showToast("只能输入一个中文或两个字母数字");
                }
                drawIcon();
            }
        });

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
            }
        });

        // Ignores rapid repeat taps, then saves only once a preview exists; the file gets a
        // timestamp name under the marker-style directory, and the upload starts only if the PNG
        // write succeeded.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick())
                    return;

                if (iconBit != null) {
                    String path = StorageMaster.getMarkerStyleIconPath(Utils.getContext()) + File.separator + System.currentTimeMillis() + ".png";
                    boolean result = ImageUtils.save(iconBit, path, Bitmap.CompressFormat.PNG);
                    if (result) {
                        saveIcon(path);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the icon from scratch each time: a fresh tinted outline, then the fill drawn on
     * top. If the active fill is empty it returns before updating ivIcon or iconBit, so the
     * preview and the saved icon stay as they were.
     */
    private void drawIcon() {
        Bitmap bitmap = getOutlineIcon();
        if (isFillText) {
            if (TextUtils.isEmpty(fillText)) {
                return;
            }

            tvFillText.setText(fillText);
            // The text is rendered by laying it into the hidden tvFillText view and rasterizing
            // that view, so font and size come from the layout.
            Bitmap fillBitmapForText = ImageUtil.convertViewToBitmap(tvFillText);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            Canvas canvas = new Canvas(bitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // Fixed offsets place the fill inside the 66x66 outline produced by getOutlineIcon:
            // text at (0, 6), the image below at (11, 5).
            canvas.drawBitmap(fillBitmapForText, 0, 6, paint);
        } else {
            if (TextUtils.isEmpty(fillImagePath)) {
                return;
            }

            // ivFillImg was given the picked photo in onActivityResult; rasterizing the view
            // applies its rounded shape and size to the fill.
            Bitmap fillBitmapForImage = ImageUtil.convertViewToBitmap(ivFillImg);
            if (fillBitmapForImage != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);

                Canvas canvas = new Canvas(bitmap);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawBitmap(fillBitmapForImage, 11, 5, paint);
            }
        }

        ivIcon.setImageBitmap(bitmap);
        // The last composed bitmap; the save button writes this one, not what is on screen.
        iconBit = bitmap;
    }

    /**
     * Decodes the drawable for the current shape index (unknown indexes fall back to the first
     * shape), tints it with the color view's background and scales it to 66x66.
     */
    private Bitmap getOutlineIcon() {
        // The cast requires vColor's background to be a plain ColorDrawable; setBackgroundColor in
        // onClickColor keeps it that way.
        ColorDrawable colorDrawable = (ColorDrawable) vColor.getBackground();
        int id = R.drawable.ic_point_1;
        switch (selected) {
            case 1:
                id = R.drawable.ic_point_2;
                break;
            case 2:
                id = R.drawable.ic_point_3;
                break;
            case 3:
                id = R.drawable.ic_point_4;
                break;
            case 0:
            default:
                break;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Bitmap newBitmap = ImageUtil.tintBitmap(bitmap, colorDrawable.getColor());
        newBitmap = Bitmap.createScaledBitmap(newBitmap, 66, 66, true);
        // Only the tinted, scaled copy is returned, so the decoded source is recycled here to
        // release its pixels.
        bitmap.recycle();
        return newBitmap;
    }

    /**
     * Accepts any single character, or two characters when both are alphanumeric and the first is
     * not Chinese. For example, "A" and "中" pass, "A1" passes, "中A" and "A-" fail, and empty, null
     * or 3+ characters fail.
     */
    private boolean isValidString(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        int length = str.length();
        if (length == 1) {
            return true;
        } else if (length == 2) {
            if (!StringUtils.isChineseCharacter(str.charAt(0))
                    && StringUtils.isAlphanumeric(str.charAt(0))
                    && StringUtils.isAlphanumeric(str.charAt(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all four highlights, then sets the one matching selected; an index outside 0..3
     * leaves none highlighted.
     */
    private void updateSelectImageBg() {
        ivOne.setSelected(false);
        ivTwo.setSelected(false);
        ivThree.setSelected(false);
        ivFour.setSelected(false);
        switch (selected) {
            case 0:
                ivOne.setSelected(true);
                break;
            case 1:
                ivTwo.setSelected(true);
                break;
            case 2:
                ivThree.setSelected(true);
                break;
            case 3:
                ivFour.setSelected(true);
                break;
        }
    }

    /**
     * Opens the color picker over the colors palette; picking a color repaints the color swatch
     * and redraws the icon with the new tint.
     */
    public void onClickColor() {
        ColorPickerDialog dialog = new ColorPickerDialog(getContext(), colors);
        dialog.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                vColor.setBackgroundColor(color);
                drawIcon();
            }
        });

        dialog.build().show();
    }

    private final int REQUEST_CODE_IMAGE = 100022;
    private Bitmap iconBit;
    private String fillText = "";
    private String fillImagePath = "";

    /**
     * Handles only a successful result with request code 3333; the helper resolves the returned
     * data to a file path, and an empty path is reported as a read failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && 3333 == requestCode) {
            String imgPath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
            if (TextUtils.isEmpty(imgPath)) {
                showToast(R.string.read_image_fail);
                return;
            } else {
                // The full-size decode goes into ivFillImg, which drawIcon rasterizes, while Glide
                // loads the same file into the ivImage thumbnail with a placeholder.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                ivFillImg.setImageBitmap(bitmap);
                Glide.with(getContext())
                        .load(imgPath)
                        .placeholder(R.drawable.ic_picture_loadfailed)
                        .into(ivImage);
                // Set before drawIcon because drawIcon returns early while the image path is
                // empty.
                fillImagePath = imgPath;
                drawIcon();
            }
        }
    }

    /**
     * Shows a loading view, then runs both requests synchronously on the network executor. Each
     * outcome dismisses the loading view on the main thread; only full success finishes the
     * activity.
     */
    private void saveIcon(String imagePath) {
        showLoadingView(StringUtils.getString(R.string.save_ing));
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Despite their names, these two text parts carry the user id and the user token
                // for the upload request.
                RequestBody longitude = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                RequestBody latitude = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                File file = new File(imagePath);

                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String imgName = file.getName();
                // Splits the saved file name at its last dot, e.g. "123.png" gives "123" and
                // ".png"; the base is URL-encoded and rejoined, so the multipart "file" field is
                // named "123.png".
                String fileName = imgName.substring(0, imgName.lastIndexOf("."));

                String convertTo;
                try {
                    convertTo = URLEncoder.encode(fileName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    convertTo = null;
                }
                String imgFileCanBeEmptyName = imgName.substring(imgName.lastIndexOf("."));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", convertTo + imgFileCanBeEmptyName, fileRequestBody);
                try {
                    Response<?> response = HttpServiceManager.getInstance().getGpsToolServer().upMarkerIcon(longitude, latitude, part).execute();
                    final BaseRespBody respBody = (BaseRespBody) response.body();
                    // A missing parsed body is turned into an IOException so it is reported by the
                    // same catch block, e.g. as "HTTP 500".
                    if (respBody == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Code 200 means the upload was accepted, and its data is used as the server
                    // path of the image in the second request.
                    if (respBody.getCode() == 200) {
                        SaveMarkerIconReqBody reqBody = new SaveMarkerIconReqBody();
                        // Anchor (0.5, 1.0) places the marker's horizontal center and bottom edge
                        // on the map point.
                        reqBody.setAnchorU(0.5);//锚点
                        reqBody.setAnchorV(1.0);
                        reqBody.setPath((String) respBody.getData());
                        reqBody.setTint(false);
                        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
                        Response<?> responseBase = HttpServiceManager.getInstance().getGpsToolServer().saveCustomMarkerIcon(reqBody.buildHttpBody()).execute();
                        BaseRespBody responseBody = (BaseRespBody) responseBase.body();
                        if (responseBody == null) {
                            throw new IOException("HTTP " + responseBase.code());
                        }
                        // Only after the icon is registered is the local PNG deleted, and the
                        // activity finishes with RESULT_OK so its caller can react to the new
                        // icon.
                        if (responseBody.getCode() == 200) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.delete(file);
                                    dismissLoadingView();
                                    showToast(R.string.save_success);
                                    getLifecycleActivity().setResult(Activity.RESULT_OK);
                                    getLifecycleActivity().finish();
                                }
                            });
                        } else {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingView();
                                    showToast(respBody.getMsg());
                                }
                            });
                        }
                    } else {
                        // A non-200 upload stops here: the second request is never sent and the
                        // server message is shown.
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingView();
                                showToast(respBody.getMsg());
                            }
                        });
                    }
                } catch (IOException e) {
                    // Network failures and missing bodies end here; the message falls back to
                    // toString when the exception has none.
                    e.printStackTrace();
                    final String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingView();
                            showToast(msg);
                        }
                    });
                }
            }
        });
    }
}
