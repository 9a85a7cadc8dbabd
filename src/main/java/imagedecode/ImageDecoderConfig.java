/*
 * Groups the header parsers, an ImageQuery, a bitmap pool object and a ContentResolver that the
 * constructor receives, plus a shared pool object, as public final fields.
 */
package imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.twitter.sdk.android.core.models.f;

import java.util.List;

public class ImageDecoderConfig {
    public final ImageQuery arrayPool;
    public final ContentResolver contentResolver;
    public final com.bumptech.glide.load.engine.bitmap_recycle.b_2 bitmapPool;
    public final List<ImageHeaderParser> headerParsers;
    /**
     * Reads the static defaultPool, which is already built once the class has loaded, so every
     * instance holds the same shared object.
     */
    public final f pool = defaultPool;
    public static final f defaultPool = new f(3);

    public ImageDecoderConfig(List<ImageHeaderParser> parsers, ImageQuery arrayPool, com.bumptech.glide.load.engine.bitmap_recycle.b_2 bitmapPool, ContentResolver resolver) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = resolver;
        this.headerParsers = parsers;
    }


}
