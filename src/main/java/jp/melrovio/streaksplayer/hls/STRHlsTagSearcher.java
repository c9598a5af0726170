/*
 * Scans a playlist's raw tag lines for the given name prefixes and passes new matches to a
 * listener. parsePlaylist hands the string list in the playlist's b field to Searcher, which walks
 * the names in order and collects every line that starts with one. With checkSeen, lines already
 * reported are skipped across calls, and the listener runs only when something new remains.
 */
package jp.melrovio.streaksplayer.hls;

import android.text.TextUtils;

import com.google.android.exoplayer2.source.hls.playlist.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class STRHlsTagSearcher {

  private final Searcher searcher;
  private final TagListener listener;

  public interface TagListener {
    public void onTagsFound(final List<String> tagList);
  }

  private static final class Searcher {

    private final String[] tagNames;
    /**
     * Null unless checkSeen is set; it keeps insertion order and evicts the oldest entry when a
     * 101st is added, so an evicted tag can be reported again.
     */
    private Map<String, String> seenTags;

    public Searcher(String[] tagNames, boolean checkSeen) {
      this.tagNames = tagNames;

      if (checkSeen) {
        // Remembers at most 100 already reported tags
        seenTags = new LinkedHashMap<String, String>(16, .75f, false) {
          @Override
          protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 100;
          }
        };
      }
    }

    List<String> search(final List<String> tagList) {
      if (tagList == null) {
        return null;
      }

      final int l = tagNames.length;
      final List<String> newList = new ArrayList<>();

      for (int i = 0; i < l; i++) {
        final String tag = tagNames[i];
        if (TextUtils.isEmpty(tag)) {
          continue;
        }

        final int size = tagList.size();
        for (int idx = 0; idx < size; idx++) {
          String foundedTag = tagList.get(idx);
          // Matching is by prefix, so a line that matches two names is listed twice without
          // seen-checking; with it, the second hit is skipped.
          if (foundedTag != null && foundedTag.startsWith(tag)) {
            if (seenTags != null) {
              if (seenTags.containsKey(foundedTag)) {
                continue;
              } else {
                seenTags.put(foundedTag, foundedTag);
              }
            }

            newList.add(foundedTag);
          }
        }
      }

      // Sorted by name first and list position second; for example, names {A, B} over lines [B1,
      // A1] give [A1, B1].
      return Collections.unmodifiableList(newList);
    }
  }

  public STRHlsTagSearcher(String[] tagNames, boolean checkSeen, TagListener listener) {
    this.listener = listener;
    this.searcher = new Searcher(tagNames, checkSeen);
  }

  public void parsePlaylist(e playlist) {
    if (playlist != null && playlist.b != null) {
      List<String> newList = searcher.search(playlist.b);
      // search returns null only for a null list, which the check above already rules out.
      if (listener != null && !newList.isEmpty()) {
        listener.onTagsFound(newList);
      }
    }
  }
}
