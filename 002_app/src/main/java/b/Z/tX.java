package b.Z;

/** A realizer configuration's shape provider. */
public interface tX {
}
