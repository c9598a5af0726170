package jp.co.cylaro.interactive.logic;

/**
 * configの状態を示します。
 * <p>
 * 読込中は{@link #IN_PROGRESS}、読込完了後は{@link #STAND_BY}となります。
 * </p>
 */
enum State {
  /**
   * Set before a config load starts; sending waits or skips config parameters while in this state.
   */
  IN_PROGRESS("IN_PROGRESS"),
  STAND_BY("STAND_BY");

  @SuppressWarnings("unused")
  private String symbol;

  State(String symbol) {
    this.symbol = symbol;
  }

}
