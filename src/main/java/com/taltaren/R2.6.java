package com.taltaren;

/**
 * Holds only nested classes of int constants. Each field is a literal, so it is a compile-time
 * constant. Javac copies such constants into every class that reads them, so changing a number
 * here does not reach already-compiled callers until they are recompiled too.
 */
public final class R2 {
  /**
   * Entries run from 1175 to 1451 with no gaps and no repeats, 277 constants in all (1451 - 1175 +
   * 1). Names sit in plain character-code order: uppercase names first, then names starting with
   * an underscore, then lowercase ones. The numbers rise by one in that same order, so the
   * position of a name fixes its value.
   */
  public static final class color {
    /**
     * First entry, so it holds the lowest value in this class. A new name that sorts before it
     * would need a number below 1175, or every value after it would have to move up by one.
     */
    public static final int F2b2b40=1175;

    public static final int FDBF01=1176;

    public static final int _xpopup_content_color=1177;

    public static final int _xpopup_list_divider=1178;

    public static final int _xpopup_title_color=1179;

    /**
     * As constant ints these can serve as switch case labels and annotation arguments. Two entries
     * with the same number would clash as duplicate case labels in any switch that lists both, so
     * each value must stay unique.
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

    public static final int accent=1205;

    public static final int accent_material_dark=1206;

    public static final int accent_material_light=1207;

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
     * Names beginning with a lowercase letter sort among the other lowercase names by their full
     * text. That is why this entry lands between background_material_light and bg_5d5a99 and not
     * near other entries that look similar.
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

    public static final int c5c5c=1242;

    public static final int c_6563a3=1243;

    public static final int c_9d9dac=1244;

    public static final int cardview_dark_background=1245;

    public static final int cardview_light_background=1246;

    public static final int cardview_shadow_end_color=1247;

    public static final int cardview_shadow_start_color=1248;

    public static final int child_textView=1249;

    public static final int colorAccent=1250;

    public static final int colorPrimary=1251;

    public static final int colorPrimaryDark=1252;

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

    public static final int design_bottom_navigation_shadow_color=1316;

    public static final int design_box_stroke_color=1317;

    /**
     * The value is wrapped onto the next line. It is still a single literal and a compile-time
     * constant like its neighbours, so the wrapping changes nothing about ordering or inlining.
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

    public static final int groupRelativeLayout=1384;

    public static final int group_textView=1385;

    public static final int highlighted_text_material_dark=1386;

    public static final int highlighted_text_material_light=1387;

    public static final int icons=1388;

    public static final int infoColor=1389;

    public static final int learningAffiliationTextView=1390;

    public static final int learningLinearLayout=1391;

    public static final int learningTitle=1392;

    public static final int learningTitleTextView=1393;

    public static final int learningView=1394;

    public static final int learningViewYellow=1395;

    public static final int light=1396;

    public static final int light_gray=1397;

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
     * Last colour entry, holding 1451. The dimen values below start at 2185, so no number in this
     * file belongs to both nested classes, and a value alone tells which class it came from.
     */
    public static final int live_top_bar_gradient_end=1451;
  }

  /**
   * Runs from 2185 to 2380, 196 constants (2380 - 2185 + 1), again consecutive and in
   * character-code order. The number inside a name is only part of the name. For example,
   * ot_dp_24px holds 2186 and textsize_20px holds 2333, so none of these fields is a size by
   * itself.
   */
  public static final class dimen {
    /**
     * Starts at 2185, so an entry added before it shifts the whole run unless it takes a number
     * below 2185.
     */
    public static final int ot_dp_241px=2185;

    /**
     * Sorts after ot_dp_241px because the character '1' has a lower code than 'p'. The same rule
     * puts ot_dp_2px after ot_dp_26px. Inserting a new ot_dp name means comparing it character by
     * character, not by the number it contains.
     */
    public static final int ot_dp_24px=2186;

    public static final int ot_dp_254px=2187;

    public static final int ot_dp_25px=2188;

    public static final int ot_dp_269px=2189;

    public static final int ot_dp_26px=2190;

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

    public static final int ot_dp_select_bottom=2238;

    /**
     * Comes first among the ot_sp names because '1' is the lowest leading digit here, even though
     * this name has more characters than ot_sp_19px.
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
     * Order is by character, not by numeric value. permission_dp_3 (2262) follows permission_dp_25
     * and precedes permission_dp_30, so names that look numerically adjacent are not adjacent in
     * value.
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
     * The sp entries follow all dp entries because 's' sorts after 'd'. Their values continue
     * straight on from permission_dp_5 (2266) with 2267.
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
     * sk_dp names continue the same rule: sk_dp_4dp (2307) comes after sk_dp_41dp (2306), because
     * 'd' has a higher code than '1'.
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

    public static final int sk_sp_20px=2311;

    public static final int sk_sp_22px=2312;

    public static final int sk_sp_23px=2313;

    public static final int sk_sp_24px=2314;

    public static final int sk_sp_28px=2315;

    public static final int sk_sp_30px=2316;

    public static final int smallSpace=2317;

    /**
     * These short names sort after smallSpace because their text differs from 's' onward: 'm'
     * sorts before 'p'.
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
     * textsize_24_97px (2335) precedes textsize_24px (2336) because '_' has a lower code than 'p'.
     * Any new textsize name with an underscore part needs the same check.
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

    public static final int user_item_margin_bottom=2372;

    public static final int user_item_margin_left=2373;

    public static final int user_item_margin_left2=2374;

    public static final int user_item_margin_top=2375;

    public static final int user_item_role_label_margin=2376;

    public static final int user_item_role_label_padding=2377;

    public static final int video_progress_dialog_margin_top=2378;

    public static final int video_volume_dialog_margin_left=2379;

    /**
     * Last entry, holding 2380. A name sorting after it can take 2381 without moving anything
     * else.
     */
    public static final int view_circle_wrapper=2380;
  }
}
