/*
 * Declares the page-model operations over t keys, and every one of them takes a long. The four
 * that return bM hand back a handle that the caller keeps to end that subscription later.
 */
package com.intellij.ide.R.b.R;

import com.intellij.ide.R.pluginlist.CardContext;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// a page model: its properties and who follows them
public interface b4 {

  CardContext b(long L);

  bM b(t item, long L, Consumer consumer);

  bM b(t one, t two, long test, Consumer listener);

  void b(t store, Object value, long tag);

  Object b(long mask, byte rand, t key);

  bM b(t target, long test, t source, Function transformer);

  bM b(t one, long test, t two, t three, BiFunction mapper);

}
