/*
 * Maps numeric API error codes to Japanese user-facing messages; codes missing from the map have
 * no message here.
 */
@file:JvmName("APIErrorMessagesKt")

package jp.co.renmeto.sdk.core.apis

val apiErrorMessages = mapOf(
    10001 to "ログインしていません。再度ログインしてください。",
    10115 to "該当する郵便番号が見つかりませんでした。",
    10201 to "誕生日は更新できません。",
    10301 to "指定されたユーザーIDは、すでに利用されています。",
    10302 to "指定されたメールアドレスは、すでに利用されています。",
    10304 to "ユーザーIDは一定期間を経過するまで変更できません。",
    10311 to "推測されやすいパスワードが入力されています。",
)
