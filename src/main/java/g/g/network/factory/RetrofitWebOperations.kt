package g.g.network.factory

import app.shared.base.net.client.AppContextHolder
import app.core.network.service.WebOperations

object RetrofitWebOperations {

    @JvmStatic
    fun retrofitWebOperations(): WebOperations {
        // Each call asks the holder for a client and builds a fresh service proxy; nothing here
        // caches it.
        return AppContextHolder.retrofitNetworkClient("https://betting.example").let {
            it.b(WebOperations::class.java)
        }
    }
}
