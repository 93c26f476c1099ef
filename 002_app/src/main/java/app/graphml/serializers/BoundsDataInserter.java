package app.graphml.serializers;

import org.w3c.dom.Element;

/**
 * Reads node bounds from the attributes of a not yet handled element in the extension namespace.
 */
class BoundsDataInserter implements app.graphml.input.DataReader {

    private final GraphmlSerializerRegistry registry;

    BoundsDataInserter(GraphmlSerializerRegistry registry) {
        this.registry = registry;
    }

    /**
     * Acts only on events not yet handled whose element is in the extension namespace. A result is
     * set only when parsing succeeds; otherwise the event stays untouched.
     */
    public void handle(app.graphml.input.DataReadEvent rce) {
        Element element = rce.getElement();
        // create bounds provider, which parses the attributes of the element
        NodeBoundsParser boundsProvider = new NodeBoundsParser();
        if (!rce.isHandled() && app.graphml.GraphmlIOHandler.hasNamespace(element, app.graphml.GraphmlNamespaces.EXTENSION_NAMESPACE)) {
            // try to parse the bounds from the element's attributes
            if (boundsProvider.parse(element.getAttributes())) {
                rce.setResult(boundsProvider);
            }
        }
    }

}
