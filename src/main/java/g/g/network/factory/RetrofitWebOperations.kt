package g.g.network.factory

import app.context.AppContextHolder
import g.g.network.service.RetrofitService

object RetrofitWebOperations {

    @JvmStatic
    fun retrofitWebOperations(): RetrofitService {
        // Each call builds a fresh service proxy over the app's HTTP client, whose cookies are the
        // WebView's; nothing here caches it.
        return AppContextHolder.retrofitFor("https://betting.example").newBuilder().client(OkHttpClientProvider.getClient()).build().let {
            it.create(RetrofitService::class.java)
        }
    }
}
