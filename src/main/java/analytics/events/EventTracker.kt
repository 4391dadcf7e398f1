/*
 * Builds affiliate-level analytics events and hands them to an AffiliateProvider. Each method logs
 * a debug line, wraps a named StringTrackable in a TrackableEvent and passes it to the provider's
 * trackEvent. The registration event also attaches the hashed username as a parameter.
 */
package analytics.events

import affiliate.AffiliateProvider
import analytics.event.StringTrackable
import analytics.event.TrackableEvent
import com.tormebex.nsdk.analytics.EventLevel
import unnamed.AppLoggerHolder.logger

class EventTracker(private val provider: AffiliateProvider) {

    companion object {
        /**
         * Both events use this level, so every event from this tracker is an AFFILIATE event.
         */
        val affiliateLevel = EventLevel.AFFILIATE
    }

    fun firstTimeDepositEvent() {
        logger.d("ANALYTICS", "firstTimeDeposit; title = FTD")
        val event = StringTrackable.StringTrackableBuilder.builderStringTrackable()
            .withEventLevel(affiliateLevel)
            .withEventName("FTD")
            .build()
        val trackableEvent = TrackableEvent.TrackableEventBuilder.event( event ).build()
        provider.trackEvent( trackableEvent )
    }

    fun registrationEvent(hashedUsername: String) {

        logger.d("ANALYTICS", "trackRegistrationSucceeded; title = Registration, message = { username: '${hashedUsername}' }")
        val event = StringTrackable.StringTrackableBuilder.builderStringTrackable()
            .withEventLevel(affiliateLevel)
            .withEventName("Registration")
            .build()
        // The only parameter added is the hashed username, under the key username.
        val trackableEvent =
            TrackableEvent.TrackableEventBuilder
                .event( event )
                .addParam( "username", hashedUsername ).build()
        provider.trackEvent( trackableEvent )
    }

}
