package com.intellij.ide.remote.session;

// a reflective call failed
public class ReflectionException extends Exception {
  public ReflectionException(String message) {
    super(message);
  }
}
