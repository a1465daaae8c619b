/*
 * Gives scan feedback: a 150 ms beep on the music stream and a vibration of VIBRATE_DURATION ms.
 * The tone generator is created on first use and kept until close. Both methods are synchronized,
 * so a beep cannot overlap the release.
 */
package com.lib.railway.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Plays a short beep and vibrates once when a code has been scanned.
 */
public class BeepManager {
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // While this activity is showing, the hardware volume keys adjust the music stream, which
        // is the stream the beep plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeepSoundAndVibrate() {
        try {
            // If creating or starting the tone fails, the catch clears the generator, so the next
            // call tries to create it again.
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            // no audio output available
            toneGenerator = null;
        }
        // The vibration runs even when the beep failed.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
