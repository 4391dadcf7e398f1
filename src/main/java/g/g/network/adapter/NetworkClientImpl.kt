/*
 * Sends an asynchronous GET for the request's URL with fixed headers through a RetrofitService,
 * adapting the caller's ResponseCallback to a Retrofit Callback; both synchronous variants throw
 * instead.
 */
package g.g.network.adapter

import com.tormebex.networking.exceptions.NetworkActionNotSupportedException
import app.convert.NoOpProxies
import g.g.network.core.ResponseCallback
import g.g.network.factory.ConverterFactory
import g.g.network.factory.ErrorConverterFactory
import g.g.network.request.AsyncRequest
import g.g.network.request.Request
import g.g.network.service.RetrofitService
import retrofit2.Callback

class NetworkClientImpl(
    private val networkRequest: Request,
    private val headers: Map<String, String>,
    private val operations: RetrofitService
) : AsyncRequest {

    override fun <T> async(responseCallback: ResponseCallback<T, String>?) {
        // Without a callback the request is still enqueued, with a no-op receiver
        val callback = with(responseCallback) {
            // A non-null callback is wrapped in RetrofitCallAdapter, whose error bodies pass
            // through an identity converter.
            if (responseCallback is ResponseCallback<*, *>) {
                RetrofitCallAdapter(
                    responseCallback,
                    ErrorConverterFactory.errorResponseConverter(ConverterFactory.identityConverter())
                )
            } else {
                NoOpProxies.noOpOf(Callback::class.java)
            }
        }
        // enqueue returns immediately, and the outcome reaches the chosen Callback later.
        operations.get(networkRequest.url, headers).enqueue(callback as Callback<Void>)
    }

    fun now() {
        throw NetworkActionNotSupportedException("Not supported")
    }

    /**
     * The type argument is never used, because the method throws before doing any work.
     */
    fun <T> now(type: Class<T>?): T {
        throw NetworkActionNotSupportedException("Not supported")
    }

}
