/*
 * Plain mutable holder for one news item's detail, with public fields and no behavior.
 */
package jp.co.renmeto.tvapp.tver.ui.setting;

public class NewsDetail {
    public int id;
    public String title;
    public String label;
    public String body;
    public int updatedAt;
    public String ankerText;
    public String targetURL;
    public String thumbnailURL;
}
