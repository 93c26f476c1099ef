package b.Z;

/** A realizer configuration's handler. */
public interface tz {
}
