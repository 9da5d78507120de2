/*
 * Declares no methods, so any class can implement it as a marker.
 */
package embedding;

public interface EngineState {
}
