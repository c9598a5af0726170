// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Video (not served by any registry): a video
// built from one entry of the stand-in catalogue (JSON like the playback API's), with its properties, cue points,
// sources and caption tracks. It parcels as that JSON.
package com.brightcove.player.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.brightcove.player.captioning.BrightcoveCaptionFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Video implements Parcelable {
    private final String json;
    private final Map<String, Object> properties = new HashMap<>();
    private final List<CuePoint> cuePoints = new ArrayList<>();
    private final List<Source> sources = new ArrayList<>();

    public Video(String json) throws JSONException {
        this.json = json;
        JSONObject o = new JSONObject(json);
        properties.put("id", o.optString("id"));
        properties.put("reference_id", o.optString("reference_id"));
        properties.put("name", o.optString("name"));
        properties.put("duration", o.optInt("duration", -1));
        HashMap<String, String> customFields = new HashMap<>();
        JSONObject cf = o.optJSONObject("custom_fields");
        if (cf != null) {
            for (Iterator<String> it = cf.keys(); it.hasNext(); ) {
                String k = it.next();
                customFields.put(k, cf.optString(k));
            }
        }
        properties.put("customFields", customFields);
        JSONArray cues = o.optJSONArray("cue_points");
        for (int i = 0; cues != null && i < cues.length(); i++) {
            JSONObject c = cues.getJSONObject(i);
            Map<String, Object> cp = new HashMap<>();
            cp.put("name", c.optString("name"));
            cp.put("metadata", c.optString("metadata"));
            String pos = c.optString("time");
            CuePoint.PositionType type = "before".equals(pos) ? CuePoint.PositionType.BEFORE
                    : "after".equals(pos) ? CuePoint.PositionType.AFTER : CuePoint.PositionType.POINT_IN_TIME;
            cuePoints.add(type == CuePoint.PositionType.POINT_IN_TIME
                    ? new CuePoint((int) (c.optDouble("time", 0) * 1000), c.optString("type", "AD"), cp)
                    : new CuePoint(type, c.optString("type", "AD"), cp));
        }
        JSONArray src = o.optJSONArray("sources");
        for (int i = 0; src != null && i < src.length(); i++) {
            sources.add(new Source(src.getJSONObject(i).optString("src")));
        }
        List<Pair<Uri, BrightcoveCaptionFormat>> captions = new ArrayList<>();
        JSONArray tracks = o.optJSONArray("text_tracks");
        for (int i = 0; tracks != null && i < tracks.length(); i++) {
            JSONObject t = tracks.getJSONObject(i);
            captions.add(new Pair<>(Uri.parse(t.optString("src")),
                    BrightcoveCaptionFormat.createCaptionFormat(t.optString("mime_type", "text/vtt"), t.optString("srclang"))));
        }
        if (!captions.isEmpty()) properties.put("captionSources", captions);
    }

    public String getId() {
        return (String) properties.get("id");
    }

    public String getReferenceId() {
        return (String) properties.get("reference_id");
    }

    public String getName() {
        return (String) properties.get("name");
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    public int getDuration() {
        return (Integer) properties.get("duration");
    }

    public List<Source> getSources() {
        return sources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the constructor's JSON is written. Changes made later through getProperties, such
        // as to captionSources, are gone in the parcelled copy, whereas the SDK's Video parcels
        // its current properties.
        dest.writeString(json);
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            try {
                return new Video(in.readString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
