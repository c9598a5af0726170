/*
 * Fetches an ad-schedule document from a set URL and turns it into a sorted map from break offset
 * in seconds to ad tag URIs, which it reports to registered listeners. Callers call setUrl and
 * addListener before load. load sends a TextRequest, and its callback parses the XML into the vmap
 * field. buildAdMap then reads that field to build the map. Every path, from a missing URL to a
 * failed request, a parse exception or a schedule with no usable breaks, ends in notifyLoaded or
 * notifyError.
 */
package jp.melrovio.streaksplayer.imaad;

import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TextRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class VmapLoader {

    /**
     * Set by the load callback and read by buildAdMap. A later load that fails before a VMAP is
     * built leaves the earlier schedule in place.
     */
    private VMAP vmap;
    /**
     * The notify loops iterate over a snapshot of this list, so a listener added during a callback
     * does not disturb the delivery in progress.
     */
    private final CopyOnWriteArrayList<VmapListener> listeners = new CopyOnWriteArrayList();
    private String apiKey;
    private String url;

    /**
     * Receives either the parsed schedule with its offset map or the exception that stopped
     * loading.
     */
    interface VmapListener {
        void onLoaded(VMAP vmap, SortedMap<Float, List<String>> adMap);

        void onError(Exception e);
    }

    public VmapLoader(String apiKey) {
        this.apiKey = apiKey;
    }

    private void notifyError(Exception e) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            VmapLoader.VmapListener listener = (VmapLoader.VmapListener) iterator.next();
            if (listener != null) {
                listener.onError(e);
            }
        }

    }

    private void notifyLoaded(VMAP vmap, SortedMap<Float, List<String>> adMap) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            VmapLoader.VmapListener listener = (VmapLoader.VmapListener) iterator.next();
            if (listener != null) {
                listener.onLoaded(vmap, adMap);
            }
        }

    }

    /**
     * Returns null when nothing has been parsed or the schedule has no playlist. Otherwise each
     * break with a non-empty adTagURI is added under its offset, and breaks that share an offset
     * collect their URIs in one list, in playlist order.
     */
    private SortedMap<Float, List<String>> buildAdMap() {
        if (this.vmap != null && this.vmap.playlist != null) {
            // post-roll (-1) sorts after every other offset
            Comparator<Float> comparator = (left, right) -> {
                // Example: offsets 30, -1 and 0 are ordered 0, 30, -1. Equal keys compare as 0, so
                // they share one map entry.
                return left.equals(right) ? 0 : (left.equals(-1.0F) ? 1 : (right.equals(-1.0F) ? -1 : Float.compare(left, right)));
            };

            TreeMap map = new TreeMap(comparator);
            Iterator iterator = this.vmap.playlist.iterator();

            AdBreak adbreak;
            while (iterator.hasNext()) {
                adbreak = (AdBreak) iterator.next();
                TimeOffset to = adbreak.timeOffset;
                int offset;
                // Start and end are checked before getSecond, so 0% and 100% offsets become 0 and
                // -1 instead of being dropped as percentages.
                if (to.isEnd()) {
                    offset = -1;
                } else if (to.isStart()) {
                    offset = 0;
                } else {
                    // Passing -100 as the total makes any percentage offset come out negative (-1
                    // would truncate 1-99% to 0), so percentage-based breaks are dropped here and
                    // only start, end and absolute seconds reach the map.
                    offset = to.getSecond(-100);
                    if (offset < 0) {
                        continue;
                    }
                }

                if (adbreak.adSource != null && !TextUtils.isEmpty(adbreak.adSource.adTagURI)) {
                    float key = (float) offset;
                    List sources = (List) map.get(key);
                    if (sources == null) {
                        sources = new ArrayList();
                        map.put(key, sources);
                    }

                    sources.add(adbreak.adSource.adTagURI);
                }
            }

            return (SortedMap<Float, List<String>>) map;
        } else {
            return null;
        }
    }

    void load() {
        // An empty or null URL is reported to listeners at once, and no request is made.
        if (TextUtils.isEmpty(this.url)) {
            this.notifyError(new IllegalStateException("\u5bfe\u8c61\u306eURL\u304c\u7a7a\u3067\u3059"));
        } else {
            (new TextRequest(Looper.getMainLooper())).getModel(new StreaksApiSettings(this.url, this.apiKey, null), new ApiRequest.ResultCallback<String>() {
                public void onSuccess(String string) {
                    if (TextUtils.isEmpty(string)) {
                        VmapLoader.this.notifyError(new IllegalStateException("VMAP\u30d5\u30a1\u30a4\u30eb\u306e\u53d6\u5f97\u306b\u5931\u6557\u3057\u307e\u3057\u305f"));
                    } else {
                        try {
                            XMLObject parser = new XMLObject(string, null);
                            // The root is tried as VMAP, then VAST, then VideoAdServingTemplate.
                            // Any other document throws XMLDomParseException carrying the raw
                            // text, and the catch below passes it to notifyError.
                            if (parser.hasChild("VMAP")) {
                                VmapLoader.this.vmap = new VMAP(parser.getChild("VMAP"));
                            } else if (parser.hasChild("VAST")) {
                                // For either VAST root, the VAST object is built from the XML and
                                // not kept, and vmap is built from the request URL instead of from
                                // the document.
                                new VAST(parser.getChild("VAST"));
                                VmapLoader.this.vmap = new VMAP(VmapLoader.this.url);
                            } else {
                                if (!parser.hasChild("VideoAdServingTemplate")) {
                                    throw new XMLDomParseException("no VAST/VMAP tag found. (" + string + ")");
                                }

                                new VAST(parser.getChild("VideoAdServingTemplate"));
                                VmapLoader.this.vmap = new VMAP(VmapLoader.this.url);
                            }

                            SortedMap<Float, List<String>> adMap = VmapLoader.this.buildAdMap();
                            // A schedule that parses but yields no usable break is reported as an
                            // error, not as loaded. This happens, for example, when every break is
                            // percentage-based or lacks an adTagURI.
                            if (adMap != null && !adMap.keySet().isEmpty()) {
                                VmapLoader.this.notifyLoaded(VmapLoader.this.vmap, adMap);
                            } else {
                                VmapLoader.this.notifyError(new IllegalStateException("VMAP\u89e3\u6790\u306f\u6210\u529f\u3057\u307e\u3057\u305f\u304c\u3001\u305d\u306e\u4e2d\u306b\u8868\u793a\u53ef\u80fd\u306a\u5e83\u544a\u5b9a\u7fa9\u304c\u3042\u308a\u307e\u305b\u3093\u3002"));
                            }
                        } catch (Exception e) {
                            VmapLoader.this.notifyError(e);
                        }
                    }

                }

                public void onFail(Exception e) {
                    VmapLoader.this.notifyError(e);
                }
            });
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A listener already in the list is not added again.
     */
    void addListener(VmapLoader.VmapListener listener) {
        this.listeners.addIfAbsent(listener);
    }
}
