/*
 * Holds four optional link strings, and each one is null unless it is set. Because the builder's
 * constructor is private, the static linksConfiguration() factory is the only way to get one. Its
 * chainable with* setters can be called in any order, and build() copies their current values into
 * a new LinksConfiguration.
 */
package account.configuration

data class LinksConfiguration(
  val deposit: String?,
  val register: String?,
  val ageVerificationRules: String?,
  val accountRecovery: String?
) {

  class LinksConfigurationBuilder private constructor() {
    private var deposit: String? = null
    private var register: String? = null
    private var ageVerificationRules: String? = null
    private var accountRecovery: String? = null

    /**
     * Each call creates a separate instance from the values set so far. This lets one builder
     * yield several configurations as more setters are chained.
     */
    fun build(): LinksConfiguration {
      return LinksConfiguration(deposit, register, ageVerificationRules, accountRecovery)
    }

    fun withAccountRecovery(accountRecovery: String?): LinksConfigurationBuilder {
      this.accountRecovery = accountRecovery
      return this
    }

    fun withAgeVerificationRules(ageVerificationRules: String?): LinksConfigurationBuilder {
      this.ageVerificationRules = ageVerificationRules
      return this
    }

    fun withDeposit(deposit: String?): LinksConfigurationBuilder {
      this.deposit = deposit
      return this
    }

    fun withRegister(register: String?): LinksConfigurationBuilder {
      this.register = register
      return this
    }

    companion object {
      @JvmStatic
      fun linksConfiguration(): LinksConfigurationBuilder {
        return LinksConfigurationBuilder()
      }
    }
  }

}
