/*
 * Immutable holder of two byte arrays, stored as given without copying.
 */
package matrix;

public final class BytePair {
    
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
    
}
