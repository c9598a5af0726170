/*
 * Lists the current tracks, grouped by type, for video, audio and text, and holds replacement
 * selections for those types. getSwitchableTrackGroups converts the player's current tracks
 * through STRUtil.convertTracks. For each type, in that fixed order, it returns a stored override
 * from setSwitchableTrackGroups if one exists, and otherwise the converted groups of that type.
 */
package jp.melrovio.streaksplayer.trackselection;

import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.trackselection.c;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * 切り替えられるトラック (映像, 音声, 字幕の種類ごと) の一覧と、その選択を扱います.
 */
public class TrackSelectionHelper {
    private final n player;
    private final c trackSelector;
    private STRSwitchableTrackGroup[] overrides;

    public TrackSelectionHelper(n player, c trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
    }

    /** 現在のトラックを種類ごとにまとめたもの. 選択を変えたものはその状態を返します. */
    public STRSwitchableTrackGroup[] getSwitchableTrackGroups() {
        STRTrackGroupArray all = STRUtil.convertTracks(player.q());
        int[] types = {STRTrackGroup.TRACK_TYPE_VIDEO, STRTrackGroup.TRACK_TYPE_AUDIO, STRTrackGroup.TRACK_TYPE_TEXT};
        List<STRSwitchableTrackGroup> result = new ArrayList<>();
        // The result has at most one entry per type, in video, audio, text order.
        for (int type : types) {
            // A stored override replaces the player's tracks for that type completely.
            STRSwitchableTrackGroup override = findOverride(type);
            if (override != null) {
                result.add(override);
                continue;
            }
            List<STRTrackGroupArray.Group> groups = new ArrayList<>();
            for (STRTrackGroupArray.Group g : all.trackGroups) {
                if (g.getType() == type) {
                    groups.add(g);
                }
            }
            // A type with no groups and no override is left out, so the array can hold fewer than
            // three entries, or none.
            if (!groups.isEmpty()) {
                result.add(new STRSwitchableTrackGroup(type, false,
                        new STRTrackGroupArray(groups.toArray(new STRTrackGroupArray.Group[0]))));
            }
        }
        return result.toArray(new STRSwitchableTrackGroup[0]);
    }

    /** 種類ごとの選択 (無効化を含む) を置き換えます. */
    public void setSwitchableTrackGroups(STRSwitchableTrackGroup[] overrides) {
        // The array is kept as given, not copied; passing null drops all overrides.
        this.overrides = overrides;
    }

    private STRSwitchableTrackGroup findOverride(int type) {
        if (overrides == null) {
            return null;
        }
        // Null entries are skipped, and the first entry with the matching type wins when several
        // share it.
        for (STRSwitchableTrackGroup o : overrides) {
            if (o != null && o.rendererType == type) {
                return o;
            }
        }
        return null;
    }
}
