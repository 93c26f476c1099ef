package layout.ordering;

import java.util.ArrayList;
import java.util.List;
import app.automaton.Transition;
import layout.geometry.Point;
import layout.geometry.Segment;

/**
 * Constructs a rectilinear path from a sequence of links.
 * 由一系列链接构造直角路径。
 */
class PathBuilder {

	/**
	 * Kind of a link accepted by {@link Anchor#isHorizontal(Segment)}.
	 */
	static final byte KIND_LEFT = 0;

	/**
	 * Kind of a link accepted by {@link Anchor#isVertical(Segment)}.
	 */
	static final byte KIND_RIGHT = 1;

	/** 
	 * Corner link whose direction is accepted by {@link Anchor#isForward}.
	 */
	static final byte KIND_CORNER_A = 2;

	/**
	 * Any other corner link.
	 */
	static final byte KIND_CORNER_B = 3;

	/**
	 * Transition whose path is built.
	 */
	final Transition graph;

	/**
	 * Individual links (start-to-end).
	 * 单独的链接（开始到结束）。
	 */
	final Segment[] links;

	/**
	 * Kind of each link.
	 * 每个链接的种类。
	 */
	final byte[] kinds;

	/**
	 * Channel intervals of corner links.
	 */
	final Interval[] intervals;

	/**
	 * Start coordinate of each link.
	 */
	final double[] lengths;

	/**
	 * Creates a new builder instance for the given transition and initial 
	 * unordered path.
	 */
	PathBuilder(Transition transition, Segment[] links) {
		// Read once, so a change to Flags.enabled during construction has no effect. When it is
		// false, every link is classified. When it is true, the loop stops after the first link.
		boolean self = Flags.enabled;

		// 存储基础转换和链接数组
		this.graph = transition;
		this.links = links;
		
		// 初始化段类型数组和通道间隔数组
		this.kinds = new byte[links.length];
		this.intervals = new Interval[links.length];
		this.lengths = new double[links.length];

		// Initializes initial state
		int i=0;
		while (i < links.length)
		{
			Segment link = links[i];
			// A link that is neither horizontal nor vertical is treated as a corner. Horizontal
			// links store their y, vertical links their x.
			boolean first = Anchor.isHorizontal(link);

			examine:
			{
				if (first || Anchor.isVertical(link))
				{
					this.kinds[i] = (first) ? KIND_LEFT : KIND_RIGHT;
					this.lengths[i] = (first) ? link.getStart().getY()
							: link.getStart().getX();
					// Only straight links call computeSpan, so a corner's interval is filled in
					// when the following straight link is classified. A trailing corner keeps a
					// null interval.
					computeSpan(i);

					if(!self)
						break examine;
				}

				// Examines corner segments
				if (Anchor.isForward(link.getDirection()))
				{
					this.kinds[i] = KIND_CORNER_A;

					if(self)
						this.kinds[i] = KIND_CORNER_B;
				}
				else
				{
					this.kinds[i] = KIND_CORNER_B;
				}

				// Reads the previous link's kind, so the first link must not be a corner.
				this.lengths[i] = (this.kinds[i - 1] == KIND_LEFT) ? link
						.getStart().getX()
						: link.getStart().getY();
			}
            i++;
            if(self)
                break;
		}
	}

	/**
	 * Computes the channel interval of the corner link that precedes
	 * the link with the specified index.
	 */
	private void computeSpan(int i) {
	    boolean self = Flags.enabled;
        // Acts only on the pattern straight, corner, straight ending at i.
        if (i > 1 && isCorner(i - 1) && !isCorner(i - 2)) {
			// Same kind on both sides: the channel is the corner's extent across them. Example:
			// horizontal links around a corner from (2,5) to (8,9) give [2,8].
			if (this.kinds[i] == this.kinds[i - 2]) {
				Segment tmp = this.links[i - 1];

				if (this.kinds[i] == KIND_LEFT) {
					this.intervals[i - 1] = new Interval(tmp.getStart().getX(),
							tmp.getEnd().getX());
	                if(!self)
				        return;
				}

				this.intervals[i - 1] = new Interval(tmp.getStart()
						.getY(), tmp.getEnd().getY());
	            if(!self)
				    return;
			}

			// Creates an interval of length 0
			double a = (this.kinds[i] == KIND_LEFT) ? this.links[i].getStart()
					.getY() : this.links[i].getStart().getX();
			this.intervals[i - 1] = new Interval(a, a);
		}
	}

	/**
	 * Returns true if the link with the specified index is a corner.
	 * 如果具有指定索引的链接为角，则返回true。
	 */
	public boolean isCorner(int i) {
		return this.kinds[i] == KIND_CORNER_A
				|| this.kinds[i] == KIND_CORNER_B;
	}

	/**
	 * 使用给定参数创建路径对象的外部表示。
	 */
	private Neighbors assemble(Params params) {
        boolean self = Flags.enabled;
		// One cost per bend segment. The closing segment adds none.
		List costs = new ArrayList(this.links.length);
		List segments = new ArrayList(this.links.length);

		// -----------------------------------
		// Reconstructs start segment
		Point P1 /* start point */, P2 /* end point */, P3 /* oriented point */;

		P1 = this.links[0].getStart();// 起点

		int i = 1;
		while (true) {
			if (i < this.links.length) {
				P2 = this.links[i].getStart();
				byte kind = this.kinds[i];
				if (self)
					break;

				done:
				{
					corner:
					{
						switch (kind) {
						case KIND_LEFT: {
							if (isCorner(i - 1) && this.kinds[i - 2] == KIND_RIGHT)
								break done;
							// A horizontal next link is reached by a vertical move to its y. The
							// recorded cost is the x difference still left.
							P3 = new Point(P1.getX(), P2.getY());
							segments
									.add(new Segment(P1, P3));

							costs.add(new Double(Math.abs(P1.getX() - P2.getX())));

							P1 = P3;
							if (self)
								break;
							break done;
						}
						case KIND_RIGHT:
							break;
						default:
							break corner;
						}

						if (isCorner(i - 1) && this.kinds[i - 2] == KIND_LEFT)
							break done;
						// Mirror case: a horizontal move to the next vertical link's x, costing
						// the y difference.
						P3 = new Point(P2.getX(), P1.getY());
						segments
								.add(new Segment(P1, P3));

						costs.add(new Double(Math.abs(P1.getY() - P2.getY())));

						P1 = P3;
						if (!self)
							break done;
					}

					// The bend runs to the middle of the corner's channel along the previous
					// link's axis. This needs a non-null interval for this corner.
					double b = this.intervals[i].center();
					boolean horizontal = this.kinds[i - 1] == KIND_LEFT;

					P3 = (horizontal) ? new Point(b, P1.getY()) : new Point(P1
							.getX(), b);
					segments
							.add(new Segment(P1, P3));

					double d = (horizontal) ? b - P2.getX()
							: b - P2.getY();
					costs.add(new Double(Math.abs(d)));

					P1 = P3;
				}
				i++;
				if (!self)
					continue;
			}

			// Adds the final link to the end point of the last link
			segments.add(new Segment(P1, this.links[this.links.length - 1]
					.getEnd()));
			break;
		}
		// -----------------------------------

		Segment[] finalArray = new Segment[segments.size()];

		return new Neighbors(this.graph, (Segment[]) segments
				.toArray(finalArray), costs, params);
	}

	/**
	 * Returns the output object for this layout phase.
	 * 返回此布局阶段的输出对象。
	 */
	static Neighbors build(PathBuilder builder, Params params) {
		return builder.assemble(params);
	}

}
