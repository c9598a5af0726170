/*
 * Simple XML binding for a config element that implements Config. Because strict is false, unknown
 * elements are ignored. Every child element is optional, so a missing value stays null, except
 * tagType, which falls back to "vr". The beacon URL sits in a nested holder filled from an
 * attribute, and the String getter and setter that Config requires unwrap and wrap that holder.
 */
package jp.co.cylaro.interactive.domain.config;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "config", strict = false)
public class ConfigFile implements Config {

  @Element(name = "identity", required = false)
  private String identity;

  /**
   * Used when tag_type is absent. TagType.of chooses the validation rules from this value.
   */
  @Element(name = "tag_type", required = false)
  private String tagType = "vr";

  @Element(name = "vr_tagid1", required = false)
  private String vrTagId1;

  @Element(name = "vr_tagid2", required = false)
  private String vrTagId2;

  @Element(name = "a", required = false)
  private String a;

  @Element(name = "dcos", required = false)
  private String dcos;

  @Element(name = "config_url", required = false)
  private String configUrl;

  /**
   * Boxed types let a missing element stay null, and ConfigValidator reports that null as an
   * error.
   */
  @Element(name = "disabled", required = false)
  private Boolean disabled;

  @Element(name = "config_timeout", required = false)
  private Integer configTimeout;

  @Element(name = "beacon_timeout", required = false)
  private Integer beaconTimeout;

  /**
   * The URL comes from the default attribute of the beacon_url element, not from the element's
   * text.
   */
  @Element(name = "beacon_url", required = false)
  private BeaconUrl beaconUrl;

  @Override
  public String getIdentity() {
    return identity;
  }

  @Override
  public void setIdentity(String identity) {
    this.identity = identity;
  }

  @Override
  public String getTagType() {
    return tagType;
  }

  @Override
  public void setTagType(String tagType) {
    this.tagType = tagType;
  }

  @Override
  public String getVrTagId1() {
    return vrTagId1;
  }

  @Override
  public void setVrTagId1(String vrTagId1) {
    this.vrTagId1 = vrTagId1;
  }

  @Override
  public String getVrTagId2() {
    return vrTagId2;
  }

  @Override
  public void setVrTagId2(String vrTagId2) {
    this.vrTagId2 = vrTagId2;
  }

  @Override
  public String getA() {
    return a;
  }

  @Override
  public void setA(String a) {
    this.a = a;
  }

  @Override
  public String getDcos() {
    return dcos;
  }

  @Override
  public void setDcos(String dcos) {
    this.dcos = dcos;
  }

  @Override
  public String getConfigUrl() {
    return configUrl;
  }

  @Override
  public void setConfigUrl(String configUrl) {
    this.configUrl = configUrl;
  }

  @Override
  public Boolean getDisabled() {
    return disabled;
  }

  @Override
  public void setDisabled(Boolean disabled) {
    this.disabled = disabled;
  }

  @Override
  public Integer getConfigTimeout() {
    return configTimeout;
  }

  @Override
  public void setConfigTimeout(Integer configTimeout) {
    this.configTimeout = configTimeout;
  }

  @Override
  public Integer getBeaconTimeout() {
    return beaconTimeout;
  }

  @Override
  public void setBeaconTimeout(Integer beaconTimeout) {
    this.beaconTimeout = beaconTimeout;
  }

  @Override
  public String getBeaconUrl() {
    // Returns null when no beacon_url element was read; otherwise returns the holder's default
    // attribute.
    return beaconUrl == null ? null : beaconUrl.getDefaulUrl();
  }

  @Override
  public void setBeaconUrl(String url) {
    // Creates the holder on first use, so a config built without XML can still take a beacon URL.
    if (beaconUrl == null) beaconUrl = new BeaconUrl();
    beaconUrl.setDefaultUrl(url);
  }

  @Override
  public String toString() {
    // Calls getBeaconUrl so the nested holder prints as its plain URL or null.
    return "identity=" + identity +
            ",tagType=" + tagType +
            ",vrTagId1=" + vrTagId1 +
            ",vrTagId2=" + vrTagId2 +
            ",a=" + a +
            ",dcos=" + dcos +
            ",configUrl=" + configUrl +
            ",disabled=" + disabled +
            ",configTimeout=" + configTimeout +
            ",beaconTimeout=" + beaconTimeout +
            ",beaconUrl=" + getBeaconUrl();
  }

  static class BeaconUrl {
    @Attribute(name = "default")
    private String defaultUrl;

    public BeaconUrl() {
    }

    public String getDefaulUrl() {
      return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
    }

    @Override
    public String toString() {
      return "defaultUrl=" + defaultUrl;
    }
  }
}
