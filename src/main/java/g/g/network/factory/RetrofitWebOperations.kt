package g.g.network.factory

import app.context.AppContextHolder
import g.g.network.service.RetrofitService

object RetrofitWebOperations {

    @JvmStatic
    fun retrofitWebOperations(): RetrofitService {
        // Each call asks the holder for a client and builds a fresh service proxy; nothing here
        // caches it.
        return AppContextHolder.retrofitFor("https://betting.example").let {
            it.create(RetrofitService::class.java)
        }
    }
}
