/*
 * Maps each app dimension resource name to an integer resource ID that callers hand to Android's
 * Resources to get a size for the current display and configuration. The class holds only public
 * static final int fields and no methods. Every value shares the 0x7f0b high bits, marking one
 * resource type in the app package under Android's ID layout. Together the constants cover 0x0000
 * through 0x0087 with no gaps or repeats, although the line order does not follow the value order.
 */
package com.i.jianzhao;

/**
 * The fields are compile-time constants that javac inlines into every reader, so a changed value
 * reaches callers only after they are recompiled. Each one is an ID, not a size.
 * Resources.getDimension turns it into a float pixel value, and getDimensionPixelSize turns it
 * into a rounded int that is at least one pixel for a nonzero size.
 */
public final class R$dimen {
	/**
	 * The abc_ block runs in step with the lines, from 0x0000 to 0x003b, which makes 60 constants
	 * each one above the last.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f0b0000;
    public static final int abc_action_bar_default_height_material = 0x7f0b0001;
    public static final int abc_action_bar_default_padding_material = 0x7f0b0002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0b0003;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f0b0004;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0b0005;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0b0006;
    public static final int abc_action_bar_progress_bar_size = 0x7f0b0007;
    public static final int abc_action_bar_stacked_max_height = 0x7f0b0008;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0b0009;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0b000a;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0b000b;
	public static final int abc_action_button_min_height_material = 0x7f0b000c;
	public static final int abc_action_button_min_width_material = 0x7f0b000d;
	public static final int abc_action_button_min_width_overflow_material = 0x7f0b000e;
	public static final int abc_alert_dialog_button_bar_height = 0x7f0b000f;
    public static final int abc_button_inset_horizontal_material = 0x7f0b0010;
    public static final int abc_button_inset_vertical_material = 0x7f0b0011;
    public static final int abc_button_padding_horizontal_material = 0x7f0b0012;
    public static final int abc_button_padding_vertical_material = 0x7f0b0013;
    public static final int abc_config_prefDialogWidth = 0x7f0b0014;
    public static final int abc_control_corner_material = 0x7f0b0015;
	public static final int abc_control_inset_material = 0x7f0b0016;
	public static final int abc_control_padding_material = 0x7f0b0017;
	public static final int abc_dialog_list_padding_vertical_material = 0x7f0b0018;
	public static final int abc_dialog_min_width_major = 0x7f0b0019;
	public static final int abc_dialog_min_width_minor = 0x7f0b001a;
	public static final int abc_dialog_padding_material = 0x7f0b001b;
	public static final int abc_dialog_padding_top_material = 0x7f0b001c;
	public static final int abc_disabled_alpha_material_dark = 0x7f0b001d;
	public static final int abc_disabled_alpha_material_light = 0x7f0b001e;
	public static final int abc_dropdownitem_icon_width = 0x7f0b001f;
	public static final int abc_dropdownitem_text_padding_left = 0x7f0b0020;
	public static final int abc_dropdownitem_text_padding_right = 0x7f0b0021;
	public static final int abc_edit_text_inset_bottom_material = 0x7f0b0022;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f0b0023;
	public static final int abc_edit_text_inset_top_material = 0x7f0b0024;
	public static final int abc_floating_window_z = 0x7f0b0025;
	public static final int abc_list_item_padding_horizontal_material = 0x7f0b0026;
	public static final int abc_panel_menu_list_width = 0x7f0b0027;
	public static final int abc_search_view_preferred_width = 0x7f0b0028;
	public static final int abc_search_view_text_min_width = 0x7f0b0029;
	public static final int abc_switch_padding = 0x7f0b002a;
	public static final int abc_text_size_body_1_material = 0x7f0b002b;
	public static final int abc_text_size_body_2_material = 0x7f0b002c;
	public static final int abc_text_size_button_material = 0x7f0b002d;
	public static final int abc_text_size_caption_material = 0x7f0b002e;
	public static final int abc_text_size_display_1_material = 0x7f0b002f;
	public static final int abc_text_size_display_2_material = 0x7f0b0030;
	public static final int abc_text_size_display_3_material = 0x7f0b0031;
	public static final int abc_text_size_display_4_material = 0x7f0b0032;
	public static final int abc_text_size_headline_material = 0x7f0b0033;
	public static final int abc_text_size_large_material = 0x7f0b0034;
	public static final int abc_text_size_medium_material = 0x7f0b0035;
	public static final int abc_text_size_menu_material = 0x7f0b0036;
	public static final int abc_text_size_small_material = 0x7f0b0037;
	public static final int abc_text_size_subhead_material = 0x7f0b0038;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f0b0039;
	public static final int abc_text_size_title_material = 0x7f0b003a;
	public static final int abc_text_size_title_material_toolbar = 0x7f0b003b;
	
	/**
	 * From here the line order and the value order part ways. The values follow the alphabetical
	 * order of the names across the whole class. action_bar_height and action_bar_title_size sort
	 * before activity_, so they hold 0x003c and 0x003d even though they are declared after the
	 * activity_ pair at 0x003e and 0x003f.
	 */
	public static final int activity_horizontal_margin								= 0x7f0b003e;
	public static final int activity_vertical_margin								= 0x7f0b003f;
	public static final int action_bar_height						= 0x7f0b003c;
	public static final int action_bar_title_size					= 0x7f0b003d;
	/**
	 * The intro_height_ pair holds 0x0064 and 0x0065. Numerically these sit between font_40
	 * (0x0063) and md_action_corner_radius (0x0066), both declared further down.
	 */
	public static final int intro_height_bottom						= 0x7f0b0064;
	public static final int intro_height_top						= 0x7f0b0065;
	/**
	 * The wish_action_bar_ entries take the four highest values, 0x0084 through 0x0087. The two
	 * declared here come first by name, and the other two are declared near the end of the class.
	 */
	public static final int wish_action_bar_height					= 0x7f0b0084;
	public static final int wish_action_bar_sep_height				= 0x7f0b0085;
	public static final int default_circle_indicator_radius			= 0x7f0b0041;
	public static final int default_circle_indicator_stroke_width	= 0x7f0b0042;
	public static final int default_line_indicator_gap_width		= 0x7f0b0043;
	public static final int default_line_indicator_line_width		= 0x7f0b0044;
	public static final int default_line_indicator_stroke_width		= 0x7f0b0045;
	public static final int default_title_indicator_clip_padding	= 0x7f0b0046;
	public static final int default_title_indicator_footer_indicator_height			= 0x7f0b0047;
	public static final int default_title_indicator_footer_indicator_underline_padding	= 0x7f0b0048;
	public static final int default_title_indicator_footer_line_height				= 0x7f0b0049;
	public static final int default_title_indicator_footer_padding					= 0x7f0b004a;
	public static final int default_title_indicator_text_size						= 0x7f0b004b;
	public static final int default_title_indicator_title_padding					= 0x7f0b004c;
	public static final int default_title_indicator_top_padding						= 0x7f0b004d;
	public static final int dialog_fixed_height_major				= 0x7f0b004e;
	public static final int dialog_fixed_height_minor				= 0x7f0b004f;
	public static final int dialog_fixed_width_major				= 0x7f0b0050;
	public static final int dialog_fixed_width_minor				= 0x7f0b0051;
	public static final int disabled_alpha_material_dark			= 0x7f0b0052;
	public static final int disabled_alpha_material_light			= 0x7f0b0053;
	public static final int edit_cell_height						= 0x7f0b0054;
	public static final int font_10						= 0x7f0b0055;
	public static final int font_16						= 0x7f0b0056;
	public static final int font_18						= 0x7f0b0057;
	public static final int font_20						= 0x7f0b0058;
	public static final int font_22						= 0x7f0b0059;
	public static final int font_24						= 0x7f0b005a;
	public static final int font_26						= 0x7f0b005b;
	public static final int font_28						= 0x7f0b005c;
	public static final int font_30						= 0x7f0b005d;
	public static final int font_32						= 0x7f0b005e;
	public static final int font_34						= 0x7f0b005f;
	public static final int font_36						= 0x7f0b0060;
	public static final int font_38						= 0x7f0b0061;
	public static final int font_39						= 0x7f0b0062;
	public static final int font_40						= 0x7f0b0063;
	public static final int md_action_corner_radius		= 0x7f0b0066;
	public static final int md_button_frame_vertical_padding			= 0x7f0b0067;
	public static final int md_button_height		= 0x7f0b0068;
	public static final int md_button_inset_horizontal				= 0x7f0b0069;
	public static final int md_button_inset_vertical					= 0x7f0b006a;
	public static final int md_button_min_width			= 0x7f0b006b;
	public static final int md_button_padding_frame_side					= 0x7f0b006c;
	public static final int md_button_padding_horizontal					= 0x7f0b006d;
	public static final int md_button_padding_horizontal_internalexternal	= 0x7f0b006e;
	public static final int md_button_padding_vertical				= 0x7f0b006f;
	public static final int md_button_textpadding_horizontal		= 0x7f0b0070;
	public static final int md_button_textsize		= 0x7f0b0071;
	public static final int md_content_padding_bottom				= 0x7f0b0072;
	public static final int md_content_padding_top				= 0x7f0b0073;
	public static final int md_content_textsize			= 0x7f0b0074;
	public static final int md_dialog_frame_margin		= 0x7f0b0075;
	public static final int md_divider_height			= 0x7f0b0076;
	public static final int md_icon_margin				= 0x7f0b0077;
	public static final int md_icon_max_size			= 0x7f0b0078;
	public static final int md_listitem_control_margin				= 0x7f0b0079;
	public static final int md_listitem_height				= 0x7f0b007a;
	public static final int md_listitem_margin_left				= 0x7f0b007b;
	public static final int md_listitem_textsize			= 0x7f0b007c;
	public static final int md_neutral_button_margin	= 0x7f0b007d;
	public static final int md_notitle_vertical_padding	= 0x7f0b007e;
	public static final int md_title_frame_margin_bottom	= 0x7f0b007f;
	public static final int md_title_textsize			= 0x7f0b0080;
	/**
	 * profile_card_height and the two resume_ entries fill 0x0081 to 0x0083. That range lies
	 * between md_title_textsize at 0x0080 and wish_action_bar_height at 0x0084, which is declared
	 * near the top of this block.
	 */
	public static final int profile_card_height			= 0x7f0b0081;
	public static final int resume_item_cell_height		= 0x7f0b0082;
	public static final int resume_item_height			= 0x7f0b0083;
	public static final int wish_action_bar_text_padding_top	= 0x7f0b0086;
	public static final int wish_action_bar_text_size			= 0x7f0b0087;
	/**
	 * company_detail_job_item_height is declared last but holds 0x0040. That value fills the slot
	 * between activity_vertical_margin (0x003f) and default_circle_indicator_radius (0x0041). With
	 * it, the class has 136 constants using each value from 0x7f0b0000 to 0x7f0b0087 exactly once.
	 */
	public static final int company_detail_job_item_height		= 0x7f0b0040;
}
