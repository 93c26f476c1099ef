/*
 * Groups nested types under one final holder; all are empty except KeyValue, whose constructor
 * discards its long and object, and RoleMarker, an interface without methods.
 */
package com.intellij.ide.coroutines;

public final class ContextProvider {
  public static class Connection {
  }

  public static class ConsentRequest {
  }

  public static class Context {
  }

  public static class DefaultOptions {
  }

  public static class HashedKey {
  }

  public static class ItemSource {
  }

  public static class KeyValue {
    public KeyValue(long p0, Object p1) {
    }

  }

  public static class LicensedAsset {
  }

  public static class NullCheckPredicate {
  }

  public static class NullOptions {
  }

  public static class RawOptions {
  }

  public static class RemoteSession {
  }

  public interface RoleMarker {
  }

  public static class ValueOptions {
  }
}
