package com.intellij.ide.remote.session;

// the result of connecting to a licence server
public class ConnectionResult {
}
