package app.graphml.serializers;

/** Makes a grouped graph's nodes and edges. */
class GroupedElementFactory extends DefaultElementFactory {
}
