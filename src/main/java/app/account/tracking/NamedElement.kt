package app.account.tracking

/**
 * An element identified by a name.
 *
 * @param name the name of the element.
 */
sealed class NamedElement(val name: String)
