package com.taltaren;

/**
 * Holds int constants only, grouped by kind into the nested classes below. Each field is static
 * final with a literal value, so it is a compile-time constant: javac copies the number into every
 * class that reads it. Changing a value here has no effect on already compiled callers until they
 * are rebuilt too.
 */
public final class R2 {
    /**
     * Entries run in ASCII order of their names, and each value is one more than the one before,
     * from 6035 to 6068. That makes 34 entries, since 6068 - 6035 + 1 = 34. A new name slotted in
     * by order would shift every later value, so any renumbering has to keep the ranges of the
     * other groups clear of this one.
     */
    public static final class layout {
        /**
         * The leading underscore sorts before lowercase letters in ASCII (95 against 97), which is
         * why these names come ahead of the abc_ entries.
         */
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
        /**
         * Last layout value. The next group starts at 6671, so 6069 to 6670 are unused by anything
         * in this class.
         */
        public static final int abc_screen_simple=6068;
    }

    /**
     * Eight entries, 6671 to 6678. The plurals group picks up at 6679 with no gap, so a new entry
     * here would collide with plurals.album_check_album_limit unless that group moves as well.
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
         * Name kept as spelled. Callers refer to it by this exact identifier, so a rename must
         * change them all at once.
         */
        public static final int pad_qusetion_unpublish_no_answer=6678;
    }

    /**
     * Seven entries, 6679 to 6685, following straight on from menu. Being constants, these can
     * serve as case labels in a switch. A switch that mixes groups only compiles because no value
     * repeats across the groups shown here.
     */
    public static final class plurals {
        public static final int album_check_album_limit=6679;
        public static final int album_check_album_limit_camera=6680;
        public static final int album_check_image_limit=6681;
        public static final int album_check_image_limit_camera=6682;
        public static final int album_check_video_limit=6683;
        public static final int album_check_video_limit_camera=6684;
        /**
         * Shares its stem with string.mtrl_badge_numberless_content_description but is a different
         * number (6685 against 7264). The two are not interchangeable.
         */
        public static final int mtrl_badge_content_description=6685;
    }

    /**
     * The largest group, 7250 to 7651, giving 7651 - 7250 + 1 = 402 entries in ASCII name order.
     * Uppercase letters sort before lowercase, which is why no_Data_TextView (7277) comes before
     * no_net (7279) and strNetworkTipsCancelBtn (7526) before string_board_add_tips (7550).
     */
    public static final class string {
        /**
         * Starts 565 above the end of plurals (7250 - 6685). Nothing in this class uses the
         * numbers in between.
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
        /**
         * Mixed-case names are distinct identifiers in Java, so a lowercase variant would be a
         * separate constant, not an alias.
         */
        public static final int no_Data_TextView=7277;
        public static final int no_Data_TextView_gotoSelectCourse=7278;
        public static final int no_net=7279;
        public static final int no_recent_course=7280;
        public static final int no_recent_exam=7281;
        public static final int no_train=7282;
        public static final int no_url=7283;
        public static final int ok=7284;
        public static final int opinion=7285;
        public static final int ot_ask_commit=7286;
        public static final int ot_assignment=7287;
        public static final int ot_cancle=7288;
        public static final int ot_lasted=7289;
        public static final int ot_next=7290;
        public static final int ot_positive=7291;
        public static final int ot_un_commit=7292;
        public static final int ot_un_commit_no_score=7293;
        /**
         * outdateTitle and outdateTitle2 are separate constants one apart (7294, 7295). Code that
         * picks one by arithmetic on the other relies on this adjacency.
         */
        public static final int outdateTitle=7294;
        public static final int outdateTitle2=7295;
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
        public static final int password_toggle_content_description=7306;
        public static final int path_password_eye=7307;
        public static final int path_password_eye_mask_strike_through=7308;
        public static final int path_password_eye_mask_visible=7309;
        public static final int path_password_strike_through=7310;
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
        public static final int pickerview_cancel=7323;
        public static final int pickerview_day=7324;
        public static final int pickerview_hours=7325;
        public static final int pickerview_minutes=7326;
        public static final int pickerview_month=7327;
        public static final int pickerview_seconds=7328;
        public static final int pickerview_submit=7329;
        public static final int pickerview_year=7330;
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
        public static final int pull_to_refresh_from_bottom_pull_label=7373;
        public static final int pull_to_refresh_from_bottom_refreshing_label=7374;
        public static final int pull_to_refresh_from_bottom_release_label=7375;
        public static final int pull_to_refresh_pull_label=7376;
        public static final int pull_to_refresh_refreshing_label=7377;
        public static final int pull_to_refresh_release_label=7378;
        public static final int pulldown_label=7379;
        public static final int pullup_label=7380;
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
        /**
         * Sorts before select_please because 'E' (69) is below 'p' (112).
         */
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
        public static final int share_title=7426;
        public static final int share_to_email=7427;
        public static final int share_to_qzone=7428;
        public static final int share_to_sina=7429;
        public static final int share_to_sms=7430;
        public static final int share_to_tencent=7431;
        public static final int share_to_wechat=7432;
        public static final int share_to_wechatmoment=7433;
        /**
         * Short names are used as they stand. Only the value and its uniqueness within this class
         * can be relied on here.
         */
        public static final int sk_str_alfx=7434;
        public static final int sk_str_qa=7435;
        public static final int sk_str_zyct=7436;
        public static final int srl_component_falsify=7437;
        public static final int srl_content_empty=7438;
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
         * A single-word name. Since the constant is copied into callers at compile time, searching
         * compiled output for the name will not find its uses, only for the value 7524.
         */
        public static final int state=7524;
        public static final int status_bar_notification_info_overflow=7525;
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
         * Highest value in the class. Anything added after it by name order would take 7652 and
         * above, which nothing shown here uses.
         */
        public static final int wifi_changing_network=7651;
    }

}
