// Stand-in for the host IDE platform's dialog base: no window is shown, as no user is here; a shown dialog is cancelled.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.Border;
import javax.swing.BorderFactory;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  private final JRootPane rootPane = new JRootPane();
  private final JPanel contentPanel = new JPanel();
  private final Disposable disposable = Disposer.newDisposable();
  private final Action okAction = new DialogAction("OK", e -> doOKAction());
  private final Action cancelAction = new DialogAction("Cancel", e -> doCancelAction());
  private String title = "";
  private int exitCode = CANCEL_EXIT_CODE;
  private Dimension size = new Dimension();

  /**
   * The arguments are ignored here, unlike the platform, which uses them to make the dialog's
   * window.
   */
  protected DialogWrapper(boolean canBeParent) {
  }

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
  }

  protected abstract JComponent createCenterPanel();

  protected void init() {
    createDefaultActions();
    JComponent center = createCenterPanel();
    if (center != null) contentPanel.add(center);
    JComponent south = createSouthPanel();
    if (south != null) contentPanel.add(south);
    rootPane.setContentPane(contentPanel);
  }

  protected void createDefaultActions() {
  }

  protected ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected JComponent createSouthPanel() {
    JButton ok = new JButton(okAction);
    JButton cancel = new JButton(cancelAction);
    return createSouthPanel(List.of(), List.of(ok, cancel), false);
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftSideButtons, List<? extends JButton> rightSideButtons, boolean addHelpToLeftSide) {
    JPanel panel = new JPanel();
    leftSideButtons.forEach(panel::add);
    rightSideButtons.forEach(panel::add);
    return panel;
  }

  protected JPanel createSouthAdditionalPanel() {
    return null;
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  // no user is here to answer: the dialog is cancelled once shown
  public void show() {
    System.out.println("dialog: " + title);
    doCancelAction();
  }

  /**
   * Closes with OK at once, unlike the platform, which closes only while the OK action is enabled.
   */
  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    Disposer.dispose(disposable);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  protected JButton getButton(Action action) {
    return new JButton(action);
  }

  public Disposable getDisposable() {
    return disposable;
  }

  public JRootPane getRootPane() {
    return rootPane;
  }

  public Container getContentPane() {
    return rootPane.getContentPane();
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  // no window is made here
  public Window getWindow() {
    return null;
  }

  public void setAutoAdjustable(boolean autoAdjustable) {
  }

  /**
   * Only records the content's preferred size, since no window exists here; the platform packs its
   * window.
   */
  public void pack() {
    size = contentPanel.getPreferredSize();
  }

  public Dimension getSize() {
    return size;
  }

  public void setSize(int width, int height) {
    size = new Dimension(width, height);
  }

  public Dimension getPreferredSize() {
    return contentPanel.getPreferredSize();
  }

  /**
   * Ignored here; the platform sets the modality of the dialog's window.
   */
  public void setModal(boolean modal) {

  }

  /**
   * Ignored here; the platform makes the dialog's window resizable or not.
   */
  public void setResizable(boolean resizable) {

  }

  protected static final class DialogAction extends AbstractAction {
    private final ActionListener listener;

    DialogAction(String name, ActionListener listener) {
      super(name);
      this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      listener.actionPerformed(e);
    }
  }
}
