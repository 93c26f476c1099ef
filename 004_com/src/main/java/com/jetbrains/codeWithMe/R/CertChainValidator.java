/*
 * Builds and checks a PKIX certificate path for a client certificate, reaching most library calls
 * through methods and fields resolved by numeric id. buildCertPath uses one CertificateFactory to
 * parse four inputs: CRL bytes and trust certificates held in fields of this object, the client
 * certificate, and any intermediate certificates. It then either passes a date from the client
 * certificate to the builder parameters or checks the current time against two of the
 * certificate's dates. Next it puts the client and the untrusted intermediates into a collection
 * store, and builds and validates a path with Bouncy Castle's PKIX builder and validator SPIs. It
 * can also require a signing CA in the path to carry an expected common name, and rejects the
 * result if any CRL lists a stored certificate. Messages come from decodeString, which XOR-decodes
 * entries of a static string table on first use and caches them.
 */
package com.jetbrains.codeWithMe.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

import com.intellij.platform.split.connection.internal.ConnectionDiagnostics;
import com.jetbrains.codeWithMe.model.ArgPacker;

@SuppressWarnings("ALL")
public class CertChainValidator {

  private static final String ERROR_TAG;
  private static final String PROVIDER_NAME;
  private static final String ALGORITHM_NAME;
  /**
   * Raw bytes supplied at construction, read through this instance by the reflective field
   * accesses in buildCertPath.
   */
  private final byte[] encodedCerts;
  // Encrypted string table and the cache of its decoded entries
  private static final String[] encodedStrings;
  /**
   * Parallel to encodedStrings: slot i holds the interned result of decoding encodedStrings[i],
   * filled lazily by decodeString. Both arrays have 0x10000 slots, so any index masked to 16 bits
   * by decodeString is in range.
   */
  private static final String[] decodedCache;

  static {
    // The encoded string data is absent from this tree: the pool stays empty, and the names it
    // would give stay unset.
    encodedStrings = new String[0x10000];
    decodedCache = new String[0x10000];
    ERROR_TAG = null;
    PROVIDER_NAME = null;
    ALGORITHM_NAME = null;
  }

  /**
   * The caller's array is assigned directly, not copied, so later changes the caller makes to it
   * are visible to this instance.
   */
  public CertChainValidator(byte[] encodedCerts) {
    this.encodedCerts = encodedCerts;
  }

  // A failure is rethrown as it is.
  private static CertValidationException wrapException(CertValidationException e) {
    // Identity function. Every catch-and-rethrow in buildCertPath routes through here, so the
    // exception finally thrown is the same object that was caught, with its original stack trace
    // and message.
    return e;
  }

  /**
   * Returns an Environment pairing the parsed client certificate with the validated CertPath, or
   * throws CertValidationException. isOneClientVersion chooses the date handling: false passes a
   * date read from the client certificate to the builder parameters, and true compares the current
   * time with two dates read from it. An empty encodedChain makes the store hold only the client
   * certificate. The marker read at entry changes branch choices throughout; comments below follow
   * the null-marker path unless they say otherwise.
   */
  @NotNull
  public final Environment buildCertPath(byte[] encodedClientCert, Collection<byte[]> encodedChain, boolean isOneClientVersion) throws CertValidationException {
    // Passed to every resolveMethod and resolveField call, and, cast to int (keeping only its low
    // 32 bits), used as the mask for each decodeString call in this method.
    long key = 41241915092355L;
    // Read once here; every later branch tests only whether it is null, never its contents.
    String flowMarker = Environment.getMarker();
    // Any Throwable escaping this try is turned into CertValidationException by the two catches at
    // the end. That includes targets unwrapped from InvocationTargetException and failed casts.
    try {
      Object[] factoryArgs = ArgPacker.packArgs(decodeString(-1639161420 - -(char) -24682,
        -1639030350 + -(char) -5106, (int) key));
      // Invoked statically with the packed decoded argument. Its result is the single
      // CertificateFactory reused for every later parse: CRLs, client, trust and chain
      // certificates.
      Method factoryMethod = ArgPacker.resolveMethod(-1232987647253652482L, key);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target replaces the reflection wrapper with the real cause, so the outer
        // catches see the underlying exception; the same pattern follows every invoke below.
        throw e.getTargetException();
      }

      // Reads a byte[] field of this instance reflectively and feeds it to the factory as one
      // stream. The resulting Collection is kept raw and consulted only in the CRL loop after path
      // validation.
      Object[] crlArgs = ArgPacker.packArgs(new ByteArrayInputStream((byte[]) ArgPacker.resolveField(-1674743889411504009L,
        key).get(this)));
      Method crlMethod = ArgPacker.resolveMethod(-1232915692037015964L, key);
      Collection crls;
      try {
        crls = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The client certificate comes from the caller's bytes. If the parsed object is not an
      // X509Certificate, the cast below throws ClassCastException, which the outer Throwable
      // handler wraps.
      Object[] clientCertArgs = ArgPacker.packArgs(new ByteArrayInputStream(encodedClientCert));
      Method clientCertMethod = ArgPacker.resolveMethod(-1233408066831448310L, key);
      Object parsedClientCert;
      try {
        parsedClientCert = clientCertMethod.invoke(certificateFactory, clientCertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate clientCert = (X509Certificate) parsedClientCert;

      // Trust certificates: each byte[] in a collection field of this instance is parsed on its
      // own. The HashSet drops duplicates by Certificate equality, which compares encoded forms.
      Set<X509Certificate> trustCertsSet = new HashSet<>();
      for (byte[] encodedCert : (Collection<byte[]>) ArgPacker.resolveField(-1674668281798795857L, key)
        .get(this)) {
        Object[] trustCertArgs = ArgPacker.packArgs(new ByteArrayInputStream(encodedCert));
        Method trustCertMethod = ArgPacker.resolveMethod(-1233408066831448310L, key);
        Object trustCert;
        try {
          trustCert = trustCertMethod.invoke(certificateFactory, trustCertArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trustCertsSet.add((X509Certificate) trustCert);
        // With a non-null marker only the first trust certificate is kept, and a trace entry is
        // recorded before the loop exits.
        if (flowMarker != null) {
          ConnectionDiagnostics.trace("D5g1S");
          break;
        }
      }

      // The selector is configured with the client certificate through the resolved method, so the
      // builder targets that certificate as the end entity of the path.
      X509CertSelector certSelector = new X509CertSelector();
      Object[] selectorArgs = ArgPacker.packArgs(clientCert);
      Method selectorMethod = ArgPacker.resolveMethod(-1233298362335970771L, key);
      try {
        selectorMethod.invoke(certSelector, selectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Each trust certificate becomes a TrustAnchor with null name constraints. An empty set
      // makes the PKIXBuilderParameters constructor throw InvalidAlgorithmParameterException,
      // which the outer handler wraps.
      PKIXBuilderParameters params = new PKIXBuilderParameters(trustCertsSet
        .stream().map(it -> new TrustAnchor(it, null))
        .collect(Collectors.toSet()), certSelector);

      // Either pins the validation date to the certificate or checks its validity period against the current time
      boolean check;
      // The labelled blocks are exits. Breaking validityDateSet reaches the marker test at the end
      // of manualValidity, and breaking manualValidity starts the manual date check. Breaking
      // validityChecked recomputes check from encodedChain, while breaking resolved keeps the
      // check computed during the date comparison.
      resolved:
      {
        validityChecked:
        {
          manualValidity:
          {
            validityDateSet:
            {
              CertValidationException failure;
              try {
                // The parameters receive false through the method held in revocationMethod, before
                // any date handling happens.
                Object[] revocationArgs = ArgPacker.packArgs(false);
                Method revocationMethod = ArgPacker.resolveMethod(-1233231269736410407L, key);
                try {
                  revocationMethod.invoke(params, revocationArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // A non-null marker skips the date setup; since the marker test after
                // validityDateSet then fails, control falls into the manual date check.
                if (flowMarker != null) {
                  break validityDateSet;
                }
                try {
                  // isOneClientVersion false: a Date read from the client certificate is handed to
                  // the parameters and the manual check is skipped. True: control breaks
                  // manualValidity and compares the current time instead.
                  if (!isOneClientVersion) {
                    Object[] notBeforeArgs = ArgPacker.packEmpty();
                    Method notBeforeMethod = ArgPacker.resolveMethod(-1233184383377470652L, key);
                    Object notBefore;
                    try {
                      notBefore = notBeforeMethod.invoke(clientCert, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // On this path the certificate's date is only passed on to the parameters; it
                    // is never compared here with the current time.
                    Object[] dateArgs = ArgPacker.packArgs(notBefore);
                    Method dateMethod = ArgPacker.resolveMethod(-1233703339319174217L, key);
                    try {
                      dateMethod.invoke(params, dateArgs);
                      // Leaves validityDateSet; with a null marker the test that follows breaks
                      // validityChecked, so check becomes encodedChain.isEmpty().
                      break validityDateSet;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // Reached only when isOneClientVersion is true and the marker is null; control
                  // continues with the manual window check.
                  break manualValidity;
                } catch (CertValidationException ex) {
                  failure = ex;
                }
              } catch (CertValidationException ex) {
                try {
                  throw wrapException(ex);
                } catch (CertValidationException wrapped) {
                  failure = wrapped;
                }
              }
              // Reached only when a CertValidationException was caught in this block; it is
              // rethrown unchanged.
              throw wrapException(failure);
            }
            // Null marker: the date was set on the parameters, so the manual check is skipped.
            // Non-null marker: execution falls through into the manual check.
            if (flowMarker == null) {
              break validityChecked;
            }
          }
          // The current time is taken once, so both bounds are compared against the same instant.
          Date now = new Date();
          Date checkedDate;
          notAfterRead:
          {
            notBeforeChecked:
            {
              CertValidationException failure;
              failed:
              {
                CertValidationException nestedFailure;
                failedNested:
                {
                  CertValidationException innerFailure;
                  try {
                    Object[] notBeforeArgs = ArgPacker.packEmpty();
                    Method notBeforeMethod = ArgPacker.resolveMethod(-1233184383377470652L, key);
                    try {
                      // First date from the client certificate, read with the same resolved method
                      // as the earlier date read. If it is null, the lower-bound test is skipped
                      // and control goes straight to reading the second date.
                      checkedDate = (Date) notBeforeMethod.invoke(clientCert, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    // A non-null marker leaves notAfterRead with checkedDate still holding this
                    // first date, which then goes directly into the upper-bound comparison.
                    if (flowMarker != null) {
                      break notAfterRead;
                    }
                    try {
                      if (checkedDate != null) {
                        try {
                          // checkedDate now holds the current time; the bound is read again and
                          // compared with it. Example: now at 1000 ms and the bound at 5000 ms
                          // gives now.before(bound) true, so validation fails.
                          checkedDate = now;
                          if (flowMarker == null) {
                            try {
                              Object[] limitArgs = ArgPacker.packEmpty();
                              Method limitMethod = ArgPacker.resolveMethod(-1233184383377470652L,
                                key);
                              Date notBefore;
                              try {
                                notBefore = (Date) limitMethod.invoke(clientCert, limitArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              if (checkedDate.before(notBefore)) {
                                throw new CertValidationException(decodeString(-1639161420 - -(char) -24681,
                                  1639161420 - (char) -10237, (int) key));
                              }
                              // Lower bound passed; leaving notBeforeChecked makes checkedDate
                              // take the second certificate date next.
                              break notBeforeChecked;
                            } catch (CertValidationException ex) {
                              failure = ex;
                              break failed;
                            }
                          }
                          break notAfterRead;
                        } catch (CertValidationException ex) {
                          nestedFailure = ex;
                          break failedNested;
                        }
                      }
                      // First date was null, so the lower-bound test is skipped.
                      break notBeforeChecked;
                    } catch (CertValidationException ex) {
                      innerFailure = ex;
                    }
                  } catch (CertValidationException ex) {
                    try {
                      throw wrapException(ex);
                    } catch (CertValidationException wrapped) {
                      innerFailure = wrapped;
                    }
                  }
                  // Each nested failure variable receives the same exception object, since
                  // wrapException returns its argument; it is thrown at the end of the failed
                  // block.
                  try {
                    throw wrapException(innerFailure);
                  } catch (CertValidationException wrapped) {
                    nestedFailure = wrapped;
                  }
                }
                try {
                  throw wrapException(nestedFailure);
                } catch (CertValidationException wrapped) {
                  failure = wrapped;
                }
              }
              throw wrapException(failure);
            }
            // checkedDate briefly holds the second certificate date, only so it can be tested for
            // null below.
            Object[] notAfterArgs = ArgPacker.packEmpty();
            Method notAfterMethod = ArgPacker.resolveMethod(-1296092911520263457L, key);
            try {
              checkedDate = (Date) notAfterMethod.invoke(clientCert, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flowMarker == null) {
            // A null second date skips the upper test entirely, leaving check to come from
            // encodedChain.
            if (checkedDate == null) {
              break validityChecked;
            }
            // Otherwise the current time replaces it and is compared with a fresh read of the same
            // date.
            checkedDate = now;
          }
          CertValidationException failure;
          try {
            Object[] notAfterArgs = ArgPacker.packEmpty();
            Method notAfterMethod = ArgPacker.resolveMethod(-1296092911520263457L, key);
            Date notAfter;
            try {
              notAfter = (Date) notAfterMethod.invoke(clientCert, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Date.before is strict: with now at 1000 ms and the upper date at 1000 ms, check is
            // false, so an instant equal to the bound is rejected.
            check = checkedDate.before(notAfter);
            if (flowMarker != null) {
              // With a non-null marker, check keeps this comparison result instead of the
              // chain-empty test and skips the failure throw.
              break resolved;
            }
            try {
              if (!check) {
                throw new CertValidationException(decodeString(-1639161420 - -(char) -24688, 1639161420 - (char) -6283, (int) key));
              }
              // Window accepted; leaving validityChecked recomputes check from encodedChain.
              break validityChecked;
            } catch (CertValidationException ex) {
              failure = ex;
            }
          } catch (CertValidationException ex) {
            try {
              throw wrapException(ex);
            } catch (CertValidationException wrapped) {
              failure = wrapped;
            }
          }
          throw wrapException(failure);
        }
        // From here on, check means only that the caller sent no intermediate certificates.
        check = encodedChain.isEmpty();
      }

      Set<Certificate> certSet;
      certSetBuilt:
      {
        // Empty chain: an immutable singleton store holding just the client certificate. A
        // non-null marker falls through and builds the HashSet form instead.
        if (check) {
          certSet = Collections.singleton(clientCert);
          if (flowMarker == null) {
            break certSetBuilt;
          }
        }
        // Otherwise the store holds the client certificate plus every chain certificate not
        // already among the trust certificates; those reach the builder as TrustAnchors through
        // the parameters instead.
        certSet = new HashSet<>();
        certSet.add(clientCert);
        for (byte[] chainCert : encodedChain) {
          Object[] chainArgs = ArgPacker.packArgs(new ByteArrayInputStream(chainCert));
          Method chainMethod = ArgPacker.resolveMethod(-1233408066831448310L, key);
          Certificate cert;
          try {
            cert = (Certificate) chainMethod.invoke(certificateFactory, chainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          added:
          {
            // contains relies on Certificate.equals, so a chain entry whose encoding matches a
            // trust certificate is left out of the store.
            boolean trusted = trustCertsSet.contains(cert);
            if (flowMarker != null || trusted) {
              break added;
            }
            certSet.add(cert);
          }
          // A non-null marker stops after the first chain certificate.
          if (flowMarker != null) {
            break;
          }
        }
      }

      // The store parameters wrap certSet itself. The same set is later the list checked against
      // the CRLs, so any certificate added above is also revocation-checked.
      CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(certSet);
      CertStoreCollectionSpi certStoreSpi = new CertStoreCollectionSpi(certStoreParameters);
      // CertStoreSetup receives five values: this object, the Bouncy Castle collection store SPI,
      // a provider read from a static field, a decoded string and the store parameters. The packed
      // object is passed to the parameters through the method in storeMethod.
      Object[] storeArgs = ArgPacker.packArgs(new CertStoreSetup(this, certStoreSpi,
        (BouncyCastleProvider) ArgPacker.resolveField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24687, 1639161420 - (char) -22936, (int) key), certStoreParameters));
      Method storeMethod = ArgPacker.resolveMethod(-1233624421268360168L, key);
      try {
        storeMethod.invoke(params, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Builder and validator wrap fresh Bouncy Castle SPI instances directly rather than being
      // looked up by name. Each is paired with the same static provider and its own decoded
      // string.
      PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
      ProviderPathBuilder builder = new ProviderPathBuilder(this, builderSpi,
        (BouncyCastleProvider) ArgPacker.resolveField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24686, -1639161420 - -(char) -14039, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      ProviderPathValidator pathValidator = new ProviderPathValidator(this, validatorSpi,
        (BouncyCastleProvider) ArgPacker.resolveField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24685, 1639161420 - (char) -3581, (int) key));
      Object[] buildArgs = ArgPacker.packArgs(params);
      Method buildMethod = ArgPacker.resolveMethod(-1233551667521457435L, key);
      Object buildResult;
      try {
        // Building uses everything prepared above: anchors, target selector, date handling and
        // store. A failure to find a path raises from the invoked method, and the outer handler
        // wraps it with its cause.
        buildResult = buildMethod.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pathArgs = ArgPacker.packEmpty();
      Method pathMethod = ArgPacker.resolveMethod(-1233466872630371772L, key);
      CertPath certPath;
      try {
        // The path is taken from the builder result through the resolved accessor; a null path
        // leads to the pathInvalid exit.
        certPath = (CertPath) pathMethod.invoke(buildResult, pathArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      CertValidationException failure;
      pathFailed:
      {
        pathInvalid:
        {
          try {
            // A null path and a null validation result both break pathInvalid, which throws a
            // CertValidationException with one decoded message.
            if (certPath == null) {
              break pathInvalid;
            }
            try {
              // The built path is validated again with the same parameters used to build it, this
              // time through the validator SPI.
              Object[] validateArgs = ArgPacker.packArgs(certPath, params);
              Method validateMethod = ArgPacker.resolveMethod(-1233959526420476172L, key);
              CertPathValidatorResult validationResult;
              try {
                validationResult = (CertPathValidatorResult) validateMethod.invoke(pathValidator, validateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (validationResult == null) {
                break pathInvalid;
              }
            } catch (CertValidationException ex) {
              // A CertValidationException during validation skips both the name check and the CRL
              // check and is rethrown after the pathFailed block.
              failure = ex;
              break pathFailed;
            }
          } catch (CertValidationException ex) {
            try {
              throw wrapException(ex);
            } catch (CertValidationException wrapped) {
              failure = wrapped;
              break pathFailed;
            }
          }
          // When required, a signing CA certificate in the path must carry the expected common name
          nameChecked:
          {
            // A boolean field of this instance decides whether the common-name check runs; false
            // goes straight to the CRL loop.
            boolean requireName = ArgPacker.resolveField(-1674523252736452527L, key).getBoolean(this);
            if (flowMarker == null) {
              if (!requireName) {
                break nameChecked;
              }
              // The flag is reused: once the check is known to run it is cleared, so nameFound
              // starts false and only a match can set it.
              requireName = false;
            }
            boolean nameFound = requireName;
            Object[] certsArgs = ArgPacker.packEmpty();
            Method certsMethod = ArgPacker.resolveMethod(-1233865285859981889L, key);
            List pathCerts;
            try {
              pathCerts = (List) certsMethod.invoke(certPath, certsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // certsChecked recomputes hasMoreCerts on each pass, and nextCert handles one
            // certificate before breaking back out. Once the iterator is empty, found takes
            // nameFound, and the check either passes or throws.
            Iterator certIterator = pathCerts.iterator();
            certsChecked:
            while (true) {
              int hasMoreCerts = certIterator.hasNext() ? 1 : 0;
              nextCert:
              while (true) {
                boolean found;
                resultReady:
                {
                  // Example: a path of two certificates, neither with keyCertSign set. Both passes
                  // end at certDone, the third pass sees hasMoreCerts as 0, found is false, and
                  // the exception is thrown.
                  if (hasMoreCerts != 0) {
                    Certificate pathCert = (Certificate) certIterator.next();
                    certDone:
                    {
                      Certificate current;
                      castReady:
                      {
                        isX509:
                        {
                          current = pathCert;
                          if (flowMarker != null) {
                            break castReady;
                          }
                          // Entries that are not X509Certificate are skipped without touching
                          // nameFound.
                          found = current instanceof X509Certificate;
                          if (flowMarker == null) {
                            if (found) {
                              break isX509;
                            }
                            break certDone;
                          }
                          break resultReady;
                        }
                        current = pathCert;
                      }
                      X509Certificate x509Cert = (X509Certificate) current;
                      Object[] keyUsageArgs = ArgPacker.packEmpty();
                      Method keyUsageMethod = ArgPacker.resolveMethod(-1295943788558159310L,
                        key);
                      boolean[] keyUsage;
                      try {
                        // A null array from this call is treated the same as a cleared flag below,
                        // so such a certificate is skipped.
                        keyUsage = (boolean[]) keyUsageMethod.invoke(x509Cert, keyUsageArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int keyCertSign;
                      keyCertSignRead:
                      {
                        noKeyUsage:
                        {
                          boolean[] usage = keyUsage;
                          if (flowMarker == null) {
                            if (usage == null) {
                              break noKeyUsage;
                            }
                            usage = keyUsage;
                          }
                          // Index 5 is the keyCertSign position in the X.509 key-usage bit order.
                          // An array shorter than six throws ArrayIndexOutOfBoundsException, which
                          // the outer handler wraps.
                          keyCertSign = usage[5] ? 1 : 0;
                          if (flowMarker != null) {
                            break keyCertSignRead;
                          }
                          if (keyCertSign != 0) {
                            keyCertSign = 1;
                            break keyCertSignRead;
                          }
                        }
                        keyCertSign = 0;
                      }
                      int canSign = keyCertSign;
                      Object[] constraintsArgs = ArgPacker.packEmpty();
                      Method constraintsMethod = ArgPacker.resolveMethod(-1296417370997122026L,
                        key);
                      int basicConstraints;
                      try {
                        basicConstraints = (Integer) constraintsMethod.invoke(x509Cert, constraintsArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // Only certificates with keyCertSign set continue, and their int from
                      // constraintsMethod must be zero or more. Under the basic-constraints
                      // convention a non-CA gives -1 and is skipped, while a CA with any path
                      // length (0, 1, and so on) is examined.
                      int constraint = canSign;
                      if (flowMarker == null) {
                        if (constraint == 0) {
                          break certDone;
                        }
                        constraint = basicConstraints;
                      }
                      if (constraint >= 0) {
                        Object[] subjectArgs = ArgPacker.packEmpty();
                        Method subjectMethod = ArgPacker.resolveMethod(-1254175234818168668L,
                          key);
                        X500Principal subject;
                        try {
                          subject = (X500Principal) subjectMethod.invoke(x509Cert, subjectArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // The subject's DER encoding is turned into a Bouncy Castle X500Name in
                        // two static reflective steps, so its RDNs can be queried by attribute
                        // type.
                        Object[] encodedArgs = ArgPacker.packArgs(subject.getEncoded());
                        Method parseMethod = ArgPacker.resolveMethod(-1296343078067862354L,
                          key);
                        Object parsedName;
                        try {
                          parsedName = parseMethod.invoke(null, encodedArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] nameArgs = ArgPacker.packArgs(parsedName);
                        Method nameMethod = ArgPacker.resolveMethod(-1252265586599200887L,
                          key);
                        X500Name subjectName;
                        try {
                          subjectName = (X500Name) nameMethod.invoke(null, nameArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // Only RDNs of type CN are returned; a subject without a common name gives
                        // an empty array, and the certificate changes nothing.
                        Object[] cnArgs = ArgPacker.packArgs(BCStyle.CN);
                        Method rdnMethod = ArgPacker.resolveMethod(-1296269399838145712L,
                          key);
                        RDN[] rdns;
                        try {
                          rdns = (RDN[]) rdnMethod.invoke(subjectName, cnArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        int rdnCount = rdns.length;
                        int rdnIndex = 0;
                        nextRdn:
                        while (true) {
                          // position starts as the RDN index for the loop test but is overwritten
                          // inside with a 0 or 1 flag for the current value; nextRdn resets it
                          // from rdnIndex before the next test.
                          int position = rdnIndex;
                          rdnLoop:
                          while (position < rdnCount) {
                            // Every attribute of the RDN is visited, so a multi-valued RDN is
                            // handled too.
                            RDN rdn = rdns[rdnIndex];
                            Object[] valuesArgs = ArgPacker.packEmpty();
                            Method valuesMethod = ArgPacker.resolveMethod(-1296250170416067974L,
                              key);
                            AttributeTypeAndValue[] values;
                            try {
                              values = (AttributeTypeAndValue[]) valuesMethod.invoke(rdn,
                                valuesArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            int valueCount = values.length;
                            // hasMoreCerts is zeroed and reused as the starting value index;
                            // certsChecked recomputes it from the iterator before it is read
                            // again.
                            hasMoreCerts = 0;
                            if (flowMarker != null) {
                              continue nextCert;
                            }
                            int valueIndex = hasMoreCerts;
                            while (valueIndex < valueCount) {
                              AttributeTypeAndValue value = values[valueIndex];
                              Object[] valueArgs = ArgPacker.packEmpty();
                              Method valueMethod = ArgPacker.resolveMethod(-1296715677144997294L,
                                key);
                              ASN1Encodable encodable;
                              try {
                                encodable = (ASN1Encodable) valueMethod.invoke(value, valueArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              valueDone:
                              {
                                if (flowMarker != null) {
                                  break valueDone;
                                }
                                // Only string-typed ASN.1 values are compared; any other value
                                // sets position to 0 and is skipped.
                                position = encodable instanceof ASN1String ? 1 : 0;
                                if (flowMarker != null) {
                                  continue rdnLoop;
                                }
                                nameCompared:
                                {
                                  boolean equals;
                                  equalsReady:
                                  {
                                    matched:
                                    {
                                      CertValidationException compareFailure;
                                      try {
                                        if (position == 0) {
                                          break nameCompared;
                                        }
                                        try {
                                          // The expected name comes from the string table and is
                                          // compared with String.equals, so case and spacing must
                                          // match exactly.
                                          String expectedName = decodeString(-1639161420 - -(char) -24691,
                                            -1639161420 - -(char) -2008, (int) key);
                                          ASN1String asnString = (ASN1String) encodable;
                                          Object[] stringArgs = ArgPacker.packEmpty();
                                          Method stringMethod = ArgPacker.resolveMethod(-1296637997635753885L,
                                            key);
                                          String actualName;
                                          try {
                                            actualName = (String) stringMethod.invoke(asnString, stringArgs);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          equals = expectedName.equals(actualName);
                                          // A match sets nameFound to true, and a mismatch leaves
                                          // it as it was, so one matching CN among the signing CA
                                          // certificates is enough. Example: with two CA
                                          // certificates where only the second matches, nameFound
                                          // turns true at the second and stays true.
                                          if (flowMarker == null) {
                                            if (equals) {
                                              break matched;
                                            }
                                            break nameCompared;
                                          }
                                          break equalsReady;
                                        } catch (CertValidationException ex) {
                                          compareFailure = ex;
                                        }
                                      } catch (CertValidationException ex) {
                                        try {
                                          throw wrapException(ex);
                                        } catch (CertValidationException wrapped) {
                                          compareFailure = wrapped;
                                        }
                                      }
                                      throw wrapException(compareFailure);
                                    }
                                    equals = true;
                                  }
                                  nameFound = equals;
                                }
                                valueIndex++;
                              }
                              if (flowMarker != null) {
                                break;
                              }
                            }
                            rdnIndex++;
                            if (flowMarker != null) {
                              break;
                            }
                            continue nextRdn;
                          }
                          break;
                        }
                      }
                    }
                    // With a null marker each certificate's pass ends here, returning to
                    // certsChecked for the next iterator check.
                    if (flowMarker == null) {
                      break;
                    }
                  }
                  // Reached when the iterator is exhausted, or with a non-null marker after a
                  // certificate has been handled.
                  found = nameFound;
                }
                try {
                  // No signing CA certificate carried the expected CN, so validation fails with a
                  // decoded message.
                  if (!found) {
                    throw new CertValidationException(decodeString(-1639161420 - -(char) -24690, 1639030350 + (char) -4153, (int) key));
                  }
                  break certsChecked;
                } catch (CertValidationException ex) {
                  throw wrapException(ex);
                }
              }
            }
          }

          // Each CRL parsed earlier is checked against every certificate in certSet, meaning the
          // client plus the non-anchor chain entries, rather than against the built path.
          Iterator crlIterator = crls.iterator();
          nextCrl:
          while (true) {
            // revoked doubles as the loop condition: it first holds hasNext, then each result of
            // revokedMethod, and continue nextCrl recomputes it from the iterator.
            boolean revoked = crlIterator.hasNext();
            crlLoop:
            while (revoked) {
              CRL crl = (CRL) crlIterator.next();
              for (Certificate cert : certSet) {
                Object[] revokedArgs = ArgPacker.packArgs(cert);
                Method revokedMethod = ArgPacker.resolveMethod(-1233788104144556684L, key);
                try {
                  revoked = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flowMarker != null) {
                  continue crlLoop;
                }
                try {
                  // Any certificate listed by any CRL fails the whole validation.
                  if (revoked) {
                    throw new CertValidationException(decodeString(-1639161420 - -(char) -24689, -1639161420 - -(char) -11619,
                      (int) key));
                  }
                } catch (CertValidationException ex) {
                  throw wrapException(ex);
                }
                if (flowMarker != null) {
                  break;
                }
              }
              if (flowMarker == null) {
                continue nextCrl;
              }
              break;
            }
            // Reached once the CRL iterator is exhausted; with no CRLs this happens at once.
            return new Environment(clientCert, certPath);
          }
        }
        try {
          // The null-path and null-result cases both end here with the same decoded message.
          throw new CertValidationException(decodeString(-1639161420 - -(char) -24692, -1639161420 - -(char) -11161, (int) key));
        } catch (CertValidationException ex) {
          failure = ex;
        }
      }
      throw wrapException(failure);
    } catch (CertValidationException ex) {
      // Already the expected type, so it passes through without another layer of wrapping.
      throw ex;
    } catch (Throwable ex) {
      // Any other Throwable is wrapped with its cause, including reflection errors, parse
      // failures, builder or validator exceptions and casts. A null message is appended as the
      // text null by string concatenation.
      String message = ex.getMessage();
      throw new CertValidationException(decodeString(-1639161420 - -(char) -24664, 1639161420 - (char) -14430, (int) key) + message, ex);
    }
  }


  // Decodes one entry of the encrypted string table and caches the result
  private static String decodeString(final int encoded1, final int encoded2, final int mask) {
    // The slot index comes from encoded1 and mask, masked to 16 bits, so both 0x10000-entry tables
    // are always in range. The same arguments always reach the same slot and, after the first
    // call, its cached value.
    int index = (encoded1 ^ mask ^ 0xFFFFECCF) & 0xFFFF;
    String decoded = CertChainValidator.decodedCache[index];
    // The first use of a slot decodes and stores the result; later calls go straight to the
    // return.
    if (decoded == null) {
      char[] chars = CertChainValidator.encodedStrings[index].toCharArray();
      int offset;
      // The low byte of the first char selects an offset from a fixed table. Cases 0 to 254 are
      // listed and default covers 255, the only value left. The first char is then decoded along
      // with the rest.
      switch (chars[0] & 255) {
        case 0:
          offset = 180;
          break;
        case 1:
          offset = 129;
          break;
        case 2:
          offset = 125;
          break;
        case 3:
          offset = 95;
          break;
        case 4:
          offset = 127;
          break;
        case 5:
          offset = 144;
          break;
        case 6:
          offset = 189;
          break;
        case 7:
          offset = 123;
          break;
        case 8:
          offset = 183;
          break;
        case 9:
          offset = 161;
          break;
        case 10:
          offset = 40;
          break;
        case 11:
          offset = 50;
          break;
        case 12:
          offset = 188;
          break;
        case 13:
          offset = 136;
          break;
        case 14:
          offset = 166;
          break;
        case 15:
          offset = 175;
          break;
        case 16:
          offset = 155;
          break;
        case 17:
          offset = 66;
          break;
        case 18:
          offset = 113;
          break;
        case 19:
          offset = 25;
          break;
        case 20:
          offset = 16;
          break;
        case 21:
          offset = 10;
          break;
        case 22:
          offset = 143;
          break;
        case 23:
          offset = 122;
          break;
        case 24:
          offset = 242;
          break;
        case 25:
          offset = 62;
          break;
        case 26:
          offset = 131;
          break;
        case 27:
          offset = 93;
          break;
        case 28:
          offset = 182;
          break;
        case 29:
          offset = 8;
          break;
        case 30:
          offset = 109;
          break;
        case 31:
          offset = 254;
          break;
        case 32:
          offset = 27;
          break;
        case 33:
          offset = 98;
          break;
        case 34:
          offset = 73;
          break;
        case 35:
          offset = 191;
          break;
        case 36:
          offset = 226;
          break;
        case 37:
          offset = 85;
          break;
        case 38:
          offset = 232;
          break;
        case 39:
          offset = 210;
          break;
        case 40:
          offset = 217;
          break;
        case 41:
          offset = 74;
          break;
        case 42:
          offset = 181;
          break;
        case 43:
          offset = 238;
          break;
        case 44:
          offset = 186;
          break;
        case 45:
          offset = 223;
          break;
        case 46:
          offset = 140;
          break;
        case 47:
          offset = 23;
          break;
        case 48:
          offset = 151;
          break;
        case 49:
          offset = 154;
          break;
        case 50:
          offset = 145;
          break;
        case 51:
          offset = 70;
          break;
        case 52:
          offset = 132;
          break;
        case 53:
          offset = 68;
          break;
        case 54:
          offset = 3;
          break;
        case 55:
          offset = 249;
          break;
        case 56:
          offset = 79;
          break;
        case 57:
          offset = 178;
          break;
        case 58:
          offset = 103;
          break;
        case 59:
          offset = 90;
          break;
        case 60:
          offset = 190;
          break;
        case 61:
          offset = 28;
          break;
        case 62:
          offset = 2;
          break;
        case 63:
          offset = 163;
          break;
        case 64:
          offset = 203;
          break;
        case 65:
          offset = 245;
          break;
        case 66:
          offset = 128;
          break;
        case 67:
          offset = 170;
          break;
        case 68:
          offset = 77;
          break;
        case 69:
          offset = 211;
          break;
        case 70:
          offset = 141;
          break;
        case 71:
          offset = 135;
          break;
        case 72:
          offset = 204;
          break;
        case 73:
          offset = 72;
          break;
        case 74:
          offset = 174;
          break;
        case 75:
          offset = 192;
          break;
        case 76:
          offset = 247;
          break;
        case 77:
          offset = 65;
          break;
        case 78:
          offset = 44;
          break;
        case 79:
          offset = 48;
          break;
        case 80:
          offset = 24;
          break;
        case 81:
          offset = 195;
          break;
        case 82:
          offset = 26;
          break;
        case 83:
          offset = 107;
          break;
        case 84:
          offset = 31;
          break;
        case 85:
          offset = 130;
          break;
        case 86:
          offset = 75;
          break;
        case 87:
          offset = 227;
          break;
        case 88:
          offset = 80;
          break;
        case 89:
          offset = 63;
          break;
        case 90:
          offset = 9;
          break;
        case 91:
          offset = 104;
          break;
        case 92:
          offset = 87;
          break;
        case 93:
          offset = 134;
          break;
        case 94:
          offset = 69;
          break;
        case 95:
          offset = 212;
          break;
        case 96:
          offset = 55;
          break;
        case 97:
          offset = 61;
          break;
        case 98:
          offset = 201;
          break;
        case 99:
          offset = 168;
          break;
        case 100:
          offset = 47;
          break;
        case 101:
          offset = 218;
          break;
        case 102:
          offset = 158;
          break;
        case 103:
          offset = 76;
          break;
        case 104:
          offset = 216;
          break;
        case 105:
          offset = 235;
          break;
        case 106:
          offset = 37;
          break;
        case 107:
          offset = 110;
          break;
        case 108:
          offset = 4;
          break;
        case 109:
          offset = 33;
          break;
        case 110:
          offset = 46;
          break;
        case 111:
          offset = 171;
          break;
        case 112:
          offset = 5;
          break;
        case 113:
          offset = 202;
          break;
        case 114:
          offset = 176;
          break;
        case 115:
          offset = 42;
          break;
        case 116:
          offset = 60;
          break;
        case 117:
          offset = 119;
          break;
        case 118:
          offset = 252;
          break;
        case 119:
          offset = 120;
          break;
        case 120:
          offset = 251;
          break;
        case 121:
          offset = 32;
          break;
        case 122:
          offset = 244;
          break;
        case 123:
          offset = 112;
          break;
        case 124:
          offset = 14;
          break;
        case 125:
          offset = 89;
          break;
        case 126:
          offset = 219;
          break;
        case 127:
          offset = 167;
          break;
        case 128:
          offset = 250;
          break;
        case 129:
          offset = 187;
          break;
        case 130:
          offset = 230;
          break;
        case 131:
          offset = 157;
          break;
        case 132:
          offset = 233;
          break;
        case 133:
          offset = 83;
          break;
        case 134:
          offset = 197;
          break;
        case 135:
          offset = 133;
          break;
        case 136:
          offset = 148;
          break;
        case 137:
          offset = 164;
          break;
        case 138:
          offset = 29;
          break;
        case 139:
          offset = 84;
          break;
        case 140:
          offset = 177;
          break;
        case 141:
          offset = 153;
          break;
        case 142:
          offset = 97;
          break;
        case 143:
          offset = 228;
          break;
        case 144:
          offset = 124;
          break;
        case 145:
          offset = 237;
          break;
        case 146:
          offset = 58;
          break;
        case 147:
          offset = 198;
          break;
        case 148:
          offset = 59;
          break;
        case 149:
          offset = 231;
          break;
        case 150:
          offset = 206;
          break;
        case 151:
          offset = 118;
          break;
        case 152:
          offset = 121;
          break;
        case 153:
          offset = 200;
          break;
        case 154:
          offset = 106;
          break;
        case 155:
          offset = 67;
          break;
        case 156:
          offset = 150;
          break;
        case 157:
          offset = 137;
          break;
        case 158:
          offset = 86;
          break;
        case 159:
          offset = 207;
          break;
        case 160:
          offset = 41;
          break;
        case 161:
          offset = 6;
          break;
        case 162:
          offset = 15;
          break;
        case 163:
          offset = 71;
          break;
        case 164:
          offset = 51;
          break;
        case 165:
          offset = 236;
          break;
        case 166:
          offset = 169;
          break;
        case 167:
          offset = 13;
          break;
        case 168:
          offset = 209;
          break;
        case 169:
          offset = 92;
          break;
        case 170:
          offset = 243;
          break;
        case 171:
          offset = 7;
          break;
        case 172:
          offset = 91;
          break;
        case 173:
          offset = 34;
          break;
        case 174:
          offset = 54;
          break;
        case 175:
          offset = 160;
          break;
        case 176:
          offset = 139;
          break;
        case 177:
          offset = 99;
          break;
        case 178:
          offset = 173;
          break;
        case 179:
          offset = 53;
          break;
        case 180:
          offset = 225;
          break;
        case 181:
          offset = 215;
          break;
        case 182:
          offset = 199;
          break;
        case 183:
          offset = 240;
          break;
        case 184:
          offset = 147;
          break;
        case 185:
          offset = 45;
          break;
        case 186:
          offset = 1;
          break;
        case 187:
          offset = 111;
          break;
        case 188:
          offset = 116;
          break;
        case 189:
          offset = 117;
          break;
        case 190:
          offset = 196;
          break;
        case 191:
          offset = 35;
          break;
        case 192:
          offset = 152;
          break;
        case 193:
          offset = 64;
          break;
        case 194:
          offset = 39;
          break;
        case 195:
          offset = 22;
          break;
        case 196:
          offset = 142;
          break;
        case 197:
          offset = 185;
          break;
        case 198:
          offset = 21;
          break;
        case 199:
          offset = 255;
          break;
        case 200:
          offset = 248;
          break;
        case 201:
          offset = 43;
          break;
        case 202:
          offset = 221;
          break;
        case 203:
          offset = 162;
          break;
        case 204:
          offset = 165;
          break;
        case 205:
          offset = 205;
          break;
        case 206:
          offset = 56;
          break;
        case 207:
          offset = 105;
          break;
        case 208:
          offset = 102;
          break;
        case 209:
          offset = 19;
          break;
        case 210:
          offset = 208;
          break;
        case 211:
          offset = 114;
          break;
        case 212:
          offset = 126;
          break;
        case 213:
          offset = 253;
          break;
        case 214:
          offset = 96;
          break;
        case 215:
          offset = 246;
          break;
        case 216:
          offset = 229;
          break;
        case 217:
          offset = 224;
          break;
        case 218:
          offset = 36;
          break;
        case 219:
          offset = 156;
          break;
        case 220:
          offset = 159;
          break;
        case 221:
          offset = 52;
          break;
        case 222:
          offset = 108;
          break;
        case 223:
          offset = 12;
          break;
        case 224:
          offset = 214;
          break;
        case 225:
          offset = 18;
          break;
        case 226:
          offset = 94;
          break;
        case 227:
          offset = 213;
          break;
        case 228:
          offset = 88;
          break;
        case 229:
          offset = 30;
          break;
        case 230:
          offset = 138;
          break;
        case 231:
          offset = 234;
          break;
        case 232:
          offset = 172;
          break;
        case 233:
          offset = 146;
          break;
        case 234:
          offset = 220;
          break;
        case 235:
          offset = 20;
          break;
        case 236:
          offset = 101;
          break;
        case 237:
          offset = 49;
          break;
        case 238:
          offset = 179;
          break;
        case 239:
          offset = 82;
          break;
        case 240:
          offset = 81;
          break;
        case 241:
          offset = 149;
          break;
        case 242:
          offset = 115;
          break;
        case 243:
          offset = 194;
          break;
        case 244:
          offset = 17;
          break;
        case 245:
          offset = 0;
          break;
        case 246:
          offset = 241;
          break;
        case 247:
          offset = 222;
          break;
        case 248:
          offset = 11;
          break;
        case 249:
          offset = 100;
          break;
        case 250:
          offset = 78;
          break;
        case 251:
          offset = 57;
          break;
        case 252:
          offset = 239;
          break;
        case 253:
          offset = 184;
          break;
        case 254:
          offset = 38;
          break;
        default:
          offset = 193;
      }

      // encoded2 XOR mask supplies two 8-bit seeds, bits 0 to 7 for even positions and bits 8 to
      // 15 for odd ones, each reduced by offset modulo 256. Example: a low byte of 10 with offset
      // 180 gives 10 - 180 = -170, plus 256 = 86.
      int key = encoded2 ^ mask;
      int evenKey = (key & 255) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((key & '\uffff') >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits, then XORed with the just-decoded char, so
          // each key depends on all earlier decoded chars at the same parity. Example: key 1 gives
          // 1 >>> 3 = 0 and 1 << 5 = 32, so it rotates to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }

      // Interning lets equal decoded strings share one instance; storing it in the cache makes
      // later calls return it without decoding again.
      decoded = (new String(chars)).intern();
      decodedCache[index] = decoded;
    }

    return decoded;
  }

  // Concatenates the chunks and appends a fixed trailer
  private static byte[] joinChunks(Collection<byte[]> chunks) {
    // Cast to int, this seed is the mask for the trailer's decodeString call.
    long seed = 28136771428963L;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // Chunks are written in iteration order with no separators; an empty collection yields only
      // the trailer bytes.
      for (byte[] chunk : chunks) {
        baos.write(chunk);
      }

      // The trailer is encoded as UTF-8, so its byte length can exceed its char count.
      baos.write(decodeString(-440657340 - 19335, 440657340 + (char) -32721, (int)seed).getBytes(StandardCharsets.UTF_8));
      return baos.toByteArray();
    }
    catch (IOException e) {
      // write(byte[]) is declared on OutputStream to throw IOException, so it is caught here and
      // rethrown unchecked with the original as cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns its argument unchanged, like wrapException but for any Exception type.
   */
  private static Exception passThrough(Exception e) {
    return e;
  }

  /**
   * Lets a caller throw a checked Throwable without declaring it: the cast to T is unchecked under
   * erasure, so the original object is thrown as is. The RuntimeException return type lets callers
   * write throw rethrow$(e) to satisfy flow analysis, since the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
