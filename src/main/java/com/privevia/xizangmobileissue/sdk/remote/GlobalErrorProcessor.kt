/*
 * Wraps BaseModel response streams so that only bodies whose code is SUCCESS pass through and
 * every other outcome becomes an error. GlobalErrorTransformer receives four lambdas: a body
 * check, an error mapper, a retry chooser and a logger. The mapper turns socket, timeout,
 * unknown-host and HTTP exceptions into ServerCallBackError with status "999" and rethrows any
 * other error unchanged. Both branches of the retry lambda return RetryConfig.none().
 */
package com.privevia.xizangmobileissue.sdk.remote

import com.app.library.remote.data.model.BaseModel
import com.app.library.remote.data.rxweaver.core.GlobalErrorTransformer
import com.app.library.remote.data.rxweaver.retry.RetryConfig
import com.privevia.log.LogUtil
import io.reactivex.Observable
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 全局错误处理
 * 功能：
 * 1.统一解析服务器返回的没问题的状态码值，过滤部分业务
 * 2.处理网络请求异常的捕获
 */
object GlobalErrorProcessor {

    /**
     * Log tag used by the logging lambda for both server errors and other exceptions.
     */
    const val TAG = "GlobalErrorProcessor"

    //服务器返回正确时的状态值
    const val CODE_OK = "SUCCESS"

    /**
     * The BaseModel bound lets the lambdas read code and msg from each emitted item.
     */
    fun <T : BaseModel> processGlobalError(): GlobalErrorTransformer<T> {
        return GlobalErrorTransformer(
            {
                // The comparison is exact and case-sensitive, so a body with code "success" or
                // "200" takes the error branch and is emitted as a ServerCallBackError carrying
                // that code and msg.
                if (CODE_OK == it.code) {
                    //过滤返回体中的状态和msg值 正确时返回 body
                    Observable.just(it)
                } else {
                    //服务器返回错误
                    Observable.error(Errors.ServerCallBackError(it.code, it.msg))
                }
            },
            //网络异常转换为统一错误
            { error ->
                when(error){
                    is Errors.ServerCallBackError ->Observable.error(error)
                    is SocketException ->Observable.error(Errors.ServerCallBackError("999","请求超时"))
                    is SocketTimeoutException -> Observable.error(Errors.ServerCallBackError("999","请求超时"))
                    is UnknownHostException -> Observable.error(Errors.ServerCallBackError("999","请检测网络连接是否正常"))
                    is HttpException ->Observable.error(Errors.ServerCallBackError("999","请求失败(HTTP ${error.code()})"))
                    is TimeoutException ->Observable.error(Errors.ServerCallBackError("999","请求超时"))
                    else ->Observable.error(error)

                }
            },
            { retrySupplierError ->
                when (retrySupplierError) {
                    is Errors.ServerCallBackError ->
                        RetryConfig.none()
                    else -> RetryConfig.none()
                }
            },
            { error ->
                when (error) {
                    is Errors.ServerCallBackError ->
                        //服务器返回的错误参数
                        LogUtil.i(TAG, "服务器返回错误:$error")
                    else -> LogUtil.i(TAG, "其它异常:$error")
                }
            })
    }
}
