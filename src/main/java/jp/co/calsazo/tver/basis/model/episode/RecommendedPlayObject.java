/*
 * Pairs a type string with a Content and carries both across Android parcels; CREATOR rebuilds an
 * instance through the protected constructor, which must read the fields in the order
 * writeToParcel writes them.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedPlayObject implements Parcelable {
    private String type;
    private Content content;

    /**
     * The empty constructor leaves both fields null until the setters fill them.
     */
    public RecommendedPlayObject() {}

    @SuppressWarnings("WeakerAccess")
    protected RecommendedPlayObject(Parcel in) {
        type = in.readString();
        // Content's own class loader is passed so the nested object can be rebuilt, and a null
        // content written by writeParcelable comes back as null.
        content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Creator<RecommendedPlayObject> CREATOR = new Creator<RecommendedPlayObject>() {
        public RecommendedPlayObject createFromParcel(Parcel in) {
            return new RecommendedPlayObject(in);
        }

        @Override
        public RecommendedPlayObject[] newArray(int size) {
            return new RecommendedPlayObject[size];
        }
    };

    public String getType() { return type; }
    public Content getContent() { return content; }

    public void setType(String type) { this.type = type; }
    public void setContent(Content content) { this.content = content; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(content, flags);
    }

    @Override
    public int describeContents() { return 0; }
}
