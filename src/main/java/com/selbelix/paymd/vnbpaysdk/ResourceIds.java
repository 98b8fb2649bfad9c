/*
 * Holds fixed integer identifiers for dimensions, drawables, menu items, layouts, colors, strings
 * and styles, grouped into one nested class per kind, with AttrIds left empty. Because they are
 * static final ints, the compiler inlines them wherever they are used, so changing a value needs
 * every user to be recompiled.
 */
package com.selbelix.paymd.vnbpaysdk;

public final class ResourceIds {
    public static final class AttrIds {
    }

    public static final class DimenIds {
        public final static int activity_horizontal_margin = 0x7f040000;
        public final static int activity_vertical_margin = 0x7f040001;
    }

    public static final class DrawableIds {
        public final static int ic_launcher = 0x7f020000;
    }

    public static final class ItemIds {
        public final static int action_settings = 0x7f080001;
        public final static int pay = 0x7f080000;
    }

    public static final class LayoutIds {
        public final static int activity_main = 0x7f030000;
        public final static int activity_pay = 0x7f030001;
    }

    public static final class ColorIds {
        public final static int main = 0x7f070000;
    }

    public static final class StringIds {
        public final static int action_settings = 0x7f050001;
        public final static int app_name = 0x7f050000;
        public final static int hello_world = 0x7f050002;
    }

    public static final class StyleIds {
        public final static int AppBaseTheme = 0x7f060000;
        public final static int AppTheme = 0x7f060001;
    }
}
