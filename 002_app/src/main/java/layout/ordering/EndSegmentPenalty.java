package layout.ordering;

import java.util.List;
import app.automaton.State;
import layout.geometry.Rect;
import layout.routing.Diagram;
import layout.routing.Direction;
import layout.routing.Insets;

/**
 * Penalizes first and last segments that are shorter than the configured
 * minimal lengths and provides additional candidates for the first segment.
 * 惩罚比配置的最小长度更短的首段和末段，并为首段提供额外的候选项。
 */
class EndSegmentPenalty extends Flags implements CandidateProvider, RefreshListener {

	/**
	 * Defines the accuracy of overlap checks.
	 */
	private static final double EPSILON = 1e-6;

	/**
	 * True if this penalty is active.
	 * 如果此罚则处于激活状态，则为True。
	 */
	private boolean active;

	/**
	 * True if the start part of this penalty applies to the current label.
	 */
	private boolean applies;

	/**
	 * Cost of this penalty.
	 * 此罚则的成本。
	 */
	private double penalty;

	/**
	 * Margin for the start segment.
	 * 起始路段的余量。
	 */
	private double startMargin;

	/**
	 * Margin for the end segment.
	 */
	private double endMargin;

	/**
	 * Insets of the source node.
	 */
	private Insets startFeature;

	/**
	 * Insets of the target node.
	 */
	private Insets endFeature;

	/**
	 * Horizontal range of the enlarged source bounds.
	 */
	private Interval horizontalRange;

	/**
	 * Vertical range of the enlarged source bounds.
	 */
	private Interval verticalRange;

	/**
	 * Bounds of the source node enlarged by the start margin and insets.
	 */
	private Rect clipRect;

	/**
	 * Clears the derived geometry so it is rebuilt in onPrepare. Penalty and margins are
	 * overwritten there as well.
	 */
	protected void reset() {
		super.reset();

		this.clipRect = null;
		this.horizontalRange = null;
		this.verticalRange = null;
		this.startFeature = null;
		this.endFeature = null;
	}

	protected void onAttach(Phase phase) {
		super.onAttach(phase);
		
		// Starts listening to refresh requests
		phase.getDispatcher().addRefreshListener((RefreshListener) this);
	}

	protected void onPrepare(Phase phase) {
		super.onPrepare(phase);
		
		Diagram diagram = getOwner().getDiagram();
		Settings settings = phase.getSettings();
        // 起始特征
		this.startFeature = settings.hasSource() ?
				Insets.of(diagram, (State) settings.getSource()
				.getNode()) : Insets.NONE;
		// 结束特征
		this.endFeature = settings.hasTarget() ?
				Insets.of(diagram, (State) settings.getTarget()
				.getNode()) : Insets.NONE;

		Spec spec = phase.getSpec();
		this.penalty = spec.getPenalties().getEndSegmentPenalty();
		this.startMargin = spec.getMinimalFirstSegmentLength();
		this.endMargin = spec.getMinimalLastSegmentLength();

		// Enables the penalty only if its cost is larger than zero and a
		// margin is larger than zero or insets are present
		this.active = (this.penalty > 0)
				&& (this.endMargin > 0
						|| this.startMargin > 0
						|| !Insets.NONE.equals(this.startFeature) || (!Insets.NONE
						.equals(this.endFeature)));
		
		// Updates state variables
		//更新状态变量
		if (this.active && phase.getSettings().hasSource()) {
			if (this.startMargin > 0
					|| !Insets.NONE.equals(this.startFeature)) {
				Rect constraint = phase.getSettings().getSource()
						.getBounds();

				// Source bounds enlarged on each side. Example: x=10, width=20, margin 5, left
				// inset 2, right inset 3 gives [3, 38].
				this.horizontalRange = new Interval(constraint.getX()
						- this.startMargin - this.startFeature.left, constraint
						.getX()
						+ constraint.getWidth()
						+ this.startMargin + this.startFeature.right);
				this.verticalRange = new Interval(constraint.getY()
						- this.startMargin - this.startFeature.top, constraint
						.getY()
						+ constraint.getHeight()
						+ this.startMargin + this.startFeature.bottom);
				this.clipRect = new Rect(this.horizontalRange
						.getMin(),
						this.verticalRange.getMin(),
						this.horizontalRange.length(),
						this.verticalRange.length());
			}

			// Starts listening to candidate creation
			phase.getDispatcher().addCandidateProvider((CandidateProvider) this);
		}
	}

	/**
	 * Removal mirrors the registration condition in onPrepare.
	 */
	protected void onDetach(Phase phase) {
		super.onDetach(phase);
		if (this.active && phase.getSettings().hasSource()) {
			phase.getDispatcher().removeCandidateProvider((CandidateProvider) this);
		}
	}

	protected void onExit(Phase phase) {
		super.onExit(phase);
		
		// Stops listening to refresh requests
		phase.getDispatcher().removeRefreshListener((RefreshListener) this);
	}

	protected void onNode(Path path) {
		super.onNode(path);
		
		// Stops listening to candidate creation
		if (this.active && getState().getSettings().hasSource()) {
			getState().getDispatcher().removeCandidateProvider((CandidateProvider) this);
		}
	}

	protected void onFinish(Phase phase) {
		super.onFinish(phase);
		
		// Stops listening to refresh requests
		phase.getDispatcher().removeRefreshListener((RefreshListener) this);
	}

	void computeSegmentCosts(Label last, Region pred, 
			Track[] tracks, Move[] moves, 
			double[] segmentCosts, double[] otherCosts) {
		
		// Checks if end segment length penalty is active
		//检查最终线段长度惩罚是否处于活动状态
		if (!this.active) {
			// Inactive: nothing is logged as a cost, and segmentCosts are left as they are.
			logLimit(
					"minimal first/last segment length penalty",
					0, false);
			if (!Flags.enabled)
				return;
		}

		// Caches current applies state because it is used for
		// each call to #segmentCost with the same label
		//缓存当前应用状态，因为
		//每次调用#segmentCost时都使用相同的标签
		this.applies = getState().getSettings().hasSource()
				&& (this.startMargin > 0 || !Insets.NONE
						.equals(this.startFeature))
				&& last.getTrack() != null
				&& !isFixedSide(true) && !last.isLocked()
				&& Track.intersects(this.clipRect, last.getTrack());
		
		// 逐段评价惩罚。
		super.computeSegmentCosts(last, pred, tracks, moves, 
				segmentCosts, otherCosts);
	}

	protected double segmentCost(Label last, Region pred, 
			Track track, Move move, double length) {
		double segCost = 0;

		// Checks the first segment against the enlarged source bounds
		if (this.applies) {
			// Type 1: penalized when the track's position falls inside the enlarged source range
			// across it.
			if (move.getType() == 1) {
				Interval bound = (track.isVertical()) ? this.horizontalRange
						: this.verticalRange;
				if (bound.contains(track.getPosition())) {
					segCost = this.penalty;
				}
			}

			// Type 2: the track must overlap the range along its own axis by more than EPSILON. A
			// touching end does not count.
			if (move.getType() == 2) {
				if (track.getInterval()
						.overlapsWithin((track.isVertical()) ? this.verticalRange
								: this.horizontalRange, EPSILON)) {
					segCost = this.penalty;
				}
			}

			// Checks if the region of the last label lies within the
			// enlarged source bounds
			if (move.getType() == 3
					&& last.getTrack() != null) {
				boolean violation = false;

				Region constraint = last.getRegion();
				if (last.getTrack().isVertical()) {
					violation = this.horizontalRange.contains(constraint.getMinX())
						&& this.horizontalRange.contains(constraint.getMaxX());

					if (Flags.enabled) {
						// Checks against vertical range limits				
						violation = this.verticalRange.contains(constraint.getMinY())
								&& this.verticalRange.contains(constraint.getMaxY());						
					}
				} else {
					// Checks against vertical range limits
					violation = this.verticalRange.contains(constraint.getMinY())
							&& this.verticalRange.contains(constraint.getMaxY());
				}

				if (violation) {
					segCost = this.penalty;
				}
			}
		}
		
		// Checks if the last segment is shorter than the end margin
		if (getState().getSettings().hasTarget()
				&& (this.endMargin > 0 || !Insets.NONE
						.equals(this.endFeature))
				&& getState().isTarget(pred)
				&& !isFixedSide(false)
				&& isWithinLimit(last, move, track)) {
			// Added rather than assigned, so a segment can carry the penalty twice.
			segCost += this.penalty;
		}

		logMessage(
				"minimal first/last segment length penalty", segCost, false);

		return segCost;
	}

	/**
	 * Returns true if the last segment ending at the given track is shorter
	 * than the end margin plus the insets on the side of the move's direction.
	 */
	private boolean isWithinLimit(Label last, Move move, Track track) {
        boolean self = Flags.enabled;
		// Computes limit for the direction of the move
		Direction direction = move.getDirection();
		// Limit is the end margin plus the target inset on the move's side. Example: margin 10,
		// EAST, right inset 4 gives 14.
		double limit = this.endMargin;

		addInsets:
		{
			if (Direction.SOUTH.equals(direction)) {
				limit += this.endFeature.bottom;
	            if(!self)
				    break addInsets;
			}
			if (Direction.EAST.equals(direction)) {
				limit += this.endFeature.right;
	            if(!self)
				    break addInsets;
			}
			if (Direction.NORTH.equals(direction)) {
				limit += this.endFeature.top;
	            if(self)
				    limit += this.endFeature.left;
			} else {
				limit += this.endFeature.left;
			}
		}

		// Walks back over moves of type 0
		Move last1 = move;
		Label last2 = last;

		// Walks back over type 0 moves to the nearest other move, stepping through predecessors.
		while (true) {
			Move current;
			walk:
			{
				if (last2 != null) {
					current = last1;
					if (self)
						break walk;
					if (current != null && last1.getType() == 0) {
						last1 = last2.getMove();
						last2 = last2.getPredecessor();
						if (!self)
							continue;
					}
				}
				if (last2 == null)
					break;
				current = last1;
			}

			if (current != null) {
				switch (last1.getType()) {
				
				// Distance to the region plus its extent. Example: region x [0,6], track at x=9
				// gives 3+6=9.
				case 1:
				case 3: {
					Interval bound;
					Region constraint = last2.getRegion();

					if (track.isVertical()) {
						bound = new Interval(constraint.getMinX(),
								constraint.getMaxX());
					} else {
						bound = new Interval(constraint.getMinY(), constraint
								.getMaxY());
					}

					double dist = bound.distanceTo(track.getPosition());
					dist += bound.length();

					return dist < limit;
				}
				
				// Distance to the previous track's interval plus that track's length.
				case 2: {
					Interval bound;
					Track track2 = last2.getTrack();
					bound = track2.getInterval();

					// Computes distance from the position of the candidate
					// track to the backward track
					double dist = bound.distanceTo(track.getPosition());
					dist += track2.getLength();

					return dist < limit;
				}
				
				// Any other move type is always treated as too short.
				default:
					return true;
				}
			}
			break;
		}

		// Without a usable move, only the distance to a region counts. The source region is used
		// when no label is left.
		Region constraint;
		if (last2 != null) {
			constraint = last2.getRegion();
			
			if (self) {
				constraint = getState().getSourceRegion();
			}
		} else {
			constraint = getState().getSourceRegion();
		}

		Interval bound = (track.isVertical()) ? new Interval(constraint
				.getMinX(), constraint.getMaxX()) : new Interval(constraint
				.getMinY(), constraint.getMaxY());
		return bound.distanceTo(track.getPosition()) < limit;
	}

	/**
	 * Returns true if the side is fixed for either the source
	 * or target node based on the state settings.
	 */
	private boolean isFixedSide(boolean source) {
		Settings settings = getState().getSettings();

		return (source && settings.isSourceSideFixed())
				|| (!source && settings.isTargetSideFixed());
	}

	public void addCandidates(Label last, Region pred,
			Track first, List results, Phase phase) {
		if (!this.active) {
			return;
		}

		boolean horizontal = !first.isVertical();
		Track last2 = last.getTrack();
		Track merged = first;

		// Checks if there could be a candidate
		if (!last.isLocked() && last2 != null && (this.startMargin > 0 || 
				!Insets.NONE.equals(this.startFeature))) {
			// Merge candidate: same cell, and first lies inside the range across it.
			if (CellLocator.cellOf(last, pred) == last
					.getCell()
					&& (horizontal ? this.verticalRange
							: this.horizontalRange).contains(first.getPosition())) {
				if (!first.getInterval().encloses(last2.getInterval())) {
					merged = Track.merge(last2, first);
					if (merged != null) {
						results.add(merged);
					} else {
						// A failed merge also suppresses the truncated candidate.
						return;
					}
				}
			}
			
			// Creates a truncated track outside of the range
			if (last2.isVertical() == horizontal) {
				Interval limit = (horizontal) ? this.horizontalRange
						: this.verticalRange;
				Interval base = first.getInterval();
				Interval bound = overlapInterval(base, limit);

				if (bound != null) {
					merged = new Track(bound.getMin(),
							bound.getMax(), first.getPosition(), first
									.isVertical());
					results.add(merged);
				}
			}
		}
	}

	/**
	 * Returns the part of the given interval that lies outside of the limit
	 * on the side of its smaller end, or null if the interval does not 
	 * overlap the limit or lies within it.
	 */
	private Interval overlapInterval(Interval interval, Interval limit) {
		Interval ret = null;

		// Example: [0,10] with limit [4,20] gives [0,4]. [8,30] gives [20,30]. An interval lying
		// inside the limit gives null.
		if (interval.overlapsWithin(limit, EPSILON)
				&& !interval.encloses(limit)) {
			if (interval.getMin() < limit.getMin()) {
				ret = new Interval(interval.getMin(), limit
						.getMin());
			} else {
				ret = new Interval(limit.getMax(), interval
						.getMax());
			}
		}

		return ret;
	}

	public void refresh(Label last, Phase phase, byte cause) {
        boolean self = Flags.enabled;
		// Only reacts to non-zero causes
		if (cause != 0) {
			Label pred = last.getPredecessor();

			// Checked first so the later checks never dereference a missing predecessor or track.
			if (pred == null || pred.getTrack() == null) {
				last.setInvalid(false);
                if(!self)
				    return;
			}

			if (pred.isLocked()) {
				last.setInvalid(true);
                if(!self)
				    return;
			}

			// Invalidates unless the labels share cell and track
			if (pred.getCell() != last.getCell()
					|| !pred.getTrack().matches(
							last.getTrack())
					|| (pred.getMove() != null && pred.getMove()
							.getBendCount() > 0)) {
				last.setInvalid(true);
                if(!self)
				    return;
			}
			
			// Revalidates
			last.setInvalid(false);
		}
	}

}
