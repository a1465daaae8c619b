/*
 * init creates the engine, which starts asynchronously; until its init callback reports success,
 * playText drops the text. Utterances queue one behind another, and the progress listener keeps
 * `playing` up to date and tells the callback when each utterance ends. destroy shuts the engine
 * down and clears `ready`, so text is dropped until init runs again.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * TTS over Android's TextToSpeech engine, reading navigation prompts aloud in Chinese.
 */
public class TTSController implements TTS {

    private final Context context;

    private TextToSpeech textToSpeech;

    private boolean ready;

    /**
     * Written from the engine's progress callbacks and read through isPlaying.
     */
    private volatile boolean playing;

    private ICallBack callback;

    public TTSController(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init() {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than SUCCESS leaves ready false, so later text is dropped.
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    textToSpeech.setLanguage(Locale.CHINESE);
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                playing = true;
            }

            @Override
            public void onDone(String utteranceId) {
                playing = false;
                if (callback != null) {
                    // Reports 0 for every finished utterance.
                    callback.onCompleted(0);
                }
            }

            @Override
            public void onError(String utteranceId) {
                playing = false;
            }
        });
    }

    @Override
    public void playText(String text) {
        if (ready && text != null) {
            // QUEUE_ADD appends after the utterances still playing. nanoTime gives each utterance
            // its own id, which the progress callbacks need.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
        }
    }

    @Override
    public void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }

    @Override
    public void setCallback(ICallBack callback) {
        this.callback = callback;
    }
}
