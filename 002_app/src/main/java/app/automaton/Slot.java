package app.automaton;

/**
 * An attribute of graph elements, stored in one position of each element's values.
 */
public interface Slot {
  void setObject(Object that, Object value);

  Object get(Object that);

  void setBool(Object that, boolean value);

  boolean getBool(Object that);

  void setInt(Object that, int value);

  int getInt(Object that);

  void setDouble(Object that, double value);

  double getDouble(Object that);

  boolean isDirty();

  void markDirty();
}
