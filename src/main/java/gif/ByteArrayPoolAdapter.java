/*
 * Hands out byte buffers through the interface method a, taking them from a Glide byte-array pool
 * when one was given and allocating a plain array otherwise, with a bitmap pool held alongside as
 * a public field.
 */
package gif;

public final class ByteArrayPoolAdapter implements g4.a_2.a_3 {
    public final com.bumptech.glide.load.engine.bitmap_recycle.d_2 bitmapPool;
    public final com.bumptech.glide.load.engine.bitmap_recycle.b_2 byteArrayPool;

    public ByteArrayPoolAdapter(com.bumptech.glide.load.engine.bitmap_recycle.d_2 bitmapPool,
            com.bumptech.glide.load.engine.bitmap_recycle.b_2 byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
    }

    @Override // g4.a_2.a_3
    public byte[] a(int size) {
        com.bumptech.glide.load.engine.bitmap_recycle.b_2 pool = this.byteArrayPool;
        // With no pool, each call allocates a new zero-filled array of exactly size bytes.
        if (pool == null) {
            return new byte[size];
        }
        return pool.d(size, byte[].class);
    }
}
