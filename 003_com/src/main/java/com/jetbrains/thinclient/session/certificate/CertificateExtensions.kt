/*
 * Reads the text of an X.509 extension by unwrapping the DER octet string that getExtensionValue
 * returns.
 */
package com.jetbrains.thinclient.session.certificate

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import java.security.cert.X509Certificate

object CertificateExtensions {
  // the text of the certificate's extension with this id
  fun readExtensionValue(certificate: X509Certificate, oid: String): String {
    val outer = certificate.getExtensionValue(oid) ?: throw IllegalArgumentException("the certificate has no extension $oid")
    // The extension value comes wrapped in an OCTET STRING, and its octets are parsed as the inner
    // ASN.1 value.
    val inner = ASN1Primitive.fromByteArray(ASN1OctetString.getInstance(outer).octets)
    // ASN.1 string types give their text. Any other inner value must itself be an octet string,
    // decoded as UTF-8, or getInstance throws.
    return if (inner is ASN1String) inner.string else String(ASN1OctetString.getInstance(inner).octets, Charsets.UTF_8)
  }
}
