package com.intellij.remote.event;

// an event of a remote resource
public interface Event {
}
