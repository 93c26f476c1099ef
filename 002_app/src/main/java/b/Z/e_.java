package b.Z;

/** A realizer configuration's bounds provider. */
public interface e_ {
}
