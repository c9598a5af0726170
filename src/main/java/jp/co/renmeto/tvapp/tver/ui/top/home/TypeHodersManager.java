package jp.co.renmeto.tvapp.tver.ui.top.home;

/**
 * View type ids for list rows; home types run from 0 to 10 and search types from 100, and values
 * must stay unique.
 */
public class TypeHodersManager {
    public final static int TYPE_BILLBOARD = 0;
    public final static int TYPE_CATCHUP = 1;
    public final static int TYPE_MYLIST = 2;
    public final static int TYPE_RANKING = 3;
    public final static int TYPE_FEATURES = 4;
    public final static int TYPE_TVSTATION = 5;
    public final static int TYPE_TOPIC = 6;
    public final static int TYPE_COPY_RIGHT = 7;
    public final static int TYPE_HEADER = 8;
    public final static int TYPE_BANNER = 9;
    public final static int TYPE_RANKING_BLANK = 10;

    //search
    public final static int TYPE_SEARCH = 100;
    public final static int TYPE_SEARCH_READY = 101;
    public final static int TYPE_SEARCH_LINEUP = 102;
}
