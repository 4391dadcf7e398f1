package push.resources;

/**
 * Generated view id constants; values must match the packaged resource table, so edit the
 * resources, not this file.
 */
public final class IdResources {

    /**
     * aapt definition: id @accessibility_action_clickable_span 2131361798
     * aapt definition: id @accessibility_custom_action_0 2131361799
     * aapt definition: id @accessibility_custom_action_1 2131361800
     * aapt definition: id @accessibility_custom_action_10 2131361801
     * aapt definition: id @accessibility_custom_action_11 2131361802
     * aapt definition: id @accessibility_custom_action_12 2131361803
     * aapt definition: id @accessibility_custom_action_13 2131361804
     * aapt definition: id @accessibility_custom_action_14 2131361805
     * aapt definition: id @accessibility_custom_action_15 2131361806
     * aapt definition: id @accessibility_custom_action_16 2131361807
     * aapt definition: id @accessibility_custom_action_17 2131361808
     * aapt definition: id @accessibility_custom_action_18 2131361809
     * aapt definition: id @accessibility_custom_action_19 2131361810
     * aapt definition: id @accessibility_custom_action_2 2131361811
     * aapt definition: id @accessibility_custom_action_20 2131361812
     * aapt definition: id @accessibility_custom_action_21 2131361813
     * aapt definition: id @accessibility_custom_action_22 2131361814
     * aapt definition: id @accessibility_custom_action_23 2131361815
     * aapt definition: id @accessibility_custom_action_24 2131361816
     * aapt definition: id @accessibility_custom_action_25 2131361817
     * aapt definition: id @accessibility_custom_action_26 2131361818
     * aapt definition: id @accessibility_custom_action_27 2131361819
     * aapt definition: id @accessibility_custom_action_28 2131361820
     * aapt definition: id @accessibility_custom_action_29 2131361821
     * aapt definition: id @accessibility_custom_action_3 2131361822
     * aapt definition: id @accessibility_custom_action_30 2131361823
     * aapt definition: id @accessibility_custom_action_31 2131361824
     * aapt definition: id @accessibility_custom_action_4 2131361825
     * aapt definition: id @accessibility_custom_action_5 2131361826
     * aapt definition: id @accessibility_custom_action_6 2131361827
     * aapt definition: id @accessibility_custom_action_7 2131361828
     * aapt definition: id @accessibility_custom_action_8 2131361829
     * aapt definition: id @accessibility_custom_action_9 2131361830
     * aapt definition: id @action_bar 2131361845
     * aapt definition: id @action_bar_activity_content 2131361846
     * aapt definition: id @action_bar_container 2131361847
     * aapt definition: id @action_bar_root 2131361848
     * aapt definition: id @action_bar_spinner 2131361849
     * aapt definition: id @action_bar_subtitle 2131361850
     * aapt definition: id @action_bar_title 2131361851
     * aapt definition: id @action_container 2131361852
     * aapt definition: id @action_context_bar 2131361853
     * aapt definition: id @action_divider 2131361854
     * aapt definition: id @action_image 2131361855
     * aapt definition: id @action_menu_divider 2131361856
     * aapt definition: id @action_menu_presenter 2131361857
     * aapt definition: id @action_mode_bar 2131361858
     * aapt definition: id @action_mode_bar_stub 2131361859
     * aapt definition: id @action_mode_close_button 2131361860
     * aapt definition: id @action_text 2131361861
     * aapt definition: id @actions 2131361862
     * aapt definition: id @activity_chooser_view_content 2131361863
     * aapt definition: id @add 2131361864
     * aapt definition: id @adjust_height 2131361865
     * aapt definition: id @adjust_width 2131361866
     * aapt definition: id @alertTitle 2131361868
     * aapt definition: id @all 2131361871
     * aapt definition: id @always_allow 2131361874
     * aapt definition: id @async 2131361876
     * aapt definition: id @auto 2131361891
     * aapt definition: id @automatic 2131361892
     * aapt definition: id @banner 2131361894
     * aapt definition: id @banner_content 2131361895
     * aapt definition: id @banner_pull 2131361896
     * aapt definition: id @blocking 2131361899
     * aapt definition: id @body 2131361900
     * aapt definition: id @bottom 2131361901
     * aapt definition: id @buttonPanel 2131361907
     * aapt definition: id @buttons 2131361908
     * aapt definition: id @center 2131361911
     * aapt definition: id @channel_capture_title 2131361915
     * aapt definition: id @channel_id 2131361916
     * aapt definition: id @channel_information 2131361917
     * aapt definition: id @checkbox 2131361918
     * aapt definition: id @chronometer 2131361920
     * aapt definition: id @close_button 2131361923
     * aapt definition: id @compatibility_mode 2131361925
     * aapt definition: id @container 2131361926
     * aapt definition: id @content 2131361927
     * aapt definition: id @contentPanel 2131361928
     * aapt definition: id @content_holder 2131361929
     * aapt definition: id @coordinator 2131361931
     * aapt definition: id @copy_button 2131361932
     * aapt definition: id @custom 2131361933
     * aapt definition: id @customPanel 2131361934
     * aapt definition: id @dark 2131361935
     * aapt definition: id @date 2131361936
     * aapt definition: id @decor_content_parent 2131361937
     * aapt definition: id @defaultStrategy 2131361938
     * aapt definition: id @default_activity_button 2131361939
     * aapt definition: id @delete 2131361940
     * aapt definition: id @design_bottom_sheet 2131361941
     * aapt definition: id @design_menu_item_action_area 2131361942
     * aapt definition: id @design_menu_item_action_area_stub 2131361943
     * aapt definition: id @design_menu_item_text 2131361944
     * aapt definition: id @design_navigation_view 2131361945
     * aapt definition: id @dialog_button 2131361946
     * aapt definition: id @dismiss 2131361950
     * aapt definition: id @edit_query 2131361952
     * aapt definition: id @end 2131361953
     * aapt definition: id @error 2131361956
     * aapt definition: id @error_message 2131361957
     * aapt definition: id @expand_activities_button 2131361959
     * aapt definition: id @expanded_menu 2131361960
     * aapt definition: id @fill 2131361961
     * aapt definition: id @filled 2131361964
     * aapt definition: id @fixed 2131361965
     * aapt definition: id @footer 2131361966
     * aapt definition: id @footer_holder 2131361967
     * aapt definition: id @forever 2131361968
     * aapt definition: id @ghost_view 2131361983
     * aapt definition: id @gone 2131361984
     * aapt definition: id @group_divider 2131361985
     * aapt definition: id @guideline_1 2131361989
     * aapt definition: id @guideline_2 2131361990
     * aapt definition: id @hardware 2131361993
     * aapt definition: id @heading 2131361994
     * aapt definition: id @home 2131361995
     * aapt definition: id @icon 2131361998
     * aapt definition: id @icon_group 2131361999
     * aapt definition: id @icon_only 2131362000
     * aapt definition: id @image 2131362002
     * aapt definition: id @info 2131362003
     * aapt definition: id @inputExtractAccessories 2131362004
     * aapt definition: id @inputExtractAction 2131362005
     * aapt definition: id @invisible 2131362006
     * aapt definition: id @italic 2131362007
     * aapt definition: id @item_touch_helper_previous_elevation 2131362008
     * aapt definition: id @labeled 2131362011
     * aapt definition: id @largeLabel 2131362012
     * aapt definition: id @left 2131362013
     * aapt definition: id @light 2131362014
     * aapt definition: id @line1 2131362015
     * aapt definition: id @line3 2131362016
     * aapt definition: id @listMode 2131362017
     * aapt definition: id @list_item 2131362018
     * aapt definition: id @lottie_layer_name 2131362033
     * aapt definition: id @mark_read 2131362036
     * aapt definition: id @masked 2131362037
     * aapt definition: id @media 2131362038
     * aapt definition: id @message 2131362039
     * aapt definition: id @message_container 2131362040
     * aapt definition: id @message_list_container 2131362041
     * aapt definition: id @mini 2131362043
     * aapt definition: id @modal 2131362044
     * aapt definition: id @modal_content 2131362045
     * aapt definition: id @mtrl_child_content_container 2131362046
     * aapt definition: id @mtrl_internal_children_alpha_tag 2131362047
     * aapt definition: id @multiply 2131362048
     * aapt definition: id @navigation_header_container 2131362049
     * aapt definition: id @never_allow 2131362057
     * aapt definition: id @nonExistent 2131362059
     * aapt definition: id @none 2131362060
     * aapt definition: id @normal 2131362061
     * aapt definition: id @notification_background 2131362062
     * aapt definition: id @notification_main_column 2131362063
     * aapt definition: id @notification_main_column_container 2131362064
     * aapt definition: id @open_button 2131362068
     * aapt definition: id @outline 2131362087
     * aapt definition: id @packed 2131362088
     * aapt definition: id @parallax 2131362089
     * aapt definition: id @parent 2131362090
     * aapt definition: id @parentPanel 2131362091
     * aapt definition: id @parent_matrix 2131362092
     * aapt definition: id @percent 2131362093
     * aapt definition: id @pin 2131362094
     * aapt definition: id @progress 2131362105
     * aapt definition: id @progress_circular 2131362110
     * aapt definition: id @progress_horizontal 2131362111
     * aapt definition: id @push_fragment_inbox 2131362112
     * aapt definition: id @push_fragment_inbox_message 2131362113
     * aapt definition: id @push_fragment_inbox_message_list 2131362114
     * aapt definition: id @push_in_app_button_primary 2131362116
     * aapt definition: id @push_in_app_button_secondary 2131362117
     * aapt definition: id @push_in_app_buttons 2131362118
     * aapt definition: id @push_in_app_card 2131362119
     * aapt definition: id @push_in_app_content 2131362120
     * aapt definition: id @push_in_app_dismiss_container 2131362121
     * aapt definition: id @push_in_app_divider 2131362122
     * aapt definition: id @push_in_app_header 2131362123
     * aapt definition: id @push_in_app_icon 2131362124
     * aapt definition: id @push_in_app_media 2131362125
     * aapt definition: id @push_in_app_title 2131362126
     * aapt definition: id @push_inbox_content 2131362127
     * aapt definition: id @push_inbox_frame 2131362128
     * aapt definition: id @push_inbox_list 2131362129
     * aapt definition: id @push_inbox_list_empty 2131362130
     * aapt definition: id @push_inbox_list_swipe 2131362131
     * aapt definition: id @push_inbox_message 2131362132
     * aapt definition: id @push_inbox_message_empty 2131362133
     * aapt definition: id @push_inbox_message_error 2131362134
     * aapt definition: id @push_inbox_message_error_description 2131362135
     * aapt definition: id @push_inbox_message_error_retry 2131362136
     * aapt definition: id @push_inbox_message_error_retry_text 2131362137
     * aapt definition: id @push_inbox_message_list_container 2131362138
     * aapt definition: id @push_inbox_progress 2131362139
     * aapt definition: id @push_item_date 2131362140
     * aapt definition: id @push_item_frame 2131362141
     * aapt definition: id @push_item_icon 2131362142
     * aapt definition: id @push_item_subtitle 2131362143
     * aapt definition: id @push_item_title 2131362144
     * aapt definition: id @push_notification_body_text 2131362145
     * aapt definition: id @push_notification_image 2131362146
     * aapt definition: id @push_notification_title 2131362147
     * aapt definition: id @radio 2131362148
     * aapt definition: id @restart 2131362149
     * aapt definition: id @retry_button 2131362151
     * aapt definition: id @reverse 2131362152
     * aapt definition: id @right 2131362153
     * aapt definition: id @right_icon 2131362154
     * aapt definition: id @right_side 2131362155
     * aapt definition: id @save_image_matrix 2131362166
     * aapt definition: id @save_non_transition_alpha 2131362167
     * aapt definition: id @save_scale_type 2131362168
     * aapt definition: id @screen 2131362169
     * aapt definition: id @scrollIndicatorDown 2131362171
     * aapt definition: id @scrollIndicatorUp 2131362172
     * aapt definition: id @scrollView 2131362173
     * aapt definition: id @scrollable 2131362174
     * aapt definition: id @search_badge 2131362175
     * aapt definition: id @search_bar 2131362176
     * aapt definition: id @search_button 2131362177
     * aapt definition: id @search_close_btn 2131362178
     * aapt definition: id @search_edit_frame 2131362179
     * aapt definition: id @search_go_btn 2131362180
     * aapt definition: id @search_mag_icon 2131362181
     * aapt definition: id @search_plate 2131362182
     * aapt definition: id @search_src_text 2131362183
     * aapt definition: id @search_voice_btn 2131362184
     * aapt definition: id @select_all 2131362185
     * aapt definition: id @select_dialog_listview 2131362186
     * aapt definition: id @selected 2131362187
     * aapt definition: id @share_button 2131362188
     * aapt definition: id @shortcut 2131362189
     * aapt definition: id @smallLabel 2131362193
     * aapt definition: id @snackbar_action 2131362194
     * aapt definition: id @snackbar_text 2131362195
     * aapt definition: id @software 2131362198
     * aapt definition: id @spacer 2131362199
     * aapt definition: id @split_action_bar 2131362200
     * aapt definition: id @spread 2131362201
     * aapt definition: id @spread_inside 2131362202
     * aapt definition: id @src_atop 2131362203
     * aapt definition: id @src_in 2131362204
     * aapt definition: id @src_over 2131362205
     * aapt definition: id @standard 2131362206
     * aapt definition: id @start 2131362207
     * aapt definition: id @stretch 2131362208
     * aapt definition: id @submenuarrow 2131362209
     * aapt definition: id @submit_area 2131362210
     * aapt definition: id @swipe_container 2131362211
     * aapt definition: id @tabMode 2131362212
     * aapt definition: id @tag_accessibility_actions 2131362213
     * aapt definition: id @tag_accessibility_clickable_spans 2131362214
     * aapt definition: id @tag_accessibility_heading 2131362215
     * aapt definition: id @tag_accessibility_pane_title 2131362216
     * aapt definition: id @tag_screen_reader_focusable 2131362218
     * aapt definition: id @tag_transition_group 2131362219
     * aapt definition: id @tag_unhandled_key_event_manager 2131362220
     * aapt definition: id @tag_unhandled_key_listeners 2131362221
     * aapt definition: id @text 2131362222
     * aapt definition: id @text2 2131362223
     * aapt definition: id @textSpacerNoButtons 2131362224
     * aapt definition: id @textSpacerNoTitle 2131362225
     * aapt definition: id @text_input_password_toggle 2131362227
     * aapt definition: id @textinput_counter 2131362228
     * aapt definition: id @textinput_error 2131362229
     * aapt definition: id @textinput_helper_text 2131362230
     * aapt definition: id @time 2131362231
     * aapt definition: id @title 2131362232
     * aapt definition: id @titleDividerNoCustom 2131362233
     * aapt definition: id @title_template 2131362234
     * aapt definition: id @top 2131362235
     * aapt definition: id @topPanel 2131362236
     * aapt definition: id @touch_outside 2131362237
     * aapt definition: id @transition_current_scene 2131362238
     * aapt definition: id @transition_layout_save 2131362239
     * aapt definition: id @transition_position 2131362240
     * aapt definition: id @transition_scene_layoutid_cache 2131362241
     * aapt definition: id @transition_transform 2131362242
     * aapt definition: id @ua_iam_banner_content_left_image 2131362243
     * aapt definition: id @ua_iam_modal_header_body_media 2131362244
     * aapt definition: id @uikit_content 2131362245
     * aapt definition: id @uikit_image 2131362246
     * aapt definition: id @uikit_image_background 2131362247
     * aapt definition: id @uikit_link 2131362248
     * aapt definition: id @uikit_link_underline 2131362249
     * aapt definition: id @uikit_primary_button 2131362250
     * aapt definition: id @uikit_progress_button 2131362251
     * aapt definition: id @uikit_progress_primary 2131362252
     * aapt definition: id @uikit_progress_secondary 2131362253
     * aapt definition: id @uikit_secondary_button 2131362254
     * aapt definition: id @uikit_title 2131362255
     * aapt definition: id @uniform 2131362257
     * aapt definition: id @unlabeled 2131362258
     * aapt definition: id @up 2131362259
     * aapt definition: id @view_offset_helper 2131362262
     * aapt definition: id @visible 2131362263
     * aapt definition: id @web_view 2131362264
     * aapt definition: id @wide 2131362271
     * aapt definition: id @wrap 2131362274
     * aapt definition: id @wrap_content 2131362275
     */

    // aapt resource value: 2131361798
    public static final int accessibility_action_clickable_span = 2131361798;

    // aapt resource value: 2131361799
    public static final int accessibility_custom_action_0 = 2131361799;

    // aapt resource value: 2131361800
    public static final int accessibility_custom_action_1 = 2131361800;

    // aapt resource value: 2131361801
    public static final int accessibility_custom_action_10 = 2131361801;

    // aapt resource value: 2131361802
    public static final int accessibility_custom_action_11 = 2131361802;

    // aapt resource value: 2131361803
    public static final int accessibility_custom_action_12 = 2131361803;

    // aapt resource value: 2131361804
    public static final int accessibility_custom_action_13 = 2131361804;

    // aapt resource value: 2131361805
    public static final int accessibility_custom_action_14 = 2131361805;

    // aapt resource value: 2131361806
    public static final int accessibility_custom_action_15 = 2131361806;

    // aapt resource value: 2131361807
    public static final int accessibility_custom_action_16 = 2131361807;

    // aapt resource value: 2131361808
    public static final int accessibility_custom_action_17 = 2131361808;

    // aapt resource value: 2131361809
    public static final int accessibility_custom_action_18 = 2131361809;

    // aapt resource value: 2131361810
    public static final int accessibility_custom_action_19 = 2131361810;

    // aapt resource value: 2131361811
    public static final int accessibility_custom_action_2 = 2131361811;

    // aapt resource value: 2131361812
    public static final int accessibility_custom_action_20 = 2131361812;

    // aapt resource value: 2131361813
    public static final int accessibility_custom_action_21 = 2131361813;

    // aapt resource value: 2131361814
    public static final int accessibility_custom_action_22 = 2131361814;

    // aapt resource value: 2131361815
    public static final int accessibility_custom_action_23 = 2131361815;

    // aapt resource value: 2131361816
    public static final int accessibility_custom_action_24 = 2131361816;

    // aapt resource value: 2131361817
    public static final int accessibility_custom_action_25 = 2131361817;

    // aapt resource value: 2131361818
    public static final int accessibility_custom_action_26 = 2131361818;

    // aapt resource value: 2131361819
    public static final int accessibility_custom_action_27 = 2131361819;

    // aapt resource value: 2131361820
    public static final int accessibility_custom_action_28 = 2131361820;

    // aapt resource value: 2131361821
    public static final int accessibility_custom_action_29 = 2131361821;

    // aapt resource value: 2131361822
    public static final int accessibility_custom_action_3 = 2131361822;

    // aapt resource value: 2131361823
    public static final int accessibility_custom_action_30 = 2131361823;

    // aapt resource value: 2131361824
    public static final int accessibility_custom_action_31 = 2131361824;

    // aapt resource value: 2131361825
    public static final int accessibility_custom_action_4 = 2131361825;

    // aapt resource value: 2131361826
    public static final int accessibility_custom_action_5 = 2131361826;

    // aapt resource value: 2131361827
    public static final int accessibility_custom_action_6 = 2131361827;

    // aapt resource value: 2131361828
    public static final int accessibility_custom_action_7 = 2131361828;

    // aapt resource value: 2131361829
    public static final int accessibility_custom_action_8 = 2131361829;

    // aapt resource value: 2131361830
    public static final int accessibility_custom_action_9 = 2131361830;

    // aapt resource value: 2131361845
    public static final int action_bar = 2131361845;

    // aapt resource value: 2131361846
    public static final int action_bar_activity_content = 2131361846;

    // aapt resource value: 2131361847
    public static final int action_bar_container = 2131361847;

    // aapt resource value: 2131361848
    public static final int action_bar_root = 2131361848;

    // aapt resource value: 2131361849
    public static final int action_bar_spinner = 2131361849;

    // aapt resource value: 2131361850
    public static final int action_bar_subtitle = 2131361850;

    // aapt resource value: 2131361851
    public static final int action_bar_title = 2131361851;

    // aapt resource value: 2131361852
    public static final int action_container = 2131361852;

    // aapt resource value: 2131361853
    public static final int action_context_bar = 2131361853;

    // aapt resource value: 2131361854
    public static final int action_divider = 2131361854;

    // aapt resource value: 2131361855
    public static final int action_image = 2131361855;

    // aapt resource value: 2131361856
    public static final int action_menu_divider = 2131361856;

    // aapt resource value: 2131361857
    public static final int action_menu_presenter = 2131361857;

    // aapt resource value: 2131361858
    public static final int action_mode_bar = 2131361858;

    // aapt resource value: 2131361859
    public static final int action_mode_bar_stub = 2131361859;

    // aapt resource value: 2131361860
    public static final int action_mode_close_button = 2131361860;

    // aapt resource value: 2131361861
    public static final int action_text = 2131361861;

    // aapt resource value: 2131361862
    public static final int actions = 2131361862;

    // aapt resource value: 2131361863
    public static final int activity_chooser_view_content = 2131361863;

    // aapt resource value: 2131361864
    public static final int add = 2131361864;

    // aapt resource value: 2131361865
    public static final int adjust_height = 2131361865;

    // aapt resource value: 2131361866
    public static final int adjust_width = 2131361866;

    // aapt resource value: 2131361868
    public static final int alertTitle = 2131361868;

    // aapt resource value: 2131361871
    public static final int all = 2131361871;

    // aapt resource value: 2131361874
    public static final int always_allow = 2131361874;

    // aapt resource value: 2131361876
    public static final int async = 2131361876;

    // aapt resource value: 2131361891
    public static final int auto = 2131361891;

    // aapt resource value: 2131361892
    public static final int automatic = 2131361892;

    // aapt resource value: 2131361894
    public static final int banner = 2131361894;

    // aapt resource value: 2131361895
    public static final int banner_content = 2131361895;

    // aapt resource value: 2131361896
    public static final int banner_pull = 2131361896;

    // aapt resource value: 2131361899
    public static final int blocking = 2131361899;

    // aapt resource value: 2131361900
    public static final int body = 2131361900;

    // aapt resource value: 2131361901
    public static final int bottom = 2131361901;

    // aapt resource value: 2131361907
    public static final int buttonPanel = 2131361907;

    // aapt resource value: 2131361908
    public static final int buttons = 2131361908;

    // aapt resource value: 2131361911
    public static final int center = 2131361911;

    // aapt resource value: 2131361915
    public static final int channel_capture_title = 2131361915;

    // aapt resource value: 2131361916
    public static final int channel_id = 2131361916;

    // aapt resource value: 2131361917
    public static final int channel_information = 2131361917;

    // aapt resource value: 2131361918
    public static final int checkbox = 2131361918;

    // aapt resource value: 2131361920
    public static final int chronometer = 2131361920;

    // aapt resource value: 2131361923
    public static final int close_button = 2131361923;

    // aapt resource value: 2131361925
    public static final int compatibility_mode = 2131361925;

    // aapt resource value: 2131361926
    public static final int container = 2131361926;

    // aapt resource value: 2131361927
    public static final int content = 2131361927;

    // aapt resource value: 2131361928
    public static final int contentPanel = 2131361928;

    // aapt resource value: 2131361929
    public static final int content_holder = 2131361929;

    // aapt resource value: 2131361931
    public static final int coordinator = 2131361931;

    // aapt resource value: 2131361932
    public static final int copy_button = 2131361932;

    // aapt resource value: 2131361933
    public static final int custom = 2131361933;

    // aapt resource value: 2131361934
    public static final int customPanel = 2131361934;

    // aapt resource value: 2131361935
    public static final int dark = 2131361935;

    // aapt resource value: 2131361936
    public static final int date = 2131361936;

    // aapt resource value: 2131361937
    public static final int decor_content_parent = 2131361937;

    // aapt resource value: 2131361938
    public static final int defaultStrategy = 2131361938;

    // aapt resource value: 2131361939
    public static final int default_activity_button = 2131361939;

    // aapt resource value: 2131361940
    public static final int delete = 2131361940;

    // aapt resource value: 2131361941
    public static final int design_bottom_sheet = 2131361941;

    // aapt resource value: 2131361942
    public static final int design_menu_item_action_area = 2131361942;

    // aapt resource value: 2131361943
    public static final int design_menu_item_action_area_stub = 2131361943;

    // aapt resource value: 2131361944
    public static final int design_menu_item_text = 2131361944;

    // aapt resource value: 2131361945
    public static final int design_navigation_view = 2131361945;

    // aapt resource value: 2131361946
    public static final int dialog_button = 2131361946;

    // aapt resource value: 2131361950
    public static final int dismiss = 2131361950;

    // aapt resource value: 2131361952
    public static final int edit_query = 2131361952;

    // aapt resource value: 2131361953
    public static final int end = 2131361953;

    // aapt resource value: 2131361956
    public static final int error = 2131361956;

    // aapt resource value: 2131361957
    public static final int error_message = 2131361957;

    // aapt resource value: 2131361959
    public static final int expand_activities_button = 2131361959;

    // aapt resource value: 2131361960
    public static final int expanded_menu = 2131361960;

    // aapt resource value: 2131361961
    public static final int fill = 2131361961;

    // aapt resource value: 2131361964
    public static final int filled = 2131361964;

    // aapt resource value: 2131361965
    public static final int fixed = 2131361965;

    // aapt resource value: 2131361966
    public static final int footer = 2131361966;

    // aapt resource value: 2131361967
    public static final int footer_holder = 2131361967;

    // aapt resource value: 2131361968
    public static final int forever = 2131361968;

    // aapt resource value: 2131361983
    public static final int ghost_view = 2131361983;

    // aapt resource value: 2131361984
    public static final int gone = 2131361984;

    // aapt resource value: 2131361985
    public static final int group_divider = 2131361985;

    // aapt resource value: 2131361989
    public static final int guideline_1 = 2131361989;

    // aapt resource value: 2131361990
    public static final int guideline_2 = 2131361990;

    // aapt resource value: 2131361993
    public static final int hardware = 2131361993;

    // aapt resource value: 2131361994
    public static final int heading = 2131361994;

    // aapt resource value: 2131361995
    public static final int home = 2131361995;

    // aapt resource value: 2131361998
    public static final int icon = 2131361998;

    // aapt resource value: 2131361999
    public static final int icon_group = 2131361999;

    // aapt resource value: 2131362000
    public static final int icon_only = 2131362000;

    // aapt resource value: 2131362002
    public static final int image = 2131362002;

    // aapt resource value: 2131362003
    public static final int info = 2131362003;

    // aapt resource value: 2131362004
    public static final int inputExtractAccessories = 2131362004;

    // aapt resource value: 2131362005
    public static final int inputExtractAction = 2131362005;

    // aapt resource value: 2131362006
    public static final int invisible = 2131362006;

    // aapt resource value: 2131362007
    public static final int italic = 2131362007;

    // aapt resource value: 2131362008
    public static final int item_touch_helper_previous_elevation = 2131362008;

    // aapt resource value: 2131362011
    public static final int labeled = 2131362011;

    // aapt resource value: 2131362012
    public static final int largeLabel = 2131362012;

    // aapt resource value: 2131362013
    public static final int left = 2131362013;

    // aapt resource value: 2131362014
    public static final int light = 2131362014;

    // aapt resource value: 2131362015
    public static final int line1 = 2131362015;

    // aapt resource value: 2131362016
    public static final int line3 = 2131362016;

    // aapt resource value: 2131362017
    public static final int listMode = 2131362017;

    // aapt resource value: 2131362018
    public static final int list_item = 2131362018;

    // aapt resource value: 2131362033
    public static final int lottie_layer_name = 2131362033;

    // aapt resource value: 2131362036
    public static final int mark_read = 2131362036;

    // aapt resource value: 2131362037
    public static final int masked = 2131362037;

    // aapt resource value: 2131362038
    public static final int media = 2131362038;

    // aapt resource value: 2131362039
    public static final int message = 2131362039;

    // aapt resource value: 2131362040
    public static final int message_container = 2131362040;

    // aapt resource value: 2131362041
    public static final int message_list_container = 2131362041;

    // aapt resource value: 2131362043
    public static final int mini = 2131362043;

    // aapt resource value: 2131362044
    public static final int modal = 2131362044;

    // aapt resource value: 2131362045
    public static final int modal_content = 2131362045;

    // aapt resource value: 2131362046
    public static final int mtrl_child_content_container = 2131362046;

    // aapt resource value: 2131362047
    public static final int mtrl_internal_children_alpha_tag = 2131362047;

    // aapt resource value: 2131362048
    public static final int multiply = 2131362048;

    // aapt resource value: 2131362049
    public static final int navigation_header_container = 2131362049;

    // aapt resource value: 2131362057
    public static final int never_allow = 2131362057;

    // aapt resource value: 2131362059
    public static final int nonExistent = 2131362059;

    // aapt resource value: 2131362060
    public static final int none = 2131362060;

    // aapt resource value: 2131362061
    public static final int normal = 2131362061;

    // aapt resource value: 2131362062
    public static final int notification_background = 2131362062;

    // aapt resource value: 2131362063
    public static final int notification_main_column = 2131362063;

    // aapt resource value: 2131362064
    public static final int notification_main_column_container = 2131362064;

    // aapt resource value: 2131362068
    public static final int open_button = 2131362068;

    // aapt resource value: 2131362087
    public static final int outline = 2131362087;

    // aapt resource value: 2131362088
    public static final int packed = 2131362088;

    // aapt resource value: 2131362089
    public static final int parallax = 2131362089;

    // aapt resource value: 2131362090
    public static final int parent = 2131362090;

    // aapt resource value: 2131362091
    public static final int parentPanel = 2131362091;

    // aapt resource value: 2131362092
    public static final int parent_matrix = 2131362092;

    // aapt resource value: 2131362093
    public static final int percent = 2131362093;

    // aapt resource value: 2131362094
    public static final int pin = 2131362094;

    // aapt resource value: 2131362105
    public static final int progress = 2131362105;

    // aapt resource value: 2131362110
    public static final int progress_circular = 2131362110;

    // aapt resource value: 2131362111
    public static final int progress_horizontal = 2131362111;

    // aapt resource value: 2131362112
    public static final int push_fragment_inbox = 2131362112;

    // aapt resource value: 2131362113
    public static final int push_fragment_inbox_message = 2131362113;

    // aapt resource value: 2131362114
    public static final int push_fragment_inbox_message_list = 2131362114;

    // aapt resource value: 2131362116
    public static final int push_in_app_button_primary = 2131362116;

    // aapt resource value: 2131362117
    public static final int push_in_app_button_secondary = 2131362117;

    // aapt resource value: 2131362118
    public static final int push_in_app_buttons = 2131362118;

    // aapt resource value: 2131362119
    public static final int push_in_app_card = 2131362119;

    // aapt resource value: 2131362120
    public static final int push_in_app_content = 2131362120;

    // aapt resource value: 2131362121
    public static final int push_in_app_dismiss_container = 2131362121;

    // aapt resource value: 2131362122
    public static final int push_in_app_divider = 2131362122;

    // aapt resource value: 2131362123
    public static final int push_in_app_header = 2131362123;

    // aapt resource value: 2131362124
    public static final int push_in_app_icon = 2131362124;

    // aapt resource value: 2131362125
    public static final int push_in_app_media = 2131362125;

    // aapt resource value: 2131362126
    public static final int push_in_app_title = 2131362126;

    // aapt resource value: 2131362127
    public static final int push_inbox_content = 2131362127;

    // aapt resource value: 2131362128
    public static final int push_inbox_frame = 2131362128;

    // aapt resource value: 2131362129
    public static final int push_inbox_list = 2131362129;

    // aapt resource value: 2131362130
    public static final int push_inbox_list_empty = 2131362130;

    // aapt resource value: 2131362131
    public static final int push_inbox_list_swipe = 2131362131;

    // aapt resource value: 2131362132
    public static final int push_inbox_message = 2131362132;

    // aapt resource value: 2131362133
    public static final int push_inbox_message_empty = 2131362133;

    // aapt resource value: 2131362134
    public static final int push_inbox_message_error = 2131362134;

    // aapt resource value: 2131362135
    public static final int push_inbox_message_error_description = 2131362135;

    // aapt resource value: 2131362136
    public static final int push_inbox_message_error_retry = 2131362136;

    // aapt resource value: 2131362137
    public static final int push_inbox_message_error_retry_text = 2131362137;

    // aapt resource value: 2131362138
    public static final int push_inbox_message_list_container = 2131362138;

    // aapt resource value: 2131362139
    public static final int push_inbox_progress = 2131362139;

    // aapt resource value: 2131362140
    public static final int push_item_date = 2131362140;

    // aapt resource value: 2131362141
    public static final int push_item_frame = 2131362141;

    // aapt resource value: 2131362142
    public static final int push_item_icon = 2131362142;

    // aapt resource value: 2131362143
    public static final int push_item_subtitle = 2131362143;

    // aapt resource value: 2131362144
    public static final int push_item_title = 2131362144;

    // aapt resource value: 2131362145
    public static final int push_notification_body_text = 2131362145;

    // aapt resource value: 2131362146
    public static final int push_notification_image = 2131362146;

    // aapt resource value: 2131362147
    public static final int push_notification_title = 2131362147;

    // aapt resource value: 2131362148
    public static final int radio = 2131362148;

    // aapt resource value: 2131362149
    public static final int restart = 2131362149;

    // aapt resource value: 2131362151
    public static final int retry_button = 2131362151;

    // aapt resource value: 2131362152
    public static final int reverse = 2131362152;

    // aapt resource value: 2131362153
    public static final int right = 2131362153;

    // aapt resource value: 2131362154
    public static final int right_icon = 2131362154;

    // aapt resource value: 2131362155
    public static final int right_side = 2131362155;

    // aapt resource value: 2131362166
    public static final int save_image_matrix = 2131362166;

    // aapt resource value: 2131362167
    public static final int save_non_transition_alpha = 2131362167;

    // aapt resource value: 2131362168
    public static final int save_scale_type = 2131362168;

    // aapt resource value: 2131362169
    public static final int screen = 2131362169;

    // aapt resource value: 2131362171
    public static final int scrollIndicatorDown = 2131362171;

    // aapt resource value: 2131362172
    public static final int scrollIndicatorUp = 2131362172;

    // aapt resource value: 2131362173
    public static final int scrollView = 2131362173;

    // aapt resource value: 2131362174
    public static final int scrollable = 2131362174;

    // aapt resource value: 2131362175
    public static final int search_badge = 2131362175;

    // aapt resource value: 2131362176
    public static final int search_bar = 2131362176;

    // aapt resource value: 2131362177
    public static final int search_button = 2131362177;

    // aapt resource value: 2131362178
    public static final int search_close_btn = 2131362178;

    // aapt resource value: 2131362179
    public static final int search_edit_frame = 2131362179;

    // aapt resource value: 2131362180
    public static final int search_go_btn = 2131362180;

    // aapt resource value: 2131362181
    public static final int search_mag_icon = 2131362181;

    // aapt resource value: 2131362182
    public static final int search_plate = 2131362182;

    // aapt resource value: 2131362183
    public static final int search_src_text = 2131362183;

    // aapt resource value: 2131362184
    public static final int search_voice_btn = 2131362184;

    // aapt resource value: 2131362185
    public static final int select_all = 2131362185;

    // aapt resource value: 2131362186
    public static final int select_dialog_listview = 2131362186;

    // aapt resource value: 2131362187
    public static final int selected = 2131362187;

    // aapt resource value: 2131362188
    public static final int share_button = 2131362188;

    // aapt resource value: 2131362189
    public static final int shortcut = 2131362189;

    // aapt resource value: 2131362193
    public static final int smallLabel = 2131362193;

    // aapt resource value: 2131362194
    public static final int snackbar_action = 2131362194;

    // aapt resource value: 2131362195
    public static final int snackbar_text = 2131362195;

    // aapt resource value: 2131362198
    public static final int software = 2131362198;

    // aapt resource value: 2131362199
    public static final int spacer = 2131362199;

    // aapt resource value: 2131362200
    public static final int split_action_bar = 2131362200;

    // aapt resource value: 2131362201
    public static final int spread = 2131362201;

    // aapt resource value: 2131362202
    public static final int spread_inside = 2131362202;

    // aapt resource value: 2131362203
    public static final int src_atop = 2131362203;

    // aapt resource value: 2131362204
    public static final int src_in = 2131362204;

    // aapt resource value: 2131362205
    public static final int src_over = 2131362205;

    // aapt resource value: 2131362206
    public static final int standard = 2131362206;

    // aapt resource value: 2131362207
    public static final int start = 2131362207;

    // aapt resource value: 2131362208
    public static final int stretch = 2131362208;

    // aapt resource value: 2131362209
    public static final int submenuarrow = 2131362209;

    // aapt resource value: 2131362210
    public static final int submit_area = 2131362210;

    // aapt resource value: 2131362211
    public static final int swipe_container = 2131362211;

    // aapt resource value: 2131362212
    public static final int tabMode = 2131362212;

    // aapt resource value: 2131362213
    public static final int tag_accessibility_actions = 2131362213;

    // aapt resource value: 2131362214
    public static final int tag_accessibility_clickable_spans = 2131362214;

    // aapt resource value: 2131362215
    public static final int tag_accessibility_heading = 2131362215;

    // aapt resource value: 2131362216
    public static final int tag_accessibility_pane_title = 2131362216;

    // aapt resource value: 2131362218
    public static final int tag_screen_reader_focusable = 2131362218;

    // aapt resource value: 2131362219
    public static final int tag_transition_group = 2131362219;

    // aapt resource value: 2131362220
    public static final int tag_unhandled_key_event_manager = 2131362220;

    // aapt resource value: 2131362221
    public static final int tag_unhandled_key_listeners = 2131362221;

    // aapt resource value: 2131362222
    public static final int text = 2131362222;

    // aapt resource value: 2131362223
    public static final int text2 = 2131362223;

    // aapt resource value: 2131362224
    public static final int textSpacerNoButtons = 2131362224;

    // aapt resource value: 2131362225
    public static final int textSpacerNoTitle = 2131362225;

    // aapt resource value: 2131362227
    public static final int text_input_password_toggle = 2131362227;

    // aapt resource value: 2131362228
    public static final int textinput_counter = 2131362228;

    // aapt resource value: 2131362229
    public static final int textinput_error = 2131362229;

    // aapt resource value: 2131362230
    public static final int textinput_helper_text = 2131362230;

    // aapt resource value: 2131362231
    public static final int time = 2131362231;

    // aapt resource value: 2131362232
    public static final int title = 2131362232;

    // aapt resource value: 2131362233
    public static final int titleDividerNoCustom = 2131362233;

    // aapt resource value: 2131362234
    public static final int title_template = 2131362234;

    // aapt resource value: 2131362235
    public static final int top = 2131362235;

    // aapt resource value: 2131362236
    public static final int topPanel = 2131362236;

    // aapt resource value: 2131362237
    public static final int touch_outside = 2131362237;

    // aapt resource value: 2131362238
    public static final int transition_current_scene = 2131362238;

    // aapt resource value: 2131362239
    public static final int transition_layout_save = 2131362239;

    // aapt resource value: 2131362240
    public static final int transition_position = 2131362240;

    // aapt resource value: 2131362241
    public static final int transition_scene_layoutid_cache = 2131362241;

    // aapt resource value: 2131362242
    public static final int transition_transform = 2131362242;

    // aapt resource value: 2131362243
    public static final int ua_iam_banner_content_left_image = 2131362243;

    // aapt resource value: 2131362244
    public static final int ua_iam_modal_header_body_media = 2131362244;

    // aapt resource value: 2131362245
    public static final int uikit_content = 2131362245;

    // aapt resource value: 2131362246
    public static final int uikit_image = 2131362246;

    // aapt resource value: 2131362247
    public static final int uikit_image_background = 2131362247;

    // aapt resource value: 2131362248
    public static final int uikit_link = 2131362248;

    // aapt resource value: 2131362249
    public static final int uikit_link_underline = 2131362249;

    // aapt resource value: 2131362250
    public static final int uikit_primary_button = 2131362250;

    // aapt resource value: 2131362251
    public static final int uikit_progress_button = 2131362251;

    // aapt resource value: 2131362252
    public static final int uikit_progress_primary = 2131362252;

    // aapt resource value: 2131362253
    public static final int uikit_progress_secondary = 2131362253;

    // aapt resource value: 2131362254
    public static final int uikit_secondary_button = 2131362254;

    // aapt resource value: 2131362255
    public static final int uikit_title = 2131362255;

    // aapt resource value: 2131362257
    public static final int uniform = 2131362257;

    // aapt resource value: 2131362258
    public static final int unlabeled = 2131362258;

    // aapt resource value: 2131362259
    public static final int up = 2131362259;

    // aapt resource value: 2131362262
    public static final int view_offset_helper = 2131362262;

    // aapt resource value: 2131362263
    public static final int visible = 2131362263;

    // aapt resource value: 2131362264
    public static final int web_view = 2131362264;

    // aapt resource value: 2131362271
    public static final int wide = 2131362271;

    // aapt resource value: 2131362274
    public static final int wrap = 2131362274;

    // aapt resource value: 2131362275
    public static final int wrap_content = 2131362275;

}
