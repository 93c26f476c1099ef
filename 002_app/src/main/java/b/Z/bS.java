package b.Z;

/** A realizer configuration's shadow style. */
public interface bS {
}
