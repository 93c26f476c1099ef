// Stand-in for the host IDE platform's data manager: a component's data is the project kept in its client property.
package com.intellij.ide

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.project.Project
import java.awt.Component
import javax.swing.JComponent

class DataManager private constructor() {
  /**
   * Reads no parent components, unlike the platform's.
   */
  fun getDataContext(component: Component): DataSnapshot = DataMap().apply {
    set(CommonDataKeys.PROJECT, (component as? JComponent)?.getClientProperty(CommonDataKeys.PROJECT.name) as? Project)
  }

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
