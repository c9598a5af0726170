/*
 * Downloads one WebVTT file and decodes it into a cue list, as an ApiRequest. getLoadable picks an
 * HTTP data source built with the configured user agent when the URL starts with "http", and a
 * file data source otherwise. It wraps that source in a loadable that uses this task as its
 * parser. parse buffers the whole response and runs STRWebvttDecoder on it.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.text.StreaksSubtitleDecoderException;
import com.google.android.exoplayer2.upstream.StreaksFileDataSource;
import com.google.android.exoplayer2.upstream.d;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.s;
import com.google.android.exoplayer2.util.j0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

/**
 * WebvttファイルをDownloadするTask.
 */
public class STRSubtitleDownloadTask extends ApiRequest<StreaksApiSettings, List<STRWebvttCueInfo>> {

    public STRSubtitleDownloadTask(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public s<List<STRWebvttCueInfo>> getLoadable(StreaksApiSettings streaksApiSettings) {
        d dataSource;

        // The "http" prefix also matches "https" URLs; anything else, such as a local path, is
        // read through StreaksFileDataSource.
        if (streaksApiSettings.getBaseUrl().startsWith("http")) {
            n.b dataSourceBuilder = new n.b().a(streaksApiSettings.getUserAgent());
            dataSource = dataSourceBuilder.a();
        } else {
            dataSource = new StreaksFileDataSource();
        }

        return new s<>(dataSource,
                Uri.parse(streaksApiSettings.getBaseUrl()),
                10001, this);
    }

    @Override
    public List<STRWebvttCueInfo> parse(Uri baseUrl, InputStream responseStream) throws IOException {
        // The whole response is collected in memory first, because the decoder takes a complete
        // byte array.
        ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];

            int read;
            // Reads until the stream reports end (-1); a 0-byte read just continues the loop.
            while ((read = responseStream.read(buffer)) >= 0) {
                dataStream.write(buffer, 0, read);
            }
            byte[] data = dataStream.toByteArray();
            ByteBuffer inputBuffer = ByteBuffer.wrap(data);
            STRWebvttDecoder decoder = new STRWebvttDecoder();
            // The byte count passed is the array's full length, since the wrapping buffer's limit
            // equals data.length.
            return decoder.decode(data, inputBuffer.limit(), true);
        } catch (StreaksSubtitleDecoderException e) {
            // Decoder errors are rethrown as IOException, the only checked exception this method
            // declares, keeping the original as the cause.
            throw new IOException("字幕vttファイルのパースに失敗しました。", e);
        } finally {
            j0.a(responseStream);
        }
    }
}
