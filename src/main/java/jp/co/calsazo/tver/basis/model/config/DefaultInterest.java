/*
 * Can be built empty or from JSON, and the JSON fills only id and name. The selection flags start
 * false and are changed only through their setters.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONObject;

/**
 * An interest category offered at first start; checked and disabled are the selection state.
 */
public class DefaultInterest extends DataModel {
    private String id;
    private String name;
    private boolean isChecked;
    private boolean isDisable;

    public DefaultInterest() {
    }

    public DefaultInterest(JSONObject json) {
        // A null object leaves every field null. Missing keys also give null, because the fallback
        // passed to optString is null.
        if (json != null) {
            id = json.optString("id", null);
            name = json.optString("name", null);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }
}
