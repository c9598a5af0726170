package jp.co.renmeto.sdk.core

/**
 * Argument keys for the dialog's launch URL, script and callback.
 */
private const val PARAMS_launchURL = "launchURL"
private const val PARAMS_script = "script"
private const val PARAMS_callback = "callback"
