/*
 * Stateless input checks for form values: every function returns false for null, then tests the
 * value against a regex, a fixed set or range, or a length bound. isBirthday also places the
 * parsed date inside a window built from CalendarUtil calendars. The pattern strings are compiled
 * into a Regex again on every call.
 */
package jp.co.renmeto.sdk.core

import java.util.Calendar

import jp.co.renmeto.sdk.core.util.CalendarUtil

object ValidationsImplement {
    // 正規表現パターン
    private const val EMAIL_REGEX_PATTERN = "^[-a-zA-Z0-9!#$%&'*+/=?^_`{|}~.]+@[a-zA-Z0-9]+([-.][a-zA-Z0-9]+){1,100}[a-zA-Z0-9]$"
    /**
     * Exactly seven ASCII digits with no separator, so "1234567" passes and "123-4567" fails.
     */
    private const val ZIP_CODE_PATTERN = "^[0-9]{7}$"
    /**
     * Only the shape is checked here (year 1000–2999, month 01–12, day 01–31), so "2023-02-31"
     * still matches and real-date checking is left to the calendar step.
     */
    private const val BIRTHDAY_PATTERN = "^[12][0-9]{3}-(0[1-9]|1[0-2])-(0[1-9]|[12][0-9]|3[01])$"

    /** 入力チェック：メールアドレス
     *
     */
    fun isEmail(value: Any?):Boolean {
        if (value == null) {
            return false
        }
        return EMAIL_REGEX_PATTERN.toRegex().matches(value.toString())
    }

    /**
     * 入力チェック: 郵便番号（数字7桁）
     *
     */
    fun isZipCode(value: String?): Boolean {
        if (value == null) {
            return false
        }
        return ZIP_CODE_PATTERN.toRegex().matches(value.toString())
    }


    /** 入力チェック：性別
     *
     */
    fun isGender(value: Int?):Boolean {
        if (value == null) {
            return false
        }
        // Only these four codes are accepted, so 3 fails.
        return value == 1 || value == 2 || value == 9 || value == 0
    }

    /** 入力チェック: 誕生日
     * 120歳を最高齢とする。
     * 経過地年計算は現在より翌日日付まで。
     *
     */
    fun isBirthday(value: String?): Boolean {
        if (value == null) {
            return false
        }
        if (!BIRTHDAY_PATTERN.toRegex().matches(value)) {
            return false
        }
        try {
            //日付を年月日で分割する
            val (zYear, zMonth, zDay) = value.split("-")
            //カレンダーを使って現在日付の日付情報を取得する
            //現在日付の翌日（当日に条件にしたいため）
            val dateCal = CalendarUtil.dateCalendar().apply {
                // before() is strict, so with tomorrow as the upper bound, today is the latest
                // date accepted.
                add(Calendar.DATE, 1)
            }
            //現在日付から最長年齢（120歳）の日付(当日に条件にしたいため-1日)
            val dateMiniCal = CalendarUtil.dateCalendar().apply {
                add(Calendar.YEAR, -120)
                // after() is strict, so going back one extra day makes the date exactly 120 years
                // ago the earliest one accepted.
                add(Calendar.DATE, -1)
            }
            //入力値から日付情報を設定
            val target = CalendarUtil.dateCalendar().apply {
                set(zYear.toInt(), zMonth.toInt() - 1, zDay.toInt())
            }
            return target.after(dateMiniCal) && target.before(dateCal)
        } catch (_: Exception) {
            // Any exception raised while splitting, converting or setting the calendar counts as
            // invalid instead of reaching the caller.
            return false
        }
    }

    /** 入力チェック：都道府県コード
     *
     */
    fun isPrefCode(value: Int?):Boolean {
        if (value == null) {
            return false
        }
        // 1～47であれば OK とする
        return (1..47).contains(value)
    }

    /** 入力チェック：ユーザー名
     * 3文字以上30文字以内
     *
     */
    fun isUserName(value: Any?):Boolean {
        if (value == null) {
            return false
        }
        // Counts the UTF-16 characters of toString(), so "abc" passes and a 31-character value
        // fails.
        return value.toString().length in 3..30
    }

    /** 入力チェック：パスワード
     * パスワードを8～100文字以内とする。
     * パスワードは半角英字（a～z）大/小文字、半角数字（0～9）、記号（ピリオド、カンマ、アスタリスク、アンダーバー等）で構成し、英字と数字を必ず含める。
     */
    fun isPassword(value: String?):Boolean {
        if (value != null) {
            // ・英数字、記号(. , _ ! ? # $ % & ; : = + - * @ / ( ) ^ ~ < >) のみの、8文字以上100文字以内
            // ・また、英字1文字以上/数字1文字以上を含む
            val regexA = "^[a-zA-Z0-9.,_!?#$%&;:=+\\-*@/()^~<>]{8,100}$".toRegex()
            val regexB = "[a-zA-Z]".toRegex()
            val regexC = "[0-9]".toRegex()
            // regexA checks the whole string for allowed characters and length, and the two find
            // calls each need one match anywhere, so "abcdefg1" passes while "abcdefgh" and
            // "12345678" fail.
            return regexA.matches(value) && regexB.find(value) != null && regexC.find(value) != null
        }
        return false
    }

    /** 入力チェック：TVerID
     * 半角英数字 6～15文字
     *
     */
    fun isTVerID(value: String?):Boolean {
        if (value == null) {
            return false
        }
        val regex = "^[a-zA-Z0-9]{6,15}$".toRegex()  // 半角英数字 6～15文字
        return regex.matches(value)
    }
}
