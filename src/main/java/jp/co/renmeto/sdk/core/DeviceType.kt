/*
 * Groups the device-type string constants for mobile Android, Fire TV and Android TV.
 */
package jp.co.renmeto.sdk.core

object DeviceType {
    const val MOBILE_NATIVE_ANDROID = "mobile-native-android"
    const val TV_FIRETV = "tv-firetv"
    const val TV_ANDROID = "tv-android"
}
