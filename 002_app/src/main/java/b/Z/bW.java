package b.Z;

/** A realizer configuration's label style. */
public interface bW {
}
