/*
 * Callback contract for choosing which Brightcove Source to play, given the available source
 * collections keyed by delivery type.
 */
package jp.co.zenneno.videoplayerlib.fragment;

import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;

import java.util.Map;

public interface BCOnSelectSourceListener {

    /**
     * ソースの選択を行う.
     * @param sourceCollectionMap 配信ごとのソースのコレクション.
     * @return ソース.
     */
    Source onSelectSource(Map<DeliveryType, SourceCollection> sourceCollectionMap);
}
