// Stand-in for the host IDE platform's plug-in loader: reads this plug-in's META-INF/plugin.xml.
package com.intellij.ide.plugins

import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.w3c.dom.Element

object PluginDescriptor {
  // every element under <extensions> and <actions>, in the order the descriptor gives them
  val extensions: List<Element> by lazy {
    // Only the first META-INF/plugin.xml on the class path is read, without files it includes.
    val stream = PluginDescriptor::class.java.classLoader.getResourceAsStream("META-INF/plugin.xml")
                 ?: error("META-INF/plugin.xml is not on the class path")
    val document = stream.use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    val result = ArrayList<Element>()
    for (block in listOf("extensions", "actions")) {
      val blocks = document.getElementsByTagName(block)
      for (i in 0 until blocks.length) {
        val children = blocks.item(i).childNodes
        for (j in 0 until children.length) {
          (children.item(j) as? Element)?.let { result.add(it) }
        }
      }
    }
    result
  }

  fun extensions(name: String): List<Element> = extensions.filter { it.tagName == name }

  fun instantiate(className: String): Any {
    // a class that asks for a coroutine scope gets its own, as the host gives each service one
    Class.forName(className).declaredConstructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(CoroutineScope::class.java)) }?.let {
      it.isAccessible = true
      return it.newInstance(CoroutineScope(SupervisorJob()))
    }
    val constructor = Class.forName(className).getDeclaredConstructor()
    constructor.isAccessible = true
    return constructor.newInstance()
  }
}
