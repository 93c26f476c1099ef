package com.jetbrains.thinclient.connection

// how a thin client's connection ended, with the exit code that stands for it
enum class ConnectionCode(val exitCode: Int) {
  /**
   * Codes are looked up by value, with OTHER as the fallback, so keep each one unique.
   */
  SUCCESS(0),
  CANCELED(1),
  CLOSED_BY_USER(2),
  OTHER_CONTROLLER_LAUNCHED(3),
  GUEST_LIMIT_REACHED(4),
  INTERNAL_ERROR(5),
  NO_RETRIES_LEFT(6),
  SESSION_NOT_FOUND(7),
  CONNECTION_DECLINED(8),
  END_OF_ANONYMOUS_MODE_SESSION(9),
  KICKED_BY_HOST(10),
  SESSION_ENDED_BY_HOST(11),
  HOST_EXIT(12),
  TIMEOUT(13),
  OTHER(14),
}
