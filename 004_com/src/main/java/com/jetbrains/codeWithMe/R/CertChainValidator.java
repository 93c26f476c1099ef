package com.jetbrains.codeWithMe.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
import com.jetbrains.codeWithMe.model.ReflectionHelper;

public class CertChainValidator {

  private static final String ERROR_TAG;
  private static final String PROVIDER_NAME;
  private static final String ALGORITHM_NAME;
  private final byte[] encodedCerts;
  private static final String[] encodedStrings;

  @NotNull
  public final Environment buildCertPath(byte[] encodedClientCert, Collection<byte[]> encodedChain, boolean isOneClientVersion) throws CertValidationException {
    // The same key goes to every reflective lookup and string decode below, so it must stay in
    // step with them.
    long key = 41241915092355L;
    String flowMarker = Environment.getMarker();
    try {
      Object[] factoryArgs = ReflectionHelper.toArgs(decodeString(-1639161420 - -(char) -24682,
        -1639030350 + -(char) -5106, (int) key));
      Method factoryMethod = ReflectionHelper.findMethod(-1232987647253652482L, key);
      CertificateFactory certificateFactory;
      try {
        certificateFactory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping puts the real cause in the outer catch. A CertValidationException is rethrown
        // as is; anything else is wrapped there.
        throw e.getTargetException();
      }

      // The CRL collection comes from this instance's stored bytes, not from the arguments. It is
      // checked against the certificates only after the path is built and validated.
      Object[] crlArgs = ReflectionHelper.toArgs(new ByteArrayInputStream((byte[]) ReflectionHelper.findField(-1674743889411504009L,
        key).get(this)));
      Method crlMethod = ReflectionHelper.findMethod(-1232915692037015964L, key);
      Collection crls;
      try {
        crls = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] clientCertArgs = ReflectionHelper.toArgs(new ByteArrayInputStream(encodedClientCert));
      Method clientCertMethod = ReflectionHelper.findMethod(-1233408066831448310L, key);
      Object parsedClientCert;
      try {
        parsedClientCert = clientCertMethod.invoke(certificateFactory, clientCertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate clientCert = (X509Certificate) parsedClientCert;

      Set<X509Certificate> trustCertsSet = new HashSet<>();
      // The trust certificates become the only trust anchors. With a non-null marker the loop
      // stops after the first one.
      for (byte[] encodedCert : (Collection<byte[]>) ReflectionHelper.findField(-1674668281798795857L, key)
        .get(this)) {
        Object[] trustCertArgs = ReflectionHelper.toArgs(new ByteArrayInputStream(encodedCert));
        Method trustCertMethod = ReflectionHelper.findMethod(-1233408066831448310L, key);
        Object trustCert;
        try {
          trustCert = trustCertMethod.invoke(certificateFactory, trustCertArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trustCertsSet.add((X509Certificate) trustCert);
        if (flowMarker != null) {
          ConnectionDiagnostics.trace("D5g1S");
          break;
        }
      }

      X509CertSelector certSelector = new X509CertSelector();
      Object[] selectorArgs = ReflectionHelper.toArgs(clientCert);
      Method selectorMethod = ReflectionHelper.findMethod(-1233298362335970771L, key);
      try {
        selectorMethod.invoke(certSelector, selectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Anchors are built without name constraints, and the selector limits the target of the
      // build to the client certificate.
      PKIXBuilderParameters params = new PKIXBuilderParameters(trustCertsSet
        .stream().map(it -> new TrustAnchor(it, null))
        .collect(Collectors.toSet()), certSelector);

      // Either pins the validation date to the certificate or checks its validity period against the current time
      boolean check;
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
                // This call on the parameters has to happen before the validity date is set,
                // because any failure here aborts with a wrapped exception.
                Object[] revocationArgs = ReflectionHelper.toArgs(false);
                Method revocationMethod = ReflectionHelper.findMethod(-1233231269736410407L, key);
                try {
                  revocationMethod.invoke(params, revocationArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flowMarker != null) {
                  break validityDateSet;
                }
                try {
                  // When isOneClientVersion is false, the validation date is pinned to the client
                  // certificate's notBefore value and the manual period check below is skipped.
                  // When it is true, the period is checked by hand against the current time.
                  if (!isOneClientVersion) {
                    Object[] notBeforeArgs = ReflectionHelper.noArgs();
                    Method notBeforeMethod = ReflectionHelper.findMethod(-1233184383377470652L, key);
                    Object notBefore;
                    try {
                      notBefore = notBeforeMethod.invoke(clientCert, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] dateArgs = ReflectionHelper.toArgs(notBefore);
                    Method dateMethod = ReflectionHelper.findMethod(-1233703339319174217L, key);
                    try {
                      dateMethod.invoke(params, dateArgs);
                      break validityDateSet;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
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
              throw wrapException(failure);
            }
            if (flowMarker == null) {
              break validityChecked;
            }
          }
          // The manual check needs notBefore <= now < notAfter. A certificate whose notBefore has
          // not yet come is rejected before notAfter is read.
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
                    Object[] notBeforeArgs = ReflectionHelper.noArgs();
                    Method notBeforeMethod = ReflectionHelper.findMethod(-1233184383377470652L, key);
                    try {
                      checkedDate = (Date) notBeforeMethod.invoke(clientCert, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (flowMarker != null) {
                      break notAfterRead;
                    }
                    try {
                      if (checkedDate != null) {
                        try {
                          checkedDate = now;
                          if (flowMarker == null) {
                            try {
                              Object[] limitArgs = ReflectionHelper.noArgs();
                              Method limitMethod = ReflectionHelper.findMethod(-1233184383377470652L,
                                key);
                              Date notBefore;
                              try {
                                notBefore = (Date) limitMethod.invoke(clientCert, limitArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              // The check is strict, so a certificate whose notBefore equals the
                              // current time passes.
                              if (checkedDate.before(notBefore)) {
                                throw new CertValidationException(decodeString(-1639161420 - -(char) -24681,
                                  1639161420 - (char) -10237, (int) key));
                              }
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
            Object[] notAfterArgs = ReflectionHelper.noArgs();
            Method notAfterMethod = ReflectionHelper.findMethod(-1296092911520263457L, key);
            try {
              checkedDate = (Date) notAfterMethod.invoke(clientCert, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flowMarker == null) {
            // With no date read there is nothing to compare, so the expiry check is skipped.
            if (checkedDate == null) {
              break validityChecked;
            }
            checkedDate = now;
          }
          CertValidationException failure;
          try {
            Object[] notAfterArgs = ReflectionHelper.noArgs();
            Method notAfterMethod = ReflectionHelper.findMethod(-1296092911520263457L, key);
            Date notAfter;
            try {
              notAfter = (Date) notAfterMethod.invoke(clientCert, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // before() is strict, so a certificate that expires at exactly the current time fails.
            check = checkedDate.before(notAfter);
            if (flowMarker != null) {
              break resolved;
            }
            try {
              if (!check) {
                throw new CertValidationException(decodeString(-1639161420 - -(char) -24688, 1639161420 - (char) -6283, (int) key));
              }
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
        // This is reached on both date paths. An empty chain means the store gets only the client
        // certificate.
        check = encodedChain.isEmpty();
      }

      Set<Certificate> certSet;
      certSetBuilt:
      {
        if (check) {
          certSet = Collections.singleton(clientCert);
          if (flowMarker == null) {
            break certSetBuilt;
          }
        }
        // Chain certificates that are already trust anchors are left out of the store. Only the
        // client certificate and intermediates go in, and these are also the certificates the CRLs
        // are tested against.
        certSet = new HashSet<>();
        certSet.add(clientCert);
        for (byte[] chainCert : encodedChain) {
          Object[] chainArgs = ReflectionHelper.toArgs(new ByteArrayInputStream(chainCert));
          Method chainMethod = ReflectionHelper.findMethod(-1233408066831448310L, key);
          Certificate cert;
          try {
            cert = (Certificate) chainMethod.invoke(certificateFactory, chainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          added:
          {
            boolean trusted = trustCertsSet.contains(cert);
            if (flowMarker != null || trusted) {
              break added;
            }
            certSet.add(cert);
          }
          if (flowMarker != null) {
            break;
          }
        }
      }

      // The store is the only source of non-anchor certificates for the builder, so an
      // intermediate missing from encodedChain makes the build fail.
      CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(certSet);
      CertStoreCollectionSpi certStoreSpi = new CertStoreCollectionSpi(certStoreParameters);
      Object[] storeArgs = ReflectionHelper.toArgs(new CertStoreSetup(this, certStoreSpi,
        (BouncyCastleProvider) ReflectionHelper.findField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24687, 1639161420 - (char) -22936, (int) key), certStoreParameters));
      Method storeMethod = ReflectionHelper.findMethod(-1233624421268360168L, key);
      try {
        storeMethod.invoke(params, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
      ProviderPathBuilder builder = new ProviderPathBuilder(this, builderSpi,
        (BouncyCastleProvider) ReflectionHelper.findField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24686, -1639161420 - -(char) -14039, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      ProviderPathValidator pathValidator = new ProviderPathValidator(this, validatorSpi,
        (BouncyCastleProvider) ReflectionHelper.findField(-1674614151970767688L, key).get(null),
        decodeString(-1639161420 - -(char) -24685, 1639161420 - (char) -3581, (int) key));
      Object[] buildArgs = ReflectionHelper.toArgs(params);
      Method buildMethod = ReflectionHelper.findMethod(-1233551667521457435L, key);
      Object buildResult;
      try {
        buildResult = buildMethod.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pathArgs = ReflectionHelper.noArgs();
      Method pathMethod = ReflectionHelper.findMethod(-1233466872630371772L, key);
      CertPath certPath;
      try {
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
            // A null path or a null validation result is treated as a failure and ends in the
            // exception thrown after this block.
            if (certPath == null) {
              break pathInvalid;
            }
            try {
              Object[] validateArgs = ReflectionHelper.toArgs(certPath, params);
              Method validateMethod = ReflectionHelper.findMethod(-1233959526420476172L, key);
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
            boolean requireName = ReflectionHelper.findField(-1674523252736452527L, key).getBoolean(this);
            if (flowMarker == null) {
              if (!requireName) {
                break nameChecked;
              }
              // nameFound starts false and only becomes true when a CN value matches the expected
              // name exactly. A later value that does not match does not reset it.
              requireName = false;
            }
            boolean nameFound = requireName;
            Object[] certsArgs = ReflectionHelper.noArgs();
            Method certsMethod = ReflectionHelper.findMethod(-1233865285859981889L, key);
            List pathCerts;
            try {
              pathCerts = (List) certsMethod.invoke(certPath, certsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Iterator certIterator = pathCerts.iterator();
            certsChecked:
            while (true) {
              int hasMoreCerts = certIterator.hasNext() ? 1 : 0;
              nextCert:
              while (true) {
                boolean found;
                resultReady:
                {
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
                          // A non-X509 first certificate skips the name search and so fails the
                          // requirement.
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
                      Object[] keyUsageArgs = ReflectionHelper.noArgs();
                      Method keyUsageMethod = ReflectionHelper.findMethod(-1295943788558159310L,
                        key);
                      boolean[] keyUsage;
                      try {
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
                          // Index 5 of the X.509 key usage array is keyCertSign. A certificate
                          // that has no key usage extension counts as unable to sign certificates.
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
                      Object[] constraintsArgs = ReflectionHelper.noArgs();
                      Method constraintsMethod = ReflectionHelper.findMethod(-1296417370997122026L,
                        key);
                      int basicConstraints;
                      try {
                        basicConstraints = (Integer) constraintsMethod.invoke(x509Cert, constraintsArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int constraint = canSign;
                      if (flowMarker == null) {
                        if (constraint == 0) {
                          break certDone;
                        }
                        constraint = basicConstraints;
                      }
                      // A negative basic-constraints value skips the CN search, so such a
                      // certificate cannot satisfy the name requirement.
                      if (constraint >= 0) {
                        Object[] subjectArgs = ReflectionHelper.noArgs();
                        Method subjectMethod = ReflectionHelper.findMethod(-1254175234818168668L,
                          key);
                        X500Principal subject;
                        try {
                          subject = (X500Principal) subjectMethod.invoke(x509Cert, subjectArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] encodedArgs = ReflectionHelper.toArgs(subject.getEncoded());
                        Method parseMethod = ReflectionHelper.findMethod(-1296343078067862354L,
                          key);
                        Object parsedName;
                        try {
                          parsedName = parseMethod.invoke(null, encodedArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] nameArgs = ReflectionHelper.toArgs(parsedName);
                        Method nameMethod = ReflectionHelper.findMethod(-1252265586599200887L,
                          key);
                        X500Name subjectName;
                        try {
                          subjectName = (X500Name) nameMethod.invoke(null, nameArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] cnArgs = ReflectionHelper.toArgs(BCStyle.CN);
                        Method rdnMethod = ReflectionHelper.findMethod(-1296269399838145712L,
                          key);
                        RDN[] rdns;
                        try {
                          rdns = (RDN[]) rdnMethod.invoke(subjectName, cnArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // Every CN RDN is scanned, and every value inside each RDN. Values that
                        // are not ASN1String are ignored.
                        int rdnCount = rdns.length;
                        int rdnIndex = 0;
                        nextRdn:
                        while (true) {
                          int position = rdnIndex;
                          rdnLoop:
                          while (position < rdnCount) {
                            RDN rdn = rdns[rdnIndex];
                            Object[] valuesArgs = ReflectionHelper.noArgs();
                            Method valuesMethod = ReflectionHelper.findMethod(-1296250170416067974L,
                              key);
                            AttributeTypeAndValue[] values;
                            try {
                              values = (AttributeTypeAndValue[]) valuesMethod.invoke(rdn,
                                valuesArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            int valueCount = values.length;
                            hasMoreCerts = 0;
                            if (flowMarker != null) {
                              continue nextCert;
                            }
                            int valueIndex = hasMoreCerts;
                            while (valueIndex < valueCount) {
                              AttributeTypeAndValue value = values[valueIndex];
                              Object[] valueArgs = ReflectionHelper.noArgs();
                              Method valueMethod = ReflectionHelper.findMethod(-1296715677144997294L,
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
                                          String expectedName = decodeString(-1639161420 - -(char) -24691,
                                            -1639161420 - -(char) -2008, (int) key);
                                          ASN1String asnString = (ASN1String) encodable;
                                          Object[] stringArgs = ReflectionHelper.noArgs();
                                          Method stringMethod = ReflectionHelper.findMethod(-1296637997635753885L,
                                            key);
                                          String actualName;
                                          try {
                                            actualName = (String) stringMethod.invoke(asnString, stringArgs);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          // This is a case-sensitive exact comparison of the
                                          // string form of the value.
                                          equals = expectedName.equals(actualName);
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
                    if (flowMarker == null) {
                      break;
                    }
                  }
                  found = nameFound;
                }
                try {
                  // Reached only when the name is required. A failed match rejects the whole
                  // validation even though the PKIX path itself was valid.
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

          Iterator crlIterator = crls.iterator();
          nextCrl:
          while (true) {
            // Every CRL is tested against every certificate in the store. The first revoked
            // certificate throws, and an empty CRL collection accepts the path.
            boolean revoked = crlIterator.hasNext();
            crlLoop:
            while (revoked) {
              CRL crl = (CRL) crlIterator.next();
              for (Certificate cert : certSet) {
                Object[] revokedArgs = ReflectionHelper.toArgs(cert);
                Method revokedMethod = ReflectionHelper.findMethod(-1233788104144556684L, key);
                try {
                  revoked = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flowMarker != null) {
                  continue crlLoop;
                }
                try {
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
            // The result pairs the parsed client certificate with the built path, not the set
            // given to the store.
            return new Environment(clientCert, certPath);
          }
        }
        try {
          throw new CertValidationException(decodeString(-1639161420 - -(char) -24692, -1639161420 - -(char) -11161, (int) key));
        } catch (CertValidationException ex) {
          failure = ex;
        }
      }
      throw wrapException(failure);
    } catch (CertValidationException ex) {
      throw ex;
    } catch (Throwable ex) {
      String message = ex.getMessage();
      // The message is prefixed with a decoded text. A null message is appended as the text
      // "null".
      throw new CertValidationException(decodeString(-1639161420 - -(char) -24664, 1639161420 - (char) -14430, (int) key) + message, ex);
    }
  }
}
