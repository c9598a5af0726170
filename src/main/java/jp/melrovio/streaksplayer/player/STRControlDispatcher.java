/*
 * Declares six boolean-returning control dispatch calls; seek, play and pause receive an
 * STRPlayBackController, while stop and both skips take none.
 */
package jp.melrovio.streaksplayer.player;

public interface STRControlDispatcher {
  
  boolean dispatchSeekTo(STRPlayBackController controller, long positionMs);

  boolean dispatchPlay(STRPlayBackController controller);

  boolean dispatchPause(STRPlayBackController controller);

  boolean dispatchStop();

  boolean dispatchSkipNext();

  boolean dispatchSkipPrevious();

}
