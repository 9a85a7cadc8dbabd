/*
 * Wraps one untyped storage object, and its real type decides which methods work: a
 * files-directory path string suits the component-file methods, and a list of BoundsItem suits the
 * sorting and transform methods. The component-file methods build a per-component directory under
 * that path, create the hianalytics_ file there if it is missing, and write or read its text
 * through IoUtils. The static helpers clear the hms directory tree and build rectangles around a
 * centre point, with no use of storage. Calling a method on an instance that holds the other kind
 * of storage throws a ClassCastException at its cast.
 */
package cybelio;

import android.graphics.PointF;
import android.graphics.RectF;

import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import app.device.ContextHolder;
import app.util.AppUtils;
import crypto.CryptoUtils;
import geometry.BoundsItem;
import geometry.Transformer;
import io.IoUtils;
import random.RandomStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentCache {
    public static ComponentCache instance;
    /**
     * A String path, a ConcurrentHashMap, the SharedPrefUtil instance, or a List of BoundsItem;
     * each method casts it to the one type it needs.
     */
    public Object storage;

    // type 2: files directory path, type 5: concurrent map, otherwise shared preferences
    public ComponentCache(int type, r unused) {
        if (type != 2) {
            if (type != 5) {
                storage = SharedPrefUtil.getInstance();
                return;
            }
            storage = new ConcurrentHashMap();
            return;
        }
        // This string is what getComponentDir casts storage to, so only type 2 instances can use
        // the component-file methods.
        storage = ContextHolder.getContext().getFilesDir().getPath();
    }

    public ComponentCache(Object obj) {
        storage = obj;
    }

    public static boolean deleteRecursively(File file) {
        File[] listFiles;
        // A missing path, a plain file or an empty directory returns false without deleting
        // anything, so an empty directory is left in place.
        if (!file.exists() || !file.isDirectory() || (listFiles = file.listFiles()) == null || listFiles.length == 0) {
            return false;
        }
        for (File child : listFiles) {
            if (child.isFile()) {
                // A failed child delete is only logged and does not stop the loop; the parent
                // delete below then fails because the directory is not empty.
                if (!child.delete()) {
                    CryptoUtils.info("hmsSdk", AppUtils.newBuilderWith("delete file failed : ").append(child.getName()).toString());
                }
            } else if (child.isDirectory()) {
                deleteRecursively(child);
            }
        }
        // The result reports only whether this directory itself was removed; results from nested
        // calls are ignored.
        return file.delete();
    }

    public static RectF centeredRect(PointF center, float width, float height) {
        float x = center.x;
        float halfWidth = width / 2.0F;
        float y = center.y;
        float halfHeight = height / 2.0F;
        // Example: center (10, 20), width 4 and height 6 give left 8, top 17, right 12, bottom 23.
        return new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }

    public static boolean clearHmsFiles() {
        String path = ContextHolder.getContext().getFilesDir().getPath().concat("/hms");
        return deleteRecursively(new File(path));
    }

    public String getComponentDir(String component) {
        // The method call binds tighter than +, so only the literal is rewritten: component "abc"
        // gives storage + "/hms/abc/".
        return ((String) storage) + "/hms/component/".replace("component", component);
    }

    public void saveComponent(String component, String content) {
        File file = new File(getComponentDir(component));
        File componentFile = new File(getComponentDir(component), "hianalytics_" + component);
        // mkdirs runs only when the directory is missing; if it fails, createIfAbsent below then
        // fails and the content is dropped with a warning.
        if (!file.exists() && file.mkdirs()) {
            CryptoUtils.info("hmsSdk", "file directory is mkdirs");
        }
        if (createIfAbsent(componentFile)) {
            IoUtils.writeString(componentFile, content);
        } else {
            CryptoUtils.warn("hmsSdk", "refreshComponent():file is not found,and file is create failed");
        }
    }

    // Returns the stored value, or writes and returns a new random one if the file could not be created
    public String readComponentFile(String component) {
        File file = new File(getComponentDir(component), "hianalytics_" + component);
        if (createIfAbsent(file)) {
            FileInputStream fileInputStream = null;
            try {
                try {
                    fileInputStream = new FileInputStream(file);
                    byte[] buffer = new byte[1024];
                    byte[] chunk = new byte[1024];
                    int i = 0;
                    while (true) {
                        int read = fileInputStream.read(chunk);
                        if (read == -1) {
                            break;
                        } else if (read > 0) {
                            // When the free space left in buffer is smaller than this chunk,
                            // buffer grows to twice (old length + read): 1024 bytes with 1000 used
                            // and a 100-byte read grow to 2248.
                            if (buffer.length - i < read) {
                                buffer = Arrays.copyOf(buffer, (buffer.length + read) << 1);
                                System.arraycopy(chunk, 0, buffer, i, read);
                            } else {
                                System.arraycopy(chunk, 0, buffer, i, read);
                            }
                            i += read;
                        }
                    }
                    // An empty file leaves i at 0 and falls through to return the empty string, as
                    // do both caught exceptions.
                    if (i != 0) {
                        return new String(i > 0 ? Arrays.copyOf(buffer, i) : new byte[0], "UTF-8");
                    }
                } catch (FileNotFoundException e) {
                    CryptoUtils.warn("hmsSdk", "getInfoFromFile(): No files need to be read");
                } catch (IOException e) {
                    CryptoUtils.warn("hmsSdk", "getInfoFromFile(): stream.read or new string exception");
                }
                return "";
            } finally {
                // Runs on every path out of the try, including the early return, so the stream is
                // closed whether or not reading succeeded.
                IoUtils.closeQuietly(fileInputStream);
            }
        }
        String generated = RandomStrings.generate(128);
        IoUtils.writeString(file, generated);
        return generated;
    }

    public boolean createIfAbsent(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            // Also returns false, without an exception, when createNewFile reports that it did not
            // create the file.
            return file.createNewFile();
        } catch (IOException e) {
            CryptoUtils.warn("hmsSdk", "create new file error!");
            return false;
        }
    }

    public List getTopItems(int i, Transformer transformer) {
        ArrayList result = new ArrayList();
        // Sorts the stored list in place, so the elements must be mutually Comparable and the
        // caller's list order changes.
        Collections.sort((List) storage);
        Iterator it = ((List) storage).iterator();
        while (it.hasNext()) {
            BoundsItem boundsItem = (BoundsItem) it.next();
            result.add(transformer.map(boundsItem.bounds, boundsItem.data));
        }
        // Returns a view of the mapped list holding at most i items; i must not be negative,
        // because subList rejects a negative end index.
        return result.subList(0, Math.min(i, result.size()));
    }

    // Maps each item's four corners and keeps the rectangle enclosing them
    public ComponentCache transformBounds(Transformer transformer) {
        ArrayList result = new ArrayList();
        for (BoundsItem boundsItem : (List<BoundsItem>) storage) {
            // Starts inverted, with left and top at the largest float and right and bottom at the
            // most negative, so any real point lies outside it.
            RectF enclosing = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
            PointF corner = new PointF();
            RectF topLeft = boundsItem.bounds;
            corner.set(topLeft.left, topLeft.top);
            PointF mappedTopLeft = transformer.transformPoint(corner);
            boundsItem.expandToInclude(enclosing, mappedTopLeft);
            RectF topRight = boundsItem.bounds;
            // The point returned for the previous corner is reused: the next corner's coordinates
            // are written into it before it is mapped.
            mappedTopLeft.set(topRight.right, topRight.top);
            PointF mappedTopRight = transformer.transformPoint(mappedTopLeft);
            boundsItem.expandToInclude(enclosing, mappedTopRight);
            RectF bottomRight = boundsItem.bounds;
            mappedTopRight.set(bottomRight.right, bottomRight.bottom);
            PointF mappedBottomRight = transformer.transformPoint(mappedTopRight);
            boundsItem.expandToInclude(enclosing, mappedBottomRight);
            RectF bottomLeft = boundsItem.bounds;
            mappedBottomRight.set(bottomLeft.left, bottomLeft.bottom);
            boundsItem.expandToInclude(enclosing, transformer.transformPoint(mappedBottomRight));
            // Each result pairs the enclosing rectangle with the original item's data; the source
            // items are read but not replaced.
            result.add(new BoundsItem(enclosing, boundsItem.data));
        }
        // The new instance holds a List, so it suits getTopItems and transformBounds but not the
        // component-file methods.
        return new ComponentCache(result);
    }
}
