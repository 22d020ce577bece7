package com.garlezo.myalbumlib;

public final class R {
    public static final class string {
		
		public static final int app_name = 2131230776;
		
		public static final int title_activity_main = 2131230804;
		
		public static final int hello_world = 2131230786;
	}
    public static final class style {
		public static final int AniUpDown = 2131361954;
		
		public static final int AppBaseTheme = 2131361803;
		
		public static final int AppTheme = 2131361957;
	}
    public static final class layout {
		
		public static final int choose_imageview = 2130968642;
		
		public static final int activity_camera = 2130968604;
		
		public static final int fragment_album = 2130968645;
		
		public static final int photopath_lvitem = 2130968708;
		
		public static final int plist_view = 2130968709;
		
		public static final int fragment_pics_ma = 2130968652;
		
		public static final int select_imageview = 2130968715;
	}
    public static final class id {
		
		public static final int surfaceView1 = 2131624096;
		
		public static final int takepic_bt = 2131624097;
		
		public static final int frame_tv_album = 2131624250;
		
		public static final int pic_ll = 2131624098;
		
		public static final int right_bt = 2131624101;
		
		public static final int cannel_bt = 2131624103;
		
		public static final int left_bt = 2131624100;
		
		public static final int path_tv_album = 2131624254;
		
		public static final int FrameLayout1 = 2131624095;
		
		public static final int pic2_pics = 2131624275;
		
		public static final int ok_bt = 2131624102;
		
		public static final int pic1_pics = 2131624274;
		
		public static final int toggle_button = 2131624432;
		
		public static final int hsv_album = 2131624252;
		
		public static final int gv_album = 2131624249;
		
		public static final int img_ppathitem = 2131624418;
		
		public static final int hsv_ll_album = 2131624253;
		
		public static final int name_tv_ppathitem = 2131624419;
		
		public static final int pic3_pics = 2131624276;
		
		public static final int pic_ima = 2131624099;
		
		public static final int image_view = 2131624431;
		
		public static final int plist = 2131624421;
		
		public static final int line_img_album = 2131624251;
		
		public static final int num_tv_ppathitem = 2131624420;
	}
    public static final class drawable {
		
		public static final int pic_choose_selector = 2130837665;
		
		public static final int ic_launcher = 2130837638;
		
		public static final int az1 = 2130837587;
		
		public static final int default_photo = 2130837625;
		
		public static final int right_c = 2130837669;
		
		public static final int listp_tran_gray_ma = 2130837645;
		
		public static final int clear_no = 2130837603;
		
		public static final int left_c = 2130837644;
		
		public static final int listp_tran_tran_ma = 2130837646;
		
		public static final int clear = 2130837602;
	}
    public static final class color {
		
		public static final int gray_back_ma = 2131492957;
		
		public static final int maincolor_ma = 2131492976;
		
		public static final int transparent_ma = 2131493038;
		
		public static final int white_ma = 2131493052;
		
		public static final int tran_press_ma = 2131493033;
		
		public static final int gray_stroke_ma = 2131492961;
		
		public static final int gray_text1_ma = 2131492963;
		
		public static final int bule_overlay_ma = 2131492890;
		
		public static final int trans_black_ma = 2131493035;
		
		public static final int tran_frame_ma = 2131493031;
		
		public static final int black_ma = 2131492878;
		
		public static final int gray_text2_ma = 2131492965;
	}
    public static final class anim {
		
		public static final int down_ma = 2131034125;
		
		public static final int up_ma = 2131034149;
	}
}
