package com.fensalix.app;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static int boxBackgroundErrorColor = 0x7f010078;
        public static int text = 0x7f0103ff;

        private attr() {}
    }

    public static final class color {
        public static int background = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int blue_text = 0x7f060023;
        public static int color_active_sim_card = 0x7f060032;
        public static int error = 0x7f06005d;
        public static int error_weak = 0x7f060060;
        public static int ic_app_icon_background = 0x7f060065;
        public static int input_layout_background_color_state_list = 0x7f060066;
        public static int input_layout_stroke_color_state_list = 0x7f060067;
        public static int neutral = 0x7f0602d7;
        public static int neutral_high = 0x7f0602d8;
        public static int primary = 0x7f0602db;
        public static int primary_20 = 0x7f0602dc;
        public static int primary_50 = 0x7f0602dd;
        public static int primary_button = 0x7f0602de;
        public static int primary_button_disable = 0x7f0602df;
        public static int primary_dark = 0x7f0602e0;
        public static int purple_200 = 0x7f0602e9;
        public static int purple_500 = 0x7f0602ea;
        public static int purple_700 = 0x7f0602eb;
        public static int success = 0x7f0602f2;
        public static int teal_200 = 0x7f0602f9;
        public static int teal_700 = 0x7f0602fa;
        public static int text_button_text_color_state_list = 0x7f0602fb;
        public static int text_paragraph = 0x7f0602fc;
        public static int text_primary = 0x7f0602fd;
        public static int text_secondary = 0x7f0602fe;
        public static int white = 0x7f060301;
        public static int white_20 = 0x7f060302;

        private color() {}
    }

    public static final class dimen {
        public static int auth_margin_top = 0x7f070052;
        public static int confirmation_margin_top_image = 0x7f07005e;
        public static int default_bottom_sheet_touch_bar_height = 0x7f070060;
        public static int default_bottom_sheet_touch_bar_width = 0x7f070061;
        public static int default_button_progress_bar_size = 0x7f070062;
        public static int default_image_button_size = 0x7f070063;
        public static int default_text_input_edit_text_height = 0x7f070064;
        public static int default_text_input_layout_radius = 0x7f070065;
        public static int default_toast_height = 0x7f070066;
        public static int empty_list_hint_margin_top = 0x7f070099;
        public static int margin_big = 0x7f070211;
        public static int margin_extra_large = 0x7f070212;
        public static int margin_medium = 0x7f070213;
        public static int margin_small = 0x7f070214;
        public static int margin_tiny = 0x7f070215;
        public static int margin_xbig = 0x7f070216;
        public static int margin_xextra_large = 0x7f070217;
        public static int margin_xlarge = 0x7f070218;
        public static int margin_xmedium = 0x7f070219;
        public static int margin_xsmall = 0x7f07021a;
        public static int margin_xtiny = 0x7f07021b;
        public static int margin_xxbig = 0x7f07021c;
        public static int margin_xxlarge = 0x7f07021d;
        public static int margin_xxmedium = 0x7f07021e;
        public static int margin_xxsmall = 0x7f07021f;
        public static int margin_xxtiny = 0x7f070220;
        public static int referral_margin_top = 0x7f070319;
        public static int text_big = 0x7f07031b;
        public static int text_big_title = 0x7f07031c;
        public static int text_large = 0x7f07031d;
        public static int text_normal = 0x7f07031e;
        public static int text_small = 0x7f07031f;
        public static int text_tiny = 0x7f070320;
        public static int text_title = 0x7f070321;
        public static int text_xtiny = 0x7f070322;
        public static int text_xxtiny = 0x7f070323;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_button_withdraw = 0x7f08007a;
        public static int background_dialog_fragment = 0x7f08007b;
        public static int background_for_item_bottom_menu = 0x7f08007c;
        public static int background_for_scroll_view = 0x7f08007d;
        public static int bottom_sheet_background = 0x7f08007e;
        public static int card_background = 0x7f080087;
        public static int checkbox = 0x7f080088;
        public static int checkbox_background = 0x7f080089;
        public static int checkbox_checked = 0x7f08008a;
        public static int home_background = 0x7f080090;
        public static int ic_active_background = 0x7f080091;
        public static int ic_add = 0x7f080092;
        public static int ic_app_icon = 0x7f080093;
        public static int ic_app_icon_foreground = 0x7f080094;
        public static int ic_arrow_bottom = 0x7f080096;
        public static int ic_bottom_sheet_top_rect = 0x7f080097;
        public static int ic_btn_close = 0x7f080098;
        public static int ic_copy = 0x7f0800a1;
        public static int ic_delete = 0x7f0800a2;
        public static int ic_edit = 0x7f0800a3;
        public static int ic_launcher_background = 0x7f0800a5;
        public static int ic_launcher_foreground = 0x7f0800a6;
        public static int ic_logo_blue = 0x7f0800a7;
        public static int ic_logout = 0x7f0800a8;
        public static int ic_settings = 0x7f0800b1;
        public static int ic_settings_balance_active_with_background = 0x7f0800b2;
        public static int ic_settings_balance_button = 0x7f0800b3;
        public static int ic_settings_balance_button_active = 0x7f0800b4;
        public static int ic_settings_balance_button_regular = 0x7f0800b5;
        public static int ic_settings_home_active_with_background = 0x7f0800b6;
        public static int ic_settings_home_button = 0x7f0800b7;
        public static int ic_settings_home_button_active = 0x7f0800b8;
        public static int ic_settings_home_button_regular = 0x7f0800b9;
        public static int ic_settings_referral_active_with_background = 0x7f0800ba;
        public static int ic_settings_referral_button = 0x7f0800bb;
        public static int ic_settings_referral_button_active = 0x7f0800bc;
        public static int ic_settings_referral_button_regular = 0x7f0800bd;
        public static int ic_settings_withdraw_active_with_background = 0x7f0800be;
        public static int ic_settings_withdrawals_button = 0x7f0800bf;
        public static int ic_settings_withdrawals_button_regular = 0x7f0800c0;
        public static int ic_settings_withdrawls_button_active = 0x7f0800c1;
        public static int ic_support_agent = 0x7f0800c2;
        public static int ic_title_sms_app = 0x7f0800c3;
        public static int ic_toast_cross = 0x7f0800c4;
        public static int ic_tool_bar_logo = 0x7f0800c5;
        public static int ic_undraw_confirmed = 0x7f0800c6;
        public static int ic_undraw_mobile_inbox = 0x7f0800c7;
        public static int ic_undraw_referral = 0x7f0800c8;
        public static int input_layout_active_background = 0x7f0800c9;
        public static int input_layout_background = 0x7f0800ca;
        public static int input_layout_not_active_background = 0x7f0800cb;
        public static int outlined_btn_white_ripple_background = 0x7f080114;
        public static int primary_button_background = 0x7f080115;
        public static int rounded_btn_white_ripple_background = 0x7f080116;
        public static int thumb_selector = 0x7f080118;
        public static int track_selector = 0x7f08011b;
        public static int withdrawal_status_background = 0x7f08011c;

        private drawable() {}
    }

    public static final class font {
        public static int inter = 0x7f090000;
        public static int inter_medium = 0x7f090001;

        private font() {}
    }

    public static final class id {
        public static int action_add_sim_card__to_dialog_select_operators = 0x7f0a0030;
        public static int action_auth_confirmation_to_auth_referral = 0x7f0a0031;
        public static int action_auth_confirmation_to_main = 0x7f0a0032;
        public static int action_auth_referral_to_main = 0x7f0a0033;
        public static int action_auth_to_auth_confirmation = 0x7f0a0034;
        public static int action_auth_to_main = 0x7f0a0035;
        public static int action_auth_to_registerFragment = 0x7f0a0036;
        public static int action_main_to_add_sim_card = 0x7f0a0042;
        public static int action_main_to_no_sim_cards_dialog = 0x7f0a0043;
        public static int action_main_to_sim_card_settings = 0x7f0a0044;
        public static int action_main_to_withdrawal_request = 0x7f0a0045;
        public static int action_registerFragment_to_auth2 = 0x7f0a004b;
        public static int action_registerFragment_to_main = 0x7f0a004c;
        public static int action_sim_card_settings_to_dialog_delete_sim_card = 0x7f0a004d;
        public static int action_sim_card_settings_to_dialog_select_operators = 0x7f0a004e;
        public static int action_to_logout = 0x7f0a0050;
        public static int add_destination_btn = 0x7f0a0054;
        public static int add_sim_card = 0x7f0a0055;
        public static int auth = 0x7f0a0060;
        public static int auth_confirmation = 0x7f0a0061;
        public static int auth_referral = 0x7f0a0062;
        public static int balance_content_layout = 0x7f0a0067;
        public static int balance_info = 0x7f0a0068;
        public static int balance_tv = 0x7f0a0069;
        public static int bottom_navigation_view = 0x7f0a0070;
        public static int bottom_sheet_nav_graph = 0x7f0a0071;
        public static int btn_add_sim_card = 0x7f0a0073;
        public static int btn_close = 0x7f0a0074;
        public static int btn_create_account = 0x7f0a0075;
        public static int btn_forgot_password = 0x7f0a0076;
        public static int btn_negative = 0x7f0a0077;
        public static int btn_positive = 0x7f0a0078;
        public static int btn_sign_in = 0x7f0a0079;
        public static int btn_witdraw = 0x7f0a007a;
        public static int button_add = 0x7f0a007c;
        public static int button_apply = 0x7f0a007d;
        public static int button_cancel = 0x7f0a007e;
        public static int button_confirm = 0x7f0a007f;
        public static int button_delete = 0x7f0a0080;
        public static int button_send_request = 0x7f0a0081;
        public static int button_update = 0x7f0a0082;
        public static int button_view = 0x7f0a0083;
        public static int checkbox = 0x7f0a008c;
        public static int content_layout = 0x7f0a009a;
        public static int dialog_delete_select_operators = 0x7f0a00af;
        public static int dialog_delete_sim_card = 0x7f0a00b0;
        public static int dialog_no_available_sim_cards = 0x7f0a00b1;
        public static int earned_today_tv = 0x7f0a00bf;
        public static int home = 0x7f0a00e9;
        public static int image_copy = 0x7f0a00f2;
        public static int image_view_close = 0x7f0a00f3;
        public static int input_layout_confirmation_code = 0x7f0a00f6;
        public static int input_layout_email = 0x7f0a00f7;
        public static int input_layout_password = 0x7f0a00f8;
        public static int input_layout_phone_number = 0x7f0a00f9;
        public static int input_layout_referral_code = 0x7f0a00fa;
        public static int input_layout_repeat_password = 0x7f0a00fb;
        public static int input_layout_sum = 0x7f0a00fc;
        public static int invited_users_tv = 0x7f0a00fe;
        public static int iv_delete = 0x7f0a0102;
        public static int iv_edit = 0x7f0a0103;
        public static int iv_logout = 0x7f0a0104;
        public static int iv_settings = 0x7f0a0105;
        public static int iv_support = 0x7f0a0106;
        public static int layout_sim_card = 0x7f0a010b;
        public static int liner_base_layout = 0x7f0a0112;
        public static int main = 0x7f0a0118;
        public static int nav_host_bottom_sheet_content = 0x7f0a0154;
        public static int nav_host_fragment_content = 0x7f0a0156;
        public static int navigation_graph = 0x7f0a015d;
        public static int nested_scroll_view_dests = 0x7f0a015f;
        public static int progress_bar = 0x7f0a017a;
        public static int recycler_view = 0x7f0a0180;
        public static int recycler_view_destinations = 0x7f0a0181;
        public static int recycler_view_sim_card = 0x7f0a0182;
        public static int referral = 0x7f0a0183;
        public static int referral_code_cv = 0x7f0a0184;
        public static int referral_code_tv = 0x7f0a0185;
        public static int referral_info_tv = 0x7f0a0186;
        public static int registerFragment = 0x7f0a0187;
        public static int rv_networks = 0x7f0a0191;
        public static int sim_card_settings = 0x7f0a01bb;
        public static int slider = 0x7f0a01bf;
        public static int slider_count_messages = 0x7f0a01c0;
        public static int srlWithdraw = 0x7f0a01d1;
        public static int standardBottomSheet = 0x7f0a01d3;
        public static int sv_content = 0x7f0a01de;
        public static int switch_contacts = 0x7f0a01df;
        public static int switch_roaming = 0x7f0a01e0;
        public static int switch_state = 0x7f0a01e1;
        public static int text_description_for_recycler = 0x7f0a01f7;
        public static int text_i_have_read = 0x7f0a01f8;
        public static int text_limit = 0x7f0a01fc;
        public static int text_limit_title = 0x7f0a01fd;
        public static int text_number = 0x7f0a01fe;
        public static int text_view = 0x7f0a01ff;
        public static int text_view_change_number = 0x7f0a0200;
        public static int text_view_resend_sms = 0x7f0a0201;
        public static int text_view_skip = 0x7f0a0202;
        public static int title_delete_account = 0x7f0a020c;
        public static int tvActive = 0x7f0a021a;
        public static int tvValue = 0x7f0a021b;
        public static int tv_amount = 0x7f0a021c;
        public static int tv_comment = 0x7f0a021d;
        public static int tv_date = 0x7f0a021e;
        public static int tv_description = 0x7f0a021f;
        public static int tv_destinations_hint = 0x7f0a0220;
        public static int tv_empty_list = 0x7f0a0221;
        public static int tv_header = 0x7f0a0222;
        public static int tv_hint = 0x7f0a0223;
        public static int tv_network = 0x7f0a0224;
        public static int tv_next_attempt = 0x7f0a0225;
        public static int tv_status = 0x7f0a0226;
        public static int tv_title = 0x7f0a0227;
        public static int tv_we_have_sent_code_to = 0x7f0a0228;
        public static int withdraw = 0x7f0a0237;
        public static int withdrawal_request = 0x7f0a0238;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0d001c;
        public static int bottom_sheet_rv = 0x7f0d001d;
        public static int button_with_progress = 0x7f0d001e;
        public static int fragment_add_sim_card = 0x7f0d002f;
        public static int fragment_auth = 0x7f0d0030;
        public static int fragment_auth_confirmation = 0x7f0d0031;
        public static int fragment_auth_referral = 0x7f0d0032;
        public static int fragment_balance_info_content = 0x7f0d0033;
        public static int fragment_dialog_confirm_delete = 0x7f0d0034;
        public static int fragment_dialog_no_sim_cards = 0x7f0d0035;
        public static int fragment_dialog_select_operators = 0x7f0d0036;
        public static int fragment_dialog_simple_common = 0x7f0d0037;
        public static int fragment_home_content = 0x7f0d0038;
        public static int fragment_main = 0x7f0d0039;
        public static int fragment_referral_content = 0x7f0d003a;
        public static int fragment_register = 0x7f0d003b;
        public static int fragment_sim_card = 0x7f0d003c;
        public static int fragment_sim_card_settings = 0x7f0d003d;
        public static int fragment_withdrawals_content = 0x7f0d003e;
        public static int fragment_withdrawl_request = 0x7f0d003f;
        public static int item_balance = 0x7f0d0042;
        public static int item_destination = 0x7f0d0043;
        public static int item_divider_date = 0x7f0d0044;
        public static int item_sim_card_network = 0x7f0d0045;
        public static int item_simcard = 0x7f0d0046;
        public static int item_withdrawal = 0x7f0d0047;
        public static int simple_text_item = 0x7f0d0084;
        public static int viking_slider_with_label = 0x7f0d0086;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0f0000;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_app_icon = 0x7f100000;
        public static int ic_app_icon_round = 0x7f100001;
        public static int ic_launcher = 0x7f100002;
        public static int ic_launcher_round = 0x7f100003;

        private mipmap() {}
    }

    public static final class navigation {
        public static int bottom_sheet_nav_graph = 0x7f110000;
        public static int navigation_graph = 0x7f110001;

        private navigation() {}
    }

    public static final class string {
        public static int _0_00_dollar = 0x7f140000;
        public static int _0_00_earned_today = 0x7f140001;
        public static int _twenty = 0x7f140002;
        public static int about_referral_program = 0x7f14001e;
        public static int access_to_contacts_permission = 0x7f14001f;
        public static int account_created = 0x7f140020;
        public static int active = 0x7f140021;
        public static int add = 0x7f140022;
        public static int add_numbers_to_blacklist = 0x7f140023;
        public static int add_sim_card = 0x7f140024;
        public static int add_sim_card_to_start_earning = 0x7f140025;
        public static int add_to_autostart = 0x7f140026;
        public static int add_to_autostart_description = 0x7f140027;
        public static int all_operators = 0x7f140028;
        public static int all_sim_cards_added = 0x7f140029;
        public static int app_name = 0x7f14002b;
        public static int app_requires_send_notification = 0x7f14002c;
        public static int apply = 0x7f14002e;
        public static int balance = 0x7f14002f;
        public static int balance_amount = 0x7f140030;
        public static int balance_info = 0x7f140031;
        public static int cancel = 0x7f14003f;
        public static int cant_open_link = 0x7f140040;
        public static int card_number = 0x7f140041;
        public static int change_number = 0x7f140042;
        public static int choose_countries_and_operators = 0x7f140046;
        public static int close = 0x7f140048;
        public static int close_app = 0x7f140049;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f14004a;
        public static int confirm = 0x7f14004c;
        public static int confirmation_code = 0x7f14004d;
        public static int create = 0x7f14004e;
        public static int create_a_new_account = 0x7f14004f;
        public static int create_an_account = 0x7f140050;
        public static int daily_balance_info = 0x7f140051;
        public static int delete = 0x7f140052;
        public static int delete_sim_card = 0x7f140053;
        public static int destinations = 0x7f140055;
        public static int done = 0x7f140056;
        public static int e_mail = 0x7f140057;
        public static int e_mail_register = 0x7f140058;
        public static int earned_today = 0x7f140059;
        public static int earned_today_amount = 0x7f14005a;
        public static int earning_is_launched = 0x7f14005b;
        public static int email_is_incorrect = 0x7f14005c;
        public static int enter_confirmation_code = 0x7f14005d;
        public static int enter_referral_code = 0x7f14005e;
        public static int error = 0x7f14005f;
        public static int forgot_password = 0x7f140065;
        public static int gcm_defaultSenderId = 0x7f140066;
        public static int google_api_key = 0x7f140067;
        public static int google_app_id = 0x7f140068;
        public static int google_crash_reporting_api_key = 0x7f140069;
        public static int google_storage_bucket = 0x7f14006a;
        public static int hello_blank_fragment = 0x7f14006b;
        public static int home = 0x7f14006d;
        public static int i_have_read_and_accept_the = 0x7f14006e;
        public static int inactive = 0x7f140070;
        public static int income = 0x7f140071;
        public static int invited_users = 0x7f140072;
        public static int limit_sent = 0x7f140074;
        public static int lorem_ipsum_dolor = 0x7f140075;
        public static int messages_daily_limit = 0x7f14009b;
        public static int messages_reward = 0x7f14009c;
        public static int n_slash_m = 0x7f1400db;
        public static int next_attempt_in_s = 0x7f1400de;
        public static int no_available_sim_cards = 0x7f1400df;
        public static int ok = 0x7f1400e0;
        public static int open_settings = 0x7f1400e1;
        public static int outcome = 0x7f1400e2;
        public static int password = 0x7f1400e3;
        public static int password_register = 0x7f1400e4;
        public static int paypal_ast = 0x7f1400ea;
        public static int pending = 0x7f1400eb;
        public static int permission_required = 0x7f1400ec;
        public static int permit = 0x7f1400ed;
        public static int phone_number = 0x7f1400ee;
        public static int phone_number_is_incorrect = 0x7f1400ef;
        public static int please_set_fensalix_as_default_sms_app = 0x7f1400f0;
        public static int privacy_policy = 0x7f1400f1;
        public static int processing = 0x7f1400f2;
        public static int processing_requests = 0x7f1400f3;
        public static int project_id = 0x7f1400f4;
        public static int referral = 0x7f1400f5;
        public static int referral_code = 0x7f1400f6;
        public static int referral_info = 0x7f1400f7;
        public static int remove = 0x7f1400f8;
        public static int remove_destination = 0x7f1400f9;
        public static int remove_destination_description = 0x7f1400fa;
        public static int repeat_password = 0x7f1400fb;
        public static int request_telephony_permissions = 0x7f1400fc;
        public static int request_telephony_permissions_descr = 0x7f1400fd;
        public static int request_withdrawal = 0x7f1400fe;
        public static int resend_code = 0x7f1400ff;
        public static int reset_password_link = 0x7f140100;
        public static int select_operators = 0x7f140105;
        public static int send_messages_in_roaming = 0x7f140106;
        public static int send_messages_to_contacts = 0x7f140107;
        public static int send_request = 0x7f140108;
        public static int server_error = 0x7f140109;
        public static int sign_in = 0x7f14010c;
        public static int sign_in_to_start_earning = 0x7f14010d;
        public static int sim_card = 0x7f14010e;
        public static int sim_card_added = 0x7f14010f;
        public static int sim_card_deleted = 0x7f140110;
        public static int sim_card_settings = 0x7f140111;
        public static int sim_card_updated = 0x7f140112;
        public static int sim_card_will_be_removed = 0x7f140113;
        public static int sim_cards = 0x7f140114;
        public static int sim_info = 0x7f140115;
        public static int skip = 0x7f140116;
        public static int something_went_wrong = 0x7f140117;
        public static int sum = 0x7f140119;
        public static int sum_is_incorrect = 0x7f14011a;
        public static int terms_conditions = 0x7f14011b;
        public static int the_code_has_been_copied = 0x7f14011c;
        public static int to_be_able_to_add_sim_cards_ = 0x7f14011d;
        public static int to_continue_earning_autostart = 0x7f14011e;
        public static int to_continue_earning_run_in_back = 0x7f14011f;
        public static int to_the_earning_process_ = 0x7f140120;
        public static int update = 0x7f140121;
        public static int viking_sms = 0x7f140122;
        public static int we_ve_sent_a_confirmation_code_to = 0x7f140123;
        public static int withdraw = 0x7f140124;
        public static int withdrawal_requests = 0x7f140125;
        public static int withdrawals = 0x7f140126;

        private string() {}
    }

    public static final class style {
        public static int ButtonAuth = 0x7f150119;
        public static int ButtonPrimary = 0x7f15011a;
        public static int ButtonSecondary = 0x7f15011b;
        public static int ButtonWithdraw = 0x7f15011c;
        public static int StyleBigTitleText = 0x7f15018e;
        public static int StyleHintText = 0x7f15018f;
        public static int StyleText = 0x7f150190;
        public static int StyleTextError = 0x7f150191;
        public static int StyleTextParagraph = 0x7f150192;
        public static int StyleTitleText = 0x7f150193;
        public static int ThemeOverlay_Slider = 0x7f1502e6;
        public static int Theme_FensaLix = 0x7f150272;
        public static int Theme_FensaLix_BottomSheetDialog = 0x7f150273;
        public static int Theme_FensaLix_ProgressBar = 0x7f150274;
        public static int Theme_FensaLix_ProgressBar_Button = 0x7f150275;
        public static int Theme_FensaLix_ProgressBar_Primary = 0x7f150276;
        public static int FensaLix = 0x7f1502e7;
        public static int FensaLix_BottomSheet_Modal = 0x7f1502e8;
        public static int FensaLix_CustomTextButton = 0x7f1502e9;
        public static int FensaLix_DialogOverlay = 0x7f1502ea;
        public static int FensaLix_InputLayout = 0x7f1502eb;
        public static int FensaLix_InputLayout_NotEditable = 0x7f1502ec;
        public static int FensaLix_InputLayout_NotEditable_Arrow = 0x7f1502ed;
        public static int FensaLix_InputLayout_NotEditable_Edit = 0x7f1502ee;
        public static int FensaLix_SemiBoldText = 0x7f1502ef;
        public static int FensaLix_SemiBoldText_Primary = 0x7f1502f0;
        public static int FensaLix_SemiBoldText_Primary_BitTitle = 0x7f1502f1;
        public static int FensaLix_SemiBoldText_Primary_Medium = 0x7f1502f2;
        public static int FensaLix_SemiBoldText_Primary_Small = 0x7f1502f3;
        public static int FensaLix_Slider = 0x7f1502f4;
        public static int FensaLix_Switch = 0x7f1502f5;
        public static int FensaLix_Text = 0x7f1502f6;
        public static int FensaLix_TextAppearance_InputLayout_Hint = 0x7f1502fb;
        public static int FensaLix_TextButton = 0x7f1502fc;
        public static int FensaLix_TextInputEditText = 0x7f1502fd;
        public static int FensaLix_TextInputEditText_NotEditable = 0x7f1502fe;
        public static int FensaLix_Text_Hint = 0x7f1502f7;
        public static int FensaLix_Text_Hint_Small = 0x7f1502f8;
        public static int FensaLix_Text_Medium = 0x7f1502f9;
        public static int FensaLix_Text_MediumPrimary = 0x7f1502fa;
        public static int FensaLix_Tooltip = 0x7f1502ff;
        public static int FensaLix_WithdrawStatusText = 0x7f150300;

        private style() {}
    }

    public static final class styleable {
        public static int ButtonWithProgress_text;
        public static int VikingTextInputLayout_boxBackgroundErrorColor;
        public static int[] ButtonWithProgress = {0x7f0103ff};
        public static int[] VikingTextInputLayout = {0x7f010078};

        private styleable() {}
    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f170000;
        public static int network_security_config = 0x7f170001;

        private xml() {}
    }
}
