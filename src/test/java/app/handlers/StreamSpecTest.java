/*
 * Checks stream spec resolution through PluginCallbackHandler built on a CameraRepository, whose
 * secondary field holds the CombinationProvider it resolves against. setUp describes one camera,
 * id "0", with a 3000x2000 active array. Its stream map offers 640x480 and 1920x1080 for format
 * 35, and 4000x3000 and 1280x720 for format 34. Use cases are built from settings holding a format
 * and one option. One test checks the chosen sizes and their order, and the other checks the
 * exception for each rule that stops a resolution.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import camera.CameraProperties;
import combos.CameraRepository;
import combos.CombinationProvider;
import combos.SurfaceCombinations;
import config.CameraDetails;
import config.CameraSettings;
import config.OptionBundle;
import config.StreamSettings;
import config.UseCaseSettings;
import core.CameraUseCase;
import core.DynamicRangeSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import resolution.StreamSpecResult;

@RunWith(RobolectricTestRunner.class)
public class StreamSpecTest {
    private CameraDetails details;
    private PluginCallbackHandler resolver;

    @Before
    public void setUp() {
        CameraCharacteristics characteristics = CameraTest.characteristics(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 3000, 2000));
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(35, new Size(640, 480)).addOutputSize(35, new Size(1920, 1080))
                .addOutputSize(34, new Size(4000, 3000)).addOutputSize(34, new Size(1280, 720)).build());
        details = new CameraDetails("0", new CameraProperties(characteristics));
        CombinationProvider provider = new CombinationProvider();
        // Combinations exist only for id "0", which is why a camera with id "9" fails below.
        provider.combinationsById.put("0", new SurfaceCombinations(RuntimeEnvironment.getApplication(), details));
        resolver = new PluginCallbackHandler(new CameraRepository());
        resolver.secondary = provider;
    }

    private static CameraUseCase useCase(int format, String option, Object value) {
        UseCaseSettings settings = new UseCaseSettings();
        settings.options.put(UseCaseSettings.OPTION_INPUT_FORMAT, format);
        settings.options.put(option, value);
        return new CameraUseCase(settings);
    }

    /**
     * Passes mutable ArrayList copies rather than the immutable List.of lists, leaves the frame
     * rate unspecified and passes false as the last flag on every call.
     */
    private StreamSpecResult resolve(CameraDetails camera, List newUseCases, List attachedUseCases) {
        return resolver.resolveStreamSpecs(0, camera, new ArrayList(newUseCases), new ArrayList(attachedUseCases), new CameraSettings(), StreamSettings.FRAME_RATE_UNSPECIFIED, false);
    }

    @Test
    public void newUseCasesGetTheLargestOfferedSizesAndAttachedOnesKeepTheirs() {
        CameraUseCase yuv = useCase(35, UseCaseSettings.OPTION_PRIORITY, 1);
        CameraUseCase priv = useCase(34, UseCaseSettings.OPTION_DYNAMIC_RANGE, DynamicRangeSpec.HIGH_DYNAMIC);
        CameraUseCase attached = useCase(35, UseCaseSettings.OPTION_PRIORITY, 0);
        // An attached use case must carry its stream spec; this one keeps 640x480.
        attached.attachedStreamSpec = new StreamSettings(new Size(640, 480), DynamicRangeSpec.STANDARD, new OptionBundle());

        StreamSpecResult result = resolve(details, List.of(yuv, priv), List.of(attached));
        Map<CameraUseCase, StreamSettings> specs = result.specs;
        // The result lists the attached use cases first, then the new ones in the order given.
        assertEquals(List.of(attached, yuv, priv), new ArrayList<>(specs.keySet()));
        assertEquals(new Size(640, 480), specs.get(attached).resolution);
        assertEquals(new Size(1920, 1080), specs.get(yuv).resolution);
        // priv gets 1280x720 rather than the map's 4000x3000 for format 34, and keeps the high
        // dynamic range it asked for.
        assertEquals(new Size(1280, 720), specs.get(priv).resolution);
        assertEquals(DynamicRangeSpec.HIGH_DYNAMIC, specs.get(priv).dynamicRange);
        // With no new use cases, the max frame rate comes back as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, resolve(details, List.of(), List.of(attached)).maxFrameRate);
    }

    @Test
    public void rulesThatFailTheResolution() {
        CameraUseCase yuv = useCase(35, UseCaseSettings.OPTION_PRIORITY, 0);
        // Each case breaks one rule and expects its exception type and message: a session type of
        // 1, which the message calls high-speed, mixed with a default one; mixed strict and
        // non-strict frame rates; an id with no combinations; format 32, which the map does not
        // offer; and an attached use case without attachedStreamSpec.
        assertEquals("All sessionTypes should be high-speed when any of them is high-speed",
                assertThrows(IllegalArgumentException.class, () -> resolve(details, List.of(yuv, useCase(34, UseCaseSettings.OPTION_SESSION_TYPE, 1)), List.of())).getMessage());
        assertEquals("All isStrictFpsRequired should be the same",
                assertThrows(IllegalStateException.class, () -> resolve(details, List.of(yuv, useCase(34, UseCaseSettings.OPTION_STRICT_FRAME_RATE, true)), List.of())).getMessage());
        assertEquals("No such camera id in supported combination list: 9",
                assertThrows(IllegalArgumentException.class, () -> resolve(new CameraDetails("9", details.properties), List.of(yuv), List.of())).getMessage());
        assertEquals("No supported surface combination is found for camera device - Id : 0",
                assertThrows(IllegalArgumentException.class, () -> resolve(details, List.of(useCase(32, UseCaseSettings.OPTION_PRIORITY, 0)), List.of())).getMessage());
        assertEquals("Attached stream spec cannot be null for already attached use cases.",
                assertThrows(IllegalArgumentException.class, () -> resolve(details, List.of(), List.of(yuv))).getMessage());
    }
}
