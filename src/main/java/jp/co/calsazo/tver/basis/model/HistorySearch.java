/*
 * Plain holder for one entry in a search list. Its fields are set through the constructor, and
 * only some of them can be changed later through setters. It does not extend DataModel, so
 * equality here is identity.
 */
package jp.co.calsazo.tver.basis.model;

public class HistorySearch {

    private String name;

    private boolean isHistory;

    private int position;

    private String t;

    private String id;

    public String existsThumbnail;

    public HistorySearch(String name, boolean isHistory, int position, String t, String id, String existsThumbnail) {
        this.name = name;
        this.isHistory = isHistory;
        this.position = position;
        this.t = t;
        this.id = id;
        this.existsThumbnail = existsThumbnail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getT() {
        return t;
    }

    /**
     * Returns true only when the stored string is exactly "1"; null, "0", "01" or any other text
     * gives false.
     */
    public boolean getExistsThumbnail() {
        return existsThumbnail != null && existsThumbnail.equals("1");
    }

    public String getId() {
        return id;
    }
}
