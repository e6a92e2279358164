package com.taltaren;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into each class that reads them when that class is compiled. Changing a
 * number here therefore has no effect on callers until they are rebuilt too; a stale caller keeps
 * the old number with no error.
 */
public final class R2 {

    /**
     * The values in this group run from 0x1feb to 0x210d, and no value in the shown lines is used
     * twice. They stay clear of the string group, which stops at 0x1a7e. A new entry should keep
     * to an unused number so the two groups never collide.
     */
    public static final class style {
        /**
         * This is the lowest style value shown, 0x1feb, which is 8171 in decimal. Logs print these
         * numbers in decimal, so converting helps to find the matching name.
         */
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1feb;
        /**
         * The value 0x1fec is skipped between the previous entry and this one. Nothing in this
         * class depends on the numbers being contiguous, so the gap is harmless. Filling it later
         * does not require moving any other entry.
         */
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x1fed;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x1fee;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x1fef;
        public static final int Theme_MaterialComponents_NoActionBar = 0x1ff0;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x1ff1;
        /**
         * The numbering jumps from 0x1ff1 to 0x2020 here. From this point to the end of the group
         * the values are dense, apart from the reordering noted below.
         */
        public static final int TimerEditTextStyle = 0x2020;
        public static final int TimerEditTextStyleOld = 0x2021;
        public static final int TranslucentTheme = 0x2022;
        public static final int ViewBigPicAnim = 0x2023;
        public static final int Widget_AppCompat_ActionBar = 0x2024;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x2025;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x2026;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x2027;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x2028;
        public static final int Widget_AppCompat_ActionButton = 0x2029;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x202a;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x202b;
        public static final int Widget_AppCompat_ActionMode = 0x202c;
        public static final int Widget_AppCompat_ActivityChooserView = 0x202d;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x202e;
        /**
         * The fields are listed in plain ASCII name order, but the numbers follow an order in
         * which '_' sorts before letters. This entry is 0x202f, or 8239. The Button_ variants take
         * 0x2030 to 0x2034, and ButtonBar, listed next, takes 0x2035. Reading the numbers off the
         * listing order would give wrong values.
         */
        public static final int Widget_AppCompat_Button = 0x202f;
        /**
         * This value is 0x2035 even though it is listed right after 0x202f. The five Button_
         * entries below it hold the values 0x2030 to 0x2034.
         */
        public static final int Widget_AppCompat_ButtonBar = 0x2035;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x2036;
        /**
         * The numbering drops back to 0x2030 here. The same '_'-before-letters rule puts ChipGroup
         * after the Chip_ entries and durban_ToolbarTheme after durban_Toolbar_PopupTheme.
         */
        public static final int Widget_AppCompat_Button_Borderless = 0x2030;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x2031;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x2032;
        public static final int Widget_AppCompat_Button_Colored = 0x2033;
        public static final int Widget_AppCompat_Button_Small = 0x2034;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x2037;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x2038;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x2039;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x203a;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x203b;
        public static final int Widget_AppCompat_EditText = 0x203c;
        public static final int Widget_AppCompat_ImageButton = 0x203d;
        public static final int Widget_AppCompat_Light_ActionBar = 0x203e;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x203f;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x2040;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x2041;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x2042;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x2043;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x2044;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x2045;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x2046;
        public static final int Widget_AppCompat_Light_ActionButton = 0x2047;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x2048;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x2049;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x204a;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x204b;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x204c;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x204d;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x204e;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x204f;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x2050;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x2051;
        public static final int Widget_AppCompat_Light_SearchView = 0x2052;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x2053;
        public static final int Widget_AppCompat_ListMenuView = 0x2054;
        public static final int Widget_AppCompat_ListPopupWindow = 0x2055;
        public static final int Widget_AppCompat_ListView = 0x2056;
        public static final int Widget_AppCompat_ListView_DropDown = 0x2057;
        public static final int Widget_AppCompat_ListView_Menu = 0x2058;
        public static final int Widget_AppCompat_PopupMenu = 0x2059;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x205a;
        public static final int Widget_AppCompat_PopupWindow = 0x205b;
        public static final int Widget_AppCompat_ProgressBar = 0x205c;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x205d;
        public static final int Widget_AppCompat_RatingBar = 0x205e;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x205f;
        public static final int Widget_AppCompat_RatingBar_Small = 0x2060;
        public static final int Widget_AppCompat_SearchView = 0x2061;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x2062;
        public static final int Widget_AppCompat_SeekBar = 0x2063;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x2064;
        public static final int Widget_AppCompat_Spinner = 0x2065;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x2066;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x2067;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x2068;
        public static final int Widget_AppCompat_TextView = 0x2069;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x206a;
        public static final int Widget_AppCompat_Toolbar = 0x206b;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x206c;
        public static final int Widget_Compat_NotificationActionContainer = 0x206d;
        public static final int Widget_Compat_NotificationActionText = 0x206e;
        public static final int Widget_Design_AppBarLayout = 0x206f;
        public static final int Widget_Design_BottomNavigationView = 0x2070;
        public static final int Widget_Design_BottomSheet_Modal = 0x2071;
        public static final int Widget_Design_CollapsingToolbar = 0x2072;
        public static final int Widget_Design_FloatingActionButton = 0x2073;
        public static final int Widget_Design_NavigationView = 0x2074;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x2075;
        public static final int Widget_Design_Snackbar = 0x2076;
        public static final int Widget_Design_TabLayout = 0x2077;
        public static final int Widget_Design_TextInputLayout = 0x2078;
        /**
         * This value, 0x20ca, fits neither the listing order nor the '_'-first order. Its
         * neighbours by name hold 0x2078 and 0x2079, while Widget_Support_CoordinatorLayout below
         * holds 0x20c9. Keep the number as it stands, since callers hold the constant inlined.
         */
        public static final int Widget_GifView = 0x20ca;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x2079;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x207a;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x207b;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x207c;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x207d;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x207e;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x207f;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2080;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2081;
        public static final int Widget_MaterialComponents_Badge = 0x2082;
        public static final int Widget_MaterialComponents_BottomAppBar = 0x2083;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x2084;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x2085;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x2086;
        public static final int Widget_MaterialComponents_BottomSheet = 0x2087;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x2088;
        public static final int Widget_MaterialComponents_Button = 0x2089;
        public static final int Widget_MaterialComponents_Button_Icon = 0x208a;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x208b;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x208c;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x208d;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x208e;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x208f;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x2090;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x2091;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x2092;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x2093;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x2094;
        public static final int Widget_MaterialComponents_CardView = 0x2095;
        public static final int Widget_MaterialComponents_CheckedTextView = 0x2096;
        /**
         * ChipGroup is listed before the Chip_ entries but numbered after them: 0x209b follows
         * 0x2097 to 0x209a.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 0x209b;
        public static final int Widget_MaterialComponents_Chip_Action = 0x2097;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x2098;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x2099;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x209a;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x209c;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x209d;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x209e;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x209f;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x20a0;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x20a1;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x20a2;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x20a3;
        public static final int Widget_MaterialComponents_MaterialCalendar = 0x20a4;
        public static final int Widget_MaterialComponents_MaterialCalendar_DatePicker = 0x20a5;
        public static final int Widget_MaterialComponents_MaterialCalendar_DateRangePicker = 0x20a6;
        public static final int Widget_MaterialComponents_NavigationView = 0x20a7;
        public static final int Widget_MaterialComponents_PopupMenu = 0x20a8;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x20a9;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu_Dark = 0x20aa;
        public static final int Widget_MaterialComponents_PopupMenu_Dark = 0x20ab;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x20ac;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow_Dark = 0x20ad;
        public static final int Widget_MaterialComponents_Snackbar = 0x20ae;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x20af;
        public static final int Widget_MaterialComponents_TabLayout = 0x20b0;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x20b1;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x20b2;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x20b3;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x20b4;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x20b5;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x20b6;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x20b7;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x20b8;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x20b9;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x20ba;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x20bb;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x20bc;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x20bd;
        public static final int Widget_MaterialComponents_Toolbar = 0x20be;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x20bf;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x20c0;
        public static final int Widget_MaterialProgressBar_ProgressBar = 0x20c1;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x20c2;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x20c3;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x20c4;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x20c5;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x20c6;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x20c7;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x20c8;
        public static final int Widget_Support_CoordinatorLayout = 0x20c9;
        /**
         * Uppercase names come before lowercase ones both in the listing and in the numbering.
         * XPopupTitle at 0x20cb is followed directly by btn_style_in_prompt_dialog at 0x20cc.
         */
        public static final int XPopupTitle = 0x20cb;
        public static final int btn_style_in_prompt_dialog = 0x20cc;
        public static final int common_crop_checkbox = 0x20cd;
        public static final int common_crop_devider = 0x20ce;
        public static final int common_crop_text_3c_18 = 0x20cf;
        public static final int common_crop_text_99_14 = 0x20d0;
        public static final int common_crop_text_white_base = 0x20d1;
        public static final int common_crop_text_white_button = 0x20d2;
        public static final int custom_dialog2 = 0x20d3;
        public static final int dialog_animation = 0x20d4;
        public static final int durban_MatchParent = 0x20d5;
        public static final int durban_MatchParent_ItemRoot = 0x20d6;
        public static final int durban_MatchParent_WidthWeight = 0x20d7;
        public static final int durban_MatchParent_WidthWeight_ControllerItem = 0x20d8;
        public static final int durban_PopupOverlay = 0x20d9;
        public static final int durban_Toolbar = 0x20da;
        /**
         * This entry is listed before durban_Toolbar_PopupTheme but numbered one higher, 0x20dc
         * against 0x20db. Here the listing and the numbers disagree because of how '_' is ordered.
         */
        public static final int durban_ToolbarTheme = 0x20dc;
        public static final int durban_Toolbar_PopupTheme = 0x20db;
        public static final int durban_WrapContent = 0x20dd;
        public static final int durban_WrapContent_ControllerButton = 0x20de;
        public static final int durban_WrapContent_WidthMatchParent = 0x20df;
        public static final int durban_WrapContent_WidthWeight = 0x20e0;
        public static final int durban_WrapContent_WidthWeight_ControllerTitle = 0x20e1;
        public static final int ex_tv_list_detail = 0x20e2;
        public static final int iv_in_sy_cover = 0x20e3;
        public static final int jc_popup_toast_anim = 0x20e4;
        public static final int jc_style_dialog_progress = 0x20e5;
        public static final int jc_vertical_progressBar = 0x20e6;
        public static final int mypopwindow_anim_style = 0x20e7;
        public static final int picker_view_scale_anim = 0x20e8;
        public static final int picker_view_slide_anim = 0x20e9;
        public static final int player_progressBarStyleHorizontal = 0x20ea;
        public static final int sk_common_margin_left_right = 0x20eb;
        public static final int sk_home_iv = 0x20ec;
        public static final int sk_home_tv = 0x20ed;
        public static final int sk_home_v = 0x20ee;
        public static final int sk_item_all = 0x20ef;
        public static final int sk_item_left = 0x20f0;
        public static final int sk_item_right = 0x20f1;
        public static final int sk_iv_type = 0x20f2;
        public static final int sk_line_bottom = 0x20f3;
        public static final int sk_line_top = 0x20f4;
        public static final int sk_lv_content = 0x20f5;
        public static final int sk_tv_content_title = 0x20f6;
        public static final int sk_tv_type = 0x20f7;
        public static final int sk_v_divider = 0x20f8;
        public static final int sk_zcfg_tv_bottom = 0x20f9;
        public static final int sty_setting_divider = 0x20fa;
        public static final int sty_setting_rl = 0x20fb;
        public static final int sty_setting_rl_left_icon = 0x20fc;
        public static final int sty_setting_rl_left_text = 0x20fd;
        public static final int sty_setting_rl_right_arrow_icon = 0x20fe;
        public static final int sty_setting_rl_right_text = 0x20ff;
        public static final int tab_style = 0x2100;
        public static final int text_style_in_item_qa = 0x2101;
        public static final int text_style_in_mycenter = 0x2102;
        public static final int title_style = 0x2103;
        public static final int topic_text_style = 0x2104;
        public static final int tv_Choose_Course_Hour_Credit_Favorites_Style = 0x2105;
        public static final int tv_in_sy_exam_or_course_name = 0x2106;
        public static final int tv_in_sy_label = 0x2107;
        public static final int tv_in_sy_process = 0x2108;
        public static final int tv_in_sy_viewall = 0x2109;
        public static final int txt_Choose_Course_Title_Style = 0x210a;
        public static final int video_popup_toast_anim = 0x210b;
        public static final int video_style_dialog_progress = 0x210c;
        /**
         * This is the highest style value, 0x210d or 8461. Counting from 0x2020, the numbers
         * through here stay dense with no gap.
         */
        public static final int video_vertical_progressBar = 0x210d;
    }

    /**
     * This nested class is named string in lowercase. Java is case-sensitive, so it is a separate
     * type from java.lang.String and is reached as R2.string.
     */
    public static final class string {
        /**
         * This is the lowest string value, 0x1a1e or 6686 in decimal. Each entry after it adds
         * exactly one.
         */
        public static final int AddAnswer = 0x1a1e;
        public static final int AddTakesNote = 0x1a1f;
        public static final int AnswerAll = 0x1a20;
        /**
         * Names such as CODE_BUILD hold only an int like any other field here. The text or code a
         * name refers to is not stored in this class.
         */
        public static final int CODE_BUILD = 0x1a21;
        public static final int CODE_UPDATE_BIND_PHONENO_FAIL = 0x1a22;
        public static final int CheckTheNetwork = 0x1a23;
        public static final int ChooseCourse_AddCollect = 0x1a24;
        public static final int ChooseCourse_AddCourse = 0x1a25;
        public static final int ChooseCourse_All = 0x1a26;
        public static final int ChooseCourse_CancelCollect = 0x1a27;
        public static final int ChooseCourse_CourseShareController = 0x1a28;
        public static final int ChooseCourse_List = 0x1a29;
        public static final int ChooseCourse_ProductDescription = 0x1a2a;
        public static final int ChooseCourse_Syllabus = 0x1a2b;
        public static final int ChooseCourse_Type = 0x1a2c;
        public static final int ChooseCourse_getProductTeacher = 0x1a2d;
        public static final int ComitPingJiaSuccess = 0x1a2e;
        public static final int Continue = 0x1a2f;
        public static final int CoureNoKnowLage = 0x1a30;
        public static final int CourseCollect_AddCollect = 0x1a31;
        public static final int CourseCollect_RemoveCollect = 0x1a32;
        public static final int CourseStudy_QueryCourseEvaluate = 0x1a33;
        public static final int CourseStudy_SubmitCourseEvaluate = 0x1a34;
        public static final int DownloadComplete = 0x1a35;
        public static final int DownloadLoading = 0x1a36;
        /**
         * The EVENT_ID_ entries are plain ints too, 0x1a37 to 0x1a39. Their values come from their
         * position in the sequence, not from any event number, so renaming or inserting an entry
         * shifts what follows.
         */
        public static final int EVENT_ID_COURSE_ADDED = 0x1a37;
        public static final int EVENT_ID_NOTIFICATION = 0x1a38;
        public static final int EVENT_ID_STUDY = 0x1a39;
        public static final int EditNoteWebView = 0x1a3a;
        public static final int ErrorNotice_No_Cache = 0x1a3b;
        public static final int ErrorNotice_No_NetData = 0x1a3c;
        public static final int ExamCountNoPass = 0x1a3d;
        public static final int GoStudyDetailPage = 0x1a3e;
        public static final int GoStudyHomePage = 0x1a3f;
        public static final int Login = 0x1a40;
        public static final int MyPersonCenter_AddCollect = 0x1a41;
        public static final int MyPersonCenter_Affiche = 0x1a42;
        public static final int MyPersonCenter_Affiche_WebView = 0x1a43;
        public static final int MyPersonCenter_Affiches = 0x1a44;
        public static final int MyPersonCenter_DelCollect = 0x1a45;
        public static final int MyPersonCenter_Infomation = 0x1a46;
        public static final int MyPersonCenter_SendMobileCode = 0x1a47;
        public static final int MyPersonCenter_coureCollect = 0x1a48;
        public static final int MyPersonCenter_customLoginName = 0x1a49;
        public static final int MyPersonCenter_infomationCollect_WebView = 0x1a4a;
        public static final int MyPersonCenter_infomation_WebView = 0x1a4b;
        public static final int MyPersonCenter_logout = 0x1a4c;
        public static final int MyPersonCenter_modificationPwd = 0x1a4d;
        public static final int MyPersonCenter_sendVerificationCode = 0x1a4e;
        public static final int MyPersonCenter_updatePhoneNum = 0x1a4f;
        public static final int MyPersonCenter_uploadAvatar = 0x1a50;
        public static final int NetworkError = 0x1a51;
        public static final int No = 0x1a52;
        public static final int NoMoreMessage = 0x1a53;
        public static final int NoPlayMP3 = 0x1a54;
        public static final int NoZhiChiWriteNote = 0x1a55;
        public static final int NoteInfo_ShowMyNote = 0x1a56;
        public static final int NoteInfo_UpdateMyNote = 0x1a57;
        public static final int PersonCenter_QueryCollectList = 0x1a58;
        public static final int PersonCenter_TakeNote = 0x1a59;
        public static final int PingjiaNoDataXml = 0x1a5a;
        public static final int PleaseChooceLearn = 0x1a5b;
        public static final int QADetails = 0x1a5c;
        public static final int Sidebar_Choose_Course = 0x1a5d;
        public static final int Sidebar_Collect_Knowledge = 0x1a5e;
        public static final int Sidebar_Drain_Information = 0x1a5f;
        public static final int Sidebar_GoStudy = 0x1a60;
        public static final int Sidebar_Look_Schedule = 0x1a61;
        public static final int Sidebar_Personcenter = 0x1a62;
        public static final int Sidebar_Setting = 0x1a63;
        public static final int StudyDetail_Course = 0x1a64;
        public static final int StudyDetail_GetResDownloadUrl = 0x1a65;
        public static final int StudyDetail_ResumeStudy = 0x1a66;
        public static final int StudyDetail_Task = 0x1a67;
        public static final int SureCancel = 0x1a68;
        public static final int TakesNoteHome = 0x1a69;
        public static final int TakesNoteWebView = 0x1a6a;
        /**
         * Each URL_ field is an int, not an address. Whatever reads it must look up the text by
         * this number, so changing the number sends that lookup elsewhere.
         */
        public static final int URL_ADD_OFFLINE_CERTIFICATE = 0x1a6b;
        public static final int URL_ADD_QUESTION = 0x1a6c;
        public static final int URL_BackTest = 0x1a6d;
        public static final int URL_BackTestV3 = 0x1a6e;
        public static final int URL_CASE = 0x1a6f;
        public static final int URL_CommitTest = 0x1a70;
        public static final int URL_CommitTestV3 = 0x1a71;
        public static final int URL_Credits = 0x1a72;
        public static final int URL_DELETE_CERTIFICATE = 0x1a73;
        public static final int URL_ENTRY = 0x1a74;
        public static final int URL_ERWEIMA = 0x1a75;
        public static final int URL_EVALUATE = 0x1a76;
        public static final int URL_FEED_BACK = 0x1a77;
        public static final int URL_FINANCIAL = 0x1a78;
        public static final int URL_GET_ALL_ANSWER_LIST = 0x1a79;
        public static final int URL_GET_ANSWER_LIST = 0x1a7a;
        public static final int URL_GET_CERTIFICATE_LIST = 0x1a7b;
        public static final int URL_GET_MY_QA = 0x1a7c;
        public static final int URL_GET_QA_LIST = 0x1a7d;
        /**
         * This is the last and highest string value, 0x1a7e or 6782. The next free number in
         * sequence would be 0x1a7f, which no field in this class uses.
         */
        public static final int URL_GetTest = 0x1a7e;
    }
}
