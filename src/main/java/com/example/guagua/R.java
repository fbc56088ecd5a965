package com.example.guagua;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int fullscreenBackgroundColor = 2130969016;
        public static final int fullscreenTextColor = 2130969017;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099682;
        public static final int black_A10 = 2131099683;
        public static final int black_A50 = 2131099685;
        public static final int black_font = 2131099686;
        public static final int black_overlay = 2131099687;
        public static final int blue = 2131099688;
        public static final int button_base = 2131099696;
        public static final int colorAccent = 2131099704;
        public static final int colorPrimary = 2131099705;
        public static final int colorPrimaryDark = 2131099706;
        public static final int green = 2131099784;
        public static final int king = 2131099787;
        public static final int left_msg_back = 2131099788;
        public static final int left_msg_color = 2131099789;
        public static final int light_blue_600 = 2131099790;
        public static final int light_blue_900 = 2131099791;
        public static final int light_blue_A200 = 2131099792;
        public static final int light_blue_A400 = 2131099793;
        public static final int light_blue_A50 = 2131099794;
        public static final int light_red_A50 = 2131099795;
        public static final int purple_200 = 2131099898;
        public static final int purple_500 = 2131099899;
        public static final int purple_700 = 2131099900;
        public static final int red = 2131099902;
        public static final int red_A50 = 2131099903;
        public static final int right_msg_back = 2131099904;
        public static final int right_msg_color = 2131099905;
        public static final int status_bar = 2131099912;
        public static final int teal_200 = 2131099920;
        public static final int teal_700 = 2131099921;
        public static final int white = 2131099926;
        public static final int white_A100 = 2131099927;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int fab_margin = 2131165368;
        public static final int text_margin = 2131165642;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int agree_style = 2131230805;
        public static final int back_style = 2131230808;
        public static final int base = 2131230809;
        public static final int basehead = 2131230810;
        public static final int button_style = 2131230819;
        public static final int chosebase = 2131230820;
        public static final int compressor = 2131230821;
        public static final int counttime_round_style = 2131230822;
        public static final int disagree_style = 2131230828;
        public static final int file = 2131230909;
        public static final int home = 2131230910;
        public static final int home_history = 2131230911;
        public static final int icon = 2131230927;
        public static final int input_text_style = 2131230928;
        public static final int msg = 2131230957;
        public static final int msg_left_style = 2131230958;
        public static final int msg_right_style = 2131230959;
        public static final int personal = 2131230983;
        public static final int seekbar_style = 2131230984;
        public static final int seekbar_thumb = 2131230985;
        public static final int send_button = 2131230986;
    }

    public static final class id {
        private id() {
        }

        public static final int ChatBottom = 2131361796;
        public static final int ChatScrollView = 2131361797;
        public static final int ChatScrollViewLayout = 2131361798;
        public static final int ChatTopBar = 2131361799;
        public static final int FragmentView = 2131361801;
        public static final int HistoryTopBar = 2131361802;
        public static final int ImgTopBar = 2131361803;
        public static final int Recharge0 = 2131361806;
        public static final int Recharge1 = 2131361807;
        public static final int Recharge2 = 2131361808;
        public static final int Recharge3 = 2131361809;
        public static final int Recharge4 = 2131361810;
        public static final int Recharge5 = 2131361811;
        public static final int Rechargetex0 = 2131361812;
        public static final int Rechargetex1 = 2131361813;
        public static final int Rechargetex2 = 2131361814;
        public static final int Rechargetex3 = 2131361815;
        public static final int Rechargetex4 = 2131361816;
        public static final int Rechargetex5 = 2131361817;
        public static final int VideoTopBar = 2131361825;
        public static final int aboutus = 2131361826;
        public static final int activatenow = 2131361883;
        public static final int activity_play = 2131361885;
        public static final int after = 2131361890;
        public static final int agree = 2131361891;
        public static final int before = 2131361919;
        public static final int chat_back = 2131361944;
        public static final int chat_input = 2131361945;
        public static final int chat_right_item_img = 2131361946;
        public static final int chat_right_item_msg = 2131361947;
        public static final int chat_send_button = 2131361948;
        public static final int chat_username = 2131361949;
        public static final int chatview = 2131361950;
        public static final int constraintLayout = 2131361969;
        public static final int container_home = 2131361971;
        public static final int container_main = 2131361972;
        public static final int counttime = 2131361980;
        public static final int disagree = 2131362005;
        public static final int exit = 2131362032;
        public static final int expiration_time = 2131362085;
        public static final int fragment_home = 2131362100;
        public static final int help = 2131362116;
        public static final int history = 2131362119;
        public static final int history_back = 2131362120;
        public static final int history_item = 2131362121;
        public static final int history_list = 2131362122;
        public static final int history_saveinfo = 2131362123;
        public static final int history_savetime = 2131362124;
        public static final int history_title = 2131362125;
        public static final int home_bar = 2131362128;
        public static final int home_img_layout = 2131362129;
        public static final int home_line = 2131362130;
        public static final int home_line0 = 2131362131;
        public static final int home_video_layout = 2131362132;
        public static final int imageView = 2131362141;
        public static final int imageView2 = 2131362142;
        public static final int image_back = 2131362143;
        public static final int image_item = 2131362144;
        public static final int image_menu = 2131362145;
        public static final int image_menu_cover = 2131362146;
        public static final int image_menu_save = 2131362147;
        public static final int image_title = 2131362148;
        public static final int imageback = 2131362150;
        public static final int img_info = 2131362152;
        public static final int img_info_after = 2131362153;
        public static final int img_info_before = 2131362154;
        public static final int img_list = 2131362155;
        public static final int imgsize = 2131362156;
        public static final int imgtime = 2131362157;
        public static final int infoLayout = 2131362161;
        public static final int item_img_new = 2131362169;
        public static final int item_img_old = 2131362170;
        public static final int item_size_new = 2131362171;
        public static final int item_size_old = 2131362172;
        public static final int kegu0 = 2131362183;
        public static final int kegu1 = 2131362184;
        public static final int layout_privacy = 2131362188;
        public static final int layout_register = 2131362189;
        public static final int left_chat_item_img = 2131362193;
        public static final int left_chat_item_msg = 2131362194;
        public static final int left_msg_time = 2131362195;
        public static final int line = 2131362197;
        public static final int listLayout = 2131362201;
        public static final int login = 2131362206;
        public static final int menu_item_home = 2131362232;
        public static final int menu_item_msg = 2131362233;
        public static final int menu_item_personal = 2131362234;
        public static final int nav_view = 2131362271;
        public static final int overimageinfo = 2131362295;
        public static final int overimagesize = 2131362296;
        public static final int password = 2131362305;
        public static final int persion_title = 2131362311;
        public static final int personal_back = 2131362312;
        public static final int personal_bar = 2131362313;
        public static final int personal_userhead = 2131362314;
        public static final int personal_username = 2131362315;
        public static final int privacypolicy = 2131362321;
        public static final int progressBar = 2131362323;
        public static final int radiobad = 2131362327;
        public static final int radiogood = 2131362328;
        public static final int radionomal = 2131362329;
        public static final int recharge = 2131362331;
        public static final int rechargeLayout = 2131362332;
        public static final int rechargeRadio = 2131362333;
        public static final int rechargeline1 = 2131362334;
        public static final int rechargeline2 = 2131362335;
        public static final int rechargeline3 = 2131362336;
        public static final int rechargeline4 = 2131362337;
        public static final int rechargetip = 2131362338;
        public static final int remiand_times = 2131362342;
        public static final int right_msg_time = 2131362347;
        public static final int sample = 2131362356;
        public static final int samplelayout = 2131362357;
        public static final int seekBarbitrate = 2131362378;
        public static final int seekBarframe = 2131362379;
        public static final int textView = 2131362454;
        public static final int textView10 = 2131362455;
        public static final int textView11 = 2131362456;
        public static final int textView12 = 2131362457;
        public static final int textView13 = 2131362458;
        public static final int textView16 = 2131362459;
        public static final int textView2 = 2131362460;
        public static final int textView3 = 2131362461;
        public static final int textView4 = 2131362462;
        public static final int textView5 = 2131362463;
        public static final int textView6 = 2131362464;
        public static final int textView7 = 2131362465;
        public static final int textView8 = 2131362466;
        public static final int textView9 = 2131362467;
        public static final int textbitrate = 2131362471;
        public static final int textfarme = 2131362472;
        public static final int textprivacy = 2131362479;
        public static final int tip = 2131362483;
        public static final int useragreement = 2131362517;
        public static final int userinfo = 2131362518;
        public static final int username = 2131362519;
        public static final int video_back = 2131362521;
        public static final int video_compressor = 2131362522;
        public static final int video_compressor_count = 2131362523;
        public static final int video_comtressor_text = 2131362524;
        public static final int video_item = 2131362527;
        public static final int video_list = 2131362528;
        public static final int video_menu = 2131362529;
        public static final int video_menu_cover = 2131362530;
        public static final int video_menu_save = 2131362531;
        public static final int video_new = 2131362532;
        public static final int video_new_size = 2131362533;
        public static final int video_old = 2131362534;
        public static final int video_old_size = 2131362535;
        public static final int video_original_count = 2131362536;
        public static final int video_original_text = 2131362537;
        public static final int video_player = 2131362539;
        public static final int video_title = 2131362540;
        public static final int videosize = 2131362542;
        public static final int videotime = 2131362543;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_home = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_play = 2131558432;
        public static final int activity_wxpay_entry = 2131558433;
        public static final int chat_left_item = 2131558435;
        public static final int chat_right_item = 2131558436;
        public static final int fragment_chat = 2131558464;
        public static final int fragment_history = 2131558465;
        public static final int fragment_home = 2131558466;
        public static final int fragment_image = 2131558467;
        public static final int fragment_personal = 2131558469;
        public static final int fragment_video = 2131558471;
        public static final int history_item = 2131558472;
        public static final int image_item = 2131558473;
        public static final int imageoverlayview = 2131558474;
        public static final int video_item = 2131558562;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_nav_menu = 2131623936;
        public static final int image_menu = 2131623939;
        public static final int video_menu = 2131623940;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {
        }

        public static final int ChatSend = 2131820544;
        public static final int agreement = 2131820572;
        public static final int app_name = 2131820575;
        public static final int app_pack_name = 2131820576;
        public static final int company = 2131820593;
        public static final int error_gif = 2131820596;
        public static final int expiration_time = 2131820659;
        public static final int history_textbar = 2131820664;
        public static final int home_bar_title = 2131820665;
        public static final int image_textbar = 2131820668;
        public static final int image_texttip = 2131820669;
        public static final int imgtips = 2131820670;
        public static final int kefu = 2131820673;
        public static final int mainactivity_counttime = 2131820675;
        public static final int privacy = 2131820757;
        public static final int privacytips = 2131820758;
        public static final int remain_times = 2131820759;
        public static final int tips = 2131820762;
        public static final int title_home = 2131820766;
        public static final int title_msg = 2131820767;
        public static final int title_personal = 2131820768;
        public static final int title_save = 2131820769;
        public static final int video_textbar = 2131820770;
        public static final int videotips = 2131820771;
    }

    public static final class style {
        private style() {
        }

        public static final int ThemeOverlay_GuaGua_FullscreenContainer = 2131886605;
        public static final int Theme_GuaGua = 2131886541;
        public static final int Theme_GuaGua_AppBarOverlay = 2131886542;
        public static final int Theme_GuaGua_Fullscreen = 2131886543;
        public static final int Theme_GuaGua_NoActionBar = 2131886544;
        public static final int Theme_GuaGua_PopupOverlay = 2131886545;
        public static final int Widget_Theme_GuaGua_ActionBar_Fullscreen = 2131886853;
        public static final int Widget_Theme_GuaGua_ButtonBar_Fullscreen = 2131886854;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FullscreenAttrs = {2130969016, 2130969017};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
    }
}
