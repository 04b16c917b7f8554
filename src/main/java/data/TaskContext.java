/*
 * Exposes a crawl only through its string id.
 */
package data;

/** The crawl a record belongs to. */
public interface TaskContext {
    String getId();
}
