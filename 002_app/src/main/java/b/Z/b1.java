package b.Z;

/** A realizer configuration's group style. */
public interface b1 {
}
