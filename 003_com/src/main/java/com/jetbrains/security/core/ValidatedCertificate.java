package com.jetbrains.security.core;

// a certificate that passed validation
public class ValidatedCertificate {
}
