package evo.tech.voice;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int activityBackground = 2131099675;
    public static int colorPrimary = 2131099720;
    public static int colorPrimaryDark = 2131099721;
    public static int iconBackground = 2131099829;
    public static int splashscreen_background = 2131100393;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131230971;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131230972;
    public static int rn_edit_text_material = 2131230988;
    public static int splashscreen = 2131230989;
    public static int splashscreen_image = 2131230990;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427382;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;
    public static int ic_launcher_foreground = 2131623937;
    public static int ic_launcher_round = 2131623938;
  }

  public static final class raw {
    private raw() {}

    public static int assets_dtmf_0 = 2131755008;
    public static int assets_dtmf_1 = 2131755009;
    public static int assets_dtmf_2 = 2131755010;
    public static int assets_dtmf_3 = 2131755011;
    public static int assets_dtmf_4 = 2131755012;
    public static int assets_dtmf_5 = 2131755013;
    public static int assets_dtmf_6 = 2131755014;
    public static int assets_dtmf_7 = 2131755015;
    public static int assets_dtmf_8 = 2131755016;
    public static int assets_dtmf_9 = 2131755017;
    public static int assets_dtmf_hash = 2131755018;
    public static int assets_dtmf_star = 2131755019;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820575;
    public static int default_web_client_id = 2131820641;
    public static int expo_runtime_version = 2131820701;
    public static int expo_splash_screen_resize_mode = 2131820702;
    public static int expo_splash_screen_status_bar_translucent = 2131820703;
    public static int expo_system_ui_user_interface_style = 2131820704;
    public static int firebase_database_url = 2131820711;
    public static int gcm_defaultSenderId = 2131820712;
    public static int google_api_key = 2131820713;
    public static int google_app_id = 2131820714;
    public static int google_crash_reporting_api_key = 2131820715;
    public static int google_storage_bucket = 2131820716;
    public static int project_id = 2131820811;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886090;
    public static int ResetEditText = 2131886425;
    public static int Theme_App_SplashScreen = 2131886636;
  }
}
