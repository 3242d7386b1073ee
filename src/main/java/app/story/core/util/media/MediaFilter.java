package app.story.core.util.media;

/**
 * A rule of the media scan: filter returns true for a value (a file's size, mime type or duration)
 * that the scan must leave out.
 */
public interface MediaFilter<T> {
    /**
     * A result of true means the value is excluded. ScanConfig treats a null filter as accepting
     * everything.
     */
    boolean filter(T attributes);
}
