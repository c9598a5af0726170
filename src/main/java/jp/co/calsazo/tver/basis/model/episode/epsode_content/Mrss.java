/*
 * Holds six string metadata values attached to an episode and carries them across Android parcels.
 * CREATOR passes each parcel to the protected constructor, which reads the strings in exactly the
 * order writeToParcel writes them: episodeSIEventID, programKey, programCategory, episodeCode,
 * originalMeta1, originalMeta2. Each getter and setter touches one field and does no validation.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

public class Mrss implements Parcelable {
    private String episodeSIEventID;
    private String programKey;
    private String programCategory;
    private String episodeCode;
    private String originalMeta1;
    private String originalMeta2;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor; a null
     * string written by writeString comes back as null rather than as an empty string.
     */
    protected Mrss(Parcel in) {
        episodeSIEventID = in.readString();
        programKey = in.readString();
        programCategory = in.readString();
        episodeCode = in.readString();
        originalMeta1 = in.readString();
        originalMeta2 = in.readString();
    }

    public static final Creator<Mrss> CREATOR = new Creator<Mrss>() {
        @Override
        public Mrss createFromParcel(Parcel in) {
            return new Mrss(in);
        }

        @Override
        public Mrss[] newArray(int size) {
            return new Mrss[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(episodeSIEventID);
        dest.writeString(programKey);
        dest.writeString(programCategory);
        dest.writeString(episodeCode);
        dest.writeString(originalMeta1);
        dest.writeString(originalMeta2);
    }

    public String getEpisodeSIEventID() {
        return episodeSIEventID;
    }

    public void setEpisodeSIEventID(String episodeSIEventID) {
        this.episodeSIEventID = episodeSIEventID;
    }

    public String getProgramKey() {
        return programKey;
    }

    public void setProgramKey(String programKey) {
        this.programKey = programKey;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    public String getEpisodeCode() {
        return episodeCode;
    }

    public void setEpisodeCode(String episodeCode) {
        this.episodeCode = episodeCode;
    }

    public String getOriginalMeta1() {
        return originalMeta1;
    }

    public void setOriginalMeta1(String originalMeta1) {
        this.originalMeta1 = originalMeta1;
    }

    public String getOriginalMeta2() {
        return originalMeta2;
    }

    public void setOriginalMeta2(String originalMeta2) {
        this.originalMeta2 = originalMeta2;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
