package com.intellij.ide.R.settings.panels;

// told when a licence page's step changes
public interface StepListener {

  /**
   * The single method makes this interface usable as a lambda target.
   */
  void refreshPresenter(long j);
}
