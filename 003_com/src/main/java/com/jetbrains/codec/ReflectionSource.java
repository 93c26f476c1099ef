package com.jetbrains.codec;

// makes instances of a type for its readers
public interface ReflectionSource {
}
