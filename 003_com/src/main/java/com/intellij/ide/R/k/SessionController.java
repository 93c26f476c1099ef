/*
 * A class whose constructor takes two objects and stores neither.
 */
package com.intellij.ide.R.k;

public class SessionController {

  public SessionController(Object p0, Object p1) {
  }
}
