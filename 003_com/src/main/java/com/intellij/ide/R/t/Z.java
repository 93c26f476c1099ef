/*
 * Creates one shared executor at class initialization, named from a decoded string, that runs
 * submitted tasks one at a time.
 */
package com.intellij.ide.R.t;

import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

final class Z {
  @NotNull
  final static ExecutorService b;

  static {
    // the pool name is stored XOR-encoded and decoded here
    char[] name = "".toCharArray();
    for (int i = 0; i < name.length; i++) {
      int mask;
      // The mask cycles with period seven, so position 7 reuses position 0's mask of 34.
      switch (i % 7) {
        case 0:
          mask = 34;
          break;
        case 1:
          mask = 111;
          break;
        case 2:
          mask = 36;
          break;
        case 3:
          mask = 106;
          break;
        case 4:
          mask = 74;
          break;
        case 5:
          mask = 84;
          break;
        default:
          mask = 80;
          break;
      }
      name[i] = (char) (name[i] ^ (27 ^ mask));
    }
    // A bound of 1 keeps tasks given to b from running concurrently.
    b = AppExecutorUtil.createBoundedApplicationPoolExecutor(new String(name).intern(), 1);
  }

}
