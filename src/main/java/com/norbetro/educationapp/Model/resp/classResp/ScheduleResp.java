/*
 * Holds one week of the timetable. data gives the week's dates (time), the regular slots
 * (schedules), the temporary-course slots (interimschedules), the previous and next values and a
 * term string. Each slot wraps a list of items from the reply, and its flat fields (course, class,
 * room, count, sections or times, class id, colour) have setters and are filled after parsing.
 * Reading them before that yields null or 0. The same shape appears twice, keyed by sections for
 * regular slots and by clock times for interim ones.
 */
package com.norbetro.educationapp.Model.resp.classResp;

import java.util.List;

/**
 * Reply of mbase/schedule/init: one week of the timetable.
 */
public class ScheduleResp {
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
     * previous, next and termdesc are kept as the reply's raw strings; nothing here parses them.
     */
    public static class DataBean {
        private TimeBean time;
        private List<ScheduleBean> schedules;
        /**
         * interimschedules is separate from schedules, so a week can have entries in both, either
         * or neither. Each is null when the reply omits it.
         */
        private List<InterimScheduleBean> interimschedules;
        private String previous;
        private String next;
        private String termdesc;

        public TimeBean getTime() {
            return time;
        }

        public List<ScheduleBean> getSchedules() {
            return schedules;
        }

        public List<InterimScheduleBean> getInterimschedules() {
            return interimschedules;
        }

        public String getPrevious() {
            return previous;
        }

        public String getNext() {
            return next;
        }

        public String getTermdesc() {
            return termdesc;
        }

        /**
         * daystring: the seven day numbers of the week, comma separated.
         */
        public static class TimeBean {
            /**
             * Split daystring on commas to get the seven day numbers. month is one separate
             * string, so a week that spans two months still carries a single month value.
             */
            private String daystring;
            private String month;

            public String getDaystring() {
                return daystring;
            }

            public String getMonth() {
                return month;
            }
        }

        /**
         * One regular slot; the flat fields are filled by ScheduleActivity from the first item.
         */
        public static class ScheduleBean {
            /**
             * scheduleitems holds what the reply sent for this slot. The flat fields below start
             * as null or 0 and stay that way until their setters are called, because nothing in
             * this class copies from the list.
             */
            private List<ScheduleItemBean> scheduleitems;
            private String coursename;
            private String classname;
            private String classroom;
            /**
             * count has no link to scheduleitems.size(); it reads 0 until setCount is called.
             */
            private int count;
            /**
             * startsection and endsection are strings, so parse them before using them as grid
             * rows or comparing them. As text, "10" sorts before "9".
             */
            private String startsection;
            private String endsection;
            private String classid;
            /**
             * color is a plain int with no range checked here; it reads 0 until setColor is
             * called.
             */
            private int color;

            public List<ScheduleItemBean> getScheduleitems() {
                return scheduleitems;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getClassroom() {
                return classroom;
            }

            public void setClassroom(String classroom) {
                this.classroom = classroom;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getStartsection() {
                return startsection;
            }

            public void setStartsection(String startsection) {
                this.startsection = startsection;
            }

            public String getEndsection() {
                return endsection;
            }

            public void setEndsection(String endsection) {
                this.endsection = endsection;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            /**
             * One item as the reply sent it, with getters only. Unlike the slot, it also carries
             * teachername.
             */
            public static class ScheduleItemBean {
                private String coursename;
                private String classname;
                private String classroom;
                private String startsection;
                private String endsection;
                private String classid;
                private String teachername;

                public String getCoursename() {
                    return coursename;
                }

                public String getClassname() {
                    return classname;
                }

                public String getClassroom() {
                    return classroom;
                }

                public String getStartsection() {
                    return startsection;
                }

                public String getEndsection() {
                    return endsection;
                }

                public String getClassid() {
                    return classid;
                }

                public String getTeachername() {
                    return teachername;
                }
            }
        }

        /**
         * One temporary-course slot; the flat fields are filled by ScheduleActivity.
         */
        public static class InterimScheduleBean {
            /**
             * Mirrors ScheduleBean field for field, except that starttime and endtime replace the
             * section pair. Code that handles both kinds has to keep the two classes in step when
             * either changes.
             */
            private List<InterimScheduleItemBean> interimscheduleitems;
            private String coursename;
            private String classname;
            private String classroom;
            private int count;
            /**
             * starttime and endtime are strings taken as given. String order matches time order
             * only with the same zero-padded format: "09:00" sorts before "10:00", but "9:00"
             * sorts after it.
             */
            private String starttime;
            private String endtime;
            private String classid;
            private int color;

            public List<InterimScheduleItemBean> getInterimscheduleitems() {
                return interimscheduleitems;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getClassroom() {
                return classroom;
            }

            public void setClassroom(String classroom) {
                this.classroom = classroom;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            /**
             * One temporary-course item from the reply, with getters only. It carries the
             * teacher's name, which the slot above has no field for.
             */
            public static class InterimScheduleItemBean {
                private String coursename;
                private String classname;
                private String classroom;
                private String starttime;
                private String endtime;
                private String classid;
                private String teachername;

                public String getCoursename() {
                    return coursename;
                }

                public String getClassname() {
                    return classname;
                }

                public String getClassroom() {
                    return classroom;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }

                public String getClassid() {
                    return classid;
                }

                public String getTeachername() {
                    return teachername;
                }
            }
        }
    }
}
