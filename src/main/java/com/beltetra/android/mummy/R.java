package com.beltetra.android.mummy;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010001;
        public static final int isGoneWithoutAd = 0x7f010005;
        public static final int keywords = 0x7f010003;
        public static final int refreshInterval = 0x7f010004;
        public static final int testing = 0x7f010000;
        public static final int textColor = 0x7f010002;
    }
    public static final class drawable {
        public static final int icon = 0x7f020000;
        public static final int logo = 0x7f020001;
        public static final int menu_background = 0x7f020002;
        public static final int menu_help = 0x7f020003;
        public static final int menu_sound_off = 0x7f020004;
        public static final int menu_sound_on = 0x7f020005;
        public static final int score_background = 0x7f020006;
        public static final int theme_blueblock_background = 0x7f020007;
        public static final int theme_blueblock_bigbox_1 = 0x7f020008;
        public static final int theme_blueblock_bigverticalbox_1 = 0x7f020009;
        public static final int theme_blueblock_button_bg = 0x7f02000a;
        public static final int theme_blueblock_chooseapack = 0x7f02000b;
        public static final int theme_blueblock_chooseapuzzle = 0x7f02000c;
        public static final int theme_blueblock_chooseviewbg = 0x7f02000d;
        public static final int theme_blueblock_crazy = 0x7f02000e;
        public static final int theme_blueblock_crazy_down = 0x7f02000f;
        public static final int theme_blueblock_easy = 0x7f020010;
        public static final int theme_blueblock_easy_down = 0x7f020011;
        public static final int theme_blueblock_exitclick = 0x7f020012;
        public static final int theme_blueblock_exitnormal = 0x7f020013;
        public static final int theme_blueblock_expert = 0x7f020014;
        public static final int theme_blueblock_expert_down = 0x7f020015;
        public static final int theme_blueblock_gameviewbg = 0x7f020016;
        public static final int theme_blueblock_hard = 0x7f020017;
        public static final int theme_blueblock_hard_down = 0x7f020018;
        public static final int theme_blueblock_help1 = 0x7f020019;
        public static final int theme_blueblock_help2 = 0x7f02001a;
        public static final int theme_blueblock_help3 = 0x7f02001b;
        public static final int theme_blueblock_hintclick = 0x7f02001c;
        public static final int theme_blueblock_hintnormal = 0x7f02001d;
        public static final int theme_blueblock_icon_bigbox_1 = 0x7f02001e;
        public static final int theme_blueblock_icon_bigverticalbox_1 = 0x7f02001f;
        public static final int theme_blueblock_icon_gameviewbg = 0x7f020020;
        public static final int theme_blueblock_icon_gameviewbg_locked = 0x7f020021;
        public static final int theme_blueblock_icon_gold = 0x7f020022;
        public static final int theme_blueblock_icon_least = 0x7f020023;
        public static final int theme_blueblock_icon_scrollbar = 0x7f020024;
        public static final int theme_blueblock_icon_smallbox_1 = 0x7f020025;
        public static final int theme_blueblock_icon_smallverticalbox_1 = 0x7f020026;
        public static final int theme_blueblock_icon_specialbox = 0x7f020027;
        public static final int theme_blueblock_icon_white = 0x7f020028;
        public static final int theme_blueblock_kids = 0x7f020029;
        public static final int theme_blueblock_kids_down = 0x7f02002a;
        public static final int theme_blueblock_medium = 0x7f02002b;
        public static final int theme_blueblock_medium_down = 0x7f02002c;
        public static final int theme_blueblock_packbutton = 0x7f02002d;
        public static final int theme_blueblock_packclick = 0x7f02002e;
        public static final int theme_blueblock_packnormal = 0x7f02002f;
        public static final int theme_blueblock_playclick = 0x7f020030;
        public static final int theme_blueblock_playnormal = 0x7f020031;
        public static final int theme_blueblock_puzzleclick = 0x7f020032;
        public static final int theme_blueblock_puzzlenormal = 0x7f020033;
        public static final int theme_blueblock_redoclick = 0x7f020034;
        public static final int theme_blueblock_redodisenable = 0x7f020035;
        public static final int theme_blueblock_redonormal = 0x7f020036;
        public static final int theme_blueblock_resetclick = 0x7f020037;
        public static final int theme_blueblock_resetdisenable = 0x7f020038;
        public static final int theme_blueblock_resetnormal = 0x7f020039;
        public static final int theme_blueblock_smallbox_1 = 0x7f02003a;
        public static final int theme_blueblock_smallverticalbox_1 = 0x7f02003b;
        public static final int theme_blueblock_specialbox = 0x7f02003c;
        public static final int theme_blueblock_textinfo_bg = 0x7f02003d;
        public static final int theme_blueblock_undoclick = 0x7f02003e;
        public static final int theme_blueblock_undodisenable = 0x7f02003f;
        public static final int theme_blueblock_undonormal = 0x7f020040;
    }
    public static final class id {
        public static final int ad = 0x7f06000d;
        public static final int best = 0x7f060012;
        public static final int best_tips = 0x7f060011;
        public static final int choose_bg = 0x7f060000;
        public static final int choose_pack = 0x7f060007;
        public static final int choose_puzzle = 0x7f060008;
        public static final int crazy_button = 0x7f060006;
        public static final int easy_button = 0x7f060002;
        public static final int exitButton = 0x7f060020;
        public static final int expert_button = 0x7f060005;
        public static final int gallery = 0x7f060009;
        public static final int gallery1 = 0x7f06000a;
        public static final int gameView = 0x7f06001a;
        public static final int hard_button = 0x7f060004;
        public static final int hint = 0x7f06001b;
        public static final int kids_button = 0x7f060001;
        public static final int level = 0x7f060010;
        public static final int level_text = 0x7f06000c;
        public static final int level_tips = 0x7f06000f;
        public static final int levels = 0x7f06000b;
        public static final int main_bg = 0x7f060019;
        public static final int medium_button = 0x7f060003;
        public static final int moves = 0x7f060018;
        public static final int moves_tips = 0x7f060017;
        public static final int par = 0x7f060016;
        public static final int par_tips = 0x7f060015;
        public static final int playButton = 0x7f06001f;
        public static final int puzzle = 0x7f060014;
        public static final int puzzle_tips = 0x7f060013;
        public static final int redo = 0x7f06001d;
        public static final int reset = 0x7f06001e;
        public static final int textinfo = 0x7f06000e;
        public static final int undo = 0x7f06001c;
    }
    public static final class layout {
        public static final int choosepack = 0x7f030000;
        public static final int help = 0x7f030001;
        public static final int levels = 0x7f030002;
        public static final int main = 0x7f030003;
        public static final int solution = 0x7f030004;
    }
    public static final class raw {
        public static final int level_clear = 0x7f040000;
        public static final int mummy_ambient = 0x7f040001;
    }
    public static final class string {
        public static final int app_name = 0x7f050001;
        public static final int best = 0x7f050003;
        public static final int crazy = 0x7f05000c;
        public static final int demonstration = 0x7f05000e;
        public static final int easy = 0x7f050008;
        public static final int exit = 0x7f050011;
        public static final int expert = 0x7f05000b;
        public static final int hard = 0x7f05000a;
        public static final int hello = 0x7f050000;
        public static final int kids = 0x7f050007;
        public static final int medium = 0x7f050009;
        public static final int moves = 0x7f050006;
        public static final int no = 0x7f050010;
        public static final int pack = 0x7f050002;
        public static final int par = 0x7f050005;
        public static final int puzzle = 0x7f050004;
        public static final int solution = 0x7f05000d;
        public static final int yes = 0x7f05000f;
    }
    public static final class styleable {
        /** Attributes that can be used with a  Gallery1.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Gallery1_android_galleryItemBackground com.beltetra.android.mummy:android_galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #Gallery1} array.
          @attr name android:galleryItemBackground
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
        /** Attributes that can be used with a  com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.beltetra.android.mummy:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd com.beltetra.android.mummy:isGoneWithoutAd}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.beltetra.android.mummy:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.beltetra.android.mummy:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_testing com.beltetra.android.mummy:testing}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_textColor com.beltetra.android.mummy:textColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_isGoneWithoutAd
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_testing
           @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:isGoneWithoutAd
        */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#testing}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:testing
        */
        public static final int com_admob_android_ads_AdView_testing = 0;
        /**
          <p>This symbol is the offset where the {@link com.beltetra.android.mummy.R.attr#textColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.beltetra.android.mummy:textColor
        */
        public static final int com_admob_android_ads_AdView_textColor = 2;
    }
}
