/*
 * Shows a settings page whose UI and state come from a remote session through rd protocol models,
 * while the local settings dialog sees an ordinary hierarchical, searchable configurable.
 * createComponent must run first: it returns a loading panel and registers a ConfigurableModel in
 * the settings session, and requestContent and requestTopComponent throw until that model exists.
 * Those two methods put request models into the ConfigurableModel, wait once for the remote
 * answer, then install the resulting Swing views. Every listener, disposable and registration is
 * bound to one nested lifetime. Views that are hidden and absent from the shared direct-transfer
 * cache can be dropped and later requested again.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.Configurable.ClassCastChecker
import com.intellij.openapi.options.Configurable.NoMargin
import com.intellij.openapi.options.Configurable.NoScroll
import com.intellij.openapi.options.Configurable.TopComponentController
import com.intellij.openapi.options.Configurable.TopComponentProvider
import com.intellij.openapi.options.Configurable.VariableProjectAppLevel
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities

import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener

import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

import org.jetbrains.annotations.Contract

internal open class ThinClientRemoteConfigurable(private val settingsSession: RemoteSettingsSession, private val session: ClientAppSession, private val configurableInfo: ConfigurableInfo) : HierarchicalConfigurable, Weighted, TopComponentProvider, VariableProjectAppLevel, ConfigurableProjectProvider, ConfigurableMarkerProvider, NoScroll, NoMargin, ClassCastChecker, SearchableConfigurable, RemoteConfigurableMarker {
    /**
     * Nested under the settings manager's lifetime. Advices, the loading panel's disposable and
     * the session map entry all end with it, and disposeUIResources terminates it, which runs the
     * handler in init.
     */
    private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
    private val mySwingComponentLifetime: Lifetime get() = mySwingComponentLifetimeDefinition.lifetime

    /**
     * When set, this and overriddenParentId take precedence in getId and getParentId. The
     * ConfigurableModel key in createComponent still uses configurableInfo.id.
     */
    private var overriddenId: String? = null
    private var overriddenParentId: String? = null

    fun overrideId(newId: String) {
        overriddenId = newId
    }

    fun overrideParentId(newParentId: String) {
        overriddenParentId = newParentId
    }


    // ConfigurableMarkerProvider interface
    private var markerText: String? = null

    override fun getMarkerText(): String? {
        return markerText
    }

    override fun setMarkerText(text: String?) {
        markerText = text
    }


    // ClassCastChecker interface
    override fun <T : Any> tryToCast(type: Class<T>): Boolean {
        // Compares only full binary class names, so a requested supertype or interface of the
        // remote class yields false.
        return configurableInfo.className == type.name
    }


    // SearchableConfigurable interface
    override fun getId(): String {
        return overriddenId ?: configurableInfo.id
    }


    // Configurable.VariableProjectAppLevel interface
    override fun isProjectLevel(): Boolean {
        // Project-level exactly when the remote info carries a project id; getProject resolves
        // that same id.
        return configurableInfo.projectId != null
    }


    // ConfigurableProjectProvider interface
    override fun getProject(): Project? {
        // With no project id the page is application-level and no project is returned.
        val rdId = configurableInfo.projectId ?: return null
        return rdId.toProject()
    }


    // Configurable
    private var myConfigurableModel: ConfigurableModel? = null

    override fun createComponent(): JComponent? {
        // Lets protocol messages be processed under the modality active at this call, so remote
        // replies can reach the callbacks below while the settings dialog is open.
        IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

        // The panel's disposable is nested in the Swing lifetime, so the panel is disposed when
        // disposeUIResources terminates it.
        return JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).also {
            it.name = decodeString(1924389299, 1924392036, 100229727390778L.toInt())
            // Kept so the content callback in requestContent and removeLoadedContent can reach
            // this panel later.
            myLoadingPanel = it

            // The spinner stays until setLoadedContent stops it, and removeLoadedContent starts it
            // again.
            it.startLoading()

            it.addAncestorListener(ThinClientRemoteConfigurableCreateComponentClosure(this))

            // Only top-component providers get a panel. Reading myTopComponentPanel.value here
            // creates the lazy panel, and the listener keeps isTopComponentPanelVisible current
            // for disposeTopComponentIfPossible.
            if (isAvailable()) {
                myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
                    override fun ancestorAdded(event: AncestorEvent) {
                        isTopComponentPanelVisible = true
                    }

                    override fun ancestorRemoved(event: AncestorEvent) {
                        isTopComponentPanelVisible = false
                    }
                })
            }

            // Keyed by the original configurableInfo.id, not getId(), so overrideId does not
            // change which remote configurable answers.
            val configurableModel = ConfigurableModel(configurableInfo.id)
            // Each change of the remote modified flag asks the settings editor to refresh, which
            // makes it call isModified again. This is how a late reply to checkIsModified becomes
            // visible.
            configurableModel.isModified.advise(mySwingComponentLifetime) {
                ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this@ThinClientRemoteConfigurable)
            }

            myConfigurableModel = configurableModel
            // Publishes the model to the remote side under configurableInfo.id for the span of the
            // Swing lifetime.
            settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)
        }
    }

    private var myLoadingPanel: JBLoadingPanel? = null
    internal var myLoadingPanelContent: JComponent? = null
    internal var isLoadingPanelVisible = false

    /**
     * Requires createComponent to have run. If a content request is already set and not yet
     * cleared by disposeContentComponentIfPossible, nothing new is sent.
     */
    internal fun requestContent() {
        val configurableModel = myConfigurableModel ?: throw IllegalStateException()
        if (configurableModel.contentComponent.value != null) return

        val contentComponentModel = ConfigurableComponent()
        val contentComponentModelProperty: ISource<ConfigurableComponentContent> = contentComponentModel.content
        contentComponentModelProperty.adviseOnce(mySwingComponentLifetime) rdAdvise@{ it: ConfigurableComponentContent ->
            val view = when (it) {
                is BeControlConfigurableComponentContent -> {
                    // A remote control is turned into a local Swing view bound to the same
                    // lifetime.
                    getView(it.beControl, mySwingComponentLifetime)
                }
                is EmptyConfigurableComponentContent -> {
                    // Empty content falls back to the locally built page of child links.
                    createDefaultContent()
                }
                else -> {
                    // Any other content kind is rejected with its class appended to the message.
                    throw IllegalStateException(decodeString(-1651121388, -1651133065, 61801935550090L.toInt()) + it::class.java)
                }
            }
            LOG.trace(decodeString(-1651121387, -1651141107, 61801935550090L.toInt()) + getId())
            // Puts the new view at the front of the shared cache; while it stays there,
            // disposeContentComponentIfPossible keeps it.
            directTransferComponentsCache.putAsFirst(view, ThinClientRemoteConfigurableRequestContentClosure1x1(this))

            val loadingPanel = myLoadingPanel ?: throw IllegalStateException()
            // Replaces the spinner with the view; the panel must exist because createComponent set
            // it before any request could be made.
            setLoadedContent(loadingPanel, view)
        }

        configurableModel.contentComponent.set(contentComponentModel)
    }

    /**
     * Stops the spinner, records the view for later disposal, adds it to the panel and revalidates
     * so the layout picks it up.
     */
    private fun setLoadedContent(loadingPanel: JBLoadingPanel, component: JComponent) {
        loadingPanel.stopLoading()
        myLoadingPanelContent = component
        loadingPanel.add(component, decodeString(742829458, 742840674, 129745924225048L.toInt()))
        component.revalidate()
    }

    /**
     * Undoes setLoadedContent and shows the spinner again, so a later requestContent can fill the
     * same panel.
     */
    private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
        val loadedContent = myLoadingPanelContent
        if (loadedContent != null) {
            myLoadingPanel?.contentPanel?.remove(loadedContent)
        }
        myLoadingPanelContent = null
        loadingPanel.startLoading()
    }

    /**
     * Builds the page when the remote side sends no UI. With no children it shows a centered
     * message; otherwise it shows the description and one link per child.
     */
    private fun createDefaultContent(): JComponent {
        val result = BorderLayoutPanel().also {
            it.border = JBUI.Borders.empty(11, 16, 16, 16)
        }

        val children = configurableInfo.children
        if (children.isNullOrEmpty()) {
            result.add(decodeString(802341960, 802339551, 41505761595853L.toInt()), JLabel(IdeBundle.message(decodeString(802341958, -802335893, 41505761595853L.toInt())), SwingConstants.CENTER))
            // JBUI.size scales 800 by 600 for the current screen scale.
            result.preferredSize = JBUI.size(800, 600)

            return result
        }
        else {
            // A missing description falls back to the display name.
            val description = configurableInfo.description ?: configurableInfo.displayName
            result.addToTop(JLabel(description))

            val content = JPanel()
            content.layout = BoxLayout(content, BoxLayout.Y_AXIS)
            content.add(Box.createVerticalStrut(10))

            result.add(content, decodeString(802341960, 802339551, 41505761595853L.toInt()))

            for (child in children) {
                // Entries that are not ConfigurableChild get no link.
                if (child !is ConfigurableChild) continue

                val link: ActionListener = ActionListener {
                    // The target is looked up on each click, not when the link is built. An
                    // unknown id only logs a warning, and the click does nothing.
                    val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, child.id)
                    if (configurable == null) {
                        LOG.warn(decodeString(-1119819581, 1119820144, 133269660056919L.toInt()) + child.id + decodeString(-1119819582, 1119839541, 133269660056919L.toInt()))
                        return@ActionListener
                    }

                    // Navigation goes through the enclosing SettingsEditor; outside one, the click
                    // has no effect.
                    val editor = ComponentUtil.getParentOfType(SettingsEditor::class.java, result)
                    editor?.select(configurable)
                }

                ActionLink(child.displayName, link).also {
                    it.border = JBUI.Borders.empty(1, 17, 3, 1)
                    content.add(it)
                }
            }

            val scroll = ScrollPaneFactory.createScrollPane(result, true)
            scroll.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER

            return result
        }
    }

    /**
     * Firing checkIsModified asks the remote side to recompute, but the read below returns the
     * value present now. A changed answer arrives later through the advise in createComponent.
     * Without a model the page reports unmodified.
     */
    override fun isModified(): Boolean {
        myConfigurableModel?.checkIsModified?.let { it.fire() }

        return myConfigurableModel?.isModified?.value ?: run {
            return@run false
        }
    }

    /**
     * Fires the remote apply signal. Without a model, apply does nothing.
     */
    override fun apply() {
        myConfigurableModel?.apply?.fire(Unit) ?: run {
            return
        }
    }

    /**
     * Reset is sent only after the model exists, a content request is pending and its content has
     * already arrived. Otherwise the call returns silently.
     */
    override fun reset() {
        val configurableModel = myConfigurableModel ?: return

        val contentComponent = configurableModel.contentComponent.value as? ConfigurableComponent ?: return
        (contentComponent.content as IOptProperty<*>).valueOrNull as? ConfigurableComponentContent ?: return

        configurableModel.reset?.also { it.fire(Unit) } ?: return
    }

    /**
     * Ending the lifetime removes every advice, the session map entry and the loading panel, and
     * runs the cache cleanup in init.
     */
    override fun disposeUIResources() {
        mySwingComponentLifetimeDefinition.terminate()
    }

    @NlsContexts.ConfigurableName
    @Contract(pure = true)
    override fun getDisplayName(): String {
        return configurableInfo.displayName
    }


    // HierarchicalConfigurable
    override fun getParentId(): String? {
        return overriddenParentId ?: configurableInfo.parentId
    }

    /**
     * A non-null child wraps this page in a composite wrapper, which is returned instead of this.
     * A null child leaves the page unchanged.
     */
    override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
        if (configurable != null) {
            return ThinClientCompositeConfigurableWrapper(this, configurable)
        }
        return this
    }


    // Weighted
    override fun getWeight(): Int {
        return configurableInfo.weight
    }


    // TopComponentProvider
    override fun isAvailable(): Boolean {
        return configurableInfo.isTopComponentProvider
    }

    /**
     * Null when the page is not a top-component provider, so getCenterComponent and the top
     * callback throw in that case.
     */
    private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
    internal var myTopComponent: JComponent? = null
    private var isTopComponentPanelVisible = false

    internal fun requestTopComponent() {
        val configurableModel = myConfigurableModel ?: throw IllegalStateException()
        if (configurableModel.topComponentModel.value != null) return

        val topComponentModel = TopComponentModel().also {
            val topComponentModelProperty = it.topComponent
            topComponentModelProperty.adviseOnce(mySwingComponentLifetime) rdAdvise@{ model ->
                val topComponent = getView(model, mySwingComponentLifetime)
                myTopComponent = topComponent

                LOG.trace(decodeString(-1247689272, 1247694899, 14625611321425L.toInt()) + getId())
                directTransferComponentsCache.putAsFirst(topComponent, ThinClientRemoteConfigurableRequestTopComponentClosure1x1(this))

                (myTopComponentPanel.value ?: throw IllegalStateException(decodeString(-1247689269, 1247686395, 14625611321425L.toInt()))).also {
                    it.add(topComponent, decodeString(-1247689260, -1247691965, 14625611321425L.toInt()))
                    it.revalidate()
                }
            }

            // Linking needs the controller from getCenterComponent as well as this remote model.
            // Whichever arrives second completes the link.
            val topComponentControllerModelProperty = it.topComponentControllerModel
            topComponentControllerModelProperty.adviseOnce(mySwingComponentLifetime) { topComponentControllerModel ->
                remoteTopComponentControllerModel = topComponentControllerModel
                tryToLinkRemoteTopComponentController()
            }
        }

        configurableModel.topComponentModel.set(topComponentModel)
    }

    private var localTopComponentController: TopComponentController? = null
    private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
    private var isRemoteTopComponentControllerLinked = false

    /**
     * Records the dialog's controller and links it if the remote controller model has already
     * arrived.
     */
    override fun getCenterComponent(controller: TopComponentController): Component {
        localTopComponentController = controller
        tryToLinkRemoteTopComponentController()

        return myTopComponentPanel.value ?: throw IllegalStateException()
    }

    /**
     * Returns until both halves are present. The flag keeps the advices from being registered
     * twice; disposeTopComponentIfPossible and lifetime termination clear it so a later controller
     * model can link again.
     */
    private fun tryToLinkRemoteTopComponentController() {
        val localTopComponentController = localTopComponentController ?: return
        val remoteTopComponentControllerModel = remoteTopComponentControllerModel ?: return

        if (isRemoteTopComponentControllerLinked) {
            return
        }
        isRemoteTopComponentControllerLinked = true

        remoteTopComponentControllerModel.topLeftComponent.advise(mySwingComponentLifetime) {
            // A null remote component clears the left component instead of creating a view.
            val topLeftComponent = if (it != null) getView(it, mySwingComponentLifetime) else null

            localTopComponentController.setLeftComponent(topLeftComponent)
        }
        remoteTopComponentControllerModel.showProgress.advise(mySwingComponentLifetime) {
            // Progress and project visibility are forwarded as the remote properties change.
            localTopComponentController.showProgress(it)
        }
        remoteTopComponentControllerModel.showProject.advise(mySwingComponentLifetime) {
            localTopComponentController.showProject(it)
        }
    }

    /**
     * Drops the loaded view only when one exists, the shared cache no longer holds it and the
     * panel is not showing. Clearing contentComponent lets the next requestContent pass its
     * early-return check and ask again.
     */
    internal fun disposeContentComponentIfPossible() {
        if (myLoadingPanelContent == null) {
            return
        }

        if (directTransferComponentsCache.contains(myLoadingPanelContent!!)) {
            return
        }

        if (isLoadingPanelVisible) {
            // Return because the content component is visible
            return
        }

        LOG.trace(decodeString(-1195545431, 1195556632, 112692547467561L.toInt()) + getId())

        myLoadingPanel?.also { removeLoadedContent(it) }
        myLoadingPanelContent = null

        val configurableModel = myConfigurableModel ?: return
        val contentComponentModel = configurableModel.contentComponent ?: return
        contentComponentModel.set(null)
    }

    /**
     * Mirrors disposeContentComponentIfPossible for the top component. It also clears the link
     * flag so a new controller model from the next requestTopComponent is linked.
     */
    internal fun disposeTopComponentIfPossible() {
        if (myTopComponent == null) {
            return
        }

        if (directTransferComponentsCache.contains(myTopComponent!!)) {
            return
        }

        if (isTopComponentPanelVisible) {
            // Return because the top component panel is visible
            return
        }

        LOG.trace(decodeString(1544790648, -1544788853, 85987995449337L.toInt()) + getId())

        myTopComponent?.also { component ->
            myTopComponentPanel.value?.also { it.remove(component) }
        }
        myTopComponent = null

        myConfigurableModel?.topComponentModel?.set(null)

        isRemoteTopComponentControllerLinked = false
    }

    companion object {
        /**
         * Cycled every seven characters in decodeChunks, so character i of a chunk is XORed with
         * key xor CHUNK_MASKS[i % 7].
         */
        private val CHUNK_MASKS = intArrayOf(78, 81, 3, 62, 20, 124, 14)

        private val KEY_TABLE = intArrayOf(
            8, 60, 19, 88, 27, 160, 109, 110, 130, 187, 61, 96, 11, 209, 204, 200,
            72, 168, 54, 246, 57, 37, 161, 48, 59, 207, 15, 74, 25, 180, 177, 134,
            30, 94, 224, 42, 151, 87, 169, 95, 210, 249, 242, 76, 38, 36, 250, 32,
            198, 121, 136, 185, 56, 245, 17, 78, 70, 232, 31, 156, 193, 83, 162, 137,
            120, 127, 211, 216, 159, 89, 21, 182, 18, 5, 66, 170, 165, 157, 233, 93,
            227, 195, 142, 45, 213, 81, 135, 44, 26, 171, 253, 0, 152, 92, 255, 149,
            197, 9, 153, 229, 164, 29, 178, 39, 236, 218, 35, 146, 52, 79, 91, 247,
            251, 140, 116, 183, 174, 158, 155, 126, 68, 46, 214, 124, 53, 190, 50, 154,
            230, 104, 191, 238, 65, 40, 145, 10, 13, 73, 34, 33, 239, 235, 4, 55,
            194, 85, 106, 208, 143, 20, 49, 101, 58, 64, 16, 113, 131, 12, 202, 119,
            176, 138, 215, 71, 103, 115, 84, 105, 100, 225, 114, 82, 63, 3, 237, 98,
            163, 166, 226, 222, 129, 125, 173, 228, 107, 77, 41, 117, 181, 234, 243, 102,
            220, 179, 240, 7, 122, 217, 62, 128, 22, 67, 108, 188, 80, 118, 203, 144,
            14, 244, 231, 221, 248, 2, 189, 206, 43, 150, 184, 24, 186, 112, 192, 141,
            212, 205, 69, 201, 75, 23, 28, 123, 47, 133, 6, 99, 97, 219, 90, 172,
            86, 132, 139, 199, 148, 1, 167, 51, 241, 223, 175, 111, 252, 254, 147, 196
        )

        private val encodedStrings: Array<String?> = loadEncodedStrings()
        /**
         * Cache of resolved entries, same size as encodedStrings and indexed the same way;
         * decodeString fills each slot on first use.
         */
        private val decodedStrings = arrayOfNulls<String>(27)

        internal val LOG = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

        // Builds the encoded string table from two length-prefixed blobs
        private fun loadEncodedStrings(): Array<String?> {
            val result = arrayOfNulls<String>(27)
            // Entries from the second blob are stored after those of the first, starting at the
            // index the first call returns.
            val nextIndex = decodeChunks("", 15, 28, result, 0)
            decodeChunks("", 8, 93, result, nextIndex)
            return result
        }

        /**
         * Only the first chunk has its length given by firstLength. After each chunk, the next
         * character is the following chunk's length, and the ++ at the top of the loop skips it.
         * Returns the next free slot in target.
         */
        private fun decodeChunks(blob: String, firstLength: Int, key: Int, target: Array<String?>, startIndex: Int): Int {
            var index = startIndex
            var chunkLength = firstLength
            var position = -1
            while (true) {
                position++
                val chars = blob.substring(position, minOf(position + chunkLength, blob.length)).toCharArray()
                for (i in chars.indices) {
                    chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
                }
                target[index++] = String(chars).intern()
                position += chunkLength
                if (position >= blob.length) {
                    return index
                }
                chunkLength = blob[position].code
            }
        }

        // Resolves an entry of the encoded string table, caching the result
        private fun decodeString(first: Int, second: Int, seed: Int): String {
            // The low 16 bits of the mixed arguments pick the table slot, and a cached entry is
            // returned at once.
            val index = (first xor seed xor 0xffffd58c.toInt()) and 0xffff
            decodedStrings[index]?.let { return it }

            val chars = encodedStrings[index]!!.toCharArray()
            // The first stored character selects the base key subtracted from both starting keys
            // below.
            val key = KEY_TABLE[chars[0].code and 0xff]
            val mixed = second xor seed
            // Subtraction below zero wraps into 0..255, so a difference of -24 becomes 232.
            var evenKey = (mixed and 0xff) - key
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - key
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate keys. After each character, its key is rotated
            // right by three bits within a byte and XORed with the character just produced, so
            // every result depends on the characters before it at the same parity.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                }
                else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[index] = decoded
            return decoded
        }
    }

    /**
     * Shared per project through the settings manager, and consulted before this page drops a
     * loaded view.
     */
    internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

    init {
        // On termination, this page's views are removed from the shared cache so they no longer
        // count as in use. The link flag is cleared as well.
        mySwingComponentLifetime.onTermination {
            LOG.trace(decodeString(-593049760, -593041633, 96976659616483L.toInt()) + getId())

            myLoadingPanelContent?.also { directTransferComponentsCache.remove(it) }
            myTopComponent?.also { directTransferComponentsCache.remove(it) }
            isRemoteTopComponentControllerLinked = false
        }
    }
}
