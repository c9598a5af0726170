/*
 * Holds lookup tables: ranking badge drawables in focused and normal variants, and eight Japanese
 * station names.
 */
package jp.co.renmeto.tvapp.constants;

import jp.co.renmeto.tvapp.R;

public class Resource {
    /**
     * Both badge arrays hold ten entries, where index i is rank i+1, so index 0 is rank 1; ranks
     * above ten have no entry.
     */
    public static final int[] numFocusImgIdArr = {R.drawable.ranking_1_focus, R.drawable.ranking_2_focus,
            R.drawable.ranking_3_focus, R.drawable.ranking_4_focus, R.drawable.ranking_5_focus,
            R.drawable.ranking_6_focus, R.drawable.ranking_7_focus, R.drawable.ranking_8_focus,
            R.drawable.ranking_9_focus, R.drawable.ranking_10_focus};
    public static final int[] numNormalImgIdArr = {R.drawable.ranking_1_normal, R.drawable.ranking_2_normal,
            R.drawable.ranking_3_normal, R.drawable.ranking_4_normal, R.drawable.ranking_5_normal,
            R.drawable.ranking_6_normal, R.drawable.ranking_7_normal, R.drawable.ranking_8_normal,
            R.drawable.ranking_9_normal, R.drawable.ranking_10_normal};
    public final static String[] tvStationStrArr = {"日テレ", "テレビ朝日", "TBS", "テレビ東京", "フジテレビ", "MBS", "ABC", "YTV"};
}
