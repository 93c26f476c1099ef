package com.jetbrains.rdserver.R

// what the host decided about a guest's join
enum class JoinState { DECLINED, GUEST_LIMIT_REACHED, ACCEPTED, PASSWORD_REQUIRED }
