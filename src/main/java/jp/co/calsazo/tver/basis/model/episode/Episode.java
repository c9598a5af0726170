/*
 * Pairs a Content with a type string. Gson fills the Content from the JSON key content and the
 * type by its field name.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

public class Episode {

	@SerializedName("content")
	Content ContentObject;

	private String type;

	public Content getContent() {
		return ContentObject;
	}

	public String getType() {
		return type;
	}

	public void setContent(Content ContentObject) {
		this.ContentObject = ContentObject;
	}

	public void setType(String type) {
		this.type = type;
	}
}
