package app.ixnerix

fun getCookie(cookieKey: String, cookies: String): String? =
    try {
        // Takes the first pair whose name equals the key and the text after its first "="; no
        // match yields null.
        cookies.split("; ")
            .first { it.startsWith("$cookieKey=") }
            .split("=", limit = 2)
            .last()
    } catch (e: Exception) {
        null
    }
