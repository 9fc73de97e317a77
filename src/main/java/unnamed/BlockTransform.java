package unnamed;

/**
 * One fixed transform of a block; the four cipher rounds implement it.
 */
interface BlockTransform {
    void transform(byte[] src, byte[] dst);
}
