package layout.ordering;

import java.util.Collections;
import java.util.List;
import layout.automaton.Automaton;
import app.automaton.State;
import app.automaton.Transition;
import layout.geometry.Geometric;
import layout.geometry.Segment;

/**
 * Internal representation for a connection candidate.
 * 连接候选项的内部表示。
 */
abstract class Candidate implements Geometric {

	/**
	 * Defines the <code>KIND_START</code> constant value.
	 * 定义<code>KIND_START</code>常量值。
	 */
	public static final byte KIND_START = 0;

	/**
	 * Defines the <code>KIND_HORIZONTAL</code> constant value.
	 * 定义<code>KIND_HORIZONTAL</code>常量值。
	 */
	public static final byte KIND_HORIZONTAL = 1;

	/**
	 * Defines the <code>KIND_VERTICAL</code> constant value.
	 * 定义<code>KIND_VERTICAL</code>常量值。
	 */
	public static final byte KIND_VERTICAL = 2;

	/**
	 * Defines the <code>KIND_END</code> constant value.
	 * 定义<code>KIND_END</code>常量值。
	 */
	public static final byte KIND_END = 3;

	/**
	 * Holds the kind of this candidate.
	 * 保有这个候选人的种类。
	 */
	private final byte kind;

	/**
	 * Holds a flag of this candidate.
	 */
	private boolean flagged;

	/**
	 * Holds the transition of this candidate.
	 */
	private final Transition source;

	/**
	 * Holds the anchor x-value.
	 */
	private final double anchorX;

	/**
	 * Holds the anchor y-value.
	 */
	private final double anchorY;

	/**
	 * Holds the offset.
	 */
	private double extra;

	/**
	 * Holds a shift.
	 * 持有一个变化。
	 */
	private double shift;

	/**
	 * Holds an additional value.
	 */
	private double extraValue;

	/**
	 * Holds the cost value of this candidate.
	 * 保持此候选项的成本值。
	 */
	private double cost;
	
	/**
	 * Weight of this candidate.
	 */
	double weight;

	/**
	 * Node associated with this candidate.
	 */
	State feature;

	/**
	 * Constructs a candidate with the specified values.
	 * 构造具有指定值的候选项。
	 */
	protected Candidate(Transition source, double anchorX, double anchorY,
			byte kind) {
		this.source = source;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.kind = kind;
	}

	/**
	 * Returns the kind of this candidate.
	 * 返回此候选项的种类。
	 */
	public byte getKind() {
		return this.kind;
	}

	/**
	 * Returns <code>true</code> for the kinds {@link #KIND_HORIZONTAL} and
	 * {@link #KIND_END}.
	 */
	public boolean isHorizontal() {
		// The four kinds are the four sign pairs of the offset: START (+x, -y), HORIZONTAL (-x,
		// -y), VERTICAL (+x, +y), END (-x, +y).
		return this.kind == KIND_HORIZONTAL
				|| this.kind == KIND_END;
	}

	/**
	 * Returns <code>true</code> for the kinds {@link #KIND_START} and
	 * {@link #KIND_HORIZONTAL}.
	 */
	public boolean isNegative() {
		return this.kind == KIND_START
				|| this.kind == KIND_HORIZONTAL;
	}

	/**
	 * Returns <code>true</code> for the kinds {@link #KIND_HORIZONTAL} and
	 * {@link #KIND_VERTICAL}.
	 */
	public boolean isVertical() {
		return this.kind == KIND_HORIZONTAL
				|| this.kind == KIND_VERTICAL;
	}

	/**
	 * Returns the transition of this candidate.
	 */
	public Transition getSource() {
		return this.source;
	}

	/**
	 * Returns the anchor x-value.
	 */
	public double getAnchorX() {
		return this.anchorX;
	}

	/**
	 * Returns the anchor y-value.
	 */
	public double getAnchorY() {
		return this.anchorY;
	}

	/**
	 * Returns the anchor x-value moved by the offset.
	 */
	public double getOffsetX() {
		if (isHorizontal()) {
			// Example: anchor (10,10), offset 2, KIND_HORIZONTAL gives (8, 8).
			return this.anchorX - this.extra;
		}
		return this.anchorX + this.extra;
	}

	/**
	 * Returns the anchor y-value moved by the offset.
	 */
	public double getOffsetY() {
		if (isNegative())
			return this.anchorY - this.extra;
		return this.anchorY + this.extra;
	}

	/**
	 * Returns the anchor x-value moved by the shift.
	 */
	public double getShiftedX() {
		// Uses the same sign rules as the offset, applied to shift.
		if (isHorizontal())
			return this.anchorX - this.shift;
		return this.anchorX + this.shift;
	}

	/**
	 * Returns the anchor y-value moved by the shift.
	 */
	public double getShiftedY() {
		if (isNegative())
			return this.anchorY - this.shift;
		return this.anchorY + this.shift;
	}

	/**
	 * Returns the offset value of this candidate.
	 */
	protected double getOffset() {
		return this.extra;
	}

	/**
	 * Sets the offset value of this candidate.
	 */
	protected void setOffset(double extra) {
		this.extra = extra;
	}

	/**
	 * Returns the shift value of this candidate.
	 */
	protected double getShift() {
		return this.shift;
	}

	/**
	 * Sets the shift value of this candidate.
	 */
	protected void setShift(double shift) {
		this.shift = shift;
	}

	/**
	 * Returns an additional value.
	 */
	public double getExtra() {
		// Reads extraValue, not the field extra. The offset is read through getOffset or offsetOf.
		return this.extraValue;
	}

	/**
	 * Sets an additional value.
	 */
	public void setExtra(double extra) {
		this.extraValue = extra;
	}

	/**
	 * Returns the cost value of this candidate.
	 */
	public double getCost() {
		return this.cost;
	}

	/**
	 * Sets the cost value of this candidate.
	 */
	public void setCost(double cost) {
		this.cost = cost;
	}

	/**
	 * Returns <code>null</code> in the base implementation.
	 */
	public Object getData() {
		return null;
	}

	/**
	 * Returns an empty list.
	 */
	public List getAlternatives() {
		// Shared immutable list. Adding to it throws UnsupportedOperationException.
		return Collections.EMPTY_LIST;
	}

	public abstract Automaton getEndpoint();

	/**
	 * Returns the kind for the given segments.
	 */
	public static byte kindOf(Segment tuple, Segment otherTuple) {
		// Tolerance 1e-6. Example: tuple (10,0)-(10,5) and other (0,8)-(4,8) are negative and end,
		// giving KIND_HORIZONTAL.
		boolean negative = Math.min(otherTuple.getStart().x,
				otherTuple.getEnd().x)
				+ 1e-06 < tuple.getStart().x;
		boolean end = Math.min(tuple.getStart().y,
				tuple.getEnd().y)
				+ 1e-06 < otherTuple.getStart().y;

		if (negative && !end) {
			return KIND_START;
		} else if (negative) {
			return KIND_HORIZONTAL;
		} else if (!end) {
			return KIND_VERTICAL;
		}

		return KIND_END;
	}

	/**
	 * Returns the offset value of the given candidate.
	 */
	static double offsetOf(Candidate candidate) {
		// Returns the offset, the same value as getOffset.
		return candidate.extra;
	}

	/**
	 * Returns the flag of this candidate.
	 */
	public boolean isFlagged() {
		return this.flagged;
	}

	/**
	 * Sets the flag of this candidate.
	 */
	protected void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

}
