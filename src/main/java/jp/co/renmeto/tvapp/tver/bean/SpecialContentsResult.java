/*
 * Plain holder of the special main entry and its content list, both public fields with no
 * defaults, so either is null until assigned.
 */
package jp.co.renmeto.tvapp.tver.bean;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

/**
 * Response of callSpecialContents: the special main entry and the special contents under it.
 */
public class SpecialContentsResult {

    public SpecialMain specialMain;
    public ArrayList<ContentListObject> specialContents;

    /**
     * The special main item with its favourite state and count.
     */
    public static class SpecialMain {
        /**
         * Public, unlike the favourite fields, so it is read and assigned directly.
         */
        public Content content;
        private boolean isFavorite;
        /**
         * Kept as a double, so a count of 12 reads back as 12.0.
         */
        private double favoriteCount;

        public boolean getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public double getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(double favoriteCount) {
            this.favoriteCount = favoriteCount;
        }
    }
}
