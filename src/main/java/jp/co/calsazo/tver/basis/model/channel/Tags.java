package jp.co.calsazo.tver.basis.model.channel;

/**
 * A channel tag of the search filter, with its position in the server's list.
 */
public class Tags {
    /**
     * id and name can only be read, while index can only be written.
     */
    private String id;
    private String name;
    private int index;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
