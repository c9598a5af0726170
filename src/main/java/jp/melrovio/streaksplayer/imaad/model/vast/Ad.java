/*
 * Models one VAST Ad, which is either an InLine ad or a Wrapper ad, and resolves the wrapper
 * chain. pullInLine fetches the wrapper's VASTAdTagURI and parses the response as a VAST document.
 * It then merges that document's first Ad into this one through merge, and repeats until an InLine
 * appears or the retry budget runs out. merge also carries the wrapper's impressions and creatives
 * into the InLine, and InLine.mergeCreatives folds all linear creatives into one. The outcome is
 * delivered to OnAdPullListener on the main looper.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TextRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

/**
 * VAST Ad. A Wrapper ad is resolved by requesting its VASTAdTagURI until an InLine is found.
 */
public class Ad implements Serializable {

  private static final long serialVersionUID = -2985439245317719832L;

  /**
   * Number of extra requests allowed after the first. Because retryCount is never reset, one Ad
   * makes at most four requests in total.
   */
  private static final int RETRY_MAX = 3;

  private static final String TAG = "Ad";


  /**
   * Orders creatives by ascending sequence attribute, which defaults to 0 when absent, so
   * creatives without a sequence sort before numbered ones.
   */
  static class CreativeSequenseComparetor implements Comparator<Creative> {
    @Override
    public int compare(Creative lhs, Creative rhs) {
      return lhs.sequense - rhs.sequense;
    }
  }

  private int retryCount;

  public String id;

  public InLine inline;
  public Wrapper wrapper;


  public Ad(XMLObject root) throws XMLDomParseException {

    id = root.getAttribute("id");

    XMLObject inline = root.optChild("InLine");
    if (null != inline) {
      this.inline = new InLine(inline);
    }

    XMLObject wrapper = root.optChild("Wrapper");
    if (null != wrapper) {
      this.wrapper = new Wrapper(wrapper);
    }
  }

  public boolean hasInLine() {
    return null != this.inline;
  }


  public boolean hasWrapper() {
    return null != this.wrapper;
  }


  /**
   * merge Ad.(InLine is priority.)
   *
   * @param ad
   *
   * @return
   */
  public Ad merge(Ad ad) {

    // InLine priority
    this.inline = ad.inline;

    // The inline above is overwritten even when the incoming ad has none, so hasInLine afterwards
    // reflects only the latest response. Here the wrapper lists are appended, which needs
    // this.wrapper to be non-null; pullInLine only requests while a wrapper exists. The URI,
    // AdSystem and Error are then replaced so that the next request follows the newer wrapper.
    if (ad.hasWrapper()) {
      this.wrapper.creatives.addAll(ad.wrapper.creatives);
      this.wrapper.impressions.addAll(ad.wrapper.impressions);

      this.wrapper.vastAdTagUri = ad.wrapper.vastAdTagUri;
      this.wrapper.adSystem = ad.wrapper.adSystem;
      this.wrapper.error = ad.wrapper.error;
    }

    // Once an InLine exists, all impressions and creatives gathered along the wrapper chain are
    // added to it, and the linear ones are combined so that their tracking is fired with the
    // InLine media.
    if (hasInLine() && hasWrapper()) {
      this.inline.creatives.addAll(this.wrapper.creatives);
      this.inline.impressions.addAll(this.wrapper.impressions);

      this.inline.mergeCreatives();
    }


    return this;
  }


  /**
   * Requests only when there is a wrapper but no InLine yet; otherwise it reports at once whether
   * an InLine exists. An empty response, a parse failure or a request failure all report false.
   */
  public void pullInLine(final OnAdPullListener listener) {
    if (inline == null && wrapper != null) {
      new TextRequest(Looper.getMainLooper()).getModel(new StreaksApiSettings(this.wrapper.vastAdTagUri, null, null),
          new ApiRequest.ResultCallback<String>() {
            @Override
            public void onFail(Exception error) {
              postSelf(listener, false);
            }

            @Override
            public void onSuccess(String response) {
              if (TextUtils.isEmpty(response)) {
                postSelf(listener, false);
                return;
              }

              try {
                XMLObject xml = new XMLObject(response);
                VAST vast = new VAST(xml.getChild("VAST"));

                // Only the first Ad of the returned document is used, because VAST keeps only
                // ads.get(0).
                merge(vast.ad);

                if (Ad.this.hasInLine()) {
                  postSelf(listener, true);
                } else if (retryCount < RETRY_MAX) {
                  // Example: with retryCount starting at 0, a chain that never yields an InLine is
                  // requested with counts 0, 1, 2 and 3, and fails after the fourth response.
                  retryCount++;
                  pullInLine(listener);
                } else {
                  postSelf(listener, false);
                }

              } catch (Exception e) {
                e.printStackTrace();
                postSelf(listener, false);
              }
            }

          });
    } else {
      // No request is made on this path, so an Ad with neither InLine nor Wrapper reports false.
      boolean exist = null != inline;
      postSelf(listener, exist);
    }
  }

  /**
   * Posts to the main looper even when the result is already known, so the listener always runs on
   * the main thread and never inside the pullInLine call itself; a null listener drops the result.
   */
  private void postSelf(final OnAdPullListener listener, final boolean result) {
    if (listener == null) {
      return;
    }

    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onAdPulled(Ad.this, result);
        }
      }
    });
  }

  public static interface OnAdPullListener {
    void onAdPulled(Ad ad, boolean result);
  }

  public static class AdSystem implements Serializable {
    private static final long serialVersionUID = -2697716787720705306L;

    public String version;
    public String name;

    public AdSystem(XMLObject root) {
      version = root.optAttribute("version", (String) null);
      name = root.getText();
    }
  }

  /**
   * Requires VASTAdTagURI and Creatives children. The Creative entries themselves are optional and
   * are sorted by sequence.
   */
  public static class Wrapper {
    public AdSystem adSystem;
    public String vastAdTagUri;
    public String error;

    public ArrayList<Tracking> impressions;
    public ArrayList<Creative> creatives;

    public Wrapper(XMLObject root) throws XMLDomParseException {

      XMLObject adSystem = root.optChild("AdSystem");
      if (null != adSystem) {
        this.adSystem = new AdSystem(adSystem);
      }

      this.vastAdTagUri = root.getChildText("VASTAdTagURI");

      this.error = root.optChildText("Error", null);

      this.impressions = Tracking.createFromXML(root, "Impression", TrackingEvent.Impression);
      this.creatives = new ArrayList<Creative>();
      XMLArray creatives = root.getChild("Creatives").optChildren("Creative");

      if (null != creatives) {
        for (Object c : creatives) {
          Creative creative = new Creative((XMLObject) c);
          this.creatives.add(creative);
        }
        
        // sort by sequense.
        Collections.sort(this.creatives, new CreativeSequenseComparetor());
      }
    }
  }

  /**
   * Holds the playable ad. AdTitle is required, Creatives is optional, and a VAST 1 Video child
   * becomes an extra linear creative added after the parsed ones.
   */
  public static class InLine implements Serializable {
    private static final long serialVersionUID = 4325724219191846890L;

    private static final String TAG = "InLine";

    public AdSystem adSystem;
    public String adTitle;
    public String description;
    public String survey;
    public String error;
    public ArrayList<Tracking> impressions;
    public ArrayList<Creative> creatives;


    public InLine(XMLObject root) throws XMLDomParseException {

      XMLObject adSystem = root.optChild("AdSystem");
      if (null != adSystem) {
        this.adSystem = new AdSystem(adSystem);
      }

      this.adTitle = root.getChildText("AdTitle");

      this.description = root.optChildText("Description", null);

      this.survey = root.optChildText("Survey", null);

      this.error = root.optChildText("Error", null);

      this.impressions = Tracking.createFromXML(root, "Impression", TrackingEvent.Impression);
      this.creatives = new ArrayList<Creative>();
      XMLObject crs = root.optChild("Creatives");
      if (null != crs) {
        XMLArray creatives = crs.optChildren("Creative");
        if (null != creatives) {
          for (Object c : creatives) {
            Creative creative = new Creative((XMLObject) c);
            this.creatives.add(creative);
          }
        }
      }

      // a "Video" element means VAST 1.x; add it as a linear creative.
      if (root.hasChild("Video")) {
        Creative c = Creative.createFromVideoLinearAd(LinearAd.createFromVAST1Video(root.getChild("Video")));
        this.creatives.add(c);
      }
    }
    
    
    /**
     * get the first linear creative that has not appeared yet.
     * 
     * @return
     */
    public Creative getNextLinearCreative() {
      // Scans in list order, skipping non-linear creatives and those already marked by
      // setAppeared; returns null once every linear creative has appeared.
      for (Creative creative : creatives) {
        if (null != creative.linearAd && !creative.isAppeared()) {
          return creative;
        }
      }
      
      return null;
    }
    

    /**
     * merge creative
     */
    public void mergeCreatives() {
      // merge all linear creatives into the first one that has media files,
      // keeping the non-linear creatives as they are.

      Creative linearCreative = null;
      // LinearAd always builds a media file list, even an empty one, so in practice this picks the
      // first creative that has a linear ad.
      for (Creative creative : this.creatives) {
        if (null != creative.linearAd && null != creative.linearAd.mediaFiles) {
          linearCreative = creative;
          break;
        }
      }

      if (null != linearCreative) {
        for (Creative creative : this.creatives) {
          // Comparison is by identity, since Creative does not override equals. Click lists are
          // only appended when the target already has VideoClicks with that list.
          if (null != creative.linearAd && !creative.equals(linearCreative)) {
            linearCreative.linearAd.trackingEvents.addAll(creative.linearAd.trackingEvents);
            if (null != creative.linearAd.videoClicks) {
              if (null != linearCreative.linearAd.videoClicks && null != linearCreative.linearAd.videoClicks.clickTrackings) {
                linearCreative.linearAd.videoClicks.clickTrackings.addAll(creative.linearAd.videoClicks.clickTrackings);
              }
              if (null != linearCreative.linearAd.videoClicks && null != linearCreative.linearAd.videoClicks.customClicks) {
                linearCreative.linearAd.videoClicks.customClicks.addAll(creative.linearAd.videoClicks.customClicks);
              }
            }
          }
        }

        ArrayList<Creative> mergeCreative = new ArrayList<Creative>();

        // Example: [L1, N, L2] becomes [N, L1], with L2's tracking moved into L1. Non-linear
        // creatives keep their order, the chosen linear creative goes last, and the other linear
        // creatives are dropped.
        for (Creative creative : this.creatives) {
          if (creative.linearAd == null) {
            mergeCreative.add(creative);
          }
        }
        mergeCreative.add(linearCreative);
        creatives = mergeCreative;
        
      }
    }
  }
}
