package com.intellij.remote.resolve;

import com.intellij.remote.event.Event;
import com.intellij.remote.resource.ResourceKey;

import org.jetbrains.annotations.NotNull;

/**
 * Resolver interface for resolving resources
 */
public interface Resolver {
  /**
   * Resolves the reference.
   *
   * @param reference the reference
   * @return the resolved key
   */
  @NotNull
  ResourceKey resolve(long reference);

  /**
   * @param lookup        the lookup
   * @param parent        the parent event
   * @param referenceData the reference data
   * @throws Exception if applying fails
   */
  void apply(Lookup lookup, Event parent, long referenceData) throws Exception;
}
