/*
 * Adds index cursors that start at position 0 to an ArrayList.
 */
package diagram.base;

import java.util.ArrayList;

/** A list that can be walked with a cursor. */
public class CursorList extends ArrayList {
  public Object first() {
    // Throws on an empty list.
    return get(0);
  }

  public Cursor cursor() {
    return new Cursor() {
      private int index;

      @Override
      public boolean isValid() {
        // Size is read on each call, so items added mid-walk are reached.
        return index < size();
      }

      @Override
      public void next() {
        index++;
      }

      @Override
      public Object current() {
        return get(index);
      }
    };
  }
}
