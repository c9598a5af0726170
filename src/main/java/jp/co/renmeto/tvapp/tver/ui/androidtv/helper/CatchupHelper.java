/*
 * Turns content selections into navigation on MainTabActivity. The two moveTo methods inspect a
 * ContentListObject to choose an area, series or detail screen. Each to, change and add method
 * wraps one MainTabActivity call in a Runnable and passes it to executeUiTask, which posts it
 * instead of running it at once. The Activity passed in must be a MainTabActivity. Because the
 * cast happens inside the task, a wrong type fails only when the task runs, not at the call.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.helper;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;

public class CatchupHelper {



    /**
     * Returns silently when the object has no content. The checks run in this order: special or
     * special-main, then series, then the rest. A special that is also a series therefore goes to
     * the area list. The fallback passes titleTopList as the detail title.
     */
    public static void moveToSpecialOrDetails(Activity activity, String titleTopList, ContentListObject obj, String title, int position){
        if(obj.getContent()!=null){
            //特集はTopListと同じViewPagerでSpecialButtonWrap(エリア)へ遷移する
            if(obj.isSpecial()||obj.isSpecialMain()) {
                toCatchupArea(activity, obj.getType(), obj.getContent().getId(),obj.getContent().specialMainID, obj.getContent().getVersion(),obj.getContent().getSeriesTitle(), obj.getContent().getTitle());
            }else if(obj.isSeries()){
                toSeriesDetails(activity, obj.getType(), obj.getContent().getId(),null);
            }
            else{
                toCatchupDetails(activity, obj.getType(), obj.getContent().getId(),titleTopList,position,title,"");
            }

        }
    }

    /**
     * Adds a live branch, and always opens series details with the type "series". Anything not
     * special, live or series opens its parent series through getSeriesID. The content's own id
     * goes along as episodeId only when isEpisode is true; with false, the series page gets null.
     */
    public static void moveToSpecialOrSeriesDetails(Activity activity,ContentListObject obj, boolean isEpisode){
        if(obj.getContent()!=null){
            //特集はTopListと同じViewPagerでSpecialButtonWrap(エリア)へ遷移する
            if(obj.isSpecial()||obj.isSpecialMain()) {
                toCatchupArea(activity, obj.getType(), obj.getContent().getId(),obj.getContent().specialMainID, obj.getContent().getVersion(),obj.getContent().getSeriesTitle(), obj.getContent().getTitle());
            } else if (obj.isLive()) {
                toCatchupDetails(activity, obj.getType(), obj.getContent().getId());
            } else if (obj.isSeries()) {
                toSeriesDetails(activity, "series", obj.getContent().getId(),null);
            } else {
                String episodeId = null;
                if(isEpisode){
                    episodeId = obj.getContent().getId();
                }
                toSeriesDetails(activity, "series", obj.getContent().getSeriesID(),episodeId);
            }
        }
    }

    public static void toCatchupDetails(Activity activity,String type,String id,String title,int position,String from,String kind) {
        DebugLog.d("toCatchupDetails type", type);
        DebugLog.d("toCatchupDetails", id);
        executeUiTask(new Runnable() {
            public void run() {
                ((MainTabActivity) activity).addCatchupDetailFragment(type, id, title,  false, false,0);
            }
        });
    }
	
	
	public static void toCatchupDetails(Activity activity,String href) {
        executeUiTask(new Runnable() {
            public void run() {
                ((MainTabActivity) activity).addCatchupDetailFragment(href, "", false, false,0);
            }
        });
    }

	public static void toSeriesDetails(Activity activity,String type,final String id,String episodeId) {
        executeUiTask(new Runnable() {
            public void run() {
                ((MainTabActivity) activity).addSeriesDetailFragment(type, id, false, false,0,episodeId);
            }
        });
    }
	
	
	public static void toCatchupDetails(Activity activity,String type,String id) {
        executeUiTask(()-> {
                ((MainTabActivity) activity).addCatchupDetailFragment(type, id,"", false, false,0);
        });
    }

    public static void changeAreaList(Activity activity,boolean isHome,String href) {
        executeUiTask(()-> {
            ((MainTabActivity) activity).changeAreaList(isHome,href);
        });
    }

    public static void addLiveStatusFragment(Activity activity,List<ContentListObject> list,String title,String from,boolean isHome) {
        executeUiTask(()-> {
            ((MainTabActivity) activity).addLiveStatusFragment(list, title,from, isHome);
        });
    }

    /**
     * The arguments are reordered for changeAreaList: from and title go first, then false, type,
     * id, idMain, version and an empty string.
     */
    public static void toCatchupArea(Activity activity,String type,String id,String idMain,int version,String from,String title) {
        DebugLog.d("toCatchupArea",id);
        executeUiTask(new Runnable() {
            public void run() {
                ((MainTabActivity) activity).changeAreaList(from,title,false, type, id,idMain,version,"");
            }
        });
    }

    public static void toSectionList(Activity activity,String sectionId,String title, int selectedTab){
        executeUiTask(()-> {
            ((MainTabActivity) activity).changeSectionList(sectionId,title, selectedTab,"");
        });
    }
	
	public static void toRankingList(Activity activity,String title, int index){
        executeUiTask(()-> {
            ((MainTabActivity) activity).changeRankingList(title, index);
        });
    }

    public static void toMyList(Activity activity){
        executeUiTask(()-> {
            ((MainTabActivity) activity).changeMyListRoot();
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so callers need a thread that has one,
     * normally the main thread. The task runs after the current message finishes, not inside this
     * call.
     */
    public static void executeUiTask(Runnable task) {
        new Handler().post(task);
    }


}
