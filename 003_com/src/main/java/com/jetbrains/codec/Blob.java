package com.jetbrains.codec;

// a block of bytes read from a channel
public abstract class Blob {
}
