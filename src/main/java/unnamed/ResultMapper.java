/*
 * Declares one method that maps a task result to an object, given a suspend continuation.
 */
package unnamed;

public interface ResultMapper {
    Object mapResult(TaskResult result, SuspendLambda continuation);
}
