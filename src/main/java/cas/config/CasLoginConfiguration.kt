/*
 * Groups the service URL, base authentication URL and endpoint set of the login flow, assembled
 * with a fluent builder whose private constructor is reached only through casLoginConfiguration().
 */
package cas.config

data class CasLoginConfiguration(
    val serviceUrl: String,
    val baseAuthUrl: String,
    val endpoints: CasEndpointsConfiguration
) {
    class CasLoginConfigurationBuilder private constructor() {
        private var serviceUrl: String = ""
        private var baseAuthUrl: String = ""
        /**
         * Defaults to an endpoint set whose three strings are all empty, unless
         * withCasEndpointsConfiguration replaces it.
         */
        private var endpoints: CasEndpointsConfiguration =
            CasEndpointsConfiguration.CasEndpointsConfigurationBuilder.casEndpointsConfiguration().build()

        fun withServiceUrl(serviceUrl: String) = apply { this.serviceUrl = serviceUrl }
        fun withBaseAuthUrl(baseAuthUrl: String) = apply { this.baseAuthUrl = baseAuthUrl }
        fun withCasEndpointsConfiguration(endpoints: CasEndpointsConfiguration) =
            apply { this.endpoints = endpoints }

        /**
         * Each call creates a new configuration from the builder's current values, so the builder
         * can be reused.
         */
        fun build() = CasLoginConfiguration(serviceUrl, baseAuthUrl, endpoints)

        companion object {
            @JvmStatic
            fun casLoginConfiguration(): CasLoginConfigurationBuilder {
                return CasLoginConfigurationBuilder()
            }
        }
    }
}
