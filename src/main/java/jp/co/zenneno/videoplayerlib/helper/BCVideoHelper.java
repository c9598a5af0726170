/*
 * Reads metadata from Brightcove Video objects through a lazily created shared instance. Most
 * getters go through getCustomFields, which pulls the "customFields" map from the video's
 * properties. They turn a missing map or key into an empty string by catching
 * NullPointerException. The id getters read the top-level properties instead. getDuration returns
 * -1 when the duration is unknown, and getVideoUrl asks a video view for its current source.
 */
package jp.co.zenneno.videoplayerlib.helper;

import android.text.TextUtils;

import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.util.Util;

public class BCVideoHelper {

    private static final String STR_KEY_DURATION = "duration";
    private static final String CUSTOM_FIELD_KEY_PROGRAM_KEY = "programkey";
    private static final String CUSTOM_FIELD_KEY_REFERENCE_ID = "reference_id";
    private static final String CUSTOM_FIELD_KEY_VIDEO_ID = "id";
    private static final String CUSTOM_FIELD_KEY_BROADCASTER_KEY = "broadcaster";

    private static final String CUSTOM_FIELD_KEY_PROGRAM_ID_KEY = "programid";
    private static final String CUSTOM_FIELD_KEY_VR_TRACKER_KEY = "vrtracker";
    private static final String CUSTOM_FIELD_KEY_SPOTX_PLAY_LIST_ID = "spotxplaylistid";
    private static final String CUSTOM_FIELD_KEY_GUID = "guid";

    /**
     * Created on the first getInstance call. The class keeps only constants besides this field, so
     * every caller shares one stateless helper.
     */
    private static BCVideoHelper mInstance = null;

    private BCVideoHelper(){
    }

    public static BCVideoHelper getInstance() {
        if (mInstance == null) {
            mInstance = new BCVideoHelper();
        }
        return mInstance;
    }

    /**
     * The trim is used only for the emptiness check, and the stored value is returned untrimmed,
     * so " g1 " comes back as " g1 ". A missing map or key gives "".
     */
    public String getGuid(Video video) {
        String result = "";
        try {
            HashMap<String, String> customFields = getCustomFields(video);
            String id = customFields.get(CUSTOM_FIELD_KEY_GUID);
            if (id != null && !Util.isEmpty(id.trim())) {
                result = id;
            }
        } catch (NullPointerException e) {
        }

        return result;
    }

    /**
     * Same lookup rule as getGuid, applied to the spotxplaylistid custom field.
     */
    public String getSpotxPlayListId(Video video) {
        String result = "";
        try {
            HashMap<String, String> customFields = getCustomFields(video);
            String id = customFields.get(CUSTOM_FIELD_KEY_SPOTX_PLAY_LIST_ID);
            if (id != null && !Util.isEmpty(id.trim())) {
                result = id;
            }
        } catch (NullPointerException e) {
        }

        return result;
    }

    /**
     * Reads reference_id from the top-level video properties, not from the custom fields. Any
     * value type is turned into text, e.g. an Integer 123 becomes "123".
     */
    public String getVideoReferenceId(Video video) {
        String result = "";
        Map<String, Object> properties = getProperties(video);
        try {
            // A missing key gives an empty id rather than the text "null".
            Object value = properties.get(CUSTOM_FIELD_KEY_REFERENCE_ID);
            String obj = value == null ? "" : String.valueOf(value);
            if (!Util.isEmpty(obj)) {
                result = obj;
            }
        } catch (NullPointerException e) {
        }

        return result;
    }

    /**
     * Same rule as getVideoReferenceId, applied to the id property.
     */
    public String getVideoId(Video video) {
        String result = "";
        Map<String, Object> properties = getProperties(video);
        try {
            Object value = properties.get(CUSTOM_FIELD_KEY_VIDEO_ID);
            String obj = value == null ? "" : String.valueOf(value);
            if (!Util.isEmpty(obj)) {
                result = obj;
            }
        } catch (NullPointerException e) {
        }

        return result;
    }

    /**
     * Unlike getGuid, the emptiness check runs on the raw value and the trim is applied to the
     * result, so " P01 " returns "P01". A missing map returns "" from the catch.
     */
    public String getProgramKey(Video video) {
        String result = "";
        try {
            HashMap<String, String> customFields = getCustomFields(video);
            String programkey = customFields.get(CUSTOM_FIELD_KEY_PROGRAM_KEY);
            if (!Util.isEmpty(programkey)) {
                result = programkey;
            }
        } catch (NullPointerException e) {
            return "";
        }
        return result.trim();
    }

    /**
     * Uses TextUtils.isEmpty and no trimming, so a value made only of spaces is returned as it is.
     */
    public String getBroadcaster(Video video) {
        String result = "";
        try {
            HashMap<String, String> customFields = getCustomFields(video);
            String broadcaster = customFields.get(CUSTOM_FIELD_KEY_BROADCASTER_KEY);
            if (!TextUtils.isEmpty(broadcaster)) {
               result = broadcaster;
            }
        } catch (NullPointerException e) {
        }
        return result;
    }

    /**
     * Returns null when video is null (the NullPointerException is caught) or when the properties
     * hold no customFields entry. The getters in this class either catch the resulting exception
     * or test for null.
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, String> getCustomFields(Video video) {
        HashMap<String, String> customFields = null;
        try {
            customFields = (HashMap<String, String>) video.getProperties().get("customFields");
        } catch (NullPointerException e) {
        }
        return customFields;
    }

    /**
     * A missing map gives "", but a map without programid gives null, so callers can receive
     * either.
     */
    public String getProgramId(Video video) {
        if (getCustomFields(video) == null) { return "";}
        return getCustomFields(video).get(CUSTOM_FIELD_KEY_PROGRAM_ID_KEY);
    }

    /**
     * Only the exact text "false" disables tracking. A null map, a missing key, an empty value or
     * other casing such as "FALSE" all return true.
     */
    public boolean isVrTrackable(Video video) {
        String vrTrackerString = "";
        if (getCustomFields(video) != null) {
            vrTrackerString = getCustomFields(video).get(CUSTOM_FIELD_KEY_VR_TRACKER_KEY);
        }
        if (TextUtils.isEmpty(vrTrackerString)) {
            vrTrackerString = "";
        }
        return !vrTrackerString.equals("false");
    }

    /**
     * The stored duration is unboxed through an int cast, so it has to be an Integer. -1 stands
     * for unknown, both for a null video and for an absent key.
     */
    public int getDuration(Video video) {
        if (video == null) {
            return -1; // duration is unknown.
        }
        Map<String, Object> properties = video.getProperties();
        int duration = -1;
        if (properties.get(STR_KEY_DURATION) != null) {
            duration = (int) properties.get(STR_KEY_DURATION);
        }
        return duration;
    }

    /**
     * Returns null when the display has no current source; videoView itself must be non-null.
     */
    public String getVideoUrl(BaseVideoView videoView) {
        Source source = videoView.getVideoDisplay().getCurrentSource();
        if (source != null) {
           return  source.getUrl();
        }
        return null;
    }

    /**
     * The id getters call this before their try blocks, so a null video is not covered by their
     * catch.
     */
    private Map<String, Object> getProperties(Video video) {
        return video.getProperties();
    }
}
