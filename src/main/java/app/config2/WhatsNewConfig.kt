/*
 * Carries a list of new features and a display policy; the builder starts from an empty list and
 * Policy.Empty and copies both into build().
 */
package app.config2

import g.g.p0.h.strategy.Feature
import g.g.p0.h.strategy.Policy

class WhatsNewConfig(
    val newFeatures: List<Feature>,
    val displayMode: Policy
) {

    class Builder private constructor() {

        var newFeatures: List<Feature> = emptyList()

        var displayMode: Policy = Policy.Empty

        companion object {
            @JvmStatic
            fun whatsNewConfiguration() = Builder()
        }

        fun build() = WhatsNewConfig(newFeatures, displayMode)
    }

}
