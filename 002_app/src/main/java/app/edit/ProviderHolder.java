/*
 * Contract for any object that exposes a content provider.
 */
package app.edit;

public interface ProviderHolder {
   ContentProvider getProvider();
}
