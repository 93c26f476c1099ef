package app.edit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maintains a registry of named configurations for the {@link RouteGraph}.
 * Each configuration stores the setting objects used by the {@link RouteGraph},
 * addressed by their classes. A {@link BendHandler bend handler} and a
 * {@link PathCalculator path calculator} are required for every configuration.
 */
public final class RouteConfigRegistry {

    /**
     * Here we store the default settings to be used by the
     * RouteGraph.
     */
    private final RouteConfigData defaults;

    /**
     * Maps keys that address a single config to
     * RouteConfigData objects, which store all relevant data
     * for a particular route config.
     */
    Map configs;

    /**
     * Keeps track of the keys (identifiers) of all configs
     * stored in the Map above.
     */
    Set configNames;

    /**
     * The single shared registry instance.
     */
    private static final RouteConfigRegistry INSTANCE = new RouteConfigRegistry();

    /**
     * Returns the shared registry instance.
     */
    public static RouteConfigRegistry getInstance(){
        return INSTANCE;
    }

    /**
     * Creates the registry with its default settings.
     */
    private RouteConfigRegistry() {
        // The defaults are never put into configs, so "DEFAULT" is not among getConfigNames() and
        // applyConfig cannot select it by that key.
        defaults = new RouteConfigData("DEFAULT");

        defaults.bendHandler = new DefaultBendHandler(); // Default
        defaults.pathCalculator = new DefaultPathCalculator();

        configs = new HashMap();
        // This is a read-only live view of the key set. It reflects later addConfig and
        // removeConfig calls, and callers cannot add or remove keys through it.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /*
     * Creates a map holding the default settings, addressed by
     * their classes.
     */
    public Map getDefaultSettings(){
        // New instances are built on every call, so callers can change the map or its settings
        // without touching the registry's own defaults.
        final Map defaultSettings = new HashMap();
        defaultSettings.put(BendHandler.class,new DefaultBendHandler()); // Default
        defaultSettings.put(PathCalculator.class,new DefaultPathCalculator());   // Default
        return defaultSettings;
    }

    /**
     * @param configName key that identifies the config in which
     *            all settings will be stored.
     * @param configData a Map containing all settings
     *            that should be stored within the new
     *            config. The settings are addressed by
     *            their class objects.
     * @exception IllegalArgumentException if the path calculator
     * or the bend handler is missing from the configData parameter.
     */
    public void addConfig(String configName, final Map configData){
        // Every known setting class is looked up, and a class absent from configData leaves that
        // field null. A value of the wrong type under a class key fails its cast with
        // ClassCastException.
        RouteConfigData config = new RouteConfigData(configName);
        config.fhSetting = (fh)configData.get(fh.class);
        config.fSetting = (f)configData.get(f.class);
        config.scSetting = (sC)configData.get(sC.class);
        config.euSetting = (eu)configData.get(eu.class);
        config.zSetting = (z)configData.get(z.class);
        config.pathCalculator = (PathCalculator)configData.get(PathCalculator.class);
        config.zySetting = (ZY)configData.get(ZY.class);
        config.fySetting = (fy)configData.get(fy.class);
        config.tuSetting = (tU)configData.get(tU.class);
        config.erSetting = (er)configData.get(er.class);
        config.bendHandler = (BendHandler)configData.get(BendHandler.class);
        config.tkSetting = (tk)configData.get(tk.class);
        config.r6Setting = (R6)configData.get(R6.class);
        config.t5Setting = (t5)configData.get(t5.class);
        config.zrSetting = (ZR)configData.get(ZR.class);
        config.i9Setting = (i9)configData.get(i9.class);

        // Both checks run before the put, so a rejected config leaves the registry unchanged. On
        // success, an existing config under the same name is replaced.
        if(config.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
        if(config.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");

        configs.put(configName,config);
    }

    /**
     * Obtain the setting of the given type from the config data stored
     * under the given key, or null if there is none.
     */
    public Object getSetting(String key, Class type){
        RouteConfigData config = (RouteConfigData)configs.get(key);
        if(config == null) return null;

        // Class objects are compared by identity, so asking with a subclass or supertype of a
        // setting class returns null.
        if(type == fh.class) return config.fhSetting;
        if(type == f.class) return config.fSetting;
        if(type == sC.class) return config.scSetting;
        if(type == eu.class) return config.euSetting;
        if(type == z.class) return config.zSetting;
        if(type == PathCalculator.class) return config.pathCalculator;
        if(type == ZY.class) return config.zySetting;
        if(type == fy.class) return config.fySetting;
        if(type == tU.class) return config.tuSetting;
        if(type == er.class) return config.erSetting;
        if(type == BendHandler.class) return config.bendHandler;
        if(type == tk.class) return config.tkSetting;
        if(type == R6.class) return config.r6Setting;
        if(type == t5.class) return config.t5Setting;
        if(type == ZR.class) return config.zrSetting;
        if(type == i9.class) return config.i9Setting;

        return null;
    }

    /**
     * Get the default settings of the config registry.
     */
    RouteConfigData defaultSettings(){
        return defaults;
    }

    /**
     * Apply the config stored under the given key to the given graph.
     * @exception IllegalArgumentException if no config is stored under the key.
     */
    public void applyConfig(RouteGraph g, String configKey){
        RouteConfigData config = (RouteConfigData)configs.get(configKey);

        if(config == null) throw new IllegalArgumentException();

        // Reapplying the config the graph already holds does nothing: no initialize and no
        // configChanged.
        if(RouteGraph.getConfigData(g) == config) return;

        RouteGraph.setConfigData(g,config);

        // This runs after the graph already holds the new config and before configChanged is
        // called.
        if(RouteGraph.getConfigData(g).t5Setting != null) RouteGraph.getConfigData(g).t5Setting.initialize(g);

        g.configChanged();
    }

    /**
     * Get an unmodifiable set of the keys of all configs
     * currently stored.
     */
    public Set getConfigNames(){
        return configNames;
    }

    /**
     * Remove the config data stored under the specified key.
     */
    public void removeConfig(String configKey){
        // An unknown key is ignored. A graph that already applied this config keeps referencing
        // its data.
        configs.remove(configKey);
    }

}
