package app.login.remote

import okhttp3.Headers

class CookieReader : HeaderReader {

    /**
     * Returns the value of the first set-cookie header that mentions the name, case-insensitively.
     * Returns an empty string if no such header exists.
     */
    override fun read(headers: Headers, name: String): String {
        val cookieMatches = headers.values("set-cookie").find {
            it.contains(other = name, ignoreCase = true)
        }.orEmpty()
            .split(";")

        val creds = cookieMatches.find { it.contains(name, true) }
            .orEmpty()
            .split("=")

        // Only the text between the first and second '=' is returned. For example "castgc=a=b"
        // yields "a".
        return if (creds.size > 1) creds[1] else ""
    }
}
