/*
 * Surface kinds for the combination tables; DEFAULT is the only value and is what
 * UseCaseSettings.getSurfaceKind falls back to.
 */
package config;

public enum SurfaceKind {
    DEFAULT
}
