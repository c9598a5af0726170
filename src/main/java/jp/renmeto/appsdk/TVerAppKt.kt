package jp.renmeto.appsdk
