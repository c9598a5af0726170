/*
 * Keeps the app's entries on the Android TV home screen in the TV provider: one preview channel of
 * picked-up content, and a per-user watch-next row. addHomeScreenChannel finds or creates the
 * preview channel, deletes its old programs and inserts the given list with descending weights.
 * Each watch-next program is inserted through the ContentResolver and mirrored in TverPreference
 * as three per-user lists: episode IDs and program IDs (both comma-joined) and episode data.
 * getWatchNextProgramId pairs the two ID lists by position, and deleteWatchNextChannelInfo prunes
 * all three. Each inserted watch-next program gets an AlarmManager broadcast at the episode's end
 * time, keyed by a request code derived from its program ID, and deleteWatchNextProgram cancels
 * that alarm before deleting the row.
 */
package jp.co.renmeto.tvapp.channel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.ChannelLogoUtils;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.Program;
import androidx.tvprovider.media.tv.TvContractCompat;
import androidx.tvprovider.media.tv.WatchNextProgram;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContentForWatchNext;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContentFromCallWatchNext;
import jp.co.calsazo.tver.basis.model.watch_next.WatchNextResult;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.receiver.WatchNextDeleteBroadcastReceiver;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/*
  Amazon Fire TVではAndroid標準チャンネル機能は除外される
 */
public class AndroidTVChannelProgramUtils {

    private static final String TAG = "AndroidTVChannelUtils";
    /**
     * Joins the stored episode-ID and program-ID lists and splits them again when they are read,
     * so an entry containing a comma would be split into two.
     */
    public static final String SEPARATOR = ",";
    /**
     * Together with mPreviousWatchNextPosition, this records the last episode and playback
     * position that passed the filters in addWatchNextChannel. A later call for the same episode
     * within 2 seconds of that position is dropped.
     */
    private static String mPreviousWatchNextEpisodeId = "";
    private static int mPreviousWatchNextPosition = 0;

    /*
      Android標準ホーム画面にTVer Pick Upのチャンネルと番組を追加する
     */
    public static void addHomeScreenChannel(Context context, List<ContentListObject> contentListObjectList) {
        // When the device check or the channel setting stops the call, nothing in the provider
        // changes. A null or empty list also returns before the channel lookup, so any existing
        // channel keeps its old programs.
        if (Utils.isAmazonfireTV(context)) {
            return;
        }

        if (!Utils.isEnableChannel(context)) {
            return;
        }

        if (contentListObjectList == null) {
            return;
        } else if (contentListObjectList.size() == 0) {
            return;
        }

        DebugLog.d(TAG, "addHomeScreenChannel");
        // チャンネルの追加
        long channelId = getChannelIdFromTvProvider(context);
        if (-1 == channelId) {
            // 1つ目はチャンネル作成して確実にID取得
            channelId = createHomeScreenChannel(context);
            if (-1 == channelId) {
                return;
            }
        } else {
            // 2つ以降は番組のみ追加
            DebugLog.d(TAG, "updateChannel");
            ContentValues values = new ContentValues();
            // The display name is written again on every refresh of an existing channel.
            values.put(TvContractCompat.Channels.COLUMN_DISPLAY_NAME, "TVer Pick Up");
            context.getContentResolver().update(TvContractCompat.buildChannelUri(channelId), values, null, null);


            //以前の番組一覧を取得
            Cursor pastProgramCursor = context.getContentResolver().query(TvContractCompat.buildPreviewProgramsUriForChannel(channelId), null, null, null);
            //以前の番組一覧を削除
            if (pastProgramCursor != null && pastProgramCursor.moveToFirst()) {
                do {
                    Program p = Program.fromCursor(pastProgramCursor);
                    deleteHomeScreenChannelProgram(context, p.getId());
                } while (pastProgramCursor.moveToNext());
            }
        }

        long programId;
        String programIdsString = "";
        // Weights count down from the list size, so earlier items get higher weights. With 3
        // items, the weights are 3, 2 and 1.
        int totalWeight = contentListObjectList.size();
        for (int i = 0; i < contentListObjectList.size(); i++) {
            DebugLog.d(TAG, "addProgram=" + contentListObjectList.get(i).getContent().getSeriesTitle());
            String uri;
            ContentListObject contentListObject = contentListObjectList.get(i);
            // Episodes get a path ending in "?mode=player"; other types get "/<type>/<id>". The
            // intent URI is the scheme and host prefix, then this path, then "/channel". For an
            // episode, "/channel" therefore comes after the query string.
            if(contentListObject.isEpisode()){
                // ホームチャンネル(ショートカット)の動画画面表示対応
                uri = "/episode/" + contentListObject.getContent().getId() + "?mode=player";
            }else{
                uri = "/" + contentListObject.getType() + "/" + contentListObject.getContent().getId();
            }
            // 番組の追加
            PreviewProgram program = new PreviewProgram.Builder()
                    .setChannelId(channelId)
                    .setTitle(contentListObject.getContent().getSeriesTitle())
                    .setDescription(contentListObject.getContent().getTitle())
                    .setPosterArtUri(Uri.parse(Utils.getThumbnailImageUrl(contentListObject)))
                    .setIntentUri(Uri.parse("tverapp://renmeto.jp" + uri + "/channel"))
                    .setPreviewVideoUri(null)
                    .setInternalProviderId(uri)
                    .setContentId(uri)
                    .setWeight(totalWeight)
                    .setPosterArtAspectRatio(TvContractCompat.PreviewPrograms.ASPECT_RATIO_16_9)
                    .setType(TvContractCompat.PreviewPrograms.TYPE_MOVIE)
                    .build();
            totalWeight--;

            // A failed insert is only logged, and the loop goes on with the next item. The row IDs
            // of successful inserts are collected in programIdsString.
            Uri programUri = context.getContentResolver().insert(TvContractCompat.PreviewPrograms.CONTENT_URI, program.toContentValues());
            if (programUri == null || programUri.equals(Uri.EMPTY)) {
                DebugLog.d(TAG, "Insert program failed");
            } else {
                // 番組値の保存
                programId = ContentUris.parseId(programUri);
                // The separator goes before every ID except the first, so IDs 5 and 7 give "5,7".
                if (!programIdsString.equals("")) {
                    programIdsString += SEPARATOR;
                }
                programIdsString += programId;
            }
        }
    }

    /*
      TVer Pick Upのチャンネル作成
     */
    private static long createHomeScreenChannel(Context context) {
        // Inserts a TYPE_PREVIEW channel and returns its row ID, or -1 if the insert returns null
        // or an empty URI. On success, it stores the logo and requests browsability for the new
        // ID.
        DebugLog.d(TAG, "createHomeScreenChannel");
        long channelId;
        String channelName = "TVer Pick Up";

        // チャンネルの作成
        String inputId = createInputId(context);
        Channel channel = new Channel.Builder()
                .setDisplayName(channelName)
                .setDescription("おすすめの動画を表示します")
                .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setInputId(inputId)
                .setAppLinkIntentUri(Uri.parse("tverapp://renmeto.jp"))
                .setInternalProviderId("1")
                .build();

        Uri channelUri = context.getContentResolver().insert(TvContractCompat.Channels.CONTENT_URI, channel.toContentValues());
        if (channelUri == null || channelUri.equals(Uri.EMPTY)) {
            DebugLog.d(TAG, "Insert channel failed");
            return -1;
        }
        // On a failed insert, -1 is returned after the failure is logged.
        channelId = ContentUris.parseId(channelUri);

        // チャンネルの初期設定
        Bitmap logo = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.tver_icon_channel);
        ChannelLogoUtils.storeChannelLogo(context, channelId, logo);
        // Asks the system to make the new channel visible on the home screen.
        TvContractCompat.requestChannelBrowsable(context, channelId);

        return channelId;
    }


    /*
      Tv Provider にあるチャンネルIDを取得
     */
    private static long getChannelIdFromTvProvider(Context context) {
        // Keeps the ID of the first channel whose display name matches and deletes each later
        // match, so at most one remains after the scan. Stays -1 if there is no match.
        long channelId = -1;
        // Check if channel already exists.
        String[] projections = {TvContractCompat.Channels._ID, TvContractCompat.Channels.COLUMN_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(TvContractCompat.Channels.CONTENT_URI, projections, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Channel channel = Channel.fromCursor(cursor);
                String displayName = channel.getDisplayName();
                if (displayName.equals("TVer Pick Up")) {
                    DebugLog.d(TAG, "Channel already exists. Returning channel " + channel.getId() + " from TV Provider.");
                    if (-1 == channelId) {
                        channelId = channel.getId();
                    } else {
                        //2つ以上ある場合は削除
                        DebugLog.d(TAG, "delete past channel");
                        context.getContentResolver().delete(TvContractCompat.buildChannelUri(channel.getId()), null, null);
                    }
                }
            } while (cursor.moveToNext());
        }
        return channelId;
    }

    /*
      取得、更新にアプリの固定InputIDが必要なためInputIDの作成
     */
    private static String createInputId(Context context) {
        ComponentName componentName = new ComponentName(context, MainTabActivity.class.getName());
        return TvContractCompat.buildInputId(componentName);
    }

    /*
      Android標準ホーム画面からのTVer Pick Upのチャンネルの番組削除
     */
    public static boolean deleteHomeScreenChannelProgram(Context context, long programId) {
        // Returns true when the device check or the channel setting skips the delete, the same
        // value as a successful delete. It returns false only when the delete removes no row.
        if (Utils.isAmazonfireTV(context)) {
            return true;
        }

        if (!Utils.isEnableChannel(context)) {
            return true;
        }

        DebugLog.d(TAG, "deleteHomeScreenChannelProgram=" + programId);
        ContentResolver resolver = context.getContentResolver();
        int result = resolver.delete(TvContractCompat.buildPreviewProgramUri(programId), null, null);
        if (result < 1) {
            DebugLog.d(TAG, "Delete home screen program failed programId=" + programId);
            return false;
        }
        return true;
    }


    /**
     * Copies the episode's fields and the given positions into EpisodeContentForWatchNext. It tags
     * the entry with the current profile's ID and passes isForceUpdate true, so the episode ID and
     * episode data are also appended to the stored lists.
     */
    public static void addWatchNextChannel(Context context, EpisodeContent episodeContent, int playbackPositionMillis, int durationMillis) {
        if ((null == episodeContent) || null == episodeContent.getId()) {
            return;
        }

        EpisodeContentForWatchNext data = new EpisodeContentForWatchNext(episodeContent.getId(), episodeContent.getSeriesTitle(), episodeContent.getDescription(), episodeContent.getVersion(), episodeContent.no, playbackPositionMillis, durationMillis, episodeContent.endAt);

        String userId = TVerTV.getCurrentProfile().getId();

        addWatchNextChannel(context, data, userId, true);
    }

    /*
      Android標準ホーム画面への「続きから見る」チャンネルと番組を追加する
     */
    synchronized public static void addWatchNextChannel(Context context, EpisodeContentForWatchNext episodeContentForWatchNext, String userId, boolean isForceUpdate) {
        if (Utils.isAmazonfireTV(context)) {
            return;
        }

        if (!Utils.isEnableChannel(context)) {
            return;
        }

        if (null == episodeContentForWatchNext) {
            return;
        }

        DebugLog.d("addWatchNextChannel", "userId = " + userId);
        DebugLog.d("addWatchNextChannel", "lastPlaybackPositionMillis = " + episodeContentForWatchNext.lastPlaybackPositionMillis);
        DebugLog.d("addWatchNextChannel", "episodeContentForWatchNext.id = " + episodeContentForWatchNext.id);

        // 3分未満の再生はホーム画面に表示しない
        if (3 * 1000 * 60 > episodeContentForWatchNext.lastPlaybackPositionMillis) {
            DebugLog.d("addWatchNextChannel", "under 3 minutes");
            return;
        }

        //エピソードIDがなければ登録しない
        if (null == episodeContentForWatchNext.id) {
            DebugLog.d("addWatchNextChannel", "no href");
            return;
        }

        //前回処理と比較
        if (mPreviousWatchNextEpisodeId.equals(episodeContentForWatchNext.id)) {
            //前回処理時の再生位置と比較して2秒以上変化している場合のみ処理続行
            if (2 * 1000 > Math.abs(episodeContentForWatchNext.lastPlaybackPositionMillis - mPreviousWatchNextPosition)) {
                DebugLog.d("addWatchNextChannel", "another working");
                return;
            }
        }


        String idStr = episodeContentForWatchNext.id;

        String hrefsString = TverPreference.getWatchNextChannelHrefsWithUserId(userId);

        DebugLog.d("addWatchNextChannel", "episodeId = " + idStr);
        DebugLog.d("addWatchNextChannel", "hrefs = " + hrefsString);

        //前回処理を保持
        mPreviousWatchNextEpisodeId = episodeContentForWatchNext.id;
        mPreviousWatchNextPosition = episodeContentForWatchNext.lastPlaybackPositionMillis;

        //既に登録済みの同じエピソードの削除
        if (!StringUtils.isNullOrEmpty(hrefsString)
                && hrefsString.contains(idStr)) {
            String[] hrefStringArray = hrefsString.split(",");
            int deleteCount = 0;
            for (String s : hrefStringArray) {
                //完全一致しているか
                if (s.equals(idStr)) {
                    deleteCount++;
                }
            }
            DebugLog.d("addWatchNextChannel", "deleteCount = " + deleteCount);
            for (int i = 0; i < deleteCount; i++) {
                deleteWatchNextProgram(context,idStr,userId);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    DebugLog.d("addWatchNextChannel", e.toString());
                }
            }
        }

        // The watch-next path adds "watchnext=true" to the player query and is used for the intent
        // URI, internal provider ID and content ID.
        String uri = "/episode/" + idStr + "?mode=player&watchnext=true";

        long programId;
        WatchNextProgram program;
        // A positive episode number is appended to the title and also set as the episode number.
        // For example, title "A" with number 3 becomes "A #3". Zero or a negative number leaves
        // the plain title.
        if (0 < episodeContentForWatchNext.no) {
            DebugLog.d("addWatchNextChannel", "title = " + episodeContentForWatchNext.title + " #" + episodeContentForWatchNext.no);
            // 番組の追加
            program = new WatchNextProgram.Builder()
                    .setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                    .setLastEngagementTimeUtcMillis(System.currentTimeMillis())
                    .setLastPlaybackPositionMillis(episodeContentForWatchNext.lastPlaybackPositionMillis)
                    .setDurationMillis(episodeContentForWatchNext.duration)
                    .setTitle(episodeContentForWatchNext.title + " #" + episodeContentForWatchNext.no)
                    .setDescription(episodeContentForWatchNext.description)
                    .setPosterArtUri(Uri.parse(TVerApp.getEpisodeThumbnailURL(episodeContentForWatchNext.id, (int) episodeContentForWatchNext.version, TVerApp.ThumbnailSize.XLARGE)))
                    .setIntentUri(Uri.parse("tverapp://renmeto.jp" + uri + "/channel"))
                    .setPreviewVideoUri(null) // 自動プレビューを行わない
                    .setInternalProviderId(uri)
                    .setContentId(uri)
                    .setPosterArtAspectRatio(TvContractCompat.PreviewPrograms.ASPECT_RATIO_16_9)
                    .setType(TvContractCompat.PreviewPrograms.TYPE_MOVIE)
                    .setEpisodeNumber(episodeContentForWatchNext.no)
                    .build();
        } else {
            DebugLog.d("addWatchNextChannel", "title = " + episodeContentForWatchNext.title);
            // 「" #" + episodeContentForWatchNext.no」なし
            program = new WatchNextProgram.Builder()
                    .setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
                    .setLastEngagementTimeUtcMillis(System.currentTimeMillis())
                    .setLastPlaybackPositionMillis(episodeContentForWatchNext.lastPlaybackPositionMillis)
                    .setDurationMillis(episodeContentForWatchNext.duration)
                    .setTitle(episodeContentForWatchNext.title)
                    .setDescription(episodeContentForWatchNext.description)
                    .setPosterArtUri(Uri.parse(TVerApp.getEpisodeThumbnailURL(episodeContentForWatchNext.id, (int) episodeContentForWatchNext.version, TVerApp.ThumbnailSize.XLARGE)))
                    .setIntentUri(Uri.parse("tverapp://renmeto.jp" + uri + "/channel"))
                    .setPreviewVideoUri(null) // 自動プレビューを行わない
                    .setInternalProviderId(uri)
                    .setContentId(uri)
                    .setPosterArtAspectRatio(TvContractCompat.PreviewPrograms.ASPECT_RATIO_16_9)
                    .setType(TvContractCompat.PreviewPrograms.TYPE_MOVIE)
                    .build();
        }

        ContentResolver resolver = context.getContentResolver();
        // Only a successful insert is stored and scheduled. On failure, the duplicates deleted
        // above stay deleted and nothing new is saved.
        Uri programUri = resolver.insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, program.toContentValues());
        if (programUri == null || programUri.equals(Uri.EMPTY)) {
            DebugLog.d(TAG, "Insert program failed");
        } else {
            // 番組値の保存
            programId = ContentUris.parseId(programUri);
            // With isForceUpdate false, only the new program ID is appended.
            // switchWatchNextProgram uses that when re-adding episodes whose ID and data entries
            // already exist.
            saveWatchNextChannelInfo(episodeContentForWatchNext, programId, userId, isForceUpdate);

            //配信期限が過ぎたら自動で削除するためにセット
            setDeleteTriggerForWatchNext(context, episodeContentForWatchNext.id, programId, userId, episodeContentForWatchNext.endAt);
        }
    }

    /*
      「続きから見る」追加番組の削除のタイミングをセット
     */
    public static void setDeleteTriggerForWatchNext(Context context, String episodeId, long programId, String userId, long endAt) {

        // The broadcast goes to WatchNextDeleteBroadcastReceiver with the episode, program, user
        // and end time as extras. The request code comes from the program ID, so each program has
        // its own PendingIntent. FLAG_UPDATE_CURRENT replaces the extras when one already exists
        // for that code.
        DebugLog.d(TAG, "setDeletionTriggerForWatchNext id=" + episodeId + " : " + programId);

        Intent intent = new Intent(context, WatchNextDeleteBroadcastReceiver.class);
        intent.putExtra("KEY_EPISODE_ID", episodeId);
        intent.putExtra("KEY_PROGRAM_ID", programId);
        intent.putExtra("KEY_USER_ID", userId);
        intent.putExtra("KEY_ENDAT", endAt);
        intent.putExtra("KEY_IS_CHECK_ENDAT", false);


        PendingIntent pendingIntent;
        // From API 31 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there.
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode(programId),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode(programId),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        //指定時刻にトリガーセット
        long triggerAtMillis = endAt * 1000;

        DebugLog.d(TAG, "alarmManager.set=" + triggerAtMillis);

        // RTC uses wall-clock time and does not wake the device; delivery is deferred until it is
        // awake.
        alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent);
    }

    /*
      「続きから見る」追加番組の削除のタイミングをキャンセル
     */
    public static void cancelDeleteTriggerForWatchNext(Context context, long programId) {
        // The PendingIntent is rebuilt with the same receiver component and request code as in
        // setDeleteTriggerForWatchNext. Extras are not compared when PendingIntents are matched,
        // so this intent carries none. The same steps then run for the second request code from
        // convertProgramIdToRequestCode2.
        final Intent intent = new Intent(context, WatchNextDeleteBroadcastReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent, pendingIntent2;
        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode(programId),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode(programId),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            );
        }

        if (null != pendingIntent) {
            alarmManager.cancel(pendingIntent);
        }

        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            pendingIntent2 = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode2(programId),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent2 = PendingIntent.getBroadcast(
                    context,
                    convertProgramIdToRequestCode2(programId),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            );
        }

        if (null != pendingIntent2) {
            alarmManager.cancel(pendingIntent2);
        }
    }

    /*
      ProgramIdにから削除のタイミングキャンセルに使うRequestCodeの生成
     */
    private static int convertProgramIdToRequestCode(long programId) {
        // The modulo keeps the code within int range. For example, program ID 2147483650 gives 3,
        // and IDs that differ by Integer.MAX_VALUE share a code.
        return (int) (programId % Integer.MAX_VALUE);
    }

    private static int convertProgramIdToRequestCode2(long programId) {
        // Mirrors the first code from the top of the int range: program ID 5 gives 2147483642.
        return Integer.MAX_VALUE - convertProgramIdToRequestCode(programId);
    }

    /*
      Android標準ホーム画面に追加済みの番組が存在するか確認
     */
    synchronized public static boolean isExistWatchNextProgram(Context context, String episodeId, long watchNextProgramId) {
        DebugLog.d(TAG, "isExistWatchNextProgram = " + episodeId);

        // -1 is the value getWatchNextProgramId returns for an unknown program, so it is treated
        // as absent without a query.
        if ((-1 == watchNextProgramId)) {
            return false;
        }

        try {
            // True only when the row exists, its intent URI contains the episode ID and
            // COLUMN_BROWSABLE is 1. If any exception is thrown, it is logged and the method
            // returns true.
            Cursor cursor = context.getContentResolver().query(TvContractCompat.buildWatchNextProgramUri(watchNextProgramId), null, null, null, null);
            if (cursor != null && 0 < cursor.getCount()) {
                if (cursor.moveToFirst()) {
                    String uri = null;

                    //カラムが存在しない場合は-1
                    int colmIndex = cursor.getColumnIndex(TvContractCompat.WatchNextPrograms.COLUMN_INTENT_URI);
                    if (0 < colmIndex) {
                        uri = cursor.getString(colmIndex);
                        DebugLog.d(TAG, "isExistWatchNextProgram uri= " + uri);
                    }

                    boolean isBrowsable = false;
                    if (null != uri) {
                        // This is a substring test: episode "e1" also matches a program whose URI
                        // holds "e12".
                        isBrowsable = uri.contains(episodeId) && 1 == cursor.getInt(cursor.getColumnIndex(TvContractCompat.WatchNextPrograms.COLUMN_BROWSABLE));
                    }
                    cursor.close();
                    return isBrowsable;
                }
            }
            return false;
        } catch (Exception e) {
            DebugLog.d(TAG, e.toString());
        }
        return true;
    }

    /*
      Android標準ホーム画面の番組の削除
     */
    public static void deleteWatchNextProgram(Context context, String episodeId, String userId) {
        // Passes true, so a successful delete also removes the episode from the stored lists.
        deleteWatchNextProgram(context, episodeId, userId, true);
    }


    /*
      Android標準ホーム画面の番組の削除
     */
    synchronized public static void deleteWatchNextProgram(Context context, String episodeId, String userId, boolean isDeleteWithSaveList) {
        if (Utils.isAmazonfireTV(context)) {
            return;
        }

        if (!Utils.isEnableChannel(context)) {
            return;
        }

        DebugLog.d(TAG, "deleteWatchNextProgram = " + episodeId);

        //番組ID取得
        long programId = getWatchNextProgramId(episodeId, userId);
        if (-1 == programId) {
            return;
        }

        // 期限延長時の処理実行を未然に防止
        cancelDeleteTriggerForWatchNext(context, programId);

        // 番組数がある場合は削除実行
        ContentResolver resolver = context.getContentResolver();
        int result = resolver.delete(TvContractCompat.buildWatchNextProgramUri(programId), null, null);
        // After a failed delete, the lists are pruned only if isExistWatchNextProgram still
        // reports a browsable row for the episode. After a success, pruning follows
        // isDeleteWithSaveList; switchWatchNextProgram passes false to keep the previous user's
        // episode lists.
        if (result < 1) {
            DebugLog.d(TAG, "Delete program failed = " + programId);
            //削除失敗時も以前の処理は継続

            //削除失敗時でEpisodeIdが存在する場合はリスト削除
            if (isExistWatchNextProgram(context, episodeId, programId)) {
                deleteWatchNextChannelInfo(episodeId, programId, userId);
            }
        } else {
            if (isDeleteWithSaveList) {
                //リスト削除
                deleteWatchNextChannelInfo(episodeId, programId, userId);
            }
        }
    }

    /*
      削除のタイミングキャンセルに使う番組IDの取得
     */
    private static long getWatchNextProgramId(String episodeId, String userId) {

        // An empty userId reads the unscoped keys instead of the per-user ones.
        if (StringUtils.isNullOrEmpty(episodeId)) {
            return -1;
        }

        //旧仕様の場合もあるので判定
        String hrefs;
        String programIds;
        if (StringUtils.isNullOrEmpty(userId)) {
            hrefs = TverPreference.getWatchNextChannelHrefs();
        } else {
            hrefs = TverPreference.getWatchNextChannelHrefsWithUserId(userId);
        }

        //旧仕様の場合もあるので判定
        if (StringUtils.isNullOrEmpty(userId)) {
            programIds = TverPreference.getWatchNextChannelProgramIds();
        } else {
            programIds = TverPreference.getWatchNextChannelProgramIdsWithUserId(userId);
        }

        if (StringUtils.isNullOrEmpty(programIds)) {
            return -1;
        }


        try {
            // The two lists are paired by position. With episode IDs "e1,e2" and program IDs
            // "10,11", episode e2 gives 11. If the program list is shorter, the index exception is
            // caught and -1 is returned.
            String[] hrefArray = hrefs.split(SEPARATOR);
            String[] programIdArray = programIds.split(SEPARATOR);
            int index = 0;
            int length = hrefArray.length;
            for (int i = 0; i < length; i++) {
                if (hrefArray[i].equals(episodeId)) {
                    programIds = programIdArray[index];
                    return Long.parseLong(programIds);
                }
                index++;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            DebugLog.d("getWatchNextProgramId", e.toString());
        }

        //見つからない場合
        return -1;
    }

    /*
      Android標準ホーム画面追加番組の追加
     */
    private static void saveWatchNextChannelInfo(EpisodeContentForWatchNext episodeContentForWatchNext, long programId, String userId, boolean isForceUpdate) {

        // With isForceUpdate true, the episode ID and episode data are stored before the program
        // ID; otherwise only the program ID is appended.
        String separateStr = SEPARATOR;

        // 更新順番は、HREF、episode、ID
        if (isForceUpdate) {
            TverPreference.addWatchNextChannelHrefWithUserId(episodeContentForWatchNext.id, separateStr, userId);
            TverPreference.addWatchNextChannelEpisodeWithUserId(episodeContentForWatchNext, userId);
        }
        TverPreference.addWatchNextChannelProgramIdWithUserId(programId, separateStr, userId);
    }

    /*
      Android標準ホーム画面追加番組のリストからの削除
     */
    private static void deleteWatchNextChannelInfo(String episodeId, long programId, String userId) {

        // An empty userId returns without changes, so unscoped entries are never pruned here.
        // switchWatchNextProgram removes those keys whole.
        if (StringUtils.isNullOrEmpty(userId)) {
            return;
        }

        //既存の指定番目のプログラムIDは削除
        String hrefs = TverPreference.getWatchNextChannelHrefsWithUserId(userId);

        // Removes only the first exactly matching entry. The clean-up lines below remove any
        // empty slot; a trailing separator can remain.
        hrefs = removeFirstEntry(hrefs, episodeId);
        hrefs = hrefs.replaceAll(",,", ",");
        if (hrefs.startsWith(",")) {
            hrefs = hrefs.substring(1);
        }
        TverPreference.saveWatchNextChannelHrefsWithUserId(hrefs, userId);

        String programIds = TverPreference.getWatchNextChannelProgramIdsWithUserId(userId);

        // Same exact-entry removal on program IDs: removing 12 leaves 123 intact.
        programIds = removeFirstEntry(programIds, String.valueOf(programId));
        programIds = programIds.replaceAll(",,", ",");
        if (programIds.startsWith(",")) {
            programIds = programIds.substring(1);
        }
        TverPreference.saveWatchNextChannelProgramIdsWithUserId(programIds, userId);

        // Only the first episode entry with a matching id is removed.
        List<EpisodeContentForWatchNext> list = TverPreference.getWatchNextChannelEpisodesWithUserId(userId);
        //既存の指定idのデータをリストから削除
        Iterator<EpisodeContentForWatchNext> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(episodeId)) {
                iterator.remove();
                break;
            }
        }
        TverPreference.saveWatchNextChannelEpisodesWithUserId(list, userId);
    }

    /**
     * List.remove(Object) drops only the first equal element and leaves the list unchanged when
     * nothing matches. For example, "a,b,a" minus "a" gives "b,a".
     */
    private static String removeFirstEntry(String joined, String entry) {
        List<String> items = new ArrayList<>(Arrays.asList(joined.split(SEPARATOR)));
        items.remove(entry);
        return TextUtils.join(SEPARATOR, items);
    }

    /**
     * ユーザーのアカウントが切り替わった際に
     * Android標準ホーム画面の'"続きから見る"リストを切り替える
     *
     * @param userId 切り替え後のUserId
     */
    public static void switchWatchNextProgram(Context context, String userId) {
        if (Utils.isAmazonfireTV(context)) {
            return;
        }

        if (!Utils.isEnableChannel(context)) {
            return;
        }


        // Clears the unscoped lists first. Each of their episode IDs is deleted with an empty
        // userId, which makes getWatchNextProgramId read the unscoped keys. Since
        // deleteWatchNextChannelInfo skips an empty userId, both keys are then removed whole.
        String hrefsString = TverPreference.getWatchNextChannelHrefs();

        //以前のアカウントの"続きから見る"リストの設定が残っている場合
        if (!StringUtils.isNullOrEmpty(hrefsString)) {

            String[] hrefStringArray = hrefsString.split(SEPARATOR);

            for (String text : hrefStringArray) {
                deleteWatchNextProgram(context, text, "");
            }

            TverPreference.removeWatchNextChannelHrefs();
            TverPreference.removeWatchNextChannelProgramIds();
        }

        String previousUserId = TverPreference.getPreviousUserId();
        DebugLog.d("switchWatchNextProgram", "previousUserId = " + previousUserId);
        // Runs only when the user changed. The previous user's programs are removed from the home
        // screen while that user's episode lists are kept, and only their program IDs are dropped.
        // The new user's stored episodes are then re-added with isForceUpdate false, which appends
        // fresh program IDs. The filters in addWatchNextChannel still apply, so entries below 3
        // minutes are not re-added.
        if (!previousUserId.equals(userId)) {
            //別スレッドで実行
            Thread thread = new Thread(() -> {
                String previousHrefs = TverPreference.getWatchNextChannelHrefsWithUserId(previousUserId);
                DebugLog.d("switchWatchNextProgram", "previous hrefs = " + previousHrefs);

                String[] previousHrefStringArray = previousHrefs.split(SEPARATOR);

                for (String text : previousHrefStringArray) {
                    deleteWatchNextProgram(context, text, previousUserId, false);
                }

                TverPreference.removeWatchNextChannelProgramIdsWithUserId(previousUserId);

                List<EpisodeContentForWatchNext> list = TverPreference.getWatchNextChannelEpisodesWithUserId(userId);
                for (EpisodeContentForWatchNext epi : list) {
                    addWatchNextChannel(context, epi, userId, false);
                }

                DebugLog.d("switchWatchNextProgram", "currentUserId = " + userId);
                // The new user is saved as the previous user only after the re-add loop finishes
                // on the background thread.
                TverPreference.savePreviousUserId(userId);

                //最新の番組情報を取得
                getLatestWatchNextProgram(context, userId);
            });
            thread.start();
        }
    }

    /**
     * 最新の「続きから見る」番組情報をサーバより取得する
     */
    private static void getLatestWatchNextProgram(Context context, String userId) {

        DebugLog.d(TAG, "getLatestWatchNextProgram start");
        // The request is asynchronous. On success, the result JSON is parsed with Gson into
        // WatchNextResult and passed to updateWatchNextProgram. A failure is only logged and the
        // stored lists stay as they are.
        TVerApp.callWatchNext(new TVerAppCallback<TVerAppResponse, TVerAppError>() {

            @Override
            public void onSuccess(TVerAppResponse response) {

                if (null != response) {

                    DebugLog.d(TAG, "callWatchNext onSuccess=" + response);

                    Gson gson = new Gson();
                    String json = response.getResult();
                    WatchNextResult watchNextResult = GsonInstrumentation.fromJson(gson,json, WatchNextResult.class);

                    // Android標準ホーム画面の追加番組更新
                    updateWatchNextProgram(context, watchNextResult, userId);
                }
            }

            @Override
            public void onFailure(TVerAppError error) {
                if (null != error) {
                    DebugLog.d(TAG, "callWatchNext onFailure=" + error.getMessage());
                }
            }
        });
    }

    /**
     * Android標準ホーム画面の追加番組更新
     */
    public static void updateWatchNextProgram(Context context, WatchNextResult watchNextResult, String userId) {
        // Walks the stored program IDs and episode data by the same index. An entry is kept only
        // if its program is still browsable on the home screen and its episode is in the server
        // result. Entries that fail either test are deleted. Server episodes that are not stored
        // are not added.
        DebugLog.d(TAG, "updateWatchNextProgram start");

        if (null == watchNextResult) {
            return;
        }

        if (null == watchNextResult.getContents() || 0 >= watchNextResult.getContents().size()) {
            return;
        }

        try {
            List<EpisodeContentFromCallWatchNext> sortList = new ArrayList<>();
            List<Long> sortList2 = new ArrayList<>();

            String programIdsString = TverPreference.getWatchNextChannelProgramIdsWithUserId(userId);

            List<EpisodeContentForWatchNext> episodeList = TverPreference.getWatchNextChannelEpisodesWithUserId(userId);
            // The copy keeps indexes stable while entries are removed from episodeList in the else
            // branch.
            List<EpisodeContentForWatchNext> storedEpisodeList = new ArrayList<>(episodeList);

            String[] programIdStringArray = programIdsString.split(SEPARATOR);

            //既存データを並び替え
            for (int i = 0; i < programIdStringArray.length; i++) {
                String programIdString = programIdStringArray[i];
                // Empty entries, such as those from an empty stored string, are skipped, but i
                // still advances, so the pairing by position is kept.
                if (programIdString.isEmpty()) {
                    continue;
                }
                long programId = Long.parseLong(programIdString);

                // Program IDs beyond the length of the stored episode list have no paired episode
                // and are skipped.
                if (i >= storedEpisodeList.size()) {
                    continue;
                }

                String episodeId = storedEpisodeList.get(i).id;

                //番組存在確認して存在格納
                if (isExistWatchNextProgram(context, episodeId, programId)) {
                    //並び替えリストに追加
                    boolean found = false;
                    for (EpisodeContentFromCallWatchNext item : watchNextResult.getContents()) {
                        if (item.id.equals(episodeId)) {
                            DebugLog.d(TAG, "sort " + item.id + " : " + programId);
                            sortList.add(item);
                            sortList2.add(programId);
                            found = true;
                            break;
                        }
                    }
                    //取得結果に含まれない場合は削除
                    if (!found) {
                        deleteWatchNextProgram(context, episodeId, userId);
                        continue;
                    }
                } else {
                    //存在しない場合は削除
                    deleteWatchNextProgram(context, episodeId, userId);
                    for (EpisodeContentForWatchNext episodeContentForCallWatchNext : episodeList) {
                        if (episodeContentForCallWatchNext.id.equals(episodeId)) {
                            episodeList.remove(episodeContentForCallWatchNext);
                            break;
                        }
                    }
                }
            }

            // sortList and sortList2 are filled together and stay aligned by index. Each alarm is
            // scheduled again with the end time from the server, and FLAG_UPDATE_CURRENT replaces
            // the extras of the existing PendingIntent with the same request code.
            if (sortList.size() > 0) {
                for (int i = 0; i < sortList.size(); i++) {
                    setDeleteTriggerForWatchNext(context, sortList.get(i).id, sortList2.get(i), userId, sortList.get(i).endAt);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Only an index exception is caught here; it is logged, and alarms not yet rescheduled
            // are skipped.
            DebugLog.d("set WatchNext's AlarmManager", e.toString());
        }
    }
}
