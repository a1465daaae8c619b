/*
 * Shows the railway_activity_camera layout when created and adds nothing to what BaseActivity
 * already provides.
 */
package com.zaldalio.gpstoolbox.camera;

import android.os.Bundle;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

@Deprecated
public class CameraActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_camera);
    }
}
