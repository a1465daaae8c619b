// Stand-in for the xinlan image editor: a screen that shows the source image, lets the user turn
// it by quarter turns and saves the result as JPEG to the out path. The result intent carries
// "extra_output" (the out path) and "image_is_edit" (true once an edited image was saved).
// Needs an <activity> entry in the app manifest.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class EditImageActivity extends Activity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";

    private Bitmap bitmap;
    private ImageView imageView;
    private boolean edited;

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent it = new Intent(context, EditImageActivity.class);
        it.putExtra(FILE_PATH, editImagePath);
        it.putExtra(EXTRA_OUTPUT, outputPath);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(FILE_PATH));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button cancel = button("取消", v -> finish());
        Button rotate = button("旋转", v -> rotate());
        Button save = button("保存", v -> save());
        bar.addView(cancel);
        bar.addView(rotate);
        bar.addView(save);
        imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        root.addView(bar);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener l) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    /** Turns the image a quarter turn clockwise. */
    void rotate() {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        imageView.setImageBitmap(bitmap);
        edited = true;
    }

    /** Writes the edited image to the out path and returns it to the caller. */
    void save() {
        String out = getIntent().getStringExtra(EXTRA_OUTPUT);
        boolean saved = false;
        if (edited && bitmap != null && out != null) {
            File file = new File(out);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream os = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (IOException e) {
                saved = false;
            }
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_OUTPUT, out);
        data.putExtra(IMAGE_IS_EDIT, saved);
        setResult(RESULT_OK, data);
        finish();
    }
}
