package com.jetbrains.codec;

// a value that owns its bytes
public interface StateOwner {
}
