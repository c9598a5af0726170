package jp.melrovio.streaksplayer.subtitle;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;

/**
 * Class to handle subtitles, each subtitle consists of several cues.
 *
 */
public interface STRSubtitle {
    /**
     * Returns the number of event times.
     * @return the count of event times
     */
    int getEventTimeCount();

    /**
     * Returns the event time at the given index.
     * @param timeIndex index of the event time
     * @return event time
     */
    long getEventTime(int timeIndex);

    /**
     * Returns the next event time index.
     * @param timeMs time(milli seconds)
     * @return index of the next event time
     */
    int getNextEventTimeIndex(long timeMs);

    /**
     * Returns a list of {@link STRCue}. This list contains cues that are to be
     * displayed at a given time.
     * @param position    The playback position
     * @return             A list of {@link STRCue} objects to be displayed
     */
    List<STRCue> getCues(long position);
}
