package layout.ordering;

import java.util.List;

/**
 * Base class for cost functions and candidate checks of the layout.
 */
public abstract class Flags {

	/**
	 * Global flag.
	 */
	public static boolean enabled;

	/**
	 * Enclosing parameters object.
	 */
	private Params owner;

	/**
	 * Current layout state for this object.
	 */
	private Phase state;

	/**
	 * Remaining track count of the current cost computation.
	 */
	private int remaining;

	/**
	 * Returns the enclosing parameters object.
	 */
	protected Params getOwner() {
		return this.owner;
	}

	/**
	 * Returns the current layout state.
	 * 返回当前布局状态。
	 */
	protected Phase getState() {
		return this.state;
	}

	/**
	 * Sets the enclosing parameters object.
	 */
	protected void setOwner(Params owner) {
		this.owner = owner;
	}

	/**
	 * Sets the current layout state.
	 * 设置当前布局状态。
	 */
	protected void setState(Phase state) {
		this.state = state;
	}

	/**
	 * Callback when this object is attached to a layout state.
	 */
	protected void onAttach(Phase state) {
	}

	/**
	 * Notifies this object of the preparation phase of the layout
	 * algorithm.
	 */
	protected void onPrepare(Phase state) {
	}

	/**
	 * Callback for a list of candidates.
	 */
	protected void onCandidates(List candidates) {
	}

	/**
	 * Returns the extra cost of the specified label.
	 */
	protected double extraCost(Label label) {
		return 0.0;
	}

	/**
	 * Returns the cost of the specified connection.
	 * 返回指定连接的成本。
	 */
	protected double segmentCost(Label candidate, Region pred,
			Track track, Move move, double extraCosts) {
		return 0.0;
	}

	/**
	 * Stores the result of {@link #segmentCost(Label, Region, Track, Move, double)}
	 * for each track in the corresponding element of <code>segmentCosts</code>.
	 */
	void computeSegmentCosts(Label label, Region pred, Track[] tracks,
			Move[] moves, double[] segmentCosts, double[] possibleCosts) {
        boolean self = Flags.enabled;
		// moves, segmentCosts and possibleCosts need at least tracks.length entries. remaining
		// counts down to 0 when all tracks are done.
		this.remaining = tracks.length;

		for (int k = 0; k < tracks.length; k++) {
			// possibleCosts[k] is passed as the last segmentCost argument.
			segmentCosts[k] = segmentCost(label, pred, tracks[k],
					moves[k], possibleCosts[k]);
			this.remaining--;
            // With Flags.enabled set, only the first track is costed.
            if(self)
			    break;
		}
	}

	/**
	 * Returns the base cost of the specified label.
	 */
	protected double baseCost(Label label) {
		return 0.0;
	}

	/**
	 * Returns false if the label is not accepted.
	 */
	protected boolean isValid(Label label) {
		return true;
	}

	/**
	 * Callback when this object is detached from a layout state.
	 */
	protected void onDetach(Phase state) {
	}

	/**
	 * Callback for the specified path.
	 */
	protected void onNode(Path path) {
	}

	/**
	 * Notifies this object of the ending phase of the layout
	 * algorithm.
	 */
	protected void onExit(Phase state) {
	}

	/**
	 * Notifies this object of the final phase of the 
	 * layout algorithm.
	 */
	protected void onFinish(Phase state) {
	}

	/**
	 * Notifies this object of an update of the layout state.
	 */
	protected void onUpdate(Phase state) {
	}

	/**
	 * Notifies this object of a change.
	 */
	protected void onChange(Context event) {
	}

	/**
	 * Resets the owner and the state.
	 */
	protected void reset() {
		// Subclasses clear their own state and call this. Owner and state are null until set
		// again.
		this.owner = null;
		this.state = null;
	}

	// DEBUGGING CODE BELOW 下面的调试代码
	// =========================================================
	/**
	 * Debug message for a single value.
	 * 调试单个值的消息。
	 */
	void logMessage(String message, double value, boolean finalMessage) {
	}

	/**
	 * Debug message for a limit value.
	 */
	void logLimit(String message, double value, boolean finalMessage) {
	}

	/**
	 * Debug message for a list of values.
	 * 值列表的调试消息。
	 */
	void logValues(String message, double[] values, boolean finalMessage) {
	}

}
