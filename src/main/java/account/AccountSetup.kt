package account

import account.model.AccountConfiguration
import account.provider.AccountConfigurator
import app.messagebus.MessageBusConfiguration
import app.observer.ChangeObserver
import app.pin.config.PinConfiguration
import app.pin.config.PinConfigurationHolder
import com.tormebex.account.model.AuthenticationType

fun setupAccount(loginSubject: ChangeObserver) {
    // Must run before the builder below, because MessageBusHolder.get throws until init has set a
    // bus.
    MessageBusHolder.init(loginSubject)
    val messageBusBuilder = MessageBusConfiguration
            .Builder
            .FACTORY
            .messageBusConfiguration()
            .withAccountMessageBus(MessageBusHolder.get())
    val messageBusConfiguration = messageBusBuilder.build()

    val accountConfigurationBuilder = AccountConfiguration.Builder.accountConfiguration()
            .withMessageBusConfiguration(messageBusConfiguration)
            .withAuthenticationType(AuthenticationType.MESSAGEBUS)

    val accountConfiguration = accountConfigurationBuilder.build()

    // Pin configuration is installed before the account configuration is handed to
    // AccountConfigurator.
    PinConfigurationHolder.configureWith(PinConfiguration())
    AccountConfigurator.configureWith(accountConfiguration)

}
