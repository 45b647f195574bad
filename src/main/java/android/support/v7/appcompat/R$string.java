/*
 * Holds int constants for the string resources of the appcompat library, one static final field
 * each, covering descriptions and labels for the action bar, activity chooser, search view, share
 * provider and toolbar.
 */
package android.support.v7.appcompat;

/**
 * Callers read these compile-time constants directly, and they may be inlined wherever they are
 * used.
 */
public final class R$string
{
    /**
     * From here to the last field, the values rise by one per field with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131623950;
    public static final int abc_action_bar_home_description_format = 2131623951;
    public static final int abc_action_bar_home_subtitle_description_format = 2131623952;
    public static final int abc_action_bar_up_description = 2131623953;
    public static final int abc_action_menu_overflow_description = 2131623954;
    public static final int abc_action_mode_done = 2131623955;
    public static final int abc_activity_chooser_view_see_all = 2131623956;
    public static final int abc_activitychooserview_choose_application = 2131623957;
    public static final int abc_search_hint = 2131623958;
    public static final int abc_searchview_description_clear = 2131623959;
    public static final int abc_searchview_description_query = 2131623960;
    public static final int abc_searchview_description_search = 2131623961;
    public static final int abc_searchview_description_submit = 2131623962;
    public static final int abc_searchview_description_voice = 2131623963;
    public static final int abc_shareactionprovider_share_with = 2131623964;
    public static final int abc_shareactionprovider_share_with_application = 2131623965;
    public static final int abc_toolbar_collapse_description = 2131623966;
}
