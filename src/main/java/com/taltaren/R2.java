/*
 * Holds fixed int constants in ten nested classes: styleable, style, string, layout, menu,
 * plurals, color, dimen, attr and bool. Each field pairs a resource-style name with one number,
 * and there are no methods, so callers only read R2.<group>.<name>. Every field is public static
 * final with a literal initializer, so javac copies the number into each class that uses it, and a
 * changed value reaches a caller only after that caller is recompiled. The same property makes the
 * fields legal as annotation arguments and switch case labels. The groups' number ranges do not
 * overlap, running from attr at 82 to styleable at 9826.
 */
package com.taltaren;

/**
 * Final and declaring only static members, so there is nothing to subclass and no per-instance
 * state. Each nested class below is also final and holds only int fields. Outside code reaches a
 * value through two qualifiers, for example R2.bool.isPublish, whose value is 1168.
 */
public final class R2 {

    /**
     * Holds constants whose names join a component prefix and an attribute name with an
     * underscore, such as DrawerArrowToggle_color. The numbers rise by one from 9109 to 9451, then
     * resume at 9793 for the stl_SmartTabLayout and titlebar_Style runs, which end at 9826. No
     * field in this class uses 9452 through 9792. In several components the android_-prefixed
     * fields are declared in one order and numbered in another, so a field's number cannot be
     * inferred from where it sits in the list.
     */
    public static final class styleable {
      /**
       * Opens the lowest run in this class. The eight DrawerArrowToggle fields take 9109 through
       * 9116 in declaration order, so each equals 9109 plus its position: thickness, the eighth,
       * is 9109 + 7 = 9116.
       */
      public static final int DrawerArrowToggle_arrowHeadLength = 9109;
      public static final int DrawerArrowToggle_arrowShaftLength = 9110;
      public static final int DrawerArrowToggle_barLength = 9111;
      /**
       * Shares the word color with R2.attr.color (270) and with the nested class R2.color, but
       * these are separate things. This field is 9112, and only the qualified name tells a reader
       * which one a caller means.
       */
      public static final int DrawerArrowToggle_color = 9112;
      public static final int DrawerArrowToggle_drawableSize = 9113;
      public static final int DrawerArrowToggle_gapBetweenBars = 9114;
      public static final int DrawerArrowToggle_spinBars = 9115;
      public static final int DrawerArrowToggle_thickness = 9116;

      /**
       * The five ExpandableTextView fields continue straight on from 9116 and take 9117 through
       * 9121 in declaration order; maxCollapsedLines, the fifth, is 9117 + 4 = 9121.
       * animAlphaStart and animDuration here are not R2.attr.animAlphaStart (130) or
       * R2.attr.animDuration (131).
       */
      public static final int ExpandableTextView_animAlphaStart = 9117;
      public static final int ExpandableTextView_animDuration = 9118;
      public static final int ExpandableTextView_collapseDrawable = 9119;
      public static final int ExpandableTextView_expandDrawable = 9120;
      public static final int ExpandableTextView_maxCollapsedLines = 9121;

      /**
       * ExtendedFloatingActionButton takes 9122 through 9126. Its elevation field (9122) is a
       * different number from FloatingActionButton_elevation (9132), MaterialButton_elevation
       * (9219) and NavigationView_elevation (9325). Each component has its own number for the same
       * attribute suffix, so a caller gets the number of whichever prefix it names.
       */
      public static final int ExtendedFloatingActionButton_elevation = 9122;
      public static final int ExtendedFloatingActionButton_extendMotionSpec = 9123;
      public static final int ExtendedFloatingActionButton_hideMotionSpec = 9124;
      public static final int ExtendedFloatingActionButton_showMotionSpec = 9125;
      public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 9126;

      /**
       * The two Behavior_Layout fields sit at 9127 and 9128, right after the parent component's
       * 9126. behavior_autoHide here (9127) differs from
       * FloatingActionButton_Behavior_Layout_behavior_autoHide (9145) and from
       * R2.attr.behavior_autoHide (168), even though the trailing name is the same.
       */
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 9127;
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 9128;

      /**
       * FloatingActionButton holds sixteen fields from 9129 to 9144 in declaration order;
       * useCompatPadding, the sixteenth, is 9129 + 15 = 9144. The next number, 9145, already
       * belongs to the Behavior_Layout field below, so a new entry given 9145 would share its
       * number with that field.
       */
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
      public static final int FloatingActionButton_shapeAppearance = 9141;
      public static final int FloatingActionButton_shapeAppearanceOverlay = 9142;
      public static final int FloatingActionButton_showMotionSpec = 9143;
      public static final int FloatingActionButton_useCompatPadding = 9144;

      /**
       * The lone FloatingActionButton Behavior_Layout field is 9145, one past useCompatPadding
       * (9144) and one below FlowLayout_itemSpacing (9146).
       */
      public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9145;

      /**
       * FlowLayout's two spacing fields hold 9146 and 9147 in declaration order.
       */
      public static final int FlowLayout_itemSpacing = 9146;
      public static final int FlowLayout_lineSpacing = 9147;

      /**
       * FontFamily's six fontProvider fields run 9148 through 9153 in declaration order;
       * fontProviderQuery, the sixth, is 9148 + 5 = 9153.
       */
      public static final int FontFamily_fontProviderAuthority = 9148;
      public static final int FontFamily_fontProviderCerts = 9149;
      public static final int FontFamily_fontProviderFetchStrategy = 9150;
      public static final int FontFamily_fontProviderFetchTimeout = 9151;
      public static final int FontFamily_fontProviderPackage = 9152;
      public static final int FontFamily_fontProviderQuery = 9153;

      /**
       * FontFamilyFont's five android_ fields share 9154 through 9158, but not in declaration
       * order: font 9154, fontWeight 9155, fontStyle 9156, ttcIndex 9157, fontVariationSettings
       * 9158. A number worked out from list position would be right only for android_font and
       * wrong for the other four.
       */
      public static final int FontFamilyFont_android_font = 9154;
      public static final int FontFamilyFont_android_fontStyle = 9156;
      public static final int FontFamilyFont_android_fontVariationSettings = 9158;
      /**
       * Declared fourth among the android_ fields yet numbered 9155, one above android_font. That
       * puts it ahead of android_fontStyle (9156) in numeric order.
       */
      public static final int FontFamilyFont_android_fontWeight = 9155;
      public static final int FontFamilyFont_android_ttcIndex = 9157;
      /**
       * The five unprefixed font fields repeat the android_ names without the prefix and run in
       * declaration order at 9159 through 9163. They do not sit a fixed distance from their
       * android_ twins: font is 9154 + 5, but fontStyle is 9156 + 4.
       */
      public static final int FontFamilyFont_font = 9159;
      public static final int FontFamilyFont_fontStyle = 9160;
      public static final int FontFamilyFont_fontVariationSettings = 9161;
      public static final int FontFamilyFont_fontWeight = 9162;
      public static final int FontFamilyFont_ttcIndex = 9163;

      /**
       * ForegroundLinearLayout takes 9164 through 9166, with its two android_ foreground fields
       * first and foregroundInsidePadding last at 9164 + 2 = 9166.
       */
      public static final int ForegroundLinearLayout_android_foreground = 9164;
      public static final int ForegroundLinearLayout_android_foregroundGravity = 9165;
      public static final int ForegroundLinearLayout_foregroundInsidePadding = 9166;

      /**
       * GifView takes 9167 through 9170 in declaration order; repeat, the fourth, is 9167 + 3 =
       * 9170. R2.style.Widget_GifView is an unrelated constant, 0x20ca (8394).
       */
      public static final int GifView_frame_length = 9167;
      public static final int GifView_gif = 9168;
      public static final int GifView_paused = 9169;
      public static final int GifView_repeat = 9170;

      /**
       * GradientColor uses all twelve numbers from 9171 to 9182, in an order unrelated to
       * declaration: startColor 9171, endColor 9172, type 9173, centerX 9174, centerY 9175,
       * gradientRadius 9176, tileMode 9177, centerColor 9178, startX 9179, startY 9180, endX 9181,
       * endY 9182. centerColor is declared first yet holds the eighth number.
       */
      public static final int GradientColor_android_centerColor = 9178;
      public static final int GradientColor_android_centerX = 9174;
      public static final int GradientColor_android_centerY = 9175;
      public static final int GradientColor_android_endColor = 9172;
      public static final int GradientColor_android_endX = 9181;
      public static final int GradientColor_android_endY = 9182;
      public static final int GradientColor_android_gradientRadius = 9176;
      /**
       * Declared eighth but holds 9171, the lowest GradientColor number. endColor (9172) and type
       * (9173) follow it numerically even though both are declared elsewhere in the list.
       */
      public static final int GradientColor_android_startColor = 9171;
      public static final int GradientColor_android_startX = 9179;
      public static final int GradientColor_android_startY = 9180;
      public static final int GradientColor_android_tileMode = 9177;
      public static final int GradientColor_android_type = 9173;

      /**
       * GradientColorItem takes 9183 and 9184, immediately after GradientColor's endY at 9182.
       */
      public static final int GradientColorItem_android_color = 9183;
      public static final int GradientColorItem_android_offset = 9184;

      /**
       * 9185 is distinct from LinearLayoutCompat_android_orientation (9187) and
       * RecyclerView_android_orientation (9383). The component prefix, not the attribute suffix,
       * decides the number.
       */
      public static final int LinearConstraintLayout_android_orientation = 9185;

      /**
       * LinearLayoutCompat uses 9186 through 9194. Its android_ fields are numbered gravity 9186,
       * orientation 9187, baselineAligned 9188, baselineAlignedChildIndex 9189, weightSum 9190, so
       * the first two declared fields carry the third and fourth numbers. The four unprefixed
       * fields then follow in declaration order at 9191 through 9194.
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

      /**
       * The Layout sub-group uses 9195 through 9198, numbered layout_gravity, layout_width,
       * layout_height, layout_weight. Declaration order puts width last, so layout_width is 9196
       * though declared fourth.
       */
      public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9195;
      public static final int LinearLayoutCompat_Layout_android_layout_height = 9197;
      public static final int LinearLayoutCompat_Layout_android_layout_weight = 9198;
      public static final int LinearLayoutCompat_Layout_android_layout_width = 9196;

      /**
       * ListPopupWindow's two drop-down offsets are 9199 and 9200. The next number, 9201, belongs
       * to MDRootLayout further down, not to MaterialAlertDialog just below.
       */
      public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9199;
      public static final int ListPopupWindow_android_dropDownVerticalOffset = 9200;

      /**
       * MaterialAlertDialog's four backgroundInset fields take 9202 through 9205 in declaration
       * order, one above the 9201 held by MDRootLayout. They differ from
       * R2.attr.backgroundInsetBottom through backgroundInsetTop (155 through 158).
       */
      public static final int MaterialAlertDialog_backgroundInsetBottom = 9202;
      public static final int MaterialAlertDialog_backgroundInsetEnd = 9203;
      public static final int MaterialAlertDialog_backgroundInsetStart = 9204;
      public static final int MaterialAlertDialog_backgroundInsetTop = 9205;

      /**
       * MaterialAlertDialogTheme continues at 9206 through 9210 in declaration order;
       * materialAlertDialogTitleTextStyle, the fifth, is 9206 + 4 = 9210.
       */
      public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9206;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9207;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9208;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9209;
      public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9210;

      /**
       * Declared after 9210 but holds 9201, between ListPopupWindow's 9200 and
       * MaterialAlertDialog's 9202. Reading down the list, the next number would look like 9211,
       * but that belongs to MaterialButton_android_insetLeft.
       */
      public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9201;

      /**
       * MaterialButton spans 9211 through 9230. Its five android_ fields are numbered insetLeft
       * 9211, insetRight 9212, insetTop 9213, insetBottom 9214, checkable 9215, so checkable is
       * declared first but numbered last of the five. The fifteen other fields run in declaration
       * order from backgroundTint 9216 to strokeWidth 9230.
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
      /**
       * icon is 9220, and the four icon fields after it take 9221 through 9225.
       * MaterialButton_iconTint (9224) is a different number from MenuItem_iconTint (9302).
       */
      public static final int MaterialButton_icon = 9220;
      public static final int MaterialButton_iconGravity = 9221;
      public static final int MaterialButton_iconPadding = 9222;
      public static final int MaterialButton_iconSize = 9223;
      public static final int MaterialButton_iconTint = 9224;
      public static final int MaterialButton_iconTintMode = 9225;
      public static final int MaterialButton_rippleColor = 9226;
      /**
       * Across four components, each shapeAppearanceOverlay is exactly one above its
       * shapeAppearance: FloatingActionButton 9141/9142, MaterialButton 9227/9228,
       * MaterialCardView 9238/9239, MaterialShape 9276/9277. Each pair is still its own set of
       * fields.
       */
      public static final int MaterialButton_shapeAppearance = 9227;
      public static final int MaterialButton_shapeAppearanceOverlay = 9228;
      public static final int MaterialButton_strokeColor = 9229;
      public static final int MaterialButton_strokeWidth = 9230;

      /**
       * MaterialButtonToggleGroup uses 9231 and 9232. checkedButton here is not
       * R2.attr.checkedButton (223).
       */
      public static final int MaterialButtonToggleGroup_checkedButton = 9231;
      public static final int MaterialButtonToggleGroup_singleSelection = 9232;

      /**
       * MaterialCardView occupies 9233 through 9242 in declaration order; strokeWidth, the tenth,
       * is 9233 + 9 = 9242. Unlike MaterialButton, its android_checkable comes first both in the
       * list and in number.
       */
      public static final int MaterialCardView_android_checkable = 9233;
      public static final int MaterialCardView_cardForegroundColor = 9234;
      public static final int MaterialCardView_checkedIcon = 9235;
      public static final int MaterialCardView_checkedIconTint = 9236;
      public static final int MaterialCardView_rippleColor = 9237;
      public static final int MaterialCardView_shapeAppearance = 9238;
      public static final int MaterialCardView_shapeAppearanceOverlay = 9239;
      /**
       * state_dragged (9240) exists only under this component.
       * PopupWindowBackgroundState_state_above_anchor is a separate field at 9360.
       */
      public static final int MaterialCardView_state_dragged = 9240;
      public static final int MaterialCardView_strokeColor = 9241;
      public static final int MaterialCardView_strokeWidth = 9242;

      /**
       * MaterialCheckBox_useMaterialThemeColors is 9243 and
       * MaterialRadioButton_useMaterialThemeColors is 9257. The same suffix on two prefixes gives
       * two numbers.
       */
      public static final int MaterialCheckBox_useMaterialThemeColors = 9243;

      /**
       * MaterialProgressBar holds thirteen mpb_ fields from 9244 to 9256 in declaration order;
       * mpb_useIntrinsicPadding, the thirteenth, is 9244 + 12 = 9256.
       */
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

      /**
       * 9257 comes right after MaterialProgressBar's 9256 and right before MaterialRefreshLayout's
       * 9258.
       */
      public static final int MaterialRadioButton_useMaterialThemeColors = 9257;

      /**
       * MaterialRefreshLayout's eighteen fields run 9258 through 9275 in declaration order;
       * wave_show, the eighteenth, is 9258 + 17 = 9275, and progress_colors, the sixth, is 9258 +
       * 5 = 9263.
       */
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

      /**
       * MaterialShape's two fields take 9276 and 9277, one past MaterialRefreshLayout_wave_show
       * (9275).
       */
      public static final int MaterialShape_shapeAppearance = 9276;
      public static final int MaterialShape_shapeAppearanceOverlay = 9277;

      /**
       * MenuGroup numbers its six android_ fields enabled 9278, id 9279, visible 9280,
       * menuCategory 9281, orderInCategory 9282, checkableBehavior 9283, so checkableBehavior is
       * declared first but holds the highest. MenuGroup_android_id (9279) and MenuItem_android_id
       * (9286) are separate numbers.
       */
      public static final int MenuGroup_android_checkableBehavior = 9283;
      public static final int MenuGroup_android_enabled = 9278;
      public static final int MenuGroup_android_id = 9279;
      public static final int MenuGroup_android_menuCategory = 9281;
      public static final int MenuGroup_android_orderInCategory = 9282;
      public static final int MenuGroup_android_visible = 9280;

      /**
       * MenuItem spans 9284 through 9306 across twenty-three fields. All thirteen android_ fields
       * take the lower numbers 9284 through 9296, and all ten unprefixed fields take 9297 through
       * 9306, even though four unprefixed fields are declared first. actionLayout, declared first,
       * is 9284 + 13 = 9297.
       */
      public static final int MenuItem_actionLayout = 9297;
      public static final int MenuItem_actionProviderClass = 9298;
      public static final int MenuItem_actionViewClass = 9299;
      public static final int MenuItem_alphabeticModifiers = 9300;
      public static final int MenuItem_android_alphabeticShortcut = 9293;
      public static final int MenuItem_android_checkable = 9295;
      public static final int MenuItem_android_checked = 9287;
      public static final int MenuItem_android_enabled = 9285;
      /**
       * android_icon is 9284, the lowest MenuItem number, although it is the ninth field declared.
       */
      public static final int MenuItem_android_icon = 9284;
      public static final int MenuItem_android_id = 9286;
      public static final int MenuItem_android_menuCategory = 9289;
      public static final int MenuItem_android_numericShortcut = 9294;
      public static final int MenuItem_android_onClick = 9296;
      public static final int MenuItem_android_orderInCategory = 9290;
      public static final int MenuItem_android_title = 9291;
      public static final int MenuItem_android_titleCondensed = 9292;
      public static final int MenuItem_android_visible = 9288;
      /**
       * The six unprefixed fields after the android_ block resume at 9301 and climb in declaration
       * order to tooltipText at 9301 + 5 = 9306.
       */
      public static final int MenuItem_contentDescription = 9301;
      public static final int MenuItem_iconTint = 9302;
      public static final int MenuItem_iconTintMode = 9303;
      public static final int MenuItem_numericModifiers = 9304;
      public static final int MenuItem_showAsAction = 9305;
      public static final int MenuItem_tooltipText = 9306;

      /**
       * MenuView uses 9307 through 9315. The android_ fields are numbered windowAnimationStyle
       * 9307, itemTextAppearance 9308, horizontalDivider 9309, verticalDivider 9310,
       * headerBackground 9311, itemBackground 9312, itemIconDisabledAlpha 9313.
       * preserveIconSpacing 9314 and subMenuArrow 9315 follow. headerBackground is declared first
       * but is fifth in number.
       */
      public static final int MenuView_android_headerBackground = 9311;
      public static final int MenuView_android_horizontalDivider = 9309;
      public static final int MenuView_android_itemBackground = 9312;
      public static final int MenuView_android_itemIconDisabledAlpha = 9313;
      public static final int MenuView_android_itemTextAppearance = 9308;
      public static final int MenuView_android_verticalDivider = 9310;
      public static final int MenuView_android_windowAnimationStyle = 9307;
      public static final int MenuView_preserveIconSpacing = 9314;
      public static final int MenuView_subMenuArrow = 9315;

      /**
       * MsgView's six mv_ fields take 9316 through 9321 in declaration order; mv_strokeWidth, the
       * sixth, is 9316 + 5 = 9321. It is not MaterialButton_strokeWidth (9230) or
       * MaterialCardView_strokeWidth (9242).
       */
      public static final int MsgView_mv_backgroundColor = 9316;
      public static final int MsgView_mv_cornerRadius = 9317;
      public static final int MsgView_mv_isRadiusHalfHeight = 9318;
      public static final int MsgView_mv_isWidthHeightEqual = 9319;
      public static final int MsgView_mv_strokeColor = 9320;
      public static final int MsgView_mv_strokeWidth = 9321;

      /**
       * NavigationView spans fourteen fields, 9322 through 9335, in declaration order with its
       * three android_ fields first; menu, the fourteenth, is 9322 + 13 = 9335. Its
       * android_maxWidth (9324) is not SearchView_android_maxWidth (9407).
       */
      public static final int NavigationView_android_background = 9322;
      public static final int NavigationView_android_fitsSystemWindows = 9323;
      public static final int NavigationView_android_maxWidth = 9324;
      public static final int NavigationView_elevation = 9325;
      public static final int NavigationView_headerLayout = 9326;
      /**
       * NavigationView_itemBackground (9327) is unrelated to MenuView_android_itemBackground
       * (9312); the component prefix chooses the number.
       */
      public static final int NavigationView_itemBackground = 9327;
      public static final int NavigationView_itemHorizontalPadding = 9328;
      public static final int NavigationView_itemIconPadding = 9329;
      public static final int NavigationView_itemIconSize = 9330;
      public static final int NavigationView_itemIconTint = 9331;
      public static final int NavigationView_itemMaxLines = 9332;
      public static final int NavigationView_itemTextAppearance = 9333;
      public static final int NavigationView_itemTextColor = 9334;
      public static final int NavigationView_menu = 9335;

      /**
       * PagerSlidingTab's eleven fields take 9336 through 9346 in declaration order, including the
       * two pst_ entries at 9339 and 9340; underlineHeight, the eleventh, is 9336 + 10 = 9346.
       * dividerColor here (9336) is not stl_SmartTabLayout_stl_dividerColor (9795).
       */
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

      /**
       * PinEntryEditText holds ten pin fields at 9347 through 9356 in declaration order;
       * pinTextBottomPadding, the tenth, is 9347 + 9 = 9356.
       */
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
       * PopupWindow numbers popupBackground 9357, popupAnimationStyle 9358, overlapAnchor 9359, so
       * the first declared field holds the second number.
       */
      public static final int PopupWindow_android_popupAnimationStyle = 9358;
      public static final int PopupWindow_android_popupBackground = 9357;
      public static final int PopupWindow_overlapAnchor = 9359;

      /**
       * 9360 follows PopupWindow's 9359, and it is the only field under the
       * PopupWindowBackgroundState prefix.
       */
      public static final int PopupWindowBackgroundState_state_above_anchor = 9360;

      /**
       * 9361 sits between the state field's 9360 and PullToRefresh's first value, 9362.
       */
      public static final int Preference_useStockLayout = 9361;

      /**
       * PullToRefresh has nineteen ptr fields at 9362 through 9380 in declaration order;
       * ptrSubHeaderTextAppearance, the nineteenth, is 9362 + 18 = 9380, and ptrMode, the
       * thirteenth, is 9362 + 12 = 9374.
       */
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

      /**
       * RecycleListView is a different prefix from RecyclerView just below. Its two padding fields
       * hold 9381 and 9382, and RecyclerView starts at 9383.
       */
      public static final int RecycleListView_paddingBottomNoButtons = 9381;
      public static final int RecycleListView_paddingTopNoTitle = 9382;

      /**
       * RecyclerView uses 9383 through 9393. android_orientation (9383) and
       * android_descendantFocusability (9384) are swapped against their declaration order. Nine
       * unprefixed fields then follow in order from fastScrollEnabled 9385 to stackFromEnd 9393.
       */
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

      /**
       * RoundProgressBar's nine fields take 9394 through 9402 in declaration order; thumbSize, the
       * ninth, is 9394 + 8 = 9402. The short suffixes max, style and textColor appear under no
       * other prefix in this class.
       */
      public static final int RoundProgressBar_max = 9394;
      public static final int RoundProgressBar_roundColor = 9395;
      public static final int RoundProgressBar_roundProgressColor = 9396;
      public static final int RoundProgressBar_roundWidth = 9397;
      public static final int RoundProgressBar_style = 9398;
      public static final int RoundProgressBar_textColor = 9399;
      public static final int RoundProgressBar_textIsDisplayable = 9400;
      public static final int RoundProgressBar_textSize = 9401;
      public static final int RoundProgressBar_thumbSize = 9402;

      /**
       * insetForeground is 9404. The 9403 just below it belongs to Scale_disappearedScale, which
       * is declared two fields later.
       */
      public static final int ScrimInsetsFrameLayout_insetForeground = 9404;

      /**
       * 9405 follows 9404. R2.attr.behavior_overlapTop is a separate number, 173.
       */
      public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9405;

      /**
       * Declared after 9404 and 9405 but numbered 9403, one above RoundProgressBar's last value,
       * 9402.
       */
      public static final int Scale_disappearedScale = 9403;

      /**
       * SearchView spans seventeen fields, 9406 through 9422. Its android_ fields are numbered
       * focusable 9406, maxWidth 9407, inputType 9408, imeOptions 9409, which reverses the
       * declaration order of the last three. The thirteen others run in order from closeIcon 9410
       * to voiceIcon 9422.
       */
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

      /**
       * SegmentTabLayout has twenty-four tl_ fields at 9423 through 9446 in declaration order;
       * tl_textsize, the twenty-fourth, is 9423 + 23 = 9446, and tl_indicator_color, the tenth, is
       * 9423 + 9 = 9432.
       */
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
       * ShadowLayout's five hl_ fields take 9447 through 9451. hl_cornerRadius_rightBottom at 9451
       * is the last number before this class skips to 9793.
       */
      public static final int ShadowLayout_hl_bottomShow = 9447;
      public static final int ShadowLayout_hl_cornerRadius = 9448;
      public static final int ShadowLayout_hl_cornerRadius_leftBottom = 9449;
      public static final int ShadowLayout_hl_cornerRadius_leftTop = 9450;
      public static final int ShadowLayout_hl_cornerRadius_rightBottom = 9451;

        /**
         * stl_SmartTabLayout's twenty-one fields run 9793 through 9813 in declaration order;
         * stl_underlineThickness, the twenty-first, is 9793 + 20 = 9813. stl_indicatorColor (9800)
         * and stl_indicatorColors (9801) are different fields, one apart.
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
         * titlebar_Style's thirteen fields take 9814 through 9826 in declaration order and end the
         * class. The five capitalised RightMenu fields come first, at 9814 through 9818, ahead of
         * the lower-case names. R2.attr.RightMenuDrawable through RightMenuTextSize are separate
         * numbers, 82 through 86.
         */
        public static final int titlebar_Style_RightMenuDrawable = 9814;
        public static final int titlebar_Style_RightMenuText = 9815;
        public static final int titlebar_Style_RightMenuTextColor = 9816;
        public static final int titlebar_Style_RightMenuTextIsHide = 9817;
        public static final int titlebar_Style_RightMenuTextSize = 9818;
        public static final int titlebar_Style_leftMenuDrawable = 9819;
        public static final int titlebar_Style_leftMenuLeftMargin = 9820;
        /**
         * middelContentRightIconIsHide here is 9821, while R2.bool.middelContentRightIconIsHide is
         * 1170. Likewise rightMenuIsHide below is 9824 here and 1174 in bool.
         */
        public static final int titlebar_Style_middelContentRightIconIsHide = 9821;
        public static final int titlebar_Style_middelContentTextSize = 9822;
        public static final int titlebar_Style_middleContentTextColor = 9823;
        public static final int titlebar_Style_rightMenuIsHide = 9824;
        public static final int titlebar_Style_rightMenuLeftMargin = 9825;
        public static final int titlebar_Style_rightMenuRightMargin = 9826;
    }

    /**
     * Style constants. Decimal values run from 7652 to 8223. Six hexadecimal fields from 0x1feb to
     * 0x1ff1 (8171 and 8173 through 8177) fit into that decimal run, and the rest run from 0x2020
     * (8224) to 0x210d (8461). Hex and decimal literals give the same kind of int, so the mix
     * changes nothing at compile time, but checking the order needs conversion.
     */
    public static final class style {
        /**
         * 7652 is one above R2.string.wifi_changing_network (7651), the last string value. The
         * four AVLoadingIndicatorView fields run 7652 through 7655.
         */
        public static final int AVLoadingIndicatorView = 7652;
        public static final int AVLoadingIndicatorView_Large = 7653;
        public static final int AVLoadingIndicatorView_Normal = 7654;
        public static final int AVLoadingIndicatorView_Small = 7655;
        /**
         * Album's thirty-four fields take 7656 through 7689 in declaration order;
         * Album_WrapContent_WidthMatchParent, the thirty-fourth, is 7656 + 33 = 7689.
         */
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
        /**
         * Album_Theme (7676) starts a nested run of eight Theme fields that ends at
         * Album_Theme_Toolbar_Popup, 7683.
         */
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
        /**
         * AlertDialog_AppCompat is 7690 and its Light variant 7691. Base_AlertDialog_AppCompat is
         * a separate field at 7701.
         */
        public static final int AlertDialog_AppCompat = 7690;
        public static final int AlertDialog_AppCompat_Light = 7691;
        /**
         * The Animation fields run 7692 through 7696. The three Base_Animation counterparts below
         * are separate numbers, 7703 through 7705.
         */
        public static final int Animation_AppCompat_Dialog = 7692;
        public static final int Animation_AppCompat_DropDownUp = 7693;
        public static final int Animation_AppCompat_Tooltip = 7694;
        public static final int Animation_Design_BottomSheetDialog = 7695;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 7696;
        /**
         * AppBaseTheme 7697, AppCompatTheme 7698, AppCompatTheme_my 7699 and AppTheme 7700 are
         * consecutive single fields between the Animation and Base_ runs.
         */
        public static final int AppBaseTheme = 7697;
        public static final int AppCompatTheme = 7698;
        public static final int AppCompatTheme_my = 7699;
        public static final int AppTheme = 7700;
        public static final int Base_AlertDialog_AppCompat = 7701;
        public static final int Base_AlertDialog_AppCompat_Light = 7702;
        public static final int Base_Animation_AppCompat_Dialog = 7703;
        public static final int Base_Animation_AppCompat_DropDownUp = 7704;
        public static final int Base_Animation_AppCompat_Tooltip = 7705;
        /**
         * Base_CardView is 7706. R2.style.CardView (7917) and its Dark and Light variants (7918,
         * 7919) are different constants.
         */
        public static final int Base_CardView = 7706;
        /**
         * Declared before Base_DialogWindowTitle_AppCompat yet numbered one higher, 7708 against
         * 7707. In several places in this class, when two names share a stem and one goes on with
         * an underscore while the other goes on with a letter, the underscore name has the lower
         * number but is declared second.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 7708;
        public static final int Base_DialogWindowTitle_AppCompat = 7707;
        /**
         * These three title fields, 7709 through 7711, are distinct from
         * MaterialAlertDialog_MaterialComponents_Title_Icon, Title_Panel and Title_Text at 7953,
         * 7955 and 7957.
         */
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 7709;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 7710;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 7711;
        /**
         * Base_TextAppearance_AppCompat and its sub-names take forty-five numbers, 7712 through
         * 7756, in declaration order; Widget_TextView_SpinnerItem, the forty-fifth, is 7712 + 44 =
         * 7756. The unprefixed TextAppearance_AppCompat counterparts start at 8031.
         */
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
        /**
         * The Light_Widget_PopupMenu names (7725, 7726) are numbered ahead of Medium (7727),
         * matching character order of the full names, in which "Li" precedes "Me".
         */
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
        /**
         * Base_TextAppearance_MaterialComponents takes 7757 through 7760 and
         * Base_TextAppearance_Widget takes 7761 through 7763. Each run follows the one before with
         * no unused number.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge = 7757;
        public static final int Base_TextAppearance_MaterialComponents_Button = 7758;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 7759;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 7760;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7761;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7762;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 7763;
        /**
         * Base_Theme_AppCompat covers 7764 through 7777. Dialog is 7766, and its three underscore
         * variants Alert, FixedSize and MinWidth are 7767 through 7769. DialogWhenLarge, declared
         * between Dialog and Dialog_Alert, is 7770. The Light sub-run repeats the pattern, with
         * Light_Dialog at 7773 and Light_DialogWhenLarge at 7777.
         */
        public static final int Base_Theme_AppCompat = 7764;
        public static final int Base_Theme_AppCompat_CompactMenu = 7765;
        public static final int Base_Theme_AppCompat_Dialog = 7766;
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
        /**
         * Base_Theme_MaterialComponents spans twenty-four fields, 7778 through 7801.
         * DialogWhenLarge is 7788, after all six Dialog_ variants (7782 through 7787).
         * Light_DialogWhenLarge is 7801, after the seven Light_Dialog_ variants (7794 through
         * 7800). Both are nonetheless declared right after their plain Dialog field.
         */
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
        /**
         * Base_ThemeOverlay covers 7802 through 7811, with the AppCompat variants first at 7802
         * through 7808 and the MaterialComponents ones at 7809 through 7811.
         */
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
        /**
         * The Base_V14 run takes twelve fields, 7812 through 7823, with its three ThemeOverlay
         * entries last at 7821 through 7823.
         */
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
        /**
         * Base_V21 through Base_V28 fill 7824 through 7837, and Base_V7 follows at 7838 through
         * 7845. The V7 names are numbered after V28, which matches character-by-character order of
         * the names ('7' after '2'), not the numeric order of the digits.
         */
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
        /**
         * Base_Widget_AppCompat spans 7846 through 7903. Button is 7857 and its five underscore
         * variants are 7858 through 7862. ButtonBar (7863) and ButtonBar_AlertDialog (7864) come
         * after them, even though both are declared immediately after Button.
         */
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
        public static final int Base_Widget_AppCompat_ButtonBar = 7863;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 7864;
        public static final int Base_Widget_AppCompat_Button_Borderless = 7858;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 7859;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 7860;
        public static final int Base_Widget_AppCompat_Button_Colored = 7861;
        public static final int Base_Widget_AppCompat_Button_Small = 7862;
        /**
         * The CompoundButton fields resume at 7865, one past ButtonBar_AlertDialog (7864), so the
         * out-of-order declarations above leave no number unused.
         */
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
        /**
         * Base_Widget_Design_TabLayout (7904) and the eight Base_Widget_MaterialComponents fields
         * (7905 through 7912) close the Base_ runs. CCAnimationActivity then takes 7912 + 1 =
         * 7913.
         */
        public static final int Base_Widget_Design_TabLayout = 7904;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 7905;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 7906;
        public static final int Base_Widget_MaterialComponents_Chip = 7907;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 7908;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 7909;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 7910;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 7911;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 7912;
        public static final int CCAnimationActivity = 7913;

        /**
         * Continues at 7914 after CCAnimationActivity's 7913. The spacing around the equals sign
         * differs from the lines above, but Java ignores it, so the values are unaffected.
         */
        public static final int CCAppBaseTheme=7914;
        public static final int CCAppTheme=7915;
        public static final int CaptureTheme=7916;
        /**
         * CardView is 7917, with Dark at 7918 and Light at 7919; none of these is Base_CardView
         * (7706).
         */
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
        /**
         * LPPPTContentText is 7929, and the twelve Live fields follow at 7930 through 7941. Names
         * starting "LP" precede "Li" in character order because uppercase P comes before lowercase
         * i.
         */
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
        /**
         * The MD_ fields span 7943 through 7948. MD_ActionButtonStacked is declared before
         * MD_ActionButton_Text but numbered after it, 7945 against 7944.
         */
        public static final int MD_ActionButton=7943;
        public static final int MD_ActionButtonStacked=7945;
        public static final int MD_ActionButton_Text=7944;
        public static final int MD_Dark=7946;
        public static final int MD_Light=7947;
        public static final int MD_WindowAnimation=7948;
        /**
         * MaterialAlertDialog_MaterialComponents fields take 7949 through 7958 in declaration
         * order. Each CenterStacked variant is one above its plain form: Icon 7953/7954, Panel
         * 7955/7956, Text 7957/7958.
         */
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
        /**
         * Permission's twelve fields take 7963 through 7974 in declaration order;
         * Permission_WrapContent, the twelfth, is 7963 + 11 = 7974.
         */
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
        /**
         * The Platform fields run 7975 through 7988. The V21 pair is 7984/7985 and the V25 pair is
         * 7986/7987, with each Light variant one above its base.
         */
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
        /**
         * RtlOverlay takes fifteen numbers, 7991 through 8005, and RtlUnderlay follows with 8006
         * and 8007. Overlay comes before Underlay in both declaration and number.
         */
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
        /**
         * ShapeAppearance_MaterialComponents and its four variants take 8009 through 8013, then
         * ShapeAppearanceOverlay and its nine variants take 8014 through 8023. Here the
         * underscore-continued names are both declared and numbered first, unlike the Dialog and
         * Button cases earlier in this class.
         */
        public static final int ShapeAppearance_MaterialComponents=8009;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=8010;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=8011;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=8012;
        public static final int ShapeAppearance_MaterialComponents_Test=8013;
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
        /**
         * ShareButton 8024, ShareDialogAnim 8025, the four Sidebar fields (8026 through 8029) and
         * TabLayoutTextStyle (8030) lead into the TextAppearance runs.
         */
        public static final int ShareButton=8024;
        public static final int ShareDialogAnim=8025;
        public static final int SidebarListItemText=8026;
        public static final int SidebarListStyle=8027;
        public static final int SidebarLogoStyle=8028;
        public static final int SidebarStyle=8029;
        public static final int TabLayoutTextStyle=8030;
        /**
         * TextAppearance_AppCompat has forty-eight fields at 8031 through 8078 in declaration
         * order; Widget_TextView_SpinnerItem, the forty-eighth, is 8031 + 47 = 8078. Each is a
         * different constant from the Base_ field of similar name: Body1 is 8032 here and 7713
         * there.
         */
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
        /**
         * TextAppearance_Compat_Notification fields take 8079 through 8088. Each _Media variant is
         * one above its base: Info 8080/8081, Line2 8082/8083, Time 8085/8086, Title 8087/8088.
         * The plain Notification (8079) and Notification_Media (8084) are not adjacent.
         */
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
        /**
         * TextAppearance_Design runs 8089 through 8097, MaterialComponents 8098 through 8112 and
         * Widget 8113 through 8115, back to back with no unused number.
         */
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
        /**
         * Theme_AppCompat covers 8116 through 8137. Within DayNight, DialogWhenLarge (8123) is
         * declared before Dialog_Alert (8121) and Dialog_MinWidth (8122), and NoActionBar (8124)
         * follows it. The non-DayNight Dialog group repeats this, with DialogWhenLarge at 8128.
         */
        public static final int Theme_AppCompat=8116;
        public static final int Theme_AppCompat_CompactMenu=8117;
        public static final int Theme_AppCompat_DayNight=8118;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=8119;
        public static final int Theme_AppCompat_DayNight_Dialog=8120;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=8123;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=8121;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=8122;
        public static final int Theme_AppCompat_DayNight_NoActionBar=8124;
        public static final int Theme_AppCompat_Dialog=8125;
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
        /**
         * Theme_Design's six fields take 8138 through 8143, and Theme_MaterialComponents begins
         * right after at 8144.
         */
        public static final int Theme_Design=8138;
        public static final int Theme_Design_BottomSheetDialog=8139;
        public static final int Theme_Design_Light=8140;
        public static final int Theme_Design_Light_BottomSheetDialog=8141;
        public static final int Theme_Design_Light_NoActionBar=8142;
        public static final int Theme_Design_NoActionBar=8143;
        /**
         * Theme_MaterialComponents runs from 8144 to Light_Dialog_Bridge at 8170, after which the
         * decimal list jumps to ThemeOverlay at 8178. Numbers 8171 and 8173 through 8177 belong to
         * six more Theme_MaterialComponents fields written in hexadecimal later in this class, and
         * 8172 belongs to Light_DialogWhenLarge just below.
         */
        public static final int Theme_MaterialComponents=8144;
        public static final int Theme_MaterialComponents_BottomSheetDialog=8145;
        public static final int Theme_MaterialComponents_Bridge=8146;
        public static final int Theme_MaterialComponents_CompactMenu=8147;
        public static final int Theme_MaterialComponents_DayNight=8148;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=8149;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=8150;
        public static final int Theme_MaterialComponents_DayNight_Dialog=8151;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=8154;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=8152;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=8153;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=8155;
        public static final int Theme_MaterialComponents_Dialog=8156;
        public static final int Theme_MaterialComponents_DialogWhenLarge=8161;
        public static final int Theme_MaterialComponents_Dialog_Alert=8157;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=8158;
        public static final int Theme_MaterialComponents_Dialog_Bridge=8159;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=8160;
        public static final int Theme_MaterialComponents_Light=8162;
        /**
         * Light_BarSize is 8163, between Light (8162) and Light_BottomSheetDialog (8164).
         */
        public static final int Theme_MaterialComponents_Light_BarSize=8163;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=8164;
        public static final int Theme_MaterialComponents_Light_Bridge=8165;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=8166;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=8167;
        public static final int Theme_MaterialComponents_Light_Dialog=8168;
        /**
         * 8172 is bracketed by the hexadecimal Light_Dialog_MinWidth (0x1feb, 8171) and
         * Light_LargeTouch (0x1fed, 8173) entries declared further down.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=8172;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=8169;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=8170;
        /**
         * ThemeOverlay takes forty-six numbers, 8178 through 8223, in declaration order;
         * ThemeOverlay_MaterialComponents_Toolbar_Surface, the forty-sixth, is 8178 + 45 = 8223.
         * The next style value, TimerEditTextStyle, is 0x2020 = 8224.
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
        /**
         * The MaterialAlertDialog overlays take 8207 through 8213: the plain one is 8207, Centered
         * 8208, then Picker_Date and its four sub-names 8209 through 8213.
         */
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
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=8223;

        /**
         * 0x1feb is 7936 + 235 = 8171, which falls between
         * Theme_MaterialComponents_Light_Dialog_Bridge (8170) and Light_DialogWhenLarge (8172). A
         * hexadecimal literal is just another int literal, so the constant is the same as writing
         * 8171.
         */
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1feb;
        /**
         * 0x1fed = 8173, one above Light_DialogWhenLarge's decimal 8172. The five fields from here
         * to NoActionBar_Bridge (0x1ff1 = 8177) fill 8173 through 8177, ending just below
         * ThemeOverlay_AppCompat at 8178.
         */
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x1fed;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x1fee;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x1fef;
        public static final int Theme_MaterialComponents_NoActionBar = 0x1ff0;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x1ff1;
        /**
         * 0x2020 = 8192 + 32 = 8224, directly after the last ThemeOverlay value, 8223.
         * TimerEditTextStyleOld is 8225, then TranslucentTheme 8226 and ViewBigPicAnim 8227.
         */
        public static final int TimerEditTextStyle = 0x2020;
        public static final int TimerEditTextStyleOld = 0x2021;
        public static final int TranslucentTheme = 0x2022;
        public static final int ViewBigPicAnim = 0x2023;
        /**
         * Widget_AppCompat spans 0x2024 to 0x206c, that is 8228 to 8300. As in the Base_ run,
         * ButtonBar (0x2035 = 8245) is declared right after Button (0x202f = 8239) but numbered
         * after the five Button_ variants, 0x2030 through 0x2034.
         */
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
        public static final int Widget_AppCompat_Button = 0x202f;
        public static final int Widget_AppCompat_ButtonBar = 0x2035;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x2036;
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
        /**
         * The Light sub-run from 0x203e to 0x2053 (8254 to 8275) pairs several fields with
         * _Inverse variants one above: Solid 0x203f/0x2040, TabBar 0x2041/0x2042, TabText
         * 0x2043/0x2044, TabView 0x2045/0x2046.
         */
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
        /**
         * Widget_Compat's two notification fields are 0x206d and 0x206e (8301, 8302), and
         * Widget_Design follows at 0x206f through 0x2078 (8303 through 8312).
         */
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
         * Declared among the Widget_Design fields but valued 0x20ca = 8394, between
         * Widget_Support_CoordinatorLayout (0x20c9 = 8393) and XPopupTitle (0x20cb = 8395).
         * Reading the list in order would wrongly suggest 0x2079, which belongs to the next line.
         */
        public static final int Widget_GifView = 0x20ca;
        /**
         * Widget_MaterialComponents runs 0x2079 through 0x20c0 (8313 through 8384). Its first
         * value continues directly from Widget_Design_TextInputLayout at 0x2078, passing over the
         * Widget_GifView line declared between them.
         */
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
        /**
         * The Button family takes 0x2089 through 0x2094 (8329 through 8340). OutlinedButton,
         * TextButton and UnelevatedButton each have an _Icon variant, and TextButton has five
         * sub-names at 0x208e through 0x2092.
         */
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
         * Declared before the four Chip_ variants yet holds 0x209b = 8347, one above Chip_Filter
         * at 0x209a = 8346. The Chip_ fields are 0x2097 through 0x209a, that is 8343 through 8346.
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
        /**
         * The eight TextInputLayout variants take 0x20b6 through 0x20bd (8374 through 8381) in
         * declaration order. Within each box kind, the Dense_ExposedDropdownMenu form comes before
         * the plain ExposedDropdownMenu form, because Dense sorts ahead of ExposedDropdownMenu.
         */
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
        /**
         * Widget_MaterialProgressBar's eight fields take 0x20c1 through 0x20c8 (8385 through
         * 8392). Horizontal, Large and Small each have their NoPadding variant one above. The
         * plain ProgressBar (0x20c1) and ProgressBar_NoPadding (0x20c6) are five apart.
         */
        public static final int Widget_MaterialProgressBar_ProgressBar = 0x20c1;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x20c2;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x20c3;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x20c4;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x20c5;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x20c6;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x20c7;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x20c8;
        /**
         * 0x20c9 = 8393. The following number, 0x20ca, is Widget_GifView, declared much earlier in
         * the list.
         */
        public static final int Widget_Support_CoordinatorLayout = 0x20c9;
        /**
         * 0x20cb = 8395 is the last name starting with an uppercase letter. The lower-case names
         * begin at 0x20cc with btn_style_in_prompt_dialog, matching character order in which
         * uppercase letters precede lowercase ones.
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
        /**
         * The durban_ fields span 0x20d5 through 0x20e1 (8405 through 8417). durban_ToolbarTheme
         * is declared before durban_Toolbar_PopupTheme but holds 0x20dc, one above the latter's
         * 0x20db.
         */
        public static final int durban_MatchParent = 0x20d5;
        public static final int durban_MatchParent_ItemRoot = 0x20d6;
        public static final int durban_MatchParent_WidthWeight = 0x20d7;
        public static final int durban_MatchParent_WidthWeight_ControllerItem = 0x20d8;
        public static final int durban_PopupOverlay = 0x20d9;
        public static final int durban_Toolbar = 0x20da;
        public static final int durban_ToolbarTheme = 0x20dc;
        public static final int durban_Toolbar_PopupTheme = 0x20db;
        public static final int durban_WrapContent = 0x20dd;
        public static final int durban_WrapContent_ControllerButton = 0x20de;
        public static final int durban_WrapContent_WidthMatchParent = 0x20df;
        public static final int durban_WrapContent_WidthWeight = 0x20e0;
        public static final int durban_WrapContent_WidthWeight_ControllerTitle = 0x20e1;
        /**
         * From ex_tv_list_detail at 0x20e2 through mypopwindow_anim_style at 0x20e7, then the
         * picker_view and player fields at 0x20e8 through 0x20ea, these single entries form one
         * unbroken run.
         */
        public static final int ex_tv_list_detail = 0x20e2;
        public static final int iv_in_sy_cover = 0x20e3;
        public static final int jc_popup_toast_anim = 0x20e4;
        public static final int jc_style_dialog_progress = 0x20e5;
        public static final int jc_vertical_progressBar = 0x20e6;
        public static final int mypopwindow_anim_style = 0x20e7;
        public static final int picker_view_scale_anim = 0x20e8;
        public static final int picker_view_slide_anim = 0x20e9;
        public static final int player_progressBarStyleHorizontal = 0x20ea;
        /**
         * The fifteen sk_ fields take 0x20eb through 0x20f9 (8427 through 8441) in declaration
         * order.
         */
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
        /**
         * The sty_setting fields take 0x20fa through 0x20ff (8442 through 8447), and tab_style
         * follows at 0x2100 = 8448.
         */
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
        /**
         * 0x2105 comes before the tv_in_sy_ fields (0x2106 through 0x2109) because uppercase C
         * sorts before lowercase i.
         */
        public static final int tv_Choose_Course_Hour_Credit_Favorites_Style = 0x2105;
        public static final int tv_in_sy_exam_or_course_name = 0x2106;
        public static final int tv_in_sy_label = 0x2107;
        public static final int tv_in_sy_process = 0x2108;
        public static final int tv_in_sy_viewall = 0x2109;
        public static final int txt_Choose_Course_Title_Style = 0x210a;
        public static final int video_popup_toast_anim = 0x210b;
        public static final int video_style_dialog_progress = 0x210c;
        /**
         * 0x210d = 8192 + 13 = 8461, the highest style value. The three video_ fields, 0x210b
         * through 0x210d, close the class.
         */
        public static final int video_vertical_progressBar = 0x210d;
    }

    /**
     * String constants in two runs: ninety-seven hexadecimal fields from 0x1a1e to 0x1a7e (6686 to
     * 6782), then decimal fields from 7250 to 7651. No field in this class uses 6783 through 7249.
     * Each field is only an int; names such as URL_CASE or EVENT_ID_STUDY hold no URL or event
     * text in this class.
     */
    public static final class string {
        /**
         * 0x1a1e = 6656 + 30 = 6686, one above R2.plurals.mtrl_badge_content_description (6685),
         * so plurals and string meet with no spare number.
         */
        public static final int AddAnswer = 0x1a1e;
        public static final int AddTakesNote = 0x1a1f;
        public static final int AnswerAll = 0x1a20;
        /**
         * CODE_BUILD (0x1a21, 6689) and CODE_UPDATE_BIND_PHONENO_FAIL (0x1a22, 6690) come before
         * CheckTheNetwork (0x1a23), because the second characters compare 'O' before 'h'.
         */
        public static final int CODE_BUILD = 0x1a21;
        public static final int CODE_UPDATE_BIND_PHONENO_FAIL = 0x1a22;
        public static final int CheckTheNetwork = 0x1a23;
        /**
         * The ChooseCourse_ fields take 0x1a24 through 0x1a2d (6692 through 6701), ten in
         * declaration order.
         */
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
        /**
         * The CourseCollect pair (0x1a31, 0x1a32) and the CourseStudy pair (0x1a33, 0x1a34) follow
         * CoureNoKnowLage at 0x1a30.
         */
        public static final int CourseCollect_AddCollect = 0x1a31;
        public static final int CourseCollect_RemoveCollect = 0x1a32;
        public static final int CourseStudy_QueryCourseEvaluate = 0x1a33;
        public static final int CourseStudy_SubmitCourseEvaluate = 0x1a34;
        public static final int DownloadComplete = 0x1a35;
        public static final int DownloadLoading = 0x1a36;
        /**
         * The EVENT_ID_ fields are 0x1a37 through 0x1a39 (6711 through 6713). As constants they
         * can serve as switch case labels next to any other field here, but two labels in one
         * switch may not share a number.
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
        /**
         * MyPersonCenter_ spans sixteen fields, 0x1a41 through 0x1a50 (6721 through 6736).
         * MyPersonCenter_AddCollect (0x1a41) is not the same constant as CourseCollect_AddCollect
         * (0x1a31) or ChooseCourse_AddCollect (0x1a24).
         */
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
        /**
         * NetworkError through NoZhiChiWriteNote use 0x1a51 through 0x1a55 (6737 through 6741),
         * with No on its own at 0x1a52.
         */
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
        /**
         * The Sidebar_ fields take 0x1a5d through 0x1a63 (6749 through 6755), seven in declaration
         * order.
         */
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
         * The URL_ fields take 0x1a6b through 0x1a7e (6763 through 6782). Their order follows
         * character codes: URL_CASE (0x1a6f) precedes URL_CommitTest (0x1a70) because 'A' precedes
         * 'o', and URL_BackTestV3 (0x1a6e) directly follows URL_BackTest.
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
         * 0x1a7e = 6656 + 126 = 6782, the last hexadecimal string value. The next field in this
         * class jumps to 7250.
         */
        public static final int URL_GetTest = 0x1a7e;

        /**
         * The decimal run of the string class starts at 7250 and climbs by one per field to 7651.
         */
        public static final int msg_intent_failed=7250;
        public static final int msg_invalid_value=7251;
        public static final int msg_redirect=7252;
        public static final int msg_sbc_book_not_searchable=7253;
        public static final int msg_sbc_failed=7254;
        public static final int msg_sbc_no_page_returned=7255;
        public static final int msg_sbc_page=7256;
        public static final int msg_sbc_results=7257;
        public static final int msg_sbc_searching_book=7258;
        public static final int msg_sbc_snippet_unavailable=7259;
        public static final int msg_share_explanation=7260;
        public static final int msg_share_text=7261;
        public static final int msg_sure=7262;
        public static final int msg_unmount_usb=7263;
        /**
         * The mtrl_ strings take 7264 through 7273. They are distinct from the mtrl_ colors (1496
         * through 1553) and from the plurals entry mtrl_badge_content_description (6685).
         */
        public static final int mtrl_badge_numberless_content_description=7264;
        public static final int mtrl_chip_close_icon_content_description=7265;
        public static final int mtrl_exceed_max_badge_number_suffix=7266;
        public static final int mtrl_picker_cancel=7267;
        public static final int mtrl_picker_confirm=7268;
        public static final int mtrl_picker_date_format=7269;
        public static final int mtrl_picker_header_prompt=7270;
        public static final int mtrl_picker_header_selected=7271;
        public static final int mtrl_picker_range_header_prompt=7272;
        public static final int mtrl_picker_range_header_selected=7273;
        public static final int my_favorite=7274;
        public static final int new_folder=7275;
        public static final int new_up_version=7276;
        public static final int no_Data_TextView=7277;
        public static final int no_Data_TextView_gotoSelectCourse=7278;
        public static final int no_net=7279;
        public static final int no_recent_course=7280;
        public static final int no_recent_exam=7281;
        public static final int no_train=7282;
        public static final int no_url=7283;
        public static final int ok=7284;
        public static final int opinion=7285;
        /**
         * The ot_ strings (7286 through 7293) are unrelated to the ot_ colors (1559 through 1599)
         * and the ot_ dimens (2185 through 2257) that share the prefix.
         */
        public static final int ot_ask_commit=7286;
        public static final int ot_assignment=7287;
        public static final int ot_cancle=7288;
        public static final int ot_lasted=7289;
        public static final int ot_next=7290;
        public static final int ot_positive=7291;
        public static final int ot_un_commit=7292;
        public static final int ot_un_commit_no_score=7293;
        public static final int outdateTitle=7294;
        public static final int outdateTitle2=7295;
        /**
         * The ten pad_ strings take 7296 through 7305. They come ahead of
         * password_toggle_content_description (7306) because "pad" sorts before "pas".
         */
        public static final int pad_camera_closed=7296;
        public static final int pad_class_answer_time_out=7297;
        public static final int pad_class_net_desc_default=7298;
        public static final int pad_class_set_presenter=7299;
        public static final int pad_class_start_tip=7300;
        public static final int pad_class_you=7301;
        public static final int pad_leave_room_single_speaker=7302;
        public static final int pad_leave_room_teacher=7303;
        public static final int pad_no_history_msg=7304;
        public static final int pad_not_onseat=7305;
        /**
         * The password_ and path_password_ fields run 7306 through 7310.
         */
        public static final int password_toggle_content_description=7306;
        public static final int path_password_eye=7307;
        public static final int path_password_eye_mask_strike_through=7308;
        public static final int path_password_eye_mask_visible=7309;
        public static final int path_password_strike_through=7310;
        /**
         * Eleven permission_name_ fields take 7311 through 7321, and permission_requesting follows
         * at 7322. These are separate from the permission_ dimens (2258 through 2271) and the
         * Permission styles (7963 through 7974).
         */
        public static final int permission_name_activity_recognition=7311;
        public static final int permission_name_calendar=7312;
        public static final int permission_name_call_log=7313;
        public static final int permission_name_camera=7314;
        public static final int permission_name_contacts=7315;
        public static final int permission_name_location=7316;
        public static final int permission_name_microphone=7317;
        public static final int permission_name_phone=7318;
        public static final int permission_name_sensors=7319;
        public static final int permission_name_sms=7320;
        public static final int permission_name_storage=7321;
        public static final int permission_requesting=7322;
        /**
         * The pickerview_ strings take 7323 through 7330. The pickerview_ colors (1605 through
         * 1613) and dimens (2272 through 2276) are other constants.
         */
        public static final int pickerview_cancel=7323;
        public static final int pickerview_day=7324;
        public static final int pickerview_hours=7325;
        public static final int pickerview_minutes=7326;
        public static final int pickerview_month=7327;
        public static final int pickerview_seconds=7328;
        public static final int pickerview_submit=7329;
        public static final int pickerview_year=7330;
        /**
         * preferences_ spans forty-one fields, 7331 through 7371, in declaration order;
         * preferences_vibrate_title, the forty-first, is 7331 + 40 = 7371.
         */
        public static final int preferences_actions_title=7331;
        public static final int preferences_auto_focus_title=7332;
        public static final int preferences_auto_open_web_title=7333;
        public static final int preferences_bulk_mode_summary=7334;
        public static final int preferences_bulk_mode_title=7335;
        public static final int preferences_copy_to_clipboard_title=7336;
        public static final int preferences_custom_product_search_summary=7337;
        public static final int preferences_custom_product_search_title=7338;
        public static final int preferences_decode_1D_industrial_title=7339;
        public static final int preferences_decode_1D_product_title=7340;
        public static final int preferences_decode_Aztec_title=7341;
        public static final int preferences_decode_Data_Matrix_title=7342;
        public static final int preferences_decode_PDF417_title=7343;
        public static final int preferences_decode_QR_title=7344;
        public static final int preferences_device_bug_workarounds_title=7345;
        public static final int preferences_disable_barcode_scene_mode_title=7346;
        public static final int preferences_disable_continuous_focus_summary=7347;
        public static final int preferences_disable_continuous_focus_title=7348;
        public static final int preferences_disable_exposure_title=7349;
        public static final int preferences_disable_metering_title=7350;
        /**
         * The five front_light entries take 7351 through 7355, with auto, off and on before
         * summary and title, in the order their names sort.
         */
        public static final int preferences_front_light_auto=7351;
        public static final int preferences_front_light_off=7352;
        public static final int preferences_front_light_on=7353;
        public static final int preferences_front_light_summary=7354;
        public static final int preferences_front_light_title=7355;
        public static final int preferences_general_title=7356;
        public static final int preferences_history_summary=7357;
        public static final int preferences_history_title=7358;
        public static final int preferences_invert_scan_summary=7359;
        public static final int preferences_invert_scan_title=7360;
        public static final int preferences_name=7361;
        public static final int preferences_orientation_title=7362;
        public static final int preferences_play_beep_title=7363;
        public static final int preferences_remember_duplicates_summary=7364;
        public static final int preferences_remember_duplicates_title=7365;
        public static final int preferences_result_title=7366;
        public static final int preferences_scanning_title=7367;
        public static final int preferences_search_country=7368;
        public static final int preferences_supplemental_summary=7369;
        public static final int preferences_supplemental_title=7370;
        public static final int preferences_vibrate_title=7371;
        public static final int private_chat=7372;
        /**
         * The pull_to_refresh_ labels take 7373 through 7378, with the from_bottom_ trio first
         * (7373 through 7375). pulldown_label and pullup_label follow at 7379 and 7380.
         */
        public static final int pull_to_refresh_from_bottom_pull_label=7373;
        public static final int pull_to_refresh_from_bottom_refreshing_label=7374;
        public static final int pull_to_refresh_from_bottom_release_label=7375;
        public static final int pull_to_refresh_pull_label=7376;
        public static final int pull_to_refresh_refreshing_label=7377;
        public static final int pull_to_refresh_release_label=7378;
        public static final int pulldown_label=7379;
        public static final int pullup_label=7380;
        /**
         * q_a is 7381, ahead of the twelve qa_ entries at 7382 through 7393 because '_' sorts
         * before 'a'. question follows at 7394.
         */
        public static final int q_a=7381;
        public static final int qa_append_apply=7382;
        public static final int qa_cancel_publish=7383;
        public static final int qa_copy_question=7384;
        public static final int qa_edit=7385;
        public static final int qa_input_answer=7386;
        public static final int qa_input_question=7387;
        public static final int qa_publish=7388;
        public static final int qa_published=7389;
        public static final int qa_replay=7390;
        public static final int qa_title_example=7391;
        public static final int qa_to_answer=7392;
        public static final int qa_to_publish=7393;
        public static final int question=7394;
        public static final int rationale_ask_again=7395;
        public static final int reading=7396;
        public static final int refreshing_label=7397;
        public static final int register_str=7398;
        public static final int release_label=7399;
        public static final int request_network_faild=7400;
        /**
         * The result_ strings take 7401 through 7411. R2.string.result_text (7409) and
         * R2.color.result_text (1631) share a name but are separate fields in separate classes.
         */
        public static final int result_address_book=7401;
        public static final int result_calendar=7402;
        public static final int result_email_address=7403;
        public static final int result_geo=7404;
        public static final int result_isbn=7405;
        public static final int result_product=7406;
        public static final int result_sms=7407;
        public static final int result_tel=7408;
        public static final int result_text=7409;
        public static final int result_uri=7410;
        public static final int result_wifi=7411;
        public static final int save=7412;
        public static final int sbc_name=7413;
        public static final int search_menu_title=7414;
        public static final int seat_full=7415;
        public static final int select_Evaluate=7416;
        public static final int select_please=7417;
        public static final int set_time=7418;
        public static final int setting_cc_dialog_content=7419;
        public static final int setting_cc_dialog_title=7420;
        public static final int setting_cc_success=7421;
        public static final int setting_fb_dialog_failed=7422;
        public static final int setting_fb_dialog_success=7423;
        public static final int setting_update_dialog_content=7424;
        public static final int setting_update_dialog_title=7425;
        /**
         * The share_ strings take 7426 through 7433. The ssdk_share_to_ entries (7497 through
         * 7501) are a different set.
         */
        public static final int share_title=7426;
        public static final int share_to_email=7427;
        public static final int share_to_qzone=7428;
        public static final int share_to_sina=7429;
        public static final int share_to_sms=7430;
        public static final int share_to_tencent=7431;
        public static final int share_to_wechat=7432;
        public static final int share_to_wechatmoment=7433;
        public static final int sk_str_alfx=7434;
        public static final int sk_str_qa=7435;
        public static final int sk_str_zyct=7436;
        public static final int srl_component_falsify=7437;
        public static final int srl_content_empty=7438;
        /**
         * ssdk_ spans eighty-five fields, 7439 through 7523, in declaration order; ssdk_youdao,
         * the eighty-fifth, is 7439 + 84 = 7523. Several entries pair a name with a
         * _client_inavailable variant one above it, such as ssdk_qq at 7493 and 7494.
         */
        public static final int ssdk_alipay=7439;
        public static final int ssdk_alipay_client_inavailable=7440;
        public static final int ssdk_baidutieba=7441;
        public static final int ssdk_baidutieba_client_inavailable=7442;
        public static final int ssdk_bluetooth=7443;
        public static final int ssdk_douban=7444;
        public static final int ssdk_dropbox=7445;
        public static final int ssdk_email=7446;
        public static final int ssdk_evernote=7447;
        public static final int ssdk_facebook=7448;
        public static final int ssdk_facebookmessenger=7449;
        public static final int ssdk_facebookmessenger_client_inavailable=7450;
        public static final int ssdk_flickr=7451;
        public static final int ssdk_foursquare=7452;
        public static final int ssdk_google_plus_client_inavailable=7453;
        public static final int ssdk_googleplus=7454;
        public static final int ssdk_instagram=7455;
        public static final int ssdk_instagram_client_inavailable=7456;
        /**
         * The two ssdk_instapager_ entries (7457, 7458) come before ssdk_instapaper (7459) because
         * "pag" sorts before "pap".
         */
        public static final int ssdk_instapager_email_or_password_incorrect=7457;
        public static final int ssdk_instapager_login_html=7458;
        public static final int ssdk_instapaper=7459;
        public static final int ssdk_instapaper_email=7460;
        public static final int ssdk_instapaper_login=7461;
        public static final int ssdk_instapaper_logining=7462;
        public static final int ssdk_instapaper_pwd=7463;
        public static final int ssdk_kaixin=7464;
        public static final int ssdk_kakaostory=7465;
        public static final int ssdk_kakaostory_client_inavailable=7466;
        public static final int ssdk_kakaotalk=7467;
        public static final int ssdk_kakaotalk_client_inavailable=7468;
        public static final int ssdk_laiwang=7469;
        public static final int ssdk_laiwang_client_inavailable=7470;
        public static final int ssdk_laiwangmoments=7471;
        public static final int ssdk_line=7472;
        public static final int ssdk_line_client_inavailable=7473;
        public static final int ssdk_linkedin=7474;
        public static final int ssdk_mingdao=7475;
        public static final int ssdk_mingdao_share_content=7476;
        public static final int ssdk_neteasemicroblog=7477;
        /**
         * The ssdk_oks_ fields span twelve numbers, 7478 through 7489, in declaration order.
         */
        public static final int ssdk_oks_cancel=7478;
        public static final int ssdk_oks_confirm=7479;
        public static final int ssdk_oks_contacts=7480;
        public static final int ssdk_oks_multi_share=7481;
        public static final int ssdk_oks_pull_to_refresh=7482;
        public static final int ssdk_oks_refreshing=7483;
        public static final int ssdk_oks_release_to_refresh=7484;
        public static final int ssdk_oks_share=7485;
        public static final int ssdk_oks_share_canceled=7486;
        public static final int ssdk_oks_share_completed=7487;
        public static final int ssdk_oks_share_failed=7488;
        public static final int ssdk_oks_sharing=7489;
        public static final int ssdk_pinterest=7490;
        public static final int ssdk_pinterest_client_inavailable=7491;
        public static final int ssdk_pocket=7492;
        public static final int ssdk_qq=7493;
        public static final int ssdk_qq_client_inavailable=7494;
        public static final int ssdk_qzone=7495;
        public static final int ssdk_renren=7496;
        public static final int ssdk_share_to_baidutieba=7497;
        public static final int ssdk_share_to_mingdao=7498;
        public static final int ssdk_share_to_qq=7499;
        public static final int ssdk_share_to_qzone=7500;
        public static final int ssdk_share_to_qzone_default=7501;
        public static final int ssdk_shortmessage=7502;
        public static final int ssdk_sinaweibo=7503;
        public static final int ssdk_sohumicroblog=7504;
        public static final int ssdk_sohusuishenkan=7505;
        public static final int ssdk_tencentweibo=7506;
        public static final int ssdk_tumblr=7507;
        public static final int ssdk_twitter=7508;
        public static final int ssdk_use_login_button=7509;
        public static final int ssdk_vkontakte=7510;
        public static final int ssdk_website=7511;
        public static final int ssdk_wechat=7512;
        public static final int ssdk_wechat_client_inavailable=7513;
        public static final int ssdk_wechatfavorite=7514;
        public static final int ssdk_wechatmoments=7515;
        public static final int ssdk_weibo_oauth_regiseter=7516;
        public static final int ssdk_weibo_upload_content=7517;
        public static final int ssdk_whatsapp=7518;
        public static final int ssdk_whatsapp_client_inavailable=7519;
        public static final int ssdk_yixin=7520;
        public static final int ssdk_yixin_client_inavailable=7521;
        public static final int ssdk_yixinmoments=7522;
        public static final int ssdk_youdao=7523;
        /**
         * state (7524) and status_bar_notification_info_overflow (7525) come before the
         * str-prefixed groups.
         */
        public static final int state=7524;
        public static final int status_bar_notification_info_overflow=7525;
        /**
         * strNetworkTips (7526 through 7529), strNotification (7530 through 7537), strToast (7538
         * through 7540) and strUpgradeDialog (7541 through 7549) follow one another. Inside
         * strToast, CheckUpgradeError (7538) precedes CheckingUpgrade (7539) because uppercase U
         * sorts before lowercase i.
         */
        public static final int strNetworkTipsCancelBtn=7526;
        public static final int strNetworkTipsConfirmBtn=7527;
        public static final int strNetworkTipsMessage=7528;
        public static final int strNetworkTipsTitle=7529;
        public static final int strNotificationClickToContinue=7530;
        public static final int strNotificationClickToInstall=7531;
        public static final int strNotificationClickToRetry=7532;
        public static final int strNotificationClickToView=7533;
        public static final int strNotificationDownloadError=7534;
        public static final int strNotificationDownloadSucc=7535;
        public static final int strNotificationDownloading=7536;
        public static final int strNotificationHaveNewVersion=7537;
        public static final int strToastCheckUpgradeError=7538;
        public static final int strToastCheckingUpgrade=7539;
        public static final int strToastYourAreTheLatestVersion=7540;
        public static final int strUpgradeDialogCancelBtn=7541;
        public static final int strUpgradeDialogContinueBtn=7542;
        public static final int strUpgradeDialogFeatureLabel=7543;
        public static final int strUpgradeDialogFileSizeLabel=7544;
        public static final int strUpgradeDialogInstallBtn=7545;
        public static final int strUpgradeDialogRetryBtn=7546;
        public static final int strUpgradeDialogUpdateTimeLabel=7547;
        public static final int strUpgradeDialogUpgradeBtn=7548;
        public static final int strUpgradeDialogVersionLabel=7549;
        /**
         * The string_ entries take thirty-eight numbers, 7550 through 7587, with string_board_
         * (7550 through 7554) first and string_standard_answer (7587) last.
         */
        public static final int string_board_add_tips=7550;
        public static final int string_board_del_info=7551;
        public static final int string_board_del_tips=7552;
        public static final int string_board_error=7553;
        public static final int string_board_title=7554;
        public static final int string_button_tips=7555;
        public static final int string_code_ppt_whiteboard_error_add=7556;
        public static final int string_code_ppt_whiteboard_error_delete=7557;
        public static final int string_complete=7558;
        public static final int string_core_ppt_whiteboard_limit_add=7559;
        public static final int string_core_ppt_whiteboard_limit_delete=7560;
        public static final int string_core_ppt_whiteboard_not_support=7561;
        public static final int string_group=7562;
        /**
         * The four forbid entries alternate false and true per scope: all false 7563, all true
         * 7564, group false 7565, group true 7566.
         */
        public static final int string_live_uisdk_forbid_all_false=7563;
        public static final int string_live_uisdk_forbid_all_true=7564;
        public static final int string_live_uisdk_forbid_group_false=7565;
        public static final int string_live_uisdk_forbid_group_true=7566;
        public static final int string_notice_cancel_edit=7567;
        public static final int string_notice_context_error=7568;
        public static final int string_notice_context_none=7569;
        public static final int string_notice_context_suss=7570;
        public static final int string_notice_edit_info=7571;
        public static final int string_notice_group=7572;
        public static final int string_notice_group_none=7573;
        public static final int string_notice_group_title=7574;
        public static final int string_notice_link_tips=7575;
        public static final int string_notice_save_send=7576;
        public static final int string_notice_url_hint=7577;
        /**
         * The nine string_red_ entries take 7578 through 7586 in declaration order.
         */
        public static final int string_red_credit=7578;
        public static final int string_red_have=7579;
        public static final int string_red_jb=7580;
        public static final int string_red_ms=7581;
        public static final int string_red_name=7582;
        public static final int string_red_none=7583;
        public static final int string_red_not=7584;
        public static final int string_red_not_bottom=7585;
        public static final int string_red_ranking=7586;
        public static final int string_standard_answer=7587;
        public static final int successTitle2=7588;
        public static final int text_attemp=7589;
        /**
         * The timer strings take 7590 through 7599. They are distinct from the timer_ dimens
         * (2358, 2359) and the TimerEditTextStyle styles (8224, 8225).
         */
        public static final int timer=7590;
        public static final int timer_continue=7591;
        public static final int timer_countdown=7592;
        public static final int timer_countup=7593;
        public static final int timer_error_tip=7594;
        public static final int timer_pause=7595;
        public static final int timer_pause_tip=7596;
        public static final int timer_restart=7597;
        public static final int timer_start=7598;
        public static final int timer_type=7599;
        public static final int tips_not_wifi=7600;
        public static final int tips_not_wifi_cancel=7601;
        public static final int tips_not_wifi_confirm=7602;
        /**
         * The title_ entries take 7603 through 7613, and titlebar_middlecontent follows at 7614
         * because "title_" sorts before "titleb".
         */
        public static final int title_activity_live_room_pad=7603;
        public static final int title_activity_my_course=7604;
        public static final int title_activity_my_exam=7605;
        public static final int title_activity_my_training=7606;
        public static final int title_activity_training_detail=7607;
        public static final int title_case=7608;
        public static final int title_default=7609;
        public static final int title_entry=7610;
        public static final int title_finance=7611;
        public static final int title_question=7612;
        public static final int title_settings_dialog=7613;
        public static final int titlebar_middlecontent=7614;
        public static final int toast_message=7615;
        public static final int topic_single_select=7616;
        /**
         * The txt_ strings take twenty-seven numbers, 7617 through 7643, in declaration order.
         */
        public static final int txt_choose_course_title=7617;
        public static final int txt_course_not_support_take_note=7618;
        public static final int txt_err_browse_course_evaluate=7619;
        public static final int txt_err_browse_course_note=7620;
        public static final int txt_err_open_course_page=7621;
        public static final int txt_err_open_exam=7622;
        public static final int txt_err_open_pdf=7623;
        public static final int txt_err_play_multimedia=7624;
        public static final int txt_err_submit_course_evaluate=7625;
        public static final int txt_exampaper_review=7626;
        public static final int txt_no_course_content_evaluate=7627;
        public static final int txt_no_course_design_evaluate=7628;
        public static final int txt_no_course_logic_evaluate=7629;
        public static final int txt_no_course_make_evaluate=7630;
        public static final int txt_no_course_time_evaluate=7631;
        public static final int txt_no_exam_times=7632;
        public static final int txt_not_set=7633;
        /**
         * The six txt_note_ question-type entries take 7634 through 7639.
         */
        public static final int txt_note_fillblank=7634;
        public static final int txt_note_integrated=7635;
        public static final int txt_note_judgment=7636;
        public static final int txt_note_multi_choose=7637;
        public static final int txt_note_shortans=7638;
        public static final int txt_note_single_choose=7639;
        public static final int txt_old_course_not_invalid=7640;
        public static final int txt_please_select_knowledge=7641;
        public static final int txt_search_txt_not_allowed_empty=7642;
        public static final int txt_take_note_online=7643;
        public static final int update=7644;
        public static final int user=7645;
        public static final int version_updating_dialog_title_txt=7646;
        public static final int wait_to_certify=7647;
        public static final int wdk_app_name=7648;
        public static final int wdk_label=7649;
        public static final int whole_photos=7650;
        /**
         * 7651 is the highest string value and the last before R2.style.AVLoadingIndicatorView at
         * 7652.
         */
        public static final int wifi_changing_network=7651;
    }

    /**
     * Layout constants run 6035 through 6068, thirty-four fields in declaration order;
     * abc_screen_simple, the thirty-fourth, is 6035 + 33 = 6068. Names starting with an underscore
     * are legal Java identifiers. The _xpopup names (6035 through 6046) come ahead of abc_ at
     * 6047, consistent with '_' sorting before lowercase letters.
     */
    public static final class layout {
        public static final int _xpopup_adapter_text=6035;
        public static final int _xpopup_attach_impl_list=6036;
        public static final int _xpopup_attach_popup_view=6037;
        public static final int _xpopup_bottom_popup_view=6038;
        public static final int _xpopup_center_impl_confirm=6039;
        public static final int _xpopup_center_impl_list=6040;
        public static final int _xpopup_center_impl_loading=6041;
        public static final int _xpopup_center_popup_view=6042;
        public static final int _xpopup_divider=6043;
        public static final int _xpopup_drawer_popup_view=6044;
        public static final int _xpopup_image_viewer_popup_view=6045;
        public static final int _xpopup_part_shadow_popup_view=6046;
        /**
         * The abc_ layouts take twenty-two numbers, 6047 through 6068.
         */
        public static final int abc_action_bar_title_item=6047;
        public static final int abc_action_bar_up_container=6048;
        public static final int abc_action_menu_item_layout=6049;
        public static final int abc_action_menu_layout=6050;
        public static final int abc_action_mode_bar=6051;
        public static final int abc_action_mode_close_item_material=6052;
        public static final int abc_activity_chooser_view=6053;
        public static final int abc_activity_chooser_view_list_item=6054;
        public static final int abc_alert_dialog_button_bar_material=6055;
        public static final int abc_alert_dialog_material=6056;
        public static final int abc_alert_dialog_title_material=6057;
        public static final int abc_cascading_menu_item_layout=6058;
        public static final int abc_dialog_title_material=6059;
        public static final int abc_expanded_menu_layout=6060;
        public static final int abc_list_menu_item_checkbox=6061;
        public static final int abc_list_menu_item_icon=6062;
        public static final int abc_list_menu_item_layout=6063;
        public static final int abc_list_menu_item_radio=6064;
        public static final int abc_popup_menu_header_item_layout=6065;
        public static final int abc_popup_menu_item_layout=6066;
        public static final int abc_screen_content_include=6067;
        public static final int abc_screen_simple=6068;
    }

    /**
     * Menu constants take 6671 through 6678, eight fields in declaration order.
     */
    public static final class menu {
        public static final int album_menu_album=6671;
        public static final int album_menu_gallery=6672;
        public static final int album_menu_item_camera=6673;
        public static final int capture=6674;
        public static final int durban_menu_activity=6675;
        public static final int encode=6676;
        public static final int history=6677;
        /**
         * 6678 is followed directly by R2.plurals.album_check_album_limit at 6679.
         */
        public static final int pad_qusetion_unpublish_no_answer=6678;
    }

    /**
     * Plurals take 6679 through 6685, seven fields. The six album_check_ entries alternate base
     * and _camera variants, with each _camera one above its base: album 6679/6680, image
     * 6681/6682, video 6683/6684.
     */
    public static final class plurals {
        public static final int album_check_album_limit=6679;
        public static final int album_check_album_limit_camera=6680;
        public static final int album_check_image_limit=6681;
        public static final int album_check_image_limit_camera=6682;
        public static final int album_check_video_limit=6683;
        public static final int album_check_video_limit_camera=6684;
        public static final int mtrl_badge_content_description=6685;
    }

    /**
     * Color constants run from 1175 to 1711, directly after bool's 1174. A field's number does not
     * equal any digits in its name: color_ffffff is 1292 and ot_80000000 is 1575. The blank lines
     * and the change from four- to eight-space indentation partway through have no effect on the
     * values.
     */
    public static final class color {
    /**
     * Names starting with uppercase letters come first: F2b2b40 is 1175 and FDBF01 is 1176,
     * ordered by '2' before 'D'. The _xpopup_ names follow at 1177 through 1179.
     */
    public static final int F2b2b40=1175;

    public static final int FDBF01=1176;

    public static final int _xpopup_content_color=1177;

    public static final int _xpopup_list_divider=1178;

    public static final int _xpopup_title_color=1179;

    /**
     * The abc_ colors take twenty-five numbers, 1180 through 1204, in declaration order.
     */
    public static final int abc_background_cache_hint_selector_material_dark=1180;

    public static final int abc_background_cache_hint_selector_material_light=1181;

    public static final int abc_btn_colored_borderless_text_material=1182;

    public static final int abc_btn_colored_text_material=1183;

    public static final int abc_color_highlight_material=1184;

    public static final int abc_decor_view_status_guard=1185;

    public static final int abc_decor_view_status_guard_light=1186;

    public static final int abc_hint_foreground_material_dark=1187;

    public static final int abc_hint_foreground_material_light=1188;

    public static final int abc_primary_text_disable_only_material_dark=1189;

    public static final int abc_primary_text_disable_only_material_light=1190;

    public static final int abc_primary_text_material_dark=1191;

    public static final int abc_primary_text_material_light=1192;

    public static final int abc_search_url_text=1193;

    public static final int abc_search_url_text_normal=1194;

    public static final int abc_search_url_text_pressed=1195;

    public static final int abc_search_url_text_selected=1196;

    public static final int abc_secondary_text_material_dark=1197;

    public static final int abc_secondary_text_material_light=1198;

    public static final int abc_tint_btn_checkable=1199;

    public static final int abc_tint_default=1200;

    public static final int abc_tint_edittext=1201;

    public static final int abc_tint_seek_thumb=1202;

    public static final int abc_tint_spinner=1203;

    public static final int abc_tint_switch_track=1204;

    /**
     * accent (1205) precedes accent_material_dark (1206) and accent_material_light (1207).
     */
    public static final int accent=1205;

    public static final int accent_material_dark=1206;

    public static final int accent_material_light=1207;

    /**
     * The album colors take thirteen numbers, 1208 through 1220.
     */
    public static final int albumColorPrimary=1208;

    public static final int albumColorPrimaryBlack=1209;

    public static final int albumColorPrimaryDark=1210;

    public static final int albumFontDark=1211;

    public static final int albumFontHint=1212;

    public static final int albumFontLight=1213;

    public static final int albumIconDark=1214;

    public static final int albumLoadingDark=1215;

    public static final int albumPageLight=1216;

    public static final int albumSelectorNormal=1217;

    public static final int albumSheetBottom=1218;

    public static final int albumSheetLayer=1219;

    public static final int albumTransparent=1220;

    public static final int androidx_core_ripple_material_light=1221;

    public static final int androidx_core_secondary_text_default_material_light=1222;

    public static final int background_floating_material_dark=1223;

    public static final int background_floating_material_light=1224;

    public static final int background_material_dark=1225;

    public static final int background_material_light=1226;

    /**
     * bbl_999999 is 1227 and bbl_ff0000 is 1228; the two numbers are adjacent and do not reflect
     * the digits in the names.
     */
    public static final int bbl_999999=1227;

    public static final int bbl_ff0000=1228;

    public static final int bg_5d5a99=1229;

    public static final int black=1230;

    public static final int black_overlay=1231;

    public static final int blue=1232;

    public static final int bottom_container_bg=1233;

    public static final int bright_foreground_disabled_material_dark=1234;

    public static final int bright_foreground_disabled_material_light=1235;

    public static final int bright_foreground_inverse_material_dark=1236;

    public static final int bright_foreground_inverse_material_light=1237;

    public static final int bright_foreground_material_dark=1238;

    public static final int bright_foreground_material_light=1239;

    public static final int button_material_dark=1240;

    public static final int button_material_light=1241;

    /**
     * c5c5c is 1242, then c_6563a3 1243 and c_9d9dac 1244: "c5" sorts before "c_" because '5'
     * precedes '_'.
     */
    public static final int c5c5c=1242;

    public static final int c_6563a3=1243;

    public static final int c_9d9dac=1244;

    public static final int cardview_dark_background=1245;

    public static final int cardview_light_background=1246;

    public static final int cardview_shadow_end_color=1247;

    public static final int cardview_shadow_start_color=1248;

    public static final int child_textView=1249;

    /**
     * colorAccent here is 1250, while R2.attr.colorAccent is 271; the two are unrelated constants.
     */
    public static final int colorAccent=1250;

    public static final int colorPrimary=1251;

    public static final int colorPrimaryDark=1252;

    /**
     * The color_ entries take forty-five numbers, 1253 through 1297, in declaration order.
     * color_00000000 is 1253, not zero, and color_ffffff is 1292.
     */
    public static final int color_00000000=1253;

    public static final int color_1EB0FF=1254;

    public static final int color_292929=1255;

    public static final int color_3473F4=1256;

    public static final int color_484848=1257;

    public static final int color_49cec1=1258;

    public static final int color_505050=1259;

    public static final int color_50d2c2=1260;

    public static final int color_5bdbaf=1261;

    public static final int color_5e5c9e=1262;

    public static final int color_686F81=1263;

    public static final int color_7F7F88=1264;

    public static final int color_909090=1265;

    public static final int color_929292=1266;

    public static final int color_959494=1267;

    public static final int color_969595=1268;

    public static final int color_9C9C9C=1269;

    public static final int color_BA4E2B=1270;

    public static final int color_C6C6CF=1271;

    public static final int color_FF455A=1272;

    public static final int color_FF6059=1273;

    public static final int color_ababab=1274;

    public static final int color_adadad=1275;

    public static final int color_bfbfbf=1276;

    public static final int color_c1c1db=1277;

    public static final int color_c5c5ce=1278;

    public static final int color_d7d7d7=1279;

    public static final int color_e3e3e3=1280;

    public static final int color_e5e5e5=1281;

    public static final int color_e6e6e6=1282;

    public static final int color_eaeaea=1283;

    public static final int color_efeff4=1284;

    public static final int color_efeff5=1285;

    public static final int color_f2f2f2=1286;

    public static final int color_f6f6f6=1287;

    public static final int color_f9a94F=1288;

    public static final int color_fafafa=1289;

    public static final int color_fd708e=1290;

    public static final int color_ff476e=1291;

    public static final int color_ffffff=1292;

    public static final int color_main_bot_in=1293;

    public static final int color_main_bot_un=1294;

    public static final int color_red=1295;

    public static final int color_right=1296;

    public static final int color_wrong=1297;

    /**
     * The common_crop_ colors take thirteen numbers, 1298 through 1310. They are separate from the
     * common_crop_ styles at 0x20cd through 0x20d2.
     */
    public static final int common_crop_color_black=1298;

    public static final int common_crop_color_divider=1299;

    public static final int common_crop_color_gray_3c=1300;

    public static final int common_crop_color_gray_99=1301;

    public static final int common_crop_color_gray_dd=1302;

    public static final int common_crop_color_title_bar_background=1303;

    public static final int common_crop_color_title_bar_bg=1304;

    public static final int common_crop_color_translucent_black_33=1305;

    public static final int common_crop_color_translucent_black_66=1306;

    public static final int common_crop_color_translucent_black_AA=1307;

    public static final int common_crop_color_transparent=1308;

    public static final int common_crop_color_white=1309;

    public static final int common_crop_selector_text_white=1310;

    public static final int contents_text=1311;

    public static final int dark=1312;

    public static final int defaultTextColor=1313;

    public static final int default_shadow_color=1314;

    public static final int default_shadowback_color=1315;

    /**
     * design_bottom_navigation_shadow_color (1316) and design_box_stroke_color (1317) open the
     * design_ colors.
     */
    public static final int design_bottom_navigation_shadow_color=1316;

    public static final int design_box_stroke_color=1317;

    /**
     * The initializer continues on the next line; Java reads the split declaration as one
     * constant, 1318.
     */
    public static final int design_dark_default_color_background=
      1318;

    public static final int design_dark_default_color_error=1319;

    public static final int design_dark_default_color_on_background=
      1320;

    public static final int design_dark_default_color_on_error=1321;

    public static final int design_dark_default_color_on_primary=1322;

    public static final int design_dark_default_color_on_secondary=
      1323;

    public static final int design_dark_default_color_on_surface=1324;

    public static final int design_dark_default_color_primary=1325;

    public static final int design_dark_default_color_primary_dark=1326;

    public static final int design_dark_default_color_primary_variant=
      1327;

    public static final int design_dark_default_color_secondary=1328;

    public static final int design_dark_default_color_secondary_variant=
      1329;

    public static final int design_dark_default_color_surface=1330;

    /**
     * The design_default_ fields take 1331 through 1343 and mirror the design_dark_default_ fields
     * at 1318 through 1330 name for name. In all thirteen pairs the default value is the dark
     * value plus 13, for example 1318 + 13 = 1331 for background. Nothing in the code links the
     * pairs, so each field still has to be read by name.
     */
    public static final int design_default_color_background=1331;

    public static final int design_default_color_error=1332;

    public static final int design_default_color_on_background=1333;

    public static final int design_default_color_on_error=1334;

    public static final int design_default_color_on_primary=1335;

    public static final int design_default_color_on_secondary=1336;

    public static final int design_default_color_on_surface=1337;

    public static final int design_default_color_primary=1338;

    public static final int design_default_color_primary_dark=1339;

    public static final int design_default_color_primary_variant=1340;

    public static final int design_default_color_secondary=1341;

    public static final int design_default_color_secondary_variant=1342;

    public static final int design_default_color_surface=1343;

    /**
     * design_error (1344), the fab_ shadow and stroke colors (1345 through 1351), design_icon_tint
     * (1352) and design_snackbar_background_color (1353) complete the design_ colors.
     */
    public static final int design_error=1344;

    public static final int design_fab_shadow_end_color=1345;

    public static final int design_fab_shadow_mid_color=1346;

    public static final int design_fab_shadow_start_color=1347;

    public static final int design_fab_stroke_end_inner_color=1348;

    public static final int design_fab_stroke_end_outer_color=1349;

    public static final int design_fab_stroke_top_inner_color=1350;

    public static final int design_fab_stroke_top_outer_color=1351;

    public static final int design_icon_tint=1352;

    public static final int design_snackbar_background_color=1353;

    public static final int dialogBac=1354;

    public static final int dim_foreground_disabled_material_dark=1355;

    public static final int dim_foreground_disabled_material_light=1356;

    public static final int dim_foreground_material_dark=1357;

    public static final int dim_foreground_material_light=1358;

    public static final int divider=1359;

    /**
     * The durban_ colors take 1360 through 1369. The durban_ styles are a separate set at 0x20d5
     * through 0x20e1.
     */
    public static final int durban_ColorPrimary=1360;

    public static final int durban_ColorPrimaryBlack=1361;

    public static final int durban_ColorPrimaryDark=1362;

    public static final int durban_ControllerBackground=1363;

    public static final int durban_CropBackground=1364;

    public static final int durban_CropDimmed=1365;

    public static final int durban_CropFrameLine=1366;

    public static final int durban_CropGridLine=1367;

    public static final int durban_CropLogo=1368;

    public static final int durban_White=1369;

    /**
     * e5C9E (1370), e6e6e6 (1371), eFFFFF (1372) and ededf (1373) are ordered by the character
     * code of their second character: '5', '6', 'F', 'd'.
     */
    public static final int e5C9E=1370;

    public static final int e6e6e6=1371;

    public static final int eFFFFF=1372;

    public static final int ededf=1373;

    public static final int encode_view=1374;

    public static final int errorColor=1375;

    public static final int error_color_material_dark=1376;

    public static final int error_color_material_light=1377;

    public static final int exam_review_bg=1378;

    public static final int foreground_material_dark=1379;

    public static final int foreground_material_light=1380;

    public static final int frag_choosecourse_list_item_new_favorites=1381;

    public static final int get_pic_dialog_bg=1382;

    public static final int green=1383;

    /**
     * groupRelativeLayout (1384) precedes group_textView (1385) because 'R' precedes '_'.
     */
    public static final int groupRelativeLayout=1384;

    public static final int group_textView=1385;

    public static final int highlighted_text_material_dark=1386;

    public static final int highlighted_text_material_light=1387;

    public static final int icons=1388;

    public static final int infoColor=1389;

    /**
     * The six learning colors take 1390 through 1395 in declaration order.
     */
    public static final int learningAffiliationTextView=1390;

    public static final int learningLinearLayout=1391;

    public static final int learningTitle=1392;

    public static final int learningTitleTextView=1393;

    public static final int learningView=1394;

    public static final int learningViewYellow=1395;

    public static final int light=1396;

    public static final int light_gray=1397;

    /**
     * The live_ colors span sixty-one numbers, 1398 through 1458, running on past the change of
     * indentation further down.
     */
    public static final int live_award_golden=1398;

    public static final int live_blue=1399;

    public static final int live_blue_half_transparent=1400;

    public static final int live_blue_press=1401;

    public static final int live_blue_question_symbol=1402;

    public static final int live_blue_question_symbol_20=1403;

    public static final int live_color_bg=1404;

    public static final int live_fail=1405;

    public static final int live_fail_dark=1406;

    public static final int live_gray=1407;

    public static final int live_grey_question_tool=1408;

    public static final int live_grey_round_option=1409;

    public static final int live_grey_tech_support=1410;

    public static final int live_half_transparent=1411;

    public static final int live_half_transparent_mask=1412;

    public static final int live_half_transparent_white=1413;

    public static final int live_low_network_tips_middle=1414;

    public static final int live_low_network_tips_terrible=1415;

    /**
     * The live_pad_ colors take sixteen numbers, 1416 through 1431.
     */
    public static final int live_pad_agree=1416;

    public static final int live_pad_bg_color=1417;

    public static final int live_pad_class_end=1418;

    public static final int live_pad_disagree=1419;

    public static final int live_pad_grey=1420;

    public static final int live_pad_menu_bg=1421;

    public static final int live_pad_orange=1422;

    public static final int live_pad_ppt_background=1423;

    public static final int live_pad_red=1424;

    public static final int live_pad_selected_tab_blue=1425;

    public static final int live_pad_start=1426;

    public static final int live_pad_stroke_grey=1427;

    public static final int live_pad_stroke_grey_single=1428;

    public static final int live_pad_text_grey=1429;

    public static final int live_pad_title=1430;

    public static final int live_pad_videos_background=1431;

    public static final int live_private_chat_bg=1432;

    public static final int live_question_bg=1433;

    public static final int live_red=1434;

    public static final int live_red_press=1435;

    public static final int live_red_question_symbol=1436;

    public static final int live_red_question_symbol_bg=1437;

    public static final int live_selector_not_pressed=1438;

    public static final int live_text_color=1439;

    public static final int live_text_color_light=1440;

    public static final int live_text_color_mid_light=1441;

    public static final int live_timer_bg_color=1442;

    public static final int live_timer_count_bg=1443;

    public static final int live_timer_end_color=1444;

    public static final int live_timer_invalid_color=1445;

    public static final int live_timer_showy_bg_end=1446;

    public static final int live_timer_showy_bg_normal=1447;

    public static final int live_timer_stroke=1448;

    public static final int live_timer_text=1449;

    public static final int live_timer_text_color=1450;

    /**
     * live_top_bar_gradient_end is 1451, and its start partner is 1452 just below, where the
     * indentation changes. "end" sorts before "start", so the pair is numbered end first.
     */
    public static final int live_top_bar_gradient_end=1451;

        public static final int live_top_bar_gradient_start = 1452;
        public static final int live_transparent = 1453;
        public static final int live_transparent_opacity_02 = 1454;
        public static final int live_transparent_opacity_06 = 1455;
        public static final int live_white = 1456;
        public static final int live_white_transparent_dim = 1457;
        public static final int live_yellow = 1458;
        /**
         * livetheme (1459) follows live_yellow (1458) because "live_" precedes "livet", '_' coming
         * before 't'.
         */
        public static final int livetheme = 1459;
        public static final int loading_center_bg = 1460;
        public static final int loading_top_text = 1461;
        public static final int lp_ppt_arrow = 1462;
        public static final int lp_ppt_bg = 1463;
        public static final int lp_ppt_pagetv_bg = 1464;
        public static final int lp_ppt_photo_chooser_default = 1465;
        public static final int lp_ppt_transparent = 1466;
        public static final int lp_ppt_white = 1467;
        /**
         * The material_ colors take sixteen numbers, 1468 through 1483, and the md_ colors follow
         * at 1484 through 1490.
         */
        public static final int material_blue = 1468;
        public static final int material_blue_grey_800 = 1469;
        public static final int material_blue_grey_900 = 1470;
        public static final int material_blue_grey_950 = 1471;
        public static final int material_deep_teal_200 = 1472;
        public static final int material_deep_teal_500 = 1473;
        public static final int material_green = 1474;
        public static final int material_grey_100 = 1475;
        public static final int material_grey_300 = 1476;
        public static final int material_grey_50 = 1477;
        public static final int material_grey_600 = 1478;
        public static final int material_grey_800 = 1479;
        public static final int material_grey_850 = 1480;
        public static final int material_grey_900 = 1481;
        public static final int material_red = 1482;
        public static final int material_yellow = 1483;
        public static final int md_btn_selected = 1484;
        public static final int md_btn_selected_dark = 1485;
        public static final int md_divider_black = 1486;
        public static final int md_divider_white = 1487;
        public static final int md_edittext_error = 1488;
        public static final int md_material_blue_600 = 1489;
        public static final int md_material_blue_800 = 1490;
        public static final int middleContentTextColor = 1491;
        /**
         * The ms_ colors take 1492 through 1495; ms_000000 is 1492, not zero.
         */
        public static final int ms_000000 = 1492;
        public static final int ms_6563A3 = 1493;
        public static final int ms_787878 = 1494;
        public static final int ms_D1D1D1 = 1495;
        /**
         * The mtrl_ colors take fifty-eight numbers, 1496 through 1553, in declaration order.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1496;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1497;
        public static final int mtrl_bottom_nav_item_tint = 1498;
        public static final int mtrl_bottom_nav_ripple_color = 1499;
        public static final int mtrl_btn_bg_color_selector = 1500;
        public static final int mtrl_btn_ripple_color = 1501;
        public static final int mtrl_btn_stroke_color_selector = 1502;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1503;
        public static final int mtrl_btn_text_btn_ripple_color = 1504;
        public static final int mtrl_btn_text_color_disabled = 1505;
        public static final int mtrl_btn_text_color_selector = 1506;
        public static final int mtrl_btn_transparent_bg_color = 1507;
        public static final int mtrl_card_view_foreground = 1508;
        public static final int mtrl_card_view_ripple = 1509;
        public static final int mtrl_chip_background_color = 1510;
        public static final int mtrl_chip_close_icon_tint = 1511;
        public static final int mtrl_chip_ripple_color = 1512;
        public static final int mtrl_chip_surface_color = 1513;
        public static final int mtrl_chip_text_color = 1514;
        public static final int mtrl_choice_chip_background_color = 1515;
        public static final int mtrl_choice_chip_ripple_color = 1516;
        public static final int mtrl_choice_chip_text_color = 1517;
        public static final int mtrl_dark_on_primary_disabled = 1518;
        public static final int mtrl_dark_on_primary_emphasis_high_type = 1519;
        public static final int mtrl_dark_on_primary_emphasis_medium = 1520;
        public static final int mtrl_dark_on_surface_disabled = 1521;
        public static final int mtrl_dark_on_surface_emphasis_high_type = 1522;
        public static final int mtrl_dark_on_surface_emphasis_medium = 1523;
        public static final int mtrl_error = 1524;
        public static final int mtrl_extended_fab_bg_color_selector = 1525;
        public static final int mtrl_extended_fab_ripple_color = 1526;
        public static final int mtrl_extended_fab_text_color_selector = 1527;
        public static final int mtrl_fab_ripple_color = 1528;
        public static final int mtrl_filled_background_color = 1529;
        public static final int mtrl_filled_icon_tint = 1530;
        public static final int mtrl_filled_stroke_color = 1531;
        public static final int mtrl_indicator_text_color = 1532;
        public static final int mtrl_on_primary_disabled = 1533;
        public static final int mtrl_on_primary_emphasis_high_type = 1534;
        public static final int mtrl_on_primary_emphasis_medium = 1535;
        public static final int mtrl_on_surface_disabled = 1536;
        public static final int mtrl_on_surface_emphasis_high_type = 1537;
        public static final int mtrl_on_surface_emphasis_medium = 1538;
        public static final int mtrl_outlined_icon_tint = 1539;
        public static final int mtrl_outlined_stroke_color = 1540;
        public static final int mtrl_popupmenu_overlay_color = 1541;
        public static final int mtrl_scrim_color = 1542;
        public static final int mtrl_tabs_colored_ripple_color = 1543;
        public static final int mtrl_tabs_icon_color_selector = 1544;
        public static final int mtrl_tabs_icon_color_selector_colored = 1545;
        public static final int mtrl_tabs_legacy_text_color_selector = 1546;
        public static final int mtrl_tabs_ripple_color = 1547;
        public static final int mtrl_text_btn_text_color_selector = 1548;
        public static final int mtrl_textinput_default_box_stroke_color = 1549;
        public static final int mtrl_textinput_disabled_color = 1550;
        public static final int mtrl_textinput_filled_box_default_background_color = 1551;
        public static final int mtrl_textinput_focused_box_stroke_color = 1552;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1553;
        public static final int normalColor = 1554;
        public static final int notification_action_color_filter = 1555;
        public static final int notification_icon_bg_color = 1556;
        public static final int notification_material_background_media_default_color = 1557;
        public static final int orange = 1558;
        /**
         * The ot_ colors take forty-one numbers, 1559 through 1599. ot_00000000 here (1560) is not
         * color_00000000 (1253).
         */
        public static final int ot_000000 = 1559;
        public static final int ot_00000000 = 1560;
        public static final int ot_212121 = 1561;
        public static final int ot_323233 = 1562;
        public static final int ot_3b3b3b = 1563;
        public static final int ot_484848 = 1564;
        public static final int ot_494949 = 1565;
        public static final int ot_50d2c1 = 1566;
        public static final int ot_5cbab2 = 1567;
        public static final int ot_5cbab4 = 1568;
        public static final int ot_646464 = 1569;
        public static final int ot_64b4ad = 1570;
        public static final int ot_6563a4 = 1571;
        public static final int ot_6bd4c9 = 1572;
        public static final int ot_717181 = 1573;
        public static final int ot_7a7a7a = 1574;
        public static final int ot_80000000 = 1575;
        public static final int ot_8A84BB = 1576;
        public static final int ot_8c8c8c = 1577;
        public static final int ot_99a5a5a5 = 1578;
        public static final int ot_9a9a9a = 1579;
        public static final int ot_9dd9f7 = 1580;
        public static final int ot_a0a0a0 = 1581;
        public static final int ot_afafaf = 1582;
        public static final int ot_bbbbbb = 1583;
        public static final int ot_bdbdbd = 1584;
        public static final int ot_c6c4c4 = 1585;
        public static final int ot_d4d4d4 = 1586;
        public static final int ot_e7e7e7 = 1587;
        public static final int ot_e8e8e8 = 1588;
        public static final int ot_eceef6 = 1589;
        public static final int ot_ef285f = 1590;
        public static final int ot_f3f3f3 = 1591;
        public static final int ot_f7a94f = 1592;
        public static final int ot_f8f8f8 = 1593;
        public static final int ot_f9a84f = 1594;
        public static final int ot_f9f9f9 = 1595;
        public static final int ot_fb507a = 1596;
        public static final int ot_fc3768 = 1597;
        public static final int ot_fcab53 = 1598;
        public static final int ot_ffffff = 1599;
        /**
         * The four pad_class_net_ colors take 1600 through 1603. The pad_ strings (7296 through
         * 7305) are separate.
         */
        public static final int pad_class_net_bad = 1600;
        public static final int pad_class_net_good = 1601;
        public static final int pad_class_net_normal = 1602;
        public static final int pad_class_net_terrible = 1603;
        public static final int pad_message_text_color = 1604;
        /**
         * The nine pickerview_ colors take 1605 through 1613.
         */
        public static final int pickerview_bgColor_default = 1605;
        public static final int pickerview_bgColor_overlay = 1606;
        public static final int pickerview_bg_topbar = 1607;
        public static final int pickerview_timebtn_nor = 1608;
        public static final int pickerview_timebtn_pre = 1609;
        public static final int pickerview_topbar_title = 1610;
        public static final int pickerview_wheelview_textcolor_center = 1611;
        public static final int pickerview_wheelview_textcolor_divider = 1612;
        public static final int pickerview_wheelview_textcolor_out = 1613;
        public static final int pin_normal = 1614;
        public static final int play_ope_bac_color = 1615;
        public static final int possible_result_points = 1616;
        public static final int primary = 1617;
        public static final int primary_dark = 1618;
        public static final int primary_dark_material_dark = 1619;
        public static final int primary_dark_material_light = 1620;
        public static final int primary_light = 1621;
        public static final int primary_material_dark = 1622;
        public static final int primary_material_light = 1623;
        public static final int primary_text = 1624;
        public static final int primary_text_default_material_dark = 1625;
        public static final int primary_text_default_material_light = 1626;
        public static final int primary_text_disabled_material_dark = 1627;
        public static final int primary_text_disabled_material_light = 1628;
        public static final int result_minor_text = 1629;
        public static final int result_points = 1630;
        public static final int result_text = 1631;
        public static final int result_view = 1632;
        public static final int rightMenuTextColor = 1633;
        public static final int ripple_material_dark = 1634;
        public static final int ripple_material_light = 1635;
        public static final int secondary_text = 1636;
        public static final int secondary_text_default_material_dark = 1637;
        public static final int secondary_text_default_material_light = 1638;
        public static final int secondary_text_disabled_material_dark = 1639;
        public static final int secondary_text_disabled_material_light = 1640;
        public static final int sel_timer_end_text_color = 1641;
        public static final int selector_grey = 1642;
        public static final int sidebar_listitem_txtcls1 = 1643;
        public static final int sidebar_listitem_txtcls2 = 1644;
        /**
         * The sixteen sk_ colors take 1645 through 1660. The sk_ styles (0x20eb through 0x20f9)
         * and the sk_dp_ and sk_sp_ dimens (2301 through 2316) are separate sets.
         */
        public static final int sk_505050 = 1645;
        public static final int sk_50bbf1 = 1646;
        public static final int sk_555555 = 1647;
        public static final int sk_6563a3 = 1648;
        public static final int sk_6ad4c8 = 1649;
        public static final int sk_8480b3 = 1650;
        public static final int sk_8888a7 = 1651;
        public static final int sk_8ed6fd = 1652;
        public static final int sk_bababa = 1653;
        public static final int sk_c4c4c4 = 1654;
        public static final int sk_d55dc9 = 1655;
        public static final int sk_dddddd = 1656;
        public static final int sk_f07057 = 1657;
        public static final int sk_f2f2f2 = 1658;
        public static final int sk_f9a84f = 1659;
        public static final int sk_ffffff = 1660;
        public static final int status_text = 1661;
        public static final int style_color = 1662;
        public static final int successColor = 1663;
        public static final int switch_thumb_disabled_material_dark = 1664;
        public static final int switch_thumb_disabled_material_light = 1665;
        public static final int switch_thumb_material_dark = 1666;
        public static final int switch_thumb_material_light = 1667;
        public static final int switch_thumb_normal_material_dark = 1668;
        public static final int switch_thumb_normal_material_light = 1669;
        public static final int tab_text_no_focus = 1670;
        public static final int tab_text_normal = 1671;
        /**
         * The four test_ colors take 1672 through 1675.
         */
        public static final int test_background_state = 1672;
        public static final int test_background_state_unsupported_case = 1673;
        public static final int test_surface_state = 1674;
        public static final int test_transparent = 1675;
        public static final int textView3B = 1676;
        /**
         * The nineteen text_ colors take 1677 through 1695, after textView3B at 1676, because 'V'
         * sorts before '_'.
         */
        public static final int text_282828 = 1677;
        public static final int text_393939 = 1678;
        public static final int text_797979 = 1679;
        public static final int text_858484 = 1680;
        public static final int text_8a8a8a = 1681;
        public static final int text_969696 = 1682;
        public static final int text_9997f3 = 1683;
        public static final int text_a4a4a4 = 1684;
        public static final int text_a7a7a7 = 1685;
        public static final int text_acacac = 1686;
        public static final int text_ad97ec = 1687;
        public static final int text_blue = 1688;
        public static final int text_c6c6c6 = 1689;
        public static final int text_des = 1690;
        public static final int text_f79f9f = 1691;
        public static final int text_item_normal = 1692;
        public static final int text_title_normal = 1693;
        public static final int text_white = 1694;
        public static final int text_yellow = 1695;
        public static final int theme_bg = 1696;
        public static final int theme_red = 1697;
        public static final int tooltip_background_dark = 1698;
        public static final int tooltip_background_light = 1699;
        public static final int transparent = 1700;
        public static final int transparent_80 = 1701;
        public static final int view_black = 1702;
        public static final int viewfinder_laser = 1703;
        public static final int viewfinder_mask = 1704;
        public static final int warningColor = 1705;
        public static final int white = 1706;
        /**
         * white_alpha_16 (1707) precedes white_alpha_160 (1708), and both precede white_alpha_240
         * (1709). This matches a character-by-character comparison in which a name that is a
         * prefix of another comes first.
         */
        public static final int white_alpha_16 = 1707;
        public static final int white_alpha_160 = 1708;
        public static final int white_alpha_240 = 1709;
        public static final int whity = 1710;
        /**
         * yellow, 1711, is the highest color value.
         */
        public static final int yellow = 1711;
    }

    /**
     * Dimension constants run 2185 through 2380, one hundred ninety-six fields. The numbers follow
     * character order of the names, not the sizes written in them: ot_dp_241px is 2185 and
     * ot_dp_24px is 2186, because '1' precedes 'p'.
     */
    public static final class dimen {
    public static final int ot_dp_241px=2185;

    public static final int ot_dp_24px=2186;

    public static final int ot_dp_254px=2187;

    public static final int ot_dp_25px=2188;

    public static final int ot_dp_269px=2189;

    public static final int ot_dp_26px=2190;

    /**
     * ot_dp_2px (2191) comes after ot_dp_26px (2190) and before ot_dp_30px (2192): "26" precedes
     * "2p" because '6' precedes 'p'.
     */
    public static final int ot_dp_2px=2191;

    public static final int ot_dp_30px=2192;

    public static final int ot_dp_31px=2193;

    public static final int ot_dp_320px=2194;

    public static final int ot_dp_32px=2195;

    public static final int ot_dp_34px=2196;

    public static final int ot_dp_35px=2197;

    public static final int ot_dp_366px=2198;

    public static final int ot_dp_36px=2199;

    public static final int ot_dp_37px=2200;

    public static final int ot_dp_380px=2201;

    public static final int ot_dp_38px=2202;

    public static final int ot_dp_39px=2203;

    public static final int ot_dp_400px=2204;

    public static final int ot_dp_405px=2205;

    public static final int ot_dp_408px=2206;

    public static final int ot_dp_40px=2207;

    public static final int ot_dp_41px=2208;

    public static final int ot_dp_42px=2209;

    public static final int ot_dp_44px=2210;

    public static final int ot_dp_456px=2211;

    public static final int ot_dp_46px=2212;

    public static final int ot_dp_480px=2213;

    public static final int ot_dp_48px=2214;

    public static final int ot_dp_49px=2215;

    public static final int ot_dp_4px=2216;

    public static final int ot_dp_50px=2217;

    public static final int ot_dp_51px=2218;

    public static final int ot_dp_52px=2219;

    public static final int ot_dp_540px=2220;

    public static final int ot_dp_56px=2221;

    public static final int ot_dp_582px=2222;

    public static final int ot_dp_584px=2223;

    public static final int ot_dp_60px=2224;

    public static final int ot_dp_652px=2225;

    public static final int ot_dp_66px=2226;

    public static final int ot_dp_67px=2227;

    public static final int ot_dp_68px=2228;

    public static final int ot_dp_6px=2229;

    public static final int ot_dp_74px=2230;

    public static final int ot_dp_77px=2231;

    public static final int ot_dp_80px=2232;

    public static final int ot_dp_84px=2233;

    public static final int ot_dp_85px=2234;

    public static final int ot_dp_95px=2235;

    public static final int ot_dp_98px=2236;

    public static final int ot_dp_9px=2237;

    /**
     * ot_dp_select_bottom (2238) closes the ot_dp_ run, and ot_sp_ starts at 2239.
     */
    public static final int ot_dp_select_bottom=2238;

    /**
     * The ot_sp_ dimens take nineteen numbers, 2239 through 2257, with ot_sp_15_36px before
     * ot_sp_19px.
     */
    public static final int ot_sp_15_36px=2239;

    public static final int ot_sp_19px=2240;

    public static final int ot_sp_22px=2241;

    public static final int ot_sp_23_05px=2242;

    public static final int ot_sp_24px=2243;

    public static final int ot_sp_26_89px=2244;

    public static final int ot_sp_26px=2245;

    public static final int ot_sp_28_81px=2246;

    public static final int ot_sp_28_91px=2247;

    public static final int ot_sp_28px=2248;

    public static final int ot_sp_30px=2249;

    public static final int ot_sp_32_65px=2250;

    public static final int ot_sp_33_61px=2251;

    public static final int ot_sp_34_57px=2252;

    public static final int ot_sp_36px=2253;

    public static final int ot_sp_38_4px=2254;

    public static final int ot_sp_38px=2255;

    public static final int ot_sp_40_77px=2256;

    public static final int ot_sp_42px=2257;

    /**
     * permission_dp_ takes 2258 through 2266 in the order dp_10, 15, 20, 25, then dp_3 at 2262,
     * then 30, 35, 40, and dp_5 at 2266. The sizes in the names are not in numeric order.
     */
    public static final int permission_dp_10=2258;

    public static final int permission_dp_15=2259;

    public static final int permission_dp_20=2260;

    public static final int permission_dp_25=2261;

    public static final int permission_dp_3=2262;

    public static final int permission_dp_30=2263;

    public static final int permission_dp_35=2264;

    public static final int permission_dp_40=2265;

    public static final int permission_dp_5=2266;

    /**
     * The five permission_sp_ fields take 2267 through 2271.
     */
    public static final int permission_sp_12=2267;

    public static final int permission_sp_14=2268;

    public static final int permission_sp_16=2269;

    public static final int permission_sp_18=2270;

    public static final int permission_sp_20=2271;

    public static final int pickerview_textsize=2272;

    public static final int pickerview_topbar_btn_textsize=2273;

    public static final int pickerview_topbar_height=2274;

    public static final int pickerview_topbar_padding=2275;

    public static final int pickerview_topbar_title_textsize=2276;

    /**
     * The ten ppt_menu_ dimens take 2277 through 2286.
     */
    public static final int ppt_menu_item_margin_bottom=2277;

    public static final int ppt_menu_item_margin_start=2278;

    public static final int ppt_menu_item_padding=2279;

    public static final int ppt_menu_item_size_height=2280;

    public static final int ppt_menu_item_size_width=2281;

    public static final int ppt_menu_speak_circle_size_height=2282;

    public static final int ppt_menu_speak_circle_size_width=2283;

    public static final int ppt_menu_start_class_height=2284;

    public static final int ppt_menu_start_class_text_size=2285;

    public static final int ppt_menu_start_class_width=2286;

    /**
     * The ten qa_ dimens take 2287 through 2296. They are separate from the qa_ strings (7382
     * through 7393).
     */
    public static final int qa_empty_img_height=2287;

    public static final int qa_empty_img_width=2288;

    public static final int qa_interactive_tab_height=2289;

    public static final int qa_item_margin_top=2290;

    public static final int qa_item_padding=2291;

    public static final int qa_item_popup_window_padding=2292;

    public static final int qa_item_popup_window_text_size=2293;

    public static final int qa_item_popup_window_width=2294;

    public static final int qa_send_button_margin_bottom=2295;

    public static final int qa_send_button_margin_end=2296;

    public static final int right_menu_margin=2297;

    public static final int right_text_size=2298;

    public static final int seek_bar_image=2299;

    public static final int sidebar_listitem_height=2300;

    /**
     * sk_dp_ takes 2301 through 2310; sk_dp_4dp is 2307, after sk_dp_41dp at 2306.
     */
    public static final int sk_dp_12dp=2301;

    public static final int sk_dp_16dp=2302;

    public static final int sk_dp_19dp=2303;

    public static final int sk_dp_37dp=2304;

    public static final int sk_dp_38dp=2305;

    public static final int sk_dp_41dp=2306;

    public static final int sk_dp_4dp=2307;

    public static final int sk_dp_7dp=2308;

    public static final int sk_dp_8dp=2309;

    public static final int sk_dp_9dp=2310;

    /**
     * The six sk_sp_ fields take 2311 through 2316.
     */
    public static final int sk_sp_20px=2311;

    public static final int sk_sp_22px=2312;

    public static final int sk_sp_23px=2313;

    public static final int sk_sp_24px=2314;

    public static final int sk_sp_28px=2315;

    public static final int sk_sp_30px=2316;

    public static final int smallSpace=2317;

    /**
     * sp_12, sp_14 and sp_16 hold the ints 2318, 2319 and 2320, not 12, 14 or 16.
     */
    public static final int sp_12=2318;

    public static final int sp_14=2319;

    public static final int sp_16=2320;

    public static final int speak_video_height=2321;

    public static final int speak_video_width=2322;

    public static final int standard_padding=2323;

    public static final int subtitle_corner_radius=2324;

    public static final int subtitle_outline_width=2325;

    public static final int subtitle_shadow_offset=2326;

    public static final int subtitle_shadow_radius=2327;

    public static final int tab_item_red_point_margin_bottom=2328;

    public static final int tab_item_red_point_margin_start=2329;

    public static final int tab_item_red_point_width=2330;

    public static final int text_margin=2331;

    /**
     * The textsize_ dimens take twenty-six numbers, 2332 through 2357. textsize_24_97px (2335)
     * precedes textsize_24px (2336) because '_' precedes 'p', and the word-named sizes from
     * extra_large to small (2353 through 2357) come last.
     */
    public static final int textsize_17px=2332;

    public static final int textsize_20px=2333;

    public static final int textsize_22px=2334;

    public static final int textsize_24_97px=2335;

    public static final int textsize_24px=2336;

    public static final int textsize_25px=2337;

    public static final int textsize_26px=2338;

    public static final int textsize_27px=2339;

    public static final int textsize_28_81px=2340;

    public static final int textsize_28px=2341;

    public static final int textsize_30px=2342;

    public static final int textsize_32px=2343;

    public static final int textsize_34_57px=2344;

    public static final int textsize_34px=2345;

    public static final int textsize_36px=2346;

    public static final int textsize_38px=2347;

    public static final int textsize_40px=2348;

    public static final int textsize_42px=2349;

    public static final int textsize_44px=2350;

    public static final int textsize_50px=2351;

    public static final int textsize_60px=2352;

    public static final int textsize_extra_large=2353;

    public static final int textsize_extra_small=2354;

    public static final int textsize_large=2355;

    public static final int textsize_normal=2356;

    public static final int textsize_small=2357;

    public static final int timer_edit_height=2358;

    public static final int timer_edit_width=2359;

    /**
     * The eight tooltip_ dimens take 2360 through 2367.
     */
    public static final int tooltip_corner_radius=2360;

    public static final int tooltip_horizontal_padding=2361;

    public static final int tooltip_margin=2362;

    public static final int tooltip_precise_anchor_extra_offset=2363;

    public static final int tooltip_precise_anchor_threshold=2364;

    public static final int tooltip_vertical_padding=2365;

    public static final int tooltip_y_offset_non_touch=2366;

    public static final int tooltip_y_offset_touch=2367;

    public static final int top_menu_height=2368;

    public static final int top_menu_inner_height=2369;

    public static final int top_menu_title_size=2370;

    public static final int top_menu_title_width=2371;

    /**
     * The user_item_ dimens take 2372 through 2377; user_item_margin_left (2373) precedes
     * user_item_margin_left2 (2374).
     */
    public static final int user_item_margin_bottom=2372;

    public static final int user_item_margin_left=2373;

    public static final int user_item_margin_left2=2374;

    public static final int user_item_margin_top=2375;

    public static final int user_item_role_label_margin=2376;

    public static final int user_item_role_label_padding=2377;

    public static final int video_progress_dialog_margin_top=2378;

    public static final int video_volume_dialog_margin_left=2379;

    /**
     * 2380 is the highest dimen value.
     */
    public static final int view_circle_wrapper=2380;
    }

    /**
     * Attribute constants run 82 through 281, two hundred fields in declaration order, the lowest
     * numbers in R2. Many names here also appear as suffixes in styleable with different numbers:
     * arrowHeadLength is 134 here, while DrawerArrowToggle_arrowHeadLength is 9109.
     */
    public static final class attr {
        /**
         * The five capitalised RightMenu names come first (82 through 86), with SwipeFlingStyle at
         * 87, ahead of every lower-case name from actionBarDivider at 88.
         */
        public static final int RightMenuDrawable = 82;
        public static final int RightMenuText = 83;
        public static final int RightMenuTextColor = 84;
        public static final int RightMenuTextIsHide = 85;
        public static final int RightMenuTextSize = 86;
        public static final int SwipeFlingStyle = 87;
        /**
         * The actionBar, actionMode and related action names run 88 through 121.
         */
        public static final int actionBarDivider = 88;
        public static final int actionBarItemBackground = 89;
        public static final int actionBarPopupTheme = 90;
        public static final int actionBarSize = 91;
        public static final int actionBarSplitStyle = 92;
        public static final int actionBarStyle = 93;
        public static final int actionBarTabBarStyle = 94;
        public static final int actionBarTabStyle = 95;
        public static final int actionBarTabTextStyle = 96;
        public static final int actionBarTheme = 97;
        public static final int actionBarWidgetTheme = 98;
        public static final int actionButtonStyle = 99;
        public static final int actionDropDownStyle = 100;
        public static final int actionLayout = 101;
        public static final int actionMenuTextAppearance = 102;
        public static final int actionMenuTextColor = 103;
        public static final int actionModeBackground = 104;
        public static final int actionModeCloseButtonStyle = 105;
        public static final int actionModeCloseDrawable = 106;
        public static final int actionModeCopyDrawable = 107;
        public static final int actionModeCutDrawable = 108;
        public static final int actionModeFindDrawable = 109;
        public static final int actionModePasteDrawable = 110;
        public static final int actionModePopupWindowStyle = 111;
        public static final int actionModeSelectAllDrawable = 112;
        public static final int actionModeShareDrawable = 113;
        public static final int actionModeSplitBackground = 114;
        public static final int actionModeStyle = 115;
        public static final int actionModeWebSearchDrawable = 116;
        public static final int actionOverflowButtonStyle = 117;
        public static final int actionOverflowMenuStyle = 118;
        public static final int actionProviderClass = 119;
        public static final int actionTextColorAlpha = 120;
        public static final int actionViewClass = 121;
        public static final int activityChooserViewStyle = 122;
        public static final int alertDialogButtonGroupStyle = 123;
        public static final int alertDialogCenterButtons = 124;
        public static final int alertDialogStyle = 125;
        public static final int alertDialogTheme = 126;
        public static final int allowStacking = 127;
        public static final int alpha = 128;
        public static final int alphabeticModifiers = 129;
        /**
         * animAlphaStart (130) and animDuration (131) match the suffixes of ExpandableTextView's
         * 9117 and 9118 but are separate constants.
         */
        public static final int animAlphaStart = 130;
        public static final int animDuration = 131;
        public static final int animationMode = 132;
        public static final int appBarLayoutStyle = 133;
        public static final int arrowHeadLength = 134;
        public static final int arrowShaftLength = 135;
        public static final int aspectRatioX = 136;
        public static final int aspectRatioY = 137;
        public static final int autoCompleteTextViewStyle = 138;
        public static final int autoSizeMaxTextSize = 139;
        public static final int autoSizeMinTextSize = 140;
        public static final int autoSizePresetSizes = 141;
        public static final int autoSizeStepGranularity = 142;
        public static final int autoSizeTextType = 143;
        /**
         * The nine awv_ fields take 144 through 152 in declaration order.
         */
        public static final int awv_centerTextColor = 144;
        public static final int awv_dividerTextColor = 145;
        public static final int awv_initialPosition = 146;
        public static final int awv_isLoop = 147;
        public static final int awv_itemsVisibleCount = 148;
        public static final int awv_lineSpace = 149;
        public static final int awv_outerTextColor = 150;
        public static final int awv_scaleX = 151;
        public static final int awv_textsize = 152;
        /**
         * background (153) and backgroundColor (154) come before the four backgroundInset fields
         * (155 through 158).
         */
        public static final int background = 153;
        public static final int backgroundColor = 154;
        public static final int backgroundInsetBottom = 155;
        public static final int backgroundInsetEnd = 156;
        public static final int backgroundInsetStart = 157;
        public static final int backgroundInsetTop = 158;
        public static final int backgroundOverlayColorAlpha = 159;
        public static final int backgroundSplit = 160;
        public static final int backgroundStacked = 161;
        public static final int backgroundTint = 162;
        public static final int backgroundTintMode = 163;
        public static final int badgeTextColor = 164;
        public static final int barLength = 165;
        public static final int barrierAllowsGoneWidgets = 166;
        public static final int barrierDirection = 167;
        /**
         * The nine behavior_ fields take 168 through 176. behavior_autoHide here is 168, while the
         * two styleable fields ending in behavior_autoHide are 9127 and 9145.
         */
        public static final int behavior_autoHide = 168;
        public static final int behavior_autoShrink = 169;
        public static final int behavior_fitToContents = 170;
        public static final int behavior_halfExpandedRatio = 171;
        public static final int behavior_hideable = 172;
        public static final int behavior_overlapTop = 173;
        public static final int behavior_peekHeight = 174;
        public static final int behavior_saveFlags = 175;
        public static final int behavior_skipCollapsed = 176;
        public static final int borderWidth = 177;
        /**
         * border_color, border_overlay and border_width (178 through 180) are separate constants
         * from the three civ_border_ fields (252 through 254).
         */
        public static final int border_color = 178;
        public static final int border_overlay = 179;
        public static final int border_width = 180;
        public static final int borderlessButtonStyle = 181;
        public static final int bottomAppBarStyle = 182;
        public static final int bottomNavigationStyle = 183;
        public static final int bottomSheetDialogTheme = 184;
        public static final int bottomSheetStyle = 185;
        public static final int boxBackgroundColor = 186;
        public static final int boxBackgroundMode = 187;
        public static final int boxCollapsedPaddingTop = 188;
        public static final int boxCornerRadiusBottomEnd = 189;
        public static final int boxCornerRadiusBottomStart = 190;
        public static final int boxCornerRadiusTopEnd = 191;
        public static final int boxCornerRadiusTopStart = 192;
        public static final int boxStrokeColor = 193;
        public static final int boxStrokeWidth = 194;
        /**
         * The four bubbleScroller_ fields take 195 through 198.
         */
        public static final int bubbleScroller_highlightColor = 195;
        public static final int bubbleScroller_highlightSize = 196;
        public static final int bubbleScroller_textColor = 197;
        public static final int bubbleScroller_textSize = 198;
        public static final int buttonBarButtonStyle = 199;
        public static final int buttonBarNegativeButtonStyle = 200;
        public static final int buttonBarNeutralButtonStyle = 201;
        public static final int buttonBarPositiveButtonStyle = 202;
        public static final int buttonBarStyle = 203;
        public static final int buttonCompat = 204;
        public static final int buttonGravity = 205;
        public static final int buttonIconDimen = 206;
        public static final int buttonPanelSideLayout = 207;
        public static final int buttonStyle = 208;
        public static final int buttonStyleSmall = 209;
        public static final int buttonTint = 210;
        public static final int buttonTintMode = 211;
        /**
         * The card fields take 212 through 219 in declaration order.
         */
        public static final int cardBackgroundColor = 212;
        public static final int cardCornerRadius = 213;
        public static final int cardElevation = 214;
        public static final int cardForegroundColor = 215;
        public static final int cardMaxElevation = 216;
        public static final int cardPreventCornerOverlap = 217;
        public static final int cardUseCompatPadding = 218;
        public static final int cardViewStyle = 219;
        public static final int centercircle_diammterer = 220;
        public static final int chainUseRtl = 221;
        public static final int checkboxStyle = 222;
        public static final int checkedButton = 223;
        public static final int checkedChip = 224;
        public static final int checkedIcon = 225;
        public static final int checkedIconEnabled = 226;
        public static final int checkedIconTint = 227;
        public static final int checkedIconVisible = 228;
        public static final int checkedTextViewStyle = 229;
        /**
         * The twenty chip fields take 230 through 249.
         */
        public static final int chipBackgroundColor = 230;
        public static final int chipCornerRadius = 231;
        public static final int chipEndPadding = 232;
        public static final int chipGroupStyle = 233;
        public static final int chipIcon = 234;
        public static final int chipIconEnabled = 235;
        public static final int chipIconSize = 236;
        public static final int chipIconTint = 237;
        public static final int chipIconVisible = 238;
        public static final int chipMinHeight = 239;
        public static final int chipMinTouchTargetSize = 240;
        public static final int chipSpacing = 241;
        public static final int chipSpacingHorizontal = 242;
        public static final int chipSpacingVertical = 243;
        public static final int chipStandaloneStyle = 244;
        public static final int chipStartPadding = 245;
        public static final int chipStrokeColor = 246;
        public static final int chipStrokeWidth = 247;
        public static final int chipStyle = 248;
        public static final int chipSurfaceColor = 249;
        public static final int cicleColor_fillColor = 250;
        public static final int cicleColor_intervalColor = 251;
        /**
         * The five civ_ fields take 252 through 256.
         */
        public static final int civ_border_color = 252;
        public static final int civ_border_overlay = 253;
        public static final int civ_border_width = 254;
        public static final int civ_circle_background_color = 255;
        public static final int civ_fill_color = 256;
        /**
         * The seven closeIcon fields take 257 through 263.
         */
        public static final int closeIcon = 257;
        public static final int closeIconEnabled = 258;
        public static final int closeIconEndPadding = 259;
        public static final int closeIconSize = 260;
        public static final int closeIconStartPadding = 261;
        public static final int closeIconTint = 262;
        public static final int closeIconVisible = 263;
        public static final int closeItemLayout = 264;
        public static final int collapseContentDescription = 265;
        public static final int collapseDrawable = 266;
        public static final int collapseIcon = 267;
        public static final int collapsedTitleGravity = 268;
        public static final int collapsedTitleTextAppearance = 269;
        /**
         * attr.color is 270. It is a field inside R2.attr, unrelated to the nested class R2.color,
         * and callers outside attr tell them apart by the qualifier.
         */
        public static final int color = 270;
        /**
         * 271 here; R2.color.colorAccent is the unrelated 1250.
         */
        public static final int colorAccent = 271;
        public static final int colorBackgroundFloating = 272;
        public static final int colorButtonNormal = 273;
        public static final int colorControlActivated = 274;
        public static final int colorControlHighlight = 275;
        public static final int colorControlNormal = 276;
        public static final int colorError = 277;
        public static final int colorOnBackground = 278;
        public static final int colorOnError = 279;
        public static final int colorOnPrimary = 280;
        /**
         * 281 is the highest attr value.
         */
        public static final int colorOnPrimaryDisabled = 281;
    }

    /**
     * Eleven int constants at 1164 through 1174. Despite the group name, every field is declared
     * int, not boolean, so none can be used directly as a condition. The color run starts one
     * above, at 1175.
     */
    public static final class bool {
        /**
         * The only uppercase name in this class comes first, at 1164.
         */
        public static final int UMENG_DEBUGABLE = 1164;
        public static final int abc_action_bar_embed_tabs = 1165;
        public static final int abc_allow_stacked_button_bar = 1166;
        public static final int abc_config_actionMenuItemAllCaps = 1167;
        /**
         * isPublish is the int 1168. Testing it as a flag would test that number, not a true or
         * false setting.
         */
        public static final int isPublish = 1168;
        public static final int md_is_tablet = 1169;
        /**
         * 1170 here; styleable's titlebar_Style_middelContentRightIconIsHide is 9821.
         */
        public static final int middelContentRightIconIsHide = 1170;
        public static final int mtrl_btn_textappearance_all_caps = 1171;
        public static final int ot_middle_right = 1172;
        public static final int ot_right = 1173;
        /**
         * 1174 is the last bool value and one below R2.color.F2b2b40 at 1175. styleable's
         * titlebar_Style_rightMenuIsHide is 9824.
         */
        public static final int rightMenuIsHide = 1174;
    }
}
