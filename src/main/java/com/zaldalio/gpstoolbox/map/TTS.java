/*
 * Text-to-speech contract: set up, speak, stop, check whether speaking, release, and register a
 * callback.
 */
package com.zaldalio.gpstoolbox.map;

public interface TTS {
    void init();

    void playText(String text);

    void stopSpeak();

    boolean isPlaying();

    void destroy();

    void setCallback(ICallBack callback);
}
