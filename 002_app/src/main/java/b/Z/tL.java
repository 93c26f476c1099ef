package b.Z;

/** A realizer configuration's text style. */
public interface tL {
}
