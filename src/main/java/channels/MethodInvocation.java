/*
 * Immutable pair of a method name and its arguments, which may be null.
 */
package channels;

public final class MethodInvocation {
    public final String method;
    public final Object arguments;

    public MethodInvocation(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
