package com.taltaren;

/**
 * Every field here is a static final int with a constant initializer, so each is a compile-time
 * constant. Because of that it can appear in annotation arguments and switch case labels. Callers
 * compile the number into their own code, so changing a value here takes effect in a caller only
 * after that caller is recompiled.
 */
public final class R2 {

    /**
     * The style ids form one unbroken run from 7652 to 7913. That is 7913 - 7652 + 1 = 262 values
     * for the 262 fields below, each used once. A new entry that reuses a number in this run would
     * clash with an existing style.
     */
    public static final class style {
        /**
         * The four AVLoadingIndicatorView entries take 7652 to 7655, the bottom of the style run.
         * Any id below 7652 is outside this block.
         */
        public static final int AVLoadingIndicatorView = 7652;
        public static final int AVLoadingIndicatorView_Large = 7653;
        public static final int AVLoadingIndicatorView_Normal = 7654;
        public static final int AVLoadingIndicatorView_Small = 7655;
        public static final int Album = 7656;
        public static final int Album_AppBar = 7657;
        public static final int Album_AppBar_General = 7658;
        public static final int Album_AppBar_General_Transparent = 7659;
        public static final int Album_Button = 7660;
        public static final int Album_Button_WrapContent = 7661;
        public static final int Album_CheckBox = 7662;
        public static final int Album_CheckBox_WrapContent = 7663;
        public static final int Album_Dialog = 7664;
        public static final int Album_Dialog_Folder = 7665;
        public static final int Album_Item = 7666;
        public static final int Album_Item_Card = 7667;
        public static final int Album_Item_Card_MatchParent = 7668;
        public static final int Album_MatchParent = 7669;
        public static final int Album_MatchParent_SheetBottom = 7670;
        public static final int Album_Progress = 7671;
        public static final int Album_Progress_Loading = 7672;
        public static final int Album_TextButton = 7673;
        public static final int Album_TextButton_WrapContent = 7674;
        public static final int Album_TextButton_WrapContent_SheetBottom = 7675;
        public static final int Album_Theme = 7676;
        public static final int Album_Theme_Activity = 7677;
        public static final int Album_Theme_Activity_Transparent = 7678;
        public static final int Album_Theme_Button = 7679;
        public static final int Album_Theme_Toolbar = 7680;
        public static final int Album_Theme_Toolbar_Dark = 7681;
        public static final int Album_Theme_Toolbar_Light = 7682;
        public static final int Album_Theme_Toolbar_Popup = 7683;
        public static final int Album_Toolbar = 7684;
        public static final int Album_Toolbar_Dark = 7685;
        public static final int Album_Toolbar_Light = 7686;
        public static final int Album_WrapContent = 7687;
        public static final int Album_WrapContent_Transfer = 7688;
        public static final int Album_WrapContent_WidthMatchParent = 7689;
        public static final int AlertDialog_AppCompat = 7690;
        public static final int AlertDialog_AppCompat_Light = 7691;
        public static final int Animation_AppCompat_Dialog = 7692;
        public static final int Animation_AppCompat_DropDownUp = 7693;
        public static final int Animation_AppCompat_Tooltip = 7694;
        public static final int Animation_Design_BottomSheetDialog = 7695;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 7696;
        public static final int AppBaseTheme = 7697;
        public static final int AppCompatTheme = 7698;
        /**
         * The lower-case suffix sorts after AppCompatTheme in this listing and takes the next id,
         * 7699.
         */
        public static final int AppCompatTheme_my = 7699;
        public static final int AppTheme = 7700;
        public static final int Base_AlertDialog_AppCompat = 7701;
        public static final int Base_AlertDialog_AppCompat_Light = 7702;
        public static final int Base_Animation_AppCompat_Dialog = 7703;
        public static final int Base_Animation_AppCompat_DropDownUp = 7704;
        public static final int Base_Animation_AppCompat_Tooltip = 7705;
        public static final int Base_CardView = 7706;
        /**
         * The numbers here do not follow the listing order. This line is 7708 and the next is
         * 7707. Code must not assume that a neighbouring line holds the next id, or that the ids
         * sort the same way as the names.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 7708;
        public static final int Base_DialogWindowTitle_AppCompat = 7707;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7709;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7710;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7711;
        public static final int Base_TextAppearance_AppCompat = 7712;
        public static final int Base_TextAppearance_AppCompat_Body1 = 7713;
        public static final int Base_TextAppearance_AppCompat_Body2 = 7714;
        public static final int Base_TextAppearance_AppCompat_Button = 7715;
        public static final int Base_TextAppearance_AppCompat_Caption = 7716;
        public static final int Base_TextAppearance_AppCompat_Display1 = 7717;
        public static final int Base_TextAppearance_AppCompat_Display2 = 7718;
        public static final int Base_TextAppearance_AppCompat_Display3 = 7719;
        public static final int Base_TextAppearance_AppCompat_Display4 = 7720;
        public static final int Base_TextAppearance_AppCompat_Headline = 7721;
        public static final int Base_TextAppearance_AppCompat_Inverse = 7722;
        public static final int Base_TextAppearance_AppCompat_Large = 7723;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7724;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7725;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7726;
        public static final int Base_TextAppearance_AppCompat_Medium = 7727;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 7728;
        public static final int Base_TextAppearance_AppCompat_Menu = 7729;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 7730;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7731;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 7732;
        public static final int Base_TextAppearance_AppCompat_Small = 7733;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 7734;
        public static final int Base_TextAppearance_AppCompat_Subhead = 7735;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 7736;
        public static final int Base_TextAppearance_AppCompat_Title = 7737;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 7738;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 7739;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 7740;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7741;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7742;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 7743;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7744;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7745;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 7746;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 7747;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7748;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 7749;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 7750;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 7751;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 7752;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 7753;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 7754;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 7755;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7756;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 7757;
        public static final int Base_TextAppearance_MaterialComponents_Button = 7758;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 7759;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 7760;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7761;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7762;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 7763;
        public static final int Base_Theme_AppCompat = 7764;
        public static final int Base_Theme_AppCompat_CompactMenu = 7765;
        public static final int Base_Theme_AppCompat_Dialog = 7766;
        /**
         * DialogWhenLarge is listed before its Dialog_ variants but takes 7770, after them (7767
         * to 7769). Its value is out of step with its position, as at the previous swap.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 7770;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 7767;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 7768;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 7769;
        public static final int Base_Theme_AppCompat_Light = 7771;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 7772;
        public static final int Base_Theme_AppCompat_Light_Dialog = 7773;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 7777;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 7774;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 7775;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 7776;
        public static final int Base_Theme_MaterialComponents = 7778;
        public static final int Base_Theme_MaterialComponents_Bridge = 7779;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 7780;
        public static final int Base_Theme_MaterialComponents_Dialog = 7781;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 7788;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 7782;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 7783;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 7784;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize_Bridge = 7785;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 7786;
        /**
         * This name ends in "Brige", unlike its neighbours that end in "Bridge". A reference must
         * use this exact spelling to compile.
         */
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth_Brige = 7787;
        public static final int Base_Theme_MaterialComponents_Light = 7789;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 7790;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 7791;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7792;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 7793;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 7801;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 7794;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 7795;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 7796;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 7797;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 7798;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 7799;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 7800;
        public static final int Base_ThemeOverlay_AppCompat = 7802;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 7803;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 7804;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 7805;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 7806;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 7807;
        public static final int Base_ThemeOverlay_AppCompat_Light = 7808;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 7809;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 7810;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7811;
        public static final int Base_V14_Theme_MaterialComponents = 7812;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 7813;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 7814;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 7815;
        public static final int Base_V14_Theme_MaterialComponents_Light = 7816;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 7817;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7818;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 7819;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 7820;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 7821;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 7822;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7823;
        public static final int Base_V21_Theme_AppCompat = 7824;
        public static final int Base_V21_Theme_AppCompat_Dialog = 7825;
        public static final int Base_V21_Theme_AppCompat_Light = 7826;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 7827;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 7828;
        public static final int Base_V22_Theme_AppCompat = 7829;
        public static final int Base_V22_Theme_AppCompat_Light = 7830;
        public static final int Base_V23_Theme_AppCompat = 7831;
        public static final int Base_V23_Theme_AppCompat_Light = 7832;
        public static final int Base_V26_Theme_AppCompat = 7833;
        public static final int Base_V26_Theme_AppCompat_Light = 7834;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 7835;
        public static final int Base_V28_Theme_AppCompat = 7836;
        public static final int Base_V28_Theme_AppCompat_Light = 7837;
        public static final int Base_V7_Theme_AppCompat = 7838;
        public static final int Base_V7_Theme_AppCompat_Dialog = 7839;
        public static final int Base_V7_Theme_AppCompat_Light = 7840;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 7841;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 7842;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 7843;
        public static final int Base_V7_Widget_AppCompat_EditText = 7844;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 7845;
        public static final int Base_Widget_AppCompat_ActionBar = 7846;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 7847;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 7848;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 7849;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 7850;
        public static final int Base_Widget_AppCompat_ActionButton = 7851;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 7852;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 7853;
        public static final int Base_Widget_AppCompat_ActionMode = 7854;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 7855;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 7856;
        public static final int Base_Widget_AppCompat_Button = 7857;
        /**
         * ButtonBar comes after all the Button_ entries in value (7863 versus 7858 to 7862) even
         * though it is listed before them. Keep each existing number when re-sorting or inserting
         * lines.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 7863;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 7864;
        public static final int Base_Widget_AppCompat_Button_Borderless = 7858;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 7859;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 7860;
        public static final int Base_Widget_AppCompat_Button_Colored = 7861;
        public static final int Base_Widget_AppCompat_Button_Small = 7862;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 7865;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 7866;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 7867;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 7868;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 7869;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 7870;
        public static final int Base_Widget_AppCompat_EditText = 7871;
        public static final int Base_Widget_AppCompat_ImageButton = 7872;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 7873;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 7874;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 7875;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 7876;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 7877;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 7878;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 7879;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 7880;
        public static final int Base_Widget_AppCompat_ListMenuView = 7881;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 7882;
        public static final int Base_Widget_AppCompat_ListView = 7883;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 7884;
        public static final int Base_Widget_AppCompat_ListView_Menu = 7885;
        public static final int Base_Widget_AppCompat_PopupMenu = 7886;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 7887;
        public static final int Base_Widget_AppCompat_PopupWindow = 7888;
        public static final int Base_Widget_AppCompat_ProgressBar = 7889;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 7890;
        public static final int Base_Widget_AppCompat_RatingBar = 7891;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 7892;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 7893;
        public static final int Base_Widget_AppCompat_SearchView = 7894;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 7895;
        public static final int Base_Widget_AppCompat_SeekBar = 7896;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 7897;
        public static final int Base_Widget_AppCompat_Spinner = 7898;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 7899;
        public static final int Base_Widget_AppCompat_TextView = 7900;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 7901;
        public static final int Base_Widget_AppCompat_Toolbar = 7902;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 7903;
        public static final int Base_Widget_Design_TabLayout = 7904;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 7905;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 7906;
        public static final int Base_Widget_MaterialComponents_Chip = 7907;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 7908;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 7909;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 7910;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 7911;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 7912;
        /**
         * This is the highest style id. The next block starts at 9793, so the numbers from 7914 to
         * 9792 are not used by any field in this class.
         */
        public static final int CCAnimationActivity = 7913;
    }

    /**
     * The styleable ids run without gaps from 9793 to 9826, which is 9826 - 9793 + 1 = 34 values
     * for 34 fields. None of them overlaps the style run, so every int in this class is distinct.
     * That keeps them valid together as case labels of one switch.
     */
    public static final class styleable {
        /**
         * The stl_SmartTabLayout_ entries take 9793 to 9813, which is 21 consecutive values. They
         * are listed in the same order as their numbers.
         */
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 9793;
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 9794;
        public static final int stl_SmartTabLayout_stl_dividerColor = 9795;
        public static final int stl_SmartTabLayout_stl_dividerColors = 9796;
        public static final int stl_SmartTabLayout_stl_dividerThickness = 9797;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 9798;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 9799;
        public static final int stl_SmartTabLayout_stl_indicatorColor = 9800;
        public static final int stl_SmartTabLayout_stl_indicatorColors = 9801;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 9802;
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 9803;
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 9804;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 9805;
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 9806;
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 9807;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 9808;
        public static final int stl_SmartTabLayout_stl_overlineColor = 9809;
        public static final int stl_SmartTabLayout_stl_overlineThickness = 9810;
        public static final int stl_SmartTabLayout_stl_titleOffset = 9811;
        public static final int stl_SmartTabLayout_stl_underlineColor = 9812;
        public static final int stl_SmartTabLayout_stl_underlineThickness = 9813;
        /**
         * The titlebar_Style_ entries continue directly at 9814, with no gap after the previous
         * group. Here capitalised names sort before lower-case ones, so RightMenu* (9814 to 9818)
         * precedes leftMenu* and rightMenu*. Capitalisation in a field name therefore changes its
         * position in this run.
         */
        public static final int titlebar_Style_RightMenuDrawable = 9814;
        public static final int titlebar_Style_RightMenuText = 9815;
        public static final int titlebar_Style_RightMenuTextColor = 9816;
        public static final int titlebar_Style_RightMenuTextIsHide = 9817;
        public static final int titlebar_Style_RightMenuTextSize = 9818;
        public static final int titlebar_Style_leftMenuDrawable = 9819;
        public static final int titlebar_Style_leftMenuLeftMargin = 9820;
        /**
         * The spelling of this name and of the next one differs ("middel" versus "middle"). The
         * names must be used exactly as written, because a constant is looked up only by its exact
         * field name.
         */
        public static final int titlebar_Style_middelContentRightIconIsHide = 9821;
        public static final int titlebar_Style_middelContentTextSize = 9822;
        public static final int titlebar_Style_middleContentTextColor = 9823;
        public static final int titlebar_Style_rightMenuIsHide = 9824;
        public static final int titlebar_Style_rightMenuLeftMargin = 9825;
        public static final int titlebar_Style_rightMenuRightMargin = 9826;
    }
}
