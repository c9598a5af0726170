/*
 * Carries a single ContentListObject as the contents field of a detail result.
 */
package jp.co.renmeto.tvapp.tver.bean;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class SpecialContentsDetailResult {

    public ContentListObject contents;
}
