/*
 * Supplies the Cast Connect receiver options: each getOptions call builds a new options object
 * with only a fixed Japanese status text set.
 */
package jp.co.renmeto.tvapp.castConnect;

import android.content.Context;

import com.google.android.gms.cast.tv.CastReceiverOptions;
import com.google.android.gms.cast.tv.ReceiverOptionsProvider;

public class CastReceiverOptionsProvider implements ReceiverOptionsProvider {
    @Override
    public CastReceiverOptions getOptions(Context context) {
        // The status text is the only option set here; everything else stays at the builder's
        // defaults.
        CastReceiverOptions.Builder builder =
                new CastReceiverOptions.Builder(context).setStatusText("TVerで再生");
        return builder.build();
    }
}
