/*
 * Linear search for an int in an array; an empty array gives false.
 */
package collections;

public final class ArrayChecks {
    public static boolean contains(int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
