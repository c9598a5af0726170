/*
 * Factory keeps the data source factory fixed at construction and an optional DashSkipOption,
 * which is null until setDashSkipOption is called. The setter returns the factory, so calls can be
 * chained.
 */
package jp.melrovio.streaksplayer.dash;

import com.google.android.exoplayer2.upstream.m;

import jp.melrovio.streaksplayer.model.DashSkipOption;

/** DASH のセグメントを読む部品の生成設定 (失敗したセグメントを飛ばす設定を含む) です. */
public class STRDefaultDashChunkSource {
    public static final class Factory {
        private final m.a dataSourceFactory;
        private DashSkipOption dashSkipOption;

        public Factory(m.a dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setDashSkipOption(DashSkipOption dashSkipOption) {
            this.dashSkipOption = dashSkipOption;
            return this;
        }

        public DashSkipOption getDashSkipOption() {
            return dashSkipOption;
        }
    }
}
