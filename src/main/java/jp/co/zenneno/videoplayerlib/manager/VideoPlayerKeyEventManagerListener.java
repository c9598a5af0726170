/*
 * Callbacks for hardware-key actions: seek-bar moves, millisecond skips, pause, back, and repeated
 * seeking on a SeekBar.
 */
package jp.co.zenneno.videoplayerlib.manager;

import android.widget.SeekBar;

/**
 * ハードウェアキーコントロールのリスナーインターフェース
 */
public interface VideoPlayerKeyEventManagerListener {
    void KeyEventManagerSeekBarEvent(int progress, int max);
    void KeyEventManagerFastForwardEvent(int skipMilliTime, int duration);
    void KeyEventManagerRewindEvent(int skipMilliTime, int duration);
    void KeyEventManagerPauseEvent();
    void KeyEventManagerBackButtonKeyEvent();
    void KeyEventManagerRepeatSeekingEvent(boolean forward, SeekBar control);
}
