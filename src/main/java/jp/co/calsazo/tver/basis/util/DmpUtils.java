/*
 * Decides whether a periodic redirect is due and performs it by opening a configured URL with the
 * stored UUID appended. checkCallRedirection compares the last redirect time from settings storage
 * with a day count from config storage. callDmpRedirection launches an ACTION_VIEW intent and
 * saves the current time, which is the value the next check reads.
 */
package jp.co.calsazo.tver.basis.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;

/**
 * DMP計測作業ユーティリティ
 */
public class DmpUtils {
    private static final String TAG = "DmpUtils";

    /**
     * DMP計測作業(リダイレクト)呼び出しを行うかチェックする<br>
     * @param context コンテキスト
     * @return <b>true</b>:リダイレクトを行う<br><b>false</b>:リダイレクトは行わない
     */
    public static boolean checkCallRedirection(Context context) {
        boolean isCall = false; // 呼び出しをするかのフラグ
        if (context == null) {
            return false;
        }

        TverConfigLocalStorageManager tverConfigStorage = TverConfigLocalStorageManager.getInstance(context);
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);

        String frequency = tverConfigStorage.getDmpRedirectFrequency();
        long dmpDateTime = settingLocalStorageManager.getDmpLastRedirectTime();

        if (frequency != null) { // 設定ファイルからの指定日数が取得できている場合のみ処理する
            // 目標ミリ秒に変換する
            long intFrequency = Integer.parseInt(frequency);
            // The day count is already a long, so 7 days becomes 604,800,000 ms with no int
            // overflow. A non-numeric value makes parseInt throw, and a null value skips the check
            // and returns false.
            long _frequency = intFrequency * 24 * 60 * 60 * 1000;
            DebugLog.d(TAG, "dmpDateTime: " + dmpDateTime);
            DebugLog.d(TAG, "frequency: " + _frequency);
            // A saved time of 0 or less, or a frequency of 0, lands in the else branch and forces
            // a redirect, so a frequency of "0" redirects on every check.
            if (0 < dmpDateTime && _frequency != 0) { // 初回起動チェック.DMPデータと指定日数共に登録が存在する時のみ判定.
                // (DMP実行日時 + 指定日数) - 現在時間 を計算
                long dmpTime = (dmpDateTime + _frequency) - new Date().getTime();

                // With a last redirect at T and a frequency of one day, this becomes due once the
                // clock reaches T + 86,400,000.
                if (dmpTime <= 0) {
                    // 現在時間 > (DMP実行日時+指定日数) なのでDMPを実行
                    isCall = true;
                }
            } else {
                // 初回に関してはDMP呼び出し
                isCall = true;
            }
        }
        return isCall;
    }

    /**
     * DMP計測作業(リダイレクト)呼び出し<br>
     * @param activity アクティビティ
     */
    public static void callDmpRedirection(Activity activity) {
        if (activity == null) {
            return;
        }

        TverConfigLocalStorageManager tverConfigStorage = TverConfigLocalStorageManager.getInstance(activity);
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(activity);
        String url= "";

        try {
            String tver_api_UUID = settingLocalStorageManager.getTverApiUUID();
            if (tver_api_UUID == null || "".equals(tver_api_UUID)) {
                // tver api UUIDが取得できている場合のみ処理する
                return;
            }
            // 8-4-4-4-12
            StringBuilder uidWithHyphen = new StringBuilder(tver_api_UUID);
            // Each insert shifts later text right by one, so offsets 8, 13, 18 and 23 on a
            // 32-character id give 8-4-4-4-12 groups. An id that is too short makes insert throw,
            // and the catch below absorbs it.
            uidWithHyphen.insert(8, '-');
            uidWithHyphen.insert(13, '-');
            uidWithHyphen.insert(18, '-');
            uidWithHyphen.insert(23, '-');

            url = tverConfigStorage.getDmpRedirectUrl();
            url += uidWithHyphen.toString();
            Intent webActionView = new Intent();
            webActionView.setAction(Intent.ACTION_VIEW);
            webActionView.setData(Uri.parse(url));
            activity.startActivity(webActionView);
            // The time is saved only after startActivity returns, so if launching fails the
            // exception skips this and the next check still asks for a redirect.
            settingLocalStorageManager.saveDmpLastRedirectTime(new Date().getTime());
        }
        catch (Exception e) {
            DebugLog.e("","dmp error",e);
        }
    }
}
