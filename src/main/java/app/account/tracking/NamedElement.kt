package app.account.tracking

/**
 * An element identified by a name.
 *
 * @param name the name of the element.
 */
abstract class NamedElement(val name: String)
