package com.zenvatix.wec;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background = 0x7f05001d;

    public static int black = 0x7f050022;

    public static int blue = 0x7f050023;

    public static int dark = 0x7f050052;

    public static int green = 0x7f050081;

    public static int ic_launcher_background = 0x7f050084;

    public static int purple = 0x7f0502ff;

    public static int white = 0x7f05030e;

    public static int yellow = 0x7f05030f;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_border_margin = 0x7f060051;

    public static int activity_horizontal_margin = 0x7f060052;

    public static int activity_vertical_margin = 0x7f060053;

    public static int app_bar_height = 0x7f060054;

    public static int card_corner = 0x7f060058;

    public static int card_margin = 0x7f060059;

    public static int card_padding = 0x7f06005a;

    public static int divider = 0x7f0600a9;

    public static int fav_bottom_margin = 0x7f0600ad;

    public static int generic_app_bar_height = 0x7f0600ae;

    public static int image_height = 0x7f0600b6;

    public static int text_corner = 0x7f060327;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_gradient = 0x7f070079;

    public static int courses = 0x7f0700ae;

    public static int farms = 0x7f0700b4;

    public static int ic_add_task = 0x7f0700b7;

    public static int ic_bg = 0x7f0700b9;

    public static int ic_courses = 0x7f0700c2;

    public static int ic_facebook = 0x7f0700c3;

    public static int ic_farms = 0x7f0700c4;

    public static int ic_favorite = 0x7f0700c5;

    public static int ic_favorite_off = 0x7f0700c6;

    public static int ic_favorite_on = 0x7f0700c7;

    public static int ic_google = 0x7f0700c8;

    public static int ic_launcher_foreground = 0x7f0700ca;

    public static int ic_login = 0x7f0700cb;

    public static int ic_logo = 0x7f0700cc;

    public static int ic_market = 0x7f0700d0;

    public static int ic_next = 0x7f0700d5;

    public static int ic_previous = 0x7f0700d6;

    public static int ic_resources = 0x7f0700d7;

    public static int ic_social = 0x7f0700d9;

    public static int ic_star = 0x7f0700da;

    public static int ic_user = 0x7f0700db;

    public static int indicator_selected = 0x7f0700dd;

    public static int indicator_unselected = 0x7f0700de;

    public static int market = 0x7f0700ea;

    public static int resources = 0x7f070131;

    public static int walmart = 0x7f070135;

    public static int welcome_l = 0x7f070136;

    public static int welcome_p = 0x7f070137;
  }

  public static final class id {
    private id() {}

    public static int activities = 0x7f080046;

    public static int add = 0x7f080048;

    public static int app_bar = 0x7f080054;

    public static int area = 0x7f080056;

    public static int auto = 0x7f080059;

    public static int autoText = 0x7f08005d;

    public static int birthday = 0x7f080064;

    public static int card = 0x7f080077;

    public static int categories = 0x7f080079;

    public static int chart = 0x7f080082;

    public static int contact = 0x7f08009b;

    public static int container = 0x7f08009c;

    public static int content = 0x7f08009d;

    public static int country = 0x7f0800a4;

    public static int courses = 0x7f0800a5;

    public static int cultivations = 0x7f0800a7;

    public static int cultivo = 0x7f0800a8;

    public static int data = 0x7f0800ae;

    public static int description = 0x7f0800b6;

    public static int download = 0x7f0800c5;

    public static int edit = 0x7f0800d4;

    public static int email = 0x7f0800d8;

    public static int error = 0x7f0800df;

    public static int evals_b = 0x7f0800e0;

    public static int evaluate = 0x7f0800e1;

    public static int facebook = 0x7f0800e5;

    public static int farm = 0x7f0800e7;

    public static int farms = 0x7f0800e8;

    public static int favorite = 0x7f0800e9;

    public static int filter = 0x7f0800ee;

    public static int finish = 0x7f0800ef;

    public static int form = 0x7f0800f9;

    public static int forms = 0x7f0800fa;

    public static int google = 0x7f080101;

    public static int header = 0x7f080107;

    public static int icon = 0x7f08010f;

    public static int indicator = 0x7f080119;

    public static int introduction = 0x7f08011c;

    public static int items = 0x7f080121;

    public static int kind = 0x7f080124;

    public static int label1 = 0x7f080125;

    public static int list = 0x7f080130;

    public static int loading = 0x7f080133;

    public static int location = 0x7f080134;

    public static int login = 0x7f080135;

    public static int logout = 0x7f080136;

    public static int mail = 0x7f080138;

    public static int market = 0x7f080139;

    public static int name = 0x7f080177;

    public static int navigation = 0x7f080178;

    public static int next = 0x7f080184;

    public static int ok = 0x7f08018e;

    public static int password = 0x7f08019c;

    public static int password2 = 0x7f08019d;

    public static int phone = 0x7f0801a3;

    public static int points = 0x7f0801a5;

    public static int previous = 0x7f0801a9;

    public static int privacy_ask = 0x7f0801aa;

    public static int question = 0x7f0801ae;

    public static int refresh = 0x7f0801b2;

    public static int region = 0x7f0801b3;

    public static int remove = 0x7f0801b4;

    public static int resources = 0x7f0801b5;

    public static int restore = 0x7f0801b6;

    public static int save = 0x7f0801be;

    public static int search = 0x7f0801c9;

    public static int search_container = 0x7f0801cf;

    public static int search_title = 0x7f0801d5;

    public static int security = 0x7f0801e4;

    public static int services = 0x7f0801e8;

    public static int sex = 0x7f0801e9;

    public static int share = 0x7f0801ea;

    public static int sing_in = 0x7f0801f2;

    public static int social = 0x7f0801fb;

    public static int star = 0x7f08020a;

    public static int status = 0x7f080211;

    public static int statusText = 0x7f080212;

    public static int table = 0x7f08021a;

    public static int tabs = 0x7f08021b;

    public static int target = 0x7f080229;

    public static int text = 0x7f08022a;

    public static int til1 = 0x7f08023a;

    public static int til2 = 0x7f08023b;

    public static int toolbar = 0x7f080241;

    public static int toolbar_layout = 0x7f080242;

    public static int type = 0x7f08024e;

    public static int type_own = 0x7f08024f;

    public static int type_rent = 0x7f080250;

    public static int username = 0x7f080257;

    public static int view = 0x7f080259;

    public static int walmart = 0x7f080262;

    public static int web = 0x7f080263;
  }

  public static final class layout {
    private layout() {}

    public static int activity_chapters = 0x7f0b001c;

    public static int activity_chart = 0x7f0b001d;

    public static int activity_farm = 0x7f0b001e;

    public static int activity_form = 0x7f0b001f;

    public static int activity_generic = 0x7f0b0020;

    public static int activity_launcher = 0x7f0b0021;

    public static int activity_login = 0x7f0b0022;

    public static int activity_main = 0x7f0b0023;

    public static int activity_market = 0x7f0b0024;

    public static int activity_markets = 0x7f0b0025;

    public static int activity_resource = 0x7f0b0026;

    public static int activity_resources = 0x7f0b0027;

    public static int activity_restore = 0x7f0b0028;

    public static int activity_status = 0x7f0b0029;

    public static int activity_table = 0x7f0b002a;

    public static int activity_topic = 0x7f0b002b;

    public static int activity_topics = 0x7f0b002c;

    public static int activity_user = 0x7f0b002d;

    public static int activity_view = 0x7f0b002e;

    public static int activity_welcome = 0x7f0b002f;

    public static int activity_wizard = 0x7f0b0030;

    public static int chapter = 0x7f0b0033;

    public static int chart = 0x7f0b0034;

    public static int content_generic = 0x7f0b003a;

    public static int content_main = 0x7f0b003b;

    public static int content_topic = 0x7f0b003c;

    public static int data = 0x7f0b003e;

    public static int data2bk = 0x7f0b003f;

    public static int date = 0x7f0b0040;

    public static int download_item = 0x7f0b0050;

    public static int farm = 0x7f0b0051;

    public static int form = 0x7f0b0052;

    public static int fragment_recycler = 0x7f0b0053;

    public static int fragment_recycler_search = 0x7f0b0054;

    public static int fragment_recycler_search_category = 0x7f0b0055;

    public static int fragment_text = 0x7f0b0056;

    public static int fragment_topic = 0x7f0b0057;

    public static int fragment_wizard_0 = 0x7f0b0058;

    public static int fragment_wizard_1 = 0x7f0b0059;

    public static int fragment_wizard_2 = 0x7f0b005a;

    public static int home_item = 0x7f0b005b;

    public static int image_item = 0x7f0b005c;

    public static int navigation = 0x7f0b0098;

    public static int numeric = 0x7f0b00a8;

    public static int question = 0x7f0b00a9;

    public static int removable_item = 0x7f0b00aa;

    public static int search = 0x7f0b00ab;

    public static int search_category = 0x7f0b00ac;

    public static int selectable_item = 0x7f0b00b0;

    public static int social = 0x7f0b00b1;

    public static int text = 0x7f0b00b4;

    public static int time = 0x7f0b00b5;

    public static int topic = 0x7f0b00b6;

    public static int type_item = 0x7f0b00b7;
  }

  public static final class menu {
    private menu() {}

    public static int menu_activity = 0x7f0d0000;

    public static int menu_main = 0x7f0d0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static int action_message = 0x7f10001b;

    public static int add = 0x7f10001c;

    public static int api_url = 0x7f10001e;

    public static int app = 0x7f10001f;

    public static int app_name = 0x7f100020;

    public static int area = 0x7f100022;

    public static int ask_sing_in = 0x7f100023;

    public static int audios = 0x7f100024;

    public static int autoevaluate = 0x7f100025;

    public static int birthday = 0x7f100026;

    public static int chapter = 0x7f100034;

    public static int chapters = 0x7f100035;

    public static int connection_failed = 0x7f100063;

    public static int country = 0x7f100064;

    public static int course = 0x7f100065;

    public static int courses = 0x7f100066;

    public static int courses_description = 0x7f100067;

    public static int criteria = 0x7f100068;

    public static int cultivation = 0x7f100069;

    public static int cultivations = 0x7f10006a;

    public static int data = 0x7f10006b;

    public static int description = 0x7f10006c;

    public static int document = 0x7f10006d;

    public static int documents = 0x7f10006e;

    public static int download = 0x7f10006f;

    public static int edit_farm = 0x7f100070;

    public static int email = 0x7f100071;

    public static int error_answer = 0x7f100073;

    public static int error_exist = 0x7f100074;

    public static int error_farm = 0x7f100075;

    public static int error_generic = 0x7f100076;

    public static int error_mail = 0x7f100078;

    public static int error_mail_exist = 0x7f100079;

    public static int error_user = 0x7f10007a;

    public static int error_username = 0x7f10007b;

    public static int error_username2 = 0x7f10007c;

    public static int evaluate = 0x7f10007d;

    public static int facebook = 0x7f100081;

    public static int facebook_app_id = 0x7f100082;

    public static int facebook_client_token = 0x7f100083;

    public static int farm = 0x7f100084;

    public static int farms = 0x7f100085;

    public static int farms_description = 0x7f100086;

    public static int favorite = 0x7f100087;

    public static int favorite_off = 0x7f100088;

    public static int favorite_on = 0x7f100089;

    public static int fb_login_protocol_scheme = 0x7f10008a;

    public static int female = 0x7f10008b;

    public static int finish = 0x7f10008c;

    public static int finish_chapter = 0x7f10008d;

    public static int finished = 0x7f10008e;

    public static int form = 0x7f10008f;

    public static int forms = 0x7f100090;

    public static int full_name = 0x7f100091;

    public static int go = 0x7f100092;

    public static int go_topic = 0x7f100093;

    public static int google = 0x7f100094;

    public static int home = 0x7f100096;

    public static int home_text = 0x7f100097;

    public static int image = 0x7f100099;

    public static int images = 0x7f10009a;

    public static int in_process = 0x7f10009b;

    public static int intro = 0x7f10009c;

    public static int invalid_password = 0x7f10009d;

    public static int invalid_password_equals = 0x7f10009e;

    public static int invalid_password_length = 0x7f10009f;

    public static int invalid_username = 0x7f1000a0;

    public static int link = 0x7f1000a2;

    public static int link_resource = 0x7f1000a3;

    public static int links = 0x7f1000a4;

    public static int loading = 0x7f1000a5;

    public static int login = 0x7f1000a6;

    public static int login_failed = 0x7f1000a7;

    public static int login_short = 0x7f1000a8;

    public static int login_text = 0x7f1000a9;

    public static int logout = 0x7f1000aa;

    public static int m_2 = 0x7f1000ba;

    public static int maint = 0x7f1000bb;

    public static int male = 0x7f1000bc;

    public static int market = 0x7f1000bd;

    public static int market_description = 0x7f1000be;

    public static int name = 0x7f100114;

    public static int new_data = 0x7f100115;

    public static int next = 0x7f100116;

    public static int no = 0x7f100117;

    public static int no_notifications = 0x7f100118;

    public static int notify = 0x7f100119;

    public static int or_action_login = 0x7f10011a;

    public static int own = 0x7f10011b;

    public static int pause = 0x7f100121;

    public static int play = 0x7f100122;

    public static int points = 0x7f100123;

    public static int previous = 0x7f100124;

    public static int privacy = 0x7f100125;

    public static int privacy_ask = 0x7f100126;

    public static int processing = 0x7f100127;

    public static int prompt_email = 0x7f100128;

    public static int prompt_password = 0x7f100129;

    public static int prompt_password2 = 0x7f10012a;

    public static int record = 0x7f10012b;

    public static int records = 0x7f10012c;

    public static int refresh = 0x7f10012d;

    public static int region = 0x7f10012e;

    public static int remove = 0x7f10012f;

    public static int rent = 0x7f100130;

    public static int required = 0x7f100131;

    public static int required_all = 0x7f100132;

    public static int required_ask = 0x7f100133;

    public static int resources = 0x7f100134;

    public static int resources_description = 0x7f100135;

    public static int restore_password = 0x7f100136;

    public static int save = 0x7f100137;

    public static int search = 0x7f100138;

    public static int search_filter = 0x7f100139;

    public static int security = 0x7f10013e;

    public static int sex = 0x7f10013f;

    public static int share = 0x7f100140;

    public static int sing_in = 0x7f100143;

    public static int social = 0x7f100144;

    public static int star = 0x7f100145;

    public static int success = 0x7f100147;

    public static int target = 0x7f100148;

    public static int topic = 0x7f100149;

    public static int topics = 0x7f10014a;

    public static int type = 0x7f10014b;

    public static int user_edit = 0x7f10014c;

    public static int username = 0x7f10014d;

    public static int video = 0x7f10014e;

    public static int videos = 0x7f10014f;

    public static int view = 0x7f100150;

    public static int wait = 0x7f100151;

    public static int walmart = 0x7f100152;

    public static int welcome = 0x7f100153;

    public static int welcome_text = 0x7f100154;

    public static int wizard_0 = 0x7f100155;

    public static int wizard_1 = 0x7f100156;

    public static int wizard_2 = 0x7f100157;

    public static int yes = 0x7f100158;
  }

  public static final class style {
    private style() {}

    public static int Gone = 0x7f110123;

    public static int Rounded = 0x7f110154;

    public static int Theme_WEC = 0x7f110287;

    public static int Theme_WEC_AppBarOverlay = 0x7f110288;

    public static int Theme_WEC_Card = 0x7f110289;

    public static int Theme_WEC_FAB = 0x7f11028a;

    public static int Theme_WEC_FAB_Secondary = 0x7f11028b;

    public static int Theme_WEC_Fullscreen = 0x7f11028c;

    public static int Theme_WEC_NoActionBar = 0x7f11028d;

    public static int Theme_WEC_PopupOverlay = 0x7f11028e;

    public static int Theme_WEC_Splashscreen = 0x7f11028f;
  }

  public static final class xml {
    private xml() {}

    public static int backup_descriptor = 0x7f130000;

    public static int network_security_config = 0x7f130001;

    public static int provider_paths = 0x7f130002;
  }
}
