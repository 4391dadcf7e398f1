/*
 * Holds the settings for a Whapi client in an immutable data class that is filled through a nested
 * Builder. Callers get a Builder from FACTORY and override fields either with the chainable with*
 * methods or, from Java, by assigning the @JvmField fields directly. They then call build(). Any
 * field left unset keeps its builder default, so build() also works with no setters at all.
 */
package account.model.links

import account.model.loginErrorsMap
import com.tormebex.account.model.whapi.ErrorData

data class WhapiConfiguration(val endpoints: WhapiLinks,
                              val baseUrl: String?,
                              val whapiNetworkConf: WhapiNetworkConf,
                              val whapiLogoutUrl: String?,
                              val authTargetUrl: String?,
                              val casUrl: String?,
                              val loginErrors: Map<String, ErrorData>,
                              val apiKey: String?,
                              val apiSecret: String?,
                              val usernameRegex: String?,
                              val passwordRegex: String?) {
    /**
     * build() reads the fields at the moment it is called, so one Builder can produce several
     * configurations, each reflecting the values set before that call.
     */
    class Builder {
        companion object FACTORY {
            @JvmStatic
            fun whapiConfiguration(): Builder = Builder()
        }

        @JvmField
        var endpoints: WhapiLinks = WhapiLinks.Builder().build()

        @JvmField
        var baseUrl: String? = ""

        @JvmField
        var whapiNetworkConf: WhapiNetworkConf = WhapiNetworkConf.Builder.whapiNetworkConf().build()

        @JvmField
        var whapiLogoutUrl: String? = null

        @JvmField
        var authTargetUrl: String? = null

        @JvmField
        var casUrl: String? = null

        @JvmField
        var loginErrors: Map<String, ErrorData> = loginErrorsMap()

        @JvmField
        var apiKey: String? = null

        @JvmField
        var apiSecret: String? = null

        /**
         * Matches 6 to 15 characters drawn from word characters, whitespace, dot, hyphen and @.
         * For example, "john.doe@x" (10 characters) passes, while "abc" (3) or any longer than 15
         * fails. In Kotlin, \$ is a literal $ end anchor.
         */
        @JvmField
        var usernameRegex: String? = "^[\\w\\d\\s_\\.\\-@]{6,15}\$"

        @JvmField
        var passwordRegex: String? = "^[\\w\\d\\s_\\.\\-@]{6,15}\$"

        fun withEndpoints(endpoints: WhapiLinks) = apply {
            this.endpoints = endpoints
        }

        fun withBaseUrl(baseUrl: String?) = apply {
            this.baseUrl = baseUrl
        }

        fun withWhapiNetworkConf(whapiNetworkConf: WhapiNetworkConf) = apply {
            this.whapiNetworkConf = whapiNetworkConf
        }

        fun withWhapiLogoutUrl(whapiLogoutUrl: String?) = apply {
            this.whapiLogoutUrl = whapiLogoutUrl
        }

        fun withAuthTargetUrl(authTargetUrl: String?) = apply {
            this.authTargetUrl = authTargetUrl
        }

        fun withCasUrl(casUrl: String?) = apply {
            this.casUrl = casUrl
        }

        fun withLoginErrors(loginErrors: Map<String, ErrorData>) = apply {
            this.loginErrors = loginErrors
        }

        fun withApiKey(apiKey: String?) = apply {
            this.apiKey = apiKey
        }

        fun withApiSecret(apiSecret: String?) = apply {
            this.apiSecret = apiSecret
        }

        fun withUsernameRegex(usernameRegex: String?) = apply {
            this.usernameRegex = usernameRegex
        }

        fun withPasswordRegex(passwordRegex: String?) = apply {
            this.passwordRegex = passwordRegex
        }

        /**
         * Arguments are positional and several neighbours share type String?, so they must follow
         * the constructor order exactly; a swap still compiles but puts a value such as casUrl
         * into another slot.
         */
        fun build() = WhapiConfiguration(endpoints, baseUrl, whapiNetworkConf, whapiLogoutUrl, authTargetUrl,
                casUrl, loginErrors, apiKey, apiSecret,usernameRegex,passwordRegex)

    }
}
