/*
 * Plain mutable bean for one video's header values; every field starts unset (null, 0 or false)
 * until its setter is called, except project, which is fixed for every instance and has no setter.
 */
package jp.co.renmeto.sdk.data;

/**
 * Header values of one video for TVerMovieLogger's audience logs (url, ep_id, ref_id, vs, vt, sh, prv, pj).
 */
public class TVerMovieLoggerConfig {
    private String screenName;
    private String episodeID;
    private String referenceID;
    /**
     * An int, so any fraction of a second is already gone when the value reaches here.
     */
    private int videoSeconds;
    private String videoType;
    /**
     * Stays false unless setShare(true) is called.
     */
    private boolean share;
    private String provider;
    /**
     * Final and initialised inline, so getProject returns the same value for every instance.
     */
    private final String project = "tver";

    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }
    public String getEpisodeID() { return episodeID; }
    public void setEpisodeID(String episodeID) { this.episodeID = episodeID; }
    public String getReferenceID() { return referenceID; }
    public void setReferenceID(String referenceID) { this.referenceID = referenceID; }
    public int getVideoSeconds() { return videoSeconds; }
    public void setVideoSeconds(int videoSeconds) { this.videoSeconds = videoSeconds; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public boolean isShare() { return share; }
    public void setShare(boolean share) { this.share = share; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public String getProject() { return project; }
}
