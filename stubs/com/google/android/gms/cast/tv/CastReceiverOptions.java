// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv;

import android.content.Context;

public class CastReceiverOptions {
    private final String statusText;

    private CastReceiverOptions(String statusText) {
        this.statusText = statusText;
    }

    public static class Builder {
        private String statusText;

        public Builder(Context context) {
        }

        public Builder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        public CastReceiverOptions build() {
            return new CastReceiverOptions(statusText);
        }
    }
}
