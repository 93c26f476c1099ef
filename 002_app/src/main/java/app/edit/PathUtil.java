/*
 * A PathBase whose four count methods and fixedCount each return 4 whatever arrays or transform
 * they get, and whose closePath closes the given GeneralPath.
 */
package app.edit;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class PathUtil extends PathBase {
    @Override // app.edit.PathBase
    public int doubleCount(double[] coords) {
        return 4;
    }

    @Override // app.edit.PathBase
    public int floatCount(float[] coords) {
        return 4;
    }

    @Override // app.edit.PathBase
    int transformedDoubleCount(double[] coords, AffineTransform transform) {
        return 4;
    }

    @Override // app.edit.PathBase
    int transformedFloatCount(float[] coords, AffineTransform transform) {
        return 4;
    }

    @Override // app.edit.PathBase
    public void closePath(GeneralPath p) {
        p.closePath();
    }

    @Override // app.edit.PathBase
    public int fixedCount() {
        return 4;
    }
}
