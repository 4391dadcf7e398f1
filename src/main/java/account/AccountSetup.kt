package account

import account.provider.AccountConfigurator
import app.messagebus.MessageBusConfiguration
import app.observer.ChangeObserver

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

    // Only the message bus is set here: the rest of the configuration the Application set (links,
    // hosts, menu, login preferences, authentication type) and its PIN configuration stay.
    val accountConfiguration = AccountConfigurator.accountConfiguration()
            .copy(messageBusConfiguration = messageBusConfiguration)

    AccountConfigurator.configureWith(accountConfiguration)

}
