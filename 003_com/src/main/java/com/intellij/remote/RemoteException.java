package com.intellij.remote;

public class RemoteException extends Exception {
  private static String myLastMessage;

  static {
    if (getLastMessage() != null) {
      setLastMessage("");
    }
  }

  public RemoteException() {
    super();
  }

  public RemoteException(Throwable e) {
    super(e);
  }

  public static void setLastMessage(String lastMessage) {
    myLastMessage = lastMessage;
  }

  public static String getLastMessage() {
    return myLastMessage;
  }
}
