package layout.ordering;

import diagram.base.ItemMap;
import diagram.layout.Direction;
import diagram.util.Comparisons;
import diagram.util.Maps;

import java.util.Comparator;
import java.util.Iterator;

/** Maintains a special state on top of the item ordering to represent some
    of the relationships that the items have. */
class NodeComparator implements Comparator
{
    private static final int MODE_NONE = 0;
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_RIGHT = 2;

    static final int KEY_LOW = 0;
    static final int KEY_MID = 1;
    static final int KEY_HIGH = 2;

    private final Context context;
    private final ItemMap levels;
    private boolean reversed;
    private int mode;

    /** Constructs a comparator for a series of algorithm calls. */
    NodeComparator(Context context)
    {
        this.context = context;
        // Levels persist in the map across rows. assignLevels overwrites the entry for every item
        // of the row it is given.
        levels = Maps.createItemMap();
        mode = KEY_MID;
    }

    /** Returns if the ordering is reversed by neighbor. The default is false. */
    boolean isReversed() {
        return reversed;
    }

    /** Sets if the ordering is reversed by neighbor. */
    void setReversed(boolean value) {
        reversed = value;
    }

    /** Returns the mode of the ordering. */
    int getMode() {
        return mode;
    }

    /** Sets the mode of the ordering to KEY_LOW, KEY_HIGH or KEY_MID. */
    void setMode(int value) {
        mode = value;
    }

    /** Assigns the neighbor side levels that will be interpreted during
        comparison. */
    void assignLevels(Row row)
    {
        for (Iterator it = row.getOrder().iterator(); it.hasNext();)
        {
            Item item = (Item)it.next();
            int level = MODE_NONE;
            // Items without a link get no side, so they compare equal by level.
            if (item.getLink() == null)
            {
                levels.setInt(item, level);
                continue;
            }

            Neighbors neighbors = context.getNeighbors(item.getLink());
            Item a = null, b = null;
            a = neighbors.getPrevious(item);
            b = neighbors.getNext(item);

            // NOTE: If both neighbors are available, only neighbors with
            // opposite directions assign a side.
            if (a != null && b != null)
            {
                // Opposite directions of the previous and next neighbor fix the side. Two
                // neighbors with the same direction leave MODE_NONE.
                if ((a.getDirection() == Direction.UP && b.getDirection() == Direction.DOWN)
                    || (a.getDirection() == Direction.LEFT && b.getDirection() == Direction.RIGHT)) {
                    level = SIDE_RIGHT;
                } else if ((a.getDirection() == Direction.DOWN && b.getDirection() == Direction.UP)
                    || (a.getDirection() == Direction.RIGHT && b.getDirection() == Direction.LEFT)) {
                    level = SIDE_LEFT;
                }
            } else if (a != null)
            {
                // With a single neighbor, its direction alone picks the side. The rules for a
                // next-only neighbor mirror those for a previous-only one.
                if (a.getDirection() == Direction.UP || a.getDirection() == Direction.LEFT) {
                    level = SIDE_RIGHT;
                } else {
                    level = SIDE_LEFT;
                }
            } else if (b != null)
            {
                if (b.getDirection() == Direction.UP || b.getDirection() == Direction.LEFT) {
                    level = SIDE_LEFT;
                } else {
                    level = SIDE_RIGHT;
                }
            }
            levels.setInt(item, level);
        }
    }

    /** Compares two items relatively to each other. */
    public int compare(Object o1, Object o2)
    {
        Item a = (Item)o1;
        Item b = (Item)o2;
        int aLevel = levels.getInt(a);
        int bLevel = levels.getInt(b);
        // In reversed mode the level decides first: no side, then left, then right. Span width and
        // range order then break ties.
        if (isReversed())
        {
            if (aLevel == bLevel)
            {
                int order = compareBySide(a, b);
                return order != 0 ? order: compareByMode(a, b);
            }
            return Comparisons.compare(aLevel, bLevel);
        }

        // NOTE: The ranges decide first, the levels only break ties.
        int order = compareByMode(a, b);
        if (order == 0)
        {
            return aLevel == bLevel
                ? compareBySide(a, b): Comparisons.compare(aLevel, bLevel);
        } else
        {
            return order;
        }
    }

    /** Compares the ranges of two items according to the mode of the
        ordering. */
    private int compareByMode(Item a, Item b)
    {
        Interval rangeA = a.getRange();
        Interval rangeB = b.getRange();
        // KEY_LOW compares centers, then widths. The other keys compare one bound, then the other.
        // An unknown mode leaves ties at zero.
        if (getMode() == KEY_LOW)
        {
            int order = Comparisons.compare(rangeA.center(), rangeB.center());
            return order != 0 ? order
                : Comparisons.compare(rangeA.length(), rangeB.length());
        } else if (getMode() == KEY_MID)
        {
            int order = Comparisons.compare(rangeA.getMin(), rangeB.getMin());
            return order != 0 ? order
                : Comparisons.compare(rangeA.getMax(), rangeB.getMax());
        } else if (getMode() == KEY_HIGH)
        {
            int order = Comparisons.compare(rangeA.getMax(), rangeB.getMax());
            return order != 0 ? order
                : Comparisons.compare(rangeA.getMin(), rangeB.getMin());
        }
        return 0;
    }

    /** Returns the width of an interval, or zero for null. */
    private static double width(Interval interval)
    {
        return interval != null ? interval.getMax()
            - interval.getMin() : 0d;
    }

    /** Compares the widths of the relation segments to dissolve the relative
        ordering. */
    private int compareBySide(Item a, Item b)
    {
        // Only a's level is read, which is enough because compare calls this method only when both
        // levels are equal.
        int level = levels.getInt(a);
        if (level == SIDE_LEFT || level == SIDE_RIGHT)
        {
            double wA, wB;
            // The default spans are used only when neither item has a span. With the flag enabled
            // they are replaced by the null spans, which have width zero.
            if (a.getSpan() == null && b.getSpan() == null)
            {
                wA = width(a.getDefaultSpan());
                wB = width(b.getDefaultSpan());
                if (Flags.enabled)
                {
                    wA = width(a.getSpan());
                    wB = width(b.getSpan());
                }
            } else
            {
                wA = width(a.getSpan());
                wB = width(b.getSpan());
            }
            // Left-side items sort narrower spans first, and right-side items sort wider spans
            // first.
            return level == SIDE_LEFT
                ? Comparisons.compare(wA, wB): -Comparisons.compare(wA, wB);
        } else {
            return 0;
        }
    }
}
