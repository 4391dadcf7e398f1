package com.tormebex.nsdk.logger.tag

/**
 * Represents a category of the codebase, used as the tag of a log entry
 */
enum class TAG {
    /**
     * The constant's name is used verbatim as the entry tag, so renaming a value changes the
     * logged tag.
     */
    UI,
    NETWORKING,
    PERSISTENCE,
    SERIALIZATION
}
