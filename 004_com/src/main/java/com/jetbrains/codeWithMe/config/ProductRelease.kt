/*
 * Holds one product release as a kotlinx.serialization record: name, version, artifact and URL
 * fields, plugins, modules and an optional signature.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Properties without defaults, including clientUrl and jreUrl, must be present when decoding, but
 * their ERROR-level deprecation stops Kotlin code from reading them, so compatibleClientUrl and
 * compatibleJreUrl are the readable ones.
 */
@Serializable
data class ProductRelease(
    val name: String,
    val version: String,
    val clientArtifact: FeatureFlags? = null,
    val jreArtifact: FeatureFlags? = null,
    val compatibleClientUrl: String,
    @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
    val clientUrl: String,
    val compatibleJreUrl: String?,
    @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
    val jreUrl: String?,
    val extraBundle: Bundle? = null,
    val plugins: List<FeatureFlags>,
    val extraArtifact: FeatureFlags? = null,
    val resources: Options? = null,
    val modules: Set<Capability>,
    val mirrorUrl: String? = null,
    val signature: String? = null,
    val agentArtifact: FeatureFlags? = null
)
