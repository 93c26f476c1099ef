package com.jetbrains.thinclient.session.Marker

// the session's markers: points of the session that its log names
class MarkerService
