package com.taltaren;

/**
 * The class is final, so no subclass can add or shadow members. Every field is a static final int
 * set from a literal, so Java copies its value into each class that reads it when that class is
 * compiled. A changed number here does not reach callers that are already compiled until they are
 * rebuilt too.
 */
public final class R2 {

    /**
     * Every value in this class is distinct, and together they fill 9109 through 9451 with no
     * gaps. That lets any of them share one switch as case labels, where two equal values would
     * not compile. Declaration order does not follow the numbers, so never infer a value from the
     * line above or below it.
     */
    public static final class styleable {
      /**
       * DrawerArrowToggle holds the lowest values in the class, eight constants from 9109 to 9116,
       * one number per name.
       */
      public static final int DrawerArrowToggle_arrowHeadLength = 9109;
      public static final int DrawerArrowToggle_arrowShaftLength = 9110;
      public static final int DrawerArrowToggle_barLength = 9111;
      public static final int DrawerArrowToggle_color = 9112;
      public static final int DrawerArrowToggle_drawableSize = 9113;
      public static final int DrawerArrowToggle_gapBetweenBars = 9114;
      public static final int DrawerArrowToggle_spinBars = 9115;
      public static final int DrawerArrowToggle_thickness = 9116;

      public static final int ExpandableTextView_animAlphaStart = 9117;
      public static final int ExpandableTextView_animDuration = 9118;
      public static final int ExpandableTextView_collapseDrawable = 9119;
      public static final int ExpandableTextView_expandDrawable = 9120;
      public static final int ExpandableTextView_maxCollapsedLines = 9121;

      /**
       * ExtendedFloatingActionButton_elevation (9122) differs from FloatingActionButton_elevation
       * (9132), MaterialButton_elevation (9219) and NavigationView_elevation (9325). Constants
       * that share a suffix are not interchangeable across groups, so each must be read through
       * its own group's name.
       */
      public static final int ExtendedFloatingActionButton_elevation = 9122;
      public static final int ExtendedFloatingActionButton_extendMotionSpec = 9123;
      public static final int ExtendedFloatingActionButton_hideMotionSpec = 9124;
      public static final int ExtendedFloatingActionButton_showMotionSpec = 9125;
      public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9126;

      /**
       * behavior_autoHide is 9127 here and 9145 under FloatingActionButton_Behavior_Layout, so one
       * cannot stand in for the other.
       */
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9127;
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9128;

      public static final int FloatingActionButton_backgroundTint = 9129;
      public static final int FloatingActionButton_backgroundTintMode = 9130;
      public static final int FloatingActionButton_borderWidth = 9131;
      public static final int FloatingActionButton_elevation = 9132;
      public static final int FloatingActionButton_ensureMinTouchTargetSize = 9133;
      public static final int FloatingActionButton_fabCustomSize = 9134;
      public static final int FloatingActionButton_fabSize = 9135;
      public static final int FloatingActionButton_hideMotionSpec = 9136;
      public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9137;
      public static final int FloatingActionButton_maxImageSize = 9138;
      public static final int FloatingActionButton_pressedTranslationZ = 9139;
      public static final int FloatingActionButton_rippleColor = 9140;
      /**
       * shapeAppearance has four different values: 9141 here, 9227 for MaterialButton, 9238 for
       * MaterialCardView and 9276 for MaterialShape. The same holds for shapeAppearanceOverlay and
       * for rippleColor (9140, 9226, 9237).
       */
      public static final int FloatingActionButton_shapeAppearance = 9141;
      public static final int FloatingActionButton_shapeAppearanceOverlay = 9142;
      public static final int FloatingActionButton_showMotionSpec = 9143;
      public static final int FloatingActionButton_useCompatPadding = 9144;

      public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9145;

      public static final int FlowLayout_itemSpacing = 9146;
      public static final int FlowLayout_lineSpacing = 9147;

      public static final int FontFamily_fontProviderAuthority = 9148;
      public static final int FontFamily_fontProviderCerts = 9149;
      public static final int FontFamily_fontProviderFetchStrategy = 9150;
      public static final int FontFamily_fontProviderFetchTimeout = 9151;
      public static final int FontFamily_fontProviderPackage = 9152;
      public static final int FontFamily_fontProviderQuery = 9153;

      /**
       * Numbers in this group do not follow the listed order. They run android_font 9154,
       * android_fontWeight 9155, android_fontStyle 9156, android_ttcIndex 9157, then
       * android_fontVariationSettings 9158. The unprefixed names follow at 9159 to 9163, so
       * android_font (9154) and font (9159) are separate values.
       */
      public static final int FontFamilyFont_android_font = 9154;
      public static final int FontFamilyFont_android_fontStyle = 9156;
      public static final int FontFamilyFont_android_fontVariationSettings = 9158;
      public static final int FontFamilyFont_android_fontWeight = 9155;
      public static final int FontFamilyFont_android_ttcIndex = 9157;
      public static final int FontFamilyFont_font = 9159;
      public static final int FontFamilyFont_fontStyle = 9160;
      public static final int FontFamilyFont_fontVariationSettings = 9161;
      public static final int FontFamilyFont_fontWeight = 9162;
      public static final int FontFamilyFont_ttcIndex = 9163;

      public static final int ForegroundLinearLayout_android_foreground = 9164;
      public static final int ForegroundLinearLayout_android_foregroundGravity = 9165;
      public static final int ForegroundLinearLayout_foregroundInsidePadding = 9166;

      public static final int GifView_frame_length = 9167;
      public static final int GifView_gif = 9168;
      public static final int GifView_paused = 9169;
      public static final int GifView_repeat = 9170;

      /**
       * All twelve constants lie in 9171 to 9182, but not in listed order. startColor is the
       * lowest (9171) and endY the highest (9182), while centerColor, listed first, is 9178.
       */
      public static final int GradientColor_android_centerColor = 9178;
      public static final int GradientColor_android_centerX = 9174;
      public static final int GradientColor_android_centerY = 9175;
      public static final int GradientColor_android_endColor = 9172;
      public static final int GradientColor_android_endX = 9181;
      public static final int GradientColor_android_endY = 9182;
      public static final int GradientColor_android_gradientRadius = 9176;
      public static final int GradientColor_android_startColor = 9171;
      public static final int GradientColor_android_startX = 9179;
      public static final int GradientColor_android_startY = 9180;
      public static final int GradientColor_android_tileMode = 9177;
      public static final int GradientColor_android_type = 9173;

      public static final int GradientColorItem_android_color = 9183;
      public static final int GradientColorItem_android_offset = 9184;

      public static final int LinearConstraintLayout_android_orientation = 9185;

      /**
       * android_gravity (9186) and android_orientation (9187) sit below android_baselineAligned
       * (9188), though listed after it. LinearConstraintLayout_android_orientation (9185) and
       * RecyclerView_android_orientation (9383) are different values from this group's 9187.
       */
      public static final int LinearLayoutCompat_android_baselineAligned = 9188;
      public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9189;
      public static final int LinearLayoutCompat_android_gravity = 9186;
      public static final int LinearLayoutCompat_android_orientation = 9187;
      public static final int LinearLayoutCompat_android_weightSum = 9190;
      public static final int LinearLayoutCompat_divider = 9191;
      public static final int LinearLayoutCompat_dividerPadding = 9192;
      public static final int LinearLayoutCompat_measureWithLargestChild = 9193;
      public static final int LinearLayoutCompat_showDividers = 9194;

      public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9195;
      public static final int LinearLayoutCompat_Layout_android_layout_height = 9197;
      public static final int LinearLayoutCompat_Layout_android_layout_weight = 9198;
      public static final int LinearLayoutCompat_Layout_android_layout_width = 9196;

      public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9199;
      public static final int ListPopupWindow_android_dropDownVerticalOffset = 9200;

      public static final int MaterialAlertDialog_backgroundInsetBottom = 9202;
      public static final int MaterialAlertDialog_backgroundInsetEnd = 9203;
      public static final int MaterialAlertDialog_backgroundInsetStart = 9204;
      public static final int MaterialAlertDialog_backgroundInsetTop = 9205;

      public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9206;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9207;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9208;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9209;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9210;

      /**
       * This is listed after the MaterialAlertDialogTheme group yet numbered 9201. That places it
       * between ListPopupWindow (9199 to 9200) and MaterialAlertDialog (9202 to 9205).
       */
      public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9201;

      /**
       * The android_ constants here run 9211 to 9214 in the order insetLeft, insetRight, insetTop,
       * insetBottom, with android_checkable at 9215. The unprefixed names then run 9216 to 9230 in
       * listed order.
       */
      public static final int MaterialButton_android_checkable = 9215;
      public static final int MaterialButton_android_insetBottom = 9214;
      public static final int MaterialButton_android_insetLeft = 9211;
      public static final int MaterialButton_android_insetRight = 9212;
      public static final int MaterialButton_android_insetTop = 9213;
      public static final int MaterialButton_backgroundTint = 9216;
      public static final int MaterialButton_backgroundTintMode = 9217;
      public static final int MaterialButton_cornerRadius = 9218;
      public static final int MaterialButton_elevation = 9219;
      public static final int MaterialButton_icon = 9220;
      public static final int MaterialButton_iconGravity = 9221;
      public static final int MaterialButton_iconPadding = 9222;
      public static final int MaterialButton_iconSize = 9223;
      public static final int MaterialButton_iconTint = 9224;
      public static final int MaterialButton_iconTintMode = 9225;
      public static final int MaterialButton_rippleColor = 9226;
      public static final int MaterialButton_shapeAppearance = 9227;
      public static final int MaterialButton_shapeAppearanceOverlay = 9228;
      public static final int MaterialButton_strokeColor = 9229;
      public static final int MaterialButton_strokeWidth = 9230;

      public static final int MaterialButtonToggleGroup_checkedButton = 9231;
      public static final int MaterialButtonToggleGroup_singleSelection = 9232;

      public static final int MaterialCardView_android_checkable = 9233;
      public static final int MaterialCardView_cardForegroundColor = 9234;
      public static final int MaterialCardView_checkedIcon = 9235;
      public static final int MaterialCardView_checkedIconTint = 9236;
      public static final int MaterialCardView_rippleColor = 9237;
      public static final int MaterialCardView_shapeAppearance = 9238;
      public static final int MaterialCardView_shapeAppearanceOverlay = 9239;
      public static final int MaterialCardView_state_dragged = 9240;
      public static final int MaterialCardView_strokeColor = 9241;
      public static final int MaterialCardView_strokeWidth = 9242;

      /**
       * MaterialCheckBox and MaterialRadioButton each have a useMaterialThemeColors constant, at
       * 9243 and 9257, and the two are not interchangeable.
       */
      public static final int MaterialCheckBox_useMaterialThemeColors = 9243;

      public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 9244;
      public static final int MaterialProgressBar_mpb_indeterminateTint = 9245;
      public static final int MaterialProgressBar_mpb_indeterminateTintMode = 9246;
      public static final int MaterialProgressBar_mpb_progressBackgroundTint = 9247;
      public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 9248;
      public static final int MaterialProgressBar_mpb_progressStyle = 9249;
      public static final int MaterialProgressBar_mpb_progressTint = 9250;
      public static final int MaterialProgressBar_mpb_progressTintMode = 9251;
      public static final int MaterialProgressBar_mpb_secondaryProgressTint = 9252;
      public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 9253;
      public static final int MaterialProgressBar_mpb_setBothDrawables = 9254;
      public static final int MaterialProgressBar_mpb_showProgressBackground = 9255;
      public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 9256;

      public static final int MaterialRadioButton_useMaterialThemeColors = 9257;

      public static final int MaterialRefreshLayout_isLoadMore = 9258;
      public static final int MaterialRefreshLayout_overlay = 9259;
      public static final int MaterialRefreshLayout_progress_arrow_height = 9260;
      public static final int MaterialRefreshLayout_progress_arrow_width = 9261;
      public static final int MaterialRefreshLayout_progress_backgroud_color = 9262;
      public static final int MaterialRefreshLayout_progress_colors = 9263;
      public static final int MaterialRefreshLayout_progress_max_value = 9264;
      public static final int MaterialRefreshLayout_progress_show_arrow = 9265;
      public static final int MaterialRefreshLayout_progress_show_circle_backgroud = 9266;
      public static final int MaterialRefreshLayout_progress_size_type = 9267;
      public static final int MaterialRefreshLayout_progress_stoke_width = 9268;
      public static final int MaterialRefreshLayout_progress_text_color = 9269;
      public static final int MaterialRefreshLayout_progress_text_size = 9270;
      public static final int MaterialRefreshLayout_progress_text_visibility = 9271;
      public static final int MaterialRefreshLayout_progress_value = 9272;
      public static final int MaterialRefreshLayout_wave_color = 9273;
      public static final int MaterialRefreshLayout_wave_height_type = 9274;
      public static final int MaterialRefreshLayout_wave_show = 9275;

      public static final int MaterialShape_shapeAppearance = 9276;
      public static final int MaterialShape_shapeAppearanceOverlay = 9277;

      /**
       * android_checkableBehavior is listed first but has the highest value in this group (9283).
       * The group spans 9278 to 9283 in an order unrelated to the listing.
       */
      public static final int MenuGroup_android_checkableBehavior = 9283;
      public static final int MenuGroup_android_enabled = 9278;
      public static final int MenuGroup_android_id = 9279;
      public static final int MenuGroup_android_menuCategory = 9281;
      public static final int MenuGroup_android_orderInCategory = 9282;
      public static final int MenuGroup_android_visible = 9280;

      /**
       * MenuItem's android_ constants occupy 9284 to 9296 in their own order. The unprefixed ones
       * run from actionLayout (9297) to tooltipText (9306) in increasing listed order, even though
       * they are interleaved with the android_ lines.
       */
      public static final int MenuItem_actionLayout = 9297;
      public static final int MenuItem_actionProviderClass = 9298;
      public static final int MenuItem_actionViewClass = 9299;
      public static final int MenuItem_alphabeticModifiers = 9300;
      public static final int MenuItem_android_alphabeticShortcut = 9293;
      public static final int MenuItem_android_checkable = 9295;
      public static final int MenuItem_android_checked = 9287;
      public static final int MenuItem_android_enabled = 9285;
      public static final int MenuItem_android_icon = 9284;
      public static final int MenuItem_android_id = 9286;
      public static final int MenuItem_android_menuCategory = 9289;
      public static final int MenuItem_android_numericShortcut = 9294;
      public static final int MenuItem_android_onClick = 9296;
      public static final int MenuItem_android_orderInCategory = 9290;
      public static final int MenuItem_android_title = 9291;
      public static final int MenuItem_android_titleCondensed = 9292;
      public static final int MenuItem_android_visible = 9288;
      public static final int MenuItem_contentDescription = 9301;
      public static final int MenuItem_iconTint = 9302;
      public static final int MenuItem_iconTintMode = 9303;
      public static final int MenuItem_numericModifiers = 9304;
      public static final int MenuItem_showAsAction = 9305;
      public static final int MenuItem_tooltipText = 9306;

      public static final int MenuView_android_headerBackground = 9311;
      public static final int MenuView_android_horizontalDivider = 9309;
      public static final int MenuView_android_itemBackground = 9312;
      public static final int MenuView_android_itemIconDisabledAlpha = 9313;
      public static final int MenuView_android_itemTextAppearance = 9308;
      public static final int MenuView_android_verticalDivider = 9310;
      public static final int MenuView_android_windowAnimationStyle = 9307;
      public static final int MenuView_preserveIconSpacing = 9314;
      public static final int MenuView_subMenuArrow = 9315;

      public static final int MsgView_mv_backgroundColor = 9316;
      public static final int MsgView_mv_cornerRadius = 9317;
      public static final int MsgView_mv_isRadiusHalfHeight = 9318;
      public static final int MsgView_mv_isWidthHeightEqual = 9319;
      public static final int MsgView_mv_strokeColor = 9320;
      public static final int MsgView_mv_strokeWidth = 9321;

      public static final int NavigationView_android_background = 9322;
      public static final int NavigationView_android_fitsSystemWindows = 9323;
      public static final int NavigationView_android_maxWidth = 9324;
      public static final int NavigationView_elevation = 9325;
      public static final int NavigationView_headerLayout = 9326;
      public static final int NavigationView_itemBackground = 9327;
      public static final int NavigationView_itemHorizontalPadding = 9328;
      public static final int NavigationView_itemIconPadding = 9329;
      public static final int NavigationView_itemIconSize = 9330;
      public static final int NavigationView_itemIconTint = 9331;
      public static final int NavigationView_itemMaxLines = 9332;
      public static final int NavigationView_itemTextAppearance = 9333;
      public static final int NavigationView_itemTextColor = 9334;
      public static final int NavigationView_menu = 9335;

      public static final int PagerSlidingTab_dividerColor = 9336;
      public static final int PagerSlidingTab_indicatorColor = 9337;
      public static final int PagerSlidingTab_indicatorHeight = 9338;
      public static final int PagerSlidingTab_pst_dividerPadding = 9339;
      public static final int PagerSlidingTab_pst_textAllCaps = 9340;
      public static final int PagerSlidingTab_sameLine = 9341;
      public static final int PagerSlidingTab_scrollOffset = 9342;
      public static final int PagerSlidingTab_tabBackgrounds = 9343;
      public static final int PagerSlidingTab_tabPaddingLeftRight = 9344;
      public static final int PagerSlidingTab_underlineColor = 9345;
      public static final int PagerSlidingTab_underlineHeight = 9346;

      public static final int PinEntryEditText_pinAnimationType = 9347;
      public static final int PinEntryEditText_pinBackgroundDrawable = 9348;
      public static final int PinEntryEditText_pinBackgroundIsSquare = 9349;
      public static final int PinEntryEditText_pinCharacterMask = 9350;
      public static final int PinEntryEditText_pinCharacterSpacing = 9351;
      public static final int PinEntryEditText_pinLineColors = 9352;
      public static final int PinEntryEditText_pinLineStroke = 9353;
      public static final int PinEntryEditText_pinLineStrokeSelected = 9354;
      public static final int PinEntryEditText_pinRepeatedHint = 9355;
      public static final int PinEntryEditText_pinTextBottomPadding = 9356;

      /**
       * popupBackground (9357) is numbered below popupAnimationStyle (9358), though listed after
       * it. overlapAnchor follows at 9359.
       */
      public static final int PopupWindow_android_popupAnimationStyle = 9358;
      public static final int PopupWindow_android_popupBackground = 9357;
      public static final int PopupWindow_overlapAnchor = 9359;

      public static final int PopupWindowBackgroundState_state_above_anchor = 9360;

      public static final int Preference_useStockLayout = 9361;

      public static final int PullToRefresh_ptrAdapterViewBackground = 9362;
      public static final int PullToRefresh_ptrAnimationStyle = 9363;
      public static final int PullToRefresh_ptrDrawable = 9364;
      public static final int PullToRefresh_ptrDrawableBottom = 9365;
      public static final int PullToRefresh_ptrDrawableEnd = 9366;
      public static final int PullToRefresh_ptrDrawableStart = 9367;
      public static final int PullToRefresh_ptrDrawableTop = 9368;
      public static final int PullToRefresh_ptrHeaderBackground = 9369;
      public static final int PullToRefresh_ptrHeaderSubTextColor = 9370;
      public static final int PullToRefresh_ptrHeaderTextAppearance = 9371;
      public static final int PullToRefresh_ptrHeaderTextColor = 9372;
      public static final int PullToRefresh_ptrListViewExtrasEnabled = 9373;
      public static final int PullToRefresh_ptrMode = 9374;
      public static final int PullToRefresh_ptrOverScroll = 9375;
      public static final int PullToRefresh_ptrRefreshableViewBackground = 9376;
      public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 9377;
      public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 9378;
      public static final int PullToRefresh_ptrShowIndicator = 9379;
      public static final int PullToRefresh_ptrSubHeaderTextAppearance = 9380;

      public static final int RecycleListView_paddingBottomNoButtons = 9381;
      public static final int RecycleListView_paddingTopNoTitle = 9382;

      public static final int RecyclerView_android_descendantFocusability = 9384;
      public static final int RecyclerView_android_orientation = 9383;
      public static final int RecyclerView_fastScrollEnabled = 9385;
      public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9386;
      public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9387;
      public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9388;
      public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9389;
      public static final int RecyclerView_layoutManager = 9390;
      public static final int RecyclerView_reverseLayout = 9391;
      public static final int RecyclerView_spanCount = 9392;
      public static final int RecyclerView_stackFromEnd = 9393;

      public static final int RoundProgressBar_max = 9394;
      public static final int RoundProgressBar_roundColor = 9395;
      public static final int RoundProgressBar_roundProgressColor = 9396;
      public static final int RoundProgressBar_roundWidth = 9397;
      public static final int RoundProgressBar_style = 9398;
      public static final int RoundProgressBar_textColor = 9399;
      public static final int RoundProgressBar_textIsDisplayable = 9400;
      public static final int RoundProgressBar_textSize = 9401;
      public static final int RoundProgressBar_thumbSize = 9402;

      public static final int ScrimInsetsFrameLayout_insetForeground = 9404;

      public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9405;

      /**
       * This is 9403, one below ScrimInsetsFrameLayout_insetForeground (9404) and
       * ScrollingViewBehavior_Layout_behavior_overlapTop (9405), though listed after both.
       */
      public static final int Scale_disappearedScale = 9403;

      public static final int SearchView_android_focusable = 9406;
      public static final int SearchView_android_imeOptions = 9409;
      public static final int SearchView_android_inputType = 9408;
      public static final int SearchView_android_maxWidth = 9407;
      public static final int SearchView_closeIcon = 9410;
      public static final int SearchView_commitIcon = 9411;
      public static final int SearchView_defaultQueryHint = 9412;
      public static final int SearchView_goIcon = 9413;
      public static final int SearchView_iconifiedByDefault = 9414;
      public static final int SearchView_layout = 9415;
      public static final int SearchView_queryBackground = 9416;
      public static final int SearchView_queryHint = 9417;
      public static final int SearchView_searchHintIcon = 9418;
      public static final int SearchView_searchIcon = 9419;
      public static final int SearchView_submitBackground = 9420;
      public static final int SearchView_suggestionRowLayout = 9421;
      public static final int SearchView_voiceIcon = 9422;

      public static final int SegmentTabLayout_tl_bar_color = 9423;
      public static final int SegmentTabLayout_tl_bar_stroke_color = 9424;
      public static final int SegmentTabLayout_tl_bar_stroke_width = 9425;
      public static final int SegmentTabLayout_tl_divider_color = 9426;
      public static final int SegmentTabLayout_tl_divider_padding = 9427;
      public static final int SegmentTabLayout_tl_divider_width = 9428;
      public static final int SegmentTabLayout_tl_indicator_anim_duration = 9429;
      public static final int SegmentTabLayout_tl_indicator_anim_enable = 9430;
      public static final int SegmentTabLayout_tl_indicator_bounce_enable = 9431;
      public static final int SegmentTabLayout_tl_indicator_color = 9432;
      public static final int SegmentTabLayout_tl_indicator_corner_radius = 9433;
      public static final int SegmentTabLayout_tl_indicator_height = 9434;
      public static final int SegmentTabLayout_tl_indicator_margin_bottom = 9435;
      public static final int SegmentTabLayout_tl_indicator_margin_left = 9436;
      public static final int SegmentTabLayout_tl_indicator_margin_right = 9437;
      public static final int SegmentTabLayout_tl_indicator_margin_top = 9438;
      public static final int SegmentTabLayout_tl_tab_padding = 9439;
      public static final int SegmentTabLayout_tl_tab_space_equal = 9440;
      public static final int SegmentTabLayout_tl_tab_width = 9441;
      public static final int SegmentTabLayout_tl_textAllCaps = 9442;
      public static final int SegmentTabLayout_tl_textBold = 9443;
      public static final int SegmentTabLayout_tl_textSelectColor = 9444;
      public static final int SegmentTabLayout_tl_textUnselectColor = 9445;
      public static final int SegmentTabLayout_tl_textsize = 9446;

      /**
       * 9451 is the highest value in the class. A new constant must not reuse any number from 9109
       * up to it, or it will clash with an existing one in comparisons and switches.
       */
      public static final int ShadowLayout_hl_bottomShow = 9447;
      public static final int ShadowLayout_hl_cornerRadius = 9448;
      public static final int ShadowLayout_hl_cornerRadius_leftBottom = 9449;
      public static final int ShadowLayout_hl_cornerRadius_leftTop = 9450;
      public static final int ShadowLayout_hl_cornerRadius_rightBottom = 9451;
    }
}
