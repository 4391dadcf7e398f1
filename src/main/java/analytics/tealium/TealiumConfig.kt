/*
 * Holds the account, environment and profile names and an optional data source id used to set up
 * Tealium. Values come through a chained builder obtained only from the factory, since its
 * constructor is private.
 */
package analytics.tealium

class TealiumConfig private constructor(
    val accountName: String,
    val environment: String,
    val profileName: String,
    val dataSourceId: String?) {

    class TealiumConfigBuilder private constructor() {

        companion object TealiumConfigFactory {
            @JvmStatic
            fun tealiumConfig() = TealiumConfigBuilder()
        }

        lateinit var accountName: String
            private set
        lateinit var environment: String
            private set
        lateinit var profileName: String
            private set
        var dataSourceId: String? = null
            private set

        fun withAccountName(accountName: String): TealiumConfigBuilder {
            this.accountName = accountName
            return this
        }

        fun withEnvironment(environment: String): TealiumConfigBuilder {
            this.environment = environment
            return this
        }

        fun withProfileName(profileName: String): TealiumConfigBuilder {
            this.profileName = profileName
            return this
        }

        fun withDataSourceId(dataSourceId: String?): TealiumConfigBuilder {
            this.dataSourceId = dataSourceId
            return this
        }

        /**
         * Account name, environment and profile name must each be set first, or reading the unset
         * lateinit field throws UninitializedPropertyAccessException; dataSourceId may stay null.
         */
        fun build() = TealiumConfig(accountName, environment, profileName, dataSourceId)
    }
}
