/*
 * Named integer codes for member API errors, public and const so callers compare against names;
 * declaration order does not follow numeric order.
 */
package jp.co.renmeto.sdk.core.apis

object MemberAPIErrorCodes {
  const val SessionNotFound = 10001
  const val ContentIDNotFound = 10104
  const val MemberNotFond = 10111
  const val PlatformUserNotFound = 10112
  const val ZipCodeNotFound = 10115
  const val SuspendedAccount = 10900
  const val BirthdayUpdateTimesMax = 10201
  const val TVerIDChangeLimit = 10304
  const val PinCodeIsUnregistered = 10305
  const val PinCodeIsInvalid = 10306
  /**
   * Shares its name with a platform code of a different value, so qualify it with the object name.
   */
  const val PrivacyPolicyVersionIsInvalid = 10307
  const val EmailAddressHasNotBeenAuthenticated = 10308
  const val AuthenticationCodeIsInvalid = 10309
  const val TVAppTokenIsInvalid = 10310
}
