package app.edit;

/** The path calculator a route configuration has by default. */
public class DefaultPathCalculator implements PathCalculator {
}
