/*
 * Closed set of three cases; only StrategyWrapper carries a DisplayStrategy.
 */
package g.g.p0.h.strategy

import whatsnew.display.DisplayStrategy

sealed class Policy {

    class Default: Policy()

    object Empty: Policy()

    class StrategyWrapper(val strategy: DisplayStrategy): Policy()
}
