package com.jetbrains.transport.codec;

public abstract interface Marker
{
}
