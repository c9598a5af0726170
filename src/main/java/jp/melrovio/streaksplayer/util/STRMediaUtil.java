/*
 * Builds STRMedia from a JSON string and fills in client-side ad tag URLs. replaceAdSrc
 * substitutes bracketed or braced variable tokens in each ad's original source from an ad variable
 * map, optionally restricted to names with a prefix. It may then append unused variables as query
 * parameters, and finally fills the fixed timestamp, correlator, random and referer tokens.
 */
package jp.melrovio.streaksplayer.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.platform.STRPlatform;

import org.json.JSONObject;

public class STRMediaUtil {
    public static final String TAG = "STRMediaUtil";

    @Deprecated
    public static STRMedia fromJson(String options) {
        return fromJson(options, null);
    }

    /**
     * Any exception, whether from invalid JSON or from the nested parsers, is swallowed and yields
     * null.
     */
    public static STRMedia fromJson(String options, STRPlatform platform) {
        try {
            JSONObject json = new JSONObject(options);
            return new STRMedia.Builder()
                    .id(STRJSONUtil.optString(json, "id"))
                    .refId(STRJSONUtil.optString(json, "ref_id"))
                    .projectId(STRJSONUtil.optString(json, "project_id"))
                    .adFields(STRJSONUtil.optStringMap(json.optJSONObject("ad_fields")))
                    .type(STRJSONUtil.optString(json, "type"))
                    .sources(STRSourceUtil.parse(json, platform))
                    .tracks(STRTracks.parse(json))
                    .build();
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * Group 2 is the token name between an opener and a closer. The classes also accept '|' and
     * mixed pairs, so "[uid]", "{uid}" and "[uid}" all yield "uid", and names cannot contain
     * brackets, braces or '|'.
     */
    private static final Pattern REGEX_AD_TAG  = Pattern.compile("([\\[|\\{])([^\\[|\\{|\\]|\\}]+?)([\\]|\\}])");

    /**
     * Returns a new list of rebuilt sources rather than changing src; a null src or adVars returns
     * src unchanged.
     */
    public static ArrayList<STRSource> replaceAdSrc(ArrayList<STRSource> src, Map<String, String> adVars, String prefix) {
        if (src == null || adVars == null) {
            return src;
        }
        ArrayList<STRSource> replacedList = new ArrayList<>();
        for (STRSource source : src) {
            List<STRCSAIAd> ads = replaceAdSrc(source.getCsaiAds(), adVars, prefix);
            source = source.buildUpon().csaiAds(ads).build();
            replacedList.add(source);
        }
        return replacedList;
    }

    public static List<STRCSAIAd> replaceAdSrc(List<STRCSAIAd> ads, Map<String, String> adVars, String prefix) {
        if (ads == null || adVars == null) {
            return ads;
        }
        List<STRCSAIAd> advertises = new ArrayList<>();
        for (STRCSAIAd source : ads) {
            if (source == null) {
                continue;
            }
            String origin = source.getOrgSrc();
            if (TextUtils.isEmpty(origin)) {
                advertises.add(source);
                continue;
            }
            // values starts as every variable and loses each one used as a token, so what remains
            // is what can still be appended as query parameters.
            Map<String, String> values = new HashMap<>(adVars);
            StringBuffer buffer = new StringBuffer().append(origin);
            Matcher matcher = null;
            StringBuffer sb = null;
            if (!TextUtils.isEmpty(prefix)) {
                matcher = REGEX_AD_TAG.matcher(origin);
                sb = new StringBuffer();
                while (matcher.find()) {
                    String key = matcher.group(2);
                    // With a prefix, only tokens like "[ad.uid]" for prefix "ad." are considered,
                    // and "uid" is looked up; an empty or null replacement leaves the token text
                    // in place but still counts the variable as used.
                    if (key != null && key.startsWith(prefix)) {
                        String name = key.substring(prefix.length());
                        if (adVars.containsKey(name)) {
                            String replacement = adVars.get(name);
                            if (!TextUtils.isEmpty(replacement)) {
                                matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
                            }
                            values.remove(name);
                        }
                    }
                }
            } else {
                matcher = REGEX_AD_TAG.matcher(buffer.toString());
                sb = new StringBuffer();
                String key;
                while (matcher.find()) {
                    key = matcher.group(2);
                    if (values.containsKey(key)) {
                        String replacement = values.get(key);
                        if (!TextUtils.isEmpty(replacement)) {
                            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
                        }
                    }
                    // Without a prefix, every matched token name is removed from values; tokens
                    // with no variable, such as [timestamp], stay in the text for the fixed
                    // replacements below.
                    values.remove(key);
                }
            }
            matcher.appendTail(sb);
            String adSrc = sb.toString();
            // Only offsetType 1 gets leftovers appended. For example, adVars {uid=42, lang=ja}
            // turn a source ending "?u=[uid]" into one ending "?u=42&lang=ja", and a null value
            // becomes an empty parameter.
            if (source.getOffsetType() == 1 && !values.isEmpty()) {
                Uri.Builder builder = Uri.parse(adSrc).buildUpon();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    String value = entry.getValue();
                    String key = entry.getKey();
                    builder.appendQueryParameter(key, value == null ? "" : value);
                }
                adSrc = builder.toString();
            }

            if (!TextUtils.isEmpty(adSrc)) {
                // Timestamp and correlator receive the same millisecond value.
                String timestamp = String.valueOf(System.currentTimeMillis());
                adSrc = adSrc.replace("[timestamp]", timestamp).replace("[correlator]", timestamp);
                StringBuilder tmpRowAvailRandom = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    tmpRowAvailRandom.append(new Random().nextInt(10));
                }
                // Ten random digits go through Long.valueOf, which drops leading zeros, so
                // "0012345678" becomes "12345678".
                adSrc = adSrc.replace("[avail.random]", String.valueOf(Long.valueOf(tmpRowAvailRandom.toString())));
                adSrc = adSrc.replace("[session.referer]", "");
            }

            // Keeps the original template as the second argument, next to the substituted source.
            advertises.add(new STRCSAIAd(source.getType(), source.getOrgSrc(), adSrc, source.getTimeOffset()));
        }
        return advertises;
    }
}
