/*
 * Process-wide holder for FacebookAnalytics; reading it before assignment throws.
 */
package analytics.facebook2

import who.whbase.analytics.facebook.FacebookAnalytics

object FacebookProvider {

    lateinit var facebookAnalytics: FacebookAnalytics

}
