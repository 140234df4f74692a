package com.eltemex.jpnfootball;

public final class R {
	
	public static final class styleable {
        /**  Attributes for use with AdsAttrs.  The subset of AdView XML
        *          attributes to parse when creating an AdView in XML.
    
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #AdsAttrs_adSize com.eltemex.jpnfootball:adSize}</code></td><td></td></tr>
          <tr><td><code>{@link #AdsAttrs_adSizes com.eltemex.jpnfootball:adSizes}</code></td><td></td></tr>
          <tr><td><code>{@link #AdsAttrs_adUnitId com.eltemex.jpnfootball:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          @attr name com.eltemex.jpnfootball:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.


          @attr name com.eltemex.jpnfootball:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.


          @attr name com.eltemex.jpnfootball:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /**  Attributes that can be used with a LoadingImageView.
    
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #LoadingImageView_circleCrop com.eltemex.jpnfootball:circleCrop}</code></td><td></td></tr>
          <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.eltemex.jpnfootball:imageAspectRatio}</code></td><td></td></tr>
          <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.eltemex.jpnfootball:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.


          @attr name com.eltemex.jpnfootball:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.


          @attr name com.eltemex.jpnfootball:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.


          @attr name com.eltemex.jpnfootball:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**  Attributes that can be used with a SignInButton.
    
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #SignInButton_buttonSize com.eltemex.jpnfootball:buttonSize}</code></td><td></td></tr>
          <tr><td><code>{@link #SignInButton_colorScheme com.eltemex.jpnfootball:colorScheme}</code></td><td></td></tr>
          <tr><td><code>{@link #SignInButton_scopeUris com.eltemex.jpnfootball:scopeUris}</code></td><td></td></tr>
           </table>
           @see #SignInButton_buttonSize
           @see #SignInButton_colorScheme
           @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.


          @attr name com.eltemex.jpnfootball:buttonSize
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.


          @attr name com.eltemex.jpnfootball:colorScheme
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link com.eltemex.jpnfootball.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.


          @attr name com.eltemex.jpnfootball:scopeUris
        */
        public static final int SignInButton_scopeUris = 2;
        };

    public static final class xml {
        public static final int md00=0x7f040000;
        public static final int md01=0x7f040001;
        public static final int md02=0x7f040002;
        public static final int md03=0x7f040003;
        public static final int md04=0x7f040004;
        public static final int md05=0x7f040005;
        public static final int md06=0x7f040006;
        public static final int md07=0x7f040007;
        public static final int md08=0x7f040008;
        public static final int md09=0x7f040009;
        public static final int md10=0x7f04000a;
        public static final int md11=0x7f04000b;
        public static final int md12=0x7f04000c;
        public static final int md13=0x7f04000d;
        public static final int md14=0x7f04000e;
        public static final int md15=0x7f04000f;
        public static final int md16=0x7f040010;
        public static final int md17=0x7f040011;
        public static final int md18=0x7f040012;
        public static final int md19=0x7f040013;
        public static final int md20=0x7f040014;
        public static final int md21=0x7f040015;
        public static final int md22=0x7f040016;
        public static final int md23=0x7f040017;
        public static final int md24=0x7f040018;
        public static final int md25=0x7f040019;
        public static final int md26=0x7f04001a;
        public static final int md27=0x7f04001b;
        public static final int md28=0x7f04001c;
        public static final int md29=0x7f04001d;
        public static final int md30=0x7f04001e;
        public static final int md31=0x7f04001f;
        public static final int md32=0x7f040020;
        public static final int md33=0x7f040021;
        public static final int md34=0x7f040022;
        public static final int md35=0x7f040023;
        public static final int md36=0x7f040024;
        public static final int md37=0x7f040025;
        public static final int md38=0x7f040026;
        public static final int md39=0x7f040027;
        public static final int md40=0x7f040028;
        public static final int md41=0x7f040029;
        public static final int md42=0x7f04002a;
        public static final int md43=0x7f04002b;
        public static final int md44=0x7f04002c;
        public static final int md45=0x7f04002d;
        public static final int md46=0x7f04002e;
        public static final int md47=0x7f04002f;
        public static final int md48=0x7f040030;
        public static final int md49=0x7f040031;
        public static final int md50=0x7f040032;
        public static final int md51=0x7f040033;
        public static final int md52=0x7f040034;
        public static final int md53=0x7f040035;
        public static final int md54=0x7f040036;
        public static final int md55=0x7f040037;
        public static final int md56=0x7f040038;
        public static final int md57=0x7f040039;
        public static final int md58=0x7f04003a;
        public static final int md59=0x7f04003b;
        public static final int md60=0x7f04003c;
        public static final int md61=0x7f04003d;
        public static final int md62=0x7f04003e;
        public static final int md63=0x7f04003f;
        public static final int md64=0x7f040040;
        public static final int md65=0x7f040041;
        public static final int md66=0x7f040042;
        public static final int md67=0x7f040043;
        public static final int md68=0x7f040044;
        public static final int md69=0x7f040045;
        public static final int md70=0x7f040046;
        public static final int md71=0x7f040047;
        public static final int md72=0x7f040048;
        public static final int md73=0x7f040049;
        public static final int md74=0x7f04004a;
        public static final int md75=0x7f04004b;
        public static final int md76=0x7f04004c;
        public static final int md77=0x7f04004d;
        public static final int md78=0x7f04004e;
        public static final int md79=0x7f04004f;
        public static final int md80=0x7f040050;
        public static final int md81=0x7f040051;
        public static final int md82=0x7f040052;
        public static final int md83=0x7f040053;
        public static final int md84=0x7f040054;
        public static final int md85=0x7f040055;
        public static final int md86=0x7f040056;
        public static final int md87=0x7f040057;
        public static final int md88=0x7f040058;
        public static final int md89=0x7f040059;
        public static final int md90=0x7f04005a;
        public static final int md91=0x7f04005b;
        public static final int md92=0x7f04005c;
        public static final int md93=0x7f04005d;
        public static final int md94=0x7f04005e;
        public static final int md95=0x7f04005f;
        public static final int md96=0x7f040060;
        public static final int md97=0x7f040061;
        public static final int md98=0x7f040062;
        public static final int md99=0x7f040063;
    }
	public static final class style {
		public static final int Theme_IAPTheme = 0x7f080000;
	}
	public static final class string {
		public static final int accept=0x7f050000;
		public static final int common_google_play_services_api_unavailable_text=0x7f050001;
		public static final int common_google_play_services_enable_button=0x7f050002;
		public static final int common_google_play_services_enable_text=0x7f050003;
		public static final int common_google_play_services_enable_title=0x7f050004;
		public static final int common_google_play_services_install_button=0x7f050005;
		public static final int common_google_play_services_install_text_phone=0x7f050006;
		public static final int common_google_play_services_install_text_tablet=0x7f050007;
		public static final int common_google_play_services_install_title=0x7f050008;
		public static final int common_google_play_services_invalid_account_text=0x7f050009;
		public static final int common_google_play_services_invalid_account_title=0x7f05000a;
		public static final int common_google_play_services_network_error_text=0x7f05000b;
		public static final int common_google_play_services_network_error_title=0x7f05000c;
		public static final int common_google_play_services_notification_ticker=0x7f05000d;
		public static final int common_google_play_services_resolution_required_text=0x7f05000e;
		public static final int common_google_play_services_resolution_required_title=0x7f05000f;
		public static final int common_google_play_services_restricted_profile_text=0x7f050010;
		public static final int common_google_play_services_restricted_profile_title=0x7f050011;
		public static final int common_google_play_services_sign_in_failed_text=0x7f050012;
		public static final int common_google_play_services_sign_in_failed_title=0x7f050013;
		public static final int common_google_play_services_unknown_issue=0x7f050014;
		public static final int common_google_play_services_unsupported_text=0x7f050015;
		public static final int common_google_play_services_unsupported_title=0x7f050016;
		public static final int common_google_play_services_update_button=0x7f050017;
		public static final int common_google_play_services_update_text=0x7f050018;
		public static final int common_google_play_services_update_title=0x7f050019;
		public static final int common_google_play_services_updating_text=0x7f05001a;
		public static final int common_google_play_services_updating_title=0x7f05001b;
		public static final int common_google_play_services_wear_update_text=0x7f05001c;
		public static final int common_open_on_phone=0x7f05001d;
		public static final int common_signin_button_text=0x7f05001e;
		public static final int common_signin_button_text_long=0x7f05001f;
		public static final int create_calendar_message=0x7f050020;
		public static final int create_calendar_title=0x7f050021;
		public static final int decline=0x7f050022;
		public static final int store_picture_message=0x7f050023;
		public static final int store_picture_title=0x7f050024;
		public static final int admob_banner=0x7f050025;
		public static final int admob_inter=0x7f050026;
		public static final int app_fullname=0x7f050027;
		public static final int app_name=0x7f050028;
	}
	public static final class layout {
		public static final int main=0x7f030000;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f070000;
	}
	public static final class id {
		public static final int adView=0x7f09000a;
		public static final int adjust_height=0x7f090000;
		public static final int adjust_width=0x7f090001;
		public static final int auto=0x7f090006;
		public static final int dark=0x7f090007;
		public static final int glSurface=0x7f090009;
		public static final int icon_only=0x7f090003;
		public static final int light=0x7f090008;
		public static final int none=0x7f090002;
		public static final int standard=0x7f090004;
		public static final int wide=0x7f090005;
	}
	public static final class drawable {
		public static final int common_full_open_on_phone=0x7f020000;
		public static final int common_google_signin_btn_icon_dark=0x7f020001;
		public static final int common_google_signin_btn_icon_dark_disabled=0x7f020002;
		public static final int common_google_signin_btn_icon_dark_focused=0x7f020003;
		public static final int common_google_signin_btn_icon_dark_normal=0x7f020004;
		public static final int common_google_signin_btn_icon_dark_pressed=0x7f020005;
		public static final int common_google_signin_btn_icon_light=0x7f020006;
		public static final int common_google_signin_btn_icon_light_disabled=0x7f020007;
		public static final int common_google_signin_btn_icon_light_focused=0x7f020008;
		public static final int common_google_signin_btn_icon_light_normal=0x7f020009;
		public static final int common_google_signin_btn_icon_light_pressed=0x7f02000a;
		public static final int common_google_signin_btn_text_dark=0x7f02000b;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f02000c;
		public static final int common_google_signin_btn_text_dark_focused=0x7f02000d;
		public static final int common_google_signin_btn_text_dark_normal=0x7f02000e;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f02000f;
		public static final int common_google_signin_btn_text_light=0x7f020010;
		public static final int common_google_signin_btn_text_light_disabled=0x7f020011;
		public static final int common_google_signin_btn_text_light_focused=0x7f020012;
		public static final int common_google_signin_btn_text_light_normal=0x7f020013;
		public static final int common_google_signin_btn_text_light_pressed=0x7f020014;
		public static final int common_ic_googleplayservices=0x7f020015;
		public static final int common_plus_signin_btn_icon_dark=0x7f020016;
		public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020017;
		public static final int common_plus_signin_btn_icon_dark_focused=0x7f020018;
		public static final int common_plus_signin_btn_icon_dark_normal=0x7f020019;
		public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02001a;
		public static final int common_plus_signin_btn_icon_light=0x7f02001b;
		public static final int common_plus_signin_btn_icon_light_disabled=0x7f02001c;
		public static final int common_plus_signin_btn_icon_light_focused=0x7f02001d;
		public static final int common_plus_signin_btn_icon_light_normal=0x7f02001e;
		public static final int common_plus_signin_btn_icon_light_pressed=0x7f02001f;
		public static final int common_plus_signin_btn_text_dark=0x7f020020;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f020021;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f020022;
		public static final int common_plus_signin_btn_text_dark_normal=0x7f020023;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f020024;
		public static final int common_plus_signin_btn_text_light=0x7f020025;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f020026;
		public static final int common_plus_signin_btn_text_light_focused=0x7f020027;
		public static final int common_plus_signin_btn_text_light_normal=0x7f020028;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f020029;
		public static final int ic_launcher=0x7f02002a;
	}
	public static final class color {
		public static final int common_google_signin_btn_text_dark=0x7f060010;
		public static final int common_google_signin_btn_text_dark_default=0x7f060000;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f060001;
		public static final int common_google_signin_btn_text_dark_focused=0x7f060002;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f060003;
		public static final int common_google_signin_btn_text_light=0x7f060011;
		public static final int common_google_signin_btn_text_light_default=0x7f060004;
		public static final int common_google_signin_btn_text_light_disabled=0x7f060005;
		public static final int common_google_signin_btn_text_light_focused=0x7f060006;
		public static final int common_google_signin_btn_text_light_pressed=0x7f060007;
		public static final int common_plus_signin_btn_text_dark=0x7f060012;
		public static final int common_plus_signin_btn_text_dark_default=0x7f060008;
		public static final int common_plus_signin_btn_text_dark_disabled=0x7f060009;
		public static final int common_plus_signin_btn_text_dark_focused=0x7f06000a;
		public static final int common_plus_signin_btn_text_dark_pressed=0x7f06000b;
		public static final int common_plus_signin_btn_text_light=0x7f060013;
		public static final int common_plus_signin_btn_text_light_default=0x7f06000c;
		public static final int common_plus_signin_btn_text_light_disabled=0x7f06000d;
		public static final int common_plus_signin_btn_text_light_focused=0x7f06000e;
		public static final int common_plus_signin_btn_text_light_pressed=0x7f06000f;
	}
	public static final class attr {
		public static final int adSize=0x7f010000;
		public static final int adSizes=0x7f010001;
		public static final int adUnitId=0x7f010002;
		public static final int circleCrop=0x7f010005;
		public static final int imageAspectRatio=0x7f010004;
		public static final int imageAspectRatioAdjust=0x7f010003;
		public static final int buttonSize=0x7f010006;
		public static final int colorScheme=0x7f010007;
		public static final int scopeUris=0x7f010008;
	}
}
