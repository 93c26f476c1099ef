package com.jetbrains.security.cert;

import com.intellij.ide.coroutines.SessionHolder;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.codewithme.crypto.CipherHandle;
import com.jetbrains.security.core.ValidatedCertificate;
import com.jetbrains.security.core.crypto.impl.rsa.params.CipherParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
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
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertPathVerifier {
    private static final int E = 256;

    private final CipherHandle handle;
    private static boolean strict;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table read by decodeString
    static {
        String[] table = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0005';
        int position = -1;
        setStrict(true);
        int key = 71;
        boolean lastBlock = false;
        while (true) {
            if (packed.isEmpty()) { encodedStrings = table; decodedStrings = new String[8]; break; }
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0 -> mask = 66;
                    case 1 -> mask = 35;
                    case 2 -> mask = 31;
                    case 3 -> mask = 94;
                    case 4 -> mask = 69;
                    case 5 -> mask = 73;
                    default -> mask = 62;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (lastBlock) {
                encodedStrings = table;
                decodedStrings = new String[8];
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = 'P';
            position = -1;
            key = 74;
            lastBlock = true;
        }
    }

    public CertPathVerifier(CipherHandle handle) {
        this.handle = handle;
    }

    @NotNull
    protected Object loadCertificate(long key) throws Exception {
        try {
            Object[] factoryArgs = ArgPacker.packArgs(decodeString(-1268626530 - 29902, -1268626530 + -(char) -30525,
                    (int) key));
            Method getFactory = ArgPacker.resolveMethod(8972719645231204760L, key);
            Object factory;
            try {
                factory = getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object holder = ArgPacker.resolveField(8973138687541732510L, key).get(this);
            Object[] certificateArgs = ArgPacker.packArgs(new ByteArrayInputStream((byte[]) ArgPacker.resolveField(9121115328032071144L,
                    key).get(holder)));
            Method generateCertificate = ArgPacker.resolveMethod(8972297851258639724L, key);
            try {
                return (Certificate) generateCertificate.invoke(factory, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public final Object validateChain(byte[] rootPublicKey, Collection chain, long key, boolean checkRevocation) throws Exception {
        try {
            long anchorKey = key ^ 0x68f28c197b13L;
            long engineKey = key ^ 0x3249ef769c89L;
            long paramsKey = key ^ 0x41a9e6f2f11fL;
            long verifyKey = key ^ 0x75c51b0e3c5L;
            long resultKey = key ^ 0x3efa1317dcdfL;
            Object[] factoryArgs = ArgPacker.packArgs(decodeString(947373960 + (char) -6598, -947505030 - -(char) -627,
                    (int) key));
            Method getFactory = ArgPacker.resolveMethod(546879529574314635L, key);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean strictMode = isStrict();
            Object holder = ArgPacker.resolveField(546508864701603725L, key).get(this);
            Object[] crlArgs = ArgPacker.packArgs(new ByteArrayInputStream((byte[]) ArgPacker.resolveField(397853492895595787L,
                    key).get(holder)));
            Method generateCrls = ArgPacker.resolveMethod(546811293765803793L, key);
            Collection crls;
            try {
                crls = (Collection) generateCrls.invoke(factory, crlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] certificateArgs = ArgPacker.packArgs(new ByteArrayInputStream(rootPublicKey));
            Method generateCertificate = ArgPacker.resolveMethod(547022055650684543L, key);
            Object parsed;
            try {
                parsed = generateCertificate.invoke(factory, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            X509Certificate certificate = (X509Certificate) parsed;
            Set set = new HashSet<>();
            set.add(certificate);
            boolean valid = false;
            int failureStep = 0;
            boolean proceed;
            check: {
                try {
                    Object[] anchorArgs = ArgPacker.packArgs(anchorKey);
                    Method loadAnchor = ArgPacker.resolveMethod(545607894593544741L, key);
                    Object loaded;
                    try {
                        loaded = loadAnchor.invoke(this, anchorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    X509Certificate anchor = (X509Certificate) loaded;
                    X509CertSelector selector = new X509CertSelector();
                    Object[] selectorArgs = ArgPacker.packArgs(certificate);
                    Method selectTarget = ArgPacker.resolveMethod(546929935270368088L, key);
                    try {
                        selectTarget.invoke(selector, selectorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(anchor,
                            null)), selector);
                    boolean applyCertificate = true;
                    if (key <= 0L || strictMode) {
                        boolean enabled = key <= 0L && strictMode;
                        Object[] enabledArgs = ArgPacker.packArgs(enabled);
                        Method setEnabled = ArgPacker.resolveMethod(547129068114475948L, key);
                        try {
                            setEnabled.invoke(parameters, enabledArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        applyCertificate = !checkRevocation;
                    }
                    if (applyCertificate) {
                        Object[] valueArgs = ArgPacker.packEmpty();
                        Method readValue = ArgPacker.resolveMethod(547113802874741297L, key);
                        Object value;
                        try {
                            value = readValue.invoke(certificate, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] applyArgs = ArgPacker.packArgs(value);
                        Method applyValue = ArgPacker.resolveMethod(546172599103599298L, key);
                        try {
                            applyValue.invoke(parameters, applyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    Iterator chainIterator = chain.iterator();
                    int builderNameId = 947373960 + (char) -6600;
                    boolean useStore = true;
                    while (chainIterator.hasNext()) {
                        byte[] encoded = (byte[]) chainIterator.next();
                        Object[] intermediateArgs = ArgPacker.packArgs(new ByteArrayInputStream(encoded));
                        Method generateIntermediate = ArgPacker.resolveMethod(547022055650684543L, key);
                        Certificate intermediate;
                        try {
                            intermediate = (Certificate) generateIntermediate.invoke(factory, intermediateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        set.add(intermediate);
                        if (key <= 0L) {
                            builderNameId = strictMode ? 1 : 0;
                            useStore = false;
                            break;
                        }
                        if (!strictMode) {
                            useStore = false;
                            break;
                        }
                    }
                    if (useStore) {
                        Object[] storeArgs = ArgPacker.packArgs(decodeString(947373960 + (char) -6599,
                                947373960 + (char) -14669, (int) key), new CollectionCertStoreParameters(set));
                        Method getStore = ArgPacker.resolveMethod(545514514164932642L, key);
                        Object store;
                        try {
                            store = getStore.invoke(null, storeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] addArgs = ArgPacker.packArgs(store);
                        Method addStore = ArgPacker.resolveMethod(546111290904976749L, key);
                        try {
                            addStore.invoke(parameters, addArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    Object[] builderArgs = ArgPacker.packArgs(decodeString(builderNameId, 947373960 + (char) -7824,
                            (int) key));
                    Method getBuilder = ArgPacker.resolveMethod(545758526151482275L, key);
                    Object builder;
                    try {
                        builder = getBuilder.invoke(null, builderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] buildArgs = ArgPacker.packArgs(parameters);
                    Method build = ArgPacker.resolveMethod(546324271979240336L, key);
                    Object buildResult;
                    try {
                        buildResult = build.invoke(builder, buildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] pathArgs = ArgPacker.packEmpty();
                    Method getPath = ArgPacker.resolveMethod(546268329310057265L, key);
                    CertPath path;
                    try {
                        path = (CertPath) getPath.invoke(buildResult, pathArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    verification: {
                        Object validator = path;
                        if (key > 0L) {
                            if (validator == null) {
                                break verification;
                            }
                            Object[] validatorArgs = ArgPacker.packArgs(decodeString(947373960
                                    + (char) -6593, 947373960 + (char) -2200, (int) key));
                            Method getValidator = ArgPacker.resolveMethod(545646532149869589L, key);
                            try {
                                validator = getValidator.invoke(null, validatorArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] validateArgs = ArgPacker.packArgs(path, parameters);
                        Method validate = ArgPacker.resolveMethod(546479362087217025L, key);
                        try {
                            valid = (CertPathValidatorResult) validate.invoke(validator, validateArgs) != null;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] certificatesArgs = ArgPacker.packEmpty();
                        Method getCertificates = ArgPacker.resolveMethod(546354216593304778L, key);
                        List certificates;
                        try {
                            certificates = (List) getCertificates.invoke(path, certificatesArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (strictMode && certificates == null) {
                            break verification;
                        }
                        if (!certificates.isEmpty()) {
                            List ordered = new ArrayList<>(certificates);
                            ordered.add(anchor);
                            X509Certificate previous = null;
                            Iterator orderedIterator = ordered.iterator();
                            // Each certificate must be signed by the key of the one following it
                            while (orderedIterator.hasNext()) {
                                Certificate next = (Certificate) orderedIterator.next();
                                X509Certificate current = X509Certificate.class.cast(next);
                                if (key <= 0L) {
                                    proceed = strictMode;
                                    break check;
                                }
                                if (!strictMode) {
                                    break;
                                }
                                if (previous == null) {
                                    previous = current;
                                    continue;
                                }
                                Object[] keyArgs = ArgPacker.packEmpty();
                                Method getKey = ArgPacker.resolveMethod(571386979614977181L, key);
                                Object keyObject;
                                try {
                                    keyObject = getKey.invoke(current, keyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                PublicKey publicKey = (PublicKey) keyObject;
                                Object[] algorithmArgs = ArgPacker.packEmpty();
                                Method getAlgorithm = ArgPacker.resolveMethod(545905068613327512L, key);
                                String algorithm;
                                try {
                                    algorithm = (String) getAlgorithm.invoke(previous, algorithmArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] engineArgs = ArgPacker.packArgs(engineKey, algorithm);
                                Method findEngine = ArgPacker.resolveMethod(549536379118634612L, key);
                                CipherHandle engine;
                                try {
                                    engine = (CipherHandle) findEngine.invoke(null, engineArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (engine != null && publicKey instanceof RSAPublicKey) {
                                    RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                                    Object[] modulusArgs = ArgPacker.packEmpty();
                                    Method getModulus = ArgPacker.resolveMethod(549700689043735039L, key);
                                    BigInteger modulus;
                                    try {
                                        modulus = (BigInteger) getModulus.invoke(modulusKey, modulusArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                                    Object[] exponentArgs = ArgPacker.packEmpty();
                                    Method getExponent = ArgPacker.resolveMethod(549639675057477961L, key);
                                    BigInteger exponent;
                                    try {
                                        exponent = (BigInteger) getExponent.invoke(exponentKey, exponentArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    CipherParams cipherParams = new CipherParams(false, paramsKey, modulus, exponent);
                                    Object[] tbsArgs = ArgPacker.packEmpty();
                                    Method getTbs = ArgPacker.resolveMethod(545827607966750897L, key);
                                    byte[] tbs;
                                    try {
                                        tbs = (byte[]) getTbs.invoke(previous, tbsArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] signatureBytesArgs = ArgPacker.packEmpty();
                                    Method getSignatureBytes = ArgPacker.resolveMethod(546057788587238306L, key);
                                    byte[] signatureBytes;
                                    try {
                                        signatureBytes = (byte[]) getSignatureBytes.invoke(previous, signatureBytesArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] verifyArgs = ArgPacker.packArgs(engine, cipherParams, tbs, signatureBytes,
                                            verifyKey);
                                    Method verifyWithEngine = ArgPacker.resolveMethod(549854217539824518L, key);
                                    try {
                                        valid = ((Boolean) verifyWithEngine.invoke(null, verifyArgs)).booleanValue();
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } else {
                                    Object[] signatureArgs = ArgPacker.packArgs(algorithm);
                                    Method getSignature = ArgPacker.resolveMethod(448536813754100007L, key);
                                    Object signatureObject;
                                    try {
                                        signatureObject = getSignature.invoke(null, signatureArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Signature signature = (Signature) signatureObject;
                                    Object[] initArgs = ArgPacker.packArgs(publicKey);
                                    Method initVerify = ArgPacker.resolveMethod(545927649862549767L, key);
                                    try {
                                        initVerify.invoke(signature, initArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] tbsArgs = ArgPacker.packEmpty();
                                    Method getTbs = ArgPacker.resolveMethod(545827607966750897L, key);
                                    byte[] tbs;
                                    try {
                                        tbs = (byte[]) getTbs.invoke(previous, tbsArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] updateArgs = ArgPacker.packArgs(tbs);
                                    Method update = ArgPacker.resolveMethod(443350730326190190L, key);
                                    try {
                                        update.invoke(signature, updateArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] signatureBytesArgs = ArgPacker.packEmpty();
                                    Method getSignatureBytes = ArgPacker.resolveMethod(546057788587238306L, key);
                                    byte[] signatureBytes;
                                    try {
                                        signatureBytes = (byte[]) getSignatureBytes.invoke(previous, signatureBytesArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] verifyArgs = ArgPacker.packArgs(signatureBytes);
                                    Method verify = ArgPacker.resolveMethod(443543268315667454L, key);
                                    try {
                                        valid = ((Boolean) verify.invoke(signature, verifyArgs)).booleanValue();
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                boolean verified = valid;
                                if (verified && publicKey instanceof RSAPublicKey) {
                                    RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                                    Object[] exponentArgs = ArgPacker.packEmpty();
                                    Method getExponent = ArgPacker.resolveMethod(549639675057477961L, key);
                                    Object exponent;
                                    try {
                                        exponent = getExponent.invoke(exponentKey, exponentArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                                    Object[] modulusArgs = ArgPacker.packEmpty();
                                    Method getModulus = ArgPacker.resolveMethod(549700689043735039L, key);
                                    Object modulus;
                                    try {
                                        modulus = getModulus.invoke(modulusKey, modulusArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] testArgs = ArgPacker.packArgs(exponent, modulus);
                                    Method createTest = ArgPacker.resolveMethod(545067986713615763L, key);
                                    Supplier supplier;
                                    try {
                                        supplier = (Supplier) createTest.invoke(null, testArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!((Boolean) supplier.get()).booleanValue()) {
                                        valid = false;
                                        failureStep = 1;
                                    }
                                    verified = valid;
                                }
                                if (!verified) {
                                    break;
                                }
                                previous = current;
                            }
                        }
                    }
                } catch (Exception e) {
                    valid = false;
                    failureStep = 2;
                }
                proceed = key > 0L && valid;
            }

            if (proceed) {
                Iterator crlIterator = crls.iterator();
                nextCrl:
                while (true) {
                    int hasNext = crlIterator.hasNext() ? 1 : 0;
                    takeCrl:
                    while (true) {
                        Object current = null;
                        int finished;
                        if (hasNext != 0) {
                            current = crlIterator.next();
                            finished = 0;
                        } else {
                            finished = 1;
                        }
                        checkCrl:
                        while (true) {
                            if (finished != 0) {
                                try {
                                    Object[] resultArgs = ArgPacker.packArgs(certificate, resultKey);
                                    Method createResult = ArgPacker.resolveMethod(500854692466275644L, key);
                                    try {
                                        current = (ValidatedCertificate) createResult.invoke(null, resultArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (key <= 0L) {
                                        finished = 0;
                                        continue;
                                    }
                                    if (SessionHolder.current() != null) {
                                        return current;
                                    }
                                } catch (Exception e) {
                                    throw asException(e);
                                }
                                return current;
                            }
                            CRL crl = (CRL) current;
                            Iterator certificateIterator = set.iterator();
                            while (true) {
                                hasNext = certificateIterator.hasNext() ? 1 : 0;
                                while (true) {
                                    if (hasNext != 0) {
                                        Object[] revokedArgs = ArgPacker.packArgs((Certificate) certificateIterator.next());
                                        Method isRevoked = ArgPacker.resolveMethod(546571684894311425L, key);
                                        try {
                                            hasNext = ((Boolean) isRevoked.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!strictMode) {
                                            continue takeCrl;
                                        }
                                        try {
                                            if (key <= 0L) {
                                                continue;
                                            }
                                            if (hasNext != 0) {
                                                throw new RevokedException(this,
                                                        decodeString(947373960 + (char) -6596, 947505030 - (char) -482,
                                                        (int) key));
                                            }
                                        } catch (Exception e) {
                                            throw asException(e);
                                        }
                                        if (strictMode) {
                                            break;
                                        }
                                    }
                                    hasNext = strictMode ? 1 : 0;
                                    if (key >= 0L) {
                                        if (hasNext == 0) {
                                            finished = 1;
                                            continue checkCrl;
                                        }
                                        continue nextCrl;
                                    }
                                    continue takeCrl;
                                }
                            }
                        }
                    }
                }
            }

            String suffix = failureStep > 0
                    ? decodeString(947373960 + (char) -6594, -947373960 + -(char) -15513, (int) key) + failureStep + ""
                    : "";
            throw new ValidationException(this, decodeString(947373960 + (char) -6595, -947373960 + -(char) -4559, (int) key) + suffix);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Supplier<Boolean> createPrimalityTest(BigInteger exponent, BigInteger p) {
        return () -> {
            try {
                long key = 96565364940302L;
                long powKey = key ^ 0x273a9008f7afL;
                boolean notStrict = isNotStrict();
                Object[] lengthArgs = ArgPacker.packEmpty();
                Method bitLength = ArgPacker.resolveMethod(6730092311887066276L, key);
                int bits;
                try {
                    bits = (Integer) bitLength.invoke(p, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger z = new BigInteger(Math.max(bits >> 1, 128), new Random());
                Object[] firstArgs = ArgPacker.packArgs(z);
                Method firstStep = ArgPacker.resolveMethod(6730293977449163718L, key);
                Object firstValue;
                try {
                    firstValue = firstStep.invoke(p, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondArgs = ArgPacker.packArgs(p);
                Method secondStep = ArgPacker.resolveMethod(6731029472759382962L, key);
                Object reduced;
                try {
                    reduced = secondStep.invoke(firstValue, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] compareArgs = ArgPacker.packArgs(reduced);
                Method compare = ArgPacker.resolveMethod(6730864091021282108L, key);
                boolean result;
                try {
                    result = (Boolean) compare.invoke(z, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!notStrict && result) {
                    Object[] powArgs = ArgPacker.packArgs(exponent, p);
                    Method pow = ArgPacker.resolveMethod(6730249327553974752L, key);
                    Object expected;
                    try {
                        expected = pow.invoke(z, powArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] customArgs = ArgPacker.packArgs(z, powKey, exponent, p);
                    Method customPow = ArgPacker.resolveMethod(6730460711186996636L, key);
                    Object actual;
                    try {
                        actual = customPow.invoke(null, customArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] equalArgs = ArgPacker.packArgs(actual);
                    Method equal = ArgPacker.resolveMethod(6730864091021282108L, key);
                    try {
                        result = (Boolean) equal.invoke(expected, equalArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        };
    }

    private static Object modPow(BigInteger base, long key, BigInteger exponent, BigInteger modulus) {
        try {
            boolean notStrict = isNotStrict();
            Object result = (BigInteger) ArgPacker.resolveField(-6140912621828504799L, key).get(null);
            if (key <= 0L || !notStrict) {
                Object check = result;
                if (key > 0L) {
                    Object[] checkArgs = ArgPacker.packArgs(modulus);
                    Method checkMethod = ArgPacker.resolveMethod(-6140673484129731437L, key);
                    try {
                        check = checkMethod.invoke(result, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if ((Boolean) check) {
                    return (BigInteger) ArgPacker.resolveField(-6140775816696799561L, key).get(null);
                }
                result = (BigInteger) ArgPacker.resolveField(-6140912621828504799L, key).get(null);
            }
            Object[] reduceArgs = ArgPacker.packArgs(modulus);
            Method reduce = ArgPacker.resolveMethod(-6141136800241224675L, key);
            BigInteger power;
            try {
                power = (BigInteger) reduce.invoke(base, reduceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                BigInteger remaining = exponent;
                Object[] compareArgs = ArgPacker.packArgs(ArgPacker.resolveField(-6140775816696799561L,
                        key).get(null));
                Method compare = ArgPacker.resolveMethod(-6141167195447882124L, key);
                int comparison;
                try {
                    comparison = (Integer) compare.invoke(remaining, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean exhausted = comparison <= 0;
                while (true) {
                    if (!exhausted) {
                        Object shifted = exponent;
                        int shift = notStrict ? 1 : 0;
                        if (key > 0L) {
                            if (notStrict) {
                                return shifted;
                            }
                            shift = 0;
                        }
                        if (!notStrict) {
                            Object[] bitArgs = ArgPacker.packArgs(shift);
                            Method testBit = ArgPacker.resolveMethod(-6140989499219993630L, key);
                            boolean bitSet;
                            try {
                                bitSet = (Boolean) testBit.invoke(shifted, bitArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (bitSet) {
                                Object[] multiplyArgs = ArgPacker.packArgs(power);
                                Method multiply = ArgPacker.resolveMethod(-6141055641136244284L, key);
                                Object product;
                                try {
                                    product = multiply.invoke(result, multiplyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] modArgs = ArgPacker.packArgs(modulus);
                                Method mod = ArgPacker.resolveMethod(-6141136800241224675L, key);
                                try {
                                    result = (BigInteger) mod.invoke(product, modArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            shifted = exponent;
                            shift = 1;
                        }
                        Object[] shiftArgs = ArgPacker.packArgs(shift);
                        Method shiftRight = ArgPacker.resolveMethod(-6140281410102725492L, key);
                        try {
                            exponent = (BigInteger) shiftRight.invoke(shifted, shiftArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        BigInteger current = power;
                        Object[] squareArgs = ArgPacker.packArgs(power);
                        Method square = ArgPacker.resolveMethod(-6141055641136244284L, key);
                        Object squared;
                        try {
                            squared = square.invoke(current, squareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] modArgs = ArgPacker.packArgs(modulus);
                        Method mod = ArgPacker.resolveMethod(-6141136800241224675L, key);
                        try {
                            power = (BigInteger) mod.invoke(squared, modArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (notStrict) {
                            exhausted = true;
                            continue;
                        }
                        break;
                    }
                    if (key > 0L) {
                        return result;
                    }
                    exhausted = false;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void setStrict(boolean strict) {
        CertPathVerifier.strict = strict;
    }

    public static boolean isStrict() {
        return strict;
    }

    public static boolean isNotStrict() {
        try {
            return isStrict() ? false : true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Exception asException(Exception exception) {
        return exception;
    }

    private static String decodeString(int stringLength, int quadruplet, int stringIndex) {
        int stringID = (stringLength ^ stringIndex ^ 0xffffa935) & 0xffff;
        if (decodedStrings[stringID] == null) {
            char[] chars = encodedStrings[stringID].toCharArray();
            int mask;
            switch (chars[0] & 0xff) {
                case 0 -> mask = 122;
                case 1 -> mask = 181;
                case 2 -> mask = 30;
                case 3 -> mask = 70;
                case 4 -> mask = 57;
                case 5 -> mask = 21;
                case 6 -> mask = 239;
                case 7 -> mask = 93;
                case 8 -> mask = 231;
                case 9 -> mask = 248;
                case 10 -> mask = 26;
                case 11 -> mask = 41;
                case 12 -> mask = 221;
                case 13 -> mask = 50;
                case 14 -> mask = 176;
                case 15 -> mask = 170;
                case 16 -> mask = 63;
                case 17 -> mask = 109;
                case 18 -> mask = 183;
                case 19 -> mask = 52;
                case 20 -> mask = 121;
                case 21 -> mask = 86;
                case 22 -> mask = 138;
                case 23 -> mask = 191;
                case 24 -> mask = 179;
                case 25 -> mask = 245;
                case 26 -> mask = 224;
                case 27 -> mask = 197;
                case 28 -> mask = 208;
                case 29 -> mask = 97;
                case 30 -> mask = 45;
                case 31 -> mask = 212;
                case 32 -> mask = 128;
                case 33 -> mask = 59;
                case 34 -> mask = 223;
                case 35 -> mask = 171;
                case 36 -> mask = 142;
                case 37 -> mask = 28;
                case 38 -> mask = 232;
                case 39 -> mask = 94;
                case 40 -> mask = 129;
                case 41 -> mask = 195;
                case 42 -> mask = 252;
                case 43 -> mask = 117;
                case 44 -> mask = 237;
                case 45 -> mask = 147;
                case 46 -> mask = 106;
                case 47 -> mask = 48;
                case 48 -> mask = 1;
                case 49 -> mask = 131;
                case 50 -> mask = 133;
                case 51 -> mask = 31;
                case 52 -> mask = 205;
                case 53 -> mask = 174;
                case 54 -> mask = 219;
                case 55 -> mask = 242;
                case 56 -> mask = 130;
                case 57 -> mask = 210;
                case 58 -> mask = 116;
                case 59 -> mask = 220;
                case 60 -> mask = 230;
                case 61 -> mask = 140;
                case 62 -> mask = 157;
                case 63 -> mask = 243;
                case 64 -> mask = 218;
                case 65 -> mask = 151;
                case 66 -> mask = 85;
                case 67 -> mask = 113;
                case 68 -> mask = 15;
                case 69 -> mask = 39;
                case 70 -> mask = 90;
                case 71 -> mask = 166;
                case 72 -> mask = 83;
                case 73 -> mask = 241;
                case 74 -> mask = 115;
                case 75 -> mask = 8;
                case 76 -> mask = 13;
                case 77 -> mask = 25;
                case 78 -> mask = 137;
                case 79 -> mask = 84;
                case 80 -> mask = 17;
                case 81 -> mask = 180;
                case 82 -> mask = 251;
                case 83 -> mask = 77;
                case 84 -> mask = 127;
                case 85 -> mask = 66;
                case 86 -> mask = 80;
                case 87 -> mask = 250;
                case 88 -> mask = 75;
                case 89 -> mask = 213;
                case 90 -> mask = 4;
                case 91 -> mask = 98;
                case 92 -> mask = 61;
                case 93 -> mask = 168;
                case 94 -> mask = 14;
                case 95 -> mask = 234;
                case 96 -> mask = 188;
                case 97 -> mask = 136;
                case 98 -> mask = 76;
                case 99 -> mask = 185;
                case 100 -> mask = 51;
                case 101 -> mask = 38;
                case 102 -> mask = 173;
                case 103 -> mask = 64;
                case 104 -> mask = 102;
                case 105 -> mask = 88;
                case 106 -> mask = 186;
                case 107 -> mask = 7;
                case 108 -> mask = 161;
                case 109 -> mask = 225;
                case 110 -> mask = 108;
                case 111 -> mask = 211;
                case 112 -> mask = 34;
                case 113 -> mask = 192;
                case 114 -> mask = 46;
                case 115 -> mask = 164;
                case 116 -> mask = 200;
                case 117 -> mask = 35;
                case 118 -> mask = 92;
                case 119 -> mask = 54;
                case 120 -> mask = 87;
                case 121 -> mask = 44;
                case 122 -> mask = 167;
                case 123 -> mask = 101;
                case 124 -> mask = 204;
                case 125 -> mask = 104;
                case 126 -> mask = 124;
                case 127 -> mask = 143;
                case 128 -> mask = 217;
                case 129 -> mask = 198;
                case 130 -> mask = 196;
                case 131 -> mask = 152;
                case 132 -> mask = 134;
                case 133 -> mask = 201;
                case 134 -> mask = 149;
                case 135 -> mask = 82;
                case 136 -> mask = 111;
                case 137 -> mask = 199;
                case 138 -> mask = 207;
                case 139 -> mask = 40;
                case 140 -> mask = 222;
                case 141 -> mask = 206;
                case 142 -> mask = 175;
                case 143 -> mask = 99;
                case 144 -> mask = 12;
                case 145 -> mask = 68;
                case 146 -> mask = 2;
                case 147 -> mask = 146;
                case 148 -> mask = 114;
                case 149 -> mask = 155;
                case 150 -> mask = 100;
                case 151 -> mask = 42;
                case 152 -> mask = 159;
                case 153 -> mask = 194;
                case 154 -> mask = 43;
                case 155 -> mask = 182;
                case 156 -> mask = 58;
                case 157 -> mask = 187;
                case 158 -> mask = 255;
                case 159 -> mask = 9;
                case 160 -> mask = 103;
                case 161 -> mask = 144;
                case 162 -> mask = 236;
                case 163 -> mask = 69;
                case 164 -> mask = 5;
                case 165 -> mask = 178;
                case 166 -> mask = 123;
                case 167 -> mask = 233;
                case 168 -> mask = 119;
                case 169 -> mask = 169;
                case 170 -> mask = 125;
                case 171 -> mask = 160;
                case 172 -> mask = 135;
                case 173 -> mask = 73;
                case 174 -> mask = 72;
                case 175 -> mask = 55;
                case 176 -> mask = 53;
                case 177 -> mask = 0;
                case 178 -> mask = 3;
                case 179 -> mask = 145;
                case 180 -> mask = 139;
                case 181 -> mask = 203;
                case 182 -> mask = 141;
                case 183 -> mask = 240;
                case 184 -> mask = 20;
                case 185 -> mask = 36;
                case 186 -> mask = 254;
                case 187 -> mask = 229;
                case 188 -> mask = 190;
                case 189 -> mask = 74;
                case 190 -> mask = 27;
                case 191 -> mask = 216;
                case 192 -> mask = 62;
                case 193 -> mask = 158;
                case 194 -> mask = 24;
                case 195 -> mask = 189;
                case 196 -> mask = 247;
                case 197 -> mask = 154;
                case 198 -> mask = 22;
                case 199 -> mask = 96;
                case 200 -> mask = 47;
                case 201 -> mask = 60;
                case 202 -> mask = 23;
                case 203 -> mask = 215;
                case 204 -> mask = 91;
                case 205 -> mask = 162;
                case 206 -> mask = 78;
                case 207 -> mask = 244;
                case 208 -> mask = 33;
                case 209 -> mask = 112;
                case 210 -> mask = 253;
                case 211 -> mask = 65;
                case 212 -> mask = 81;
                case 213 -> mask = 193;
                case 214 -> mask = 202;
                case 215 -> mask = 118;
                case 216 -> mask = 172;
                case 217 -> mask = 209;
                case 218 -> mask = 89;
                case 219 -> mask = 32;
                case 220 -> mask = 184;
                case 221 -> mask = 19;
                case 222 -> mask = 214;
                case 223 -> mask = 11;
                case 224 -> mask = 37;
                case 225 -> mask = 226;
                case 226 -> mask = 29;
                case 227 -> mask = 56;
                case 228 -> mask = 71;
                case 229 -> mask = 107;
                case 230 -> mask = 120;
                case 231 -> mask = 238;
                case 232 -> mask = 235;
                case 233 -> mask = 150;
                case 234 -> mask = 163;
                case 235 -> mask = 126;
                case 236 -> mask = 49;
                case 237 -> mask = 6;
                case 238 -> mask = 110;
                case 239 -> mask = 148;
                case 240 -> mask = 165;
                case 241 -> mask = 105;
                case 242 -> mask = 132;
                case 243 -> mask = 10;
                case 244 -> mask = 153;
                case 245 -> mask = 67;
                case 246 -> mask = 156;
                case 247 -> mask = 79;
                case 248 -> mask = 227;
                case 249 -> mask = 16;
                case 250 -> mask = 249;
                case 251 -> mask = 18;
                case 252 -> mask = 228;
                case 253 -> mask = 95;
                case 254 -> mask = 246;
                default -> mask = 177;
            }

            int seed = quadruplet ^ stringIndex;
            int pa = (seed & 0xff) - mask;
            if (pa < 0) {
                pa += E;
            }

            int pb = ((seed & 0xffff) >>> 8) - mask;
            if (pb < 0) {
                pb += E;
            }

            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ pa);
                    pa = ((pa >>> 3 | pa << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ pb);
                    pb = ((pb >>> 3 | pb << 5) ^ chars[i]) & 0xff;
                }
            }

            decodedStrings[stringID] = new String(chars).intern();
        }

        return decodedStrings[stringID];
    }
}
