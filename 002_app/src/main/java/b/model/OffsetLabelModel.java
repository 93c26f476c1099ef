package b.model;

/** A label model that keeps a label at a distance from its owner. */
public class OffsetLabelModel implements LabelModel {
}
