/*
 * Maps resource names to fixed int identifiers, grouped by kind into nested static final classes,
 * with no methods and no instance state. Each of the twelve plain groups keeps its own value
 * prefix: Attr 0x7f01, Drawable2 0x7f02, Layout 0x7f03, Anim 0x7f04, Raw 0x7f05, Array2 0x7f06,
 * Color2 0x7f07, Dimen 0x7f08, Id 0x7f09, Strings 0x7f0a, Style 0x7f0b and Menu2 0x7f0c. Because
 * of this, a constant from one of these groups can never equal a constant from another. Styleable
 * ties into Attr: its int arrays repeat Attr values, and its small int constants are positions in
 * those arrays. Every int field is a compile-time constant, so referencing classes compile the
 * number itself in and must be rebuilt when a value here changes; the Styleable arrays are read at
 * run time instead.
 */
package cn.zalvaro.goldplus;

/**
 * Resource identifiers of the application.
 */
public final class R2 {
	/**
	 * Five identifiers with prefix 0x7f06 that count up by one in the order listed. hot_citys
	 * holds 0x7f060000, and ag, hj, ls and tz hold 0x7f060001 to 0x7f060004. The two-letter names
	 * are kept exactly as they stand.
	 */
	public static final class Array2 {
		/**
		 * hot_citys is the lowest value in the group. Any entry added to this group must keep the
		 * 0x7f06 prefix so that it cannot collide with the other groups.
		 */
		public static final int hot_citys = 0x7f060000;
		public static final int ag = 0x7f060001;
		public static final int hj = 0x7f060002;
		public static final int ls = 0x7f060003;
		public static final int tz = 0x7f060004;
	}
	
	/**
	 * Holds all 32 attribute identifiers, 0x7f010000 through 0x7f01001f, and each of them appears
	 * in exactly one Styleable array. The order of the list is not the order of the values: shape
	 * and svg_raw_resource are declared last, yet they hold 0x7f010001 and 0x7f010002. A lookup by
	 * value therefore has to search the whole class rather than count lines.
	 */
	public static final class Attr {
		/**
		 * aspect is the only member of Styleable.LockPatternView. This is why
		 * Styleable.LockPatternView_aspect is 0 and that array has length 1.
		 */
		public static final int aspect = 0x7f010000;
		/**
		 * roundColor through style hold 0x7f010003 to 0x7f01000a, in the same order as
		 * Styleable.RoundProgressBar. Each name's offset from 0x7f010003 therefore equals its
		 * RoundProgressBar_ index. For example, max is 0x7f010008, which is offset 5, and
		 * Styleable.RoundProgressBar_max is 5.
		 */
		public static final int roundColor = 0x7f010003;
		public static final int roundProgressColor = 0x7f010004;
		public static final int roundWidth = 0x7f010005;
		/**
		 * textColor and textSize are separate attributes from textColor1 and textSize1 further
		 * down. The first pair sits in Styleable.RoundProgressBar at indices 3 and 4. The second
		 * pair sits in Styleable.gridPasswordView at indices 0 and 1. Each pair must be read with
		 * its own group's index constants.
		 */
		public static final int textColor = 0x7f010006;
		public static final int textSize = 0x7f010007;
		/**
		 * max is 0x7f010008. It is the sixth entry of Styleable.RoundProgressBar, which is why
		 * RoundProgressBar_max is 5 and not 0.
		 */
		public static final int max = 0x7f010008;
		public static final int textIsDisplayable = 0x7f010009;
		/**
		 * style is 0x7f01000a, the last entry of Styleable.RoundProgressBar, with index 7. That
		 * array has length 8, so 7 is the highest valid index.
		 */
		public static final int style = 0x7f01000a;
		/**
		 * ratio (0x7f01000b) and prefer (0x7f01000c) make up Styleable.AutoRatioImageView in this
		 * order. That gives AutoRatioImageView_ratio the index 0 and AutoRatioImageView_prefer the
		 * index 1.
		 */
		public static final int ratio = 0x7f01000b;
		public static final int prefer = 0x7f01000c;
		/**
		 * The eleven psts entries hold 0x7f01000d to 0x7f010017, in the same order as
		 * Styleable.PagerSlidingTabStrip. The index of each one is its value minus 0x7f01000d. For
		 * example, pstsScrollOffset is 0x7f010014, and 0x14 minus 0x0d gives index 7.
		 */
		public static final int pstsIndicatorColor = 0x7f01000d;
		public static final int pstsUnderlineColor = 0x7f01000e;
		public static final int pstsDividerColor = 0x7f01000f;
		public static final int pstsIndicatorHeight = 0x7f010010;
		public static final int pstsUnderlineHeight = 0x7f010011;
		public static final int pstsDividerPadding = 0x7f010012;
		/**
		 * pstsTabPaddingLeftRight is 0x7f010013, which gives index 6 in
		 * Styleable.PagerSlidingTabStrip (0x13 minus 0x0d).
		 */
		public static final int pstsTabPaddingLeftRight = 0x7f010013;
		public static final int pstsScrollOffset = 0x7f010014;
		public static final int pstsTabBackground = 0x7f010015;
		public static final int pstsShouldExpand = 0x7f010016;
		/**
		 * pstsTextAllCaps is 0x7f010017, the last psts value. Its index is 10, the highest valid
		 * position in an eleven-entry array.
		 */
		public static final int pstsTextAllCaps = 0x7f010017;
		/**
		 * textColor1 through passwordType hold 0x7f010018 to 0x7f01001f and form
		 * Styleable.gridPasswordView in this order. The index of each one is its value minus
		 * 0x7f010018. For example, passwordLength is 0x7f01001d, which gives index 5.
		 */
		public static final int textColor1 = 0x7f010018;
		public static final int textSize1 = 0x7f010019;
		public static final int lineColor = 0x7f01001a;
		public static final int gridColor = 0x7f01001b;
		public static final int lineWidth = 0x7f01001c;
		/**
		 * passwordLength, passwordTransformation and passwordType are the last three grid
		 * attributes, at indices 5, 6 and 7 of Styleable.gridPasswordView.
		 */
		public static final int passwordLength = 0x7f01001d;
		public static final int passwordTransformation = 0x7f01001e;
		public static final int passwordType = 0x7f01001f;
		/**
		 * shape and svg_raw_resource fill the values 0x7f010001 and 0x7f010002, between aspect and
		 * roundColor. Together they form Styleable.CustomShapeImageView, where shape is index 0
		 * and svg_raw_resource is index 1.
		 */
		public static final int shape = 0x7f010001;
		public static final int svg_raw_resource = 0x7f010002;
	}
	
	/**
	 * Colour identifiers with prefix 0x7f07, from transparent at 0x7f070000 up to
	 * umeng_socialize_grid_divider_line at 0x7f070034. Most entries count up by one in the order
	 * listed. A few neighbours appear swapped, so a value cannot be inferred from an entry's
	 * position in the list.
	 */
	public static final class Color2 {
		/**
		 * transparent, white and black reuse simple names found in Drawable2, but the values
		 * differ. For example, Color2.transparent is 0x7f070000 while Drawable2.transparent is
		 * 0x7f02014d. The qualifying class therefore decides which resource a reference means, and
		 * a static import of both classes would make the bare names ambiguous.
		 */
		public static final int transparent = 0x7f070000;
		public static final int red = 0x7f070001;
		public static final int redlight = 0x7f070002;
		public static final int brickRed = 0x7f070003;
		public static final int redDark = 0x7f070004;
		public static final int gray = 0x7f070005;
		public static final int graybackground = 0x7f070006;
		public static final int grayDark = 0x7f070007;
		/**
		 * dqGreen (0x7f070008) is listed before the plain greens (0x7f070009 to 0x7f07000b). Here
		 * the listing and the values happen to agree.
		 */
		public static final int dqGreen = 0x7f070008;
		public static final int green = 0x7f070009;
		public static final int greenDark = 0x7f07000a;
		public static final int blueGreen = 0x7f07000b;
		/**
		 * blue is 0x7f07000d but is listed before lightBlue, which is 0x7f07000c. This is one of
		 * the spots where the listing order and the value order part.
		 */
		public static final int blue = 0x7f07000d;
		public static final int lightBlue = 0x7f07000c;
		public static final int dqBlueDark = 0x7f07000e;
		public static final int blueDark = 0x7f07000f;
		public static final int blueDarker = 0x7f070010;
		public static final int yellow = 0x7f070011;
		public static final int yellowDark = 0x7f070012;
		public static final int orange = 0x7f070013;
		public static final int orangeLight = 0x7f070014;
		public static final int orangeDark = 0x7f070015;
		/**
		 * white is 0x7f070016 and black is 0x7f070019. Drawable2 declares its own white
		 * (0x7f02014b) and black (0x7f02014a), which are different resources.
		 */
		public static final int white = 0x7f070016;
		public static final int orangeapprete = 0x7f070017;
		public static final int split_line_color = 0x7f070018;
		public static final int black = 0x7f070019;
		public static final int textCommon = 0x7f07001a;
		public static final int textItem = 0x7f07001b;
		public static final int texthui = 0x7f07001c;
		public static final int textGray = 0x7f07001d;
		public static final int textData = 0x7f07001e;
		public static final int textline = 0x7f07001f;
		public static final int buttonblue = 0x7f070020;
		public static final int province_line_border = 0x7f070021;
		/**
		 * colorPrimary, colorPrimaryDark and colorAccent hold the consecutive values 0x7f070022,
		 * 0x7f070023 and 0x7f070024.
		 */
		public static final int colorPrimary = 0x7f070022;
		public static final int colorPrimaryDark = 0x7f070023;
		public static final int colorAccent = 0x7f070024;
		/**
		 * background_tab_pressed is 0x7f070026 but is listed before orange_translucent, which is
		 * 0x7f070025. Insert new entries by value, not by position, when checking for gaps.
		 */
		public static final int background_tab_pressed = 0x7f070026;
		public static final int orange_translucent = 0x7f070025;
		/**
		 * transfer is 0x7f070027. Id also declares a transfer field, with value 0x7f0901fa, which
		 * is a different identifier.
		 */
		public static final int transfer = 0x7f070027;
		/**
		 * The umeng_socialize_ colours occupy 0x7f070028 to 0x7f070034. Within them, text_ucenter
		 * (0x7f070032) is listed before ucenter_bg (0x7f070031).
		 */
		public static final int umeng_socialize_comments_bg = 0x7f070028;
		public static final int umeng_socialize_color_group = 0x7f070029;
		public static final int umeng_socialize_list_item_textcolor = 0x7f07002a;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f07002b;
		public static final int umeng_socialize_divider = 0x7f07002c;
		public static final int umeng_socialize_text_time = 0x7f07002d;
		public static final int umeng_socialize_text_title = 0x7f07002e;
		public static final int umeng_socialize_text_friends_list = 0x7f07002f;
		public static final int umeng_socialize_text_share_content = 0x7f070030;
		public static final int umeng_socialize_text_ucenter = 0x7f070032;
		public static final int umeng_socialize_ucenter_bg = 0x7f070031;
		public static final int umeng_socialize_edit_bg = 0x7f070033;
		public static final int umeng_socialize_grid_divider_line = 0x7f070034;
	}
	
	/**
	 * Animation identifiers with prefix 0x7f04, spanning 0x7f040000 to 0x7f040028. The listing is
	 * grouped by name rather than by value. As a result, the five lowest values, pull_arrow_down
	 * through push_bottom_out, appear at the very end.
	 */
	public static final class Anim {
		/**
		 * scale_in and scale_out hold 0x7f040005 and 0x7f040006, directly above the five pull and
		 * push entries at 0x7f040000 to 0x7f040004.
		 */
		public static final int scale_in = 0x7f040005;
		public static final int scale_out = 0x7f040006;
		/**
		 * The two fade entries hold 0x7f040007 and 0x7f040008. The four shareboard and slide
		 * entries listed a few entries later hold 0x7f040009 to 0x7f04000c.
		 */
		public static final int umeng_socialize_fade_in = 0x7f040007;
		public static final int umeng_socialize_fade_out = 0x7f040008;
		/**
		 * The bottom dialog pair holds 0x7f04000e and 0x7f04000f. The shareboard and slide entries
		 * listed after it have lower values, so value order does not follow the listing here.
		 */
		public static final int yck_dialog_bottom_hidden = 0x7f04000e;
		public static final int yck_dialog_bottom_show = 0x7f04000f;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040009;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04000a;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000b;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000c;
		/**
		 * yck_dialog_right_hide, right_show, top_hidden and top_show continue the dialog run with
		 * 0x7f040010 to 0x7f040013.
		 */
		public static final int yck_dialog_right_hide = 0x7f040010;
		public static final int yck_dialog_right_show = 0x7f040011;
		public static final int yck_dialog_top_hidden = 0x7f040012;
		public static final int yck_dialog_top_show = 0x7f040013;
		/**
		 * The yck_pop_ entries count up by one in listed order, from yck_pop_disappear at
		 * 0x7f040014 to yck_pop_shrink_from_topright_to_bottomleft at 0x7f040022.
		 */
		public static final int yck_pop_disappear = 0x7f040014;
		public static final int yck_pop_grow_from_bottom = 0x7f040015;
		public static final int yck_pop_grow_from_bottomleft_to_topright = 0x7f040016;
		public static final int yck_pop_grow_from_bottomright_to_topleft = 0x7f040017;
		public static final int yck_pop_grow_from_top = 0x7f040018;
		public static final int yck_pop_grow_from_topleft_to_bottomright = 0x7f040019;
		public static final int yck_pop_grow_from_topright_to_bottomleft = 0x7f04001a;
		public static final int yck_pop_pump_bottom = 0x7f04001b;
		public static final int yck_pop_pump_top = 0x7f04001c;
		public static final int yck_pop_shrink_from_bottom = 0x7f04001d;
		public static final int yck_pop_shrink_from_bottomleft_to_topright = 0x7f04001e;
		public static final int yck_pop_shrink_from_bottomright_to_topleft = 0x7f04001f;
		public static final int yck_pop_shrink_from_top = 0x7f040020;
		public static final int yck_pop_shrink_from_topleft_to_bottomright = 0x7f040021;
		public static final int yck_pop_shrink_from_topright_to_bottomleft = 0x7f040022;
		/**
		 * yck_recharge_wait jumps to 0x7f040025 because 0x7f040023 and 0x7f040024 belong to the
		 * two yck_pulltorefresh_ entries listed at the end.
		 */
		public static final int yck_recharge_wait = 0x7f040025;
		public static final int yck_toast_hide = 0x7f040026;
		public static final int yck_toast_show = 0x7f040027;
		/**
		 * update_loading_progressbar_anim is 0x7f04000d, which fills the slot between the last
		 * slide entry (0x7f04000c) and the bottom dialog pair (0x7f04000e).
		 * ylistview_update_loading_progressbar is the highest Anim value, 0x7f040028.
		 */
		public static final int update_loading_progressbar_anim = 0x7f04000d;
		public static final int ylistview_update_loading_progressbar = 0x7f040028;
		/**
		 * pull_arrow_down (0x7f040000) is the lowest Anim value, even though it is listed near the
		 * end.
		 */
		public static final int pull_arrow_down = 0x7f040000;
		public static final int pull_arrow_up = 0x7f040001;
		public static final int push_bottom_in = 0x7f040002;
		public static final int push_bottom_in2 = 0x7f040003;
		public static final int push_bottom_out = 0x7f040004;
		/**
		 * yck_pulltorefresh_reverse_anim and yck_pulltorefresh_rotating hold 0x7f040023 and
		 * 0x7f040024, between the pop entries and yck_recharge_wait.
		 */
		public static final int yck_pulltorefresh_reverse_anim = 0x7f040023;
		public static final int yck_pulltorefresh_rotating = 0x7f040024;
	}

	/**
	 * Dimension identifiers with prefix 0x7f08, covering 0x7f080000 to 0x7f080328. The values are
	 * laid out as follows: six named dimensions at the bottom, then height_1 to height_480, then
	 * width_1 to width_320, and finally alphabet_size and the two umeng pad sizes at the top. The
	 * numbered names say nothing about units or sizes.
	 */
	public static final class Dimen{
		/**
		 * The two activity margins take the two lowest Dimen values, 0x7f080000 and 0x7f080001.
		 */
		public static final int activity_horizontal_margin = 0x7f080000;
		public static final int activity_vertical_margin = 0x7f080001;
		/**
		 * split_line_height and split_line_height_1 hold 0x7f080002 and 0x7f080003.
		 */
		public static final int split_line_height = 0x7f080002;
		public static final int split_line_height_1 = 0x7f080003;
		/**
		 * pie_chart_height is 0x7f080005 but is listed before width_input_tv_cutline, which is
		 * 0x7f080004. height_1 then continues at 0x7f080006.
		 */
		public static final int pie_chart_height = 0x7f080005;
		public static final int width_input_tv_cutline = 0x7f080004;
		/**
		 * The widths count up by one per step, starting right after height_480 (0x7f0801e5).
		 * width_1 is 0x7f0801e6, and width_100 is 0x7f0801e5 + 100 = 0x7f080249.
		 */
		public static final int width_1 = 0x7f0801e6;
		public static final int width_2 = 0x7f0801e7;
		public static final int width_3 = 0x7f0801e8;
		public static final int width_4 = 0x7f0801e9;
		public static final int width_5 = 0x7f0801ea;
		public static final int width_6 = 0x7f0801eb;
		public static final int width_7 = 0x7f0801ec;
		public static final int width_8 = 0x7f0801ed;
		public static final int width_9 = 0x7f0801ee;
		public static final int width_10 = 0x7f0801ef;
		public static final int width_11 = 0x7f0801f0;
		public static final int width_12 = 0x7f0801f1;
		public static final int width_13 = 0x7f0801f2;
		public static final int width_14 = 0x7f0801f3;
		public static final int width_15 = 0x7f0801f4;
		public static final int width_16 = 0x7f0801f5;
		public static final int width_17 = 0x7f0801f6;
		public static final int width_18 = 0x7f0801f7;
		public static final int width_19 = 0x7f0801f8;
		public static final int width_20 = 0x7f0801f9;
		public static final int width_21 = 0x7f0801fa;
		public static final int width_22 = 0x7f0801fb;
		public static final int width_23 = 0x7f0801fc;
		public static final int width_24 = 0x7f0801fd;
		public static final int width_25 = 0x7f0801fe;
		public static final int width_26 = 0x7f0801ff;
		/**
		 * width_27 is 0x7f0801e5 + 27 = 0x7f080200, the point where the low byte rolls over.
		 */
		public static final int width_27 = 0x7f080200;
		public static final int width_28 = 0x7f080201;
		public static final int width_29 = 0x7f080202;
		public static final int width_30 = 0x7f080203;
		public static final int width_31 = 0x7f080204;
		public static final int width_32 = 0x7f080205;
		public static final int width_33 = 0x7f080206;
		public static final int width_34 = 0x7f080207;
		public static final int width_35 = 0x7f080208;
		public static final int width_36 = 0x7f080209;
		public static final int width_37 = 0x7f08020a;
		public static final int width_38 = 0x7f08020b;
		public static final int width_39 = 0x7f08020c;
		public static final int width_40 = 0x7f08020d;
		public static final int width_41 = 0x7f08020e;
		public static final int width_42 = 0x7f08020f;
		public static final int width_43 = 0x7f080210;
		public static final int width_44 = 0x7f080211;
		public static final int width_45 = 0x7f080212;
		public static final int width_46 = 0x7f080213;
		public static final int width_47 = 0x7f080214;
		public static final int width_48 = 0x7f080215;
		public static final int width_49 = 0x7f080216;
		/**
		 * width_50 is 0x7f0801e5 + 50 = 0x7f080217.
		 */
		public static final int width_50 = 0x7f080217;
		public static final int width_51 = 0x7f080218;
		public static final int width_52 = 0x7f080219;
		public static final int width_53 = 0x7f08021a;
		public static final int width_54 = 0x7f08021b;
		public static final int width_55 = 0x7f08021c;
		public static final int width_56 = 0x7f08021d;
		public static final int width_57 = 0x7f08021e;
		public static final int width_58 = 0x7f08021f;
		public static final int width_59 = 0x7f080220;
		public static final int width_60 = 0x7f080221;
		public static final int width_61 = 0x7f080222;
		public static final int width_62 = 0x7f080223;
		public static final int width_63 = 0x7f080224;
		public static final int width_64 = 0x7f080225;
		public static final int width_65 = 0x7f080226;
		public static final int width_66 = 0x7f080227;
		public static final int width_67 = 0x7f080228;
		public static final int width_68 = 0x7f080229;
		public static final int width_69 = 0x7f08022a;
		public static final int width_70 = 0x7f08022b;
		public static final int width_71 = 0x7f08022c;
		public static final int width_72 = 0x7f08022d;
		public static final int width_73 = 0x7f08022e;
		public static final int width_74 = 0x7f08022f;
		public static final int width_75 = 0x7f080230;
		public static final int width_76 = 0x7f080231;
		public static final int width_77 = 0x7f080232;
		public static final int width_78 = 0x7f080233;
		public static final int width_79 = 0x7f080234;
		public static final int width_80 = 0x7f080235;
		public static final int width_81 = 0x7f080236;
		public static final int width_82 = 0x7f080237;
		public static final int width_83 = 0x7f080238;
		public static final int width_84 = 0x7f080239;
		public static final int width_85 = 0x7f08023a;
		public static final int width_86 = 0x7f08023b;
		public static final int width_87 = 0x7f08023c;
		public static final int width_88 = 0x7f08023d;
		public static final int width_89 = 0x7f08023e;
		public static final int width_90 = 0x7f08023f;
		public static final int width_91 = 0x7f080240;
		public static final int width_92 = 0x7f080241;
		public static final int width_93 = 0x7f080242;
		public static final int width_94 = 0x7f080243;
		public static final int width_95 = 0x7f080244;
		public static final int width_96 = 0x7f080245;
		public static final int width_97 = 0x7f080246;
		public static final int width_98 = 0x7f080247;
		public static final int width_99 = 0x7f080248;
		/**
		 * width_100 is 0x7f080249. Subtracting 0x7f0801e5 from any width value gives back its
		 * number.
		 */
		public static final int width_100 = 0x7f080249;
		public static final int width_101 = 0x7f08024a;
		public static final int width_102 = 0x7f08024b;
		public static final int width_103 = 0x7f08024c;
		public static final int width_104 = 0x7f08024d;
		public static final int width_105 = 0x7f08024e;
		public static final int width_106 = 0x7f08024f;
		public static final int width_107 = 0x7f080250;
		public static final int width_108 = 0x7f080251;
		public static final int width_109 = 0x7f080252;
		public static final int width_110 = 0x7f080253;
		public static final int width_111 = 0x7f080254;
		public static final int width_112 = 0x7f080255;
		public static final int width_113 = 0x7f080256;
		public static final int width_114 = 0x7f080257;
		public static final int width_115 = 0x7f080258;
		public static final int width_116 = 0x7f080259;
		public static final int width_117 = 0x7f08025a;
		public static final int width_118 = 0x7f08025b;
		public static final int width_119 = 0x7f08025c;
		public static final int width_120 = 0x7f08025d;
		public static final int width_121 = 0x7f08025e;
		public static final int width_122 = 0x7f08025f;
		public static final int width_123 = 0x7f080260;
		public static final int width_124 = 0x7f080261;
		public static final int width_125 = 0x7f080262;
		public static final int width_126 = 0x7f080263;
		public static final int width_127 = 0x7f080264;
		public static final int width_128 = 0x7f080265;
		public static final int width_129 = 0x7f080266;
		public static final int width_130 = 0x7f080267;
		public static final int width_131 = 0x7f080268;
		public static final int width_132 = 0x7f080269;
		public static final int width_133 = 0x7f08026a;
		public static final int width_134 = 0x7f08026b;
		public static final int width_135 = 0x7f08026c;
		public static final int width_136 = 0x7f08026d;
		public static final int width_137 = 0x7f08026e;
		public static final int width_138 = 0x7f08026f;
		public static final int width_139 = 0x7f080270;
		public static final int width_140 = 0x7f080271;
		public static final int width_141 = 0x7f080272;
		public static final int width_142 = 0x7f080273;
		public static final int width_143 = 0x7f080274;
		public static final int width_144 = 0x7f080275;
		public static final int width_145 = 0x7f080276;
		public static final int width_146 = 0x7f080277;
		public static final int width_147 = 0x7f080278;
		public static final int width_148 = 0x7f080279;
		public static final int width_149 = 0x7f08027a;
		public static final int width_150 = 0x7f08027b;
		public static final int width_151 = 0x7f08027c;
		public static final int width_152 = 0x7f08027d;
		public static final int width_153 = 0x7f08027e;
		public static final int width_154 = 0x7f08027f;
		public static final int width_155 = 0x7f080280;
		public static final int width_156 = 0x7f080281;
		public static final int width_157 = 0x7f080282;
		public static final int width_158 = 0x7f080283;
		public static final int width_159 = 0x7f080284;
		public static final int width_160 = 0x7f080285;
		public static final int width_161 = 0x7f080286;
		public static final int width_162 = 0x7f080287;
		public static final int width_163 = 0x7f080288;
		public static final int width_164 = 0x7f080289;
		public static final int width_165 = 0x7f08028a;
		public static final int width_166 = 0x7f08028b;
		public static final int width_167 = 0x7f08028c;
		public static final int width_168 = 0x7f08028d;
		public static final int width_169 = 0x7f08028e;
		public static final int width_170 = 0x7f08028f;
		public static final int width_171 = 0x7f080290;
		public static final int width_172 = 0x7f080291;
		public static final int width_173 = 0x7f080292;
		public static final int width_174 = 0x7f080293;
		public static final int width_175 = 0x7f080294;
		public static final int width_176 = 0x7f080295;
		public static final int width_177 = 0x7f080296;
		public static final int width_178 = 0x7f080297;
		public static final int width_179 = 0x7f080298;
		public static final int width_180 = 0x7f080299;
		public static final int width_181 = 0x7f08029a;
		public static final int width_182 = 0x7f08029b;
		public static final int width_183 = 0x7f08029c;
		public static final int width_184 = 0x7f08029d;
		public static final int width_185 = 0x7f08029e;
		public static final int width_186 = 0x7f08029f;
		public static final int width_187 = 0x7f0802a0;
		public static final int width_188 = 0x7f0802a1;
		public static final int width_189 = 0x7f0802a2;
		public static final int width_190 = 0x7f0802a3;
		public static final int width_191 = 0x7f0802a4;
		public static final int width_192 = 0x7f0802a5;
		public static final int width_193 = 0x7f0802a6;
		public static final int width_194 = 0x7f0802a7;
		public static final int width_195 = 0x7f0802a8;
		public static final int width_196 = 0x7f0802a9;
		public static final int width_197 = 0x7f0802aa;
		public static final int width_198 = 0x7f0802ab;
		public static final int width_199 = 0x7f0802ac;
		/**
		 * width_200 is 0x7f0801e5 + 200 = 0x7f0802ad.
		 */
		public static final int width_200 = 0x7f0802ad;
		public static final int width_201 = 0x7f0802ae;
		public static final int width_202 = 0x7f0802af;
		public static final int width_203 = 0x7f0802b0;
		public static final int width_204 = 0x7f0802b1;
		public static final int width_205 = 0x7f0802b2;
		public static final int width_206 = 0x7f0802b3;
		public static final int width_207 = 0x7f0802b4;
		public static final int width_208 = 0x7f0802b5;
		public static final int width_209 = 0x7f0802b6;
		public static final int width_210 = 0x7f0802b7;
		public static final int width_211 = 0x7f0802b8;
		public static final int width_212 = 0x7f0802b9;
		public static final int width_213 = 0x7f0802ba;
		public static final int width_214 = 0x7f0802bb;
		public static final int width_215 = 0x7f0802bc;
		public static final int width_216 = 0x7f0802bd;
		public static final int width_217 = 0x7f0802be;
		public static final int width_218 = 0x7f0802bf;
		public static final int width_219 = 0x7f0802c0;
		public static final int width_220 = 0x7f0802c1;
		public static final int width_221 = 0x7f0802c2;
		public static final int width_222 = 0x7f0802c3;
		public static final int width_223 = 0x7f0802c4;
		public static final int width_224 = 0x7f0802c5;
		public static final int width_225 = 0x7f0802c6;
		public static final int width_226 = 0x7f0802c7;
		public static final int width_227 = 0x7f0802c8;
		public static final int width_228 = 0x7f0802c9;
		public static final int width_229 = 0x7f0802ca;
		public static final int width_230 = 0x7f0802cb;
		public static final int width_231 = 0x7f0802cc;
		public static final int width_232 = 0x7f0802cd;
		public static final int width_233 = 0x7f0802ce;
		public static final int width_234 = 0x7f0802cf;
		public static final int width_235 = 0x7f0802d0;
		public static final int width_236 = 0x7f0802d1;
		public static final int width_237 = 0x7f0802d2;
		public static final int width_238 = 0x7f0802d3;
		public static final int width_239 = 0x7f0802d4;
		public static final int width_240 = 0x7f0802d5;
		public static final int width_241 = 0x7f0802d6;
		public static final int width_242 = 0x7f0802d7;
		public static final int width_243 = 0x7f0802d8;
		public static final int width_244 = 0x7f0802d9;
		public static final int width_245 = 0x7f0802da;
		public static final int width_246 = 0x7f0802db;
		public static final int width_247 = 0x7f0802dc;
		public static final int width_248 = 0x7f0802dd;
		public static final int width_249 = 0x7f0802de;
		public static final int width_250 = 0x7f0802df;
		public static final int width_251 = 0x7f0802e0;
		public static final int width_252 = 0x7f0802e1;
		public static final int width_253 = 0x7f0802e2;
		public static final int width_254 = 0x7f0802e3;
		public static final int width_255 = 0x7f0802e4;
		/**
		 * width_256 is 0x7f0801e5 + 0x100 = 0x7f0802e5.
		 */
		public static final int width_256 = 0x7f0802e5;
		public static final int width_257 = 0x7f0802e6;
		public static final int width_258 = 0x7f0802e7;
		public static final int width_259 = 0x7f0802e8;
		public static final int width_260 = 0x7f0802e9;
		public static final int width_261 = 0x7f0802ea;
		public static final int width_262 = 0x7f0802eb;
		public static final int width_263 = 0x7f0802ec;
		public static final int width_264 = 0x7f0802ed;
		public static final int width_265 = 0x7f0802ee;
		public static final int width_266 = 0x7f0802ef;
		public static final int width_267 = 0x7f0802f0;
		public static final int width_268 = 0x7f0802f1;
		public static final int width_269 = 0x7f0802f2;
		public static final int width_270 = 0x7f0802f3;
		public static final int width_271 = 0x7f0802f4;
		public static final int width_272 = 0x7f0802f5;
		public static final int width_273 = 0x7f0802f6;
		public static final int width_274 = 0x7f0802f7;
		public static final int width_275 = 0x7f0802f8;
		public static final int width_276 = 0x7f0802f9;
		public static final int width_277 = 0x7f0802fa;
		public static final int width_278 = 0x7f0802fb;
		public static final int width_279 = 0x7f0802fc;
		public static final int width_280 = 0x7f0802fd;
		public static final int width_281 = 0x7f0802fe;
		public static final int width_282 = 0x7f0802ff;
		public static final int width_283 = 0x7f080300;
		public static final int width_284 = 0x7f080301;
		public static final int width_285 = 0x7f080302;
		public static final int width_286 = 0x7f080303;
		public static final int width_287 = 0x7f080304;
		public static final int width_288 = 0x7f080305;
		public static final int width_289 = 0x7f080306;
		public static final int width_290 = 0x7f080307;
		public static final int width_291 = 0x7f080308;
		public static final int width_292 = 0x7f080309;
		public static final int width_293 = 0x7f08030a;
		public static final int width_294 = 0x7f08030b;
		public static final int width_295 = 0x7f08030c;
		public static final int width_296 = 0x7f08030d;
		public static final int width_297 = 0x7f08030e;
		public static final int width_298 = 0x7f08030f;
		public static final int width_299 = 0x7f080310;
		/**
		 * width_300 is 0x7f0801e5 + 300 = 0x7f080311.
		 */
		public static final int width_300 = 0x7f080311;
		public static final int width_301 = 0x7f080312;
		public static final int width_302 = 0x7f080313;
		public static final int width_303 = 0x7f080314;
		public static final int width_304 = 0x7f080315;
		public static final int width_305 = 0x7f080316;
		public static final int width_306 = 0x7f080317;
		public static final int width_307 = 0x7f080318;
		public static final int width_308 = 0x7f080319;
		public static final int width_309 = 0x7f08031a;
		public static final int width_310 = 0x7f08031b;
		public static final int width_311 = 0x7f08031c;
		public static final int width_312 = 0x7f08031d;
		public static final int width_313 = 0x7f08031e;
		public static final int width_314 = 0x7f08031f;
		public static final int width_315 = 0x7f080320;
		public static final int width_316 = 0x7f080321;
		public static final int width_317 = 0x7f080322;
		public static final int width_318 = 0x7f080323;
		public static final int width_319 = 0x7f080324;
		/**
		 * width_320 is 0x7f0801e5 + 320 = 0x7f080325, the last width. alphabet_size follows at
		 * 0x7f080326.
		 */
		public static final int width_320 = 0x7f080325;
		/**
		 * The heights count up by one per step, starting right after pie_chart_height
		 * (0x7f080005). height_1 is 0x7f080006, and height_480 is 0x7f080005 + 480 = 0x7f0801e5.
		 */
		public static final int height_1 = 0x7f080006;
		public static final int height_2 = 0x7f080007;
		public static final int height_3 = 0x7f080008;
		public static final int height_4 = 0x7f080009;
		public static final int height_5 = 0x7f08000a;
		public static final int height_6 = 0x7f08000b;
		public static final int height_7 = 0x7f08000c;
		public static final int height_8 = 0x7f08000d;
		public static final int height_9 = 0x7f08000e;
		public static final int height_10 = 0x7f08000f;
		public static final int height_11 = 0x7f080010;
		public static final int height_12 = 0x7f080011;
		public static final int height_13 = 0x7f080012;
		public static final int height_14 = 0x7f080013;
		public static final int height_15 = 0x7f080014;
		public static final int height_16 = 0x7f080015;
		public static final int height_17 = 0x7f080016;
		public static final int height_18 = 0x7f080017;
		public static final int height_19 = 0x7f080018;
		public static final int height_20 = 0x7f080019;
		public static final int height_21 = 0x7f08001a;
		public static final int height_22 = 0x7f08001b;
		public static final int height_23 = 0x7f08001c;
		public static final int height_24 = 0x7f08001d;
		public static final int height_25 = 0x7f08001e;
		public static final int height_26 = 0x7f08001f;
		public static final int height_27 = 0x7f080020;
		public static final int height_28 = 0x7f080021;
		public static final int height_29 = 0x7f080022;
		/**
		 * height_30 is 0x7f080005 + 30 = 0x7f080023.
		 */
		public static final int height_30 = 0x7f080023;
		public static final int height_31 = 0x7f080024;
		public static final int height_32 = 0x7f080025;
		public static final int height_33 = 0x7f080026;
		public static final int height_34 = 0x7f080027;
		public static final int height_35 = 0x7f080028;
		public static final int height_36 = 0x7f080029;
		public static final int height_37 = 0x7f08002a;
		public static final int height_38 = 0x7f08002b;
		public static final int height_39 = 0x7f08002c;
		public static final int height_40 = 0x7f08002d;
		public static final int height_41 = 0x7f08002e;
		public static final int height_42 = 0x7f08002f;
		public static final int height_43 = 0x7f080030;
		public static final int height_44 = 0x7f080031;
		public static final int height_45 = 0x7f080032;
		public static final int height_46 = 0x7f080033;
		public static final int height_47 = 0x7f080034;
		public static final int height_48 = 0x7f080035;
		public static final int height_49 = 0x7f080036;
		public static final int height_50 = 0x7f080037;
		public static final int height_51 = 0x7f080038;
		public static final int height_52 = 0x7f080039;
		public static final int height_53 = 0x7f08003a;
		public static final int height_54 = 0x7f08003b;
		public static final int height_55 = 0x7f08003c;
		public static final int height_56 = 0x7f08003d;
		public static final int height_57 = 0x7f08003e;
		public static final int height_58 = 0x7f08003f;
		public static final int height_59 = 0x7f080040;
		public static final int height_60 = 0x7f080041;
		public static final int height_61 = 0x7f080042;
		public static final int height_62 = 0x7f080043;
		public static final int height_63 = 0x7f080044;
		public static final int height_64 = 0x7f080045;
		public static final int height_65 = 0x7f080046;
		public static final int height_66 = 0x7f080047;
		public static final int height_67 = 0x7f080048;
		public static final int height_68 = 0x7f080049;
		public static final int height_69 = 0x7f08004a;
		public static final int height_70 = 0x7f08004b;
		public static final int height_71 = 0x7f08004c;
		public static final int height_72 = 0x7f08004d;
		public static final int height_73 = 0x7f08004e;
		public static final int height_74 = 0x7f08004f;
		public static final int height_75 = 0x7f080050;
		public static final int height_76 = 0x7f080051;
		public static final int height_77 = 0x7f080052;
		public static final int height_78 = 0x7f080053;
		public static final int height_79 = 0x7f080054;
		public static final int height_80 = 0x7f080055;
		public static final int height_81 = 0x7f080056;
		public static final int height_82 = 0x7f080057;
		public static final int height_83 = 0x7f080058;
		public static final int height_84 = 0x7f080059;
		public static final int height_85 = 0x7f08005a;
		public static final int height_86 = 0x7f08005b;
		public static final int height_87 = 0x7f08005c;
		public static final int height_88 = 0x7f08005d;
		public static final int height_89 = 0x7f08005e;
		public static final int height_90 = 0x7f08005f;
		public static final int height_91 = 0x7f080060;
		public static final int height_92 = 0x7f080061;
		public static final int height_93 = 0x7f080062;
		public static final int height_94 = 0x7f080063;
		public static final int height_95 = 0x7f080064;
		public static final int height_96 = 0x7f080065;
		public static final int height_97 = 0x7f080066;
		public static final int height_98 = 0x7f080067;
		public static final int height_99 = 0x7f080068;
		/**
		 * height_100 is 0x7f080005 + 100 = 0x7f080069.
		 */
		public static final int height_100 = 0x7f080069;
		public static final int height_101 = 0x7f08006a;
		public static final int height_102 = 0x7f08006b;
		public static final int height_103 = 0x7f08006c;
		public static final int height_104 = 0x7f08006d;
		public static final int height_105 = 0x7f08006e;
		public static final int height_106 = 0x7f08006f;
		public static final int height_107 = 0x7f080070;
		public static final int height_108 = 0x7f080071;
		public static final int height_109 = 0x7f080072;
		public static final int height_110 = 0x7f080073;
		public static final int height_111 = 0x7f080074;
		public static final int height_112 = 0x7f080075;
		public static final int height_113 = 0x7f080076;
		public static final int height_114 = 0x7f080077;
		public static final int height_115 = 0x7f080078;
		public static final int height_116 = 0x7f080079;
		public static final int height_117 = 0x7f08007a;
		public static final int height_118 = 0x7f08007b;
		public static final int height_119 = 0x7f08007c;
		public static final int height_120 = 0x7f08007d;
		public static final int height_121 = 0x7f08007e;
		public static final int height_122 = 0x7f08007f;
		public static final int height_123 = 0x7f080080;
		public static final int height_124 = 0x7f080081;
		public static final int height_125 = 0x7f080082;
		public static final int height_126 = 0x7f080083;
		public static final int height_127 = 0x7f080084;
		public static final int height_128 = 0x7f080085;
		public static final int height_129 = 0x7f080086;
		public static final int height_130 = 0x7f080087;
		public static final int height_131 = 0x7f080088;
		public static final int height_132 = 0x7f080089;
		public static final int height_133 = 0x7f08008a;
		public static final int height_134 = 0x7f08008b;
		public static final int height_135 = 0x7f08008c;
		public static final int height_136 = 0x7f08008d;
		public static final int height_137 = 0x7f08008e;
		public static final int height_138 = 0x7f08008f;
		public static final int height_139 = 0x7f080090;
		public static final int height_140 = 0x7f080091;
		public static final int height_141 = 0x7f080092;
		public static final int height_142 = 0x7f080093;
		public static final int height_143 = 0x7f080094;
		public static final int height_144 = 0x7f080095;
		public static final int height_145 = 0x7f080096;
		public static final int height_146 = 0x7f080097;
		public static final int height_147 = 0x7f080098;
		public static final int height_148 = 0x7f080099;
		public static final int height_149 = 0x7f08009a;
		public static final int height_150 = 0x7f08009b;
		public static final int height_151 = 0x7f08009c;
		public static final int height_152 = 0x7f08009d;
		public static final int height_153 = 0x7f08009e;
		public static final int height_154 = 0x7f08009f;
		public static final int height_155 = 0x7f0800a0;
		public static final int height_156 = 0x7f0800a1;
		public static final int height_157 = 0x7f0800a2;
		public static final int height_158 = 0x7f0800a3;
		public static final int height_159 = 0x7f0800a4;
		public static final int height_160 = 0x7f0800a5;
		public static final int height_161 = 0x7f0800a6;
		public static final int height_162 = 0x7f0800a7;
		public static final int height_163 = 0x7f0800a8;
		public static final int height_164 = 0x7f0800a9;
		public static final int height_165 = 0x7f0800aa;
		public static final int height_166 = 0x7f0800ab;
		public static final int height_167 = 0x7f0800ac;
		public static final int height_168 = 0x7f0800ad;
		public static final int height_169 = 0x7f0800ae;
		public static final int height_170 = 0x7f0800af;
		public static final int height_171 = 0x7f0800b0;
		public static final int height_172 = 0x7f0800b1;
		public static final int height_173 = 0x7f0800b2;
		public static final int height_174 = 0x7f0800b3;
		public static final int height_175 = 0x7f0800b4;
		public static final int height_176 = 0x7f0800b5;
		public static final int height_177 = 0x7f0800b6;
		public static final int height_178 = 0x7f0800b7;
		public static final int height_179 = 0x7f0800b8;
		public static final int height_180 = 0x7f0800b9;
		public static final int height_181 = 0x7f0800ba;
		public static final int height_182 = 0x7f0800bb;
		public static final int height_183 = 0x7f0800bc;
		public static final int height_184 = 0x7f0800bd;
		public static final int height_185 = 0x7f0800be;
		public static final int height_186 = 0x7f0800bf;
		public static final int height_187 = 0x7f0800c0;
		public static final int height_188 = 0x7f0800c1;
		public static final int height_189 = 0x7f0800c2;
		public static final int height_190 = 0x7f0800c3;
		public static final int height_191 = 0x7f0800c4;
		public static final int height_192 = 0x7f0800c5;
		public static final int height_193 = 0x7f0800c6;
		public static final int height_194 = 0x7f0800c7;
		public static final int height_195 = 0x7f0800c8;
		public static final int height_196 = 0x7f0800c9;
		public static final int height_197 = 0x7f0800ca;
		public static final int height_198 = 0x7f0800cb;
		public static final int height_199 = 0x7f0800cc;
		/**
		 * height_200 is 0x7f080005 + 200 = 0x7f0800cd.
		 */
		public static final int height_200 = 0x7f0800cd;
		public static final int height_201 = 0x7f0800ce;
		public static final int height_202 = 0x7f0800cf;
		public static final int height_203 = 0x7f0800d0;
		public static final int height_204 = 0x7f0800d1;
		public static final int height_205 = 0x7f0800d2;
		public static final int height_206 = 0x7f0800d3;
		public static final int height_207 = 0x7f0800d4;
		public static final int height_208 = 0x7f0800d5;
		public static final int height_209 = 0x7f0800d6;
		public static final int height_210 = 0x7f0800d7;
		public static final int height_211 = 0x7f0800d8;
		public static final int height_212 = 0x7f0800d9;
		public static final int height_213 = 0x7f0800da;
		public static final int height_214 = 0x7f0800db;
		public static final int height_215 = 0x7f0800dc;
		public static final int height_216 = 0x7f0800dd;
		public static final int height_217 = 0x7f0800de;
		public static final int height_218 = 0x7f0800df;
		public static final int height_219 = 0x7f0800e0;
		public static final int height_220 = 0x7f0800e1;
		public static final int height_221 = 0x7f0800e2;
		public static final int height_222 = 0x7f0800e3;
		public static final int height_223 = 0x7f0800e4;
		public static final int height_224 = 0x7f0800e5;
		public static final int height_225 = 0x7f0800e6;
		public static final int height_226 = 0x7f0800e7;
		public static final int height_227 = 0x7f0800e8;
		public static final int height_228 = 0x7f0800e9;
		public static final int height_229 = 0x7f0800ea;
		public static final int height_230 = 0x7f0800eb;
		public static final int height_231 = 0x7f0800ec;
		public static final int height_232 = 0x7f0800ed;
		public static final int height_233 = 0x7f0800ee;
		public static final int height_234 = 0x7f0800ef;
		public static final int height_235 = 0x7f0800f0;
		public static final int height_236 = 0x7f0800f1;
		public static final int height_237 = 0x7f0800f2;
		public static final int height_238 = 0x7f0800f3;
		public static final int height_239 = 0x7f0800f4;
		public static final int height_240 = 0x7f0800f5;
		public static final int height_241 = 0x7f0800f6;
		public static final int height_242 = 0x7f0800f7;
		public static final int height_243 = 0x7f0800f8;
		public static final int height_244 = 0x7f0800f9;
		public static final int height_245 = 0x7f0800fa;
		public static final int height_246 = 0x7f0800fb;
		public static final int height_247 = 0x7f0800fc;
		public static final int height_248 = 0x7f0800fd;
		public static final int height_249 = 0x7f0800fe;
		public static final int height_250 = 0x7f0800ff;
		public static final int height_251 = 0x7f080100;
		public static final int height_252 = 0x7f080101;
		public static final int height_253 = 0x7f080102;
		public static final int height_254 = 0x7f080103;
		/**
		 * height_255 is 0x7f080005 + 0xff = 0x7f080104, which crosses into the 0x7f0801xx range.
		 */
		public static final int height_255 = 0x7f080104;
		public static final int height_256 = 0x7f080105;
		public static final int height_257 = 0x7f080106;
		public static final int height_258 = 0x7f080107;
		public static final int height_259 = 0x7f080108;
		public static final int height_260 = 0x7f080109;
		public static final int height_261 = 0x7f08010a;
		public static final int height_262 = 0x7f08010b;
		public static final int height_263 = 0x7f08010c;
		public static final int height_264 = 0x7f08010d;
		public static final int height_265 = 0x7f08010e;
		public static final int height_266 = 0x7f08010f;
		public static final int height_267 = 0x7f080110;
		public static final int height_268 = 0x7f080111;
		public static final int height_269 = 0x7f080112;
		public static final int height_270 = 0x7f080113;
		public static final int height_271 = 0x7f080114;
		public static final int height_272 = 0x7f080115;
		public static final int height_273 = 0x7f080116;
		public static final int height_274 = 0x7f080117;
		public static final int height_275 = 0x7f080118;
		public static final int height_276 = 0x7f080119;
		public static final int height_277 = 0x7f08011a;
		public static final int height_278 = 0x7f08011b;
		public static final int height_279 = 0x7f08011c;
		public static final int height_280 = 0x7f08011d;
		public static final int height_281 = 0x7f08011e;
		public static final int height_282 = 0x7f08011f;
		public static final int height_283 = 0x7f080120;
		public static final int height_284 = 0x7f080121;
		public static final int height_285 = 0x7f080122;
		public static final int height_286 = 0x7f080123;
		public static final int height_287 = 0x7f080124;
		public static final int height_288 = 0x7f080125;
		public static final int height_289 = 0x7f080126;
		public static final int height_290 = 0x7f080127;
		public static final int height_291 = 0x7f080128;
		public static final int height_292 = 0x7f080129;
		public static final int height_293 = 0x7f08012a;
		public static final int height_294 = 0x7f08012b;
		public static final int height_295 = 0x7f08012c;
		public static final int height_296 = 0x7f08012d;
		public static final int height_297 = 0x7f08012e;
		public static final int height_298 = 0x7f08012f;
		public static final int height_299 = 0x7f080130;
		/**
		 * height_300 is 0x7f080005 + 300 = 0x7f080131.
		 */
		public static final int height_300 = 0x7f080131;
		public static final int height_301 = 0x7f080132;
		public static final int height_302 = 0x7f080133;
		public static final int height_303 = 0x7f080134;
		public static final int height_304 = 0x7f080135;
		public static final int height_305 = 0x7f080136;
		public static final int height_306 = 0x7f080137;
		public static final int height_307 = 0x7f080138;
		public static final int height_308 = 0x7f080139;
		public static final int height_309 = 0x7f08013a;
		public static final int height_310 = 0x7f08013b;
		public static final int height_311 = 0x7f08013c;
		public static final int height_312 = 0x7f08013d;
		public static final int height_313 = 0x7f08013e;
		public static final int height_314 = 0x7f08013f;
		public static final int height_315 = 0x7f080140;
		public static final int height_316 = 0x7f080141;
		public static final int height_317 = 0x7f080142;
		public static final int height_318 = 0x7f080143;
		public static final int height_319 = 0x7f080144;
		/**
		 * height_320 is 0x7f080145. Heights go on to 480 while widths stop at 320.
		 */
		public static final int height_320 = 0x7f080145;
		public static final int height_321 = 0x7f080146;
		public static final int height_322 = 0x7f080147;
		public static final int height_323 = 0x7f080148;
		public static final int height_324 = 0x7f080149;
		public static final int height_325 = 0x7f08014a;
		public static final int height_326 = 0x7f08014b;
		public static final int height_327 = 0x7f08014c;
		public static final int height_328 = 0x7f08014d;
		public static final int height_329 = 0x7f08014e;
		public static final int height_330 = 0x7f08014f;
		public static final int height_331 = 0x7f080150;
		public static final int height_332 = 0x7f080151;
		public static final int height_333 = 0x7f080152;
		public static final int height_334 = 0x7f080153;
		public static final int height_335 = 0x7f080154;
		public static final int height_336 = 0x7f080155;
		public static final int height_337 = 0x7f080156;
		public static final int height_338 = 0x7f080157;
		public static final int height_339 = 0x7f080158;
		public static final int height_340 = 0x7f080159;
		public static final int height_341 = 0x7f08015a;
		public static final int height_342 = 0x7f08015b;
		public static final int height_343 = 0x7f08015c;
		public static final int height_344 = 0x7f08015d;
		public static final int height_345 = 0x7f08015e;
		public static final int height_346 = 0x7f08015f;
		public static final int height_347 = 0x7f080160;
		public static final int height_348 = 0x7f080161;
		public static final int height_349 = 0x7f080162;
		public static final int height_350 = 0x7f080163;
		public static final int height_351 = 0x7f080164;
		public static final int height_352 = 0x7f080165;
		public static final int height_353 = 0x7f080166;
		public static final int height_354 = 0x7f080167;
		public static final int height_355 = 0x7f080168;
		public static final int height_356 = 0x7f080169;
		public static final int height_357 = 0x7f08016a;
		public static final int height_358 = 0x7f08016b;
		public static final int height_359 = 0x7f08016c;
		public static final int height_360 = 0x7f08016d;
		public static final int height_361 = 0x7f08016e;
		public static final int height_362 = 0x7f08016f;
		public static final int height_363 = 0x7f080170;
		public static final int height_364 = 0x7f080171;
		public static final int height_365 = 0x7f080172;
		public static final int height_366 = 0x7f080173;
		public static final int height_367 = 0x7f080174;
		public static final int height_368 = 0x7f080175;
		public static final int height_369 = 0x7f080176;
		public static final int height_370 = 0x7f080177;
		public static final int height_371 = 0x7f080178;
		public static final int height_372 = 0x7f080179;
		public static final int height_373 = 0x7f08017a;
		public static final int height_374 = 0x7f08017b;
		public static final int height_375 = 0x7f08017c;
		public static final int height_376 = 0x7f08017d;
		public static final int height_377 = 0x7f08017e;
		public static final int height_378 = 0x7f08017f;
		public static final int height_379 = 0x7f080180;
		public static final int height_380 = 0x7f080181;
		public static final int height_381 = 0x7f080182;
		public static final int height_382 = 0x7f080183;
		public static final int height_383 = 0x7f080184;
		public static final int height_384 = 0x7f080185;
		public static final int height_385 = 0x7f080186;
		public static final int height_386 = 0x7f080187;
		public static final int height_387 = 0x7f080188;
		public static final int height_388 = 0x7f080189;
		public static final int height_389 = 0x7f08018a;
		public static final int height_390 = 0x7f08018b;
		public static final int height_391 = 0x7f08018c;
		public static final int height_392 = 0x7f08018d;
		public static final int height_393 = 0x7f08018e;
		public static final int height_394 = 0x7f08018f;
		public static final int height_395 = 0x7f080190;
		public static final int height_396 = 0x7f080191;
		public static final int height_397 = 0x7f080192;
		public static final int height_398 = 0x7f080193;
		public static final int height_399 = 0x7f080194;
		/**
		 * height_400 is 0x7f080005 + 400 = 0x7f080195.
		 */
		public static final int height_400 = 0x7f080195;
		public static final int height_401 = 0x7f080196;
		public static final int height_402 = 0x7f080197;
		public static final int height_403 = 0x7f080198;
		public static final int height_404 = 0x7f080199;
		public static final int height_405 = 0x7f08019a;
		public static final int height_406 = 0x7f08019b;
		public static final int height_407 = 0x7f08019c;
		public static final int height_408 = 0x7f08019d;
		public static final int height_409 = 0x7f08019e;
		public static final int height_410 = 0x7f08019f;
		public static final int height_411 = 0x7f0801a0;
		public static final int height_412 = 0x7f0801a1;
		public static final int height_413 = 0x7f0801a2;
		public static final int height_414 = 0x7f0801a3;
		public static final int height_415 = 0x7f0801a4;
		public static final int height_416 = 0x7f0801a5;
		public static final int height_417 = 0x7f0801a6;
		public static final int height_418 = 0x7f0801a7;
		public static final int height_419 = 0x7f0801a8;
		public static final int height_420 = 0x7f0801a9;
		public static final int height_421 = 0x7f0801aa;
		public static final int height_422 = 0x7f0801ab;
		public static final int height_423 = 0x7f0801ac;
		public static final int height_424 = 0x7f0801ad;
		public static final int height_425 = 0x7f0801ae;
		public static final int height_426 = 0x7f0801af;
		public static final int height_427 = 0x7f0801b0;
		public static final int height_428 = 0x7f0801b1;
		public static final int height_429 = 0x7f0801b2;
		public static final int height_430 = 0x7f0801b3;
		public static final int height_431 = 0x7f0801b4;
		public static final int height_432 = 0x7f0801b5;
		public static final int height_433 = 0x7f0801b6;
		public static final int height_434 = 0x7f0801b7;
		public static final int height_435 = 0x7f0801b8;
		public static final int height_436 = 0x7f0801b9;
		public static final int height_437 = 0x7f0801ba;
		public static final int height_438 = 0x7f0801bb;
		public static final int height_439 = 0x7f0801bc;
		public static final int height_440 = 0x7f0801bd;
		public static final int height_441 = 0x7f0801be;
		public static final int height_442 = 0x7f0801bf;
		public static final int height_443 = 0x7f0801c0;
		public static final int height_444 = 0x7f0801c1;
		public static final int height_445 = 0x7f0801c2;
		public static final int height_446 = 0x7f0801c3;
		public static final int height_447 = 0x7f0801c4;
		public static final int height_448 = 0x7f0801c5;
		public static final int height_449 = 0x7f0801c6;
		public static final int height_450 = 0x7f0801c7;
		public static final int height_451 = 0x7f0801c8;
		public static final int height_452 = 0x7f0801c9;
		public static final int height_453 = 0x7f0801ca;
		public static final int height_454 = 0x7f0801cb;
		public static final int height_455 = 0x7f0801cc;
		public static final int height_456 = 0x7f0801cd;
		public static final int height_457 = 0x7f0801ce;
		public static final int height_458 = 0x7f0801cf;
		public static final int height_459 = 0x7f0801d0;
		public static final int height_460 = 0x7f0801d1;
		public static final int height_461 = 0x7f0801d2;
		public static final int height_462 = 0x7f0801d3;
		public static final int height_463 = 0x7f0801d4;
		public static final int height_464 = 0x7f0801d5;
		public static final int height_465 = 0x7f0801d6;
		public static final int height_466 = 0x7f0801d7;
		public static final int height_467 = 0x7f0801d8;
		public static final int height_468 = 0x7f0801d9;
		public static final int height_469 = 0x7f0801da;
		public static final int height_470 = 0x7f0801db;
		public static final int height_471 = 0x7f0801dc;
		public static final int height_472 = 0x7f0801dd;
		public static final int height_473 = 0x7f0801de;
		public static final int height_474 = 0x7f0801df;
		public static final int height_475 = 0x7f0801e0;
		public static final int height_476 = 0x7f0801e1;
		public static final int height_477 = 0x7f0801e2;
		public static final int height_478 = 0x7f0801e3;
		public static final int height_479 = 0x7f0801e4;
		/**
		 * height_480 is 0x7f0801e5, the last height. width_1 takes the next value, 0x7f0801e6.
		 */
		public static final int height_480 = 0x7f0801e5;
		/**
		 * alphabet_size is 0x7f080326, immediately after width_320. The two umeng pad sizes take
		 * 0x7f080327 and 0x7f080328, the highest Dimen values.
		 */
		public static final int alphabet_size = 0x7f080326;
		public static final int umeng_socialize_pad_window_height = 0x7f080327;
		public static final int umeng_socialize_pad_window_width = 0x7f080328;
	}
	
	/**
	 * Drawable identifiers with prefix 0x7f02, from above at 0x7f020000 up to focusColorHint at
	 * 0x7f020150. Most of the list is in name order, with the values climbing alongside. The last
	 * eight entries, bgcolor through focusColorHint (0x7f020149 to 0x7f020150), come after the
	 * zbar_ names and break the name order.
	 */
	public static final class Drawable2 {
		/**
		 * above and above_a hold 0x7f020000 and 0x7f020001. Names that differ only by a suffix are
		 * separate resources with separate values.
		 */
		public static final int above = 0x7f020000;
		public static final int above_a = 0x7f020001;
		public static final int anniu_01 = 0x7f020002;
		public static final int arrow = 0x7f020003;
		public static final int assets_my__xxhdpi = 0x7f020004;
		public static final int backgroud__xxhdpi = 0x7f020005;
		public static final int background_tab = 0x7f020006;
		public static final int bagred__xxhdpi = 0x7f020007;
		public static final int banner01 = 0x7f020008;
		public static final int banner02 = 0x7f020009;
		public static final int banner03 = 0x7f02000a;
		public static final int banner04 = 0x7f02000b;
		public static final int bg_button_pressdown_selector = 0x7f02000c;
		public static final int bg_button_transfer_selector = 0x7f02000d;
		public static final int bg_dot_forcus = 0x7f02000e;
		public static final int bg_dot_normal = 0x7f02000f;
		public static final int bg_input = 0x7f020010;
		public static final int bg_listview_selector = 0x7f020011;
		public static final int bg_toast = 0x7f020012;
		/**
		 * The colour-named drawables such as blue_1, bluegreen and brickred are Drawable2
		 * identifiers with prefix 0x7f02. They are not the Color2 entries with similar names.
		 */
		public static final int blue_1 = 0x7f020013;
		public static final int bluegreen = 0x7f020014;
		public static final int box = 0x7f020015;
		public static final int brickred = 0x7f020016;
		public static final int button_03 = 0x7f020017;
		public static final int buydown = 0x7f020018;
		public static final int buyup = 0x7f020019;
		public static final int cancel_btn_select = 0x7f02001a;
		public static final int closeicon = 0x7f02001b;
		public static final int confirm_btn_select = 0x7f02001c;
		public static final int custom_dialog_cancel_shape = 0x7f02001d;
		public static final int default_ptr_rotate = 0x7f02001e;
		public static final int deletex = 0x7f02001f;
		public static final int dialog_bg = 0x7f020020;
		public static final int down__xxhdpi = 0x7f020021;
		public static final int down_c = 0x7f020022;
		public static final int download_dialog_bg2 = 0x7f020023;
		public static final int download_progress_bar = 0x7f020024;
		/**
		 * dqb__xxhdpi (0x7f020025) and dqb_xxhdpi (0x7f020026) differ only by one underscore, yet
		 * they are two distinct identifiers. A typo between them selects the other drawable
		 * without any compile error.
		 */
		public static final int dqb__xxhdpi = 0x7f020025;
		public static final int dqb_xxhdpi = 0x7f020026;
		public static final int dqbiocn2_xxhdpi = 0x7f020027;
		public static final int dqbluedark = 0x7f020028;
		public static final int dqgreen = 0x7f020029;
		public static final int email = 0x7f02002a;
		public static final int exclamation = 0x7f02002b;
		public static final int face = 0x7f02002c;
		public static final int finance_email_white = 0x7f02002d;
		public static final int finish = 0x7f02002e;
		public static final int go = 0x7f02002f;
		public static final int goldfactorylogo = 0x7f020030;
		public static final int gray_arrow = 0x7f020031;
		public static final int hint__xxhdpi = 0x7f020032;
		public static final int hq_down_iocn_xxhdpi = 0x7f020033;
		public static final int hq_up_iocn_xxhdpi = 0x7f020034;
		public static final int hq_xxhdpi = 0x7f020035;
		public static final int hqb_xxhdpi = 0x7f020036;
		/**
		 * ic_launcher is 0x7f020037, in the middle of the name-ordered run.
		 */
		public static final int ic_launcher = 0x7f020037;
		public static final int icon_buy_down = 0x7f020038;
		public static final int icon_buy_up = 0x7f020039;
		public static final int icon_shield_o = 0x7f02003a;
		public static final int icon_shield_w = 0x7f02003b;
		public static final int iocn3__xhdpi = 0x7f02003c;
		public static final int iocn_i = 0x7f02003d;
		public static final int iocn_orange = 0x7f02003e;
		public static final int iocnred_xxhdpi = 0x7f02003f;
		public static final int itle_function_bg = 0x7f020040;
		public static final int jiekuan__xxhdpi = 0x7f020041;
		public static final int kang = 0x7f020042;
		public static final int lightblue = 0x7f020043;
		/**
		 * list1__xxhdpi to list4__xxhdpi hold consecutive values, 0x7f020044 to 0x7f020047.
		 */
		public static final int list1__xxhdpi = 0x7f020044;
		public static final int list2__xxhdpi = 0x7f020045;
		public static final int list3__xxhdpi = 0x7f020046;
		public static final int list4__xxhdpi = 0x7f020047;
		public static final int loading = 0x7f020048;
		public static final int logo1 = 0x7f020049;
		public static final int logo2 = 0x7f02004a;
		public static final int me_avatar = 0x7f02004b;
		public static final int me_notraderecords = 0x7f02004c;
		public static final int me_opponent = 0x7f02004d;
		public static final int me_redbag = 0x7f02004e;
		public static final int middle_b = 0x7f02004f;
		public static final int nxb__xxhdpi = 0x7f020050;
		public static final int nxb_piechart_rim = 0x7f020051;
		public static final int nxb_piechart_rim_new = 0x7f020052;
		public static final int nxb_piechart_rim_new_two = 0x7f020053;
		public static final int nxb_piechart_xuex = 0x7f020054;
		public static final int nxbbg_xxhdpi = 0x7f020055;
		public static final int one = 0x7f020056;
		public static final int orange = 0x7f020057;
		public static final int orangelight = 0x7f020058;
		/**
		 * picture1__xxhdpi and picture5__xxhdpi (0x7f020059, 0x7f02005a) are different entries
		 * from picture_1 to picture_3 (0x7f02005b to 0x7f02005d).
		 */
		public static final int picture1__xxhdpi = 0x7f020059;
		public static final int picture5__xxhdpi = 0x7f02005a;
		public static final int picture_1 = 0x7f02005b;
		public static final int picture_2 = 0x7f02005c;
		public static final int picture_3 = 0x7f02005d;
		public static final int popup_blue = 0x7f02005e;
		public static final int popup_green = 0x7f02005f;
		public static final int popup_red = 0x7f020060;
		public static final int progressbar_horizontal = 0x7f020061;
		public static final int progressbar_mini = 0x7f020062;
		public static final int push = 0x7f020063;
		public static final int question = 0x7f020064;
		public static final int question_xxhdpi = 0x7f020065;
		public static final int rect_gray_2 = 0x7f020066;
		public static final int redbag_iocn_xxhdpi = 0x7f020067;
		public static final int redbagnorecord = 0x7f020068;
		public static final int register_of_transfer = 0x7f020069;
		/**
		 * share is 0x7f020070. Id.share is 0x7f090220, a different identifier with the same simple
		 * name.
		 */
		public static final int right__xxhdpi = 0x7f02006a;
		public static final int rotation = 0x7f02006b;
		public static final int rounded_stroke_1dp_grey = 0x7f02006c;
		public static final int shape_networth_color = 0x7f02006d;
		public static final int shape_stockprice_color = 0x7f02006e;
		public static final int shape_txnprice_color = 0x7f02006f;
		public static final int share = 0x7f020070;
		public static final int start_one = 0x7f020071;
		/**
		 * The tab icons come in normal and select pairs with consecutive values.
		 * tab_discover_normal is 0x7f020072 and tab_discover_select is 0x7f020073, and so on up to
		 * tab_transfer_select at 0x7f020079.
		 */
		public static final int tab_discover_normal = 0x7f020072;
		public static final int tab_discover_select = 0x7f020073;
		public static final int tab_financ_normal = 0x7f020074;
		public static final int tab_financ_select = 0x7f020075;
		public static final int tab_me_normal = 0x7f020076;
		public static final int tab_me_select = 0x7f020077;
		public static final int tab_transfer_normal = 0x7f020078;
		public static final int tab_transfer_select = 0x7f020079;
		public static final int three_3 = 0x7f02007a;
		public static final int transfer_button_selector = 0x7f02007b;
		public static final int transfer_record = 0x7f02007c;
		public static final int transfer_record_one = 0x7f02007d;
		public static final int two_2 = 0x7f02007e;
		/**
		 * The umeng_socialize_ drawables run from 0x7f02007f to 0x7f0200cc, counting up in listed
		 * order.
		 */
		public static final int umeng_socialize_action_back = 0x7f02007f;
		public static final int umeng_socialize_action_back_normal = 0x7f020080;
		public static final int umeng_socialize_action_back_selected = 0x7f020081;
		public static final int umeng_socialize_at_button = 0x7f020082;
		public static final int umeng_socialize_at_normal = 0x7f020083;
		public static final int umeng_socialize_at_selected = 0x7f020084;
		public static final int umeng_socialize_bind_bg = 0x7f020085;
		public static final int umeng_socialize_button_blue = 0x7f020086;
		public static final int umeng_socialize_button_grey = 0x7f020087;
		public static final int umeng_socialize_button_grey_blue = 0x7f020088;
		public static final int umeng_socialize_button_login = 0x7f020089;
		public static final int umeng_socialize_button_login_normal = 0x7f02008a;
		public static final int umeng_socialize_button_login_pressed = 0x7f02008b;
		public static final int umeng_socialize_button_red = 0x7f02008c;
		public static final int umeng_socialize_button_red_blue = 0x7f02008d;
		public static final int umeng_socialize_button_white = 0x7f02008e;
		public static final int umeng_socialize_button_white_blue = 0x7f02008f;
		public static final int umeng_socialize_default_avatar = 0x7f020090;
		public static final int umeng_socialize_douban_off = 0x7f020091;
		public static final int umeng_socialize_douban_on = 0x7f020092;
		public static final int umeng_socialize_facebook = 0x7f020093;
		public static final int umeng_socialize_fetch_image = 0x7f020094;
		public static final int umeng_socialize_follow_check = 0x7f020095;
		public static final int umeng_socialize_follow_off = 0x7f020096;
		public static final int umeng_socialize_follow_on = 0x7f020097;
		public static final int umeng_socialize_google = 0x7f020098;
		public static final int umeng_socialize_light_bar_bg = 0x7f020099;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02009a;
		public static final int umeng_socialize_location_ic = 0x7f02009b;
		public static final int umeng_socialize_location_off = 0x7f02009c;
		public static final int umeng_socialize_location_on = 0x7f02009d;
		public static final int umeng_socialize_nav_bar_bg = 0x7f02009e;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02009f;
		public static final int umeng_socialize_oauth_check = 0x7f0200a0;
		public static final int umeng_socialize_oauth_check_off = 0x7f0200a1;
		public static final int umeng_socialize_oauth_check_on = 0x7f0200a2;
		public static final int umeng_socialize_qq_off = 0x7f0200a3;
		public static final int umeng_socialize_qq_on = 0x7f0200a4;
		public static final int umeng_socialize_qzone_off = 0x7f0200a5;
		public static final int umeng_socialize_qzone_on = 0x7f0200a6;
		public static final int umeng_socialize_refersh = 0x7f0200a7;
		public static final int umeng_socialize_renren_off = 0x7f0200a8;
		public static final int umeng_socialize_renren_on = 0x7f0200a9;
		public static final int umeng_socialize_search_icon = 0x7f0200aa;
		public static final int umeng_socialize_shape_solid_black = 0x7f0200ab;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0200ac;
		public static final int umeng_socialize_share_music = 0x7f0200ad;
		public static final int umeng_socialize_share_pic = 0x7f0200ae;
		public static final int umeng_socialize_share_to_button = 0x7f0200af;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0200b0;
		public static final int umeng_socialize_share_video = 0x7f0200b1;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0200b2;
		public static final int umeng_socialize_sidebar_normal = 0x7f0200b3;
		public static final int umeng_socialize_sidebar_selected = 0x7f0200b4;
		public static final int umeng_socialize_sidebar_selector = 0x7f0200b5;
		public static final int umeng_socialize_sina_off = 0x7f0200b6;
		public static final int umeng_socialize_sina_on = 0x7f0200b7;
		public static final int umeng_socialize_title_back_bt = 0x7f0200b8;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0200b9;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0200ba;
		public static final int umeng_socialize_title_right_bt = 0x7f0200bb;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0200bc;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0200bd;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0200be;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0200bf;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0200c0;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200c1;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0200c2;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200c3;
		public static final int umeng_socialize_twitter = 0x7f0200c4;
		public static final int umeng_socialize_tx_off = 0x7f0200c5;
		public static final int umeng_socialize_tx_on = 0x7f0200c6;
		public static final int umeng_socialize_wechat = 0x7f0200c7;
		public static final int umeng_socialize_wechat_gray = 0x7f0200c8;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0200c9;
		public static final int umeng_socialize_wxcircle = 0x7f0200ca;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0200cb;
		public static final int umeng_socialize_x_button = 0x7f0200cc;
		public static final int up__xxhdpi = 0x7f0200cd;
		/**
		 * update is 0x7f0200ce. Id.update is 0x7f0901ae, a different identifier.
		 */
		public static final int update = 0x7f0200ce;
		public static final int update_button_selector = 0x7f0200cf;
		public static final int update_button_shape1 = 0x7f0200d0;
		public static final int update_button_shape2 = 0x7f0200d1;
		public static final int update_dialog_bg = 0x7f0200d2;
		public static final int wathet_blue = 0x7f0200d3;
		public static final int wathet_blue1 = 0x7f0200d4;
		/**
		 * welcome_1 to welcome_3 hold 0x7f0200d5 to 0x7f0200d7.
		 */
		public static final int welcome_1 = 0x7f0200d5;
		public static final int welcome_2 = 0x7f0200d6;
		public static final int welcome_3 = 0x7f0200d7;
		public static final int wheel_bg = 0x7f0200d8;
		public static final int wheel_val = 0x7f0200d9;
		public static final int wite_xuex = 0x7f0200da;
		public static final int xsearch_loading = 0x7f0200db;
		public static final int xsearch_msg_pull_arrow_down = 0x7f0200dc;
		public static final int yangguang = 0x7f0200dd;
		/**
		 * The yck_ drawables count up in listed order, from 0x7f0200de to yck_split_button_point
		 * at 0x7f020142.
		 */
		public static final int yck_account_locked = 0x7f0200de;
		public static final int yck_account_user = 0x7f0200df;
		public static final int yck_arrow_black_bottom = 0x7f0200e0;
		public static final int yck_arrow_black_left = 0x7f0200e1;
		public static final int yck_arrow_black_right = 0x7f0200e2;
		public static final int yck_arrow_black_top = 0x7f0200e3;
		public static final int yck_arrow_white_bottom = 0x7f0200e4;
		public static final int yck_arrow_white_left = 0x7f0200e5;
		public static final int yck_arrow_white_right = 0x7f0200e6;
		public static final int yck_arrow_white_top = 0x7f0200e7;
		public static final int yck_bink_success = 0x7f0200e8;
		public static final int yck_checkbox_checked = 0x7f0200e9;
		public static final int yck_checkbox_rectange_checked = 0x7f0200ea;
		public static final int yck_checkbox_rectange_unchecked = 0x7f0200eb;
		public static final int yck_checkbox_selector = 0x7f0200ec;
		public static final int yck_checkbox_selector_rectangle = 0x7f0200ed;
		public static final int yck_checkbox_selector_transfer = 0x7f0200ee;
		public static final int yck_checkbox_selector_transfer_one = 0x7f0200ef;
		public static final int yck_checkbox_unchecked = 0x7f0200f0;
		public static final int yck_dialog_bg = 0x7f0200f1;
		public static final int yck_gesture_logo = 0x7f0200f2;
		public static final int yck_gesture_pattern_item_bg = 0x7f0200f3;
		public static final int yck_gesture_pattern_selected = 0x7f0200f4;
		public static final int yck_gesture_pattern_selected_wrong = 0x7f0200f5;
		public static final int yck_gesturepwd_dot_forcus = 0x7f0200f6;
		public static final int yck_gesturepwd_dot_normal = 0x7f0200f7;
		public static final int yck_icon_cancel = 0x7f0200f8;
		public static final int yck_loading_icon = 0x7f0200f9;
		public static final int yck_popup_arrow_down = 0x7f0200fa;
		public static final int yck_popup_arrow_up = 0x7f0200fb;
		public static final int yck_popup_popup = 0x7f0200fc;
		public static final int yck_pulltorefresh_load_failed = 0x7f0200fd;
		public static final int yck_pulltorefresh_load_succeed = 0x7f0200fe;
		public static final int yck_pulltorefresh_loading = 0x7f0200ff;
		public static final int yck_pulltorefresh_pull_icon_big = 0x7f020100;
		public static final int yck_pulltorefresh_pullup_icon_big = 0x7f020101;
		public static final int yck_pulltorefresh_refresh_failed = 0x7f020102;
		public static final int yck_pulltorefresh_refresh_succeed = 0x7f020103;
		public static final int yck_pulltorefresh_refreshing = 0x7f020104;
		public static final int yck_register_password_field = 0x7f020105;
		public static final int yck_register_smartphone = 0x7f020106;
		public static final int yck_seek_thumb_normal = 0x7f020107;
		public static final int yck_seek_thumb_pressed = 0x7f020108;
		public static final int yck_shape_guide_dot_nor = 0x7f020109;
		public static final int yck_shape_guide_dot_selected = 0x7f02010a;
		public static final int yck_shape_guide_dot_selector = 0x7f02010b;
		public static final int yck_shape_leftbtn_background_selector = 0x7f02010c;
		public static final int yck_shape_rectangle_round_blue = 0x7f02010d;
		/**
		 * yck_shape_rectangle_round_blue_, with a trailing underscore, is 0x7f02010e. The entry
		 * just above it without the underscore is 0x7f02010d.
		 */
		public static final int yck_shape_rectangle_round_blue_ = 0x7f02010e;
		public static final int yck_shape_rectangle_round_blue_dark = 0x7f02010f;
		public static final int yck_shape_rectangle_round_blue_focus = 0x7f020110;
		public static final int yck_shape_rectangle_round_blue_green = 0x7f020111;
		public static final int yck_shape_rectangle_round_blue_light_focus = 0x7f020112;
		public static final int yck_shape_rectangle_round_blue_light_selector = 0x7f020113;
		public static final int yck_shape_rectangle_round_blue_normal = 0x7f020114;
		public static final int yck_shape_rectangle_round_blue_nosolid = 0x7f020115;
		public static final int yck_shape_rectangle_round_blue_selector = 0x7f020116;
		public static final int yck_shape_rectangle_round_dq_gray = 0x7f020117;
		public static final int yck_shape_rectangle_round_gray = 0x7f020118;
		public static final int yck_shape_rectangle_round_gray_nosolid = 0x7f020119;
		public static final int yck_shape_rectangle_round_gray_nosolid1 = 0x7f02011a;
		public static final int yck_shape_rectangle_round_gray_nosolid3 = 0x7f02011b;
		public static final int yck_shape_rectangle_round_gray_xuex = 0x7f02011c;
		public static final int yck_shape_rectangle_round_green = 0x7f02011d;
		public static final int yck_shape_rectangle_round_green_focus = 0x7f02011e;
		public static final int yck_shape_rectangle_round_green_normal = 0x7f02011f;
		public static final int yck_shape_rectangle_round_green_selector = 0x7f020120;
		public static final int yck_shape_rectangle_round_light_blue = 0x7f020121;
		public static final int yck_shape_rectangle_round_my_assets_a = 0x7f020122;
		public static final int yck_shape_rectangle_round_my_assets_b = 0x7f020123;
		public static final int yck_shape_rectangle_round_orange_focus = 0x7f020124;
		public static final int yck_shape_rectangle_round_orange_focus_xuex = 0x7f020125;
		public static final int yck_shape_rectangle_round_orange_light_focus = 0x7f020126;
		public static final int yck_shape_rectangle_round_orange_light_focus_xuex = 0x7f020127;
		public static final int yck_shape_rectangle_round_orange_light_nosolid = 0x7f020128;
		public static final int yck_shape_rectangle_round_orange_light_selector = 0x7f020129;
		public static final int yck_shape_rectangle_round_orange_light_selector_xuex = 0x7f02012a;
		public static final int yck_shape_rectangle_round_orange_normal = 0x7f02012b;
		public static final int yck_shape_rectangle_round_orange_nosolid = 0x7f02012c;
		public static final int yck_shape_rectangle_round_orange_nosolid2 = 0x7f02012d;
		public static final int yck_shape_rectangle_round_orange_selector = 0x7f02012e;
		public static final int yck_shape_rectangle_round_orange_sharebutton_focus = 0x7f02012f;
		public static final int yck_shape_rectangle_round_orange_sharebutton_normal = 0x7f020130;
		public static final int yck_shape_rectangle_round_orange_sharebutton_selector = 0x7f020131;
		public static final int yck_shape_rectangle_round_red = 0x7f020132;
		public static final int yck_shape_rectangle_round_red_focus = 0x7f020133;
		public static final int yck_shape_rectangle_round_red_normal = 0x7f020134;
		public static final int yck_shape_rectangle_round_red_nosolid = 0x7f020135;
		public static final int yck_shape_rectangle_round_red_selector = 0x7f020136;
		public static final int yck_shape_rectangle_round_white = 0x7f020137;
		public static final int yck_shape_rectangle_round_white_focus = 0x7f020138;
		public static final int yck_shape_rectangle_round_white_normal = 0x7f020139;
		public static final int yck_shape_rectangle_round_white_nosolid = 0x7f02013a;
		public static final int yck_shape_rectangle_round_white_selector = 0x7f02013b;
		public static final int yck_shape_rectangle_round_white_text = 0x7f02013c;
		public static final int yck_shape_rectangle_round_yellow_focus = 0x7f02013d;
		public static final int yck_shape_rectangle_round_yellow_normal = 0x7f02013e;
		public static final int yck_shape_rectangle_round_yellow_selector = 0x7f02013f;
		public static final int yck_split_button_close = 0x7f020140;
		public static final int yck_split_button_open = 0x7f020141;
		public static final int yck_split_button_point = 0x7f020142;
		public static final int yellow = 0x7f020143;
		public static final int ylistview_arrow_down = 0x7f020144;
		public static final int ylistview_loading = 0x7f020145;
		/**
		 * The zbar_ entries hold 0x7f020146 to 0x7f020148, the last values of the name-ordered
		 * part.
		 */
		public static final int zbar_capture = 0x7f020146;
		public static final int zbar_scan_line = 0x7f020147;
		public static final int zbar_scan_mask = 0x7f020148;
		/**
		 * bgcolor through focusColorHint continue the values from 0x7f020149 to 0x7f020150 but are
		 * not in name order.
		 */
		public static final int bgcolor = 0x7f020149;
		/**
		 * black, white and transparent here are 0x7f02014a, 0x7f02014b and 0x7f02014d. The Color2
		 * fields of the same names are 0x7f070019, 0x7f070016 and 0x7f070000.
		 */
		public static final int black = 0x7f02014a;
		public static final int white = 0x7f02014b;
		public static final int tranwhite = 0x7f02014c;
		public static final int transparent = 0x7f02014d;
		public static final int halftransparent = 0x7f02014e;
		public static final int cacheColorHint = 0x7f02014f;
		public static final int focusColorHint = 0x7f020150;
	}
	
	/**
	 * View identifiers with prefix 0x7f09, spanning 0x7f090000 to 0x7f0903be. The list is broadly
	 * in name order, with names that start with an upper-case letter first, so neighbouring lines
	 * usually have unrelated values. Values that belong together are easier to find by number than
	 * by position.
	 */
	public static final class Id {
		/**
		 * BuyEdt is 0x7f0900bd. The upper-case names from here down to TransactionFee_textview
		 * come before all lower-case names.
		 */
		public static final int BuyEdt = 0x7f0900bd;
		public static final int CountTv = 0x7f090135;
		public static final int DQBLay = 0x7f0901f5;
		public static final int DemandTreasure = 0x7f0901f1;
		/**
		 * FILL (0x7f090012) and STROKE (0x7f090013) are part of one consecutive run, 0x7f09000e to
		 * 0x7f090017. The other members are square, circle, rectangle and svg, followed by
		 * numberPassword, textPassword, textVisiblePassword and textWebPassword. These ten names
		 * are spread far apart in this listing.
		 */
		public static final int FILL = 0x7f090012;
		public static final int ImageView = 0x7f090297;
		public static final int ImageView_one = 0x7f09029b;
		public static final int ImageView_two = 0x7f09029e;
		public static final int NXBLayout = 0x7f0901fb;
		public static final int NXB_Assets = 0x7f090200;
		public static final int NXB_total = 0x7f0901fe;
		public static final int NXB_yesterday = 0x7f090201;
		public static final int Name_tv = 0x7f09034e;
		public static final int NumTv = 0x7f090146;
		public static final int Product_index = 0x7f09031f;
		public static final int RateStyleTv = 0x7f0900d3;
		public static final int STROKE = 0x7f090013;
		public static final int Sell_out = 0x7f090332;
		public static final int Sell_tv = 0x7f090348;
		public static final int Share_nxb_button = 0x7f0902cc;
		public static final int Time_tv = 0x7f09034c;
		/**
		 * TransactionFee_textview (0x7f090148) and transactionFee_textview (0x7f090149) differ
		 * only in the case of their first letter, and they are distinct identifiers.
		 */
		public static final int TransactionFee_textview = 0x7f090148;
		public static final int aboutTv = 0x7f09024b;
		public static final int acceptPartCheckBox = 0x7f09032d;
		public static final int acceptProtocolCheckbox = 0x7f09032f;
		public static final int accountAmount_hq_textview = 0x7f0902a7;
		public static final int accountAmount_nxb_textview = 0x7f0902ae;
		public static final int accountBalances_MY_textview_all = 0x7f09028a;
		public static final int accountManagerTv = 0x7f090248;
		public static final int accountTab = 0x7f090039;
		public static final int acountNumLay = 0x7f09026e;
		public static final int acountNumTv = 0x7f09026f;
		public static final int activeAmountVal = 0x7f0901f2;
		public static final int activeAmount_MY_textview_hqb = 0x7f09028e;
		public static final int activeInterestVal = 0x7f0901f0;
		public static final int activeInterest_MY_textview = 0x7f09028d;
		public static final int activeLastInterest = 0x7f0901e0;
		public static final int activeLastInterestVal = 0x7f0901f3;
		public static final int activeLay = 0x7f0901ef;
		public static final int affirmBtn = 0x7f090335;
		public static final int affirmButton = 0x7f09033a;
		public static final int affirm_Btn = 0x7f090330;
		public static final int agreement_liner = 0x7f09032e;
		public static final int all_Textview = 0x7f09027f;
		public static final int all_record = 0x7f090312;
		public static final int alreadyCapitalTv = 0x7f09015e;
		public static final int amount = 0x7f090121;
		public static final int amountTipsTv = 0x7f0900ae;
		public static final int amount_Val = 0x7f09004b;
		public static final int amount_dqb_textview = 0x7f0902a2;
		public static final int amount_dqb_textview_present = 0x7f0902a1;
		public static final int amount_textview = 0x7f0902b8;
		public static final int amount_textview_nxb = 0x7f0902cf;
		public static final int amount_textview_nxb_hold = 0x7f0902df;
		public static final int amplitudeVal = 0x7f090318;
		public static final int appCountTv = 0x7f090134;
		public static final int appDateLimitTv = 0x7f090136;
		public static final int appName = 0x7f090229;
		public static final int appNameTV = 0x7f090228;
		public static final int appNameTv = 0x7f09008f;
		public static final int appName_Val = 0x7f09003b;
		public static final int appName_textview = 0x7f0902b5;
		public static final int appName_textview_nxb = 0x7f0902c2;
		public static final int appNametv = 0x7f0902eb;
		public static final int appRateTv = 0x7f09008e;
		public static final int app_logo = 0x7f0901a5;
		public static final int app_logo_province = 0x7f0901a6;
		public static final int app_name = 0x7f0901a7;
		public static final int app_name_title = 0x7f0901a4;
		public static final int app_need_size = 0x7f0901aa;
		public static final int app_progress = 0x7f0901ab;
		public static final int app_size = 0x7f0901a9;
		public static final int app_version = 0x7f0901a8;
		public static final int arraw = 0x7f090210;
		public static final int attornCusIcNum_Val = 0x7f09004d;
		public static final int attornCusName_Val = 0x7f09004c;
		public static final int attornNumVal = 0x7f090310;
		public static final int attorn_receive_flag = 0x7f09003f;
		public static final int authLay = 0x7f0901d5;
		public static final int authRightImg = 0x7f0901d7;
		public static final int authStateTv = 0x7f0901d6;
		/**
		 * auto_focus is 0x7f090000, the lowest Id value. The next eleven values, up to 0x7f09000b,
		 * go to decode, decode_failed, decode_succeeded, encode_failed, encode_succeeded,
		 * launch_product_query, quit, restart_preview, return_scan_result and the two
		 * search_book_contents entries.
		 */
		public static final int auto_focus = 0x7f090000;
		public static final int avatarImg = 0x7f09026c;
		public static final int avatarLay = 0x7f09026b;
		public static final int back = 0x7f09025d;
		public static final int backBtn = 0x7f09002e;
		public static final int backBtn2 = 0x7f09027b;
		public static final int bankCardTv = 0x7f09021b;
		public static final int bankCb = 0x7f090162;
		public static final int bankListLay = 0x7f0901d8;
		public static final int bankNameTv = 0x7f090218;
		public static final int bankRigntImg = 0x7f0901d9;
		public static final int banner = 0x7f090128;
		public static final int banner_vwp = 0x7f0903a6;
		public static final int behavedescription = 0x7f090089;
		public static final int biddingNumb_texview_nxb = 0x7f0902d3;
		public static final int biddingNumber_textview_nxb = 0x7f0902c4;
		public static final int biddingNumber_texview_nxb_hold = 0x7f0902e6;
		public static final int bindAmountVal = 0x7f0901f8;
		public static final int bindAmount_MY_textview_dqb = 0x7f090299;
		public static final int bindBankBtn = 0x7f090215;
		public static final int bindInterest = 0x7f0901e2;
		public static final int bindInterestVal = 0x7f0901f7;
		public static final int bindInterest_MY_textview = 0x7f090298;
		public static final int bindLastInterestVal = 0x7f0901f9;
		public static final int bjBuyEdt = 0x7f090094;
		public static final int bjline = 0x7f0900a8;
		public static final int borrowAmount = 0x7f090254;
		public static final int borrowAmount_MY_textview_jiek = 0x7f09029f;
		public static final int borrowBalanceTv = 0x7f090093;
		public static final int borrowLay = 0x7f090207;
		public static final int borrow_Assats = 0x7f090209;
		public static final int bottom_mask = 0x7f0903b9;
		public static final int bt_dropdown = 0x7f090281;
		public static final int btnImage = 0x7f0900e7;
		public static final int btn_answers = 0x7f090315;
		public static final int btn_cancel = 0x7f0903a2;
		public static final int btn_capture = 0x7f0903a3;
		public static final int btn_delete = 0x7f09006f;
		/**
		 * The dialog ids follow one another in value, from text_dialog_confirm_title at 0x7f090057
		 * to btn_dialog_input_confirm at 0x7f09005f. The order is: confirm title and message, left
		 * and right buttons, help confirm, input title, input edit, input cancel, input confirm.
		 */
		public static final int btn_dialog_confirm_left = 0x7f090059;
		public static final int btn_dialog_confirm_right = 0x7f09005a;
		public static final int btn_dialog_help_confirm = 0x7f09005b;
		public static final int btn_dialog_input_cancel = 0x7f09005e;
		public static final int btn_dialog_input_confirm = 0x7f09005f;
		public static final int btn_finance_regular_invest_invest = 0x7f090163;
		public static final int btn_guide_3_soon = 0x7f0901a1;
		public static final int btn_help_submit = 0x7f09023e;
		public static final int btn_ok = 0x7f0903a5;
		public static final int btn_recapture = 0x7f0903a4;
		public static final int btn_regular_invest_records_details_cancel = 0x7f09026a;
		public static final int buyBtn = 0x7f09009b;
		public static final int buyDownAmount_textview = 0x7f090144;
		public static final int buyDownLay = 0x7f09003c;
		/**
		 * The buy counters are laid out as up button, up text, down button, down text. buyUpNumBtn
		 * is 0x7f0900ed, buyUpNumTv 0x7f0900ee, buyDownNumBtn 0x7f0900ef and buyDownNumTv
		 * 0x7f0900f0.
		 */
		public static final int buyDownNumBtn = 0x7f0900ef;
		public static final int buyDownNumTv = 0x7f0900f0;
		public static final int buyNumVal = 0x7f09033e;
		public static final int buyType_textview_nxb = 0x7f0902cd;
		public static final int buyType_textview_nxb_hold = 0x7f0902dc;
		public static final int buyUpAmount_textview = 0x7f090143;
		public static final int buyUpNumBtn = 0x7f0900ed;
		public static final int buyUpNumTv = 0x7f0900ee;
		public static final int buy_Btn = 0x7f090347;
		public static final int buy_textview_one = 0x7f09014c;
		public static final int buy_textview_two = 0x7f09014f;
		public static final int buy_tv = 0x7f090329;
		public static final int calAmount_texview_nxb = 0x7f0902d4;
		public static final int callTv = 0x7f090251;
		public static final int camera = 0x7f090056;
		public static final int canBuyLine = 0x7f0900d4;
		public static final int canBuyTv = 0x7f0900d5;
		public static final int canUseTv = 0x7f09025e;
		public static final int cancelBtn = 0x7f090066;
		public static final int cancelButton = 0x7f090339;
		public static final int capital_text = 0x7f090356;
		public static final int capture_containter = 0x7f0903b4;
		public static final int capture_crop_layout = 0x7f0903b7;
		public static final int capture_preview = 0x7f0903b5;
		public static final int capture_scan_line = 0x7f0903b8;
		public static final int cardAreaBtn = 0x7f090214;
		public static final int cardIcon = 0x7f09021c;
		public static final int cardId = 0x7f090225;
		public static final int cardInfoLay = 0x7f0901e5;
		public static final int cardName = 0x7f090226;
		public static final int cardNameTv = 0x7f09021d;
		public static final int cardNoTV = 0x7f0901e9;
		public static final int cardNumberTv = 0x7f09021e;
		public static final int cent_textview = 0x7f09012c;
		/**
		 * The cy and sz ids are laid out in parallel. For each of the first sixteen cy entries,
		 * from cyrlFloat (0x7f0900f5) to cysurplusShareTv (0x7f090104), the sz entry with the same
		 * suffix is exactly 0x10 higher. For example, cypiechart is 0x7f0900f8 and szpiechart is
		 * 0x7f090108.
		 */
		public static final int chy_buyup = 0x7f09030e;
		public static final int circle = 0x7f09000f;
		public static final int click_down = 0x7f0901b7;
		public static final int click_down_img = 0x7f0901b8;
		public static final int click_upload = 0x7f0901ac;
		public static final int close = 0x7f0901d3;
		public static final int codeBtn = 0x7f090024;
		public static final int codeEdt = 0x7f090023;
		public static final int colseUp = 0x7f090273;
		public static final int confirmBankCardEdt = 0x7f090216;
		public static final int confirmBtn = 0x7f090067;
		public static final int confirmPasswordEdt = 0x7f090027;
		public static final int content = 0x7f09008c;
		public static final int contentTv = 0x7f090133;
		public static final int contract_Val = 0x7f09034d;
		public static final int copies_tv = 0x7f090349;
		public static final int counterFee = 0x7f090275;
		public static final int createTime = 0x7f090120;
		public static final int createTimeTv = 0x7f090132;
		public static final int createTime_Val = 0x7f090045;
		public static final int currentAmount_textview = 0x7f0902c1;
		public static final int currentStock_textview = 0x7f090140;
		public static final int currentTv = 0x7f09015c;
		public static final int currentVal = 0x7f090051;
		public static final int current_balanceTv = 0x7f090224;
		public static final int current_versionName = 0x7f090250;
		public static final int customerServiceTv = 0x7f09024d;
		public static final int cyTab = 0x7f090122;
		/**
		 * cy_appName, cygeting_textview, cy_profitRatio, cy_time_select and cy_periods hold
		 * 0x7f090115 to 0x7f090119. Their sz counterparts are 5 higher, at 0x7f09011a to
		 * 0x7f09011e.
		 */
		public static final int cy_appName = 0x7f090115;
		public static final int cy_decorate_Line_big = 0x7f0900fe;
		public static final int cy_decorate_Line_small = 0x7f0900ff;
		public static final int cy_periods = 0x7f090119;
		public static final int cy_profitRatio = 0x7f090117;
		public static final int cy_time_select = 0x7f090118;
		public static final int cy_wenti = 0x7f0900fd;
		public static final int cy_xishu = 0x7f0900fc;
		/**
		 * The cy buy counters hold 0x7f090100 to 0x7f090103, in the order up button, up text, down
		 * button, down text, the same layout as the plain buy counters.
		 */
		public static final int cybuyDownNumBtn = 0x7f090102;
		public static final int cybuyDownNumTV = 0x7f090103;
		public static final int cybuyUpNumBtn = 0x7f090100;
		public static final int cybuyUpNumTV = 0x7f090101;
		public static final int cyfactor_texrview = 0x7f0900f9;
		public static final int cyget_texview = 0x7f0900fa;
		public static final int cygeting_textview = 0x7f090116;
		public static final int cypiechart = 0x7f0900f8;
		public static final int cyrlFloat = 0x7f0900f5;
		public static final int cysurplusShareTv = 0x7f090104;
		public static final int cytvModuls = 0x7f0900fb;
		public static final int cytvStopTime = 0x7f0900f7;
		public static final int cytvTime = 0x7f0900f6;
		public static final int dataLay = 0x7f090243;
		public static final int dataUrl_linear = 0x7f0902ad;
		public static final int data_show = 0x7f0902a6;
		public static final int date = 0x7f0901db;
		public static final int dateTv = 0x7f09012e;
		public static final int date_textview = 0x7f0902b4;
		public static final int date_textview_nxb = 0x7f0902c3;
		public static final int date_textview_nxb_hold = 0x7f0902db;
		public static final int deadline_tv = 0x7f09030d;
		public static final int debtBalance = 0x7f090221;
		public static final int decode = 0x7f090001;
		public static final int decode_failed = 0x7f090002;
		public static final int decode_succeeded = 0x7f090003;
		public static final int delBtn = 0x7f09021f;
		public static final int deleteBtn = 0x7f090331;
		public static final int descriptionTv = 0x7f09012f;
		public static final int detail_Btn = 0x7f0902a5;
		public static final int details_Lay = 0x7f090046;
		public static final int detalsLay = 0x7f090271;
		/**
		 * The tab ids sit together: realtabcontent is 0x7f090035, followed by financTab
		 * 0x7f090036, transferTab 0x7f090037, discoverTab 0x7f090038 and accountTab 0x7f090039.
		 */
		public static final int discoverTab = 0x7f090038;
		public static final int divider_line = 0x7f09022e;
		public static final int downLeverVal = 0x7f09031e;
		public static final int down_click_linearLayout = 0x7f0901b2;
		public static final int downlaod_progress_horizontal = 0x7f0902fe;
		public static final int download_app_name = 0x7f0902fc;
		public static final int download_app_version = 0x7f0902fd;
		public static final int download_layout = 0x7f0902f9;
		public static final int dqTab = 0x7f090124;
		public static final int edit_dialog_input = 0x7f09005d;
		public static final int edit_help_feedback = 0x7f09023d;
		public static final int encode_failed = 0x7f090004;
		public static final int encode_succeeded = 0x7f090005;
		public static final int endDate = 0x7f090236;
		public static final int endDate_textview = 0x7f0902bc;
		public static final int errorTip = 0x7f090068;
		public static final int errorTips = 0x7f090053;
		public static final int errorTipsTV = 0x7f090020;
		public static final int errorTipsTV1 = 0x7f0901eb;
		public static final int exit = 0x7f090202;
		public static final int exitAPP = 0x7f0901da;
		public static final int expireProfit = 0x7f090237;
		public static final int expired_dateTv = 0x7f090223;
		public static final int explain_texview = 0x7f0900be;
		public static final int exponent_textview = 0x7f090322;
		public static final int feeTextView = 0x7f090359;
		public static final int fee_texview_nxb = 0x7f0902d7;
		public static final int financTab = 0x7f090036;
		public static final int financeRateTv = 0x7f0900d8;
		public static final int financeType = 0x7f090234;
		public static final int financeWayTv = 0x7f0900d6;
		public static final int finance_dq_list_item_income = 0x7f0900c9;
		public static final int finance_dq_list_item_income_baifenh_one = 0x7f0900c8;
		public static final int finance_dq_list_item_income_baifenh_two = 0x7f0900cb;
		public static final int finance_dq_list_item_income_end = 0x7f0900ca;
		public static final int finance_dq_list_item_income_start = 0x7f0900c7;
		public static final int finance_dq_list_item_limit = 0x7f0900c4;
		public static final int finance_dq_list_item_limit_one = 0x7f0900c5;
		public static final int finance_dq_list_item_ll = 0x7f0900cf;
		public static final int finance_dq_list_item_surplus_share = 0x7f0900cd;
		public static final int finance_dq_list_item_title = 0x7f0900c2;
		public static final int finance_dq_list_item_title1 = 0x7f0900c1;
		public static final int finance_dq_list_item_title2 = 0x7f0900c0;
		public static final int finance_frag_hqb_readying = 0x7f0900e1;
		public static final int finance_frag_hqb_waitting = 0x7f0900e2;
		public static final int financingType = 0x7f0901de;
		public static final int financingType_textview = 0x7f0902bb;
		public static final int flag_Btn = 0x7f09033b;
		public static final int floatWindowLayout = 0x7f09016f;
		public static final int forgetPassBtn = 0x7f090065;
		public static final int formula_textview_one = 0x7f09014b;
		public static final int formula_textview_two = 0x7f09014e;
		public static final int freezeAmount_hq_textview = 0x7f0902ab;
		public static final int freezeAmount_nxb_textview = 0x7f0902b0;
		public static final int freezeNum_texview_nxb_hold = 0x7f0902e5;
		public static final int gestureRl = 0x7f09002b;
		/**
		 * The gesturepwd ids and two buttons fill 0x7f090172 to 0x7f09017b. create_text,
		 * create_text2 and create_lockview come first, then reset_btn and right_btn at 0x7f090175
		 * and 0x7f090176, then the unlock ids. unlock_text1 (0x7f090177) is one below unlock_text
		 * (0x7f090178), even though it is listed after it.
		 */
		public static final int gesturepwd_create_lockview = 0x7f090174;
		public static final int gesturepwd_create_text = 0x7f090172;
		public static final int gesturepwd_create_text2 = 0x7f090173;
		public static final int gesturepwd_unlock_error_text = 0x7f090179;
		public static final int gesturepwd_unlock_lockview = 0x7f09017a;
		public static final int gesturepwd_unlock_other = 0x7f09017b;
		public static final int gesturepwd_unlock_text = 0x7f090178;
		public static final int gesturepwd_unlock_text1 = 0x7f090177;
		/**
		 * The 36 getui_ fields take values between 0x7f09017c (getui_notification_bg) and
		 * 0x7f09019f (getui_big_bigtext_defaultView). That span is exactly 36 values, and it
		 * starts right after the last gesturepwd id.
		 */
		public static final int getui_big_bigtext_defaultView = 0x7f09019f;
		public static final int getui_big_bigview_defaultView = 0x7f09019e;
		public static final int getui_big_defaultView = 0x7f090196;
		public static final int getui_big_default_Content = 0x7f090195;
		public static final int getui_big_imageView_headsup = 0x7f090193;
		public static final int getui_big_imageView_headsup2 = 0x7f09018e;
		public static final int getui_big_notification = 0x7f09019a;
		public static final int getui_big_notification_content = 0x7f09019d;
		public static final int getui_big_notification_date = 0x7f090198;
		public static final int getui_big_notification_icon = 0x7f090197;
		public static final int getui_big_notification_icon2 = 0x7f090199;
		public static final int getui_big_notification_title = 0x7f09019b;
		public static final int getui_big_notification_title_center = 0x7f09019c;
		public static final int getui_big_text_headsup = 0x7f090194;
		public static final int getui_bigview_banner = 0x7f09018b;
		public static final int getui_bigview_expanded = 0x7f09018a;
		public static final int getui_headsup_banner = 0x7f09018d;
		public static final int getui_icon_headsup = 0x7f09018f;
		public static final int getui_message_headsup = 0x7f090192;
		public static final int getui_notification__style2_title = 0x7f090184;
		public static final int getui_notification_bg = 0x7f09017c;
		public static final int getui_notification_date = 0x7f09017e;
		public static final int getui_notification_download_content = 0x7f090188;
		public static final int getui_notification_download_progressbar = 0x7f090189;
		public static final int getui_notification_headsup = 0x7f09018c;
		public static final int getui_notification_icon = 0x7f09017d;
		public static final int getui_notification_icon2 = 0x7f09017f;
		public static final int getui_notification_style1 = 0x7f090180;
		public static final int getui_notification_style1_content = 0x7f090182;
		public static final int getui_notification_style1_title = 0x7f090181;
		public static final int getui_notification_style2 = 0x7f090183;
		public static final int getui_notification_style3 = 0x7f090185;
		public static final int getui_notification_style3_content = 0x7f090186;
		public static final int getui_notification_style4 = 0x7f090187;
		public static final int getui_time_headsup = 0x7f090191;
		public static final int getui_title_headsup = 0x7f090190;
		public static final int gross_Rel = 0x7f0900f1;
		public static final int guanranteeMethodTv = 0x7f090092;
		/**
		 * gv_AG, gv_HJ, gv_LS and gv_TZ hold 0x7f090258 to 0x7f09025b, directly after gv_hot_city
		 * at 0x7f090257. gv_city is elsewhere, at 0x7f090227.
		 */
		public static final int gv_AG = 0x7f090258;
		public static final int gv_HJ = 0x7f090259;
		public static final int gv_LS = 0x7f09025a;
		public static final int gv_TZ = 0x7f09025b;
		public static final int gv_city = 0x7f090227;
		public static final int gv_hot_city = 0x7f090257;
		public static final int handling = 0x7f090336;
		public static final int head_arrowImageView = 0x7f0903b2;
		public static final int head_lastUpdatedTextView = 0x7f0903b1;
		public static final int head_progressBar = 0x7f0903b3;
		public static final int head_tipsTextView = 0x7f0903b0;
		public static final int header = 0x7f09037c;
		public static final int helpTv = 0x7f09001f;
		public static final int highs_textview = 0x7f090141;
		public static final int hint_Rel = 0x7f09030c;
		public static final int hint_Textview = 0x7f09012b;
		public static final int historic_records_Btn = 0x7f0902a0;
		public static final int history_btn = 0x7f0902b3;
		public static final int history_nxb_textview = 0x7f0902ac;
		public static final int holdAmount_nxb_textview = 0x7f0902af;
		public static final int holdNum_texview_nxb_hold = 0x7f0902e7;
		public static final int hqIncomeModulus = 0x7f090126;
		public static final int hqPriceTv = 0x7f0900b5;
		public static final int hqTab = 0x7f090125;
		public static final int hqbAgreetmentTv = 0x7f0901e4;
		public static final int hqlinear = 0x7f0900a1;
		public static final int huoInstruct = 0x7f0901e3;
		public static final int idCardEdt = 0x7f090212;
		public static final int idCardTv = 0x7f09021a;
		public static final int id_province = 0x7f09016e;
		public static final int identityEdit = 0x7f090025;
		public static final int imView = 0x7f090088;
		public static final int image_view = 0x7f0903a1;
		public static final int imgdown = 0x7f0900e5;
		public static final int imgmiddle = 0x7f0900e6;
		public static final int incomeCalc = 0x7f0900dc;
		public static final int incomeCalcLine = 0x7f09013b;
		public static final int incomeCalcTv = 0x7f09013c;
		public static final int incomeName = 0x7f09023b;
		public static final int incomePay = 0x7f09023c;
		public static final int income_textview = 0x7f09013e;
		public static final int income_textview_one = 0x7f09014a;
		public static final int income_textview_two = 0x7f09014d;
		public static final int inputView = 0x7f0901a0;
		public static final int interest = 0x7f09022b;
		public static final int interestCalc = 0x7f0900db;
		public static final int interestMgmtFeeTv = 0x7f090073;
		public static final int interest_dqb_textview = 0x7f0902a3;
		public static final int interest_hq_textview = 0x7f0902a8;
		public static final int interest_nxb_textview = 0x7f0902b1;
		public static final int interest_textview = 0x7f0902b7;
		public static final int interest_textview_nxb = 0x7f0902c7;
		public static final int interest_texview_nxb_hold = 0x7f0902e1;
		public static final int introduceTv = 0x7f090097;
		public static final int introduce_btn = 0x7f09033f;
		public static final int invest = 0x7f09027c;
		public static final int investLimit = 0x7f0900da;
		public static final int investRequirement = 0x7f0900d9;
		public static final int investRequirementTv = 0x7f090139;
		public static final int investmentAmounts = 0x7f0901df;
		public static final int investmentDays = 0x7f090238;
		public static final int investmentDays_textview = 0x7f0902bd;
		public static final int investmentProfit = 0x7f090239;
		public static final int investmentTime = 0x7f090253;
		public static final int itemDividerTop = 0x7f090274;
		public static final int itemLay = 0x7f090272;
		public static final int ivAbove = 0x7f090170;
		public static final int iv_circle = 0x7f0903a9;
		public static final int jiner_textview = 0x7f0900ce;
		public static final int jkBuyEdt = 0x7f0900ab;
		public static final int jkBuyTv = 0x7f0900aa;
		public static final int jkCbox = 0x7f0900ac;
		public static final int jkPriceTv = 0x7f0900b7;
		public static final int jkline = 0x7f0900a9;
		public static final int jklinear = 0x7f0900b6;
		public static final int kang = 0x7f0900c3;
		public static final int lastInterest_nxb_textview = 0x7f0902b2;
		public static final int lastStock_textview = 0x7f09013f;
		public static final int launch_product_query = 0x7f090006;
		public static final int layout = 0x7f090052;
		public static final int layout_point = 0x7f0903a7;
		public static final int leftBtn = 0x7f090019;
		public static final int leftBtn_hq = 0x7f09027d;
		public static final int leftBtn_nxb = 0x7f0902ea;
		public static final int leftLimitTv = 0x7f090137;
		public static final int left_mask = 0x7f0903ba;
		public static final int leiji = 0x7f0901fc;
		public static final int limitTv = 0x7f090138;
		public static final int line_view = 0x7f0900f4;
		public static final int line_view_view = 0x7f0900f3;
		public static final int linear1 = 0x7f090151;
		public static final int linear2 = 0x7f090154;
		public static final int linear3 = 0x7f090156;
		public static final int linear4 = 0x7f090157;
		public static final int linear5 = 0x7f090159;
		public static final int linear6 = 0x7f09015b;
		public static final int linear7 = 0x7f09015d;
		public static final int linear8 = 0x7f090160;
		public static final int listView = 0x7f090217;
		public static final int listview = 0x7f09030a;
		public static final int ll_buy_dqb_pay_pay_type = 0x7f0900a4;
		public static final int load_more = 0x7f0903ad;
		public static final int loanAmountTextView = 0x7f09035c;
		public static final int loan_text = 0x7f090357;
		/**
		 * lockHeight and lockWidth hold 0x7f09000c and 0x7f09000d, just below the square to
		 * textWebPassword run.
		 */
		public static final int lockHeight = 0x7f09000c;
		public static final int lockWidth = 0x7f09000d;
		public static final int loginBtn = 0x7f090063;
		public static final int loginPassRl = 0x7f09002c;
		public static final int login_tv = 0x7f090341;
		public static final int m_background = 0x7f0901a3;
		public static final int manage_app = 0x7f0901b4;
		public static final int marketValue_textview_nxb = 0x7f0902c6;
		public static final int marketValue_texview_nxb_hold = 0x7f0902e8;
		public static final int maxNetWorthVal = 0x7f090319;
		public static final int maxTxnPriceVal = 0x7f09031a;
		public static final int maybe = 0x7f0901b9;
		public static final int maybe_list = 0x7f0901ba;
		public static final int meAssetsLay = 0x7f0901ec;
		public static final int meAssetsVal = 0x7f0901ed;
		public static final int meAvatarImg = 0x7f090241;
		public static final int meHead = 0x7f090240;
		public static final int meInstruct = 0x7f09020b;
		public static final int me_with_draw_bankName = 0x7f0901e6;
		public static final int me_with_draw_bankNum = 0x7f0901e7;
		public static final int me_with_draw_userName = 0x7f0901e8;
		/**
		 * menuItem1 to menuItem3 hold 0x7f0903bc to 0x7f0903be. menuItem3 is the highest Id value.
		 */
		public static final int menuItem1 = 0x7f0903bc;
		public static final int menuItem2 = 0x7f0903bd;
		public static final int menuItem3 = 0x7f0903be;
		public static final int menuItemTv = 0x7f0903aa;
		public static final int message = 0x7f090305;
		public static final int minBidAmtTv = 0x7f090095;
		public static final int minNetWorthVal = 0x7f09031c;
		public static final int minTxnPriceVal = 0x7f09031d;
		public static final int mobileEdt = 0x7f09001d;
		public static final int mobileTV = 0x7f090061;
		public static final int mobileTv = 0x7f090022;
		public static final int money = 0x7f090279;
		public static final int moreTv = 0x7f09024a;
		public static final int myAssetTv = 0x7f090245;
		public static final int myToastText = 0x7f0903ab;
		public static final int name = 0x7f09011f;
		public static final int nameVal = 0x7f090327;
		public static final int needTv = 0x7f09015f;
		/**
		 * negativeButton is 0x7f090307. positiveButton (0x7f090306) and neutralButton (0x7f090308)
		 * are its neighbours in value, even though they are listed apart.
		 */
		public static final int negativeButton = 0x7f090307;
		public static final int netWorkAgreementTv = 0x7f09002a;
		public static final int netWorthVal = 0x7f090316;
		public static final int netWorth_textview_nxb = 0x7f0902c5;
		public static final int neutralButton = 0x7f090308;
		public static final int newPasswordEdt = 0x7f090029;
		public static final int new_me_assets_Btn_extract = 0x7f090291;
		public static final int new_me_assets_Btn_recharge = 0x7f090290;
		public static final int new_me_assets_Liner_HQB = 0x7f09028c;
		public static final int new_me_assets_Liner_NXB = 0x7f090292;
		public static final int new_me_assets_Relative_DQB = 0x7f090296;
		public static final int new_me_assets_Relative_REDBag = 0x7f09029a;
		public static final int new_me_assets_Relative_loan = 0x7f09029d;
		public static final int new_me_assets_always = 0x7f090289;
		public static final int newstitleTv = 0x7f090131;
		public static final int nextBtn = 0x7f090026;
		public static final int next_time = 0x7f0901b6;
		public static final int nianhua_textview = 0x7f0900cc;
		public static final int nickNameLay = 0x7f09026d;
		public static final int nickNameTv = 0x7f090242;
		public static final int niu = 0x7f0901fd;
		public static final int niuAmount_MY_textview_nxb = 0x7f090294;
		public static final int niuInterest_MY_textview = 0x7f090295;
		public static final int niuLastInterest_MY_textview = 0x7f090293;
		public static final int noBiaoLl = 0x7f0900e0;
		public static final int noRecords = 0x7f090130;
		public static final int noRecordsTV = 0x7f090086;
		public static final int notification_background = 0x7f0902ec;
		public static final int notification_diffsize = 0x7f0902f6;
		public static final int notification_fullsize = 0x7f0902f5;
		public static final int notification_icon = 0x7f0902ee;
		public static final int notification_layout = 0x7f0902ed;
		public static final int notification_name = 0x7f0902f2;
		public static final int notification_right = 0x7f0902ef;
		public static final int notification_right_left = 0x7f0902f0;
		public static final int notification_right_top_left = 0x7f0902f1;
		public static final int notification_right_under_left = 0x7f0902f4;
		public static final int notification_update_icon = 0x7f0902f7;
		public static final int notification_update_text = 0x7f0902f8;
		public static final int notification_version = 0x7f0902f3;
		public static final int numSellEdt = 0x7f090338;
		public static final int numVal = 0x7f090334;
		public static final int num_Val = 0x7f09004a;
		public static final int num_tv = 0x7f09034f;
		public static final int numberPassword = 0x7f090014;
		public static final int nxbAgreetmentTv = 0x7f090256;
		public static final int nxbPriceTv = 0x7f0900b4;
		public static final int nxbTv = 0x7f090158;
		public static final int nxblinear = 0x7f0900b3;
		public static final int offerVal = 0x7f090333;
		public static final int offer_Tv = 0x7f09034b;
		public static final int offer_tv = 0x7f09034a;
		public static final int oldPasswordEdt = 0x7f090028;
		public static final int opponent_Rel = 0x7f09032c;
		public static final int opponent_textview = 0x7f090047;
		public static final int orderNo_Val = 0x7f09003a;
		public static final int originalAmount_textview = 0x7f0902b6;
		public static final int originalNumber_textview = 0x7f0902c9;
		public static final int originalNumber_textview_nxb = 0x7f0902ce;
		public static final int originalNumber_textview_nxb_hold = 0x7f0902de;
		public static final int originalPrice = 0x7f090317;
		public static final int other_operation = 0x7f0901b3;
		public static final int outAndIn = 0x7f0901ee;
		public static final int overflowRate_Val = 0x7f090346;
		public static final int packetAmount_MY_textview_redbag = 0x7f09029c;
		public static final int pager = 0x7f090030;
		public static final int passEdt = 0x7f090062;
		public static final int password = 0x7f090054;
		public static final int passwordEdt = 0x7f09001e;
		public static final int payAccountTv = 0x7f090153;
		public static final int payAmountTv = 0x7f090152;
		public static final int payBtn = 0x7f09009c;
		public static final int payPriceTv = 0x7f0900b8;
		public static final int payWayBank = 0x7f0900bc;
		public static final int payWayLinear = 0x7f0900b9;
		public static final int payWayRadio = 0x7f0900ba;
		public static final int payWayWechat = 0x7f0900bb;
		public static final int percentage = 0x7f090255;
		public static final int phoneNumberTv = 0x7f090252;
		public static final int pic = 0x7f090055;
		public static final int piechart = 0x7f0900d0;
		public static final int pop_layout = 0x7f090326;
		public static final int positiveButton = 0x7f090306;
		public static final int priceTextView = 0x7f090355;
		public static final int priceVal = 0x7f090328;
		public static final int price_Val = 0x7f09003e;
		public static final int price_textview = 0x7f0900bf;
		public static final int price_textview_nxb = 0x7f0902c8;
		public static final int price_textview_nxb_hold = 0x7f0902dd;
		public static final int principal = 0x7f09022a;
		public static final int processDate_textview_nxb_hold = 0x7f0902e2;
		public static final int processDate_texview_nxb = 0x7f0902d9;
		public static final int prodDesc = 0x7f0900de;
		public static final int prodDescLine = 0x7f0900dd;
		public static final int productAgreementLine = 0x7f090099;
		public static final int productAgreementTv = 0x7f09009a;
		public static final int productName = 0x7f0901dd;
		public static final int productNameTextView = 0x7f090354;
		public static final int productNametv = 0x7f090280;
		public static final int productType = 0x7f0900d1;
		public static final int profitRateTv = 0x7f0900d2;
		public static final int profitRate_texview_nxb = 0x7f0902d6;
		public static final int profitRatio_textview = 0x7f090145;
		public static final int profit_textview = 0x7f0902ca;
		public static final int profit_texview_nxb = 0x7f0902d5;
		public static final int profitrate_textview = 0x7f0902cb;
		public static final int progress = 0x7f090090;
		public static final int progressTv = 0x7f090091;
		public static final int progress_bar_parent = 0x7f090386;
		public static final int progress_dialog_bg_rl = 0x7f0903a8;
		public static final int prompt = 0x7f090276;
		public static final int protocolName_textview = 0x7f0902bf;
		public static final int protocolName_textview_nxb = 0x7f0902da;
		public static final int protocolName_textview_nxb_hold = 0x7f0902e9;
		public static final int protocolTv = 0x7f0900ad;
		public static final int pull_to_refresh_progress = 0x7f0903ac;
		public static final int pullrefresh_header_content = 0x7f0903ae;
		public static final int pullrefresh_header_text = 0x7f0903af;
		/**
		 * The six password cells are consecutive. pwd_one is 0x7f090069 and pwd_2 to pwd_6 are
		 * 0x7f09006a to 0x7f09006e. pwd_one is listed after pwd_6 only because of name order.
		 */
		public static final int pwd_2 = 0x7f09006a;
		public static final int pwd_3 = 0x7f09006b;
		public static final int pwd_4 = 0x7f09006c;
		public static final int pwd_5 = 0x7f09006d;
		public static final int pwd_6 = 0x7f09006e;
		public static final int pwd_one = 0x7f090069;
		public static final int pzAmountInterest = 0x7f090050;
		public static final int pzAmountVal = 0x7f09035a;
		public static final int pzAmount_textview_nxb = 0x7f0902d0;
		public static final int pzAmount_textview_nxb_hold = 0x7f0902e0;
		public static final int pzInterestVal = 0x7f09035b;
		public static final int pzfee_texview_nxb = 0x7f0902d8;
		public static final int qixian_textview = 0x7f0900c6;
		public static final int qq = 0x7f090232;
		public static final int qqq = 0x7f090074;
		/**
		 * The six queryFlag ids hold 0x7f090283 to 0x7f090288. Note that queryFlag_textview_two
		 * (0x7f090284) is one below queryFlag_textview_one (0x7f090285), so the word in the name
		 * does not give the value order.
		 */
		public static final int queryFlag_textview = 0x7f090283;
		public static final int queryFlag_textview_five = 0x7f090288;
		public static final int queryFlag_textview_four = 0x7f090287;
		public static final int queryFlag_textview_one = 0x7f090285;
		public static final int queryFlag_textview_three = 0x7f090286;
		public static final int queryFlag_textview_two = 0x7f090284;
		public static final int quit = 0x7f090007;
		public static final int quote_offer = 0x7f090324;
		public static final int qzone = 0x7f090233;
		public static final int rate = 0x7f090235;
		public static final int rateChart = 0x7f09012d;
		public static final int rateTv = 0x7f090098;
		public static final int rate_textview = 0x7f0902ba;
		public static final int rb_buy_dqb_pay_bank_card = 0x7f0900a7;
		public static final int rb_buy_dqb_pay_wechat = 0x7f0900a6;
		/**
		 * rb_first, rb_second and rb_three hold 0x7f090032, 0x7f090033 and 0x7f090034.
		 */
		public static final int rb_first = 0x7f090032;
		public static final int rb_second = 0x7f090033;
		public static final int rb_three = 0x7f090034;
		public static final int realNameEdt = 0x7f090211;
		public static final int realNameTv = 0x7f090219;
		public static final int realTimeGain = 0x7f090171;
		public static final int real_income_textview = 0x7f0900f2;
		public static final int realnameTv = 0x7f090077;
		public static final int realnameTv_a = 0x7f090076;
		public static final int realname_Btn = 0x7f090078;
		public static final int realtabcontent = 0x7f090035;
		/**
		 * The four recommendation blocks each take six consecutive values. Block k starts at
		 * 0x7f0901bb + 6 × (k − 1), in the order recommend_lin, recommend_logo, rec_install,
		 * recommend_pro, status, recommend. For example, block 2 runs from recommend_lin2 at
		 * 0x7f0901c1 to recommend2 at 0x7f0901c6.
		 */
		public static final int rec_install1 = 0x7f0901bd;
		public static final int rec_install2 = 0x7f0901c3;
		public static final int rec_install3 = 0x7f0901c9;
		public static final int rec_install4 = 0x7f0901cf;
		public static final int receiveNumVal = 0x7f09030f;
		public static final int rechargeFeeTv = 0x7f090071;
		public static final int recommend1 = 0x7f0901c0;
		public static final int recommend2 = 0x7f0901c6;
		public static final int recommend3 = 0x7f0901cc;
		public static final int recommend4 = 0x7f0901d2;
		public static final int recommend_lin1 = 0x7f0901bb;
		public static final int recommend_lin2 = 0x7f0901c1;
		public static final int recommend_lin3 = 0x7f0901c7;
		public static final int recommend_lin4 = 0x7f0901cd;
		public static final int recommend_logo1 = 0x7f0901bc;
		public static final int recommend_logo2 = 0x7f0901c2;
		public static final int recommend_logo3 = 0x7f0901c8;
		public static final int recommend_logo4 = 0x7f0901ce;
		public static final int recommend_pro1 = 0x7f0901be;
		public static final int recommend_pro2 = 0x7f0901c4;
		public static final int recommend_pro3 = 0x7f0901ca;
		public static final int recommend_pro4 = 0x7f0901d0;
		public static final int record = 0x7f090340;
		public static final int recordTv = 0x7f09007b;
		public static final int recordTv_b = 0x7f09007a;
		public static final int record_Btn = 0x7f09007c;
		public static final int record_Val = 0x7f090282;
		public static final int recordsTv = 0x7f090246;
		public static final int rectangle = 0x7f090010;
		public static final int redBag = 0x7f090204;
		public static final int redBagLay = 0x7f090203;
		public static final int redBag_total = 0x7f090205;
		public static final int redLinear = 0x7f09009f;
		public static final int redPacketPriceTv = 0x7f0900b2;
		public static final int redTv = 0x7f09015a;
		public static final int redbagBtn = 0x7f090206;
		public static final int redbag_titleTv = 0x7f090222;
		public static final int registerBtn = 0x7f090064;
		public static final int regularInvestBuyBtn = 0x7f0900b0;
		public static final int regularInvestRecordsTv = 0x7f090247;
		public static final int remainNum_Val = 0x7f090044;
		public static final int remove_textview = 0x7f09016c;
		public static final int repayBtn = 0x7f09020a;
		public static final int repaymentMethodTv = 0x7f09013a;
		public static final int reset_btn = 0x7f090175;
		public static final int restart_preview = 0x7f090008;
		public static final int return_scan_result = 0x7f090009;
		public static final int revealTv = 0x7f090083;
		public static final int revealTv_d = 0x7f090082;
		public static final int reveal_Btn = 0x7f090084;
		public static final int revokeVal = 0x7f090350;
		public static final int revoke_Val = 0x7f090043;
		public static final int revoke_btn = 0x7f090352;
		public static final int rg_buy_dqb_pay_pay_type = 0x7f0900a5;
		public static final int rg_finance_main = 0x7f090129;
		public static final int rg_guide = 0x7f090031;
		public static final int rightBtn = 0x7f09001b;
		public static final int right_btn = 0x7f090176;
		public static final int right_mask = 0x7f0903bb;
		public static final int riskTv = 0x7f09007f;
		public static final int riskTv_c = 0x7f09007e;
		public static final int risk_Btn = 0x7f090080;
		public static final int rlFloat = 0x7f0900e4;
		public static final int rlFloat1 = 0x7f0900e3;
		public static final int rl__finance_regular_invest_totale_stage = 0x7f090166;
		public static final int rl_transfer_chart = 0x7f090323;
		public static final int root = 0x7f09022d;
		public static final int rootLayout = 0x7f090018;
		public static final int rootlayout = 0x7f090087;
		public static final int safeInstruct = 0x7f09002d;
		public static final int safeTv = 0x7f090249;
		public static final int search_book_contents_failed = 0x7f09000a;
		public static final int search_book_contents_succeeded = 0x7f09000b;
		public static final int search_text = 0x7f09036e;
		public static final int section = 0x7f09036c;
		public static final int see_contract = 0x7f09004e;
		public static final int select_Rel = 0x7f09027e;
		public static final int sellNumVal = 0x7f09033c;
		public static final int sell_Btn = 0x7f090345;
		public static final int sellnum = 0x7f09032a;
		public static final int serviceFeeVal = 0x7f090337;
		public static final int serviceFee_Val = 0x7f09004f;
		public static final int settlementMethod = 0x7f09023a;
		public static final int settlementMethod_texview = 0x7f0902be;
		public static final int setup_app_name = 0x7f090300;
		public static final int setup_app_version = 0x7f090301;
		public static final int setup_icon = 0x7f090303;
		public static final int setup_layout = 0x7f0902ff;
		public static final int setup_message = 0x7f090302;
		public static final int setup_text = 0x7f090304;
		public static final int share = 0x7f090220;
		public static final int shareTv = 0x7f09024c;
		public static final int share_text = 0x7f09022f;
		public static final int sharedBtn = 0x7f0901d4;
		public static final int slideBar = 0x7f09036f;
		public static final int soldAmount_texview_nxb = 0x7f0902d2;
		public static final int soldAmount_texview_nxb_hold = 0x7f0902e4;
		public static final int soldNum_texview_nxb = 0x7f0902d1;
		public static final int soldNum_texview_nxb_hold = 0x7f0902e3;
		public static final int split = 0x7f090270;
		public static final int square = 0x7f09000e;
		public static final int startDate = 0x7f09022c;
		public static final int status = 0x7f09023f;
		/**
		 * status1 to status4 are six apart (0x7f0901bf, 0x7f0901c5, 0x7f0901cb, 0x7f0901d1),
		 * because each is the fifth member of one recommendation block.
		 */
		public static final int status1 = 0x7f0901bf;
		public static final int status2 = 0x7f0901c5;
		public static final int status3 = 0x7f0901cb;
		public static final int status4 = 0x7f0901d1;
		public static final int status_img = 0x7f0902fa;
		public static final int status_txt = 0x7f0902fb;
		public static final int stockAmplitude_textview = 0x7f090142;
		public static final int stockIncreaseVal = 0x7f090321;
		public static final int stockPriceVal = 0x7f090320;
		public static final int submitBtn = 0x7f090021;
		public static final int submitButton = 0x7f090213;
		public static final int success_btn = 0x7f090353;
		public static final int success_four = 0x7f090085;
		/**
		 * The success ids are four apart, at 0x7f090079, 0x7f09007d, 0x7f090081 and 0x7f090085.
		 * Each one ends a block of four consecutive values in the order lettered label, plain
		 * label, button, success. For example, the first block is realnameTv_a 0x7f090076,
		 * realnameTv 0x7f090077, realname_Btn 0x7f090078, success_one 0x7f090079.
		 */
		public static final int success_one = 0x7f090079;
		public static final int success_textview = 0x7f09016d;
		public static final int success_three = 0x7f090081;
		public static final int success_two = 0x7f09007d;
		public static final int sum_textview = 0x7f090147;
		public static final int surface_view = 0x7f0903a0;
		public static final int surplusShareTv = 0x7f0900df;
		public static final int svg = 0x7f090011;
		public static final int syAmountTv = 0x7f090096;
		public static final int szTab = 0x7f090123;
		public static final int sz_appName = 0x7f09011a;
		public static final int sz_decorate_Line_big = 0x7f09010e;
		public static final int sz_decorate_Line_small = 0x7f09010f;
		public static final int sz_periods = 0x7f09011e;
		public static final int sz_profitRatio = 0x7f09011c;
		public static final int sz_time_select = 0x7f09011d;
		public static final int sz_wenti = 0x7f09010d;
		public static final int sz_xishu = 0x7f09010c;
		public static final int szbuyDownNumBtn = 0x7f090112;
		public static final int szbuyDownNumTV = 0x7f090113;
		public static final int szbuyUpNumBtn = 0x7f090110;
		public static final int szbuyUpNumTV = 0x7f090111;
		public static final int szfactor_texrview = 0x7f090109;
		public static final int szget_textview = 0x7f09010a;
		public static final int szgeting_textview = 0x7f09011b;
		public static final int szpiechart = 0x7f090108;
		public static final int szrlFloat = 0x7f090105;
		public static final int szsurplusShareTv = 0x7f090114;
		public static final int sztvModuls = 0x7f09010b;
		public static final int sztvStopTime = 0x7f090107;
		public static final int sztvTime = 0x7f090106;
		public static final int tabCursor = 0x7f090127;
		public static final int tabs = 0x7f09008a;
		public static final int tatolIncome = 0x7f0901e1;
		public static final int termsTv = 0x7f0900d7;
		public static final int terms_textview = 0x7f0902b9;
		public static final int textPassword = 0x7f090015;
		public static final int textView = 0x7f090309;
		public static final int textVisiblePassword = 0x7f090016;
		public static final int textWebPassword = 0x7f090017;
		public static final int text_buy_dqb_pay_active_price = 0x7f0900a2;
		public static final int text_buy_dqb_pay_date = 0x7f09009d;
		public static final int text_buy_dqb_pay_pay_price = 0x7f0900a3;
		public static final int text_buy_dqb_pay_red_packet_price = 0x7f0900a0;
		public static final int text_buy_dqb_pay_total_price = 0x7f09009e;
		public static final int text_dialog_confirm_message = 0x7f090058;
		public static final int text_dialog_confirm_title = 0x7f090057;
		public static final int text_dialog_input_title = 0x7f09005c;
		public static final int text_finance_regular_invest_isloan = 0x7f090169;
		public static final int text_finance_regular_invest_product_type = 0x7f090164;
		public static final int text_finance_regular_invest_single_stage_money = 0x7f090168;
		public static final int text_finance_regular_invest_single_stage_total_money = 0x7f09016a;
		public static final int text_finance_regular_invest_start_stage = 0x7f090165;
		public static final int text_finance_regular_invest_tips = 0x7f09016b;
		public static final int text_finance_regular_invest_totale_stage = 0x7f090167;
		public static final int text_province_gridview_item = 0x7f09025c;
		public static final int text_regular_invest_detail_item_result = 0x7f090262;
		public static final int text_regular_invest_detail_item_stage = 0x7f090261;
		public static final int text_regular_invest_item_finished_stage = 0x7f090267;
		public static final int text_regular_invest_item_product_name = 0x7f090263;
		public static final int text_regular_invest_item_start_stage = 0x7f090264;
		public static final int text_regular_invest_item_state = 0x7f090265;
		public static final int text_regular_invest_item_total_stage = 0x7f090266;
		public static final int text_regular_invest_records_details_single_stage_loan = 0x7f090269;
		public static final int text_regular_invest_records_details_single_stage_money = 0x7f090268;
		public static final int title = 0x7f090070;
		public static final int titleNameTv = 0x7f09013d;
		public static final int titleTv = 0x7f09001a;
		public static final int titleVal = 0x7f090311;
		public static final int todayImcome = 0x7f09020e;
		public static final int toolbar = 0x7f09008d;
		public static final int top_mask = 0x7f0903b6;
		public static final int totalAccountTv = 0x7f090155;
		public static final int totalAmountTextView = 0x7f09035d;
		public static final int totalAmountTv = 0x7f0900af;
		public static final int totalAssets = 0x7f0901f6;
		public static final int totalDeposit = 0x7f090208;
		public static final int totalInterest_dqb_textview = 0x7f0902a4;
		public static final int totalInterest_hq_textview = 0x7f0902a9;
		public static final int totalNum_Val = 0x7f090040;
		public static final int totalPriceTv = 0x7f0900b1;
		public static final int tradeAmount = 0x7f09020d;
		public static final int tradeAmountTV = 0x7f09003d;
		public static final int tradeTime = 0x7f09020f;
		public static final int tradeTimeTV = 0x7f090041;
		public static final int tradeType = 0x7f09020c;
		public static final int tradeTypeTV = 0x7f0901dc;
		public static final int transAmountTextView = 0x7f090358;
		public static final int transAmountVal = 0x7f09032b;
		public static final int transTime = 0x7f09027a;
		public static final int transactionDesc_textview = 0x7f0902c0;
		public static final int transactionFeeTv = 0x7f090072;
		public static final int transactionFee_textview = 0x7f090149;
		public static final int transaction_type = 0x7f090277;
		/**
		 * transfer is 0x7f0901fa. Color2.transfer is 0x7f070027, so the two same-named fields are
		 * unrelated numbers.
		 */
		public static final int transfer = 0x7f0901fa;
		public static final int transferTab = 0x7f090037;
		public static final int transfer_Record = 0x7f090314;
		public static final int transferred_Val = 0x7f090342;
		public static final int tvModuls = 0x7f0900ec;
		public static final int tvModuls1 = 0x7f0900eb;
		public static final int tvStopTime = 0x7f0900ea;
		public static final int tvTime = 0x7f0900e8;
		public static final int txnJrnNo_Val = 0x7f090048;
		public static final int txnNum_Val = 0x7f090042;
		public static final int txnPirceVal = 0x7f090325;
		public static final int txnPriceVal = 0x7f09033d;
		public static final int txnTime_Val = 0x7f090049;
		/**
		 * The umeng_socialize_ ids, together with umeng_xp_ScrollView, take values from 0x7f09035e
		 * (umeng_socialize_switcher) to 0x7f09039f (umeng_socialize_title_bar_rightBt_progress).
		 */
		public static final int umeng_socialize_alert_body = 0x7f090372;
		public static final int umeng_socialize_alert_button = 0x7f090374;
		public static final int umeng_socialize_alert_footer = 0x7f090373;
		public static final int umeng_socialize_avatar_imv = 0x7f090363;
		public static final int umeng_socialize_bind_cancel = 0x7f09037b;
		public static final int umeng_socialize_bind_douban = 0x7f090379;
		public static final int umeng_socialize_bind_no_tip = 0x7f09037a;
		public static final int umeng_socialize_bind_qzone = 0x7f090375;
		public static final int umeng_socialize_bind_renren = 0x7f090378;
		public static final int umeng_socialize_bind_sina = 0x7f090377;
		public static final int umeng_socialize_bind_tel = 0x7f090376;
		public static final int umeng_socialize_first_area = 0x7f09037f;
		public static final int umeng_socialize_first_area_title = 0x7f09037e;
		public static final int umeng_socialize_follow = 0x7f090384;
		public static final int umeng_socialize_follow_check = 0x7f090385;
		public static final int umeng_socialize_follow_layout = 0x7f09038a;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f090382;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f090365;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f090367;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f090366;
		public static final int umeng_socialize_line_serach = 0x7f09036d;
		public static final int umeng_socialize_list_fds = 0x7f090360;
		public static final int umeng_socialize_list_fds_root = 0x7f090362;
		public static final int umeng_socialize_list_progress = 0x7f090361;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f09035f;
		public static final int umeng_socialize_location_ic = 0x7f09038c;
		public static final int umeng_socialize_location_progressbar = 0x7f09038d;
		public static final int umeng_socialize_platforms_lv = 0x7f09036a;
		public static final int umeng_socialize_platforms_lv_second = 0x7f09036b;
		public static final int umeng_socialize_post_fetch_image = 0x7f090394;
		public static final int umeng_socialize_progress = 0x7f090370;
		public static final int umeng_socialize_second_area = 0x7f090381;
		public static final int umeng_socialize_second_area_title = 0x7f090380;
		public static final int umeng_socialize_share_at = 0x7f09038e;
		public static final int umeng_socialize_share_bottom_area = 0x7f090389;
		public static final int umeng_socialize_share_edittext = 0x7f090392;
		public static final int umeng_socialize_share_info = 0x7f090369;
		public static final int umeng_socialize_share_location = 0x7f09038b;
		public static final int umeng_socialize_share_previewImg = 0x7f09038f;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f090391;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f090390;
		public static final int umeng_socialize_share_root = 0x7f090387;
		public static final int umeng_socialize_share_titlebar = 0x7f090388;
		public static final int umeng_socialize_share_word_num = 0x7f090393;
		public static final int umeng_socialize_shareboard_image = 0x7f090395;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f090396;
		public static final int umeng_socialize_spinner_img = 0x7f090397;
		public static final int umeng_socialize_spinner_txt = 0x7f090398;
		public static final int umeng_socialize_switcher = 0x7f09035e;
		public static final int umeng_socialize_text_view = 0x7f090364;
		public static final int umeng_socialize_tipinfo = 0x7f090371;
		public static final int umeng_socialize_title = 0x7f090368;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f090399;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f09039a;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f09039b;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f09039e;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f09039f;
		public static final int umeng_socialize_title_middle_left = 0x7f09039c;
		public static final int umeng_socialize_title_middle_right = 0x7f09039d;
		public static final int umeng_socialize_titlebar = 0x7f090383;
		public static final int umeng_xp_ScrollView = 0x7f09037d;
		public static final int upLeverVAl = 0x7f09031b;
		/**
		 * update is 0x7f0901ae, with update_msg, update_msg1 and update_msg2 following at
		 * 0x7f0901af to 0x7f0901b1.
		 */
		public static final int update = 0x7f0901ae;
		public static final int updateGesturePassTv = 0x7f09001c;
		public static final int update_btn = 0x7f090313;
		public static final int update_msg = 0x7f0901af;
		public static final int update_msg1 = 0x7f0901b0;
		public static final int update_msg2 = 0x7f0901b1;
		public static final int upload_status = 0x7f0901ad;
		public static final int useActiveAmount_MY_textview = 0x7f09028f;
		public static final int useAmount_hq_textview = 0x7f0902aa;
		public static final int useExpiredTv = 0x7f090260;
		public static final int useOutTv = 0x7f09025f;
		public static final int userName = 0x7f090278;
		public static final int versionTv = 0x7f09024f;
		public static final int versionTv_Rel = 0x7f09024e;
		public static final int view_line = 0x7f0900e9;
		public static final int viewpager = 0x7f09012a;
		public static final int wait_buy = 0x7f090344;
		public static final int wait_sell = 0x7f090343;
		public static final int wanting_num = 0x7f090351;
		public static final int webView = 0x7f09008b;
		public static final int web_include_webview = 0x7f0901a2;
		public static final int wechat = 0x7f090231;
		public static final int wechat_circle = 0x7f090230;
		public static final int wifi_download = 0x7f0901b5;
		public static final int withDrawAmount = 0x7f0901ea;
		public static final int withdraw = 0x7f0901f4;
		public static final int wopay_main_layout = 0x7f090060;
		public static final int ww = 0x7f090075;
		public static final int wxCb = 0x7f090161;
		/**
		 * yListView is 0x7f09002f, directly after backBtn (0x7f09002e).
		 */
		public static final int yListView = 0x7f09002f;
		public static final int yesterdayIncomeTv = 0x7f090244;
		public static final int yesterdayInterest_MY_textview = 0x7f09028b;
		public static final int yue = 0x7f0901ff;
		/**
		 * zdIv is the last name listed but holds 0x7f090150, well below the highest Id value.
		 */
		public static final int zdIv = 0x7f090150;
	}
	
	/**
	 * Layout identifiers with prefix 0x7f03. Here the value of each entry is 0x7f030000 plus its
	 * position in the list, counting from zero. For example, me_main, at position 112, is
	 * 0x7f030070, and zbar_qr_scan, at position 222, is 0x7f0300de.
	 */
	public static final class Layout {
		/**
		 * account_gesture_manager is 0x7f030000. Inserting a line here without renumbering the
		 * following entries would break the match between listing position and value.
		 */
		public static final int account_gesture_manager = 0x7f030000;
		public static final int account_login = 0x7f030001;
		public static final int account_loginpass_find_step1 = 0x7f030002;
		public static final int account_loginpass_find_step3 = 0x7f030003;
		public static final int account_loginpass_setup = 0x7f030004;
		public static final int account_loginpass_update = 0x7f030005;
		public static final int account_register_step1 = 0x7f030006;
		public static final int account_register_step2 = 0x7f030007;
		public static final int account_safe = 0x7f030008;
		public static final int activity_borrow_detail = 0x7f030009;
		public static final int activity_guide = 0x7f03000a;
		public static final int activity_main = 0x7f03000b;
		public static final int contract_details_activity = 0x7f03000c;
		public static final int contract_details_buy_list = 0x7f03000d;
		public static final int contract_details_sell_list = 0x7f03000e;
		public static final int customdialog = 0x7f03000f;
		public static final int dialog_choice_picture = 0x7f030010;
		public static final int dialog_confirm = 0x7f030011;
		public static final int dialog_help = 0x7f030012;
		public static final int dialog_input = 0x7f030013;
		public static final int dialog_login = 0x7f030014;
		public static final int dialog_pass_verify = 0x7f030015;
		public static final int dialog_pasw = 0x7f030016;
		public static final int dialog_rate = 0x7f030017;
		public static final int dialog_transfer = 0x7f030018;
		public static final int dialog_xuexi = 0x7f030019;
		public static final int discover_behave = 0x7f03001a;
		public static final int discover_behave_item = 0x7f03001b;
		public static final int discover_community = 0x7f03001c;
		public static final int discover_information = 0x7f03001d;
		public static final int discover_main = 0x7f03001e;
		public static final int discover_webview = 0x7f03001f;
		public static final int divider = 0x7f030020;
		public static final int download_dialog = 0x7f030021;
		public static final int finance_buy_dqb = 0x7f030022;
		public static final int finance_buy_dqb_pay = 0x7f030023;
		public static final int finance_buy_hqb = 0x7f030024;
		public static final int finance_buy_nxb = 0x7f030025;
		public static final int finance_buy_nxb_pay = 0x7f030026;
		public static final int finance_buy_nxb_xuex = 0x7f030027;
		public static final int finance_dq_list_item = 0x7f030028;
		public static final int finance_dqb_introduce = 0x7f030029;
		public static final int finance_frag_dqb = 0x7f03002a;
		public static final int finance_frag_dqb_list = 0x7f03002b;
		public static final int finance_frag_hqb = 0x7f03002c;
		public static final int finance_frag_nxb = 0x7f03002d;
		public static final int finance_frag_nxb_two = 0x7f03002e;
		public static final int finance_frag_xuex = 0x7f03002f;
		public static final int finance_hqb_introduce = 0x7f030030;
		public static final int finance_hqb_investor_records = 0x7f030031;
		public static final int finance_invest_records_list = 0x7f030032;
		public static final int finance_investor_records = 0x7f030033;
		public static final int finance_main = 0x7f030034;
		public static final int finance_main_two = 0x7f030035;
		public static final int finance_new_frag_hqb = 0x7f030036;
		public static final int finance_news_item = 0x7f030037;
		public static final int finance_newscenter = 0x7f030038;
		public static final int finance_newsdetail = 0x7f030039;
		public static final int finance_nxb_introduce = 0x7f03003a;
		public static final int finance_nxb_xuex_count = 0x7f03003b;
		public static final int finance_pay = 0x7f03003c;
		public static final int finance_regular_invest = 0x7f03003d;
		public static final int finance_time_select = 0x7f03003e;
		public static final int float_window_view = 0x7f03003f;
		public static final int gesturepassword_create = 0x7f030040;
		public static final int gesturepassword_unlock = 0x7f030041;
		public static final int getui_notification = 0x7f030042;
		public static final int gridpasswordview = 0x7f030043;
		/**
		 * guide_1 to guide_4 hold 0x7f030044 to 0x7f030047, in step with their positions.
		 */
		public static final int guide_1 = 0x7f030044;
		public static final int guide_2 = 0x7f030045;
		public static final int guide_3 = 0x7f030046;
		public static final int guide_4 = 0x7f030047;
		public static final int include_webview = 0x7f030048;
		public static final int increment_popup_dialog = 0x7f030049;
		public static final int me_about = 0x7f03004a;
		public static final int me_account_manager = 0x7f03004b;
		public static final int me_active_asstes_details = 0x7f03004c;
		public static final int me_active_trade_details = 0x7f03004d;
		public static final int me_active_with_draw = 0x7f03004e;
		public static final int me_active_with_draw2 = 0x7f03004f;
		public static final int me_asset = 0x7f030050;
		public static final int me_assets_borrow_details_list = 0x7f030051;
		public static final int me_assets_details_list = 0x7f030052;
		public static final int me_authentication = 0x7f030053;
		public static final int me_authentication_result = 0x7f030054;
		public static final int me_bank_add = 0x7f030055;
		public static final int me_bank_code_list = 0x7f030056;
		public static final int me_bank_code_list_item = 0x7f030057;
		public static final int me_bank_info = 0x7f030058;
		public static final int me_bank_list = 0x7f030059;
		public static final int me_bank_list_item = 0x7f03005a;
		public static final int me_borrow = 0x7f03005b;
		public static final int me_borrow_contract = 0x7f03005c;
		public static final int me_borrow_detail = 0x7f03005d;
		public static final int me_borrow_details = 0x7f03005e;
		public static final int me_borrowdtail_list = 0x7f03005f;
		public static final int me_canuse_redbag = 0x7f030060;
		public static final int me_canuse_redbag_list = 0x7f030061;
		public static final int me_card_area = 0x7f030062;
		public static final int me_cardtype_list = 0x7f030063;
		public static final int me_city = 0x7f030064;
		public static final int me_confirm_info = 0x7f030065;
		public static final int me_contracts_list = 0x7f030066;
		public static final int me_custom_share_board = 0x7f030067;
		public static final int me_customerservice = 0x7f030068;
		public static final int me_dqb_assets_details_list = 0x7f030069;
		public static final int me_dqbassets_details = 0x7f03006a;
		public static final int me_dqbcontracrt = 0x7f03006b;
		public static final int me_dqbtrade_details = 0x7f03006c;
		public static final int me_exit_list_item_item = 0x7f03006d;
		public static final int me_help = 0x7f03006e;
		public static final int me_invest_reccords = 0x7f03006f;
		/**
		 * me_main is 0x7f030070, at position 112 of the list.
		 */
		public static final int me_main = 0x7f030070;
		public static final int me_more = 0x7f030071;
		public static final int me_nxb_assets_details_list = 0x7f030072;
		public static final int me_nxbassets_details = 0x7f030073;
		public static final int me_nxbassets_details_list = 0x7f030074;
		public static final int me_nxbcontract = 0x7f030075;
		public static final int me_nxbcontract_list = 0x7f030076;
		public static final int me_nxbcontracts = 0x7f030077;
		public static final int me_nxbcontracts_list = 0x7f030078;
		public static final int me_nxbtrade_details = 0x7f030079;
		public static final int me_outoftime_redbag = 0x7f03007a;
		public static final int me_province = 0x7f03007b;
		public static final int me_province_gridview_item = 0x7f03007c;
		public static final int me_redbag = 0x7f03007d;
		public static final int me_redbag_details = 0x7f03007e;
		public static final int me_redbag_list = 0x7f03007f;
		public static final int me_regular_invest_detail_item = 0x7f030080;
		public static final int me_regular_invest_item = 0x7f030081;
		public static final int me_regular_invest_records = 0x7f030082;
		public static final int me_regular_invest_records_details = 0x7f030083;
		public static final int me_safe_instruct = 0x7f030084;
		public static final int me_setup_user = 0x7f030085;
		public static final int me_transaction_buyback = 0x7f030086;
		public static final int me_transaction_exitreccords_list = 0x7f030087;
		public static final int me_transaction_invest = 0x7f030088;
		public static final int me_transaction_reccords_list = 0x7f030089;
		public static final int me_transaction_reccords_list2 = 0x7f03008a;
		public static final int me_transaction_recharge = 0x7f03008b;
		public static final int me_transaction_recharge_recordslist = 0x7f03008c;
		public static final int me_transaction_records = 0x7f03008d;
		public static final int me_transaction_withdraw = 0x7f03008e;
		public static final int me_useout_redbag = 0x7f03008f;
		public static final int new_hqb_record_activity = 0x7f030090;
		public static final int new_hqb_select = 0x7f030091;
		public static final int new_me_assets = 0x7f030092;
		public static final int new_me_assets_dqb = 0x7f030093;
		public static final int new_me_assets_dqb_history = 0x7f030094;
		public static final int new_me_assets_hqb = 0x7f030095;
		public static final int new_me_assets_nxb = 0x7f030096;
		public static final int new_me_assets_nxb_history = 0x7f030097;
		public static final int new_me_borrow = 0x7f030098;
		public static final int new_me_borrow_history = 0x7f030099;
		public static final int new_me_borrow_history_list = 0x7f03009a;
		public static final int new_me_borrow_list = 0x7f03009b;
		public static final int new_me_dqb_assets_details_list = 0x7f03009c;
		public static final int new_me_dqb_details_history_list = 0x7f03009d;
		public static final int new_me_dqbtrade_details = 0x7f03009e;
		public static final int new_me_dqbtrade_history_details = 0x7f03009f;
		public static final int new_me_hqb_details_list = 0x7f0300a0;
		public static final int new_me_hqb_details_select = 0x7f0300a1;
		public static final int new_me_nxb_assets_details_list = 0x7f0300a2;
		public static final int new_me_nxb_contract_list = 0x7f0300a3;
		public static final int new_me_nxb_history_list = 0x7f0300a4;
		public static final int new_me_nxb_historytrade_details = 0x7f0300a5;
		public static final int new_me_nxb_trade_details = 0x7f0300a6;
		public static final int new_nxb_contract_activity = 0x7f0300a7;
		public static final int notification_inc = 0x7f0300a8;
		public static final int nxb_risk_hint = 0x7f0300a9;
		public static final int spiner_item_layout = 0x7f0300aa;
		public static final int spiner_window_layout = 0x7f0300ab;
		/**
		 * textview is 0x7f0300ac. Id.textView, which differs in case, is 0x7f090309.
		 */
		public static final int textview = 0x7f0300ac;
		public static final int trade_opponent_activity = 0x7f0300ad;
		public static final int trade_opponent_list = 0x7f0300ae;
		public static final int trade_record_activity = 0x7f0300af;
		public static final int trade_record_list = 0x7f0300b0;
		public static final int trade_record_list_activity = 0x7f0300b1;
		public static final int transaction_flowing_activity = 0x7f0300b2;
		public static final int transfer_buy_activity = 0x7f0300b3;
		public static final int transfer_buy_affirm = 0x7f0300b4;
		public static final int transfer_buy_dialog = 0x7f0300b5;
		public static final int transfer_buy_output = 0x7f0300b6;
		public static final int transfer_details_list = 0x7f0300b7;
		public static final int transfer_main = 0x7f0300b8;
		public static final int transfer_offer_list = 0x7f0300b9;
		public static final int transfer_query_list = 0x7f0300ba;
		public static final int transfer_record_list = 0x7f0300bb;
		public static final int transfer_sell_affirm = 0x7f0300bc;
		public static final int transfer_sell_input = 0x7f0300bd;
		public static final int umeng_bak_at_list = 0x7f0300be;
		public static final int umeng_bak_at_list_item = 0x7f0300bf;
		public static final int umeng_bak_platform_item_simple = 0x7f0300c0;
		public static final int umeng_bak_platform_selector_dialog = 0x7f0300c1;
		public static final int umeng_socialize_at_item = 0x7f0300c2;
		public static final int umeng_socialize_at_overlay = 0x7f0300c3;
		public static final int umeng_socialize_at_view = 0x7f0300c4;
		public static final int umeng_socialize_base_alert_dialog = 0x7f0300c5;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300c6;
		public static final int umeng_socialize_bind_select_dialog = 0x7f0300c7;
		public static final int umeng_socialize_composer_header = 0x7f0300c8;
		public static final int umeng_socialize_failed_load_page = 0x7f0300c9;
		public static final int umeng_socialize_full_alert_dialog = 0x7f0300ca;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300cb;
		public static final int umeng_socialize_full_curtain = 0x7f0300cc;
		public static final int umeng_socialize_oauth_dialog = 0x7f0300cd;
		public static final int umeng_socialize_post_share = 0x7f0300ce;
		public static final int umeng_socialize_shareboard_item = 0x7f0300cf;
		public static final int umeng_socialize_simple_spinner_item = 0x7f0300d0;
		public static final int umeng_socialize_titile_bar = 0x7f0300d1;
		public static final int update_dialog = 0x7f0300d2;
		public static final int yck_camera = 0x7f0300d3;
		public static final int yck_diy_banner = 0x7f0300d4;
		public static final int yck_diy_dialog_alter = 0x7f0300d5;
		public static final int yck_diy_dialog_alter_toleft = 0x7f0300d6;
		public static final int yck_diy_dialog_loading = 0x7f0300d7;
		public static final int yck_diy_menu = 0x7f0300d8;
		public static final int yck_diy_menu_item = 0x7f0300d9;
		public static final int yck_diy_toast = 0x7f0300da;
		public static final int yck_progress = 0x7f0300db;
		public static final int ylistview_footer = 0x7f0300dc;
		public static final int ylistview_header = 0x7f0300dd;
		/**
		 * zbar_qr_scan is 0x7f0300de, the highest Layout value and the last entry.
		 */
		public static final int zbar_qr_scan = 0x7f0300de;
	}
	/**
	 * Holds the single identifier with prefix 0x7f0c.
	 */
	public static final class Menu2 {
		public static final int menu = 0x7f0c0000;
	}
	
	/**
	 * Holds the single identifier with prefix 0x7f05.
	 */
	public static final class Raw {
		public static final int beep = 0x7f050000;
	}
	
	/**
	 * String identifiers with prefix 0x7f0a, spanning 0x7f0a0000 to 0x7f0a0052. The first 28
	 * entries, error through pull_to_refresh_tap_label, count up by one in listed order from
	 * 0x7f0a0000 to 0x7f0a001b. The umeng_ entries after them are not in value order.
	 */
	public static final class Strings {
		public static final int error = 0x7f0a0000;
		/**
		 * The lockscreen_ and lockpattern_ strings hold 0x7f0a0001 to 0x7f0a000f in listed order,
		 * directly after error.
		 */
		public static final int lockscreen_access_pattern_start = 0x7f0a0001;
		public static final int lockscreen_access_pattern_cleared = 0x7f0a0002;
		public static final int lockscreen_access_pattern_cell_added = 0x7f0a0003;
		public static final int lockscreen_access_pattern_detected = 0x7f0a0004;
		public static final int lockpattern_retry_button_text = 0x7f0a0005;
		public static final int lockpattern_continue_button_text = 0x7f0a0006;
		public static final int lockpattern_confirm_button_text = 0x7f0a0007;
		public static final int lockpattern_recording_intro_header = 0x7f0a0008;
		public static final int lockpattern_settings_help_how_to_record = 0x7f0a0009;
		public static final int lockpattern_recording_incorrect_too_short = 0x7f0a000a;
		public static final int lockpattern_pattern_entered_header = 0x7f0a000b;
		public static final int lockpattern_need_to_confirm = 0x7f0a000c;
		public static final int lockpattern_need_to_unlock_wrong = 0x7f0a000d;
		public static final int lockpattern_pattern_confirmed_header = 0x7f0a000e;
		public static final int lockpattern_recording_inprogress = 0x7f0a000f;
		/**
		 * app_name is 0x7f0a0010. Id.app_name is 0x7f0901a7, a different identifier.
		 */
		public static final int app_name = 0x7f0a0010;
		public static final int title_activity_me_card_area = 0x7f0a0011;
		public static final int action_settings = 0x7f0a0012;
		public static final int hello_world = 0x7f0a0013;
		public static final int title_activity_me_card_type = 0x7f0a0014;
		public static final int title_activity_me_confirm_info = 0x7f0a0015;
		public static final int title_activity_finance_hqb_investor_records = 0x7f0a0016;
		public static final int textsizeX = 0x7f0a0017;
		/**
		 * The four pull_to_refresh_ labels hold 0x7f0a0018 to 0x7f0a001b, the last of the ordered
		 * run.
		 */
		public static final int pull_to_refresh_pull_label = 0x7f0a0018;
		public static final int pull_to_refresh_release_label = 0x7f0a0019;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a001a;
		public static final int pull_to_refresh_tap_label = 0x7f0a001b;
		
		/**
		 * umeng_socialize_network_break_alert takes 0x7f0a001c, the next value after the ordered
		 * run. The entries that follow jump around, for example umeng_example_home_btn_plus at
		 * 0x7f0a004c.
		 */
		public static final int umeng_socialize_network_break_alert = 0x7f0a001c;
		public static final int umeng_socialize_text_comment_hint = 0x7f0a0032;
		public static final int umeng_socialize_text_friend_list = 0x7f0a0033;
		public static final int umeng_example_home_btn_plus = 0x7f0a004c;
		public static final int umeng_socialize_share_content = 0x7f0a002a;
		public static final int umeng_socialize_text_login_fail = 0x7f0a0031;
		public static final int umeng_socialize_text_ucenter = 0x7f0a0030;
		/**
		 * The platform key strings fill 0x7f0a0043 to 0x7f0a004a, but they are listed out of
		 * order. Their value order is: tencent, sina, qq, qq_zone, renren, douban, weixin,
		 * weixin_circle.
		 */
		public static final int umeng_socialize_text_tencent_key = 0x7f0a0043;
		public static final int umeng_socialize_text_douban_key = 0x7f0a0048;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0a004a;
		public static final int umeng_socialize_text_weixin_key = 0x7f0a0049;
		public static final int umeng_socialize_text_choose_account = 0x7f0a002d;
		public static final int umeng_socialize_text_authorize = 0x7f0a002e;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0a004b;
		public static final int umeng_socialize_text_unauthorize = 0x7f0a002f;
		public static final int umeng_socialize_text_visitor = 0x7f0a0034;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0a0035;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0a0036;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0a0037;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0a0038;
		public static final int umeng_socialize_text_waitting = 0x7f0a0039;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0a003a;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0a003b;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0a003c;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0a003d;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0a003e;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0a003f;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0a0040;
		public static final int umeng_socialize_text_sina_key = 0x7f0a0044;
		public static final int umeng_socialize_text_qq_key = 0x7f0a0045;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0a0046;
		public static final int umeng_socialize_text_renren_key = 0x7f0a0047;
		/**
		 * umeng_socialize_text_waitting_message is 0x7f0a0041.
		 * umeng_socialize_text_loading_message, listed at the end, is 0x7f0a0042.
		 */
		public static final int umeng_socialize_text_waitting_message = 0x7f0a0041;
		public static final int umeng_socialize_back = 0x7f0a001f;
		public static final int umeng_socialize_comment = 0x7f0a001d;
		public static final int umeng_socialize_comment_detail = 0x7f0a001e;
		public static final int umeng_socialize_near_At = 0x7f0a0020;
		public static final int umeng_socialize_friends = 0x7f0a0021;
		public static final int umeng_socialize_send = 0x7f0a0022;
		public static final int umeng_socialize_tip_blacklist = 0x7f0a0023;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0a0024;
		public static final int umeng_socialize_msg_sec = 0x7f0a0025;
		public static final int umeng_socialize_msg_min = 0x7f0a0026;
		public static final int umeng_socialize_msg_hor = 0x7f0a0027;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a0028;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a0029;
		public static final int umeng_socialize_login_qq = 0x7f0a002b;
		public static final int umeng_socialize_login = 0x7f0a002c;
		public static final int umeng_socialize_text_waitting_share = 0x7f0a004d;
		public static final int umeng_socialize_content_hint = 0x7f0a004e;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0a004f;
		public static final int umeng_socialize_send_btn_str = 0x7f0a0050;
		/**
		 * umeng_socialize_share is 0x7f0a0052, the highest Strings value. umeng_socialize_img_des,
		 * listed after it, is one lower.
		 */
		public static final int umeng_socialize_share = 0x7f0a0052;
		public static final int umeng_socialize_img_des = 0x7f0a0051;
		public static final int umeng_socialize_text_loading_message = 0x7f0a0042;
	}


	/**
	 * Style identifiers with prefix 0x7f0b, spanning 0x7f0b0000 to 0x7f0b003e. The list follows
	 * neither name order nor value order. Style.GridPasswordView, an int, and
	 * Styleable.gridPasswordView, an int array, are unrelated fields despite the similar names.
	 */
	public static final class Style {
		/**
		 * AppBaseTheme and AppTheme hold the two lowest values, 0x7f0b0000 and 0x7f0b0001.
		 */
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b0001;
        public static final int button_common = 0x7f0b000e;
        public static final int myFullHeightDialog = 0x7f0b000f;
        public static final int myFullHeightWhiteDialog = 0x7f0b0010;
        public static final int myCommonDialog = 0x7f0b0011;
        public static final int myCommonDimDialog = 0x7f0b0012;
        public static final int Theme_mySelfDialog = 0x7f0b0013;
        /**
         * mAlertDialog is 0x7f0b001b, listed among the dialog styles from 0x7f0b0011 to 0x7f0b0015
         * but numbered with the checkbox and progress bar styles.
         */
        public static final int mAlertDialog = 0x7f0b001b;
        /**
         * dialog_bottom_anim is 0x7f0b0015 and dialog_top_anim, listed later, is 0x7f0b0014.
         */
        public static final int dialog_bottom_anim = 0x7f0b0015;
        public static final int AnimBottom = 0x7f0b0003;
        public static final int MyDialogStyleBottom = 0x7f0b0004;
        public static final int dialog_top_anim = 0x7f0b0014;
		/**
		 * The layout_ styles hold 0x7f0b0005 to 0x7f0b0009 in the order full, wrap, horizontal,
		 * vertical, full_wrap, which is not the order listed.
		 */
		public static final int layout_wrap = 0x7f0b0006;
		public static final int layout_full = 0x7f0b0005;
		public static final int layout_full_wrap = 0x7f0b0009;
		public static final int layout_horizontal = 0x7f0b0007;
		public static final int layout_vertical = 0x7f0b0008;
		public static final int toast_anim = 0x7f0b0016;
		/**
		 * add_dialog is 0x7f0b0002. AnimBottom and MyDialogStyleBottom, listed higher up, follow
		 * it at 0x7f0b0003 and 0x7f0b0004.
		 */
		public static final int add_dialog = 0x7f0b0002;
		public static final int textview_tips = 0x7f0b000d;
		public static final int editview_input = 0x7f0b000a;
		public static final int editview_input_register = 0x7f0b000b;
		public static final int nxb_editview_input = 0x7f0b000c;
		/**
		 * The GridPasswordView styles hold 0x7f0b002a to 0x7f0b002d. Their value order is base,
		 * TextView, EditText, Divider, which is the reverse of how the last three are listed.
		 */
		public static final int GridPasswordView = 0x7f0b002a;
		public static final int GridPasswordView_Divider = 0x7f0b002d;
		public static final int GridPasswordView_EditText = 0x7f0b002c;
		public static final int GridPasswordView_TextView = 0x7f0b002b;
		public static final int mystyle = 0x7f0b0029;
		public static final int text_style = 0x7f0b0028;
		/**
		 * The four checkbox styles hold 0x7f0b0017 to 0x7f0b001a in listed order.
		 */
		public static final int MyCheckBox = 0x7f0b0017;
		public static final int MyrectangeCheckBox = 0x7f0b0018;
		public static final int MytransferCheckBox = 0x7f0b0019;
		public static final int transferCheckBox = 0x7f0b001a;
		public static final int MyDialogTopRight = 0x7f0b002e;
		public static final int Anim_scale = 0x7f0b002f;
		public static final int ProgressBar_Mini = 0x7f0b001c;
		/**
		 * Animations and its ten PopDownMenu and PopUpMenu variants count up in listed order, from
		 * 0x7f0b001d to 0x7f0b0027.
		 */
		public static final int Animations = 0x7f0b001d;
        public static final int Animations_PopDownMenu = 0x7f0b001e;
        public static final int Animations_PopDownMenu_Center = 0x7f0b001f;
        public static final int Animations_PopDownMenu_Left = 0x7f0b0020;
        public static final int Animations_PopDownMenu_Right = 0x7f0b0021;
        public static final int Animations_PopDownMenu_Reflect = 0x7f0b0022;
        public static final int Animations_PopUpMenu = 0x7f0b0023;
        public static final int Animations_PopUpMenu_Center = 0x7f0b0024;
        public static final int Animations_PopUpMenu_Left = 0x7f0b0025;
        public static final int Animations_PopUpMenu_Right = 0x7f0b0026;
        public static final int Animations_PopUpMenu_Reflect = 0x7f0b0027;
		public static final int text_style1 = 0x7f0b0030;
		public static final int text_style2 = 0x7f0b0031;
        /**
         * The umeng_socialize_ and Theme_UM styles occupy 0x7f0b0032 to 0x7f0b003e.
         * umeng_socialize_shareboard_animation (0x7f0b0039) sits below Theme_UMDialog (0x7f0b003a)
         * even though it is listed after it.
         */
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0032;
        public static final int umeng_socialize_action_bar_item_im = 0x7f0b0033;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0034;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0035;
        public static final int umeng_socialize_popup_dialog = 0x7f0b0036;
        public static final int umeng_socialize_dialog_animations = 0x7f0b0037;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f0b0038;
        public static final int Theme_UMDialog = 0x7f0b003a;
        public static final int Theme_UMDefault = 0x7f0b003b;
        public static final int umeng_socialize_shareboard_animation = 0x7f0b0039;
        public static final int umeng_socialize_divider = 0x7f0b003c;
        public static final int umeng_socialize_list_item = 0x7f0b003d;
        public static final int umeng_socialize_edit_padding = 0x7f0b003e;
	}
	
	/**
	 * Index constants and attribute arrays that belong together by name prefix. The array named
	 * after a view lists Attr values in ascending order, and each Prefix_attr constant is the
	 * position of that attribute in the array. Reading array[Prefix_attr] always gives the Attr
	 * field named by the suffix. The arrays hold literal numbers rather than references to Attr
	 * fields, so the two must be kept equal by hand.
	 */
	public static final class Styleable {
		/**
		 * prefer is listed before ratio here, but the indices come from the array:
		 * AutoRatioImageView[1] is 0x7f01000c, which is Attr.prefer.
		 */
		public static final int AutoRatioImageView_prefer = 1;
		/**
		 * AutoRatioImageView[0] is 0x7f01000b, which is Attr.ratio.
		 */
		public static final int AutoRatioImageView_ratio = 0;
		/**
		 * CustomShapeImageView[0] is 0x7f010001 (Attr.shape), and CustomShapeImageView[1] is
		 * 0x7f010002 (Attr.svg_raw_resource).
		 */
		public static final int CustomShapeImageView_shape = 0;
		public static final int CustomShapeImageView_svg_raw_resource = 1;
		/**
		 * LockPatternView has a single slot, so 0 is its only valid index.
		 */
		public static final int LockPatternView_aspect = 0;
		/**
		 * The PagerSlidingTabStrip indices are listed in name order, not index order. For example,
		 * DividerColor is 2 and DividerPadding is 5 although they are adjacent here. Each index
		 * equals the Attr value minus 0x7f01000d: PagerSlidingTabStrip[2] is 0x7f01000f, which is
		 * Attr.pstsDividerColor.
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
		/**
		 * IndicatorColor is index 0 because Attr.pstsIndicatorColor (0x7f01000d) is the lowest
		 * psts value.
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
		/**
		 * TextAllCaps is 10, the last valid index of the eleven-entry PagerSlidingTabStrip array.
		 * PagerSlidingTabStrip[10] is 0x7f010017, which is Attr.pstsTextAllCaps.
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
		/**
		 * The RoundProgressBar indices equal the Attr value minus 0x7f010003. max is 5 because
		 * RoundProgressBar[5] is 0x7f010008, which is Attr.max.
		 */
		public static final int RoundProgressBar_max = 5;
		/**
		 * roundColor is 0 because Attr.roundColor (0x7f010003) is the first entry of the
		 * RoundProgressBar array.
		 */
		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundProgressColor = 1;
		public static final int RoundProgressBar_roundWidth = 2;
		/**
		 * style is 7, the highest index of the eight-entry RoundProgressBar array.
		 * RoundProgressBar[7] is 0x7f01000a, which is Attr.style.
		 */
		public static final int RoundProgressBar_style = 7;
		/**
		 * textColor at index 3 is Attr.textColor (0x7f010006), not Attr.textColor1.
		 */
		public static final int RoundProgressBar_textColor = 3;
		public static final int RoundProgressBar_textIsDisplayable = 6;
		public static final int RoundProgressBar_textSize = 4;
		/**
		 * The gridPasswordView indices equal the Attr value minus 0x7f010018. gridColor is 3
		 * because gridPasswordView[3] is 0x7f01001b, which is Attr.gridColor.
		 */
		public static final int gridPasswordView_gridColor = 3;
		public static final int gridPasswordView_lineColor = 2;
		public static final int gridPasswordView_lineWidth = 4;
		/**
		 * passwordLength is 5 because gridPasswordView[5] is 0x7f01001d, which is
		 * Attr.passwordLength.
		 */
		public static final int gridPasswordView_passwordLength = 5;
		public static final int gridPasswordView_passwordTransformation = 6;
		public static final int gridPasswordView_passwordType = 7;
		/**
		 * textColor1 and textSize1 are indices 0 and 1, and they point to 0x7f010018 and
		 * 0x7f010019. These are not the RoundProgressBar textColor and textSize.
		 */
		public static final int gridPasswordView_textColor1 = 0;
		public static final int gridPasswordView_textSize1 = 1;
		/**
		 * Two slots in ascending order: ratio at index 0 and prefer at index 1. Adding an
		 * attribute in the middle would shift the index constant of every attribute after it.
		 */
		public static final int[] AutoRatioImageView = {0x7f01000b, 0x7f01000c};
		/**
		 * Holds Attr.shape and Attr.svg_raw_resource, which are the two values just above
		 * Attr.aspect.
		 */
		public static final int[] CustomShapeImageView = {0x7f010001, 0x7f010002};
		/**
		 * Holds only Attr.aspect. LockPatternView_aspect, which is 0, is the only index for it.
		 */
		public static final int[] LockPatternView = {0x7f010000};
		/**
		 * Eleven slots, from Attr.pstsIndicatorColor at index 0 to Attr.pstsTextAllCaps at index
		 * 10. The entries are consecutive values, 0x7f01000d to 0x7f010017.
		 */
		public static final int[] PagerSlidingTabStrip = {0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017};
		/**
		 * Eight slots, from Attr.roundColor (0x7f010003) at index 0 to Attr.style (0x7f01000a) at
		 * index 7. The entries are consecutive values, so index 4 gives 0x7f010007, which is
		 * Attr.textSize.
		 */
		public static final int[] RoundProgressBar = {0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
				0x7f010008, 0x7f010009, 0x7f01000a};
		/**
		 * Eight slots, from Attr.textColor1 (0x7f010018) at index 0 to Attr.passwordType
		 * (0x7f01001f) at index 7. The entries are consecutive values, so index 6 gives
		 * 0x7f01001e, which is Attr.passwordTransformation.
		 */
		public static final int[] gridPasswordView = {0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e, 0x7f01001f};
	}
}
