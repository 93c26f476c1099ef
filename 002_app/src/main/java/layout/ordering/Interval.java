package layout.ordering;

import layout.geometry.Rect;

/**
 * A closed interval of double values.
 * 双精度值的闭区间。
 */
public class Interval {

	/**
	 *  Smallest value included in the interval.
	 *  间隔中包含的最小值。
	 */
	private final double min;

	/**
	 *  Largest value included in the interval.
	 * 间隔中包含的最大值。
	 */
	private final double max;

	/**
	 * Creates a new interval with the specified range.
	 * 创建具有指定范围的新间隔。
	 */
	public Interval(double min, double max) {
		// Endpoints are ordered, so new Interval(5, 2) is [2, 5] and length() is never negative.
		this.min = Math.min(min, max);
		this.max = Math.max(min, max);
	}

	/**
	 * Returns the smallest value represented in the interval.
	 * 返回间隔中表示的最小值。
	 */
	public double getMin() {
		return this.min;
	}

	/**
	 * Returns the largest value represented in the interval.
	 * 返回间隔中表示的最大值。
	 */
	public double getMax() {
		return this.max;
	}

	/**
	 * Returns the middle of the interval.
	 * 返回间隔的中间。
	 */
	public double center() {
		return (this.min + this.max) * 0.5;
	}

	/**
	 * Returns the <code>true</code> if this interval contains the specified
	 * value. 如果此间隔包含指定的值，则返回<code>true</code>。
	 */
	public boolean contains(double location) {
		return location >= this.min && location <= this.max;
	}

	/**
	 * Returns the length of the interval.
	 * 返回间隔的长度。
	 */
	public double length() {
		return this.max - this.min;
	}

	/**
	 * Returns <code>true</code> if this interval intersects with the given
	 * interval. 如果此间隔与给定间隔相交，则返回<code>true</code>。
	 */
	public boolean overlaps(Interval interval) {
		return overlapsWithin(interval, 0);
	}

	/**
	 * @param interval
	 * @param epsilon
	 * @return Returns <code>true</code> if this interval intersects with the
	 *         given interval within the provided intersection threshold.
	 */
	public boolean overlapsWithin(Interval interval, double epsilon) {
		// A positive epsilon shrinks both intervals. [0,5] and [5,9] overlap with 0 but not with
		// 1e-6. A negative epsilon accepts gaps.
		return (this.min + epsilon <= interval.max && this.max
				- epsilon >= interval.min);
	}

	/**
	 * Returns the distance to the given location.
	 * 返回到给定位置的距离。
	 */
	public double distanceTo(double location) {
		if (location < this.min)
			return this.min - location;

		if (location > this.max)
			return location - this.max;

		return 0;
	}

	/**
	 * Returns the distance to the given interval.
	 * 返回到给定间隔的距离。
	 */
	public double gapTo(Interval interval) {
		if (this.max < interval.min) {
			return interval.min - this.max;
		} else if (this.min > interval.max) {
			return this.min - interval.max;
		}

		return 0;
	}

	/**
	 * Returns <code>true</code> if this interval lies within the given
	 * interval up to an accuracy of 1e-6.
	 * 如果此间隔位于给定间隔之内（精度为1e-6），则返回<code>true</code>。
	 */
	public boolean encloses(Interval interval) {
		return enclosesWithin(interval, 1e-06);
	}

	/**
	 * Returns <code>true</code> if this interval lies within the given
	 * interval up to an accuracy of epsilon.
	 */
	public boolean enclosesWithin(Interval interval, double epsilon) {
		// True when this interval lies inside the argument. Example: [2,3] encloses [0,5].
		return (interval.min - epsilon <= this.min && interval.max
				+ epsilon >= this.max);
	}

	/**
	 * 返回此间隔内最接近给定位置的值。
	 */
	public double clamp(double location) {
		if (location < this.min)
			return this.min;

		if (location > this.max) {
			return this.max;
		}

		return location;
	}

	/**
	 * 当且仅当此间隔内的所有点都在传递间隔内的点之前时，返回true。
	 */
	public boolean isBefore(Interval interval) {
		return this.max < interval.min;
	}

	/**
	 * 当且仅当此间隔内所有点都在传递间隔内点之后时，返回true。
	 */
	public boolean isAfter(Interval interval) {
		return this.min > interval.max;
	}

	public String toString() {
		return "[" + this.min + ", " + this.max + "]";
	}

	/**
	 * Returns <code>true</code> if the given interval is considered equal,
	 * ie. if min and max are equal up to 1e-6.
	 */
	public boolean nearlyEquals(Interval distance) {
		return nearlyEqualsWithin(distance, 1e-06);
	}

	/**
	 * Returns <code>true</code> if the given interval is considered equal
	 * within epsilon.
	 * 如果给定间隔被视为相等，则返回<code>true</code>。
	 */
	public boolean nearlyEqualsWithin(Interval distance, double epsilon) {
		// Strict comparison: a difference of exactly epsilon is unequal.
		return Math.abs(this.min - distance.min) < epsilon
				&& Math.abs(this.max - distance.max) < epsilon;
	}

	// Static class methods 以下为静态类方法

	/**
	 * 返回给定间隔的交点或null。
	 */
	public static Interval intersect(Interval a, Interval b) {
		if (a.overlaps(b)) {
			// Touching intervals give a zero-length intersection.
			return new Interval(Math.max(a.min, b.min), Math.min(a.max,
					b.max));
		}

		return null;
	}

	/**
	 * 返回包含给定间隔的间隔。
	 */
	public static Interval span(Interval a, Interval b) {
		return new Interval(Math.min(a.min, b.min), Math.max(a.max, b.max));
	}

	/**
	 * 返回通过包含给定值来扩展给定间隔的间隔。
	 */
	public static Interval extendTo(Interval a, double v) {
		return new Interval(Math.min(a.min, v), Math.max(a.max, v));
	}

	/**
	 * Returns the gap between the given intervals, or null if they overlap.
	 */
	public static Interval overlapRange(Interval a, Interval b) {
		// Example: [0,2] and [5,8] give the gap [2,5]. Touching [0,2] and [2,4] give [2,2].
		// Overlapping intervals give null.
		double min = Math.min(a.max, b.max);
		double max = Math.max(a.min, b.min);

		if (min > max) {
			return null;
		}

		return new Interval(min, max);
	}

	/**
	 * 返回给定间隔的框表示。
	 */
	public static Rect toBox(Interval a, Interval b) {
		// a supplies the x range, b the y range.
		return new Rect(a.min, b.min, a.length(), b.length());
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		final Interval interval = (Interval) o;

		return compareDoubles(interval.max, this.max) == 0
				&& compareDoubles(interval.min, this.min) == 0;
	}

	public int hashCode() {
		long temp;
		// Both zeros hash to 0. equals tells them apart, but equal intervals still hash alike.
		temp = this.min != +0.0d ? Double.doubleToLongBits(this.min) : 0L;
		int result = (int) (temp ^ (temp >>> 32));
		temp = this.max != +0.0d ? Double.doubleToLongBits(this.max) : 0L;
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * Compares two double primitives.
	 * 比较两个双重基元。
	 * 
	 * @return an <code>int</code> value.
	 *         <UL>
	 *         <LI>-1 if d1 < d2 <LI>0 if d1 == d2 <LI>+1 if d1 > d2
	 *         </UL>
	 */
	private static int compareDoubles(double d1, double d2) {
		if (d1 > d2) {
			return 1;

		} else if (d1 < d2) {
			return -1;
		}

		// Reached only for equal values or NaN. Comparing bits makes NaN equal to NaN and orders
		// -0.0 before 0.0.
		final long thisBits = Double.doubleToLongBits(d1);
		final long anotherBits = Double.doubleToLongBits(d2);

		return (thisBits == anotherBits ? 0 : (thisBits > anotherBits ? 1 : -1));
	}
}
