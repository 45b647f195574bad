/*
 * Maps each app colour resource name to an integer resource ID, so code can name a colour by
 * constant instead of looking it up by string. The class has only public static final int fields
 * and no methods. Callers pass these values to Android's Resources or Context colour lookups,
 * which return the actual colour or colour state list for the current configuration. Every value
 * shares the 0x7f0a high bits, which under Android's package-type-entry ID layout mark one
 * resource type in the app package. The low 16 bits run from 0x0000 to 0x0095 with no gaps and no
 * repeats.
 */
package com.i.jianzhao;

/**
 * Every field is a compile-time constant, so javac copies the literal into each class that reads
 * it rather than reading this class at runtime. Changing a value here has no effect on callers
 * until they are recompiled. The values must also stay equal to the IDs in the app's compiled
 * resource table, or lookups will fail or return a different colour.
 */
public final class R$color {

	/**
	 * Bisque4 gets entry index 0x0000, ahead of every abc_ name, because the first run of values
	 * follows ASCII name order, where uppercase letters sort before lowercase ones. From here down
	 * to yellow, each line's value is one more than the line before.
	 */
	public static final int Bisque4			= 0x7f0a0000;
	public static final int abc_input_method_navigation_guard		= 0x7f0a0001;
	public static final int abc_search_url_text_normal		= 0x7f0a0002;
	public static final int abc_search_url_text_pressed		= 0x7f0a0003;
	public static final int abc_search_url_text_selected	= 0x7f0a0004;
	public static final int accent_material_dark		= 0x7f0a0005;
	public static final int accent_material_light	= 0x7f0a0006;
	public static final int background_floating_material_dark		= 0x7f0a0007;
	public static final int background_floating_material_light		= 0x7f0a0008;
	public static final int background_material_dark				= 0x7f0a0009;
	public static final int background_material_light				= 0x7f0a000a;
	public static final int bg_dark									= 0x7f0a000b;
	public static final int bg_green								= 0x7f0a000c;
	public static final int bg_green_selector						= 0x7f0a000d;
	public static final int bg_light								= 0x7f0a000e;
	public static final int bg_red									= 0x7f0a000f;
	public static final int bg_red_selector							= 0x7f0a0010;
	public static final int bg_yellow_white							= 0x7f0a0011;
	/**
	 * black, like every constant here, holds a resource ID and not an ARGB colour. Passing it
	 * straight to a method that expects a colour int would paint whatever colour those bits happen
	 * to encode. Resolve it through Resources first.
	 */
	public static final int black									= 0x7f0a0012;
	public static final int black90									= 0x7f0a0013;
	public static final int blue									= 0x7f0a0014;
	public static final int bright_foreground_disabled_material_dark	= 0x7f0a0015;
	public static final int bright_foreground_disabled_material_light	= 0x7f0a0016;
	public static final int bright_foreground_inverse_material_dark		= 0x7f0a0017;
	public static final int bright_foreground_inverse_material_light	= 0x7f0a0018;
	public static final int bright_foreground_material_dark				= 0x7f0a0019;
	public static final int bright_foreground_material_light			= 0x7f0a001a;
	public static final int button_material_dark						= 0x7f0a001b;
	public static final int button_material_light						= 0x7f0a001c;
	public static final int color_action_bar				= 0x7f0a001d;
	public static final int color_status_bar				= 0x7f0a001e;
	public static final int darkgray						= 0x7f0a001f;
	public static final int default_circle_indicator_fill_color		= 0x7f0a0020;
	public static final int default_circle_indicator_page_color		= 0x7f0a0021;
	public static final int default_circle_indicator_stroke_color	= 0x7f0a0022;
	public static final int default_line_indicator_selected_color	= 0x7f0a0023;
	public static final int default_line_indicator_unselected_color	= 0x7f0a0024;
	public static final int default_title_indicator_footer_color	= 0x7f0a0025;
	public static final int default_title_indicator_selected_color	= 0x7f0a0026;
	public static final int default_title_indicator_text_color		= 0x7f0a0027;
	public static final int default_underline_indicator_selected_color	= 0x7f0a0028;
	public static final int dim_foreground_disabled_material_dark		= 0x7f0a0029;
	public static final int dim_foreground_disabled_material_light		= 0x7f0a002a;
	public static final int dim_foreground_material_dark				= 0x7f0a002b;
	public static final int dim_foreground_material_light				= 0x7f0a002c;
	public static final int font_color_1				= 0x7f0a002d;
	public static final int font_color_2				= 0x7f0a002e;
	public static final int font_color_3				= 0x7f0a002f;
	public static final int font_color_4				= 0x7f0a0030;
	public static final int font_color_5				= 0x7f0a0031;
	public static final int font_color_6				= 0x7f0a0032;
	public static final int font_color_7				= 0x7f0a0033;
	public static final int font_color_8				= 0x7f0a0034;
	public static final int font_color_hint				= 0x7f0a0035;
	public static final int from						= 0x7f0a0036;
	public static final int gainsboro					= 0x7f0a0037;
	public static final int gainsborone					= 0x7f0a0038;
	public static final int golden						= 0x7f0a0039;
	public static final int gray_white					= 0x7f0a003a;
	public static final int highlighted_text_material_dark		= 0x7f0a003b;
	public static final int highlighted_text_material_light		= 0x7f0a003c;
	public static final int hint_foreground_material_dark		= 0x7f0a003d;
	public static final int hint_foreground_material_light		= 0x7f0a003e;
	public static final int lawngreen					= 0x7f0a003f;
	public static final int lightskyblue				= 0x7f0a0040;
	public static final int link_text_material_dark		= 0x7f0a0041;
	public static final int link_text_material_light	= 0x7f0a0042;
	public static final int material_blue_grey_800			= 0x7f0a0043;
	public static final int material_blue_grey_900			= 0x7f0a0044;
	public static final int material_blue_grey_950			= 0x7f0a0045;
	public static final int material_deep_teal_200			= 0x7f0a0046;
	public static final int material_deep_teal_500			= 0x7f0a0047;
	public static final int md_btn_selected					= 0x7f0a0048;
	public static final int md_btn_selected_dark			= 0x7f0a0049;
	public static final int md_divider_black				= 0x7f0a004a;
	public static final int md_divider_white				= 0x7f0a004b;
	public static final int md_material_blue_600			= 0x7f0a004c;
	public static final int md_material_blue_800			= 0x7f0a004d;
	public static final int orange						= 0x7f0a004e;
	public static final int pers10_white				= 0x7f0a004f;
	public static final int pers30_black				= 0x7f0a0050;
	public static final int pers30_white				= 0x7f0a0051;
	public static final int pers50_white				= 0x7f0a0052;
	public static final int pers75_black				= 0x7f0a0053;
	public static final int pers80_black				= 0x7f0a0054;
	public static final int pers80_white				= 0x7f0a0055;
	public static final int primary_dark_material_dark		= 0x7f0a0056;
	public static final int primary_dark_material_light		= 0x7f0a0057;
	public static final int primary_material_dark			= 0x7f0a0058;
	public static final int primary_material_light			= 0x7f0a0059;
	public static final int primary_text_default_material_dark		= 0x7f0a005a;
	public static final int primary_text_default_material_light		= 0x7f0a005b;
	public static final int primary_text_disabled_material_dark		= 0x7f0a005c;
	public static final int primary_text_disabled_material_light	= 0x7f0a005d;
	public static final int progress_1					= 0x7f0a005e;
	public static final int progress_2					= 0x7f0a005f;
	public static final int progress_3					= 0x7f0a0060;
	public static final int progress_4					= 0x7f0a0061;
	public static final int purple						= 0x7f0a0062;
	public static final int red							= 0x7f0a0063;
	public static final int ripple_material_dark		= 0x7f0a0064;
	public static final int ripple_material_light		= 0x7f0a0065;
	public static final int secondary_text_default_material_dark	= 0x7f0a0066;
	public static final int secondary_text_default_material_light	= 0x7f0a0067;
	public static final int secondary_text_disabled_material_dark	= 0x7f0a0068;
	public static final int secondary_text_disabled_material_light	= 0x7f0a0069;
	public static final int sep_line						= 0x7f0a006a;
	public static final int sep_line_2						= 0x7f0a006b;
	public static final int switch_thumb_disabled_material_dark	= 0x7f0a006c;
	public static final int switch_thumb_disabled_material_light	= 0x7f0a006d;
	public static final int switch_thumb_normal_material_dark		= 0x7f0a006e;
	public static final int switch_thumb_normal_material_light		= 0x7f0a006f;
	public static final int tb_munion_item_force			= 0x7f0a0070;
	public static final int translucent_black				= 0x7f0a0071;
	public static final int translucent_white				= 0x7f0a0072;
	public static final int transparent						= 0x7f0a0073;
	public static final int transparent_action_btn_press	= 0x7f0a0074;
	public static final int transparent_background			= 0x7f0a0075;
	public static final int transparent_press				= 0x7f0a0076;
	public static final int vpi__background_holo_dark					= 0x7f0a0077;
	public static final int vpi__background_holo_light					= 0x7f0a0078;
	public static final int vpi__bright_foreground_disabled_holo_dark	= 0x7f0a0079;
	public static final int vpi__bright_foreground_disabled_holo_light	= 0x7f0a007a;
	public static final int vpi__bright_foreground_holo_dark			= 0x7f0a007b;
	public static final int vpi__bright_foreground_holo_light			= 0x7f0a007c;
	public static final int vpi__bright_foreground_inverse_holo_dark	= 0x7f0a007d;
	public static final int vpi__bright_foreground_inverse_holo_light	= 0x7f0a007e;
	public static final int white										= 0x7f0a007f;
	/**
	 * yellow at 0x0080 closes the first ascending run. That run holds 129 constants, 0x0000
	 * through 0x0080, in the same order as the lines above.
	 */
	public static final int yellow										= 0x7f0a0080;
	
	 /**
	  * A second alphabetical run starts here at abc_ again but continues the numbering from
	  * 0x0081, so the class as a whole is not sorted by name. Two names that sort next to each
	  * other can have distant values: abc_search_url_text is 0x0087, while
	  * abc_search_url_text_normal is 0x0002. Find a constant by name or by value, not by position.
	  * Across both runs, no two constants share a value.
	  */
	 public static final int abc_background_cache_hint_selector_material_dark = 0x7f0a0081;
     public static final int abc_background_cache_hint_selector_material_light = 0x7f0a0082;
     public static final int abc_primary_text_disable_only_material_dark = 0x7f0a0083;
     public static final int abc_primary_text_disable_only_material_light = 0x7f0a0084;
     public static final int abc_primary_text_material_dark = 0x7f0a0085;
     public static final int abc_primary_text_material_light = 0x7f0a0086;
     public static final int abc_search_url_text = 0x7f0a0087;
     public static final int abc_secondary_text_material_dark = 0x7f0a0088;
     public static final int abc_secondary_text_material_light = 0x7f0a0089;

     public static final int color_home_job_progress = 0x7f0a008a;
     public static final int color_send_code = 0x7f0a008b;
     public static final int color_tab_selector = 0x7f0a008c;
     public static final int color_text_gray_red_selector = 0x7f0a008d;
     public static final int color_text_gray_white = 0x7f0a008e;
     public static final int color_text_normal = 0x7f0a008f;
     public static final int color_text_red_light_dark_selector = 0x7f0a0090;
     public static final int color_text_red_selector = 0x7f0a0091;
     public static final int color_text_red_white = 0x7f0a0092;
     public static final int color_text_white_red = 0x7f0a0093;
     /**
      * The two switch_thumb_material entries end the class at 0x0095. The other switch_thumb_
      * entries sit at 0x006c to 0x006f, so related names do not get neighbouring IDs. Code must
      * not derive one ID from another by adding an offset.
      */
     public static final int switch_thumb_material_dark = 0x7f0a0094;
     public static final int switch_thumb_material_light = 0x7f0a0095;
}
