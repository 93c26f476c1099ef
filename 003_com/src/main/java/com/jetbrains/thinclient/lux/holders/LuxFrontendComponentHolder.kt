package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter

// a streamed window on the client, through the adapter that binds it to the host's panel
class LuxFrontendComponentHolder(val panel: LuxFrontendPanelAdapter)
