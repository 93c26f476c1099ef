// Stand-in for the host IDE platform's message dialog builder: no user is here, so a message is shown and closed unanswered.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;

public abstract class MessageDialogBuilder {
  public static final class Message {
    private final String message;
    private final String title;

    public Message(String message, String title) {
      this.message = message;
      this.title = title;
    }

    /**
     * The buttons are dropped in this stub.
     */
    public Message buttons(String... buttons) {
      return this;
    }

    public String show(Project project, Component parent) {
      System.out.println(title + ": " + message);
      return null;
    }
  }
}
