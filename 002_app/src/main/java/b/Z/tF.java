package b.Z;

/** A realizer configuration's port style. */
public interface tF {
}
