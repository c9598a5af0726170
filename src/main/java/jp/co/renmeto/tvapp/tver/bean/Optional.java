/*
 * Read-only bean with getters only, so both values come from whatever fills the fields, and either
 * may be null.
 */
package jp.co.renmeto.tvapp.tver.bean;

/**
 * Extra data of a home component: the id its "show all" item opens and, for special rows, the
 * special content it belongs to.
 */
public class Optional {

    private String id;
    private SpecialContentOptional specialContent;

    public String getId() {
        return id;
    }

    public SpecialContentOptional getSpecialContent() {
        return specialContent;
    }
}
