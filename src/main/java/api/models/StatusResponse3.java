/*
 * Parses a status response with an integer status, a success flag and an untyped data array.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StatusResponse3 {


    @SerializedName("data")
    @Expose
    private ArrayList<Object> dataaArrayList = new ArrayList<>();

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("success")
    @Expose
    private boolean success;


    public ArrayList<Object> getDataaArrayList() {
        return dataaArrayList;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDataaArrayList(ArrayList<Object> dataaArrayList) {
        this.dataaArrayList = dataaArrayList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {

        this.success = success;

    }

}
