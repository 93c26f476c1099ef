package com.intellij.platform.split.connection.b.i

import org.bouncycastle.asn1.ASN1ObjectIdentifier

// the certificate extension that carries the licence server's address; its id is not in this tree
object t {
  /**
   * Always throws IllegalStateException, so every caller fails here.
   */
  fun b(): ASN1ObjectIdentifier = throw IllegalStateException("the licence server's extension id is not in this tree")
}
