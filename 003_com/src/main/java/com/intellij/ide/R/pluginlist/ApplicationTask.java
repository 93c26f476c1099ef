package com.intellij.ide.R.pluginlist;

import com.intellij.openapi.application.Application;

// a task run with the application
@FunctionalInterface
public interface ApplicationTask {
  void run(Application application);
}
