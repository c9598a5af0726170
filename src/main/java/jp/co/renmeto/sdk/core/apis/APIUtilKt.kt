package jp.co.renmeto.sdk.core.apis
