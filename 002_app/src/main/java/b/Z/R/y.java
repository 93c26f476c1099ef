package b.Z.R;

/** A realizer configuration's decorator. */
public interface y {
}
