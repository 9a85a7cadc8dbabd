/*
 * Gson model whose data field holds the package groups read from the JSON data key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("data")
    @Expose
    private PackageGroups data;

    public PackageGroups getData() {
        return data;
    }

    public void setData(PackageGroups data) {
        this.data = data;
    }
}
