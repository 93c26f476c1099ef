package com.intellij.remote.resolve;

import com.intellij.remote.resource.ResourceKey;

public interface ResolverFactory {
  /**
   * Creates a new resolver for the given resource.
   *
   * @param metaKey the key of the resource
   * @return a resolver for the resource
   */
  Resolver createResolver(ResourceKey metaKey);
}
