package com.intellij.platform.split.connection.network.turn.data

// a TURN channel is bound once the server has answered its ChannelBind request
enum class ChannelState { PENDING, ACTIVE }
