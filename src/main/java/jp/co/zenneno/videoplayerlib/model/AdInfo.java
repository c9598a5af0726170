/*
 * Serializable holder for an ad's id, title and cue-point position, all kept as strings, with a
 * readable toString.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * 広告情報フォーマット
 */
public class AdInfo implements Serializable {

    /**
     * Declared explicitly so the serialized form does not depend on a computed default id.
     */
    static final long serialVersionUID = 8522107699060068458L;

    private String adId;

    private String adTitle;

    private String cuePointPosition;

    /**
     * Wraps Object's class-and-hash form, giving for example "[<class>@<hash> [id=a1, title=Intro,
     * position=0]]"; null fields print as "null".
     */
    @Override
    public String toString() {
        String self = super.toString();
        return String.format(
            Locale.getDefault(),
            "[%s [id=%s, title=%s, position=%s]]",
            self,
            adId,
            adTitle,
            cuePointPosition
        );
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getCuePointPosition() {
        return cuePointPosition;
    }

    public void setCuePointPosition(String cuePointPosition) {
        this.cuePointPosition = cuePointPosition;
    }
}
