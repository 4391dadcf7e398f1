package app.ixnerix

fun getCookie(cookieKey: String, cookies: String): String? =
    try {
        // Takes the first pair whose name starts with the key and the text after its last "="; no
        // match yields null.
        cookies.split("; ")
            .first { it.startsWith(cookieKey) }
            .split("=")
            .last()
    } catch (e: Exception) {
        null
    }
