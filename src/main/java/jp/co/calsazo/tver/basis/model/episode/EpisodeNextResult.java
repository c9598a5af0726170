/*
 * Response holder for a single Episode, read by Gson from the JSON key content.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

public class EpisodeNextResult {

	@SerializedName("content")
	Episode EpisodeContent;

	public Episode getEpisodeContent() {
		return EpisodeContent;
	}

	public void setEpisodeContent(Episode episodeContent) {
		EpisodeContent = episodeContent;
	}
}
