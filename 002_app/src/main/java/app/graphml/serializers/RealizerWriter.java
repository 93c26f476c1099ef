/*
 * Handles write events whose item is a NodeRealizer by delegating to the default serializer from
 * RealizerSerializers. If that serializer accepts the realizer, the handler opens an element named
 * by the serializer, writes attributes and then content, closes the element and marks the event
 * handled. Items of other types, and realizers the serializer declines, leave the event unhandled
 * with nothing written.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/**
 * Writes node realizers using the serializer provided by {@link RealizerSerializers}.
 */

class RealizerWriter implements app.graphml.output.OutputHandler {
    private final GraphmlSerializerRegistry registry;

    RealizerWriter(GraphmlSerializerRegistry registry) throws app.graphml.output.GraphmlWriteException {
        this.registry = registry;
    }

    public void handle(app.graphml.output.WriteEvent cre) throws app.graphml.output.GraphmlWriteException {
        app.graphml.output.WriteContext context = cre.getContext();
        Object item = cre.getItem();
        if (item instanceof NodeRealizer) {
            NodeRealizer realizer = (NodeRealizer) item;
            app.graphml.output.XmlWriter writer = context.getWriter();
            NodeRealizerSerializer rs = RealizerSerializers.getDefault();
            if (rs.canHandle(realizer, context)) {
                writer.writeStartElement(rs.getNamespacePrefix(), rs.getName(), rs.getNamespaceURI());
                rs.writeAttributes(realizer, writer, context);
                rs.writeContent(realizer, writer, context);
                writer.writeEndElement();
                cre.setHandled(true);
            }
        }
    }
}
