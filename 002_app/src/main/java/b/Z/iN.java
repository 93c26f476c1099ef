package b.Z;

/** A realizer configuration's edge style. */
public interface iN {
}
