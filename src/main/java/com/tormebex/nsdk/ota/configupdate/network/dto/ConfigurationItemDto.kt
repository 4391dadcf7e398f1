package com.tormebex.nsdk.ota.configupdate.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Configuration item details
 * @param name Name of configuration item
 * @param version Version of configuration item
 * @param locale Locale of configuration item
 * @param url url of configuration item
 */
data class ConfigurationItemDto(
    val name: String?,
    val version: String?,
    val locale: String?,
    @SerializedName("url", alternate = ["URL"]) val url: String?,
)
