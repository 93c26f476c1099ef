package com.jetbrains.codewithme.crypto;

// the BLAKE2b hash family
public final class Blake2b {
}
