/*
 * Bundles the settings for account handling into one immutable value: login and keystore-dependant
 * preference lists, the WHAPI, message bus, CAS login, links and balance configurations, the
 * account menu, the authentication type, the account actions and the PIN logout time. Values are
 * gathered in a mutable Builder, obtained from accountConfiguration(), that starts every field at
 * a default. Chained with-calls overwrite single fields, and build() puts the fields as they stand
 * into a new AccountConfiguration.
 */
package account.model

import cas.config.CasLoginConfiguration
import account.configuration.BalanceConfiguration
import account.configuration.LinksConfiguration
import account.model.entries.AccountEntries
import account.model.links.WhapiConfiguration
import app.messagebus.MessageBusConfiguration
import com.tormebex.account.model.AuthenticationType
import java.util.Collections

data class AccountConfiguration(
    val loginPreferences: List<Int>,
    val keystoreDependantPreferences: List<Int>,
    val whapiConfiguration: WhapiConfiguration,
    val messageBusConfiguration: MessageBusConfiguration,
    val casLoginConfiguration: CasLoginConfiguration,
    val linksConfiguration: LinksConfiguration,
    val balanceConfiguration: BalanceConfiguration,
    val accountMenu: AccountEntries,
    val authenticationType: AuthenticationType,
    val accountActions: AccountActions,
    val pinLogoutInMinutes : Long
) {
    /**
     * The constructor is private, so a Builder comes only from accountConfiguration(). Each new
     * Builder evaluates all its defaults at once, so the nested builders below run even for fields
     * that are later overwritten.
     */
    class Builder private constructor() {
        /**
         * Both preference lists start empty, and both calls used here give a read-only empty list.
         */
        var loginPreferences: List<Int> = emptyList()
        var keystoreDependantPreferences: List<Int> = Collections.emptyList()
        var whapiConfiguration: WhapiConfiguration = WhapiConfiguration.Builder.whapiConfiguration().build()
        var messageBusConfiguration: MessageBusConfiguration = MessageBusConfiguration.Builder.messageBusConfiguration().build()
        var casLoginConfiguration: CasLoginConfiguration = CasLoginConfiguration.CasLoginConfigurationBuilder.casLoginConfiguration().build()
        var linksConfiguration: LinksConfiguration = LinksConfiguration.LinksConfigurationBuilder.linksConfiguration().build()
        var balanceConfiguration: BalanceConfiguration = BalanceConfiguration.BalanceConfigurationBuilder.balanceConfiguration().build()
        var accountMenu: AccountEntries = AccountEntries.Builder().build()
        /**
         * WHAPI is the authentication type unless withAuthenticationType replaces it.
         */
        var authenticationType: AuthenticationType = AuthenticationType.WHAPI
        var accountActions: AccountActions = AccountActions.Builder.accountActions().build()
        /**
         * Defaults to 30 through MINUTES_AFTER_LOGOUT. That constant is private to the outer
         * companion, yet visible here because Builder is nested in AccountConfiguration.
         */
        var pinLogoutInMinutes : Long = MINUTES_AFTER_LOGOUT
        /**
         * build() can be called more than once, and each call yields a new instance from the
         * current fields. Later with-calls leave instances already built unchanged, since their
         * properties are val.
         */
        fun build() = AccountConfiguration(
            loginPreferences = this.loginPreferences,
            keystoreDependantPreferences = this.keystoreDependantPreferences,
            whapiConfiguration = this.whapiConfiguration,
            messageBusConfiguration = this.messageBusConfiguration,
            casLoginConfiguration = this.casLoginConfiguration,
            linksConfiguration = this.linksConfiguration,
            balanceConfiguration = this.balanceConfiguration,
            accountMenu = this.accountMenu,
            authenticationType = this.authenticationType,
            accountActions = this.accountActions,
            pinLogoutInMinutes = this.pinLogoutInMinutes
        )

        /**
         * Every with-method overwrites one field and returns this, so calls chain in any order and
         * the last call for a field wins.
         */
        fun withAccountActions(accountActions: AccountActions): Builder {
            this.accountActions = accountActions
            return this
        }

        fun withAccountMenu(accountMenu: AccountEntries): Builder {
            this.accountMenu = accountMenu
            return this
        }

        fun withAuthenticationType(authenticationType: AuthenticationType): Builder {
            this.authenticationType = authenticationType
            return this
        }

        fun withBalanceConfiguration(balanceConfiguration: BalanceConfiguration): Builder {
            this.balanceConfiguration = balanceConfiguration
            return this
        }

        fun withCasLoginConfiguration(casLoginConfiguration: CasLoginConfiguration): Builder {
            this.casLoginConfiguration = casLoginConfiguration
            return this
        }

        fun withKeystoreDependantPreferences(keystoreDependantPreferences: List<Int>): Builder {
            this.keystoreDependantPreferences = keystoreDependantPreferences
            return this
        }

        fun withLinksConfiguration(linksConfiguration: LinksConfiguration): Builder {
            this.linksConfiguration = linksConfiguration
            return this
        }

        fun withLoginPreferences(loginPreferences: List<Int>): Builder {
            this.loginPreferences = loginPreferences
            return this
        }

        fun withMessageBusConfiguration(messageBusConfiguration: MessageBusConfiguration): Builder {
            this.messageBusConfiguration = messageBusConfiguration
            return this
        }

        /**
         * The value is stored as given with no check, so zero or negative minutes pass into the
         * configuration.
         */
        fun withPinLogoutInMinutes(pinLogoutInMinutes: Long): Builder {
            this.pinLogoutInMinutes = pinLogoutInMinutes
            return this
        }

        fun withWhapiConfiguration(whapiConfiguration: WhapiConfiguration): Builder {
            this.whapiConfiguration = whapiConfiguration
            return this
        }

        companion object {
            @JvmStatic
            fun accountConfiguration(): Builder {
                return Builder()
            }
        }
    }

    companion object {
        private const val MINUTES_AFTER_LOGOUT: Long = 30
    }
}
