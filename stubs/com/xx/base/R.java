/*
 * Stand-in for the R class of the app's base module com.xx.base (not in the tree): the ids and
 * the string the app reads from it. They are compile-time constants, as annotations use them. At
 * run time the app's own resources must carry these very ids, e.g. pinned in res/values/public.xml
 * (aapt 1 then puts every id in type 0x30 and every string in type 0x31).
 */
package com.xx.base;

public final class R {

    public static final class id {
        public static final int tvTitle = 0x7f300001;
        public static final int container = 0x7f300002;
        public static final int tv_title = 0x7f300003;
        public static final int tv_content = 0x7f300004;
        public static final int btnCancel = 0x7f300005;
        public static final int image = 0x7f300006;
        public static final int tv_cancel = 0x7f300007;
        public static final int scrollView = 0x7f300008;
        public static final int recyclerView = 0x7f300009;
    }

    public static final class string {
        public static final int cancel = 0x7f310001;
    }
}
