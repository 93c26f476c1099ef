/*
 * Sets up GraphML reading and writing for automata. The constructor fills two ordered lists of
 * realizer serializers, then registers a set of output handlers and a matching set of input
 * handlers. Each configure... override first calls the superclass version, then adds keys,
 * services, properties, events and data readers or writers to the given reader or writer. Several
 * of these hooks add their extras only when the automaton is an EditableAutomaton, and grouping
 * support also decides the element factory and the layout constraint provider. Package code gets
 * the live serializer lists through the two static getters.
 */
package app.graphml.serializers;

import app.edit.EditableAutomaton;
import app.edit.NodeLabelModelSerializer;
import app.edit.LabelStyleSerializer;
import app.edit.EdgeLabelModelSerializer;
import app.automaton.Automaton;

import java.util.LinkedList;
import java.util.List;

public class GraphmlSerializerRegistry extends app.graphml.GraphmlIOHandler {
    /**
     * Node realizer serializers, newest first. The list is created in the constructor before
     * registerBaseSerializers fills it, and getNodeSerializers hands it out as is.
     */
    private List nodeSerializers;
    /**
     * Edge counterpart of nodeSerializers, with the same ordering and sharing.
     */
    private List edgeSerializers;

    /**
     * Prepends, so a serializer added later comes ahead of earlier ones in list order. Adding the
     * same instance twice leaves two entries in the list.
     */
    public void addSerializer(NodeRealizerSerializer nodeSerializer) {
        if (nodeSerializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        nodeSerializers.add(0, nodeSerializer);
    }

    public void addSerializer(EdgeRealizerSerializer edgeSerializer) {
        if (edgeSerializer == null) {
            throw new IllegalArgumentException("serializer may not be null");
        }
        edgeSerializers.add(0, edgeSerializer);
    }

    /**
     * Drops the first matching entry, which after repeated adds is the one added most recently. A
     * serializer that is not in the list, or null, leaves the list unchanged.
     */
    public void removeSerializer(NodeRealizerSerializer nodeSerializer) {
        nodeSerializers.remove(nodeSerializer);
    }

    public void removeSerializer(EdgeRealizerSerializer edgeSerializer) {
        edgeSerializers.remove(edgeSerializer);
    }

    /**
     * The lists must exist before registerBaseSerializers runs, because addSerializer writes into
     * them. registerBaseSerializers is protected and called from here, so a subclass override runs
     * before that subclass's own field initializers.
     */
    public GraphmlSerializerRegistry() {
        nodeSerializers = new LinkedList();
        edgeSerializers = new LinkedList();

        registerBaseSerializers();
        registerWriters();
        registerReaders();
    }

    /**
     * Adds fifteen output handlers. The first eleven are built with no arguments and the last four
     * receive this registry. Any throwable from their constructors goes out unchanged through
     * rethrowUnchecked.
     */
    private void registerWriters() {
        try {
            // LabelStyleSerializer is cast to OutputHandler here, and a separate instance is cast
            // to InputHandler in registerReaders; the two label model serializers are handled the
            // same way.
            super.addOutputHandler((app.graphml.output.OutputHandler) new LabelStyleSerializer());
            super.addOutputHandler(new LineTypeWriter());
            super.addOutputHandler(new FillWriter());
            super.addOutputHandler(new GeometryWriter());
            super.addOutputHandler(new LabelWriter());
            super.addOutputHandler(new ArrowWriter());
            super.addOutputHandler(new PathWriter());
            super.addOutputHandler(new PreferredPlacementWriter());
            super.addOutputHandler(new app.edit.table.TableWriter());
            super.addOutputHandler((app.graphml.output.OutputHandler) new NodeLabelModelSerializer());
            super.addOutputHandler((app.graphml.output.OutputHandler) new EdgeLabelModelSerializer());
            super.addOutputHandler(new RealizerWriter(this));
            super.addOutputHandler(new NodeStyleWriter(this));
            super.addOutputHandler(new EdgeStyleWriter(this));
            super.addOutputHandler(new GroupWriter(this));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Mirrors registerWriters entry for entry, in the same order, with each ...Writer replaced by
     * the matching ...Reader.
     */
    private void registerReaders() {
        try {
            super.addInputHandler((app.graphml.input.InputHandler) new LabelStyleSerializer());
            super.addInputHandler(new LineTypeReader());
            super.addInputHandler(new FillReader());
            super.addInputHandler(new GeometryReader());
            super.addInputHandler(new LabelReader());
            super.addInputHandler(new ArrowReader());
            super.addInputHandler(new PathReader());
            super.addInputHandler(new PreferredPlacementReader());
            super.addInputHandler(new app.edit.table.TableReader());
            super.addInputHandler((app.graphml.input.InputHandler) new NodeLabelModelSerializer());
            super.addInputHandler((app.graphml.input.InputHandler) new EdgeLabelModelSerializer());
            super.addInputHandler(new RealizerReader(this));
            super.addInputHandler(new NodeStyleReader(this));
            super.addInputHandler(new EdgeStyleReader(this));
            super.addInputHandler(new GroupReader(this));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Because every add prepends, each list ends up in the reverse of the call order here.
     */
    protected void registerBaseSerializers() {
        addSerializer(new TableNodeSerializer());
        addSerializer(new ShapeNodeSerializer());
        addSerializer(new ImageNodeSerializer());
        addSerializer(new GenericNodeSerializer());
        addSerializer(new ProxyNodeSerializer());
        addSerializer(new ProxyAutoBoundsSerializer());
        addSerializer(new GroupNodeSerializer());
        addSerializer(new SvgNodeSerializer());
        addSerializer(new PolyLineEdgeSerializer());
        addSerializer(new SplineEdgeSerializer());
        addSerializer(new BezierEdgeSerializer());
        addSerializer(new QuadCurveEdgeSerializer());
        addSerializer(new ArcEdgeSerializer());
        addSerializer(new GenericEdgeSerializer());
    }

    /**
     * Registers one handler for each read-handler interface. The node handler and the id provider
     * get null instead of this registry. ConfigurationAttributeHandler fills RealizerReadHandler
     * and registers the default configuration under any configuration name it does not know.
     */
    protected void configureReaderServices(Automaton automaton, app.graphml.input.GraphmlReader reader) {
        super.configureReaderServices(automaton, reader);
        reader.register(NodeReadHandler.class, new DefaultNodeReadHandler(null));
        reader.register(EdgeReadHandler.class, new DefaultEdgeReadHandler(this));
        reader.register(LabelReadHandler.class, new DefaultLabelReadHandler(this));
        reader.register(RealizerReadHandler.class, new ConfigurationAttributeHandler(this));
        reader.register(PortReadHandler.class, new DefaultPortReadHandler(this));
        reader.register(GraphReadHandler.class, new DefaultGraphReadHandler(this));
        reader.register(app.graphml.ObjectIdProvider.class, new DefaultObjectIdProvider(null));
    }

    /**
     * Turns on the three ignore flags named by these keys: unknown realizers, resource errors and
     * postprocessor errors. Only the unknown-realizers flag has a writing counterpart, set in
     * configureWriterProperties.
     */
    protected void configureReaderProperties(Automaton automaton, app.graphml.input.GraphmlReader reader) {
        super.configureReaderProperties(automaton, reader);
        reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
        reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
        reader.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
    }

    protected void configureWriterProperties(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        super.configureWriterProperties(automaton, writer);
        writer.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.valueOf(true));
    }


    /**
     * Appends a RealizerReadListener after the superclass's read events; configureWriterEvents
     * does the same with RealizerWriteListener.
     */
    protected void configureReaderEvents(Automaton automaton, app.graphml.input.GraphmlReader reader) {

        super.configureReaderEvents(automaton, reader);
        reader.getReadEvents().add(new RealizerReadListener(this));
    }

    /**
     * An EditableAutomaton gets GroupedElementFactory when GroupingSupport.of returns non-null,
     * and DefaultElementFactory otherwise. Any other automaton falls back to the superclass
     * factory.
     */
    protected app.graphml.input.GraphElementFactory createElementFactory(app.graphml.input.GraphmlReader reader, Automaton automaton) {
        if (automaton instanceof EditableAutomaton) {
            app.edit.grouping.GroupingSupport grouping = app.edit.grouping.GroupingSupport.of(automaton);
            if (grouping != null) {
                return new GroupedElementFactory();
            } else {
                return new DefaultElementFactory();
            }
        }
        return super.createElementFactory(reader, automaton);
    }

    /**
     * Besides the write listener, registers DefaultElementWriteHandler as the ElementWriteHandler
     * service.
     */
    protected void configureWriterEvents(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        super.configureWriterEvents(automaton, writer);
        writer.getWriteEvents().add(new RealizerWriteListener(this));
        writer.register(app.graphml.output.ElementWriteHandler.class, new DefaultElementWriteHandler());
    }


    /**
     * The node, port and graph data writers are added only for an EditableAutomaton.
     * GraphmlDataWriter is added for every automaton, and always last.
     */
    protected void configureDataWriters(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        super.configureDataWriters(automaton, writer);
        if (automaton instanceof EditableAutomaton) {
            writer.addDataWriter(createNodeDataWriter());
            writer.addDataWriter(createPortDataWriter());
            writer.addDataWriter(createGraphDataWriter());
        }
        writer.addDataWriter(createGraphmlWriter());
    }

    /**
     * The create... methods are the override points for swapping data writers or readers; each
     * returns a new instance bound to this registry.
     */
    protected app.graphml.output.DataWriter createGraphmlWriter() {
        return new GraphmlDataWriter(this);
    }


    protected app.graphml.output.DataWriter createGraphDataWriter() {
        return new GraphDataWriter(this);
    }


    protected app.graphml.output.DataWriter createPortDataWriter() {
        return new PortDataWriter(this);
    }


    protected app.graphml.output.DataWriter createNodeDataWriter() {
        return new NodeDataWriter(this);
    }


    /**
     * Registers eleven key types. configureReaderKeys adds the same types in the same order, so a
     * key added on one side belongs on the other too.
     */
    protected void configureWriterKeys(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        super.configureWriterKeys(automaton, writer);
        writer.addKey(new NodeGraphicsKey());
        writer.addKey(new EdgeGraphicsKey());
        writer.addKey(new GraphGraphicsKey());
        writer.addKey(new PortGraphicsKey());
        writer.addKey(new NodeUrlKey());
        writer.addKey(new NodeDescriptionKey());
        writer.addKey(new EdgeUrlKey());
        writer.addKey(new EdgeDescriptionKey());
        writer.addKey(new GraphDescriptionKey());
        writer.addKey(new ResourcesKey());
        writer.addKey(new PostprocessorsKey());
    }

    protected void configureReaderKeys(Automaton automaton, app.graphml.input.GraphmlReader reader) {
        super.configureReaderKeys(automaton, reader);
        reader.addKey(new NodeGraphicsKey());
        reader.addKey(new EdgeGraphicsKey());
        reader.addKey(new GraphGraphicsKey());
        reader.addKey(new PortGraphicsKey());
        reader.addKey(new NodeUrlKey());
        reader.addKey(new NodeDescriptionKey());
        reader.addKey(new EdgeUrlKey());
        reader.addKey(new EdgeDescriptionKey());
        reader.addKey(new GraphDescriptionKey());
        reader.addKey(new ResourcesKey());
        reader.addKey(new PostprocessorsKey());
    }

    /**
     * For an EditableAutomaton, adds the bounds, realizer, label and state data readers in that
     * order. The edge data reader is added for every automaton.
     */
    protected void configureDataReaders(Automaton automaton, app.graphml.input.GraphmlReader reader) {
        super.configureDataReaders(automaton, reader);
        if (automaton instanceof EditableAutomaton) {
            reader.addDataReader(createNodeRealizerReader());
            reader.addDataReader(createNodeRealizerWriter());
            reader.addDataReader(createNodeLabelWriter());
            reader.addDataReader(createNodeStateWriter());

        }
        reader.addDataReader(createEdgeRealizerReader());
    }


    /**
     * The layout constraint provider is registered only when createDataProvider returns one, which
     * happens for an EditableAutomaton with grouping support. The resource and id providers are
     * always registered.
     */
    protected void configureWriterServices(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        super.configureWriterServices(automaton, writer);
        app.graphml.output.LayoutConstraintProvider layoutProvider = createDataProvider(automaton, writer);
        if (layoutProvider != null) {
            writer.register(app.graphml.output.LayoutConstraintProvider.class, layoutProvider);
        }
        writer.register(ResourceProvider.class, new DefaultResourceProvider(null));
        writer.register(app.graphml.ObjectIdProvider.class, new DefaultObjectIdProvider(null));

    }

    /**
     * Returns null for any automaton that is not an EditableAutomaton or has no grouping support,
     * so callers must check for null.
     */
    protected app.graphml.output.LayoutConstraintProvider createDataProvider(Automaton automaton, app.graphml.output.GraphmlWriter writer) {
        if (automaton instanceof EditableAutomaton) {
            app.edit.grouping.GroupingSupport grouping = app.edit.grouping.GroupingSupport.of(automaton);
            if (grouping != null) {

                return new DefaultLayoutConstraintProvider(grouping, automaton);
            }
        }
        return null;
    }

    protected app.graphml.input.DataReader createNodeStateWriter() {
        return new NodeStateDataReader(this);
    }

    /**
     * Supplies BoundsDataInserter. It sets a NodeBoundsParser as the event result only when the
     * event is not yet handled, the element is in the extension namespace and the element's
     * attributes parse.
     */
    protected app.graphml.input.DataReader createNodeRealizerReader() {
        return new BoundsDataInserter(this);
    }

    protected app.graphml.input.DataReader createNodeRealizerWriter() {
        return new RealizerDataReader(this);
    }

    protected app.graphml.input.DataReader createNodeLabelWriter() {
        return new LabelDataReader(this);
    }

    protected app.graphml.input.DataReader createEdgeRealizerReader() {
        return new EdgeDataReader(this);
    }

    /**
     * Returns the live list, not a copy. Package code therefore sees later add and remove calls,
     * and any change it makes alters the registry.
     */
    static List getNodeSerializers(GraphmlSerializerRegistry registry) {
        return registry.nodeSerializers;
    }

    static List getEdgeSerializers(GraphmlSerializerRegistry registry) {
        return registry.edgeSerializers;
    }

    // Lets checked exceptions thrown while creating the handlers pass unwrapped.
    private static <X extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws X {
        // X is erased, so the cast checks nothing and the original throwable leaves unchanged. The
        // RuntimeException return type only exists so callers can write throw
        // rethrowUnchecked(...), which ends the path under Java's flow rules.
        throw (X) thrown;
    }


}
