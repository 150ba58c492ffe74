/*
 * Holds the login reply as a tree: the top-level {code, msg, data}, then DataBean with the
 * duplicate check and the user, then UserBean with profile, token, school and speciality. Every
 * class in the tree implements Serializable, because Java serialization of the reply as an intent
 * extra fails with NotSerializableException if any reachable object's class does not. Apart from
 * setUserno, the tree has only getters, so values are read back as they were filled.
 */
package com.norbetro.educationapp.Model.resp.accountResp;

import java.io.Serializable;

/**
 * Reply of mbase/user/login and mbase/user/relogin. Serializable: AccountConflictActivity gets it as an intent extra.
 */
public class LoginResp implements Serializable {
    private int code;
    private String msg;
    /**
     * Returned as stored: null unless it was filled, so callers must check it before reading the
     * user.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * duplicate 0: user is the logged-in account; otherwise the other fields describe the account that already holds this student number.
     */
    public static class DataBean implements Serializable {
        private int duplicate;
        private String duplicateschoolname;
        private String no;
        private String sid;
        private String name;
        private String tel;
        private String id;
        /**
         * Object fields default to null, so getUser may return null when it was never filled.
         */
        private UserBean user;

        public int getDuplicate() {
            return duplicate;
        }

        public String getDuplicateschoolname() {
            return duplicateschoolname;
        }

        public String getNo() {
            return no;
        }

        public String getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Account profile: strings for identity and contact, the session token, and ints that read
         * 0 when never set.
         */
        public static class UserBean implements Serializable {
            private String userid;
            private String username;
            private String phone;
            private String password;
            private int gender;
            private int currentteltype;
            private String constellation;
            private String gotoschoolyear;
            private String signature;
            private String userno;
            private String token;
            private String avatarurl;
            /**
             * school and speciality are nested objects returned as stored, so each may be null and
             * must be checked before reading a name.
             */
            private SchoolBean school;
            private SpecialityBean speciality;
            private int degree;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getPhone() {
                return phone;
            }

            public String getPassword() {
                return password;
            }

            public int getGender() {
                return gender;
            }

            public int getCurrentteltype() {
                return currentteltype;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getGotoschoolyear() {
                return gotoschoolyear;
            }

            public String getSignature() {
                return signature;
            }

            public String getUserno() {
                return userno;
            }

            /**
             * The only setter in the whole reply tree, so the student number is the one value a
             * caller can change after the reply is built.
             */
            public void setUserno(String userno) {
                this.userno = userno;
            }

            public String getToken() {
                return token;
            }

            public String getAvatarurl() {
                return avatarurl;
            }

            public SchoolBean getSchool() {
                return school;
            }

            public SpecialityBean getSpeciality() {
                return speciality;
            }

            public int getDegree() {
                return degree;
            }

            /**
             * School identity as three strings; no field is checked or converted.
             */
            public static class SchoolBean implements Serializable {
                private String schoolcode;
                private String schoolid;
                private String schoolname;

                public String getSchoolcode() {
                    return schoolcode;
                }

                public String getSchoolid() {
                    return schoolid;
                }

                public String getSchoolname() {
                    return schoolname;
                }
            }

            /**
             * Speciality id and name as strings, read back unchanged.
             */
            public static class SpecialityBean implements Serializable {
                private String specialityid;
                private String specialityname;

                public String getSpecialityid() {
                    return specialityid;
                }

                public String getSpecialityname() {
                    return specialityname;
                }
            }
        }
    }
}
