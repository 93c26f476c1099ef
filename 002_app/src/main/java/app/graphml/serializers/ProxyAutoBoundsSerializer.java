/*
 * Reuses ProxyNodeSerializer but reports the name "ProxyAutoBoundsNode" and a realizer class that
 * is loaded by name on first call and then cached in a static field. A missing class surfaces as
 * NoClassDefFoundError.
 */
package app.graphml.serializers;

public class ProxyAutoBoundsSerializer extends ProxyNodeSerializer {
    static Class proxyAutoBoundsClass;

    public String getName() {
        return "ProxyAutoBoundsNode";
    }

    public Class getRealizerClass() {
        return proxyAutoBoundsClass == null ? proxyAutoBoundsClass = loadClass("b.Z.R.O"): proxyAutoBoundsClass;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
