/*
 * Describes one item by label, id, type and position, and one constructor also sets a row
 * position. Only type and optional can be changed after construction. Fields that a constructor
 * does not set stay null or 0.
 */
package jp.co.renmeto.tvapp.tver.bean;

public class TopData {
    private String label;
    private String id;
    private int position;
    private Optional optional;
    private String type;
    private int rowPosition;

    /**
     * rowPosition stays 0 with this constructor.
     */
    public TopData(String label, String id, int position, String type) {
        this.id = id;
        this.position = position;
        this.type = type;
        this.label = label;
    }

    /**
     * Leaves id, type and rowPosition unset, so getId and getType return null and getRowPosition
     * returns 0.
     */
    public TopData(String label, int position) {
        this.position = position;
        this.label = label;
    }

    /**
     * The only constructor that sets rowPosition; id stays null.
     */
    public TopData(String label, int position, String type, int rowPosition) {
        this.position = position;
        this.label = label;
        this.type = type;
        this.rowPosition = rowPosition;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public Optional getOptional() {
        return optional;
    }

    public void setOptional(Optional optional) {
        this.optional = optional;
    }

    public int getRowPosition() {
        return rowPosition;
    }
}
