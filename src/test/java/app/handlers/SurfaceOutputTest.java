/*
 * Checks PluginCallbackHandler as kind 14 backed by a NodeHolder and as kind 17 backed by a
 * ProcessorHolder. A surface output passed to onSuccess reaches a live processor, while one
 * arriving after release is closed instead. Downstream failures are logged under each kind's tag,
 * and nodes can be built only on the main thread. The processors run submitted work inline through
 * Runnable::run, so every effect is visible right after the call.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import capture.NodeHolder;
import dualsurface.DualProcessor;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import support.ProcessorHolder;
import surface.OutConfig;
import surface.SurfaceOutputHandle;
import surface.SurfaceProcessorImpl;

@RunWith(RobolectricTestRunner.class)
public class SurfaceOutputTest {
    @Test
    public void outputsReachALiveProcessorAndAreClosedByAReleasedOne() {
        SurfaceProcessorImpl single = new SurfaceProcessorImpl(Runnable::run);
        DualProcessor dual = new DualProcessor(Runnable::run);
        for (PluginCallbackHandler node : List.of(new PluginCallbackHandler(14, new NodeHolder(single), new OutConfig(1)), new PluginCallbackHandler(17, new ProcessorHolder(dual), new OutConfig(1)))) {
            // kind picks which processor this node feeds, so one loop body checks both.
            SurfaceProcessorImpl processor = node.kind == 14 ? single : dual;
            SurfaceOutputHandle taken = new SurfaceOutputHandle();
            node.onSuccess(taken);
            assertEquals(List.of(taken), processor.outputs);
            assertFalse(taken.closed);

            // Once released is true, further outputs are closed rather than added, leaving only
            // the first.
            processor.released.set(true);
            SurfaceOutputHandle refused = new SurfaceOutputHandle();
            node.onSuccess(refused);
            assertTrue(refused.closed);
            assertEquals(List.of(taken), processor.outputs);
        }
    }

    @Test
    public void downstreamFailuresAreLoggedByLevel() {
        // Kind 14 given a CancellationException logs at DEBUG under SurfaceProcessorNode, and kind
        // 17 given another exception logs at WARN under DualSurfaceProcessorNode; each message
        // names the OutConfig's target.
        new PluginCallbackHandler(14, null, new OutConfig(2)).handleDownstreamFailure(new CancellationException());
        new PluginCallbackHandler(17, null, new OutConfig(5)).handleDownstreamFailure(new IllegalStateException());
        ShadowLog.LogItem debug = ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0);
        assertEquals(Log.DEBUG, debug.type);
        assertEquals("Downstream VideoCapture failed to provide Surface.", debug.msg);
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|IMAGE_CAPTURE", warning.msg);
    }

    @Test
    public void processorNodesAreBuiltOnTheMainThreadOnly() {
        // Both calls succeed on the test thread, which Robolectric runs as the main thread;
        // runAsync moves them to a pool thread, where they throw IllegalStateException, which get
        // wraps in ExecutionException.
        PluginCallbackHandler.create();
        new PluginCallbackHandler(new NodeHolder(null));
        for (Runnable build : List.<Runnable>of(PluginCallbackHandler::create, () -> new PluginCallbackHandler(new NodeHolder(null)))) {
            ExecutionException failure = assertThrows(ExecutionException.class, () -> CompletableFuture.runAsync(build).get());
            assertTrue(failure.getCause() instanceof IllegalStateException);
        }
    }
}
