/*
 * Integer codes for platform API errors, kept apart from the member codes.
 */
package jp.co.renmeto.sdk.core.apis

object PlatformAPIErrorCodes {
  const val NotFoundBrowserId = 1001
  const val NotFoundPlatformId = 1002
  const val DeviceTypeDoesNotMatch = 1003
  const val PrivacyPolicyVersionIsInvalid = 1004
}
