package b.Z;

/** A realizer configuration's node style. */
public interface tI {
}
