// Stand-in for the host IDE platform's semaphore: down raises the count, up lowers it, waitFor waits until it is zero.
package com.intellij.util.concurrency;

public class Semaphore {
  private int count;

  public synchronized void down() {
    count++;
  }

  public synchronized void up() {
    if (count > 0 && --count == 0) {
      notifyAll();
    }
  }

  public synchronized void waitFor() {
    try {
      while (count > 0) {
        wait();
      }
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
