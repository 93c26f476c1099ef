/*
 * Keeps named realizer configurations and attaches them to ClassRegistry realizers. Each
 * configuration is built from a map whose keys are Class objects, with each supported key copied
 * into a matching typed field of a RealizerConfig. Callers fill a map from createMap and register
 * it with addConfiguration. applyConfiguration then swaps a realizer's config and runs refresh,
 * which lets the config's listener configure the realizer before its state is updated and the
 * change is notified. Each Class key is loaded on first use and cached in a static ClassRegistry
 * field shared by lookup and building. applyNew builds a config without registering it.
 */
package app.edit;

import b.Z.*;
import b.Z.R.y;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
    /**
     * Built once with the name DEFAULT and never put into configs, so it is absent from
     * getConfigurationNames and getConfig rejects that name unless a caller registers it.
     */
    private final RealizerConfig defaultConfig;
    /**
     * Maps a configuration name to its RealizerConfig; a later addConfiguration with the same name
     * replaces the earlier entry.
     */
    Map configs;
    Set configNames;

    private RealizerRegistry() {
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        // A read-only view over the live key set, so names added or removed later show up here
        // without rebuilding it, and callers can't change configs through it.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Returns a new empty map on each call; callers put Class keys and their implementations in it
     * before passing it to addConfiguration.
     */
    public Map createMap() {
        return new HashMap();
    }

    public void addConfiguration(String name, Map classToRealizer) {
        // Values are copied into typed fields now, so putting or removing map entries afterwards
        // does not alter the stored config, and keys outside the supported classes are ignored.
        RealizerConfig config = createConfig(name, classToRealizer);
        configs.put(name, config);
    }

    // Returns the implementation of the given type stored in the named configuration, or null.
    public Object lookupByType(String name, Class type) {
        // An unknown name yields null here rather than the exception getConfig throws.
        RealizerConfig config = (RealizerConfig) configs.get(name);
        if (config == null) return null;

        // Each check compares Class objects by identity, so a subclass of a listed class does not
        // match. The field returned may itself be null when the registered map lacked that key,
        // and a type matching none of the listed classes falls through to null.
        if (type == (ClassRegistry.nodeStyleClass == null ? (ClassRegistry.nodeStyleClass = ClassRegistry.loadClass("b.Z.tI")) : ClassRegistry.nodeStyleClass)) return config.nodeStyle;
        if (type == (ClassRegistry.edgeStyleClass == null ? (ClassRegistry.edgeStyleClass = ClassRegistry.loadClass("b.Z.iN")) : ClassRegistry.edgeStyleClass)) return config.edgeStyle;
        if (type == (ClassRegistry.labelStyleClass == null ? (ClassRegistry.labelStyleClass = ClassRegistry.loadClass("b.Z.bW")) : ClassRegistry.labelStyleClass)) return config.labelStyle;
        if (type == (ClassRegistry.portStyleClass == null ? (ClassRegistry.portStyleClass = ClassRegistry.loadClass("b.Z.tF")) : ClassRegistry.portStyleClass)) return config.portStyle;
        if (type == (ClassRegistry.arrowStyleClass == null ? (ClassRegistry.arrowStyleClass = ClassRegistry.loadClass("b.Z.fR")) : ClassRegistry.arrowStyleClass)) return config.arrowStyle;
        if (type == (ClassRegistry.fillStyleClass == null ? (ClassRegistry.fillStyleClass = ClassRegistry.loadClass("b.Z.iQ")) : ClassRegistry.fillStyleClass)) return config.fillStyle;
        if (type == (ClassRegistry.shadowStyleClass == null ? (ClassRegistry.shadowStyleClass = ClassRegistry.loadClass("b.Z.bS")) : ClassRegistry.shadowStyleClass)) return config.shadowStyle;
        if (type == (ClassRegistry.textStyleClass == null ? (ClassRegistry.textStyleClass = ClassRegistry.loadClass("b.Z.tL")) : ClassRegistry.textStyleClass)) return config.textStyle;
        if (type == (ClassRegistry.nodeShapeClass == null ? (ClassRegistry.nodeShapeClass = ClassRegistry.loadClass("b.Z.s_")) : ClassRegistry.nodeShapeClass)) return config.nodeShape;
        if (type == (ClassRegistry.groupStyleClass == null ? (ClassRegistry.groupStyleClass = ClassRegistry.loadClass("b.Z.b1")) : ClassRegistry.groupStyleClass)) return config.groupStyle;
        if (type == (ClassRegistry.shapeProviderClass == null ? (ClassRegistry.shapeProviderClass = ClassRegistry.loadClass("b.Z.tX")) : ClassRegistry.shapeProviderClass)) return config.shapeProvider;
        if (type == (ClassRegistry.decoratorClass == null ? (ClassRegistry.decoratorClass = ClassRegistry.loadClass("b.Z.R.y")) : ClassRegistry.decoratorClass)) return config.decorator;
        if (type == (ClassRegistry.handlerClass == null ? (ClassRegistry.handlerClass = ClassRegistry.loadClass("b.Z.tz")) : ClassRegistry.handlerClass)) return config.handler;
        if (type == (ClassRegistry.listenerClass == null ? (ClassRegistry.listenerClass = ClassRegistry.loadClass("b.Z.E")) : ClassRegistry.listenerClass)) return config.listener;
        if (type == (ClassRegistry.painterClass == null ? (ClassRegistry.painterClass = ClassRegistry.loadClass("b.Z.ka")) : ClassRegistry.painterClass)) return config.painter;
        if (type == (ClassRegistry.connectorClass == null ? (ClassRegistry.connectorClass = ClassRegistry.loadClass("b.Z.Yk")) : ClassRegistry.connectorClass)) return config.connector;
        if (type == (ClassRegistry.boundsClass == null ? (ClassRegistry.boundsClass = ClassRegistry.loadClass("b.Z.e_")) : ClassRegistry.boundsClass)) return config.bounds;
        return null;
    }

    RealizerConfig getDefault() {
        return defaultConfig;
    }

    RealizerConfig getConfig(String name) {
        RealizerConfig config = (RealizerConfig) configs.get(name);
        if (config == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }
        return config;
    }

    public void applyConfiguration(ClassRegistry realizer, String name) {
        RealizerConfig config = getConfig(name);
        // Compared by identity: re-registering a name creates a new RealizerConfig, so applying it
        // afterwards refreshes even if the contents match, while applying the same object twice
        // does nothing.
        if (realizer.config != config) {
            realizer.config = config;
            refresh(realizer);
        }
    }

    public Set getConfigurationNames() {
        return configNames;
    }

    /**
     * Realizers already holding this config keep it; later getConfig or applyConfiguration calls
     * with the name throw IllegalArgumentException.
     */
    public void removeConfiguration(String name) {
        configs.remove(name);
    }

    static void refresh(ClassRegistry realizer) {
        // The listener runs first so any changes it makes to the realizer are in place before
        // updateState and notifyChanged; a config without a listener skips this step.
        if (realizer.config.listener != null) {
            realizer.config.listener.configure(realizer);
        }
        realizer.updateState();
        realizer.notifyChanged();
    }

    static void applyNew(ClassRegistry realizer, String configurationName, Map unmodifiableMap) {
        // The new config is not stored in configs, so its name need not be registered and
        // lookupByType can't find it; refresh always runs, even if the contents equal the old
        // config.
        realizer.config =  createConfig(configurationName, unmodifiableMap);
        refresh(realizer);
    }

    private static RealizerConfig createConfig(String configurationName, Map unmodifiableMap) {
        // Each lookup casts the map value to the field's type, so a value of the wrong type throws
        // ClassCastException, and an absent key leaves that field null. Example: a map holding
        // only the painter class key gives a config whose painter is set and whose other sixteen
        // fields are null.
        RealizerConfig config = new RealizerConfig(configurationName);
        config.nodeStyle = (tI) unmodifiableMap.get(ClassRegistry.nodeStyleClass == null ? (ClassRegistry.nodeStyleClass = ClassRegistry.loadClass("b.Z.tI")) : ClassRegistry.nodeStyleClass);
        config.edgeStyle = (iN) unmodifiableMap.get(ClassRegistry.edgeStyleClass == null ? (ClassRegistry.edgeStyleClass = ClassRegistry.loadClass("b.Z.iN")) : ClassRegistry.edgeStyleClass);
        config.labelStyle = (bW) unmodifiableMap.get(ClassRegistry.labelStyleClass == null ? (ClassRegistry.labelStyleClass = ClassRegistry.loadClass("b.Z.bW")) : ClassRegistry.labelStyleClass);
        config.portStyle = (tF) unmodifiableMap.get(ClassRegistry.portStyleClass == null ? (ClassRegistry.portStyleClass = ClassRegistry.loadClass("b.Z.tF")) : ClassRegistry.portStyleClass);
        config.arrowStyle = (fR) unmodifiableMap.get(ClassRegistry.arrowStyleClass == null ? (ClassRegistry.arrowStyleClass = ClassRegistry.loadClass("b.Z.fR")) : ClassRegistry.arrowStyleClass);
        config.fillStyle = (iQ) unmodifiableMap.get(ClassRegistry.fillStyleClass == null ? (ClassRegistry.fillStyleClass = ClassRegistry.loadClass("b.Z.iQ")) : ClassRegistry.fillStyleClass);
        config.shadowStyle = (bS) unmodifiableMap.get(ClassRegistry.shadowStyleClass == null ? (ClassRegistry.shadowStyleClass = ClassRegistry.loadClass("b.Z.bS")) : ClassRegistry.shadowStyleClass);
        config.textStyle = (tL) unmodifiableMap.get(ClassRegistry.textStyleClass == null ? (ClassRegistry.textStyleClass = ClassRegistry.loadClass("b.Z.tL")) : ClassRegistry.textStyleClass);
        config.nodeShape = (s_) unmodifiableMap.get(ClassRegistry.nodeShapeClass == null ? (ClassRegistry.nodeShapeClass = ClassRegistry.loadClass("b.Z.s_")) : ClassRegistry.nodeShapeClass);
        config.groupStyle = (b1) unmodifiableMap.get(ClassRegistry.groupStyleClass == null ? (ClassRegistry.groupStyleClass = ClassRegistry.loadClass("b.Z.b1")) : ClassRegistry.groupStyleClass);
        config.shapeProvider = (tX) unmodifiableMap.get(ClassRegistry.shapeProviderClass == null ? (ClassRegistry.shapeProviderClass = ClassRegistry.loadClass("b.Z.tX")) : ClassRegistry.shapeProviderClass);
        config.decorator = (y) unmodifiableMap.get(ClassRegistry.decoratorClass == null ? (ClassRegistry.decoratorClass = ClassRegistry.loadClass("b.Z.R.y")) : ClassRegistry.decoratorClass);
        config.handler = (tz) unmodifiableMap.get(ClassRegistry.handlerClass == null ? (ClassRegistry.handlerClass = ClassRegistry.loadClass("b.Z.tz")) : ClassRegistry.handlerClass);
        config.listener = (E) unmodifiableMap.get(ClassRegistry.listenerClass == null ? (ClassRegistry.listenerClass = ClassRegistry.loadClass("b.Z.E")) : ClassRegistry.listenerClass);
        config.painter = (ka) unmodifiableMap.get(ClassRegistry.painterClass == null ? (ClassRegistry.painterClass = ClassRegistry.loadClass("b.Z.ka")) : ClassRegistry.painterClass);
        config.connector = (Yk) unmodifiableMap.get(ClassRegistry.connectorClass == null ? (ClassRegistry.connectorClass = ClassRegistry.loadClass("b.Z.Yk")) : ClassRegistry.connectorClass);
        config.bounds = (e_) unmodifiableMap.get(ClassRegistry.boundsClass == null ? (ClassRegistry.boundsClass = ClassRegistry.loadClass("b.Z.e_")) : ClassRegistry.boundsClass);
        return config;
    }

    /**
     * Delegates to the private constructor without keeping the factory, so the registry starts
     * with no configurations.
     */
    RealizerRegistry(ClassRegistry.Factory factory) {
        this();
    }
}
