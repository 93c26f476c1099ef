// Stand-in for the host IDE platform's chooser-popup builder: it keeps the options it is given and builds a popup
// that shows the chooser component.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.GenericListComponentUpdater;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.JBSplitter;
import com.intellij.util.Consumer;
import com.intellij.util.Function;
import com.intellij.util.Processor;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;

public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
  private final JComponent chooserComponent;
  // the options given, by method and parameter name
  protected final Map<String, Object> options = new HashMap<>();

  public PopupChooserBuilder(JTable table) {
    chooserComponent = table;
  }

  public PopupChooserBuilder(JList<T> list) {
    chooserComponent = list;
  }

  public PopupChooserBuilder(JTree tree) {
    chooserComponent = tree;
  }

  @Override
  public PopupChooserBuilder<T> setTitle(String title) {
    options.put("setTitle.title", title);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) {
    options.put("setItemChosenCallback.callback", callback);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setItemsChosenCallback(Consumer<? super Set<T>> callback) {
    options.put("setItemsChosenCallback.callback", callback);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setItemChosenCallback(Runnable runnable) {
    options.put("setItemChosenCallback.runnable", runnable);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setSouthComponent(JComponent cmp) {
    options.put("setSouthComponent.cmp", cmp);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCouldPin(Processor<? super JBPopup> callback) {
    options.put("setCouldPin.callback", callback);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setRequestFocus(boolean requestFocus) {
    options.put("setRequestFocus.requestFocus", requestFocus);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setResizable(boolean forceResizable) {
    options.put("setResizable.forceResizable", forceResizable);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setMovable(boolean forceMovable) {
    options.put("setMovable.forceMovable", forceMovable);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setDimensionServiceKey(String key) {
    options.put("setDimensionServiceKey.key", key);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setUseDimensionServiceForXYLocation(boolean use) {
    options.put("setUseDimensionServiceForXYLocation.use", use);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCommandButton(ActiveComponent commandButton) {
    options.put("setCommandButton.commandButton", commandButton);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setModalContext(boolean modalContext) {
    options.put("setModalContext.modalContext", modalContext);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setMinSize(Dimension dimension) {
    options.put("setMinSize.dimension", dimension);
    return this;
  }

  /**
   * Keeps only the last keystroke and listener given, unlike the platform, which keeps each pair
   * it is given.
   */
  @Override
  public PopupChooserBuilder<T> registerKeyboardAction(KeyStroke keyStroke, ActionListener actionListener) {
    options.put("registerKeyboardAction.keyStroke", keyStroke);
    options.put("registerKeyboardAction.actionListener", actionListener);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCancelKeyEnabled(boolean enabled) {
    options.put("setCancelKeyEnabled.enabled", enabled);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCancelCallback(Computable<Boolean> callback) {
    options.put("setCancelCallback.callback", callback);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCancelOnClickOutside(boolean cancelOnClickOutside) {
    options.put("setCancelOnClickOutside.cancelOnClickOutside", cancelOnClickOutside);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setSettingButton(Component button) {
    options.put("setSettingButton.button", button);
    return this;
  }

  /**
   * Keeps only the last listener given, unlike the platform, which adds each one to the popup's
   * listeners.
   */
  @Override
  public PopupChooserBuilder<T> addListener(JBPopupListener listener) {
    options.put("addListener.listener", listener);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setFilteringEnabled(Function<Object, String> namer) {
    options.put("setFilteringEnabled.namer", namer);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setNamerForFiltering(@Nullable Function<? super @NotNull T, @Nullable String> namer) {
    options.put("setNamerForFiltering.namer", namer);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setFilterAlwaysVisible(boolean state) {
    options.put("setFilterAlwaysVisible.state", state);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setAutoSelectIfEmpty(boolean autoSelect) {
    options.put("setAutoSelectIfEmpty.autoSelect", autoSelect);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setSelectionMode(int selection) {
    options.put("setSelectionMode.selection", selection);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setSelectedValue(T preselection, boolean shouldScroll) {
    options.put("setSelectedValue.preselection", preselection);
    options.put("setSelectedValue.shouldScroll", shouldScroll);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setItemSelectedCallback(Consumer<? super T> c) {
    options.put("setItemSelectedCallback.c", c);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setFont(Font f) {
    options.put("setFont.f", f);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) {
    options.put("setRenderer.renderer", renderer);
    return this;
  }

  /**
   * Does nothing here, unlike the platform, which installs hint updating on the chooser component.
   */
  @Override
  public IPopupChooserBuilder<T> withHintUpdateSupply() {
    return this;
  }

  /**
   * Keeps only the last keystroke given, unlike the platform, which collects each one.
   */
  @Override
  public PopupChooserBuilder<T> addAdditionalChooseKeystroke(KeyStroke keyStroke) {
    options.put("addAdditionalChooseKeystroke.keyStroke", keyStroke);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setContentSplitter(JBSplitter splitter) {
    options.put("setContentSplitter.splitter", splitter);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setAdText(String ad) {
    options.put("setAdText.ad", ad);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setAccessibleName(String title) {
    options.put("setAccessibleName.title", title);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setVisibleRowCount(int visibleRowCount) {
    options.put("setVisibleRowCount.visibleRowCount", visibleRowCount);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCloseOnEnter(boolean closeOnEnter) {
    options.put("setCloseOnEnter.closeOnEnter", closeOnEnter);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setFocusOwners(Component[] focusOwners) {
    options.put("setFocusOwners.focusOwners", focusOwners);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setAdText(String ad, int alignment) {
    options.put("setAdText.ad", ad);
    options.put("setAdText.alignment", alignment);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setEastComponent(JComponent cmp) {
    options.put("setEastComponent.cmp", cmp);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setAlpha(float alpha) {
    options.put("setAlpha.alpha", alpha);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setMayBeParent(boolean mayBeParent) {
    options.put("setMayBeParent.mayBeParent", mayBeParent);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setAutoselectOnMouseMove(boolean doAutoSelect) {
    options.put("setAutoselectOnMouseMove.doAutoSelect", doAutoSelect);
    return this;
  }

  @Override
  public PopupChooserBuilder<T> setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) {
    options.put("setCancelOnWindowDeactivation.cancelOnWindowDeactivation", cancelOnWindowDeactivation);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setCancelOnOtherWindowOpen(boolean cancelOnWindow) {
    options.put("setCancelOnOtherWindowOpen.cancelOnWindow", cancelOnWindow);
    return this;
  }

  @Override
  public IPopupChooserBuilder<T> setAutoPackHeightOnFiltering(boolean autoPackHeightOnFiltering) {
    options.put("setAutoPackHeightOnFiltering.autoPackHeightOnFiltering", autoPackHeightOnFiltering);
    return this;
  }

  /**
   * The popup shows the chooser component but ignores every stored option, unlike the platform's,
   * which is built from them; it counts as visible from the start and drops any listener added to
   * it.
   */
  @Override
  public JBPopup createPopup() {
    JComponent content = chooserComponent;
    return new JBPopup() {
      private boolean visible = true;

      @Override public JComponent getContent() { return content; }
      @Override public boolean isVisible() { return visible; }
      @Override public void cancel() { visible = false; }
      @Override public void addListener(JBPopupListener listener) { }
      @Override public void dispose() { visible = false; }
    };
  }

  /**
   * Gives null for any chooser here, where the platform gives a list chooser an updater for its
   * items.
   */
  public GenericListComponentUpdater<T> getBackgroundUpdater() {
    return null;
  }

  public int getVisibleRowCount() {
    Object count = options.get("setVisibleRowCount.visibleRowCount");
    return count == null ? 15 : (Integer)count;
  }

  @SuppressWarnings("unchecked")
  public @Nullable Function<? super @NotNull T, @NotNull String> getItemsNamer() {
    return (Function<? super T, String>)options.get("setNamerForFiltering.namer");
  }

  public JComponent getChooserComponent() {
    return chooserComponent;
  }

  public JComponent getPreferableFocusComponent() {
    return chooserComponent;
  }

  protected void addCenterComponentToContentPane(JPanel contentPane, JComponent component) {
    contentPane.add(component);
  }

  public boolean isAutoselectOnMouseMove() {
    return Boolean.TRUE.equals(options.get("setAutoselectOnMouseMove.doAutoSelect"));
  }

  public boolean isAutoPackHeightOnFiltering() {
    return !Boolean.FALSE.equals(options.get("setAutoPackHeightOnFiltering.autoPackHeightOnFiltering"));
  }
}
