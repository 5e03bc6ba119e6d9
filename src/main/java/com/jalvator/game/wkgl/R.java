package com.jalvator.game.wkgl;

/**
 * 占位类
 * 
 *
 */
public final class R {

	public static final class styleable {
		public static final int CornerCompatView_jm_radius=0;
		public static final int[] CornerCompatView={R.attr.jm_radius};
	}

	public static final class style {
		public static final int AnimationActivity=2131296256;
		public static final int game=2131296257;
		public static final int jm_MyDialog=2131296258;
		public static final int jm_Transparent=2131296259;
		public static final int jm_popwindow_anim_style=2131296260;
		public static final int login=2131296261;
	}

	public static final class string {
		public static final int app_name=2131165244;

		// 登录界面
		// 欢迎语
		public static final int toast_welcome_msg=2131165229;
		// 中部提示语
		public static final int login_tip=2131165213;
		// 用户名方式的按钮
		public static final int user_text_msg=2131165240;
		public static final int user_text_pwd=2131165242;
		public static final int user_text_end=2131165239;
		public static final int user_text_my=2131165241;
		public static final int user_text_deal=2131165238;
		public static final int user_edit_hint=2131165232;
		public static final int user_edit_pwdhint=2131165233;
		public static final int user_forgot_msg=2131165234;
		public static final int user_bt_login=2131165230;
		public static final int user_text_title=2131165243;
		public static final int user_hintuser_msg=2131165237;
		public static final int user_hintpwd_msg=2131165236;
		public static final int user_hintcode_msg=2131165235;

		// 邮箱方式
		public static final int jm_forget_password=2131165201;
		public static final int other_login=2131165223;

		public static final int jm_email_login_title=2131165200;
		public static final int jm_user_name=2131165210;
		public static final int jm_user_name_hint=2131165211;
		public static final int jm_register=2131165206;
		public static final int jm_play=2131165205;

		// 注册方式
		public static final int jm_register_title=2131165208;
		public static final int jm_register_success_title=2131165207;
		public static final int jm_visitor_login=2131165212;
		public static final int jm_auto_login=2131165197;
		public static final int confirm=2131165246;

		// 快速登录按钮
		public static final int auto_text_msg=2131165186;
		public static final int auto_text_tip=2131165187;
		public static final int auto_bt_msg=2131165185;

		// 手机号登录方式
		public static final int moblie_text_msg=2131165220;
		public static final int moblie_text_register=2131165221;
		public static final int moblie_text_visitor=2131165222;
		public static final int moblie_bt_code=2131165214;
		public static final int moblie_bt_login=2131165215;
		public static final int moblie_bt_user=2131165216;
		public static final int moblie_edit_hint=2131165218;
		public static final int moblie_edit_code_hint=2131165217;
		public static final int moblie_login_title=2131165219;

		// 设置密码方式
		public static final int setpwd_text_title=2131165225;
		public static final int setpwd_text_msg=2131165224;

		// 邮箱方式
		public static final int email_edit_hint=2131165188;

		// 注册已有账号
		public static final int setuser_text_title=2131165184;
		public static final int setuser_text_tip=2131165227;
		public static final int setuser_bt_msg=2131165226;
		public static final int user_bt_submit=2131165231;

		public static final int float_gift=2131165192;
		public static final int float_kefu_msg=2131165193;
		public static final int float_user_msg=2131165194;

		// 保存截图提示
		public static final int snapshot_save=2131165228;

		// 网络请求错误
		public static final int http_rror_msg=2131165196;

		public static final int function_not_open=2131165195;

		public static final int jm_permission_tip_float=2131165203;
		public static final int jm_permission_tip_init=2131165204;
		public static final int jm_dialog_title=2131165199;
		public static final int jm_confirm=2131165198;
		public static final int jm_no_install_wechat=2131165202;
		public static final int jm_screenshot_tip=2131165209;

		public static final int common_sdk_app_name=2131165249;
		public static final int exit_title=2131165190;
		public static final int exit_yes=2131165191;
		public static final int exit_no=2131165189;

		public static final int init=2131165247;
		public static final int click_to_login=2131165245;
		public static final int init_failure=2131165248;
	}

	public static final class mipmap {
		public static final int common_sdk_icon;

		static {
			common_sdk_icon=0x7f030000;
		}
	}

	public static final class layout {
		public static final int jm_activity_game=2130968576;
		public static final int jm_activity_init=2130968577;
		public static final int jm_dialog_ios=2130968578;
		public static final int jm_float_view=2130968579;
		public static final int jmautologin=2130968580;
		public static final int jmautologin_new=2130968581;
		public static final int jmcommunity=2130968582;
		public static final int jmexitdialog=2130968583;
		public static final int jmexitdialog_new=2130968584;
		public static final int jmitemcountlist=2130968585;
		public static final int jmitemmoblielist=2130968586;
		public static final int jmlogin_main=2130968587;
		public static final int jmlogin_main_en=2130968588;
		public static final int jmlogin_main_new=2130968589;
		public static final int jmloginbase=2130968590;
		public static final int jmnotice=2130968591;
		public static final int jmpopwindow=2130968592;
		public static final int jmsetpwd=2130968593;
		public static final int jmsetpwd_new=2130968594;
		public static final int jmsetuser=2130968595;
		public static final int jmsetuser_en=2130968596;
		public static final int jmsetuser_new=2130968597;
		public static final int jmtoast=2130968598;
		public static final int jmuserinfo=2130968599;
		public static final int jmuserlogin=2130968600;
		public static final int jmuserlogin_new=2130968601;
		public static final int jmuserp=2130968602;
		public static final int jmuserregister=2130968603;
		public static final int jmuserregister_en=2130968604;
		public static final int jmuserregister_new=2130968605;
	}

	public static final class id {
		public static final int email=2131361832;
		public static final int submit=2131361836;
		public static final int password=2131361833;
		public static final int forget=2131361834;
		public static final int register=2131361835;
		public static final int ivregister=2131361831;
		public static final int tvvistor=2131361830;
		public static final int mobilebt=2131361829;
		public static final int userlgbt=2131361828;
		public static final int tvforgot=2131361827;
		public static final int code_bg=2131361825;
		public static final int edit_code=2131361824;
		public static final int ibcode=2131361826;
		public static final int edit_iphone=2131361823;
		public static final int iphoe_bg=2131361820;
		public static final int mobileidtv=2131361821;
		public static final int ivpull=2131361822;
		public static final int tip=2131361795;
		public static final int tvurl=2131361858;
		public static final int tv_account=2131361799;
		public static final int tvversion=2131361819;
		public static final int logo=2131361839;
		public static final int iphonebtlg=2131361845;
		public static final int edit_user=2131361846;
		public static final int edit_pwd=2131361844;
		public static final int edit_pwa=2131361856;
		public static final int edit_usera=2131361855;
		public static final int pwr=2131361842;
		public static final int pwdtv=2131361843;
		public static final int tvmsg=2131361847;
		public static final int gif=2131361837;
		public static final int tvmobile=2131361841;
		public static final int loading=2131361793;
		public static final int usertv=2131361840;
		public static final int visitor_login=2131361849;
		public static final int btgetgame=2131361848;
		public static final int ibpulldown=2131361852;
		public static final int tvusername=2131361810;
		public static final int btbacklogin=2131361811;
		public static final int dialog_cancel=2131361812;
		public static final int dialog_exit=2131361813;
		public static final int linear=2131361809;
		public static final int float_view_icon_imageView=2131361807;
		public static final int float_view=2131361806;
		public static final int ivkefu=2131361818;
		public static final int btsubmit=2131361859;
		public static final int linearl=2131361816;
		public static final int ibcancel=2131361815;
		public static final int content_view=2131361817;
		public static final int eye=2131361863;
		public static final int ivdirect=2131361861;
		public static final int auto_login=2131361862;
		public static final int confirm=2131361797;
		public static final int content=2131361796;
		public static final int ll_menu=2131361798;
		public static final int tv_gift=2131361802;
		public static final int tv_gift_line=2131361801;
		public static final int tv_kefu=2131361805;
		public static final int tv_kefu_line=2131361804;
		public static final int account_tip=2131361800;
		public static final int gift_tip=2131361803;
		public static final int TextView=2131361814;
		public static final int userpd=2131361851;
		public static final int webview=2131361792;
		public static final int userloginbt=2131361853;
		public static final int remembpwcb=2131361857;
		public static final int tvuser=2131361850;
		public static final int icon_tip=2131361808;
		public static final int ivback=2131361854;
		public static final int ivvisitor=2131361860;
		public static final int login=2131361794;
		public static final int poplist=2131361838;
	}

	public static final class drawable {
		public static final int jm_account=2130837504;
		public static final int jm_agree=2130837505;
		public static final int jm_agree_on=2130837506;
		public static final int jm_auto_logo=2130837507;
		public static final int jm_back=2130837508;
		public static final int jm_backlogin_btn=2130837509;
		public static final int jm_blues_codebtn_style=2130837510;
		public static final int jm_blues_codebtn_style_new=2130837511;
		public static final int jm_cancel=2130837512;
		public static final int jm_code=2130837513;
		public static final int jm_cut=2130837514;
		public static final int jm_cut_btn=2130837515;
		public static final int jm_dialog_ios_bg=2130837516;
		public static final int jm_exit_dialog_bg=2130837517;
		public static final int jm_eye_close=2130837518;
		public static final int jm_eye_open=2130837519;
		public static final int jm_float=2130837520;
		public static final int jm_float_move=2130837521;
		public static final int jm_float_move_new=2130837522;
		public static final int jm_float_new=2130837523;
		public static final int jm_float_on=2130837524;
		public static final int jm_float_on_new=2130837525;
		public static final int jm_gift=2130837526;
		public static final int jm_input_bg=2130837527;
		public static final int jm_interval=2130837528;
		public static final int jm_iphone=2130837529;
		public static final int jm_kefu=2130837530;
		public static final int jm_kefu_new=2130837531;
		public static final int jm_login_bg=2130837532;
		public static final int jm_logo=2130837533;
		public static final int jm_logo_new=2130837534;
		public static final int jm_message_tip=2130837535;
		public static final int jm_password=2130837536;
		public static final int jm_phone=2130837537;
		public static final int jm_pwd=2130837538;
		public static final int jm_select_left_checked=2130837539;
		public static final int jm_select_left_normal=2130837540;
		public static final int jm_select_right_checked=2130837541;
		public static final int jm_select_right_normal=2130837542;
		public static final int jm_toast=2130837543;
		public static final int jm_urpulldown=2130837544;
		public static final int jm_urpulldown_new=2130837545;
		public static final int jm_urpullup_new=2130837546;
		public static final int jm_user=2130837547;
		public static final int jm_userl=2130837548;
		public static final int jmagreeradio=2130837549;
		public static final int jmautologinb=2130837550;
		public static final int jmblues_btn_style=2130837551;
		public static final int jmdialog=2130837552;
		public static final int jmfloat_bg=2130837553;
		public static final int jmloading=2130837554;
		public static final int jmloading_new=2130837555;
		public static final int jmloginb=2130837556;
		public static final int jmwhite_bg_buttom_more_count=2130837557;
		public static final int loading=2130837558;
		public static final int login_bg=2130837559;
	}

	public static final class dimen {
		// 公共样式
		public static final int init_tip=2131099657;
		public static final int jm_auto_login_height=2131099648;
		public static final int jm_exit_dialog_height=2131099649;
		public static final int jm_guest_height_old=2131099650;
		public static final int jm_login_height=2131099651;
		public static final int jm_login_height_old=2131099652;
		public static final int jm_login_width=2131099653;
		public static final int jm_notice_height=2131099654;
		public static final int jm_notice_width=2131099655;
		public static final int jm_register_height_old=2131099656;
		public static final int jm_float_icon_size=2131099658;
		public static final int jm_float_tip_size=2131099659;
		public static final int jm_login_icon_height=2131099664;
		public static final int jm_login_icon_width=2131099665;
		public static final int jm_input_height=2131099661;
		public static final int jm_input_icon=2131099662;
		public static final int jm_input_icon_margin_right=2131099663;
		public static final int jm_login_radius=2131099670;
		public static final int jm_login_submit_margin_top=2131099671;
		public static final int jm_login_logo_height=2131099668;
		public static final int jm_login_logo_width=2131099669;
		public static final int jm_login_kefu_height=2131099666;
		public static final int jm_login_kefu_width=2131099667;
		public static final int jm_login_switch_height=2131099672;
		public static final int jm_login_switch_width=2131099673;
		public static final int jm_forget_text_margin_top=2131099660;
		public static final int jm_notice_radius=2131099675;
		public static final int jm_login_top_height=2131099674;
		public static final int jm_webview_radius=2131099676;
	}

	public static final class color {
		public static final int jmfont_black=2131230725;
		public static final int jmfont_gray=2131230727;
		public static final int jmfont_white=2131230729;
		public static final int jmfont_blues=2131230726;
		public static final int jm_transparent=2131230724;
		public static final int jmtransparent_background=2131230730;
		public static final int jm_dialog_line=2131230721;
		public static final int jm_other=2131230723;
		public static final int jmfont_red=2131230728;
		public static final int init_tip=2131230720;
		public static final int jm_exit_dialog_bg=2131230722;
	}

	public static final class attr {
		public static final int jm_radius=2130771968;
	}

	public static final class anim {
		public static final int anim_enter=2131034112;
		public static final int anim_exit=2131034113;
	}
}
