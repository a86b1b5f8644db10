package com.welnelor.qonnect;

public final class R {

    /**
     * This class contains integer resource IDs that correlate to the color assets(files)
     * declared in your project's <code>res/</code> directory of type "color".
     */
    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;

        public static final int purple_200 = 0x7f060323;

        public static final int purple_500 = 0x7f060324;

        public static final int purple_700 = 0x7f060325;

        public static final int teal_200 = 0x7f060332;

        public static final int teal_700 = 0x7f060333;

        public static final int white = 0x7f060338;
    }

    /**
     * This class contains integer resource IDs that correlate to the drawable assets(files)
     * declared in your project's <code>res/</code> directory of type "drawable".
     */
    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f080166;

        public static final int ic_launcher_foreground = 0x7f080167;
    }

    /**
     * This class contains integer resource IDs that correlate to the mipmap assets(files)
     * declared in your project's <code>res/</code> directory of type "mipmap".
     */
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;

        public static final int ic_launcher_foreground = 0x7f0f0001;

        public static final int ic_launcher_round = 0x7f0f0002;
    }

    /**
     * This class contains integer resource IDs that correlate to the raw assets(files)
     * declared in your project's <code>res/</code> directory of type "raw".
     */
    public static final class raw {
        private raw() {}

        public static final int auth_config_ciam_auth = 0x7f110000;

        public static final int third_party_license_metadata = 0x7f110006;

        public static final int third_party_licenses = 0x7f110007;
    }

    /**
     * This class contains integer resource IDs that correlate to the string assets(files)
     * declared in your project's <code>res/</code> directory of type "string".
     */
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f12005f;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12009d;

        public static final int default_web_client_id = 0x7f120130;

        public static final int facebook_app_id = 0x7f120184;

        public static final int facebook_client_token = 0x7f120185;

        public static final int firebase_database_url = 0x7f120191;

        public static final int gcm_defaultSenderId = 0x7f120192;

        public static final int google_api_key = 0x7f120195;

        public static final int google_app_id = 0x7f120196;

        public static final int google_crash_reporting_api_key = 0x7f120197;

        public static final int google_map_key = 0x7f120199;

        public static final int google_storage_bucket = 0x7f12019a;

        public static final int ms_key = 0x7f1202aa;

        public static final int packageName = 0x7f120321;

        public static final int project_id = 0x7f120366;
    }

    /**
     * This class contains integer resource IDs that correlate to the style assets(files)
     * declared in your project's <code>res/</code> directory of type "style".
     */
    public static final class style {
        private style() {}

        public static final int LicenseTheme = 0x7f130129;

        public static final int Theme_QOMMANDHome = 0x7f130291;
    }

    /**
     * This class contains integer resource IDs that correlate to the xml assets(files)
     * declared in your project's <code>res/</code> directory of type "xml".
     */
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150000;

        public static final int data_extraction_rules = 0x7f150001;
    }

    private R() {
        // declared private to avoid accidental instantiation.
    }
}
