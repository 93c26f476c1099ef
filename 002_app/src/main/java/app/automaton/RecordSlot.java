/*
 * Reads and writes one position of a Record's values array, boxing primitives on the way in and
 * unboxing on the way out. When the array is too short for the slot's index, setters ask the
 * owning Accessor to resize the record up to its slotCount and then retry, while plain get returns
 * null. The retry is recursive and only ends once the owner has made values longer than index.
 * Small ints are stored as shared Integer objects from two static caches. The dirty flag is set by
 * markDirty and never cleared in this class.
 */
package app.automaton;

final class RecordSlot implements Slot {

  boolean dirty = false;
  /**
   * Position in Record.values that this slot reads and writes; the same index is used for every
   * record handled by the slot.
   */
  int index;
  String key;

  Accessor owner;

  RecordSlot(final int index, final String key, final Accessor owner) {
    this.index = index;
    this.key = key;
    this.owner = owner;
  }

  /**
   * Stores a value; if the record's value array is too short it is
   * resized by the owner and the call is repeated.
   */
  public void setObject(final Object that, final Object value) {
    try {
      if(((Record) that).values.length <= this.index) {
        // The range passed is from the current length up to owner.slotCount, and the recursive
        // call repeats the length check against the resized array.
        this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
        this.setObject(that, value);
      } else {
        ((Record) that).values[this.index] = value;
      }
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      this.setObject(that, value);
    }
  }
  
  public Object get(final Object that) {
    try {
      // A short array yields null here without resizing; only an IndexOutOfBoundsException leads
      // to a resize.
      return (((Record) that).values.length <= this.index) ? null : (((Record) that).values[this.index]);
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      return null;
    }
  }

  //// bool

  public void setBool(final Object that, final boolean value) {
    try {
      if(((Record) that).values.length <= this.index) {
        this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
        this.setBool(that, value);
      } else {
        ((Record) that).values[this.index] = value ? Boolean.TRUE : Boolean.FALSE;
      }
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      this.setBool(that, value);
    }
  }

  public boolean getBool(final Object that) {
    try {
      if(((Record) that).values.length <= this.index) {
        return false;
      }
      final Object stored = ((Record) that).values[this.index];
      // A missing or null value reads as false; a stored value that is not a Boolean throws
      // ClassCastException.
      return (stored == null) ? false : ((Boolean) stored).booleanValue();
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      return getBool(that);
    }
  }

  //// int

  /**
   * @param value Any integer; small values are taken from the Integer caches.
   */
  public void setInt(final Object that, final int value) {
    try {
      if(((Record) that).values.length <= this.index) {
        this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
        this.setInt(that, value);
      }
      else if(value >= 0 && value < CACHE.length) {
        ((Record) that).values[this.index] = CACHE[value];
      }
      else if(value < 0 && value > -NEGATIVE_CACHE.length) {
        ((Record) that).values[this.index] = NEGATIVE_CACHE[-value];
      }
      else {
        ((Record) that).values[this.index] = new Integer(value);
      }

    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      this.setInt(that, value);
    }
  }

  /**
   * Caches of Integer objects for small positive and negative values.
   */
  static final Integer[] CACHE = new Integer[127];
  /**
   * Slot 0 of this cache also holds zero, but setInt never reads it because zero is served from
   * CACHE.
   */
  static final Integer[] NEGATIVE_CACHE = new Integer[127];
  static {
    for(int i = CACHE.length - 1; i >= 0; i --) {
      CACHE[i] = new Integer(i);
    }
    for(int i = NEGATIVE_CACHE.length - 1; i >= 0; i --) {
      NEGATIVE_CACHE[i] = new Integer(-i);
    }
  }

  public int getInt(final Object that) {
    try {
      if(((Record) that).values.length <= this.index) {
        return 0;
      }
      final Object stored = ((Record) that).values[this.index];
      // Any Number is accepted, so a stored Double 2.9 reads as 2 through intValue; null reads as
      // 0.
      return (stored == null) ? 0 : ((Number) stored).intValue();
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      return getInt(that);
    }
  }

  //// double

  public void setDouble(final Object that, final double value) {
    try {
      if(((Record) that).values.length <= this.index) {
        this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
        this.setDouble(that, value);
      } else {
        ((Record) that).values[this.index] = new Double(value);
      }
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      this.setDouble(that, value);
    }
  }

  public double getDouble(final Object that) {
    try {
      if(((Record) that).values.length <= this.index) {
        return 0;
      }
      final Object stored = ((Record) that).values[this.index];
      // A stored Integer 3 reads as 3.0 here, which lets ints and doubles share a slot.
      return (stored == null) ? 0 : ((Number) stored).doubleValue();
    } catch (final IndexOutOfBoundsException exception) {
      this.owner.resize((Record) that, ((Record) that).values.length, this.owner.slotCount);
      return getDouble(that);
    }
  }

  public String toString() {
    // Produces text such as "class app.automaton.RecordSlot : name : 4", since Class.toString
    // prefixes the word "class".
    return new StringBuffer()
      .append(this.getClass())
      .append(" : ")
      .append(this.key)
      .append(" : ")
      .append(this.index)
      .toString();
  }

  public boolean isDirty() {
    return this.dirty;
  }

  public void markDirty() {
    this.dirty = true;
  }

}
