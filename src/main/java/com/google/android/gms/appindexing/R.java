package com.google.android.gms.appindexing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int circleCrop = 2130968708;
        public static final int imageAspectRatio = 2130968897;
        public static final int imageAspectRatioAdjust = 2130968898;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230837;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131296374;
        public static final int adjust_width = 2131296375;
        public static final int none = 2131298542;
        public static final int normal = 2131298543;
        public static final int wrap_content = 2131299643;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361801;

        private integer() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131755066;
        public static final int common_google_play_services_enable_text = 2131755067;
        public static final int common_google_play_services_enable_title = 2131755068;
        public static final int common_google_play_services_install_button = 2131755069;
        public static final int common_google_play_services_install_title = 2131755071;
        public static final int common_google_play_services_notification_ticker = 2131755073;
        public static final int common_google_play_services_unknown_issue = 2131755074;
        public static final int common_google_play_services_unsupported_text = 2131755075;
        public static final int common_google_play_services_update_button = 2131755076;
        public static final int common_google_play_services_update_text = 2131755077;
        public static final int common_google_play_services_update_title = 2131755078;
        public static final int common_google_play_services_updating_text = 2131755079;
        public static final int common_open_on_phone = 2131755081;
        public static final int common_signin_button_text = 2131755082;
        public static final int common_signin_button_text_long = 2131755083;

        private string() {
        }
    }

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};

        private styleable() {
        }
    }
}
