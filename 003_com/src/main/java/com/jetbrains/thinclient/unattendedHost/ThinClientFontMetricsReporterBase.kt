package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

// tells the host how this client renders text, for a session that controls the host
interface ThinClientFontMetricsReporterBase {
  /**
   * The lifetime bounds what is set up for this session.
   */
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  // text was drawn at a size the host did not measure for
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
