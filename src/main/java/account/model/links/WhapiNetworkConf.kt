/*
 * Holds a header map, built through a Builder that starts with an empty map; build() passes in
 * whichever map was last set.
 */
package account.model.links

data class WhapiNetworkConf(val headers: Map<String,String> = emptyMap()) {
    class Builder {
        companion object FACTORY {
            @JvmStatic
            fun whapiNetworkConf(): WhapiNetworkConf.Builder = WhapiNetworkConf.Builder()
        }

        @JvmField
        var headers: Map<String,String> = mapOf()
        fun withHeaders(headers: Map<String,String>) = apply { this.headers = headers }
        fun build(): WhapiNetworkConf = WhapiNetworkConf(headers)
    }
}
