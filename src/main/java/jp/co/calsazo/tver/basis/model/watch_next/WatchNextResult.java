/*
 * Gson-mapped response for the watch-next call: the contents key fills a list of
 * EpisodeContentFromCallWatchNext episodes, left null when the key is absent.
 */
package jp.co.calsazo.tver.basis.model.watch_next;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContentFromCallWatchNext;

public class WatchNextResult {

    @SerializedName("contents")
    private List<EpisodeContentFromCallWatchNext> contents;

    public List<EpisodeContentFromCallWatchNext> getContents() {
        return contents;
    }

    public void setContents(List<EpisodeContentFromCallWatchNext> contents) {
        this.contents = contents;
    }
}
