/*
 * Mutable profile record whose every field defaults to null, so callers can fill in any subset of
 * them.
 */
package jp.co.renmeto.sdk.data

data class UserProfile (
  var userName: String? = null,
  var birthday: String? = null,
  var gender: Int? = null,
  var zipCode: String? = null,
  var prefCode: Int? = null,
  var mailmagazineIds: Array<String>? = null,
)
