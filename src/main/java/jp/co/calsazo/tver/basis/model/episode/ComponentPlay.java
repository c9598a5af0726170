/*
 * Holds one titled group on a play page: a type string, a display label and a list of
 * ContentListObject items. Gson fills the fields from the JSON keys type, label and contents, and
 * the class can be sent between Android components as a Parcel.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentPlay implements Parcelable {
    @SerializedName("type")
	public String type;

	@SerializedName("label")
	public String label;

	@SerializedName("contents")
	public List<ContentListObject> contents;

	public ComponentPlay(String type, String label, List<ContentListObject> contentArray) {
		this.type = type;
		this.label = label;
		this.contents = contentArray;
	}

	/**
	 * Reads the fields back in the order writeToParcel writes them: type, label, then the typed
	 * list, whose items are each rebuilt through ContentListObject.CREATOR.
	 */
	protected ComponentPlay(Parcel in) {
		type = in.readString();
		label = in.readString();
		contents = in.createTypedArrayList(ContentListObject.CREATOR);
	}

	public static final Creator<ComponentPlay> CREATOR = new Creator<ComponentPlay>() {
		@Override
		public ComponentPlay createFromParcel(Parcel in) {
			return new ComponentPlay(in);
		}

		@Override
		public ComponentPlay[] newArray(int size) {
			return new ComponentPlay[size];
		}
	};

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<ContentListObject> getContents() {
		return contents;
	}

	public void setContents(List<ContentListObject> contentArray) {
		this.contents = contentArray;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the Parcel constructor; changing one side alone shifts every later
		// read.
		dest.writeString(type);
		dest.writeString(label);
		dest.writeTypedList(contents);
	}

}
