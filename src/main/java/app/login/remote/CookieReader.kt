package app.login.remote

import okhttp3.Headers

class CookieReader : HeaderReader {

    /**
     * Returns the value of the first set-cookie header that sets the name, case-insensitively.
     * Returns an empty string if no such header exists.
     */
    override fun read(headers: Headers, name: String): String {
        val creds = headers.values("set-cookie")
            .flatMap { it.split(";") }
            .find { it.trim().startsWith("$name=", true) }
            .orEmpty()
            .split("=", limit = 2)

        // The text after the first '=' is returned. For example "castgc=a=b" yields "a=b".
        return if (creds.size > 1) creds[1] else ""
    }
}
