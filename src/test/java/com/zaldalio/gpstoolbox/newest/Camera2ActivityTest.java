/*
 * Opens the GPS camera screen with a watermark entity and checks that the watermark lies over the
 * bottom of the preview and shows the longitude. The test then taps the shutter and hands the
 * camera view a white JPEG through the same callback its engine uses, because Robolectric has no
 * camera. It polls until the activity finishes and reads the saved photo from the result path. The
 * photo must be 480 pixels wide, dark at the bottom where the watermark is drawn and still white
 * at the top.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** GPS camera: the screen opens with its watermark over the preview, and the shutter's picture is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Camera2ActivityTest {

    /** Hands the camera view a picture as its engine does once the sensor has taken it. */
    private static void deliverPicture(CameraView cameraView, Bitmap picture) throws Exception {
        // The picture is sent as JPEG bytes at quality 100, the format the camera result declares
        // below.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The stub's constructor is not public, so reflection is used to create it.
        Constructor<PictureResult.Stub> newStub = PictureResult.Stub.class.getDeclaredConstructor();
        newStub.setAccessible(true);
        PictureResult.Stub stub = newStub.newInstance();
        // The data, size, format and facing fields are filled as a real capture would set them, so
        // the photo is decoded as a 480x640 back-camera JPEG.
        stub.data = jpeg.toByteArray();
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        // The camera view's private engine callbacks are fetched so the picture enters through the
        // same path as one taken by the sensor.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object engineCallbacks = callbacks.get(cameraView);
        Method dispatch = engineCallbacks.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        // Dispatching here runs the activity's picture listener, which saves the photo and
        // finishes the screen.
        dispatch.invoke(engineCallbacks, stub);
    }

    @Test
    public void takesAPhotoWithItsWatermark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // As the home screen opens it (MainFragment.openProjectCamera), for a single shot.
        WatermarkEntity entity = WatermarkEntity.getLocalEntity(app);
        // Latitude, longitude and altitude in one comma-separated string, which the watermark and
        // the file name reuse.
        entity.setSysLocation("31.2,121.5,12.0");
        entity.setTitle("工地");
        // Marks the entity as needing the screen open.
        entity.setNeedOpen(true);
        Intent intent = new Intent(app, Camera2Activity.class).putExtra("entity", entity);
        Activity activity = Robolectric.buildActivity(Camera2Activity.class, intent).setup().get();
        // Runs main-looper tasks posted within the first second, so layout and the watermark's
        // content are in place before views are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The watermark that is drawn into the photo lies over the bottom of the preview.
        View preview = activity.findViewById(R.id.cameraView);
        View watermark = activity.findViewById(R.id.ll_watermark);
        View mark = activity.findViewById(R.id.rl_mark);
        // Equal bottoms show the watermark block is anchored at the bottom edge of the preview.
        assertEquals(preview.getBottom(), mark.getBottom());
        assertTrue(watermark.getWidth() > 0 && watermark.getHeight() > 0);
        // Searches the watermark's views for a TextView whose text is exactly "121.5", the
        // longitude from "31.2,121.5,12.0".
        assertTrue(FreshTaps.first(watermark, v -> true, v -> v instanceof TextView && "121.5".contentEquals(((TextView) v).getText())) != null);

        // The shutter tap starts the capture that deliverPicture then completes.
        FreshTaps.tap(activity.findViewById(R.id.ib_camera));
        Bitmap white = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        deliverPicture((CameraView) preview, white);
        // Polls up to 100 times 50 ms, about 5 s; sleeping gives the save work time, and idle()
        // runs what it posts to the main thread.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        // The file name holds the title and the location with commas turned into hyphens:
        // "31.2,121.5,12.0" becomes "31.2-121.5-12.0".
        assertTrue(path, path.contains("工地_31.2-121.5-12.0_"));
        try (FileInputStream in = new FileInputStream(path)) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            assertEquals(480, photo.getWidth());
            // the watermark is drawn into the bottom of the white picture, not into its top
            assertTrue(Color.red(photo.getPixel(0, 620)) < 200);
            assertTrue(Color.red(photo.getPixel(0, 20)) > 240);
        }
    }
}
