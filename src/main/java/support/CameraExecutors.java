/*
 * Builds both views of the thread lazily, so nothing starts until one of them is first read.
 */
package support;

import android.os.Handler;
import android.os.HandlerThread;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The camera thread, started when first used, as a Handler and as an Executor.
 */
public final class CameraExecutors {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads start only one
     * HandlerThread.
     */
    private final Lazy<Handler> handler = LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("CameraExecutors");
        thread.start();
        return new Handler(thread.getLooper());
    });
    /**
     * Reading the executor evaluates getHandler() for the bound method reference, which starts the
     * thread; each execute then posts to that Handler.
     */
    public final Lazy<Executor> executor = LazyKt.lazy(() -> getHandler()::post);

    public Handler getHandler() {
        return handler.getValue();
    }
}
