/*
 * Reads app settings from XML into AppConfig objects. parseAppConfig handles a list of configs: it
 * finds the config whose id is "default", then gives every other config that has an id a new
 * AppConfig. That AppConfig is filled from the default and then from the config's own element, and
 * stored under its id. parseExternalAppConfig fills one caller-supplied AppConfig from a single
 * config element. Both rely on setConfigElementData, which sets only settings whose element yields
 * text, so later passes override earlier ones field by field.
 */
package jp.co.zenneno.videoplayerlib.util;

import java.util.List;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.AdType;
import jp.co.zenneno.videoplayerlib.model.AppConfig;

/**
 * app config xml parser.
 */
public class AppConfigXmlParser extends XmlParser {

  /**
   * Numeric adType codes accepted in the XML; setConfigElementData maps each one to an AdType and
   * any other value to AdType.UNKNOWN.
   */
  private static final int AD_TYPE_AOL = 1;
  private static final int AD_TYPE_CCI = 2;
  private static final int AD_TYPE_DFP = 3;
  private static final int AD_TYPE_ULIZA = 4;
  private static final int AD_TYPE_ADOBE = 5;

  /**
   * Returns false when parsing yields no root or any exception is thrown, and true otherwise,
   * including when the configs element has no children (resultMap is then untouched). Entries put
   * before an exception stay in resultMap even though false is returned.
   */
  public static boolean parseAppConfig(String xml, Map<String, AppConfig> resultMap) {
    try {
      XmlElement xmlRoot = parse(xml);
      if (xmlRoot == null) {
        return false;
      }

      List<XmlElement> children = xmlRoot.safeFind("configs").getChildren();
      if (children == null) {
        return true;
      }

      // First pass: the first config element whose id matches "default", ignoring case. Later
      // defaults are ignored, and the default itself is never stored in resultMap.
      XmlElement defaultConfigElement = null;
      for (int i = 0; i < children.size(); ++i) {
        XmlElement configElement = children.get(i);
        if (Util.stringEquals(configElement.getName(), "config", true) &&
            Util.stringEquals(configElement.getAttribute("id"), "default", true)) {
          defaultConfigElement = configElement;
          break;
        }
      }

      for (int i = 0; i < children.size(); ++i) {
        XmlElement configElement = children.get(i);
        if (!Util.stringEquals(configElement.getName(), "config", true)) {
          continue;
        }

        String id = configElement.getAttribute("id");
        // Configs without an id are skipped, and the default is skipped too because it only serves
        // as a base for the others.
        if (id == null || Util.stringEquals(id, "default", true)) {
          continue;
        }

        AppConfig appConfig = new AppConfig();

        // Order matters: default values go in first so the config's own elements overwrite them.
        // Example: if the default sets adEnabled true and config x sets only adPreCount 3, x ends
        // with adEnabled true and adPreCount 3.
        if (defaultConfigElement != null) {
          setConfigElementData(defaultConfigElement, appConfig);
        }

        setConfigElementData(configElement, appConfig);

        // A repeated id replaces the earlier entry, so the last config with that id wins.
        resultMap.put(id, appConfig);
      }

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Fills resultMap, which is an AppConfig, in place from the element that find("config") returns.
   * Returns true with no changes when there is no such element, and false on a missing root or an
   * exception, in which case resultMap may be partly filled.
   */
  public static boolean parseExternalAppConfig(String xml, AppConfig resultMap) {
    try {
      XmlElement xmlRoot = parse(xml);
      if (xmlRoot == null) {
        return false;
      }

      XmlElement configElement = xmlRoot.find("config");
      if (configElement == null) {
        return true;
      }

      setConfigElementData(configElement, resultMap);

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Each setting follows one pattern: look up the child element, and only when its trimmed text is
   * non-null, convert it and call the setter. A missing element therefore never resets a value
   * that is already set.
   */
  private static void setConfigElementData(XmlElement configElement, AppConfig targetAppConfig) {
    String s;

    s = configElement.safeFind("adType").getTrimmedText();
    if (s != null) {
      // Text that is not a decimal integer becomes -1 through toInt and lands in the default
      // branch. For example, "3" gives DFP, while "abc" or "9" gives UNKNOWN.
      switch (Util.toInt(s, -1)) {
        case AD_TYPE_AOL:
          targetAppConfig.setAdType(AdType.AOL);
          break;
        case AD_TYPE_CCI:
          targetAppConfig.setAdType(AdType.CCI);
          break;
        case AD_TYPE_DFP:
          targetAppConfig.setAdType(AdType.DFP);
          break;
        case AD_TYPE_ULIZA:
          targetAppConfig.setAdType(AdType.ULIZA);
          break;
        case AD_TYPE_ADOBE:
          targetAppConfig.setAdType(AdType.ADOBE);
          break;
        default:
          targetAppConfig.setAdType(AdType.UNKNOWN);
          break;
      }
    }

    s = configElement.safeFind("adShowClickThrough").getTrimmedText();
    if (s != null) {
      // toBoolean treats "true" in any case, or exactly "1", as true; any other non-empty text
      // gives false.
      targetAppConfig.setAdShowClickThrough(Util.toBoolean(s, false));
    }

    s = configElement.safeFind("appInfoUrl").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAppInfoUrl(s);
    }

    // Direct adBaseUri text takes precedence, and the nested android element is read only when the
    // direct lookup returns null. spotXAdBaseUri, vmapBaseUri, spotxVmapBaseUri, vrTagid2 and
    // adSiteId use the same fallback.
    s = configElement.safeFind("adBaseUri").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("adBaseUri/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setAdBaseUri(s);
    }

    s = configElement.safeFind("spotXAdBaseUri").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("spotXAdBaseUri/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setSpotXAdBaseUri(s);
    }

    s = configElement.safeFind("adPodNum").getTrimmedText();
    if (s != null) {
      // Unparseable pod count text falls back to 2. The ad count settings below fall back to 1,
      // and the bitrate, resume and midroll_ad_holiday settings fall back to 0.
      targetAppConfig.setSpotxDefaultPodNum(Util.toInt(s, 2));
    }

    s = configElement.safeFind("vmapBaseUri").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("vmapBaseUri/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setVmapBaseUri(s);
    }

    s = configElement.safeFind("spotxVmapBaseUri").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("spotxVmapBaseUri/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setSpotxVmapBaseUri(s);
    }

    s = configElement.safeFind("adEnabled").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdEnabled(Util.toBoolean(s, false));
    }

    s = configElement.safeFind("adIgnoreTouch").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdIgnoreTouch(Util.toBoolean(s, false));
    }

    s = configElement.safeFind("adCountdownText").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdCountdownText(s);
    }

    s = configElement.safeFind("adPreCount").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdPreCount(Util.toInt(s, 1));
    }

    s = configElement.safeFind("adMidCount").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdMidCount(Util.toInt(s, 1));
    }

    s = configElement.safeFind("adPostCount").getTrimmedText();
    if (s != null) {
      targetAppConfig.setAdPostCount(Util.toInt(s, 1));
    }

    s = configElement.safeFind("vr").getTrimmedText();
    if (s != null) {
      targetAppConfig.setVrBeaconEnable(Util.toBoolean(Util.trim(s), false));
    }

    s = configElement.safeFind("vrBaseUri").getTrimmedText();
    if (s != null) {
      targetAppConfig.setVrBaseUri(s);
    }

    s = configElement.safeFind("vrTagid2").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("vrTagid2/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setVrTagid2(s);
    }

    // Bitrate limits come from nested maxBitrate elements under lowBitrateMode and
    // autoBitrateMode, with no android fallback.
    s = configElement.safeFind("lowBitrateMode/maxBitrate").getTrimmedText();
    if (s != null) {
      targetAppConfig.setMaxLowBitrate(Util.toInt(s, 0));
    }

    s = configElement.safeFind("autoBitrateMode/maxBitrate").getTrimmedText();
    if (s != null) {
      targetAppConfig.setMaxAutoBitrate(Util.toInt(s, 0));
    }

    s = configElement.safeFind("maxResumeInfo").getTrimmedText();
    if (s != null) {
      targetAppConfig.setMaxResumeInfo(Util.toInt(s, 0));
    }

    s = configElement.safeFind("adSiteId").getTrimmedText();
    if (s == null) {
      s = configElement.safeFind("adSiteId/android").getTrimmedText();
    }
    if (s != null) {
      targetAppConfig.setAdSiteId(s);
    }

    // The XML element deliveryRuleId feeds setDeliveryConfigId, so the XML name and the AppConfig
    // property differ.
    s = configElement.safeFind("deliveryRuleId").getTrimmedText();
    if (s != null) {
      targetAppConfig.setDeliveryConfigId(s);
    }

    s = configElement.safeFind("isVmap").getTrimmedText();
    if (s != null) {
      targetAppConfig.setIsVmap(Util.toBoolean(Util.trim(s), false));
    }

    s = configElement.safeFind("midroll_ad_holiday").getTrimmedText();
    if (s != null) {
      targetAppConfig.setMidRollAdHoliday(Util.toInt(s, 0));
    }
  }
}
