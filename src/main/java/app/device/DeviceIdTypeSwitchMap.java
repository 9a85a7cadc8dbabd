/*
 * Maps y0_2 constants to small case numbers by ordinal: SN to 1, IMEI to 2, UDID to 3, and any
 * other ordinal stays 0.
 */
package app.device;

import com.huawei.hms.hatool.y0_2;

/**
 * Switch map for device id types.
 */
public class DeviceIdTypeSwitchMap {
    public static final int[] $SwitchMap$com$huawei$hms$hatool$y0_2 = new int[y0_2.values().length];

    static {
        // Each assignment is guarded, so a constant missing from y0_2 at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$huawei$hms$hatool$y0_2[y0_2.SN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hms$hatool$y0_2[y0_2.IMEI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hms$hatool$y0_2[y0_2.UDID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
