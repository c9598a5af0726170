/*
 * Read-only card data. Fields left unfilled read as null for id and title, 0 for position and
 * false for isSeleted.
 */
package jp.co.calsazo.tver.basis.model.episode;

/**
 * A header tab card: its id, title, position and whether it is the selected one.
 */
public class CardHeader {
    private String id;
    private String title;
    private int position;
    private boolean isSeleted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSeleted() {
        return isSeleted;
    }
}
