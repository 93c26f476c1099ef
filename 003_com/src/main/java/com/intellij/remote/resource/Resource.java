package com.intellij.remote.resource;

// a remote resource
public interface Resource {
}
