package com.intellij.ide.coroutines;

public interface NotificationFilter extends PluginController {

  boolean accepts(long info, byte requestType);

  boolean matches(long info, byte levels);
}
