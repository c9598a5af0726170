/*
 * Getter and setter contract for one tracking configuration: identity, tag type, tag ids, config
 * and beacon URLs, timeouts and a disabled flag. ConfigFile implements it from XML, and the
 * provider and validator read configs only through it.
 */
package jp.co.cylaro.interactive.domain.config;

public interface Config {

    String getIdentity();

    void setIdentity(String identity);

    String getTagType();

    void setTagType(String tagType);

    String getVrTagId1();

    void setVrTagId1(String vrTagId1);

    String getVrTagId2();

    void setVrTagId2(String vrTagId2);

    String getA();

    void setA(String a);

    String getDcos();

    void setDcos(String dcos);

    String getConfigUrl();

    void setConfigUrl(String configUrl);

    Boolean getDisabled();

    void setDisabled(Boolean disabled);

    Integer getConfigTimeout();

    void setConfigTimeout(Integer configTimeout);

    Integer getBeaconTimeout();

    void setBeaconTimeout(Integer beaconTimeout);

    String getBeaconUrl();

    void setBeaconUrl(String beaconUrl);
}
