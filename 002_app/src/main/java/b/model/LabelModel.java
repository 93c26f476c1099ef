package b.model;

/** Where a label may sit relative to its owner. */
public interface LabelModel {
}
