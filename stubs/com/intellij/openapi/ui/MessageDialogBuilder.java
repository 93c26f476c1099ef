// Stand-in for the host IDE platform's message dialog builder: no user is here, so a message is answered with its first button.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;

public abstract class MessageDialogBuilder {
  public static final class Message {
    private final String message;
    private final String title;
    private String[] buttons = new String[0];

    public Message(String message, String title) {
      this.message = message;
      this.title = title;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    public String show(Project project, Component parent) {
      System.out.println(title + ": " + message);
      return buttons.length == 0 ? null : buttons[0];
    }
  }
}
