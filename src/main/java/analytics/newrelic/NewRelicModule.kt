/*
 * Applies New Relic feature flags and starts the agent when installed as a ContextInstaller, and
 * can later set the agent's user id from the accountNum entry of a parameter map.
 */
package analytics.newrelic

import android.content.Context
import app.install.ContextInstaller
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

class NewRelicModule(
    val enableFeature: List<FeatureFlag> = listOf(),
    val disableFeature: List<FeatureFlag> = listOf(),
    val applicationToken: String
) : ContextInstaller {

    override fun install(appContext: Context) {

        // Disables run before enables, so a flag listed in both lists ends up enabled.
        disableFeature.forEach { NewRelic.disableFeature(it) }
        enableFeature.forEach { NewRelic.enableFeature(it) }

        NewRelic.withApplicationToken(applicationToken).start(appContext)
    }


    fun setParams(params: Map<String, String>?) {
        params?.get("accountNum")?.let {
            NewRelic.setUserId(it)
        }
    }
}
