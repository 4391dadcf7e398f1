/*
 * Carries three action strings, for fetching a balance, updating it and a first deposit. They are
 * built through a nested Builder whose fields all start as empty strings, and whose with-methods
 * each set one field and return the same builder for chaining.
 */
package account.model

data class AccountActions(val fetchBalance: String, val updateBalance: String, val firstDeposit: String) {
    /**
     * The constructor is private, so a Builder comes only from accountActions().
     */
    class Builder private constructor() {
        var fetchBalance: String = ""
        var updateBalance: String = ""
        var firstDeposit: String = ""


        fun build(): AccountActions {
            return AccountActions(fetchBalance = fetchBalance,
                    updateBalance = updateBalance,
                    firstDeposit = firstDeposit)
        }

        fun withFetchBalance(fetchBalance: String): Builder {
            this.fetchBalance = fetchBalance
            return this
        }

        fun withFirstDeposit(firstDeposit: String): Builder {
            this.firstDeposit = firstDeposit
            return this
        }

        fun withUpdateBalance(updateBalance: String): Builder {
            this.updateBalance = updateBalance
            return this
        }

        companion object {
            @JvmStatic
            fun accountActions(): Builder {
                return Builder()
            }
        }
    }
}
