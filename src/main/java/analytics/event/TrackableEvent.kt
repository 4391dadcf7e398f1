/*
 * Pairs a Trackable with named parameters, gathered through a builder from the factory and chained
 * addParam calls.
 */
package analytics.event

import analytics.Trackable

class TrackableEvent private constructor(builder: TrackableEventBuilder) {

    val trackable: Trackable = builder.stringTrackable
    /**
     * This is the builder's own mutable map, not a copy, so parameters added after build also
     * appear here.
     */
    val params: Map<String, Any> = builder.params

    class TrackableEventBuilder(internal val stringTrackable: Trackable) {

        internal val params = mutableMapOf<String, Any>()

        companion object TrackableEventFactory {
            @JvmStatic
            fun event(trackable: Trackable) = TrackableEventBuilder(trackable)
        }

        fun addParam(key: String, value: Any): TrackableEventBuilder {
            // A repeated key replaces the earlier value.
            params[key] = value
            return this
        }

        fun build(): TrackableEvent = TrackableEvent(this)
    }
}
