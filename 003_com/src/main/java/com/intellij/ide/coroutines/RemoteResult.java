package com.intellij.ide.coroutines;

// the result of a remote call
public class RemoteResult {
}
