// Stand-in for the host IDE platform's queries: what a search asks for.
package com.intellij.common.query;

public interface Query {
}
