/*
 * Describes a product distribution as a serializable record of name, version, client and JRE URLs,
 * capabilities, plugin links and source location.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding, while the ERROR-deprecated fields stay
 * required but cannot be referenced from Kotlin.
 */
@Serializable
data class DistributionInfo(
    val productName: String,
    val productVersion: String,
    @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
    val productCode: String,
    val clientUrl: String?,
    @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
    val jreUrl: String?,
    val components: Set<Capability>,
    val plugins: List<Link>? = null,
    val sourceUrl: String? = null,
    val sourceRevision: String? = null,
)
