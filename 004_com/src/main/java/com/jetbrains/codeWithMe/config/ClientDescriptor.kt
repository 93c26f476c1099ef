/*
 * Immutable serializable record where name, title, kind, source and target are required; every
 * other field defaults to null except enabled, which defaults to false.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing from the input and take their defaults.
 */
@Serializable
data class ClientDescriptor(
    val name   : String,
    val title  : String,
    val kind   : ConnectionKind,
    val description : String? = null,
    val alias    : String?       = null,
    val source   : FeatureFlags,
    val target   : FeatureFlags,
    val enabled  : Boolean       = false,
    val items   : List<FeatureFlags>? = null,
    val parent   : FeatureFlags?       = null,
    val options  : Options?           = null,
    val tags     : Set<Capability>   ? = null,
    val flag     : Boolean?           = null,
    val label    : String?           = null,
    val properties  : Map<String, String>  ? = null,
    val comment : String?        = null,
    val enabledFlag : Boolean?            = null,
) {
    /**
     * The empty companion lets extensions be declared on ClientDescriptor.Companion.
     */
    companion object
}
