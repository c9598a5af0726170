/*
 * Holds news summaries; News is a non-static inner class, so creating one needs an enclosing
 * NewsList.
 */
package jp.co.renmeto.tvapp.tver.ui.setting;

import java.util.ArrayList;

public class NewsList {
    public class News {
        public int id;
        public String title;
        public long openAt;
        public String label;
        public long updatedAt;
    }

    public ArrayList<News> news;
}
