/*
 * Checked IOException carrying an integer ad error code; the second constructor builds it from a
 * StreaksAdsMediaSource.AdLoadException and keeps that exception's cause, not the exception
 * itself.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import java.io.IOException;

public class STRAdLoadException extends IOException {
    public final int errorCode;

    public STRAdLoadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public STRAdLoadException(StreaksAdsMediaSource.AdLoadException adLoadException) {
        this(adLoadException.a, adLoadException.getCause());
    }
}
