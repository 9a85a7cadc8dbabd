/*
 * Holds a phone number and a device ID as a plain mutable pair, set either together through the
 * two-argument constructor or one at a time after the no-argument one.
 */
package api.models;

public class DeviceInfo {


    private String phoneNumber;
    private String deviceID;

    public DeviceInfo(String phoneNumber, String deviceID) {
        this.phoneNumber = phoneNumber;
        this.deviceID = deviceID;
    }

    public DeviceInfo() {
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
