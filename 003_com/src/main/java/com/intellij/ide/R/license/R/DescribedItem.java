package com.intellij.ide.R.license.R;

// what the licence check found: no grace period, an invalid licence, or the days of grace left
public interface DescribedItem {
}
