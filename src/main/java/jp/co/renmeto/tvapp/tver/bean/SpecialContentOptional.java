/*
 * Pairs a type string with a Content object and holds data only.
 */
package jp.co.renmeto.tvapp.tver.bean;

import jp.co.calsazo.tver.basis.model.episode.Content;

public class SpecialContentOptional {

    public String type;
    public Content content;
}
