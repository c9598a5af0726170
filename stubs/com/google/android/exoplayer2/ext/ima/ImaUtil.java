// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/** ImaUtil.ImaFactory. */
public final class ImaUtil {
  public interface ImaFactory {
    ImaSdkSettings createImaSdkSettings();

    AdsRenderingSettings createAdsRenderingSettings();

    AdsRequest createAdsRequest();

    AdsLoader createAdsLoader(Context context, ImaSdkSettings imaSdkSettings, AdDisplayContainer adDisplayContainer);

    AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player);

    AdDisplayContainer createAudioAdDisplayContainer(Context context, VideoAdPlayer player);
  }
}
