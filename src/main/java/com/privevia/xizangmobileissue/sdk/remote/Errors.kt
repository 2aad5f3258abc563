/*
 * Defines a sealed exception type whose one case carries a server status and message.
 */
package com.privevia.xizangmobileissue.sdk.remote

sealed class Errors : Exception() {
    data class ServerCallBackError(val errorStatus: String, val errorMessage: String) : Errors()
}
