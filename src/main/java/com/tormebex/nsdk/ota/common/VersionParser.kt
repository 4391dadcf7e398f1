package com.tormebex.nsdk.ota.common

object VersionParser {
    @SuppressWarnings("ReturnCount")
    fun parse(text: String): Version {
        val tailIndex = text.indexOf("_")
        // remove tail after the underscore
        val versionText = if (tailIndex > -1) text.substring(0 until tailIndex) else text
        val parts = versionText.split(".")
        var lastIndex: Int? = null
        val array = IntArray(4) { i ->
            val v = if (i < parts.size && parts[i].isNotBlank()) {
                parts[i].trim().toIntOrNull() ?: -1
            } else {
                0
            }

            // A non-numeric part (mapped to -1) or a negative number makes the whole text invalid,
            // so "1.x" yields INVALID_VERSION.
            if (v < 0) {
                lastIndex = i
            }
            return@IntArray v
        }

        lastIndex?.let {
            return Version.INVALID_VERSION
        }

        return Version(
                array[0],
                array[1],
                array[2],
                array[3]
        )
    }
}
