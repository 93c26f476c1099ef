package app.edit;

/** The bend handler a route configuration has by default. */
public class DefaultBendHandler implements BendHandler {
}
