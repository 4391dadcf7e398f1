/*
 * Merges the predicates gathered by a MatcherBuilder into a single predicate that accepts a URL if
 * any collected matcher accepts it.
 */
package com.tormebex.alloweddomains.matcher

import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder

class UrlMatchers(
        matcherBuildFun: MatcherBuilder.() -> Unit
) : (String) -> Boolean {

    private val matchers =
            mutableSetOf<(String) -> Boolean>()

    init {
        MatcherBuilder().apply(matcherBuildFun)
                .matchers.let {
                    matchers.addAll(it)
                }
    }

    /**
     * An empty set yields false. Once result is true, || stops later matchers from being called.
     */
    override fun invoke(url: String): Boolean {
        var result = false
        matchers.forEach {
            result = result || it(url)
        }
        return result
    }
}
