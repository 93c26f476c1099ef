/*
 * A DescribedItem variant that carries an int day count fixed at construction.
 */
package com.intellij.ide.R.license.R;

public final class GracePeriodDays implements DescribedItem {
  private final int days;

  public GracePeriodDays(int days) {
    this.days = days;
  }
}
