package jp.melrovio.streaksplayer.subtitle;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * CaptionFile.
 */
public class CaptionFile {
    /**
     * @hide
     */
    @IntDef({ABSOLUTE, RELATIVE})
    public @interface URL_TYPE {}

    /**
     * 字幕ファイルのパスが絶対URLのとき.
     */
    public static final int ABSOLUTE = 1;
    /**
     * 字幕ファイルのパスが相対URLのとき、最初のURLを基準に相対パスを解析する.
     */
    public static final int RELATIVE = 2;

    /**
     * 字幕の言語表記.
     */
    private String mLang;
    /**
     * 字幕URLの配列.
     */
    private String[] mPathArray;
    /**
     * 字幕アーカイブファイルのURL.
     */
    private String mArchivePath;
    /**
     * 字幕ファイルのURL種別.
     * ABSOLUTEの場合、解析先のURLは絶対URL、あるいはファイルパスを示す.
     * RELATIVEの場合、先頭のURLを親ディレクトリとみなし、相対パスで子ファイルのURLが解析されることを示す.
     * 例. "https://example.com","./hoge.vtt"という二つの文字列が与えられると、vttファイルは"https://example.com/hoge.vtt"に存在するとみなされる.
     */
    @URL_TYPE
    private int mUrlType;

    /**
     * Create subtitle instance.
     *
     * @param lang      Caption language
     * @param pathArray An array of url from which vtt files or image files are to be fetched
     * @hide
     * @deprecated Use{@link Builder}
     */
    @Deprecated
    public CaptionFile(@NonNull String lang, @NonNull String[] pathArray) {
        // Keeps the pre-builder behaviour: no archive path, and every path is taken as an absolute
        // URL or file path.
        this(lang, pathArray, null, ABSOLUTE);
    }

    /**
     * Create subtitle instance.
     *
     * @param lang      Caption language
     * @param pathArray An array of url from which vtt files or image files are to be fetched
     * @param urlType   type of urls from which vtt/img files are fetched
     * @hide
     * @deprecated Use{@link Builder}
     */
    @Deprecated
    public CaptionFile(@NonNull String lang, @NonNull String[] pathArray, @URL_TYPE int urlType) {
        this(lang, pathArray, null, urlType);
    }


    /**
     * All public construction goes through here. The array is stored as given, so a later change
     * by the caller to its elements shows through getPathArray.
     */
    private CaptionFile(@NonNull String lang, @NonNull String[] pathArray, @Nullable String archivePath, @URL_TYPE int urlType) {
        mLang = lang;
        mPathArray = pathArray;
        mArchivePath = archivePath;
        mUrlType = urlType;
    }

    /**
     * Get archive(zip) path.
     * @return archive path
     */
    public String getArchivePath() {
        return mArchivePath;
    }

    /**
     * Get base url or video url path.
     * @hide
     * @return base url or video url path.
     */
    public String getBaseURLStr() {
        // Only RELATIVE uses a base URL. ABSOLUTE, a null or empty array, an empty first entry, or
        // a first entry with no slash all give "".
        String baseUrlStr = "";
        if (mUrlType == ABSOLUTE) {
            // 絶対URLの場合は空文字を返す
        } else {
            if (mPathArray == null || mPathArray.length == 0) {

            } else if (TextUtils.isEmpty(mPathArray[0])) {

            } else {
                int bgnLastPos = mPathArray[0].lastIndexOf("/");
                if (bgnLastPos < 0) {
                    // 区切り文字がない場合は空文字を返す
                } else {
                    // substring already returns a String. The toString call changes nothing.
                    baseUrlStr = mPathArray[0].substring(0, bgnLastPos + 1).toString();
                }
            }
        }
        return baseUrlStr;
    }

    /**
     * Get caption language .
     *
     * @return caption language
     */
    public String getLang() {
        return mLang;
    }

    /**
     * Get caption path.
     *
     * @return caption path
     */
    public String[] getPathArray() {
        return mPathArray;
    }

    /**
     * Get caption url type.
     *
     * @return caption url type
     * @hide
     */
    public int getUrlType() {
        return mUrlType;
    }

    /**
     * Set caption language.
     *
     * @param lang caption language
     * @hide
     */
    public void setLang(String lang) {
        this.mLang = lang;
    }

    /**
     * Set caption path.
     *
     * @param paths caption path
     * @hide
     */
    public void setPath(String[] paths) {
        // Replacing the array also changes what getBaseURLStr returns in RELATIVE mode, because
        // the base comes from element 0.
        this.mPathArray = paths;
    }

    /**
     * Set caption url type.
     *
     * @param urlType caption url type
     * @hide
     */
    public void setUrlType(@URL_TYPE int urlType) {
        this.mUrlType = urlType;
    }

    /**
     * Builder to build captionFile.
     */
    public static class Builder {
        private String lang;
        private String[] pathArray;
        private int urlType;
        private String archivePath;

        /**
         * Construct a new Builder.
         *
         * @param pathArray info of caption file path.
         */
        public Builder(@NonNull String[] pathArray) {
            this.pathArray = pathArray;
            // ABSOLUTE is the default unless urlType is called. lang and archivePath stay null if
            // their setters are never called.
            this.urlType = ABSOLUTE;
        }

        /**
         * Set lang.
         *
         * @param val lang
         * @return this
         */
        public Builder lang(@NonNull String val) {
            lang = val;
            return this;
        }

        /**
         * Set archive path.
         *
         * @param val archive path.
         * @return this
         */
        public Builder archivePath(@Nullable String val) {
            archivePath = val;
            return this;
        }

        /**
         * Set url type.
         *
         * @param val url type.
         * @return this
         */
        public Builder urlType(@URL_TYPE int val) {
            urlType = val;
            return this;
        }

        /**
         * Build a new {@link CaptionFile}
         */
        public CaptionFile build() {
            // No validation is done here. A null lang or null pathArray gets through despite the
            // NonNull annotations.
            return new CaptionFile(lang, pathArray, archivePath, urlType);
        }
    }
}
