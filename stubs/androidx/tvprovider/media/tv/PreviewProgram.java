// Small working replacement of androidx.tvprovider's PreviewProgram (not served here).
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;

public final class PreviewProgram extends Program {
    private PreviewProgram(ContentValues values) {
        super(values);
    }

    public static final class Builder extends Program.Builder<Builder> {
        public Builder setChannelId(long channelId) {
            return put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
        }

        public Builder setWeight(int weight) {
            return put(PreviewPrograms.COLUMN_WEIGHT, weight);
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}
