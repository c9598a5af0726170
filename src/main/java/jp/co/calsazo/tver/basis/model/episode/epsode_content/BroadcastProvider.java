package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

public class BroadcastProvider implements Parcelable {
    private String name;
    private  String copyright;

    /**
     * Only constructor reads from a Parcel; other instances come from Gson, which can build
     * objects without calling it.
     */
    protected BroadcastProvider(Parcel in) {
        name = in.readString();
        copyright = in.readString();
    }

    public static final Creator<BroadcastProvider> CREATOR = new Creator<BroadcastProvider>() {
        @Override
        public BroadcastProvider createFromParcel(Parcel in) {
            return new BroadcastProvider(in);
        }

        @Override
        public BroadcastProvider[] newArray(int size) {
            return new BroadcastProvider[size];
        }
    };

    public String getName() { return name; }
    public String getCopyright() { return copyright; }

    public void setName(String name) { this.name = name; }
    public void setCopyright(String copyright) { this.copyright = copyright; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(copyright);
    }
}
