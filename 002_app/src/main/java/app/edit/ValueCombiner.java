/*
 * Contract for merging a value from one attribute holder into another.
 */
package app.edit;

public interface ValueCombiner {
   Object merge(AttributeHolder source, Object value, AttributeHolder target);
}
