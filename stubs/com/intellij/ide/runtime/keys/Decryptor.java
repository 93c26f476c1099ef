// Stand-in for the obfuscator runtime's key decryptor: its key material is not here, so it decodes nothing and gives 0.
package com.intellij.ide.runtime.keys;

public final class Decryptor {
  private Decryptor() {
  }

  public static Decryptor create(long key, long salt, Object context) {
    return new Decryptor();
  }

  public long decrypt(long value) {
    return 0L;
  }

  public long decryptLong(long value) {
    return 0L;
  }
}
