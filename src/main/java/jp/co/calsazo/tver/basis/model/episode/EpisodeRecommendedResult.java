/*
 * Response holder whose public contents list Gson fills from the JSON key contents. The accessors
 * read and replace the same field.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeRecommendedResult {

	@SerializedName("contents")
	public List<ContentListObject> contents;

	public List<ContentListObject> getContents() {
		return contents;
	}

	public void setContents(List<ContentListObject> contentArray) {
		this.contents = contentArray;
	}
}
