/*
 * Static entry points over the Brightcove player SDK and this library's helpers: loading an XML
 * config into AppConfig entries, setting up and sending VR tracking beacons, looking up catalog
 * videos, reading and deleting saved resume info, and broadcasting mylist results. Results come
 * back through the two listener interfaces rather than return values. All four video lookups
 * funnel into findVideo, which builds one listener that serves as both the catalog callback and
 * the handler for the emitter's error event. A shared flag in that listener lets only the first
 * failure reach the caller.
 */
package jp.co.zenneno.videoplayerlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import java.util.HashMap;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.api.BCApiServiceCallback;
import jp.co.zenneno.videoplayerlib.api.BCApiServiceImp;
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper;
import jp.co.zenneno.videoplayerlib.manager.ResumeManager;
import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.zenneno.videoplayerlib.util.AppConfigXmlParser;
import jp.co.zenneno.videoplayerlib.util.Util;

/**
 * mylist API連携処理用のマネージャー
 */
public class BCVideoPlayerManager {
    /**
     * 完了通知用リスナー
     */
    public interface OnCompletionListener {
        /**
         * What true and false mean depends on the method; see each method's parameter notes.
         */
        public void onResult(boolean result);
    }

    public interface OnFindVideoCompletionListener {
        /**
         * On success the video is passed with true and a null message. On failure the video is
         * null, the result false, and the message holds the error text or error code, which may be
         * empty.
         */
        public void onResult(Video video, boolean result, String message);
    }

    /**
     * 指定エンドポイントよりxmlファイル情報を取得し、設定パラメータを取得する
     * @param endPoint APIエンドポイントURL
     * @param l 結果通信用リスナー（true : 取得成功、false : 取得失敗）
     */
    public static void init(String endPoint, final OnCompletionListener l) {
        // API情報を取得-------------------------------------------------------------
        BCApiServiceImp.getInstance().requestXml(endPoint, new BCApiServiceCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 取得したxmlをパース
                Map<String, AppConfig> map = new HashMap<>();
                // The parser fills the map keyed by tag name, and each entry is then registered
                // through AppConfig.setInstance. l is called with true even when the map stays
                // empty, and unlike the other methods l is not null-checked here.
                AppConfigXmlParser.parseAppConfig(result, map);
                for (String tagName : map.keySet()) {
                    AppConfig.setInstance(tagName, map.get(tagName));
                }
                l.onResult(true);
            }

            @Override
            public void onError(Throwable e) {
                // エラーの場合
                l.onResult(false);
            }
        });
    }

    /**
     * インプレッションログ集計を初期化する
     *
     * @param context コンテキスト
     * @param parsedUuid パースしたUUID（ハイフンなし）
     * @param l 結果通信用リスナー（true : 初期化成功、false : 初期化失敗）
     */
    public static void initVrTracking(Activity context, String parsedUuid, final OnCompletionListener l) {
        VrTrackingHelper.initVrTracking(context, parsedUuid, new VrTrackingHelper.OnCompletionListener() {
            @Override
            public void onResult(boolean result) {
                // A null l is allowed; the helper's result is then dropped.
                if (l != null) {
                    l.onResult(result);
                }
            }
        });
    }

    /**
     * Vrmonitoridインプレッションログ送信用Irisリクエストをセットする
     *
     * @param context コンテキスト
     * @param vrmonitorid Vrmonitorid
     * @param deliveryConfigId デリバリールールID
     * @param accountIdList Brightcoveアカウントリスト
     * @param l 結果通信用リスナー（true : 送信成功、false : 送信失敗）
     */
    public static void sendVrMonitorId(Context context, String vrmonitorid, String deliveryConfigId, String[] accountIdList, final OnCompletionListener l) {
        // Fire TV以外の場合のみ送信する
        if (!context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            // Reached only when the device lacks the fire_tv system feature; on Fire TV nothing is
            // sent and l is never called.
            try {
                // The eight-slot array puts vrmonitorid first and deliveryConfigId last with nulls
                // between; what each slot means is decided by VrTrackingHelper.sendBeacon. Any
                // result string other than "send_beacon_fail" counts as success.
                VrTrackingHelper.sendBeacon("Link_panel", "", "", new String[]{vrmonitorid, null, null, null, null, null, null, deliveryConfigId}, accountIdList, resultString -> {
                    // resultStringによる成功判定
                    boolean isSuccess = !resultString.equals("send_beacon_fail");
                    if (l != null) {
                        l.onResult(isSuccess);
                    }
                }, "tver-androidtv");
            } catch (VrTrackingHelper.VrTrackingNotInitializedException e) {
                // This exception is reported to the caller as a plain false.
                e.printStackTrace();
                if (l != null) {
                    l.onResult(false);
                }
            }
        }
    }

    /**
     * 動画IDを元に、Brightcoveカタログよりビデオデータを取得する
     *
     * @param accountId Brightcoveアカウント情報
     * @param policyKey 取得判定用ポリシーKey
     * @param id 動画ID
     * @param l 完了通知用リスナー
     */
    public static void findVideoById(String accountId, String policyKey, String id, OnFindVideoCompletionListener l) {
        // Passing null for both the reference id and the request config sends findVideo down the
        // plain ID lookup.
        findVideo(accountId, policyKey, id, null, null, l);
    }

    /**
     * 動画IDを元に、Brightcoveカタログよりビデオデータを取得する
     *
     * @param accountId Brightcoveアカウント情報
     * @param policyKey 取得判定用ポリシーKey
     * @param id 動画ID
     * @param deliveryConfigId デリバリールールID
     * @param l 完了通知用リスナー
     */
    public static void findVideoByIdWithDeliveryRuleId(String accountId, String policyKey, String id, String deliveryConfigId, OnFindVideoCompletionListener l) {
        // TextUtils.isEmpty treats null and "" alike. Only a non-empty id adds a config_id query
        // parameter to the catalog request, so an empty one behaves exactly like findVideoById.
        if (!TextUtils.isEmpty(deliveryConfigId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("config_id", deliveryConfigId)
                    .build();
            findVideo(accountId, policyKey, id, null, requestConfig, l);
        } else {
            findVideo(accountId, policyKey, id, null, null, l);
        }
    }

    /**
     * リファレンスIDを元に、Brightcoveカタログよりビデオデータを取得する
     *
     * @param accountId Brightcoveアカウント情報
     * @param policyKey 取得判定用ポリシーKey
     * @param id リファレンスID
     * @param l 完了通知用リスナー
     */
    public static void findVideoByReferenceId(String accountId, String policyKey, String id, OnFindVideoCompletionListener l) {
        // The id goes in the reference slot with a null video id, so findVideo takes its reference
        // branch.
        findVideo(accountId, policyKey, null, id, null, l);
    }

    /**
     * リファレンスIDを元に、Brightcoveカタログよりビデオデータを取得する
     *
     * @param accountId Brightcoveアカウント情報
     * @param policyKey 取得判定用ポリシーKey
     * @param id リファレンスID
     * @param deliveryConfigId デリバリールールID
     * @param l 完了通知用リスナー
     */
    public static void findVideoByReferenceIdWithDeliveryRuleId(String accountId, String policyKey, String id, String deliveryConfigId, OnFindVideoCompletionListener l) {
        // Same rule as the ID variant: an empty or null deliveryConfigId falls back to the plain
        // reference lookup.
        if (!TextUtils.isEmpty(deliveryConfigId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("config_id", deliveryConfigId)
                    .build();
            findVideo(accountId, policyKey, null, id, requestConfig, l);
        } else {
            findVideo(accountId, policyKey, null, id, null, l);
        }
    }

    /**
     * resumeIdを元に該当するレジューム情報を取得する。
     * @param context コンテキスト
     * @param resumeId レジュームID
     * @return 該当するレジューム情報（なければnull）
     */
    public static ResumeInfo getResumeInfo(Context context, String resumeId) {
        return ResumeManager.find(context, resumeId);
    }

    /**
     * resumeIdを元にレジューム情報を削除する。
     * @param context コンテキスト
     * @param resumeId 削除するレジュームID
     */
    public static void removeResumeInfo(Context context, String resumeId) {
        ResumeManager.remove(context, resumeId);
    }

    /**
     * myListAPI実行後の結果をブロードキャスト送信
     * @param context IntentをBroadcastするためのコンテキスト
     * @param isSuccess 処理成功失敗フラグ(true:成功,false:失敗)
     * @param response myListAPI実行後のレスポンス内容
     */
    public static void sendMylistApiResult(Context context, boolean isSuccess, String response) {
        // Receivers match on BROADCAST_ACTION and read the flag from INTENT_EXTRA_LOGIN_STATUS and
        // the body from INTENT_EXTRA_RESPONSE; the intent names no target package or component.
        Intent intent = new Intent();
        intent.setAction(BROADCAST_ACTION);
        intent.putExtra(INTENT_EXTRA_LOGIN_STATUS, isSuccess);
        intent.putExtra(INTENT_EXTRA_RESPONSE, response);

        context.sendBroadcast(intent);
    }

    // mylist API送信結果ブロードキャスト
    public static final String BROADCAST_ACTION = "jp.co.zenneno.videoplayerlib.intent.action.login_status";

    public static final String INTENT_EXTRA_LOGIN_STATUS = "intent_extra_login_status";
    public static final String INTENT_EXTRA_RESPONSE = "intent_extra_login_response";

    /**
     * Chooses the lookup by id first. If Util.isEmpty reports id as empty, the reference id is
     * used instead, whatever its value, and a null config selects the SDK overloads without extra
     * request settings.
     */
    private static void findVideo(String accountId, String policyKey, String id, String referenceId, HttpRequestConfig config, OnFindVideoCompletionListener l) {
        // イベントリスナーを作成------------------------------------------
        FindVideoListener listener = new FindVideoListener() {
            // Shared by onError and processEvent, so a failure reported by both the catalog
            // callback and the emitter's error event reaches l only once; onVideo neither checks
            // nor sets it.
            private boolean errorHandled = false;

            @Override
            public void onVideo(Video video) {
                if (l != null) {
                    l.onResult(video, true, null);
                }
            }

            @Override
            public void onError(String throwable) {
                if (errorHandled == false) {
                    errorHandled = true;
                    if (l != null) {
                        l.onResult(null, false, throwable);
                    }
                }
            }

            @Override
            public void processEvent(Event event) {
                if (errorHandled == false) {
                    String errorCode = "";
                    errorHandled = true;
                    // The message is the event's error_code property only when it is a String; a
                    // missing or non-string value yields an empty message.
                    if (event.properties.containsKey("error_code")) {
                        Object obj = event.properties.get("error_code");
                        if (obj instanceof String) {
                            errorCode = (String) obj;
                        }
                    }
                    if (l != null) {
                        l.onResult(null, false, errorCode);
                    }
                }
            }
        };
        // イベントエミッタ生成------------------------------------------
        EventEmitter eventEmitter = new EventEmitterImpl();
        // A fresh emitter is created for each lookup and handed to the Catalog below, so this
        // listener hears only errors emitted through this lookup's Catalog.
        eventEmitter.on("error", listener);
        // カタログクライアント生成-----------------------------------
        Catalog catalog = new Catalog(eventEmitter, accountId, policyKey);
        // ビデオ取得
        if (!Util.isEmpty(id)) {
            if(config == null) {
                catalog.findVideoByID(id, listener);
            } else {
                catalog.findVideoByID(id, config, listener);
            }
        } else {
            if(config == null) {
                catalog.findVideoByReferenceID(referenceId, listener);
            } else {
                catalog.findVideoByReferenceID(referenceId, config, listener);
            }
        }
    }

    // 動画取得用
    private static abstract class FindVideoListener extends VideoListener implements EventListener {
    }
}
