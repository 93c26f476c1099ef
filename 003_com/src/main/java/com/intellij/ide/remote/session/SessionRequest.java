package com.intellij.ide.remote.session;

// a licence session's request for a ticket
public class SessionRequest {
}
