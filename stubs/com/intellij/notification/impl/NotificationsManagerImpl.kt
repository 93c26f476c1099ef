// Stand-in for the host IDE platform's notification balloons: the client property that marks one.
package com.intellij.notification.impl

object NotificationsManagerImpl {
  const val NOTIFICATION_BALLOON_FLAG = "NotificationsManagerImpl.balloon"
}
