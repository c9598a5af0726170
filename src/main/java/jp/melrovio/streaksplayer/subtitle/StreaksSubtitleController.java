/*
 * Base for controllers that place subtitles over a video view group. Subclasses fill mSubtitle and
 * mSubtitleLoader; update and setStyle pass their values to the renderer only while one exists,
 * and release tears both down. The nested self-typed Builder lets subclass builders chain the
 * shared listener setter and keep their own type.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.melrovio.streaksplayer.subtitle.inner.BaseSubtitleRenderer;

/**
 * 動画のビューに字幕を重ねる字幕コントローラの基底クラスです.
 * 再生位置は {@link #update(long)} で渡します.
 */
public abstract class StreaksSubtitleController {
    protected final ViewGroup mVideoView;
    protected final OnSubtitleParseListener mListener;
    protected BaseSubtitleRenderer mSubtitle;
    protected STRSubtitleLoader mSubtitleLoader;
    protected boolean mUseAutoFit;

    protected StreaksSubtitleController(@NonNull ViewGroup videoView, @Nullable OnSubtitleParseListener listener) {
        this.mVideoView = videoView;
        this.mListener = listener;
    }

    /** 字幕を映像の大きさに合わせるかどうか. */
    public void setUseAutoFit(boolean useAutoFit) {
        mUseAutoFit = useAutoFit;
    }

    /** 再生位置 (ms) に合わせて字幕を更新します. */
    public void update(long positionMs) {
        // Before a renderer is set, and after release, position updates are dropped without error.
        if (mSubtitle != null) {
            mSubtitle.update(positionMs);
        }
    }

    public void setStyle(STRCaptionStyleCompat style) {
        if (mSubtitle != null) {
            mSubtitle.setStyle(style);
        }
    }

    /** 読み込み中の字幕を止め、表示を外します. */
    public void release() {
        // The loader is cancelled before the renderer is released, and both fields are set to
        // null, so calling release a second time does nothing.
        if (mSubtitleLoader != null) {
            mSubtitleLoader.cancel();
            mSubtitleLoader = null;
        }
        if (mSubtitle != null) {
            mSubtitle.release();
            mSubtitle = null;
        }
    }

    /** {@link StreaksSubtitleController} を作るビルダの基底です. */
    public abstract static class Builder<T extends Builder<T>> {
        protected final ViewGroup videoView;
        protected OnSubtitleParseListener listener;

        protected Builder(@NonNull ViewGroup videoView) {
            this.videoView = videoView;
        }

        /**
         * The cast is unchecked; it only holds when each subclass declares itself as T, which lets
         * listener(...) chain into subclass-specific setters.
         */
        @SuppressWarnings("unchecked")
        public T listener(OnSubtitleParseListener val) {
            listener = val;
            return (T) this;
        }

        public abstract StreaksSubtitleController build();
    }
}
