package b.Z;

/** A realizer configuration's painter. */
public interface ka {
}
