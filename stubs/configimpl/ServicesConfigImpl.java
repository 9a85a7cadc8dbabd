/*
 * Stand-in for Huawei AGConnect core's AGConnectServicesConfigImpl (the code names it
 * configimpl.ServicesConfigImpl; AGConnect artifacts are served only from Huawei's own
 * repository). getString reads a "/"-separated path (e.g. "client/app_id") from
 * assets/agconnect-services.json, as AGConnect does; without the file or the key it returns the
 * default.
 */
package configimpl;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import servicesconfig.ServicesConfig;

public class ServicesConfigImpl extends ServicesConfig {
    private final Context context;

    public ServicesConfigImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getString(String key, String def) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            Object node = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (String part : key.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
            }
            return node == null || node instanceof JSONObject ? def : node.toString();
        } catch (Exception e) {
            return def;
        }
    }
}
