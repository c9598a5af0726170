/*
 * Response holder whose contents list Gson fills from the JSON key contents; the list stays null
 * if the key is absent.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeCommonResult {

	@SerializedName("contents")
	private List<ContentListObject> contents;

	public List<ContentListObject> getContents() {
		return contents;
	}

	public void setContents(List<ContentListObject> contentArray) {
		this.contents = contentArray;
	}
}
