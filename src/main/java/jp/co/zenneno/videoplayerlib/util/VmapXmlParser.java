/*
 * Turns a VMAP document into Brightcove cue points, one per run of consecutive AdBreak elements
 * sharing a timeOffset. XmlParser.parse builds the element tree. Each run's linear ad tag URLs go
 * into an "adtag_array" list, and the run's offset decides whether the cue is a pre-roll, a
 * post-roll or a timed mid-roll. getPosition turns an hh:mm:ss.mmm offset into milliseconds. Cue
 * points are appended to the caller's list, which is not cleared first.
 */
package jp.co.zenneno.videoplayerlib.util;

import com.brightcove.player.model.CuePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VmapXmlParser extends XmlParser {

    public static boolean parseVmapXml(String xml, List<CuePoint> cuePointList) {
        try {
            XmlElement vmapElement = parse(xml);
            if (vmapElement == null) {
                // 解析に失敗した
                return false;
            }

            List<XmlElement> adBreaks = vmapElement.getChildren("vmap:AdBreak");
            if (adBreaks == null) {
                // 広告セクションが無かった（正常な場合もある）
                return true;
            }

            // vmapファイルに記述されているカットポイントを順に処理する
            int n = 0;
            int cutCount = 0;   // Mid-roll 広告カット数
            // n advances only in the skip above or in the inner loop. The inner loop stops on the
            // first AdBreak with a different non-empty offset without consuming it, so that
            // element becomes the next run's reference. An offset that repeats after a different
            // one starts a new cue point.
            for (; n < adBreaks.size();) {
                // 基準タイムset
                XmlElement adBreakRef = adBreaks.get(n);
                String timeOffsetRef = adBreakRef.getAttribute("timeOffset");
                if (Util.isEmpty(timeOffsetRef)) {
                    n++;
                    continue;
                }

                // カットポイント一つにつき複数のアドタグが用意されている
                List<String> adTagUrlList = new ArrayList<String>();
                for (; n < adBreaks.size(); n++) {
                    XmlElement adBreak = adBreaks.get(n);
                    String timeOffset = adBreak.getAttribute("timeOffset");
                    if (Util.isEmpty(timeOffset)) {
                        continue;
                    }

                    // 基準タイムと違ったら、そこで一旦区切り
                    boolean bHit = timeOffset.equalsIgnoreCase(timeOffsetRef);
                    if (!bHit) {
                        break;
                    }

                    // linearスロットなら
                    String breakType = adBreak.getAttribute("breakType");
                    // A Wrapper's VASTAdTagURI in inline VAST data wins over vmap:AdTagURI.
                    // safeFind returns an empty element for a missing path, so getTrimmedText
                    // gives null instead of throwing.
                    String adUrl = adBreak.safeFind("vmap:AdSource/vmap:VASTAdData/VAST/Ad/Wrapper/VASTAdTagURI").getTrimmedText();
                    if (Util.isEmpty(adUrl)) {
                        // vmap:VASTAdData が無い場合は vmap:AdTagURI からURLを引っ張り出す
                        adUrl = adBreak.safeFind("vmap:AdSource/vmap:AdTagURI").getTrimmedText();
                    }
                    // Only linear breaks with a URL are kept. A cue point is still made when none
                    // qualify, carrying an empty adtag_array.
                    if (!Util.isEmpty(breakType) && breakType.equalsIgnoreCase("linear")
                            && !Util.isEmpty(adUrl)) {
                        adTagUrlList.add(adUrl);
                    }
                }


                Map<String, Object> cuePointProperties = new HashMap<String, Object>();
                cuePointProperties.put("adtag_array", adTagUrlList);
                // timeOffset に応じて position type と位置を決めて cue point を作成する
                CuePoint cuePoint = null;
                if (timeOffsetRef.equalsIgnoreCase("start")) {
                    cuePointProperties.put("name", "Pre-roll");
                    cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, "ad", cuePointProperties);
                } else if (timeOffsetRef.equalsIgnoreCase("end")) {
                    cuePointProperties.put("name", "Post-roll");
                    cuePoint = new CuePoint(CuePoint.PositionType.AFTER, "ad", cuePointProperties);
                }

                // timeOffset が時刻形式（hh:mm:ss.mmm）の場合、00:00:00 は pre-roll として扱う
                if (timeOffsetRef.matches("[0-9]{2}:[0-9]{2}:[0-9]{2}.*")) {
                    int position = getPosition(timeOffsetRef);
                    if (position == 0) {
                        cuePointProperties.put("name", "Pre-roll");
                        cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, "ad", cuePointProperties);
                    } else {
                        // Mid-roll（position はミリ秒）
                        ++cutCount;
                        cuePointProperties.put("name", String.format("Mid-roll%d", cutCount));
                        cuePoint = new CuePoint(position, "ad", cuePointProperties);
                    }
                }

                // cue point一個分処理終了
                if (cuePoint != null) {
                    cuePointList.add(cuePoint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private static int getPosition(String timeOffset) {
        int position = 0;

        // Example: "00:01:30.500" splits into 00, 01, 30, 500, giving 0 + 60000 + 30000 + 500 =
        // 90500 ms. Absent fields add nothing.
        String[] hms = timeOffset.split("[:.]");
        if (hms.length >= 1) {
            int hour = Util.toInt(hms[0], 0);
            position += (hour * 60 * 60 * 1000);
        }
        if (hms.length >= 2) {
            int min = Util.toInt(hms[1], 0);
            position += (min * 60 * 1000);
        }
        if (hms.length >= 3) {
            int sec = Util.toInt(hms[2], 0);
            position += (sec * 1000);
        }
        if (hms.length >= 4) {
            int msec = Util.toInt(hms[3], 0);
            position += msec;
        }
        return position;
    }
}
