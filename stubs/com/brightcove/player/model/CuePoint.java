// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.CuePoint (not served by any registry).
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class CuePoint {
    public enum PositionType { BEFORE, POINT_IN_TIME, AFTER }

    private final PositionType positionType;
    private final int position;
    private final String cuePointType;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, String cuePointType, Map<String, Object> properties) {
        this(positionType, 0, cuePointType, properties);
    }

    public CuePoint(int position, String cuePointType, Map<String, Object> properties) {
        this(PositionType.POINT_IN_TIME, position, cuePointType, properties);
    }

    private CuePoint(PositionType positionType, int position, String cuePointType, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = position;
        this.cuePointType = cuePointType;
        this.properties = properties != null ? properties : new HashMap<>();
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public int getPosition() {
        return position;
    }

    public String getCuePointType() {
        return cuePointType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
