/*
 * Gson binding for a JSON reply split into a ResultHeader with string status fields and a Result
 * body that nests AuthorizationDetails, ProfileDetails and a loosely typed sub-account list. Gson
 * fills the fields through the @SerializedName keys. Callers walk down with getResult() and then
 * getAuthorizationDetails() or getProfileDetails(), and each step returns null when its key was
 * absent. The nested types are inner, not static, classes, so building one by hand needs an
 * enclosing instance, as in envelope.new ResultHeader(). No method does more than read or write
 * one field.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiEnvelope {

    /**
     * Both top-level keys start with a capital letter ("Result", "ResultHeader") while the nested
     * keys are camelCase. A key change must therefore be matched exactly in the annotation value,
     * not just in the field name.
     */
    @SerializedName("Result")
    @Expose
    private ResultBody result;
    @SerializedName("ResultHeader")
    @Expose
    private ResultHeader resultHeader;

    public ResultBody getResult() {
        return this.result;
    }

    public ResultHeader getResultHeader() {
        return this.resultHeader;
    }

    public void setResult(ResultBody result) {
        this.result = result;
    }

    public void setResultHeader(ResultHeader resultHeader) {
        this.resultHeader = resultHeader;
    }

    /**
     * Holds the payload, and each of its three fields is independently nullable. A reply carrying
     * only profileDetails still parses, with authorizationDetails left null.
     */
    public class ResultBody {

        @SerializedName("authorizationDetails")
        @Expose
        private AuthorizationDetails authorizationDetails;
        @SerializedName("profileDetails")
        @Expose
        private ProfileDetails profileDetails;
        /**
         * Elements are typed Object, so Gson fills them with its generic forms (maps for JSON
         * objects, lists, strings, Double for numbers) instead of a model class. The explicit null
         * means the getter returns null, not an empty list, when the key is missing.
         */
        @SerializedName("subAccountList")
        @Expose
        private List<Object> subAccountList = null;

        public AuthorizationDetails getAuthorizationDetails() {
            return this.authorizationDetails;
        }

        public ProfileDetails getProfileDetails() {
            return this.profileDetails;
        }

        public List<Object> getSubAccountList() {
            return this.subAccountList;
        }

        public void setAuthorizationDetails(AuthorizationDetails authorizationDetails) {
            this.authorizationDetails = authorizationDetails;
        }

        public void setProfileDetails(ProfileDetails profileDetails) {
            this.profileDetails = profileDetails;
        }

        public void setSubAccountList(List<Object> subAccountList) {
            this.subAccountList = subAccountList;
        }
    }

    /**
     * Every header value, timeGenerated included, is kept as the raw JSON string, and any parsing
     * of the code or time is left to the caller.
     */
    public class ResultHeader {

        @SerializedName("responseCode")
        @Expose
        private String responseCode;
        @SerializedName("responseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("timeGenerated")
        @Expose
        private String timeGenerated;

        public String getResponseCode() {
            return this.responseCode;
        }

        public String getResponseMessage() {
            return this.responseMessage;
        }

        public String getTimeGenerated() {
            return this.timeGenerated;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setTimeGenerated(String timeGenerated) {
            this.timeGenerated = timeGenerated;
        }
    }

    /**
     * All nine profile fields are Strings, flags such as isVerified and socialMediaFlag included,
     * so tests on them are string comparisons rather than boolean checks.
     */
    public class ProfileDetails {

        @SerializedName("birthDate")
        @Expose
        private String birthDate;
        @SerializedName("emailAddress")
        @Expose
        private String emailAddress;
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("isVerified")
        @Expose
        private String isVerified;
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        @SerializedName("socialMediaFlag")
        @Expose
        private String socialMediaFlag;
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("verifyEmail")
        @Expose
        private String verifyEmail;

        public String getBirthDate() {
            return this.birthDate;
        }

        public String getEmailAddress() {
            return this.emailAddress;
        }

        public String getFullName() {
            return this.fullName;
        }

        public String getGender() {
            return this.gender;
        }

        public String getIsVerified() {
            return this.isVerified;
        }

        public String getMobileNo() {
            return this.mobileNo;
        }

        public String getSocialMediaFlag() {
            return this.socialMediaFlag;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getVerifyEmail() {
            return this.verifyEmail;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setSocialMediaFlag(String socialMediaFlag) {
            this.socialMediaFlag = socialMediaFlag;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVerifyEmail(String verifyEmail) {
            this.verifyEmail = verifyEmail;
        }
    }

    public class AuthorizationDetails {

        @SerializedName("useName")
        @Expose
        private String useName;
        @SerializedName("userEncriptionIV")
        @Expose
        private String userEncriptionIV;
        @SerializedName("userEncriptionKey")
        @Expose
        private String userEncriptionKey;
        @SerializedName("userRegistrationKey")
        @Expose
        private String userRegistrationKey;

        public String getUseName() {
            return this.useName;
        }

        public String getUserEncriptionIV() {
            return this.userEncriptionIV;
        }

        public String getUserEncriptionKey() {
            return this.userEncriptionKey;
        }

        public String getUserRegistrationKey() {
            return this.userRegistrationKey;
        }

        public void setUseName(String useName) {
            this.useName = useName;
        }

        public void setUserEncriptionIV(String userEncriptionIV) {
            this.userEncriptionIV = userEncriptionIV;
        }

        public void setUserEncriptionKey(String userEncriptionKey) {
            this.userEncriptionKey = userEncriptionKey;
        }

        public void setUserRegistrationKey(String userRegistrationKey) {
            this.userRegistrationKey = userRegistrationKey;
        }
    }
}
