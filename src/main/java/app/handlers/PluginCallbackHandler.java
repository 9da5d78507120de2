/*
 * Acts as one multi-role callback object: the int kind picks its role, and the untyped primary and
 * secondary slots hold whatever that role needs, set by whichever constructor ran. replyResult,
 * onMessage, handleDownstreamFailure and onSuccess switch on kind; the other methods just cast the
 * slots, so they work only on an instance built with matching contents. The roles include loading
 * persisted events with their metadata from SQLite, building zoom capture options, routing channel
 * messages and encoding replies, resolving camera stream specs against supported surface
 * combinations, forwarding session state callbacks, opening camera devices and handing surface
 * outputs to processors. A few roles nest a second instance of this class as secondary, so the
 * class also serves as its own state holder.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import adapters.CallbackAdapter;

import async.PendingResult;

import bridge.IndexedListener;

import callbacks.SharedCallback;

import camera.CameraIds;
import camera.CameraProperties;
import camera.Pipeline;
import camera.PipelineConfig;

import capture.CameraInfoHolder;
import capture.DisplaySizeCache;
import capture.IndexedRunnable;
import capture.NodeHolder;
import capture.OptionPriority;
import capture.RequestControl;
import capture.SessionHandle;
import capture.StateHolder;

import channels.CallCodec;
import channels.IncomingHandler;
import channels.InvocationHandler;
import channels.JsonCallCodec;
import channels.MethodInvocation;
import channels.ResultReply;
import channels.StandardCallCodec;
import channels.ValueCodec;
import channels.ValueHandler;

import checks.NodeInit;

import collections.ArrayChecks;
import collections.EmptyItems;
import collections.EmptyKeys;
import collections.EmptyValues;
import collections.ListBuilders;
import collections.ListOps;
import collections.MapBuilders;
import collections.Sizes;

import com.google.android.gms.internal.firebase_auth_api.g;
import com.it_nomads.fluttersecurestorage.ciphers.i_2;

import combos.CameraRepository;
import combos.CheckingMethod;
import combos.CombinationProvider;
import combos.FeatureSettings;
import combos.SurfaceCombinations;

import config.AttachedSurface;
import config.CameraDetails;
import config.CameraSettings;
import config.CompatPolicy;
import config.ConfigReader;
import config.OptionBundle;
import config.SizeDefinition;
import config.SpecResult;
import config.StreamSettings;
import config.SurfaceKind;
import config.SurfaceSpec;
import config.UseCaseSettings;

import core.CameraUseCase;
import core.DynamicRangeSpec;
import core.Requirements;

import dualsurface.DualProcessor;

import embedding.EngineState;

import errors.StateErrors;

import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.PersistedEvent;
import eventstore.StoreFunction;

import failures.DecodeFailure;
import failures.MessageFailure;

import functions.StabilizationLookup;

import futures.FutureListener;

import geometry.Rects;

import highspeed.HighSpeedSizes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import locking.LockAware;
import locking.LockSource;

import messaging.Messenger;
import messaging.ReplySink;

import platform.IndexedCallback;

import providers.ManagerProvider;

import quirks.QuirkRegistry;

import rendering.RendererHandle;

import resolution.ConfigPair;
import resolution.ConfigResolver;
import resolution.StreamSpecResult;

import results.ResultCallback;

import securestorage.StorageCallback;
import securestorage.StorageHelper;

import sessions.CallbackList;

import sharing.SharedStreamUseCase;

import stabilization.StabilizationMode;

import support.CameraExecutors;
import support.EventBuilder;
import support.ProcessorHolder;

import surface.OutConfig;
import surface.SurfaceOutputHandle;
import surface.SurfaceProcessorImpl;

import tasks.IndexedTask;
import tasks.Unreachable;

import transport.TransportTarget;

import tuples.KeyValue;

import util.Assertions;
import util.LogHelper;
import util.ProcessorInit;
import util.ResourceTracker;
import util.StateValues;
import util.Targets;
import util.UseCaseTraits;

import zoom.ZoomHandler;

public final class PluginCallbackHandler implements IncomingHandler, ZoomHandler, StoreFunction, ResultReply, FutureListener, StorageCallback, LockAware {
    public static EngineState sharedInstance;
    /**
     * Picks the role and is fixed at construction; the switch methods branch on it, while other
     * methods assume a matching kind by casting primary and secondary.
     */
    public final int kind;
    /**
     * Holds a different type for each role, for example SharedPreferences for kind 21, a
     * ManagerProvider for kind 22, a ReplySink for kind 6 or an EventStore for the event loader in
     * apply.
     */
    public Object primary;
    /**
     * Second role-dependent slot, for example the shared preferences file for kind 21,
     * CameraExecutors for kind 22 or the nested kind 12 instance for kind 13.
     */
    public Object secondary;

    /**
     * Sets default slot contents for kinds 12, 13, 19 and 23. Kind 15 leaves both slots null, and
     * every other kind stores two quirk lookups from QuirkRegistry.
     */
    public PluginCallbackHandler(int kind) {
        this.kind = kind;

        switch (this.kind) {
            // Kind 12 pairs a new SessionHandle with a state value created from the empty item
            // set.
            case 12:
                this.primary = new SessionHandle();
                this.secondary = StateValues.create(EmptyItems.INSTANCE);
                break;
            // Kind 13 keeps its own StateHolder and nests a fresh kind 12 instance as secondary,
            // so it owns two separate empty states.
            case 13: {
                StateHolder holder = new StateHolder();
                holder.state = StateValues.create(EmptyItems.INSTANCE);
                this.primary = holder;
                this.secondary = new PluginCallbackHandler(12);
                break;
            }
            case 15:
                break;
            case 19:
                this.primary = EmptyKeys.INSTANCE;
                this.secondary = EmptyValues.INSTANCE;
                break;
            // Kind 23 holds a ReentrantLock and an insertion-ordered map; the LockSource
            // constructor creates one of these as its secondary.
            case 23:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                break;
            // Any kind without a case, including kinds built through this constructor by mistake,
            // ends up holding the two quirk lookups.
            default:
                this.primary = QuirkRegistry.INSTANCE.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = QuirkRegistry.INSTANCE.get(PreviewGreenTintQuirk.class);
                break;
        }
    }

    /**
     * Stores both slots unchecked, with secondary given before primary; onMessage relies on this
     * order when it passes (6, channel, reply) so that replyResult finds the ReplySink in primary.
     */
    public PluginCallbackHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the three-argument constructor but with primary first; the boolean plays no part in
     * the stored state.
     */
    public PluginCallbackHandler(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds the editing state map from the text and four boxed offsets. For example, ("abc", 1,
     * 3, -1, -1) gives text=abc, selectionBase=1, selectionExtent=3, composingBase=-1,
     * composingExtent=-1.
     */
    public static HashMap createEditingState(String string, int base, int extent, int composingBase, int composingExtent) {
        HashMap state = new HashMap();
        state.put("text", string);
        state.put("selectionBase", base);
        state.put("selectionExtent", extent);
        state.put("composingBase", composingBase);
        state.put("composingExtent", composingExtent);
        return state;
    }

    /**
     * Returns a kind 16 instance around a new EventBuilder; going through that constructor also
     * runs ProcessorInit.init().
     */
    public static PluginCallbackHandler create() {
        return new PluginCallbackHandler(new EventBuilder());
    }

    @Override
    public final float getMaxZoomRatio() {
        // Reads the upper end of the zoom Range in secondary; getClass() acts as a null check
        // before the Number cast.
        Object upper = ((Range) this.secondary).getUpper();
        upper.getClass();
        return ((Number) upper).floatValue();
    }

    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        ArrayList events = new ArrayList();
        // If the target has no stored context id, no event rows are read and the list stays empty.
        Long contextId = EventStore.getContextId(database, target);
        if (contextId != null) {
            // Reads at most store.config.loadBatchSize rows for this context; the SharedCallback
            // turns each row into a PersistedEvent and appends it to events.
            EventStore.readCursor(
                    database.query("events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                            "context_id = ?",
                            new String[]{contextId.toString()},
                            null,
                            null,
                            null,
                            String.valueOf(store.config.loadBatchSize)), new SharedCallback(store, events, target, 26));
        }
        HashMap metadataById = new HashMap();
        // Builds an IN clause from the loaded ids in list order. For example, ids 4, 7 and 9 give
        // "event_id IN (4,7,9)", and an empty list gives "event_id IN ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The CallbackAdapter fills metadataById, keyed by event id, with a set of MetadataEntry
        // per id, which the loop below reads back.
        EventStore.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new CallbackAdapter(metadataById, 24));
        // Attach the loaded metadata to each event that has some.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            long id = event.id;
            // Events with no metadata row are left untouched in the list.
            if (metadataById.containsKey(id)) {
                // The event is rebuilt through toBuilder with every entry added, then swapped in
                // with listIterator.set; this keeps list order and leaves the list's size
                // unchanged during iteration.
                EventBuilder builder = event.event.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) metadataById.get(id)) {
                    builder.addMetadata(entry.name, entry.value);
                }
                listIterator.set(new PersistedEvent(id, event.transportContext, builder.build()));
            }
        }
        return events;
    }

    @Override
    public final Rect getActiveArraySize() {
        // Reads the sensor active array rectangle from the camera properties held in the
        // CameraInfoHolder in primary; getClass() throws if that characteristic is missing.
        CameraProperties properties = ((CameraInfoHolder) this.primary).properties;
        Object activeArray = properties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        activeArray.getClass();
        return (Rect) activeArray;
    }

    @Override
    public final float getMinZoomRatio() {
        // Reads the lower end of the zoom Range in secondary, null-checked the same way as the
        // upper end.
        Object lower = ((Range) this.secondary).getLower();
        lower.getClass();
        return ((Number) lower).floatValue();
    }

    @Override
    public PendingResult buildZoomOptions(RequestControl base) {
        base.getClass();
        ArrayList keys = ListBuilders.newArrayList(new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            keys.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE);
        }
        return base.removeParameters(keys, OptionPriority.DEFAULT);
    }

    @Override
    public PendingResult buildZoomRatioOptions(float zoomRatio, RequestControl base) {
        base.getClass();

        float minZoom = getMinZoomRatio();
        float maxZoom = getMaxZoomRatio();
        if (zoomRatio <= maxZoom && minZoom <= zoomRatio) {
            // The options start with the zoom ratio alone; the override key is added below only
            // when the device supports it.
            Map options = MapBuilders.newMap(new KeyValue[]{new KeyValue(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(zoomRatio))});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                CameraProperties properties = ((CameraInfoHolder) this.primary).properties;
                properties.getClass();
                int[] overrides = properties.get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
                // The zoom override is requested only when the device lists it, and a null array
                // means the device reports no overrides.
                if (overrides != null && ArrayChecks.contains(overrides, CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM)) {
                    options.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM);
                }
            }
            // Layers the collected options onto the base request.
            return RequestControl.setParameters(base, options);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    @Override
    public void replyResult(Object obj) {
        switch (this.kind) {
            case 1: {
                SharedCallback callback = (SharedCallback) this.secondary;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) callback.state;
                ConfigEntry entry = (ConfigEntry) this.primary;
                queue.remove(entry);
                if (!((ConcurrentLinkedQueue) callback.state).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + entry.generation);
                    return;
                }
                return;
            }
            default: {
                ((ReplySink) this.primary).reply(((ValueCodec) ((g) this.secondary).d).encode(obj));
                return;
            }
        }
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, ReplySink reply) throws MessageFailure, DecodeFailure {
        switch (this.kind) {
            case 7: {
                g channel = (g) this.secondary;
                try {
                    ((ValueHandler) this.primary).onValue(((ValueCodec) channel.d).decode(byteBuffer), new PluginCallbackHandler(6, channel, reply));
                    return;
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + ((String) channel.b), "Failed to handle message", e);
                    reply.reply(null);
                    return;
                }
            }
            default: {
                g channel = (g) this.secondary;
                CallCodec codec = (CallCodec) channel.d;
                // decodeCall runs outside the try, so a decode exception is not logged or answered
                // here and leaves onMessage.
                MethodInvocation call = codec.decodeCall(byteBuffer);
                try {
                    ((InvocationHandler) this.primary).onMethodCall(call, new ReplyAdapter(1, this, reply));
                    return;
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + ((String) channel.b), "Failed to handle method call", e);
                    reply.reply(codec.encodeError(e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
            }
        }
    }

    /**
     * Computes a stream spec for each use case. Attached use cases keep their current spec unless
     * the combination check returns a new one; new use cases get specs picked by the camera's
     * SurfaceCombinations from candidate sizes, priorities, dynamic ranges, frame rates and
     * feature flags. Returns all specs keyed by use case together with the maximum frame rate. Any
     * check that fails goes to Requirements.fail or StateErrors.fail and returns null.
     */
    public StreamSpecResult resolveStreamSpecs(int cameraMode, CameraDetails cameraDetails, ArrayList newUseCases, ArrayList attachedUseCases, CameraSettings cameraSettings, Range frameRateRange, boolean isFeatureComboInvocation) {
        // These getClass() calls act as null checks on the required arguments.
        cameraDetails.getClass();

        cameraSettings.getClass();
        frameRateRange.getClass();
        ArrayList attachedSurfaces = new ArrayList();

        String cameraId = cameraDetails.getCameraId();
        cameraId.getClass();

        // Insertion order keeps the results in the order of attachedUseCases.
        Map streamSpecsByUseCase = new LinkedHashMap();
        Map useCasesBySurface = new LinkedHashMap();

        // Describe every already attached use case as an attached surface.
        Iterator it = attachedUseCases.iterator();
        while (it.hasNext()) {
            CameraUseCase useCase = (CameraUseCase) it.next();
            StreamSettings streamSpec = useCase.attachedStreamSpec;
            if (streamSpec == null) {
                Requirements.fail("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            // Each attached use case needs the CombinationProvider in secondary to look up its
            // camera's surface combinations.
            CombinationProvider provider = (CombinationProvider) this.secondary;
            if (provider == null) {
                StateErrors.fail("Required value was null.");
                return null;
            }

            int inputFormat = useCase.currentConfig.getInputFormat();
            Size resolution = useCase.getAttachedResolution();
            if (resolution == null) {
                Requirements.fail("Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }

            SurfaceKind surfaceKind = useCase.currentConfig.getSurfaceKind();
            // The id is checked once for the assertion and read again under provider.lock; a null
            // from that locked read is still treated as a failure.
            boolean knownCamera = provider.combinationsById.containsKey(cameraId);
            Assertions.check("No such camera id in supported combination list: ".concat(cameraId), knownCamera);

            SurfaceCombinations combinations;
            synchronized (provider.lock) {
                combinations = provider.combinationsById.get(cameraId);
            }

            if (combinations == null) {
                Requirements.fail("No such camera id in supported combination list: ".concat(cameraId));
                return null;
            }
            // Converts the attached format and resolution into the surface spec that the
            // combination table uses for this camera mode.
            SurfaceSpec surfaceSpec = combinations.transformSurfaceSpec(cameraMode, inputFormat, resolution, surfaceKind);
            int imageFormat = useCase.currentConfig.getInputFormat();
            Size surfaceSize = useCase.getAttachedResolution();
            surfaceSize.getClass();

            DynamicRangeSpec dynamicRange = streamSpec.dynamicRange;
            ArrayList captureKinds = new ArrayList();
            // A shared stream use case adds the capture kinds of all its children, so one attached
            // surface can stand for several capture kinds.
            if (useCase instanceof SharedStreamUseCase) {
                for (CameraUseCase child : ((SharedStreamUseCase) useCase).children.useCases) {
                    captureKinds.add(child.currentConfig.getCaptureKind());
                }
            } else {
                captureKinds.add(useCase.currentConfig.getCaptureKind());
            }
            OptionBundle options = streamSpec.options;
            // Missing options fall back to a regular session, an unspecified frame rate and a
            // strict flag of false.
            int sessionType = (Integer) useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_SESSION_TYPE, SessionConfiguration.SESSION_REGULAR);
            Range surfaceFrameRate = (Range) useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_FRAME_RATE, StreamSettings.FRAME_RATE_UNSPECIFIED);
            if (surfaceFrameRate == null) {
                Requirements.fail("Required value was null.");
                return null;
            }

            Boolean strict = (Boolean) useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_STRICT_FRAME_RATE, Boolean.FALSE);
            Objects.requireNonNull(strict);

            boolean strictFrameRate = strict.booleanValue();
            UseCaseSettings settings = useCase.currentConfig;
            Size currentSize = useCase.getAttachedResolution();
            currentSize.getClass();

            int outputMode = settings.getOutputMode(currentSize);
            AttachedSurface attachedSurface = new AttachedSurface(surfaceSpec,
                    imageFormat,
                    surfaceSize,
                    dynamicRange,
                    captureKinds,
                    options,
                    sessionType,
                    surfaceFrameRate,
                    strictFrameRate,
                    outputMode);
            attachedSurfaces.add(attachedSurface);
            // Two maps lead back from the results: surface to use case, so resolved attached specs
            // can be matched, and use case to current spec, so the result starts from it.
            useCasesBySurface.put(attachedSurface, useCase);
            streamSpecsByUseCase.put(useCase, streamSpec);
        }

        // pair.first holds the current specs by use case and pair.second holds the use cases by
        // attached surface.
        Pair pair = new Pair(streamSpecsByUseCase, useCasesBySurface);
        Map attachedBySurface = (Map) pair.second;
        // For each new use case, ConfigResolver returns a ConfigPair of primary and default config
        // using the camera's compat policy, or CompatPolicy.DEFAULT if none is set.
        HashMap resolvedConfigs = ConfigResolver.resolve(newUseCases, (CompatPolicy) cameraSettings.retrieveOption(CameraSettings.OPTION_COMPAT_POLICY, CompatPolicy.DEFAULT), (CameraRepository) this.primary, frameRateRange);
        String newCameraId = cameraDetails.getCameraId();
        newCameraId.getClass();
        Map suggestedSpecs = new LinkedHashMap();
        int maxFrameRate;
        if (!newUseCases.isEmpty()) {
            LinkedHashMap useCasesByConfig = new LinkedHashMap();
            LinkedHashMap sizesByConfig = new LinkedHashMap();
            Rect sensorRect = null;
            // A NullPointerException while reading the sensor rect is swallowed, which leaves
            // sensorSize null for the size lookup.
            try {
                sensorRect = cameraDetails.getSensorRect();
            } catch (NullPointerException ignored) {
            }
            Size sensorSize = sensorRect != null ? Rects.toSize(sensorRect) : null;
            SharedCallback sizeLookup = new SharedCallback(cameraDetails, sensorSize);
            // Each new use case's merged config becomes the key for both the use case and its
            // supported sizes; keys follow the order of newUseCases.
            for (Object element : newUseCases) {
                CameraUseCase useCase = (CameraUseCase) element;
                Object resolved = resolvedConfigs.get(useCase);
                if (resolved == null) {
                    Requirements.fail("Required value was null.");
                    return null;
                }
                ConfigPair configPair = (ConfigPair) resolved;
                UseCaseSettings merged = useCase.mergeConfigs(cameraDetails, configPair.primaryConfig, configPair.defaultConfig);
                merged.getClass();
                useCasesByConfig.put(merged, useCase);
                sizesByConfig.put(merged, sizeLookup.supportedSizes(merged));
            }
            // Derives one stabilization mode for all new use cases from their resolved configs.
            StabilizationMode stabilizationMode = UseCaseTraits.stabilizationMode(newUseCases, new StabilizationLookup(4, resolvedConfigs, cameraDetails));

            CombinationProvider provider = (CombinationProvider) this.secondary;
            if (provider == null) {
                StateErrors.fail("Required value was null.");
                return null;
            }
            ArrayList attachedList = new ArrayList(attachedBySurface.keySet());
            boolean hasSpecialCapture = false;
            // Stops at the first new use case marked as a special capture.
            for (Object element : newUseCases) {
                CameraUseCase useCase = (CameraUseCase) element;
                if (useCase != null && UseCaseTraits.isSpecialCapture(useCase)) {
                    hasSpecialCapture = true;
                    break;
                }
            }
            stabilizationMode.getClass();
            boolean knownCamera = provider.combinationsById.containsKey(newCameraId);
            Assertions.check("No such camera id in supported combination list: ".concat(newCameraId), knownCamera);
            SurfaceCombinations combinations;
            synchronized (provider.lock) {
                combinations = provider.combinationsById.get(newCameraId);
            }
            if (combinations == null) {
                Requirements.fail("No such camera id in supported combination list: ".concat(newCameraId));
                return null;
            }
            DisplaySizeCache displaySizes = combinations.displaySizes;
            // Refreshes the cached display size under its lock before the size definition is
            // rebuilt from it.
            synchronized (displaySizes.lock) {
                displaySizes.cachedSize = displaySizes.computeSize();
            }
            // If there is no size definition yet, one is built from scratch. Otherwise it is
            // rebuilt with the refreshed preview size and every other field copied unchanged.
            if (combinations.sizeDefinition == null) {
                combinations.refreshSizeDefinition();
            } else {
                Size previewSize = combinations.displaySizes.getPreviewSize();
                Size analysisSize = combinations.getSizeDefinition().analysisSize;
                LinkedHashMap sizes720p = combinations.getSizeDefinition().sizes720p;
                LinkedHashMap sizes1440p = combinations.getSizeDefinition().sizes1440p;
                Size recordSize = combinations.getSizeDefinition().recordSize;
                LinkedHashMap maximumSizes = combinations.getSizeDefinition().maximumSizes;
                LinkedHashMap maximum4x3Sizes = combinations.getSizeDefinition().maximum4x3Sizes;
                LinkedHashMap ultraMaximumSizes = combinations.getSizeDefinition().ultraMaximumSizes;
                LinkedHashMap highSpeedSizes = combinations.getSizeDefinition().highSpeedSizes;
                combinations.sizeDefinition = new SizeDefinition(analysisSize, sizes720p, previewSize, sizes1440p, recordSize, maximumSizes, maximum4x3Sizes, ultraMaximumSizes, highSpeedSizes);
            }

            Iterable newConfigs = sizesByConfig.keySet();
            newConfigs.getClass();
            // Attached session types come first, then those of the new configs, which default to a
            // regular session.
            ArrayList attachedSessionTypes = new ArrayList(Sizes.sizeOrDefault(attachedList));
            for (Object element : attachedList) {
                attachedSessionTypes.add(Integer.valueOf(((AttachedSurface) element).sessionType));
            }

            ArrayList newSessionTypes = new ArrayList(Sizes.sizeOrDefault(newConfigs));
            for (Object element : newConfigs) {
                Integer sessionType = (Integer) ((UseCaseSettings) element).retrieveOption(UseCaseSettings.OPTION_SESSION_TYPE, SessionConfiguration.SESSION_REGULAR);
                sessionType.getClass();
                newSessionTypes.add(sessionType);
            }

            ArrayList sessionTypes = ListOps.concat(attachedSessionTypes, newSessionTypes);
            boolean isHighSpeed = false;
            // High speed is all or nothing: [HIGH_SPEED, REGULAR] fails, while [HIGH_SPEED,
            // HIGH_SPEED] passes on to size filtering.
            for (Object element : sessionTypes) {
                if (((Number) element).intValue() == SessionConfiguration.SESSION_HIGH_SPEED) {
                    isHighSpeed = true;
                    break;
                }
            }

            if (isHighSpeed) {
                for (Object element : sessionTypes) {
                    if (((Number) element).intValue() != SessionConfiguration.SESSION_HIGH_SPEED) {
                        Requirements.fail("All sessionTypes should be high-speed when any of them is high-speed");
                        return null;
                    }
                }
            }

            Map sizesForSession;
            if (isHighSpeed) {
                HighSpeedSizes highSpeed = combinations.highSpeedSupport;
                highSpeed.getClass();

                // Keeps the sizes shared by every new config's list that the high-speed support
                // also lists.
                Iterable commonSizes = HighSpeedSizes.commonSizes(ListOps.toList(sizesByConfig.values()));
                ArrayList hfrSizes = new ArrayList();
                for (Object size : commonSizes) {
                    if (((List) highSpeed.supportedSizes.getValue()).contains(size)) {
                        hfrSizes.add(size);
                    }
                }

                // Filter the high-speed sizes
                int mapCapacity = MapBuilders.capacityFor(sizesByConfig.size());
                sizesForSession = new LinkedHashMap(mapCapacity);
                // Each config keeps its own size order but only the sizes in hfrSizes; a config
                // with none left gets an empty list.
                for (Map.Entry entry : (Set<Map.Entry>) sizesByConfig.entrySet()) {
                    Object key = entry.getKey();
                    List originalSizes = (List) entry.getValue();
                    ArrayList filteredSizes = new ArrayList();
                    for (Object size : originalSizes) {
                        if (hfrSizes.contains(size)) {
                            filteredSizes.add(size);
                        }
                    }
                    sizesForSession.put(key, filteredSizes);
                }
            } else {
                sizesForSession = sizesByConfig;
            }

            List configList = ListOps.toList(sizesForSession.keySet());
            ArrayList orderedIndices = new ArrayList();
            ArrayList priorities = new ArrayList();
            // Collects distinct priorities, treating a missing priority as 0.
            for (UseCaseSettings settings : (List<UseCaseSettings>) configList) {
                Integer priority = (Integer) settings.retrieveOption(UseCaseSettings.OPTION_PRIORITY, 0);
                priority.getClass();
                if (!priorities.contains(priority)) {
                    priorities.add(priority);
                }
            }

            if (priorities.size() > 1) {
                Collections.sort(priorities);
            }

            // Order the config indices from the highest priority to the lowest.
            Collections.reverse(priorities);
            // For example, configs A, B and C with priorities 0, 2 and 0 give priorities [2, 0]
            // after the reverse and orderedIndices [1, 0, 2]; configs with equal priority keep
            // their list order.
            for (Object element : priorities) {
                int priority = ((Number) element).intValue();
                Iterator configIterator = configList.iterator();
                while (configIterator.hasNext()) {
                    ConfigReader settings = (UseCaseSettings) configIterator.next();
                    if (priority == ((Integer) settings.retrieveOption(UseCaseSettings.OPTION_PRIORITY, 0)).intValue()) {
                        orderedIndices.add(Integer.valueOf(configList.indexOf(settings)));
                    }
                }
            }
            LinkedHashMap resolvedDynamicRanges =
                    combinations.dynamicRangeResolver.resolve(attachedList, configList, orderedIndices);
            if (LogHelper.isDebugEnabled("CXCP")) {
                Log.d(
                        "CXCP",
                        "resolvedDynamicRanges = " + resolvedDynamicRanges
                );
            }

            // JPEG_R is the Ultra HDR image format.
            boolean hasUltraHdr = false;
            // Attached surfaces are checked first, and the new configs are scanned only when none
            // of them matched.
            for (Object element : attachedList) {
                if (((AttachedSurface) element).imageFormat == ImageFormat.JPEG_R) {
                    hasUltraHdr = true;
                    break;
                }
            }
            if (!hasUltraHdr) {
                for (Object key : sizesForSession.keySet()) {
                    if (((UseCaseSettings) key).getInputFormat() == ImageFormat.JPEG_R) {
                        hasUltraHdr = true;
                        break;
                    }
                }
            }

            // Every attached surface and every new config must agree on the strict frame rate
            // flag; the first mismatch fails, and with no entries at all the flag is false.
            Boolean storedStrictFps = null;
            for (Object element : attachedList) {
                boolean currentStrictFps = ((AttachedSurface) element).strictFrameRate;
                if (storedStrictFps != null && !storedStrictFps.equals(currentStrictFps)) {
                    StateErrors.fail("All isStrictFpsRequired should be the same");
                    return null;
                }
                storedStrictFps = currentStrictFps;
            }
            for (UseCaseSettings settings : (List<UseCaseSettings>) configList) {
                Boolean currentStrictFps = (Boolean) settings.retrieveOption(UseCaseSettings.OPTION_STRICT_FRAME_RATE, Boolean.FALSE);
                Objects.requireNonNull(currentStrictFps);
                if (storedStrictFps != null && !storedStrictFps.equals(currentStrictFps)) {
                    StateErrors.fail("All isStrictFpsRequired should be the same");
                    return null;
                }
                storedStrictFps = currentStrictFps;
            }
            boolean strictFrameRate = storedStrictFps != null ? storedStrictFps : false;

            // Starts from the unspecified range and narrows it with each attached surface's range,
            // then with each new config's range in priority order, passing the strict flag to each
            // intersection.
            Range targetFpsRange = StreamSettings.FRAME_RATE_UNSPECIFIED;
            targetFpsRange.getClass();
            for (Object element : attachedList) {
                Range surfaceRange = ((AttachedSurface) element).frameRate;
                surfaceRange.getClass();
                targetFpsRange = SurfaceCombinations.intersectFrameRates(surfaceRange, targetFpsRange, strictFrameRate);
            }
            for (Object index : orderedIndices) {
                ConfigReader settings = (UseCaseSettings) configList.get(((Number) index).intValue());
                Range configRange = (Range) settings.retrieveOption(UseCaseSettings.OPTION_FRAME_RATE, StreamSettings.FRAME_RATE_UNSPECIFIED);
                configRange.getClass();
                targetFpsRange = SurfaceCombinations.intersectFrameRates(configRange, targetFpsRange, strictFrameRate);
            }

            boolean isPreviewStabilization = stabilizationMode == StabilizationMode.PREVIEW;
            if (LogHelper.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = "
                        + combinations.previewStabilizationSupported + ", isFeatureComboInvocation = " + isFeatureComboInvocation);
            }
            // Preview stabilization on a device that does not support it fails only for a
            // feature-combo call; otherwise resolution continues.
            if (isPreviewStabilization && !combinations.previewStabilizationSupported && isFeatureComboInvocation) {
                Requirements.fail("Preview stabilization is not supported by the camera.");
                return null;
            }

            targetFpsRange.getClass();
            // Bit depth is 10 as soon as any resolved dynamic range has 10 bits; otherwise it is
            // 8.
            int bitDepth = 8;
            for (Object value : resolvedDynamicRanges.values()) {
                if (((DynamicRangeSpec) value).bitDepth == 10) {
                    bitDepth = 10;
                    break;
                }
            }
            FeatureSettings featureSettings = new FeatureSettings(cameraMode, bitDepth, hasSpecialCapture, stabilizationMode, hasUltraHdr, isHighSpeed, isFeatureComboInvocation, false, targetFpsRange, strictFrameRate);
            // These settings are stored before the checking method is chosen; each branch below
            // stores its own copied variant again before resolving.
            combinations.setFeatureSettings(featureSettings);

            Collection resolvedRanges = resolvedDynamicRanges.values();
            CheckingMethod checkingMethod;
            if (!isFeatureComboInvocation) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
            } else {
                // A feature-combo call adds one point each for an HDR dynamic range, a 60 fps
                // upper bound, ON or PREVIEW stabilization and Ultra HDR. A score of two or more
                // uses the combo directly, one tries without it first, and zero skips it. For
                // example, HDR at 60 fps scores 2.
                int comboScore = resolvedRanges.contains(DynamicRangeSpec.HIGH_DYNAMIC) ? 1 : 0;
                Integer maxFps = (Integer) targetFpsRange.getUpper();
                if (maxFps != null && maxFps.intValue() == 60) {
                    comboScore++;
                }

                if (stabilizationMode == StabilizationMode.ON || stabilizationMode == StabilizationMode.PREVIEW) {
                    comboScore++;
                }

                if (hasUltraHdr) {
                    comboScore++;
                }
                checkingMethod = comboScore > 1
                        ? CheckingMethod.WITH_FEATURE_COMBO
                        : (comboScore == 1
                        ? CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
                        : CheckingMethod.WITHOUT_FEATURE_COMBO);
            }

            if (LogHelper.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod);
            }

            SpecResult specResult;

            switch (checkingMethod) {
                case WITHOUT_FEATURE_COMBO: {
                    // Resolves with a copy whose feature-combo flag is false and whose range
                    // argument is null.
                    FeatureSettings settings = FeatureSettings.copy(featureSettings, false, null, 895);
                    combinations.setFeatureSettings(settings);
                    specResult = combinations.resolveSpecs(settings, attachedList, sizesForSession, configList, orderedIndices, resolvedDynamicRanges);
                    break;
                }

                case WITH_FEATURE_COMBO: {
                    // This copy is flagged for the feature combo and carries the target fps range.
                    FeatureSettings settings = FeatureSettings.copy(featureSettings, true, targetFpsRange, 639);
                    combinations.setFeatureSettings(settings);
                    specResult = combinations.resolveSpecs(settings, attachedList, sizesForSession, configList, orderedIndices, resolvedDynamicRanges);
                    break;
                }

                // Only an IllegalArgumentException from the first attempt triggers the retry. It
                // is logged at debug level, and one retry follows with a feature-combo copy whose
                // failure propagates.
                case WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT: {
                    IllegalArgumentException failure;
                    try {
                        FeatureSettings settings = FeatureSettings.copy(featureSettings, false, null, 895);
                        combinations.setFeatureSettings(settings);
                        specResult = combinations.resolveSpecs(settings, attachedList, sizesForSession, configList, orderedIndices, resolvedDynamicRanges);
                        // Leaves the switch with specResult set, which skips the retry.
                        break;
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    if (LogHelper.isDebugEnabled("CXCP")) {
                        Log.d(
                                "CXCP",
                                "Failed to find a supported combination without feature combo, trying again with feature combo",
                                failure
                        );
                    }
                    FeatureSettings retrySettings = FeatureSettings.copy(featureSettings, true, null, 895);
                    combinations.setFeatureSettings(retrySettings);
                    specResult = combinations.resolveSpecs(retrySettings, attachedList, sizesForSession, configList, orderedIndices, resolvedDynamicRanges);
                    break;
                }

                default: {
                    Unreachable.fail();
                    return null;
                }
            }

            LinkedHashMap newSpecs = specResult.newUseCaseSpecs;
            LinkedHashMap attachedSpecs = specResult.attachedSpecs;
            maxFrameRate = specResult.maxFrameRate;
            // Maps specs keyed by merged config back to their use cases; every new use case must
            // have received a spec.
            for (Map.Entry entry : (Set<Map.Entry>) useCasesByConfig.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = newSpecs.get(entry.getKey());
                if (spec != null) {
                    suggestedSpecs.put(useCase, spec);
                } else {
                    Requirements.fail("Required value was null.");
                    return null;
                }
            }
            // Resolved attached specs are used only for surfaces built from attachedUseCases; any
            // other keys are ignored.
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                if (attachedBySurface.containsKey(entry.getKey())) {
                    Object useCase = attachedBySurface.get(entry.getKey());
                    if (useCase != null) {
                        suggestedSpecs.put(useCase, entry.getValue());
                    } else {
                        Requirements.fail("Required value was null.");
                        return null;
                    }
                }
            }
        } else {
            // With no new use cases nothing is resolved, and the frame rate is reported as
            // unlimited.
            maxFrameRate = Integer.MAX_VALUE;
        }

        Map attachedSpecsByUseCase = (Map) pair.first;
        // Current attached specs go in first, and suggested specs for the same use case overwrite
        // them.
        LinkedHashMap allSpecs = new LinkedHashMap(attachedSpecsByUseCase);
        allSpecs.putAll(suggestedSpecs);
        return new StreamSpecResult(allSpecs, maxFrameRate);
    }

    /**
     * Looks in the name-specific preferences first and falls back to the shared file; returns null
     * if neither has the key.
     */
    public final String getPreference(String key) {
        String value = ((SharedPreferences) this.primary).getString(key, null);
        return value != null ? value : ((SharedPreferences) this.secondary).getString(key, null);
    }

    public void notifyClosed(String str) {
        // Forwards the close to every registered state callback, passing the SessionHandle in
        // primary as the session; the string is only null-checked.
        str.getClass();
        for (CameraCaptureSession.StateCallback onClosed : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            onClosed.onClosed((SessionHandle) this.primary);
        }
    }

    public void notifyConfigureFailed(String str) {
        // Forwards a configure failure to every registered state callback, using the same
        // SessionHandle.
        str.getClass();
        for (CameraCaptureSession.StateCallback onConfigureFailed : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            onConfigureFailed.onConfigureFailed((SessionHandle) this.primary);
        }
    }

    public void notifyConfigured(String str) {
        // Forwards a successful configure to every registered state callback, in list order.
        str.getClass();
        for (CameraCaptureSession.StateCallback onConfigured : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            onConfigured.onConfigured((SessionHandle) this.primary);
        }
    }

    @Override
    public void handleDownstreamFailure(Throwable th) {
        switch (this.kind) {
            case 14: {
                int targets = ((OutConfig) this.primary).targets;
                if (targets != 2 || !(th instanceof CancellationException)) {
                    LogHelper.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(Targets.describe(targets)), th);
                    return;
                }
                LogHelper.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                return;
            }
            default: {
                int targets = ((OutConfig) this.primary).targets;
                if (targets != 2 || !(th instanceof CancellationException)) {
                    LogHelper.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(Targets.describe(targets)), th);
                    return;
                }
                LogHelper.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                return;
            }
        }
    }

    /**
     * Opens the camera through the CameraManager from the provider in primary, inside a trace
     * section named after the formatted id. From API 28 the callback runs on the CameraExecutors
     * executor; earlier releases use its handler.
     */
    public void openCameraDevice(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        CameraExecutors executors = (CameraExecutors) this.secondary;
        CameraManager cameraManager = (CameraManager) ((ManagerProvider) this.primary).get();
        String sectionName = CameraIds.format(cameraId) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                cameraManager.getClass();
                Executor executor = executors.executor.getValue();
                executor.getClass();
                cameraManager.openCamera(cameraId, executor, stateCallback);
            } else {
                cameraManager.openCamera(cameraId, stateCallback, executors.getHandler());
            }
        } finally {
            // Runs even when openCamera throws, so the trace section is always closed.
            Trace.endSection();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 14: {
                SurfaceOutputHandle output = (SurfaceOutputHandle) obj;
                output.getClass();
                SurfaceProcessorImpl processor = (SurfaceProcessorImpl) ((NodeHolder) this.secondary).processor;
                // Checking released first means no work is queued on a released processor; the
                // output is closed instead of being handed over.
                if (processor.released.get()) {
                    output.close();
                    return;
                }
                IndexedRunnable command = new IndexedRunnable(2, processor, output);
                Objects.requireNonNull(output);
                processor.execute(command, new IndexedTask(output, 17));
                return;
            }
            case 17: {
                SurfaceOutputHandle effect = (SurfaceOutputHandle) obj;
                effect.getClass();

                DualProcessor processor = (DualProcessor) ((ProcessorHolder) this.secondary).processor;

                // Same release check as kind 14, but for the DualProcessor held by the
                // ProcessorHolder.
                if (processor.released.get()) {
                    effect.close();
                } else {
                    IndexedRunnable command = new IndexedRunnable(6, processor, effect);
                    Objects.requireNonNull(effect);
                    processor.execute(command, new IndexedTask(effect, 17));
                }

                return;
            }
            default: {
                i_2 storageResult = (i_2) obj;
                StorageHelper helper = (StorageHelper) this.secondary;
                ResultCallback callback = (ResultCallback) this.primary;
                try {
                    // An exception from readAll or from callback.onSuccess itself lands in the
                    // catch below.
                    callback.onSuccess(StorageHelper.readAll(helper, storageResult));
                } catch (Exception exc) {
                    // Retry once when the helper reports the failure as recoverable.
                    if (StorageHelper.handleError(helper, "readAll", null, exc)) {
                        try {
                            callback.onSuccess(StorageHelper.readAll(helper, storageResult));
                        } catch (Exception exc2) {
                            // A second failure is reported without another retry.
                            callback.onError(exc2);
                        }
                    } else {
                        // A failure that handleError does not accept is reported at once.
                        callback.onError(exc);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(Exception exc) {
        ((ResultCallback) this.primary).onError(exc);
    }

    /**
     * Kind 0 keeps the PackageManager and builds the flutter/processtext channel with the standard
     * codec, handing it a CallbackAdapter bound to this instance.
     */
    public PluginCallbackHandler(Messenger messenger, PackageManager packageManager) {
        this.kind = 0;
        CallbackAdapter adapter = new CallbackAdapter(this, 21);
        this.primary = packageManager;
        new g(messenger, "flutter/processtext", StandardCallCodec.INSTANCE, null, 24).q(adapter);
    }

    /**
     * Kind 2 builds the flutter/textinput channel with the JSON codec, keeps it in primary and
     * hands it a callback bound to this instance.
     */
    public PluginCallbackHandler(Messenger messenger) {
        this.kind = 2;
        IndexedCallback callback = new IndexedCallback(this, 28);
        g channel = new g(messenger, "flutter/textinput", JsonCallCodec.INSTANCE, null, 24);
        this.primary = channel;
        channel.q(callback);
    }

    /**
     * Kind 10 keeps the renderer and the IndexedCallback and sets that callback's listener to one
     * bound to this instance.
     */
    public PluginCallbackHandler(RendererHandle flutterRenderer, IndexedCallback picture) {
        this.kind = 10;
        this.primary = flutterRenderer;
        this.secondary = picture;
        picture.listener = new IndexedListener(this, 29);
    }

    public PluginCallbackHandler(EventBuilder builder) {
        // Kind 16 pairs the builder with a new ResourceTracker and runs ProcessorInit.init() each
        // time one is built.
        this.kind = 16;
        this.secondary = new ResourceTracker();
        this.primary = builder;
        ProcessorInit.init();
    }

    public PluginCallbackHandler(NodeHolder nodeHolder) {
        // Kind 18 pairs the node holder with a new ResourceTracker and runs NodeInit.init() on
        // every construction.
        this.kind = 18;
        this.secondary = new ResourceTracker();
        this.primary = nodeHolder;
        NodeInit.init();
    }

    public PluginCallbackHandler(LockSource lockSource) {
        // Kind 25 pairs the lock source with a fresh kind 23 holder, which owns its own
        // ReentrantLock and map.
        this.kind = 25;
        PluginCallbackHandler lockHolder = new PluginCallbackHandler(23);
        this.primary = lockSource;
        this.secondary = lockHolder;
    }

    public PluginCallbackHandler(Pipeline pipeline, PipelineConfig pipelineConfig) {
        // Kind 24: the pipeline is null-checked and the config is stored as given.
        this.kind = 24;
        pipeline.getClass();
        this.primary = pipeline;
        this.secondary = pipelineConfig;
    }

    public PluginCallbackHandler(ManagerProvider managerProvider, CameraExecutors executors) {
        // Kind 22 requires both arguments; openCameraDevice reads the manager and the executors
        // from these slots.
        this.kind = 22;
        managerProvider.getClass();
        executors.getClass();
        this.primary = managerProvider;
        this.secondary = executors;
    }

    public PluginCallbackHandler(Context context, String name) {
        // Kind 21 opens both preference files with MODE_PRIVATE, so they are private to this app,
        // and getPreference reads them.
        this.kind = 21;
        // The first file is specific to name, and the second is shared by all names.
        this.primary = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, Context.MODE_PRIVATE);
        this.secondary = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE);
    }

    public PluginCallbackHandler(CameraRepository cameraRepository) {
        // Kind 4 keeps the repository, which resolveStreamSpecs hands to ConfigResolver.
        this.kind = 4;
        this.primary = cameraRepository;
        this.secondary = null;
    }
}
