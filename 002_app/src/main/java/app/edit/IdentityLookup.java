/*
 * A ValueMap whose get returns the key itself, so every lookup is identity.
 */
package app.edit;

import app.data.ValueMap;

class IdentityLookup extends ValueMap {
    private final Canvas canvas;

    IdentityLookup(Canvas canvas) {
        this.canvas = canvas;
    }

    @Override // app.data.ValueMap
    public Object get(Object key) {
        return key;
    }
}
