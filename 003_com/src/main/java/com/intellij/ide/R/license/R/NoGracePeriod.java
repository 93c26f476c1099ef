/*
 * A DescribedItem variant with no data of its own, identified by type.
 */
package com.intellij.ide.R.license.R;

public final class NoGracePeriod implements DescribedItem {
}
