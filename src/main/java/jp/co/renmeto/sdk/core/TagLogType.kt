/*
 * Names four kinds of tag log, each paired with a lowercase typeName string.
 */
package jp.co.renmeto.sdk.core

enum class TagLogType(val typeName: String) {
    Event("event"),
    View("view"),
    Audience("audience"),
    Sync("sync"),
}
