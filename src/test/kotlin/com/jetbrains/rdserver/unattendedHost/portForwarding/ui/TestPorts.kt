/*
 * Builds ForwardedPort values for the port-forwarding tests. TestPort keeps the given numbers,
 * configuration and labels and wraps the name in a PortPresentation. The three helpers differ only
 * in configuration: per-client TCP forwarding in the DIRECT or REVERSED direction, or URL exposure
 * with the given url.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

class TestPort(
  override val targetPortNumber: Int,
  override val configuration: PortConfiguration,
  override val counterpartPortNumber: Int? = null,
  override val labels: Set<String> = emptySet(),
  name: String? = null,
) : ForwardedPort {
  override val presentation = PortPresentation(name = name)
}

fun directPort(target: Int, counterpart: Int? = null, name: String? = null) =
  TestPort(target, PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, isPerClient = true), counterpart, name = name)

fun reversePort(target: Int, counterpart: Int? = null) =
  TestPort(target, PortConfiguration.TcpForwarding(PortDirectionType.REVERSED, isPerClient = true), counterpart)

/**
 * URL exposure takes no counterpart number, so counterpartPortNumber stays null and the name stays
 * null.
 */
fun exposedPort(target: Int, url: String) = TestPort(target, PortConfiguration.UrlExposure(url))
