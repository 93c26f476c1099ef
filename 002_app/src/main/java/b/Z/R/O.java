package b.Z.R;

/** The realizer of proxy nodes whose bounds follow their content. */
public class O {
}
