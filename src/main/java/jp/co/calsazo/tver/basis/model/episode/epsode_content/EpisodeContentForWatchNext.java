/*
 * Plain holder of the episode values a watch-next entry needs: id, title, description, version,
 * episode number, last playback position, duration and end time, all set once by the constructor
 * and left public.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

public class EpisodeContentForWatchNext {
    public String id;
    public String title;
    public String description;
    public float version;
    public int no;
    public int lastPlaybackPositionMillis;
    public int duration;
    public long endAt;

    /**
     * Arguments are taken in field order and copied without checks; null strings are stored as
     * given.
     */
    public EpisodeContentForWatchNext(String id, String title, String description, float version, int no, int lastPlaybackPositionMillis, int duration, long endAt) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.version = version;
        this.no = no;
        this.lastPlaybackPositionMillis = lastPlaybackPositionMillis;
        this.duration = duration;
        this.endAt = endAt;
    }
}
