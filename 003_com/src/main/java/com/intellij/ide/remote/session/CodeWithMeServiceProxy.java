package com.intellij.ide.remote.session;

// the collaboration service that remote calls are routed to
public class CodeWithMeServiceProxy {
}
