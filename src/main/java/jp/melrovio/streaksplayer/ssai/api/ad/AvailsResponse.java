/*
 * Result of AdParser.parseAvails: the parsed avails plus the nextToken from the same JSON.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import java.util.List;

public class AvailsResponse {

    public List<AdAvail> avails;
    public String nextToken;
}
