package com.tormebex.nsdk.ota.configupdate.network.dto

/**
 * Configuration Response
 */
data class ConfigurationDto(val entities: List<ConfigurationItemDto> = emptyList())
