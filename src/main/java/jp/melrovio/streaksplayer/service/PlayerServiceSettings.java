/*
 * Holds the options for the background playback service and its notification: channel identity,
 * notification id, colour, icons and texts, which controls to offer, the seek step, playback
 * speed, and bitrate or video-size hints. Instances are filled by Builder.build(), which copies
 * every builder field across, so the builder's initial values are the effective defaults. Some
 * values (next/previous, bitrate, maximum video size, background playing, speed) keep setters and
 * can change after building; the rest are fixed once built. The class is Serializable, so any
 * field added must itself be serializable or transient.
 */
package jp.melrovio.streaksplayer.service;

import androidx.annotation.StringRes;

import java.io.Serializable;

import jp.melrovio.streaksplayer.R;

/**
 * プレイヤーのバックグラウンド再生サービスの設定.
 */
public class PlayerServiceSettings implements Serializable {
    /**
     * Default channel id, used when Builder.channelId is never called.
     */
    private static final String DEFAULT_CHANNEL_ID = "playback_channel";
    /**
     * Default string resources for the channel name and description; both getters return resource
     * ids, not text, so callers must resolve them through a Context.
     */
    @StringRes private static final int DEFAULT_CHANNEL_NAME_RES = R.string.playback_channel_name;
    @StringRes private static final int DEFAULT_CHANNEL_DESCRIPTION_RES = R.string.playback_channel_description;
    /**
     * Default notification id, kept unless Builder.notificationId overrides it.
     */
    private static final int DEFAULT_NOTIFICATION_ID = 1;
    /**
     * Default seek step of 10000 ms, so each forward or backward seek moves 10 seconds.
     */
    private static final int DEFAULT_INCREMENTS_MS = 10000;


    /**
     * Set only through the Builder; there is no setter after build.
     */
    private String channelId;

    @StringRes
    private int channelName;

    @StringRes
    private int channelDescription;

    private int notificationId;
    /**
     * Starts null, but build() always assigns the builder's int color (0 unless set), so only an
     * instance made with the bare constructor reports null.
     */
    private Integer color = null;
    /**
     * Milliseconds moved by one seek step.
     */
    private int incrementMs;
    private boolean enableBackgroundPlaying;
    /**
     * Notification texts are null unless the matching Builder method was called.
     */
    private String contentTitle;
    private String contentText;
    private String subText;
    /**
     * Stored as a plain String; android.net.Uri is not Serializable, so a Uri field would break
     * serializing this class.
     */
    private String largeIconUriStr;
    /**
     * Drawable resource id; 0 when Builder.smallIconRes is never called.
     */
    private int smallIconRes;
    /**
     * The Builder defaults seekable and stoppable to true and next and previous to false; only
     * next and previous can be changed after build.
     */
    private boolean seekable;
    private boolean hasNext;
    private boolean hasPrevious;
    private boolean stoppable;

    // 再生開始からの経過時間または再生開始までのカウントダウンを有効にするかどうか
    private boolean useChronometer;

    // 再生スピード
    private float speed;

    // 推奨ビットレート
    private int bitrate = -1;

    // 推奨映像サイズ
    private int[] maxVideoSize;

    /**
     * Set only through the Builder, with no setter afterwards.
     */
    private boolean isSeparatedMedia = false;

    /**
     * Defaults to -1, the same unset marker that getBitrate documents for bitrate; fixed once
     * built.
     */
    private int bgBitrateIfNotSeparatedMedia = -1;


    /**
     * チャンネルID.
     *
     * @return チャンネルID
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * チャンネル名.
     *
     * @return チャンネル名のリソースID
     */
    @StringRes
    public int getChannelName() {
        return channelName;
    }

    /**
     * チャンネルの説明.
     *
     * @return チャンネルの説明のリソースID
     */
    @StringRes
    public int getChannelDescription() {
        return channelDescription;
    }

    /**
     * 通知させるID.
     *
     * @return 通知ID
     */
    public int getNotificationId() {
        return notificationId;
    }

    /**
     * 通知の色.
     *
     * @return 色
     */
    public Integer getColor() {
        return color;
    }

    /**
     * シーク時に進める・戻す時間(ミリ秒).
     *
     * @return ミリ秒
     */
    public int getIncrementMs() {
        return incrementMs;
    }

    /**
     * バックグラウンド再生を有効にするかどうか.
     *
     * @return バックグラウンド再生が有効な場合はtrue
     */
    public boolean isEnableBackgroundPlaying() {
        return enableBackgroundPlaying;
    }

    /**
     * 通知バーに表示するコンテンツタイトル.
     *
     * @return コンテンツタイトル
     */
    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * 通知バーに表示するコンテンツのテキスト.
     *
     * @return コンテンツテキスト
     */
    public String getContentText() {
        return contentText;
    }

    /**
     * Secondary notification text; null unless Builder.subText was called.
     */
    public String getSubText() {

        return subText;
    }

    /**
     * ラージアイコンのURI.
     *
     * @return ラージアイコンのURI
     */
    public String getLargeIconUriStr() {
        return largeIconUriStr;
    }

    /**
     * スモールアイコンのリソース.
     *
     * @return スモールアイコンのリソースID
     */
    public int getSmallIconRes() {
        return smallIconRes;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasPrevious() {
        return hasPrevious;
    }

    public boolean isStoppable() {
        return stoppable;
    }

    /**
     * Builder default is true.
     */
    public boolean isUseChronometer() {
        return useChronometer;
    }

    /**
     * Playback speed factor; the Builder defaults it to 1, normal speed.
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * Mutable after build, unlike most fields, so next availability can be updated on the built
     * instance without rebuilding.
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Mutable after build, like setHasNext.
     */
    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    /**
     * 推奨ビットレート.
     * 未設定の場合は-1になります.
     *
     * @return bitrate    推奨ビットレート
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 推奨ビットレートを設定します.
     *
     * @param bitrate 推奨ビットレート
     */
    public void setBitrate(int bitrate) {
        // Overwrites the value from the Builder; passing -1 returns to the unset state that
        // getBitrate documents.
        this.bitrate = bitrate;
    }

    /**
     * 推奨の最大映像サイズ.
     */
    public int[] getMaxVideoSize() {
        // Returns the stored array itself, so a caller writing into it changes these settings;
        // null unless a size was set.
        return maxVideoSize;
    }

    /**
     * 音声と映像が別メディアかどうか.
     */
    public boolean isSeparatedMedia() {
        return isSeparatedMedia;
    }

    /**
     * 推奨の最大映像サイズを設定します.
     *
     * @param maxVideoSize 推奨の最大映像サイズ
     */
    public void setMaxVideoSize(int[] maxVideoSize) {
        // Keeps the caller's array reference, so later writes to that array show through
        // getMaxVideoSize.
        this.maxVideoSize = maxVideoSize;
    }

    /**
     * バックグラウンド再生を有効にするかどうかを設定します.
     *
     * @param enableBackgroundPlaying バックグラウンド再生を有効にする場合はtrue
     */
    public void setEnableBackgroundPlaying(boolean enableBackgroundPlaying) {
        this.enableBackgroundPlaying = enableBackgroundPlaying;
    }

    /**
     * 再生スピードを指定します.
     * @param speed 再生スピード
     */
    public void setSpeed(float speed){
        this.speed = speed;
    }

    /**
     * 音声と映像が別メディアでない場合のバックグラウンド時のビットレート.
     *
     * @return bgBitrateIfNotSeparatedMedia.
     */
    public int getBgBitrateIfNotSeparatedMedia() {
        // -1 unless Builder.bgBitrateIfNotSeparatedMedia set another value.
        return bgBitrateIfNotSeparatedMedia;
    }

    /**
     * {@link PlayerServiceSettings}のビルダー.
     */
    public static class Builder {
        /**
         * Each builder field starts at the value the built settings get when its method is not
         * called; every method returns this so calls chain.
         */
        private String channelId = DEFAULT_CHANNEL_ID;

        @StringRes
        private int channelName = DEFAULT_CHANNEL_NAME_RES;

        @StringRes
        private int channelDescription = DEFAULT_CHANNEL_DESCRIPTION_RES;

        private int notificationId = DEFAULT_NOTIFICATION_ID;
        private int incrementMs = DEFAULT_INCREMENTS_MS;
        /**
         * A plain int, so build() always stores a non-null color; 0 when never set.
         */
        private int color = 0;
        private boolean enableBackgroundPlaying = false;
        /**
         * All four stay null unless set; build() copies nulls through unchanged.
         */
        private String contentTitle, contentText, subText, largeIconUriStr;
        private int smallIconRes;
        private boolean isSeekable = true, isStoppable = true;
        private boolean hasNext = false;
        private boolean hasPrevious = false;
        private boolean useChronometer = true;
        /**
         * 1 means normal speed.
         */
        private float speed = 1;
        /**
         * -1 is the unset marker that getBitrate documents.
         */
        private int bitrate = -1;
        private int[] maxVideoSize;
        private boolean isSeparatedMedia = false;
        private int bgBitrateIfNotSeparatedMedia = -1;

        public Builder bgBitrateIfNotSeparatedMedia(int bgBitrateIfNotSeparatedMedia) {
            this.bgBitrateIfNotSeparatedMedia = bgBitrateIfNotSeparatedMedia;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * Creates a new instance per call and copies every field, so the builder can be reused;
         * the maxVideoSize array is shared by reference between the builder and every result.
         */
        public PlayerServiceSettings build() {
            PlayerServiceSettings result = new PlayerServiceSettings();
            result.channelId = channelId;
            result.channelName = channelName;
            result.channelDescription = channelDescription;
            result.notificationId = notificationId;
            result.incrementMs = incrementMs;
            result.color = color;
            result.enableBackgroundPlaying = enableBackgroundPlaying;
            result.contentTitle = contentTitle;
            result.contentText = contentText;
            result.subText = subText;
            result.largeIconUriStr = largeIconUriStr;
            result.smallIconRes = smallIconRes;
            // The builder names isSeekable and isStoppable map to the seekable and stoppable
            // fields.
            result.seekable = isSeekable;
            result.hasNext = hasNext;
            result.hasPrevious = hasPrevious;
            result.stoppable = isStoppable;
            result.useChronometer = useChronometer;
            result.speed = speed;
            result.bitrate = bitrate;
            result.maxVideoSize = maxVideoSize;
            result.isSeparatedMedia = isSeparatedMedia;
            result.bgBitrateIfNotSeparatedMedia = bgBitrateIfNotSeparatedMedia;
            return result;
        }

        public Builder channelDescription(@StringRes int channelDescription) {
            this.channelDescription = channelDescription;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder channelName(@StringRes int channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder contentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder contentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder enableBackgroundPlaying(boolean enableBackgroundPlaying) {
            this.enableBackgroundPlaying = enableBackgroundPlaying;
            return this;
        }

        public Builder hasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public Builder hasPrevious(boolean hasPrevious) {
            this.hasPrevious = hasPrevious;
            return this;
        }

        public Builder incrementMs(int incrementMs) {
            this.incrementMs = incrementMs;
            return this;
        }

        public Builder isSeekable(boolean isSeekable) {
            this.isSeekable = isSeekable;
            return this;
        }

        public Builder isSeparatedMedia(boolean isSeparatedMedia) {
            this.isSeparatedMedia = isSeparatedMedia;
            return this;
        }

        public Builder isStoppable(boolean isStoppable) {
            this.isStoppable = isStoppable;
            return this;
        }

        public Builder largeIconUriStr(String largeIconUriStr) {
            this.largeIconUriStr = largeIconUriStr;
            return this;
        }

        /**
         * The array is stored, not copied; see build().
         */
        public Builder maxVideoSize(int[] maxVideoSize) {
            this.maxVideoSize = maxVideoSize;
            return this;
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        /**
         * Expects a drawable resource id; left at 0 if never called.
         */
        public Builder smallIconRes(int smallIconRes) {
            this.smallIconRes = smallIconRes;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder useChronometer(boolean useChronometer) {
            this.useChronometer = useChronometer;
            return this;
        }

    }


}
