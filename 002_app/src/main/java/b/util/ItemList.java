package b.util;

import java.util.ArrayList;

/** A list of items. */
public class ItemList extends ArrayList {
}
