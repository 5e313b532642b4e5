/*
 * Parsed user reply: a message, a status code and a list of UserDetail records, each field bound
 * to the key in its @JsonField annotation. Only the status code and the list are exposed at the
 * top level. A UserDetail exposes just email, mobile and user name; its other account, address and
 * contact fields are stored but have no getter.
 */
package in.elementto.Model;

import json.JsonField;

import java.util.ArrayList;

public final class UserResponse {

    @JsonField("Message")
    String message;

    @JsonField("StatusCode")
    int statusCode;

    @JsonField("UserDetails")
    ArrayList<UserDetail> userDetails;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final ArrayList<UserDetail> getUserDetails() {
        return this.userDetails;
    }

    public final class UserDetail {

        @JsonField("AgentCode")
        String agentCode;

        @JsonField("Branch")
        String branch;

        /**
         * Flags such as IsBranchUser and IsActive arrive as Strings rather than booleans, so
         * callers compare them as text.
         */
        @JsonField("IsBranchUser")
        String isBranchUser;

        @JsonField("DateCreated")
        String dateCreated;

        /**
         * The key string is EnqiryID, which differs from the field name; the annotation value
         * holds it.
         */
        @JsonField("EnqiryID")
        String enquiryId;

        @JsonField("FcmId")
        String fcmId;

        @JsonField("GSTNo")
        String gstNo;

        @JsonField("IsActive")
        String isActive;

        @JsonField("Query")
        String query;

        @JsonField("Address1")
        String address1;

        @JsonField("Address2")
        String address2;

        @JsonField("City")
        String city;

        @JsonField("CompanyName")
        String companyName;

        @JsonField("Email")
        String email;

        @JsonField("Mobile")
        String mobile;

        @JsonField("Password")
        String password;

        @JsonField("Phone")
        String phone;

        @JsonField("PinCode")
        String pinCode;

        @JsonField("State")
        String state;

        @JsonField("UserID")
        String userId;

        @JsonField("UserName")
        String userName;

        @JsonField("UserType")
        String userType;

        @JsonField("Zone")
        String zone;

        public final String getEmail() {
            return this.email;
        }

        public final String getMobile() {
            return this.mobile;
        }

        public final String getUserName() {
            return this.userName;
        }
    }
}
