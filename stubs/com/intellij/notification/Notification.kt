// Stand-in for the host IDE platform's notifications: a notification is printed, as no balloons are shown here.
package com.intellij.notification

import com.intellij.openapi.project.Project

enum class NotificationType { INFORMATION, WARNING, ERROR }

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  /**
   * Printed to standard output, where the platform posts it to the notification bus.
   */
  fun notify(project: Project?) {
    println("[$type] $title: $content")
  }
}
