package com.intellij.remote.resource;

// the key of a remote resource
public interface ResourceKey {
}
