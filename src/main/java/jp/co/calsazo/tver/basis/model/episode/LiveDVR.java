/*
 * Describes the DVR window of a live item: an enable flag, start and end times, and the platforms
 * allowed to play it. Content reads isDVR, getEndAt and getAllowPlatforms to decide DVR status and
 * device limits. The type is passed as a Parcel through the field-by-field pair of the constructor
 * and writeToParcel.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveDVR implements Parcelable {

	private boolean isDVR;
	private long startAt;
	private long endAt;
	private List<String> allowPlatforms;

	/**
	 * Restores the fields in the order writeToParcel writes them: flag byte, start, end, then the
	 * string list. Any non-zero flag byte reads as true.
	 */
	protected LiveDVR(Parcel in) {
		isDVR = in.readByte() != 0;
		startAt = in.readLong();
		endAt = in.readLong();
		allowPlatforms = in.createStringArrayList();
	}

	public static final Creator<LiveDVR> CREATOR = new Creator<LiveDVR>() {
		@Override
		public LiveDVR createFromParcel(Parcel in) {
			return new LiveDVR(in);
		}

		@Override
		public LiveDVR[] newArray(int size) {
			return new LiveDVR[size];
		}
	};

	public boolean isDVR() {
		return isDVR;
	}

	public long getStartAt() {
		return startAt;
	}

	public long getEndAt() {
		return endAt;
	}

	public List<String> getAllowPlatforms() {
		return allowPlatforms;
	}

	public void setDVR(boolean DVR) {
		isDVR = DVR;
	}

	public void setStartAt(long startAt) {
		this.startAt = startAt;
	}

	public void setEndAt(long endAt) {
		this.endAt = endAt;
	}

	public void setAllowPlatforms(List<String> allowPlatforms) {
		this.allowPlatforms = allowPlatforms;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This field order is the Parcel format; it must stay in step with the constructor above.
		dest.writeByte((byte) (isDVR ? 1 : 0));
		dest.writeLong(startAt);
		dest.writeLong(endAt);
		dest.writeStringList(allowPlatforms);
	}
}
