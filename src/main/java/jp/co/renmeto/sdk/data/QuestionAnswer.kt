/*
 * Profile answers, where gender and type start at 0 and the strings start at null.
 */
package jp.co.renmeto.sdk.data

data class
QuestionAnswer (
    var gender: Int? = 0,
    var birthday: String?  = null,
    var zipCode: String? = null,
    var type: Int? = 0
)
