package com.bradevia.alllanguagestranslator;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int shake_slow = 0x7f01002b;

        private anim() {
        }
    }

    public static final class array {
        public static final int languages = 0x7f030002;

        private array() {
        }
    }

    public static final class color {
        public static final int background = 0x7f06003b;
        public static final int black = 0x7f060040;
        public static final int box_xolor = 0x7f060041;
        public static final int button_disable = 0x7f06004c;
        public static final int color_primary = 0x7f060053;
        public static final int color_primary_translucent = 0x7f060054;
        public static final int divider = 0x7f06008c;
        public static final int error_color = 0x7f06008d;
        public static final int gray = 0x7f060092;
        public static final int nav_color = 0x7f06027b;
        public static final int navv_icon_color = 0x7f06027c;
        public static final int rectangle_color = 0x7f060288;
        public static final int rippleColor = 0x7f060289;
        public static final int white = 0x7f060298;
        public static final int white_8 = 0x7f060299;

        private color() {
        }
    }

    public static final class dimen {
        public static final int button_size = 0x7f070377;
        public static final int card_margin_bottom = 0x7f070378;
        public static final int card_margin_top = 0x7f070379;
        public static final int cons_padding_bottom = 0x7f070385;
        public static final int heading_text_size = 0x7f0703c0;
        public static final int lang_card_margin_top = 0x7f0703cc;
        public static final int margin_translate = 0x7f07049d;
        public static final int regular_text_size = 0x7f070595;
        public static final int scroll_height = 0x7f070596;
        public static final int select_lang_card_width = 0x7f070597;
        public static final int title_image_Height = 0x7f07059e;
        public static final int title_image_width = 0x7f07059f;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_convers = 0x7f08007c;
        public static final int airplane = 0x7f08007f;
        public static final int apply_filter = 0x7f080100;
        public static final int arrow_down = 0x7f080101;
        public static final int arrow_down_1 = 0x7f080102;
        public static final int arrow_next = 0x7f080103;
        public static final int back_arrow = 0x7f080106;
        public static final int bar = 0x7f080107;
        public static final int bell = 0x7f080108;
        public static final int bg_btn = 0x7f080109;
        public static final int bg_circle_primary = 0x7f08010a;
        public static final int bg_download = 0x7f08010b;
        public static final int bg_left_bubble = 0x7f08010c;
        public static final int bg_message = 0x7f08010d;
        public static final int bg_right_bubble = 0x7f08010e;
        public static final int bg_round_bubble = 0x7f08010f;
        public static final int chat_app_icon = 0x7f080118;
        public static final int clipboard = 0x7f080119;
        public static final int copy = 0x7f08012d;
        public static final int erasebtn = 0x7f080135;
        public static final int fav_filled = 0x7f080136;
        public static final int favbtnhome = 0x7f080137;
        public static final int faviconhome = 0x7f080138;
        public static final int feedback = 0x7f080139;
        public static final int flag_ph = 0x7f08013b;
        public static final int google_badge = 0x7f08013c;
        public static final int help = 0x7f08013f;
        public static final int help_medical = 0x7f080140;
        public static final int home_translate = 0x7f080141;
        public static final int hotel = 0x7f080142;
        public static final int ic_a1 = 0x7f080143;
        public static final int ic_add_chat = 0x7f080144;
        public static final int ic_back = 0x7f080145;
        public static final int ic_backward = 0x7f080146;
        public static final int ic_baseline_content_copy_24 = 0x7f080147;
        public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f080148;
        public static final int ic_baseline_list_24 = 0x7f080149;
        public static final int ic_baseline_search_24 = 0x7f08014a;
        public static final int ic_bulb = 0x7f08014b;
        public static final int ic_camera = 0x7f08014c;
        public static final int ic_camera_btn = 0x7f08014d;
        public static final int ic_camera_grey = 0x7f08014e;
        public static final int ic_chat = 0x7f08014f;
        public static final int ic_chatbot = 0x7f080150;
        public static final int ic_check = 0x7f080151;
        public static final int ic_clos = 0x7f080153;
        public static final int ic_close = 0x7f080154;
        public static final int ic_copy = 0x7f080155;
        public static final int ic_copy_btn = 0x7f080156;
        public static final int ic_delete = 0x7f080157;
        public static final int ic_delete_circle = 0x7f080158;
        public static final int ic_download = 0x7f080159;
        public static final int ic_download_setting = 0x7f08015a;
        public static final int ic_fav_btn = 0x7f08015b;
        public static final int ic_favicon = 0x7f08015c;
        public static final int ic_filter = 0x7f08015d;
        public static final int ic_filter_bg = 0x7f08015e;
        public static final int ic_forward = 0x7f080160;
        public static final int ic_gallery_grey = 0x7f080161;
        public static final int ic_heart = 0x7f080162;
        public static final int ic_heart_fill = 0x7f080163;
        public static final int ic_his = 0x7f080164;
        public static final int ic_hist = 0x7f080165;
        public static final int ic_history = 0x7f080166;
        public static final int ic_home = 0x7f080167;
        public static final int ic_input_voice_btn = 0x7f080168;
        public static final int ic_keyboard = 0x7f080169;
        public static final int ic_keyboard_btn = 0x7f08016b;
        public static final int ic_keyboard_down = 0x7f08016c;
        public static final int ic_launcher_background = 0x7f08016d;
        public static final int ic_launcher_foreground = 0x7f08016e;
        public static final int ic_message_share = 0x7f080172;
        public static final int ic_messenger_btn = 0x7f080173;
        public static final int ic_mic = 0x7f080174;
        public static final int ic_mic_simple = 0x7f080175;
        public static final int ic_rect = 0x7f08017a;
        public static final int ic_search = 0x7f08017d;
        public static final int ic_selection = 0x7f08017e;
        public static final int ic_send = 0x7f08017f;
        public static final int ic_setting = 0x7f080180;
        public static final int ic_share = 0x7f080181;
        public static final int ic_share_btn = 0x7f080182;
        public static final int ic_share_outline = 0x7f080183;
        public static final int ic_speak_btn = 0x7f080184;
        public static final int ic_speaker = 0x7f080185;
        public static final int ic_star = 0x7f080186;
        public static final int ic_swipe = 0x7f080187;
        public static final int ic_thumb = 0x7f080188;
        public static final int ic_toggle = 0x7f080189;
        public static final int ic_translate = 0x7f08018a;
        public static final int ic_warning = 0x7f08018b;
        public static final int ic_whatsapp_btn = 0x7f08018c;
        public static final int icon_chat = 0x7f08018d;
        public static final int img_add_chat = 0x7f08018e;
        public static final int img_messenger = 0x7f08018f;
        public static final int img_whatsapp = 0x7f080190;
        public static final int item_border = 0x7f080191;
        public static final int item_round_rectagle = 0x7f080192;
        public static final int item_selected_lang = 0x7f080193;
        public static final int item_text_from = 0x7f080194;
        public static final int item_text_to = 0x7f080195;
        public static final int language = 0x7f080196;
        public static final int logo = 0x7f080197;
        public static final int logo_circle = 0x7f080198;
        public static final int mic_ = 0x7f0801ab;
        public static final int mic_btn = 0x7f0801ac;
        public static final int mic_btn_big = 0x7f0801ad;
        public static final int mic_voice = 0x7f0801ae;
        public static final int phrasebook = 0x7f0801e1;
        public static final int plane = 0x7f0801e2;
        public static final int privacy = 0x7f0801e3;
        public static final int remove_filter = 0x7f0801e4;
        public static final int restaurant = 0x7f0801e5;
        public static final int search = 0x7f0801e6;
        public static final int speak = 0x7f0801e8;
        public static final int speak_btn = 0x7f0801e9;
        public static final int speech_control = 0x7f0801ea;
        public static final int speed = 0x7f0801eb;
        public static final int splash = 0x7f0801ec;
        public static final int store = 0x7f0801ef;
        public static final int talking = 0x7f0801f0;
        public static final int thumb_shape = 0x7f0801f2;
        public static final int time = 0x7f0801f3;
        public static final int track_shape = 0x7f0801f6;
        public static final int translate = 0x7f0801f7;
        public static final int travelling = 0x7f0801f8;
        public static final int tutorial_1 = 0x7f0801f9;
        public static final int tutorial_2 = 0x7f0801fa;
        public static final int tutorial_3 = 0x7f0801fb;
        public static final int tutorial_4 = 0x7f0801fc;
        public static final int tutorial_5 = 0x7f0801fd;
        public static final int tutorial_6 = 0x7f0801fe;
        public static final int tutorials = 0x7f0801ff;
        public static final int upgrade = 0x7f080200;
        public static final int voice_btn_history = 0x7f080201;
        public static final int work = 0x7f080202;

        private drawable() {
        }
    }

    public static final class font {
        public static final int dubai_regular = 0x7f090000;
        public static final int segoeui = 0x7f090002;
        public static final int segoeuii = 0x7f090003;
        public static final int seguibl = 0x7f090004;

        private font() {
        }
    }

    public static final class id {
        public static final int actionLayout = 0x7f0a0038;
        public static final int ad_view_container = 0x7f0a0051;
        public static final int addConversation = 0x7f0a0053;
        public static final int applovin_banner = 0x7f0a008c;
        public static final int applyButton = 0x7f0a009f;
        public static final int arabicLayout = 0x7f0a00a0;
        public static final int backBtn = 0x7f0a00a9;
        public static final int bottomNavigation = 0x7f0a00b5;
        public static final int btnBack = 0x7f0a00c1;
        public static final int btnClose = 0x7f0a00c2;
        public static final int btnCollect = 0x7f0a00c3;
        public static final int btnCopy = 0x7f0a00c4;
        public static final int btnCopyFrom = 0x7f0a00c5;
        public static final int btnCopyTo = 0x7f0a00c6;
        public static final int btnDownload = 0x7f0a00c7;
        public static final int btnFrom = 0x7f0a00c8;
        public static final int btnProceed = 0x7f0a00c9;
        public static final int btnRate = 0x7f0a00ca;
        public static final int btnReset = 0x7f0a00cb;
        public static final int btnScore = 0x7f0a00cc;
        public static final int btnSelectLanguage = 0x7f0a00cd;
        public static final int btnShare = 0x7f0a00ce;
        public static final int btnSpeak = 0x7f0a00cf;
        public static final int btnSpeakFrom = 0x7f0a00d0;
        public static final int btnSpeakTo = 0x7f0a00d1;
        public static final int btnTo = 0x7f0a00d2;
        public static final int btnTranslate = 0x7f0a00d3;
        public static final int btn_delete = 0x7f0a00d4;
        public static final int btn_send = 0x7f0a00d5;
        public static final int btn_voice = 0x7f0a00d6;
        public static final int buttonLayout = 0x7f0a00d7;
        public static final int calendarView = 0x7f0a00da;
        public static final int cameraBtn = 0x7f0a00dc;
        public static final int cancelBtn = 0x7f0a00dd;
        public static final int card = 0x7f0a00e0;
        public static final int cardDate = 0x7f0a00e1;
        public static final int chatAppBtn = 0x7f0a00eb;
        public static final int chatRecyclerView = 0x7f0a00ec;
        public static final int checkboxDontShowAgain = 0x7f0a00ee;
        public static final int chineseLayout = 0x7f0a00f0;
        public static final int chkBoxFast = 0x7f0a00f1;
        public static final int chkBoxNormal = 0x7f0a00f2;
        public static final int chkBoxSlow = 0x7f0a00f3;
        public static final int clearAll = 0x7f0a00f6;
        public static final int clearBothLayout = 0x7f0a00f7;
        public static final int clearFilter = 0x7f0a00f8;
        public static final int clipImage = 0x7f0a00fa;
        public static final int clipSwitch = 0x7f0a00fb;
        public static final int collectImage = 0x7f0a0101;
        public static final int collectRecyclerView = 0x7f0a0102;
        public static final int comingSoonText = 0x7f0a0103;
        public static final int comments_input = 0x7f0a0104;
        public static final int cons = 0x7f0a0108;
        public static final int conversationRecyclerView = 0x7f0a010f;
        public static final int copy = 0x7f0a0111;
        public static final int copyFromTextBtn = 0x7f0a0112;
        public static final int copyToTextBtn = 0x7f0a0113;
        public static final int copyTranslated = 0x7f0a0114;
        public static final int copyUntranslated = 0x7f0a0115;
        public static final int dataImage = 0x7f0a0120;
        public static final int dataLayout = 0x7f0a0121;
        public static final int dataString = 0x7f0a0122;
        public static final int dateFilterSwitch = 0x7f0a0123;
        public static final int deleteBtn = 0x7f0a0129;
        public static final int disclaimer = 0x7f0a0139;
        public static final int disclaimerimage = 0x7f0a013a;
        public static final int divider = 0x7f0a013c;
        public static final int dividerR = 0x7f0a013d;
        public static final int dont_show_box = 0x7f0a013e;
        public static final int dots_indicator = 0x7f0a0140;
        public static final int download = 0x7f0a0141;
        public static final int downloadBtn = 0x7f0a0142;
        public static final int downloadImage = 0x7f0a0143;
        public static final int downloadingView = 0x7f0a0144;
        public static final int dutchLayout = 0x7f0a014e;
        public static final int edit_txt = 0x7f0a0154;
        public static final int email_input = 0x7f0a0156;
        public static final int englishLayout = 0x7f0a015c;
        public static final int eraseTranslatedBtn = 0x7f0a015f;
        public static final int etSearch = 0x7f0a0160;
        public static final int et_comments = 0x7f0a0161;
        public static final int et_email = 0x7f0a0162;
        public static final int et_name = 0x7f0a0163;
        public static final int favBtn = 0x7f0a016f;
        public static final int favoriteActiveBar = 0x7f0a0170;
        public static final int favoriteLayout = 0x7f0a0171;
        public static final int filterBtn = 0x7f0a0179;
        public static final int flagFrom = 0x7f0a0183;
        public static final int flagImage = 0x7f0a0184;
        public static final int flagTo = 0x7f0a0185;
        public static final int forwardBtn = 0x7f0a0189;
        public static final int frame = 0x7f0a018b;
        public static final int frenchLayout = 0x7f0a018c;
        public static final int from = 0x7f0a018d;
        public static final int fromCons = 0x7f0a018e;
        public static final int fromLang = 0x7f0a018f;
        public static final int fromLangName = 0x7f0a0190;
        public static final int fromLayout = 0x7f0a0191;
        public static final int from_img_google_badge = 0x7f0a0192;
        public static final int germanLayout = 0x7f0a0195;
        public static final int heading = 0x7f0a01a5;
        public static final int helpImage = 0x7f0a01a6;
        public static final int helpLayout = 0x7f0a01a7;
        public static final int hideKeyboard = 0x7f0a01a8;
        public static final int hindiLayout = 0x7f0a01aa;
        public static final int historyActiveBar = 0x7f0a01ab;
        public static final int historyCard = 0x7f0a01ac;
        public static final int historyLayout = 0x7f0a01ad;
        public static final int historyRecyclerView = 0x7f0a01ae;
        public static final int holdText = 0x7f0a01af;
        public static final int iconNewTranslation = 0x7f0a01ba;
        public static final int iconSearchAgain = 0x7f0a01bb;
        public static final int image = 0x7f0a01c1;
        public static final int imageUpgrade = 0x7f0a01c2;
        public static final int imageView2 = 0x7f0a01c4;
        public static final int img008 = 0x7f0a01c6;
        public static final int img009 = 0x7f0a01c7;
        public static final int img01 = 0x7f0a01c8;
        public static final int img02 = 0x7f0a01c9;
        public static final int img03 = 0x7f0a01ca;
        public static final int img05 = 0x7f0a01cb;
        public static final int img050 = 0x7f0a01cc;
        public static final int img051 = 0x7f0a01cd;
        public static final int img06 = 0x7f0a01ce;
        public static final int img07 = 0x7f0a01cf;
        public static final int img08 = 0x7f0a01d0;
        public static final int img12 = 0x7f0a01d1;
        public static final int img_google_badge = 0x7f0a01d2;
        public static final int inputActionLayout = 0x7f0a01d7;
        public static final int inputCard = 0x7f0a01d8;
        public static final int inputLayout = 0x7f0a01d9;
        public static final int inputText = 0x7f0a01da;
        public static final int italianLayout = 0x7f0a01df;
        public static final int ivBack = 0x7f0a01e2;
        public static final int ivClose = 0x7f0a01e3;
        public static final int ivLogo = 0x7f0a01e4;
        public static final int ivTalking = 0x7f0a01e5;
        public static final int ivWarning = 0x7f0a01e6;
        public static final int l_layout = 0x7f0a01e9;
        public static final int langCard = 0x7f0a01eb;
        public static final int langConstraint = 0x7f0a01ec;
        public static final int langFromName = 0x7f0a01ed;
        public static final int langNameFrom = 0x7f0a01ee;
        public static final int langNameTo = 0x7f0a01ef;
        public static final int langPredictLayout = 0x7f0a01f0;
        public static final int langToName = 0x7f0a01f1;
        public static final int languae = 0x7f0a01f2;
        public static final int languageFilterSwitch = 0x7f0a01f3;
        public static final int layoutHead = 0x7f0a01f5;
        public static final int layout_main = 0x7f0a01f6;
        public static final int layout_message = 0x7f0a01f7;
        public static final int layout_result = 0x7f0a01f8;
        public static final int leftTextView = 0x7f0a01fa;
        public static final int likeImage = 0x7f0a01fe;
        public static final int linearLayout = 0x7f0a0202;
        public static final int link = 0x7f0a0203;
        public static final int lnguageLayout = 0x7f0a0207;
        public static final int load_anim = 0x7f0a0208;
        public static final int lottieAnimation = 0x7f0a020a;
        public static final int lottieMusic = 0x7f0a020b;
        public static final int messengerBtn = 0x7f0a0229;
        public static final int micBtn = 0x7f0a022a;
        public static final int name = 0x7f0a024f;
        public static final int name_input = 0x7f0a0250;
        public static final int native_ad_layout = 0x7f0a0251;
        public static final int nav_chat = 0x7f0a0257;
        public static final int nav_chatbot = 0x7f0a0258;
        public static final int nav_history = 0x7f0a025a;
        public static final int nav_home = 0x7f0a025b;
        public static final int nav_setting = 0x7f0a025d;
        public static final int navigation = 0x7f0a025e;
        public static final int nextBtn = 0x7f0a0269;
        public static final int noItemLayout = 0x7f0a026a;
        public static final int notifImage = 0x7f0a0270;
        public static final int ocrCamera = 0x7f0a0274;
        public static final int offlineLangLayout = 0x7f0a0276;
        public static final int okBtn = 0x7f0a0277;
        public static final int outputCard = 0x7f0a027d;
        public static final int permissionButton = 0x7f0a028d;
        public static final int pgBar = 0x7f0a028e;
        public static final int pharaseimage = 0x7f0a028f;
        public static final int phrase = 0x7f0a0290;
        public static final int pickLangaugeCard = 0x7f0a0291;
        public static final int portugueseLayout = 0x7f0a0293;
        public static final int privacyUrl = 0x7f0a0297;
        public static final int progress = 0x7f0a0298;
        public static final int progressBar = 0x7f0a0299;
        public static final int progressDownload = 0x7f0a029a;
        public static final int progress_bar = 0x7f0a029b;
        public static final int radioArabic = 0x7f0a029f;
        public static final int radioChinese = 0x7f0a02a0;
        public static final int radioDutch = 0x7f0a02a1;
        public static final int radioEnglish = 0x7f0a02a2;
        public static final int radioFrench = 0x7f0a02a3;
        public static final int radioGerman = 0x7f0a02a4;
        public static final int radioHindi = 0x7f0a02a5;
        public static final int radioItalian = 0x7f0a02a6;
        public static final int radioPortuguese = 0x7f0a02a7;
        public static final int radioRussian = 0x7f0a02a8;
        public static final int radioSpanish = 0x7f0a02a9;
        public static final int radioTurkish = 0x7f0a02aa;
        public static final int ratingBar = 0x7f0a02ab;
        public static final int recycler_view = 0x7f0a02b1;
        public static final int recyclerview = 0x7f0a02b2;
        public static final int result_layout = 0x7f0a02b5;
        public static final int rightTextView = 0x7f0a02bd;
        public static final int russianLayout = 0x7f0a02c4;
        public static final int scrollView = 0x7f0a02cd;
        public static final int scrollViewTranslated = 0x7f0a02ce;
        public static final int searchBtn = 0x7f0a02d0;
        public static final int searchCard = 0x7f0a02d1;
        public static final int selection = 0x7f0a02de;
        public static final int sendBtn = 0x7f0a02e0;
        public static final int shareFromBtn = 0x7f0a02e1;
        public static final int shareFromBtnR = 0x7f0a02e2;
        public static final int shareImage = 0x7f0a02e3;
        public static final int shareToBtn = 0x7f0a02e5;
        public static final int shareToBtnR = 0x7f0a02e6;
        public static final int showAgain = 0x7f0a02ea;
        public static final int showAgainLayout = 0x7f0a02eb;
        public static final int socialLayout = 0x7f0a02fb;
        public static final int spanishLayout = 0x7f0a02ff;
        public static final int speakBtn = 0x7f0a0300;
        public static final int speakFromBtn = 0x7f0a0301;
        public static final int speakFromBtnR = 0x7f0a0302;
        public static final int speakFromTextBtn = 0x7f0a0303;
        public static final int speakToBtn = 0x7f0a0304;
        public static final int speakToBtnR = 0x7f0a0305;
        public static final int speakToTextBtn = 0x7f0a0306;
        public static final int speechBtn = 0x7f0a0308;
        public static final int speechControl = 0x7f0a0309;
        public static final int speechControlLayout = 0x7f0a030a;
        public static final int splashImageView = 0x7f0a030c;
        public static final int swipe = 0x7f0a0326;
        public static final int switchAirplane = 0x7f0a0327;
        public static final int switchBtn = 0x7f0a0328;
        public static final int switchNotification = 0x7f0a0329;
        public static final int tabLayout = 0x7f0a032a;
        public static final int text = 0x7f0a0339;
        public static final int textFav = 0x7f0a033c;
        public static final int textFrom = 0x7f0a033d;
        public static final int textFromR = 0x7f0a033e;
        public static final int textHistory = 0x7f0a033f;
        public static final int textLayout = 0x7f0a0340;
        public static final int textShowAgain = 0x7f0a0341;
        public static final int textTo = 0x7f0a0345;
        public static final int textToR = 0x7f0a0346;
        public static final int textToSpeechBtn = 0x7f0a0347;
        public static final int textToSpeechFromBtn = 0x7f0a0348;
        public static final int textToSpeechToBtn = 0x7f0a0349;
        public static final int textView2 = 0x7f0a034c;
        public static final int textView3 = 0x7f0a034d;
        public static final int textView4 = 0x7f0a034e;
        public static final int textViewMessage = 0x7f0a034f;
        public static final int timeTextView = 0x7f0a035c;
        public static final int title = 0x7f0a035d;
        public static final int toCons = 0x7f0a0360;
        public static final int toFlagImage = 0x7f0a0361;
        public static final int toLang = 0x7f0a0362;
        public static final int toLayout = 0x7f0a0363;
        public static final int toturialImage = 0x7f0a0369;
        public static final int translateAgain = 0x7f0a0372;
        public static final int translateBtn = 0x7f0a0373;
        public static final int translate_btn_frame = 0x7f0a0374;
        public static final int translatedText = 0x7f0a0375;
        public static final int translationActionLayout = 0x7f0a0376;
        public static final int translationLayout = 0x7f0a0377;
        public static final int turkishLayout = 0x7f0a0379;
        public static final int tutorialBtn = 0x7f0a037a;
        public static final int tutorialLayout = 0x7f0a037b;
        public static final int tvByDate = 0x7f0a037c;
        public static final int tvByLanguage = 0x7f0a037d;
        public static final int tvContent = 0x7f0a037e;
        public static final int tvFrom = 0x7f0a037f;
        public static final int tvFromR = 0x7f0a0380;
        public static final int tvHead = 0x7f0a0381;
        public static final int tvHeading = 0x7f0a0382;
        public static final int tvLangName = 0x7f0a0383;
        public static final int tvTitle = 0x7f0a0384;
        public static final int tvTo = 0x7f0a0385;
        public static final int tvToR = 0x7f0a0386;
        public static final int txt_no_content = 0x7f0a0387;
        public static final int unTranslatedText = 0x7f0a0388;
        public static final int untranslatedText = 0x7f0a038c;
        public static final int viewPager = 0x7f0a0391;
        public static final int view_pager = 0x7f0a0393;
        public static final int viewpager = 0x7f0a0399;
        public static final int voiceBtn = 0x7f0a039c;
        public static final int voiceLayout = 0x7f0a039d;
        public static final int webview = 0x7f0a039e;
        public static final int whatsAppBtn = 0x7f0a03a0;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0b000d;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_collect_actvity = 0x7f0d001c;
        public static final int activity_data_and_privacy = 0x7f0d001d;
        public static final int activity_help_and_feedback = 0x7f0d001e;
        public static final int activity_history_details = 0x7f0d001f;
        public static final int activity_language_choose = 0x7f0d0020;
        public static final int activity_languages = 0x7f0d0021;
        public static final int activity_launcher = 0x7f0d0022;
        public static final int activity_main = 0x7f0d0023;
        public static final int activity_notification = 0x7f0d0024;
        public static final int activity_phrase_book = 0x7f0d0025;
        public static final int activity_phrase_book_details = 0x7f0d0026;
        public static final int activity_privacy_policy = 0x7f0d0027;
        public static final int activity_tutorial = 0x7f0d0028;
        public static final int activity_voice_input = 0x7f0d0029;
        public static final int ad_showing_view = 0x7f0d002a;
        public static final int dialog_add_converation = 0x7f0d004e;
        public static final int dialog_alert = 0x7f0d004f;
        public static final int dialog_clear_text = 0x7f0d0050;
        public static final int dialog_delete = 0x7f0d0051;
        public static final int dialog_download_model = 0x7f0d0052;
        public static final int dialog_filter = 0x7f0d0053;
        public static final int dialog_from_lang = 0x7f0d0054;
        public static final int dialog_rating = 0x7f0d0055;
        public static final int dialog_speed = 0x7f0d0056;
        public static final int dialog_to_lang = 0x7f0d0057;
        public static final int fragment_chatbot = 0x7f0d005a;
        public static final int fragment_conversation = 0x7f0d005b;
        public static final int fragment_detail = 0x7f0d005c;
        public static final int fragment_from_language = 0x7f0d005d;
        public static final int fragment_history = 0x7f0d005e;
        public static final int fragment_home = 0x7f0d005f;
        public static final int fragment_home_new = 0x7f0d0060;
        public static final int fragment_setting = 0x7f0d0061;
        public static final int fragment_test = 0x7f0d0062;
        public static final int fragment_to_language = 0x7f0d0063;
        public static final int item_conversation = 0x7f0d0064;
        public static final int item_history = 0x7f0d0065;
        public static final int item_language = 0x7f0d0066;
        public static final int item_left_chat = 0x7f0d0067;
        public static final int item_phrase = 0x7f0d0068;
        public static final int item_phrase_sentence = 0x7f0d0069;
        public static final int item_right_chat = 0x7f0d006a;
        public static final int item_time_divider = 0x7f0d006b;
        public static final int item_tutorial = 0x7f0d006c;

        private layout() {
        }
    }

    public static final class menu {
        public static final int conversation_menu = 0x7f0f0000;
        public static final int home_menu = 0x7f0f0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int navigation = 0x7f110000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int afganistan = 0x7f130000;
        public static final int african = 0x7f130001;
        public static final int albanian = 0x7f130002;
        public static final int amharic = 0x7f130003;
        public static final int anim_type = 0x7f130004;
        public static final int armenian = 0x7f130008;
        public static final int australian = 0x7f130009;
        public static final int autodetect = 0x7f13000a;
        public static final int azarbaijan = 0x7f13000b;
        public static final int bangladesh = 0x7f13000c;
        public static final int basque = 0x7f13000d;
        public static final int belarusian = 0x7f13000e;
        public static final int bosian = 0x7f13000f;
        public static final int britian = 0x7f130010;
        public static final int bulgaria = 0x7f130011;
        public static final int canada = 0x7f130012;
        public static final int catalan = 0x7f130013;
        public static final int cebuano = 0x7f130014;
        public static final int chichewa = 0x7f130015;
        public static final int chinese = 0x7f130016;
        public static final int corsican = 0x7f130017;
        public static final int crealo = 0x7f130018;
        public static final int croation = 0x7f130019;
        public static final int czech = 0x7f13001a;
        public static final int danish = 0x7f13001b;
        public static final int durch = 0x7f13001c;
        public static final int egypt = 0x7f13001d;
        public static final int en_us = 0x7f13001e;
        public static final int esperanto = 0x7f13001f;
        public static final int estonian = 0x7f130020;
        public static final int filipino = 0x7f130021;
        public static final int finnish = 0x7f130022;
        public static final int france = 0x7f130024;
        public static final int frisian_nl = 0x7f130025;
        public static final int geogran = 0x7f130026;
        public static final int germen = 0x7f130027;
        public static final int greece = 0x7f130028;
        public static final int hawaiian = 0x7f130029;
        public static final int hebrew = 0x7f13002a;
        public static final int hindi = 0x7f13002b;
        public static final int hmong = 0x7f13002c;
        public static final int hungarian = 0x7f13002d;
        public static final int icelandic = 0x7f13002e;
        public static final int indonesian = 0x7f13002f;
        public static final int iran = 0x7f130030;
        public static final int irish = 0x7f130031;
        public static final int italy = 0x7f130032;
        public static final int japan = 0x7f130033;
        public static final int kazak = 0x7f130034;
        public static final int khmer = 0x7f130035;
        public static final int kinyareanda = 0x7f130036;
        public static final int koren = 0x7f130037;
        public static final int kurdish = 0x7f130038;
        public static final int kyrgyz = 0x7f130039;
        public static final int lao = 0x7f13003a;
        public static final int latin = 0x7f13003b;
        public static final int lativa = 0x7f13003c;
        public static final int lgbo = 0x7f13003d;
        public static final int lithuanian = 0x7f13003e;
        public static final int loa = 0x7f13003f;
        public static final int luxembourgish = 0x7f130040;
        public static final int macendian = 0x7f130041;
        public static final int malagasy = 0x7f130042;
        public static final int maltest = 0x7f130043;
        public static final int maly = 0x7f130044;
        public static final int maori = 0x7f130045;
        public static final int maxico = 0x7f130046;
        public static final int mongolian = 0x7f130047;
        public static final int myammar = 0x7f130048;
        public static final int nepail = 0x7f130049;
        public static final int nigeria = 0x7f13004a;
        public static final int norwegian = 0x7f13004b;
        public static final int odia = 0x7f13004c;
        public static final int pakistan = 0x7f13004e;
        public static final int poland = 0x7f13004f;
        public static final int portugess = 0x7f130050;
        public static final int romian = 0x7f130051;
        public static final int russian = 0x7f130052;
        public static final int saudi_arabia = 0x7f130053;
        public static final int scothish = 0x7f130054;
        public static final int serbian = 0x7f130055;
        public static final int sesotho = 0x7f130056;
        public static final int shona = 0x7f130057;
        public static final int sinhala = 0x7f130058;
        public static final int slivaia = 0x7f130059;
        public static final int slovien = 0x7f13005a;
        public static final int somalia = 0x7f13005b;
        public static final int somoan = 0x7f13005c;
        public static final int spanish = 0x7f13005d;
        public static final int sudanese = 0x7f13005e;
        public static final int swahili = 0x7f13005f;
        public static final int swedish = 0x7f130060;
        public static final int tagalog = 0x7f130061;
        public static final int tajiki = 0x7f130062;
        public static final int tamil = 0x7f130063;
        public static final int tatar = 0x7f130064;
        public static final int thailand = 0x7f130065;
        public static final int turkey = 0x7f130067;
        public static final int turkmen = 0x7f130068;
        public static final int uae = 0x7f130069;
        public static final int ukrain = 0x7f13006a;
        public static final int us = 0x7f13006b;
        public static final int uyghur = 0x7f13006c;
        public static final int uzbek = 0x7f13006d;
        public static final int vietnam = 0x7f13006e;
        public static final int welsh = 0x7f13006f;
        public static final int xhosa = 0x7f130070;
        public static final int yiddish = 0x7f130071;
        public static final int yoruba = 0x7f130072;

        private raw() {
        }
    }

    public static final class string {
        public static final int Conversation = 0x7f140000;
        public static final int _100_language_conversation_free = 0x7f140001;
        public static final int _new = 0x7f140002;
        public static final int added_fav = 0x7f14001e;
        public static final int ai_chat = 0x7f14001f;
        public static final int already_fav = 0x7f140056;
        public static final int already_rated = 0x7f140057;
        public static final int app_name = 0x7f14005a;
        public static final int apply = 0x7f140067;
        public static final int apply_filter = 0x7f140068;
        public static final int arabic = 0x7f140069;
        public static final int are_you_sure_you_want_to_delete_all_chats = 0x7f14006a;
        public static final int atBar = 0x7f14006b;
        public static final int atHotel = 0x7f14006c;
        public static final int atRestaurant = 0x7f14006d;
        public static final int atStore = 0x7f14006e;
        public static final int atWork = 0x7f14006f;
        public static final int audio_permission = 0x7f140070;
        public static final int byDate = 0x7f140077;
        public static final int byLanguages = 0x7f140078;
        public static final int byTime = 0x7f140079;
        public static final int camera = 0x7f14007a;
        public static final int camera_permission = 0x7f14007b;
        public static final int camera_pick = 0x7f14007c;
        public static final int cancel = 0x7f14007d;
        public static final int change_to = 0x7f14007e;
        public static final int channel_description = 0x7f14007f;
        public static final int channel_name = 0x7f140080;
        public static final int chinese = 0x7f140084;
        public static final int choice_first = 0x7f140085;
        public static final int choose_from_language = 0x7f140086;
        public static final int choose_image = 0x7f140087;
        public static final int choose_languages = 0x7f140088;
        public static final int choose_the_language = 0x7f140089;
        public static final int choose_to_language = 0x7f14008a;
        public static final int clear_both_fields = 0x7f14008b;
        public static final int clipboard_translation = 0x7f14008d;
        public static final int close = 0x7f14008e;
        public static final int collect = 0x7f14008f;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140090;
        public static final int coming_soon = 0x7f140091;
        public static final int commonFlags = 0x7f140092;
        public static final int commonSigns = 0x7f140093;
        public static final int confirmation = 0x7f1400a6;
        public static final int conversation = 0x7f1400a7;
        public static final int copied = 0x7f1400a8;
        public static final int copy = 0x7f1400a9;
        public static final int data_and_privacy = 0x7f1400ae;
        public static final int data_privacy = 0x7f1400af;
        public static final int data_privacy_1 = 0x7f1400b0;
        public static final int data_privacy_2 = 0x7f1400b1;
        public static final int data_privacy_3 = 0x7f1400b2;
        public static final int data_privacy_4 = 0x7f1400b3;
        public static final int data_privacy_5 = 0x7f1400b4;
        public static final int default_web_client_id = 0x7f1400b5;
        public static final int delete_all = 0x7f1400b6;
        public static final int dialog_speed_desc = 0x7f1400b7;
        public static final int disclaimer = 0x7f1400b8;
        public static final int don_t_show_the_message_again = 0x7f1400b9;
        public static final int download = 0x7f1400ba;
        public static final int download_content = 0x7f1400bb;
        public static final int download_sub_content = 0x7f1400bc;
        public static final int dutch = 0x7f1400bd;
        public static final int enable_internet = 0x7f1400bf;
        public static final int english = 0x7f1400c0;
        public static final int enter_all_fields = 0x7f1400c1;
        public static final int enter_text_for_translate = 0x7f1400c2;
        public static final int essential = 0x7f1400c5;
        public static final int fast = 0x7f1400cc;
        public static final int favorite = 0x7f1400cd;
        public static final int filter = 0x7f1400cf;
        public static final int find_language = 0x7f1400d0;
        public static final int french = 0x7f1400d1;
        public static final int from = 0x7f1400d2;
        public static final int gallery_pick = 0x7f1400d3;
        public static final int gcm_defaultSenderId = 0x7f1400d4;
        public static final int german = 0x7f1400d5;
        public static final int give_permission = 0x7f1400d6;
        public static final int give_rate = 0x7f1400d7;
        public static final int give_rate_first = 0x7f1400d8;
        public static final int google_api_key = 0x7f1400d9;
        public static final int google_app_id = 0x7f1400da;
        public static final int google_crash_reporting_api_key = 0x7f1400db;
        public static final int google_storage_bucket = 0x7f1400dc;
        public static final int hello_blank_fragment = 0x7f1400dd;
        public static final int help_and_feedback = 0x7f1400de;
        public static final int help_medical = 0x7f1400df;
        public static final int hindi = 0x7f1400e1;
        public static final int hint_comments = 0x7f1400e2;
        public static final int hint_email = 0x7f1400e3;
        public static final int hint_name = 0x7f1400e4;
        public static final int history = 0x7f1400e5;
        public static final int home = 0x7f1400e6;
        public static final int home_translate = 0x7f1400e7;
        public static final int inbox = 0x7f1400ee;
        public static final int info = 0x7f1400ef;
        public static final int italian = 0x7f1400f0;
        public static final int lang_not_support = 0x7f1400f2;
        public static final int langauge = 0x7f1400f3;
        public static final int let_s_start = 0x7f1400f4;
        public static final int logo = 0x7f1400f5;
        public static final int long_press_on_screen_to_translate_again = 0x7f1400f6;
        public static final int messenger_found = 0x7f140117;
        public static final int new_translate = 0x7f140155;
        public static final int next = 0x7f140156;
        public static final int no_conversation_history_found = 0x7f140157;
        public static final int no_email_client = 0x7f140158;
        public static final int normal = 0x7f140159;
        public static final int not_autoselect = 0x7f14015a;
        public static final int not_exchange = 0x7f14015b;
        public static final int not_selected = 0x7f14015c;
        public static final int not_yet_translated = 0x7f14015d;
        public static final int nothing_Share = 0x7f14015e;
        public static final int notification = 0x7f14015f;
        public static final int notification_permission_required = 0x7f140160;
        public static final int ocr_icon = 0x7f140164;
        public static final int offline_language = 0x7f140165;
        public static final int offline_language_downloads = 0x7f140166;
        public static final int offline_mode = 0x7f140167;
        public static final int ok = 0x7f14016f;
        public static final int others = 0x7f140170;
        public static final int pharse = 0x7f140176;
        public static final int phrasebook = 0x7f140177;
        public static final int pick_speed = 0x7f14017b;
        public static final int pick_speed_before = 0x7f14017c;
        public static final int portuguese = 0x7f14017d;
        public static final int powered_by_ai = 0x7f14017e;
        public static final int privacy_policy = 0x7f14017f;
        public static final int project_id = 0x7f140180;
        public static final int rate = 0x7f140181;
        public static final int rating_description = 0x7f140182;
        public static final int read_policy = 0x7f140183;
        public static final int remove_filter = 0x7f140184;
        public static final int russian = 0x7f140185;
        public static final int score = 0x7f14018d;
        public static final int search = 0x7f14018e;
        public static final int search_again = 0x7f14018f;
        public static final int select_both = 0x7f140191;
        public static final int select_lang_to = 0x7f140192;
        public static final int send = 0x7f140193;
        public static final int setting = 0x7f140194;
        public static final int settings = 0x7f140195;
        public static final int share = 0x7f140196;
        public static final int share_error = 0x7f140197;
        public static final int share_subject = 0x7f140198;
        public static final int share_text = 0x7f140199;
        public static final int share_using = 0x7f14019a;
        public static final int slow = 0x7f14019b;
        public static final int spanish = 0x7f14019c;
        public static final int speakbtn = 0x7f14019d;
        public static final int speech_control = 0x7f14019e;
        public static final int splash = 0x7f14019f;
        public static final int start_new_conversation = 0x7f1401a0;
        public static final int swipe_btn = 0x7f1401a2;
        public static final int tap_and_hold_to_speech = 0x7f1401a3;
        public static final int tap_here_to_translate_again = 0x7f1401a4;
        public static final int text_lang_not_found = 0x7f1401a5;
        public static final int text_not_found = 0x7f1401a6;
        public static final int text_will_come_here = 0x7f1401a7;
        public static final int timeDate = 0x7f1401a8;
        public static final int to = 0x7f1401a9;
        public static final int tranl_text_will_come_here = 0x7f1401aa;
        public static final int translate = 0x7f1401ab;
        public static final int translate_in = 0x7f1401ac;
        public static final int translate_not_found = 0x7f1401ad;
        public static final int translation_setting = 0x7f1401ae;
        public static final int turish = 0x7f1401af;
        public static final int tutorial = 0x7f1401b0;
        public static final int update_cancelled = 0x7f1401b1;
        public static final int upgrade = 0x7f1401b2;
        public static final int valid_email = 0x7f1401b3;
        public static final int voice = 0x7f1401b4;
        public static final int warning_text_clear = 0x7f1401b5;
        public static final int whatsapp_found = 0x7f1401b7;
        public static final int whileTravelling = 0x7f1401b8;
        public static final int word_phrase_or_sentence = 0x7f1401b9;

        private string() {
        }
    }

    public static final class style {
        public static final int ButtonPurpleRounded = 0x7f15012f;
        public static final int ButtonWhiteRounded = 0x7f150130;
        public static final int TextStyleHeading = 0x7f150210;
        public static final int TextStyleRegular = 0x7f150211;
        public static final int Theme_OldLanguageTranslator = 0x7f150276;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170000;
        public static final int data_extraction_rules = 0x7f170001;

        private xml() {
        }
    }
}
