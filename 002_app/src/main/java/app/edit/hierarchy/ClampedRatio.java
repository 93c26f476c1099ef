/*
 * Stores one float ratio; while GraphView.trace is false, the setter bounds each new value to the
 * range 0 to 1.
 */
package app.edit.hierarchy;

public final class ClampedRatio
{
    private float value;

    public ClampedRatio()
    {
    }

    public float getValue()
    {
        return value;
    }

    /**
     * While GraphView.trace is false, setValue(-0.5F) stores 0.0F and setValue(1.7F) stores 1.0F,
     * and an in-range value such as 0.25F is stored unchanged.
     */
    public void setValue(float val)
    {
        boolean _trace = GraphView.trace;
        if(val < 0.0F) {
            value = 0.0F;
            if (!_trace) return;
        }
        if(val > 1.0F) {
            value = 1.0F;
            if (!_trace) return;
        }
        value = val;
    }
}
