/*
 * Empty abstract class; declares no state or behavior for subclasses.
 */
package ads;

public abstract class BaseTask {
}
