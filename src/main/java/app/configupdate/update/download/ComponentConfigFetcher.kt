/*
 * Downloads the configuration of each listed component in parallel and hands the results to one
 * callback once every request has finished. An atomic counter starts at the number of updates;
 * each response or failure decrements it, and the completion that brings it to zero invokes the
 * callback with the collected list. Failed and unsuccessful requests are logged or skipped and
 * left out of the list rather than reported.
 */
package app.configupdate.update.download

import app.configupdate.network.ConfigurationApi
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.holder.LoggerHolder
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

internal class ComponentConfigFetcher(
    private val configApi: ConfigurationApi,
) : ConfigurationDownloader {

    override fun fetchConfig(
        updates: List<ComponentInfo>,
        function: (List<ComponentConfiguration>) -> Unit
    ) {

        val pendingFetches = AtomicInteger(updates.size)
        val configs = Collections.synchronizedList(emptyList<ComponentConfiguration>()).toMutableList()

        // With no updates, no request ever decrements the counter, so the callback is invoked here
        // at once with an empty list.
        if (updates.isEmpty()) {
            function(configs)
        }

        updates.forEach { info ->
            configApi.getComponentConfig(info.url)
                .enqueue(object : Callback<JsonElement> {
                    override fun onResponse(
                        call: Call<JsonElement>,
                        response: Response<JsonElement>
                    ) {
                        if (response.isSuccessful) {
                            LoggerHolder.logger.d("CONFIG_UPDATE", "Fetch component config for: ${info.name}")
                            val fetched = ComponentConfiguration(
                                name = info.name,
                                version = info.version,
                                configuration = response.body().toString()
                            )
                            configs.add(fetched)
                        }

                        // With three updates the counter goes 3, 2, 1, 0, and whichever completion
                        // arrives last calls the callback, in any order.
                        if (pendingFetches.decrementAndGet() == 0) {
                            function(configs)
                        }
                    }

                    override fun onFailure(call: Call<JsonElement>, throwable: Throwable) {
                        LoggerHolder.logger.e("CONFIG_UPDATE", "Fetch component: ${info.name} exception", throwable)
                        if (pendingFetches.decrementAndGet() == 0) {
                            function(configs)
                        }
                    }
                })
        }
    }
}
