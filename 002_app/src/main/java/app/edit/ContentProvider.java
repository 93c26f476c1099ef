package app.edit;

/** Provides content. */
public interface ContentProvider {
}
