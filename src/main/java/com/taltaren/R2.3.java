package com.taltaren;

/**
 * R2 is final and holds only nested classes of constants. Nothing in it has state or behaviour, so
 * every reference to it resolves to a fixed number at compile time.
 */
public final class R2 {
    /**
     * Each field is a static final int set from a literal, which makes it a constant expression.
     * That lets it appear in annotation arguments and switch case labels. It also means javac
     * copies the number into every class that reads it, so editing a value here changes nothing in
     * already-compiled callers until they are rebuilt too.
     */
    public static final class style {
        /**
         * The values form one block counting up from 7914, and no number is used twice. This
         * matters wherever several of these constants meet in one switch, because duplicate case
         * labels fail to compile. A new entry must take a number not already present in this
         * class.
         */
        public static final int CCAppBaseTheme=7914;
        public static final int CCAppTheme=7915;
        public static final int CaptureTheme=7916;
        public static final int CardView=7917;
        public static final int CardView_Dark=7918;
        public static final int CardView_Light=7919;
        public static final int CommPaddingStyle=7920;
        public static final int CustomTabLayoutTextAppearance=7921;
        public static final int DeleteFileDialog=7922;
        public static final int DialogStyle=7923;
        public static final int EasyPermissions=7924;
        public static final int EasyPermissions_Transparent=7925;
        public static final int EmptyTheme=7926;
        public static final int FullscreenActionBarStyle=7927;
        public static final int FullscreenTheme=7928;
        public static final int LPPPTContentText=7929;
        public static final int LiveAppBaseTheme=7930;
        public static final int LiveAppTheme=7931;
        public static final int LiveBaseDialogAnim=7932;
        public static final int LiveBaseDialogFragment=7933;
        public static final int LiveBaseSendMsgDialogAnim=7934;
        public static final int LiveBlueButtonEnable=7935;
        public static final int LiveCheckBox=7936;
        public static final int LiveDivider=7937;
        public static final int LiveDividerPad=7938;
        public static final int LiveMoreDialogAnim=7939;
        public static final int LiveTextNormal=7940;
        public static final int LiveTextTitle=7941;
        public static final int LoadingWaitDialog=7942;
        public static final int MD_ActionButton=7943;
        /**
         * Listing order and numeric order differ here. MD_ActionButton is 7943,
         * MD_ActionButton_Text is 7944 and MD_ActionButtonStacked is 7945, although Stacked is
         * listed first. The numbers follow an ordering in which '_' sorts before letters, and the
         * lines do not always follow that ordering. Renumbering to match the lines would leave
         * callers compiled against the old values pointing at the wrong style.
         */
        public static final int MD_ActionButtonStacked=7945;
        public static final int MD_ActionButton_Text=7944;
        public static final int MD_Dark=7946;
        public static final int MD_Light=7947;
        public static final int MD_WindowAnimation=7948;
        public static final int MaterialAlertDialog_MaterialComponents=7949;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text=7950;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=7951;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=7952;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=7953;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=7954;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=7955;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=7956;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text=7957;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=7958;
        public static final int MyCustomTextAppearance=7959;
        public static final int MyDialogStyle=7960;
        public static final int MyLearnDetailAtyTheme=7961;
        public static final int NoAnimationDialog=7962;
        public static final int Permission=7963;
        public static final int Permission_MatchParent=7964;
        public static final int Permission_Theme=7965;
        public static final int Permission_Theme_Activity=7966;
        public static final int Permission_Theme_Activity_Transparent=7967;
        public static final int Permission_Theme_Dialog=7968;
        public static final int Permission_Theme_Dialog_Transparent=7969;
        public static final int Permission_Theme_Dialog_Wait=7970;
        public static final int Permission_Widget=7971;
        public static final int Permission_Widget_Progress=7972;
        public static final int Permission_Widget_Progress_Wait=7973;
        public static final int Permission_WrapContent=7974;
        public static final int Platform_AppCompat=7975;
        public static final int Platform_AppCompat_Light=7976;
        public static final int Platform_MaterialComponents=7977;
        public static final int Platform_MaterialComponents_Dialog=7978;
        public static final int Platform_MaterialComponents_Light=7979;
        public static final int Platform_MaterialComponents_Light_Dialog=7980;
        public static final int Platform_ThemeOverlay_AppCompat=7981;
        public static final int Platform_ThemeOverlay_AppCompat_Dark=7982;
        public static final int Platform_ThemeOverlay_AppCompat_Light=7983;
        public static final int Platform_V21_AppCompat=7984;
        public static final int Platform_V21_AppCompat_Light=7985;
        public static final int Platform_V25_AppCompat=7986;
        public static final int Platform_V25_AppCompat_Light=7987;
        public static final int Platform_Widget_AppCompat_Spinner=7988;
        public static final int QA_Detail_Font_Style=7989;
        public static final int ResultButton=7990;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=7991;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=7992;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=7993;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=7994;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=7995;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=7996;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=7997;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=7998;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=7999;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=8000;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=8001;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=8002;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=8003;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=8004;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=8005;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=8006;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=8007;
        public static final int SetVideoDialog=8008;
        public static final int ShapeAppearance_MaterialComponents=8009;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=8010;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=8011;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=8012;
        public static final int ShapeAppearance_MaterialComponents_Test=8013;
        /**
         * Here the listing does follow the numbering: every ShapeAppearance_ entry, ending at
         * 8013, comes before ShapeAppearanceOverlay at 8014. So neither the line order nor the
         * alphabet alone tells you a value. Read the number off the line itself.
         */
        public static final int ShapeAppearanceOverlay=8014;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=8015;
        public static final int ShapeAppearanceOverlay_BottomRightCut=8016;
        public static final int ShapeAppearanceOverlay_Cut=8017;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize=8018;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=8019;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=8020;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=8021;
        public static final int ShapeAppearanceOverlay_TopLeftCut=8022;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=8023;
        public static final int ShareButton=8024;
        public static final int ShareDialogAnim=8025;
        public static final int SidebarListItemText=8026;
        public static final int SidebarListStyle=8027;
        public static final int SidebarLogoStyle=8028;
        public static final int SidebarStyle=8029;
        public static final int TabLayoutTextStyle=8030;
        public static final int TextAppearance_AppCompat=8031;
        public static final int TextAppearance_AppCompat_Body1=8032;
        public static final int TextAppearance_AppCompat_Body2=8033;
        public static final int TextAppearance_AppCompat_Button=8034;
        public static final int TextAppearance_AppCompat_Caption=8035;
        public static final int TextAppearance_AppCompat_Display1=8036;
        public static final int TextAppearance_AppCompat_Display2=8037;
        public static final int TextAppearance_AppCompat_Display3=8038;
        public static final int TextAppearance_AppCompat_Display4=8039;
        public static final int TextAppearance_AppCompat_Headline=8040;
        public static final int TextAppearance_AppCompat_Inverse=8041;
        public static final int TextAppearance_AppCompat_Large=8042;
        public static final int TextAppearance_AppCompat_Large_Inverse=8043;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=8044;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=8045;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=8046;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=8047;
        public static final int TextAppearance_AppCompat_Medium=8048;
        public static final int TextAppearance_AppCompat_Medium_Inverse=8049;
        public static final int TextAppearance_AppCompat_Menu=8050;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=8051;
        public static final int TextAppearance_AppCompat_SearchResult_Title=8052;
        public static final int TextAppearance_AppCompat_Small=8053;
        public static final int TextAppearance_AppCompat_Small_Inverse=8054;
        public static final int TextAppearance_AppCompat_Subhead=8055;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=8056;
        public static final int TextAppearance_AppCompat_Title=8057;
        public static final int TextAppearance_AppCompat_Title_Inverse=8058;
        public static final int TextAppearance_AppCompat_Tooltip=8059;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=8060;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=8061;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=8062;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=8063;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=8064;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=8065;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=8066;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=8067;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=8068;
        public static final int TextAppearance_AppCompat_Widget_Button=8069;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=8070;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=8071;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=8072;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=8073;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=8074;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=8075;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=8076;
        public static final int TextAppearance_AppCompat_Widget_Switch=8077;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=8078;
        public static final int TextAppearance_Compat_Notification=8079;
        public static final int TextAppearance_Compat_Notification_Info=8080;
        public static final int TextAppearance_Compat_Notification_Info_Media=8081;
        public static final int TextAppearance_Compat_Notification_Line2=8082;
        public static final int TextAppearance_Compat_Notification_Line2_Media=8083;
        public static final int TextAppearance_Compat_Notification_Media=8084;
        public static final int TextAppearance_Compat_Notification_Time=8085;
        public static final int TextAppearance_Compat_Notification_Time_Media=8086;
        public static final int TextAppearance_Compat_Notification_Title=8087;
        public static final int TextAppearance_Compat_Notification_Title_Media=8088;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=8089;
        public static final int TextAppearance_Design_Counter=8090;
        public static final int TextAppearance_Design_Counter_Overflow=8091;
        public static final int TextAppearance_Design_Error=8092;
        public static final int TextAppearance_Design_HelperText=8093;
        public static final int TextAppearance_Design_Hint=8094;
        public static final int TextAppearance_Design_Snackbar_Message=8095;
        public static final int TextAppearance_Design_Tab=8096;
        public static final int TextAppearance_Design_Tab_Custom=8097;
        public static final int TextAppearance_MaterialComponents_Badge=8098;
        public static final int TextAppearance_MaterialComponents_Body1=8099;
        public static final int TextAppearance_MaterialComponents_Body2=8100;
        public static final int TextAppearance_MaterialComponents_Button=8101;
        public static final int TextAppearance_MaterialComponents_Caption=8102;
        public static final int TextAppearance_MaterialComponents_Chip=8103;
        public static final int TextAppearance_MaterialComponents_Headline1=8104;
        public static final int TextAppearance_MaterialComponents_Headline2=8105;
        public static final int TextAppearance_MaterialComponents_Headline3=8106;
        public static final int TextAppearance_MaterialComponents_Headline4=8107;
        public static final int TextAppearance_MaterialComponents_Headline5=8108;
        public static final int TextAppearance_MaterialComponents_Headline6=8109;
        public static final int TextAppearance_MaterialComponents_Overline=8110;
        public static final int TextAppearance_MaterialComponents_Subtitle1=8111;
        public static final int TextAppearance_MaterialComponents_Subtitle2=8112;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=8113;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=8114;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=8115;
        public static final int Theme_AppCompat=8116;
        public static final int Theme_AppCompat_CompactMenu=8117;
        public static final int Theme_AppCompat_DayNight=8118;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=8119;
        public static final int Theme_AppCompat_DayNight_Dialog=8120;
        /**
         * This is the same split as the MD_ActionButton group. DialogWhenLarge is 8123, after
         * Dialog_Alert at 8121 and Dialog_MinWidth at 8122, although it is listed before both.
         * Counting lines down from Theme_AppCompat_DayNight_Dialog at 8120 would give 8121 here,
         * which is wrong.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=8123;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=8121;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=8122;
        public static final int Theme_AppCompat_DayNight_NoActionBar=8124;
        public static final int Theme_AppCompat_Dialog=8125;
        /**
         * DialogWhenLarge again sits after the Dialog_ variants in value: 8128, following Dialog
         * at 8125, Dialog_Alert at 8126 and Dialog_MinWidth at 8127.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=8128;
        public static final int Theme_AppCompat_Dialog_Alert=8126;
        public static final int Theme_AppCompat_Dialog_MinWidth=8127;
        public static final int Theme_AppCompat_Empty=8129;
        public static final int Theme_AppCompat_Light=8130;
        public static final int Theme_AppCompat_Light_DarkActionBar=8131;
        public static final int Theme_AppCompat_Light_Dialog=8132;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=8135;
        public static final int Theme_AppCompat_Light_Dialog_Alert=8133;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=8134;
        public static final int Theme_AppCompat_Light_NoActionBar=8136;
        public static final int Theme_AppCompat_NoActionBar=8137;
        public static final int Theme_Design=8138;
        public static final int Theme_Design_BottomSheetDialog=8139;
        public static final int Theme_Design_Light=8140;
        public static final int Theme_Design_Light_BottomSheetDialog=8141;
        public static final int Theme_Design_Light_NoActionBar=8142;
        public static final int Theme_Design_NoActionBar=8143;
        public static final int Theme_MaterialComponents=8144;
        public static final int Theme_MaterialComponents_BottomSheetDialog=8145;
        public static final int Theme_MaterialComponents_Bridge=8146;
        public static final int Theme_MaterialComponents_CompactMenu=8147;
        public static final int Theme_MaterialComponents_DayNight=8148;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=8149;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=8150;
        public static final int Theme_MaterialComponents_DayNight_Dialog=8151;
        /**
         * DialogWhenLarge is 8154 here, one above Dialog_MinWidth at 8153, though the line comes
         * earlier.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=8154;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=8152;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=8153;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=8155;
        public static final int Theme_MaterialComponents_Dialog=8156;
        /**
         * DialogWhenLarge is 8161 here, after the four Dialog_ entries numbered 8157 through 8160
         * that follow it on the page.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=8161;
        public static final int Theme_MaterialComponents_Dialog_Alert=8157;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=8158;
        public static final int Theme_MaterialComponents_Dialog_Bridge=8159;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=8160;
        public static final int Theme_MaterialComponents_Light=8162;
        public static final int Theme_MaterialComponents_Light_BarSize=8163;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=8164;
        public static final int Theme_MaterialComponents_Light_Bridge=8165;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=8166;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=8167;
        public static final int Theme_MaterialComponents_Light_Dialog=8168;
        /**
         * DialogWhenLarge is 8172 here, two above Dialog_Bridge at 8170. The number 8171 is not
         * used by any entry in this class, so neighbouring values here do not differ by one.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=8172;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=8169;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=8170;
        /**
         * The count jumps from 8172 to 8178 at this line. The numbers 8173 through 8177 appear
         * nowhere in this class, so a value in the ThemeOverlay_ group cannot be found by adding
         * one to the last Theme_ entry. The ThemeOverlay_ block itself then runs without gaps from
         * 8178 to 8223.
         */
        public static final int ThemeOverlay_AppCompat=8178;
        public static final int ThemeOverlay_AppCompat_ActionBar=8179;
        public static final int ThemeOverlay_AppCompat_Dark=8180;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=8181;
        public static final int ThemeOverlay_AppCompat_DayNight=8182;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=8183;
        public static final int ThemeOverlay_AppCompat_Dialog=8184;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=8185;
        public static final int ThemeOverlay_AppCompat_Light=8186;
        public static final int ThemeOverlay_Design_TextInputEditText=8187;
        public static final int ThemeOverlay_MaterialComponents=8188;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=8189;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=8190;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=8191;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=8192;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=8193;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=8194;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=8195;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=8196;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=8197;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=8198;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=8199;
        public static final int ThemeOverlay_MaterialComponents_Dark=8200;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=8201;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=8202;
        public static final int ThemeOverlay_MaterialComponents_Dialog=8203;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=8204;
        public static final int ThemeOverlay_MaterialComponents_Light=8205;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=8206;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=8207;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=8208;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=8209;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=8210;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=8211;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=8212;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=8213;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=8214;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_DatePicker=8215;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_DateRangePicker=8216;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=8217;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=8218;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=8219;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=8220;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8221;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=8222;
        /**
         * This is the highest value in the class, 8223. Any constant added later must avoid every
         * number already used above, including those inside the block, not just values past this
         * one.
         */
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=8223;
    }
}
