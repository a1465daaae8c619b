package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.StarterManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;

import java.util.Locale;

/**
 * Progress screen shown until StarterManager reports start-up finished, then hands over to
 * MainFrmtActivity.
 */
public class InitDataActivity extends BaseActivity implements StarterManager.OnStarterListener {

    @BindView(R.id.guideline2)
    Guideline guideline2;

    @BindView(R.id.textView4)
    TextView textView4;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    public void onStarting(float progress) {
        // Progress arrives as a fraction, e.g. 0.4567 is shown as "45.67". Locale.ROOT keeps '.'
        // as the decimal separator.
        tvProgress.setText(String.format(Locale.ROOT,"%.2f", progress * 100));
    }

    @Override
    public void onStarted() {
        finishStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_data);
        ButterKnife.bind(this);
        // The listener is registered before the isStarted check. Completion is then caught by this
        // check, by a later onStarted call, or by onStart when the user comes back.
        StarterManager.getInstance(getContext()).setListener(this);
        if(StarterManager.getInstance(getContext()).isStarted()) {
            finishStart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start-up may have finished while this activity was stopped: the hand-over happens now.
        if(!isFinishing() && StarterManager.getInstance(getContext()).isStarted()) {
            finishStart();
        }
    }

    void finishStart() {
        // No navigation happens while this activity is stopped; onStart does it on return.
        if(isStopped()) return;
        Intent intent = new Intent(getContext(), MainFrmtActivity.class);
        if(getIntent()!=null) {
            // Extras passed to this screen are forwarded to the main activity.
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        finish();
    }

    // Swallows all key presses, including back, while data is initialising
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
