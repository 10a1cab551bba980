package com.lormerel.lane;

public final class R {

    
    public static final class styleable {
        /**
         * Attributes that can be used with a AppPanel.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AppPanel_dot_count com.lormerel.lane:dot_count}</code></td><td></td></tr>
         * <tr><td><code>{@link #AppPanel_dot_selected com.lormerel.lane:dot_selected}</code></td><td></td></tr>
         * </table>
         *
         * @see #AppPanel_dot_count
         * @see #AppPanel_dot_selected
         */
        public static final int[] AppPanel = {
            0x7f010022, 0x7f010023
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#dot_count}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * 
         * @attr name com.lormerel.lane:dot_count
         */
        public static final int AppPanel_dot_count = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#dot_selected}
         * attribute's value can be found in the {@link #AppPanel} array.
         *
         * 
         * @attr name com.lormerel.lane:dot_selected
         */
        public static final int AppPanel_dot_selected = 1;
        /**
         * Attributes that can be used with a CircleImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CircleImageView_border_width com.lormerel.lane:border_width}</code></td><td></td></tr>
         * <tr><td><code>{@link #CircleImageView_border_color com.lormerel.lane:border_color}</code></td><td></td></tr>
         * <tr><td><code>{@link #CircleImageView_border_overlay com.lormerel.lane:border_overlay}</code></td><td></td></tr>
         * </table>
         *
         * @see #CircleImageView_border_color
         * @see #CircleImageView_border_overlay
         * @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_width}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_width
         */
        public static final int CircleImageView_border_width = 0;
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_color}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_color
         */
        public static final int CircleImageView_border_color = 1;
        /**
         * <p>
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#border_overlay}
         * attribute's value can be found in the {@link #CircleImageView} array.
         *
         * 
         * @attr name com.lormerel.lane:border_overlay
         */
        public static final int CircleImageView_border_overlay = 2;
        public static final int[] MaskLayout = {
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#foreground}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:foreground
         */
        public static final int MaskLayout_foreground = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_margin}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_margin
         */
        public static final int MaskLayout_content_margin = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginLeft}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginLeft
         */
        public static final int MaskLayout_content_marginLeft = 2;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginRight}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginRight
         */
        public static final int MaskLayout_content_marginRight = 3;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginTop}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginTop
         */
        public static final int MaskLayout_content_marginTop = 4;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#content_marginBottom}
         * attribute's value can be found in the {@link #MaskLayout} array.
         *
         * 
         * @attr name com.lormerel.lane:content_marginBottom
         */
        public static final int MaskLayout_content_marginBottom = 5;
        /**
         * Attributes that can be used with a PullToRefresh.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.lormerel.lane:ptrRefreshableViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.lormerel.lane:ptrHeaderBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.lormerel.lane:ptrHeaderTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.lormerel.lane:ptrHeaderSubTextColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrMode com.lormerel.lane:ptrMode}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.lormerel.lane:ptrShowIndicator}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawable com.lormerel.lane:ptrDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.lormerel.lane:ptrDrawableStart}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.lormerel.lane:ptrDrawableEnd}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.lormerel.lane:ptrOverScroll}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.lormerel.lane:ptrHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.lormerel.lane:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.lormerel.lane:ptrAnimationStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.lormerel.lane:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.lormerel.lane:ptrListViewExtrasEnabled}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.lormerel.lane:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.lormerel.lane:ptrAdapterViewBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.lormerel.lane:ptrDrawableTop}</code></td><td></td></tr>
         * <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.lormerel.lane:ptrDrawableBottom}</code></td><td></td></tr>
         * </table>
         *
         * @see #PullToRefresh_ptrAdapterViewBackground
         * @see #PullToRefresh_ptrAnimationStyle
         * @see #PullToRefresh_ptrDrawable
         * @see #PullToRefresh_ptrDrawableBottom
         * @see #PullToRefresh_ptrDrawableEnd
         * @see #PullToRefresh_ptrDrawableStart
         * @see #PullToRefresh_ptrDrawableTop
         * @see #PullToRefresh_ptrHeaderBackground
         * @see #PullToRefresh_ptrHeaderSubTextColor
         * @see #PullToRefresh_ptrHeaderTextAppearance
         * @see #PullToRefresh_ptrHeaderTextColor
         * @see #PullToRefresh_ptrListViewExtrasEnabled
         * @see #PullToRefresh_ptrMode
         * @see #PullToRefresh_ptrOverScroll
         * @see #PullToRefresh_ptrRefreshableViewBackground
         * @see #PullToRefresh_ptrRotateDrawableWhilePulling
         * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
         * @see #PullToRefresh_ptrShowIndicator
         * @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015
        };
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrRefreshableViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderSubTextColor}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrMode}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrMode
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrShowIndicator}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawable}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableStart}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableEnd}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrOverScroll}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrSubHeaderTextAppearance}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrAnimationStyle}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrScrollingWhileRefreshingEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrListViewExtrasEnabled}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrRotateDrawableWhilePulling}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrAdapterViewBackground}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrAdapterViewBackground
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableTop}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#ptrDrawableBottom}
         * attribute's value can be found in the {@link #PullToRefresh} array.
         *
         * 
         * @attr name com.lormerel.lane:ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
         * Attributes that can be used with a drop_down_list_attr.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isDropDownStyle com.lormerel.lane:isDropDownStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isOnBottomStyle com.lormerel.lane:isOnBottomStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #drop_down_list_attr_isAutoLoadOnBottom com.lormerel.lane:isAutoLoadOnBottom}</code></td><td></td></tr>
         * </table>
         *
         * @see #drop_down_list_attr_isAutoLoadOnBottom
         * @see #drop_down_list_attr_isDropDownStyle
         * @see #drop_down_list_attr_isOnBottomStyle
         */
        public static final int[] drop_down_list_attr = {
            0x7f010016, 0x7f010017, 0x7f010018
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isDropDownStyle}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isDropDownStyle
         */
        public static final int drop_down_list_attr_isDropDownStyle = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isOnBottomStyle}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isOnBottomStyle
         */
        public static final int drop_down_list_attr_isOnBottomStyle = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#isAutoLoadOnBottom}
         * attribute's value can be found in the {@link #drop_down_list_attr} array.
         *
         * 
         * @attr name com.lormerel.lane:isAutoLoadOnBottom
         */
        public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
        /**
         * Attributes that can be used with a form_input.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #form_input_form_layout com.lormerel.lane:form_layout}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_title com.lormerel.lane:form_title}</code></td><td></td></tr>
         * <tr><td><code>{@link #form_input_form_hint com.lormerel.lane:form_hint}</code></td><td></td></tr>
         * </table>
         *
         * @see #form_input_form_hint
         * @see #form_input_form_layout
         * @see #form_input_form_title
         */
        public static final int[] form_input = {
            0x7f010024, 0x7f010025, 0x7f010026
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_layout}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_layout
         */
        public static final int form_input_form_layout = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_title}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_title
         */
        public static final int form_input_form_title = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#form_hint}
         * attribute's value can be found in the {@link #form_input} array.
         *
         * 
         * @attr name com.lormerel.lane:form_hint
         */
        public static final int form_input_form_hint = 2;
        /**
         * Attributes that can be used with a setting_info.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #setting_info_item_titleText com.lormerel.lane:item_titleText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_detailText com.lormerel.lane:item_detailText}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_accessoryType com.lormerel.lane:item_accessoryType}</code></td><td></td></tr>
         * <tr><td><code>{@link #setting_info_item_showDivider com.lormerel.lane:item_showDivider}</code></td><td></td></tr>
         * </table>
         *
         * @see #setting_info_item_accessoryType
         * @see #setting_info_item_detailText
         * @see #setting_info_item_showDivider
         * @see #setting_info_item_titleText
         */
        public static final int[] setting_info = {
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b
        };
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_titleText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_titleText
         */
        public static final int setting_info_item_titleText = 0;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_detailText}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_detailText
         */
        public static final int setting_info_item_detailText = 1;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_accessoryType}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_accessoryType
         */
        public static final int setting_info_item_accessoryType = 2;
        /**
         * 
         * 
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#item_showDivider}
         * attribute's value can be found in the {@link #setting_info} array.
         *
         * 
         * @attr name com.lormerel.lane:item_showDivider
         */
        public static final int setting_info_item_showDivider = 3;
        /**
         * Attributes that can be used with a swipelistviewstyle.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #swipelistviewstyle_right_width com.lormerel.lane:right_width}</code></td><td></td></tr>
         * </table>
         *
         * @see #swipelistviewstyle_right_width
         */
        public static final int[] swipelistviewstyle = {
            0x7f01002c
        };
        /**
         * <p>This symbol is the offset where the {@link com.lormerel.lane.R.attr#right_width}
         * attribute's value can be found in the {@link #swipelistviewstyle} array.
         *
         * 
         * @attr name com.lormerel.lane:right_width
         */
        public static final int swipelistviewstyle_right_width = 0;
    }

    
    public static final class xml {

        
        public static final int mimetypes = 0x7f060000;

        
        public static final int searchable = 0x7f060001;
    }
}
