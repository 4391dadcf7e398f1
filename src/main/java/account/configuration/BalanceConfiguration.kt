/*
 * Holds one delay in minutes, 30 by default. It can be built directly or through a fluent builder.
 * That builder comes only from the static balanceConfiguration() factory, because its constructor
 * is private.
 */
package account.configuration

data class BalanceConfiguration(
  val scheduleBalanceAfterGivenMinutes: Long = 30
) {

  class BalanceConfigurationBuilder private constructor() {
    private var scheduleBalanceAfterGivenMinutes: Long = 30

    fun build(): BalanceConfiguration {
      return BalanceConfiguration(scheduleBalanceAfterGivenMinutes)
    }

    fun withScheduleBalanceAfterGivenMinutes(scheduleBalanceAfterGivenMinutes: Long): BalanceConfigurationBuilder {
      this.scheduleBalanceAfterGivenMinutes = scheduleBalanceAfterGivenMinutes
      return this
    }

    companion object {
      @JvmStatic
      fun balanceConfiguration(): BalanceConfigurationBuilder {
        return BalanceConfigurationBuilder()
      }
    }
  }
}
