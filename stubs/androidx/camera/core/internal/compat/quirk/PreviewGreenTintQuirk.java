// Stand-in for the camera library's quirk of the same name; only its type is looked up.
package androidx.camera.core.internal.compat.quirk;

/**
 * Empty in this stub, whereas the library's class implements the Quirk interface.
 */
public class PreviewGreenTintQuirk {
}
