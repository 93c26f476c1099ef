package com.intellij.ide.remote;

// holds an item of a remote session
public interface ItemHolder {
}
