/*
 * Holds the components list, read by Gson from the JSON key components. Despite its name,
 * setContents replaces that list.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpisodeRecommendedPlay {

	@SerializedName("components")
	public List<ComponentPlay> components;

	public List<ComponentPlay> getComponents() {
		return components;
	}

	public void setContents(List<ComponentPlay> componentArray) {
		this.components = componentArray;
	}
}
