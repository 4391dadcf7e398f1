/*
 * A navigation destination: either a URL or no target.
 */
package navigation.target

sealed class NavigationTarget{
    class UrlTarget(val targetUrl: String): NavigationTarget()
    object NoTarget : NavigationTarget()
}
