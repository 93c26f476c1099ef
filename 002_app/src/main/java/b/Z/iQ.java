package b.Z;

/** A realizer configuration's fill style. */
public interface iQ {
}
