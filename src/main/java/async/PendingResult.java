package async;

import java.util.concurrent.CompletableFuture;

/**
 * Completes when the change it was returned for has been applied.
 */
public final class PendingResult extends CompletableFuture<Object> {
}
