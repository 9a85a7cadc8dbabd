/*
 * Holds the capabilities a camera reports: whether zoom, exposure and autofocus exist, their
 * ranges, and sets of supported sizes, formats and control values. isSupported answers whether a
 * given control value can be used. Values of Audio, Grid, Mode, VideoCodec, Engine and Preview are
 * checked against all their enum values. Facing, Flash, Hdr, WhiteBalance and PictureFormat values
 * are checked against the matching sets held here.
 */
package app.camera;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class SupportedControls {

    public boolean hasZoom;
    public boolean hasExposure;
    public boolean hasAutoFocus;
    public float minZoom;
    public float maxZoom;
    public float minExposure;
    public float maxExposure;
    /**
     * The numbers passed to the HashSet constructors are only initial capacities, and the sets
     * grow as entries are added.
     */
    public Set<size.Size> supportedSizes = new HashSet<>(15);
    public Set<size.Size> supportedVideoSizes = new HashSet<>(5);
    public Set<size.Format> supportedFormats = new HashSet<>(4);
    public Set<size.Format> supportedVideoFormats = new HashSet<>(3);
    public Set<PictureFormat> pictureFormats = new HashSet<>(2);
    public Set<WhiteBalance> whiteBalances = new HashSet<>(5);
    public Set<Facing> facings = new HashSet<>(2);
    public Set<Flash> flashModes = new HashSet<>(4);
    public Set<Hdr> hdrModes = new HashSet<>(2);
    public Set<Integer> supportedFlags = new HashSet<>(2);

    /**
     * Picks a collection by the control's exact runtime class and tests whether it contains the
     * control. Because matching uses getClass().equals, a control of any class not listed gets an
     * empty list and returns false. For example, a Flash value absent from flashModes gives false,
     * even though Flash is a known control. The unmodifiable views only wrap the sets for the
     * contains check.
     */
    public final boolean isSupported(control.Control control) {
        Class<?> controlClass = control.getClass();
        return (controlClass.equals(Audio.class) ? Arrays.asList(Audio.values())
                : controlClass.equals(Facing.class) ? Collections.unmodifiableSet(facings)
                : controlClass.equals(Flash.class) ? Collections.unmodifiableSet(flashModes)
                : controlClass.equals(Grid.class) ? Arrays.asList(Grid.values())
                : controlClass.equals(Hdr.class) ? Collections.unmodifiableSet(hdrModes)
                : controlClass.equals(Mode.class) ? Arrays.asList(Mode.values())
                : controlClass.equals(VideoCodec.class) ? Arrays.asList(VideoCodec.values())
                : controlClass.equals(WhiteBalance.class) ? Collections.unmodifiableSet(whiteBalances)
                : controlClass.equals(Engine.class) ? Arrays.asList(Engine.values())
                : controlClass.equals(Preview.class) ? Arrays.asList(Preview.values())
                : controlClass.equals(PictureFormat.class) ? Collections.unmodifiableSet(pictureFormats)
                : Collections.emptyList())
                .contains(control);
    }
}
