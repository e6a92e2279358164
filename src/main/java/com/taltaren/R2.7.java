package com.taltaren;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it, so changing a number only takes effect in
 * callers that are recompiled with this file. The same rule makes the fields legal as switch case
 * labels and as annotation element values, where a plain static field would not compile.
 */
public final class R2 {
    /**
     * Each nested class is final and only holds constants, so all it does is group names. A field
     * is always read with its class qualifier, for example R2.attr.alpha, and that qualifier is
     * what separates names that repeat across groups.
     */
    public static final class attr {
        /**
         * Within each nested class the numbers rise by exactly one per field, in the order the
         * names sort by character code. That order puts capitalised names such as
         * RightMenuDrawable ahead of every lowercase one. Here the run is 82 for RightMenuDrawable
         * up to 281 for colorOnPrimaryDisabled, which is 281 - 82 + 1 = 200 entries with no gaps.
         */
        public static final int RightMenuDrawable = 82;
        public static final int RightMenuText = 83;
        public static final int RightMenuTextColor = 84;
        public static final int RightMenuTextIsHide = 85;
        public static final int RightMenuTextSize = 86;
        public static final int SwipeFlingStyle = 87;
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
        /**
         * Single-word names such as alpha, background and color are legal field names here, even
         * where the same word is also the name of a nested class. R2.attr.color (270) and the
         * class R2.color are reached by different qualified names.
         */
        public static final int alpha = 128;
        public static final int alphabeticModifiers = 129;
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
        public static final int awv_centerTextColor = 144;
        public static final int awv_dividerTextColor = 145;
        public static final int awv_initialPosition = 146;
        public static final int awv_isLoop = 147;
        public static final int awv_itemsVisibleCount = 148;
        public static final int awv_lineSpace = 149;
        public static final int awv_outerTextColor = 150;
        public static final int awv_scaleX = 151;
        public static final int awv_textsize = 152;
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
         * border_color (178), civ_border_color (252) and borderWidth (177) versus border_width
         * (180) are separate names with separate numbers. Code that reads one never gets the value
         * of the other.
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
        public static final int cardBackgroundColor = 212;
        public static final int cardCornerRadius = 213;
        public static final int cardElevation = 214;
        public static final int cardForegroundColor = 215;
        public static final int cardMaxElevation = 216;
        public static final int cardPreventCornerOverlap = 217;
        public static final int cardUseCompatPadding = 218;
        public static final int cardViewStyle = 219;
        /**
         * centercircle_diammterer is used exactly as spelled. Any caller must spell it the same
         * way, because a corrected spelling names no field here and will not compile.
         */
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
         * The civ_ names sort after cicleColor_ by character order and before closeIcon. That is
         * why they fall at 252 to 256 rather than next to the border_ entries at 178 to 180.
         */
        public static final int civ_border_color = 252;
        public static final int civ_border_overlay = 253;
        public static final int civ_border_width = 254;
        public static final int civ_circle_background_color = 255;
        public static final int civ_fill_color = 256;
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
        public static final int color = 270;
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
        public static final int colorOnPrimaryDisabled = 281;
    }

    /**
     * The name bool is an ordinary identifier, since only boolean is reserved in Java, so R2.bool
     * compiles like any other nested class. Its fields are still ints holding identifiers, not
     * true or false flags. For example, isPublish = 1168 says nothing about whether the flag is
     * set.
     */
    public static final class bool {
        /**
         * This block runs from 1164 to 1174, which is 11 entries. It sits well above the attr run
         * ending at 281 and below the color run starting at 1452, so no value is shared between
         * the three nested classes. Keep new numbers out of the other ranges, or two names in
         * different classes would become indistinguishable as plain ints.
         */
        public static final int UMENG_DEBUGABLE = 1164;
        public static final int abc_action_bar_embed_tabs = 1165;
        public static final int abc_allow_stacked_button_bar = 1166;
        public static final int abc_config_actionMenuItemAllCaps = 1167;
        public static final int isPublish = 1168;
        public static final int md_is_tablet = 1169;
        /**
         * middelContentRightIconIsHide is used exactly as spelled, and callers must match it
         * character for character.
         */
        public static final int middelContentRightIconIsHide = 1170;
        public static final int mtrl_btn_textappearance_all_caps = 1171;
        public static final int ot_middle_right = 1172;
        public static final int ot_right = 1173;
        public static final int rightMenuIsHide = 1174;
    }

    /**
     * The color block runs from 1452 for live_top_bar_gradient_start to 1711 for yellow, which is
     * 1711 - 1452 + 1 = 260 entries. Like the other blocks, it is ordered by name with consecutive
     * values.
     */
    public static final class color {
        public static final int live_top_bar_gradient_start = 1452;
        public static final int live_transparent = 1453;
        public static final int live_transparent_opacity_02 = 1454;
        public static final int live_transparent_opacity_06 = 1455;
        public static final int live_white = 1456;
        public static final int live_white_transparent_dim = 1457;
        public static final int live_yellow = 1458;
        public static final int livetheme = 1459;
        public static final int loading_center_bg = 1460;
        public static final int loading_top_text = 1461;
        public static final int lp_ppt_arrow = 1462;
        public static final int lp_ppt_bg = 1463;
        public static final int lp_ppt_pagetv_bg = 1464;
        public static final int lp_ppt_photo_chooser_default = 1465;
        public static final int lp_ppt_transparent = 1466;
        public static final int lp_ppt_white = 1467;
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
         * The digits and letters after the prefix are only part of the field name. The value comes
         * solely from the position in the sorted list, so ms_000000 holds 1492 and ms_D1D1D1 holds
         * 1495.
         */
        public static final int ms_000000 = 1492;
        public static final int ms_6563A3 = 1493;
        public static final int ms_787878 = 1494;
        public static final int ms_D1D1D1 = 1495;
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
         * ot_00000000 (1560) and ot_000000 (1559) are two distinct fields. The longer name sorts
         * after the shorter one, so it takes the next number.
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
        /**
         * ot_80000000 and ot_99a5a5a5 sort by character code among the other ot_ names. Digits
         * come before lowercase letters, and uppercase letters such as those in ot_8A84BB also
         * come before lowercase letters. This places them at 1575 and 1578.
         */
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
        public static final int pad_class_net_bad = 1600;
        public static final int pad_class_net_good = 1601;
        public static final int pad_class_net_normal = 1602;
        public static final int pad_class_net_terrible = 1603;
        public static final int pad_message_text_color = 1604;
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
        /**
         * Java names are case-sensitive and scoped by their nested class. So this field, 1633, is
         * a different constant from R2.attr.RightMenuTextColor, 84. Passing one where the other is
         * expected still compiles, because both are plain ints.
         */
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
        public static final int test_background_state = 1672;
        public static final int test_background_state_unsupported_case = 1673;
        public static final int test_surface_state = 1674;
        public static final int test_transparent = 1675;
        public static final int textView3B = 1676;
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
         * white_alpha_16, white_alpha_160 and white_alpha_240 sort as text, not by number. So 16
         * comes before 160, and both come before 240, giving 1707, 1708 and 1709.
         */
        public static final int white_alpha_16 = 1707;
        public static final int white_alpha_160 = 1708;
        public static final int white_alpha_240 = 1709;
        public static final int whity = 1710;
        public static final int yellow = 1711;
    }
}
