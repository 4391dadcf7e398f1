/*
 * Holds the three endpoint strings of the login flow, built through a fluent builder that callers
 * reach only through its static factory, because the builder's constructor is private.
 */
package cas.config

data class CasEndpointsConfiguration(
    val loginFormEndpoint: String,
    val loginEndpoint: String,
    val sessionShareEndpoint: String
) {
    class CasEndpointsConfigurationBuilder private constructor() {
        /**
         * Every field starts as an empty string, so calling build() without the matching with call
         * yields an empty endpoint.
         */
        private var loginFormEndpoint: String = ""
        private var loginEndpoint: String = ""
        private var sessionShareEndpoint: String = ""

        /**
         * Each with method returns the same builder through apply, so calls can be chained before
         * build().
         */
        fun withLoginFormEndpoint(loginFormEndpoint: String) =
            apply { this.loginFormEndpoint = loginFormEndpoint }

        fun withLoginEndpoint(loginEndpoint: String) =
            apply { this.loginEndpoint = loginEndpoint }

        fun withSessionShareEndpoint(sessionShareEndpoint: String) =
            apply { this.sessionShareEndpoint = sessionShareEndpoint }

        fun build() = CasEndpointsConfiguration(loginFormEndpoint, loginEndpoint, sessionShareEndpoint)

        companion object {
            @JvmStatic
            fun casEndpointsConfiguration(): CasEndpointsConfigurationBuilder =
                CasEndpointsConfigurationBuilder()
        }
    }
}
