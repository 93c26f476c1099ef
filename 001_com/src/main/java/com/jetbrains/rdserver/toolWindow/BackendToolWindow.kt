/*
 * Adapts a tool window to a single client project session on the backend. Position, side-tool
 * flag, visibility, stripe title and close policy come from the `BeToolWindow` model, and most
 * setters are no-ops. Show, hide, activate and remove go to the project's
 * `BackendServerToolWindowManager` under the session's ClientId. The optional factory is driven
 * lazily: `init()` sets availability and starts `manage`, and `createContentIfNeeded()` builds
 * content on first access to the content manager. Many members return early or fall back to
 * defaults when `BackendToolWindowHost.timestamps()` returns null.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.impl.ContentManagerWatcher
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowContentUiType
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ToolWindowType
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.impl.InternalDecorator
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.cancelOnDispose
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.toolWindows.toIdeaAnchor
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import java.awt.Rectangle
import java.awt.event.InputEvent
import java.util.function.Supplier
import javax.swing.Icon
import javax.swing.JComponent
import kotlinx.coroutines.launch

class BackendToolWindow(private val _id: String,
                        val session: ClientProjectSession,
                        private val _model: BeToolWindow,
                        private val toolWindowFactory: ToolWindowFactory?,
                        private val lifetime: Lifetime) : ToolWindowEx {

  /**
   * Parent for the content manager and for the factory's `manage` coroutine, so disposing it tears
   * both down.
   */
  private val _disposable = Disposer.newDisposable()

  private val _contentManager = BackendContentManager(this)
  private val _decorator = BackendToolwindowHeaderDecorator(this)

  private var _available = true
  private var _icon: Icon? = null
  private var _iconModel: IconModel? = null

  /**
   * These two flags are set before the factory is called, so factory code that re-enters
   * `getContentManager()` or `init()` returns early instead of running twice.
   */
  private var _initialized = false
  private var _contentCreated = false
  private var additionalGearActions: ActionGroup? = null
  internal var titleActions: List<AnAction>? = null

  /**
   * Property initializers and this block run in declaration order, so `_contentManager` already
   * exists when `component` is read here.
   */
  init {
    Disposer.register(_disposable, _contentManager)
    _decorator.add(component)
  }

  /**
   * Resolved on every access; the cast throws if the project's manager is a different
   * implementation.
   */
  private val toolWindowManager: BackendServerToolWindowManager
    get() = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager

  internal fun init() {
    // Returning here leaves `_initialized` false, so a later call can still run the factory setup.
    BackendToolWindowHost.timestamps() ?: return

    if (_initialized) return

    _initialized = true
    val factory = this.toolWindowFactory

    if (factory != null) {
      ClientId.withClientId(session.clientId) {
        setAvailable(factory.shouldBeAvailable(project))
        factory.init(this@BackendToolWindow)

        // `manage` runs in the lifetime's scope with the client id as context, and is cancelled
        // when `_disposable` is disposed.
        lifetime.coroutineScope.launch(session.clientId.asContextElement()) {
          factory.manage(this@BackendToolWindow, toolWindowManager)
        }.cancelOnDispose(_disposable)
      }
    }
  }

  internal fun createContentIfNeeded() {
    BackendToolWindowHost.timestamps() ?: return

    if (_contentCreated) return

    _contentCreated = true
    val factory = this.toolWindowFactory

    if (factory != null) {
      ClientId.withClientId(session.clientId) {
        factory.createToolWindowContent(project, this@BackendToolWindow)
      }
    }
  }

  override fun getId(): String = _id

  override fun getDisposable(): Disposable = _disposable

  override fun getProject(): Project = session.project

  override fun isDisposed(): Boolean = Disposer.isDisposed(_disposable)

  override fun getComponent(): JComponent = _contentManager.component

  /**
   * Any access through this getter, including `contentManager` inside `getEmptyText` and
   * `getTitle`, creates the factory content first.
   */
  override fun getContentManager(): ContentManager {
    createContentIfNeeded()
    return _contentManager
  }

  /**
   * Reports no manager only when timestamps exist and content has not been built; otherwise the
   * manager is returned even if still empty.
   */
  override fun getContentManagerIfCreated(): ContentManager? {
    val timestamps = BackendToolWindowHost.timestamps()
    if (timestamps != null && !_contentCreated) return null
    return _contentManager
  }

  override fun getDecorator(): InternalDecorator = _decorator

  override fun getDecoration(): ToolWindowEx.ToolWindowDecoration = ToolWindowEx.ToolWindowDecoration(_icon,
                                                                                                      additionalGearActions)

  /**
   * Assumes the content manager's component implements `ComponentWithEmptyText`, otherwise the
   * cast throws.
   */
  override fun getEmptyText(): StatusText? = (contentManager.component as ComponentWithEmptyText).emptyText

  override fun getAnchor(): ToolWindowAnchor = toIdeaAnchor(_model.position)
  override fun setAnchor(anchor: ToolWindowAnchor, runnable: Runnable?) {
    // do nothing
  }

  override fun canCloseContents(): Boolean = _model.canCloseContents

  override fun isSplitMode(): Boolean = _model.sideTool
  override fun setSplitMode(isSideTool: Boolean, runnable: Runnable?) {
    // do nothing
  }

  override fun getReady(requestor: Any): ActionCallback = ActionCallback.DONE

  /**
   * An unset state defaults to Hidden, so a window with no state yet counts as not visible.
   */
  override fun isVisible(): Boolean = _model.state.valueOrDefault(BeToolWindowState.Hidden) != BeToolWindowState.Hidden

  override fun isActive(): Boolean {
    // Without timestamps, activity is approximated by visibility alone.
    BackendToolWindowHost.timestamps() ?: return isVisible
    if (!isVisible) return false
    return ClientId.withClientId(session.clientId) {
      val wm = toolWindowManager
      wm.isActiveToolWindow(id)
    }
  }

  override fun activate(runnable: Runnable?, autoFocusContents: Boolean, forced: Boolean) {
    ClientId.withClientId(session.clientId) {
      // Activation needs the `ToolWindowManagerImpl` API, so this cast throws for any other
      // manager type.
      val wm = toolWindowManager as ToolWindowManagerImpl
      wm.activateToolWindow(id, runnable, autoFocusContents)
    }
  }

  override fun show(runnable: Runnable?) {
    ClientId.withClientId(session.clientId) {
      val wm = toolWindowManager
      wm.showToolWindow(id)
    }
    // The runnable is queued on the event thread after the show request is issued, not on its
    // completion.
    callLater(runnable)
  }
  override fun hide(runnable: Runnable?) {
    ClientId.withClientId(session.clientId) {
      val wm = toolWindowManager
      wm.hideToolWindow(id, false)
    }
    callLater(runnable)
  }

  override fun remove() {
    ClientId.withClientId(session.clientId) {
      val wm = toolWindowManager
      wm.unregisterToolWindow(id)
    }
  }

  override fun isAutoHide(): Boolean = false
  override fun setAutoHide(value: Boolean) = Unit

  override fun getType(): ToolWindowType = ToolWindowType.DOCKED
  override fun setType(type: ToolWindowType, runnable: Runnable?) {
    // do nothing
  }

  override fun getInternalType(): ToolWindowType = ToolWindowType.DOCKED

  override fun getIcon(): Icon? = _icon
  /**
   * Without timestamps only the cached model is cleared and the new icon is not stored. Setting
   * the same icon keeps the cached model; a new one invalidates it.
   */
  override fun setIcon(value: Icon) {
    BackendToolWindowHost.timestamps() ?: run { _iconModel = null; return }

    if (value == _icon) return

    _icon = value
    _iconModel = null
  }

  /**
   * Builds the icon model lazily and caches it: after `setIcon(a)` the first read converts `a` and
   * stores it, later reads return that cache until the icon changes. Without timestamps only the
   * cache is returned, with no conversion.
   */
  val iconModel: IconModel? get() {
    var result = _iconModel
    if (BackendToolWindowHost.timestamps() != null)
    {
        if (result != null) result else
        {
            val icon = _icon ?: return _iconModel
            _iconModel = icon.toModel()
            result = _iconModel
        }
    }
    return result
  }

  override fun getTitle(): String? {
    BackendToolWindowHost.timestamps() ?: return null
    // Title follows the selected content's display name and is null when nothing is selected.
    return contentManager.selectedContent?.displayName
  }

  override fun setTitle(title: String?) {
    // do nothing
  }

  override fun getStripeTitle(): String = _model.title.text.value

  /**
   * The supplier reads the model on each call, so it tracks later title changes.
   */
  override fun getStripeTitleProvider(): Supplier<String> = Supplier { stripeTitle }

  override fun setStripeTitle(title: String) {
    // do nothing
  }

  override fun setStripeTitleProvider(title: Supplier<String>) = Unit

  override fun isAvailable(): Boolean = _available
  override fun setAvailable(value: Boolean) {
    setAvailable(value, null)
  }
  /**
   * The runnable is scheduled on every path, including the early return.
   */
  override fun setAvailable(value: Boolean, runnable: Runnable?) {
    BackendToolWindowHost.timestamps() ?: run { callLater(runnable); return }

    if (_available != value) {
      _available = value
      // Becoming unavailable also hides the window; becoming available again does not show it.
      if (!value) {
        toolWindowManager.hideToolWindow(id, false)
      }
    }

    callLater(runnable)
  }

  override fun setContentUiType(type: ToolWindowContentUiType, runnable: Runnable?) {
    // do nothing
  }

  override fun setDefaultContentUiType(type: ToolWindowContentUiType) {
    // do nothing
  }

  override fun getContentUiType(): ToolWindowContentUiType = ToolWindowContentUiType.TABBED

  override fun installWatcher(contentManager: ContentManager) {
    ContentManagerWatcher.watchContentManager(this, contentManager)
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    _contentManager.addContentManagerListener(listener)
  }

  override fun setDefaultState(anchor: ToolWindowAnchor?, type: ToolWindowType?, floatingBounds: Rectangle?) {
    // do nothing
  }

  override fun setToHideOnEmptyContent(value: Boolean) {
    // do nothing
  }

  override fun isShowStripeButton(): Boolean {
    BackendToolWindowHost.timestamps() ?: return true
    // Falls back to true when the manager has no host tool window for this id.
    return (toolWindowManager.getHostToolWindow(id)?.isShowStripeButton ?: return true)
  }
  override fun setShowStripeButton(value: Boolean) = Unit

  override fun showContentPopup(inputEvent: InputEvent) {
    // do nothing
  }

  override fun setTitleActions(actions: MutableList<out AnAction>) {
    titleActions = actions
  }

  override fun stretchWidth(value: Int) {
    // do nothing
  }

  override fun stretchHeight(value: Int) {
    // do nothing
  }

  override fun setAdditionalGearActions(additionalGearActions: ActionGroup?) {
    this.additionalGearActions = additionalGearActions
  }

  /**
   * Holds the tab actions; each `setTabActions` call replaces the whole set rather than appending.
   */
  internal val westActionGroup = DefaultActionGroup()

  override fun setTabActions(vararg actions: AnAction) {
    westActionGroup.removeAll()
    westActionGroup.addAll(*actions)
  }

  override fun setTabDoubleClickActions(actions: MutableList<AnAction>) {
    /** not supported **/
  }

  /**
   * A null runnable is ignored; otherwise it runs later on the event thread, never synchronously.
   */
  private fun callLater(runnable: Runnable?) {
    if (runnable != null) {
      ApplicationManager.getApplication().invokeLater(runnable);
    }
  }

}
