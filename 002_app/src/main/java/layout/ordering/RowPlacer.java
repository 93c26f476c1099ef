package layout.ordering;

import diagram.base.Cursor;
import diagram.base.CursorList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/** Places the items of a single row at concrete coordinates. The items are
    split into segments of overlapping ranges, and the items of each segment
    are placed by propagating their minimum gaps from the left or from the
    right. */
class RowPlacer
{
    private static final double UNIT = 1.0d;
    private final NodeComparator ordering;
    private final Spacing spacing;
    private int count;
    private double[] leftPos;
    private double[] rightPos;
    private Item[] ranked;
    private Item[] leftOrder;
    private Item[] rightOrder;
    private Item[] active;

    private static final int KIND_FREE = 0;
    private static final int KIND_LEFT = 1;
    private static final int KIND_RIGHT = 2;
    private static final int KIND_BOTH = 3;

    private static final int MODE_LOW = 0;
    private static final int MODE_HIGH = 1;
    private static final int MODE_MID = 2;

    /** Constructs a placer that sorts items according to their neighbors. */
    RowPlacer(Context context, Spacing spacing)
    {
        this.ordering = new NodeComparator(context);
        this.spacing = spacing;
        // Starts with room for segments of 32 items; reserve grows the buffers when a longer
        // segment comes.
        reserve(32);
    }

    /** Reserves buffers for segments of the given length and resets the
        alternate orders. */
    private void reserve(int length)
    {
        // The buffers only grow. They are sized by the largest segment so far, so count, not the
        // array length, bounds the valid entries.
        if (leftPos == null || length > leftPos.length)
        {
            leftPos = new double[length];
            rightPos = new double[length];
            ranked = new Item[length];
        }
        // The alternate orders belong to one segment. Clearing them makes prepareOrder rebuild
        // them from the new ranked items.
        leftOrder = null;
        rightOrder = null;
        active = ranked;
    }

    /** Collects the distinct clusters of the items of a row in row order. */
    private ArrayList collectClusters(Row row)
    {
        HashSet done = new HashSet();
        ArrayList clusters = new ArrayList();
        for (int i = 0; i < row.getItemCount(); i ++)
        {
            Item node = row.getItem(i);
            Cluster cluster = node.getCluster();
            // The set keeps a cluster from being collected twice when several of its members sit
            // in the row.
            if (cluster != null && done.add(cluster)) {
                clusters.add(cluster);
            }
        }
        return clusters;
    }

    /** Replaces the members of each cluster in the row order by the proxy of
        the cluster at the average index of its members. */
    private void reorderClusters(Row row, ArrayList clusters)
    {
        ArrayList order = row.getOrder();
        for (int i = 0; i < clusters.size(); i ++)
        {
            Cluster cluster = (Cluster)clusters.get(i);
            int sum = 0;
            Iterator it = cluster.getMembers().iterator();
            do
            {
                if (it.hasNext()) {
                    // A member missing from the order counts as index 0, which pulls the average
                    // toward the front.
                    sum += Math.max(0, order.indexOf(it.next()));
                } else {
                    // The integer division truncates. For members at 1, 2 and 4 the proxy goes to
                    // index 7 / 3 = 2.
                    sum /= cluster.getMembers().size();
                    break;
                }
            }
            while (true);
            // The proxy is inserted before the members are removed, so the average index refers to
            // the order that still holds them.
            order.add(sum, cluster.getProxy());
            order.removeAll(cluster.getMembers());
            row.addCluster(cluster);
        }
    }

    /** Replaces the proxies of the clusters of a row with the members of
        their clusters. The ordering must have been established before. */
    private void expandGroups(Row row)
    {
        ArrayList order = row.getOrder();
        for (int i = 0, count = row.getClusterCount(); i < count; i ++)
        {
            Cluster cluster = row.getCluster(i);
            Item proxy = cluster.getProxy();
            // A proxy not found in the order is skipped, and its members are not restored.
            int index = order.indexOf(proxy);
            if (index > -1)
            {
                order.remove(index);
                Iterator it = cluster.getMembers().iterator();
                do
                {
                    if (it.hasNext())
                    {
                        Item item = (Item)it.next();

                        // NOTE: Fixed members keep their positions.
                        if (!item.isFixed())
                            row.setPosition(item, row.getPosition(proxy));
                    } else
                    {
                        // Members are inserted together at the proxy's old index in the iteration
                        // order of the cluster. Non-fixed members take over the proxy's position.
                        order.addAll(index, cluster.getMembers());
                        break;
                    }
                }
                while (true);
            }
        }
    }

    /** Places the items of a row. */
    void place(Row row)
    {
        // Clusters collapse to proxies before sorting, so each cluster is sorted and placed as a
        // single item.
        reorderClusters(row, collectClusters(row));
        ordering.assignLevels(row);
        // The first sort orders the whole row by range in the comparator's current key mode, and
        // levels only break ties.
        ordering.setReversed(false);
        Collections.sort(row.getOrder(), ordering);
        CursorList segments = new CursorList();
        CursorList segment = new CursorList();
        Interval last = null;
        for (int i = 0; i < row.getItemCount(); i ++)
        {
            Item item = row.getItem(i);
            Interval range = item.getRange();

            // NOTE: Items whose ranges overlap within a small tolerance share
            // a segment.
            if (last == null) {
                last = range;
            } else if (last.overlapsWithin(range, 1e-6d))
            {
                // NOTE: Combine the ranges of the segment.
                last = new Interval(Math.max(range.getMin(), last.getMin()),
                    Math.max(range.getMax(), last.getMax()));
            } else
            {
                // A gap ends the current segment. Every item lands in exactly one segment, and the
                // last segment is added after the loop.
                segments.add(segment);
                segment = new CursorList();
                last = range;
            }
            segment.add(item);
        }
        segments.add(segment);

        // Within a segment the sort puts levels first, so items are grouped by neighbor side
        // before range.
        ordering.setReversed(true);
        for (Cursor j = segments.cursor(); j.isValid(); j.next())
        {
            segment = (CursorList)j.current();
            Collections.sort(segment, ordering);
            placeSegment(row, segment);
        }
        // Proxies are expanded only after all segments are placed, so members take the proxy's
        // final position.
        expandGroups(row);
    }

    /** Places the items of a segment. */
    private void placeSegment(Row row, CursorList segment)
    {
        if (segment.size() == 1)
        {
            placeSingle(row, segment);
            return;
        }

        // count must be set before solveAxis and the propagators run, because they read only the
        // first count entries.
        count = segment.size();
        reserve(segment.size());
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        int i = 0;
        for (Item item : (Iterable<Item>)segment)
        {
            min = Math.min(min, item.getRange().getMin());
            max = Math.max(max, item.getRange().getMax());
            ranked[i ++] = item;
        }
        Interval bounds = new Interval(min, max);

        int[] leftResult = solveAxis(leftPos, bounds, true);
        int[] rightResult = solveAxis(rightPos, bounds, false);
        double[] pos;
        // When both sides fit at full gaps in the same order, the two solutions are averaged per
        // index.
        if ((leftResult[0] == KIND_RIGHT && rightResult[0] == KIND_RIGHT
            && leftResult[1] == rightResult[1])) {
            pos = null;
        } else if (rightResult[0] == KIND_RIGHT || (
            leftResult[0] != KIND_RIGHT && rightResult[0] == KIND_LEFT))
        {
            pos = rightPos;
        } else if (leftResult[0] == KIND_RIGHT || leftResult[0] == KIND_LEFT)
        {
            pos = leftPos;
        } else
        {
            // NOTE: Neither side succeeded; the side with fewer violations is
            // selected.
            int leftIssues = countViolations(leftPos, true);
            int rightIssues = countViolations(rightPos, false);
            pos = rightIssues < leftIssues ? rightPos : leftPos;
        }

        // When averaging, pos is null, so the right result supplies the mode. Both modes are equal
        // in that case.
        int[] result = pos == leftPos ? leftResult: rightResult;
        Item[] temp;
        // The mode picks the order the chosen positions were computed in. Positions are indexed by
        // that order, not by ranked.
        if (result[1] == MODE_HIGH) {
            temp = leftOrder;
        } else if (result[1] == MODE_MID) {
            temp = rightOrder;
        } else {
            temp = ranked;
        }
        for (i = 0; i < count; i ++)
        {
            Item item = temp[i];
            if (item.isFixed()) {
                row.setPosition(item, item.getFixedPosition());
            } else
            {
                double x = pos == null
                    ? (leftPos[i] + rightPos[i]) * 0.5d
                    : pos[i];
                if (spacing != null && !item.isFixed())
                {
                    // A non-negative direction means the position snaps in that direction. A
                    // negative one leaves the computed value.
                    int direction = spacing.findDirection(
                        item.getRange(), item.getNode(), 2);
                    if (direction >= 0) {
                        x = spacing.snap(
                            x, item.getRange(), item.getNode(), direction);
                    }
                }
                row.setPosition(item, x);
            }
        }
    }

    /** Places the only item of a segment. */
    private void placeSingle(Row row, CursorList segment)
    {
        Item item = (Item)segment.first();
        if (item.isFixed()) {
            row.setPosition(item, item.getFixedPosition());
        } else
        {
            Interval range = item.getRange();
            // A lone item has no neighbors to keep apart, so it sits at the center of its range.
            double x = range.center();
            if (spacing != null)
            {
                int direction = spacing.findDirection(
                    range, item.getNode(), 2);
                if (direction >= 0) {
                    x = spacing.snap(x, range, item.getNode(), direction);
                }
            }
            row.setPosition(item, x);
        }
    }

    /** Computes positions propagated from one side and returns the kind of
        the result together with the order that the positions belong to. */
    private int[] solveAxis(double[] pos, Interval bounds, boolean left)
    {
        int kind = KIND_FREE;
        int mode = MODE_LOW;
        // Strict propagation is tried only if the segment is wide enough for count - 1 gaps of one
        // unit. For 5 items that means a width of at least 4.
        if (bounds.length() >= (count - 1) * UNIT)
        {
            // NOTE: The strict propagation with shrinking gaps is tried
            // first.
            kind = solveGreedy(pos, left);

            // NOTE: If the solver is unable to establish the relationships
            // in the ranked order, the alternate order of the side is tried.
            if (kind == KIND_FREE)
            {
                prepareOrder(left);
                active = left ? leftOrder : rightOrder;
                kind = solveGreedy(pos, left);
                // Propagation reads the active order. It is reset to ranked afterwards so later
                // passes start from the ranked order.
                active = ranked;
                if (kind != KIND_FREE) {
                    mode = left ? MODE_HIGH : MODE_MID;
                }
            }
        }

        if (kind == KIND_FREE)
        {
            prepareOrder(left);
            active = left ? leftOrder : rightOrder;
            if (left)
            {
                // The lenient pass clamps items into their ranges instead of failing, so it always
                // yields positions, possibly with violations.
                propagateLeft(pos, UNIT, false);
                active = ranked;
                mode = MODE_HIGH;
                int na = countViolations(leftPos, true);

                // NOTE: If the alternate order leaves violations, the ranked
                // order is tried and kept if it has fewer.
                if (na <= 0) {
                    return new int[]{kind, mode};
                }
                double[] temp = new double[count];
                // The second pass runs on ranked, since active was reset just before. It is kept
                // only if it has strictly fewer violations.
                propagateLeft(temp, UNIT, false);
                int nb = countViolations(temp, true);
                if (nb >= na) {
                    return new int[]{kind, mode};
                }
                leftPos = temp;
                mode = MODE_LOW;
                return new int[]{kind, mode};
            }
            propagateRight(pos, UNIT, false);
            active = ranked;
            mode = MODE_MID;
            int na = countViolations(rightPos, false);
            if (na > 0)
            {
                double[] temp = new double[count];
                propagateRight(temp, UNIT, false);
                int nb = countViolations(temp, false);
                if (nb < na)
                {
                    // The right-side fallback stores its ranked result in rightPos.
                    System.arraycopy(temp, 0, rightPos, 0, count);
                    mode = MODE_LOW;
                }
            }
        }
        return new int[]{kind, mode};
    }

    /** Prepares an alternate ordering for the segment. */
    private void prepareOrder(boolean left)
    {
        if (left && leftOrder == null)
        {
            leftOrder = new Item[count];
            System.arraycopy(ranked, 0, leftOrder, 0, count);
            // The left alternate order sorts by range minimum, and the right one by maximum. Both
            // sort with levels only as tie-breakers. Afterwards the comparator is restored to
            // reversed mode with the KEY_LOW key.
            ordering.setMode(NodeComparator.KEY_MID);
            ordering.setReversed(false);
            Arrays.sort(leftOrder, ordering);
            ordering.setReversed(true);
            ordering.setMode(NodeComparator.KEY_LOW);
            return;
        }
        if (!left && rightOrder == null)
        {
            rightOrder = new Item[count];
            System.arraycopy(ranked, 0, rightOrder, 0, count);
            ordering.setMode(NodeComparator.KEY_HIGH);
            ordering.setReversed(false);
            Arrays.sort(rightOrder, ordering);
            ordering.setReversed(true);
            ordering.setMode(NodeComparator.KEY_LOW);
        }
    }

    /** Repeats the strict propagation with shrinking gaps until it either
        fits or the gaps fall below one unit. */
    private int solveGreedy(double[] pos, boolean left)
    {
        double weight = UNIT;
        for (;;)
        {
            int kind = left
                ? propagateLeft(pos, weight, true)
                : propagateRight(pos, weight, true);
            // The gaps shrink by 20% on each pass, and floor turns them into whole units. The loop
            // ends once a pass fits or a gap drops below one unit, which becomes KIND_FREE.
            weight *= 0.8d;
            if (kind != KIND_FREE) {
                return kind != KIND_BOTH ? kind: KIND_FREE;
            }
        }
    }

    /** Determines the X positions of items at least at their scaled minimum
        gap distance from left to right. In strict mode KIND_FREE is returned
        if an item does not fit into its range and KIND_BOTH if a gap is
        smaller than one unit. */
    private int propagateLeft(double[] pos, double weight, boolean hard)
    {
        // The first item is anchored at the low end of its range. Each next item goes at the later
        // of previous + gap and its own minimum.
        pos[0] = active[0].getRange().getMin();
        for (int i = 1; i < count; i ++)
        {
            Item item = active[i];

            // NOTE: Gaps below one unit end the strict propagation.
            double margin = Math.floor(
                requiredGap(item, active[i - 1]) * weight);
            if (hard && margin < UNIT) {
                return KIND_BOTH;
            }

            double x = Math.max(
                pos[i - 1] + margin, item.getRange().getMin());
            if (x > item.getRange().getMax())
            {
                if (hard) {
                    return KIND_FREE;
                }
                x = item.getRange().getMax();
            }
            pos[i] = x;
        }
        // KIND_RIGHT means the positions fit at the full, unscaled gaps. KIND_LEFT means they fit
        // only with shrunken gaps.
        return weight == UNIT ? KIND_RIGHT : KIND_LEFT;
    }

    /** Determines the X positions of items at least at their scaled minimum
        gap distance from right to left. In strict mode KIND_FREE is returned
        if an item does not fit into its range and KIND_BOTH if a gap is
        smaller than one unit. */
    private int propagateRight(double[] pos, double weight, boolean hard)
    {
        int last = count - 1;
        // This mirrors propagateLeft. The last item is anchored at its range maximum, and items
        // are placed downward.
        pos[last] = active[last].getRange().getMax();
        for (int i = last - 1; i >= 0; i --)
        {
            Item node = active[i];

            // NOTE: See above.
            double margin = Math.floor(
                requiredGap(node, active[i + 1]) * weight);
            if (hard && margin < UNIT) {
                return KIND_BOTH;
            }

            double x = Math.min(
                pos[i + 1] - margin, node.getRange().getMax());
            if (x < node.getRange().getMin())
            {
                if (hard) {
                    return KIND_FREE;
                }
                x = node.getRange().getMin();
            }
            pos[i] = x;
        }
        return weight == UNIT ? KIND_RIGHT : KIND_LEFT;
    }

    /** Returns the required distance between two items based on their gaps
        and the minimum distance of the spacing. */
    private double requiredGap(Item a, Item b)
    {
        // The spacing minimum acts as a floor. Without spacing, the larger of the two items' gaps
        // decides.
        return Math.max(spacing != null ? spacing.getMinDistance() : 0d, Math.max(
            a.getMinGap(), b.getMinGap()));
    }

    /** Counts the positions that are out of order or closer than one unit to
        their predecessor. */
    private int countViolations(double[] pos, boolean left)
    {
        int count = 0;
        // The scan follows the propagation direction. An out-of-order value counts as a violation
        // and does not become the new reference.
        double last = left ? pos[0] : pos[this.count - 1];
        for (int i = left ? 1 : this.count - 2;
            left ? i < this.count : i >= 0; i += left ? 1 : -1)
        {
            double v = pos[i];
            if  (left)
            {
                if (v < last) {
                    count ++;
                } else
                {
                    // A gap of less than one unit also counts, so equal positions are violations.
                    if (Math.abs(v - last) < UNIT) {
                        count ++;
                    }
                    last = v;
                }
            } else
            {
                if (v > last) {
                    count ++;
                } else
                {
                    if (Math.abs(v - last) < UNIT) {
                        count ++;
                    }
                    last = v;
                }
            }
        }
        return count;
    }
}
