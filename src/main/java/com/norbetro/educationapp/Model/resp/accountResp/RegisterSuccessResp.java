/*
 * Holds the server's answer to a registration: a result code, a message and, in data, the created
 * user with nested school and speciality records. Every member is private with a getter and no
 * setter in this class. data is a reference and stays null when the reply carries none, so check
 * it before reading the user.
 */
package com.norbetro.educationapp.Model.resp.accountResp;

/**
 * Reply of mbase/user/register: the new user, as LoginResp.data.user.
 */
public class RegisterSuccessResp {
    private int code;
    private String msg;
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
     * The created account. The int fields gender, currentteltype and degree read 0 when the reply
     * omits them, while the String and nested bean fields read null, so a missing school makes
     * getSchool() return null rather than an empty SchoolBean.
     */
    public static class DataBean {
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
         * School of the user: schoolcode, schoolid and schoolname are all strings, so compare them
         * with equals, not ==, and never as numbers.
         */
        public static class SchoolBean {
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
         * Speciality of the user, the same pattern as SchoolBean: an id and a display name, both
         * strings and null when absent.
         */
        public static class SpecialityBean {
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
