/*
 * Maps the tag_type string of a config to a constant, and passes validation of a whole config to
 * ConfigValidator with the given handler.
 */
package jp.co.cylaro.interactive.domain.config;

import jp.co.cylaro.interactive.domain.model.ValidationHandler;

/**
 * The tag_type of a config: "vr" (vr_opt beacons) or "v" (V value beacons).
 */
public enum TagType {
  VR("vr"),
  V("v");

  private String symbol;

  TagType(String symbol) {
    this.symbol = symbol;
  }

  /**
   * Throws IllegalArgumentException for an unknown or null tag type.
   */
  public static TagType of(String symbol) {
    for (TagType type : values()) {
      if (type.symbol.equals(symbol)) {
        return type;
      }
    }
    // Null ends here too, since equals on a stored symbol never matches null; matching is
    // case-sensitive, so "VR" also fails.
    throw new IllegalArgumentException("unknown tag_type:" + symbol);
  }

  /**
   * Reports every invalid value of the config to the handler.
   */
  public void validate(String identity, Config config, ValidationHandler handler) {
    new ConfigValidator(config, handler).validate();
  }
}
