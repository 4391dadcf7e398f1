package com.tormebex.nsdk.webview.urlhandler

import com.tormebex.nsdk.webview.urlmatcher.AbsoluteUrlMatcher
import com.tormebex.nsdk.webview.urlmatcher.PrefixUrlMatcher
import com.tormebex.nsdk.webview.urlmatcher.RegexUrlMatcher
import com.tormebex.nsdk.webview.urlmatcher.SchemeUrlMatcher

/**
 * Builder class to create a function which checks if an url match at least one of the given types.
 * The components are then assembled together to create a [UrlHandler].
 * @see UrlHandler
 */
class MatcherBuilder {

    /**
     * Matches URLs that exactly resemble the provided string.
     *
     * Given:
     *
     * ```kotlin
     * "https://www.site.example/"
     * ```
     *
     * Matches:
     * ```
     * https://www.site.example/
     * https://www.site.example?p1=1&p2=add
     * ```
     *
     * But not:
     * ```
     * https://www.site.example
     * https://www.site.example/move/
     * https://www.spam.com/
     * http://www.site.example/
     * ```
     *
     */
    var absoluteUrlMatchers: Set<String> = setOf()
        set(value) {
            // The setter never stores into the backing field, so reading absoluteUrlMatchers
            // always returns the empty set; each assignment only appends matchers, and earlier
            // ones are never removed.
            matchers.addAll(value.map { AbsoluteUrlMatcher(it) })
        }

    /**
     * Matches all URLs that have the same scheme or protocol of the provided string.
     *
     * Given:
     *
     * ```kotlin
     * "https://"
     * ```
     *
     * Matches:
     *
     * ```
     * https://www.site.example/
     * https://www.site.example/move/
     * https://www.spam.com/spam
     * ```
     *
     * But not:
     *
     * ```
     * http://www.site.example/move/
     * sms:1234
     * tel:1234
     * javascript:alert(1)
     * ```
     *
     */
    var schemeUrlMatchers: Set<String> = setOf()
        set(value) {
            // Same as above: assignments accumulate SchemeUrlMatcher entries in matchers while the
            // property itself stays empty.
            matchers.addAll(value.map { SchemeUrlMatcher(it) })
        }

    /**
     * Matches URLs that start with the provided value.
     *
     * Given:
     * ```kotlin
     * "https://www.site.example/"
     * ```
     *
     * Matches:
     * ```
     * https://www.site.example/
     * https://www.site.example/move/
     * ```
     *
     * But not:
     * ```
     * http://www.site.example/move/
     * https://www.spam.com/spam
     * ```
     *
     */
    var prefixUrlMatchers: Set<String> = setOf()
        set(value) {
            // Assigning twice adds both sets of prefixes; nothing is replaced.
            matchers.addAll(value.map { PrefixUrlMatcher(it) })
        }

    /**
     * Matches URLs that match the provided value, used as a Regex.
     *
     * Given:
     *
     * ```kotlin
     * "(?!^)(?=[A-Z])"
     * ```
     *
     * Matches:
     * ```
     * https://www.BillTheDog.Cat
     * ```
     *
     * But not:
     * ```
     * http://www.site.example/
     * https://www.spam.com/spam
     * ```
     *
     */
    var regexUrlMatchers: Set<String> = setOf()
        set(value) {
            // The regex is wrapped per string here; assigning an empty set adds nothing.
            matchers.addAll(value.map { RegexUrlMatcher(it) })
        }

    /**
     * Matches URLs that are valid for the provided callback.
     *
     * Given:
     *
     * ```kotlin
     * { url -> url == "https://www.site.example/" }
     * ```
     *
     * Matches:
     * ```
     * https://www.site.example/
     * ```
     *
     * But not:
     * ```
     * http://www.site.example/
     * https://www.spam.com/
     * ```
     *
     */
    var customUrlMatcher: (String) -> Boolean = { true }
        set(value) {
            // The default { true } is never added to matchers; only an explicitly assigned
            // callback takes part in matching, and each assignment adds another one.
            matchers.add(value)
        }

    /**
     * Set of all the components specified to implement [UrlHandler.matchers].
     */
    val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()
}
