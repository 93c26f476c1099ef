package b.Z;

/** A realizer configuration's connector. */
public interface Yk {
}
