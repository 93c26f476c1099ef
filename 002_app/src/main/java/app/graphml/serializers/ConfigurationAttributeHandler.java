package app.graphml.serializers;

import app.edit.RealizerFactory;
import app.edit.ConfigurableRealizer;
import app.util.Log;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Assures that the configuration attribute of an element names a known configuration. If it does not,
 * a warning is logged and the default configuration is registered under that name.
 *
 */
class ConfigurationAttributeHandler implements RealizerReadHandler {

    private final GraphmlSerializerRegistry registry;

    ConfigurationAttributeHandler(GraphmlSerializerRegistry registry) {
        this.registry = registry;
    }

    /**
     * Non-element nodes are ignored. A missing attribute reads as an empty string under DOM and is
     * ignored too. Only an unknown name causes a warning, registers a default configuration under
     * that name and sets it on the realizer.
     */
    public void handle(ConfigurableRealizer data, Node node, app.graphml.input.ReadContext context) {
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            String configurationAttribute = ((Element) node).getAttribute("configuration");
            if (configurationAttribute.length() > 0) {
                RealizerFactory factory = ConfigurableRealizer.getFactory();
                if (!factory.getAvailableConfigurations().contains(configurationAttribute)) {
                    Log.warn((Object) ("Configuration " + configurationAttribute + " not found, substituting default configuration"));
                    factory.addConfiguration(configurationAttribute, factory.createDefaultConfiguration());
                    data.setConfiguration(configurationAttribute);
                }
            }
        }
    }
}
