/*
 * Builds immutable Trackable values holding an event name and level: callers get a builder from
 * the factory, set both through chained setters, then call build. The private constructor copies
 * the builder's current values, so later builder changes do not reach an already built instance.
 */
package analytics.event

import analytics.Trackable
import com.tormebex.nsdk.analytics.EventLevel

class StringTrackable private constructor(builder: StringTrackableBuilder) : Trackable {
    private val eventName: String = builder.eventName
    private val eventLevel: EventLevel = builder.eventLevel

    override fun getEventName(): String = eventName
    override fun getEventLevel(): EventLevel = eventLevel

    class StringTrackableBuilder {

        companion object StringTrackableFactory {
            @JvmStatic
            fun builderStringTrackable() = StringTrackableBuilder()
        }

        internal lateinit var eventName: String
        internal lateinit var eventLevel: EventLevel

        fun withEventName(name: String): StringTrackableBuilder {
            eventName = name
            return this
        }

        fun withEventLevel(level: EventLevel): StringTrackableBuilder {
            eventLevel = level
            return this
        }

        fun build(): StringTrackable {
            // Both checks run before construction so that a missing value gets this message rather
            // than the UninitializedPropertyAccessException from reading an unset lateinit field.
            if (!::eventName.isInitialized) throw IllegalStateException("Event name has not been set for StringTrackable!")
            if (!::eventLevel.isInitialized) throw IllegalStateException("Event level has not been set for StringTrackable!")

            return StringTrackable(this)
        }
    }
}
