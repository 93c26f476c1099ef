package com.jetbrains.codewithme.crypto;

// a cipher suite a licence request may use
public class CipherSuite {
}
