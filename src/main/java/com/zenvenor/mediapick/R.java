package com.zenvenor.mediapick;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int video_view = 2131362541;
        public static final int tv_position = 2131362509;
        public static final int tv_duration = 2131362507;
        public static final int iv_size = 2131362178;
        public static final int photoView = 2131362316;
        public static final int tv_confirm = 2131362505;
        public static final int view_pager = 2131362545;
        public static final int rl_top_bar = 2131362351;
        public static final int tv_index = 2131362508;
        public static final int tv_preview = 2131362510;
        public static final int recycler_view = 2131362340;
        public static final int iv_select = 2131362177;
        public static final int tv_all = 2131362504;
        public static final int iv_media = 2131362175;
        public static final int iv_video = 2131362179;
        public static final int rl_preview = 2131362350;
        public static final int toolbar = 2131362488;
        public static final int rl_bottom_bar = 2131362349;
        public static final int iv_back = 2131362174;
        public static final int tv_title = 2131362511;
        public static final int iv_play = 2131362176;

        private id() {
        }
    }

    public static final class string {
        public static final int media_image = 2131820700;
        public static final int media_preview_select_format = 2131820706;
        public static final int media_video = 2131820710;
        public static final int media_send_select_format = 2131820708;
        public static final int media_duration_format_long = 2131820698;
        public static final int media_send_select_of_all_format = 2131820709;
        public static final int media_send = 2131820707;
        public static final int media_info = 2131820702;
        public static final int media_image_and_video = 2131820701;
        public static final int app_name = 2131820575;
        public static final int media_duration_format_short = 2131820699;
        public static final int media_max_send_images_or_videos_format = 2131820703;
        public static final int media_position_format = 2131820704;
        public static final int media_choseall = 2131820697;
        public static final int media_you_have_no_photos_and_videos = 2131820711;
        public static final int media_cancelchoseall = 2131820696;
        public static final int media_preview = 2131820705;

        private string() {
        }
    }

    public static final class color {
        public static final int colorPrimaryDark = 2131099706;
        public static final int purple_500 = 2131099899;
        public static final int light_red_A50 = 2131099795;
        public static final int light_blue_A400 = 2131099793;
        public static final int black_A30 = 2131099684;
        public static final int white_A100 = 2131099927;
        public static final int left_msg_color = 2131099789;
        public static final int black = 2131099682;
        public static final int backgroundDarkTransparent = 2131099677;
        public static final int teal_200 = 2131099920;
        public static final int light_blue_A200 = 2131099792;
        public static final int purple_700 = 2131099900;
        public static final int colorPrimary = 2131099705;
        public static final int button_base = 2131099696;
        public static final int right_msg_back = 2131099904;
        public static final int red = 2131099902;
        public static final int black_font = 2131099686;
        public static final int red_A50 = 2131099903;
        public static final int light_blue_A50 = 2131099794;
        public static final int purple_200 = 2131099898;
        public static final int status_bar = 2131099912;
        public static final int teal_700 = 2131099921;
        public static final int white = 2131099926;
        public static final int black_overlay = 2131099687;
        public static final int colorAccent = 2131099704;
        public static final int green = 2131099784;
        public static final int right_msg_color = 2131099905;
        public static final int left_msg_back = 2131099788;
        public static final int light_blue_600 = 2131099790;
        public static final int light_blue_900 = 2131099791;
        public static final int media_preview_un_enable = 2131099831;
        public static final int media_status_bar = 2131099832;
        public static final int media_white = 2131099833;
        public static final int media_black = 2131099830;

        private color() {
        }
    }

    public static final class layout {
        public static final int media_pager_item_preview_video = 2131558495;
        public static final int media_pager_item_preview_image = 2131558494;
        public static final int media_recycle_item_media_local = 2131558496;
        public static final int media_activity_video = 2131558491;
        public static final int media_activity_media_pick = 2131558489;
        public static final int media_activity_media_preview = media_activity_media_pick + 1;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int media_bg_send_image_selector = 2131230946;
        public static final int media_ic_preview_btn_selected = 2131230952;
        public static final int media_icon_back1 = 2131230956;
        public static final int media_bg_recycle_item_index_btn_selected = 2131230941;
        public static final int media_ic_preview_btn_un_selected = 2131230953;
        public static final int media_bg_video_time = 2131230947;
        public static final int media_bg_preview_btn_selector = 2131230940;
        public static final int media_ic_message_camera = 2131230950;
        public static final int media_ic_video_play = 2131230954;
        public static final int media_ic_place_holder = media_ic_message_camera + 1;
        public static final int media_ic_back = 2131230948;
        public static final int media_bg_recycle_item_index_btn_selector = 2131230942;
        public static final int media_bg_send_image_disable = 2131230944;
        public static final int media_icon_back = 2131230955;
        public static final int media_bg_recycle_item_index_btn_un_selected = 2131230943;
        public static final int media_bg_send_image_normal = 2131230945;
        public static final int media_ic_back1 = 2131230949;

        private drawable() {
        }
    }

    public static final class style {
        public static final int Widget_Theme_GuaGua_ActionBar_Fullscreen = 2131886853;
        public static final int Widget_Theme_GuaGua_ButtonBar_Fullscreen = Widget_Theme_GuaGua_ActionBar_Fullscreen + 1;
        public static final int Theme_GuaGua_NoActionBar = 2131886544;
        public static final int Theme_GuaGua_PopupOverlay = Theme_GuaGua_NoActionBar + 1;
        public static final int Theme_GuaGua_Fullscreen = 2131886543;
        public static final int Theme_GuaGua_AppBarOverlay = 2131886542;
        public static final int Theme_GuaGua = 2131886541;
        public static final int ThemeOverlay_GuaGua_FullscreenContainer = 2131886605;

        private style() {
        }
    }

}
