/*
 * Compatibility policies; DEFAULT is the only value, and ConfigResolver.resolve takes one as
 * input.
 */
package config;

public enum CompatPolicy {
    DEFAULT
}
