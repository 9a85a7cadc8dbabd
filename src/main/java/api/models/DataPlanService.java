/*
 * Holds one record parsed from JSON by Gson: 21 fields are bound to upper-snake keys such as
 * PRODUCT_ID, and four (total, used, RemainingCAP, unit) use other casing. Gson writes the fields
 * directly by reflection, so the getters and setters only serve application code and do no
 * checking or conversion. Volumes, amounts, rates, flags and dates stay as raw strings; only used
 * and remainingCAP are Double. Nothing links one field to another, so accessors may be called in
 * any order.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPlanService {

    /**
     * Gson matches keys exactly and case-sensitively, so a payload sending product_id instead of
     * PRODUCT_ID leaves this field null.
     */
    @SerializedName("PRODUCT_ID")
    @Expose
    private String pRODUCTID;
    @SerializedName("SERVICE_NAME")
    @Expose
    private String sERVICENAME;
    @SerializedName("SERVICE_CODE")
    @Expose
    private String sERVICECODE;
    @SerializedName("SERVICE_E_DESC")
    @Expose
    private String sERVICEEDESC;
    @SerializedName("SERVICE_A_DESC")
    @Expose
    private String sERVICEADESC;
    @SerializedName("SERVICE_A_NAME")
    @Expose
    private String sERVICEANAME;
    @SerializedName("SERVICE_UNIT")
    @Expose
    private String sERVICEUNIT;
    /**
     * Both dates are kept as the raw payload string; no parsing happens here, so callers must
     * handle a null or malformed value themselves.
     */
    @SerializedName("START_DATE")
    @Expose
    private String sTARTDATE;
    @SerializedName("END_DATE")
    @Expose
    private String eNDDATE;
    @SerializedName("STATUS_ON_SWITCH")
    @Expose
    private String sTATUSONSWITCH;
    /**
     * The three volume fields are strings, so any comparison needs parsing first:
     * Double.parseDouble("500") gives 500.0, while an empty or non-numeric value throws
     * NumberFormatException and a null one throws NullPointerException.
     */
    @SerializedName("CAP_VOLUME")
    @Expose
    private String cAPVOLUME;
    @SerializedName("USED_VOLUME")
    @Expose
    private String uSEDVOLUME;
    /**
     * Nothing here derives this from the cap and the used volume; with CAP_VOLUME "1024" and
     * USED_VOLUME "256", the value is whatever the payload sent, not a computed "768".
     */
    @SerializedName("REMAINING_VOLUME")
    @Expose
    private String rEMAININGVOLUME;
    @SerializedName("MANDATORY_FLAG")
    @Expose
    private String mANDATORYFLAG;
    @SerializedName("RECURING_TYPE")
    @Expose
    private String rECURINGTYPE;
    @SerializedName("BUNDLE_CATEGORY")
    @Expose
    private String bUNDLECATEGORY;
    /**
     * Charge and tax amounts are strings with no arithmetic here; a caller adding CHARGES_AMT to
     * GST_TAX_AMT must parse both first.
     */
    @SerializedName("CHARGES_AMT")
    @Expose
    private String cHARGESAMT;
    @SerializedName("GST_TAX_AMT")
    @Expose
    private String gSTTAXAMT;
    @SerializedName("SST_TAX_AMT")
    @Expose
    private String sSTTAXAMT;
    @SerializedName("GST_TAX_RATE")
    @Expose
    private String gSTTAXRATE;
    @SerializedName("PROVISIONABLE_FLAG")
    @Expose
    private String pROVISIONABLEFLAG;
    /**
     * Keys from here on differ in casing from the upper-snake keys above; total is a String while
     * the two fields after it are Double.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * As a boxed Double this stays null when the key is absent or null, and unboxing it into a
     * double then throws NullPointerException.
     */
    @SerializedName("used")
    @Expose
    private Double used;
    /**
     * The key is "RemainingCAP" with a capital R; a payload using remainingCAP or remaining_cap
     * leaves the field null.
     */
    @SerializedName("RemainingCAP")
    @Expose
    private Double remainingCAP;
    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * 
     * @return
     *     The pRODUCTID
     */
    public String getPRODUCTID() {
        // Returns the stored value unchanged, which is null when the payload had no PRODUCT_ID
        // key.
        return pRODUCTID;
    }

    /**
     * 
     * @param pRODUCTID
     *     The PRODUCT_ID
     */
    public void setPRODUCTID(String pRODUCTID) {
        // Stores the argument as given, null included; no format or length rule is applied.
        this.pRODUCTID = pRODUCTID;
    }

    /**
     * 
     * @return
     *     The sERVICENAME
     */
    public String getSERVICENAME() {
        return sERVICENAME;
    }

    /**
     * 
     * @param sERVICENAME
     *     The SERVICE_NAME
     */
    public void setSERVICENAME(String sERVICENAME) {
        this.sERVICENAME = sERVICENAME;
    }

    /**
     * 
     * @return
     *     The sERVICECODE
     */
    public String getSERVICECODE() {
        return sERVICECODE;
    }

    /**
     * 
     * @param sERVICECODE
     *     The SERVICE_CODE
     */
    public void setSERVICECODE(String sERVICECODE) {
        this.sERVICECODE = sERVICECODE;
    }

    /**
     * 
     * @return
     *     The sERVICEEDESC
     */
    public String getSERVICEEDESC() {
        return sERVICEEDESC;
    }

    /**
     * 
     * @param sERVICEEDESC
     *     The SERVICE_E_DESC
     */
    public void setSERVICEEDESC(String sERVICEEDESC) {
        this.sERVICEEDESC = sERVICEEDESC;
    }

    /**
     * 
     * @return
     *     The sERVICEADESC
     */
    public String getSERVICEADESC() {
        return sERVICEADESC;
    }

    /**
     * 
     * @param sERVICEADESC
     *     The SERVICE_A_DESC
     */
    public void setSERVICEADESC(String sERVICEADESC) {
        this.sERVICEADESC = sERVICEADESC;
    }

    /**
     * 
     * @return
     *     The sERVICEANAME
     */
    public String getSERVICEANAME() {
        return sERVICEANAME;
    }

    /**
     * 
     * @param sERVICEANAME
     *     The SERVICE_A_NAME
     */
    public void setSERVICEANAME(String sERVICEANAME) {
        this.sERVICEANAME = sERVICEANAME;
    }

    /**
     * 
     * @return
     *     The sERVICEUNIT
     */
    public String getSERVICEUNIT() {
        return sERVICEUNIT;
    }

    /**
     * 
     * @param sERVICEUNIT
     *     The SERVICE_UNIT
     */
    public void setSERVICEUNIT(String sERVICEUNIT) {
        this.sERVICEUNIT = sERVICEUNIT;
    }

    /**
     * 
     * @return
     *     The sTARTDATE
     */
    public String getSTARTDATE() {
        return sTARTDATE;
    }

    /**
     * 
     * @param sTARTDATE
     *     The START_DATE
     */
    public void setSTARTDATE(String sTARTDATE) {
        this.sTARTDATE = sTARTDATE;
    }

    /**
     * 
     * @return
     *     The eNDDATE
     */
    public String getENDDATE() {
        return eNDDATE;
    }

    /**
     * 
     * @param eNDDATE
     *     The END_DATE
     */
    public void setENDDATE(String eNDDATE) {
        this.eNDDATE = eNDDATE;
    }

    /**
     * 
     * @return
     *     The sTATUSONSWITCH
     */
    public String getSTATUSONSWITCH() {
        return sTATUSONSWITCH;
    }

    /**
     * 
     * @param sTATUSONSWITCH
     *     The STATUS_ON_SWITCH
     */
    public void setSTATUSONSWITCH(String sTATUSONSWITCH) {
        this.sTATUSONSWITCH = sTATUSONSWITCH;
    }

    /**
     * 
     * @return
     *     The cAPVOLUME
     */
    public String getCAPVOLUME() {
        // Returns the unparsed string; callers that need a number must convert it and handle
        // failure.
        return cAPVOLUME;
    }

    /**
     * 
     * @param cAPVOLUME
     *     The CAP_VOLUME
     */
    public void setCAPVOLUME(String cAPVOLUME) {
        this.cAPVOLUME = cAPVOLUME;
    }

    /**
     * 
     * @return
     *     The uSEDVOLUME
     */
    public String getUSEDVOLUME() {
        return uSEDVOLUME;
    }

    /**
     * 
     * @param uSEDVOLUME
     *     The USED_VOLUME
     */
    public void setUSEDVOLUME(String uSEDVOLUME) {
        this.uSEDVOLUME = uSEDVOLUME;
    }

    /**
     * 
     * @return
     *     The rEMAININGVOLUME
     */
    public String getREMAININGVOLUME() {
        return rEMAININGVOLUME;
    }

    /**
     * 
     * @param rEMAININGVOLUME
     *     The REMAINING_VOLUME
     */
    public void setREMAININGVOLUME(String rEMAININGVOLUME) {
        this.rEMAININGVOLUME = rEMAININGVOLUME;
    }

    /**
     * 
     * @return
     *     The mANDATORYFLAG
     */
    public String getMANDATORYFLAG() {
        return mANDATORYFLAG;
    }

    /**
     * 
     * @param mANDATORYFLAG
     *     The MANDATORY_FLAG
     */
    public void setMANDATORYFLAG(String mANDATORYFLAG) {
        this.mANDATORYFLAG = mANDATORYFLAG;
    }

    /**
     * 
     * @return
     *     The rECURINGTYPE
     */
    public String getRECURINGTYPE() {
        return rECURINGTYPE;
    }

    /**
     * 
     * @param rECURINGTYPE
     *     The RECURING_TYPE
     */
    public void setRECURINGTYPE(String rECURINGTYPE) {
        this.rECURINGTYPE = rECURINGTYPE;
    }

    /**
     * 
     * @return
     *     The bUNDLECATEGORY
     */
    public String getBUNDLECATEGORY() {
        return bUNDLECATEGORY;
    }

    /**
     * 
     * @param bUNDLECATEGORY
     *     The BUNDLE_CATEGORY
     */
    public void setBUNDLECATEGORY(String bUNDLECATEGORY) {
        this.bUNDLECATEGORY = bUNDLECATEGORY;
    }

    /**
     * 
     * @return
     *     The cHARGESAMT
     */
    public String getCHARGESAMT() {
        return cHARGESAMT;
    }

    /**
     * 
     * @param cHARGESAMT
     *     The CHARGES_AMT
     */
    public void setCHARGESAMT(String cHARGESAMT) {
        this.cHARGESAMT = cHARGESAMT;
    }

    /**
     * 
     * @return
     *     The gSTTAXAMT
     */
    public String getGSTTAXAMT() {
        return gSTTAXAMT;
    }

    /**
     * 
     * @param gSTTAXAMT
     *     The GST_TAX_AMT
     */
    public void setGSTTAXAMT(String gSTTAXAMT) {
        this.gSTTAXAMT = gSTTAXAMT;
    }

    /**
     * 
     * @return
     *     The sSTTAXAMT
     */
    public String getSSTTAXAMT() {
        return sSTTAXAMT;
    }

    /**
     * 
     * @param sSTTAXAMT
     *     The SST_TAX_AMT
     */
    public void setSSTTAXAMT(String sSTTAXAMT) {
        this.sSTTAXAMT = sSTTAXAMT;
    }

    /**
     * 
     * @return
     *     The gSTTAXRATE
     */
    public String getGSTTAXRATE() {
        return gSTTAXRATE;
    }

    /**
     * 
     * @param gSTTAXRATE
     *     The GST_TAX_RATE
     */
    public void setGSTTAXRATE(String gSTTAXRATE) {
        this.gSTTAXRATE = gSTTAXRATE;
    }

    /**
     * 
     * @return
     *     The pROVISIONABLEFLAG
     */
    public String getPROVISIONABLEFLAG() {
        return pROVISIONABLEFLAG;
    }

    /**
     * 
     * @param pROVISIONABLEFLAG
     *     The PROVISIONABLE_FLAG
     */
    public void setPROVISIONABLEFLAG(String pROVISIONABLEFLAG) {
        this.pROVISIONABLEFLAG = pROVISIONABLEFLAG;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The used
     */
    public Double getUsed() {
        // May return null, so callers should test for null before unboxing.
        return used;
    }

    /**
     * 
     * @param used
     *     The used
     */
    public void setUsed(Double used) {
        this.used = used;
    }

    /**
     * 
     * @return
     *     The remainingCAP
     */
    public Double getRemainingCAP() {
        return remainingCAP;
    }

    /**
     * 
     * @param remainingCAP
     *     The RemainingCAP
     */
    public void setRemainingCAP(Double remainingCAP) {
        // Only this field changes; cAPVOLUME, uSEDVOLUME and rEMAININGVOLUME keep their old
        // strings, since nothing keeps them in step.
        this.remainingCAP = remainingCAP;
    }

    /**
     * 
     * @return
     *     The unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 
     * @param unit
     *     The unit
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

}
