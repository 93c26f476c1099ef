/*
 * Writes a PreferredPlacementDescriptor item as a single PreferredPlacementDescriptor element
 * whose attributes hold the descriptor's fields. handle claims only items of that type and marks
 * them handled. writePreferredPlacement writes angle and distance as numbers. It turns each
 * byte-coded field into text through a small table of flag values and names, which describeFlags
 * matches bit by bit and joins with "|".
 */
package app.graphml.serializers;

import app.layout.PreferredPlacementDescriptor;

/**
 *
 * The <code>PreferredPlacementWriter</code> is used to serialize
 * <code>PreferredPlacementDescriptor</code> instances to the GraphML file format.
 *
 */
public class PreferredPlacementWriter implements app.graphml.output.OutputHandler {


    /**
     * Joins the names of several matching flags, as in "source|center".
     */
    private static final String PLACEMENT_SEPARATOR = ("|");


    /**
     * Items of any other type leave the event unhandled.
     */
    public void handle(app.graphml.output.WriteEvent cre) throws app.graphml.output.GraphmlWriteException {

        Object   element = cre.getItem();

        if (element instanceof PreferredPlacementDescriptor) {
            writePreferredPlacement((PreferredPlacementDescriptor) element, cre.getWriter(), cre.getContext());
            cre.setHandled(true);
        }
    }

    /**
     * Writes attributes only, never child content. The method is protected, so a subclass can
     * change the element while handle keeps the type check.
     */
    protected void writePreferredPlacement(PreferredPlacementDescriptor placement, app.graphml.output.XmlWriter writer, app.graphml.output.WriteContext context) {

        String namespaceURI = "http://www.yworks.com/xml/graphml";
        writer.writeStartElement("PreferredPlacementDescriptor", namespaceURI);
        writer.writeAttribute("placement", placementName(placement.getPlacement()));
        writer.writeAttribute("side",  sideName(placement.getSide()));
        writer.writeAttribute("sideReference", sideReferenceName(placement.getSideReference()));
        writer.writeAttribute("angle", placement.getAngle());
        writer.writeAttribute("angleReference", angleReferenceName(placement.getAngleReference()));
        writer.writeAttribute("angleRotationOnRightSide", angleRotationName(placement.getAngleRotationOnRightSide()));
        writer.writeAttribute("angleOffsetOnRightSide", angleOffsetName(placement.getAngleOffsetOnRightSide()));
        writer.writeAttribute("distance", placement.getDistance());
        // only write frozen, when true
        if (placement.isFrozen()) {
          writer.writeAttribute("frozen", true);
        }
        writer.writeEndElement();

    }

    /**
     * Zero is special-cased as "anywhere". Otherwise each set bit among 1 to 16 adds a name: 5
     * (1+4) gives "source|center", and 32 matches nothing and gives an empty string.
     */
    private static String placementName (byte i) {
        if (i == 0) {
            return "anywhere";
        } else {
            byte value[] = { 1,
                                                2,
                                                4,
                                                8,
                                                16 };
            String name [] = {"source",
                                               "target",
                                               "center",
                                               "source_port",
                                               "target_port"};
            return describeFlags(i, value, name);
        }
    }

    /**
     * The three values are the single bits 32, 64 and 128, where -128 is the byte with only its
     * top bit set. So flags -128 matches "right", since (-128 & -128) == -128, while 64 & -128 is
     * 0.
     */
    private static String sideName (byte i) {
        if (i == 0) {
            return "anywhere";
        } else {
            byte value [] = { 32,
                                                64,
                                                -128 };
            String name [] = { "on_edge",
                                               "left",
                                               "right"};
            return describeFlags(i, value, name);
        }
    }

    /**
     * Unlike placementName and sideName, zero is not special-cased here or in the three methods
     * below, so a field of 0 yields an empty attribute value.
     */
    private static String sideReferenceName (byte i) {

        byte value [] =     { 1,
                                                2,
                                                4 };
        String name [] =    { "relative_to_edge_flow",
                                               "absolute_left_in_north",
                                               "absolute_right_in_north" };
        return describeFlags(i, value, name);
    }

    private static String angleReferenceName (byte i) {
        byte value [] =     { 1,
                                                2 };
        String name [] =    { "absolute",
                                               "relative_to_edge_flow" };
        return describeFlags(i, value, name);
    }

    private static String angleRotationName (byte i) {
        byte value [] =     { 1,
                                                2 };
        String name [] =    { "co",
                                               "counter" };
        return describeFlags(i, value, name);
    }

    private static String angleOffsetName (byte i) {
        byte value [] =     { 1,
                                                2 };
        String name [] =    { "0",
                                               "180" };
        return describeFlags(i, value, name);
    }

    /**
     * An entry matches only when all of its bits are set in flags. Matched names are appended in
     * table order, and bits with no entry are dropped. When ProcessingFlags.alternate is true,
     * firstDone ends the loop after the first entry, so at most the first name can appear.
     */
    private static String describeFlags (byte flags,
                                                           byte values [], String textualRepresentation []) {
        boolean firstDone = ProcessingFlags.alternate;
        String connector = "";
        StringBuffer sb = new StringBuffer();

        // connector starts empty and becomes the separator after the first match, so the result
        // never begins with "|".
        for (int i = 0, length = values.length; i < length; ++ i) {
            if ((flags & values[ i ]) == values[ i ]) {
                sb.append(connector).append(textualRepresentation[ i ]);
                connector = PLACEMENT_SEPARATOR;
            }
            if (firstDone) {
              break;
            }
        }
        return sb.toString();
    }
}
