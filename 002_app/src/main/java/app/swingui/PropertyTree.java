/*
 * Converts between flat dotted keys in a Properties object and nested maps. toNestedMap takes keys
 * starting with a domain prefix, splits the remainder on dots and builds one HashMap level per
 * segment. putNested reverses this by joining domain, a dot and each key. For example, with domain
 * "ui", key "ui.a.b" = "x" becomes {a={b=x}}, and putNested("ui", that map) writes "ui.a.b" again.
 */
package app.swingui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class PropertyTree implements PropertySource {

  Properties self;
  
  public PropertyTree(final Properties properties) {
    super();
    this.self = properties;
  }

  public Map toNestedMap(final String domain) {
    final Map out = new HashMap();
    
    final Iterator it = this.self.entrySet().iterator();
    while(it.hasNext()) {
      final Map.Entry e = (Map.Entry) it.next();
      final String key = (String) e.getKey();
      // This is a plain prefix test, so with domain "ui" a key "uix.c" also matches and yields
      // {uix={c=...}}.
      if(key.startsWith(domain)) {
        // Empty segments are skipped because StringTokenizer drops empty tokens, and a key equal
        // to the domain yields no tokens and is ignored.
        final StringTokenizer tok = new StringTokenizer(key.substring(domain.length()), ".", false);

        Map node = out;
        while(tok.hasMoreTokens()) {
          final String token = tok.nextToken();

          final boolean isTerminal = !tok.hasMoreTokens();
          
            if(isTerminal) {
              // The last segment overwrites whatever the node already holds, including a subtree
              // built from a longer key.
              node.put(token, e.getValue());
            } else {
              final Object existing = node.get(token);
              // A plain value in the way of a longer key is replaced by a new map, so the result
              // for clashing keys depends on entry iteration order.
              Map subNode = existing instanceof Map ? (Map) existing : null;
              if(subNode == null) {
                subNode = new HashMap();
                node.put(token, subNode);
              }
              node = subNode;
            }

        }
      }

    }
    return out;
  }
  
  public void putNested(final String domain, final Map map) {
    final Iterator it = map.entrySet().iterator();
    while(it.hasNext()) {
      final Map.Entry e = (Map.Entry) it.next();
      final String key = (String) e.getKey();

      final Object value = e.getValue();
      if(value instanceof Map) {
        // Nested maps recurse with a longer prefix, so {a={b=x}} under "ui" becomes key "ui.a.b".
        this.putNested(domain + "." + key, (Map) value);
      }
      else if(value instanceof String) {
        this.self.setProperty(domain + "." + key, (String) value);
      }
      else {
        // Any value that is neither a Map nor a String, including null, deletes the corresponding
        // property.
        this.self.remove(domain + "." + key);
      }

    }
  }

}
