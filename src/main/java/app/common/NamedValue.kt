package app.common

/**
 * Base class for values that carry a name
 */
abstract class NamedValue(val name: String)
