/*
 * Holds a VMAP playlist of ad breaks, built either from parsed AdBreak elements or as a single
 * start break from an ad tag URI or a VAST. The query methods walk the playlist in document order
 * and filter on linearity, the appeared flag and the time offset to find start, end, timed and
 * still pending breaks. Setting the appeared flag on an AdBreak changes what later queries return.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VMAP implements Serializable {

    private static final long serialVersionUID = -6433104116269007175L;

    private static final String TAG = "VMAP";

    public String version;

    /** AdBreak階層以下の構成 */
    public ArrayList<AdBreak> playlist;

    public VMAP(XMLObject vmapXML) throws XMLDomParseException {
        version = vmapXML.getAttributeValue("version");

        playlist = new ArrayList<AdBreak>();

        // Each element is parsed in order, and an XMLDomParseException from any one of them aborts
        // the whole VMAP.
        XMLArray adBreaksXML = vmapXML.getArray("AdBreak");
        if (adBreaksXML != null) {
            for(Object o : adBreaksXML) {
                final AdBreak adBreak = new AdBreak((XMLObject)o);
                playlist.add(adBreak);
            }
        }
    }

    /**
     * プリロール動画再生用のダミーデータとして VMAP を生成します
     *
     * @param adTagURI VASTの広告タグURI
     */
    public VMAP(@NonNull String adTagURI) {
        // The synthetic constructors leave version null.
        playlist = new ArrayList<AdBreak>();
        playlist.add(AdBreak.createPreAdBreakWithAdTag(adTagURI));
    }

    /**
     * VAST から開始位置の AdBreak を持つ VMAP を生成します
     *
     * @param vast AdBreak に設定する VAST
     */
    public VMAP(@NonNull VAST vast) {
        playlist = new ArrayList<AdBreak>();
        playlist.add(AdBreak.createStartBreak(vast));
    }

    /**
     * ある時間軸に該当する AdBreak の一覧を抽出します
     *
     * @param second 秒、インデックスとして計算されるため 0 に設定している場合、START の広告を抽出
     *               -1 に設定する場合 END の広告を抽出
     * @return 指定した時間軸に該当する Linear の AdBreak の一覧
     */
    @NonNull
    public List<AdBreak> getAdBreaks(int second) {
        final List<AdBreak> results = new ArrayList<AdBreak>();
        for (int i = 0, size = playlist.size(); i < size; ++i) {
            final AdBreak adBreak = playlist.get(i);

            // START, END に該当する広告
            if (adBreak.isLinear() && (second == 0 ? adBreak.timeOffset.isStart()
                : second == -1 ? adBreak.timeOffset.isEnd()
                : second == adBreak.timeOffset.getSecond(-1))) {
                results.add(adBreak);
            }
        }

        return results;
    }

    @Nullable
    public AdBreak getEndAdBreak() {
        // Linearity is not checked, so the first unshown end break of any type is returned.
        for (AdBreak adBreak : playlist) {
            if (! adBreak.isAppeared()) {
                if (adBreak.timeOffset.isEnd()) {
                    return adBreak;
                }
            }
        }
        return null;
    }

    /**
     * 再生時間を指定して、直近の広告を取得します。
     * @param currentMilli 現在の再生位置
     * @param totalDuration 動画の全再生時間
     * @return 未表示で指定位置を超えた最初の Linear の AdBreak、無ければ null
     */
    @Nullable
    public AdBreak getNextLinearAdBreak(int currentMilli, int totalDuration) {
        // Returns the first matching break in playlist order, not the one nearest in time.
        for (AdBreak adBreak : playlist) {
            if (adBreak.isLinear() && ! adBreak.isAppeared()) {
                if (adBreak.isOvered(currentMilli, totalDuration)) {
                    return adBreak;
                }
            }
        }
        return null;
    }

    public List<AdBreak> getNotAppearedAdBreaks() {
        // END 以外で未表示の Linear の adbreak を listup する
        final List<AdBreak> adBreaks = new ArrayList<AdBreak>();
        // End breaks are left out, so the result holds only unshown linear breaks at the start or
        // at timed offsets.
        for (AdBreak adBreak : playlist) {
            if (adBreak.isLinear() && ! adBreak.isAppeared()) {
                if (! adBreak.timeOffset.isEnd()) {
                    adBreaks.add(adBreak);
                }
            }
        }
        return adBreaks;
    }

    public AdBreak getStartLinearAdbreak() {
        // Returns the first unshown linear start break, or null when every one has appeared or
        // none exists.
        for (AdBreak adBreak : playlist) {
            if (adBreak.isLinear() && ! adBreak.isAppeared()) {
                if (adBreak.timeOffset.isStart()) {
                    return adBreak;
                }
            }
        }
        return null;
    }

}
