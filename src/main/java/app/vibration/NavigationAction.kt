/*
 * Two forms of navigation action with the same optional fields. PairAction also carries any number
 * of string pairs.
 */
package app.vibration

sealed class NavigationAction{
    data class Simple(val action: String? = null, val dataUri: String? = null, val className: String? = null, val flags: Int = 0) : NavigationAction()

    /**
     * Unlike Simple, this is not a data class, so instances compare by identity.
     */
    class PairAction(val action: String? = null, val dataUri: String? = null, val className: String? = null, val flags: Int = 0,
                          vararg val stringValues: Pair<String, String>) : NavigationAction() {




    }
}
