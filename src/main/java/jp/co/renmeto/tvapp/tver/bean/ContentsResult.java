/*
 * Wraps a list of ContentListObject entries as a single result field.
 */
package jp.co.renmeto.tvapp.tver.bean;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class ContentsResult {

    public ArrayList<ContentListObject> contents;
}
