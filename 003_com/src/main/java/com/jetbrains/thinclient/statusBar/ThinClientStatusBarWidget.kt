package com.jetbrains.thinclient.statusBar

// the status-bar widget of the thin client
class ThinClientStatusBarWidget
