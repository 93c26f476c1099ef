package b.Z;

/** A realizer configuration's node shape. */
public interface s_ {
}
