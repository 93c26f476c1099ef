package b.Z;

/** A realizer configuration's arrow style. */
public interface fR {
}
