// Stand-in for the Crashlytics user metadata owner (type only).
package metadata;

public final class MetadataStore {
}
