package com.jetbrains.codewithme.crypto;

// the parameters of a BLAKE2b digest
public class Blake2bParams {
}
