/*
 * Gson model holding two lists of package items under the alwehdat and alfasily JSON keys; each
 * item wraps only an id string.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageGroups {

    @SerializedName("alwehdat")
    @Expose
    private ArrayList<PackageItem> alwehdat = new ArrayList<>();

    @SerializedName("alfasily")
    @Expose
    private ArrayList<PackageItem> alfasily = new ArrayList<>();

    public ArrayList<PackageItem> getAlfasily() {
        return alfasily;
    }

    public void setAlfasily(ArrayList<PackageItem> alfasily) {
        this.alfasily = alfasily;
    }

    public ArrayList<PackageItem> getAlwehdat() {
        return alwehdat;
    }

    public void setAlwehdat(ArrayList<PackageItem> alwehdat) {
        this.alwehdat = alwehdat;
    }

    /**
     * As a non-static inner class, each item belongs to an enclosing PackageGroups instance.
     */
    public class PackageItem {

        @SerializedName("id")
        @Expose
        private String packageID;

        public String getPackageID() {
            return packageID;
        }

        public void setPackageID(String id) {
            this.packageID = id;
        }

    }
}
