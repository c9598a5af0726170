/*
 * Holds the ad source of a VMAP break: an embedded VAST document, an optional custom VAST with its
 * template type, and an ad tag URI with its template type. pullAd resolves the source to an ad. If
 * vastAdData already has an InLine ad, it reports success at once; otherwise it fetches the ad tag
 * URI, merges or stores the returned VAST, and hands off to Ad.pullInLine. Every other outcome
 * reaches the listener through postAd, which posts onAdPulled to the main looper.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

import jp.melrovio.streaksplayer.imaad.model.TemplateType;
import jp.melrovio.streaksplayer.imaad.model.vast.Ad;
import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TextRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class AdSource implements Serializable {

    private static final String TAG = "AdSource";

    private static final long serialVersionUID = -2301452849326230418L;

    public String id;
    public boolean allowMultipleAds;
    public boolean followRedirects;

    public VAST vastAdData;

    @Nullable
    public VAST customAdData;
    @Nullable
    public TemplateType customAdDataTempleteType;

    @Nullable
    public String adTagURI;
    @Nullable
    public TemplateType adTagURITempleteType;

    public AdSource() {}

    public AdSource(XMLObject xml) {
        id = xml.getAttribute("id", (String) null);
        // Both flags default to false when their attribute is absent.
        allowMultipleAds = xml.getBooleanAttribute("allowMultipleAds", false);
        followRedirects = xml.getBooleanAttribute("followRedirects", false);

        try {
            // The VastAdData text is parsed as a separate XML document. A parse failure is
            // swallowed, leaving vastAdData null while the rest of the source is still read.
            String vastData = xml.getChildText("VastAdData", "");
            XMLObject vastAdDataXML = new XMLObject(vastData, xml.getContext());
            vastAdData = new VAST(vastAdDataXML);

        } catch (XMLDomParseException e) {
        }

        XMLObject customAdDataXML;
        try {
            customAdDataXML = xml.optChild("CustomAdData");
            if (customAdDataXML != null) {
                // The templateType attribute is passed as null when it is absent.
                customAdDataTempleteType = TemplateType.fromString(customAdDataXML.getAttribute("templateType", (String) null));

                XMLObject vastCustomAdDataXML = new XMLObject();
                customAdData = new VAST(vastCustomAdDataXML);
            }
        } catch (XMLDomParseException e) {
        }

        // AdTagURI is optional; without it both tag fields stay null, and pullAd then fails unless
        // vastAdData already has an InLine ad.
        XMLObject adTagURIXML = xml.optChild("AdTagURI");
        if (adTagURIXML != null) {
            adTagURI = adTagURIXML.getText();
            adTagURITempleteType = TemplateType.fromString(adTagURIXML.getAttribute("templateType", (String) null));
        }
    }

    /**
     * @return vastAdData に含まれる Ad、vastAdData が無い場合は null
     */
    @Nullable
    public Ad getAd() {
        if (vastAdData != null) {
            return vastAdData.ad;
        }

        return null;
    }

    /**
     * AdSource の中身をプルする
     *
     * InLine を持つ Ad があればすぐに通知し、無ければ AdTagURI から VAST を取得する
     */
    public void pullAd(@NonNull final Ad.OnAdPullListener listener) {
        // This is true only when vastAdData holds an Ad with an InLine, which is the one case
        // needing no network request.
        boolean isSync = false;

        Ad ad = getAd();
        if (ad != null) {
            if (ad.hasInLine()) {
                isSync = true;
            }
        }

        if (!isSync) {
            if (!TextUtils.isEmpty(adTagURI)) {
                TextRequest req = new TextRequest(Looper.getMainLooper());
                req.getModel(new StreaksApiSettings(adTagURI, null, null), new ApiRequest.ResultCallback<String>() {
                    @Override public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                // The response is parsed and its VAST child element becomes the
                                // fetched document.
                                final VAST vast = new VAST(new XMLObject(response).getChild("VAST"));

                                // VastAdData があれば、取得した Ad と結合する
                                if (null != vastAdData) {
                                    // The fetched Ad is merged into the stored one. If the merge
                                    // throws, the fetched VAST replaces the stored one entirely.
                                    try {
                                        vastAdData.ad.merge(vast.ad);
                                    } catch (Exception e) {
                                        vastAdData = vast;
                                        android.util.Log.e(TAG, "Failed to merge Ad");
                                    }

                                } else {
                                    vastAdData = vast;
                                }

                                // The listener is handed to pullInLine, so on this path
                                // notification is left to the Ad rather than to postAd.
                                vastAdData.ad.pullInLine(listener);

                            } catch (Exception e) {
                                android.util.Log.e(TAG, "Failed to fetch AdTagURI:" + adTagURI + " " + e.toString());
                                // Any exception during parsing or pullInLine is reported as a
                                // failure.
                                postAd(listener, false);
                            }

                        } else {
                            android.util.Log.e(TAG, "Failed to fetch AdTagURI:" + adTagURI);
                            postAd(listener, false);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        android.util.Log.e(TAG, "Failed to fetch AdTagURI:" + adTagURI + " " + Objects.toString(e));

                        postAd(listener, false);
                    }
                });
            } else {
                // InLine も AdTagURI も無いため失敗を通知する

                postAd(listener, false);
            }
        } else {
            // Even this immediate success goes through the posted runnable, so the listener is
            // always called later on the main looper, never inside pullAd.
            postAd(listener, true);
        }
    }

    /**
     * A null listener means nothing is posted.
     */
    private void postAd(@Nullable final Ad.OnAdPullListener listener, final boolean isValid) {
        if (listener == null) {
            return;
        }

        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    // getAd is read when the runnable runs rather than when it is posted. On
                    // failure it can therefore be null, or an Ad that was stored earlier.
                    listener.onAdPulled(getAd(), isValid);
                }
            }
        });
    }
}
