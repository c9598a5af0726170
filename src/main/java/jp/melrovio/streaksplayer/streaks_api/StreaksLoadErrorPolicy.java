/*
 * Load error policy that decides whether a failed load is retried and after what delay. It refuses
 * retries for listed exception types and otherwise grows the delay linearly, up to 5 seconds.
 */
package jp.melrovio.streaksplayer.streaks_api;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.upstream.StreaksDataSourceException;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.StreaksLoader;
import com.google.android.exoplayer2.upstream.o;
import com.google.android.exoplayer2.upstream.q;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ProtocolException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.cert.CertificateException;

public class StreaksLoadErrorPolicy extends o {

    public StreaksLoadErrorPolicy() {
        // The no-argument form passes 3 to the superclass, the same value the other constructor
        // receives as minimumLoadableRetryCount.
        super(3);
    }

    public StreaksLoadErrorPolicy(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }

    /**
     * 再試行しないものは下記のとおりです。
     * <ul>
     * <li>パース失敗、ファイルが見つからない、平文通信が許可されていない、想定外のローダー例外
     * <li>データの範囲外を参照したことに起因した例外
     * <li>プロトコルエラー、証明書の検証エラー
     * </ul>
     * 再試行の間隔は (エラー回数 - 1) 秒で、最大5秒です。
     */
    @Override
    public long a(q.c loadErrorInfo) {
        IOException exception = loadErrorInfo.c;
        // Any match returns C.TIME_UNSET instead of a delay. shouldRetry is checked last, after
        // the direct type tests and StreaksDataSourceException.a.
        if (exception instanceof StreaksParserException
                || exception instanceof FileNotFoundException
                || exception instanceof StreaksHttpDataSource.CleartextNotPermittedException
                || exception instanceof StreaksLoader.UnexpectedLoaderException
                || StreaksDataSourceException.a(exception)
                || !shouldRetry((Exception) exception)) {

            // 再試行しない
            return C.TIME_UNSET;
        }

        // Example: with loadErrorInfo.d = 1 the delay is 0, with 4 it is 3000, and with 8 it is
        // capped at 5000.
        return Math.min((loadErrorInfo.d - 1) * 1000, 5000);
    }

    private boolean shouldRetry(Exception exception) {
        if (exception instanceof StreaksHttpDataSource.HttpDataSourceException) {
            // Only HttpDataSourceException is unwrapped, and only one level; a cause that is not
            // an Exception leaves the wrapper itself to be tested.
            Throwable cause = exception.getCause();
            if (cause instanceof Exception) {
                exception = (Exception) cause;
            }
        }

        if (exception instanceof ProtocolException || exception instanceof SSLPeerUnverifiedException) {
            return false;
        } else if (exception instanceof SSLHandshakeException) {
            Throwable cause = exception.getCause();
            // A handshake failure blocks retries only when its cause is a CertificateException
            // from javax.security.cert or java.security.cert; other handshake failures are
            // retried.
            if (cause instanceof CertificateException || cause instanceof java.security.cert.CertificateException) {
                return false;
            }
        }
        return true;
    }
}
