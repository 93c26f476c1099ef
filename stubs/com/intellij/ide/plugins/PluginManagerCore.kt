// Stand-in for the host IDE platform's plug-in list: the plug-ins whose descriptors are on the class path.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

// a plug-in: its id, name and version, the content modules it declares and the plug-ins it depends on
class IdeaPluginDescriptor(
  val pluginId: PluginId,
  val contentModules: List<String>,
  val dependencies: List<String>,
  val name: String = pluginId.idString,
  val version: String? = null,
  // the product code of a paid plug-in, from its product descriptor
  val productCode: String? = null,
) {
  // every plug-in found on the class path is enabled
  fun isEnabled(): Boolean = true
}

object PluginManager {
  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = PluginManagerCore.getPlugins()
}

object PluginManagerCore {
  // the plug-in runs from its build here, not from an IDE's sources
  @JvmStatic
  fun isRunningFromSources(): Boolean = false

  private val found: Array<IdeaPluginDescriptor> by lazy {
    PluginManagerCore::class.java.classLoader.getResources("META-INF/plugin.xml").toList().map { url ->
      val document = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
      // Tags match at any depth, not only under <idea-plugin>.
      fun texts(tag: String) = (0 until document.getElementsByTagName(tag).length).map { document.getElementsByTagName(tag).item(it) }
      // A descriptor without <id> throws here; the platform uses its name.
      IdeaPluginDescriptor(
        PluginId(texts("id").first().textContent.trim()),
        texts("module").map { (it as Element).getAttribute("name") },
        texts("depends").map { it.textContent.trim() },
        texts("name").firstOrNull()?.textContent?.trim() ?: texts("id").first().textContent.trim(),
        texts("version").firstOrNull()?.textContent?.trim(),
        texts("product-descriptor").firstOrNull()?.let { (it as Element).getAttribute("code") },
      )
    }.toTypedArray()
  }

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = found

  fun getEnabledPluginRawList(): java.util.concurrent.CompletableFuture<List<IdeaPluginDescriptor>> =
    java.util.concurrent.CompletableFuture.completedFuture(found.filter { it.isEnabled() })
}
